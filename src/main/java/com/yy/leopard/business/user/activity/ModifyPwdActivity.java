/*
 * Lets the user set a new password once the stored one is known. initViews copies the saved
 * password into the old-password view, and the text watcher and eye checkbox style the
 * new-password field. The right navigation button checks both fields before calling the model. The
 * model's LiveData, observed from initDataObserver, delivers the reply: on status 0 the submitted
 * password is passed to UserUtil.syncUser in a new User and the screen closes, otherwise a toast
 * shows the server message or a fallback. mCommitPassWord carries the submitted text from the
 * click handler to that observer.
 */
package com.yy.leopard.business.user.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.user.model.ModifyPwdModel;
import com.yy.leopard.business.user.response.ModifyPwdResponse;
import com.yy.leopard.databinding.ActivityModifyPwdBinding;
import com.yy.leopard.entities.User;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.util.util.StringUtils;

//需要修改密码
public class ModifyPwdActivity extends BaseActivity<ActivityModifyPwdBinding> implements View.OnClickListener {
    private ModifyPwdModel mPwdModel;
    public static final boolean needOldPwd = true;
    /**
     * Copy of the new password taken at submit time, so the success handler syncs exactly what was
     * sent even if the field is edited while the request is pending.
     */
    String mCommitPassWord;

    public static void openActivity(Context pContext) {
        Intent targetIntent = new Intent(pContext, ModifyPwdActivity.class);
        pContext.startActivity(targetIntent);
    }

    @Override
    public void initViews() {
        // The old password comes from local user storage, not from typing; if it is empty,
        // submitting stops with a toast instead of calling the server.
        mBinding.tvOriginPassword.setText(UserUtil.getUserPwd());
    }


    @Override
    public void initEvents() {
        addClick(this, R.id.navi_left_btn, R.id.navi_right_btn);
        setListener();
    }

    private void setListener() {
        mBinding.etNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The show-password toggle is visible only while the field holds text.
                mBinding.cbEyeOpen.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Colours the submit text to match the length rule enforced in onClick: five
                // characters or fewer get one colour, six or more (e.g. "abc123") get the other.
                // The colour is only a hint and does not disable the button.
                if (StringUtils.isEmpty(s.toString()) || s.length() <= 5) {
                    mBinding.navigationBar.setmRightTextColor(Color.parseColor("#C2C4CB"));
                } else {
                    mBinding.navigationBar.setmRightTextColor(Color.parseColor("#6638C2"));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.cbEyeOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text and unchecked masks it; TYPE_CLASS_TEXT
                // is kept in both cases so the field stays a text field.
                if (isChecked) {
                    mBinding.etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mBinding.etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                //保持光标位置
                mBinding.etNewPwd.setSelection(mBinding.etNewPwd.getText().length());
            }
        });
    }


    @Override
    protected void initDataObserver() {
        mPwdModel = ModelProvider.get(this, ModifyPwdModel.class);
        mPwdModel.getModifyPwdLiveData().observe(this, new Observer<ModifyPwdResponse>() {
            @Override
            public void onChanged(@Nullable ModifyPwdResponse modifyPwdResponse) {
                // The loading dialog opened in onClick is closed before either outcome is handled.
                LoadingDialogUitl.dismiss();
                if (modifyPwdResponse.getStatus() == 0) {
                    ToolsUtil.showToast("密码修改成功");
                    // A new User carrying only the submitted password is handed to
                    // UserUtil.syncUser; initViews reads UserUtil.getUserPwd the next time this
                    // screen opens.
                    User user = new User();
                    user.setPassword(mCommitPassWord);
                    UserUtil.syncUser(user);
                    finish();
                } else {
                    ToolsUtil.showToast(StringUtils.isEmpty(modifyPwdResponse.getToastMsg()) ? "密码修改异常" : modifyPwdResponse.getToastMsg());
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.navi_right_btn:
                if (StringUtils.isEmpty(mBinding.tvOriginPassword.getText().toString())) {
                    ToolsUtil.showToast("旧密码获取失败");
                    return;
                }
                // Same rule as the colour hint: at least six characters, so a five-character entry
                // is rejected here.
                if (StringUtils.isEmpty(mBinding.etNewPwd.getText().toString()) ||
                        mBinding.etNewPwd.getText().length() <= 5) {
                    ToolsUtil.showToast("请填写正确的新密码");
                    return;
                }
                mCommitPassWord = mBinding.etNewPwd.getText().toString();
                // This dialog is closed by the observer in initDataObserver when the model reply
                // arrives.
                LoadingDialogUitl.show("", getSupportFragmentManager(), true);
                mPwdModel.modifyPwd(mBinding.tvOriginPassword.getText().toString(), mBinding.etNewPwd.getText().toString());
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_modify_pwd;
    }
}
