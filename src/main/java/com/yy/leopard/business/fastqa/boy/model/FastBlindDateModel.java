/*
 * ViewModel for a one-on-one quick blind-date question flow. It fetches a round from the server,
 * queues its questions and builds the partner's message wall for the current question. It also
 * computes countdown intervals, keeps one record per round and uploads those records with the
 * final message-record request; every other request reports back through LiveData. State is shared
 * across calls: mRequestId carries from one getUser1v1Drama call to the next, and mShowTimeUrl is
 * set by get1v1UserInfo and sent by user1v1MessageRecord. The records list is built by addRecord,
 * then choose, and trimmed by removeRecord, so addRecord must come before choose.
 */
package com.yy.leopard.business.fastqa.boy.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.util.CollectionUtils;
import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.fastqa.boy.bean.Answer;
import com.yy.leopard.business.fastqa.boy.bean.BaseQuestion;
import com.yy.leopard.business.fastqa.boy.bean.BlindDateBean;
import com.yy.leopard.business.fastqa.boy.response.Drama1v1ConfigResponse;
import com.yy.leopard.business.fastqa.boy.response.FastQaGiftPacketResponse;
import com.yy.leopard.business.fastqa.boy.response.Get1v1UserInfoResponse;
import com.yy.leopard.business.fastqa.boy.response.GetExpressListResponse;
import com.yy.leopard.business.fastqa.boy.response.GetUser1v1DramaResponse;
import com.yy.leopard.business.fastqa.boy.response.SendGiftQuestionResponse;
import com.yy.leopard.business.fastqa.girl.dialog.LoadingUtils;
import com.yy.leopard.business.gift.response.GetOneGiftResponse;
import com.yy.leopard.business.msg.chat.bean.GetUserGiftResponse;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.socketio.chathandler.MessageChatHandler;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 快速相亲逻辑处理
 */
public class FastBlindDateModel extends BaseViewModel {


    /**
     * Entries shown for the current question, rebuilt by getGirlAskQue: at most one text entry and
     * one media entry.
     */
    public List<BlindDateBean> girlAskQues;// 显示墙消息容器

    /**
     * One map per round. addRecord appends a map, choose and addLastRecord fill the last one,
     * removeRecord drops it, and user1v1MessageRecord sends the whole list as JSON.
     */
    private List<Map<String, Object>> records;// 记录列表

    /**
     * Questions of the latest round, copied from the response; getGirlAskQue takes them from the
     * front.
     */
    public List<BaseQuestion> mBaseQuestions;

    /**
     * Request id from the last successful getUser1v1Drama, sent back on the next call only when
     * non-empty.
     */
    private String mRequestId;
    /**
     * Used only as the suffix of the preference key that caches the last round; if setUid was
     * never called, string concatenation appends "null".
     */
    private String mUid;
    // 当前所选答案的问题

    public BaseQuestion mCurrentQ;

    /**
     * Countdown intervals in milliseconds written by calculateTimes; in the alternating mode they
     * add up to exactly leftTime * 1000.
     */
    public List<Integer> times;// 时间间隔集合

    // 快速相亲详情
    private MutableLiveData<GetUser1v1DramaResponse> mGetUser1v1DramaLiveData;
    private MutableLiveData<GetExpressListResponse> expressListLiveData;
    /**
     * Set to 0 when get1v1UserInfo or sendGiftQuestion fails at the transport level.
     */
    private MutableLiveData<Integer> mErrorData;
    /**
     * Stored only when get1v1UserInfo returns status 0, then sent as "url" by
     * user1v1MessageRecord; null before that.
     */
    private String mShowTimeUrl;
    private MutableLiveData<Get1v1UserInfoResponse> get1v1UserInfoData;
    private MutableLiveData<SendGiftQuestionResponse> sendGiftQuestionLiveData;


    public void setUid(String uid) {
        mUid = uid;
    }

    public MutableLiveData<GetUser1v1DramaResponse> getGetUser1v1DramaLiveData() {
        return mGetUser1v1DramaLiveData;
    }

    public MutableLiveData<GetExpressListResponse> getExpressListLiveData() {
        return expressListLiveData;
    }

    public MutableLiveData<Integer> getmErrorData() {
        return mErrorData;
    }

    public MutableLiveData<SendGiftQuestionResponse> getSendGiftQuestionLiveData() {
        return sendGiftQuestionLiveData;
    }

