/*
 * Acts as the view-model for one square post's detail screen. It exposes one LiveData for each
 * kind of result: the post details, its comment list, likes, published comments, comment pages,
 * replies and deletion. Results arrive by two routes. The request methods here call HttpApiManger
 * directly and push each successful response into the matching LiveData, while onCreate also
 * forwards every value emitted by repository LiveData into the same fields. onCreate must run
 * before any getter or request because it creates all the LiveData, and each field stays null
 * until then; onCleared resets the shared repository instance.
 */
package com.yy.leopard.business.square.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.square.bean.details.CommentList;
import com.yy.leopard.business.square.repository.SquareRecommendDetailsRepository;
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
import java.util.List;

public class SquareRecommendDetailsModel extends BaseViewModel {
    /**
     * Each field is written both by a direct request callback and by a forwarding observer set in
     * onCreate, so anyone observing a getter sees values from either source, with the last write
     * winning.
     */
    private MutableLiveData<SquareRecommentDetailsResponse> detailsResponseLiveData;
    private MutableLiveData<List<CommentList>> commentListLiveData;
    private MutableLiveData<CommonResponse> commonResponseLiveData;
    private MutableLiveData<CommentResponse> commentResponseLiveData;
    private MutableLiveData<MoreReplyResponse> moreReplyResponseData;
    private MutableLiveData<MoreCommentResponse> moreCommentResponseLiveData;
    private MutableLiveData<ReplyCommentResponse> replyCommentResponseLiveData;
    private MutableLiveData<BaseResponse> deleteResponseLiveData;

    private SquareRecommendDetailsRepository squareRecommendDetailsRepository;

    @Override
    protected void onCreate() {
        // This is a fresh repository instance used only for the details stream; the other six
        // streams are read from the shared instance returned by getInstance().
        squareRecommendDetailsRepository = new SquareRecommendDetailsRepository();
        detailsResponseLiveData = new MutableLiveData<>();
        commentListLiveData = new MutableLiveData<>();
        commonResponseLiveData = new MutableLiveData<>();
        commentResponseLiveData = new MutableLiveData<>();
        moreReplyResponseData = new MutableLiveData<>();
        moreCommentResponseLiveData = new MutableLiveData<>();
        replyCommentResponseLiveData = new MutableLiveData<>();
        deleteResponseLiveData = new MutableLiveData<>();
        // Observing with this as the lifecycle owner ties the forwarding to this view-model's
        // lifecycle, so no manual removeObserver is needed.
        squareRecommendDetailsRepository.getDetailsResponseMutableLiveData().observe(this, response -> {
            detailsResponseLiveData.setValue(response);
            // The comment list is split out of each repository details response so a list view can
            // observe it on its own; getDetailsData below does not perform this split.
            commentListLiveData.setValue(response.getCommentList());
        });

        // Each of these one-line observers copies the value unchanged, so the matching getter
        // mirrors the shared repository stream from the moment onCreate runs.
        SquareRecommendDetailsRepository.getInstance().getCommonResponseLiveData().
                observe(this, response -> commonResponseLiveData.setValue(response));

        SquareRecommendDetailsRepository.getInstance().getCommentResponseLiveData().
                observe(this, response -> commentResponseLiveData.setValue(response));

        SquareRecommendDetailsRepository.getInstance().getMoreReplyResponseData().
                observe(this, response -> moreReplyResponseData.setValue(response));
        SquareRecommendDetailsRepository.getInstance().getMoreCommentResponseLiveData().
                observe(this, response -> moreCommentResponseLiveData.setValue(response));
        SquareRecommendDetailsRepository.getInstance().getReplyCommentResponseLiveData().
                observe(this, response -> replyCommentResponseLiveData.setValue(response));
        SquareRecommendDetailsRepository.getInstance().getDeleteResponseLiveData().
                observe(this, response -> deleteResponseLiveData.setValue(response));
    }


    /**
     * Getters hand out the MutableLiveData itself rather than a read-only LiveData, so a caller
     * can also call setValue on it.
     */
    public MutableLiveData<SquareRecommentDetailsResponse> getDetailsResponseLiveData() {
        return detailsResponseLiveData;
    }

