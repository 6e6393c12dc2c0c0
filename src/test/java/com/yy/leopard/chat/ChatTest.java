/*
 * Robolectric tests drive the chat screens as a user would: each test logs in, opens the messages
 * tab or a ChatActivity, acts on views and then polls with waitFor until a Condition holds, since
 * messages, uploads and posts finish asynchronously. Outgoing traffic is checked through
 * StandInApp.BACKEND.log, a list of [path, JSON parameters] pairs that lastSent and sentSince
 * scan. Incoming chats are fed straight to MessageChatHandler by deliver. The helpers at the end
 * search view trees recursively, check a row's send-error icon, and build the result Intent an
 * image picker would return.
 */
package com.yy.leopard.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixtelix.imagepicker.data.ImageBean;
import com.ixtelix.imagepicker.ui.grid.view.ImageDataActivity;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.http.HttpClientConfig;
import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.StandInApp;
import com.yy.leopard.account.AccountTestCase;
import com.yy.leopard.business.fastqa.boy.activity.FastQaActivity;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.msg.chat.ChatModel;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.setting.SettingUploadHeadActivity;
import com.yy.leopard.business.space.activity.ReportActivity;
import com.yy.leopard.business.square.SquareDetailsActivity;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.socketio.chathandler.MessageChatHandler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import backend.ChatRoutes;

