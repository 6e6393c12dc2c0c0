/*
 * Connects the show screens to the shared ShowRepository. onCreate creates five LiveData of its
 * own and subscribes each one to the matching repository LiveData, copying every value across. The
 * request methods only ask the repository to fetch, so results arrive later through those
 * LiveData. For the two paged lists the model keeps the lastDataTime of the latest response with
 * status 0 and sends it back as the cursor on the next load, and a refresh first resets that
 * cursor to 0. A static count of live instances decides when onCleared lets go of the repository
 * singleton.
 */
package com.yy.leopard.business.show.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.show.repository.ShowRepository;
import com.yy.leopard.business.show.response.AllDynamicListResponse;
import com.yy.leopard.business.show.response.DynamicThemeResponse;
import com.yy.leopard.business.show.response.OldShowListResponse;
import com.yy.leopard.business.show.response.TopHotListResponse;

public class ShowModel extends BaseViewModel {
    private long allDataLastTime = 0;
    /**
     * Number of ShowModel instances created and not yet cleared.
     */
    private static int sLiveCount = 0;
    /**
     * Paging cursor for the all list: 0 asks for the first page, otherwise it is the lastDataTime
     * of the last status-0 response.
     */
    private long mAllDataLastTime;
    /**
     * Paging cursor for the past list, kept by the same rules as mAllDataLastTime.
     */
    private long mOldDataLastTime;

    private MutableLiveData<DynamicThemeResponse> mNewShowHeadData;

    private MutableLiveData<TopHotListResponse> mTopHotListData;

    private MutableLiveData<AllDynamicListResponse> mAllData;

    private MutableLiveData<OldShowListResponse> mOldShowListData;

    /**
     * Receives 0 whenever any of the repository's four requests fails, so one value covers every
     * failure and cannot say which request failed.
     */
    private MutableLiveData<Integer> mErrorStatData;

    /**
     * The getters return null until onCreate has run, because every field is assigned there.
     */
    public MutableLiveData<DynamicThemeResponse> getNewShowHeadData() {
        return mNewShowHeadData;
    }

    public MutableLiveData<TopHotListResponse> getTopHotListData() {
        return mTopHotListData;
    }

    public MutableLiveData<AllDynamicListResponse> getAllData() {
        return mAllData;
    }

    public MutableLiveData<OldShowListResponse> getOldShowListData() {
        return mOldShowListData;
    }

    public MutableLiveData<Integer> getErrorStatData() {
        return mErrorStatData;
    }

    @Override
    protected void onCreate() {
        mNewShowHeadData = new MutableLiveData<>();
        mTopHotListData = new MutableLiveData<>();
        mAllData = new MutableLiveData<>();
        mOldShowListData = new MutableLiveData<>();
        mErrorStatData = new MutableLiveData<>();
        sLiveCount++;

        // Each getInstance() here returns the singleton current at onCreate time, so these
        // subscriptions stay on that instance's LiveData. Observing with this as the owner ties
        // them to this model's lifecycle.
        ShowRepository.getInstance().getShowHeadData().observe(this, new Observer<DynamicThemeResponse>() {
            @Override
            public void onChanged(@Nullable DynamicThemeResponse dynamicThemeResponse) {
                mNewShowHeadData.setValue(dynamicThemeResponse);
            }
        });
        ShowRepository.getInstance().getTopHotData().observe(this, new Observer<TopHotListResponse>() {
            @Override
            public void onChanged(@Nullable TopHotListResponse topHotListResponse) {
                mTopHotListData.setValue(topHotListResponse);
            }
        });
        ShowRepository.getInstance().getAllData().observe(this, new Observer<AllDynamicListResponse>() {
            @Override
            public void onChanged(@Nullable AllDynamicListResponse AllDynamicListResponse) {
                // Only a status-0 response moves the cursor. Any other status is still forwarded
                // so the view can react, but the next page reuses the old cursor.
                if (AllDynamicListResponse.getStatus() == 0) {
                    mAllDataLastTime = AllDynamicListResponse.getLastDataTime();
                }
                mAllData.setValue(AllDynamicListResponse);
            }
        });

        ShowRepository.getInstance().getOldShowData().observe(this, new Observer<OldShowListResponse>() {
            @Override
            public void onChanged(@Nullable OldShowListResponse oldShowListResponse) {
                if (oldShowListResponse.getStatus() == 0) {
                    mOldDataLastTime = oldShowListResponse.getLastDataTime();
                }
                mOldShowListData.setValue(oldShowListResponse);
            }
        });
        ShowRepository.getInstance().getErrorStatData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                mErrorStatData.setValue(integer);
            }
        });
    }

    /**
     * Starts the theme fetch. The result shows up on getNewShowHeadData, or a failure shows up as
     * 0 on getErrorStatData.
     */
    public void getShowTheme() {
        ShowRepository.getInstance().requestShowThemeData();
    }

    public void requestTopHotData() {
        ShowRepository.getInstance().requestTopHotListData();
    }

    /**
     * Example: a refresh sends 0; if that reply has status 0 and lastDataTime 1500, the next call
     * with isRefresh false sends 1500 to get the following page.
     */
    public void requestAllData(boolean isRefresh) {
        if (isRefresh) {
            mAllDataLastTime = 0;
        }
        ShowRepository.getInstance().allDyanmicListData(mAllDataLastTime);
    }

    /**
     * Works like requestAllData but for the past list, using mOldDataLastTime as the cursor.
     */
    public void requestOldData(boolean refresh) {
        if (refresh) {
            mOldDataLastTime = 0;
        }
        ShowRepository.getInstance().getOldListData(mOldDataLastTime);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops the repository singleton once no ShowModel is left, so the next getInstance
        // builds a new one with new LiveData.
        sLiveCount--;
        // Clamping to 0 keeps the count from going negative if onCleared runs more often than
        // onCreate.
        if (sLiveCount <= 0) {
            sLiveCount = 0;
            ShowRepository.getInstance().clear();
        }
    }
}
