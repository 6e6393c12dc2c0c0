package com.yy.leopard.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.business.square.DeleteDynamicDialog;
import com.yy.leopard.business.square.SquareDetailsActivity;
import com.yy.leopard.business.square.adapter.DynamicDetailsAdapter;
import com.yy.leopard.databinding.ActivitySquareDetailsBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SquareDetailsTest extends AppTestCase {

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

        binding.normalInput.performClick();
        binding.upInput.setText("我也想去");
        binding.sendText.performClick();
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return "2".equals(binding.commentCountText.getText().toString());
            }
        });
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        ActivitySquareDetailsBinding binding = binding(openFirstPost("20002"));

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
                return binding.detailsList.getAdapter().getItemCount() > 1;
            }
        });
        int comment = -1;
        for (int i = 0; i < binding.detailsList.getAdapter().getItemCount() && comment < 0; i++) {
            if (binding.detailsList.getAdapter().getItemViewType(i) == DynamicDetailsAdapter.TYPE_DETAILS_COMMENT) {
                comment = i;
            }
        }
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

}
