/*
 * Shows the registration agreement page in a WebView loaded from AppConfig.regUrl. initEvents
 * finds the navigation bar and the WebView by id, configures the WebView and registers a
 * JavaScript bridge named match. When the page calls its close method, back() returns RESULT_OK
 * with isAgree set to true. The navigation back button finishes without setting a result.
 */
package com.yy.leopard.business.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.widget.NavigationBar;

public class RegistProtocolActivity extends BaseActivity implements View.OnClickListener {
    private NavigationBar navigation;
    private WebView webView;

    public static void openActivity(Activity context) {
        Intent intent = new Intent(context, RegistProtocolActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                // Finishing here sets no result, so a caller waiting for one receives
                // RESULT_CANCELED and no isAgree extra.
                finish();
                break;
        }
    }

    /**
     * 退回上一层页面
     */
    private void back() {
        Intent intent = new Intent();
        intent.putExtra("isAgree", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_regist_protocol;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initEvents() {
        navigation = (NavigationBar) findViewById(R.id.navigation);
        navigation.setLeftClickListener(this);
        webView = (WebView) findViewById(R.id.regist_protocol_webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);//是否可以缩放
        settings.setBuiltInZoomControls(true);//启用内置缩放
        settings.setDisplayZoomControls(false);//隐藏webview缩放按钮
        // The page is fetched from the network each time rather than from the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Exposes a JsOpration instance to page scripts as match; only its methods marked with
        // JavascriptInterface can be called.
        webView.addJavascriptInterface(new JsOpration(), "match");
        // With an empty URL nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(AppConfig.regUrl))
            webView.loadUrl(AppConfig.regUrl);
    }

    private class JsOpration {
        /**
         * Page script calls this as match.close(); WebView runs such bridge methods on its own
         * background thread, not the UI thread.
         */
        @JavascriptInterface
        public void close() {
            back();
        }
    }
}
