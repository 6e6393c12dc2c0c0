/*
 * Tests the square's entry points: the recommended topic, the activity and show banners, the
 * followed feed, and publishing a post with text and pictures. The header views exist only after
 * data arrives and a layout pass runs, so inHeader measures and lays out the list on every poll
 * before searching it. The publishing tests fake the image picker: they write small PNG files and
 * return them as the picker's activity result. They then read what reached the backend through
 * sent, which gives the last logged parameters for a path. One test sets up a follow and eight
 * extra posts by calling the backend directly, and in a finally block deletes the loaded posts
 * whose ids start with n.
 */
package com.yy.leopard.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.ixtelix.imagepicker.data.ImageBean;
import com.yy.leopard.AppTestCase;
import com.yy.leopard.account.AccountTestCase;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.R;
import com.yy.leopard.business.space.dialog.DynamicTopicDialog;
import com.yy.leopard.StandInApp;
import com.yy.leopard.business.dynamic.ActionDetailActivity;
import com.yy.leopard.business.dynamic.PublishDynamicActivity;
import com.yy.leopard.business.dynamic.TopicDetailsActivity;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.show.NewShowActivity;
import com.yy.leopard.business.square.response.SquareAttendListResponse;
import com.yy.leopard.databinding.ActivityTopicDetailsBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.MsgRoutes;
import backend.SquareRoutes;

public class SquareEntriesTest extends AppTestCase {

