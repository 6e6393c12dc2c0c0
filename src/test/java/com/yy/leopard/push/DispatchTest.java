/*
 * Feeds messages built by receive into ChatManager.dispatchChat and observes their effects. These
 * include rows in the message, chat, inbox and notice tables, the open chat screen, Snackbar
 * banners, notifications, media players and requests in the backend log. A test that changes
 * static app state, such as Constant.transformerInfo, resets it in finally. A test that expects a
 * message to be dropped first waits for a later marker, such as a chat table row or a message
 * stored after it. It then idles the main looper before asserting the absence.
 */
package com.yy.leopard.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.StandInApp;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.setting.SettingNoticeActivity;
import com.yy.leopard.business.user.activity.LoginActivity;
import com.yy.leopard.business.user.response.TransformerInfoResponse;
import com.yy.leopard.comutils.TimeSyncUtil;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;
import com.yy.leopard.entities.ChatV2;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.socketio.chathandler.ChatManager;
import com.yy.leopard.socketio.utils.StatisticsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The rules ChatManager applies to a received message and the branches of the handlers it hands
 * the message to, each message going in as IMConnect hands it on.
 */
public class DispatchTest extends AppTestCase {

    /** A message as the IM connection parses and dispatches it. */
    private static void receive(String msgId, String from, String to, String type, String msg, String ext) {
        JSONObject json = new JSONObject();
        json.put("msgId", msgId);
        json.put("from", from);
        json.put("toUser", to);
        json.put("type", type);
        json.put("msg", msg);
        // Every message carries the same nickname, which the banner and notification texts below
        // contain.
        json.put("nickname", "小雪");
        json.put("ext", ext);
        json.put("cTime", System.currentTimeMillis());
        // Serialising the JSONObject and parsing it again turns it into a ChatV2 through
        // fastjson's field binding, so the keys must match ChatV2's properties.
        ChatManager.dispatchChat(JSON.parseObject(json.toJSONString(), ChatV2.class), StatisticsUtil.PushSource.Renmevo);
    }

    /**
     * A message counts as stored when the message table has a row with that msgId.
     */
    private static boolean stored(String msgId) {
        return MessageBeanDaoUtil.getLastMessage(msgId) != null;
    }

    @Test
    public void aManLoggedInReadsNewSendersOnlyUpToTheStagesCountUnlessTheMessageIsUnlimited() throws Exception {
        logInToMain("10001");
        // the splash keeps the server's answer to /transformer/info: on, one new sender in the hour after a log-in
        Constant.transformerInfo = JSON.parseObject("{\"status\":0,\"open\":1,\"loginInfo\":[{\"time\":3600,\"num\":1}],"
                + "\"registerInfo\":[{\"time\":3600,\"num\":0}]}", TransformerInfoResponse.class);
        // The finally block resets the info so that the limit does not carry into the other tests.
        try {
            // g-1 from the new sender 20001 uses up the single allowed new sender.
            receive("g-1", "20001", "10001", "10001", "你好", null);
            waitFor(() -> stored("g-1"));
            // g-2 from a second new sender is over the count and is not stored. g-3 from that same
            // sender carries limit 1 in its ext and is stored anyway.
            receive("g-2", "20002", "10001", "10001", "在吗", null);
            receive("g-3", "20002", "10001", "10001", "看看我", "{\"limit\":\"1\"}");
            waitFor(() -> stored("g-3"));
            // The chat table gets g-2 even though the message table does not, so this marks g-2 as
            // processed. Idling the looper then lets any pending work finish before its absence is
            // checked.
            waitFor(() -> AppDatabase.getmInstance().chatDaoV2().findByMsgId("g-2") != null);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(stored("g-2"));
            // Only one sender was counted, so g-3 did not add to the count.
            assertEquals(1, Constant.stageRelationCount.getNum());
        } finally {
            Constant.transformerInfo = null;
        }
    }

