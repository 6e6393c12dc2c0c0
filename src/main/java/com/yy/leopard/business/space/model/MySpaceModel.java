/*
 * ViewModel for the user's own space page, backed by MySpaceRepository. onCreate builds the
 * repository and relays its header and dynamic-list LiveData into this model's own LiveData, which
 * are the ones the UI observes. The repository does the requests, and this class forwards calls to
 * it. onCleared drops the repository.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.space.repository.MySpaceRepository;
import com.yy.leopard.business.space.response.DynamicListResponse;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.http.model.BaseResponse;

public class MySpaceModel extends BaseViewModel {

    private MutableLiveData<MySpaceHeaderResponse> headerResponseMutableLiveData;
    private MutableLiveData<DynamicListResponse> itemResponseMutableLiveData;
    private MySpaceRepository mySpaceRepository;

    public MutableLiveData<MySpaceHeaderResponse> getHeaderResponseMutableLiveData() {
        return headerResponseMutableLiveData;
    }

    public MutableLiveData<DynamicListResponse> getItemResponseMutableLiveData() {
        return itemResponseMutableLiveData;
    }

    @Override
    protected void onCreate() {
        headerResponseMutableLiveData = new MutableLiveData<>();
        itemResponseMutableLiveData = new MutableLiveData<>();
        mySpaceRepository = new MySpaceRepository();
        // observe(this, …) makes this model the lifecycle owner. Each repository value, null
        // included, is copied unchanged into the model's own LiveData.
        mySpaceRepository.getHeaderResponseMutableLiveData().observe(this, new Observer<MySpaceHeaderResponse>() {
            @Override
            public void onChanged(@Nullable MySpaceHeaderResponse mySpaceHeaderResponse) {
                headerResponseMutableLiveData.setValue(mySpaceHeaderResponse);
            }
        });
        mySpaceRepository.getItemResponseMutableLiveData().observe(this, new Observer<DynamicListResponse>() {
            @Override
            public void onChanged(@Nullable DynamicListResponse dynamicListResponse) {
                itemResponseMutableLiveData.setValue(dynamicListResponse);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // After this runs, myZone becomes a no-op because of its null check.
        mySpaceRepository = null;
    }

    /**
     * Forwards to the repository; the result arrives through headerResponseMutableLiveData.
     */
    public void myZone(long userId, int dynamicCount) {
        if (null != mySpaceRepository) {
            mySpaceRepository.myZone(userId, dynamicCount);
        }
    }

    /**
     * Forwards to the repository; pages arrive through itemResponseMutableLiveData.
     */
    public void findDynamicList(long userId, final long lastTime) {
        mySpaceRepository.findDynamicList(userId, lastTime);
    }

    /**
     * Returns the repository's LiveData directly rather than relaying it through a field of this
     * model.
     */
    public MutableLiveData<BaseResponse> updateWishFriend(String mUserId) {
        return mySpaceRepository.updateWishFriend(mUserId);
    }
}
