/*
 * Editor for the greeting text, opened from a fragment for a result and prefilled with the current
 * greeting passed under OLD_CONTENT. A text watcher caps input at limit characters and keeps the
 * save label color and the counter in step with the length. Saving empty text shows a toast,
 * unchanged text just closes, and any other text is published through FavorGradeModel. The new
 * text then goes back to the caller under the same key with RESULT_OK.
 */
package com.yy.leopard.business.setting;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.msg.favor.FavorGradeModel;
import com.yy.leopard.databinding.ActivitySettingSayHiBinding;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.util.util.SoftKeyBroadManager;

/**
 * Description 个性化设置 - 设置招呼语
 */
public class SettingSayHiActivity extends BaseActivity<ActivitySettingSayHiBinding> implements View.OnClickListener {

    public static final String OLD_CONTENT = "old_content";

    /**
     * Maximum number of characters, used for truncation, the counter text and the toast.
     */
    private int limit = 20;
    private String oldContent;
    private FavorGradeModel mModel;

    public static void openActivity(Fragment fragment, String sayHi, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), SettingSayHiActivity.class);
        intent.putExtra(OLD_CONTENT, sayHi);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the keyboard on the input 300 ms after creation rather than immediately.
        UIUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                SoftKeyBroadManager.showKeyboard(SettingSayHiActivity.this, mBinding.etContent);
            }
        }, 300);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_say_hi;
    }

    @Override
    public void initViews() {
        oldContent = getIntent().getStringExtra(OLD_CONTENT);
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.navi_left_btn, R.id.navigation_bar_save);
        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() > 0) {
                    mBinding.tvSave.setTextColor(UIUtils.getColor2(R.color.color_6638C2));
                } else {
                    mBinding.tvSave.setTextColor(UIUtils.getColor2(R.color.color_C2C4CB));
                }
                // Over-long input is cut to the first limit characters. setText fires this watcher
                // again with the shortened text, and that second pass updates the counter, so this
                // pass returns early. Example: pasting 25 characters leaves 20, shows the toast,
                // and the second pass shows 20/20 in red.
                if (charSequence.length() > limit) {
                    CharSequence sequence = charSequence.subSequence(0, limit);
                    mBinding.etContent.setText(sequence);
                    mBinding.etContent.setSelection(sequence.length());
                    ToolsUtil.showToast("最多输入" + limit + "个字哦~");
                    return;
                }
                // Grey below the limit, red at exactly the limit.
                if (charSequence.length() < limit) {
                    mBinding.tvCount.setTextColor(Color.parseColor("#C0C0C0"));
                } else {
                    mBinding.tvCount.setTextColor(Color.parseColor("#FF3333"));
                }
                // 赋值输入的个数
                mBinding.tvCount.setText(charSequence.length() + "/" + limit);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The prefill runs after the watcher is attached, so the counter and save color match the
        // old greeting from the start.
        if (!TextUtils.isEmpty(oldContent)) {
            mBinding.etContent.setText(oldContent);
            mBinding.etContent.setSelection(oldContent.length());
        }
    }

    @Override
    protected void initDataObserver() {
        mModel = ModelProvider.get(this, FavorGradeModel.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.navigation_bar_save:
                submit();
                break;
            default:
        }
    }

    private void submit() {
        final String content = mBinding.etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToolsUtil.showToast("请填写招呼语");
        } else {
            // Unchanged text closes without a request and without setting a result.
            if (content.equals(oldContent)) {  // 与之前的文案相同就不请求网络
                finish();
            } else {
                commit(content);
            }
        }
    }

    private void commit(final String content) {
        mModel.publishGreet(content, 0, 1).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse baseResponse) {
                // Any non-null response counts as done and sends the submitted text back to the
                // caller. A null response leaves the screen open.
                if (baseResponse != null) {
                    Intent intent = new Intent();
                    intent.putExtra(OLD_CONTENT, content);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
}