    @Test
    public void aMessageWithAnInputDelayInTheOpenChatShowsTypingFirstAndANewerOneSendsItAtOnce() throws Exception {
        logInToMain("10001");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                ChatActivity.generalIntent(RuntimeEnvironment.getApplication().getPackageName(), "20001", "小雪", null)).setup().get();
        // The shadow ActivityManager reports ChatActivity as the top task, so the chat with 20001
        // is the one open in front.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(chat, ChatActivity.class);
        shadowOf((ActivityManager) chat.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        final View list = chat.findViewById(R.id.rv_chat);
        final TextView title = chat.findViewById(R.id.tv_chat_title);

        // With inputDelay 3, the title first shows the typing text and the message is not stored
        // yet. Once the looper has run for 3 seconds, the message appears in the list.
        receive("d-1", "20001", "10001", "10001", "等我一下", "{\"inputDelay\":3}");
        waitFor(() -> "对方正在输入...".equals(title.getText().toString()));
        assertNull(MessageBeanDaoUtil.getLastMessage("d-1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> shows(list, "等我一下"));

        // d-3 has no delay and arrives right after the delayed d-2, so both show without the clock
        // being advanced.
        receive("d-2", "20001", "10001", "10001", "我来了", "{\"inputDelay\":3}");
        receive("d-3", "20001", "10001", "10001", "在吗", null);
        waitFor(() -> shows(list, "我来了") && shows(list, "在吗"));
    }

    @Test
    public void aGiftTheOtherSideTookThenSentBackChangesItsStatusAndTheConversation() throws Exception {
        logInToMain("10001");
        // A type 10007 message from the user 10001 to 20001 carries the package record gp-1, which
        // the two later notices refer to.
        receive("gift-1", "10001", "20001", "10007", "送你一个礼物", "{\"giftPackageRecordId\":\"gp-1\",\"giftName\":\"玫瑰\"}");
        waitFor(() -> stored("gift-1"));

        // This type -10013 notice for gp-1 writes its status tip and giftStatus 1 into the gift's
        // ext. The notice itself gets no message row.
        receive("s-1", "20001", "10001", "-10013", "领取了礼物", "{\"giftPackageRecordId\":\"gp-1\",\"statusTips\":\"对方已领取\",\"showOnce\":1}");
        waitFor(() -> MessageBeanDaoUtil.getLastMessage("gift-1").getExt().contains("对方已领取"));
        assertEquals(1, JSON.parseObject(MessageBeanDaoUtil.getLastMessage("gift-1").getExt()).getIntValue("giftStatus"));
        assertNull(MessageBeanDaoUtil.getLastMessage("s-1"));

        // This type -10014 notice for gp-1 sets giftStatus 2 with its tip and becomes the
        // conversation's last content in the inbox table.
        receive("s-2", "20001", "10001", "-10014", "礼物已退回", "{\"giftPackageRecordId\":\"gp-1\",\"statusTips\":\"已退回\"}");
        waitFor(() -> {
            com.yy.leopard.business.friends.MessageInboxBean inbox = AppDatabase.getmInstance().messageInboxDao().getConversation("10001", "20001");
            return inbox != null && "礼物已退回".equals(inbox.getContent());
        });
        MessageBean gift = MessageBeanDaoUtil.getLastMessage("gift-1");
        assertEquals(2, JSON.parseObject(gift.getExt()).getIntValue("giftStatus"));
        assertTrue(gift.getExt().contains("已退回"));
    }

    @Test
    public void aGiftStillValidByTheServersClockPlaysAGiftSoundAndAnExpiredOneDoesNot() throws Exception {
        // Every MediaPlayer created from here on is recorded through the create listener, in a
        // list that allows adds while the test reads it.
        final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        final String sound = StandInApp.BACKEND.url("/audio/gift_received.mp3");
        // The sound's URL is registered with a 1000 ms duration, so a player given that data
        // source can be prepared under Robolectric.
        final DataSource playable = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(sound));
        ShadowMediaPlayer.addMediaInfo(playable, new ShadowMediaPlayer.MediaInfo(1000, 0));
        logInToMain("10001");
        // The test goes on only once the gift sound's URL is in Constant.tempList.
        waitFor(() -> Constant.tempList.contains(sound));

        // expireTime is compared with the server's clock: a-1 expired 1000 ms ago and a-2 has
        // 60000 ms left.
        long serverNow = TimeSyncUtil.getServerTime();
        receive("a-1", "20001", "10001", "10009", "礼物", "{\"expireTime\":" + (serverNow - 1000) + "}");
        receive("a-2", "20001", "10001", "10009", "礼物", "{\"expireTime\":" + (serverNow + 60_000) + "}");
        waitFor(() -> players.size() == 1 && players.get(0).getDataSource() != null);
        // After a-1 has been processed and the looper idles, exactly one player must exist, and it
        // must be playing the registered sound.
        waitFor(() -> AppDatabase.getmInstance().chatDaoV2().findByMsgId("a-1") != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, players.size());
        assertEquals(playable, players.get(0).getDataSource());
        waitFor(() -> MessageBeanDaoUtil.getLastMessage("a-2") != null);
    }

    @Test
    public void aChatMessageAskingForABannerRaisesOneForAManWhichOpensTheChat() throws Exception {
        final MainActivity main = logInToMain("10001");
        // needShow 0 raises no banner. needShow 1 raises a Snackbar whose action button shows
        // btnContent, so the action found must be b-2's.
        receive("b-1", "20001", "10001", "10001", "不显示", "{\"needShow\":0,\"content\":\"不显示\",\"btnContent\":\"不回\"}");
        receive("b-2", "20001", "10001", "10001", "约吗", "{\"needShow\":1,\"content\":\"约吗\",\"btnContent\":\"回复\"}");

        waitFor(() -> main.findViewById(android.support.design.R.id.snackbar_action) != null);
        TextView action = main.findViewById(android.support.design.R.id.snackbar_action);
        assertEquals("回复", action.getText().toString());
        action.performClick();
        // The action starts ChatActivity with the sender's id as USER_ID.
        assertEquals("20001", nextStarted(ChatActivity.class).getStringExtra(ChatActivity.USER_ID));
    }


    @Test
    public void aGiftPushedToTheUserInFrontShowsTheGiftsPictureAfterTheWordsOfTheBanner() throws Exception {
        final MainActivity main = logInToMain("10001");
        // The gift stays valid for another minute by the server's clock and carries giftImgHead,
        // the picture the banner loads.
        receive("g-1", "20001", "10001", "10009", "礼物", "{\"giftImgHead\":\"" + StandInApp.BACKEND.url("/img/gift-2.png")
                + "\",\"expireTime\":" + (TimeSyncUtil.getServerTime() + 60_000) + "}");

        waitFor(() -> main.findViewById(android.support.design.R.id.snackbar_text) != null);
        TextView words = main.findViewById(android.support.design.R.id.snackbar_text);
        // The banner text is the sender's nickname followed by the gift phrase.
        assertEquals("小雪送了你一个", words.getText().toString());
        ViewGroup banner = (ViewGroup) words.getParent();
        // The picture is the view right after the text view in the Snackbar's layout.
        final ImageView gift = (ImageView) banner.getChildAt(banner.indexOfChild(words) + 1);
        waitFor(() -> gift.getDrawable() != null);
    }

    @Test
    public void anAvatarNoticeIsKeptAndMakesTheAppReadTheUserCentreAgainForTheNewAvatar() throws Exception {
        // Request counts are taken as differences, because the log may already hold
        // /zone/userCenter requests from earlier log-ins.
        final int before = requests("/zone/userCenter");
        logInToMain("10001");
        waitFor(() -> requests("/zone/userCenter") > before); // the Me tab's
        final int seen = requests("/zone/userCenter");
        // This type 20006 notice from user 1 makes the app request the user centre again. The
        // user's icon must then become /img/10001.png, and the notice must be kept in the notice
        // table.
        receive("n-1", "1", "10001", "20006", "头像审核通过", null);
        waitFor(() -> requests("/zone/userCenter") > seen && StandInApp.BACKEND.url("/img/10001.png").equals(UserUtil.getUser().getUserIcon()));
        // After the user centre is read again, the user is still read as a man.
        assertTrue(UserUtil.isMan());
        waitFor(() -> NoticeBeanDaoUtil.getNoticeByMsgId("n-1") != null);
    }

    /**
     * Returns the content text of the notification posted with that id, or null; the tests expect
     * the sender's id as the id, for example 20001.
     */
    private static String notified(NotificationManager notifications, int id) {
        Notification notification = shadowOf(notifications).getNotification(id);
        return notification == null ? null : shadowOf(notification).getContentText().toString();
    }

    @Test
    public void awayTheNotificationCountsTheSendersUnreadNamesAPictureAndStopsWhenSwitchedOff() throws Exception {
        ActivityController<LoginActivity> login = logIn("10001", "123456");
        // The main and log-in screens are paused and stopped, so no screen of the app is in front
        // when the messages arrive.
        Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup().pause().stop();
        login.pause().stop();
        final NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        receive("p-1", "20001", "10001", "10001", "你好", null);
        // The first message shows as the nickname, a colon and the text, and the wait also needs
        // the inbox row. A second message from the same sender adds a [2条] count in front, and a
        // type 10002 message shows 【图片】 instead of its URL.
        waitFor(() -> "小雪: 你好".equals(notified(notifications, 20001))
                && AppDatabase.getmInstance().messageInboxDao().getConversation("10001", "20001") != null);
        receive("p-2", "20001", "10001", "10001", "睡了吗", null);
        waitFor(() -> "[2条]小雪: 睡了吗".equals(notified(notifications, 20001)));
        receive("p-3", "20002", "10001", "10002", "http://img/1.png", null);
        waitFor(() -> "小雪: 【图片】".equals(notified(notifications, 20002)));

        // Clicking notice_switch in the settings screen switches notifications off. p-4 from a new
        // sender is then stored, yet nothing is posted under 20003.
        ActivityController<SettingNoticeActivity> settings = Robolectric.buildActivity(SettingNoticeActivity.class).setup();
        settings.get().findViewById(R.id.notice_switch).performClick();
        settings.pause().stop();
        receive("p-4", "20003", "10001", "10001", "在吗", null);
        waitFor(() -> stored("p-4"));
        assertNull(notified(notifications, 20003));
    }

    @Test
    public void aNewVisitorMakesTheMessageTabAskForTheVisitorCount() throws Exception {
        final int before = requests("/zone/accountCenter");
        logInToMain("10001");
        // A type -10005 notice gets no message row; instead it makes the app request
        // /zone/accountCenter again.
        receive("v-1", "20001", "10001", "-10005", "有人看了你", null);
        waitFor(() -> requests("/zone/accountCenter") > before);
        assertNull(MessageBeanDaoUtil.getLastMessage("v-1"));
    }
}
