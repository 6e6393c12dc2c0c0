/*
 * Full-screen, swipeable viewer for a list of image URLs, opened through openActivity with the
 * list, a start index and a watermark uid passed as intent extras. onCreate sets up the pager.
 * initData then builds a BigShowImageAdapter over the URLs, jumps to the start page and keeps the
 * "n/total" counter in step with page changes. The viewer closes when an image is tapped or when a
 * FinishBigPhoteEvent arrives over EventBus, and each close plays the theme's activity-close
 * animations that initAnim loads.
 */
package com.yy.leopard.business.image;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.business.fastqa.boy.bean.FinishBigPhoteEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BigPhotoShowActivity extends AppCompatActivity {

    public static final String TAG = "BigPhotoShowActivity";
    public static final String DATA_KEY = "DATA_KEY";
    public static final String NEW_DATA_KEY = "NEW_DATA_KEY";
    public static final String CURRENT_POSITION = "CURRENT_DATA_KEY";
    public static final String WATERMARK_UID = "WATERMARK_UID";
    private PhotoViewPager mViewPager;
    private TextView mTvImageCount;
    private int currentPosition;
    private ArrayList<String> urls;
    private BigShowImageAdapter adapter;
    private String waterMarkUid;
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    /**
     * Does nothing for a null context or a null or empty list. FLAG_ACTIVITY_NEW_TASK lets callers
     * start the viewer from a non-Activity context, such as an application context.
     */
    public static void openActivity(Context fromActivity, ArrayList<String> urls, int currentPosition, String waterMarkUid) {
        if (fromActivity != null && urls != null && urls.size() > 0) {
            Intent intent = new Intent(fromActivity, BigPhotoShowActivity.class);
            intent.putStringArrayListExtra(DATA_KEY, urls);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(CURRENT_POSITION, currentPosition);
            intent.putExtra(WATERMARK_UID, waterMarkUid);
            fromActivity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same scale animation is used for both the incoming and the outgoing activity when
        // the viewer opens.
        overridePendingTransition(R.anim.sacle_open, R.anim.sacle_open);
        // FLAG_SECURE keeps the window's contents out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_photo_view);
        initView();
        initData();
        initAnim();
        // Paired with the unregister in onDestroy; without it the default bus would keep
        // referencing this activity after it is destroyed.
        EventBus.getDefault().register(this);
    }

    /**
     * Resolves the theme's windowAnimationStyle first, then reads that style's close enter and
     * exit animations. Either id stays 0 if the attribute is absent. Each TypedArray is recycled
     * before it is reused.
     */
    private void initAnim() {
        TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int activityStyleId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        typedArray = getTheme().obtainStyledAttributes(activityStyleId, new int[]{android.R.attr.activityCloseEnterAnimation,
                android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = typedArray.getResourceId(0, 0);
        activityCloseExitAnimation = typedArray.getResourceId(1, 0);
        typedArray.recycle();
    }

    private void initView() {
        mViewPager = findViewById(R.id.view_pager_photo);
        mTvImageCount = findViewById(R.id.tv_image_count);
        findViewById(R.id.tv_image_del).setVisibility(View.GONE);
    }

    private void initData() {
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra(CURRENT_POSITION, 0);
        waterMarkUid = intent.getStringExtra(WATERMARK_UID);
        urls = intent.getStringArrayListExtra(DATA_KEY);
        adapter = new BigShowImageAdapter(urls, this);
        adapter.setWatermarkUid(waterMarkUid);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(currentPosition, false);
        // The counter is 1-based: starting at index 2 of 5 URLs shows "3/5".
        mTvImageCount.setText((currentPosition + 1) + "/" + urls.size());
        // A single image gets no counter.
        if (urls.size() == 1) {
            mTvImageCount.setVisibility(View.GONE);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                mTvImageCount.setText((currentPosition + 1) + "/" + urls.size());
            }
        });

        // Tapping any image closes the viewer.
        adapter.setOnImageClickListener(new BigShowImageAdapter.OnImageClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishBigPhoteEvent event){
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish() so the pending transition applies to this close, replacing
        // the default with the theme's close animations read in initAnim.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }
}
