/*
 * Generic web screen that loads a URL and title taken from intent extras and exposes an
 * AndroidToJS bridge to the page under the name "Android". A caller may pass its own bridge
 * subclass in the intent; otherwise a plain AndroidToJS is created, and either one is bound to
 * this activity and its WebView when the chrome client is set up. Between onCreate and onDestroy
 * the activity listens on EventBus and answers payment and bill events by running page functions
 * through javascript: URLs.
 */
package com.yy.leopard.business.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.yy.leopard.base.BaseWebViewActivity;
import com.yy.leopard.business.pay.ClosePayInterceptEvent;
import com.yy.leopard.business.pay.ClosePhoneBillEvent;
import com.yy.leopard.business.pay.RefreshUserDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonWebViewActivity extends BaseWebViewActivity implements View.OnClickListener {

    private String webTitle;
    private String loadUrl;
    private AndroidToJS mJs;

    public static void openActivity(Context context, String webTitle, String loadUrl) {
        openActivity(context, webTitle, loadUrl, null);
    }

    public static void openActivity(Context context, String webTitle, String loadUrl, AndroidToJS js) {
        // An empty or null URL starts nothing, and the caller gets no error.
        if (TextUtils.isEmpty(loadUrl)) {
            return;
        }
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("webTitle", webTitle);
        intent.putExtra("loadUrl", loadUrl);
        // The bridge travels as a Serializable extra, which requires AndroidToJS to be
        // Serializable; a null bridge is allowed and replaced later.
        intent.putExtra("js", js);
        context.startActivity(intent);
    }

    public static void openActivity(Context context, String webTitle, String loadUrl, AndroidToJS js, boolean fitSystemWindows) {
        if (TextUtils.isEmpty(loadUrl)) {
            return;
        }
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("webTitle", webTitle);
        intent.putExtra("loadUrl", loadUrl);
        intent.putExtra("js", js);
        intent.putExtra("fitSystemWindows", fitSystemWindows);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        // Extras are read before super.initViews() so webUrl(), webTitle() and the bridge are
        // ready if the base setup uses them; fitSystemWindows defaults to false when the extra is
        // absent.
        webTitle = getIntent().getStringExtra("webTitle");
        loadUrl = getIntent().getStringExtra("loadUrl");
        mJs = (AndroidToJS) getIntent().getSerializableExtra("js");
        fitSystemWindows = getIntent().getBooleanExtra("fitSystemWindows", false);
        super.initViews();
    }

    @Override
    protected void initWebChromeClient() {
        super.initWebChromeClient();
        if (mJs == null) {
            mJs = new AndroidToJS();
        }
        // Binding happens here because the activity and its WebView exist only now, not when the
        // intent was built.
        mJs.setActivity(this);
        mJs.setWebView(mWebView);
        mWebView.addJavascriptInterface(mJs, "Android");//JSInterface为js调用Android的接口
    }

    @Override
    public String webUrl() {
        return loadUrl;
    }

    @Override
    protected boolean needLocalCache() {
        return false;
    }

    @Override
    protected boolean needLoadLocalDom() {
        return true;
    }

    @Override
    public String webTitle() {
        return webTitle;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mJs != null) {
            // Clears the bridge's references; the EventBus registration from onCreate is removed
            // too so events stop reaching a finished screen.
            mJs.recycle();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshUserDataEvent refreshUserDataEvent) {
        // Loading a javascript: URL runs payCallback() in the current page instead of navigating;
        // MAIN delivery keeps this WebView call on the UI thread.
        reloadPhoneBill("javascript:payCallback()");
    }

    private void reloadPhoneBill(String url) {
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePayInterceptEvent(ClosePayInterceptEvent closePayInterceptEvent) {
        reloadPhoneBill("javascript:reloadPage()");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ClosePhoneBillEvent(ClosePhoneBillEvent event) {
        reloadPhoneBill("javascript:reloadPage()");
    }


}
