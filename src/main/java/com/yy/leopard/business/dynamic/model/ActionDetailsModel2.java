/*
 * Holds the requests behind a second variant of the activity dynamics screen: the /square first
 * page, /lucky list pages, likes, the show theme and hot topics. Each request posts its parsed
 * response into its own LiveData, which the screen observes through the getters. onCreate must run
 * before any request, because it creates every LiveData the callbacks write to. Every /lucky call
 * here sends type 2 with the given activity id. First loads send a time of "0", refresh sends
 * firstReqTime and load-more sends lastDataTime, all as strings.
 */
package com.yy.leopard.business.dynamic.model;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.show.response.DynamicThemeResponse;
import com.yy.leopard.business.square.bean.list.SquareHotTopicBean;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.business.square.response.SquareRecommentListResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

/**
 * Request methods build a new parameter map for each call and return nothing. Results reach the
 * screen only through the LiveData fields.
 */
public class ActionDetailsModel2 extends BaseViewModel {
    /**
     * Receives each successful /dynamic/like response; a failed like posts nothing.
     */
    private MutableLiveData<CommonResponse> commonResponseLiveData;
    /**
     * Holds the /square/upSlide first page, set only when its dynamic list is non-empty.
     */
    private MutableLiveData<SquareRecommentListResponse> listFirstResponseLiveData;
    /**
     * Holds the first /lucky/downRefresh page for an activity, with the same non-empty rule.
     */
    private MutableLiveData<SquareRecommentListResponse> listFirstResponseLiveData2;
    /**
     * Receives load-more results, and null when the request fails, so observers must handle a null
     * value.
     */
    private MutableLiveData<SquareRecommentListResponse> listMoreResponseLiveData;
    /**
     * Receives refresh results on every success, whether or not the list is empty.
     */
    private MutableLiveData<SquareRecommentListResponse> listRefreshResponseLiveData;
    private MutableLiveData<SquareRecommentListResponse> listResponseMutableLiveData;
    private MutableLiveData<SquareRecommentListResponse> listResponseMutableLiveData2;
    private MutableLiveData<SquareHotTopicBean> topicBeanMutableLiveData;

    /**
     * Receives the /dynamic/getShowTheme response.
     */
    private MutableLiveData<DynamicThemeResponse> mShowHeadData;

    @Override
    protected void onCreate() {
        // Some fields are MediatorLiveData instances, a subclass of MutableLiveData, so they fit
        // the declared types and post values the same way.
        listFirstResponseLiveData = new MutableLiveData<>();
        listFirstResponseLiveData2 = new MediatorLiveData<>();
        topicBeanMutableLiveData = new MediatorLiveData<>();
        mShowHeadData = new MediatorLiveData<>();
        listResponseMutableLiveData = new MutableLiveData<>();
        listResponseMutableLiveData2 = new MutableLiveData<>();
        listMoreResponseLiveData = new MutableLiveData<>();
        listRefreshResponseLiveData = new MutableLiveData<>();
        commonResponseLiveData = new MutableLiveData<>();
    }

    /**
     * 获取初次数据
     */
    public void getSquareRecommentListData() {
        HashMap<String, Object> parMap = new HashMap<>();
        // The /square first page starts from a time of "0" and sends neither type nor activityId.
        parMap.put("lastDataTime", "0");
        HttpApiManger.getInstance().requestWithParams("/square/upSlide", parMap, new GeneralRequestCallBack<SquareRecommentListResponse>() {


            @Override
            public void onSuccess(SquareRecommentListResponse response) {
                // A null or empty list is dropped without posting, so observers get no update for
                // an empty first page.
                if (response.getDynamicList() != null && response.getDynamicList().size() > 0) {
                    listFirstResponseLiveData.setValue(response);
                }
            }

            @Override
            public void onFailure(int code, String desc) {
                // Failure only runs the base handler, and no LiveData is touched.
                super.onFailure(code, desc);
            }
        });
    }


    public void getSquareRecommentListData2(int mActivityId) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("firstReqTime", "0");
        // Type 2 is this model's value for every /lucky call; ActionDetailsModel sends 1 with
        // otherwise identical parameters.
        parMap.put("type", 2);
        parMap.put("activityId", mActivityId);

