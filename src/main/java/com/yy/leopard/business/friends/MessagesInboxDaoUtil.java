package com.yy.leopard.business.friends;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.entities.NoticeBean;
import com.yy.leopard.socketio.bean.RelationExt;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the inbox (one conversation per other user) in step with the messages and notices that
 * are stored. Writes run through ThreadsUtil and post RefreshMessageInboxEvent when done; the
 * synchronous readers hit the database on the calling thread.
 */
public class MessagesInboxDaoUtil {

    private static final String TAG = "MessagesInboxDaoUtil";
    /** The messages (by msgId) already counted as unread; read and written under the class lock. */
    private static final Set<String> COUNTED_MSG_IDS = new HashSet<>();
    /** The other users' names and portraits from knowUser, by user id; under the class lock. */
    private static final Map<String, String[]> KNOWN_USERS = new HashMap<>();

    /**
     * The other user's name and portrait, as a screen the user can start a conversation from shows
     * them: the conversation keeps them once the user's own message starts or updates it.
     */
    public static synchronized void knowUser(String otherId, String nickName, String icon) {
        if (!TextUtils.isEmpty(otherId) && !TextUtils.isEmpty(nickName)) {
            KNOWN_USERS.put(otherId, new String[]{nickName, icon});
        }
    }

    /**
     * Makes the message the conversation's latest entry. The other party is the receiver for
     * messages the current user sent and the sender otherwise; its name and portrait come from the
     * messages it sent, and from knowUser for those of the current user. Each message the other
     * party sent adds one to the unread count the first time it is stored; storing the same
     * message again (an update) does not.
     */
    public static void createConversationByNoticeBean(final MessageBean message) {
        final boolean fromSelf = message.isSendFromSelf();
        final String otherId = fromSelf ? message.getReceiveId() : message.getSendId();
        saveConversation(new ConversationUpdate() {
            @Override
            public void apply(MessageInboxBean inbox, boolean isNewer) {
                String[] other = fromSelf ? KNOWN_USERS.get(otherId) : new String[]{message.getNickName(), message.getAvatar()};
                if (other != null) {
                    inbox.setNickName(other[0]);
                    inbox.setReceiveIcon(other[1]);
                }
                if (isNewer) {
                    inbox.setFromUserId(message.getSendId());
                    inbox.setContent(message.getContent());
                    inbox.setSendTime(message.getSendTime());
                    inbox.setTypeId(message.getTypeId());
                    inbox.setExt(message.getExt());
                    inbox.setSendStatus(message.getSendState());
                    if (fromSelf) {
                        inbox.setIsReply(1);
                    }
                }
                if (!fromSelf && (TextUtils.isEmpty(message.getMsgId()) || COUNTED_MSG_IDS.add(message.getMsgId()))) {
                    inbox.setUreadCount(inbox.getUreadCount() + 1);
                }
                RelationExt relationExt = parseRelationExt(message.getExt());
                if (relationExt != null && relationExt.getRelationLevel() > inbox.getRelationLevel()) {
                    inbox.setRelationLevel(relationExt.getRelationLevel());
                    inbox.setRelationTag(relationExt.getRelationTag());
                }
            }
        }, otherId, message.getSendTime());
    }

    /**
     * Makes the notice its sender's conversation's latest entry when it is not older. Each unread
     * notice adds one to the unread count.
     */
    public static void createConversationByNoticeBean(final NoticeBean notice) {
        final long sendTime = parseTime(notice.getSendTime());
        saveConversation(new ConversationUpdate() {
            @Override
            public void apply(MessageInboxBean inbox, boolean isNewer) {
                if (!TextUtils.isEmpty(notice.getSendUserNickName())) {
                    inbox.setNickName(notice.getSendUserNickName());
                }
                if (!TextUtils.isEmpty(notice.getSendUserIcon())) {
                    inbox.setReceiveIcon(notice.getSendUserIcon());
                }
                if (isNewer) {
                    inbox.setFromUserId(notice.getSendId());
                    inbox.setContent(TextUtils.isEmpty(notice.getContent()) ? notice.getTitle() : notice.getContent());
                    inbox.setSendTime(sendTime);
                    inbox.setTypeId(notice.getId());
                    inbox.setExt(notice.getExt());
                }
                if (notice.getIsRead() == 0) {
                    inbox.setUreadCount(inbox.getUreadCount() + 1);
                }
            }
        }, notice.getSendId(), sendTime);
    }

