package com.yy.leopard.chat;

import static com.yy.leopard.chat.Screens.dialog;
import static com.yy.leopard.account.AccountTestCase.lastRequest;
import static com.yy.leopard.chat.Screens.requestsSince;
import static com.yy.leopard.chat.Screens.rowShowing;
import static com.yy.leopard.chat.Screens.shows;
import static com.yy.leopard.chat.Screens.textView;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.StandInApp;
import com.yy.leopard.business.fastqa.dialog.GoodAnswerDialog;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.msg.chat.ui.AdminChatActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.space.dialog.GiftResultDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdminChatTest extends AppTestCase {

    @Test
    public void aLuckyRewardOfTheAdminChatIsClaimedAndTheRewardShown() throws Exception {
        final AdminChatActivity admin = adminChat();

        textView(admin.findViewById(R.id.recycler_view), "幸运抽奖").performClick();

        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The reward dialog is awaited rather than expected straight after the tap.
                return dialog(admin, GiftResultDialog.class) != null;
            }
        });
        GiftResultDialog result = dialog(admin, GiftResultDialog.class);
        assertEquals("积分", ((TextView) result.getView().findViewById(R.id.tv_gift_value)).getText().toString());
        assertEquals("X20", ((TextView) result.getView().findViewById(R.id.tv_gift_number)).getText().toString());
        // The claim request names the reward the notice carried, here "reward-1".
        assertEquals("reward-1", lastRequest("/lucky/getReward").getString("rewardId"));
    }

    @Test
    public void aGoodAnswerRewardIsClaimedOnceAndThenShownClaimed() throws Exception {
        final AdminChatActivity admin = adminChat();
        final RecyclerView list = admin.findViewById(R.id.recycler_view);

        textView(list, "优质回答").performClick();

        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The wait covers both the dialog and the row's change to the claimed label, so
                // the second tap below lands on the claimed row.
                return dialog(admin, GoodAnswerDialog.class) != null && shows(rowShowing(list, "优质回答"), "已领取");
            }
        });
        assertEquals("good-1", lastRequest("/fastqa/getGoodAnswerReward").getString("id"));
        // Requests logged from this index on are the ones caused by the second tap, and none of
        // them may be a claim.
        int before = StandInApp.BACKEND.log.size();
        textView(list, "优质回答").performClick();
        assertEquals(0, requestsSince(before, "/fastqa/getGoodAnswerReward").size());
    }

    @Test
    public void aNoticeOfAVisitOpensTheVisitorsSpace() throws Exception {
        AdminChatActivity admin = adminChat();

        textView(admin.findViewById(R.id.recycler_view), "看了你的资料").performClick();

        Intent space = nextStarted(OtherSpaceActivity.class);
        // The visit notice opens the visitor's space with the id 10001 under "userid".
        assertEquals(10001L, space.getLongExtra("userid", 0));
    }

    /** Logs a woman in; the admin's notices arrive and she opens the admin's chat from the inbox. */
    private static AdminChatActivity adminChat() throws Exception {
        MainActivity main = logInToMain("20001");
        // The second tab holds the inbox list whose rows are searched below.
        main.findViewById(R.id.tv_home_tab2).performClick();
        // The notices are delivered once the inbox tab is open, and the wait that follows covers
        // their arrival in the list.
        Screens.deliverNotices("20001");
        final RecyclerView inbox = main.findViewById(R.id.recycler_view);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return shows(inbox, "小秘书");
            }
        });
        rowShowing(inbox, "小秘书").performClick();
        final AdminChatActivity admin = open(AdminChatActivity.class);
        // All three notices must be on screen before any test taps one.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                RecyclerView list = admin.findViewById(R.id.recycler_view);
                return shows(list, "幸运抽奖") && shows(list, "优质回答") && shows(list, "看了你的资料");
            }
        });
        return admin;
    }
}