    /**
     * Every list and LiveData is created here, so the getters and request methods return or touch
     * null until onCreate has run.
     */
    @Override
    protected void onCreate() {
        records = new ArrayList<Map<String, Object>>();
        times = new ArrayList<Integer>();
        girlAskQues = new ArrayList<BlindDateBean>();
        mBaseQuestions = new ArrayList<>();
        mGetUser1v1DramaLiveData = new MutableLiveData<>();
        // A MediatorLiveData is a MutableLiveData subclass; only setValue is used on it here.
        get1v1UserInfoData = new MediatorLiveData<Get1v1UserInfoResponse>();
        expressListLiveData = new MediatorLiveData<>();
        mErrorData = new MediatorLiveData<>();
        sendGiftQuestionLiveData = new MediatorLiveData<>();
    }

    /**
     * 查询快速相亲详情
     */
    public void getUser1v1Drama(String targetUserId, final String dramaId, int source) {
        HashMap<String, Object> params = new HashMap<>(3);
        // requestId, dramaId and source are each added only when present or positive, while
        // targetUserId is always sent.
        if (!TextUtils.isEmpty(mRequestId)) {
            params.put("requestId", mRequestId);
        }
        if (!TextUtils.isEmpty(dramaId)) {
            params.put("dramaId", dramaId);
        }
        if (source > 0) {
            params.put("source", source);
        }
        params.put("targetUserId", targetUserId);
        HttpApiManger.getInstance().requestWithParams("/drama1v1/getUser1v1Drama", params, new GeneralRequestCallBack<GetUser1v1DramaResponse>() {
            @Override
            protected void onSuccess(GetUser1v1DramaResponse getUser1v1DramaResponse) {
                // A null body leaves every field and the LiveData unchanged.
                if (getUser1v1DramaResponse != null) {
                    mRequestId = getUser1v1DramaResponse.getRequestId();
                    // The queue is a separate list from the response's own question list, so
                    // removing from it later does not shrink getBaseQuestionList() of the
                    // published response.
                    mBaseQuestions.clear();
                    mBaseQuestions.addAll(getUser1v1DramaResponse.getBaseQuestionList());

                    // queFor 1 marks a round whose question comes from the other user (addRecord
                    // writes isCurrentUser 0 for it) and fills the wall through getGirlAskQue; any
                    // other value goes to getBoyAskQue.
                    if (getUser1v1DramaResponse.getQueFor() == 1) {
                        // On the last round the whole response, answer groups included, is saved
                        // as JSON first. The first question's answer groups are cleared
                        // afterwards, and that question object is shared with the response, so the
                        // published response also has them emptied. This branch expects at least
                        // one question.
                        if (getUser1v1DramaResponse.getIsLast() == 1) {
                            if (!CollectionUtils.isEmpty(mBaseQuestions.get(0).getAnswerGroups())) {
                                ShareUtil.saveUserString("FAST_BLIND_DATE_LAST_QA" + mUid, JSON.toJSONString(getUser1v1DramaResponse));
                                mBaseQuestions.get(0).getAnswerGroups().clear();
                            }
                        }
                        getGirlAskQue();
                    } else {
                        getBoyAskQue();
                    }
                    // Published after the queue, mCurrentQ and the wall are updated, so observers
                    // read the prepared state.
                    mGetUser1v1DramaLiveData.setValue(getUser1v1DramaResponse);

                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                // Failure publishes null; observers must handle it.
                mGetUser1v1DramaLiveData.setValue(null);
            }
        });
    }

    private void getBoyAskQue() {
        if (CollectionUtils.isEmpty(mBaseQuestions)) {
            return;
        }

    }

    /**
     * 当前显示小姐姐问题
     */
    public void getGirlAskQue() {
        // An empty queue leaves mCurrentQ and the wall as they were.
        if (CollectionUtils.isEmpty(mBaseQuestions)) {
            return;
        }
        girlAskQues.clear();
        // Popping the head means successive calls walk through the round's questions in server
        // order.
        mCurrentQ = mBaseQuestions.remove(0);
        // 判断当前问题集合是否是当前登录用户
        if (!TextUtils.isEmpty(mCurrentQ.getQuestionContent())) {
            BlindDateBean g1 = new BlindDateBean();
            g1.setContent(mCurrentQ.getQuestionContent());
            g1.setDelayTime(mCurrentQ.getDelayTime());
            girlAskQues.add(g1);
        }
        // The media entry plays automatically for ugc types 2 and 3. It goes before the text when
        // mediaOrder is 1 and after it otherwise, and both entries share the question's delay.
        if (mCurrentQ.getUgcView() != null) {
            BlindDateBean g1 = new BlindDateBean();
            g1.setAnsFile(mCurrentQ.getUgcView());
            g1.setDelayTime(mCurrentQ.getDelayTime());
            g1.setPlay(mCurrentQ.getUgcView().getType() == 2 || mCurrentQ.getUgcView().getType() == 3);
            if (mCurrentQ.getMediaOrder() == 1) {
                girlAskQues.add(0, g1);
            } else {
                girlAskQues.add(g1);
            }
        }
    }

    /**
     * 计算倒计时
     */
    public void calculateTimes(int delayInto, int leftTime) {
        // delayInto 0 or 4 gives alternating random intervals, 1000–2999 ms then 3000–4999 ms,
        // until the total reaches leftTime seconds. The last interval is the remainder. For
        // example, leftTime 8 gives delay 8000; draws of 1500, 4000 and 2000 reach 7500, and the
        // next draw of 3500 would pass 8000, so 500 is added: [1500, 4000, 2000, 500]. Any other
        // delayInto gives two entries, a 3000–4999 ms draw and delay minus that draw.
        times.clear();

        int delay = leftTime * 1000;
        int current = 0;
        Random random = new Random();
        int singleDelay = 0;
        if (delayInto == 0 || delayInto == 4) {
            boolean isParity = true;// 寄偶的变量
            do {
                if (isParity) {
                    singleDelay = random.nextInt(2000) + 1000;
                } else {
                    singleDelay = random.nextInt(2000) + 3000;
                }

                // With leftTime 0 the first draw already meets delay 0, so times becomes [0].
                if (current + singleDelay >= delay) {
                    times.add(delay - current);
                    break;
                } else {
                    current += singleDelay;
                    times.add(singleDelay);
                }
                isParity = !isParity;
            } while (true);
        } else {
            times.add(random.nextInt(2000) + 3000);
            times.add(delay - times.get(0));
        }
    }

    public void get1v1UserInfo(long targetUserId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetId", targetUserId);
        HttpApiManger.getInstance().requestWithParams("/setting/get1v1UserInfo", params, new GeneralRequestCallBack<Get1v1UserInfoResponse>() {
            @Override
            protected void onSuccess(Get1v1UserInfoResponse get1v1UserInfoResponse) {
                // Status 0 stores the show-time URL and publishes the response. Otherwise the
                // server toast is shown and loading errors out, with the LiveData left unchanged.
                if (get1v1UserInfoResponse.getStatus() == 0) {
                    mShowTimeUrl = get1v1UserInfoResponse.getShowTimeUrl();
                    get1v1UserInfoData.setValue(get1v1UserInfoResponse);
                } else {
                    ToolsUtil.showToast(get1v1UserInfoResponse.getToastMsg());
                    LoadingUtils.loadError();
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                super.onFailure(errorCode, errorMessage);
                LoadingUtils.loadError();
                ToolsUtil.showToast(errorMessage);
                // Transport failure reports through mErrorData instead of get1v1UserInfoData.
                mErrorData.setValue(0);

            }
        });
    }


    /**
     * 快速相亲选择结束之后
     */
    public LiveData<GetUserGiftResponse> user1v1MessageRecord(final String from, int source) {
        // Each call creates a new LiveData; the caller must observe the returned instance.
        final MutableLiveData<GetUserGiftResponse> getUserGiftResponseLiveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>();
        // Long.parseLong throws NumberFormatException for a non-numeric id before any request is
        // sent.
        params.put("targetUserId", Long.parseLong(from));
        params.put("url", mShowTimeUrl);
        params.put("source", source);
        params.put("records", JSON.toJSONString(records));

        HttpApiManger.getInstance().requestWithParams("/drama1v1/user1v1MessageRecord", params, new GeneralRequestCallBack<GetUserGiftResponse>() {
            @Override
            protected void onSuccess(final GetUserGiftResponse getUserGiftResponse) {
                if (getUserGiftResponse != null) {
                    if (getUserGiftResponse.getStatus() == 0) {
                        // Chat entries are converted and stored in the database. The response is
                        // published only in the insert callback, so observers see messages that
                        // are already saved, and the loading dialog closes at that point.
                        MessageBean[] msgBeans = new MessageBean[getUserGiftResponse.getListChat().size()];
                        for (int i = 0; i < getUserGiftResponse.getListChat().size(); i++) {
                            msgBeans[i] = MessageChatHandler.convertToMessageBean(getUserGiftResponse.getListChat().get(i));
                        }
                        MessageBeanDaoUtil.insertMessages(msgBeans, new ResultCallBack<long[]>() {
                            @Override
                            public void result(long[] result) {
                                getUserGiftResponseLiveData.setValue(getUserGiftResponse);
                                LoadingDialogUitl.dismiss();
                            }
                        });
                    } else {
                        // Status -10001 is passed to the observer as is, with no toast and no
                        // dialog dismissal. Other non-zero statuses publish null and toast the
                        // server message, or "送礼失败" when it is empty.
                        if (getUserGiftResponse.getStatus() == -10001) {
                            getUserGiftResponseLiveData.setValue(getUserGiftResponse);
                        } else {
                            getUserGiftResponseLiveData.setValue(null);
                            ToolsUtil.showToast(TextUtils.isEmpty(getUserGiftResponse.getToastMsg()) ? "送礼失败" : getUserGiftResponse.getToastMsg());
                            LoadingDialogUitl.dismiss();
                        }
                    }
                } else {
                    getUserGiftResponseLiveData.setValue(null);
                    ToolsUtil.showToast("送礼失败");
                    LoadingDialogUitl.dismiss();
                }
                // Reset after every server answer that reaches onSuccess, but not on transport
                // failure.
                Constant.rangeText = "0-0";
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                getUserGiftResponseLiveData.setValue(null);
                ToolsUtil.showToast("送礼失败");
                LoadingDialogUitl.dismiss();
            }
        });

        return getUserGiftResponseLiveData;
    }

    public MutableLiveData<GetOneGiftResponse> getOneGiftForQA(final String uid) {
        final MutableLiveData<GetOneGiftResponse> response = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("targetUserId", uid);

        HttpApiManger.getInstance().requestWithParams("/drama1v1/getOneGift", params, new GeneralRequestCallBack<GetOneGiftResponse>() {
            @Override
            protected void onSuccess(GetOneGiftResponse getOneGiftResponse) {
                // Only a status-0 response is published; anything else becomes null, and the
                // dialog is dismissed in every case.
                if (getOneGiftResponse != null && getOneGiftResponse.getStatus() == 0) {
                    response.setValue(getOneGiftResponse);
                } else {
                    response.setValue(null);
                }
                LoadingDialogUitl.dismiss();
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                response.setValue(null);
                LoadingDialogUitl.dismiss();
            }
        });

        return response;
    }


    /**
     * Opens the record for a round. For queFor 1 it copies the first question of the response,
     * plus its media id and type when present, and marks the other user. Otherwise it records only
     * dramaId and isCurrentUser 1, and choose fills in the question later. The response must carry
     * a non-empty question list when queFor is 1.
     */
    public void addRecord(GetUser1v1DramaResponse getUser1v1DramaResponse) {
        Map<String, Object> map = new HashMap<>();
        map.put("dramaId", getUser1v1DramaResponse.getId());
        if (getUser1v1DramaResponse.getQueFor() == 1) {
            map.put("isCurrentUser", 0);// 1:当前登录用户，0：另外一个用户
            BaseQuestion baseQ = getUser1v1DramaResponse.getBaseQuestionList().get(0);
            map.put("questionContent", baseQ.getQuestionContent());
            map.put("questionId", baseQ.getQuestionId());
            if (baseQ.getUgcView() != null) {
                map.put("questionMedia", baseQ.getUgcView().getMongoId());
                map.put("qMediaType", baseQ.getUgcView().getType());
            }
        } else {
            map.put("isCurrentUser", 1);// 1:当前登录用户，0：另外一个用户
        }
        records.add(map);
    }

    public void choose(Answer mCurrentA, int queFor, String questionContent, String questionId) {
        // Writes into the record opened by addRecord; with no records, get(-1) throws
        // IndexOutOfBoundsException.
        Map<String, Object> map = records.get(records.size() - 1);
        if (mCurrentA != null) {
            map.put("answerId", mCurrentA.getId());
        }
        // For queFor 1 the question was already stored by addRecord, so only the answer is added;
        // in the other case the caller supplies the question id and content.
        if (queFor == 1) {
            // 当前登录用户问题
            addLastRecord(mCurrentA);
        } else {
            map.put("questionId", questionId);
            map.put("questionContent", questionContent);
            addLastRecord(mCurrentA);
        }
    }

    private void addLastRecord(Answer mCurrentA) {
        // A null answer adds no answerContent or type, just as choose skips answerId.
        if (mCurrentA == null) {
            return;
        }
        Map<String, Object> map = records.get(records.size() - 1);
        // Text answers store their content. Other file types store the answer file's mongo id when
        // it exists, and type always records the file type.
        if (mCurrentA.getFileType() == 0) {// 文本
            map.put("answerContent", mCurrentA.getContent());
        } else {
            if (mCurrentA.getAnswer() != null) {
                map.put("answerContent", mCurrentA.getAnswer().getMongoId());
            }
        }
        map.put("type", mCurrentA.getFileType());
    }

    /**
     * 删除上一条记录
     */
    public void removeRecord() {
        // Does nothing on an empty list, so repeated calls are harmless.
        if (records.size() > 0) {
            records.remove(records.size() - 1);
        }
    }

    public void getOne2OneExpressList(String userId) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("targetUserId", userId);
        HttpApiManger.getInstance().requestWithParams("/fastqa/expressList", params, new GeneralRequestCallBack<GetExpressListResponse>() {
            @Override
            protected void onSuccess(GetExpressListResponse getExpressListResponse) {
                // The response is published unfiltered, whatever its status.
                expressListLiveData.setValue(getExpressListResponse);
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                super.onFailure(errorCode, errorMessage);
                expressListLiveData.setValue(null);
            }
        });
    }

    /***
     * 点击福袋
     */
    public LiveData<FastQaGiftPacketResponse> fastQaGiftPacket(long firstTime, String userId) {
        final MutableLiveData<FastQaGiftPacketResponse> fastQaGiftPacket = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>(2);
        // firstTime is sent as the click time of the lucky bag.
        params.put("clickTime", firstTime);
        params.put("targetUserId", userId);
        HttpApiManger.getInstance().requestWithParams("/gift/fastQaGiftPacket", params, new GeneralRequestCallBack<FastQaGiftPacketResponse>() {
            @Override
            protected void onSuccess(FastQaGiftPacketResponse fastQaGiftPacketResponse) {
                fastQaGiftPacket.setValue(fastQaGiftPacketResponse);
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                super.onFailure(errorCode, errorMessage);
                fastQaGiftPacket.setValue(null);
            }
        });
        return fastQaGiftPacket;
    }

    /**
     * 拍拍面操作文案
     */
    public LiveData<Drama1v1ConfigResponse> drama1v1Config() {
        final MutableLiveData<Drama1v1ConfigResponse> fastQaGiftPacket = new MutableLiveData<>();
        HttpApiManger.getInstance().request("/drama1v1/drama1v1Config", new GeneralRequestCallBack<Drama1v1ConfigResponse>() {
            @Override
            protected void onSuccess(Drama1v1ConfigResponse drama1v1ConfigResponse) {
                // A status-0 config is cached as JSON under a fixed preference key before it is
                // published; any other result publishes null and leaves the cache untouched.
                if (drama1v1ConfigResponse != null && drama1v1ConfigResponse.getStatus() == 0) {
                    ShareUtil.saveUserString("FAST_BLIND_DATE_ASSISTANT_TIPS", JSON.toJSONString(drama1v1ConfigResponse));
                    fastQaGiftPacket.setValue(drama1v1ConfigResponse);
                } else {
                    fastQaGiftPacket.setValue(null);
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                fastQaGiftPacket.setValue(null);
            }
        });
        return fastQaGiftPacket;
    }

    public boolean isRobot() {

        // Reads the last published user info, so it returns false until get1v1UserInfo has
        // succeeded.
        return getGet1v1UserInfoData().getValue() != null && getGet1v1UserInfoData().getValue().getIsRobot() == 1;
    }

    public MutableLiveData<Get1v1UserInfoResponse> getGet1v1UserInfoData() {
        return get1v1UserInfoData;
    }

    public void drama1V1End(String userId, int type) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("type", type);
        params.put("targetUserId", userId);
        // Sent with a null callback, so the result is ignored.
        HttpApiManger.getInstance().requestWithParams("/drama1v1/drama1V1End", params, null);
    }

    public void drama1V1WindowShow(String userId, int type) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("type", type);
        params.put("targetUserId", userId);
        // Also sent with no callback; type is passed through unchanged.
        HttpApiManger.getInstance().requestWithParams("/drama1v1/drama1V1WindowShow", params, null);
    }

    public void sendGiftQuestion(long targetUserId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetUserId", targetUserId);
        HttpApiManger.getInstance().requestWithParams("/drama1v1/sendGiftQuestion", params, new GeneralRequestCallBack<SendGiftQuestionResponse>() {
            @Override
            protected void onSuccess(SendGiftQuestionResponse sendGiftQuestionResponse) {
                // A status-0 reply does nothing here; only a non-zero status shows the server
                // toast and errors the loading view.
                if (sendGiftQuestionResponse.getStatus() != 0) {
                    ToolsUtil.showToast(sendGiftQuestionResponse.getToastMsg());
                    LoadingUtils.loadError();
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                super.onFailure(errorCode, errorMessage);
                LoadingUtils.loadError();
                ToolsUtil.showToast(errorMessage);
                // Transport failure additionally reports through mErrorData, matching
                // get1v1UserInfo.
                mErrorData.setValue(0);

            }
        });
    }
}
