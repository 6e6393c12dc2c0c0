/*
 * Lets the user report another user. initViews builds one radio button for each entry of REASONS,
 * and submit() posts the checked one to /report/reportUser with the target id, the optional text
 * and the source. A loading dialog is shown before the request, and both callbacks dismiss it. On
 * status 0 the page shows a toast, posts the event and closes. Any other status, or a failed
 * request, shows the server's message and leaves the page open for another try.
 */
package com.yy.leopard.business.space.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.msg.chat.bean.ReportStatusResponse;
import com.yy.leopard.event.ReportStatsEvent;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 举报: the user picks a reason and may add a text, then the report is posted. The answer carries
 * the user's new report status, which is posted (ReportStatsEvent) to the space that opened
 * this page.
 */
public class ReportActivity extends BaseActivity<ViewDataBinding> implements View.OnClickListener {

    private static final String USER_ID = "USER_ID";
    private static final String SOURCE = "SOURCE";

    /** The reasons offered, in order; the reason is posted as its index + 1. */
    private static final String[] REASONS = {"色情低俗", "广告骚扰", "欺诈骗钱", "政治敏感", "其他"};

    /**
     * Kept as the string from the intent and sent unchanged as toUserId.
     */
    private String userId;
    private int source;
    private RadioGroup rgReason;
    private EditText etContent;

    /**
     * @param source where the report starts (1 other user's space)
     */
    public static void openActivity(Activity activity, String userId, int source) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(SOURCE, source);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_report;
    }

    @Override
    public void initViews() {
        userId = getIntent().getStringExtra(USER_ID);
        source = getIntent().getIntExtra(SOURCE, 0);
        rgReason = (RadioGroup) findViewById(R.id.rg_reason);
        etContent = (EditText) findViewById(R.id.et_content);
        for (int i = 0; i < REASONS.length; i++) {
            RadioButton button = new RadioButton(this);
            // Ids start at 1, so the checked button's id is the reason that gets posted. Example:
            // "欺诈骗钱" at index 2 gets id 3 and is posted as reason 3.
            button.setId(i + 1);
            button.setText(REASONS[i]);
            rgReason.addView(button);
        }
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.iv_back, R.id.btn_submit);
    }

    @Override
    protected void initDataObserver() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        int reason = rgReason.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when nothing is picked, and no button here has id 0,
        // so this test catches only the missing choice.
        if (reason <= 0) {
            ToolsUtil.showToast("请选择举报原因");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("toUserId", userId);
        params.put("reason", reason);
        // An empty box sends ""; otherwise the text is trimmed, so a box holding only spaces also
        // sends "".
        params.put("content", TextUtils.isEmpty(etContent.getText()) ? "" : etContent.getText().toString().trim());
        params.put("source", source);
        LoadingDialogUitl.show("", getSupportFragmentManager(), true);
        HttpApiManger.getInstance().requestWithParams("/report/reportUser", params, new GeneralRequestCallBack<ReportStatusResponse>() {
            @Override
            protected void onSuccess(ReportStatusResponse response) {
                LoadingDialogUitl.dismiss();
                // A null answer closes the dialog but leaves the page open with no message.
                if (response == null) {
                    return;
                }
                if (response.getStatus() == 0) {
                    // The server's reportMsg is shown when present, and a fixed text otherwise.
                    ToolsUtil.showToast(TextUtils.isEmpty(response.getReportMsg()) ? "举报已提交" : response.getReportMsg());
                    EventBus.getDefault().post(new ReportStatsEvent(response));
                    finish();
                } else {
                    ToolsUtil.showToast(response.getToastMsg());
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                // The base failure handling runs first, then the dialog closes and errorMsg is
                // shown.
                super.onFailure(errorCode, errorMsg);
                LoadingDialogUitl.dismiss();
                ToolsUtil.showToast(errorMsg);
            }
        });
    }
}
