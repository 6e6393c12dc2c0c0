/*
 * The view model behind posting a dynamic and viewing its detail. onCreate creates the LiveData
 * holders and subscribes them to the shared DynamicRespository streams for the detail header, more
 * replies, publish results and votes. Each stream passes a status 0 response into its holder and
 * shows the server's toast text otherwise. goPublish hands uploads to the repository, and the
 * outcome comes back through the publish stream. Hot topics and the initial push data are fetched
 * directly through HttpApiManger. A Handler submits the accumulated vote count for mDynamicId when
 * a DELAYED_POST_VOTES message arrives.
 */
package com.yy.leopard.business.dynamic.model;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ixtelix.imagepicker.data.ImageBean;
import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.dynamic.repository.DynamicRespository;
import com.yy.leopard.business.dynamic.response.ActDynamicDetailResponse;
import com.yy.leopard.business.dynamic.response.InitDynamicPushResponse;
import com.yy.leopard.business.dynamic.response.MoreReplyResponse;
import com.yy.leopard.business.dynamic.response.PublishDynamicResponse;
import com.yy.leopard.business.square.bean.VoteResponse;
import com.yy.leopard.business.square.bean.list.SquareHotTopicBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class DynamicModel extends BaseViewModel {


    /**
     * Receives only publish results whose status is 0. On a failed publish nothing reaches it, and
     * the observer in onCreate dismisses the loading dialog instead.
     */
    private MediatorLiveData<PublishDynamicResponse> mPublishData;


    private MutableLiveData<InitDynamicPushResponse> initDynamicPushData;
    //话题
    private MutableLiveData<SquareHotTopicBean> topicBeanMutableLiveData;

    /**
     * Dynamic id that the vote handler submits for. While it is empty, handleMessage sends nothing
     * and keeps the accumulated count.
     */
    private String mDynamicId;

    /**
     * Source value sent along with each vote submission in handleMessage.
     */
    private int mSource;

    //延时提交点赞的消息类型
    private int DELAYED_POST_VOTES = 101;

    //点赞次数
    private int votesNumber;

    /**
     * Built during field initialization, so the no-argument Handler constructor binds it to the
     * looper of the thread that constructs the view model; its messages are handled on that
     * thread.
     */
    private final MyHandler handler = new MyHandler(this);

    @Override
    protected void onCreate() {
        initDynamicPushData = new MediatorLiveData<>();
        topicBeanMutableLiveData = new MediatorLiveData<>();
        //点赞
        mVotes = new MediatorLiveData<>();
        //头部
        mActDynamicDetailHeader = new MediatorLiveData<>();
        // The view model itself is the lifecycle owner for this subscription. Status 0 forwards
        // the response into the header holder; any other status shows the toast text and leaves
        // the last header value in place.
        DynamicRespository.getInstance().getActDynamicDetail().observe(this, new Observer<ActDynamicDetailResponse>() {
            @Override
            public void onChanged(@Nullable ActDynamicDetailResponse actDynamicDetailResponse) {
                if (actDynamicDetailResponse.getStatus() == 0) {
                    mActDynamicDetailHeader.setValue(actDynamicDetailResponse);
                } else {
                    ToolsUtil.showToast(actDynamicDetailResponse.getToastMsg());
                }
            }
        });
        //更多回复
        mMoreReplyData = new MediatorLiveData<>();
        DynamicRespository.getInstance().getMoreReplyData().observe(this, new Observer<MoreReplyResponse>() {
            @Override
            public void onChanged(@Nullable MoreReplyResponse moreReplyResponse) {
                if (moreReplyResponse.getStatus() == 0) {
                    mMoreReplyData.setValue(moreReplyResponse);
                } else {
                    ToolsUtil.showToast(moreReplyResponse.getToastMsg());
                }
            }
        });
        //发布动态
        mPublishData = new MediatorLiveData<>();
        DynamicRespository.getInstance().getPublishLiveData().observe(this, new Observer<PublishDynamicResponse>() {
            @Override
            public void onChanged(@Nullable PublishDynamicResponse publishDynamicResponse) {
                // On failure the toast is skipped when the message is empty, but the loading
                // dialog is dismissed in every failure case.
                if (publishDynamicResponse.getStatus() == 0) {
                    mPublishData.setValue(publishDynamicResponse);
                } else {
                    if (!TextUtils.isEmpty(publishDynamicResponse.getToastMsg())) {
                        ToolsUtil.showToast(publishDynamicResponse.getToastMsg());
                    }
                    LoadingDialogUitl.dismiss();
                }
            }
        });
        mVotes = new MediatorLiveData<>();
        // Vote results follow the same rule: status 0 reaches mVotes, and anything else only
        // produces a toast.
        DynamicRespository.getInstance().getVotesData().observe(this, new Observer<VoteResponse>() {
            @Override
            public void onChanged(@Nullable VoteResponse voteResponse) {
                if (voteResponse.getStatus() == 0) {
                    mVotes.setValue(voteResponse);
                } else {
                    ToolsUtil.showToast(voteResponse.getToastMsg());
                }
            }
        });

    }

    /**
     * 图片   视频上传
     *
     * @param source         来源
     * @param mDynamicType   动态类型，3为视频发布，其余上传图片
     * @param mEditText      内容
     * @param mSelectedTopic 选中的话题
     * @param mImageList     视频发布时只传第一个
     * @param sourceFrom     发布入口
     * @param luckyActId     活动id
     * @param taskId         任务id
     */
    public void goPublish(int source, int mDynamicType, String mEditText, String mSelectedTopic,
                          ArrayList<ImageBean> mImageList, int sourceFrom, int luckyActId, long taskId) {
        // Type 3 uploads a video from the first list entry only, so the list must hold at least
        // one item. Every other type uploads the whole image list. The entry, activity and task
        // ids go with the publish request.
        if (mDynamicType == 3) {
            // An empty list throws IndexOutOfBoundsException here, before any upload starts.
            DynamicRespository.getInstance().uploadVideoFile(source, mSelectedTopic, mEditText, mDynamicType, mImageList.get(0), sourceFrom, luckyActId, taskId);
        } else {
            DynamicRespository.getInstance().uploadImageFiles(source, mSelectedTopic, mEditText, mDynamicType, mImageList, sourceFrom, luckyActId, taskId);
        }
    }

    //收到延时消息后提交累计的点赞次数
    private class MyHandler extends Handler {
        /**
         * Holds the view model weakly; handleMessage returns without doing anything once it has
         * been collected.
         */
        private final WeakReference<DynamicModel> mDyanmicModel;

        public MyHandler(DynamicModel dynamicModel) {
            mDyanmicModel = new WeakReference<>(dynamicModel);
        }

        @Override
        public void handleMessage(Message msg) {
            DynamicModel dynamicModel = mDyanmicModel.get();
            if (dynamicModel == null) {
                return;
            }
            // Only messages whose what equals DELAYED_POST_VOTES (101) are acted on; other codes
            // are ignored.
            if (msg.what == dynamicModel.DELAYED_POST_VOTES) {
                if (!TextUtils.isEmpty(dynamicModel.mDynamicId)) {
                    // All taps counted since the last submission go in one request. With
                    // votesNumber 4, goVotes(4, id, source) is sent and the count restarts at 0.
                    // With an empty id nothing is sent and the count carries over to the next
                    // message.
                    DynamicRespository.getInstance().goVotes(dynamicModel.votesNumber, dynamicModel.mDynamicId, dynamicModel.mSource);
                    dynamicModel.votesNumber = 0;
                }
            }
        }
    }

    private MediatorLiveData<VoteResponse> mVotes;

    //热门话题
    public void getTopicHot(int limitNum) {
        // Sends the requested count as num. A successful bean is stored without a status check,
        // unlike the repository-fed streams set up in onCreate.
        HashMap<String, Object> params = new HashMap<>();
        params.put("num", limitNum);
        HttpApiManger.getInstance().requestWithParams("/dynamic/getTopicHot", params, new GeneralRequestCallBack<SquareHotTopicBean>() {

            @Override
            protected void onSuccess(SquareHotTopicBean squareHotTopicBean) {
                topicBeanMutableLiveData.setValue(squareHotTopicBean);
            }
        });
    }
    private MediatorLiveData<ActDynamicDetailResponse> mActDynamicDetailHeader;
    private MediatorLiveData<MoreReplyResponse> mMoreReplyData;


    @Override
    protected void onCleared() {
        super.onCleared();
        // Calls clear on the shared repository singleton when this view model is cleared.
        DynamicRespository.getInstance().clear();
    }

    public void initDynamicPush() {
        HashMap<String, Object> params = new HashMap<>();
        HttpApiManger.getInstance().requestWithParams("/dynamic/initDynamicPush", params, new GeneralRequestCallBack<InitDynamicPushResponse>() {

            @Override
            protected void onSuccess(InitDynamicPushResponse response) {
                // Only non-null responses with status 0 are published; anything else leaves the
                // holder's previous value.
                if (response != null && response.getStatus() == 0) {
                    initDynamicPushData.setValue(response);
                }
            }
        });
    }

    public MutableLiveData<InitDynamicPushResponse> getInitDynamicPushData() {
        return initDynamicPushData;
    }

    public MediatorLiveData<PublishDynamicResponse> getPublishData() {
        return mPublishData;
    }

    public MutableLiveData<SquareHotTopicBean> getTopicBeanMutableLiveData() {
        return topicBeanMutableLiveData;
    }
}