        HttpApiManger.getInstance().requestWithParams("/lucky/downRefresh", parMap, new GeneralRequestCallBack<SquareRecommentListResponse>() {
            @Override
            public void onSuccess(SquareRecommentListResponse response) {
                if (response.getDynamicList() != null && response.getDynamicList().size() > 0) {
                    // Only a non-empty list is posted, which is what separates this first load
                    // from a refresh with firstReqTime "0".
                    listFirstResponseLiveData2.setValue(response);
                }

            }
        });
    }

    /**
     * 获取更多数据 上滑加载更多
     */
    public void getMoreSquareRecommentListData(long lastDataTime, int mActivityId) {
        HashMap<String, Object> parMap = new HashMap<>();
        // The time is turned into a string; for example, 12345 is sent as "12345".
        parMap.put("lastDataTime", lastDataTime + "");
        parMap.put("type", 2);
        parMap.put("activityId", mActivityId);

        HttpApiManger.getInstance().requestWithParams("/lucky/upSlide", parMap, new GeneralRequestCallBack<SquareRecommentListResponse>() {


            @Override
            public void onFailure(int code, String desc) {
                super.onFailure(code, desc);
                // Posting null on failure lets observers tell a failed load-more apart from a
                // successful one.
                listMoreResponseLiveData.setValue(null);

            }

            @Override
            public void onSuccess(SquareRecommentListResponse response) {
                // Success posts the response as received, even with an empty list.
                listMoreResponseLiveData.setValue(response);

            }
        });
    }

    public void getRefreshSquareRecommentListData(long firstReqTime, int mActivityId) {
        HashMap<String, Object> parMap = new HashMap<>();
        // firstReqTime is converted to a string the same way lastDataTime is in load-more.
        parMap.put("firstReqTime", firstReqTime + "");
        parMap.put("type", 2);
        parMap.put("activityId", mActivityId);

        HttpApiManger.getInstance().requestWithParams("/lucky/downRefresh", parMap, new GeneralRequestCallBack<SquareRecommentListResponse>() {


            @Override
            public void onSuccess(SquareRecommentListResponse response) {
                // There is no failure handler, so a failed refresh leaves this LiveData unchanged.
                listRefreshResponseLiveData.setValue(response);

            }
        });
    }

    /**
     * 点赞
     */
    public void normalDynamicPraise(String dynamicId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("dynamicId", dynamicId);
        HttpApiManger.getInstance().requestWithParams("/dynamic/like", hashMap, new GeneralRequestCallBack<CommonResponse>() {


            @Override
            protected void onSuccess(CommonResponse response) {
                // The like response is posted unchanged for the screen to act on.
                commonResponseLiveData.setValue(response);
            }
        });

    }

    public void requestShowThemeData() {
        // The theme request sends an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        HttpApiManger.getInstance().requestWithParams("/dynamic/getShowTheme", params,
                new GeneralRequestCallBack<DynamicThemeResponse>() {


                    @Override
                    protected void onFailure(int code, String desc) {
                        super.onFailure(code, desc);
                    }

                    @Override
                    protected void onSuccess(DynamicThemeResponse response) {
                        mShowHeadData.setValue(response);

                    }
                });
    }

    /**
     * 获取热点话题
     */
    public void getTopicHot(int num) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // num is passed through as the count of hot topics to request.
        hashMap.put("num", num);
        HttpApiManger.getInstance().requestWithParams("/dynamic/getTopicHot", hashMap, new GeneralRequestCallBack<SquareHotTopicBean>() {
            @Override
            protected void onSuccess(SquareHotTopicBean response) {
                // Writes to whichever LiveData the field holds when the response arrives, so a
                // replacement made through the setter takes effect for later responses.
                topicBeanMutableLiveData.setValue(response);
            }

        });
    }

    public void getTopicById(int topicId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("topicId", topicId);
        HttpApiManger.getInstance().requestWithParams("/dynamic/getTopicById", hashMap, new GeneralRequestCallBack<SquareHotTopicBean>() {
            @Override
            protected void onSuccess(SquareHotTopicBean response) {
            }
        });
    }

    public MutableLiveData<CommonResponse> getCommonResponseLiveData() {
        return commonResponseLiveData;
    }

    public MutableLiveData<SquareRecommentListResponse> getListFirstResponseLiveData() {
        return listFirstResponseLiveData;
    }

    public MutableLiveData<SquareRecommentListResponse> getListFirstResponseLiveData2() {
        return listFirstResponseLiveData2;
    }

    public MutableLiveData<SquareRecommentListResponse> getListMoreResponseLiveData() {
        return listMoreResponseLiveData;
    }

    public MutableLiveData<SquareRecommentListResponse> getListRefreshResponseLiveData() {
        return listRefreshResponseLiveData;
    }

    public MutableLiveData<SquareRecommentListResponse> getListResponseMutableLiveData() {
        return listResponseMutableLiveData;
    }

    public MutableLiveData<SquareRecommentListResponse> getListResponseMutableLiveData2() {
        return listResponseMutableLiveData2;
    }

    public MutableLiveData<SquareHotTopicBean> getTopicBeanMutableLiveData() {
        return topicBeanMutableLiveData;
    }

    public MutableLiveData<DynamicThemeResponse> getmShowHeadData() {
        return mShowHeadData;
    }

    /**
     * Replacing this LiveData cuts off observers of the old instance, so observers must re-read
     * the getter after calling this.
     */
    public void setTopicBeanMutableLiveData(MutableLiveData<SquareHotTopicBean> topicBeanMutableLiveData) {
        this.topicBeanMutableLiveData = topicBeanMutableLiveData;
    }
}
