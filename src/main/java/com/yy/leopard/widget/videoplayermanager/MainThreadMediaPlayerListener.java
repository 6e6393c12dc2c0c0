package com.yy.leopard.widget.videoplayermanager;

/**
 * Events of a VideoPlayerView, always delivered on the main thread.
 */
public interface MainThreadMediaPlayerListener {

    void onVideoSizeChangedMainThread(int width, int height);

    void onVideoPreparedMainThread();

    /** The first frame is on screen. */
    void onVideoRenderingStart();

    void onVideoCompletionMainThread();

    void onErrorMainThread(int what, String extra);

    void onVideoStoppedMainThread();
}
