/*
 * Backs the follow feed screen by issuing feed, like, top-card, favor-rating and match-prompt
 * requests and exposing their results as LiveData. In onCreate it also subscribes to several
 * LiveData streams of SquareAttentionListRepository with itself as lifecycle owner, copying each
 * value into its own LiveData, so observers see repository results and direct request results in
 * the same place. onCleared tells the repository to clear. A Handler can push an accumulated vote
 * count to the repository. setFavorChoose and bingo return a fresh LiveData per call instead of a
 * shared field.
 */
package com.yy.leopard.business.square.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.msg.favor.response.BingoResponse;
import com.yy.leopard.business.msg.favor.response.FavorGradeSetScoreResponse;
import com.yy.leopard.business.square.bean.VoteResponse;
import com.yy.leopard.business.square.repository.SquareAttentionListRepository;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.business.square.response.SquareAttendListResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 关注页面
 */

public class SquareAttendListModel extends BaseViewModel {

    /**
     * When this handler receives DELAYED_POST_VOTES it sends votesNumber for mDynamicId and
     * mSource through the repository.
     */
    private final MyHandler handler = new MyHandler(this);
    private MutableLiveData<SquareAttendListResponse> mSquareAttendListResponseMld;
    private int DELAYED_POST_VOTES = 101;
    /**
     * Vote count accumulated for mDynamicId; it is reset to zero after the handler sends it.
     */
    private int votesNumber;
    private String mDynamicId;
    private int mSource;
    private MutableLiveData<VoteResponse> mVotesData;
    private MutableLiveData<VoteResponse> mVotes;
    private MutableLiveData<CommonResponse> commonResponseLiveData;
    private MutableLiveData<SquareAttendListResponse.DynamicListBean> officialIntroduceData;

    public MutableLiveData<SquareAttendListResponse> getListAttendMutableLiveData() {
        return mSquareAttendListResponseMld;
    }

    public MutableLiveData<VoteResponse> getmVotesData() {
        return mVotesData;
    }

    public MutableLiveData<SquareAttendListResponse.DynamicListBean> getOfficialIntroduceData() {
        return officialIntroduceData;
    }

    public MutableLiveData<CommonResponse> getCommonResponseLiveData() {
        return commonResponseLiveData;
    }

    @Override
    protected void onCreate() {
        mSquareAttendListResponseMld = new MutableLiveData<>();
        mVotesData = new MutableLiveData<>();
        // commonResponseLiveData receives values both from the repository stream below and from
        // normalDynamicPraise.
        commonResponseLiveData = new MutableLiveData<>();
        officialIntroduceData = new MutableLiveData<>();
        //关注列表数据
        SquareAttentionListRepository.getInstance().getListFirstResponseLiveData().observe(this, new Observer<SquareAttendListResponse>() {
            @Override
            public void onChanged(@Nullable SquareAttendListResponse squareAttendListResponse) {
                mSquareAttendListResponseMld.setValue(squareAttendListResponse);
            }
        });

        //投票
        SquareAttentionListRepository.getInstance().getmVotesData().observe(this, new Observer<VoteResponse>() {
            @Override
            public void onChanged(@Nullable VoteResponse voteResponse) {
                mVotesData.setValue(voteResponse);
            }
        });

        //提交投票
        mVotes = new MutableLiveData<>();
        SquareAttentionListRepository.getInstance().getVotesData().observe(this, new Observer<VoteResponse>() {
            @Override
            public void onChanged(@Nullable VoteResponse voteResponse) {
                mVotes.setValue(voteResponse);
            }
        });
        SquareAttentionListRepository.getInstance().getCommonResponseLiveData().observe(this, new Observer<CommonResponse>() {
            @Override
            public void onChanged(@Nullable CommonResponse commonResponse) {
                commonResponseLiveData.setValue(commonResponse);
            }
        });
    }

    public void getSquareAttendList(String lastDataTime) {
        HashMap params = new HashMap();
        long newTime = 0;
        // A null or non-numeric lastDataTime throws NumberFormatException, which is caught so the
        // request goes out with 0; for example "abc" sends lastDataTime 0.
        try {
            newTime = Long.parseLong(lastDataTime);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        params.put("lastDataTime", newTime);
        HttpApiManger.getInstance().requestWithParams("/square/follow", params, new GeneralRequestCallBack<SquareAttendListResponse>() {
            @Override
            public void onSuccess(SquareAttendListResponse response) {
                // Only a status-0 response is published; other statuses leave the previous value
                // in place.
                if (response != null && response.getStatus() == 0) {
                    mSquareAttendListResponseMld.setValue(response);
                }
            }
            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // Failure publishes null, so observers still receive a value when the request
                // fails.
                mSquareAttendListResponseMld.setValue(null);
            }
        });
    }


