package com.yy.leopard.base;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

/**
 * A screen holding a NavigationBar over a WebView. Subclasses name the page (webUrl), its title
 * (webTitle, else the page's own title is shown), and whether it may use the cache
 * (needLocalCache) and DOM storage (needLoadLocalDom). fitSystemWindows, set before
 * super.initViews(), makes the content keep clear of the status bar.
 */
public abstract class BaseWebViewActivity extends BaseActivity implements View.OnClickListener {

    protected WebView mWebView;
    protected NavigationBar mNavigationBar;
    protected ProgressBar mProgressBar;
    protected boolean fitSystemWindows;

    @Override
    public int getContentViewId() {
        return R.layout.activity_base_webview;
    }

    @Override
    public void initViews() {
        mNavigationBar = (NavigationBar) findViewById(R.id.navigation_bar);
        mProgressBar = (ProgressBar) findViewById(R.id.web_progress);
        mWebView = (WebView) findViewById(R.id.web_view);
        ViewGroup root = (ViewGroup) findViewById(R.id.web_root);
        root.setFitsSystemWindows(fitSystemWindows);
        if (!TextUtils.isEmpty(webTitle())) {
            mNavigationBar.setmCenterTitleText(webTitle());
        }
        initWebSettings();
        initWebViewClient();
        initWebChromeClient();
        if (!TextUtils.isEmpty(webUrl())) {
            mWebView.loadUrl(webUrl());
        }
    }

    @Override
    public void initEvents() {
        mNavigationBar.setLeftClickListener(this);
    }

    protected void initWebSettings() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(needLocalCache() ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(needLoadLocalDom());
        settings.setDatabaseEnabled(needLoadLocalDom());
    }

    protected void initWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http(s) pages stay in this WebView; other schemes are left to the system.
                return !(url.startsWith("http://") || url.startsWith("https://"));
            }
        });
    }

    protected void initWebChromeClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's own title is shown only when the screen names none.
                if (TextUtils.isEmpty(webTitle()) && title != null && !title.startsWith("http")) {
                    mNavigationBar.setmCenterTitleText(title);
                }
            }
        });
    }

    public abstract String webUrl();

    public abstract String webTitle();

    protected boolean needLocalCache() {
        return true;
    }

    protected boolean needLoadLocalDom() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.navi_left_btn) {
            // Back walks the page history first, then leaves the screen.
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView leaves its parent before destroy so it holds no window.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
