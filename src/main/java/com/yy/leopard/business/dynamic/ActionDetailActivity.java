/*
 * Shows one lucky activity from the values passed in its intent and runs two separate feed lists
 * over it, each a FeedListHelper bound to its own model. initViews reads the extras, fills the
 * header and builds both lists, whose loaders forward refresh, load-more and praise to the models
 * scoped by activityId. initDataObserver creates the models and hooks their LiveData to the lists,
 * and initEvents wires the clicks and asks for the newest posts. The hot list loads only the first
 * time its tab is chosen, and the publish button opens the editor tied to this activity.
 */
package com.yy.leopard.business.dynamic;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.dynamic.model.ActionDetailsModel;
import com.yy.leopard.business.dynamic.model.ActionDetailsModel2;

/**
 * A lucky activity: its picture, title and topic, the posts made for it, newest
 * (ActionDetailsModel, type 1) and hot (ActionDetailsModel2, type 2) on two tabs, and taking part
 * by publishing a post for it.
 */
public class ActionDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent keys shared by openActivity and initViews; both must use the same names.
     */
    private static final String EXTRA_ACTIVITY_ID = "activityId";
    private static final String EXTRA_TOPIC_ID = "topicId";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_TOPIC_NAME = "topicName";
    private static final String EXTRA_PIC = "picPath";
    /** Publish entry of a lucky activity (PublishDynamicActivity's sourceFrom). */
    public static final int SOURCE_PUBLISH_ACTION = 3;

    /**
     * Ids from the intent, 0 when missing; activityId scopes every list request.
     */
    private int activityId;
    private int topicId;
    private String title;
    private String topicName;
    private String picPath;
    private ActionDetailsModel newModel;
    private ActionDetailsModel2 hotModel;
    private FeedListHelper newList;
    private FeedListHelper hotList;
    /**
     * Set once the hot list has been requested, so switching tabs again does not reload it;
     * pull-down refresh updates it afterwards.
     */
    private boolean hotLoaded;
    private View newContainer;
    private View hotContainer;
    private TextView newTab;
    private TextView hotTab;

    /**
     * Passes the activity's fields through the intent so the screen can show its header without a
     * request.
     */
    public static void openActivity(Context context, int activityId, int topicId, String title, String topicName, String picPath) {
        Intent intent = new Intent(context, ActionDetailActivity.class);
        intent.putExtra(EXTRA_ACTIVITY_ID, activityId);
        intent.putExtra(EXTRA_TOPIC_ID, topicId);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TOPIC_NAME, topicName);
        intent.putExtra(EXTRA_PIC, picPath);
        // Starting an activity from a non-activity context, such as an application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_action_detail;
    }

    @Override
    public void initViews() {
        activityId = getIntent().getIntExtra(EXTRA_ACTIVITY_ID, 0);
        topicId = getIntent().getIntExtra(EXTRA_TOPIC_ID, 0);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        topicName = getIntent().getStringExtra(EXTRA_TOPIC_NAME);
        picPath = getIntent().getStringExtra(EXTRA_PIC);
        ((TextView) findViewById(R.id.tv_action_title)).setText(title == null ? "" : title);
        ((TextView) findViewById(R.id.tv_action_topic)).setText(TextUtils.isEmpty(topicName) ? "" : "#" + topicName + "#");
        // Without a picture path the picture view keeps its layout default.
        if (!TextUtils.isEmpty(picPath)) {
            ImageLoaderManager.getInstance().loadImage(this, picPath, (ImageView) findViewById(R.id.iv_action_pic));
        }
        newContainer = findViewById(R.id.rl_action_new);
        hotContainer = findViewById(R.id.rl_action_hot);
        newTab = findViewById(R.id.tv_action_new);
        hotTab = findViewById(R.id.tv_action_hot);
        // The loaders read newModel and hotModel when they are called, not when the lists are
        // built, so creating the lists before the models exist works as long as initDataObserver
        // has run before the user pulls or scrolls.
        newList = new FeedListHelper(this, (SwipeRefreshLayout) findViewById(R.id.srl_action_new),
                (RecyclerView) findViewById(R.id.rv_action_new), new FeedListHelper.Loader() {
            @Override
            public void refresh(long firstReqTime) {
                newModel.getRefreshSquareRecommentListData(firstReqTime, activityId);
            }

            @Override
            public void loadMore(long lastDataTime) {
                newModel.getMoreSquareRecommentListData(lastDataTime, activityId);
            }

            @Override
            public void praise(String dynamicId) {
                newModel.normalDynamicPraise(dynamicId);
            }
        });
        hotList = new FeedListHelper(this, (SwipeRefreshLayout) findViewById(R.id.srl_action_hot),
                (RecyclerView) findViewById(R.id.rv_action_hot), new FeedListHelper.Loader() {
            @Override
            public void refresh(long firstReqTime) {
                hotModel.getRefreshSquareRecommentListData(firstReqTime, activityId);
            }

            @Override
            public void loadMore(long lastDataTime) {
                hotModel.getMoreSquareRecommentListData(lastDataTime, activityId);
            }

            @Override
            public void praise(String dynamicId) {
                hotModel.normalDynamicPraise(dynamicId);
            }
        });
        // Starts on the new tab; the hot list waits until its tab is chosen.
        selectTab(true);
    }

    @Override
    protected void initDataObserver() {
        newModel = ModelProvider.get(this, ActionDetailsModel.class);
        hotModel = ModelProvider.get(this, ActionDetailsModel2.class);
        // Each list observes only its own model's first-page, refresh, more and praise answers, so
        // the two tabs never mix posts.
        newList.observe(this, newModel.getListFirstResponseLiveData2(), newModel.getListRefreshResponseLiveData(),
                newModel.getListMoreResponseLiveData(), newModel.getCommonResponseLiveData());
        hotList.observe(this, hotModel.getListFirstResponseLiveData2(), hotModel.getListRefreshResponseLiveData(),
                hotModel.getListMoreResponseLiveData(), hotModel.getCommonResponseLiveData());
    }

    @Override
    public void initEvents() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        newTab.setOnClickListener(this);
        hotTab.setOnClickListener(this);
        findViewById(R.id.rl_dynamic_publish).setOnClickListener(this);
        // Only the new list is requested here; this call needs newModel, so initDataObserver must
        // have run before initEvents.
        newModel.getSquareRecommentListData2(activityId);
    }

    /** The hot posts load the first time their tab is shown. */
    private void selectTab(boolean showNew) {
        newContainer.setVisibility(showNew ? View.VISIBLE : View.GONE);
        hotContainer.setVisibility(showNew ? View.GONE : View.VISIBLE);
        newTab.setSelected(showNew);
        hotTab.setSelected(!showNew);
        // A null hotModel means the models are not created yet; then no request is made and
        // hotLoaded stays false, so a later choice of the tab still loads the list.
        if (!showNew && !hotLoaded && hotModel != null) {
            hotLoaded = true;
            hotModel.getSquareRecommentListData2(activityId);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_action_new:
                selectTab(true);
                break;
            case R.id.tv_action_hot:
                selectTab(false);
                break;
            case R.id.rl_dynamic_publish:
                // Publishes into this activity: no preset pictures, its topic, the action entry
                // source, the action flag set, its title and picture, activityId as the lucky
                // activity and no task.
                PublishDynamicActivity.openActivity(this, null, String.valueOf(topicId), topicName, SOURCE_PUBLISH_ACTION, true, title, picPath, activityId, 0L);
                break;
            default:
                break;
        }
    }
}
