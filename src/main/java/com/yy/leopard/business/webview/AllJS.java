/*
 * Extends the base page-to-Android bridge with two page-callable actions, each recording an
 * analytics event before opening a native screen from the host activity held by the base class.
 */
package com.yy.leopard.business.webview;

import android.webkit.JavascriptInterface;

import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.business.space.activity.WelfareActivity;
import com.yy.leopard.business.user.activity.UploadPortraitActivity;

public class AllJS extends AndroidToJS {

    //选择头像
    @JavascriptInterface
    public void uploadPortrait(int isProfile) {
        UmsAgentApiManager.trackUploadPortrait();
        UploadPortraitActivity.openActivity(mActivity, isProfile);
    }

    /**
     * 显示福利
     *
     * @param id 福利 id
     */
    @JavascriptInterface
    public void openWelfare(int id) {
        //打点
        switch (id) {
            case 2:
                UmsAgentApiManager.trackOpenWelfareTwo();
                break;
            case 1:
                UmsAgentApiManager.trackOpenWelfareOne();
                break;
        }
        WelfareActivity.openActivity(mActivity, id);

    }


}
