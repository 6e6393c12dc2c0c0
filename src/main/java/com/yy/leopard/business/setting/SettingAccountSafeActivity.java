/*
 * Shows the account security page with a back button and rows for changing the password and for
 * account logout, each row opening its own activity. The logout row is visible only when
 * Constant.giftScore is not zero.
 */
package com.yy.leopard.business.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.app.Constant;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.user.activity.ModifyPwdShowActivity;
import com.yy.leopard.databinding.ActivitySettingAccountSafeBinding;

/**
 * 账号安全页面
 */
public class SettingAccountSafeActivity extends BaseActivity<ActivitySettingAccountSafeBinding> implements View.OnClickListener {

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SettingAccountSafeActivity.class));
    }

    @Override
    public void initViews() {
        // The value is read only in initViews, so a change to giftScore while the page is open has
        // no effect until the page is created again.
        if (Constant.giftScore == 0) {
            mBinding.logoutLayout.setVisibility(View.GONE);
        } else {
            mBinding.logoutLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.navi_left_btn, R.id.rl_logout, R.id.rl_setting_password);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.rl_setting_password://进入修改密码页面
                ModifyPwdShowActivity.openActivity(this);
                break;
            case R.id.rl_logout://注销账号
                SettingLogoutActivity.openActivity(this);
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_account_safe;
    }
}
