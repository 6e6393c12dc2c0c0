/*
 * Collects a real name and an ID number, checks them locally, then submits them with a source tag
 * to "/integral/authentication" and shows a result dialog. The ID field takes input from a
 * CustomKeyboard in place of the system input method. Focus changes, taps on the field or the
 * background, and the back key show or hide that keyboard. Text watchers on both fields toggle
 * their clear icons and rerun checkMarkBtn, which enables or disables the submit button. idMark
 * repeats the same checks, shows a loading dialog and sends the request. A server status of 0
 * leads to the success dialog, whose button sets RESULT_OK and finishes.
 */
package com.yy.leopard.business.space.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.space.dialog.PointResultDialog;
import com.yy.leopard.business.space.repository.AuthenticationResponse;
import com.yy.leopard.business.user.holder.CustomKeyboard;
import com.yy.leopard.databinding.ActivityIdNumberMarkBinding;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.util.util.StringUtils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class IDNumberMarkActivity extends BaseActivity<ActivityIdNumberMarkBinding> implements View.OnClickListener {
    /**
     * Bound to the customKeyboard view and etId in initViews; the focus listener, onClick and
     * onBackPressed all dereference it, so it must exist before any of them fire.
     */
    private CustomKeyboard mCustomKeyboard;

    private static final String SOURCE = "source";
    //来自我的认证
    public static final String MY_CERTIFICATION = "1";

    /**
     * Sent as the "source" request parameter: "1" (MY_CERTIFICATION) when opened from the
     * certification list, otherwise the default "0".
     */
    private String source = "0";

    /**
     * Starts the screen for a result with no SOURCE extra, so source falls back to "0"; the caller
     * only receives RESULT_OK after the user presses the success dialog's button.
     */
    public static void openActivity(FragmentActivity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, IDNumberMarkActivity.class), requestCode);
    }

    /**
     * Starts the screen without a result; passing MY_CERTIFICATION also hides tvMarkTip.
     */
    public static void openActivity(FragmentActivity activity, String source) {
        Intent intent = new Intent(activity, IDNumberMarkActivity.class);
        intent.putExtra(SOURCE, source);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        // getStringExtra returns null when the request-code overload started this screen.
        source = getIntent().getStringExtra(SOURCE);
        if (!StringUtils.isEmpty(source)) {
            if (source.equals(MY_CERTIFICATION)) {
                mBinding.tvMarkTip.setVisibility(View.GONE);
            }
        } else {
            // Keeps source non-empty, so the request never sends a missing source value.
            source = "0";
        }
        // The phone line is shown only when the current user has a mobile number.
        if (StringUtils.isEmpty(UserUtil.getUser().getMobileNo())) {
            mBinding.tvPhone.setVisibility(View.GONE);
        } else {
            mBinding.tvPhone.setText("手机号：" + UserUtil.getUser().getMobileNo());
        }

        // Hides the system input method and turns off show-on-focus for mBinding.etId, so that only
        // the custom keyboard is used there. Reflection errors are only printed, so on failure the
        // system keyboard can still appear.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //禁止系统输入法弹出和 隐藏
        try {
            Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(mBinding.etId, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mCustomKeyboard = new CustomKeyboard(this, mBinding.customKeyboard, mBinding.etId);
        // Starts hidden and opens when mBinding.etId gains focus or the et_id view is clicked.
        mCustomKeyboard.hideKeyboard();
        // Sets the button's initial state; with both fields still empty it starts disabled.
        checkMarkBtn();

    }

    @Override
    public void initEvents() {
        // One listener serves all six ids, and the switch in onClick dispatches on the view id.
        addClick(this, R.id.parent, R.id.btn_mark, R.id.navi_left_btn, R.id.et_id, R.id.iv_delete_name, R.id.iv_delete_id);

        // Moving focus to etName closes the custom keyboard, and returning focus to etId opens it
        // again.
        mBinding.etId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mCustomKeyboard.showKeyboard();
                } else {
                    mCustomKeyboard.hideKeyboard();
                }
            }
        });
        mBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text. Pressing ivDeleteName sets
                // "", which fires this watcher again, hides the icon and disables the button.
                mBinding.ivDeleteName.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                checkMarkBtn();
            }
        });
        mBinding.etId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.ivDeleteId.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                checkMarkBtn();
            }
        });
    }

    private void checkMarkBtn() {
        // Enabled only when mBinding.etId holds at least 18 characters and mBinding.etName is not empty.
        // With 17 characters it stays disabled and with 18 it is enabled. Longer text is not
        // rejected here.
        if (mBinding.etId.getText().toString().length() >= 18 && !TextUtils.isEmpty(mBinding.etName.getText().toString())) {
            mBinding.btnMark.setEnabled(true);
        } else {
            mBinding.btnMark.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes the custom keyboard; a second one finishes the screen.
        if (mCustomKeyboard.isShowKeyboard()) {
            mCustomKeyboard.hideKeyboard();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.parent:
                mCustomKeyboard.hideKeyboard();
                break;
            case R.id.btn_mark:
                idMark();
                break;
            case R.id.navi_left_btn:
                // Logs 0 when the user leaves; idMark logs 1 when the user submits.
                UmsAgentApiManager.onIdNumberMarkClick(0);
                finish();
                break;
            case R.id.et_id:
                mCustomKeyboard.showKeyboard();
                break;
            case R.id.iv_delete_name:
                mBinding.etName.setText("");
                break;
            case R.id.iv_delete_id:
                mBinding.etId.setText("");
                break;
        }
    }

    /**
     * Repeats the button's rule so that no request goes out with bad input. For example, a name
     * with a 17-character ID shows the ID error toast and returns before any logging or network
     * call. Input that passes is logged, the loading dialog opens, and name, ID and source are
     * posted.
     */
    private void idMark() {
        final String realName = mBinding.etName.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            ToolsUtil.showToast("请输入真实姓名");
            return;
        }
        final String idCardNo = mBinding.etId.getText().toString();
        if (TextUtils.isEmpty(idCardNo) || idCardNo.length() < 18) {
            ToolsUtil.showToast("身份证号码错误");
            return;
        }
        UmsAgentApiManager.onIdNumberMarkClick(1);
        // Each callback below dismisses this dialog, on success and on failure alike.
        LoadingDialogUitl.show(null, getSupportFragmentManager(), true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("realName", realName);
        params.put("idCardNo", idCardNo);
        params.put("source", source);

        HttpApiManger.getInstance().requestWithParams("/integral/authentication", params,
                new GeneralRequestCallBack<AuthenticationResponse>() {
                    @Override
                    protected void onSuccess(AuthenticationResponse response) {
                        // Status 0 means accepted. Any other status shows the server's toastMsg. A
                        // null response passes "", which makes showFailureDialog fall back to its
                        // default text.
                        if (response != null) {
                            if (response.getStatus() == 0) {
                                showSuccessDialog();
                            } else {
                                showFailureDialog(response.getToastMsg());
                            }
                        } else {
                            showFailureDialog("");
                        }
                        LoadingDialogUitl.dismiss();
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorDesc) {
                        // A network-level failure shows only a toast with no dialog, so the user
                        // stays on the form to retry.
                        ToolsUtil.showToast(errorDesc);
                        LoadingDialogUitl.dismiss();
                    }
                });
    }

    /**
     * The only place that sets RESULT_OK, which callers using the request-code overload rely on.
     */
    private void showSuccessDialog() {
        PointResultDialog prd = new PointResultDialog();
        prd.setBtnStr("完成");
        prd.setContentStr("审核成功");
        prd.setImgRes(R.mipmap.icon_id_apply_success);
        prd.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        prd.show(getSupportFragmentManager());
    }

    /**
     * No click listener is set, so this dialog neither sets a result nor finishes the activity;
     * the form stays open for correction.
     */
    private void showFailureDialog(String toastMsg) {
        PointResultDialog prd = new PointResultDialog();
        prd.setBtnStr("重新验证");
        prd.setContentStr(TextUtils.isEmpty(toastMsg) ? "你提交的信息有误，审核失败\n请认真核对后重新提交" : toastMsg);
        prd.setImgRes(R.mipmap.icon_id_apply_failure);
        prd.show(getSupportFragmentManager());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs event 0 on every back key-down, including presses that onBackPressed uses only to
        // close the keyboard.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UmsAgentApiManager.onIdNumberMarkClick(0);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_id_number_mark;
    }
}
