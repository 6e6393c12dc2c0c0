package com.yy.leopard.widget.videoplayermanager.manager;

import com.yy.leopard.widget.videoplayermanager.ui.VideoPlayerView;

/**
 * Plays one video at a time into a VideoPlayerView.
 */
public interface VideoPlayerManager {

    /** Stops whatever plays and plays url in videoView. */
    void playVideo(VideoPlayerView videoView, String url);

    /** Stops the video playing now, if any. */
    void stopPlayback();

    /** Stops and frees the player of the current view. */
    void release();

    /** State of the current view's player (3: playing), 0 when there is none. */
    int getPlayerState();
}
