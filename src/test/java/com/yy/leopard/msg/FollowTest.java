package com.yy.leopard.msg;

import static com.yy.leopard.msg.MsgScreens.dialog;
import static com.yy.leopard.msg.MsgScreens.rowOf;
import static com.yy.leopard.msg.MsgScreens.shows;
import static com.yy.leopard.msg.MsgScreens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.msg.follow.ui.FollowActivity;
import com.yy.leopard.gift.GiftTest;
import com.yy.leopard.widget.dialog.ContentTwoButtonDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FollowTest extends AppTestCase {

    @Test
    public void aFanIsFollowedBackAndThenUnfollowedAndBothListsChange() throws Exception {
        FollowActivity follow = openFollows("10001");
        final RecyclerView followed = list(follow, 0);
        final RecyclerView fans = list(follow, 1);
        waitFor(shows(followed, "晓晓"));
        waitFor(shows(fans, "小雨"));
        assertFalse(texts(followed).contains("小雨"));

        rowOf(fans, "小雨").findViewById(R.id.iv_follow).performClick();
        waitFor(shows(followed, "小雨"));
        waitFor(shows(followed, "全部关注(2)"));

        rowOf(followed, "小雨").findViewById(R.id.iv_follow).performClick();
        waitFor(() -> dialog(follow, ContentTwoButtonDialog.class) != null);
        dialog(follow, ContentTwoButtonDialog.class).getView().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> !texts(followed).contains("小雨"));
        waitFor(shows(followed, "全部关注(1)"));
    }

    private static FollowActivity openFollows(String account) throws Exception {
        MainActivity main = logInToMain(account);
        GiftTest.meRow(main, "我的关注");
        return open(FollowActivity.class);
    }

    private static RecyclerView list(FollowActivity follow, int page) {
        ViewPager pager = follow.findViewById(R.id.view_pager);
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        assertNotNull(fragment.getView());
        return fragment.getView().findViewById(R.id.recycler_view);
    }
}
