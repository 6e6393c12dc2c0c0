/*
 * Drives RecorderHelper and RecorderService together under Robolectric, with a fake microphone and
 * a fake AAC encoder. setUp wires status, time and complete listeners into the singleton helper.
 * Status codes and error codes go into one list, times into another, and the finished AudioBean
 * into done. startService grants permissions, asks the helper to start, and runs a built service
 * with the intent the helper sent. Tests cover a recording that runs to its 1000 ms max length,
 * one stopped at once, and a start without permissions.
 */
package com.example.audiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.Looper;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.record.RecorderHelper;
import com.example.audiorecorder.record.RecorderService;
import com.example.audiorecorder.record.inters.OnCompleteListener;
import com.example.audiorecorder.record.inters.RecordStatusListener;
import com.example.audiorecorder.record.inters.RecordTimeListener;
import com.example.audiorecorder.record.options.AudioRecorderOptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecorderHelperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    /**
     * The helper is a process-wide singleton shared by every test, so setUp sets its listeners
     * again each time and tearDown recycles it.
     */
    private final RecorderHelper helper = RecorderHelper.getmInstances();
    private final List<Integer> statuses = new ArrayList<>();
    private final List<Integer> times = new ArrayList<>();
    private AudioBean done;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The services the app itself started (push) are not the recorder's.
        shadowOf(app).clearStartedServices();
        // The device: a microphone giving 20 ms frames in real time, and an AAC encoder.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInDirectBuffer(ByteBuffer buffer, int sizeInBytes, boolean isBlocking) {
                try {
                    // Sleeping 20 ms per read makes each read take the real time of one frame.
                    // This keeps the service's wall-clock timer and the amount of recorded audio
                    // in step.
                    Thread.sleep(20);
                } catch (InterruptedException ignored) {
                }
                // Reporting the full requested size means every read returns a complete frame; the
                // buffer contents are left as they are.
                return sizeInBytes;
            }
        });
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(4096, 4096,
                new ShadowMediaCodec.CodecConfig.Codec() {
                    @Override
                    public void process(ByteBuffer in, ByteBuffer out) {
                        // The fake codec writes one output byte for every eight input bytes and
                        // marks all input consumed. The encoder therefore always makes progress
                        // and produces a non-empty output.
                        out.put(new byte[in.remaining() / 8]);
                        in.position(in.limit());
                    }
                }));
        helper.setStatusListener(new RecordStatusListener() {
            @Override
            public void recordStatus(int status) {
                statuses.add(status);
            }

            @Override
            public void error(int errorCode) {
                // Errors go into the same list as statuses, so an expected list such as [1, 2]
                // also asserts that no error code was reported.
                statuses.add(errorCode);
            }
        });
        helper.setTimeListener(new RecordTimeListener() {
            @Override
            public void time(int time) {
                times.add(time);
            }
        });
        helper.setCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(AudioBean audioBean) {
                done = audioBean;
            }
        });
    }

    @After
    public void tearDown() {
        helper.recycle(app);
    }

    private ServiceController<RecorderService> startService(AudioRecorderOptions options) {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        helper.startRecord(app, options);
        // startRecord only sends an intent. The intent is taken from the shadow application and
        // delivered by startCommand to a service built from it.
        Intent start = shadowOf(app).getNextStartedService();
        // Start id 1 is used here; the stop in the second test uses start id 2.
        return Robolectric.buildService(RecorderService.class, start).create().startCommand(0, 1);
    }

    @Test
    public void recordsVoiceToFileUntilMaxLength() throws Exception {
        AudioRecorderOptions options = new AudioRecorderOptions();
        options.setFilePath(folder.getRoot().getAbsolutePath());
        options.setMaxLength(1000);
        startService(options);
        assertTrue(helper.isRecording());

        // The service's timer ticks in real time.
        long end = System.currentTimeMillis() + 5000;
        // Polls for up to 5 seconds, idling the main looper after each 50 ms sleep so that
        // callbacks the service posts there reach the listeners.
        while (done == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(done);
        // With maxLength 1000 the recording stops itself at 1000 ms. The time listener therefore
        // reports that value once, and the length is 1000.
        assertEquals(1000, done.getLength());
        assertEquals(List.of(1000), times);
        // Status 1 and then status 2 are reported for start and stop, with no error code between
        // them.
        assertEquals(List.of(1, 2), statuses);
        // The bean carries both the raw PCM path and the .aac path. The PCM file must hold the
        // fake microphone's data.
        assertTrue(new File(done.getPcmPath()).length() > 0);
        assertTrue(done.getPath().endsWith(".aac"));
        assertTrue(!helper.isRecording());
    }

    @Test
    public void recordingStoppedAtOnceIsTooShort() {
        AudioRecorderOptions options = new AudioRecorderOptions();
        options.setFilePath(folder.getRoot().getAbsolutePath());
        ServiceController<RecorderService> service = startService(options);
        // stopRecord also goes through an intent to the service. Delivering that intent with start
        // id 2 is what runs the stop.
        helper.stopRecord(app);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);

        // Stopped before any timer tick, the bean reports length 0, yet complete is still called
        // and the same start and stop statuses appear.
        assertEquals(0, done.getLength());
        assertEquals(List.of(1, 2), statuses);
    }

    @Test
    public void withoutPermissionNothingStarts() {
        // Unlike in startService, no permissions are granted here.
        helper.startRecord(app, new AudioRecorderOptions());

        assertNull(shadowOf(app).getNextStartedService());
        // The expected toast text is compared verbatim.
        assertEquals("请在手机设置中开启应用的录音和读写存储权限", ShadowToast.getTextOfLatestToast());
    }
}
