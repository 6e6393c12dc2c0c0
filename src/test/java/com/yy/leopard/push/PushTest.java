/*
 * End-to-end tests of the app's push path against the test push server PUSH and the backend. Each
 * test logs a user in, usually starts the IM service with the current token, and makes PUSH send a
 * JSON message or drop the socket. It then waits on the app's database, views, notifications,
 * backend requests or started services. PUSH also records what the app sends back (acks, typing
 * notices, offline requests, connections), so several tests also check the app-to-server
 * direction. message and pushed build the payloads from 20001 to 10001, stamped with the current
 * clock as cTime.
 */
package com.yy.leopard.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.yy.leopard.business.space.activity.WelfareActivity;
import com.yy.leopard.socketio.service.InboxPollingService;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import com.renmevo.engine.bridge.socketio.SocketHolder;
import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.dialog.GiftReceivedDialog;
import com.yy.leopard.business.dialog.One2OneInvitedDialog;
import com.yy.leopard.business.friends.MessagesInboxDaoUtil;
import com.yy.leopard.chat.Screens;
import com.yy.leopard.fastqa.BoyFastQaTest;
import com.yy.leopard.comutils.TimeSyncUtil;
import com.yy.leopard.online.OnlineStateService;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.user.activity.LoginActivity;
import com.igexin.sdk.message.GTTransmitMessage;
import com.yy.leopard.StandInApp;
import com.yy.leopard.business.friends.MessageInboxBean;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.socketio.IMConnect;
import com.yy.leopard.socketio.service.IMService;
import com.yy.util.util.UserPreference;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.socket.client.IO;
import io.socket.client.Socket;

import backend.NoticeRoutes;
import com.alibaba.fastjson.JSONObject;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import push.PushServer;

public class PushTest extends AppTestCase {

    /**
     * One static server for every test, so its recorded lists grow over the whole run; tests that
     * count take a size first and compare against it.
     */
    private static final PushServer PUSH = StandInApp.PUSH;

    @After
    public void disconnect() {
        // Runs after each test, passing or failing, so the IM socket from one test never carries
        // into the next.
        IMConnect.disconnectSocket();
    }

    /** Logs 10001 in and lets the IM service the log-in started connect to the push stand-in. */
    private String connected() throws InterruptedException {
        logInToMain("10001");
        String token = UserPreference.getCurrentToken();
        // The same token is later given to PUSH.message, which is how a pushed message is
        // addressed to this socket.
        startIMService(token);
        return token;
    }

    /**
     * Text is concatenated into the JSON unescaped, so callers pass text without quotes or
     * backslashes; sender 20001, receiver 10001 and type 10001 are fixed.
     */
    private static String message(String msgId, String text) {
        return "{\"msgId\":\"" + msgId + "\",\"from\":\"20001\",\"toUser\":\"10001\",\"type\":\"10001\",\"msg\":\"" + text
                + "\",\"nickname\":\"小雪\",\"cTime\":" + System.currentTimeMillis() + "}";
    }

    @Test
    public void aPushedMessageIsStoredAckedAndCountedInTheInbox() throws Exception {
        String token = connected();
        PUSH.message(token, message("m-push-1", "你好"));
        // The conversation row is keyed by owner 10001 and peer 20001; an unread count of exactly
        // 1 also rules out the message being counted twice.
        waitFor(() -> {
            MessageInboxBean inbox = AppDatabase.getmInstance().messageInboxDao().getConversation("10001", "20001");
            return inbox != null && inbox.getUreadCount() == 1;
        });
        assertEquals("你好", AppDatabase.getmInstance().messageInboxDao().getConversation("10001", "20001").getContent());
        // Passing the acks list as the failure message prints everything the app acked when the
        // check fails.
        assertTrue(PUSH.acks.toString(), PUSH.acks.toString().contains("m-push-1"));
    }

