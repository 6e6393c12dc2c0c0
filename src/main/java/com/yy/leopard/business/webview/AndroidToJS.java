/*
 * Bridge object whose @JavascriptInterface methods a web page calls to read session, network and
 * display data and to open native screens or close the page. The hosting screen must call
 * setActivity and setWebView before the page invokes anything, since the navigation and close
 * methods act through mActivity or mWebView. recycle clears both once that screen is destroyed.
 * Data goes back to the page as primitives or a JSON string, and calls that touch the WebView are
 * posted to the UI thread.
 */
package com.yy.leopard.business.webview;

import android.support.v4.app.FragmentActivity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.dalmerel.net.NetworkUtils;
import com.renmevo.engine.core.http.session.SessionIdProvider;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.business.setting.SettingPrivacyProtocolActivity;
import com.yy.leopard.business.setting.SettingUserProtocolActivity;
import com.yy.leopard.business.user.activity.PhoneMarkActivity;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.event.ExitAppEvent;
import com.yy.leopard.event.ShowPermissionsEvent;
import com.yy.leopard.http.APIClient;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class AndroidToJS implements Serializable {

    /**
     * Host activity used to launch screens and to finish; protected so subclasses such as AllJS
     * can open their own screens from it.
     */
    protected FragmentActivity mActivity;
    private WebView mWebView;

    public void setWebView(WebView webView) {
        mWebView = webView;
    }

    public void setActivity(FragmentActivity activity) {
        mActivity = activity;
    }

    //需要发送给H5的数据 普通信息
    @JavascriptInterface
    public String getH5NessInfo() {
        // Gathers every value the page needs into one object and serializes it with fastjson, so
        // the page makes a single call and parses one JSON string.
        H5NeedInfo h5NeedInfo = new H5NeedInfo();
        h5NeedInfo.setPlatformInfo(APIClient.getPlatformInfo());
        h5NeedInfo.setToken(UserInfoCache.getInstance().getUserInfo().getToken());
        h5NeedInfo.setUserIcon(UserUtil.getUserHeadIcon());
        h5NeedInfo.setSid(SessionIdProvider.getSid());
        return JSON.toJSONString(h5NeedInfo);
    }

    //需要发送给H5的数据 网络类型
    @JavascriptInterface
    public int getNetworkTypeId() {
        return NetworkUtils.getNetworkType(UIUtils.getContext());
    }

    //需要发送给H5的数据 状态栏高度
    @JavascriptInterface
    public int getStatusBarHeight() {
        // Converted from pixels to dp so the page can use it against its own density-independent
        // sizes.
        return UIUtils.pxToDp(UIUtils.getStatusBarHeight());
    }

    //H5信息给android
    @JavascriptInterface
    public void toast(final String message) {
            ToolsUtil.showToast(message);
    }

    //H5信息给android
    @JavascriptInterface
    public void h5CallAndroid(final String f) {
            // Echoes the page's argument back as a toast prefixed with "h5 -- ".
            ToolsUtil.showToast("h5 -- " + f);

    }

    /**
     * @param payScene 打开界面上的Id
     * @Descrption 跳转至VIP购买页
     */
    @JavascriptInterface
    public void openVip(int payScene) {
        PayInterceptH5Activity.openVIP(mActivity, payScene);
    }

    /**
     * webview交互方法
     */
    @JavascriptInterface
    public void openPhoneMarkActivity(int payScene) {
        PhoneMarkActivity.openActivity(mActivity, payScene);
    }

    /**
     * @param payScene 打开界面上的Id
     * @Descrption 砖石(钻石)购买页
     */
    @JavascriptInterface
    public void openDiamond(int payScene) {
        PayInterceptH5Activity.openDiamond(mActivity, payScene);

    }

    /**
     * 获取当前VIP等级
     */
    @JavascriptInterface
    public int getVipLevel() {
        return UserUtil.getUserVipLevel();
    }

    /**
     * 打开支付H5拦截页
     */
    @JavascriptInterface
    public void openPayH5Activity() {
        // Opens the VIP page with the fixed scene 7 rather than a value supplied by the page.
        PayInterceptH5Activity.openVIP(mActivity, 7);
    }

    /**
     * 打开隐私协议
     */
    @JavascriptInterface
    public void openSettingPrivacyProtocolActivity() {
        SettingPrivacyProtocolActivity.openActivity(mActivity);
    }

    /**
     * 打开用户使用协议
     */
    @JavascriptInterface
    public void openUserProtocol() {
        SettingUserProtocolActivity.openActivity(mActivity);
    }

    /**
     * 关闭当前页并通知显示权限弹窗
     */
    @JavascriptInterface
    public void openPermissionsDialog() {
        mActivity.finish();
        EventBus.getDefault().post(new ShowPermissionsEvent());
    }

    /**
     * 关闭父activity
     */
    @JavascriptInterface
    public void exit() {
        EventBus.getDefault().post(new ExitAppEvent());
        mActivity.finish();
    }

    /**
     * 回退
     */
    @JavascriptInterface
    public void goBack() {
        // Bridge calls arrive on a background thread while WebView history must be used on the UI
        // thread, so the check and the navigation are posted there; with no history left, back
        // closes the whole activity.
        UIUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    mActivity.finish();
                }
            }
        });
    }

    /**
     * 关闭父activity
     */
    @JavascriptInterface
    public void finish() {
            UIUtils.postOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mActivity.finish();
                }
            });
    }

    public void recycle() {
        // Drops the activity and WebView references so this object does not keep a destroyed
        // screen in memory; no bridge method should be called after this.
        mActivity = null;
        if (null != mWebView) {
            mWebView = null;
        }
    }
}
