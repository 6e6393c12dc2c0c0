/*
 * Account-deletion screen: it shows the user's id and what will be lost, asks for confirmation in
 * a dialog, then calls "/user/delete". When the server answers with USER_DELETED, it clears the
 * local session and restarts at the splash screen. logOut is public and static, so other screens
 * can end a session the same way: clear the cache, log the user out in the local database, then
 * disconnect, cancel requests and relaunch.
 */
package com.yy.leopard.business.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.user.activity.SplashActivity;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.comutils.PreferenceUtil;
import com.yy.leopard.databinding.ActivitySettingLogoutBinding;
import com.yy.leopard.db.utils.UserDaoUtil;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.socketio.IMConnect;
import com.yy.leopard.widget.dialog.ContentDialog;
import com.yy.leopard.widget.dialog.impl.DialogModelTwoClickListener;

import java.util.HashMap;

public class SettingLogoutActivity extends BaseActivity<ActivitySettingLogoutBinding> implements View.OnClickListener {

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SettingLogoutActivity.class));
    }

    @Override
    public void initViews() {
        // Html.fromHtml renders the font tag, so only the id itself is coloured.
        mBinding.tvAccountId.setText(Html.fromHtml("您的ID：<font color='#1DB8F1'> " + UserUtil.getUidString() + " </font>注销后"));
        // The list of benefits lost depends on UserUtil.isMan().
        if (UserUtil.isMan()) {
            mBinding.tvBenefits.setText("会员的专享福利");
        } else {
            mBinding.tvBenefits.setText("礼物、积分等");
        }
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.navi_left_btn, R.id.tv_confirm);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.tv_confirm:
                // The confirmation dialog opens only when UIUtils.isFastClick() returns true;
                // otherwise the tap is ignored.
                if (!UIUtils.isFastClick()) {
                    return;
                }
                logout();
                break;
        }
    }

    private void logout() {
        // The left button ("确认注销") goes ahead with deletion and the right button closes the
        // dialog; setNotCancelable means only these buttons can close it.
        contentDialog = ContentDialog.newInstance(
                ContentDialog.buildTwoButtonArgs("提示", ContentDialog.CONTENT_MODEL_PLAIN, "注销账户后将无法恢复，请谨慎操作", "确认注销", "再想想"));
        contentDialog.setNotCancelable(true);
        contentDialog.setDialogModelTwoClickListener(new DialogModelTwoClickListener() {

            @Override
            public void leftButtonClick() {
                if (!UIUtils.isFastClick()) {
                    return;
                }
                // The same isFastClick gate is applied again before the network call.
                logoutNet();
            }

            @Override
            public void rightButtonClick() {
                contentDialog.dismiss();
            }
        });
        contentDialog.show(getSupportFragmentManager());
    }

    private ContentDialog contentDialog;
    /**
     * Server status that means the account was deleted; any other status only shows the server's
     * toast message.
     */
    public static final int USER_DELETED = -606;

    private void logoutNet() {
        // The request is sent with an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        HttpApiManger.getInstance().requestWithParams("/user/delete", params, new GeneralRequestCallBack<BaseResponse>() {

            @Override
            protected void onSuccess(BaseResponse data) {
                ToolsUtil.showToast(data.getToastMsg());
                // Only the USER_DELETED status dismisses the dialog and logs out; otherwise the
                // dialog stays open after the toast.
                if (data.getStatus() == USER_DELETED && contentDialog != null) {
                    contentDialog.dismiss();
                    logOut(SettingLogoutActivity.this);
                }
            }
        });

    }

    /** Logs the user out on this device and starts over from the start screen. */
    public static void logOut(final Activity activity) {
        // The user is read before the cache is cleared, so the current record can still be passed
        // to logoutUser.
        User user = UserUtil.getUser();
        UserInfoCache.getInstance().clear();
        UserDaoUtil.logoutUser(user, new ResultCallBack<Integer>() {
            @Override
            public void result(Integer integer) {
                // These steps run only in the callback, after the local database logout has
                // reported back: the socket is closed, pending HTTP requests are cancelled and
                // "is_exit" is stored before relaunching.
                IMConnect.disconnectSocket();
                HttpApiManger.getInstance().cancelAll();
                PreferenceUtil.saveBoolean("is_exit", true);
                Intent intent = new Intent(activity, SplashActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, so back
                // cannot return to screens of the account logged out.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_logout;
    }
}
