/*
 * Tests AudioPlayer under Robolectric's ShadowMediaPlayer. Every status or error the listener
 * reports is collected in events, and every progress position in progress. The play test registers
 * a 1000 ms media item for a temp file, starts playback and advances the main looper past its end.
 * It expects PREPARE, PLAYING and STOPED in that order, plus a copy of the file in YYKit's proxy
 * cache. The second test expects an empty path to report PATH_ERROR and nothing else.
 */
package com.example.audiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.example.audiorecorder.play.AudioPlayError;
import com.example.audiorecorder.play.AudioPlayStatus;
import com.example.audiorecorder.play.AudioPlayStatusListener;
import com.example.audiorecorder.play.AudioPlayer;
import com.example.audiorecorder.play.AudioProgressListener;
import com.yy.util.util.YYKit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<Object> events = new ArrayList<>();
    private final List<Integer> progress = new ArrayList<>();

    /**
     * Builds a fresh player wired to this instance's lists; JUnit creates a new test instance per
     * test, so the lists start empty each time.
     */
    private AudioPlayer player() {
        AudioPlayer player = new AudioPlayer();
        player.setAudioPlayStatusListener(new AudioPlayStatusListener() {
            @Override
            public void audioPlayStatus(AudioPlayStatus status, String tag) {
                events.add(status);
            }

            @Override
            public void onError(AudioPlayError error, String tag) {
                events.add(error);
            }
        });
        player.setProgressListener(new AudioProgressListener() {
            @Override
            public void progress(int now, int total, float percentage) {
                progress.add(now);
            }
        });
        return player;
    }

    @Test
    public void playsLocalFileWithStatusAndProgress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        YYKit.onApplicationCreate(app);
        File file = folder.newFile("voice.aac");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // ShadowMediaPlayer plays only data sources it has MediaInfo for. MediaInfo(1000, 0) gives
        // a 1000 ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(file.getAbsolutePath())),
                new ShadowMediaPlayer.MediaInfo(1000, 0));

        AudioPlayer player = player();
        player.start(file.getAbsolutePath());
        // Idling runs the callbacks posted to the main looper, so playback is under way before
        // isPlaying is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        // The local file was copied to the play cache.
        assertTrue(YYKit.getProxyCacheFile(file.getAbsolutePath()).exists());

        // 1500 ms of looper time passes the 1000 ms duration, so completion fires and progress
        // ticks are delivered along the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(List.of(AudioPlayStatus.PREPARE, AudioPlayStatus.PLAYING, AudioPlayStatus.STOPED), events);
        // At least three progress reports are expected over those 1500 ms.
        assertTrue(progress.size() >= 3);
    }

    @Test
    public void emptyPathIsAPathError() {
        // Only PATH_ERROR is expected, with no PREPARE before it, so an empty path ends the call
        // before any preparation.
        player().start("");

        assertEquals(List.of(AudioPlayError.PATH_ERROR), events);
    }
}
