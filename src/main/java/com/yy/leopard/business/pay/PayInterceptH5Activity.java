/*
 * Opens the H5 purchase page for VIP or diamonds and passes the page's pay calls to PayManager.
 * The static open helpers pack the pay type, scene and target user into the intent, initViews
 * reads them back, and webUrl turns them into the page address. PayJS is registered as "Android"
 * once the chrome client exists. The aliPay and ecoPay calls report back through mHandler, and a
 * paid result leads to the completion screen, whose answer closes this page. onDestroy drops
 * pending messages, recycles the bridge and posts ClosePayInterceptEvent.
 */
package com.yy.leopard.business.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yy.leopard.base.BaseWebViewActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.webview.AndroidToJS;
import com.yy.util.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The VIP / diamond purchase page: the H5 pay page in a web view with the app's JS bridge. The page
 * hands its order to one of the bridge's pay calls, which go to {@link PayManager}. Only a paid
 * answer leads to {@link PayCompleteActivity} and a {@link RefreshUserDataEvent}; the VIP state and
 * the balance are then read again from the server, never granted here.
 */
public class PayInterceptH5Activity extends BaseWebViewActivity {

    /**
     * Intent extra keys: open() writes them and initViews() reads them back.
     */
    public static final String PAY_TYPE = "PAY_TYPE";
    public static final String PAY_SCENE = "PAY_SCENE";
    public static final String TO_USER_ID = "TO_USER_ID";
    /**
     * TYPE_VIP is also the default when PAY_TYPE is missing, and any value other than TYPE_DIAMOND
     * loads the vip page.
     */
    public static final int TYPE_VIP = 1;
    public static final int TYPE_DIAMOND = 2;
    /**
     * The completion screen is started with 201, and only the pair 201 and 202 closes this page in
     * onActivityResult.
     */
    private static final int REQUEST_PAY_COMPLETE = 201;
    private static final int RESULT_PAY_COMPLETE = 202;

    private int payType;
    private int payScene;
    private String toUserId;
    private PayJS mJs;

    /**
     * Built on the main looper, so onPayResult runs on the UI thread whatever thread PayManager
     * posts from. Messages with any other what are ignored. An obj that is not exactly
     * Boolean.TRUE, such as null or a String, counts as not paid.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PayManager.SDK_PAY_FLAG) {
                onPayResult(Boolean.TRUE.equals(msg.obj));
            }
        }
    };

    /**
     * Passes an empty target user, so webUrl adds no toUserId parameter.
     */
    public static void openVIP(Context context, int payScene) {
        openVIP(context, payScene, "");
    }

    public static void openVIP(Context context, int payScene, String toUserId) {
        open(context, TYPE_VIP, payScene, toUserId);
    }

    public static void openDiamond(Context context, int payScene) {
        open(context, TYPE_DIAMOND, payScene, "");
    }

    /**
     * A null context returns without doing anything, and a null toUserId is stored as "". Starting
     * an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK.
     */
    private static void open(Context context, int payType, int payScene, String toUserId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PayInterceptH5Activity.class);
        intent.putExtra(PAY_TYPE, payType);
        intent.putExtra(PAY_SCENE, payScene);
        intent.putExtra(TO_USER_ID, toUserId == null ? "" : toUserId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        // Without extras this gives VIP and scene 0, while toUserId may be null, which webUrl
        // skips through isEmpty. webUrl reads these fields, so they are set before
        // super.initViews().
        payType = getIntent().getIntExtra(PAY_TYPE, TYPE_VIP);
        payScene = getIntent().getIntExtra(PAY_SCENE, 0);
        toUserId = getIntent().getStringExtra(TO_USER_ID);
        super.initViews();
    }

    @Override
    protected void initWebChromeClient() {
        super.initWebChromeClient();
        // The bridge gets the activity and web view before it is registered. The page's script
        // then reaches it under the name "Android".
        mJs = new PayJS();
        mJs.setActivity(this);
        mJs.setWebView(mWebView);
        mWebView.addJavascriptInterface(mJs, "Android");
    }

    /**
     * The pay page of the H5 host: "/h5/release/#/vip" or "/h5/release/#/diamond", with the scene
     * that opened it and the user the purchase was started for.
     */
    @Override
    public String webUrl() {
        // Example: payType 2, scene 3 and toUserId "42" give base +
        // "/h5/release/#/diamond?payScene=3&toUserId=42". The query comes after the '#', so it is
        // part of the fragment the page reads, not part of the request.
        StringBuilder url = new StringBuilder(PreferenceUtil.getBaseDomain("http://h5.example"));
        url.append("/h5/release/#/").append(payType == TYPE_DIAMOND ? "diamond" : "vip")
                .append("?payScene=").append(payScene);
        if (!TextUtils.isEmpty(toUserId)) {
            url.append("&toUserId=").append(toUserId);
        }
        return url.toString();
    }

    @Override
    public String webTitle() {
        return "";
    }

    @Override
    protected boolean needLocalCache() {
        return false;
    }

    @Override
    protected boolean needLoadLocalDom() {
        return true;
    }

    /**
     * Paid: the refresh event is posted first, then the completion screen opens for a result. Not
     * paid: a toast is shown and the page stays open.
     */
    private void onPayResult(boolean paid) {
        if (paid) {
            EventBus.getDefault().post(new RefreshUserDataEvent());
            startActivityForResult(new Intent(this, PayCompleteActivity.class), REQUEST_PAY_COMPLETE);
        } else {
            ToolsUtil.showToast("支付未完成");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other answer, for example leaving the completion screen without result 202, keeps
        // this page open.
        if (requestCode == REQUEST_PAY_COMPLETE && resultCode == RESULT_PAY_COMPLETE) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued pay results, so a late answer cannot open PayCompleteActivity from a
        // destroyed activity. The close event is posted on every destroy, paid or not.
        mHandler.removeCallbacksAndMessages(null);
        if (mJs != null) {
            mJs.recycle();
        }
        EventBus.getDefault().post(new ClosePayInterceptEvent());
    }

    /**
     * The bridge of the pay page: the app's calls plus the three pay calls taking the order the
     * server gave the page.
     */
    public class PayJS extends AndroidToJS {

        /**
         * JavascriptInterface methods run on a web view thread, not the UI thread. This one calls
         * PayManager from there, and the result comes back through mHandler.
         */
        @JavascriptInterface
        public void aliPay(final String payInfo) {
            PayManager.pay(PayInterceptH5Activity.this, mHandler, payInfo);
        }

        @JavascriptInterface
        public void wxPay(final String payInfo) {
            // Moves to the UI thread before creating the API and showing toasts. If canPayByWX
            // refuses, a toast is shown and nothing is paid. This path posts nothing to mHandler.
            UIUtils.postOnUiThread(new Runnable() {
                @Override
                public void run() {
                    IWXAPI api = WXAPIFactory.createWXAPI(PayInterceptH5Activity.this, ToolsUtil.getWeixinId());
                    if (!PayManager.canPayByWX(api)) {
                        ToolsUtil.showToast("请先安装微信");
                        return;
                    }
                    PayManager.payByWX(payInfo, api);
                }
            });
        }

        @JavascriptInterface
        public void ecoPay(final String payInfo) {
            UIUtils.postOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Like aliPay, the outcome comes back through mHandler as SDK_PAY_FLAG.
                    PayManager.payByEco(PayInterceptH5Activity.this, mHandler, payInfo);
                }
            });
        }
    }
}
