package com.yy.leopard.msg;

import static com.yy.leopard.msg.MsgScreens.dialog;
import static com.yy.leopard.msg.MsgScreens.showing;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.business.friends.dialog.FirstGetGiftGuideDialog;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.databinding.AMainBinding;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The first-gift guide: no code of the app shows it yet, so the test shows it on the main screen. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TipWindowTest extends AppTestCase {

    @Test
    public void theFirstGiftGuideShowsTheServersTipsAndLeadsToTheMessagesTab() throws Exception {
        MainActivity main = logInToMain("20001");
        FirstGetGiftGuideDialog.newInstance(FirstGetGiftGuideDialog.createBundle(null)).show(main.getSupportFragmentManager(), "gift");
        waitFor(() -> dialog(main, FirstGetGiftGuideDialog.class) != null && dialog(main, FirstGetGiftGuideDialog.class).getView() != null);
        View guide = dialog(main, FirstGetGiftGuideDialog.class).getView();
        waitFor(showing(guide, "恭喜你收到了第一份礼物"));
        waitFor(showing(guide, "礼物可以在我的页面兑换成积分提现"));

        guide.findViewById(R.id.tv_get_gift).performClick();

        MainActivity messages = open(MainActivity.class);
        waitFor(() -> AppTestCase.<AMainBinding>binding(messages).nsvpHome.getCurrentItem() == MainActivity.TAB_MESSAGE);
        assertEquals(null, dialog(main, FirstGetGiftGuideDialog.class));
    }
}
