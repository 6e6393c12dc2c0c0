/*
 * Exercises the post details screen: liking and commenting, the empty-comment check, an owner's
 * reply, deleting one's own post, and the absence of a delete icon on another user's post. Tests
 * reach the screen by logging in, tapping a post row in a list and picking up
 * SquareDetailsActivity, then poll the data-bound views with waitFor until the backend's answers
 * show. The deletion test keeps the MySpaceActivity controller and the recommended feed in static
 * fields. After the details screen closes, it uses them to check that the post left the feed and
 * that the space shows its empty view once restarted.
 */
package com.yy.leopard.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.yy.leopard.AppTestCase;
import android.support.v4.app.Fragment;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.yy.leopard.R;
import com.yy.leopard.StandInApp;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.space.MySpaceActivity;
import com.yy.leopard.business.square.DeleteDynamicDialog;
import com.yy.leopard.business.square.SquareDetailsActivity;
import com.yy.leopard.business.square.adapter.DynamicDetailsAdapter;
import com.yy.leopard.business.square.bean.list.DynamicList;
import com.yy.leopard.databinding.ActivitySquareDetailsBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SquareDetailsTest extends AppTestCase {

    /**
     * Waits until the feed has at least one post, then taps ll_square_list in the row at adapter
     * position 1 and returns the details screen that the tap started.
     */
    private static SquareDetailsActivity openFirstPost(String account) throws Exception {
        final RecyclerView feed = SquareFeedTest.squareFeed(logInToMain(account));
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return SquareFeedTest.posts(feed) > 0;
            }
        });
        SquareFeedTest.tapInRow(feed, 1, R.id.ll_square_list);
        return open(SquareDetailsActivity.class);
    }

    /**
     * String.valueOf turns a missing toast into the text "null", so the condition keeps polling
     * instead of throwing.
     */
    private static void waitForToast(final String text) throws InterruptedException {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
            }
        });
    }

    @Test
    public void aPostOpenedFromTheFeedIsLikedAndCommented() throws Exception {
        SquareDetailsActivity details = openFirstPost("20002");
        final ActivitySquareDetailsBinding binding = binding(details);
        // The first post starts at 3 likes, and one click on the praise layout must bring it to 4.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return "3".equals(binding.praiseCountText.getText().toString());
            }
        });

        binding.praiseLayout.performClick();
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return "4".equals(binding.praiseCountText.getText().toString());
            }
        });

        // One finger on the box, as a person taps it (performClick would skip the focus step).
        binding.normalInput.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The up event comes 50 ms after the down, at the same point, which completes the tap; the
        // upper input box is then expected to show.
        binding.normalInput.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return binding.upInput.isShown();
            }
        });
        // The comment is typed into upInput, the box the tap revealed, rather than into
        // normalInput.
        binding.upInput.setText("我也想去");
        binding.sendText.performClick();
        // The comment count reaching 3 shows that the sent comment was counted.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return "3".equals(binding.commentCountText.getText().toString());
            }
        });
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        ActivitySquareDetailsBinding binding = binding(openFirstPost("20002"));

        // No text is typed, so sending must give the empty-content toast.
        binding.normalInput.performClick();
        binding.sendText.performClick();

        assertEquals("你还没有填写撩Ta的内容哦~", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theOwnerRepliesToACommentOnTheirPost() throws Exception {
        SquareDetailsActivity details = openFirstPost("20001");
        final ActivitySquareDetailsBinding binding = binding(details);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Comment rows are searched only once the list holds more than one item.
                return binding.detailsList.getAdapter().getItemCount() > 1;
            }
        });
        int comment = -1;
        // The loop stops at the first comment row because comment turns non-negative; it stays at
        // -1 if no row has the comment type.
        for (int i = 0; i < binding.detailsList.getAdapter().getItemCount() && comment < 0; i++) {
            if (binding.detailsList.getAdapter().getItemViewType(i) == DynamicDetailsAdapter.TYPE_DETAILS_COMMENT) {
                comment = i;
            }
        }
        // Tapping the comment selects it as the reply target; the text sent next is expected to
        // appear as a row of type TYPE_DETAILS_HOSTREPLY.
        SquareFeedTest.tapInRow(binding.detailsList, comment, R.id.ll_details_comment);
        binding.upInput.setText("谢谢");
        binding.sendText.performClick();

        waitFor(new Condition() {
            @Override
            public boolean holds() {
                for (int i = 0; i < binding.detailsList.getAdapter().getItemCount(); i++) {
                    if (binding.detailsList.getAdapter().getItemViewType(i) == DynamicDetailsAdapter.TYPE_DETAILS_HOSTREPLY) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Static so the deletion test can still pause and restart the space after the details screen
     * has finished.
     */
    private static ActivityController<MySpaceActivity> mySpace;
    /**
     * Set by openFromMySpace and read by recommends.
     */
    private static RecyclerView recommended;

    /**
     * Walks the adapter's data, not the laid-out views, so posts scrolled out of sight still
     * count; items that are not DynamicList are skipped.
     */
    private static boolean recommends(String dynamicId) {
        for (Object item : ((BaseQuickAdapter) recommended.getAdapter()).getData()) {
            if (item instanceof DynamicList && ((DynamicList) item).getDynamicInfoView().getId().equals(dynamicId)) {
                return true;
            }
        }
        return false;
    }

    private static SquareDetailsActivity openFromMySpace(int row) throws Exception {
        MainActivity main = logInToMain("10001");
        // His post d1001 is on the second page of 推荐.
        recommended = SquareFeedTest.squareFeed(main);
        // Waits for exactly 5 posts, then scrolls to load the next page until d1001 is in the
        // data, so its removal can be checked later.
        waitFor(() -> SquareFeedTest.posts(recommended) == 5);
        SquareFeedTest.scrollToEnd(recommended);
        waitFor(() -> recommends("d1001"));
        main.findViewById(R.id.tv_home_tab3).performClick();
        main.findViewById(R.id.parent).performClick();
        // The space activity is built from the intent the click started, and its controller is
        // kept so its lifecycle can be driven later.
        mySpace = Robolectric.buildActivity(MySpaceActivity.class, nextStarted(MySpaceActivity.class)).setup();
        MySpaceActivity space = mySpace.get();
        final RecyclerView dynamics = space.findViewById(R.id.rv_dynamic_list);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return dynamics.getAdapter() != null && dynamics.getAdapter().getItemCount() > 0;
            }
        });
        // The tap goes to rl_mytab_show in the given row of the space's post list, which starts
        // the details screen.
        SquareFeedTest.tapInRow(dynamics, row, R.id.rl_mytab_show);
        return open(SquareDetailsActivity.class);
    }

    @Test
    public void anOwnPostOpenedFromOnesSpaceIsDeleted() throws Exception {
        final SquareDetailsActivity details = openFromMySpace(0);
        final ActivitySquareDetailsBinding binding = binding(details);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return binding.deleteIcon.getVisibility() == View.VISIBLE;
            }
        });

        binding.deleteIcon.performClick();
        // Runs pending fragment transactions so the confirm dialog is attached before getFragments
        // is searched for it.
        details.getSupportFragmentManager().executePendingTransactions();
        for (Fragment shown : details.getSupportFragmentManager().getFragments()) {
            if (shown instanceof DeleteDynamicDialog) {
                shown.getView().findViewById(R.id.tv_confirm).performClick();
            }
        }

        // The screen finishing and a delDynamic request whose parameters name d1001 together show
        // that the delete went through.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return details.isFinishing();
            }
        });
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                for (String[] request : StandInApp.BACKEND.log) {
                    if (request[0].equals("/dynamic/delDynamic") && request[1].contains("d1001")) {
                        return true;
                    }
                }
                return false;
            }
        });
        // The post is also gone from the recommended feed's data without any reload.
        assertFalse(recommends("d1001"));
        // Back in his space, which reloads: its last post gone, the album is empty.
        mySpace.pause().stop().restart().resume();
        // After the pause, stop, restart and resume cycle the space must show its empty view and
        // hide its more link.
        waitFor(() -> mySpace.get().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mySpace.get().findViewById(R.id.tv_more).getVisibility());
    }

    @Test
    public void anotherUsersPostOffersNoDelete() throws Exception {
        SquareDetailsActivity details = openFirstPost("10001");
        final ActivitySquareDetailsBinding binding = binding(details);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // A filled-in like count means the post has loaded, so the visibility check that
                // follows is not made too early.
                return binding.praiseCountText.getText().length() > 0;
            }
        });
        assertTrue(binding.deleteIcon.getVisibility() != View.VISIBLE);
    }
}
