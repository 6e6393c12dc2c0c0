/*
 * Plays one picked video full screen and lets the user accept it or leave. start launches it for a
 * result with an ImageBean extra, and onCreate wires the back and confirm buttons before loadVideo
 * reads that bean and starts playback. Confirming returns the same bean under the "data" extra
 * with RESULT_OK, while back or the size check only finishes. onPause, onResume and onDestroy
 * pause, resume and release the player in step with the activity.
 */
package com.ixtelix.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.aliyun.player.IPlayer;
import com.quabevo.hymvideoview.CustomVideoView;
import com.ixtelix.imagepicker.R;
import com.ixtelix.imagepicker.data.ImageBean;

public class FullScreenVideoAct extends Activity {

    public static final String VIDEO_FROM_KEY = "to_video_from";

    CustomVideoView videoView;

    String title = "";
    String videoPath = "";
    int index;
    int counter = 0;

    boolean finishOnComplete = false;
    private ImageBean imageBean;
    private boolean paused;

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);

        setContentView(R.layout.a_full_video);
        videoView = (CustomVideoView) findViewById(R.id.video);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.btn_video_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean's getDuration value is compared with 10*1024*1024 = 10485760; above
                // that a toast is shown and the activity finishes with no result set, which the
                // caller receives as RESULT_CANCELED.
                if (imageBean.getDuration() > 10*1024*1024) {   // ----  10M
                    Toast.makeText(getApplicationContext(), "视频最大可上传10MB，请更换视频", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("data", imageBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        loadVideo();
    }

    public void loadVideo() {
        // The bean arrives under the "imageBean" key put by start; when it is missing, finish() is
        // called but the method goes on, and videoPath stays empty so nothing is played.
        imageBean = getIntent().getParcelableExtra("imageBean");
        if (imageBean != null) {
            title = imageBean.getName();
            videoPath = imageBean.getMimeType();
        } else {
            finish();
        }

        TextUtils.isEmpty(title);

        if (!TextUtils.isEmpty(videoPath)) {
            videoView.play(videoPath);
            // The completion listener is registered only when finishOnComplete is true, after play
            // has been called.
            if (finishOnComplete)
                videoView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion() {
                        finish();
                    }
                });
        }
    }


    @Override
    protected void onPause() {
        paused = true;
        videoView.pause();
        super.onPause();
    }

    /**
     * Playback resumes after every pause, with or without a stop; the first resume follows the
     * start of playback in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (paused) {
            videoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the activity is torn down, so no pause or resume call may
        // follow this.
        videoView.release();
        super.onDestroy();
    }


    /**
     * The requestCode comes back to the caller's onActivityResult, where the confirmed bean is
     * read from the "data" extra.
     */
    public static void start(Activity activity, ImageBean bean, int requestCode) {
        Intent it = new Intent(activity, FullScreenVideoAct.class);
        it.putExtra("imageBean", bean);
        activity.startActivityForResult(it, requestCode);
    }
}
