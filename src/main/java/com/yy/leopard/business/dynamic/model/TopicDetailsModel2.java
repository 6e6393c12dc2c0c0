/*
 * Works like TopicDetailsModel, but every topic-filtered feed request sends type 2 instead of 1,
 * and it has no topic-by-id lookup or show-theme request. Paging uses /square/downRefresh with
 * firstReqTime for the first and refreshed pages and /square/upSlide with lastDataTime for older
 * ones. Each result is written into its own LiveData holder created in onCreate, which therefore
 * has to run before any request.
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

public class TopicDetailsModel2 extends BaseViewModel {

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
    private MutableLiveData<DynamicThemeResponse> mShowHeadData;

    @Override
    protected void onCreate() {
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

    public void getSquareRecommentListData() {
        HashMap<String, Object> params = new HashMap<>();
        // First page with lastDataTime "0" and no type or topicId, so this call is not narrowed to
        // the topic.
        params.put("lastDataTime", "0");
        HttpApiManger.getInstance().requestWithParams("/square/upSlide", params, new GeneralRequestCallBack<SquareRecommentListResponse>() {

            @Override
            public void onSuccess(SquareRecommentListResponse recommentListResponse) {
                // A null or empty list is dropped and the holder keeps its previous value.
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
        params.put("firstReqTime", "0");
        // Type 2 is what separates this feed from TopicDetailsModel's type 1 for the same topic
        // id.
        params.put("type", 2);
        params.put("topicId", id);
        HttpApiManger.getInstance().requestWithParams("/square/downRefresh", params, new GeneralRequestCallBack<SquareRecommentListResponse>() {

            @Override
            public void onSuccess(SquareRecommentListResponse recommentListResponse) {
                if (recommentListResponse.getDynamicList() != null && recommentListResponse.getDynamicList().size() > 0) {
                    // Only a non-empty list reaches listFirstResponseLiveData2.
                    listFirstResponseLiveData2.setValue(recommentListResponse);
                }
            }
        });
    }

    public void getMoreSquareRecommentListData(long lastDataTime, final int id) {
        HashMap<String, Object> params = new HashMap<>();
        // Sent as a decimal string, e.g. 1500L becomes "1500".
        params.put("lastDataTime", "" + lastDataTime);
        params.put("type", 2);
        params.put("topicId", id);
        HttpApiManger.getInstance().requestWithParams("/square/upSlide", params, new GeneralRequestCallBack<SquareRecommentListResponse>() {
            @Override
            public void onFailure(int errorCode, String errorInfo) {
                super.onFailure(errorCode, errorInfo);
                // Failure publishes null so observers can end a load-more; a success is published
                // even with an empty list.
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
        params.put("firstReqTime", "" + firstReqTime);
        // Refresh uses type 2 as well, and its result is published as it comes, empty list
        // included.
        params.put("type", 2);
        params.put("topicId", id);
        HttpApiManger.getInstance().requestWithParams("/square/downRefresh", params, new GeneralRequestCallBack<SquareRecommentListResponse>() {

            @Override
            public void onSuccess(SquareRecommentListResponse recommentListResponse) {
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
        params.put("dynamicId", dynamicId);
        // The like response reaches commonResponseLiveData without a status check.
        HttpApiManger.getInstance().requestWithParams("/dynamic/like", params, new GeneralRequestCallBack<CommonResponse>() {

            @Override
            protected void onSuccess(CommonResponse commonResponse) {
                commonResponseLiveData.setValue(commonResponse);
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
     * Replaces the holder that the getter returns; observers of the previous holder stay attached
     * to it.
     */
    public void setTopicBeanMutableLiveData(MutableLiveData<SquareHotTopicBean> topicBeanMutableLiveData) {
        this.topicBeanMutableLiveData = topicBeanMutableLiveData;
    }

}
