/*
 * Serves an assistant screen that shows one prompt ("ask") at a time for a target user and sends
 * the user's recorded voice answer. Prompts are fetched from "/assistant/changeAsk" into a local
 * queue and handed out one by one through a LiveData. The next batch is requested in the
 * background when one prompt remains. Sending a voice takes two steps: the file is uploaded, then
 * "/assistant/assistantSendVoice" binds the returned URL and id to the current prompt. On success
 * the voice is saved as a local message before the success LiveData fires, and a failure in either
 * step posts 1 to the error LiveData.
 */
package com.yy.leopard.business.msg.assistant.model;

import android.arch.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.http.utils.HttpMediaType;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.friends.MessageInboxBean;
import com.yy.leopard.business.msg.assistant.response.AssistantSendAudioResponse;
import com.yy.leopard.business.msg.assistant.response.ChangeAskResponse;
import com.yy.leopard.business.msg.chat.bean.AssistantDetailResponse;
import com.yy.leopard.business.msg.constants.ITypeId;
import com.yy.leopard.comutils.TimeSyncUtil;
import com.yy.leopard.config.EmptyAudioConfig;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.response.UploadVoiceResponse;
import com.yy.leopard.socketio.bean.MessageExt;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;

public class AssistantModel extends BaseViewModel {
    /**
     * Queue of prompts fetched but not yet shown; getAssistantAsk takes from the front and
     * requestChangeAsk appends whole batches to the back.
     */
    private LinkedList<ChangeAskResponse.AskInfoListBean> mList = new LinkedList<>();
    private MutableLiveData<ChangeAskResponse.AskInfoListBean> mAskInfoData;
    private MutableLiveData<AssistantSendAudioResponse> mSendAudioSuccessData;
    private MutableLiveData<Integer> mSendAudioErrorData;

    @Override
    protected void onCreate() {
        // The three LiveData fields are created only here, so the getters return null if they are
        // called before onCreate has run.
        this.mAskInfoData = new MutableLiveData<>();
        this.mSendAudioSuccessData = new MutableLiveData<>();
        this.mSendAudioErrorData = new MutableLiveData<>();
    }

    public MutableLiveData<ChangeAskResponse.AskInfoListBean> getAskInfoData() {
        return mAskInfoData;
    }

    public MutableLiveData<AssistantSendAudioResponse> getSendAudioSuccessData() {
        return mSendAudioSuccessData;
    }

    /**
     * Shows the next prompt: it is popped from the queue when one is buffered, otherwise a batch
     * is fetched and its first entry is shown when it arrives.
     */
    public void getAssistantAsk(String toUserId) {

        if (mList != null && mList.size() > 0) {
            ChangeAskResponse.AskInfoListBean ask = mList.removeFirst();

            mAskInfoData.setValue(ask);


            // Prefetch: when one prompt is left after popping, a batch is requested with
            // autoRefresh true, so it only fills the queue and does not replace what is on screen.
            // E.g. queue of 2: one is popped, 1 is left, a fetch starts, and the next call shows
            // the remaining one at once.
            if (mList.size() == 1) {
                requestChangeAsk(toUserId, true);
            }
        } else {
            requestChangeAsk(toUserId, false);
        }
    }

    /**
     * With autoRefresh false the caller is waiting for a prompt, so the first entry of the
     * returned batch is posted at once; with true the call only refills the queue.
     */
    private void requestChangeAsk(String toUserId, boolean autoRefresh) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("targetUserId", toUserId);

