/*
 * Wraps one SoundPool behind string names: loadSound records the sample id for a name, play starts
 * that sample and records the resulting stream id, and stop and setVolume act on that recorded
 * stream. Most methods return this so calls can be chained. A name must be loaded before it can
 * play, and release ends use of the pool.
 */
package com.yy.leopard.bizutils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class SoundPoolHelper {
    /**
     * Source-only annotation with no members; it marks the stream type parameter but adds no check
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
    }

    private SoundPool soundPool;
    /**
     * Name to the sample id returned by SoundPool.load.
     */
    private Map<String, Integer> soundIds = new HashMap<>();
    /**
     * Name to the stream id of the latest play of that name; earlier streams of the same name can
     * no longer be stopped or changed through this helper.
     */
    private Map<String, Integer> streamIds = new HashMap<>();

    public static final int streamRing = AudioManager.STREAM_RING;
    public static final int streamMusic = AudioManager.STREAM_MUSIC;
    public static final int streamAlarm = AudioManager.STREAM_ALARM;
    public static final int streamNotification = AudioManager.STREAM_NOTIFICATION;


    public SoundPoolHelper() {
        // Defaults: up to 10 simultaneous streams on the music stream.
        this(10, streamMusic);
    }

    public SoundPoolHelper(int maxStreams) {
        this(maxStreams, streamMusic);
    }

    public SoundPoolHelper(int maxStreams, @TYPE int streamType) {
        // The last argument is the sample-rate conversion quality.
        soundPool = new SoundPool(maxStreams, streamType, 0);
    }

    public SoundPoolHelper loadSound(Context context, String name, int resource) {
        // Loading is asynchronous, so playing before it finishes may give no sound. Reusing a name
        // replaces the stored sample id without unloading the old sample.
        soundIds.put(name, soundPool.load(context, resource, 1));
        return this;
    }

    public SoundPoolHelper unloadSound(String name) {
        if (soundIds.containsKey(name)) {
            soundPool.unload(soundIds.get(name));
            streamIds.remove(name);
            soundIds.remove(name);
        }
        return this;
    }

    public SoundPoolHelper playLooped(String name, int loop) {
        // Full volume on both channels; loop 0 plays once and -1 repeats until stopped.
        return play(name, loop, 1.0f);
    }

    public SoundPoolHelper play(String name, int loop, float value) {
        if (soundIds.containsKey(name)) {
            // Priority 0 and normal rate; value sets both left and right volume. Names never
            // loaded are ignored.
            streamIds.put(name, soundPool.play(soundIds.get(name), value, value, 0, loop, 1.0f));
        }
        return this;
    }

    public SoundPoolHelper stop(String name) {
        if (streamIds.containsKey(name)) {
            // The stream id stays in the map after stopping.
            soundPool.stop(streamIds.get(name));
        }
        return this;
    }

    public SoundPoolHelper setVolume(String name, float value) {
        if (streamIds.containsKey(name)) {
            soundPool.setVolume(streamIds.get(name), value, value);
        }
        return this;
    }

    public void release() {
        if (soundPool != null) {
            // The name maps are left unchanged.
            soundPool.release();
        }
    }
}
