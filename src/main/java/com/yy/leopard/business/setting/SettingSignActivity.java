/*
 * Editor for the personal signature, prefilled from the "signature" extra and limited to 20
 * characters. The text watcher classifies every edit into updateType and keeps the current text in
 * submitMessage. Save acts on that class: it closes, warns, or posts the signature to
 * /setting/updateSignature. On status 0 it returns the signature with the server's completePercent
 * under result code 4.
 */
package com.yy.leopard.business.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.databinding.ActivitySettingSignBinding;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.util.util.SoftKeyBroadManager;

import java.util.HashMap;

/**
 * Describe:个性签名编辑
 */
public class SettingSignActivity extends BaseActivity<ActivitySettingSignBinding> implements View.OnClickListener {

    /**
     * 更新类型 0 无变化 1 内容为空 2 有新的输入内容
     */
    private int updateType;
    /**
     * Original signature from the intent, never null after initViews. Every edit is compared
     * against it.
     */
    private String signaturePsss;
    /**
     * Last text seen by the watcher. It stays null until the first edit and is only sent when
     * updateType is 2, which itself requires an edit.
     */
    private String submitMessage;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingSignActivity.class);
        activity.startActivity(intent);
    }

    public static void openActivityForResult(Activity activity, int requestCode, String signature) {
        Intent intent = new Intent(activity, SettingSignActivity.class);
        intent.putExtra("signature", signature);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UIUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                SoftKeyBroadManager.showKeyboard(SettingSignActivity.this, mBinding.etContent);
            }
        }, 300);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_sign;
    }

    @Override
    public void initViews() {
        // Starts as unchanged, so saving without editing just closes.
        updateType = 0;
        signaturePsss = getIntent().getStringExtra("signature");
        // 无签名参数时按空签名处理
        if (signaturePsss == null) {
            signaturePsss = "";
        }
        // The counter and save color are set here for the prefilled text, the same way the watcher
        // sets them on edits.
        mBinding.etContent.setText(signaturePsss);
        mBinding.tvCount.setText(signaturePsss.length() + "/20");
        if (signaturePsss.length() > 0) {
            mBinding.tvSave.setTextColor(getResources().getColor(R.color.color_6638C2));
        } else {
            mBinding.tvSave.setTextColor(getResources().getColor(R.color.color_C2C4CB));
        }
        mBinding.etContent.setSelection(signaturePsss.length());
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.navi_left_btn, R.id.navigation_bar_save);
        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("TAG", "s.length():" + charSequence);
                if (charSequence.length() > 0) {
                    mBinding.tvSave.setTextColor(getResources().getColor(R.color.color_6638C2));
                } else {
                    mBinding.tvSave.setTextColor(getResources().getColor(R.color.color_C2C4CB));
                }
                // Example with original "abc": typing "abcd" gives 2, deleting back to "abc" gives
                // 0, and clearing gives 1.
                if (charSequence.length() == 0 || charSequence.toString().equals(signaturePsss)) {  //没有文字则无法提交
                    if (charSequence.length() == 0)
                        updateType = 1;
                    else {
                        if (charSequence.toString().equals(signaturePsss)) {
                            updateType = 0;
                        }
                    }

                } else {
                    updateType = 2;
                }
                // Truncation re-enters this watcher through setText with the 20-character text,
                // which recomputes updateType and submitMessage. That is why this pass returns
                // before storing the over-long text.
                if ((charSequence).length() > 20) {
                    CharSequence sequence = charSequence.subSequence(0, 20);
                    mBinding.etContent.setText(sequence);
                    mBinding.etContent.setSelection(sequence.length());
                    return;
                }
                if (charSequence.length() < 20) {
                    mBinding.tvCount.setTextColor(Color.parseColor("#C0C0C0"));
                } else {
                    mBinding.tvCount.setTextColor(Color.parseColor("#FF3333"));
                }
                // 赋值输入的个数
                submitMessage = charSequence.toString();
                mBinding.tvCount.setText(charSequence.length() + "/20");
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.navigation_bar_save:
                submitSign();
                break;
            default:
        }
    }

    private void submitSign() {
        if (updateType == 0) {
            finish();
        } else if (updateType == 1) {
            ToolsUtil.showToast("请填写个性签名");
        } else if (updateType == 2) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("signature", submitMessage);
            HttpApiManger.getInstance().requestWithParams("/setting/updateSignature", params, new GeneralRequestCallBack<SettingHelpResponse>() {
                @Override
                protected void onSuccess(SettingHelpResponse settingHelpResponse) {
                    // Result code 4 carries the new signature and the server's completePercent
                    // back to the caller started with openActivityForResult.
                    if (settingHelpResponse.getStatus() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("signature", submitMessage);
                        bundle.putInt("completePercent", settingHelpResponse.getCompletePercent());
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(4, intent);
                        finish();
                    } else {
                        // A non-zero status keeps the screen open and shows the server message, or
                        // "修改失败" when that message is empty.
                        ToolsUtil.showToast(TextUtils.isEmpty(settingHelpResponse.getToastMsg()) ? "修改失败" : settingHelpResponse.getToastMsg());
                    }
                }

                @Override
                protected void onFailure(int errorCode, String errorMsg) {
                    super.onFailure(errorCode, errorMsg);
                    // Request failures show the callback's error message and keep the screen open
                    // for another try.
                    ToolsUtil.showToast(errorMsg);
                }
            });
        }
    }
}
