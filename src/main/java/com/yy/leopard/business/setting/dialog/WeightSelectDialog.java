/*
 * Lets the user pick a body weight in kilograms, from 35 to 100, on a wheel, then saves it to the
 * server and reports it back. onCreateView builds the view, fills the wheel and wires the events,
 * in that order. To preselect a value, setSelectWeight must be called before that, because the
 * preselection is read only while the wheel is filled. The wheel's change listener keeps
 * selectWeight current, and confirm sends that value to "/setting/updateInfo". The listener is
 * told the weight and completion percentage, and the dialog is closed, only from the success
 * callback.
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
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.widget.PickerView;
import com.yy.util.util.DialogUtils;

import java.util.HashMap;

public class WeightSelectDialog extends BaseDialogFragment implements View.OnClickListener {
    private PickerView pickerView;
    private TextView tvCancel;
    private TextView tvConfirm;
    private View touchOutside;
    /**
     * Holds one label per whole kilogram, 35 through 100, so index = weight − 35.
     */
    private String[] weightData = new String[66];
    /**
     * -1 means no weight has been given; initDatas then picks a default by gender.
     */
    private int selectWeight = -1;
    private OnWeightChangeListener onWeightChangeListener;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the height picker layout; initView overwrites its title and unit.
        View inflateView = inflater.inflate(R.layout.dialog_height_select, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        initView(inflateView);
        initDatas();
        initEvent();
        return inflateView;
    }

    private void initView(View inflateView) {
        TextView tvSelectTitle = (TextView) inflateView.findViewById(R.id.tv_select_title);
        tvSelectTitle.setText("请选择体重");
        TextView tvUnit = (TextView) inflateView.findViewById(R.id.tv_unit);
        tvUnit.setText("kg");
        pickerView = ((PickerView) inflateView.findViewById(R.id.pv_height));
        tvCancel = ((TextView) inflateView.findViewById(R.id.tv_height_dialog_cancel));
        tvConfirm = ((TextView) inflateView.findViewById(R.id.tv_height_dialog_confirm));
        touchOutside = inflateView.findViewById(R.id.touch_outside);
    }

    private void initDatas() {
        if (selectWeight == -1) {
            if (UserUtil.isMan()) {
                // These defaults sit at index 30 for men and index 15 for women (value − 35).
                selectWeight = 65;
            } else {
                selectWeight = 50;
            }
        }
        // This index is kept when selectWeight lies outside 35–100, so the wheel then starts on 55
        // kg.
        int selectIndex = 20;
        for (int i = 0; i < 66; i++) {
            int v = i + 35;
            if (v == selectWeight) {
                selectIndex = i;
            }
            weightData[i] = v + "";
        }
        pickerView.setMaxValue(weightData.length - 1);
        pickerView.setMinValue(0);
        pickerView.setDisplayedValues(weightData);
        pickerView.setFocusable(true);
        pickerView.setFocusableInTouchMode(true);
        pickerView.setEditTextInput(false);
        pickerView.setValue(selectIndex);
        pickerView.setSelectedTextStyle(18, R.color.birthday_select);
        pickerView.setUnselectedTextStyle(15, R.color.birthday_unselect);
        pickerView.setOnValueChangedListener(new PickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView picker, int oldVal, int newVal) {
                // Parses the label back to kilograms, which gives the same result as newVal + 35.
                int v = Integer.parseInt(weightData[newVal]);
                selectWeight = v;
            }
        });
    }

    public void setSelectWeight(int weight) {
        // Zero and negative weights are ignored, so the earlier value or the -1 default stays in
        // place.
        if (weight <= 0) {
            return;
        }
        selectWeight = weight;
    }

    private void initEvent() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        touchOutside.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the outer area drives the wheel, and returning true consumes it
                // so no other view receives it.
                pickerView.onTouchEvent(event);
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_height_dialog_cancel:
                // Closes without sending a request.
                dismiss();
                break;
            case R.id.tv_height_dialog_confirm:
                HashMap<String, Object> param = new HashMap<>();
                param.put("weight", selectWeight);

                // Sends selectWeight as it stands at the moment of the tap. dismiss is called only
                // from onSuccess here, so the dialog stays open otherwise.
                HttpApiManger.getInstance().requestCommonConfig("/setting/updateInfo", param, new GeneralRequestCallBack<SettingHelpResponse>() {
                    @Override
                    protected void onSuccess(SettingHelpResponse data) {
                        if (onWeightChangeListener != null) {
                            onWeightChangeListener.weightChange(selectWeight, data.getCompletePercent());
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
        // Stretches the dialog to the full screen width each time it resumes.
        DialogUtils.setFullWidthScreen(getDialog(), getContext());
    }

    public interface OnWeightChangeListener {

        /**
         * completeRate carries the completion percentage from the server reply.
         */
        void weightChange(int weight, int completeRate);
    }

    public OnWeightChangeListener getOnWeightChangeListener() {
        return onWeightChangeListener;
    }

    public void setOnWeightChangeListener(OnWeightChangeListener onWeightChangeListener) {
        this.onWeightChangeListener = onWeightChangeListener;
    }
}
