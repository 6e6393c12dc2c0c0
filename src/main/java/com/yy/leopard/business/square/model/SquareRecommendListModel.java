/*
 * Holds the LiveData streams behind the square list screen and fills them from two sources. One
 * source is the SquareRecommendListRepository, whose streams are copied into local ones by
 * observers registered in onCreate. The other is the direct HTTP calls made through HttpApiManger
 * in the request methods. Both sources can write the same stream, so observers see whichever
 * result arrives last. List requests emit a response with aacStatus -1 on failure instead of
 * staying silent, while the banner, ad, topic and like requests publish on success and either
 * nothing or null on failure. onCreate must run before any getter or request, because it creates
 * every stream.
 */
package com.yy.leopard.business.square.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.msg.favor.response.BingoResponse;
import com.yy.leopard.business.msg.favor.response.FavorGradeSetScoreResponse;
import com.yy.leopard.business.show.response.BannerListResponse;
import com.yy.leopard.business.show.response.DynamicThemeResponse;
import com.yy.leopard.business.square.bean.VoteResponse;
import com.yy.leopard.business.square.bean.list.SquareHotTopicBean;
import com.yy.leopard.business.square.repository.SquareRecommendListRepository;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.business.square.response.GetAdsResponse;
import com.yy.leopard.business.square.response.ReTopicResponse;
import com.yy.leopard.business.square.response.SquareRecommentListResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class SquareRecommendListModel extends BaseViewModel {
    private MediatorLiveData<VoteResponse> mVotes;
    private MediatorLiveData<VoteResponse> mVotesData;
    private MutableLiveData<DynamicThemeResponse> mShowHeadData;
    /**
     * First-page list results copied from the repository's first-page stream.
     */
    private MutableLiveData<SquareRecommentListResponse> listResponseMutableLiveData;
    /**
     * Fed both by the repository's second first-page stream and by getSquareRecommentListData2, so
     * an observer cannot tell which source produced a value.
     */
    private MutableLiveData<SquareRecommentListResponse> listResponseMutableLiveData2;
    /**
     * Load-more pages, written by the repository copy and by getMoreSquareRecommentListData.
     */
    private MutableLiveData<SquareRecommentListResponse> listMoreResponseLiveData;
    /**
     * Pull-to-refresh pages, written by the repository copy and by
     * getRefreshSquareRecommentListData.
     */
    private MutableLiveData<SquareRecommentListResponse> listRefreshResponseLiveData;
    /**
     * Like results from normalDynamicPraise and from the repository's common-response stream.
     */
    private MutableLiveData<CommonResponse> commonResponseLiveData;
    /**
     * Holds only responses with status 0, or null after a failed direct request; error statuses
     * become toasts instead of values.
     */
    private MutableLiveData<BannerListResponse> mBannerListResponseMutableLiveData;
    /**
     * Ad results. The repository path lets through only status 0, but getAds publishes whatever it
     * receives, including null and non-zero statuses.
     */
    private MutableLiveData<GetAdsResponse> mGetAdsLiveData;
    private MutableLiveData<ReTopicResponse> reTopicResponseData;
    private MutableLiveData<SquareHotTopicBean> topicBeanMutableLiveData;
    public MutableLiveData<BannerListResponse> getBannerListResponseMutableLiveData() {
        return mBannerListResponseMutableLiveData;
    }
    public MutableLiveData<SquareHotTopicBean> getTopicBeanMutableLiveData() {
        return topicBeanMutableLiveData;
    }
    public MutableLiveData<SquareRecommentListResponse> getListMoreResponseLiveData() {
        return listMoreResponseLiveData;
    }
    public MutableLiveData<SquareRecommentListResponse> getListRefreshResponseLiveData() {
        return listRefreshResponseLiveData;
    }

    public MutableLiveData<SquareRecommentListResponse> getListResponseMutableLiveData2() {
        return listResponseMutableLiveData2;
    }
    public MutableLiveData<CommonResponse> getCommonResponseLiveData() {
        return commonResponseLiveData;
    }

    private int votesNumber;//投票数量
    private String mDynamicId;//动态id
    private int mSource;//从哪里发起的投票
    private final MyHandler handler = new MyHandler(this);
    /**
     * Message code that triggers sending the pending vote batch.
     */
    private int DELAYED_POST_VOTES = 101;
    /**
     * When a DELAYED_POST_VOTES message is handled, sends the vote batch described by votesNumber,
     * mDynamicId and mSource, then zeroes the count so the next batch starts from nothing.
     */
    private class MyHandler extends Handler {
        private final WeakReference<SquareRecommendListModel> mDyanmicModel;
        public MyHandler(SquareRecommendListModel model) {
            mDyanmicModel = new WeakReference<>(model);
        }
        @Override
        public void handleMessage(Message msg) {
            // Drops the message once the weakly referenced model has been collected.
            if (mDyanmicModel.get() == null) {
                return;
            }
            if (msg.what == DELAYED_POST_VOTES) {
                // Without a dynamic id there is nothing to vote on, and the count is left as it is
                // rather than reset.
                if (TextUtils.isEmpty(mDynamicId)) {
                    return;
                }
                SquareRecommendListRepository.getInstance().goVotes(votesNumber,mDynamicId,mSource);
                votesNumber = 0;
            }
        }
    }


    public MutableLiveData<ReTopicResponse> getReTopicResponseData() {
        return reTopicResponseData;
    }
    @Override
    protected void onCreate() {
        // Every stream is created here, before any observer below can write to one; a getter
        // called earlier returns null.
        topicBeanMutableLiveData = new MediatorLiveData<>();
        mShowHeadData = new MediatorLiveData<>();
        listResponseMutableLiveData = new MutableLiveData<>();
        listResponseMutableLiveData2 = new MutableLiveData<>();
        listMoreResponseLiveData = new MutableLiveData<>();
        listRefreshResponseLiveData = new MutableLiveData<>();
        mVotesData = new MediatorLiveData<>();
        commonResponseLiveData = new MutableLiveData<>();
        mVotes = new MediatorLiveData<>();
        mBannerListResponseMutableLiveData = new MediatorLiveData<>();
        mGetAdsLiveData = new MediatorLiveData<>();
        reTopicResponseData = new MediatorLiveData<>();

        // Each observer below copies a repository stream into the matching local stream, with this
        // model as lifecycle owner, so the screen observes only this model's streams.
        SquareRecommendListRepository.getInstance().getListFirstResponseLiveData()
                .observe(this, new Observer<SquareRecommentListResponse>() {
                    @Override
                    public void onChanged(@Nullable SquareRecommentListResponse squareRecommentListResponse) {
                        listResponseMutableLiveData.setValue(squareRecommentListResponse);
                    }
                });
        SquareRecommendListRepository.getInstance().getListFirstResponseLiveData2()
                .observe(this, new Observer<SquareRecommentListResponse>() {
                    @Override
                    public void onChanged(@Nullable SquareRecommentListResponse squareRecommentListResponse) {
                        listResponseMutableLiveData2.setValue(squareRecommentListResponse);
                    }
                });
        SquareRecommendListRepository.getInstance().getListMoreResponseLiveData()
                .observe(this, new Observer<SquareRecommentListResponse>() {
                    @Override
                    public void onChanged(@Nullable SquareRecommentListResponse squareRecommentListResponse) {
                        listMoreResponseLiveData.setValue(squareRecommentListResponse);
                    }
                });
        SquareRecommendListRepository.getInstance().getListRefreshResponseLiveData()
                .observe(this, new Observer<SquareRecommentListResponse>() {
                    @Override
                    public void onChanged(@Nullable SquareRecommentListResponse squareRecommentListResponse) {
                        listRefreshResponseLiveData.setValue(squareRecommentListResponse);
                    }
                });
        SquareRecommendListRepository.getInstance().getmVotesData().observe(this, new Observer<VoteResponse>() {
            @Override
            public void onChanged(@Nullable VoteResponse voteResponse) {
                mVotesData.setValue(voteResponse);
            }
        });
        SquareRecommendListRepository.getInstance().getCommonResponseLiveData().observe(this, new Observer<CommonResponse>() {
            @Override
            public void onChanged(@Nullable CommonResponse commonResponse) {
                commonResponseLiveData.setValue(commonResponse);
            }
        });
        SquareRecommendListRepository.getInstance().getVotesData().observe(this, new Observer<VoteResponse>() {
            @Override
            public void onChanged(@Nullable VoteResponse voteResponse) {
                mVotes.setValue(voteResponse);
            }
        });
        SquareRecommendListRepository.getInstance().getmShowHeadData().observe(this, new Observer<DynamicThemeResponse>() {
            @Override
            public void onChanged(@Nullable DynamicThemeResponse dynamicThemeResponse) {
                mShowHeadData.setValue(dynamicThemeResponse);
            }
        });
        SquareRecommendListRepository.getInstance().getTopicBeanMutableLiveData().observe(this, new Observer<SquareHotTopicBean>() {
            @Override
            public void onChanged(@Nullable SquareHotTopicBean squareHotTopicBean) {
                topicBeanMutableLiveData.setValue(squareHotTopicBean);
            }
        });
        // Unlike the plain copies, banner values are screened. Status 0 is published, and any
        // other status shows the server's toast text, or a fixed fallback when that text is empty.
        // A null value shows the fallback. Nothing is published in either error case, so the
        // previous banner stays.
        SquareRecommendListRepository.getInstance().getBannerListResponseMutableLiveData().observe(this, new Observer<BannerListResponse>() {
            @Override
            public void onChanged(@Nullable BannerListResponse bannerListResponse) {
                if(bannerListResponse!=null){
                    if(bannerListResponse.getStatus()==0){
                        mBannerListResponseMutableLiveData.setValue(bannerListResponse);
                    }else{
                        ToolsUtil.showToast(TextUtils.isEmpty(bannerListResponse.getToastMsg())?"获取Banner失败":bannerListResponse.getToastMsg());
                    }
                }else{
                    ToolsUtil.showToast("获取Banner失败");
                }
            }
        });
        // Only non-null responses with status 0 reach the local stream; the rest are dropped
        // without any message.
        SquareRecommendListRepository.getInstance().getGetAdsLiveData().observe(this, new Observer<GetAdsResponse>() {
            @Override
            public void onChanged(@Nullable GetAdsResponse response) {
                if (response != null && response.getStatus() == 0) {
                    mGetAdsLiveData.setValue(response);
                }
            }
        });

    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Clears the repository reached through getInstance as well, after the base class cleanup
        // has run.
        SquareRecommendListRepository.getInstance().clear();
    }

    public MutableLiveData<GetAdsResponse> getGetAdsLiveData() {
        return mGetAdsLiveData;
    }


    /**
     * Requests the first page through the cached request path, with firstReqTime fixed at "0",
     * type and topicId 0, and str sent as ruleOutList. Every outcome emits on
     * listResponseMutableLiveData2. Only status 0 with at least one item is emitted untouched.
     * Status 0 with an empty or null list, a non-zero status, a null body and a failure all emit
     * with aacStatus -1. For example, status 0 with 0 items emits that response marked -1.
     */
    public void getSquareRecommentListData2(String str) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("firstReqTime", "0");
        params.put("type", 0);
        params.put("topicId", 0);
        params.put("ruleOutList", str);
        HttpApiManger.getInstance().requestWithCache("/square/downRefresh",params, new GeneralRequestCallBack<SquareRecommentListResponse>() {
            @Override
            public void onSuccess(SquareRecommentListResponse objects) {
                if (objects != null&&objects.getStatus()==0) {
                    if(objects.getDynamicList()!=null&&objects.getDynamicList().size()>0){
                        listResponseMutableLiveData2.setValue(objects);
                    }else{
                        objects.setAacStatus(-1);
                        listResponseMutableLiveData2.setValue(objects);
                    }
                } else if (objects != null) {
                    objects.setAacStatus(-1);
                    listResponseMutableLiveData2.setValue(objects);
                } else {
                    // A null body still gets a fresh response object, so observers can read
                    // aacStatus without a null check.
                    SquareRecommentListResponse response = new SquareRecommentListResponse();
                    response.setAacStatus(-1);
                    listResponseMutableLiveData2.setValue(response);
                }
            }

            @Override
            protected void onFailure(int mErrCode, String mErrMsg) {
                super.onFailure(mErrCode, mErrMsg);
                // Only the failure path dismisses the loading dialog here; the success path does
                // not touch it.
                LoadingDialogUitl.dismiss();
                SquareRecommentListResponse response = new SquareRecommentListResponse();
                response.setAacStatus(-1);
                listResponseMutableLiveData2.setValue(response);
            }
        });
    }
    /**
     * 广场 列表请求-上滑加载更多
     *
     * @param lastDataTime
     * @param lastDataTimeCol
     */
    public void getMoreSquareRecommentListData(long lastDataTime, String lastDataTimeCol) {
        // The response is forwarded unchecked, so observers may get null or a non-zero status. On
        // failure a response marked with aacStatus -1 is emitted.
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Times are sent as decimal strings, so 1500 becomes "1500"; lastDataTimeCol is sent as
        // given.
        paramsMap.put("lastDataTime", lastDataTime + "");
        paramsMap.put("type", 0);
        paramsMap.put("topicId", 0);
        paramsMap.put("lastDataTimeCol", lastDataTimeCol);
        HttpApiManger.getInstance().requestWithParams("/square/upSlide",paramsMap, new GeneralRequestCallBack<SquareRecommentListResponse>() {
            @Override
            public void onSuccess(SquareRecommentListResponse objects) {
                listMoreResponseLiveData.setValue(objects);
            }

            @Override
            public void onFailure(int mErrCode, String mErrMsg) {
                super.onFailure(mErrCode, mErrMsg);
                SquareRecommentListResponse response = new SquareRecommentListResponse();
                response.setAacStatus(-1);
                listMoreResponseLiveData.setValue(response);
            }
        });
    }
    /**
     * 广场 列表请求-下拉刷新
     *
     * @param firstReqTime
     */
    public void getRefreshSquareRecommentListData(long firstReqTime, String str) {
        // Pulls the newest page from firstReqTime, sent as a decimal string, with str as
        // ruleOutList. Status 0 is emitted untouched even with an empty list, unlike
        // getSquareRecommentListData2. A non-zero status, a null body and a failure all emit with
        // aacStatus -1.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("firstReqTime", firstReqTime + "");
        paramsMap.put("type", 0);
        paramsMap.put("topicId", 0);
        paramsMap.put("ruleOutList", str);
        HttpApiManger.getInstance().requestWithParams("/square/downRefresh",paramsMap, new GeneralRequestCallBack<SquareRecommentListResponse>() {
            @Override
            public void onSuccess(SquareRecommentListResponse objects) {
                if (objects != null&&objects.getStatus()==0) {
                    listRefreshResponseLiveData.setValue(objects);
                } else if (objects != null) {
                    objects.setAacStatus(-1);
                    listRefreshResponseLiveData.setValue(objects);
                } else {
                    SquareRecommentListResponse response = new SquareRecommentListResponse();
                    response.setAacStatus(-1);
                    listRefreshResponseLiveData.setValue(response);
                }
            }

            @Override
            protected void onFailure(SquareRecommentListResponse response, int mErrCode, String mErrMsg) {
                super.onFailure(response, mErrCode, mErrMsg);
                SquareRecommentListResponse responses = new SquareRecommentListResponse();
                responses.setAacStatus(-1);
                listRefreshResponseLiveData.setValue(responses);
            }
        });
    }
    /**
     * 广场 列表请求-普通点赞
     * @param dynamicId
     */
    public void normalDynamicPraise(String dynamicId,int sourceType) {
        // Sends a like for dynamicId with sourceType as sourceFrom. Only success publishes, with
        // no status check, so a failed request leaves commonResponseLiveData unchanged.
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        params.put("sourceFrom", sourceType);
        HttpApiManger.getInstance().requestWithParams("/dynamic/like",params, new GeneralRequestCallBack<CommonResponse>() {
            @Override
            protected void onSuccess(CommonResponse response) {
                commonResponseLiveData.setValue(response);
            }
        });
    }
    //获取热门话题
    public void getTopicHot(int num){
        // Sends num as the only parameter. The response is published unchecked on success, and
        // nothing is published on failure.
        HashMap<String, Object> params = new HashMap<>();
        params.put("num", num);
        HttpApiManger.getInstance().requestWithParams("/dynamic/getTopicHot",params, new GeneralRequestCallBack<SquareHotTopicBean>() {
            @Override
            protected void onSuccess(SquareHotTopicBean item) {
                topicBeanMutableLiveData.setValue(item);
            }
        });
    }
    /**
     * 请求Banner数据
     */
    public void requestBanner(){
        // Same screening as the repository banner observer in onCreate. In addition, a transport
        // failure publishes null, so observers of the banner stream must handle null.
        HttpApiManger.getInstance().request("/lucky/getBanner", new GeneralRequestCallBack<BannerListResponse>() {
            @Override
            protected void onSuccess(BannerListResponse bannerListResponse) {
                if(bannerListResponse!=null){
                    if(bannerListResponse.getStatus()==0){
                        mBannerListResponseMutableLiveData.setValue(bannerListResponse);
                    }else{
                        ToolsUtil.showToast(TextUtils.isEmpty(bannerListResponse.getToastMsg())?"获取Banner失败":bannerListResponse.getToastMsg());
                    }
                }else{
                    ToolsUtil.showToast("获取Banner失败");
                }
            }
            @Override
            protected void onFailure(int mErrCode, String mErrMsg) {
                mBannerListResponseMutableLiveData.setValue(null);
            }
        });
    }
    /**
     * 根据类型获取广告
     */
    public void getAds() {
        // Requests ads of type "1". Success publishes the raw response and failure publishes null;
        // the status is not checked here, unlike on the repository ad path.
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("type", "1");
        HttpApiManger.getInstance().requestWithParams("/ad/getAds", map, new GeneralRequestCallBack<GetAdsResponse>() {
            @Override
            protected void onSuccess(GetAdsResponse response) {
                mGetAdsLiveData.setValue(response);
            }

            @Override
            protected void onFailure(int mErrCode, String mErrMsg) {
                mGetAdsLiveData.setValue(null);
            }
        });
    }
    /**
     * Publishes only responses with status 0. A non-zero status shows the server's toast text, a
     * null body shows a fixed message, and a failure is ignored, so reTopicResponseData keeps its
     * previous value in all three cases.
     */
    public void reTopic(){
        HttpApiManger.getInstance().request("/square/reTopic", new GeneralRequestCallBack<ReTopicResponse>() {
            @Override
            protected void onSuccess(ReTopicResponse response) {
                if(response!=null){
                    if(response.getStatus()==0){
                        reTopicResponseData.setValue(response);
                    }else{
                        ToolsUtil.showToast(response.getToastMsg());
                    }
                }else{
                    ToolsUtil.showToast("获取数据失败");
                }
            }

            @Override
            protected void onFailure(int mErrCode, String mErrMsg) {

            }
        });
    }
    /**
     * Returns a fresh LiveData for each call instead of a shared stream, so every caller observes
     * only its own result. Besides toUserId and imgUrl, the request carries fixed values for
     * choose, accessTimes and typex. The stream gets a value only on success and stays empty on
     * failure.
     */
    public LiveData<FavorGradeSetScoreResponse> setFavorChoose(long toUserId,String imgUrl){
        MutableLiveData<FavorGradeSetScoreResponse> liveData=new MutableLiveData<>();
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("toUserId", toUserId);
        map.put("choose", 1);
        map.put("accessTimes", 0);
        map.put("typex", 4);
        map.put("imgUrl", imgUrl);
        HttpApiManger.getInstance().requestWithParams("/grade/recordGrade", map, new GeneralRequestCallBack<FavorGradeSetScoreResponse>() {
            @Override
            protected void onSuccess(FavorGradeSetScoreResponse response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }
    /**
     * Returns a fresh LiveData per call that receives the response only when status is 0 and
     * isShow is 1. A null body, any other status or isShow value, and a failure all yield null.
     * For example, status 0 with isShow 0 yields null, so a null value means there is nothing to
     * show.
     */
    public LiveData<BingoResponse> bingo(String toUserId){
        MutableLiveData<BingoResponse> liveData=new MutableLiveData<>();
        HashMap<String,Object> map=new HashMap<>(1);
        map.put("toUserId",toUserId);
        HttpApiManger.getInstance().requestWithParams("/dialog/bingo", map, new GeneralRequestCallBack<BingoResponse>() {
            @Override
            protected void onSuccess(BingoResponse response) {
                if(response!=null){
                    if(response.getStatus()==0&&response.getIsShow()==1){
                        liveData.setValue(response);
                        return;
                    }
                }
                liveData.setValue(null);
            }

            @Override
            protected void onFailure(int mErrCode, String mErrMsg) {
                liveData.setValue(null);
            }
        });
        return liveData;
    }
}
