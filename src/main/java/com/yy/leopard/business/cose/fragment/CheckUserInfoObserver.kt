/*
 * Handles the result of a profile-completeness check for CoseShellFragment. When the returned
 * percentage reaches the fragment's mPercentageNum, it saves the "check_user_info" flag and opens
 * the clicked user's space page. That page's source depends on mActItem. Otherwise it logs an
 * analytics event and shows a one-button dialog asking the current user to complete their own
 * profile. The dialog's wording depends on that user's sex.
 */
package com.yy.leopard.business.cose.fragment

import android.arch.lifecycle.Observer

import com.yy.leopard.analytics.UmsAgentApiManager
import com.yy.leopard.bizutils.ShareUtil
import com.yy.leopard.business.cose.response.CheckUserInfoResponse
import com.yy.leopard.business.setting.SettingUserInfoActivity
import com.yy.leopard.business.space.OtherSpaceActivity
import com.yy.leopard.cache.UserInfoCache
import com.yy.leopard.widget.dialog.ContentDialog

internal class CheckUserInfoObserver(private val fragment: CoseShellFragment) : Observer<CheckUserInfoResponse> {
    override fun onChanged(response: CheckUserInfoResponse?) {
        if (response!!.percentage >= fragment.mPercentageNum) {
            // The flag records that the check passed for this user.
            ShareUtil.saveUserBoolean("check_user_info", true)
            OtherSpaceActivity.openActivity(fragment.activity, fragment.mClickUserId!!, if (fragment.mActItem) OtherSpaceActivity.SOURCE_COSE_LIST_ACT else OtherSpaceActivity.SOURCE_COSE_LIST_NORMAL)
        } else {
            UmsAgentApiManager.onEvent("xqWantsToTalkPagesInterceptWindowAppears")
            val dialog = ContentDialog.newInstance(ContentDialog.buildOneButtonArgs("完善资料提示", ContentDialog.CONTENT_MODEL_PLAIN,
                    if (UserInfoCache.getInstance().getmUser().sex == 0)
                        "小哥哥，基于公平原则，你需要完善自己的个人信息才能查看更多人的资料哦"
                    else
                        "小姐姐，基于公平原则，你需要完善自己的个人信息才能查看更多人的资料哦",
                    "现在就去"))
            dialog.setDialogModelOneClickListener {
                // The button click reports 0 and closing the dialog reports 1, so analytics can
                // tell the two apart.
                UmsAgentApiManager.onCompleteInfoDialogClick(0)
                SettingUserInfoActivity.openActivity(fragment.activity, 3)
                dialog.dismiss()
            }
            dialog.setOnCloseClickListener { UmsAgentApiManager.onCompleteInfoDialogClick(1) }
            // This needs the fragment to be attached, since activity is asserted non-null.
            dialog.show(fragment.activity!!.supportFragmentManager)
        }
    }
}
