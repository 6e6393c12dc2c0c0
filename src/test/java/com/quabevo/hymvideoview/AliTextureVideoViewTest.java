/*
 * Checks that AliTextureVideoView plays a URL through Robolectric's ShadowMediaPlayer. Media info
 * registered for that URL lets preparation finish once the main looper idles. The view then
 * reports its state, duration, info events and position. The test pauses and resumes the view,
 * then lets the clock run past the clip's end to see it loop.
 */
package com.quabevo.hymvideoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.yy.util.util.YYKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AliTextureVideoViewTest {

    @Test
    public void playsPausesAndLoopsThroughTheStandIn() {
        Application app = RuntimeEnvironment.getApplication();
        YYKit.onApplicationCreate(app);
        String url = "http://localhost/clip.mp4";
        // Registers a 2000 ms clip with no preparation delay for this exact URL, so the view's
        // data source resolves to it; the getDuration check below expects this 2000.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url)),
                new ShadowMediaPlayer.MediaInfo(2000, 0));

        AliTextureVideoView view = new AliTextureVideoView(app);
        // Collects every info code the view reports, so later assertions can check which events
        // occurred.
        final List<InfoCode> infos = new ArrayList<>();
        view.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                infos.add(infoBean.getCode());
            }
        });
        view.setDataSource(url, true, true);
        // Preparation and the start that follows are posted to the main looper, so it must be
        // idled before the state is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(IPlayer.started, view.getPlayerState());
        assertTrue(infos.contains(InfoCode.AutoPlayStart));
        assertEquals(2000, view.getDuration());

        view.pause();
        assertEquals(IPlayer.paused, view.getPlayerState());
        assertTrue(view.isCanStart());
        view.start();
        assertEquals(IPlayer.started, view.getPlayerState());

        // Advancing 2500 ms runs past the 2000 ms clip end, so the view must go back to the
        // beginning and report LoopingStart. A position above zero shows playback went on after
        // the loop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(infos.contains(InfoCode.LoopingStart));
        assertTrue(view.getCurrentPosition() > 0);

        view.releasePlayer();
    }
}
