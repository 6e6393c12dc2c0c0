/*
 * Checks following back and unfollowing on the follow screen opened from the Me tab. That screen's
 * pager holds the followed users at position 0 and the fans at position 1. openFollows keeps the
 * screen's ActivityController in a field so the @After method can take it through pause, stop and
 * destroy, which requires every test to open the screen through openFollows. An unfollow goes
 * through a ContentTwoButtonDialog whose confirm button completes it.
 */
package com.yy.leopard.msg;

import static com.yy.leopard.msg.MsgScreens.asked;
import static com.yy.leopard.msg.MsgScreens.dialog;
import static com.yy.leopard.msg.MsgScreens.showing;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.StandInApp;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.msg.follow.ui.FollowActivity;
import com.yy.leopard.gift.GiftTest;
import com.yy.leopard.widget.dialog.ContentTwoButtonDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FollowTest extends AppTestCase {

    @Test
    public void aFanIsFollowedBackAndThenUnfollowedAndBothListsChange() throws Exception {
        FollowActivity follow = openFollows("10001");
        final RecyclerView followed = list(follow, 0);
        final RecyclerView fans = list(follow, 1);
        waitFor(showing(followed, "晓晓"));
        waitFor(showing(fans, "小雨"));
        // 小雨 starts only among the fans. Following her back is what adds her to the followed list
        // and raises its count from 1 to 2.
        assertFalse(texts(followed).contains("小雨"));

        rowOf(fans, "小雨").findViewById(R.id.iv_follow).performClick();
        waitFor(showing(followed, "小雨"));
        waitFor(showing(followed, "全部关注(2)"));

        rowOf(followed, "小雨").findViewById(R.id.iv_follow).performClick();
        waitFor(() -> dialog(follow, ContentTwoButtonDialog.class) != null);
        // Confirming removes her from the followed list, and its count goes back to 1.
        dialog(follow, ContentTwoButtonDialog.class).getView().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> !texts(followed).contains("小雨"));
        waitFor(showing(followed, "全部关注(1)"));
    }

    @Test
    public void followingSomeoneAlreadyFollowedAsksToUnfollowInstead() throws Exception {
        FollowActivity follow = openFollows("10001");
        final RecyclerView fans = list(follow, 1);
        waitFor(showing(fans, "晓晓"));
        // The log size is taken before the tap so that asked looks only at requests made after it.
        int requests = StandInApp.BACKEND.log.size();

        rowOf(fans, "晓晓").findViewById(R.id.iv_follow).performClick();

        waitFor(() -> dialog(follow, ContentTwoButtonDialog.class) != null);
        assertTrue(texts(dialog(follow, ContentTwoButtonDialog.class).getView()).contains("确定不再关注此人"));
        // Besides the unfollow question, no /relationship/follow request may have been sent for
        // the already followed user.
        assertFalse(asked(requests, "/relationship/follow"));
    }

    private ActivityController<FollowActivity> screen;

    private FollowActivity openFollows(String account) throws Exception {
        MainActivity main = logInToMain(account);
        GiftTest.meRow(main, "我的关注");
        // GiftTest.meRow clicks the Me tab's follows row, and the FollowActivity is built from the
        // Intent that row started.
        screen = Robolectric.buildActivity(FollowActivity.class, nextStarted(FollowActivity.class)).setup();
        return screen.get();
    }

    /** The person leaves the screen: its lists stop listening to the app's follow events. */
    @After
    public void leave() {
        screen.pause().stop().destroy();
    }

    private static RecyclerView list(FollowActivity follow, int page) {
        ViewPager pager = follow.findViewById(R.id.view_pager);
        // instantiateItem returns the fragment the adapter holds for that position. Its view is
        // asserted to exist before the list inside it is read.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        assertNotNull(fragment.getView());
        return fragment.getView().findViewById(R.id.recycler_view);
    }
}
