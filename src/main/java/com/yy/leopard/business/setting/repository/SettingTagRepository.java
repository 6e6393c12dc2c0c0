/*
 * Keeps one shared repository that sends two settings requests through HttpApiManger and publishes
 * each successful response into its own MutableLiveData, which callers get from the getters and
 * observe. myTags fills settingTagLiveData and setShowTags fills baseLiveData. Only onSuccess is
 * overridden, so a failed request leaves the previous value unchanged.
 */
package com.yy.leopard.business.setting.repository;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.business.setting.response.SettingTagResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class SettingTagRepository {

    /**
     * Holds the single shared instance; it starts empty, is filled by getInstance and is emptied
     * by clear.
     */
    private static AtomicReference<SettingTagRepository> INSTANCE_REFERENCE = new AtomicReference<>();

    /**
     * Receives the tag list from each successful myTags call; it is the same object for this
     * instance's lifetime, so observers attached once keep receiving values.
     */
    private MutableLiveData<SettingTagResponse> settingTagLiveData = new MutableLiveData<>();

    public MutableLiveData<SettingHelpResponse> getBaseLiveData() {
        return baseLiveData;
    }

    private MutableLiveData<SettingHelpResponse> baseLiveData = new MutableLiveData<>();

    public MutableLiveData<SettingTagResponse> getSettingTagLiveData() {
        return settingTagLiveData;
    }

    private SettingTagRepository() {

    }

    // Lock-free lazy singleton: retries until this thread's instance wins the compare-and-set
    // or another thread's instance is already there.
    public static SettingTagRepository getInstance() {
        SettingTagRepository repository;
        while (true) {
            repository = INSTANCE_REFERENCE.get();
            if (repository != null) {
                return repository;
            }
            repository = new SettingTagRepository();
            if (INSTANCE_REFERENCE.compareAndSet(null, repository)) {
                break;
            }
        }
        return repository;
    }

    /**
     * Sends an empty parameter map, so the request carries no arguments of its own.
     */
    public void myTags() {
        HashMap<String, Object> map = new HashMap<>();
        HttpApiManger.getInstance().requestCommonConfig("/setting/myTags", map, new GeneralRequestCallBack<SettingTagResponse>() {
            @Override
            protected void onSuccess(SettingTagResponse response) {
                settingTagLiveData.setValue(response);
            }
        });
    }

    /**
     * Sends the given string as the showTags parameter; the reply goes to baseLiveData and does
     * not update settingTagLiveData.
     */
    public void setShowTags(String tag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("showTags", tag);
        HttpApiManger.getInstance().requestCommonConfig("/setting/setShowTags", map, new GeneralRequestCallBack<SettingHelpResponse>() {
            @Override
            protected void onSuccess(SettingHelpResponse response) {
                baseLiveData.setValue(response);
            }

        });
    }

    /**
     * The next getInstance then builds a new repository with new LiveData objects, so observers
     * still attached to the old ones get no further values.
     */
    public void clear() {
        INSTANCE_REFERENCE.set(null);
    }
}