    public void normalDynamicPraise(String dynamicId, int sourceForm) {
        HashMap param = new HashMap();
        param.put("dynamicId", dynamicId);
        // The server key is sourceFrom, filled from the sourceForm argument.
        param.put("sourceFrom", sourceForm);
        HttpApiManger.getInstance().requestWithParams("/dynamic/like", param, new GeneralRequestCallBack<CommonResponse>() {
            @Override
            protected void onSuccess(CommonResponse response) {
                commonResponseLiveData.setValue(response);
            }
        });
    }

    public void requestGetRewardData() {
        HttpApiManger.getInstance().request("/square/followTop", new GeneralRequestCallBack<SquareAttendListResponse.DynamicListBean>() {
            @Override
            protected void onSuccess(SquareAttendListResponse.DynamicListBean squareAttendListResponse) {
                // The top card is published only when it carries a dynamic info view; otherwise
                // observers receive nothing for this call.
                if (squareAttendListResponse.getDynamicInfoView() != null) {
                    officialIntroduceData.setValue(squareAttendListResponse);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        //注销后通知仓库清除监听数据
        SquareAttentionListRepository.getInstance().clear();
    }

    private class MyHandler extends Handler {

        private final WeakReference<SquareAttendListModel> mDyanmicModel;

        public MyHandler(SquareAttendListModel dynamicLastestModel) {
            mDyanmicModel = new WeakReference<>(dynamicLastestModel);
        }

        @Override
        public void handleMessage(Message msg) {
            // The message is dropped if the model has been collected or no dynamic id is set.
            SquareAttendListModel dynamicLastestModel = mDyanmicModel.get();
            if (dynamicLastestModel != null) {
                if (msg.what == DELAYED_POST_VOTES) {
                    if (TextUtils.isEmpty(mDynamicId)) {
                        return;
                    }
                    SquareAttentionListRepository.getInstance().goVotes(votesNumber, mDynamicId, mSource);
                    // The count is reset after sending, so the next batch starts from zero.
                    votesNumber = 0;
                }

            }
        }
    }

    //设置好感评分
    public LiveData<FavorGradeSetScoreResponse> setFavorChoose(long toUserId, String url) {
        // A new LiveData per call, returned at once and filled when the response arrives; only
        // onSuccess is overridden, so a failed request leaves it without a value.
        MutableLiveData<FavorGradeSetScoreResponse> liveData = new MutableLiveData<>();
        // The capacity argument is only an initial size; the map grows to hold the five entries.
        HashMap params = new HashMap(2);
        params.put("toUserId", toUserId);
        // choose, accessTimes and typex are sent as fixed values; only the target user and image
        // URL vary per call.
        params.put("choose", 1);
        params.put("accessTimes", 0);
        params.put("typex", 4);
        params.put("imgUrl", url);

        HttpApiManger.getInstance().requestWithParams("/grade/recordGrade", params, new GeneralRequestCallBack<FavorGradeSetScoreResponse>() {
            @Override
            protected void onSuccess(FavorGradeSetScoreResponse response) {
                liveData.setValue(response);
            }
        });

        return liveData;
    }

    /**
     * 缘分小秘书
     */
    public LiveData<BingoResponse> bingo(String toUserId) {
        MutableLiveData<BingoResponse> trendLiveDate = new MutableLiveData<>();
        HashMap params = new HashMap(1);
        params.put("toUserId", toUserId);
        HttpApiManger.getInstance().requestWithParams("/dialog/bingo", params, new GeneralRequestCallBack<BingoResponse>() {
            @Override
            protected void onSuccess(BingoResponse response) {
                // Only a status-0 response with isShow 1 is published; any other response, and a
                // failure, publish null, so either outcome gives observers a value.
                if (response != null && response.getStatus() == 0 && response.getIsShow() == 1) {
                    trendLiveDate.setValue(response);
                } else {
                    trendLiveDate.setValue(null);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                trendLiveDate.setValue(null);
            }

        });
        return trendLiveDate;
    }
}
