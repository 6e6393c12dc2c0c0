/*
 * Plays one video full screen from a URL or file path passed in the launch intent, with a back
 * button and a delete button. The openActivity overloads put the extras that onCreate and init
 * read back, and init then starts playback on the CustomVideoView. Lifecycle callbacks pause the
 * player in onPause, resume it on later onResume calls, and release it in onDestroy. A delete tap
 * returns RESULT_OK with an empty list under NEW_DATA_KEY, so the caller can clear its video.
 */
package com.yy.leopard.business.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.aliyun.player.IPlayer;
import com.quabevo.hymvideoview.CustomVideoView;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;

import java.util.ArrayList;

//全屏播放视频
public class PublishFullScreenVideoAct extends Activity {
    CustomVideoView mCustomVideoView;
    //要播放视频的网络地址，或者视频文件的绝对路径
    String videoUrl;
    //视频的第一帧网络地址
    String firstFrameUrl;
    //视频播放完毕时是否直接finish页面
    boolean isOnCompliteFinish = false;
    /**
     * Set in onPause and never cleared, so it only tells onResume whether at least one pause has
     * happened.
     */
    private boolean paused;


    /**
     * Starts for a result without a canDelete extra, so onCreate falls back to true and makes the
     * delete controls visible.
     */
    public static void openActivity(Activity activity, String videoUrl,
                                    String firstFrameUrl,int requestCode) {
        Intent intent = new Intent(activity, PublishFullScreenVideoAct.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("firstFrameUrl", firstFrameUrl);
        activity.startActivityForResult(intent,requestCode);
    }


    /**
     * Uses startActivity, so the result that the delete button sets never reaches a caller.
     */
    public static void openActivity(Activity activity, String videoUrl,
                                    String firstFrameUrl,boolean canDelete) {
        Intent intent = new Intent(activity, PublishFullScreenVideoAct.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("firstFrameUrl", firstFrameUrl);
        intent.putExtra("canDelete", canDelete);
        activity.startActivity(intent);
    }


    /**
     * Adds an analytics event name that the delete click reports before returning its result.
     */
    public static void openActivity(Activity activity, String videoUrl,
                                    String firstFrameUrl,String umsEvent,int requestCode) {
        Intent intent = new Intent(activity, PublishFullScreenVideoAct.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("firstFrameUrl", firstFrameUrl);
        intent.putExtra("umsEvent", umsEvent);
        activity.startActivityForResult(intent,requestCode);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_full_screen_video);
        mCustomVideoView = (CustomVideoView) findViewById(R.id.video);
        // A missing extra counts as true; when it is false, the delete views keep whatever
        // visibility the layout gives them.
        canDelete = getIntent().getBooleanExtra("canDelete",true);
        if(canDelete){
            findViewById(R.id.iv_del).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_del).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String umsEvent = getIntent().getStringExtra("umsEvent");
                if(!TextUtils.isEmpty(umsEvent)){
                    UmsAgentApiManager.onEvent(umsEvent);
                }
                // Reuses the launch intent as the result data and puts an empty list under
                // NEW_DATA_KEY, so the caller gets RESULT_OK with zero items.
                setResult(Activity.RESULT_OK,getIntent().putParcelableArrayListExtra(NEW_DATA_KEY,new ArrayList<>()));
                finish();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs after mCustomVideoView is bound, because init calls play on it.
        init();
    }
    public static final String NEW_DATA_KEY = "NEW_DATA_KEY";
    private boolean canDelete;

    public void init() {
        firstFrameUrl = getIntent().getStringExtra("firstFrameUrl");
        videoUrl = getIntent().getStringExtra("videoUrl");

        if (!TextUtils.isEmpty(firstFrameUrl)) {
        }
        // An empty or missing URL leaves the player idle while the screen stays open.
        if (!TextUtils.isEmpty(videoUrl)) {
            mCustomVideoView.play(videoUrl);
            if (isOnCompliteFinish) {
                mCustomVideoView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion() {
                        PublishFullScreenVideoAct.this.finish();
                    }
                });
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        //重新进去正常播放
        // after every pause; the first resume follows the start in onCreate
        if (paused) {
            mCustomVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        //进去暂停播放，如果不想，可做删除处理
        paused = true;
        // paused is set first so that the next onResume knows it must resume rather than rely on
        // the start in init.
        mCustomVideoView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        //退出回收内存
        mCustomVideoView.release();
        // Frees the player, so the view must not be used after this point.
        super.onDestroy();
    }
}
