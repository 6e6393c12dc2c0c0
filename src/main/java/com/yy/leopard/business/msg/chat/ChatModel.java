package com.yy.leopard.business.msg.chat;

import android.arch.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.http.utils.HttpMediaType;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.msg.chat.bean.GetUserGiftResponse;
import com.yy.leopard.business.msg.chat.bean.ReportStatusResponse;
import com.yy.leopard.business.msg.constants.ITypeId;
import com.yy.leopard.business.msg.favor.response.UserInfoBean;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.response.UploadResponse;
import com.yy.leopard.response.UploadVoiceResponse;
import com.yy.leopard.socketio.bean.MessageExt;
import com.yy.leopard.socketio.chathandler.MessageChatHandler;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * View model of the 1:1 chat. The conversation comes from the local database through
 * ChatRepository; a message is stored first (sending), then posted to /chat/sendMsg and stored
 * again as delivered or failed. Images and voices are uploaded first and sent with the uploaded
 * url in their ext. The send answer (status, chats it produced, new-user points) goes to
 * getSendResultData; a request that fails outright posts the message to getSendFailData.
 */
public class ChatModel extends BaseViewModel {
    private MutableLiveData<ReportStatusResponse> responseMutableLiveData;
    private MutableLiveData<GetUserGiftResponse> sendResultData;
    private MutableLiveData<MessageBean> sendFailData;
    private MutableLiveData<UserInfoBean> userInfoData;
    /**
     * The text (or resend) being sent, and those sent after it, which are stored and shown at once
     * but whose posts wait for its answer: they reach the other user in the order sent.
     */
    private MessageBean sending;
    private final LinkedList<MessageBean> waiting = new LinkedList<>();
    /** The waiting ones already stored, which may be posted when their turn comes. */
    private final Set<MessageBean> stored = Collections.newSetFromMap(new IdentityHashMap<MessageBean, Boolean>());

    @Override
    protected void onCreate() {
        responseMutableLiveData = new MutableLiveData<>();
        sendResultData = new MutableLiveData<>();
        sendFailData = new MutableLiveData<>();
        userInfoData = new MutableLiveData<>();
    }

    public MutableLiveData<ReportStatusResponse> getResponseMutableLiveData() {
        return responseMutableLiveData;
    }

    public MutableLiveData<GetUserGiftResponse> getSendResultData() {
        return sendResultData;
    }

    public MutableLiveData<MessageBean> getSendFailData() {
        return sendFailData;
    }

    public MutableLiveData<UserInfoBean> getUserInfoData() {
        return userInfoData;
    }

    public MutableLiveData<List<MessageBean>> getMessages() {
        return ChatRepository.getmInstances().getMessages();
    }

    /**
     * Reloads the whole conversation with userId from the database.
     */
    public void requestAllMsg(String userId) {
        ChatRepository.getmInstances().requestAllMsg(userId);
    }

