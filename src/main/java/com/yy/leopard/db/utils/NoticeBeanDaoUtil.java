/*
 * Wraps the notice table DAO from AppDatabase. Saving, updating, read-marking and type queries go
 * through ThreadsUtil.execute: a ThreadRequest does the database work, and a ResultCallBack reacts
 * to its return value. getNoticeByMsgId, deleteNotice and the unread counters query on the calling
 * thread instead. Every database step takes the NoticeBeanDaoUtil class lock, either as a
 * synchronized static method or a synchronized block, so these steps never overlap. After a
 * change, the callbacks post RefreshNoticeEvent on the default EventBus, and per-notice changes
 * also post RefreshChatEvent for the sender.
 */
package com.yy.leopard.db.utils;

import android.arch.persistence.room.Delete;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.friends.MessagesInboxDaoUtil;
import com.yy.leopard.business.friends.RefreshChatEvent;
import com.yy.leopard.business.msg.notice.bean.ForcePopEvent;
import com.yy.leopard.business.msg.notice.bean.RefreshNoticeEvent;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.entities.NoticeBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NoticeBeanDaoUtil {
    public static final String FORCE_POP_KEY = "forcePop";
    public static final String POP_CONTENT_KEY = "popContent";
    /**
     * Read states are kept as strings and converted where the DAO takes an int, e.g.
     * Integer.parseInt(UNREAD_STATE) gives 0.
     */
    public static final String UNREAD_STATE = "0";
    public static final String READ_STATE = "1";
    public static final String TYPE_TWO_STATE = "2";
    public static final String FLAG_NO = "0";
    public static final String FLAG_YES = "1";

    /**
     * Returned in place of a row id when saveNotice resets an existing 20004 notice instead of
     * inserting a new one.
     */
    public static final long UPDATED_ROW_MARKER = -10;

    /**
     * Stores the notice, or reuses a stored 20004 one, and then handles force-pop, creates the
     * conversation and posts refresh events in the callback.
     */
    public static void saveNotice(final NoticeBean noticeBean) {
        ThreadsUtil.execute(new ThreadRequest() {

            @Override
            public Object run() {
                return insertNotice();
            }

            public Long insertNotice() {
                long affectedRow;
                synchronized (NoticeBeanDaoUtil.class) {
                    // 20004类通知若已有带msgId的记录，则只把它重置为未读，不再插入
                    if ("20004".equals(noticeBean.getId())) {
                        // Finds the latest stored 20004 notice for the same recipient and sender.
                        // Both ids are turned into strings with "" + for the DAO query.
                        NoticeBean latestNoticeBean = AppDatabase.getmInstance().noticeBeanDao().getSystemNotice("" + noticeBean.getToUserId(), "" + noticeBean.getSendId());
                        if (latestNoticeBean != null && !TextUtils.isEmpty(latestNoticeBean.getMsgId())) {
                            // The reused row keeps its stored content; only its read flag is set
                            // back to unread before it is written back.
                            latestNoticeBean.setIsRead(Integer.valueOf(UNREAD_STATE));
                            AppDatabase.getmInstance().noticeBeanDao().updateNotices(new NoticeBean[]{latestNoticeBean});
                            affectedRow = UPDATED_ROW_MARKER;
                        } else {
                            affectedRow = AppDatabase.getmInstance().noticeBeanDao().insertNotice(noticeBean);
                        }
                    } else {
                        affectedRow = AppDatabase.getmInstance().noticeBeanDao().insertNotice(noticeBean);
                    }
                }
                return affectedRow;
            }
        }, new ResultCallBack() {
            @Override
            public void result(Object result) {
                onSaved((Long) result);
            }

            public void onSaved(Long insertedRow) {
                LogUtil.e(getClass().getSimpleName(), noticeBean.toString());
                // Notices in group 1 skip force-pop handling and conversation creation, but still
                // trigger the two refresh events below.
                if (noticeBean.getGroup() != 1) {
                    String extJson = noticeBean.getExt();
                    // The raw ext string is saved under ext_force_pop before ForcePopEvent is
                    // posted, so it is already stored when subscribers react.
                    JSONObject extObject = JSON.parseObject(extJson);
                    if (extObject != null && extObject.containsKey(FORCE_POP_KEY)) {
                        ShareUtil.saveString("ext_force_pop", extJson);
                        EventBus.getDefault().post(new ForcePopEvent());
                    }

                    MessagesInboxDaoUtil.createConversationByNoticeBean(noticeBean);
                }

                EventBus.getDefault().post(new RefreshNoticeEvent());
                EventBus.getDefault().post(new RefreshChatEvent(noticeBean.getSendId()));
            }
        });
    }

    /**
     * Queries the current user's notices of one type. The uid is read when the call is made, and
     * the list reaches the caller only through back, because this method returns null.
     */
    public static synchronized List<NoticeBean> queryNoticesByType(final String type, final ResultCallBack<List<NoticeBean>> back) {
        final String uid = UserUtil.getUid() + "";
        ThreadsUtil.execute(new ThreadRequest() {
            @Override
            public Object run() {
                return queryByType();
            }

            public List<NoticeBean> queryByType() {
                // The method's own synchronized covers only the scheduling. This block is what
                // keeps the query itself from overlapping other notice operations.
                synchronized (NoticeBeanDaoUtil.class) {
                    return AppDatabase.getmInstance().noticeBeanDao().getGroupNotices(uid, type);
                }
            }
        }, new ResultCallBack() {
            @Override
            public void result(Object result) {
                onQueried((List<NoticeBean>) result);
            }

            public void onQueried(List<NoticeBean> list) {
                back.result(list);
            }
        });
        return null;
    }

    /**
     * Runs on the caller's thread and holds the class lock for the whole DAO read.
     */
    public static synchronized NoticeBean getNoticeByMsgId(String msgId) {
        return AppDatabase.getmInstance().noticeBeanDao().getNoticeByMsgId(msgId);
    }

    /**
     * Writes one notice and posts refresh events only if the update changed at least one row; a
     * result of 0 posts nothing.
     */
    public static synchronized void updateNoticeAndNotify(final NoticeBean bean) {
        ThreadsUtil.execute(new ThreadRequest() {

            @Override
            public Object run() {
                return updateInBackground();
            }

            public Integer updateInBackground() {
                synchronized (NoticeBeanDaoUtil.class) {
                    return AppDatabase.getmInstance().noticeBeanDao().updateNotices(new NoticeBean[]{bean});
                }
            }

        }, new ResultCallBack() {

            @Override
            public void result(Object result) {
                onUpdateResult((Integer) result);
            }

            public void onUpdateResult(Integer updatedRow) {

                if (updatedRow > 0) {
                    EventBus.getDefault().post(new RefreshNoticeEvent());
                    EventBus.getDefault().post(new RefreshChatEvent(bean.getSendId()));
                }
            }
        });
    }

    /**
     * Works like updateNoticeAndNotify but also reports the row count. back is called only when
     * the count is above 0, so a caller gets no call at all when nothing matched.
     */
    public static synchronized void updateNotice(final NoticeBean bean, final ResultCallBack<Integer> back) {
        ThreadsUtil.execute(new ThreadRequest() {

            @Override
            public Object run() {
                return updateInBackground();
            }

            public Integer updateInBackground() {
                synchronized (NoticeBeanDaoUtil.class) {
                    return AppDatabase.getmInstance().noticeBeanDao().updateNotices(new NoticeBean[]{bean});
                }
            }

        }, new ResultCallBack() {

            @Override
            public void result(Object result) {
                onUpdateResult((Integer) result);
            }

            public void onUpdateResult(Integer updatedRow) {
                if (updatedRow > 0) {
                    back.result(updatedRow);
                    EventBus.getDefault().post(new RefreshNoticeEvent());
                    EventBus.getDefault().post(new RefreshChatEvent(bean.getSendId()));
                }
            }
        });
    }

    /**
     * Sets isRead to 1 on all of the current user's notices of this type. The int type is passed
     * to the DAO as a string, and only RefreshNoticeEvent is posted, since no single sender is
     * involved.
     */
    public static synchronized void markNoticesReadByType(final int type) {
        final String uid = UserUtil.getUid() + "";
        ThreadsUtil.execute(new ThreadRequest() {
            @Override
            public Object run() {
                return markReadByType();
            }

            public Integer markReadByType() {
                synchronized (NoticeBeanDaoUtil.class) {
                    return AppDatabase.getmInstance().noticeBeanDao().updateIsRead(uid, Integer.parseInt(READ_STATE), String.valueOf(type));
                }
            }
        }, new ResultCallBack() {
            @Override
            public void result(Object result) {
                onMarkResult((Integer) result);
            }

            public void onMarkResult(Integer batchUpdatedRows) {
                if (batchUpdatedRows > 0) {
                    EventBus.getDefault().post(new RefreshNoticeEvent());
                }
            }
        });
    }

    @Delete
    public static synchronized void deleteNotice(NoticeBean bean) {
        AppDatabase.getmInstance().noticeBeanDao().deleteNotice(bean);
    }

    /**
     * Counts on the caller's thread under the class lock; UNREAD_STATE is parsed to 0 for the DAO.
     */
    public static int getUnReadNoticeCountByType(int type) {
        final String uid = UserUtil.getUid() + "";
        synchronized (NoticeBeanDaoUtil.class) {
            return AppDatabase.getmInstance().noticeBeanDao().countUnread(uid, Integer.parseInt(UNREAD_STATE), String.valueOf(type));
        }
    }

    /**
     * Unlike the other methods, this one takes the uid from UserUtil.getUidString() and passes
     * UNREAD_STATE to the DAO as a string.
     */
    public static int getUnReadAttendNoticeCount() {
        synchronized (NoticeBeanDaoUtil.class) {
            return AppDatabase.getmInstance().noticeBeanDao().countUnreadSystem(UserUtil.getUidString(), UNREAD_STATE);
        }
    }

    /**
     * Marks the current user's system notices (id 20004) read. RefreshNoticeEvent is posted only if
     * at least one row changed.
     */
    public static void markAllNoticesRead() {
        // The uid is captured on the calling thread before the work is scheduled.
        final String uid = UserUtil.getUid() + "";
        ThreadsUtil.execute(new ThreadRequest() {
            @Override
            public Object run() {
                return markAllRead();
            }

            public Integer markAllRead() {
                synchronized (NoticeBeanDaoUtil.class) {
                    return AppDatabase.getmInstance().noticeBeanDao().updateSystemIsRead(uid, READ_STATE);
                }
            }

        }, new ResultCallBack() {
            @Override
            public void result(Object result) {
                onMarkResult((Integer) result);
            }

            public void onMarkResult(Integer mUpdatedRows) {
                if (mUpdatedRows > 0) {
                    EventBus.getDefault().post(new RefreshNoticeEvent());
                }
            }
        });
    }
}
