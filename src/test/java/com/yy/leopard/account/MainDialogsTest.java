package com.yy.leopard.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.business.dialog.WelcomeDialog;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.space.GiftShowActivity;
import com.yy.leopard.business.user.activity.ThreeChooseOneFastQaActivity;
import com.yy.leopard.business.user.dialog.HomePageTaskDialog;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.databinding.AMainBinding;
import com.yy.leopard.databinding.DialogThreeChooseFastqaBinding;
import com.yy.leopard.gift.GiftTest;
import com.yy.util.util.UserPreference;

import org.junit.Test;
import org.robolectric.Robolectric;


/** The dialogs the main screen opens at its start. */
public class MainDialogsTest extends AccountTestCase {

    @Test
    public void aWomanIsAskedAMansThreeChooseOneQuestionAndHerAnswerReachesHisInbox() throws Exception {
        // A new woman: her first question is the first of the men's.
        register(R.id.rb_register_woman, newPhone());
        ThreeChooseOneFastQaActivity qa = open(ThreeChooseOneFastQaActivity.class);
        DialogThreeChooseFastqaBinding binding = binding(qa);
        assertEquals("大伟", binding.tvName.getText().toString());
        assertEquals("你更喜欢哪种约会？", binding.tvQuestionContent.getText().toString());

        qa.findViewById(R.id.tv_choose2).performClick();
        qa.findViewById(R.id.tv_send).performClick();

        waitFor(() -> lastRequest("/fastqa/answerQA") != null);
        // Tapping tv_choose2, the second choice, is sent as ansInfo 1 for question 304.
        assertEquals("304", lastRequest("/fastqa/answerQA").getString("queId"));
        assertEquals("1", lastRequest("/fastqa/answerQA").getString("ansInfo"));
        waitFor(qa::isFinishing);
        String her = UserPreference.getUserId();
        waitFor(() -> AppDatabase.getmInstance().messageInboxDao().getConversation(her, "10002") != null);

        nobodyLoggedIn(); // his phone
        logInToMain("10002");
        // Her answer reaches him as a kept message. It is fetched only after his IM connection is
        // up and the moved clock fires the request.
        receiveKept(() -> AppDatabase.getmInstance().messageInboxDao().getConversation("10002", her) != null);
        assertEquals("逛街", AppDatabase.getmInstance().messageInboxDao().getConversation("10002", her).getContent());
    }

    @Test
    public void aMemberIsWelcomedBackOnce() throws Exception {
        MainActivity main = logInToMain("10002");
        waitFor(() -> shown(main, WelcomeDialog.class) != null);
        WelcomeDialog welcome = shown(main, WelcomeDialog.class);
        assertEquals("欢迎回来，尊贵的会员！你的专属特权已生效",
                ((TextView) welcome.getView().findViewById(R.id.tv_content)).getText().toString());

        // The backend log is shared by the whole run, so the count starts from here rather than
        // from zero.
        int arrivals = requests("/system/arrival");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new /system/arrival request shows the second screen made the same start-up call. The
        // 300 ms pause lets its answer be handled before the test asserts that no welcome appears.
        waitFor(() -> requests("/system/arrival") > arrivals);
        pause(300);
        assertNull(shown(again, WelcomeDialog.class));
    }

    @Test
    public void aNewManClaimsHisFreeGiftOnTheMessagesTab() throws Exception {
        MainActivity main = register(R.id.rb_register_man, newPhone());
        AppTestCase.<AMainBinding>binding(main).tvHomeTab2.performClick();
        waitFor(() -> shown(main, HomePageTaskDialog.class) != null);
        HomePageTaskDialog task = shown(main, HomePageTaskDialog.class);

        task.getView().findViewById(R.id.tv_get).performClick();

        waitForToast("领取成功");
        assertEquals("free_gift_1", lastRequest("/gift/getFreeGift").getString("taskId"));
        GiftTest.meRow(main, "我的礼物");
        RecyclerView notSent = GiftTest.grid(open(GiftShowActivity.class), 1);
        waitFor(() -> GiftTest.gifts(notSent) == 1); // the gift is in his box

        // He deletes his account; a second new man signs up in the same run and gets his own card.
        deleteAccount(main);
        waitForToast("账号已注销");
        // newPhone gives a fresh number, so this is a different account that must still be offered
        // the claim.
        MainActivity second = register(R.id.rb_register_man, newPhone());
        AppTestCase.<AMainBinding>binding(second).tvHomeTab2.performClick();
        waitFor(() -> shown(second, HomePageTaskDialog.class) != null);
        pause(300);
        HomePageTaskDialog his = shown(second, HomePageTaskDialog.class);
        assertTrue(his.getDialog().isShowing());
        // The test counts before the tap, then waits for exactly one more claim and for the dialog
        // to leave. This shows his tap sends its own request.
        int claims = requests("/gift/getFreeGift");
        his.getView().findViewById(R.id.tv_get).performClick();
        waitFor(() -> requests("/gift/getFreeGift") == claims + 1);
        waitFor(() -> !his.isAdded());
    }

}