    public MutableLiveData<List<CommentList>> getCommentListLiveData(){
        return commentListLiveData;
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

    //请求动态详情数据
    public void getDetailsData(String dynamicId, int source) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dynamicId", dynamicId);
        map.put("source", source);
        // Parameters travel as a map from field name to value, for example {dynamicId, source}. On
        // success the whole response replaces the details value, and commentListLiveData is left
        // untouched by this path.
        HttpApiManger.getInstance().requestWithParams("/dynamic/getDynamicInfo",
                map, new GeneralRequestCallBack<SquareRecommentDetailsResponse>() {

                    @Override
                    protected void onSuccess(SquareRecommentDetailsResponse detailsResponse) {
                        // setValue delivers the value synchronously to active observers and must
                        // be called on the main thread.
                        detailsResponseLiveData.setValue(detailsResponse);
                    }
                });
    }

    //点赞
    public void normalDynamicPraise(String dynamicId, int sourceFrom) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dynamicId", dynamicId);
        map.put("sourceFrom", sourceFrom);
        HttpApiManger.getInstance().requestWithParams("/dynamic/like",
                map, new GeneralRequestCallBack<CommonResponse>() {
                    @Override
                    protected void onSuccess(CommonResponse response) {
                        // Only success is published; if the request fails, no LiveData is touched
                        // here and observers see no change.
                        commonResponseLiveData.setValue(response);
                    }
                });
    }

    //发表评论
    public void normalDynamicComment(String showId, String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("showId", showId);
        map.put("content", content);
        HttpApiManger.getInstance().requestWithParams("/comment/publish",
                map, new GeneralRequestCallBack<CommentResponse>() {
                    @Override
                    protected void onSuccess(CommentResponse response) {
                        // The publish response goes to its own LiveData, and nothing here appends
                        // the new comment to commentListLiveData.
                        commentResponseLiveData.setValue(response);
                    }
                });
    }


    //更多评论
    public void getCommentList(String showId, long lastTime){
        HashMap<String, Object> map = new HashMap<>();
        map.put("showId", showId);
        map.put("lastTime", lastTime);
        // The page size is fixed at 5 here, whereas getCommentsWithReply lets the caller choose
        // it; lastTime is passed through unchanged.
        map.put("limit", 5);
        HttpApiManger.getInstance().requestWithParams("/comment/getCommentList",
                map, new GeneralRequestCallBack<MoreCommentResponse>() {

                    @Override
                    protected void onSuccess(MoreCommentResponse moreCommentResponse) {
                        moreCommentResponseLiveData.setValue(moreCommentResponse);
                    }
                });
    }

    //拉取评论列表，并且带出对应评论下的回复
    public void getCommentsWithReply(String showId, long lastTime, int limit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("showId", showId);
        map.put("lastTime", lastTime);
        // For example, limit 10 with lastTime 0 sends {showId, lastTime: 0, limit: 10}, and the
        // whole response is posted to moreReplyResponseData.
        map.put("limit", limit);
        HttpApiManger.getInstance().requestWithParams("/comment/getCommentsWithReply",
                map, new GeneralRequestCallBack<MoreReplyResponse>() {

                    @Override
                    protected void onSuccess(MoreReplyResponse moreReplyResponse) {
                        moreReplyResponseData.setValue(moreReplyResponse);
                    }
                });
    }

    //回复评论
    public void reply(String content, String mongoId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        // The reply targets a comment by its mongoId rather than by showId, unlike
        // normalDynamicComment, which publishes against the post.
        map.put("mongoId", mongoId);
        HttpApiManger.getInstance().requestWithParams("/comment/reply",
                map, new GeneralRequestCallBack<ReplyCommentResponse>() {

                    @Override
                    protected void onSuccess(ReplyCommentResponse replyCommentResponse) {
                        replyCommentResponseLiveData.setValue(replyCommentResponse);
                    }
                });
    }


    /**
     * Deletes a post by dynamicId and publishes the plain BaseResponse. No other LiveData is
     * updated, so screens showing the post must react to getDeleteResponseLiveData themselves.
     */
    public void delDynamic(String dynamicId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dynamicId", dynamicId);
        HttpApiManger.getInstance().requestWithParams("/dynamic/delDynamic",
                map, new GeneralRequestCallBack<BaseResponse>() {

                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        deleteResponseLiveData.setValue(baseResponse);
                    }
                });
    }



    @Override
    protected void onCleared() {
        super.onCleared();
        // Clears the shared repository instance when this view-model is destroyed; the separate
        // instance created in onCreate for details is not reached by this call.
        SquareRecommendDetailsRepository.getInstance().clear();
    }
}