    /** The first view with that id in the square's header once the banner and topics came. */
    public static View inHeader(final MainActivity main, final int id) throws InterruptedException {
        // A one-element array lets the anonymous Condition pass the found view out, since it may
        // only capture effectively final locals.
        final View[] found = new View[1];
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                View root = main.findViewById(R.id.rv_square_recommend);
                // Measures at exactly 720 by 4000 px and lays out, so rows and header children are
                // bound and placed before find looks for them.
                root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 720, 4000);
                found[0] = find(root, id);
                return found[0] != null;
            }
        });
        return found[0];
    }

    private static View find(View view, int id) {
        // Depth-first, so the first match wins; views that are not shown, because they or a parent
        // are hidden, are passed over.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean requested(String path) {
        return sent(path) != null;
    }

    /** What the app sent in its last request of that path. */
    private static String sent(String path) {
        // Keeps overwriting params, so the last matching entry wins; null means the path was never
        // requested.
        String params = null;
        for (String[] request : StandInApp.BACKEND.log) {
            if (request[0].equals(path)) {
                params = request[1];
            }
        }
        return params;
    }

    @Test
    public void aRecommendedTopicOpensItsFeed() throws Exception {
        MainActivity main = logInToMain("10001");
        SquareFeedTest.squareFeed(main);
        // The test expects the header's cl_main2 view to open the topic details screen.
        inHeader(main, R.id.cl_main2).performClick();

        TopicDetailsActivity topic = open(TopicDetailsActivity.class);
        final ActivityTopicDetailsBinding binding = binding(topic);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return binding.newRecycler.getAdapter() != null && ((BaseQuickAdapter) binding.newRecycler.getAdapter()).getData().size() > 0;
            }
        });
        // Uses contains rather than equals, so text around the topic name does not fail the check.
        assertTrue(binding.topicNameText.getText().toString().contains("周末去哪儿"));
    }

    @Test
    public void theActivityBannerOpensTheActivitysPosts() throws Exception {
        MainActivity main = logInToMain("10001");
        SquareFeedTest.squareFeed(main);
        inHeader(main, R.id.iv_banner).performClick();

        final ActionDetailActivity action = open(ActionDetailActivity.class);
        // The title is checked right after the screen opens, while the list of posts is waited
        // for.
        assertEquals("春日踏青摄影赛", ((TextView) action.findViewById(R.id.tv_action_title)).getText().toString());
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                RecyclerView posts = action.findViewById(R.id.rv_action_new);
                return posts.getAdapter() != null && ((BaseQuickAdapter) posts.getAdapter()).getData().size() > 0;
            }
        });
    }

    @Test
    public void theShowBannerOpensTheWeeklyShowWithItsPrizesAndPastShows() throws Exception {
        MainActivity main = logInToMain("10001");
        SquareFeedTest.squareFeed(main);
        // Takes the banner list, waits until a banner image is shown, then scrolls one item on so
        // the show banner's background can be clicked.
        RecyclerView banner = (RecyclerView) inHeader(main, R.id.rv_banner);
        inHeader(main, R.id.iv_banner);
        // One past the first visible item: at position 0 it scrolls to 1, the next banner.
        banner.scrollToPosition(((android.support.v7.widget.LinearLayoutManager) banner.getLayoutManager()).findFirstVisibleItemPosition() + 1);
        inHeader(main, R.id.iv_square_topic_bg).performClick();

        final NewShowActivity show = open(NewShowActivity.class);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                RecyclerView shown = show.findViewById(R.id.rv_new_show_recycler);
                // The show list must have items and the topAndHot request must have been logged.
                return shown.getAdapter() != null && shown.getAdapter().getItemCount() > 0 && requested("/dynamic/topAndHot");
            }
        });
        // Laid out whole, the list shows the prizes and, once all taking part are shown, the past shows.
        final RecyclerView shown = show.findViewById(R.id.rv_new_show_recycler);
        // Lays out 6000 px tall on every poll, because rows bound after a load need a new layout
        // before shows can find their text.
        waitFor(() -> {
            shown.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            shown.layout(0, 0, 720, 6000);
            return shows(shown, "第一名：鲜花 x 99") && shows(shown, "往期落幕");
        });
    }

    /** The square's 关注 tab of that user. */
    private static RecyclerView followedFeed(MainActivity main) throws InterruptedException {
        SquareFeedTest.squareFeed(main);
        ((ViewPager) main.findViewById(R.id.vp_pager)).setCurrentItem(1);
        // Pager page 1 holds the followed feed, whose list is rv_square_attend.
        return main.findViewById(R.id.rv_square_attend);
    }

    @Test
    public void theFollowedFeedListsTheFollowedUsersPosts() throws Exception {
        final RecyclerView feed = followedFeed(logInToMain("10001"));
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // 阿杰 follows 晓晓: her posts, beside the official introduction.
                for (Object row : feed == null || feed.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter) feed.getAdapter()).getData()) {
                    // A null feed or adapter yields an empty list, so the condition keeps polling;
                    // a match is a post by user 20002.
                    if (row instanceof SquareAttendListResponse.DynamicListBean
                            && ((SquareAttendListResponse.DynamicListBean) row).getDynamicInfoView().getUserId() == 20002) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Test
    public void theFollowedFeedOpensTheFirstTimeOnTheOfficialIntroduction() throws Exception {
        final RecyclerView feed = followedFeed(logInToMain("10003"));
        waitFor(() -> feed.getAdapter() != null && !((BaseQuickAdapter) feed.getAdapter()).getData().isEmpty());

        // Without this layout, findViewHolderForAdapterPosition could return no holder for
        // position 0.
        feed.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 720, 4000);
        View top = feed.findViewHolderForAdapterPosition(0).itemView;
        // The first row must carry the official helper's name and the welcome text.
        assertTrue(shows(top, "官方小助手"));
        assertTrue(shows(top, "欢迎来到关注"));
    }

    @Test
    public void theFollowedFeedLoadsPageAfterPageToItsEnd() throws Exception {
        // A new man follows 小雨, whose posts, with eight new ones, fill three pages.
        MainActivity main = AccountTestCase.register(R.id.rb_register_man, AccountTestCase.newPhone());
        // The setup goes through the backend directly, not the UI: the new user follows 20001, and
        // a login for 20001 supplies the token used to publish.
        BackendServer server = StandInApp.BACKEND;
        server.part(MsgRoutes.class).follow(UserUtil.getUidString(), "20001");
        Map<String, String> hers = new HashMap<>();
        hers.put("token", server.login(server.userById(20001)).getString("token"));
        // The same parameter map is reused: only content changes each round, and dynamicId is
        // added later for the deletes.
        for (int i = 0; i < 8; i++) {
            hers.put("content", "新动态" + i);
            server.part(SquareRoutes.class).answer(server, "/dynamic/publishDynamic", hers);
        }
        final RecyclerView feed = followedFeed(main);
        waitFor(() -> feed.getAdapter() != null);
        // Taken once here, this list is read both by the poll and by the cleanup.
        final List<Object> rows = ((BaseQuickAdapter) feed.getAdapter()).getData();
        try {
            waitFor(() -> {
                SquareFeedTest.scrollToEnd(feed);
                // Each poll scrolls to the end to ask for the next page; it ends when 11 posts by
                // 20001 are loaded, the 8 published above plus 3 more, and the adapter allows no
                // further load.
                return rows.stream().filter(row -> row instanceof SquareAttendListResponse.DynamicListBean
                        && ((SquareAttendListResponse.DynamicListBean) row).getDynamicInfoView().getUserId() == 20001).count() == 11
                        && !((BaseQuickAdapter) feed.getAdapter()).isNextLoadEnable();
            });
        } finally {
            // Runs even if the wait fails; a row that is not a post maps to an empty id, which
            // never starts with n and so is never deleted.
            for (Object row : rows) {
                String id = row instanceof SquareAttendListResponse.DynamicListBean ? ((SquareAttendListResponse.DynamicListBean) row).getDynamicInfoView().getId() : "";
                if (id.startsWith("n")) {
                    hers.put("dynamicId", id);
                    server.part(SquareRoutes.class).answer(server, "/dynamic/delDynamic", hers);
                }
            }
        }
    }

    private static PublishDynamicActivity openPublish() throws Exception {
        MainActivity main = logInToMain("20002");
        // Goes to the first home tab, whose publish button starts PublishDynamicActivity.
        main.findViewById(R.id.tv_home_tab1).performClick();
        main.findViewById(R.id.iv_publish_act_dynamic).performClick();
        return open(PublishDynamicActivity.class);
    }

    private static void pick(Activity publish, int count) throws Exception {
        ArrayList<ImageBean> images = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each picked image is a real 8 by 8 px PNG written to the cache directory as
            // pick0.png, pick1.png and so on, so a file exists at every path handed back.
            File file = new File(publish.getCacheDir(), "pick" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ImageBean bean = new ImageBean();
            bean.setType(1);
            bean.setPath(file.getAbsolutePath());
            bean.setName(file.getAbsolutePath());
            bean.setMimeType("image/png");
            images.add(bean);
        }
        RecyclerView pics = publish.findViewById(R.id.rv_pics);
        // The last cell of the picture grid is tapped to start the picker activity.
        SquareFeedTest.tapInRow(pics, pics.getAdapter().getItemCount() - 1, View.NO_ID);
        // receiveResult answers the intent the tap started, as if the picker had returned these
        // images under the ImageBeans key.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ImageBeans", images));
    }

    @Test
    public void aPostWithTextAndPicturesIsPublishedFromATopicsFeedUnderThatTopic() throws Exception {
        MainActivity main = logInToMain("20002");
        SquareFeedTest.squareFeed(main);
        // Publishing from inside the topic's feed is what ties the post to that topic.
        inHeader(main, R.id.cl_main2).performClick();
        ActivityTopicDetailsBinding topic = binding(open(TopicDetailsActivity.class));
        topic.dynamicPublishLayout.performClick();
        PublishDynamicActivity publish = open(PublishDynamicActivity.class);
        ((TextView) publish.findViewById(R.id.et_content)).setText("两张新照片");
        pick(publish, 2);

        publish.findViewById(R.id.tv_publish).performClick();

        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Waits for a publish request carrying this text, since sent alone could return an
                // earlier publish.
                String sent = sent("/dynamic/publishDynamic");
                return sent != null && sent.contains("两张新照片");
            }
        });
        String sent = sent("/dynamic/publishDynamic");
        // The parameters must name topic 1, the topic the feed was opened from, and contain up.
        assertTrue(sent, sent.contains("两张新照片") && sent.contains("\"topicId\":\"1\"") && sent.contains("up"));
    }

    @Test
    public void anEmptyPostIsNotPublishedAndPicturesStopAtNine() throws Exception {
        PublishDynamicActivity publish = openPublish();

        publish.findViewById(R.id.tv_publish).performClick();
        // With no text and no pictures, publishing is refused with a toast.
        assertEquals("请输入内容或选择图片", String.valueOf(ShadowToast.getTextOfLatestToast()));

        // Ten pictures, one above the limit of nine, are refused with a toast.
        pick(publish, 10);
        assertEquals("最多选择9张图片", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPostWithoutTopicOffersTheTopicsAndGoesOutUnderTheChosenOne() throws Exception {
        PublishDynamicActivity publish = openPublish();
        ((TextView) publish.findViewById(R.id.et_content)).setText("想去海边");

        publish.findViewById(R.id.tv_publish).performClick();
        publish.getSupportFragmentManager().executePendingTransactions();
        // With no topic set, publishing first shows DynamicTopicDialog, which is expected to be
        // the first fragment once pending transactions have run.
        final RecyclerView topics = ((DynamicTopicDialog) publish.getSupportFragmentManager().getFragments().get(0)).getView().findViewById(R.id.rv_topic);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Once the three topics are listed, the row at position 1 is tapped, and the
                // request must then name topic 2.
                return ((BaseQuickAdapter) topics.getAdapter()).getData().size() == 3;
            }
        });
        SquareFeedTest.tapInRow(topics, 1, R.id.tv_topic_name);

        waitFor(new Condition() {
            @Override
            public boolean holds() {
                String sent = sent("/dynamic/publishDynamic");
                return sent != null && sent.contains("想去海边");
            }
        });
        String sent = sent("/dynamic/publishDynamic");
        assertTrue(sent, sent.contains("想去海边") && sent.contains("\"topicId\":\"2\""));
    }
}
