/*
 * Passes free-gift requests to the shared HomePageTaskRepository instance and republishes its
 * free-gift result through this view model's own LiveData. onCreate must run before the getter or
 * getFreeGift is used, because it creates that LiveData and starts the mirroring.
 */
package com.yy.leopard.business.user.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.user.repository.HomePageTaskRepository;
import com.yy.leopard.business.user.response.GetFreeGiftResponse;

public class HomePageTaskModel extends BaseViewModel {
    private MutableLiveData<GetFreeGiftResponse> getFreeGiftLiveData;

    @Override
    protected void onCreate() {
        getFreeGiftLiveData = new MutableLiveData<>();

        // The forwarding observer uses this view model as its lifecycle owner and copies each
        // repository value as it arrives, null included.
        HomePageTaskRepository.getInstance().getGetFreeGiftLiveData().observe(this, new Observer<GetFreeGiftResponse>() {
            @Override
            public void onChanged(@Nullable GetFreeGiftResponse getFreeGiftResponse) {
                getFreeGiftLiveData.setValue(getFreeGiftResponse);
            }
        });
    }

    public MutableLiveData<GetFreeGiftResponse> getGetFreeGiftLiveData() {
        return getFreeGiftLiveData;
    }

    public void getFreeGift(String type) {
        HomePageTaskRepository.getInstance().getFreeGift(type);
    }
}
