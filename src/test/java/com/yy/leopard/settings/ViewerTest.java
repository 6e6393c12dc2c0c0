/*
 * Exercises the media viewers: the photo pager, a topic feed's video opening full screen, and a
 * picked video previewed and then deleted before publishing. Videos are made playable by
 * registering their addresses with Robolectric's ShadowMediaPlayer. waitForPlaying polls the
 * player view until its state is started. RecyclerViews are measured and laid out by hand before
 * their view holders are read. Results between screens are passed back with receiveResult. Helpers
 * from the square tests lead to the topic screen.
 */
package com.yy.leopard.settings;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.aliyun.player.IPlayer;
import com.ixtelix.imagepicker.data.ImageBean;
import com.quabevo.hymvideoview.AliTextureVideoView;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.yy.leopard.business.dynamic.PublishDynamicActivity;
import com.yy.leopard.business.dynamic.PublishFullScreenVideoAct;
import com.yy.leopard.business.dynamic.TopicDetailsActivity;
import com.yy.leopard.business.square.bean.list.DynamicList;
import com.yy.leopard.databinding.ActivityTopicDetailsBinding;
import com.yy.leopard.square.SquareEntriesTest;
import com.yy.leopard.square.SquareFeedTest;
import com.yy.leopard.widget.FullScreenVideoAct;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.StandInApp;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.business.main.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class ViewerTest extends AppTestCase {

    @Test
    public void theImageViewerOpensAtTheTappedPhotoAndPagesThroughTheOthers() throws Exception {
        MainActivity main = logInToMain("10001");
        ArrayList<String> photos = new ArrayList<>(Arrays.asList(StandInApp.BACKEND.url("/img/a.png"),
                StandInApp.BACKEND.url("/img/b.png"), StandInApp.BACKEND.url("/img/c.png")));
        // Index 1 is the second photo, so the counter starts at 2/3. Moving the pager to index 2
        // turns it to 3/3.
        BigPhotoShowActivity.openActivity(main, photos, 1, "20001");
        BigPhotoShowActivity viewer = open(BigPhotoShowActivity.class);
        TextView count = viewer.findViewById(R.id.tv_image_count);
        assertEquals("2/3", count.getText().toString());

        ((ViewPager) viewer.findViewById(R.id.view_pager_photo)).setCurrentItem(2);

        assertEquals("3/3", count.getText().toString());
    }

    /** The player inside a video page, once it plays the file it was given. */
    private static void waitForPlaying(Activity page) throws InterruptedException {
        // The player is taken as the first child of the video container, so a change in that
        // container's children would break this lookup.
        final AliTextureVideoView player = (AliTextureVideoView) ((ViewGroup) page.findViewById(R.id.video)).getChildAt(0);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return player.getPlayerState() == IPlayer.started;
            }
        });
    }

    private static void playable(String address) {
        // Registers the address as a 3000 ms clip that prepares with no delay. Without an entry,
        // Robolectric's MediaPlayer shadow has no media info for that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(address)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @Test
    public void aVideoPostInATopicsFeedPlaysFullScreen() throws Exception {
        MainActivity main = logInToMain("10001");
        SquareFeedTest.squareFeed(main);
        SquareEntriesTest.inHeader(main, R.id.cl_main2).performClick();
        final ActivityTopicDetailsBinding topic = binding(open(TopicDetailsActivity.class));
        // A one-element array lets the anonymous Condition write the found position back.
        final int[] row = {-1};
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                BaseQuickAdapter feed = (BaseQuickAdapter) topic.newRecycler.getAdapter();
                for (int i = 0; feed != null && i < feed.getData().size(); i++) {
                    if (feed.getData().get(i) instanceof DynamicList && "d8".equals(((DynamicList) feed.getData().get(i)).getDynamicInfoView().getId())) {
                        // The adapter position counts header views, so the data index is shifted
                        // by the header count: with one header, data item 3 sits at position 4.
                        // The loop keeps the last match.
                        row[0] = i + feed.getHeaderLayoutCount();
                    }
                }
                return row[0] >= 0;
            }
        });
        String video = StandInApp.BACKEND.url("/video/d8.mp4");
        // Registered before the tap, so the player that starts can prepare this address at once.
        playable(video);

        // An exact layout 6000 pixels tall binds enough rows for the found position to get a view
        // holder. Without a layout pass, findViewHolderForAdapterPosition would return null.
        topic.newRecycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        topic.newRecycler.layout(0, 0, 720, 6000);
        topic.newRecycler.findViewHolderForAdapterPosition(row[0]).itemView.findViewById(R.id.rl_media_one).performClick();

        // The full-screen screen is only recorded as a started intent. It is built from that
        // intent below so that its extras reach it.
        Intent started = nextStarted(FullScreenVideoAct.class);
        assertEquals(video, started.getStringExtra("videoUrl"));
        ActivityController<FullScreenVideoAct> player = Robolectric.buildActivity(FullScreenVideoAct.class, started).setup();
        waitForPlaying(player.get());

        // a dialog over the player pauses it without stopping it; the video plays on once it goes
        player.pause().resume();
        waitForPlaying(player.get());
    }

    @Test
    public void aPickedVideoPlaysBeforePublishingAndItsDeleteEmptiesThePick() throws Exception {
        MainActivity main = logInToMain("20002");
        main.findViewById(R.id.tv_home_tab1).performClick();
        main.findViewById(R.id.iv_publish_act_dynamic).performClick();
        PublishDynamicActivity publish = open(PublishDynamicActivity.class);
        // An empty file is enough, because its path is registered as playable.
        File file = new File(publish.getCacheDir(), "clip.mp4");
        new FileOutputStream(file).close();
        playable(file.getAbsolutePath());
        ImageBean video = new ImageBean();
        video.setType(3);
        video.setMimeType(file.getAbsolutePath());
        video.setName(file.getAbsolutePath());
        RecyclerView picks = publish.findViewById(R.id.rv_pics);
        picks.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        picks.layout(0, 0, 720, 2000);
        // The last holder is taken as the add tile. Clicking it starts the picker, whose intent
        // receiveResult answers with the picked video.
        picks.findViewHolderForAdapterPosition(picks.getAdapter().getItemCount() - 1).itemView.performClick();
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ImageBeans", new ArrayList<>(Arrays.asList(video))));
        // The adapter changed after the result, so the list is laid out again before its count and
        // holders are read. A count of one means the video now fills the list on its own.
        picks.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        picks.layout(0, 0, 720, 2000);
        assertEquals(1, picks.getAdapter().getItemCount());

        // Position 0 is the picked video, which opens the preview screen where the video must
        // reach the started state.
        picks.findViewHolderForAdapterPosition(0).itemView.performClick();
        PublishFullScreenVideoAct preview = open(PublishFullScreenVideoAct.class);
        waitForPlaying(preview);
        preview.findViewById(R.id.iv_del).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        // The preview's result is delivered by hand to the publish screen, keyed by the intent the
        // preview was started with.
        shadowOf(publish).receiveResult(preview.getIntent(), Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        // After the delete, position 0 still holds an entry, but its type is -1 instead of the
        // picked video's 3.
        assertEquals(-1, ((ImageBean) ((BaseQuickAdapter) picks.getAdapter()).getData().get(0)).getType());
    }
}
