/*
 * Opens each of the main screen's four tabs after a log-in and checks that a text from the
 * backend's data shows on that tab's page; it also checks the bottom tab dots. page finds a pager
 * fragment by the tag FragmentPagerAdapter gives it, and HomeTest relies on it as well.
 * tapTabAndSee clicks the tab view, checks the activity's current position, then polls with a
 * forced layout until the text appears.
 */
package com.yy.leopard.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.databinding.AMainBinding;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Each tab of the main screen opening with the stand-in's data. */
public class MainTabsTest extends AppTestCase {

    /** The fragment the pager shows as tab. */
    static Fragment page(MainActivity main, int tab) {
        AMainBinding binding = binding(main);
        // The tag is android:switcher:<pager id>:<position>; for example, tab 0 gives
        // android:switcher:<id>:0. A page the pager has not created yet gives null.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + binding.nsvpHome.getId() + ":" + tab);
    }

    /** Taps the tab and waits until its page shows the text. */
    static void tapTabAndSee(final MainActivity main, int tab, final String text) throws InterruptedException {
        AMainBinding binding = binding(main);
        // The array order maps tab indexes to views, so tab must be 0 to 3, in the same order as
        // MainActivity's TAB_ constants.
        View[] tabs = {binding.tvHomeTab0, binding.tvHomeTab1, binding.tvHomeTab2, binding.tvHomeTab3};
        tabs[tab].performClick();
        // The position is checked right after the click, so the tab switch must take effect
        // synchronously.
        assertEquals(tab, main.getCurrentPosition());
        final Fragment page = page(main, tab);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Each poll measures with EXACTLY specs of 720 by 1280 and lays the page out
                // again, so views that arrive later are laid out before their texts are read.
                page.getView().measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
                page.getView().layout(0, 0, 720, 1280);
                return texts(page.getView()).toString().contains(text);
            }
        });
    }

    @Test
    public void theHomeTabShowsCoseCardsOfTheOtherSex() throws Exception {
        tapTabAndSee(logInToMain("10001"), MainActivity.TAB_HOME, "小雨");
    }

    @Test
    public void theSquareTabShowsTheFirstPageOfTheFeed() throws Exception {
        tapTabAndSee(logInToMain("10001"), MainActivity.TAB_SQUARE, "今天天气真好，出门走走");
    }

    @Test
    public void theMessagesTabShowsTheLikeTipOfTheServer() throws Exception {
        tapTabAndSee(logInToMain("20001"), MainActivity.TAB_MESSAGE, "有新的人喜欢你啦");
    }

    @Test
    public void theMeTabShowsTheOwnUserCentre() throws Exception {
        MainActivity main = logInToMain("20002");
        tapTabAndSee(main, MainActivity.TAB_ME, "晓晓");
        List<String> shown = texts(page(main, MainActivity.TAB_ME).getView());
        // Age, amount and the follows entry must all be among the Me page's texts.
        assertTrue(shown.contains("25岁") && shown.contains("约20.00元") && shown.contains("我的关注"));
    }

    @Test
    public void theBottomDotsShowTheServersCountsAndTheSquareDotGoesOnAVisit() throws Exception {
        MainActivity main = logInToMain("10001");
        final AMainBinding binding = binding(main);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The tab 3 dot turns visible once the server's counts have arrived.
                return binding.vDotTab3.getVisibility() == View.VISIBLE;
            }
        });
        // One task to claim: 连续登录三天, this log-in being his third day in a row.
        assertEquals("1", binding.vDotTab3.getText().toString());
        assertEquals(View.VISIBLE, binding.vDotTab1.getVisibility());

        binding.tvHomeTab1.performClick();

        // Tapping tab 1 hides its dot synchronously, so this is asserted without waiting.
        assertEquals(View.GONE, binding.vDotTab1.getVisibility());
    }
}
