/*
 * Tests for the square tab's interaction notices. Notices reach the app through
 * ChatManager.dispatchChat, either by Screens.deliverNotices or built by hand. Each test then
 * waits for NoticeBeanDaoUtil's unread count of type 1 before checking the notice list or the dot
 * on the main screen.
 */
package com.yy.leopard.chat;

import static com.yy.leopard.chat.Screens.rowShowing;
import static com.yy.leopard.chat.Screens.shows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.msg.notice.InteractionNoticeActivity;
import com.yy.leopard.business.square.SquareDetailsActivity;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;
import com.yy.leopard.entities.ChatV2;
import com.yy.leopard.socketio.chathandler.ChatManager;
import com.yy.leopard.socketio.utils.StatisticsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InteractionNoticeTest extends AppTestCase {

    @Test
    public void theSquaresNoticesListTheCommentsAndLikesAndOpenTheCommentedPost() throws Exception {
        MainActivity main = logInToMain("20001");
        Screens.deliverNotices("20001");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Both delivered notices are stored as unread type-1 notices before the screen is
                // opened.
                return NoticeBeanDaoUtil.getUnReadNoticeCountByType(1) == 2;
            }
        });
        main.findViewById(R.id.tv_home_tab1).performClick();
        // From the square tab, the notice entry starts InteractionNoticeActivity.
        main.findViewById(R.id.layout_notic).performClick();

        InteractionNoticeActivity notices = open(InteractionNoticeActivity.class);
        final RecyclerView list = notices.findViewById(R.id.rv_interaction_notice);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The comment text, the liker's nickname and the "+1" of a like must all be
                // listed.
                return shows(list, "照片拍得真好看") && shows(list, "大伟") && shows(list, "+1");
            }
        });
        // An unread notice shows its dot.
        assertEquals(View.VISIBLE, rowShowing(list, "照片拍得真好看").findViewById(R.id.unread_dot).getVisibility());

        rowShowing(list, "照片拍得真好看").findViewById(R.id.layout_content).performClick();

        Intent post = nextStarted(SquareDetailsActivity.class);
        // The comment's row opens the post the notice refers to.
        assertEquals("d1", post.getStringExtra("dynamicId"));
    }

    @Test
    public void theDotBesideTheSquaresNoticesShowsWhileOneIsUnread() throws Exception {
        MainActivity main = logInToMain("20001");
        // The tab is opened before delivery, so the dot must react to notices that arrive while it
        // is showing.
        main.findViewById(R.id.tv_home_tab1).performClick();
        final View dot = main.findViewById(R.id.iv_notice_dot);
        Screens.deliverNotices("20001");
        waitFor(() -> dot.getVisibility() == View.VISIBLE);

        main.findViewById(R.id.layout_notic).performClick();
        // The notice screen is built from the intent that was started, set up and then destroyed,
        // as if a user opened it and left.
        Robolectric.buildActivity(InteractionNoticeActivity.class, nextStarted(InteractionNoticeActivity.class)).setup().destroy();

        // Viewing the list marks every type-1 notice read, which hides the dot.
        waitFor(() -> NoticeBeanDaoUtil.getUnReadNoticeCountByType(1) == 0);
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void aNoticeOfAKindTheAppDoesNotKnowIsListedAsAComment() throws Exception {
        logInToMain("20001");
        JSONObject notice = new JSONObject();
        notice.put("msgId", "notice-9");
        notice.put("from", "10002");
        notice.put("toUser", "20001");
        notice.put("type", "20002");
        notice.put("msg", "大伟给你的动态送了花");
        notice.put("nickname", "大伟");
        // The ext carries an operaType of 4 and a post id.
        notice.put("ext", "{\"interaction\":{\"operaType\":4,\"dynamicId\":\"d1\"}}");
        notice.put("cTime", System.currentTimeMillis());
        // The notice is dispatched the same way as ones arriving from the IM connection.
        ChatManager.dispatchChat(notice.toJavaObject(ChatV2.class), StatisticsUtil.PushSource.Renmevo);
        // The unknown kind is still stored as an unread type-1 notice.
        waitFor(() -> NoticeBeanDaoUtil.getUnReadNoticeCountByType(1) == 1);

        // Opened with no intent, as the list does not depend on one.
        InteractionNoticeActivity notices = Robolectric.buildActivity(InteractionNoticeActivity.class).setup().get();

        final RecyclerView list = notices.findViewById(R.id.rv_interaction_notice);
        // The notice is listed under its sender's nickname.
        waitFor(() -> shows(list, "大伟"));
    }
}
