/*
 * Process-wide store for the show feature: a lazily built singleton owns five MutableLiveData.
 * Each request method sends one call through HttpApiManger to a /dynamic endpoint. On success it
 * puts the parsed response into the matching LiveData, and on failure it puts 0 into the shared
 * error LiveData. Callers observe the getters and trigger the request methods, and no result is
 * returned directly. The two list requests page with a lastDataTime cursor and a page size of 20.
 * clear drops the singleton so the next getInstance builds a new instance whose LiveData hold
 * nothing yet.
 */
package com.yy.leopard.business.show.repository;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.business.show.response.AllDynamicListResponse;
import com.yy.leopard.business.show.response.DynamicThemeResponse;
import com.yy.leopard.business.show.response.OldShowListResponse;
import com.yy.leopard.business.show.response.TopHotListResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class ShowRepository {
    /**
     * Holds the singleton. It is null before first use and again after clear.
     */
    private static AtomicReference<ShowRepository> INSTANCE_REFERENCE = new AtomicReference<>();

    private MutableLiveData<DynamicThemeResponse> mShowHeadData;
    private MutableLiveData<TopHotListResponse> mTopHotData;
    private MutableLiveData<AllDynamicListResponse> mAllData;
    private MutableLiveData<OldShowListResponse> mOldShowData;
    private MutableLiveData<Integer> mErrorStatData;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private ShowRepository() {
        mShowHeadData = new MutableLiveData<>();
        mTopHotData = new MutableLiveData<>();
        mAllData = new MutableLiveData<>();
        mOldShowData = new MutableLiveData<>();
        mErrorStatData = new MutableLiveData<>();
    }

    public MutableLiveData<DynamicThemeResponse> getShowHeadData() {
        return mShowHeadData;
    }

    public MutableLiveData<TopHotListResponse> getTopHotData() {
        return mTopHotData;
    }

    public MutableLiveData<AllDynamicListResponse> getAllData() {
        return mAllData;
    }

    public MutableLiveData<OldShowListResponse> getOldShowData() {
        return mOldShowData;
    }

    /**
     * Lock-free lazy creation: read the reference, and if it is null build a candidate and
     * compareAndSet it in. When two threads race, only one compareAndSet wins. The loser drops its
     * candidate and loops to return the winner's, so all callers get the same instance.
     */
    public static ShowRepository getInstance() {
        while (true) {
            ShowRepository inst = INSTANCE_REFERENCE.get();
            if (inst != null) {
                return inst;
            }
            inst = new ShowRepository();
            if (INSTANCE_REFERENCE.compareAndSet(null, inst)) {
                return inst;
            }
        }
    }

    public MutableLiveData<Integer> getErrorStatData() {
        return mErrorStatData;
    }

    public void requestShowThemeData() {
        // The theme request carries no parameters, so the map is sent empty.
        HashMap<String, Object> params = new HashMap<>();
        HttpApiManger.getInstance().requestWithParams("/dynamic/getShowTheme", params, new GeneralRequestCallBack<DynamicThemeResponse>() {
            @Override
            protected void onSuccess(DynamicThemeResponse showThemeResponse) {
                // LiveData.setValue may only be called on the main thread, so this callback has to
                // arrive there.
                mShowHeadData.setValue(showThemeResponse);
            }

            @Override
            protected void onFailure(int code, String message) {
                // The base handling runs first, then 0 is set. setValue notifies observers even
                // when the value is again 0, so every failure is reported.
                super.onFailure(code, message);
                mErrorStatData.setValue(0);
            }
        });
    }

    public void requestTopHotListData() {
        HashMap<String, Object> params = new HashMap<>();
        HttpApiManger.getInstance().requestWithParams("/dynamic/topAndHot", params, new GeneralRequestCallBack<TopHotListResponse>() {
            @Override
            protected void onSuccess(TopHotListResponse topHotListResponse) {
                mTopHotData.setValue(topHotListResponse);
            }

            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mErrorStatData.setValue(0);
            }
        });
    }


    /**
     * Fetches one page of the current list with pageSize 20 and the cursor as lastDataTime, for
     * example 0 for the first page.
     */
    public void allDyanmicListData(long lastDataTime) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", 20);
        params.put("lastDataTime", lastDataTime);
        HttpApiManger.getInstance().requestWithParams("/dynamic/showCurrentAll", params, new GeneralRequestCallBack<AllDynamicListResponse>() {
            @Override
            protected void onSuccess(AllDynamicListResponse allDynamicListResponse) {
                mAllData.setValue(allDynamicListResponse);
            }

            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mErrorStatData.setValue(0);
            }
        });
    }

    /**
     * Pages the same way as allDyanmicListData but against the past-show endpoint, and delivers
     * the result to getOldShowData.
     */
    public void getOldListData(long lastDataTime) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", 20);
        params.put("lastDataTime", lastDataTime);
        HttpApiManger.getInstance().requestWithParams("/dynamic/getPastShow", params, new GeneralRequestCallBack<OldShowListResponse>() {
            @Override
            protected void onSuccess(OldShowListResponse oldShowListResponse) {
                mOldShowData.setValue(oldShowListResponse);
            }

            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mErrorStatData.setValue(0);
            }
        });
    }

    /**
     * Only unlinks the singleton. Whoever still holds the old instance keeps its LiveData, and
     * callbacks from requests already sent still write into them.
     */
    public void clear(){
        INSTANCE_REFERENCE.set(null);
    }
}
