/*
 * Shows one video full screen in an activity locked to portrait. start and startAtPosition put the
 * video URL, a first-frame image URL and an optional start position into the intent. onCreate
 * builds the view and calls startPlayback, which reads those extras back, shows the first frame,
 * sets the video path and seeks when the position is non-zero. onPause and onResume pause and
 * resume the player, and onDestroy releases it. finish plays the theme's activity-close
 * animations, which are read once at the end of onCreate.
 */
package com.yy.leopard.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.aliyun.player.IPlayer;
import com.dalmerel.net.NetworkUtils;
import com.quabevo.hymvideoview.CustomVideoView;
import com.yy.leopard.R;

public class FullScreenVideoAct extends Activity {
    CustomVideoView videoView;
    String firstFrameUrl;
    String videoUrl;
    boolean finishOnCompletion = false;
    private int position;
    private boolean paused;
    protected int closeEnterAnim;
    protected int closeExitAnim;

    /**
     * The position extra is left out here, so startPlayback reads the default 0 and plays from the
     * beginning.
     */
    public static void start(Context context, String videoUrl, String firstFrameUrl) {
        Intent intent = new Intent(context, FullScreenVideoAct.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("firstFrameUrl", firstFrameUrl);
        context.startActivity(intent);
    }

    /**
     * The position is handed to CustomVideoView.seekTo unchanged, and a value of 0 means no seek
     * at all.
     */
    public static void startAtPosition(Context context, String videoUrl, String firstFrameUrl, int position) {
        Intent intent = new Intent(context, FullScreenVideoAct.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("firstFrameUrl", firstFrameUrl);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from the orientation request is only logged, so the screen still opens.
        try {
            //禁止横竖屏切换
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.a_full_screen_video);
        videoView = (CustomVideoView) findViewById(R.id.video);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // videoView must be assigned before this call, because startPlayback uses it right away.
        startPlayback();
        "wifi".equals(NetworkUtils.getNetworkName(this));
        loadCloseAnimations();
    }

    public void startPlayback() {
        firstFrameUrl = getIntent().getStringExtra("firstFrameUrl");
        videoUrl = getIntent().getStringExtra("videoUrl");
        position = getIntent().getIntExtra("position", 0);
        // A null or empty URL skips its step: with no video URL, there is no source, no completion
        // listener and no seek.
        if (!TextUtils.isEmpty(firstFrameUrl)) {
            videoView.loadFirstFrame(this, firstFrameUrl);
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            videoView.setVideoPath(videoUrl);
            // finishOnCompletion is false unless it is set before this runs; when true, the
            // activity closes once the video ends.
            if (finishOnCompletion) {
                videoView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion() {
                        finish();
                    }
                });
            }
            if (position != 0) {
                videoView.seekTo(position);
            }
        }
    }

    /**
     * Resolves the theme's windowAnimationStyle resource, then reads that style's close-enter and
     * close-exit animations from it; a missing attribute leaves that value at 0.
     */
    private void loadCloseAnimations() {
        int[] attrs = new int[]{android.R.attr.windowAnimationStyle};
        TypedArray typedArray = getTheme().obtainStyledAttributes(attrs);
        int windowAnimationStyleResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        typedArray = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{
                android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        closeEnterAnim = typedArray.getResourceId(0, 0);
        closeExitAnim = typedArray.getResourceId(1, 0);
        typedArray.recycle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after every onPause, including a pause without a stop, such as one
        // caused by a dialog. The first one follows startPlayback, which already plays.
        if (paused) {
            videoView.resume();
        }
    }

    @Override
    protected void onPause() {
        // paused is set before pausing so that the next onResume resumes the player instead of
        // leaving it stopped.
        paused = true;
        videoView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the player's resources along with the activity.
        videoView.release();
        position = 0;
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish so that the animations from loadCloseAnimations replace the
        // default transition; a value of 0 means no animation for that side.
        overridePendingTransition(closeEnterAnim, closeExitAnim);
    }
}
