/*
 * Checks the messages tab's 喜欢我 entry, which lists the users who liked the logged-in user as
 * name·age rows and opens their spaces. It also checks that a like given on the home tab shows up
 * in the liked user's list. likeMeList clicks tv_home_tab2, waits for the entry, clicks it and
 * opens LikeMeActivity's recycler.
 */
package com.yy.leopard.msg;

import static com.yy.leopard.msg.MsgScreens.showing;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.business.friends.activity.LikeMeActivity;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.gift.GiftTest;
import com.yy.leopard.main.HomeTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LikeMeTest extends AppTestCase {

    /** Opens the messages tab's 喜欢我 entry: the list of those who like the user. */
    private static RecyclerView likeMeList(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.tv_home_tab2).performClick();
        waitFor(() -> main.findViewById(R.id.cl_like_you) != null);
        main.findViewById(R.id.cl_like_you).performClick();
        return open(LikeMeActivity.class).findViewById(R.id.recycler);
    }

    @Test
    public void theInboxLikeEntryListsWhoLikedMeAndOpensTheirSpace() throws Exception {
        final RecyclerView list = likeMeList(logInToMain("10001"));
        waitFor(showing(list, "小雨·23岁"));
        waitFor(showing(list, "晓晓·25岁"));
        // The avatar of the matched row opens that user's space, whose decor view must then show
        // the name.
        rowOf(list, "晓晓·25岁").findViewById(R.id.iv_avatar).performClick();

        OtherSpaceActivity space = open(OtherSpaceActivity.class);
        waitFor(showing(space.getWindow().getDecorView(), "晓晓"));
    }

    @Test
    public void aLikeGivenOnTheHomeTabShowsInTheLikedUsersList() throws Exception {
        HomeTest.likeYouPage(logInToMain("10003")).mBinding.ivFavorLike.performClick();
        // The liked user's id is the toUserId in the JSON body, at index 1, of the grade request
        // GiftTest.waitForRequest returns. That user then logs in, and the list must show 10003's
        // row, 小林·26岁.
        String liked = JSON.parseObject(GiftTest.waitForRequest("/grade/recordGrade")[1]).getString("toUserId");

        waitFor(showing(likeMeList(logInToMain(liked)), "小林·26岁"));
    }
}
