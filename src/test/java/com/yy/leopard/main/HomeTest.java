/*
 * Drives the main screen's home tab under Robolectric: the cose cards, the like-you swipe stack,
 * the guide overlay, and the dialogs and screens those actions open. The static helpers find the
 * home tab's child fragments by tag through MainTabsTest.page. They wait with AppTestCase.waitFor
 * until data has arrived, then click views directly; other test classes reuse coseCards,
 * tapFirstCard, likeYouPage and invitation. Grades are checked by scanning StandInApp.BACKEND.log,
 * whose entries hold the request path at index 0 and the body at index 1. Each test logs in first,
 * because the helpers read fragments of a MainActivity that has been set up.
 */
package com.yy.leopard.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.account.AccountTestCase;
import com.yy.leopard.business.setting.SettingUploadHeadActivity;
import com.yy.leopard.business.space.dialog.LikeOneVSOneGuideDialog;
import com.yy.leopard.business.space.dialog.UploadHeadPortraitDialog;
import com.yy.leopard.R;
import com.yy.leopard.StandInApp;
import com.yy.leopard.business.dialog.One2OneInvitedDialog;
import com.yy.leopard.business.fastqa.boy.activity.FastQaActivity;
import com.yy.leopard.business.cose.fragment.CoseShellFragment;
import com.yy.leopard.widget.barrage.ui.BarrageView;
import com.yy.leopard.business.main.LikeYouBoyFragment;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.main.TabMainFragment;
import com.yy.leopard.business.msg.favor.ShowCoseEvent;
import com.yy.leopard.business.msg.favor.swpie.SwipeStack;
import com.yy.leopard.business.setting.SettingUserInfoActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.widget.dialog.ContentDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Arrays;

/** The home tab: the cose cards and the like-you cards. */
public class HomeTest extends AppTestCase {

