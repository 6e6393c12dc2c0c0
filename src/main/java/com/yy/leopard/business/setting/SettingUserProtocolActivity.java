/*
 * Shows the user protocol page in a WebView loaded from AppConfig.settingRegUrl, and the
 * navigation bar's left button closes the screen.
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

public class SettingUserProtocolActivity extends BaseActivity implements View.OnClickListener {

    private NavigationBar navigation;
    private WebView webView;
    public static void openActivity(Activity activity){
        activity.startActivity(new Intent(activity,SettingUserProtocolActivity.class));
    }

    /**
     * Left empty; the views are looked up and configured in initEvents.
     */
    @Override
    public void initViews() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initEvents() {
        navigation = (NavigationBar) findViewById(R.id.navigation);
        navigation.setLeftClickListener(this);
        webView = (WebView) findViewById(R.id.regist_protocol_webview);
        WebSettings webSettings = webView.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode fits the page to the screen width, and pinch zoom is
        // allowed while the on-screen zoom buttons stay hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Bypasses the cache so each visit fetches the current protocol text.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //加载需要显示的网页
        if (!TextUtils.isEmpty(AppConfig.settingRegUrl)) {
            // If the URL is empty, nothing is loaded and the WebView stays blank.
            webView.loadUrl(AppConfig.settingRegUrl);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_user_protocol;
    }
}
