/*
 * First step of changing the password: shows the user id and, when the modify button is pressed,
 * picks the next screen. Accounts with no stored password but a mobile number go to
 * InputPhoneActivity in CHANGE_PWD mode; all others open ModifyPwdActivity, which uses the stored
 * password as the old one.
 */
package com.yy.leopard.business.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.databinding.ActivityModifyShowPwdBinding;

/**
 * 修改密码-- 第一步
 */
public class ModifyPwdShowActivity extends BaseActivity<ActivityModifyShowPwdBinding> implements View.OnClickListener {

    public static void openActivity(Context pContext) {
        Intent targetIntent = new Intent(pContext, ModifyPwdShowActivity.class);
        pContext.startActivity(targetIntent);
    }

    @Override
    public void initViews() {
        // Concatenating with an empty string turns the uid into a String for display.
        mBinding.tvUserid.setText("" + UserUtil.getUid());
    }


    @Override
    public void initEvents() {
        addClick(this, R.id.btn_moidfy, R.id.navi_left_btn);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_moidfy:
                // Both conditions must hold, so an account with neither a password nor a mobile
                // number still goes to ModifyPwdActivity.
                if (TextUtils.isEmpty(UserUtil.getUserPwd()) && !TextUtils.isEmpty(UserUtil.getUser().getMobileNo())) {
                    InputPhoneActivity.openActivity(this, InputPhoneActivity.CHANGE_PWD);
                } else {
                    ModifyPwdActivity.openActivity(ModifyPwdShowActivity.this);
                }
                break;
            case R.id.navi_left_btn:
                finish();
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_modify_show_pwd;
    }
}
