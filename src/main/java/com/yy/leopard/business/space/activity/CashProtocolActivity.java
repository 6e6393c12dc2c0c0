/*
 * Shows the withdrawal agreement page in a web view, using the URL that openActivity puts in the
 * intent. initViews loads that URL. The back key first steps back through the pages visited inside
 * the web view, while the back icon closes the activity at once. onDestroy frees the web view.
 */
package com.yy.leopard.business.space.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;

/**
 * 提现协议: shows the withdrawal agreement page (the server's sign url) in a web view.
 */
public class CashProtocolActivity extends BaseActivity<ViewDataBinding> implements View.OnClickListener {

    private static final String URL = "URL";
    private static final String SOURCE = "SOURCE";

    private WebView webView;

    /**
     * @param source where it was opened from (0 the withdraw pages)
     */
    public static void openActivity(Activity activity, String url, int source) {
        Intent intent = new Intent(activity, CashProtocolActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(SOURCE, source);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_cash_protocol;
    }

    @Override
    public void initViews() {
        webView = (WebView) findViewById(R.id.web_view);
        // A plain WebViewClient keeps links that are tapped inside the agreement loading in this
        // web view instead of handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(URL);
        // A missing or empty extra loads nothing, so the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.iv_back);
    }

    @Override
    protected void initDataObserver() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes through super.onBackPressed only once the web view has no earlier
        // page left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The field is set to null after destroy, so a later back press skips the destroyed view
        // through the null check above.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
