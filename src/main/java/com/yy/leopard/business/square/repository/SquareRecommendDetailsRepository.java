/*
 * Backs a dynamic's detail view: loading the dynamic, liking it, posting and paging comments and
 * replies, and deleting it. Each action is one HttpApiManger request whose success reply is stored
 * in its own LiveData field, reached through the getters. No method overrides onFailure, so a
 * failed request leaves the matching LiveData at its previous value rather than publishing null.
 * The repository is a lazily created singleton in an AtomicReference. After clear, observers must
 * fetch the LiveData from the new instance to see later results.
 */
package com.yy.leopard.business.square.repository;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.business.square.response.CommentResponse;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.business.square.response.MoreCommentResponse;
import com.yy.leopard.business.square.response.MoreReplyResponse;
import com.yy.leopard.business.square.response.ReplyCommentResponse;
import com.yy.leopard.business.square.response.SquareRecommentDetailsResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class SquareRecommendDetailsRepository {
    /**
     * Holds the single shared instance; it is null until the first getInstance call and again
     * after clear.
     */
    private static AtomicReference<SquareRecommendDetailsRepository> INSTANCE_REFERENCE = new AtomicReference<>();
    private MutableLiveData<SquareRecommentDetailsResponse> detailsResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<CommonResponse> commonResponseLiveData = new MutableLiveData<>();
    private MutableLiveData<CommentResponse> commentResponseLiveData = new MutableLiveData<>();
    private MutableLiveData<MoreReplyResponse> moreReplyResponseData = new MutableLiveData<>();
    private MutableLiveData<MoreCommentResponse> moreCommentResponseLiveData = new MutableLiveData<>();
    private MutableLiveData<ReplyCommentResponse> replyCommentResponseLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseResponse> deleteResponseLiveData = new MutableLiveData<>();

    /**
     * Compare-and-set loop: a thread that loses the race discards its own instance and returns the
     * stored one on the next pass, so all callers share one object.
     */
    public static SquareRecommendDetailsRepository getInstance() {
        for (; ; ) {
            SquareRecommendDetailsRepository current = INSTANCE_REFERENCE.get();
            if (current != null) {
                return current;
            }
            current = new SquareRecommendDetailsRepository();
            if (INSTANCE_REFERENCE.compareAndSet(null, current)) {
                return current;
            }
        }
    }

    public MutableLiveData<SquareRecommentDetailsResponse> getDetailsResponseMutableLiveData() {
        return detailsResponseMutableLiveData;
    }

    public MutableLiveData<CommonResponse> getCommonResponseLiveData() {
        return commonResponseLiveData;
    }

    public MutableLiveData<CommentResponse> getCommentResponseLiveData() {
        return commentResponseLiveData;
    }

    public MutableLiveData<MoreReplyResponse> getMoreReplyResponseData() {
        return moreReplyResponseData;
    }

    public MutableLiveData<MoreCommentResponse> getMoreCommentResponseLiveData() {
        return moreCommentResponseLiveData;
    }

    public MutableLiveData<ReplyCommentResponse> getReplyCommentResponseLiveData() {
        return replyCommentResponseLiveData;
    }

    public MutableLiveData<BaseResponse> getDeleteResponseLiveData() {
        return deleteResponseLiveData;
    }

    /**
     * The source value is sent under the key source, whereas normalDynamicPraise sends it under
     * sourceFrom.
     */
    public void getDetailsData(String dynamicId, int mSourceFrom) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        params.put("source", mSourceFrom);
        HttpApiManger.getInstance().requestWithParams("/dynamic/getDynamicInfo", params, new GeneralRequestCallBack<SquareRecommentDetailsResponse>() {
            @Override
            protected void onSuccess(SquareRecommentDetailsResponse response) {
                // Each success replaces the previous value, so observers see only the most
                // recently loaded dynamic.
                detailsResponseMutableLiveData.setValue(response);
            }
        });
    }

    /**
     * 普通动态点赞
     */
    public void normalDynamicPraise(String dynamicId, int sourceFrom) {
        // Uses the same endpoint and keys as the like request in the list repositories, but the
        // result lands in this repository's own commonResponseLiveData.
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        params.put("sourceFrom", sourceFrom);
        HttpApiManger.getInstance().requestWithParams("/dynamic/like", params, new GeneralRequestCallBack<CommonResponse>() {
            @Override
            protected void onSuccess(CommonResponse response) {
                commonResponseLiveData.setValue(response);
            }
        });
    }

    /**
     * 普通动态评论
     */
    public void normalDynamicComment(String showId, String content) {
        // showId and content are sent exactly as given; this method does no emptiness check on
        // content.
        HashMap<String, Object> params = new HashMap<>();
        params.put("showId", showId);
        params.put("content", content);
        HttpApiManger.getInstance().requestWithParams("/comment/publish", params, new GeneralRequestCallBack<CommentResponse>() {
            @Override
            protected void onSuccess(CommentResponse response) {
                commentResponseLiveData.setValue(response);
            }
        });
    }

    /**
     * 获取更多回复
     */
    public void getCommentsWithReply(String showId, long lastCommentId, int limit) {
        // The paging cursor lastCommentId is sent under the key lastTime, and limit is passed
        // through unchanged.
        HashMap<String, Object> params = new HashMap<>();
        params.put("showId", showId);
        params.put("lastTime", lastCommentId);
        params.put("limit", limit);
        HttpApiManger.getInstance().requestWithParams("/comment/getCommentsWithReply", params, new GeneralRequestCallBack<MoreReplyResponse>() {
            @Override
            protected void onSuccess(MoreReplyResponse response) {
                moreReplyResponseData.setValue(response);
            }
        });
    }
    /**
     * 获取更多评论
     */
    public void getCommentList(String showId, long lastDataTime) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("showId", showId);
        params.put("lastTime", lastDataTime);
        // Page size is fixed at 5 here, unlike getCommentsWithReply, where the caller picks it.
        // lastDataTime is the cursor and is also sent as lastTime.
        params.put("limit", 5);

        HttpApiManger.getInstance().requestWithParams("/comment/getCommentList", params, new GeneralRequestCallBack<MoreCommentResponse>() {
            @Override
            protected void onSuccess(MoreCommentResponse response) {
                moreCommentResponseLiveData.setValue(response);
            }
        });
    }

    /**
     * 回复评论
     */
    public void reply(String content, String mongoId) {
        // The reply target is named by mongoId, and the result goes only to
        // replyCommentResponseLiveData.
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("mongoId", mongoId);
        HttpApiManger.getInstance().requestWithParams("/comment/reply", params, new GeneralRequestCallBack<ReplyCommentResponse>() {
            @Override
            protected void onSuccess(ReplyCommentResponse response) {
                replyCommentResponseLiveData.setValue(response);
            }
        });

    }

    /**
     * 删除动态
     */
    public void delDynamic(String dynamicId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        // The result is a plain BaseResponse, and observers of deleteResponseLiveData read the
        // outcome from it.
        HttpApiManger.getInstance().requestWithParams("/dynamic/delDynamic", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                deleteResponseLiveData.setValue(response);
            }
        });

    }

    /**
     * Resets only the static reference. Existing holders keep the old object and its LiveData,
     * while getInstance builds a new one.
     */
    public void clear() {
        INSTANCE_REFERENCE.set(null);
    }
}
