/*
 * Shows a non-cancelable notice that the chat partner has gone, with its text chosen from a reason
 * code, and closes itself when its single button is pressed. The caller sets the reason and the
 * listener before the view is built. onCreateView reads the reason once to fill the text, and
 * onClick tells the listener about the tap before dismissing.
 */
package com.yy.leopard.business.fastqa.boy.dialog;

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
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.inter.CommonDialogListener;

/**
 * 公用的女生离开弹窗
 */
public class FastBlindDateGirlLeaveDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Reason codes for setReason; any other value, including the default 0, leaves the layout's
     * own text in tv_reason.
     */
    public static final int REASON_OVER_TIME = 1;
    public static final int REASON_QA_ERROR = 2;//问答出错
    public static final int REASON_URGE = 3;//催回

    private int reason;

    private CommonDialogListener mCommonDialogListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fast_blind_date_girl_leave, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Every Back key event is consumed, so together with the two calls above neither Back nor
        // an outside touch closes the dialog; only the button does.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 如果返回true，消息不会分发 将吃掉当前Key事件
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        // The reason is read only here, so setReason must run before the view is created for the
        // text to change; QA error and urge show the same message.
        switch (reason) {
            case REASON_OVER_TIME:
                TextView tvReason = view.findViewById(R.id.tv_reason);
                tvReason.setText("时间到，动作太慢啦~\n系统已终止你们对话");
                break;
            case REASON_QA_ERROR:
            case REASON_URGE:
                TextView tvReason2 = view.findViewById(R.id.tv_reason);
                tvReason2.setText("遗憾，女生离开啦");
            default:
                break;
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // The listener runs before dismiss, so it is told while the dialog is still
                // showing; with no listener the button only closes it.
                if (mCommonDialogListener != null) {
                    mCommonDialogListener.onCancel();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setCommonDialogListener(CommonDialogListener commonDialogListener) {
        mCommonDialogListener = commonDialogListener;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }
}
