/*
 * Each overridden player callback runs the superclass handling first. It then wraps the matching
 * listener call in an Event and passes it to dispatch, which always runs it on the main thread.
 * play creates the player on demand. stop and resetPlayer drive the superclass player, and stop
 * also sends the stopped event.
 */
package com.yy.leopard.widget.videoplayermanager.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.aliyun.player.bean.ErrorInfo;
import com.quabevo.hymvideoview.AliTextureVideoView;
import com.yy.leopard.widget.videoplayermanager.MainThreadMediaPlayerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The video view the VideoPlayerManager plays into: an AliTextureVideoView that hands the
 * player's events to its MainThreadMediaPlayerListeners on the main thread.
 */
public class VideoPlayerView extends AliTextureVideoView {

    private final List<MainThreadMediaPlayerListener> mListeners = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private interface Event {
        void send(MainThreadMediaPlayerListener listener);
    }

    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addMediaPlayerListener(MainThreadMediaPlayerListener listener) {
        // A listener added twice still receives each event once.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * Names the source of the plays for the play reports: the kind of screen and the user shown.
     */
    public void setPlaySource(int sourceType, String userId) {
        setSession(sourceType, userId);
    }

    /** Plays url from the start, making the player first when there is none. */
    public void play(String url) {
        // initPlayer runs only while player is null, so later plays reuse the existing player.
        if (player == null) {
            initPlayer();
        }
        setDataSource(url, false, true);
    }

    /** Stops the playing video and tells the listeners. */
    public void stop() {
        stopPlayer();
        dispatch(new Event() {
            @Override
            public void send(MainThreadMediaPlayerListener listener) {
                listener.onVideoStoppedMainThread();
            }
        });
    }

    /** Drops the player (after an error) and makes a fresh one. */
    public void resetPlayer() {
        // Release followed by init swaps in a fresh player for the old one.
        releasePlayer();
        initPlayer();
    }

    private void dispatch(final Event event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Iterating a copy lets a listener change mListeners from inside its callback without
            // a ConcurrentModificationException.
            for (MainThreadMediaPlayerListener listener : new ArrayList<>(mListeners)) {
                event.send(listener);
            }
        } else {
            // Off the main thread, the same event is dispatched again from the main looper, where
            // the check above passes. The list is read only at that point, so listeners added
            // before the post runs also get the event.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(event);
                }
            });
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        dispatch(new Event() {
            @Override
            public void send(MainThreadMediaPlayerListener listener) {
                listener.onVideoPreparedMainThread();
            }
        });
    }

    @Override
    public void onRenderingStart() {
        super.onRenderingStart();
        dispatch(new Event() {
            @Override
            public void send(MainThreadMediaPlayerListener listener) {
                listener.onVideoRenderingStart();
            }
        });
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        dispatch(new Event() {
            @Override
            public void send(MainThreadMediaPlayerListener listener) {
                listener.onVideoCompletionMainThread();
            }
        });
    }

    @Override
    public void onError(final ErrorInfo errorInfo) {
        super.onError(errorInfo);
        dispatch(new Event() {
            @Override
            public void send(MainThreadMediaPlayerListener listener) {
                // The error code enum's ordinal goes out as what, and the message as extra.
                listener.onErrorMainThread(errorInfo.getCode().ordinal(), errorInfo.getMsg());
            }
        });
    }

    @Override
    public void onVideoSizeChanged(final int width, final int height) {
        super.onVideoSizeChanged(width, height);
        dispatch(new Event() {
            @Override
            public void send(MainThreadMediaPlayerListener listener) {
                listener.onVideoSizeChangedMainThread(width, height);
            }
        });
    }
}