    /**
     * Whether I already reported userId (reportStatus 0: reported).
     */
    public void getReportStatus(String userId) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("targetUserId", userId);
        HttpApiManger.getInstance().requestWithParams("/report/getReportStatus", params, new GeneralRequestCallBack<ReportStatusResponse>() {
            @Override
            protected void onSuccess(ReportStatusResponse response) {
                responseMutableLiveData.setValue(response);
            }
        });
    }

    /**
     * The other user's brief info (age, icon state).
     */
    public void requestUserInfo(String userId) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("userId", userId);
        HttpApiManger.getInstance().requestWithParams("/user/info", params, new GeneralRequestCallBack<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean response) {
                if (response != null && response.getStatus() == 0) {
                    userInfoData.setValue(response);
                }
            }
        });
    }

    public void sendText(String content, String toUserId, String nickName, String avatar) {
        send(ToolsUtil.buildMessageBean(ITypeId.TEXT, content, 0, "", toUserId, nickName, avatar));
    }

    /**
     * Uploads the picked image, then sends it. The message shows at once with the local file.
     */
    public void sendImage(final String localPath, String toUserId, String nickName, String avatar) {
        MessageExt ext = new MessageExt();
        ext.setUrl(localPath);
        final MessageBean bean = ToolsUtil.buildMessageBean(ITypeId.IMAGE, "[图片]", 0, JSON.toJSONString(ext), toUserId, nickName, avatar);
        storeSending(bean, new Runnable() {
            @Override
            public void run() {
                uploadImage(bean, localPath);
            }
        });
    }

    /**
     * Uploads the image at localPath, then posts bean with the uploaded url.
     */
    private void uploadImage(final MessageBean bean, final String localPath) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("type", ITypeId.IMAGE);
        HttpApiManger.getInstance().uploadFiles("/upload/uploadImage", HttpMediaType.IMAGE, params,
                new File[]{new File(localPath)}, null, new GeneralRequestCallBack<UploadResponse>() {
                    @Override
                    protected void onSuccess(UploadResponse response) {
                        if (response.getStatus() == 0 && response.getPhotoIds() != null && !response.getPhotoIds().isEmpty()) {
                            String url = response.getPhotoIds().get(0);
                            // The right-hand image keeps showing the local file for this url.
                            Constant.paramsMap.put(url, localPath);
                            MessageExt uploaded = new MessageExt();
                            uploaded.setUrl(url);
                            bean.setExt(JSON.toJSONString(uploaded));
                            post(bean);
                        } else {
                            ToolsUtil.showToast(response.getToastMsg());
                            markFailed(bean);
                        }
                    }

                    @Override
                    protected void onFailure(int statusCode, String statusDesc) {
                        super.onFailure(statusCode, statusDesc);
                        markFailed(bean);
                    }
                });
    }

    /**
     * Uploads a recorded voice of time seconds, then sends it.
     */
    public void sendVoice(final String audioPath, final int time, String toUserId, String nickName, String avatar) {
        MessageExt ext = new MessageExt();
        ext.setUrl(audioPath);
        ext.setTime(time);
        final MessageBean bean = ToolsUtil.buildMessageBean(ITypeId.VOICE, "[语音]", 0, JSON.toJSONString(ext), toUserId, nickName, avatar);
        storeSending(bean, new Runnable() {
            @Override
            public void run() {
                uploadVoice(bean, audioPath, time);
            }
        });
    }

    /**
     * Uploads the voice at audioPath of time seconds, then posts bean with the uploaded url.
     */
    private void uploadVoice(final MessageBean bean, final String audioPath, final int time) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("voiceTime", time);
        params.put("type", "30007");
        HttpApiManger.getInstance().uploadFile("voice", "/upload/uploadAudio", HttpMediaType.AUDIO, params,
                new File(audioPath), null, new GeneralRequestCallBack<UploadVoiceResponse>() {
                    @Override
                    protected void onSuccess(UploadVoiceResponse response) {
                        if (response.getStatus() == 0) {
                            MessageExt uploaded = new MessageExt();
                            uploaded.setUrl(response.getAudioPath());
                            uploaded.setTime(time);
                            bean.setExt(JSON.toJSONString(uploaded));
                            post(bean);
                        } else {
                            ToolsUtil.showToast(response.getToastMsg());
                            markFailed(bean);
                        }
                    }

                    @Override
                    protected void onFailure(int statusCode, String statusDesc) {
                        super.onFailure(statusCode, statusDesc);
                        markFailed(bean);
                    }
                });
    }

    /**
     * Sends a message again whose send failed. A picture or voice whose upload failed (its url is
     * still the file on the phone) is uploaded first.
     */
    public void resend(final MessageBean bean) {
        final MessageExt ext = JSON.parseObject(bean.getExt(), MessageExt.class);
        final boolean image = ITypeId.IMAGE.equals(bean.getTypeId());
        if (!(image || ITypeId.VOICE.equals(bean.getTypeId())) || ext == null || ext.getUrl() == null
                || !new File(ext.getUrl()).exists()) {
            send(bean);
            return;
        }
        storeSending(bean, new Runnable() {
            @Override
            public void run() {
                if (image) {
                    uploadImage(bean, ext.getUrl());
                } else {
                    uploadVoice(bean, ext.getUrl(), ext.getTime());
                }
            }
        });
    }

    private void send(final MessageBean bean) {
        waiting.add(bean);
        storeSending(bean, new Runnable() {
            @Override
            public void run() {
                stored.add(bean);
                sendNext(null);
            }
        });
    }

    /**
     * The message being sent was answered (null: one waiting was stored): the next one waiting goes
     * if none is being sent and it is stored.
     */
    private void sendNext(MessageBean answered) {
        if (answered == sending) {
            sending = null;
            if (!waiting.isEmpty() && stored.remove(waiting.peek())) {
                sending = waiting.poll();
                post(sending);
            }
        }
    }

    private void storeSending(final MessageBean bean, final Runnable then) {
        bean.setSendState(MessageBean.MSG_SENDING);
        MessageBeanDaoUtil.insertMessage(bean, new ResultCallBack<long[]>() {
            @Override
            public void result(long[] result) {
                // The later updates of the send state find the row by its key.
                bean.setClientMsgId((int) result[0]);
                then.run();
            }
        });
    }

    private void post(final MessageBean bean) {
        HashMap<String, Object> params = new HashMap<>(5);
        params.put("toUserId", bean.getReceiveId());
        params.put("typeId", bean.getTypeId());
        params.put("content", bean.getContent());
        params.put("ext", bean.getExt() == null ? "" : bean.getExt());
        params.put("msgId", bean.getMsgId());
        HttpApiManger.getInstance().requestWithParams("/chat/sendMsg", params, new GeneralRequestCallBack<GetUserGiftResponse>() {
            @Override
            protected void onSuccess(GetUserGiftResponse response) {
                if (response.getStatus() == 0) {
                    bean.setSendState(MessageBean.MSG_DELIVERED);
                    update(bean);
                    MessageChatHandler.handleChats(response.getListChat());
                } else {
                    markFailed(bean);
                }
                sendResultData.setValue(response);
                sendNext(bean);
            }

            @Override
            protected void onFailure(int statusCode, String statusDesc) {
                super.onFailure(statusCode, statusDesc);
                markFailed(bean);
                sendFailData.setValue(bean);
                sendNext(bean);
            }
        });
    }

    private void markFailed(MessageBean bean) {
        bean.setSendState(MessageBean.MSG_SEND_FAIL);
        update(bean);
    }

    private void update(final MessageBean bean) {
        ThreadsUtil.execute(new ThreadRequest<Integer>() {
            @Override
            public Integer run() {
                MessageBeanDaoUtil.updateMessage(bean, true);
                return 0;
            }
        }, new ResultCallBack<Integer>() {
            @Override
            public void result(Integer result) {
            }
        });
    }
}
