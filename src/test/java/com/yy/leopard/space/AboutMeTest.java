package com.yy.leopard.space;

import static com.yy.leopard.space.ProfileTest.profileEditor;
import static com.yy.leopard.space.SpaceTest.waitForRequest;
import static com.yy.leopard.space.SpaceTest.waitForText;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.audiorecorder.record.RecorderHelper;
import com.example.audiorecorder.record.RecorderService;
import com.example.audiorecorder.record.inters.RecordTimeListener;
import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.business.setting.SettingUserInfoActivity;
import com.yy.leopard.business.space.activity.AboutMeUploadActivity;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaCodec;

/** Issue 14: an about-me voice recorded from the profile editor and sent to the stand-in. */
@Config(qualifiers = "w360dp-h1600dp")
public class AboutMeTest extends AppTestCase {

    /** Whether someone speaks into the microphone, and how often it was read in silence since. */
    private static volatile boolean speaking = true;
    private static volatile int silentReads;

    /** The device: a microphone giving 20 ms frames in real time, an AAC encoder, the permissions. */
    private static void microphone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInDirectBuffer(ByteBuffer buffer, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException ignored) {
                }
                if (!speaking) {
                    silentReads++;
                    return 0;
                }
                return sizeInBytes;
            }
        });
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(4096, 4096, new ShadowMediaCodec.CodecConfig.Codec() {
            @Override
            public void process(ByteBuffer in, ByteBuffer out) {
                out.put(in);
            }
        }));
    }

    /** Holds the record button for three and a half seconds (the screen keeps only clips over 3 s) and lets it go on the button. */
    private static void record(View button) throws InterruptedException {
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        final int[] recorded = new int[1];
        RecorderHelper.getmInstances().setTimeListener(new RecordTimeListener() {
            @Override
            public void time(int time) {
                recorded[0] = time;
            }
        });
        ServiceController<RecorderService> recorder = Robolectric.buildService(RecorderService.class, nextStartedService(RecorderService.class)).create().startCommand(0, 1);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return recorded[0] >= 3500;
            }
        });
        // Silent before letting go: the recorder has written its last frame, so the file does not
        // grow while the app uploads it.
        speaking = false;
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return silentReads > 0;
            }
        });
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 3000, MotionEvent.ACTION_UP, x, y, 0));
        recorder.withIntent(nextStartedService(RecorderService.class)).startCommand(0, 2);
    }

    @Test
    public void aVoiceRecordedForAnAboutMeQuestionIsUploadedSentAndShownRecorded() throws Exception {
        microphone();
        SettingUserInfoActivity editor = profileEditor();
        waitForText(editor, "未来1分钟");
        TaskTest.rowWith(editor.getWindow().getDecorView(), "未来1分钟").performClick();
        final AboutMeUploadActivity aboutMe = open(AboutMeUploadActivity.class);
        waitForText(aboutMe, "说说你期待的另一半");

        record(aboutMe.findViewById(R.id.iv_voice));
        final View send = aboutMe.findViewById(R.id.tv_send_voice);
        // The send button lights up once the clip is kept.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return send.isSelected();
            }
        });
        send.performClick();

        waitForRequest("/upload/uploadAudio", "\"type\":\"30009\"");
        waitForRequest("/setting/exceptVoice", "\"type\":\"1\"");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return aboutMe.isFinishing();
            }
        });
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent,
                shadowOf(aboutMe).getResultCode(), shadowOf(aboutMe).getResultIntent());
        final View row = TaskTest.rowWith(editor.getWindow().getDecorView(), "未来1分钟");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return row.findViewById(R.id.tv_userinfo_about).getVisibility() == View.GONE;
            }
        });
    }
}
