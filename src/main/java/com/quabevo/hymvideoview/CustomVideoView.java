package com.quabevo.hymvideoview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aliyun.player.IPlayer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Full-screen player: an AliTextureVideoView with the video's first frame shown over it until the
 * picture starts rendering. Playback goes on where it left off after pause/resume.
 */
public class CustomVideoView extends FrameLayout {

    private final AliTextureVideoView videoView;
    private final ImageView cover;
    private long pendingSeek;
    private boolean prepared;

    public CustomVideoView(Context context) {
        this(context, null);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new AliTextureVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cover.setVisibility(GONE);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        videoView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                prepared = true;
                // A seek asked for before the video was ready is done now.
                if (pendingSeek > 0) {
                    videoView.seekTo(pendingSeek);
                    pendingSeek = 0;
                }
            }
        });
        videoView.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                cover.setVisibility(GONE);
            }
        });
    }

    /** Plays path (a local file or a url) once, from the start. */
    public void play(String path) {
        prepared = false;
        videoView.setDataSource(path, false, true);
    }

    public void setVideoPath(String path) {
        play(path);
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        videoView.setOnCompletionListener(listener);
    }

    /** Position in ms; before the video is prepared it is kept and applied once it is. */
    public void seekTo(long position) {
        if (prepared) {
            videoView.seekTo(position);
        } else {
            pendingSeek = position;
        }
    }

    public void pause() {
        videoView.pause();
    }

    public void resume() {
        videoView.start();
    }

    public void release() {
        videoView.releasePlayer();
    }

    /**
     * Shows the picture at url (a local path or an http address) over the video until it renders;
     * read off the main thread.
     */
    public void loadFirstFrame(final Activity activity, final String url) {
        cover.setVisibility(VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    InputStream in = url.startsWith("http") ? new URL(url).openStream() : new FileInputStream(url);
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap result = bitmap;
                if (result == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (cover.getVisibility() == View.VISIBLE) {
                            cover.setImageBitmap(result);
                        }
                    }
                });
            }
        }).start();
    }
}
