package com.yy.leopard.main;

import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.StandInApp;
import com.yy.leopard.business.cose.fragment.CoseShellFragment;
import com.yy.leopard.business.main.LikeYouBoyFragment;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.setting.SettingUserInfoActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.widget.dialog.ContentDialog;

import org.junit.Test;

/** The home tab: the cose cards and the like-you cards. */
public class HomeTest extends AppTestCase {

    private static Fragment homePage(MainActivity main, String tag) {
        return MainTabsTest.page(main, MainActivity.TAB_HOME).getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Waits for the cose cards and taps the first. */
    private static void tapFirstCard(MainActivity main) throws InterruptedException {
        final CoseShellFragment cose = (CoseShellFragment) homePage(main, "TAB_COSE");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return cose.mData.size() == 2;
            }
        });
        RecyclerView recycler = cose.mBinding.recycler;
        recycler.measure(0, 0);
        recycler.layout(0, 0, 720, 1000);
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void aCoseCardOpensItsUsersSpace() throws Exception {
        tapFirstCard(logInToMain("10001"));

        assertNotNull(nextStarted(OtherSpaceActivity.class));
    }

    @Test
    public void anIncompleteOwnProfileIsSentToCompleteItFirst() throws Exception {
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

    static ContentDialog findDialog(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContentDialog) {
                return (ContentDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void likingALikeYouCardSendsTheGradeToTheServer() throws Exception {
        final MainActivity main = logInToMain("10002");
        final CoseShellFragment cose = (CoseShellFragment) homePage(main, "TAB_COSE");
        cose.mBinding.tvLikeYou.performClick();
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                Fragment likeYou = homePage(main, "TAB_LIKE_YOU");
                return likeYou instanceof LikeYouBoyFragment && likeYou.isVisible()
                        && ((LikeYouBoyFragment) likeYou).mBinding.swipeStack.getChildCount() > 0;
            }
        });

        ((LikeYouBoyFragment) homePage(main, "TAB_LIKE_YOU")).mBinding.ivFavorLike.performClick();

        waitFor(new Condition() {
            @Override
            public boolean holds() {
                for (String[] request : StandInApp.BACKEND.log) {
                    if (request[0].equals("/grade/recordGrade") && request[1].contains("\"choose\":\"1\"")) {
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
