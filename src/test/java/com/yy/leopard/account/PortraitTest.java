package com.yy.leopard.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtelix.imagepicker.data.ImageBean;
import com.ixtelix.imagepicker.ui.grid.view.ImageDataActivity;
import com.yy.leopard.R;
import com.yy.leopard.StandInApp;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.user.activity.RegistProtocolActivity;
import com.yy.leopard.business.user.activity.SplashActivity;
import com.yy.leopard.business.user.activity.UploadPortraitActivity;
import com.yy.leopard.business.user.dialog.PrivacyDialog;
import com.yy.leopard.business.webview.AllJS;
import com.yy.leopard.config.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class PortraitTest extends AccountTestCase {

    /** A web page of the app asks for a portrait: the upload screen opens with the privacy notice. */
    private static UploadPortraitActivity openFromWebPage(MainActivity main) throws InterruptedException {
        AllJS js = new AllJS();
        js.setActivity(main);
        js.uploadPortrait(0);
        UploadPortraitActivity upload = open(UploadPortraitActivity.class);
        // The privacy notice is a dialog fragment shown when the screen starts. Running pending
        // transactions attaches it, so callers can find it with shown straight away.
        upload.getSupportFragmentManager().executePendingTransactions();
        return upload;
    }

    /** The picker hands back the cropped picture, as ImageDataActivity does. */
    private static Intent picked() throws Exception {
        // The file goes in the app's cache directory, so the path handed back points at a real,
        // readable file.
        File picture = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "portrait.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9});
        }
        ImageBean bean = new ImageBean();
        bean.setType(1);
        bean.setPath(picture.getPath());
        bean.setName(picture.getPath());
        ArrayList<ImageBean> beans = new ArrayList<>();
        beans.add(bean);
        return new Intent().putParcelableArrayListExtra("ImageBeans", beans);
    }

    @Test
    public void aUserAgreesToThePrivacyNoticePicksAPictureAndItBecomesHerPortrait() throws Exception {
        UploadPortraitActivity upload = openFromWebPage(logInToMain("20001"));
        PrivacyDialog notice = shown(upload, PrivacyDialog.class);
        notice.getView().findViewById(R.id.tv_agree).performClick();

        upload.findViewById(R.id.btn_upload).performClick();
        // nextStarted returns the intent that launched the picker. receiveResult needs it to match
        // the result to that request.
        Intent picker = nextStarted(ImageDataActivity.class);
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, picked());

        waitFor(() -> upload.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        assertNotNull(lastRequest("/upload/userIcon"));
        // After a successful upload, the privacy notice is no longer among the screen's shown
        // dialogs.
        assertNull(shown(upload, PrivacyDialog.class));
    }

    @Test
    public void aCancelledPickUploadsNothing() throws Exception {
        UploadPortraitActivity upload = openFromWebPage(logInToMain("20001"));
        // This is the log index before the pick. The loop below only scans requests made after it,
        // so requests made during login are ignored.
        int before = StandInApp.BACKEND.log.size();

        upload.findViewById(R.id.btn_upload).performClick();
        // A cancelled pick comes back with no data intent, as a user backing out of the picker
        // would give.
        shadowOf(upload).receiveResult(nextStarted(ImageDataActivity.class), Activity.RESULT_CANCELED, null);

        assertFalse(upload.isFinishing());
        for (int i = before; i < StandInApp.BACKEND.log.size(); i++) {
            String[] request = StandInApp.BACKEND.log.get(i);
            // Each log entry is an array whose first element is the request path.
            assertFalse(request[0].equals("/upload/userIcon"));
        }
    }

    @Test
    public void thePrivacyNoticeOpensTheRegistrationAgreementPageTheServerNamed() throws Exception {
        // Running the splash screen makes the app fetch its configuration. Waiting until
        // AppConfig.regUrl is set ensures the agreement link has a URL to open.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> !TextUtils.isEmpty(AppConfig.regUrl));
        UploadPortraitActivity upload = openFromWebPage(logInToMain("20001"));
        TextView content = shown(upload, PrivacyDialog.class).getView().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();

        // Clicking the notice's first ClickableSpan stands in for a tap on the agreement link
        // inside its text.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);

        RegistProtocolActivity page = open(RegistProtocolActivity.class);
        WebView web = page.findViewById(R.id.regist_protocol_webview);
        assertEquals(StandInApp.BACKEND.url("/h5/reg.html"), shadowOf(web).getLastLoadedUrl());
        assertTrue(page.findViewById(R.id.navigation).isShown());
    }
}
