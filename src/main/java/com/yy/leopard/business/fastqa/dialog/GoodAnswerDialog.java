package com.yy.leopard.business.fastqa.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
 * Tells the girl that the boy rewarded her answer as a good answer: the gift count with its unit
 * and what it is worth. number, unit and value must be set before the dialog is shown.
 */
public class GoodAnswerDialog extends BaseDialogFragment {

    private String number = "";
    private String unit = "";
    private String value = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_good_answer, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvNumber = view.findViewById(R.id.tv_number);
        TextView tvValue = view.findViewById(R.id.tv_value);
        tvNumber.setText(number + unit);
        tvValue.setText("价值" + value + "元");
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    public void setNumber(String number) {
        this.number = number == null ? "" : number;
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
    }

    public void setValue(String value) {
        this.value = value == null ? "" : value;
    }
}