    /**
     * A gift of this conversation was taken back or answered (-10014): the notice text becomes the
     * conversation's latest entry and counts as one more unread message.
     */
    public static void updateMsgInboxGiftBackUnread(final Chat chat, final String giftPackageRecordId) {
        LogUtil.d(TAG, "gift " + giftPackageRecordId + " changed, conversation " + chat.getFrom());
        saveConversation(new ConversationUpdate() {
            @Override
            public void apply(MessageInboxBean inbox, boolean isNewer) {
                inbox.setFromUserId(chat.getFrom());
                inbox.setContent(chat.getMsg());
                inbox.setSendTime(Math.max(inbox.getSendTime(), chat.getCTime()));
                inbox.setUreadCount(inbox.getUreadCount() + 1);
            }
        }, chat.getFrom(), chat.getCTime());
    }

    /**
     * Unread count of the conversation of uid with otherId; 0 when there is none. Synchronous.
     */
    public static int getUnReadCount(String uid, String otherId) {
        MessageInboxBean inbox = AppDatabase.getmInstance().messageInboxDao().getConversation(uid, otherId);
        return inbox == null ? 0 : inbox.getUreadCount();
    }

    /**
     * Whether the current user's conversation with userId has reached a relation level.
     * Synchronous.
     */
    public static boolean hasRelation(String userId) {
        MessageInboxBean inbox = AppDatabase.getmInstance().messageInboxDao().getConversation(UserUtil.getUidString(), userId);
        return inbox != null && inbox.getRelationLevel() > 0;
    }

    /**
     * Stores the conversation as it is (for example after its unread count was reset), and asks
     * the inbox and the tab's count to reload.
     */
    public static void update(final MessageInboxBean bean, @Nullable ResultCallBack<Integer> back) {
        ThreadsUtil.execute(new ThreadRequest<Integer>() {
            @Override
            public Integer run() {
                int updated = AppDatabase.getmInstance().messageInboxDao().update(bean);
                EventBus.getDefault().post(new RefreshMessageInboxEvent());
                return updated;
            }
        }, back);
    }

    private interface ConversationUpdate {
        void apply(MessageInboxBean inbox, boolean isNewer);
    }

    /**
     * Reads (or starts) the current user's conversation with otherId, lets the update change it
     * and stores it, then asks the inbox to reload. The lock keeps the read and the write of two
     * updates of one conversation from interleaving.
     */
    private static void saveConversation(final ConversationUpdate update, final String otherId, final long sendTime) {
        if (TextUtils.isEmpty(otherId)) {
            return;
        }
        final String uid = UserUtil.getUidString();
        ThreadsUtil.execute(new ThreadRequest<Long>() {
            @Override
            public Long run() {
                synchronized (MessagesInboxDaoUtil.class) {
                    MessageInboxDao dao = AppDatabase.getmInstance().messageInboxDao();
                    MessageInboxBean inbox = dao.getConversation(uid, otherId);
                    boolean created = inbox == null;
                    if (created) {
                        inbox = new MessageInboxBean();
                        inbox.setUserId(otherId);
                        inbox.setReceiveId(uid);
                        inbox.setIsCreate(1);
                    }
                    inbox.setIsShow(1);
                    update.apply(inbox, created || sendTime >= inbox.getSendTime());
                    return dao.insert(inbox)[0];
                }
            }
        }, new ResultCallBack<Long>() {
            @Override
            public void result(Long rowId) {
                EventBus.getDefault().post(new RefreshMessageInboxEvent());
            }
        });
    }

    private static RelationExt parseRelationExt(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        JSONObject obj = JSON.parseObject(ext);
        if (obj == null || !obj.containsKey("relationExt")) {
            return null;
        }
        return JSON.parseObject(obj.getString("relationExt"), RelationExt.class);
    }

    private static long parseTime(String time) {
        try {
            return Long.parseLong(time);
        } catch (NumberFormatException e) {
            return System.currentTimeMillis();
        }
    }
}
