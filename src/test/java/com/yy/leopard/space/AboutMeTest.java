/*
 * Records an about-me voice clip from the profile editor and checks the whole round trip. The
 * question row is tapped and a clip is recorded on the upload screen. Sending must produce an
 * audio upload and an exceptVoice request before the screen finishes. The screen's result is then
 * fed back to the editor, whose row must hide its tv_userinfo_about text. The test runs in a 360dp
 * by 1600dp window.
 */
package com.yy.leopard.space;

import static com.yy.leopard.space.ProfileTest.profileEditor;
import static com.yy.leopard.space.SpaceTest.waitForRequest;
import static com.yy.leopard.space.SpaceTest.waitForText;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.business.setting.SettingUserInfoActivity;
import com.yy.leopard.business.space.activity.AboutMeUploadActivity;
import com.yy.leopard.chat.Screens;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** An about-me voice recorded from the profile editor and sent to the stand-in. */
@Config(qualifiers = "w360dp-h1600dp")
public class AboutMeTest extends AppTestCase {

    @Test
    public void aVoiceRecordedForAnAboutMeQuestionIsUploadedSentAndShownRecorded() throws Exception {
        Screens.microphone(null);
        SettingUserInfoActivity editor = profileEditor();
        // The editor fills its rows after loading, so the row is looked up only once its text
        // appears.
        waitForText(editor, "未来1分钟");
        TaskTest.rowWith(editor.getWindow().getDecorView(), "未来1分钟").performClick();
        final AboutMeUploadActivity aboutMe = open(AboutMeUploadActivity.class);
        waitForText(aboutMe, "说说你期待的另一半");

        Screens.record(aboutMe.findViewById(R.id.iv_voice));
        final View send = aboutMe.findViewById(R.id.tv_send_voice);
        // The send button lights up once the clip is kept.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return send.isSelected();
            }
        });
        send.performClick();

        // Both requests must reach the backend log with the quoted type values in their bodies.
        waitForRequest("/upload/uploadAudio", "\"type\":\"30009\"");
        waitForRequest("/setting/exceptVoice", "\"type\":\"1\"");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return aboutMe.isFinishing();
            }
        });
        // The editor started the upload screen for a result. That intent, the result code and the
        // result data are handed to the editor by hand, completing the return that a real device
        // would perform.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent,
                shadowOf(aboutMe).getResultCode(), shadowOf(aboutMe).getResultIntent());
        // The row is looked up again after the result, and the wait passes once its
        // tv_userinfo_about view is gone.
        final View row = TaskTest.rowWith(editor.getWindow().getDecorView(), "未来1分钟");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return row.findViewById(R.id.tv_userinfo_about).getVisibility() == View.GONE;
            }
        });
    }
}
