/*
 * Shows all topics as picture cards in a vertical list and opens a topic's detail screen when a
 * card is tapped. openActivity stores a source value, initViews reads it into sourceFrom, and
 * initEvents passes it to TopicAllModel.getTopic. The model's LiveData delivers a TopicResponse to
 * the observer set in initDataObserver. That observer appends the topics to topicBeanList, the
 * same list the adapter was built on.
 */
package com.yy.leopard.business.dynamic;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.dynamic.adapter.TopicAllPicAdapter;
import com.yy.leopard.business.dynamic.model.TopicAllModel;
import com.yy.leopard.business.space.bean.TopicBean;
import com.yy.leopard.business.space.response.TopicResponse;
import com.yy.leopard.databinding.ActivityTopicListAllPicBinding;
import com.yy.leopard.widget.ScrollSpeedLinearLayoutManger2;
import com.yy.leopard.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题列表（图片样式）
 */
public class TopicListAllPicActivity extends BaseActivity<ActivityTopicListAllPicBinding> implements View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    private TopicAllModel topicAllModel;
    /**
     * Shared with the adapter, so entries added here appear in the list after
     * notifyDataSetChanged.
     */
    private List<TopicBean> topicBeanList = new ArrayList<>();
    private TopicAllPicAdapter topicAllPicAdapter;
    private int sourceFrom;
    /**
     * These values are passed as sourceFrom to getTopic; an intent without the extra sends 0
     * instead.
     */
    public static final int SOURCE_PARAMS_ALLTOPIC_SQUARE = 1;
    public static final int SOURCE_PARAMS_ALLTOPIC_TODAY = 2;

    public static void openActivity(Activity activity, int source) {
        Intent intent = new Intent(activity, TopicListAllPicActivity.class);
        intent.putExtra("sourceFrom",source);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Variant for callers that are not activities; FLAG_ACTIVITY_NEW_TASK is what lets a plain
     * context start the screen.
     */
    public static void openActivity(Context context, int source) {
        Intent intent = new Intent(context, TopicListAllPicActivity.class);
        intent.putExtra("sourceFrom",source);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void initViews() {
        sourceFrom = getIntent().getIntExtra("sourceFrom",0);
        ScrollSpeedLinearLayoutManger2 ms1 = new ScrollSpeedLinearLayoutManger2(this);
        ms1.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(ms1);
        topicAllPicAdapter = new TopicAllPicAdapter(R.layout.item_topic_all_pic, topicBeanList);
        mBinding.recyclerView.addItemDecoration(new SpacesItemDecoration());
        mBinding.recyclerView.setAdapter(topicAllPicAdapter);
        topicAllPicAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initDataObserver() {
        // initEvents uses this model, so this method has to run before initEvents.
        topicAllModel = ModelProvider.get(this, TopicAllModel.class);
        topicAllModel.getTopicResponseMediatorLiveData().observe(this, new Observer<TopicResponse>() {
            @Override
            public void onChanged(@Nullable TopicResponse topicResponse) {
                // A null or empty response changes nothing. Otherwise the topics are appended
                // rather than replaced, so each further emission adds its items after the ones
                // already shown.
                if (topicResponse != null && topicResponse.getTopicList().size() > 0) {
                    topicBeanList.addAll(topicResponse.getTopicList());
                    topicAllPicAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public void initEvents() {
        // Only sends the request; the list fills in later, when the observer receives the
        // response.
        topicAllModel.getTopic(sourceFrom);
        mBinding.backView.setOnClickListener(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_topic_list_all_pic;
    }


    @Override
    public void onClick(View v) {
        if (v == mBinding.backView) {
            finish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            // Only taps on the card root are handled; taps on other child views fall through and
            // do nothing.
            case R.id.rl_item_pic://话题详情
                Log.e("TAG", "话题详情");
                // position indexes topicBeanList directly, which lines up with the rows because
                // the adapter uses this same list.
                TopicDetailsActivity.openActivity(this, topicBeanList.get(position).getTopicId(), topicBeanList.get(position).getName(), 3);
                break;
        }
    }
}
