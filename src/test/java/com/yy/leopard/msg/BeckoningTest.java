/*
 * Checks a woman's beckoning entry on the messages tab: the list screen, the help image opened
 * from the list's title, and the reminder dialog that leads to the list. It also checks that a
 * man's entry is not shown. openList logs in, clicks tv_home_tab2, waits for the entry view and
 * opens the activity it starts. Rows are found by a name they contain through rowOf, and waits use
 * MsgScreens.showing.
 */
package com.yy.leopard.msg;

import static com.yy.leopard.msg.MsgScreens.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.business.friends.activity.BeckoningImageActivity;
import com.yy.leopard.business.friends.activity.BeckoningListActivity;
import com.yy.leopard.business.friends.dialog.BeckoningChatTipsDialog;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Every test runs on a 360 by 640 dp xhdpi device configuration.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BeckoningTest extends AppTestCase {

    @Test
    public void theInboxBeckoningEntryListsWhoBeckonedAndOpensAChatWithThem() throws Exception {
        BeckoningListActivity list = openList("20001");
        final RecyclerView users = list.findViewById(R.id.user_recycler_view);
        waitFor(showing(users, "阿杰"));
        waitFor(showing(users, "大伟"));
        // The title carries the row count, 2 here for the two names awaited above.
        waitFor(showing(list.getWindow().getDecorView(), "对我心动 (2)"));

        // The tv_follow view in that row leads to a chat with the user, whose name must then be
        // the chat title.
        rowOf(users, "大伟").findViewById(R.id.tv_follow).performClick();

        ChatActivity chat = open(ChatActivity.class);
        assertEquals("大伟", chat.<android.widget.TextView>findViewById(R.id.tv_chat_title).getText().toString());
    }

    @Test
    public void theTitleOpensTheBeckoningHelpImage() throws Exception {
        BeckoningListActivity list = openList("20001");
        list.findViewById(R.id.ll_title).performClick();

        final BeckoningImageActivity help = open(BeckoningImageActivity.class);
        // The help activity counts as shown once image_container exists and holds at least one
        // child.
        waitFor(() -> help.findViewById(R.id.image_container) != null
                && ((android.view.ViewGroup) help.findViewById(R.id.image_container)).getChildCount() > 0);
    }

    @Test
    public void aManHasNoBeckoningEntry() throws Exception {
        MainActivity main = logInToMain("10001");
        main.findViewById(R.id.tv_home_tab2).performClick();
        // The entry view exists for a man too. isShown is false because it or one of its parents
        // is not visible.
        waitFor(() -> main.findViewById(R.id.rl_beckoning) != null);
        assertFalse(main.findViewById(R.id.rl_beckoning).isShown());
    }

    @Test
    public void theBeckoningReminderTellsWhoBeckonedAndOpensTheList() throws Exception {
        MainActivity main = logInToMain("20001");
        BeckoningChatTipsDialog.newInstance(null).show(main.getSupportFragmentManager(), "tips");
        waitFor(() -> MsgScreens.dialog(main, BeckoningChatTipsDialog.class) != null && MsgScreens.dialog(main, BeckoningChatTipsDialog.class).getView() != null);
        View tips = MsgScreens.dialog(main, BeckoningChatTipsDialog.class).getView();
        // The wait first needs both the dialog fragment and its view, and only then its text.
        waitFor(showing(tips, "有人对你心动了，快去回复吧"));

        tips.findViewById(R.id.tv_what).performClick();

        // Only the start of the list screen is checked; the activity is not built.
        nextStarted(BeckoningListActivity.class);
    }

    private static BeckoningListActivity openList(String account) throws Exception {
        MainActivity main = logInToMain(account);
        main.findViewById(R.id.tv_home_tab2).performClick();
        waitFor(() -> main.findViewById(R.id.rl_beckoning) != null);
        main.findViewById(R.id.rl_beckoning).performClick();
        return open(BeckoningListActivity.class);
    }
}
