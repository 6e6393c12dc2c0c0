package com.yy.leopard.db;

import com.yy.util.util.YYKit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.business.friends.MessagesInboxDaoUtil;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;
import com.yy.leopard.db.utils.UserDaoUtil;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.entities.NoticeBean;
import com.yy.leopard.entities.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's Room database as the screens use it: through the db/utils helpers, whose work runs
 * on a background thread and answers on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppDatabaseTest.DbApp.class)
public class AppDatabaseTest {

    /** The app with its startup (SDKs, network, push) left out: only the database is used. */
    public static class DbApp extends LeopardApp {
        @Override
        public void onCreate() {
            YYKit.onApplicationCreate(this);
        }
    }

    private static final long ME = 1001;
    private static final String OTHER = "2002";

    @Before
    public void setUp() throws Exception {
        // The database and the user cache live as long as the process, as on a device. The cache
        // is not cleared here: clear() writes the cached user back in the background, which could
        // land after the save below and replace it (userId is unique).
        AppDatabase.getmInstance().clearAllTables();
        User me = new User();
        me.setUserId(ME);
        me.setNickName("me");
        me.setIsCurrentUser(1);
        me.setLoginTime(1);
        UserInfoCache.getInstance().saveUser(me);
        waitFor(() -> UserDaoUtil.getCurrentUser() != null);
    }

    /** Runs the main looper until the condition holds, failing after five seconds. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void userSavedIsReadBackAsCurrentUser() throws Exception {
        User user = UserDaoUtil.getCurrentUser();
        assertEquals(ME, user.getUserId());
        assertEquals("me", user.getNickName());

        final List<User>[] all = new List[1];
        UserDaoUtil.getAllUsers(new ResultCallBack<List<User>>() {
            @Override
            public void result(List<User> users) {
                all[0] = users;
            }
        });
        waitFor(() -> all[0] != null);
        boolean found = false;
        for (User one : all[0]) {
            found |= one.getUserId() == ME;
        }
        assertTrue(found);
    }

    @Test
    public void receivedMessageIsStoredAndCountsUnreadInInbox() throws Exception {
        MessageBean message = new MessageBean();
        message.setMsgId("m-1");
        message.setSendId(OTHER);
        message.setReceiveId(String.valueOf(ME));
        message.setNickName("other");
        message.setAvatar("http://img/other.png");
        message.setContent("hello");
        message.setTypeId("10001");
        message.setSendTime(5000);

        final long[][] ids = new long[1][];
        MessageBeanDaoUtil.insertMessage(message, new ResultCallBack<long[]>() {
            @Override
            public void result(long[] result) {
                ids[0] = result;
            }
        });
        waitFor(() -> ids[0] != null);

        final List<MessageBean>[] conversation = new List[1];
        MessageBeanDaoUtil.getMessagesByFriend(OTHER, new ResultCallBack<List<MessageBean>>() {
            @Override
            public void result(List<MessageBean> messages) {
                conversation[0] = messages;
            }
        });
        waitFor(() -> conversation[0] != null);
        assertEquals(1, conversation[0].size());
        assertEquals("hello", conversation[0].get(0).getContent());

        // The inbox conversation is written after the message, on its own background step.
        waitFor(() -> MessagesInboxDaoUtil.getUnReadCount(String.valueOf(ME), OTHER) == 1);
    }

    @Test
    public void systemNoticeSavedTwiceIsResetToUnreadNotInsertedAgain() throws Exception {
        NoticeBean notice = new NoticeBean();
        notice.setId("20004");
        notice.setMsgId("n-1");
        notice.setSendId("3");
        notice.setToUserId(String.valueOf(ME));
        notice.setContent("welcome");
        notice.setGroup(1);
        notice.setSendTime("6000");
        NoticeBeanDaoUtil.saveNotice(notice);
        waitFor(() -> NoticeBeanDaoUtil.getNoticeByMsgId("n-1") != null);

        NoticeBean stored = NoticeBeanDaoUtil.getNoticeByMsgId("n-1");
        assertEquals("welcome", stored.getContent());
        stored.setIsRead(1);
        AppDatabase.getmInstance().noticeBeanDao().updateNotices(stored);

        NoticeBean again = new NoticeBean();
        again.setId("20004");
        again.setMsgId("n-2");
        again.setSendId("3");
        again.setToUserId(String.valueOf(ME));
        again.setGroup(1);
        NoticeBeanDaoUtil.saveNotice(again);
        waitFor(() -> NoticeBeanDaoUtil.getNoticeByMsgId("n-1").getIsRead() == 0);
        assertEquals(null, NoticeBeanDaoUtil.getNoticeByMsgId("n-2"));
        assertNotNull(AppDatabase.getmInstance().noticeBeanDao().getSystemNotice(String.valueOf(ME), "3"));
    }
}
