/*
 * Shows a picker of heights from 140 to 219 cm and, on confirm, posts the chosen height to
 * /setting/updateInfo. onCreateView runs initView, initDatas and initEvent in that order, because
 * initDatas and initEvent use the views that initView looks up. selectHeight is the shared state.
 * setSelectHeight seeds it before the dialog is shown, and initDatas defaults it by user sex and
 * maps it to a picker index. The picker listener keeps it current, and the confirm callback sends
 * it and passes it to the listener with the server's completePercent.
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
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.widget.PickerView;
import com.yy.util.util.DialogUtils;

import java.util.HashMap;

public class HeightSelectDialog extends BaseDialogFragment implements View.OnClickListener {
    private View touchOutside;
    private PickerView pickerView;
    /**
     * Holds 80 labels, one per cm from 140 to 219; its length sets the picker's highest index
     * (79).
     */
    private String[] heightData = new String[80];
    private TextView tvCancel, tvConfirm;
    /**
     * -1 means no height has been given yet; initDatas replaces it with a default based on sex.
     */
    private int selectHeight = -1;
    private OnHeightChangeListener onHeightChangeListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_height_select, container, false);
        // Makes the window background transparent so only the inflated layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(view);
        initDatas();
        initEvent();
        return view;
    }

    private void initView(View view) {
        pickerView = view.findViewById(R.id.pv_height);
        tvCancel = view.findViewById(R.id.tv_height_dialog_cancel);
        tvConfirm = view.findViewById(R.id.tv_height_dialog_confirm);
        touchOutside = view.findViewById(R.id.touch_outside);
    }

    private void initDatas() {
        // Fills a default only when setSelectHeight gave no positive value: sex 0 gives 170 and
        // sex 1 gives 160. Any other sex value leaves -1.
        if (selectHeight == -1) {
            if (UserUtil.getUserSex() == 0) {
                selectHeight = 170;
            } else if (UserUtil.getUserSex() == 1) {
                selectHeight = 160;
            }
        }
        // The fallback index 20 is 140+20 = 160, used when selectHeight lies outside 140..219 or
        // is still -1. For example, selectHeight 175 matches at i = 35.
        int selectedIndex = 20;
        for (int i = 0; i < 80; i++) {
            int height = 140 + i;
            if (height == selectHeight) {
                selectedIndex = i;
            }
            // Labels are the plain decimal height, so the change listener can parse them straight
            // back to an int.
            heightData[i] = "" + height;
        }
        pickerView.setMaxValue(heightData.length - 1);
        pickerView.setMinValue(0);
        pickerView.setDisplayedValues(heightData);
        pickerView.setFocusable(true);
        pickerView.setFocusableInTouchMode(true);
        pickerView.setEditTextInput(false);
        // Set after the min, max and displayed values so the index is checked against the 0..79
        // range.
        pickerView.setValue(selectedIndex);
        pickerView.setSelectedTextStyle(18, R.color.birthday_select);
        pickerView.setUnselectedTextStyle(15, R.color.birthday_unselect);
        pickerView.setOnValueChangedListener(new PickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView picker, int oldVal, int newVal) {
                // Maps the picked index back to centimetres, e.g. index 35 gives label "175",
                // which parses to 175.
                selectHeight = Integer.parseInt(heightData[newVal]);
            }
        });
    }

    /**
     * Must be called before the view is created, since initDatas reads the value then. Zero and
     * negative values are ignored, which leaves the sex-based default in force.
     */
    public void setSelectHeight(int selectHeight) {
        if (selectHeight <= 0) {
            return;
        }
        this.selectHeight = selectHeight;
    }

    private void initEvent() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // Touches on touchOutside are forwarded to the picker, so dragging there scrolls it;
        // returning true consumes them so that view does nothing else.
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
                // The height goes as an Integer under "height". The dialog is dismissed only from
                // onSuccess, so it stays open until the server answers successfully.
                HashMap<String,Object> params=new HashMap<>();
                params.put("height",selectHeight);
                HttpApiManger.getInstance().requestWithParams("/setting/updateInfo", params, new GeneralRequestCallBack<SettingHelpResponse>() {
                    @Override
                    protected void onSuccess(SettingHelpResponse data) {
                        if (onHeightChangeListener != null) {
                            onHeightChangeListener.heightChange(selectHeight,data.getCompletePercent());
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
        // Stretches the dialog to the full screen width each time it resumes, once its window
        // exists.
        DialogUtils.setFullWidthScreen(getDialog(), getContext());
    }

    /**
     * Called after a successful update with the sent height and the response's completePercent.
     */
    public interface OnHeightChangeListener {
        void heightChange(int height,int completePercent);
    }

    public OnHeightChangeListener getOnHeightChangeListener() {
        return onHeightChangeListener;
    }

    public void setOnHeightChangeListener(OnHeightChangeListener onHeightChangeListener) {
        this.onHeightChangeListener = onHeightChangeListener;
    }
}
