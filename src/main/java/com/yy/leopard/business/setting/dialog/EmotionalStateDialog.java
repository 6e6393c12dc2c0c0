/*
 * A picker dialog lets the user choose one of four relationship-status labels and saves the choice
 * to the server. Callers may preset the current value with setSelectAim before the view is
 * created; onCreateView then runs initView, initDatas and initEvent in that order, and initDatas
 * places the picker on the preset label. The picker's change listener keeps selectEmotional
 * current, and Confirm turns it into a numeric code with aimToIntValue, posts it, and on success
 * reports the label and the returned completion percentage to the listener before dismissing.
 */
package com.yy.leopard.business.setting.dialog;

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
import java.util.Map;

public class EmotionalStateDialog extends BaseDialogFragment implements View.OnClickListener {
    private PickerView pickerView;
    /**
     * Order matters: a label's index here plus one equals its code in aimToIntValue, e.g. index 2
     * maps to code 3.
     */
    private String[] sourceData = {"保密", "单身", "恋爱", "离异"};
    /**
     * Holds the current choice as a label, not a code; it starts at the first entry and is what
     * Confirm converts and sends.
     */
    private String selectEmotional = "保密";
    private String selectEmotionalStr = "";
    private View touchOutside;
    private TextView tvCancel;
    private TextView tvConfirm;
    private OnEmotionalChangeListener onEmotionalChangeListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the height/income picker layout, which is why initView retitles it and hides the
        // unit view.
        View view = inflater.inflate(R.layout.dialog_height_income, container, false);
        // A zero ARGB value makes the window background fully transparent, so only the layout's
        // own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x0000000));
        initView(view);
        initDatas();
        initEvent();
        return view;
    }

    private void initView(View view) {
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_select_title);
        tvTitle.setText("选择感情状况");
        TextView tvUnit = (TextView) view.findViewById(R.id.tv_unit);
        tvUnit.setVisibility(View.GONE);
        pickerView = (PickerView) view.findViewById(R.id.pv_height);
        tvCancel = view.findViewById(R.id.tv_height_dialog_cancel);
        tvConfirm = view.findViewById(R.id.tv_height_dialog_confirm);
        touchOutside = view.findViewById(R.id.touch_outside);
    }

    private void initDatas() {
        int selectPosition = 0;
        // Falls back to index 0 when selectEmotional matches no label.
        for (int i = 0; i < sourceData.length; i++) {
            if (sourceData[i].equals(selectEmotional)) {
                selectPosition = i;
            }
        }
        // The picker values run from 0 to 3, one per label, and each value is used directly as an
        // index into sourceData.
        pickerView.setMaxValue(sourceData.length-1);
        pickerView.setMinValue(0);
        pickerView.setDisplayedValues(sourceData);
        pickerView.setFocusable(true);
        pickerView.setFocusableInTouchMode(true);
        pickerView.setEditTextInput(false);
        pickerView.setValue(selectPosition);
        pickerView.setSelectedTextStyle(18, R.color.birthday_select);
        pickerView.setUnselectedTextStyle(15, R.color.birthday_unselect);
        pickerView.setOnValueChangedListener(new PickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView picker, int oldVal, int newVal) {
                selectEmotional = sourceData[newVal];
            }
        });
    }

    /**
     * Must be called before onCreateView to change the starting position, since initDatas reads
     * selectEmotional only once; a code of 0 leaves the default first label in place.
     */
    public void setSelectAim(int emotionalState) {
        if (emotionalState == 0) {
            return;
        }
        selectEmotionalStr = aimToStrValue(emotionalState);
        selectEmotional = selectEmotionalStr;
    }

    private void initEvent() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // Touches on the outside area are forwarded to the picker and consumed by returning true.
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
                final HashMap<String, Object> mMap = new HashMap<String, Object>();
                // Sends the numeric code; a label that matches no case in aimToIntValue would be
                // sent as 0.
                mMap.put("emotionalState", aimToIntValue(selectEmotional));

                HttpApiManger.getInstance().requestWithParams("/setting/updateEmotionalState",
                        mMap, new GeneralRequestCallBack<SettingHelpResponse>() {
                            @Override
                            protected void onSuccess(SettingHelpResponse data) {
                                // Confirm dismisses only from this success callback, after the
                                // optional listener has been given the label and the completion
                                // percentage.
                                if (onEmotionalChangeListener != null)
                                    onEmotionalChangeListener.emotionalChange(selectEmotional, data.getCompletePercent());
                                dismiss();
                            }
                        });
                break;
                default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Placed in onResume so the full width is applied again whenever the dialog resumes.
        DialogUtils.setFullWidthScreen(getDialog(), getContext());
    }

    public OnEmotionalChangeListener getOnEmotionalChangeListener() {
        return onEmotionalChangeListener;
    }

    public void setOnEmotionalChangeListener(OnEmotionalChangeListener onEmotionalChangeListener) {
        this.onEmotionalChangeListener = onEmotionalChangeListener;
    }

    public interface OnEmotionalChangeListener {
        void emotionalChange(String emotionalState, int completePercent);
    }

    /**
     * Maps a label to its server code from 1 to 4; any other string returns 0.
     */
    public static int aimToIntValue(String str) {
        switch (str) {
            // 保密 ， 单身 ， 恋爱 ， 离异
            case "保密":
                return 1;
            case "单身":
                return 2;
            case "恋爱":
                return 3;
            case "离异":
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Inverse of aimToIntValue; codes outside 1 to 4 return an empty string, which matches no
     * picker label.
     */
    public static String aimToStrValue(int aim) {
        switch (aim) {
            case 1:
                return "保密";
            case 2:
                return "单身";
            case 3:
                return "恋爱";
            case 4:
                return "离异";
            default:
                return "";
        }
    }
}
