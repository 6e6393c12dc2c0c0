/*
 * Bridge methods that a WebView page calls through JavascriptInterface. Each one records an
 * analytics event and then opens a screen from the activity held by the AndroidToJS base class.
 */
package com.yy.leopard.business.space.bean;

import android.webkit.JavascriptInterface;

import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.business.space.activity.WelfareActivity;
import com.yy.leopard.business.user.activity.UploadPortraitActivity;
import com.yy.leopard.business.webview.AndroidToJS;

/**
 * 说明 : 新用户引导页面交互
 */
public class NewUserGuideJS extends AndroidToJS {

    @JavascriptInterface
    public void uploadPortrait(int type) {
        UmsAgentApiManager.trackUploadPortrait();
        UploadPortraitActivity.openActivity(mActivity, type);
    }

    /**
     * Only types 1 and 2 record an event, each its own. Any other value skips tracking but still
     * opens the welfare screen with that type.
     */
    @JavascriptInterface
    public void openWelfare(int type) {
        switch (type) {
            case 1:
                UmsAgentApiManager.trackOpenWelfareOne();
                break;
            case 2:
                UmsAgentApiManager.trackOpenWelfareTwo();
                break;
            default:
                break;
        }
        WelfareActivity.openActivity(mActivity, type);
    }

}
