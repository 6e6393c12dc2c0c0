/*
 * Drives the recommended square feed: an initial cached load, pull-to-refresh from a time cursor,
 * and load-more from the last item's time. It also handles likes, votes, show themes, hot topics,
 * banners and ads. Each request publishes on its own LiveData field, and the three feed loads use
 * separate fields so first page, refresh and more arrive apart. The initial load and refresh never
 * publish null: empty, non-zero-status, null or failed replies become a response whose aacStatus
 * is -1. Votes also post a VoteEvent on the default EventBus, and clear resets the AtomicReference
 * singleton.
 */
package com.yy.leopard.business.square.repository;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.business.show.response.BannerListResponse;
import com.yy.leopard.business.show.response.DynamicThemeResponse;
import com.yy.leopard.business.square.bean.VoteResponse;
import com.yy.leopard.business.square.bean.list.SquareHotTopicBean;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.business.square.response.GetAdsResponse;
import com.yy.leopard.business.square.response.SquareRecommentListResponse;
import com.yy.leopard.event.VoteEvent;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

public class SquareRecommendListRepository {
    private static AtomicReference<SquareRecommendListRepository> INSTANCE_REFERENCE = new AtomicReference<>();
    /**
     * Declared as MutableLiveData but built as a MediatorLiveData. setTopicBeanMutableLiveData can
     * swap in another object, after which getTopicHot writes to that one.
     */
    private MutableLiveData<SquareHotTopicBean> topicBeanMutableLiveData = new MediatorLiveData<>();
    private MutableLiveData<SquareRecommentListResponse> listFirstResponseLiveData = new MutableLiveData<>(); // 首次加载动态列表数据
    private MutableLiveData<SquareRecommentListResponse> listMoreResponseLiveData = new MutableLiveData<>(); // 加载更多数据
    private MutableLiveData<SquareRecommentListResponse> listRefreshResponseLiveData = new MutableLiveData<>(); // 刷新数据
    /**
     * Receives the cached initial load from getSquareRecommentListData2.
     */
    private MutableLiveData<SquareRecommentListResponse> listFirstResponseLiveData2 = new MutableLiveData<>();
    private MutableLiveData<CommonResponse> commonResponseLiveData = new MutableLiveData<>();
    private MediatorLiveData<VoteResponse> mVotesData = new MediatorLiveData<>();
    private MutableLiveData<DynamicThemeResponse> mShowHeadData = new MediatorLiveData<>();
    private MutableLiveData<BannerListResponse> mBannerListResponseMutableLiveData = new MediatorLiveData<>();
    private MutableLiveData<GetAdsResponse> mGetAdsLiveData = new MediatorLiveData<>();

    private SquareRecommendListRepository() {
    }

    /**
     * Compare-and-set loop: if two threads race, the loser's instance is dropped and the loop
     * returns the stored winner.
     */
    public static SquareRecommendListRepository getInstance() {
        for (; ; ) {
            SquareRecommendListRepository current = INSTANCE_REFERENCE.get();
            if (current != null) {
                return current;
            }
            current = new SquareRecommendListRepository();
            if (INSTANCE_REFERENCE.compareAndSet(null, current)) {
                return current;
            }
        }
    }

    public MutableLiveData<GetAdsResponse> getGetAdsLiveData() {
        return mGetAdsLiveData;
    }

    public MutableLiveData<BannerListResponse> getBannerListResponseMutableLiveData() {
        return mBannerListResponseMutableLiveData;
    }

    public MutableLiveData<SquareHotTopicBean> getTopicBeanMutableLiveData() {
        return topicBeanMutableLiveData;
    }

    /**
     * Replacing the field does not move observers. Anyone still watching the previous object stops
     * seeing getTopicHot results, so callers must observe the getter's new value.
     */
    public void setTopicBeanMutableLiveData(MutableLiveData<SquareHotTopicBean> topicBeanMutableLiveData) {
        this.topicBeanMutableLiveData = topicBeanMutableLiveData;
    }

    public MutableLiveData<SquareRecommentListResponse> getListFirstResponseLiveData() {
        return listFirstResponseLiveData;
    }

    public MutableLiveData<SquareRecommentListResponse> getListMoreResponseLiveData() {
        return listMoreResponseLiveData;
    }

    public MutableLiveData<SquareRecommentListResponse> getListRefreshResponseLiveData() {
        return listRefreshResponseLiveData;
    }

