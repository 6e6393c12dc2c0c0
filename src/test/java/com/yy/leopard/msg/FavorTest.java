package com.yy.leopard.msg;

import static com.yy.leopard.msg.MsgScreens.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.StandInApp;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.msg.favor.swpie.SwipeStack;
import com.yy.leopard.business.msg.favor.ui.FavorFragment;
import com.yy.leopard.business.msg.favor.ui.FavorModelActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The heartbeat grading cards. No screen of the app places FavorFragment, so the test shows it
 * over the main screen, where the messages tab would hold it.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FavorTest extends AppTestCase {

    @Test
    public void aCardGivenFiveStarsIsSentAndSwipedAway() throws Exception {
        final View page = favorPage("10001");
        final SwipeStack stack = page.findViewById(R.id.swipe_stack);
        waitFor(showing(page, "待评分人数：2人"));
        final View top = stack.getTopView();
        String name = ((TextView) top.findViewById(R.id.tv_nick_name)).getText().toString();

        star(top, 5);

        waitFor(animated(showing(page, "待评分人数：1人")));
        assertNotSame(top, stack.getTopView());
        JSONObject graded = lastScore();
        assertEquals("5", graded.getString("score"));
        assertEquals(name, nickName(graded.getString("toUserId")));
    }

    @Test
    public void afterTheLastCardTheEmptyPageShows() throws Exception {
        final View page = favorPage("10001");
        final SwipeStack stack = page.findViewById(R.id.swipe_stack);
        waitFor(showing(page, "待评分人数：2人"));

        star(stack.getTopView(), 2);
        waitFor(animated(showing(page, "待评分人数：1人")));
        star(stack.getTopView(), 1);

        waitFor(animated(() -> page.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE));
        assertEquals(0, stack.getChildCount());
    }

    @Test
    public void myFavorsListTheUsersIGradedAndOpenTheirSpace() throws Exception {
        MainActivity main = logInToMain("10002");
        main.startActivity(FavorModelActivity.generalIntent(main.getPackageName()));
        FavorModelActivity favors = open(FavorModelActivity.class);
        final RecyclerView list = favors.findViewById(R.id.recycler_view);
        waitFor(showing(list, "笑起来真好看"));

        rowOf(list, "小雨").findViewById(R.id.root).performClick();

        assertEquals(20001L, nextStarted(OtherSpaceActivity.class).getLongExtra("userid", 0));
    }

    private static View favorPage(String account) throws Exception {
        MainActivity main = logInToMain(account);
        FavorFragment favor = new FavorFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, favor).commitNow();
        return favor.getView();
    }

    /** Taps the card's star of that number. */
    private static void star(View card, int stars) {
        ((ViewGroup) card.findViewById(R.id.rating_star_nar)).getChildAt(stars - 1).performClick();
    }

    /** Lets the card's fling animation run while waiting. */
    private static Condition animated(final Condition condition) {
        return () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.holds();
        };
    }

    private static JSONObject lastScore() {
        JSONObject last = null;
        for (String[] request : StandInApp.BACKEND.log) {
            if (request[0].equals("/grade/setScore")) {
                last = JSONObject.parseObject(request[1]);
            }
        }
        return last;
    }

    private static String nickName(String userId) {
        for (JSONObject user : StandInApp.BACKEND.users()) {
            if (user.getString("userId").equals(userId)) {
                return user.getString("nickName");
            }
        }
        return null;
    }
}
