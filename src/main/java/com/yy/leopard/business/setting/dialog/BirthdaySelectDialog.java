/*
 * Dialog that embeds a BirthdaySelectHolder to pick a birth date, then posts it to the server on
 * confirm. The holder's callback keeps birthday and the derived constellation up to date. After a
 * successful update the OnBitthdayChangeListener receives both values before the dialog closes. A
 * starting date can be preset with setBirthday before the view is built.
 */
package com.yy.leopard.business.setting.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.business.user.holder.BirthdaySelectHolder;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.util.util.DateTimeUtils;
import com.yy.util.util.DialogUtils;

import java.util.HashMap;

public class BirthdaySelectDialog extends BaseDialogFragment implements View.OnClickListener{
    private LinearLayout llContainer;
    private TextView tvCancel;
    private TextView tvConfirm;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_birthday_select, container, false);
        // Transparent window background, so only the layout shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        initView(view);
        initDatas();
        initEvent();
        return view;
    }

    private void initView(View view) {
        llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
        tvCancel =(TextView) view.findViewById(R.id.tv_birthday_dialog_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_birthday_dialog_confirm);
        BirthdaySelectHolder birthdaySelectHolder = new BirthdaySelectHolder();
        birthdaySelectHolder.setListener(new BirthdaySelectHolder.ResultListener() {
            @Override
            public void onResult(String birthday, int year, int month, int day) {
                BirthdaySelectDialog.this.birthday = birthday;
                constellation = DateTimeUtils.getConstellation(month,day);
            }
        });
        // A null or empty preset falls back to 1990-9-26, which is also the value confirm sends if
        // the holder never reports a result.
        if(TextUtils.isEmpty(birthday)){
            birthday = "1990-9-26";
        }
        birthdaySelectHolder.setSelectBirthday(birthday);
        birthdaySelectHolder.setData(System.currentTimeMillis());
        // Fixed 136 dp holder height at full width, centered in the container.
        LinearLayout.LayoutParams lllParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dpToPx(136));
        lllParams.gravity = Gravity.CENTER;
        lllParams.setMargins(0,0,0,0);
        llContainer.addView(birthdaySelectHolder.getRootView(), lllParams);
    }

    private void initDatas() {
    }

    private void initEvent() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so the dialog spans the full screen width.
        DialogUtils.setFullWidthScreen(getDialog(), getContext());
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_birthday_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_birthday_dialog_confirm:
                // Only the birthday string is sent; constellation stays local and goes only to the
                // listener.
                HashMap<String, Object> map = new HashMap<>();
                map.put("birthday",birthday);
                // Only success is handled; the dialog closes only after the update succeeds.
                HttpApiManger.getInstance().requestWithParams("/setting/updateInfo", map, new GeneralRequestCallBack<SettingHelpResponse>() {
                    @Override
                    protected void onSuccess(SettingHelpResponse generalResponse) {
                        if(onBitthdayChangeListener!=null){
                            onBitthdayChangeListener.birthdayChange(birthday, constellation);
                        }
                        dismiss();
                    }
                });
                break;
            default:
                break;
        }

    }

    private OnBitthdayChangeListener onBitthdayChangeListener;

    public OnBitthdayChangeListener getOnBitthdayChangeListener() {
        return onBitthdayChangeListener;
    }

    public void setOnBitthdayChangeListener(OnBitthdayChangeListener onBitthdayChangeListener) {
        this.onBitthdayChangeListener = onBitthdayChangeListener;
    }

    /**
     * Implemented by the caller to receive the new birthday and constellation after a successful
     * save.
     */
    public interface OnBitthdayChangeListener{
        void birthdayChange(String birthday, String constellation);
    }

    /**
     * Date string sent to the server; preset by setBirthday, defaulted in initView and then
     * updated by the holder.
     */
    private String birthday;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Constellation computed from the last month and day the holder reported.
     */
    private String constellation;

}