    @Test
    public void twoMessagesPushedInTheSameMillisecondCountAsTwoUnread() throws Exception {
        String token = connected();
        // One message() call gives both payloads the same cTime; the second differs only in msgId,
        // so the app must tell them apart by msgId to reach an unread count of 2, not 1.
        String first = message("m-same-1", "在吗");
        PUSH.message(token, first);
        PUSH.message(token, first.replace("m-same-1", "m-same-2"));
        waitFor(() -> MessagesInboxDaoUtil.getUnReadCount("10001", "20001") == 2);
    }

    private static ChatActivity openChatWith20001() {
        return Screens.chatWith("20001", "小雪");
    }

    @Test
    public void aPushedMessageShowsInTheOpenChat() throws Exception {
        String token = connected();
        final ChatActivity chat = openChatWith20001();
        PUSH.message(token, message("m-push-2", "晚上好"));
        waitFor(() -> shows(chat.findViewById(R.id.rv_chat), "晚上好"));
    }

    /**
     * Posts a form straight to the backend with its own OkHttpClient, outside the app, and returns
     * the body text; try-with-resources closes the response.
     */
    private static String post(String path, FormBody.Builder form) throws java.io.IOException {
        Request request = new Request.Builder().url(StandInApp.BACKEND.url(path)).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void theOtherSideTypingShowsInTheOpenChatsTitle() throws Exception {
        connected();
        final ChatActivity chat = openChatWith20001();
        // 20001 types in her chat with 10001 on her phone: her app sends the notice as ChatInputView does.
        String hers = JSONObject.parseObject(post("/login/byAccount", new FormBody.Builder()
                .add("userName", "20001").add("password", "123456"))).getJSONObject("data").getString("token");
        // A second socket, as 20001, connects directly to PUSH with her token in the query string.
        Socket her = IO.socket(PUSH.address() + "?token=" + hers).connect();
        // Remembered so that only acks arriving after this point are searched below.
        int acks = PUSH.acks.size();
        try {
            waitFor(() -> PUSH.connected(hers));
            her.emit("inputingEvent", "{\"fromUserId\":20001,\"toUserId\":10001,\"type\":\"1\"}");
            final TextView title = chat.findViewById(R.id.tv_chat_title);
            waitFor(() -> "对方正在输入...".equals(title.getText().toString()));
            // The app answers the typing notice with an ack whose msgType is -1; the sublist from
            // the saved size skips earlier acks.
            waitFor(() -> PUSH.acks.subList(acks, PUSH.acks.size()).toString().contains("\"msgType\":\"-1\""));
        } finally {
            // Her socket is closed here even when a wait fails, because the @After hook closes
            // only the app's socket.
            her.disconnect();
        }
    }

    @Test
    public void messagesKeptWhileAwayArriveWhenTheAppAsksAfterConnecting() throws Exception {
        logInToMain("10001");
        PUSH.message(UserPreference.getCurrentToken(), message("m-away-1", "在吗"));
        receiveKept(() -> AppDatabase.getmInstance().messageInboxDao().getConversation("10001", "20001") != null);
        // The last offline request PUSH recorded must name 10001, showing the app asked for its
        // own kept messages.
        assertTrue(PUSH.offlineRequests.get(PUSH.offlineRequests.size() - 1).contains("10001"));
    }

    @Test
    public void aMessageSentWhileTheReceiverWasLoggedOutShowsAfterTheirNextLogIn() throws Exception {
        logInToMain("10002");
        // 20002 writes to him while he is logged out.
        logInToMain("20002");
        ChatActivity hers = Screens.chatWith("10002", "大伟");
        ((EditText) hers.findViewById(R.id.et_input)).setText("明天见");
        hers.findViewById(R.id.send).performClick();
        // Waiting for MSG_DELIVERED ensures the server holds the message before 10002 logs back
        // in.
        waitFor(() -> AppDatabase.getmInstance().messageBeanDao().getAllMessageBean().stream()
                .anyMatch(sent -> "明天见".equals(sent.getContent()) && sent.getSendState() == MessageBean.MSG_DELIVERED));

        nobodyLoggedIn(); // his phone
        logInToMain("10002");
        ChatActivity his = Screens.chatWith("20002", "晓晓");
        receiveKept(() -> shows(his.findViewById(R.id.rv_chat), "明天见"));
    }

    @Test
    public void aNetworkChangeReconnectsTheDroppedSocket() throws Exception {
        final String token = connected();
        // Counting connections proves the reconnect opens exactly one new socket.
        int before = PUSH.connections.size();
        PUSH.drop(token);
        waitFor(() -> !SocketHolder.socket.connected());
        // The connectivity broadcast alone must trigger the reconnect; no real network state
        // changes.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        waitFor(() -> PUSH.connected(token) && PUSH.connections.size() == before + 1);
    }

    @Test
    public void aMessageWhileTheAppIsAwayPostsANotificationWhoseTapOpensTheMessageTab() throws Exception {
        ActivityController<LoginActivity> login = logIn("10001", "123456");
        // MainActivity is built from the intent the log-in started, so it gets the extras the app
        // passed.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup();
        String token = UserPreference.getCurrentToken();
        startIMService(token);
        // Pausing and stopping both screens puts the app in the background, where the message must
        // produce a system notification.
        login.pause().stop();
        main.pause().stop();

        PUSH.message(token, message("m-away-2", "睡了吗"));
        final NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the sender's id, 20001.
        waitFor(() -> shadowOf(notifications).getNotification(20001) != null);
        Notification notification = shadowOf(notifications).getNotification(20001);
        assertEquals("小雪: 睡了吗", shadowOf(notification).getContentText().toString());

        // Firing the content intent acts as a tap; the MainActivity it opens must show
        // TAB_MESSAGE.
        notification.contentIntent.send();
        assertEquals(MainActivity.TAB_MESSAGE, open(MainActivity.class).getCurrentPosition());
    }

    @Test
    public void aGetuiNoticeWhileTheAppIsAwayPostsTheNotificationItNames() throws Exception {
        GTTransmitMessage transmitted = new GTTransmitMessage();
        // ext is a JSON text inside the JSON payload, hence the double escaping; sender 10000
        // becomes the notification id read below.
        transmitted.setPayload(("{\"msgId\":\"g-1\",\"from\":\"10000\",\"type\":\"-10008\",\"msg\":\"今晚有活动\","
                + "\"ext\":\"{\\\"action\\\":1,\\\"title\\\":\\\"活动通知\\\"}\"}").getBytes("UTF-8"));
        // The service is created directly and handed the message with itself as context.
        DemoIntentService getui = Robolectric.buildService(DemoIntentService.class).create().get();
        getui.onReceiveMessageData(getui, transmitted);

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(10000);
        assertEquals("活动通知", shadowOf(notification).getContentTitle().toString());
        // getSavedIntent reads the intent inside the PendingIntent without firing it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.TAB_SQUARE, tap.getIntExtra(MainActivity.TAB, -1));
        assertEquals("Notification_GeTui", tap.getStringExtra("FROM"));
    }


    @Test
    public void theMainScreenStartsTheOnlineServiceWhichBeatsEvery20SecondsAndKeepsTheServersClock() throws Exception {
        // Counted before the log-in because beats from earlier tests stay in the backend's record.
        final int before = requests("/system/heartbeat");
        logInToMain("10001");
        Intent started;
        // Reads started services until OnlineStateService's intent; if none is left,
        // getNextStartedService gives null and the loop throws.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!OnlineStateService.class.getName().equals(started.getComponent().getClassName()));
        // Robolectric does not run a started service by itself, so the test builds and starts it
        // with the same intent.
        Robolectric.buildService(OnlineStateService.class, started).create().startCommand(0, 1);
        waitFor(() -> requests("/system/heartbeat") == before + 1);
        // The backend's clock runs NoticeRoutes.CLOCK_AHEAD_MS ahead; a server time more than half
        // that ahead of the local clock shows TimeSyncUtil took the offset from the beat's reply.
        waitFor(() -> TimeSyncUtil.getServerTime() > System.currentTimeMillis() + NoticeRoutes.CLOCK_AHEAD_MS / 2);

        Thread.sleep(1000); // the app sends no two beats within a second
        // Advancing the main looper 20 s fires the next scheduled beat without a real 20 s wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitFor(() -> requests("/system/heartbeat") == before + 2);
    }

    @Test
    public void theLogInArmsThePollingAlarmWhoseServiceRestartsTheImService() throws Exception {
        logInToMain("10001");
        final AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the app arms it 10 s after the log-in
            return shadowOf(alarms).peekNextScheduledAlarm() != null;
        });
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The polling alarm repeats every 30000 ms, that is 30 s.
        assertEquals(30000, alarm.getIntervalMs());
        Intent polling = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(InboxPollingService.POLLING_SERVICE_ACTION, polling.getAction());
        // Empties the queue so the next service read below can only be one the polling service
        // started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // the services the log-in started
        }

        Robolectric.buildService(InboxPollingService.class, polling).create().startCommand(0, 1);

        assertEquals(IMService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theInnerServiceTakesTheForegroundNoticeAwayAndStops() {
        // Started once directly; both flags show that in one start it left the foreground and
        // stopped itself.
        InboxPollingService.InnerCancleService inner = Robolectric.buildService(InboxPollingService.InnerCancleService.class).create().startCommand(0, 1).get();
        assertTrue(shadowOf(inner).isStoppedBySelf());
        assertTrue(shadowOf(inner).isForegroundStopped());
    }

    @Test
    public void aWelfareNoticeRaisesTheInAppBannerWhichOpensTheWelfarePage() throws Exception {
        final MainActivity main = logInToMain("10001");
        String token = UserPreference.getCurrentToken();
        startIMService(token);
        PUSH.message(token, "{\"msgId\":\"w-1\",\"from\":\"10000\",\"toUser\":\"10001\",\"type\":\"-10002\",\"msg\":\"福利到账\","
                + "\"ext\":\"{\\\"content\\\":\\\"去领取\\\",\\\"source\\\":3}\",\"cTime\":" + System.currentTimeMillis() + "}");

        // snackbar_action is a design-library id, so the view is found only once a Snackbar is
        // showing; ext's content becomes its action text.
        waitFor(() -> main.findViewById(android.support.design.R.id.snackbar_action) != null);
        TextView action = main.findViewById(android.support.design.R.id.snackbar_action);
        assertEquals("去领取", action.getText().toString());
        action.performClick();
        nextStarted(WelfareActivity.class);
    }

    /** A pushed message from 20001 to 10001 of that type, its ext a JSON text (or null). */
    private static String pushed(String msgId, String type, String msg, String ext) {
        // JSON.toJSONString turns ext into a quoted, escaped JSON string, or into null when ext is
        // null; msg is inserted raw like in message().
        return "{\"msgId\":\"" + msgId + "\",\"from\":\"20001\",\"toUser\":\"10001\",\"type\":\"" + type + "\",\"msg\":\"" + msg
                + "\",\"nickname\":\"小雪\",\"ext\":" + JSON.toJSONString(ext) + ",\"cTime\":" + System.currentTimeMillis() + "}";
    }


    @Test
    public void aRedDotPushAsksForTheTabDotsAgainAndLightsTheMeTab() throws Exception {
        final MainActivity main = logInToMain("10001");
        String token = UserPreference.getCurrentToken();
        startIMService(token);
        final View dot = main.findViewById(R.id.v_dot_tab3);
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        // The dot first lights from the log-in's own fetch; hiding it means a later VISIBLE can
        // only come from the push.
        dot.setVisibility(View.GONE); // as if read
        final int before = requests("/task/getTagRedList");

        PUSH.message(token, pushed("r-1", "-10003", "", null));
        // Type -10003 carries empty msg and null ext, so the dot can only relight if the app
        // fetches /task/getTagRedList again.
        waitFor(() -> requests("/task/getTagRedList") > before && dot.getVisibility() == View.VISIBLE);
    }

    /** Logs 10001 in, the main screen the one in front, and connects the IM service. */
    private static MainActivity inFront() throws InterruptedException {
        // Unlike logInToMain, this stops the log-in screen, so MainActivity is the one in front
        // that the popups attach to.
        ActivityController<LoginActivity> login = logIn("10001", "123456");
        MainActivity main = open(MainActivity.class);
        login.pause().stop();
        startIMService(UserPreference.getCurrentToken());
        return main;
    }

    @Test
    public void anInvitePushShowsTheInvitePopupOnTheScreenInFront() throws Exception {
        final MainActivity main = inFront();
        // popupExt names the inviter 20001 as 小雪, and the popup is matched by showing that
        // nickname.
        PUSH.message(UserPreference.getCurrentToken(), pushed("i-1", "-10007", "", "{\"popupExt\":{\"business\":1,\"userId\":20001,\"nickName\":\"小雪\","
                + "\"age\":23,\"confirmBtn\":\"马上视频\",\"closeTime\":30}}"));
        waitFor(() -> {
            One2OneInvitedDialog popup = Screens.dialog(main, One2OneInvitedDialog.class);
            return popup != null && shows(popup.getView(), "小雪");
        });
    }

    @Test
    public void aGiftPushShowsTheGiftReceivedPopupOnTheScreenInFront() throws Exception {
        final MainActivity main = inFront();
        PUSH.message(UserPreference.getCurrentToken(), pushed("g-1", "-10013", "", "{\"giftPackageRecordId\":\"gp-9\",\"showOnce\":1,"
                + "\"receiveGiftTips\":\"小雪送了你一束花\"}"));
        waitFor(() -> {
            GiftReceivedDialog popup = Screens.dialog(main, GiftReceivedDialog.class);
            return popup != null && shows(popup.getView(), "小雪送了你一束花") && shows(popup.getView(), "小雪");
        });
    }

    @Test
    public void typingInTheOpenChatSendsTheTypingNoticeToThePushServer() throws Exception {
        connected();
        final EditText input = openChatWith20001().findViewById(R.id.et_input);
        waitFor(() -> {
            // Advancing 9 s before each keystroke clears the 8 s limit, so each append may send a
            // notice.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9)); // one notice per 8 s at most
            input.append("在");
            return PUSH.typings.toString().contains("\"toUserId\":20001");
        });
        assertTrue(PUSH.typings.toString(), PUSH.typings.toString().contains("\"fromUserId\":10001"));
    }

    @Test
    public void aPushedFavorGradeShowsInTheOpenChatByItsHolder() throws Exception {
        String token = connected();
        final ChatActivity chat = openChatWith20001();
        PUSH.message(token, pushed("f-1", "10031", "给你打了分", "{\"grade\":{\"scoreTitle\":\"她给你打了9分\",\"score\":9}}"));
        waitFor(() -> shows(chat.findViewById(R.id.rv_chat), "她给你打了9分"));
    }

    @Test
    public void aPushedSignalVoiceShowsItsLengthAndPlaysWhenTapped() throws Exception {
        final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        // Records every MediaPlayer shadow created from here on, so the test can find which one
        // played the voice.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        final String voice = StandInApp.BACKEND.url("/audio/signal_20001.aac");
        final DataSource playable = BoyFastQaTest.playable(voice);
        String token = connected();
        final RecyclerView list = openChatWith20001().findViewById(R.id.rv_chat);
        PUSH.message(token, pushed("v-1", "10030", "[语音]", "{\"url\":\"" + voice + "\",\"time\":5}"));
        // The row shows the 语音 label, a space, the 5 from ext's time and a closing quote mark.
        waitFor(() -> shows(list, "[语音] 5\""));

        // rowOf picks the chat row showing that text; its tv_content is the view that reacts to
        // the tap.
        rowOf(list, "[语音] 5\"").findViewById(R.id.tv_content).performClick();

        // The last player must have played the DataSource that playable returned for the voice
        // URL.
        waitFor(() -> playable.equals(BoyFastQaTest.lastPlayed(players)));
    }
}
