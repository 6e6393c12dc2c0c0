/*
 * Dialog shown after an answer is submitted. It reports the integral and money from the
 * AnswerQaResponse. Mid-way it shows progress with "look" and "continue" buttons; on the last
 * question it shows a completion message with a single OK button. Callers build the arguments with
 * createBundle, pass them to newInstance and set an MDialogClickListener. The back key is
 * swallowed and taps are only forwarded to the listener, so closing is left to the listener or
 * other code.
 */
package com.yy.leopard.business.fastqa.girl.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.business.fastqa.girl.response.AnswerQaResponse;

/**
 * 提交答案成功后的弹框
 */

public class FastQaSendSuccessDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView tv_content1;
    private TextView tv_content2;
    private TextView tv_money;
    private TextView tvPoint;
    private TextView tvLook;
    private TextView tvContinue;
    private TextView tvOk;
    /**
     * Not stored in the arguments, so it must be set on each instance that is shown.
     */
    private MDialogClickListener mDialogClickListener;
    private int mAllAnsSize;
    /**
     * Shown as-is as the numerator of the progress text; it is not adjusted here.
     */
    private int registerIdPosition;
    private boolean mIsLast;//是否最后一个

    public static FastQaSendSuccessDialog newInstance(Bundle bundle) {
        FastQaSendSuccessDialog fragment = new FastQaSendSuccessDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The keys written here must match the ones read back in initData.
     */
    public static Bundle createBundle(AnswerQaResponse answerQaResponse, boolean isLast, int allAnsSize, int registerIdPosition) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("answerQaResponse", answerQaResponse);
        bundle.putBoolean("isLast", isLast);
        bundle.putInt("allAnsSize", allAnsSize);
        bundle.putInt("registerIdPosition", registerIdPosition);
        return bundle;
    }

    private AnswerQaResponse answerQaResponse;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run first, because initData and initEvent use the view fields it assigns.
        View view = inflater.inflate(R.layout.dialog_fast_qa_success_send, container, false);
        initView(view);
        initData();
        initEvent();
        return view;
    }

    private void initEvent() {
        tvOk.setOnClickListener(this);
        tvContinue.setOnClickListener(this);
        tvLook.setOnClickListener(this);
        // Returning true for KEYCODE_BACK consumes both the down and up events of that key, so the
        // back button cannot close the dialog. All other keys fall through.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    private void initData() {
        // If the arguments or the response are missing, nothing is filled in. The texts and button
        // visibility then stay as the layout defines them.
        if (null != getArguments()) {
            answerQaResponse = (AnswerQaResponse) getArguments().getSerializable("answerQaResponse");
            if (null != answerQaResponse) {
                mIsLast = getArguments().getBoolean("isLast", false);
                mAllAnsSize = getArguments().getInt("allAnsSize", 0);
                registerIdPosition = getArguments().getInt("registerIdPosition", 0);
                // Last question: completion text and only the OK button. Otherwise progress reads
                // position/total; for example, registerIdPosition 3 and allAnsSize 10 give
                // "回答进度3/10", with "look" and "continue" shown and OK hidden.
                if (mIsLast) {
                    tv_content1.setText("恭喜你，已完成所有百问百答");
                    tv_content2.setText("快去别处看看");
                    tvLook.setVisibility(View.GONE);
                    tvContinue.setVisibility(View.GONE);
                    tvOk.setVisibility(View.VISIBLE);
                } else {
                    tv_content1.setText("继续回答可获得更多积分");
                    tv_content2.setText("回答进度" + registerIdPosition + "/" + mAllAnsSize);
                    tvLook.setVisibility(View.VISIBLE);
                    tvContinue.setVisibility(View.VISIBLE);
                    tvOk.setVisibility(View.GONE);
                }
                // Both cases show the earned values; for example, an integralNum of 5 reads
                // "+5积分".
                tvPoint.setText("+" + answerQaResponse.getIntegralNum() + "积分");
                tv_money.setText("￥" + answerQaResponse.getMoneyNum() + "元");
            }
        }
    }

    private void initView(View view) {
        tvPoint = (TextView) view.findViewById(R.id.tv_point);
        tvLook = (TextView) view.findViewById(R.id.tv_look);
        tvContinue = (TextView) view.findViewById(R.id.tv_continue);
        tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tv_content1 = (TextView) view.findViewById(R.id.tv_content1);
        tv_content2 = (TextView) view.findViewById(R.id.tv_content2);
        tv_money = (TextView) view.findViewById(R.id.tv_money);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must come before super. DialogFragment.onActivityCreated sets the
        // dialog's content view, and requesting a window feature after content is set throws.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // A transparent window background lets the layout draw its own shape, and MATCH_PARENT
        // stretches the window over the whole screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window localWindow = getDialog().getWindow();
        localWindow.setAttributes(localWindow.getAttributes());
    }

    @Override
    public void onClick(View view) {
        // Each button calls its matching listener method; with no listener set, taps do nothing.
        switch (view.getId()) {
            case R.id.tv_look:
                if (null != mDialogClickListener) {
                    mDialogClickListener.onClickLook();
                }
                break;
            case R.id.tv_continue:
                if (null != mDialogClickListener) {
                    mDialogClickListener.onClickContinue();
                }
                break;
            case R.id.tv_ok:
                if (null != mDialogClickListener) {
                    mDialogClickListener.onClickOk();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public MDialogClickListener getmDialogClickListener() {
        return mDialogClickListener;
    }

    public void setmDialogClickListener(MDialogClickListener mDialogClickListener) {
        this.mDialogClickListener = mDialogClickListener;
    }

    public interface MDialogClickListener {
        void onClickLook();

        void onClickContinue();

        void onClickOk();
    }
}
