/*
 * Bottom dialog that lets the user pick one of three fixed friendship aims on a PickerView and, on
 * confirm, sends the chosen aim's number to the server. The current aim comes in as an int through
 * setSelectAim and is turned into its label with aimToStrValue; that label positions the picker
 * when the view is built. Picker changes overwrite selectAim, and confirm maps it back with
 * aimToIntValue. After a successful request the OnAimChangeListener receives the label and the
 * server's completion percentage, then the dialog closes.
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

/**
 * 交友目的选择
 */
public class AimDialog extends BaseDialogFragment implements View.OnClickListener{
    private PickerView pickerView;
    private TextView tvCancel;
    private TextView tvConfirm;
    /**
     * Picker labels in index order; index i matches aim value i + 1 in aimToStrValue and
     * aimToIntValue, so all three lists must keep the same order.
     */
    private String[] sourceData = new String[]{"结交知己玩伴", "找寻恋爱对象", "仅限结婚目的"};
    /**
     * Area outside the picker whose touches are forwarded to it.
     */
    private View touchOutside;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_height_income, container, false);
        // A fully transparent window background, so only the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        initView(view);
        initDatas();
        initEvent();
        return view;
    }

    private void initView(View view) {
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_select_title);
        tvTitle.setText("选择来平台的目的");
        TextView tvUnit = (TextView) view.findViewById(R.id.tv_unit);
        tvUnit.setVisibility(View.GONE);
        pickerView = (PickerView) view.findViewById(R.id.pv_height);
        tvCancel =(TextView) view.findViewById(R.id.tv_height_dialog_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_height_dialog_confirm);
        touchOutside = view.findViewById(R.id.touch_outside);
    }

    private void initDatas(){

        // Finds the picker index whose label equals selectAim, defaulting to 0 when none matches;
        // for example, selectAim set through setSelectAim(2) gives index 1.
        int newIndex = 0;
        for (int i = 0; i < sourceData.length; i++) {
            if (sourceData[i].equals(selectAim)){
                newIndex = i;
            }
        }
        pickerView.setMaxValue(sourceData.length-1);
        pickerView.setMinValue(0);

        pickerView.setDisplayedValues(sourceData);
        //不能被输入
        pickerView.setFocusable(true);
        pickerView.setFocusableInTouchMode(true);
        pickerView.setEditTextInput(false);
        pickerView.setValue(newIndex);
        pickerView.setSelectedTextStyle(18, R.color.birthday_select);
        pickerView.setUnselectedTextStyle(15, R.color.birthday_unselect);
        // Keeps selectAim in step with the picker, so confirm sends the label currently shown.
        pickerView.setOnValueChangedListener(new PickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView picker, int oldVal, int newVal) {
                selectAim = sourceData[newVal];
            }
        });
    }

    /**
     * Label of the chosen aim; it is read once when the view is built and then updated by the
     * picker, so setSelectAim must run before the dialog is shown to affect the starting position.
     */
    private String selectAim ="结交知己玩伴";
    private String selectAimStr = "";

    public void setSelectAim(int aim) {
        // An aim of 0 keeps the default first label.
        if(aim==0)return;
        selectAimStr=aimToStrValue(aim);
        selectAim =selectAimStr;
    }

    /**
     * 交友目的转换 int 转 String
     *
     * @param aim
     * @return
     */
    public static String aimToStrValue(int aim) {
        // Values other than 1 to 3 give an empty string.
        String aimStr = "";
        switch (aim) {
            case 1:
                aimStr = "结交知己玩伴";
                break;
            case 2:
                aimStr = "找寻恋爱对象";
                break;
            case 3:
                aimStr = "仅限结婚目的";
                break;
            default:
                break;
        }
        return aimStr;
    }

    /**
     * 交友目的转换 String 转 int
     *
     * @param strAim
     * @return
     */
    public static int aimToIntValue(String strAim) {
        // Any label other than the three known ones maps to 0.
        int aim = 0;
        switch (strAim) {
            case "结交知己玩伴":
                aim = 1;
                break;
            case "找寻恋爱对象":
                aim = 2;
                break;
            case "仅限结婚目的":
                aim = 3;
                break;
            default:
                break;
        }
        return aim;
    }

    private void initEvent() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        touchOutside.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Forwards the touch to the picker and consumes it, so gestures on the surrounding
                // area scroll the picker.
                pickerView.onTouchEvent(event);
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_height_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_height_dialog_confirm:
                HashMap<String, Object> map = new HashMap<>();
                map.put("objective", aimToIntValue(selectAim));
                // Only success is handled here; the dialog stays open until the update succeeds,
                // and the listener is told before dismissal.
                HttpApiManger.getInstance().requestWithParams("/setting/updateObjective", map, new GeneralRequestCallBack<SettingHelpResponse>() {
                    @Override
                    protected void onSuccess(SettingHelpResponse generalResponse) {
                        if(onAimChangeListener!=null){
                            onAimChangeListener.aimChange(selectAim, generalResponse.getCompletePercent());
                        }
                        dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so the dialog keeps full screen width.
        DialogUtils.setFullWidthScreen(getDialog(), getContext());
    }

    private OnAimChangeListener onAimChangeListener;

    public OnAimChangeListener getOnAimChangeListener() {
        return onAimChangeListener;
    }

    public void setOnAimChangeListener(OnAimChangeListener onAimChangeListener) {
        this.onAimChangeListener = onAimChangeListener;
    }

    public interface OnAimChangeListener{
        void aimChange(String aim,int complete);
    }
}
