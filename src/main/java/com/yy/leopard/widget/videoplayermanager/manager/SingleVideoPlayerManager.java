/*
 * Remembers the view last given to playVideo. stopPlayback, release and getPlayerState all act on
 * that view until release clears it.
 */
package com.yy.leopard.widget.videoplayermanager.manager;

import com.yy.leopard.widget.videoplayermanager.ui.VideoPlayerView;

/**
 * The app's one VideoPlayerManager: starting a video in a view stops the one playing in another.
 */
public class SingleVideoPlayerManager implements VideoPlayerManager {

    private static final SingleVideoPlayerManager INSTANCE = new SingleVideoPlayerManager();

    private VideoPlayerView mCurrentView;

    public static SingleVideoPlayerManager getInstance() {
        return INSTANCE;
    }

    private SingleVideoPlayerManager() {
    }

    @Override
    public void playVideo(VideoPlayerView videoView, String url) {
        // The same view is not stopped first; play simply restarts it with the new url.
        if (mCurrentView != null && mCurrentView != videoView) {
            mCurrentView.stop();
        }
        mCurrentView = videoView;
        videoView.play(url);
    }

    @Override
    public void stopPlayback() {
        if (mCurrentView != null) {
            mCurrentView.stop();
        }
    }

    @Override
    public void release() {
        if (mCurrentView != null) {
            mCurrentView.releasePlayer();
            // Cleared so later stopPlayback and release calls do nothing until the next playVideo.
            mCurrentView = null;
        }
    }

    @Override
    public int getPlayerState() {
        // Returns 0 while no view is held.
        return mCurrentView == null ? 0 : mCurrentView.getPlayerState();
    }
}
