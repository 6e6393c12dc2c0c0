/*
 * Backs a topic detail screen. getTopicById loads the topic's information, requestShowThemeData
 * loads the show theme header, and normalDynamicPraise sends a like. The feed calls page through
 * dynamics filtered by topicId with type 1: /square/downRefresh keyed by firstReqTime for the
 * first and refreshed pages, and /square/upSlide keyed by the caller's lastDataTime for older
 * pages. Each request writes its result into its own LiveData holder, all created in onCreate.
 * Every request method therefore depends on onCreate having run, and the getters hand those
 * holders to observers.
 */
package com.yy.leopard.business.dynamic.model;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.dynamic.response.TopicDetailsResponse;
import com.yy.leopard.business.show.response.DynamicThemeResponse;
import com.yy.leopard.business.square.bean.list.SquareHotTopicBean;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.business.square.response.SquareRecommentListResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class TopicDetailsModel extends BaseViewModel {

    private MutableLiveData<SquareRecommentListResponse> listResponseMutableLiveData;
    private MutableLiveData<SquareRecommentListResponse> listResponseMutableLiveData2;
    //点赞
    private MutableLiveData<CommonResponse> commonResponseLiveData;

    private MutableLiveData<SquareRecommentListResponse> listFirstResponseLiveData;

    private MutableLiveData<SquareRecommentListResponse> listFirstResponseLiveData2;
    private MutableLiveData<SquareRecommentListResponse> listMoreResponseLiveData;
    private MutableLiveData<SquareRecommentListResponse> listRefreshResponseLiveData;
    //话题
    private MutableLiveData<SquareHotTopicBean> topicBeanMutableLiveData;

    private MutableLiveData<TopicDetailsResponse> topicDetailsMutableLiveData;
    private MutableLiveData<DynamicThemeResponse> mShowHeadData;

    @Override
    protected void onCreate() {
        topicDetailsMutableLiveData = new MediatorLiveData<>();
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
     * Loads a first page with lastDataTime "0". Unlike the other feed calls, it sends neither type
     * nor topicId.
     */
    public void getSquareRecommentListData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("lastDataTime", "0");
        HttpApiManger.getInstance().requestWithParams("/square/upSlide", params, new GeneralRequestCallBack<SquareRecommentListResponse>() {

            @Override
            public void onSuccess(SquareRecommentListResponse recommentListResponse) {
                // A null or empty list is dropped, so observers of listFirstResponseLiveData get
                // no update rather than an empty page.
                if (recommentListResponse.getDynamicList() != null && recommentListResponse.getDynamicList().size() > 0) {
                    listFirstResponseLiveData.setValue(recommentListResponse);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorInfo) {
                super.onFailure(errorCode, errorInfo);
            }
        });
    }

    public void getSquareRecommentListData2(final int id) {
        HashMap<String, Object> params = new HashMap<>();
        // Starts from firstReqTime "0", with the topic id and type 1 narrowing the feed;
        // TopicDetailsModel2 makes the same call with type 2.
        params.put("firstReqTime", "0");
        params.put("type", 1);
        params.put("topicId", id);
        HttpApiManger.getInstance().requestWithParams("/square/downRefresh", params, new GeneralRequestCallBack<SquareRecommentListResponse>() {

            @Override
            public void onSuccess(SquareRecommentListResponse recommentListResponse) {
                // Same empty-list rule as the first page: only a non-empty list reaches
                // listFirstResponseLiveData2.
                if (recommentListResponse.getDynamicList() != null && recommentListResponse.getDynamicList().size() > 0) {
                    listFirstResponseLiveData2.setValue(recommentListResponse);
                }
            }
        });
    }

    public void getMoreSquareRecommentListData(long lastDataTime, final int id) {
        HashMap<String, Object> params = new HashMap<>();
        // The timestamp is sent as a decimal string, e.g. 1500L becomes "1500".
        params.put("lastDataTime", "" + lastDataTime);
        params.put("type", 1);
        params.put("topicId", id);
        HttpApiManger.getInstance().requestWithParams("/square/upSlide", params, new GeneralRequestCallBack<SquareRecommentListResponse>() {
            @Override
            public void onFailure(int errorCode, String errorInfo) {
                super.onFailure(errorCode, errorInfo);
                // Failure publishes null, so observers can tell a failed load-more from a result.
                // A success is published even when its list is empty.
                listMoreResponseLiveData.setValue(null);
            }

            @Override
            public void onSuccess(SquareRecommentListResponse recommentListResponse) {
                listMoreResponseLiveData.setValue(recommentListResponse);
            }
        });
    }

    public void getRefreshSquareRecommentListData(long firstReqTime, final int id) {
        HashMap<String, Object> params = new HashMap<>();
        // Converted to a decimal string the same way as lastDataTime in the load-more call.
        params.put("firstReqTime", "" + firstReqTime);
        params.put("type", 1);
        params.put("topicId", id);
        HttpApiManger.getInstance().requestWithParams("/square/downRefresh", params, new GeneralRequestCallBack<SquareRecommentListResponse>() {

            @Override
            public void onSuccess(SquareRecommentListResponse recommentListResponse) {
                // Refresh results are published as they come, empty list included; a failure
                // publishes nothing here.
                listRefreshResponseLiveData.setValue(recommentListResponse);
            }
        });
    }

    /**
     * 一般的点赞
     *
     * @param dynamicId 点赞id
     */
    public void normalDynamicPraise(String dynamicId) {
        HashMap<String, Object> params = new HashMap<>();
        // Like request for one dynamic. Its response reaches commonResponseLiveData without a
        // status check.
        params.put("dynamicId", dynamicId);
        HttpApiManger.getInstance().requestWithParams("/dynamic/like", params, new GeneralRequestCallBack<CommonResponse>() {

            @Override
            protected void onSuccess(CommonResponse commonResponse) {
                commonResponseLiveData.setValue(commonResponse);
            }
        });
    }

    public void requestShowThemeData() {
        HashMap<String, Object> params = new HashMap<>();
        // The request carries no parameters, and only a success updates mShowHeadData.
        HttpApiManger.getInstance().requestWithParams("/dynamic/getShowTheme", params, new GeneralRequestCallBack<DynamicThemeResponse>() {
            @Override
            protected void onFailure(int errorCode, String errorInfo) {
                super.onFailure(errorCode, errorInfo);
            }

            @Override
            protected void onSuccess(DynamicThemeResponse response) {
                mShowHeadData.setValue(response);
            }
        });
    }

    public void getTopicById(final int id) {
        HashMap<String, Object> params = new HashMap<>();
        // On success, the topic information for this id goes to topicDetailsMutableLiveData.
        params.put("topicId", id);
        HttpApiManger.getInstance().requestWithParams("/dynamic/getTopicById", params, new GeneralRequestCallBack<TopicDetailsResponse>() {

            @Override
            protected void onSuccess(TopicDetailsResponse response) {
                topicDetailsMutableLiveData.setValue(response);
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

    /**
     * Swaps the holder that getTopicBeanMutableLiveData returns; observers of the previous holder
     * stay attached to it.
     */
    public void setTopicBeanMutableLiveData(MutableLiveData<SquareHotTopicBean> topicBeanMutableLiveData) {
        this.topicBeanMutableLiveData = topicBeanMutableLiveData;
    }

    public MutableLiveData<TopicDetailsResponse> getTopicDetailsMutableLiveData() {
        return topicDetailsMutableLiveData;
    }

    public MutableLiveData<DynamicThemeResponse> getmShowHeadData() {
        return mShowHeadData;
    }
}
