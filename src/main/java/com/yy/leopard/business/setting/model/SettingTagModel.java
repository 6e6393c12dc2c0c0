/*
 * Exposes tag data held by the SettingTagRepository singleton. onCreate creates two local LiveData
 * and mirrors each repository LiveData into them, observing with this view model as lifecycle
 * owner. myTags and setShowTags only forward to the repository, whose updates then reach views
 * through the mirrors. onCleared hands off to the repository's clear.
 */
package com.yy.leopard.business.setting.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.setting.repository.SettingTagRepository;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.business.setting.response.SettingTagResponse;

public class SettingTagModel extends BaseViewModel {


    private MutableLiveData<SettingTagResponse> settingTagLiveData;
    private MutableLiveData<SettingHelpResponse> baseLiveData;

    public MutableLiveData<SettingHelpResponse> getBaseLiveData() {
        return baseLiveData;
    }

    public MutableLiveData<SettingTagResponse> getSettingTagLiveData() {
        return settingTagLiveData;
    }

    @Override
    protected void onCreate() {
        // Must exist before the observers below are registered, since their callbacks write into
        // these fields.
        settingTagLiveData = new MutableLiveData<>();
        baseLiveData = new MutableLiveData<>();

        // Each repository update, null included, is copied into settingTagLiveData, so views
        // observe this model rather than the singleton.
        SettingTagRepository.getInstance().getSettingTagLiveData().observe(this, new Observer<SettingTagResponse>() {
            @Override
            public void onChanged(@Nullable SettingTagResponse settingTagResponse) {
                settingTagLiveData.setValue(settingTagResponse);
            }
        });

        // Same relay for the reply to setShowTags and other base responses from the repository.
        SettingTagRepository.getInstance().getBaseLiveData().observe(this, new Observer<SettingHelpResponse>() {
            @Override
            public void onChanged(@Nullable SettingHelpResponse settingHelpResponse) {
                baseLiveData.setValue(settingHelpResponse);
            }
        });
    }


    /**
     * 我的标签（显示的设置）
     */
    public void myTags() {
        // Results arrive asynchronously through the mirrored settingTagLiveData, not as a return
        // value.
        SettingTagRepository.getInstance().myTags();
    }


    /**
     * 设置标签的显示标签
     */
    public void setShowTags(String showTags) {
        SettingTagRepository.getInstance().setShowTags(showTags);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // The repository's clear runs after the base cleanup.
        SettingTagRepository.getInstance().clear();
    }
}