/**
 * Every test runs on one fixed screen size and density, so layouts and resources resolve the same
 * way each run.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatTest extends AppTestCase {

    @Test
    public void theInboxListsTheConversationsAndOpensAChatShowingEachKindOfMessage() throws Exception {
        // inbox clicks the messages tab, hands the account's held chats to the app, and returns
        // once both sender names appear.
        RecyclerView inbox = inbox(logInToMain("10001"), "10001", "小雨", "晓晓");

        rowOf(inbox, "小雨").performClick();

        final ChatActivity chat = open(ChatActivity.class);
        assertEquals("小雨", ((TextView) chat.findViewById(R.id.tv_chat_title)).getText().toString());
        // Each kind of message is awaited rather than asserted, because the list fills after the
        // activity is set up; the voice row shows its length in seconds.
        waitFor(shows(chat, "你好，在吗？"));
        waitFor(shows(chat, "[语音] 4\""));
        final RecyclerView list = chat.findViewById(R.id.rv_chat);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The image message counts only once some visible R.id.imageView exists anywhere
                // inside the list.
                return hasImage(list);
            }
        });

        // find returns the first visible match in depth-first order, and clicking it must start
        // the big-photo screen.
        find(list, ImageView.class, R.id.imageView).performClick();
        nextStarted(BigPhotoShowActivity.class);
    }

    @Test
    public void theMessagesTabCountsNoLongerTheChatReadFromTheInbox() throws Exception {
        MainActivity main = logInToMain("20001");
        RecyclerView inbox = inbox(main, "20001", "阿杰");
        final TextView count = main.findViewById(R.id.v_dot_tab2);
        // After delivery the tab badge must be visible and show one unread chat.
        waitFor(() -> count.getVisibility() == View.VISIBLE && "1".equals(count.getText().toString()));

        rowOf(inbox, "阿杰").performClick();

        // Opening the chat from its row marks it read, so the badge hides.
        waitFor(() -> count.getVisibility() == View.GONE);
    }

    @Test
    public void aFirstTextNamesItsConversationInTheInbox() throws Exception {
        MainActivity main = logInToMain("10002");
        // Screens.chatWith opens the chat directly, the way a notice opens it, while the main
        // screen stays behind.
        ChatActivity chat = Screens.chatWith("20001", "小雨");
        type(chat, "你好呀");
        chat.findViewById(R.id.send).performClick();
        waitFor(shows(chat, "你好呀"));

        // The tab is opened only after sending, so the row must come from the sent text and not
        // from delivered chats.
        main.findViewById(R.id.tv_home_tab2).performClick();

        final RecyclerView inbox = main.findViewById(R.id.recycler_view);
        waitFor(() -> texts(inbox).contains("你好呀"));
        // The row holding the sent text must also show the peer's nickname.
        assertTrue(texts(rowOf(inbox, "你好呀")).contains("小雨"));
    }

    @Test
    public void aPickedImageIsUploadedAndSentWithItsAddress() throws Exception {
        // Logs in as 20001 and opens the chat with 10001.
        final ChatActivity chat = chatWith("20001", "10001", "阿杰");
        chat.findViewById(R.id.add_pic).performClick();
        Intent picker = nextStarted(ImageDataActivity.class);

        // The picker's result carries one ImageBean under the "ImageBeans" key, pointing at a
        // temporary file.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, picked(photo()));

        waitFor(new Condition() {
            @Override
            public boolean holds() {
                JSONObject sent = lastSent();
                // The message passes only once its ext holds an address under /img/up- on the
                // backend, so the upload must finish before the message is posted.
                return sent != null && "10002".equals(sent.getString("typeId"))
                        && sent.getString("ext").contains(StandInApp.BACKEND.url("/img/up-"));
            }
        });
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        ChatActivity chat = chatWith("20001", "10001", "阿杰");
        // Taking the log size first lets sentSince look only at requests made after the click.
        int requests = StandInApp.BACKEND.log.size();

        chat.findViewById(R.id.send).performClick();

        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // An empty input gives a toast and no /chat/sendMsg request.
        assertFalse(sentSince(requests));
    }

    @Test
    public void aManWithoutVipIsStoppedByTheInterceptCardAfterHisFreeMessages() throws Exception {
        final ChatActivity chat = chatWith("10001", "20002", "晓晓");
        // Each text is awaited in the list before the next one is sent, so the four sends happen
        // one after another.
        for (int i = 1; i <= 4; i++) {
            type(chat, "第" + i + "条");
            chat.findViewById(R.id.send).performClick();
            waitFor(shows(chat, "第" + i + "条"));
        }

        final ViewGroup intercept = chat.findViewById(R.id.fl_chat_intercept);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The card is inflated into the intercept container, so any child there means the
                // card is up.
                return intercept.getChildCount() > 0;
            }
        });
        assertEquals(View.VISIBLE, chat.findViewById(R.id.pay_intercept).getVisibility());
    }

    @Test
    public void aNewUsersChatAndItsInputAreCoveredByThePortraitCardUntilHeUploadsOneFromIt() throws Exception {
        // A freshly registered man has no portrait, which is what brings the portrait card up.
        AccountTestCase.register(R.id.rb_register_man, AccountTestCase.newPhone());
        final ChatActivity chat = Screens.chatWith("20001", "小雨");
        final ViewGroup intercept = chat.findViewById(R.id.fl_chat_intercept);
        View cover = chat.findViewById(R.id.tv_transparent);
        // Both the upload button inside the card and the transparent cover over the input must be
        // visible.
        assertTrue(intercept.findViewById(R.id.btn_upload).isShown() && cover.isShown());

        cover.performClick();
        SettingUploadHeadActivity upload = open(SettingUploadHeadActivity.class);
        // The intent the chat started for a result is kept so that the upload screen's result can
        // be handed back to the chat at the end.
        Intent asked = shadowOf(chat).getNextStartedActivityForResult().intent;
        upload.findViewById(R.id.btn_setting_upload_head).performClick();
        // The upload button starts a picker for a result, and the picked photo is returned to it.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(photo()));
        // The upload screen finishes itself once the upload is done, which sets the result code
        // read below.
        waitFor(() -> upload.isFinishing());
        // Only the result code is passed back; the chat must unlock from that code alone, with no
        // data.
        shadowOf(chat).receiveResult(asked, shadowOf(upload).getResultCode(), null);

        assertEquals(0, intercept.getChildCount());
        assertFalse(cover.isShown());
        // The portrait is under review now: the chat opened again stays unlocked.
        ChatActivity again = Screens.chatWith("20001", "小雨");
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.fl_chat_intercept)).getChildCount());
        assertFalse(again.findViewById(R.id.tv_transparent).isShown());
    }

    @Test
    public void aMessageWithABannedWordClosesTheInputWithTheServersNotice() throws Exception {
        final ChatActivity chat = chatWith("20001", "10001", "阿杰");
        // The server rejects this text, and its reply decides what the input shows.
        type(chat, "加我微信吧");

        chat.findViewById(R.id.send).performClick();

        final TextView notice = chat.findViewById(R.id.tv_intercept);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The notice must be the server's own text, which contains the five-minute ban.
                return notice.getVisibility() == View.VISIBLE && notice.getText().toString().contains("禁言5分钟");
            }
        });
    }

    @Test
    public void aTextWithAnEmojiIsStoredShownAndPosted() throws Exception {
        final ChatActivity chat = chatWith("10001", "20001", "小雨");
        type(chat, "今晚有空吗");
        chat.findViewById(R.id.meme).performClick();
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The emoticon panel fills after the click, so the test waits for a GridView
                // anywhere inside it.
                return find(chat.findViewById(R.id.emoticon), GridView.class) != null;
            }
        });
        // The first cell is built through the grid's adapter and its first ImageView clicked,
        // which adds that emoticon to the input.
        firstEmoticon(chat).performClick();

        chat.findViewById(R.id.send).performClick();

        // The emoticon is added after the typed text, separated by a space.
        waitFor(shows(chat, "今晚有空吗 [表情1]"));
        assertEquals("今晚有空吗 [表情1]", lastSent().getString("content"));
        // A successful send clears the input.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_input)).getText().toString());
    }

    @Test
    public void twoTextsSentQuicklyShowAtOnceAndArePostedInTheOrderSent() throws Exception {
        final ChatActivity chat = chatWith("20001", "10001", "阿杰");
        // The first text's post is held on its way, as on a slow network.
        final CountDownLatch onItsWay = new CountDownLatch(1);
        // The interceptor is added to the shared HTTP client config and holds every /chat/sendMsg
        // call until the latch is released; other paths go straight through.
        HttpClientConfig.getInstance().addInterceptor(c -> {
            if (c.request().url().encodedPath().equals("/chat/sendMsg")) {
                try {
                    onItsWay.await();
                } catch (InterruptedException e) {
                    // An OkHttp interceptor may only throw IOException, so the interruption is
                    // wrapped.
                    throw new IOException(e);
                }
            }
            return c.proceed(c.request());
        });
        // The count of earlier /chat/sendMsg requests is the baseline for both checks below.
        final int before = requests("/chat/sendMsg");
        // The finally block releases the latch even if an assertion fails, so no held request
        // stays blocked after the test.
        try {
            type(chat, "第一条");
            chat.findViewById(R.id.send).performClick();
            type(chat, "第二条");
            chat.findViewById(R.id.send).performClick();

            waitFor(shows(chat, "第二条"));
            assertTrue(texts(chat.findViewById(R.id.rv_chat)).contains("第一条"));
            // Both texts are already shown while neither has been posted.
            assertEquals(before, requests("/chat/sendMsg"));
        } finally {
            onItsWay.countDown();
        }

        // Once released, both posts must arrive.
        waitFor(() -> requests("/chat/sendMsg") == before + 2);
        List<String> contents = new ArrayList<>();
        for (String[] request : StandInApp.BACKEND.log) {
            if (request[0].equals("/chat/sendMsg")) {
                // contents keeps every sendMsg content in log order.
                contents.add(JSONObject.parseObject(request[1]).getString("content"));
            }
        }
        // The two posts after the baseline must be the first text and then the second.
        assertEquals(Arrays.asList("第一条", "第二条"), contents.subList(before, before + 2));
    }

    @Test
    public void aFailedSendIsMarkedAndSentAgainFromItsErrorIcon() throws Exception {
        // 10099 is no seed user, and sign-ups are numbered from 30001, so no test can create it.
        final ChatActivity chat = chatWith("20001", "10099", "不存在");
        type(chat, "在吗");
        chat.findViewById(R.id.send).performClick();
        final RecyclerView list = chat.findViewById(R.id.rv_chat);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The message to the missing user fails, leaving exactly one row, and that row
                // shows the error icon.
                return list.getChildCount() == 1 && failed(list.getChildAt(0));
            }
        });
        // The log size is noted here so that the resend can be told apart from the first attempt.
        final int requests = StandInApp.BACKEND.log.size();

        // Clicking the error icon asks for confirmation in a dialog fragment tagged "dialog".
        list.getChildAt(0).findViewById(R.id.iv_state).performClick();
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                Fragment dialog = chat.getSupportFragmentManager().findFragmentByTag("dialog");
                // The fragment exists before its view does, so the test waits for both.
                return dialog != null && dialog.getView() != null;
            }
        });
        chat.getSupportFragmentManager().findFragmentByTag("dialog").getView().findViewById(R.id.btn_confirm).performClick();

        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The resend posts again but reuses the same row, which fails again because the
                // user still does not exist.
                return sentSince(requests) && list.getChildCount() == 1 && failed(list.getChildAt(0));
            }
        });
        assertEquals("在吗", lastSent().getString("content"));
    }

    @Test
    public void aHeldRecordButtonRecordsAVoiceThatIsUploadedAndSent() throws Exception {
        final ChatActivity chat = chatWith("20001", "10001", "阿杰");
        // Grants the permissions and installs a real-time microphone and copying AAC codecs; null
        // means no recording is read back as sound.
        Screens.microphone(null);
        // The voice button switches the input to the hold-to-record button.
        chat.findViewById(R.id.voice).performClick();

        // record holds the button past three and a half seconds of recording, then lets it go.
        Screens.record(chat.findViewById(R.id.voice_input));

        waitFor(new Condition() {
            @Override
            public boolean holds() {
                JSONObject sent = lastSent();
                // The voice message must carry its own value in typeId and the address of the
                // uploaded file.
                return sent != null && "10003".equals(sent.getString("typeId"))
                        && sent.getString("ext").contains(StandInApp.BACKEND.url("/img/up-"));
            }
        });
        // The length is read from the posted ext JSON.
        final int seconds = JSONObject.parseObject(lastSent().getString("ext")).getIntValue("time");
        // The button was held past three seconds, so the posted length is at least 3.
        assertTrue(seconds >= 3);
        // The voice row shows the same length that was posted.
        waitFor(shows(chat, "[语音] " + seconds + "\""));
    }

    @Test
    public void aReceivedPostCardOpensThePost() throws Exception {
        logInToMain("10001");
        // Delivers 10001's held chats before the chat opens, so the post card arrives as a
        // received message.
        deliver("10001");
        final ChatActivity chat = Screens.chatWith("20002", "晓晓");
        final RecyclerView list = chat.findViewById(R.id.rv_chat);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The card shows both its heading and the post's text.
                return texts(list).contains("我发布了新动态") && texts(list).contains("#周末去哪儿#海边的日落");
            }
        });

        rowOf(list, "我发布了新动态").findViewById(R.id.main_layout).performClick();

        // The card passes the post's id to the post screen.
        assertEquals("d-20002-1", nextStarted(SquareDetailsActivity.class).getStringExtra("dynamicId"));
    }

    @Test
    public void aReceivedDateInvitationCountsDownAndItsButtonOpensTheDate() throws Exception {
        logInToMain("10002");
        deliver("10002");
        final ChatActivity chat = Screens.chatWith("20001", "小雨");
        final RecyclerView list = chat.findViewById(R.id.rv_chat);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return texts(list).contains("小雨邀请你极速约会") && texts(list).contains("接受邀请");
            }
        });
        View invitation = rowOf(list, "接受邀请");
        // tv_status holds a bare number of seconds left, which must lie between 1 and 60.
        int secondsLeft = Integer.parseInt(((TextView) invitation.findViewById(R.id.tv_status)).getText().toString());
        assertTrue(secondsLeft > 0 && secondsLeft <= 60);

        invitation.findViewById(R.id.tv_invite).performClick();

        Intent date = nextStarted(FastQaActivity.class);
        assertEquals("20001", date.getStringExtra(FastQaActivity.USER_ID));
        // The date screen gets the inviter's id and the source constant for an invitation from a
        // chat.
        assertEquals(FastQaActivity.SOURCE_CHAT_INVITE, date.getIntExtra(FastQaActivity.SOURCE, 0));
    }

    @Test
    public void aReportSentFromTheChatsMenuMarksTheMenuReported() throws Exception {
        final ChatActivity chat = chatWith("10002", "20002", "晓晓");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The test waits until ChatModel has a response before it opens the menu.
                return ModelProvider.get(chat, ChatModel.class).getResponseMutableLiveData().getValue() != null;
            }
        });
        chat.findViewById(R.id.iv_chat_more).performClick();
        // The menu is a popup window, reached through Robolectric's record of the latest popup.
        final TextView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_report);
        assertEquals("举报", menu.getText().toString());
        menu.performClick();
        ReportActivity report = open(ReportActivity.class);
        ((RadioGroup) report.findViewById(R.id.rg_reason)).check(2);

        report.findViewById(R.id.btn_submit).performClick();

        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The same menu TextView changes its text once the report is submitted.
                return "已举报".equals(menu.getText().toString());
            }
        });
    }

    // --- how a person gets there and what they see ---

    /** Logs in and opens the chat with another user, as a notice of that user opens it. */
    private static ChatActivity chatWith(String account, String userId, String nickName) throws Exception {
        // Logs in as account, then opens the chat with userId.
        logInToMain(account);
        return Screens.chatWith(userId, nickName);
    }

    /** Opens the messages tab, where the chats the stand-in holds for the user arrive from those senders. */
    private static RecyclerView inbox(MainActivity main, String userId, final String... senders) throws InterruptedException {
        // The tab is opened first so that its list is on screen when the chats arrive.
        main.findViewById(R.id.tv_home_tab2).performClick();
        deliver(userId);
        final RecyclerView inbox = main.findViewById(R.id.recycler_view);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return texts(inbox).containsAll(Arrays.asList(senders));
            }
        });
        return inbox;
    }

    /** The chats the stand-in holds for the user arrive, as the IM connection stores them. */
    private static void deliver(String userId) {
        // The held chats come back from ChatRoutes as a JSON array and are converted to Chat
        // entities.
        List<Chat> chats = new ChatRoutes().inbox(StandInApp.BACKEND, userId).toJavaList(Chat.class);
        MessageChatHandler.handleChats(chats);
    }

    private static void type(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_input)).setText(text);
    }

    private static View firstEmoticon(Activity chat) {
        GridView grid = find(chat.findViewById(R.id.emoticon), GridView.class);
        // Passing null as the convert view makes the adapter build a fresh view for cell 0.
        View cell = grid.getAdapter().getView(0, null, grid);
        return find(cell, ImageView.class);
    }

    private static boolean failed(View row) {
        ImageView state = row.findViewById(R.id.iv_state);
        // Robolectric's shadow reports which resource the drawable was made from; a row with no
        // drawable counts as not failed.
        return state.getDrawable() != null && shadowOf(state.getDrawable()).getCreatedFromResId() == R.mipmap.icon_chat_send_error;
    }

    private static boolean hasImage(ViewGroup row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            // && binds tighter than ||, so a row matches either on a visible image view itself or
            // on any descendant that does.
            if (child instanceof ImageView && child.getId() == R.id.imageView && child.getVisibility() == View.VISIBLE
                    || child instanceof ViewGroup && hasImage((ViewGroup) child)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans the whole log and keeps the last /chat/sendMsg parameters; it returns null if none
     * were sent.
     */
    private static JSONObject lastSent() {
        JSONObject last = null;
        for (String[] request : StandInApp.BACKEND.log) {
            if (request[0].equals("/chat/sendMsg")) {
                last = JSONObject.parseObject(request[1]);
            }
        }
        return last;
    }

    /**
     * Looks only at log entries from index requests onward.
     */
    private static boolean sentSince(int requests) {
        List<String[]> log = StandInApp.BACKEND.log;
        for (int i = requests; i < log.size(); i++) {
            if (log.get(i)[0].equals("/chat/sendMsg")) {
                return true;
            }
        }
        return false;
    }

    private static Condition shows(final Activity screen, final String text) {
        return new Condition() {
            @Override
            public boolean holds() {
                // rv_chat is looked up on every check, so the condition follows whatever the list
                // shows at that moment.
                return texts(screen.findViewById(R.id.rv_chat)).contains(text);
            }
        };
    }

    /** The visible view of that kind and id. */
    private static View find(View view, Class<? extends View> type, int id) {
        // Hidden subtrees are skipped whole, and an invisible root gives null.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view) && view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        // Unlike the id-based search, this one ignores visibility and returns the first match in
        // pre-order, which may be the root itself.
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static File photo() throws Exception {
        // Writes a few bytes into a new temporary file that stands in as the picked photo.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        }
        return file;
    }

    public static Intent picked(File file) {
        ImageBean bean = new ImageBean();
        bean.setPath(file.getAbsolutePath());
        // The path and the name are both set to the file's absolute path.
        bean.setName(file.getAbsolutePath());
        ArrayList<ImageBean> beans = new ArrayList<>();
        beans.add(bean);
        return new Intent().putParcelableArrayListExtra("ImageBeans", beans);
    }
}
