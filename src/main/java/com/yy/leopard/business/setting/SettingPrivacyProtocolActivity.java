/*
 * Screen that shows the privacy policy in a WebView, with a navigation bar whose left button
 * closes it.
 */
package com.yy.leopard.business.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.widget.NavigationBar;
import com.yy.util.util.PreferenceUtil;

/**
 * 隐私协议
 */
public class SettingPrivacyProtocolActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private NavigationBar navigation;

    public static final String PRIVACY_PROTOCOL_URL = PreferenceUtil.getBaseDomain("http://app.example") + "/html/privacy-policy.html";

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingPrivacyProtocolActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_privacy_protocol;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onClick(View v) {
        // Only the navigation bar's left button is wired to this listener, in initEvents.
        if (v.getId() == R.id.navi_left_btn) {
            finish();
        }
    }

    @Override
    public void initEvents() {
        navigation = findViewById(R.id.navigation);
        navigation.setLeftClickListener(this);
        // Views are looked up here rather than in initViews, which is empty, so the WebView is
        // found, configured and loaded in one place.
        webView = (WebView) findViewById(R.id.regist_protocol_webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);   //显示缩放的网页
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);    //支持页面放大缩小
        webSettings.setBuiltInZoomControls(true);//false代表内置缩放机制不可用
        webSettings.setDisplayZoomControls(false);//false隐藏缩放按钮
        // Caching is turned off so each opening fetches the page again rather than reusing a
        // stored copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // The page comes from AppConfig.privateUrl. When that is null or empty nothing is loaded
        // and the WebView stays blank.
        if (!TextUtils.isEmpty(AppConfig.privateUrl)) {
            webView.loadUrl(AppConfig.privateUrl);
        }
    }
}
