/*
 * Checks the in-app web screen and its JavaScript bridge. The splash screen runs first, and the
 * test waits until AppConfig holds the registration-agreement address. Then a web page is opened
 * from the main screen. The bridge object registered as Android is called from Java to open the
 * agreement and privacy screens. Each screen must load the address that StandInApp.BACKEND serves
 * for it.
 */
package com.yy.leopard.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.text.TextUtils;
import android.webkit.WebView;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.StandInApp;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.user.activity.SplashActivity;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.business.setting.SettingPrivacyProtocolActivity;
import com.yy.leopard.business.setting.SettingUserProtocolActivity;
import com.yy.leopard.business.webview.AndroidToJS;
import com.yy.leopard.business.webview.CommonWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebTest extends AppTestCase {

    @Test
    public void aWebPageLoadsAndItsBridgeOpensTheUserAgreementAndThePrivacyPolicy() throws Exception {
        // The launcher's splash asks the server for the agreement pages' addresses.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Only settingRegUrl is polled. The privacy address checked at the end must have
                // been set by then too.
                return !TextUtils.isEmpty(AppConfig.settingRegUrl);
            }
        });
        MainActivity main = logInToMain("20001");
        String page = StandInApp.BACKEND.url("/h5/activity.html");
        CommonWebViewActivity.openActivity(main, "活动", page);
        CommonWebViewActivity web = open(CommonWebViewActivity.class);
        WebView view = web.findViewById(R.id.web_view);
        // Robolectric's WebView records the last URL it was asked to load rather than fetching it,
        // and runs no page script. That is why the bridge methods below are called straight from
        // Java.
        assertEquals(page, shadowOf(view).getLastLoadedUrl());

        ((AndroidToJS) shadowOf(view).getJavascriptInterface("Android")).openUserProtocol();

        SettingUserProtocolActivity agreement = open(SettingUserProtocolActivity.class);
        WebView agreementView = agreement.findViewById(R.id.regist_protocol_webview);
        assertEquals(StandInApp.BACKEND.url("/h5/reg.html"), shadowOf(agreementView).getLastLoadedUrl());

        ((AndroidToJS) shadowOf(view).getJavascriptInterface("Android")).openSettingPrivacyProtocolActivity();

        // The same bridge object, still taken from the first page's view, opens the privacy screen
        // next.
        WebView privacyView = open(SettingPrivacyProtocolActivity.class).findViewById(R.id.regist_protocol_webview);
        assertEquals(StandInApp.BACKEND.url("/h5/private.html"), shadowOf(privacyView).getLastLoadedUrl());
    }
}
