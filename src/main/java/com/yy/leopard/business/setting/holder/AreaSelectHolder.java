/*
 * Drives two linked wheels, province and city, from the shared AreaUtil lists and reports each
 * settled choice to a ResultListener. refreshView finds the starting indexes by matching the
 * stored names, resolves the province id, loads that province's cities, sets up both wheels and
 * reports once. When the province wheel stops, the city list is reloaded for the new province and
 * reset to its first entry. When the city wheel stops, only the city index changes before
 * reporting. Call the name setters before refreshView, since the names are read only there.
 */
package com.yy.leopard.business.setting.holder;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.comutils.area.AreaUtil;
import com.yy.leopard.comutils.area.CityBean;
import com.yy.leopard.comutils.area.ProvinceBean;
import com.yy.leopard.databinding.HolderAreaSelectBinding;
import com.yy.leopard.widget.PickerView;

public class AreaSelectHolder extends BaseHolder<Long> {

    private HolderAreaSelectBinding mBinding;

    /**
     * Empty by default; the setters ignore empty input, so a name set through them is never
     * cleared.
     */
    private String selectProvinceName = "";
    private String selectCityName = "";

    public String getSelectProvinceName() {
        return selectProvinceName;
    }

    public void setSelectProvinceName(String selectProvinceName) {
        if(!TextUtils.isEmpty(selectProvinceName)){
            this.selectProvinceName = selectProvinceName;
        }
    }

    public String getSelectCityName() {
        return selectCityName;
    }

    public void setSelectCityName(String selectCityName) {
        if(!TextUtils.isEmpty(selectCityName)){
            this.selectCityName = selectCityName;
        }
    }

    private ProvinceBean province;
    /**
     * Holds the wheel chosen on the last ACTION_DOWN; the MOVE and UP events that follow go to the
     * same wheel.
     */
    View touchView;
    private String[] provinces;
    private String[] cities;

    private int selectProvince;
    /**
     * Keeps its last value when getProvinceByIndex returns null, so the cities then come from the
     * previous province.
     */
    private int proviceId;
    private int selectCity;

    private ResultListener listener;

    @Override
    protected View initView() {
        mBinding = (HolderAreaSelectBinding) inflate(R.layout.holder_area_select);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        provinces = AreaUtil.getInstance().getProvinceNames();
        // Without province names, nothing is set up and no result is reported.
        if(provinces == null){
            return;
        }
        // The last name containing the stored text wins. With the default empty name every entry
        // matches, so the last index is chosen.
        for(int i = 0; i < provinces.length; i++){
            if(provinces[i].contains(selectProvinceName)){
                selectProvince = i;
            }
        }

        // Order matters here: the id must be resolved before the cities are loaded, and both
        // before the wheels are set up, because initCity reads the cities array.
        getProvinceId();
        getCities();

        for(int i = 0; i < cities.length; i++){
            if(cities[i].contains(selectCityName)){
                selectCity = i;
            }
        }

        initProvince();
        initCity();
        result();

        // Forward touches outside the pickers to the picker on that side
        mBinding.touchOutside.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A touch left of half the space not taken by the province wheel goes to the
                    // province wheel, and the rest go to the city wheel. For example, a 1080px
                    // root and a 400px wheel put the cut at x = 340.
                    if (event.getX() < (mBinding.getRoot().getWidth() - mBinding.pvProvince.getWidth()) / 2) {
                        touchView = mBinding.pvProvince;
                    } else {
                        touchView = mBinding.pvCity;
                    }
                }
                if (touchView != null) {
                    touchView.onTouchEvent(event);
                }
                return true;
            }
        });
    }

    private void getCities() {
        cities = AreaUtil.getInstance().getCityNames(proviceId);
    }

    private void getProvinceId() {
        province = AreaUtil.getInstance().getProvinceByIndex(selectProvince);
        if (province != null) {
            proviceId = province.getId();
        }
    }

    private void initProvince() {
        mBinding.pvProvince.setMaxValue(provinces.length - 1);
        mBinding.pvProvince.setMinValue(0);
        mBinding.pvProvince.setDisplayedValues(provinces);
        mBinding.pvProvince.setFocusable(true);
        mBinding.pvProvince.setFocusableInTouchMode(true);
        mBinding.pvProvince.setEditTextInput(false);
        mBinding.pvProvince.setValue(selectProvince);
        mBinding.pvProvince.setSelectedTextStyle(18, R.color.birthday_select);
        mBinding.pvProvince.setUnselectedTextStyle(15, R.color.birthday_unselect);
        mBinding.pvProvince.setOnScrollListener(new PickerView.OnScrollListener() {
            @Override
            public void onScrollStateChange(PickerView view, int scrollState) {
                // Acts only once scrolling settles, not on every step.
                if (scrollState == PickerView.SCROLL_STATE_IDLE) {
                    selectProvince = view.getValue();
                    getProvinceId();
                    // Reloads the cities for the new province before reporting, so the report uses
                    // the reset city index.
                    resetDay();
                    result();
                }
            }
        });
    }

    private void initCity() {
        mBinding.pvCity.setMaxValue(cities.length - 1);
        mBinding.pvCity.setMinValue(0);
        mBinding.pvCity.setDisplayedValues(cities);
        mBinding.pvCity.setFocusable(true);
        mBinding.pvCity.setFocusableInTouchMode(true);
        mBinding.pvCity.setEditTextInput(false);
        mBinding.pvCity.setValue(selectCity);
        mBinding.pvCity.setSelectedTextStyle(18, R.color.birthday_select);
        mBinding.pvCity.setUnselectedTextStyle(15, R.color.birthday_unselect);
        mBinding.pvCity.setOnScrollListener(new PickerView.OnScrollListener() {
            @Override
            public void onScrollStateChange(PickerView view, int scrollState) {
                if (scrollState == PickerView.SCROLL_STATE_IDLE) {
                    selectCity = view.getValue();
                    result();
                }
            }
        });
    }

    private void result() {
        // Looks the city up by index through AreaUtil; the province comes from the field that
        // getProvinceId sets.
        CityBean city = AreaUtil.getInstance().getCityByIndex(selectCity);
        if (listener != null) {
            listener.onResult(province, city);
        }
    }

    private void resetDay() {
        getCities();
        // A newly chosen province always restarts at its first city.
        selectCity = 0;
        mBinding.pvCity.setDisplayedValues(cities);
        mBinding.pvCity.setValue(selectCity);
        mBinding.pvCity.setMaxValue(cities.length - 1);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public interface ResultListener {

        void onResult(ProvinceBean province, CityBean city);
    }

}