    /**
     * Returns null when the home page has no child with that tag. The home page itself must
     * already exist, because its child fragment manager is read without a null check.
     */
    private static Fragment homePage(MainActivity main, String tag) {
        return MainTabsTest.page(main, MainActivity.TAB_HOME).getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Waits for that many cose cards (a refreshed list's, after a refresh) and lays them out as the screen shows them. */
    public static RecyclerView coseCards(MainActivity main, final int count) throws InterruptedException {
        final CoseShellFragment cose = (CoseShellFragment) homePage(main, "TAB_COSE");
        // The condition also requires isRefreshChangeData to be false. A list that a refresh is
        // still replacing is then not taken for the new one, even if its size already matches.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return cose.mData.size() == count && !cose.isRefreshChangeData;
            }
        });
        RecyclerView recycler = cose.mBinding.recycler;
        // measure(0, 0) passes two UNSPECIFIED specs, and the layout call then gives a 720 by 1000
        // pixel box. This makes the RecyclerView bind view holders; without a layout,
        // findViewHolderForAdapterPosition finds none.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 720, 1000);
        return recycler;
    }

    /** Waits for the cose cards and taps the first. */
    public static void tapFirstCard(MainActivity main) throws InterruptedException {
        // Waits for exactly two cards and clicks the item view bound at adapter position 0 by the
        // layout in coseCards.
        coseCards(main, 2).findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** The home tab loads its cards again, as its refresh button does. */
    public static void refreshCards(MainActivity main) {
        ((CoseShellFragment) homePage(main, "TAB_COSE")).mBinding.ivRefresh.performClick();
    }

    @Test
    public void aMansCosePageGetsWhoLikesHimForItsBarrage() throws Exception {
        // The activity is built here from the Intent the log-in started, rather than through
        // logInToMain, so the choreographer can be paused before the main screen draws its first
        // frame.
        logIn("10001", "123456");
        Intent start = nextStarted(MainActivity.class);
        // From the main screen on, frames come only as the test lets time pass, so a barrage line
        // does not cross the screen within one look.
        ShadowChoreographer.setPaused(true);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Each poll advances the main looper by 16 ms, so between two checks the barrage
                // moves by a single frame.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); // one frame
                // On early polls the home page or its cose child may not exist yet, so a null
                // yields false instead of throwing.
                Fragment home = MainTabsTest.page(main, MainActivity.TAB_HOME);
                Fragment cose = home == null ? null : home.getChildFragmentManager().findFragmentByTag("TAB_COSE");
                if (cose == null || ((CoseShellFragment) cose).mBinding.flManBecalled.getChildCount() == 0) {
                    return false;
                }
                // The barrage is the first child of flManBecalled. Each of its children is one
                // line, and a line matches when its texts contain both the name and the phrase.
                BarrageView<?> barrage = (BarrageView<?>) ((CoseShellFragment) cose).mBinding.flManBecalled.getChildAt(0);
                for (int i = 0; i < barrage.getChildCount(); i++) {
                    if (texts(barrage.getChildAt(i)).containsAll(Arrays.asList("小雨", "喜欢了你"))) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Test
    public void aCoseCardOpensItsUsersSpace() throws Exception {
        tapFirstCard(logInToMain("10001"));

        assertNotNull(nextStarted(OtherSpaceActivity.class));
    }

    @Test
    public void anIncompleteOwnProfileIsSentToCompleteItFirst() throws Exception {
        // For account 10002 a tap on a card raises a ContentDialog instead of opening a space. The
        // dialog's single confirm button then leads to SettingUserInfoActivity.
        final MainActivity main = logInToMain("10002");
        tapFirstCard(main);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return findDialog(main) != null;
            }
        });

        findDialog(main).getView().findViewById(com.yy.leopard.R.id.tv_dialog_one_confirm).performClick();

        assertNotNull(nextStarted(SettingUserInfoActivity.class));
    }

    /**
     * Scans only the activity's own fragment manager, not child managers, and returns the first
     * ContentDialog there or null. It does not check that the dialog's view exists.
     */
    static ContentDialog findDialog(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContentDialog) {
                return (ContentDialog) fragment;
            }
        }
        return null;
    }

    /** Switches the home tab to the like-you page and waits for its cards. */
    public static LikeYouBoyFragment likeYouPage(final MainActivity main) throws InterruptedException {
        ((CoseShellFragment) homePage(main, "TAB_COSE")).mBinding.tvLikeYou.performClick();
        // The wait needs a visible LikeYouBoyFragment whose swipe stack holds at least one child
        // view, so callers can act on the top card at once.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                Fragment likeYou = homePage(main, "TAB_LIKE_YOU");
                return likeYou instanceof LikeYouBoyFragment && likeYou.isVisible()
                        && ((LikeYouBoyFragment) likeYou).mBinding.swipeStack.getChildCount() > 0;
            }
        });
        return (LikeYouBoyFragment) homePage(main, "TAB_LIKE_YOU");
    }

    @Test
    public void aWomanSentToTheLikeYouPageByATaskSeesThePage() throws Exception {
        final MainActivity main = logInToMain("20001");
        // The event is posted only after the cose fragment exists under the home tab.
        waitFor(() -> homePage(main, "TAB_COSE") != null);

        // What the task hall's 1v1 interaction task ("1v1互动") posts when tapped.
        EventBus.getDefault().post(new ShowCoseEvent(TabMainFragment.TAB_LIKE_YOU));

        waitFor(() -> homePage(main, "TAB_LIKE_YOU") instanceof LikeYouBoyFragment && homePage(main, "TAB_LIKE_YOU").isVisible());
    }

    /**
     * Polls the log for a /grade/recordGrade request whose body contains the exact text
     * "choose":"<choose>". For example, choose "1" matches a body holding "choose":"1", but not
     * one holding the number form "choose":1.
     */
    private static void waitForGrade(final String choose) throws InterruptedException {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Scans the whole log, not only entries added after a mark, so any matching
                // request already in the log also ends the wait.
                for (String[] request : StandInApp.BACKEND.log) {
                    if (request[0].equals("/grade/recordGrade") && request[1].contains("\"choose\":\"" + choose + "\"")) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Test
    public void likingALikeYouCardSendsTheGradeBringsTheNextCardAndTheInvitationCountsDownToTheVideoChat() throws Exception {
        final MainActivity main = logInToMain("10002");
        final LikeYouBoyFragment likeYou = likeYouPage(main);
        final SwipeStack stack = likeYou.mBinding.swipeStack;
        // The top view is kept so that the later wait can tell the next card from the liked one by
        // object identity.
        final View liked = stack.getTopView();

        likeYou.mBinding.ivFavorLike.performClick();

        // A like sends choose "1"; a pass sends "0", as
        // passingALikeYouCardSendsAZeroGradeWithoutAnInvitation checks.
        waitForGrade("1");
        waitFor(() -> stack.getTopView() != null && stack.getTopView() != liked);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Two lookups are accepted: by the dialog's simple class name used as the tag, or
                // by type once its view exists.
                return main.getSupportFragmentManager().findFragmentByTag(One2OneInvitedDialog.class.getSimpleName()) != null
                        || invitation(main) != null;
            }
        });
        final One2OneInvitedDialog dialog = invitation(main);
        final TextView confirm = dialog.getView().findViewById(R.id.tv_invited_confirm);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The confirm label counts down, so the pattern accepts any number of seconds, for
                // example 马上视频(5s) or 马上视频(12s). The wait ends at the first label in that form.
                return confirm.getText().toString().matches("马上视频\\(\\d+s\\)");
            }
        });
        confirm.performClick();
        assertNotNull(nextStarted(FastQaActivity.class));
    }

    /**
     * A One2OneInvitedDialog counts only once its view exists, so a dialog that is added but not
     * yet created reads as null.
     */
    static One2OneInvitedDialog invitation(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof One2OneInvitedDialog && fragment.getView() != null) {
                return (One2OneInvitedDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void passingALikeYouCardSendsAZeroGradeWithoutAnInvitation() throws Exception {
        MainActivity main = logInToMain("10001");

        likeYouPage(main).mBinding.ivFavorNext.performClick();

        // The zero grade is awaited first, so the null check runs after the pass was sent. It
        // checks only that no invitation is showing at that moment.
        waitForGrade("0");
        assertNull(invitation(main));
    }

    @Test
    public void theCoseGuideShowsOnceAndATapRemovesIt() throws Exception {
        final MainActivity main = logInToMain("10001");
        final View content = main.findViewById(android.R.id.content);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Polls until the guide's tip appears among the texts under the activity's content
                // view.
                return texts(content).contains("点击卡片，查看Ta的主页");
            }
        });
        // The guide is taken as the last child of the content frame, which is the view drawn on
        // top.
        View guide = ((ViewGroup) content).getChildAt(((ViewGroup) content).getChildCount() - 1);
        long now = SystemClock.uptimeMillis();
        // A down and an up at (10, 10) with the same timestamps form one tap. The assertion right
        // after it, with no idling, requires the tip to be gone synchronously.
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertFalse(texts(content).contains("点击卡片，查看Ta的主页"));

        // A second MainActivity, built with no Intent, stands for a later visit by the same
        // logged-in user.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        final CoseShellFragment cose = (CoseShellFragment) homePage(again, "TAB_COSE");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The wait for mPercentageNum above zero and two cards makes the check below run
                // after the page has loaded its data.
                return cose.mPercentageNum > 0 && cose.mData.size() == 2;
            }
        });
        assertFalse(texts(again.findViewById(android.R.id.content)).contains("点击卡片，查看Ta的主页"));
    }

    /**
     * Counts every /grade/recordGrade request, whatever its choice. Tests take the count before a
     * tap and wait for it to grow by one.
     */
    private static int grades() {
        int count = 0;
        for (String[] request : StandInApp.BACKEND.log) {
            if (request[0].equals("/grade/recordGrade")) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the first fragment of the given class whose view exists, or null. It looks only at
     * the activity's own fragment manager.
     */
    static <T extends Fragment> T shown(MainActivity main, Class<T> kind) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment) && fragment.getView() != null) {
                return kind.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void whenEveryCardIsGradedTheLikeYouPageShowsItsEmptyView() throws Exception {
        // a new man: the seed men's grades are kept for the other tests
        LikeYouBoyFragment page = likeYouPage(AccountTestCase.register(R.id.rb_register_man, AccountTestCase.newPhone()));
        // The count is taken before the first tap. Each tap must raise it by exactly one, for
        // example from 5 to 6 and then to 7.
        int before = grades();
        page.mBinding.ivFavorNext.performClick();
        waitFor(() -> grades() == before + 1);
        AccountTestCase.pause(800); // a second tap within 700 ms is taken as the same tap
        page.mBinding.ivFavorNext.performClick();
        // Had the second tap fallen inside the 700 ms window, the count would stay at before + 1
        // and this wait would never end.
        waitFor(() -> grades() == before + 2);

        // A fresh MainActivity reopens the like-you page. likeYouPage is not used here because it
        // waits for swipe-stack children, and once every card is graded there are none.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((CoseShellFragment) homePage(again, "TAB_COSE")).mBinding.tvLikeYou.performClick();
        waitFor(() -> {
            Fragment likeYou = homePage(again, "TAB_LIKE_YOU");
            return likeYou instanceof LikeYouBoyFragment
                    && ((LikeYouBoyFragment) likeYou).mBinding.layoutFavorEmpy.llEmpty.getVisibility() == View.VISIBLE;
        });
        assertEquals("看看更多想聊天的女生吧", ((LikeYouBoyFragment) homePage(again, "TAB_LIKE_YOU")).mBinding.layoutFavorEmpy.tvEmptyTip.getText().toString());
    }

    @Test
    public void likingAGirlWhoLikesHimShowsTheMatchWhoseYesOpensTheVideoChat() throws Exception {
        MainActivity main = logInToMain("10001");
        // Account 10001 likes the top card; the match dialog's texts are then checked against the
        // liked girl's name and age.
        likeYouPage(main).mBinding.ivFavorLike.performClick();

        waitFor(() -> shown(main, LikeOneVSOneGuideDialog.class) != null);
        View match = shown(main, LikeOneVSOneGuideDialog.class).getView();
        assertEquals("心动配对成功", ((TextView) match.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("小雨 23岁", ((TextView) match.findViewById(R.id.tv_nickname)).getText().toString());
        match.findViewById(R.id.tv_yes).performClick();

        // The yes button starts FastQaActivity for user 20001, the girl shown as 小雨 23岁.
        assertEquals("20001", nextStarted(FastQaActivity.class).getStringExtra(FastQaActivity.USER_ID));
    }

    @Test
    public void aNewManWithoutPortraitIsAskedForOneWhenHeLikes() throws Exception {
        MainActivity main = AccountTestCase.register(R.id.rb_register_man, AccountTestCase.newPhone());
        LikeYouBoyFragment page = likeYouPage(main);
        int before = grades();
        page.mBinding.ivFavorLike.performClick();
        // The grade is awaited before the swipe end is reported, so the like has already been sent
        // when the card finishes.
        waitFor(() -> grades() == before + 1);
        // The card's fly-out animation does not run under Robolectric; its end is reported as it would be.
        page.mBinding.swipeStack.onViewSwipedToRight();
        waitFor(() -> shown(main, UploadHeadPortraitDialog.class) != null);
        shown(main, UploadHeadPortraitDialog.class).getView().findViewById(R.id.btn_upload).performClick();

        assertNotNull(nextStarted(SettingUploadHeadActivity.class));
    }

    @Test
    public void theCardsShowDistancesAfterARefreshToo() throws Exception {
        // The location permission is granted on the application before logging in, so the app may
        // read a position for the distances.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CoseShellFragment cose = (CoseShellFragment) homePage(logInToMain("10001"), "TAB_COSE");
        // Two rounds check that the distance shows after the first refresh and again after the
        // second. Each distance must be digits and dots followed by km, for example 3.2km, and the
        // shown text is used as the failure message.
        for (int refresh = 0; refresh < 2; refresh++) {
            cose.mBinding.ivRefresh.performClick();
            // This uses the same condition as coseCards. The layout is repeated by hand each round
            // because the refresh rebinds the list.
            waitFor(() -> !cose.isRefreshChangeData && cose.mData.size() == 2);
            RecyclerView recycler = cose.mBinding.recycler;
            recycler.measure(0, 0);
            recycler.layout(0, 0, 720, 1000);
            TextView distance = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cose_user_distance);
            assertTrue(distance.getText().toString(), distance.getText().toString().matches("[\\d.]+km"));
        }
    }
}