    public MutableLiveData<SquareRecommentListResponse> getListFirstResponseLiveData2() {
        return listFirstResponseLiveData2;
    }

    public MediatorLiveData<VoteResponse> getmVotesData() {
        return mVotesData;
    }

    public MutableLiveData<CommonResponse> getCommonResponseLiveData() {
        return commonResponseLiveData;
    }

    public MutableLiveData<DynamicThemeResponse> getmShowHeadData() {
        return mShowHeadData;
    }
    

    /**
     * Always asks for the newest page: firstReqTime is the string "0", and type and topicId are 0.
     * It uses requestWithCache, the only cached call in this repository.
     */
    public void getSquareRecommentListData2() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("firstReqTime", "0");
        params.put("type", 0);
        params.put("topicId", 0);
        HttpApiManger.getInstance().requestWithCache("/square/downRefresh", params, new GeneralRequestCallBack<SquareRecommentListResponse>() {
            @Override
            public void onSuccess(SquareRecommentListResponse response) {
                // Only status 0 with a non-empty dynamicList passes through untouched. An empty or
                // null list still publishes the response but with aacStatus -1; for example,
                // status 0 with 0 items gives aacStatus -1.
                if (response != null && response.getStatus() == 0) {
                    if (response.getDynamicList() != null && response.getDynamicList().size() > 0)
                        listFirstResponseLiveData2.setValue(response);
                    else {
                        response.setAacStatus(-1);
                        listFirstResponseLiveData2.setValue(response);
                    }
                } else {
                    // A non-zero status keeps the server's response but marks it -1. A null
                    // response is replaced by a new empty one marked -1, so observers never
                    // receive null here.
                    if (response != null) {
                        response.setAacStatus(-1);
                        listFirstResponseLiveData2.setValue(response);
                    } else {
                        SquareRecommentListResponse squareRecommentListResponse = new SquareRecommentListResponse();
                        squareRecommentListResponse.setAacStatus(-1);
                        listFirstResponseLiveData2.setValue(squareRecommentListResponse);
                    }
                }
            }

            @Override
            protected void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                // The loading dialog is dismissed only on this failure path, not on success, and
                // then a new placeholder marked -1 is published.
                LoadingDialogUitl.dismiss();
                SquareRecommentListResponse squareRecommentListResponse = new SquareRecommentListResponse();
                squareRecommentListResponse.setAacStatus(-1);
                listFirstResponseLiveData2.setValue(squareRecommentListResponse);
            }
        });

    }

    public void getMoreSquareRecommentListData(long lastDataTime) {
        HashMap<String, Object> map = new HashMap<>();
        // The cursor is sent as a decimal string, so 1500 becomes "1500". type and topicId are 0,
        // as in the other feed requests.
        map.put("lastDataTime", lastDataTime + "");
        map.put("type", 0);
        map.put("topicId", 0);
        HttpApiManger.getInstance().requestWithParams("/square/upSlide", map, new GeneralRequestCallBack<SquareRecommentListResponse>() {
            @Override
            public void onSuccess(SquareRecommentListResponse response) {
                listMoreResponseLiveData.setValue(response);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // Failure publishes nothing, so listMoreResponseLiveData keeps its last value and
                // gives observers no signal of the failed page.
                super.onFailure(errorCode, message);
            }
        });
    }


    public void getRefreshSquareRecommentListData(long time) {
        HashMap<String, Object> map = new HashMap<>();
        // Same endpoint as the initial load, but without the cache and with the caller's time as
        // firstReqTime.
        map.put("firstReqTime", time + "");
        map.put("type", 0);
        map.put("topicId", 0);
        HttpApiManger.getInstance().requestWithParams("/square/downRefresh", map, new GeneralRequestCallBack<SquareRecommentListResponse>() {
            @Override
            public void onSuccess(SquareRecommentListResponse response) {

                // Unlike the initial load, a status 0 reply is published even when dynamicList is
                // empty. Only a non-zero status or a null response gets aacStatus -1.
                if (response != null && response.getStatus() == 0) {
                    listRefreshResponseLiveData.setValue(response);
                } else {
                    if (response != null) {
                        response.setAacStatus(-1);
                        listRefreshResponseLiveData.setValue(response);
                    } else {
                        SquareRecommentListResponse squareRecommentListResponse = new SquareRecommentListResponse();
                        squareRecommentListResponse.setAacStatus(-1);
                        listRefreshResponseLiveData.setValue(squareRecommentListResponse);
                    }
                }
            }

            @Override
            protected void onFailure(SquareRecommentListResponse response, int errorCode, String message) {
                super.onFailure(response, errorCode, message);
                SquareRecommentListResponse squareRecommentListResponse = new SquareRecommentListResponse();
                squareRecommentListResponse.setAacStatus(-1);
                listRefreshResponseLiveData.setValue(squareRecommentListResponse);
            }
        });

    }

    /**
     * Returns the same object as getmVotesData.
     */
    public MediatorLiveData<VoteResponse> getVotesData() {
        return mVotesData;
    }

    /**
     * 普通动态点赞
     *
     * @param sourceFrom 动态的来源
     */
    public void normalDynamicPraise(String dynamicId, int sourceFrom) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        params.put("sourceFrom", sourceFrom);
        // The result goes only to commonResponseLiveData. No event is posted, and a failure
        // publishes nothing.
        HttpApiManger.getInstance().requestWithParams("/dynamic/like", params, new GeneralRequestCallBack<CommonResponse>() {
            @Override
            protected void onSuccess(CommonResponse response) {
                commonResponseLiveData.setValue(response);
            }
        });

    }

    public void goVotes(int count, String dynamicId, int sourceFrom) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        params.put("count", count);
        params.put("sourceFrom", sourceFrom);
        HttpApiManger.getInstance().requestWithParams("/dynamic/vote", params, new GeneralRequestCallBack<VoteResponse>() {
            @Override
            protected void onSuccess(VoteResponse response) {
                mVotesData.setValue(response);
                // Posts the event only for a positive countVote: 2 posts VoteEvent(dynamicId, 2),
                // while 0 updates mVotesData alone.
                if (response.getCountVote() > 0) {
                    EventBus.getDefault().post(new VoteEvent(dynamicId, response.getCountVote()));
                }
            }
        });


    }

    /**
     * 获取动态主题
     */
    public void requestShowThemeData() {
        HashMap<String, Object> params = new HashMap<>();

        // Sends an empty parameter map. Failure only defers to the base handler, so mShowHeadData
        // keeps its previous value.
        HttpApiManger.getInstance().requestWithParams("/dynamic/getShowTheme", params, new GeneralRequestCallBack<DynamicThemeResponse>() {
            @Override
            protected void onSuccess(DynamicThemeResponse response) {
                mShowHeadData.setValue(response);
            }

            @Override
            protected void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
            }
        });

    }

    public void getTopicHot(int num) {
        HashMap<String, Object> params = new HashMap<>();
        // num is sent unchanged, and a failure leaves topicBeanMutableLiveData as it was.
        params.put("num", num);
        HttpApiManger.getInstance().requestWithParams("/dynamic/getTopicHot", params, new GeneralRequestCallBack<SquareHotTopicBean>() {
            @Override
            protected void onSuccess(SquareHotTopicBean response) {
                topicBeanMutableLiveData.setValue(response);
            }
        });
    }

    public void requestBanner() {
        // Uses the parameterless request call. On failure it publishes null instead of keeping the
        // old banners and does not call the base onFailure.
        HttpApiManger.getInstance().request("/lucky/getBanner", new GeneralRequestCallBack<BannerListResponse>() {

            @Override
            protected void onSuccess(BannerListResponse response) {
                mBannerListResponseMutableLiveData.setValue(response);
            }

            @Override
            protected void onFailure(int errorCode, String message) {
                mBannerListResponseMutableLiveData.setValue(null);
            }
        });
    }


    public void getAds() {
        // Capacity 1 fits the single type entry, which is sent as the string "1". As with banners,
        // failure publishes null and skips the base onFailure.
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("type", "1");
        HttpApiManger.getInstance().requestWithParams("/ad/getAds", params, new GeneralRequestCallBack<GetAdsResponse>() {
            @Override
            protected void onSuccess(GetAdsResponse response) {
                mGetAdsLiveData.setValue(response);
            }

            @Override
            protected void onFailure(int errorCode, String message) {
                mGetAdsLiveData.setValue(null);
            }
        });
    }

    public void clear() {
        // Resets only the static reference, so the next getInstance creates fresh LiveData fields
        // that existing observers are not attached to.
        INSTANCE_REFERENCE.set(null);
    }
}
