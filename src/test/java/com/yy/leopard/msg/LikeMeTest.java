package com.yy.leopard.msg;

import static com.yy.leopard.msg.MsgScreens.showing;

import android.support.v7.widget.RecyclerView;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.business.friends.activity.LikeMeActivity;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LikeMeTest extends AppTestCase {

    @Test
    public void theInboxLikeEntryListsWhoLikedMeAndOpensTheirSpace() throws Exception {
        MainActivity main = logInToMain("10001");
        main.findViewById(R.id.tv_home_tab2).performClick();
        waitFor(() -> main.findViewById(R.id.cl_like_you) != null);
        main.findViewById(R.id.cl_like_you).performClick();

        LikeMeActivity likeMe = open(LikeMeActivity.class);
        final RecyclerView list = likeMe.findViewById(R.id.recycler);
        waitFor(showing(list, "小雨·23岁"));
        waitFor(showing(list, "晓晓·25岁"));
        rowOf(list, "晓晓·25岁").findViewById(R.id.iv_avatar).performClick();

        OtherSpaceActivity space = open(OtherSpaceActivity.class);
        waitFor(showing(space.getWindow().getDecorView(), "晓晓"));
    }
}
