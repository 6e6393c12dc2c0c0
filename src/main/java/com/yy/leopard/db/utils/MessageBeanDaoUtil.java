/*
 * Static helpers around the messageBeanDao of the AppDatabase instance for chat messages. The
 * asynchronous helpers wrap a DAO call in a ThreadRequest passed to ThreadsUtil.execute and
 * deliver the outcome through a ResultCallBack; the rest call the DAO directly on the caller's
 * thread. After inserts and updates, the helpers call
 * MessagesInboxDaoUtil.createConversationByNoticeBean and post RefreshChatEvent on the default
 * EventBus, usually keyed by the other party in the conversation. Several updates read a message,
 * rewrite part of its JSON ext field with JsonUtils, and write the whole bean back.
 */
package com.yy.leopard.db.utils;

import android.arch.persistence.room.Delete;
import android.support.annotation.Nullable;

import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.friends.MessagesInboxDaoUtil;
import com.yy.leopard.business.friends.RefreshChatEvent;
import com.yy.leopard.business.friends.RefreshMessageInboxEvent;
import com.yy.leopard.business.msg.chat.bean.GiftMsgBean;
import com.yy.leopard.business.msg.chat.bean.MatchGoAnswerExt;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.comutils.JsonUtils;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.socketio.chathandler.MessageChatHandler;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MessageBeanDaoUtil {
    public static void insertChatMessages(Chat chat,@Nullable ResultCallBack<long[]> back) {
        // Converts the Chat with MessageChatHandler and delegates to insertMessage, so the inbox
        // and refresh steps run as well.
        MessageBean chatMessage = MessageChatHandler.convertToMessageBean(chat);
        insertMessage(chatMessage,back);
    }

    public static void insertMessage(final MessageBean messageBean,@Nullable ResultCallBack<long[]> back) {
        ThreadsUtil.execute(new ThreadRequest<long[]>() {
            @Override
            public long[] run() {
                // Locks the class object, the same monitor that the static synchronized
                // insertMessages takes while it schedules its request.
                synchronized (MessageBeanDaoUtil.class) {
                    return AppDatabase.getmInstance().messageBeanDao().insertMessages(new MessageBean[]{messageBean});
                }
            }
        }, new ResultCallBack<long[]>() {
            @Override
            public void result(long[] longs1) {
                // back gets the ids before the inbox update and refresh event run.
                if (back != null) {
                    back.result(longs1);
                }
                // Only a message with isShow equal to 1 creates or updates an inbox conversation.
                if (messageBean.getIsShow() == 1) {
                    LogUtil.e("unReadCountTest", "insert 来源：" + messageBean.toString());
                    MessagesInboxDaoUtil.createConversationByNoticeBean(messageBean);
                }
                // The chat refresh is posted whatever isShow is.
                notifyChatRefresh(messageBean);
            }

            @Override
            public void error(Throwable throwable) {
                if (back != null) {
                    back.error(throwable);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                if (back != null) {
                    back.onSubscribe(disposable);
                }
            }

            @Override
            public void complete() {
                if (back != null) {
                    back.complete();
                }
            }
        });
    }

    /**
     * Picks the conversation key for RefreshChatEvent. A message sent by the current user is keyed
     * by its receiveId. Otherwise it is keyed by its sendId, and the stored avatar and name are
     * first rewritten for the sendId and receiveId pair unless both already equal the current
     * user's.
     */
    private static void notifyChatRefresh(final MessageBean messageBean) {
        if (messageBean.isSendFromSelf()) {
            EventBus.getDefault().post(new RefreshChatEvent(messageBean.getReceiveId()));
        } else {
            // equals is called on getNickName, so the nickname must be non-null here; getAvatar is
            // read only when the nicknames match.
            if (messageBean.getNickName().equals(UserUtil.getUserNickname())
                    && messageBean.getAvatar().equals(UserUtil.getUserHeadIcon())) {
                EventBus.getDefault().post(new RefreshChatEvent(messageBean.getSendId()));
            } else {
                // The refresh event is posted from result, so it follows the updateAvatarAndName
                // write.
                ThreadsUtil.execute(new ThreadRequest<Integer>() {
                    @Override
                    public Integer run() {
                        return AppDatabase.getmInstance().messageBeanDao().updateAvatarAndName(messageBean.getAvatar(),messageBean.getNickName(),messageBean.getSendId(),messageBean.getReceiveId());
                    }
                }, new ResultCallBack<Integer>() {
                    @Override
                    public void result(Integer result) {
                        EventBus.getDefault().post(new RefreshChatEvent(messageBean.getSendId()));
                    }
                });
            }
        }
    }

    /**
     * A null or empty array returns at once without calling back at all.
     */
    public static synchronized void insertMessages(final MessageBean[] messageBeans,@Nullable ResultCallBack<long[]> back) {
        if (messageBeans == null || messageBeans.length == 0) {
            return;
        }
        ThreadsUtil.execute(new ThreadRequest<long[]>() {
            @Override
            public long[] run() {
                return AppDatabase.getmInstance().messageBeanDao().insertMessages(messageBeans);
            }
        }, new ResultCallBack<long[]>() {
            @Override
            public void result(long[] longs) {
                if (back != null) {
                    back.result(longs);
                }
                LogUtil.e("unReadCountTest", "insert 列表 来源：" + messageBeans[messageBeans.length - 1].toString());
                // Only the last bean drives the inbox and refresh steps; with three beans,
                // messageBeans[2] is used. Unlike insertMessage, isShow is not checked.
                MessagesInboxDaoUtil.createConversationByNoticeBean(messageBeans[messageBeans.length - 1]);
                notifyChatRefresh(messageBeans[messageBeans.length - 1]);
            }

            @Override
            public void error(Throwable throwable) {
                if (back != null) {
                    back.error(throwable);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                if (back != null) {
                    back.onSubscribe(disposable);
                }
            }

            @Override
            public void complete() {
                if (back != null) {
                    back.complete();
                }
            }
        });
    }

    /**
     * 不要在主线程中使用
     */
    public static List<MessageBean> getAllMessageBean(){
        return AppDatabase.getmInstance().messageBeanDao().getAllMessageBean();
    }
    public static void getMessagesByFriend(final String friendId,ResultCallBack<List<MessageBean>> back){
        ThreadsUtil.execute(new ThreadRequest<List<MessageBean>>() {
            @Override
            public List<MessageBean> run() {
                // The current user's id is read from UserInfoCache when the request runs and
                // turned into a String by appending it to an empty string.
                return AppDatabase.getmInstance().messageBeanDao().getConversation(UserInfoCache.getInstance().getUserInfo().getUserId()+"",friendId);
            }
        },back);
    }

    public static void getLatestMessage(final String friendId, ResultCallBack<MessageBean> back) {
        ThreadsUtil.execute(new ThreadRequest<MessageBean>() {
            @Override
            public MessageBean run() {
                return AppDatabase.getmInstance().messageBeanDao().getTypedMessage(UserInfoCache.getInstance().getUserInfo().getUserId()+"", friendId);
            }
        }, back);
    }


    public static void getMessageByMsgId(final String msgId,ResultCallBack<MessageBean> back){
        ThreadsUtil.execute(new ThreadRequest<MessageBean>() {
            @Override
            public MessageBean run() {
                return AppDatabase.getmInstance().messageBeanDao().getByMsgId(msgId);
            }
        }, back);
    }

    /**
     * 修改赠送礼物状态
     *
     * @param sendId 消息发送id
     * @param receiveId 消息接收id
     * @param giftStatus 状态码
     * @param statusTips 状态文案
     */
    public static void updateGiftStatus(final String sendId, final String receiveId, final String statusTips, final int giftStatus, final ResultCallBack<MessageBean> back) {
        // The lookup runs through getMessageByIds. The ext JSON is parsed as GiftMsgBean, given
        // the new status and tips, serialized back, and saved with updateMessage on the DAO. If no
        // bean is found or ext does not parse, back is never called. The event goes to the other
        // party; example: with uid 42, sendId "42" and receiveId "7", it is posted for "7".
        getMessageByIds(sendId, receiveId, new ResultCallBack<MessageBean>() {
            @Override
            public void result(MessageBean bean) {
                if (bean != null) {
                    GiftMsgBean giftMsgBean = JsonUtils.fromJson(bean.getExt(), GiftMsgBean.class);
                    if (giftMsgBean != null) {
                        giftMsgBean.setGiftStatus(giftStatus);
                        giftMsgBean.setStatusTips(statusTips);
                        bean.setExt(JsonUtils.toJson(giftMsgBean));
                        AppDatabase.getmInstance().messageBeanDao().updateMessage(bean);
                        EventBus.getDefault().post(new RefreshChatEvent(("" + UserUtil.getUid()).equals(bean.getSendId()) ? bean.getReceiveId() : bean.getSendId()));
                        if (back != null) {
                            back.result(bean);
                        }
                    }
                }
            }
        });
    }

    public static void getMessageByIds(final String sendId, final String receiveId,ResultCallBack<MessageBean> back){
        ThreadsUtil.execute(new ThreadRequest<MessageBean>() {
            @Override
            public MessageBean run() {
                // Passes the current user's id plus the sender and receiver ids to
                // getGiftPackageMessage.
                return AppDatabase.getmInstance().messageBeanDao().getGiftPackageMessage(UserInfoCache.getInstance().getUserInfo().getUserId()+"", sendId,receiveId);
            }
        }, back);
    }
    /**
     * Finds the message for the pair that carries the mGAnsExt extension, sets its MGAnsIsShow to
     * 0, and saves it. Because updateMessage is called with refresh false, no refresh events are
     * posted, but the inbox conversation is still rebuilt.
     */
    public static void markGoAnswerNotShown(final String sendId, final String receiveId){
        //根据发送人ID和接收人ID查询带 mGAnsExt 扩展的消息
        ThreadsUtil.execute(new ThreadRequest<MessageBean>() {
            @Override
            public MessageBean run() {
                return AppDatabase.getmInstance().messageBeanDao().getMatchGoGameMessage(UserInfoCache.getInstance().getUserInfo().getUserId() + "", sendId, receiveId, "mGAnsExt");
            }
        }, new ResultCallBack<MessageBean>() {
            @Override
            public void result(MessageBean bean) {
                if (bean != null) {
                    MatchGoAnswerExt goAnswerExt = JsonUtils.fromJson(bean.getExt(), MatchGoAnswerExt.class);
                    if (goAnswerExt != null) {
                        MatchGoAnswerExt.MGAnswerExtBean ansExtBean = goAnswerExt.getMGAnsExt();
                        if (ansExtBean != null) {
                            ansExtBean.setMGAnsIsShow(0);
                            bean.setExt(JsonUtils.toJson(goAnswerExt));
                            updateMessage(bean, false);
                        }
                    }
                }
            }
        });
    }
    /**
     * Runs the DAO update on the calling thread. With refresh true, it posts a chat event for the
     * other party and an inbox event. Logging and createConversationByNoticeBean run in both
     * cases.
     */
    public static void updateMessage(MessageBean messageBean, boolean refresh) {
        AppDatabase.getmInstance().messageBeanDao().updateMessage(messageBean);
        if (refresh) {
            EventBus.getDefault().post(new RefreshChatEvent(("" + UserUtil.getUid()).equals(messageBean.getSendId()) ? messageBean.getReceiveId() : messageBean.getSendId()));
            EventBus.getDefault().post(new RefreshMessageInboxEvent());
        }
        LogUtil.e("unReadCountTest", "update 来源：" + messageBean.toString());
        MessagesInboxDaoUtil.createConversationByNoticeBean(messageBean);
    }

    /**
     * Counts messages of the fId and tId pair that carry mGAnsExt. Only when exactly two exist
     * does it hide the answer in the passed bean and save it with refresh true; a count of 1 or 3
     * leaves it unchanged.
     */
    public static void hideGoAnswerIfPending(final MessageBean messageBean, final String fId, final  String tId) {
        ThreadsUtil.execute(new ThreadRequest<Integer>() {
            @Override
            public Integer run() {
                return AppDatabase.getmInstance().messageBeanDao().countMatchGoGameMessages(UserInfoCache.getInstance().getUserInfo().getUserId() + "", fId, tId,"mGAnsExt");
            }
        }, new ResultCallBack<Integer>() {
            @Override
            public void result(Integer result) {
                // This check must come before result == 2, which unboxes the Integer and would
                // throw on null.
                if (result == null)
                    return;
                if (result == 2 && messageBean != null) {
                    MatchGoAnswerExt goAnswerExt = JsonUtils.fromJson(messageBean.getExt(), MatchGoAnswerExt.class);
                    if (goAnswerExt != null) {
                        MatchGoAnswerExt.MGAnswerExtBean ansExtBean = goAnswerExt.getMGAnsExt();
                        if (ansExtBean != null) {
                            ansExtBean.setMGAnsIsShow(0);
                            messageBean.setExt(JsonUtils.toJson(goAnswerExt));
                            updateMessage(messageBean, true);
                        }
                    }
                }
            }
        });
    }
    public static MessageBean getMessageById(String id){
        // Matches on the client-side message id, on the calling thread.
        return AppDatabase.getmInstance().messageBeanDao().getByClientMsgId(id);
    }

    public static MessageBean getLastMessage(String uid) {
        // uid is passed to getByMsgId, so the lookup matches a message id.
        return AppDatabase.getmInstance().messageBeanDao().getByMsgId(uid);
    }

    /**
     * 删除消息
     */
    @Delete
    public static void deleteMessage(MessageBean messageBean) {
        // Deletes on the calling thread.
        AppDatabase.getmInstance().messageBeanDao().deleteMessage(messageBean);
    }

    public static List<MessageBean> getMessagesBetween(String uid, String friendId) {
        // Delegates to getUnreadMessages with uid and friendId, on the calling thread.
        return AppDatabase.getmInstance().messageBeanDao().getUnreadMessages(uid,friendId);
    }

    /**
     * 更新未读消息
     */
    public static void updateReadStatus(final String sendId, final String receiveId, final ResultCallBack callBack) {
        ThreadsUtil.execute(new ThreadRequest<Integer>() {
            @Override
            public Integer run() {
                // 1 shows the pair's hidden (isShow = 0) messages.
                return AppDatabase.getmInstance().messageBeanDao().updateIsShow(sendId, receiveId,1);
            }
        },callBack);
    }

    /**
     * The callback receives the list returned by getMessagesAfter for id.
     */
    public static void getMessagesOfUser(final long id,ResultCallBack<List<MessageBean>> callBack) {
        ThreadsUtil.execute(new ThreadRequest<List<MessageBean>>() {
            @Override
            public List<MessageBean> run() {
                return AppDatabase.getmInstance().messageBeanDao().getMessagesAfter(id);
            }
        }, callBack);
    }
}
