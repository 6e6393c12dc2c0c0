/*
 * Lays a loading spinner and a play/pause text button over the video, both centred in one
 * FrameLayout. The owner pushes state in through updatePlayerState and the show/hide calls; the
 * button toggles playback from the last state it was given rather than by asking the player.
 * setMediaPlayer must be called before taps do anything.
 */
package com.quabevo.hymvideoview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aliyun.player.IPlayer;

/**
 * Overlay for AliTextureVideoView: a loading spinner and a play/pause button that shows while the
 * controller is shown.
 */
public class AliMediaController extends FrameLayout {

    /**
     * What the controller drives; AliTextureVideoView implements it.
     */
    public interface MediaPlayerControl {
        /**
         * Of these, the controller itself calls only start and pause.
         */
        void start();
        void pause();
        long getDuration();
        void seekTo(long position);
        long getCurrentPosition();
        boolean isSourceReady();
        boolean isPlaybackReady();
        boolean isPrepared();
        void release();
    }

    private MediaPlayerControl player;
    private final ProgressBar loading;
    private final TextView playButton;
    /**
     * Last IPlayer state passed to updatePlayerState; 0 until the first update.
     */
    private int playerState;
    /**
     * Follows show and hide only; the spinner is shown and hidden on its own.
     */
    private boolean showing;

    public AliMediaController(Context context) {
        super(context);
        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        playButton = new TextView(context);
        playButton.setTextColor(Color.WHITE);
        playButton.setVisibility(GONE);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setMediaPlayer are ignored.
                if (player == null) return;
                // Any state other than started counts as not playing, so the tap starts playback.
                if (playerState == IPlayer.started) {
                    player.pause();
                } else {
                    player.start();
                }
            }
        });
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
    }

    public void show() {
        showing = true;
        playButton.setVisibility(VISIBLE);
    }

    public void hide() {
        showing = false;
        playButton.setVisibility(GONE);
    }

    public boolean isShowing() {
        return showing;
    }

    public void showLoading() {
        loading.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        loading.setVisibility(GONE);
    }

    public void showPrepared() {
        // Only the spinner goes; the button keeps whatever show or hide set.
        hideLoading();
    }

    /** At the end the play button stays up so playback can be started again. */
    public void showCompletion() {
        hideLoading();
        show();
    }

    /**
     * After an error both the spinner and the button are hidden.
     */
    public void showError() {
        hideLoading();
        hide();
    }

    public void updatePlayerState(int state) {
        playerState = state;
        // Started shows the pause sign; every other state shows the play sign.
        playButton.setText(state == IPlayer.started ? "❚❚" : "▶");
    }

    @Override
    public void setEnabled(boolean enabled) {
        // A child's enabled state does not follow its parent's, so it is passed on to the button.
        super.setEnabled(enabled);
        playButton.setEnabled(enabled);
    }
}