        HttpApiManger.getInstance().requestWithParams("/assistant/changeAsk", map, new GeneralRequestCallBack<ChangeAskResponse>() {
            @Override
            protected void onSuccess(ChangeAskResponse data) {

                // A non-zero status or an empty list leaves the queue untouched and shows the
                // server's toast message instead.
                if (data.getStatus() == 0 && data.getAskInfoList().size() > 0) {

                    mList.addAll(data.getAskInfoList());
                    if (!autoRefresh) {
                        mAskInfoData.setValue(mList.removeFirst());
                    }

                } else {
                    ToolsUtil.showToast(data.getToastMsg());
                }

            }
        });
    }

    /**
     * Uploads a recorded answer for askInfoBean. audioIsOk tells a normal recording from a quiet
     * one. A quiet one is uploaded only when EmptyAudioConfig.isUpload is 1, is never bound to the
     * prompt, and gets the hint toast at the end.
     */
    public void sendAudio(final MessageInboxBean mDataBean, String audioPath, int time, final AssistantDetailResponse assistantModel, final ChangeAskResponse.AskInfoListBean askInfoBean, final boolean audioIsOk) {

        // Recordings with time 2 or less are dropped silently, with no toast and no error posted.
        if (time <= 2) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("voice", audioPath);
        params.put("voiceTime", time);


        if (audioIsOk) {
            params.put("type", "30007");            //正常语音
        } else {
            params.put("type", "39001");                   //空语音
        }

        // For a quiet recording with uploading turned off, nothing is sent and the method returns
        // before the hint toast below, so no toast is shown in that case.
        if (!audioIsOk && EmptyAudioConfig.isUpload != 1) {
            return;
        }

        // The upload result matters only for normal recordings: success moves on to binding, and
        // failure posts 1 to the error LiveData. For quiet recordings both callbacks do nothing
        // beyond the base failure handling.
        HttpApiManger.getInstance().uploadFile("voice", "/upload/uploadAudio", HttpMediaType.AUDIO, params, new File(audioPath), null, new GeneralRequestCallBack<UploadVoiceResponse>() {
            @Override
            protected void onSuccess(UploadVoiceResponse data) {
                if (audioIsOk) {
                    bindAssistantAudio(mDataBean, data, assistantModel, askInfoBean);
                }
            }

            @Override
            protected void onFailure(int errorCode, String info) {
                super.onFailure(errorCode, info);
                if (audioIsOk) {
                    mSendAudioErrorData.setValue(1);
                    ToolsUtil.showToast("语音上传失败");
                }
            }
        });
        // Runs right after the upload is started, not after it completes.
        if (!audioIsOk) {
            //声音过小提示
            ToolsUtil.showToast("\u8bf4\u8bdd\u58f0\u97f3\u5927\u70b9\u624d\u884c\u54e6~");
        }
    }


    /**
     * Second step of sending: links the uploaded voice (URL and id) to the prompt's id, title and
     * first ask text, plus the assistant's current stage, addressed to the inbox user.
     */
    private void bindAssistantAudio(final MessageInboxBean mDataBean, final UploadVoiceResponse voiceResponse, final AssistantDetailResponse assistantModel, final ChangeAskResponse.AskInfoListBean askInfoBean) {
        HashMap<String, Object> sendParams = new HashMap<>();
        sendParams.put("voiceUrl", voiceResponse.getAudioPath());
        sendParams.put("askId", askInfoBean.getAskId());
        sendParams.put("title", askInfoBean.getTitle());
        // Only the first entry of the prompt's ask list is sent as askContent.
        sendParams.put("askContent", askInfoBean.getAsk().get(0));
        sendParams.put("currentStage", assistantModel.getCurrentStage());
        sendParams.put("toUserId", mDataBean.getUserId());
        sendParams.put("voiceId", voiceResponse.getId());


        HttpApiManger.getInstance().requestWithParams("/assistant/assistantSendVoice", sendParams, new GeneralRequestCallBack<AssistantSendAudioResponse>() {
            @Override
            protected void onSuccess(AssistantSendAudioResponse data) {
                // currentStage is copied from the request model into the response so observers see
                // it. The voice is then inserted as a local VOICE message whose content is a JSON
                // MessageExt holding the uploaded URL and duration, and the success LiveData fires
                // only after that insert calls back.
                if (data.getStatus() == 0) {
                    data.setCurrentStage(assistantModel.getCurrentStage());
                    MessageExt messageExt = new MessageExt();
                    messageExt.setUrl(voiceResponse.getAudioPath());
                    messageExt.setTime((int) voiceResponse.getTime());
                    MessageBeanDaoUtil.insertMessage(ToolsUtil.buildMessageBean(ITypeId.VOICE, "", 0, JSON.toJSONString(messageExt), mDataBean.getUserId(), mDataBean.getNickName(), mDataBean.getReceiveIcon()), new ResultCallBack<long[]>() {
                        @Override
                        public void result(long[] bean) {
                            data.setVoiceResponse(voiceResponse);
                            mSendAudioSuccessData.setValue(data);
                            if (data.getChat() != null) {
                                // The chat returned by the server gets its creation time
                                // overwritten with the synced server time before it is stored
                                // locally.
                                data.getChat().setCTime(TimeSyncUtil.getServerTime());
                                MessageBeanDaoUtil.insertChatMessages(data.getChat(), null);
                            }
                        }
                    });


                } else {
                    // A non-zero status and a request failure both end in the same error value 1
                    // plus a toast.
                    ToolsUtil.showToast(data.getToastMsg());
                    mSendAudioErrorData.setValue(1);
                }

            }

            @Override
            protected void onFailure(int errorCode, String info) {
                super.onFailure(errorCode, info);
                mSendAudioErrorData.setValue(1);

                ToolsUtil.showToast(info);
            }
        });
    }


    public MutableLiveData<Integer> getSendAudioErrorData() {
        return this.mSendAudioErrorData;
    }
}
