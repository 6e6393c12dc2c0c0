/*
 * Shows a claimed task reward as a value and a count. The caller sets both before showing, and the
 * single confirm button closes the dialog.
 */
package com.yy.leopard.business.space.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;

/**
 * 领取任务奖励结果弹窗: shows the reward just claimed ("value X number").
 */
public class GiftResultDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Read once in onCreateView. A null number shows a bare "X", and "5" shows "X5"; a null value
     * shows empty.
     */
    private String number;
    private String value;

    public void setNumber(String number) {
        this.number = number;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gift_result, container, false);
        ((TextView) view.findViewById(R.id.tv_gift_value)).setText(value == null ? "" : value);
        ((TextView) view.findViewById(R.id.tv_gift_number)).setText("X" + (number == null ? "" : number));
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Confirm is the only view given this listener, so every click just closes the dialog.
        dismiss();
    }
}
