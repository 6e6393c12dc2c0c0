/*
 * Shows one topic's feed, with its name as a title and its posts on two tabs, and lets the user
 * publish a post under the topic. openActivity puts the topic id, name and source into the intent.
 * initViews reads them and builds one FeedListHelper per tab, each routing refresh, load-more and
 * praise to its own model. initDataObserver creates both models and connects their LiveData to
 * those helpers, so it needs initViews to have run first. initEvents then requests the topic
 * itself and the first page of new posts. The hot posts wait until their tab is first opened.
 */
package com.yy.leopard.business.dynamic;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.dynamic.model.TopicDetailsModel;
import com.yy.leopard.business.dynamic.model.TopicDetailsModel2;
import com.yy.leopard.business.dynamic.response.TopicDetailsResponse;
import com.yy.leopard.databinding.ActivityTopicDetailsBinding;

/**
 * A topic's feed: its newest posts (TopicDetailsModel, type 1) and its hot posts
 * (TopicDetailsModel2, type 2) on two tabs, and publishing a post under the topic.
 */
public class TopicDetailsActivity extends BaseActivity<ActivityTopicDetailsBinding> implements View.OnClickListener {

    /**
     * Intent extra keys; openActivity writes them and initViews reads the id and name back.
     */
    private static final String EXTRA_TOPIC_ID = "topicId";
    private static final String EXTRA_TOPIC_NAME = "topicName";
    private static final String EXTRA_SOURCE = "source";
    /** Publish entry of a topic (PublishDynamicActivity's sourceFrom). */
    public static final int SOURCE_PUBLISH_TOPIC = 2;

    /**
     * Stays 0 when the intent carries no topic id, and is then sent as is in every request.
     */
    private int topicId;
    /**
     * Starts as the name passed in and is replaced by the server's name once the topic loads.
     */
    private String topicName;
    private TopicDetailsModel newModel;
    private TopicDetailsModel2 hotModel;
    private FeedListHelper newList;
    private FeedListHelper hotList;
    /**
     * Set the first time the hot tab is shown, so its first page is requested only once.
     */
    private boolean hotLoaded;

