/*
 * Tests AudioRecorderActivity. The first test launches it through the AudioRecorder builder,
 * checks the record button's starting label, presses complete without recording, and expects
 * RESULT_OK with no audio in the result. The second test builds the screen directly with default
 * options and expects denied permissions to finish it.
 */
package com.example.audiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Button;

import com.example.audiorecorder.record.options.AudioRecorderOptions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioRecorderActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void opensFromAudioRecorderAndReturnsNothingRecorded() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The builder packs request code 7 and the options into the intent that starts the screen.
        // The next started activity is that intent, which is reused to build the real screen.
        new AudioRecorder().filePath(folder.getRoot().getAbsolutePath()).maxLength(10000).start(caller, 7);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(AudioRecorderActivity.class.getName(), intent.getComponent().getClassName());

        // setup() takes the activity through create, start and resume, so the layout is inflated
        // before its views are looked up.
        AudioRecorderActivity screen = Robolectric.buildActivity(AudioRecorderActivity.class, intent).setup().get();
        assertEquals("开始录音", ((Button) screen.findViewById(R.id.record)).getText().toString());

        screen.findViewById(R.id.complete).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Nothing was recorded, so the AUDIO_RESULT extra is absent and reads as null.
        assertNull(shadowOf(screen).getResultIntent().getSerializableExtra(AudioRecorder.AUDIO_RESULT));
    }

    @Test
    public void refusedPermissionClosesTheScreen() {
        Intent intent = new Intent().putExtra(AudioRecorder.AUDIO_OPTIONS, new AudioRecorderOptions());
        AudioRecorderActivity screen = Robolectric.buildActivity(AudioRecorderActivity.class, intent).setup().get();

        // 200 is the request code passed in here. With both storage and microphone denied, the
        // screen must close.
        screen.onRequestPermissionsResult(200,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(screen.isFinishing());
    }
}
