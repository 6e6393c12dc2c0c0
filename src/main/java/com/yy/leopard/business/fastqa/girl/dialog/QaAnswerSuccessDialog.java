/*
 * Shows a centred reward dialog after an answer, with a points count and a cash amount passed in
 * through the argument bundle that newInstance builds and initViews reads back. Each of its two
 * buttons logs an analytics event and dismisses the dialog, and the second one also opens the
 * answer list. Unless hideBtn was set, destroying the dialog also finishes the host activity.
 */
package com.yy.leopard.business.fastqa.girl.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.renmevo.engine.core.base.BaseDialog;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.business.fastqa.girl.activity.GirlAnswerActivity;
import com.yy.leopard.databinding.DialogQaAnswerSuccessBinding;

public class QaAnswerSuccessDialog extends BaseDialog<DialogQaAnswerSuccessBinding> {

    private boolean mHideBtn;

    /**
     * These keys must match the ones read in initViews. moneyNum is shown exactly as given, so
     * "12.5" becomes "￥12.5元".
     */
    public static QaAnswerSuccessDialog newInstance(int integralNum, String moneyNum, boolean hideBtn) {
        Bundle args = new Bundle();
        args.putInt("integralNum", integralNum);
        args.putString("moneyNum", moneyNum);
        args.putBoolean("hideBtn", hideBtn);

        QaAnswerSuccessDialog fragment = new QaAnswerSuccessDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_qa_answer_success;
    }

    @Override
    protected void setDialogStyle() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void initViews() {
        int integralNum = getArguments().getInt("integralNum");
        String moneyNum = getArguments().getString("moneyNum");
        // Kept in a field because onDestroy reads it after initViews has run.
        mHideBtn = getArguments().getBoolean("hideBtn");

        mBinding.btnGoMyAnswer.setVisibility(mHideBtn ? View.GONE : View.VISIBLE);
        // Concatenating turns the int into text. Passing the int directly would make setText treat
        // it as a string resource id.
        mBinding.tvNumber.setText(integralNum + "");
        mBinding.tvCashNumber.setText("￥" + moneyNum + "元");
    }

    @Override
    public void initEvents() {
        mBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击知道了按钮
                UmsAgentApiManager.onEvent("xq100QARewardPopupKnowClick");
                dismiss();
            }
        });
        mBinding.btnGoMyAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转回答列表页
                GirlAnswerActivity.openActivity(getContext());
                UmsAgentApiManager.onEvent("xq100QARewardPopupCheckClick");
                dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the button shown, closing the dialog also closes the screen underneath. With
        // hideBtn true the activity stays open.
        if (getActivity() != null && !mHideBtn) {
            getActivity().finish();
        }
    }

}
