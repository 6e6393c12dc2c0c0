/*
 * Shows a picker of fixed monthly income ranges and, on confirm, posts the chosen label to
 * /setting/updateIncome. onCreateView runs initView, initDatas and initEvent in order. initView
 * reuses the picker layout with a new title and no unit, initDatas positions the picker on
 * selectIncome, and initEvent wires the buttons. selectIncome is shared: setSelectIncome seeds it,
 * the picker listener updates it, and the confirm callback sends it and reports it with
 * completePercent.
 */
package com.yy.leopard.business.setting.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.widget.PickerView;
import com.yy.util.util.DialogUtils;

import java.util.HashMap;

public class IncomeSelectDialog extends BaseDialogFragment implements View.OnClickListener {
    private View touchOutside;
    private PickerView pickerView;
    /**
     * The picker rows in display order. The chosen label string itself is sent to the server, so
     * these texts are also the stored values.
     */
    private String[] sourceData = new String[]{"3000元以下/月", "3001-5000元/月", "5001-8000元/月", "8001-12000元/月",
            "12001-20000元/月", "20001-50000元/月", "50000元以上/月"};
    private TextView tvCancel, tvConfirm;
    /**
     * Defaults to the first range; initDatas looks this string up to pick the starting row.
     */
    private String selectIncome = "3000元以下/月";
    private OnIncomeChangeListener onIncomeChangeListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates dialog_height_income with picker and button ids matching the height dialog's,
        // which is why the same id names are looked up below.
        View view = inflater.inflate(R.layout.dialog_height_income, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(view);
        initDatas();
        initEvent();
        return view;
    }

    private void initView(View view) {
        ((TextView)view.findViewById(R.id.tv_select_title)).setText("请选择收入");
        ((TextView)view.findViewById(R.id.tv_unit)).setVisibility(View.GONE);
        pickerView = view.findViewById(R.id.pv_height);
        tvCancel = view.findViewById(R.id.tv_height_dialog_cancel);
        tvConfirm = view.findViewById(R.id.tv_height_dialog_confirm);
        touchOutside = view.findViewById(R.id.touch_outside);
    }

    private void initDatas() {
        // If selectIncome matches no entry, the picker starts on row 0, the first range.
        int selectedIndex = 0;
        for (int i = 0; i < sourceData.length; i++) {
            if (sourceData[i].equals(selectIncome)) {
                selectedIndex = i;
            }
        }
        pickerView.setMaxValue(sourceData.length - 1);
        pickerView.setMinValue(0);
        pickerView.setDisplayedValues(sourceData);
        pickerView.setFocusable(true);
        pickerView.setFocusableInTouchMode(true);
        pickerView.setEditTextInput(false);
        pickerView.setValue(selectedIndex);
        pickerView.setSelectedTextStyle(18, R.color.birthday_select);
        pickerView.setUnselectedTextStyle(15, R.color.birthday_unselect);
        pickerView.setOnValueChangedListener(new PickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView picker, int oldVal, int newVal) {
                // Stores the label text, not the index, so the value sent on confirm is the exact
                // displayed string.
                selectIncome = sourceData[newVal];
            }
        });
    }

    /**
     * Null is ignored and keeps the default. Any other string is stored as is; one that matches no
     * row shows row 0 but is still what confirm sends unless the user scrolls.
     */
    public void setSelectIncome(String selectIncome) {
        if (selectIncome == null) {
            return;
        }
        this.selectIncome = selectIncome;
    }

    private void initEvent() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // Forwards touches on touchOutside to the picker and consumes them, so dragging there
        // scrolls the list.
        touchOutside.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                pickerView.onTouchEvent(event);
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_height_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_height_dialog_confirm:
                HashMap<String,Object> params=new HashMap<>();
                // The dialog closes only in onSuccess, after the server accepts the income.
                params.put("income",selectIncome);
                HttpApiManger.getInstance().requestWithParams("/setting/updateIncome", params, new GeneralRequestCallBack<SettingHelpResponse>() {
                    @Override
                    protected void onSuccess(SettingHelpResponse data) {
                        if (onIncomeChangeListener != null) {
                            onIncomeChangeListener.inComeChange(selectIncome,data.getCompletePercent());
                        }
                        dismiss();
                    }
                });

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stretches the dialog to the full screen width on every resume.
        DialogUtils.setFullWidthScreen(getDialog(), getContext());
    }

    public interface OnIncomeChangeListener {
        /**
         * The first argument carries the selected income label; the second is the response's
         * completePercent.
         */
        void inComeChange(String height,int completePercent);
    }

    public OnIncomeChangeListener getOnIncomeChangeListener() {
        return onIncomeChangeListener;
    }

    public void setOnIncomeChangeListener(OnIncomeChangeListener onIncomeChangeListener) {
        this.onIncomeChangeListener = onIncomeChangeListener;
    }
}
