/*
 * Dialog that embeds an AreaSelectHolder for choosing a province and city, and saves the choice
 * when confirmed. The caller may preset mProvince and mCity before showing, which seeds the
 * holder's selection; the holder's callback then overwrites both fields as the user scrolls. On
 * confirm, a registration flow stores the IDs locally through ShareUtil, while any other flow
 * posts them to the server and gives the OnAreaChangeListener the names after success.
 * loadAreaData lets a caller check whether province data is already cached in AreaUtil and, if it
 * is not, start the request that loads it.
 */
package com.yy.leopard.business.setting.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmevo.engine.core.http.base.listener.AbstractEngineListener;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.setting.holder.AreaSelectHolder;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.comutils.area.AreaUtil;
import com.yy.leopard.comutils.area.CityBean;
import com.yy.leopard.comutils.area.ProvinceBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.util.util.DialogUtils;

import java.util.HashMap;

public class AreaSelectDialog extends BaseDialogFragment implements View.OnClickListener{

    private LinearLayout llContainer;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tv_only_one_change;

    @Override
    public void show(FragmentManager manager) {
        // Queues removal of this fragment from the manager ahead of the show, so an instance that
        // was already added is taken out before it is added again.
        manager.beginTransaction().remove(this).commit();
        super.show(manager);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_birthday_select, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        initView(view);
        initDatas();
        initEvent();
        return view;
    }

    private void initView(View view) {
        tv_only_one_change = (TextView) view.findViewById(R.id.tv_only_one_change);
        tv_only_one_change.setVisibility(View.GONE);
        llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
        tvCancel =(TextView) view.findViewById(R.id.tv_birthday_dialog_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_birthday_dialog_confirm);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_birthday_dialog_title);
        tvTitle.setText("请选择地区");
        // Preselection uses names, not IDs, and is read only here, so setmProvince and setmCity
        // must be called before the view is created; a null field seeds an empty name.
        AreaSelectHolder areaSelectHolder = new AreaSelectHolder();
        areaSelectHolder.setSelectProvinceName(mProvince!=null?mProvince.getName():"");
        areaSelectHolder.setSelectCityName(mCity!=null?mCity.getName():"");
        areaSelectHolder.setListener(new AreaSelectHolder.ResultListener() {
            @Override
            public void onResult(ProvinceBean province, CityBean city) {
                mProvince = province;
                mCity = city;
            }
        });
        areaSelectHolder.setData(1L);
        // The holder is placed at full width with a fixed 136 dp height, centered.
        LinearLayout.LayoutParams lllParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dpToPx(136));
        lllParams.gravity = Gravity.CENTER;
        lllParams.setMargins(0,0,0,0);
        llContainer.addView(areaSelectHolder.getRootView(), lllParams);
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
        DialogUtils.setFullWidthScreen(getDialog(), getContext());
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_birthday_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_birthday_dialog_confirm:
                // With no province or no city chosen, confirm does nothing and the dialog stays
                // open.
                if (mCity == null
                        || mProvince == null) return;
                // Registration mode writes the two IDs and a chosen flag to local storage and
                // closes at once, with no request and no listener call.
                if (isFromRegister) {
                    ShareUtil.saveInt("COLOR_EGG_PROVINCE_ID", mProvince.getId());
                    ShareUtil.saveInt("COLOR_EGG_CITY_ID", mCity.getCityId());
                    ShareUtil.saveBoolean("HAS_CHOOSE_COLOR_EGG", true);
                    dismiss();
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("provinceId",mProvince.getId());
                    map.put("cityId",mCity.getCityId());
                    // Only success is handled; the listener receives the names held in the fields
                    // when the response arrives.
                    HttpApiManger.getInstance().requestWithParams("/setting/updateInfo", map, new GeneralRequestCallBack<SettingHelpResponse>() {
                        @Override
                        protected void onSuccess(SettingHelpResponse generalResponse) {
                            if(onAreaChangeListener!=null){
                                onAreaChangeListener.areaChange(mProvince.getName(), mCity.getName());
                            }
                            dismiss();
                        }
                    });
                }
                break;
            default:
                break;
        }

    }

    private OnAreaChangeListener onAreaChangeListener;

    public void setOnAreaChangeListener(OnAreaChangeListener onAreaChangeListener) {
        this.onAreaChangeListener = onAreaChangeListener;
    }

    public interface OnAreaChangeListener{
        void areaChange(String province, String city);
    }

    /**
     * Returns true when AreaUtil already holds provinces. Otherwise it starts the area request
     * with the caller's listener and returns false, so the caller should wait for that listener
     * before showing the dialog.
     */
    public boolean loadAreaData(AbstractEngineListener myEngineListener) {
        if (AreaUtil.getInstance().getProvinces() != null){
            return true;
        }
        HttpApiManger.getInstance().requestWithParams("/local", null, myEngineListener);
        return false;
    }

    public ProvinceBean getmProvince() {
        return mProvince;
    }

    public void setmProvince(ProvinceBean mProvince) {
        this.mProvince = mProvince;
    }

    public CityBean getmCity() {
        return mCity;
    }

    public void setmCity(CityBean mCity) {
        this.mCity = mCity;
    }

    /**
     * Current selection, set by the caller before showing and then by the holder's callback; null
     * until either happens.
     */
    private ProvinceBean mProvince;
    private CityBean mCity;
    /**
     * When true, confirm saves to ShareUtil instead of calling the server.
     */
    private boolean isFromRegister;

    public boolean isFromRegister() {
        return isFromRegister;
    }

    public void setFromRegister(boolean fromRegister) {
        isFromRegister = fromRegister;
    }
}
