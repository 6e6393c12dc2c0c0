/*
 * Preview screen for images picked for publishing, started for a result with a list of ImageBean
 * and a start index. Pages come from MyImageAdapter, and a counter tracks the current page. The
 * delete view removes the current image from the shared list, refreshes the pager and can log an
 * analytics event. Every finish returns RESULT_OK with the current list under NEW_DATA_KEY,
 * whether it comes from a tap on an image, back navigation or deleting the last image.
 */
package com.yy.leopard.business.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixtelix.imagepicker.data.ImageBean;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;

import java.util.ArrayList;

public class PublishPhotoShowActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = "PublishPhotoShowActivity";
    public static final String DATA_KEY = "DATA_KEY";
    public static final String NEW_DATA_KEY = "NEW_DATA_KEY";
    public static final String CURRENT_POSITION = "CURRENT_DATA_KEY";
    /**
     * Extra holding an analytics event name to log each time an image is deleted.
     */
    public static final String EXTRA_UMSEVENT = "umsEvent";

    private PhotoViewPager mViewPager;
    private TextView mTvImageCount;
    private int currentPosition;
    private ArrayList<ImageBean> urls;
    private MyImageAdapter adapter;
    private String umsEvent;

    /**
     * Skips launching for a null activity or a null or empty list. Screens opened through this
     * overload log no analytics event on delete.
     */
    public static void openActivity(Activity fromActivity, ArrayList<ImageBean> urls, int currentPosition, int requestCode) {
        if (fromActivity != null && urls != null && urls.size() > 0) {
            Intent intent = new Intent(fromActivity, PublishPhotoShowActivity.class);
            intent.putParcelableArrayListExtra(DATA_KEY, urls);
            intent.putExtra(CURRENT_POSITION, currentPosition);
            fromActivity.startActivityForResult(intent, requestCode);
        }
    }
    /**
     * Same as the other overload, plus the analytics event name sent with each delete.
     */
    public static void openActivity(Activity fromActivity, ArrayList<ImageBean> urls, int currentPosition,String umsEvent, int requestCode) {
        if (fromActivity != null && urls != null && urls.size() > 0) {
            Intent intent = new Intent(fromActivity, PublishPhotoShowActivity.class);
            intent.putParcelableArrayListExtra(DATA_KEY, urls);
            intent.putExtra(CURRENT_POSITION, currentPosition);
            intent.putExtra(CURRENT_POSITION, currentPosition);
            intent.putExtra(EXTRA_UMSEVENT, umsEvent);
            fromActivity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        initView();
        initData();
    }

    private void initView() {
        mViewPager = findViewById(R.id.view_pager_photo);
        mTvImageCount = findViewById(R.id.tv_image_count);
        findViewById(R.id.tv_image_del).setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra(CURRENT_POSITION, 0);
        urls = intent.getParcelableArrayListExtra(DATA_KEY);
        // Null when the screen was launched through the overload without an event.
        umsEvent = getIntent().getStringExtra(EXTRA_UMSEVENT);
        if (urls == null || urls.size() <= 0) {
            finish();
        }
        adapter = new MyImageAdapter(urls, this);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(currentPosition, false);
        // The counter is hidden for one image or fewer.
        if (urls.size() <= 1) {
            mTvImageCount.setVisibility(View.GONE);
        }
        // The counter is 1-based: index 0 of 4 images shows "1/4".
        mTvImageCount.setText((currentPosition + 1) + "/" + urls.size());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // currentPosition is shared with the delete handler, which removes the item at
                // this index.
                currentPosition = position;
                mTvImageCount.setText((currentPosition + 1) + "/" + urls.size());
            }
        });

        adapter.setOnImageClickListener(new MyImageAdapter.OnImageClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

    }

    @Override
    public void finish() {
        // Intent put methods return the same intent, so the result is the launching intent with
        // the edited list added. This runs on every finish path.
        setResult(RESULT_OK, getIntent().putParcelableArrayListExtra(NEW_DATA_KEY, urls));
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_image_del:
                if(!TextUtils.isEmpty(umsEvent)){
                    UmsAgentApiManager.onEvent(umsEvent);
                }
                // The bounds check keeps remove from being called with an index past the end of
                // the list.
                if (urls.size() > currentPosition) {
                    urls.remove(currentPosition);
                }
                // Deleting the last image closes the screen, and finish() sends back the now-empty
                // list.
                if(urls.size()==0){
                    finish();
                }else {
                    mTvImageCount.setText((currentPosition + 1) + "/" + urls.size());
                    // Relies on MyImageAdapter returning POSITION_NONE, so the pager rebuilds its
                    // pages from the shortened list.
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}