    /**
     * @param source where the topic was opened from (1 a post, 2 the square, 3 the topic list,
     *               6 a space); kept with the screen
     */
    public static void openActivity(Context context, int topicId, String topicName, int source) {
        Intent intent = new Intent(context, TopicDetailsActivity.class);
        intent.putExtra(EXTRA_TOPIC_ID, topicId);
        intent.putExtra(EXTRA_TOPIC_NAME, topicName);
        intent.putExtra(EXTRA_SOURCE, source);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, such as the application or a service.
        if (!(context instanceof android.app.Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_topic_details;
    }

    @Override
    public void initViews() {
        topicId = getIntent().getIntExtra(EXTRA_TOPIC_ID, 0);
        topicName = getIntent().getStringExtra(EXTRA_TOPIC_NAME);
        showTopicName();
        // The loader callbacks read newModel only when they run, so it can still be null when the
        // helper is built here.
        newList = new FeedListHelper(this, mBinding.squareSwipeRefresh, mBinding.newRecycler, new FeedListHelper.Loader() {
            @Override
            public void refresh(long firstReqTime) {
                newModel.getRefreshSquareRecommentListData(firstReqTime, topicId);
            }

            @Override
            public void loadMore(long lastDataTime) {
                newModel.getMoreSquareRecommentListData(lastDataTime, topicId);
            }

            @Override
            public void praise(String dynamicId) {
                newModel.normalDynamicPraise(dynamicId);
            }
        });
        // Built the same way as newList, but on the second refresh layout and recycler, and backed
        // by hotModel.
        hotList = new FeedListHelper(this, mBinding.squareSwipeRefresh2, mBinding.hotRecycler, new FeedListHelper.Loader() {
            @Override
            public void refresh(long firstReqTime) {
                hotModel.getRefreshSquareRecommentListData(firstReqTime, topicId);
            }

            @Override
            public void loadMore(long lastDataTime) {
                hotModel.getMoreSquareRecommentListData(lastDataTime, topicId);
            }

            @Override
            public void praise(String dynamicId) {
                hotModel.normalDynamicPraise(dynamicId);
            }
        });
        // The new tab is shown first; hotModel is still null here, and the hot load is skipped in
        // any case because showNew is true.
        selectTab(true);
    }

    @Override
    protected void initDataObserver() {
        newModel = ModelProvider.get(this, TopicDetailsModel.class);
        hotModel = ModelProvider.get(this, TopicDetailsModel2.class);
        // The four streams are the first page, a refresh, a further page and the praise result;
        // the helper handles each of them.
        newList.observe(this, newModel.getListFirstResponseLiveData2(), newModel.getListRefreshResponseLiveData(),
                newModel.getListMoreResponseLiveData(), newModel.getCommonResponseLiveData());
        newModel.getTopicDetailsMutableLiveData().observe(this, new Observer<TopicDetailsResponse>() {
            @Override
            public void onChanged(@Nullable TopicDetailsResponse response) {
                // The server's name replaces the one from the intent only when the status is 0 and
                // the name is non-empty; otherwise the passed-in title stays.
                if (response != null && response.getStatus() == 0 && response.getTopicView() != null
                        && !TextUtils.isEmpty(response.getTopicView().getName())) {
                    topicName = response.getTopicView().getName();
                    showTopicName();
                }
            }
        });
        hotList.observe(this, hotModel.getListFirstResponseLiveData2(), hotModel.getListRefreshResponseLiveData(),
                hotModel.getListMoreResponseLiveData(), hotModel.getCommonResponseLiveData());
    }

    @Override
    public void initEvents() {
        mBinding.backShrinkImage.setOnClickListener(this);
        mBinding.newTabLayout.setOnClickListener(this);
        mBinding.hotTabLayout.setOnClickListener(this);
        mBinding.squareGotopImage.setOnClickListener(this);
        mBinding.squareGotop2Image.setOnClickListener(this);
        mBinding.dynamicPublishLayout.setOnClickListener(this);
        // Loads the topic, which may correct the title, and the first page of new posts. Both need
        // newModel from initDataObserver.
        newModel.getTopicById(topicId);
        newModel.getSquareRecommentListData2(topicId);
    }

    private void showTopicName() {
        // For example, "Travel" shows as "#Travel#"; a null or empty name clears the text instead
        // of showing "##".
        mBinding.topicNameText.setText(TextUtils.isEmpty(topicName) ? "" : "#" + topicName + "#");
    }

    /**
     * Shows the new (true) or the hot (false) tab; the hot posts load the first time their tab
     * is shown.
     */
    private void selectTab(boolean showNew) {
        mBinding.newContainer.setVisibility(showNew ? View.VISIBLE : View.GONE);
        mBinding.hotContainer.setVisibility(showNew ? View.GONE : View.VISIBLE);
        mBinding.newImage.setVisibility(showNew ? View.VISIBLE : View.INVISIBLE);
        mBinding.hotImage.setVisibility(showNew ? View.INVISIBLE : View.VISIBLE);
        mBinding.newText.setSelected(showNew);
        mBinding.hotText.setSelected(!showNew);
        // The hotModel check keeps this from running before initDataObserver has created the
        // model.
        if (!showNew && !hotLoaded && hotModel != null) {
            hotLoaded = true;
            hotModel.getSquareRecommentListData2(topicId);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.backShrinkImage) {
            finish();
        } else if (v == mBinding.newTabLayout) {
            selectTab(true);
        } else if (v == mBinding.hotTabLayout) {
            selectTab(false);
        } else if (v == mBinding.squareGotopImage) {
            // Each go-to-top button scrolls only its own tab's list.
            newList.scrollToTop();
        } else if (v == mBinding.squareGotop2Image) {
            hotList.scrollToTop();
        } else if (v == mBinding.dynamicPublishLayout) {
            // The topic id goes over as a string, together with the current title, which may
            // already be the server's name.
            PublishDynamicActivity.openActivity(this, null, String.valueOf(topicId), topicName, SOURCE_PUBLISH_TOPIC, false, "", "", 0, 0L);
        }
    }
}
