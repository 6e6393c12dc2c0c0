/*
 * Lists topics as text rows. Depending on the source extra, it either returns one picked topic to
 * a publishing screen or opens a topic's details. openActivity passes the currently chosen topic,
 * a list of stored topics and the source. initViews reads these, sets the title and builds the
 * adapter over topicBeanList. initDataObserver marks which loaded topic matches the chosen one
 * before adding the topics, and initEvents requests the data and wires the row clicks. In publish
 * mode, a click sends the topic back under "choosetopicBeanInText" with RESULT_CODE and closes the
 * screen.
 */
package com.yy.leopard.business.dynamic;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.dynamic.adapter.TopicAllTextAdapter;
import com.yy.leopard.business.dynamic.model.TopicAllModel;
import com.yy.leopard.business.space.bean.TopicBean;
import com.yy.leopard.business.space.response.TopicResponse;
import com.yy.leopard.databinding.ActivityTopicListAllTextBinding;
import com.yy.leopard.widget.ScrollSpeedLinearLayoutManger2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 话题列表（文字样式）
 */
public class TopicListAllTextActivity extends BaseActivity<ActivityTopicListAllTextBinding> implements View.OnClickListener {
    private TopicAllModel topicAllModel;
    private TopicBean topicBean;
    private List<TopicBean> topicListAll;
    private List<TopicBean> storeTags;
    /**
     * Holds the topic ids copied from storeTags in initViews.
     */
    private List<Integer> storeTagsId;
    private List<TopicBean> topicBeanList = new ArrayList<>();
    private TopicAllTextAdapter topicAllTextAdapter;

    //来源
    private int source;
    //从发布动态进入
    public static final int SOURCE_PUBLISH_DYNAMIC = 0;
    //从广场推荐进入
    public static final int SOURCE_PUBLISH_SQUARE_RECOMMEND = 1;

    //发布动态话题时跳转需要用到的code
    public static final int REQUEST_CODE=1;
    /**
     * A custom result code, used instead of RESULT_OK, that comes back with a chosen topic;
     * callers must check for 2 together with REQUEST_CODE (1).
     */
    public static final int RESULT_CODE=2;

    /**
     * The stored list is cast to Serializable, so it must be a serializable List implementation
     * such as ArrayList; otherwise the cast throws ClassCastException.
     */
    public static void openActivity(Activity activity, TopicBean choosetopicBeanInText,List<TopicBean> storeTagsInText,int sourceInText) {
        Intent intent = new Intent(activity, TopicListAllTextActivity.class);
        intent.putExtra("topicBean",choosetopicBeanInText);
        intent.putExtra("storeTags", (Serializable) storeTagsInText);
        intent.putExtra("source",sourceInText);
        activity.startActivityForResult(intent,REQUEST_CODE);
    }

    @Override
    public void initViews() {
        // A missing extra gives 0, the publish-dynamic mode. Any value other than 0 or 1 leaves
        // the title unchanged and makes row clicks do nothing.
        source  =getIntent().getIntExtra("source",0);
        switch (source){
            case SOURCE_PUBLISH_DYNAMIC:
                mBinding.titleView.setText("添加话题");
                break;
            case SOURCE_PUBLISH_SQUARE_RECOMMEND:
                mBinding.titleView.setText("话题");
                break;
        }
        storeTagsId = new ArrayList<>();
        // Null when no topic was chosen before; the observer then marks every loaded topic as
        // unchosen.
        topicBean = (TopicBean) getIntent().getSerializableExtra("topicBean");
        storeTags = (List<TopicBean>) getIntent().getSerializableExtra("storeTags");
        if (storeTags != null && storeTags.size() > 0) {
            for (int i = 0; i < storeTags.size(); i++) {
                storeTagsId.add(storeTags.get(i).getTopicId());
            }
        }
        ScrollSpeedLinearLayoutManger2 ms1 = new ScrollSpeedLinearLayoutManger2(this);
        ms1.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(ms1);
        topicAllTextAdapter = new TopicAllTextAdapter(R.layout.item_topic_all_text, topicBeanList,source);
        mBinding.recyclerView.setAdapter(topicAllTextAdapter);
    }

    @Override
    protected void initDataObserver() {
        topicAllModel = ModelProvider.get(this, TopicAllModel.class);
        topicAllModel.getTopicResponseMediatorLiveData().observe(this, new Observer<TopicResponse>() {
            @Override
            public void onChanged(@Nullable TopicResponse topicResponse) {
                if (topicResponse != null && topicResponse.getTopicList().size() > 0) {
                    topicListAll = topicResponse.getTopicList();
                    for (int i = 0; i < topicListAll.size(); i++) {
                        // Example: a chosen id of 5 with loaded ids 3, 5 and 7 gives flags false,
                        // true and false, so the adapter can highlight the earlier choice.
                        if(topicBean!=null){
                            if (topicListAll.get(i).getTopicId() == topicBean.getTopicId()) {
                                topicListAll.get(i).setChoose(true);
                            } else {
                                topicListAll.get(i).setChoose(false);
                            }
                        }else {
                            topicListAll.get(i).setChoose(false);
                        }
                    }
                    // Appends rather than replaces, so a repeated response adds the topics again
                    // after the existing rows.
                    topicBeanList.addAll(topicListAll);
                    topicAllTextAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public void initEvents() {
        // Always requests with 0, whatever the source is.
        topicAllModel.getTopic(0);
        mBinding.backView.setOnClickListener(this);
        topicAllTextAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                switch (source){
                    case SOURCE_PUBLISH_DYNAMIC://发布动态  不可重复选择
                        // Makes the tapped row the only chosen one before returning it; for
                        // example, tapping position 1 of three rows leaves only index 1 set to
                        // chosen.
                        for (int i = 0; i < topicBeanList.size(); i++) {
                            if(position==i){
                                topicBeanList.get(i).setChoose(true);
                            }else {
                                topicBeanList.get(i).setChoose(false);
                            }
                        }
                        topicAllTextAdapter.notifyDataSetChanged();
                        intent = new Intent();
                        // The bean travels as a Serializable extra, and the publishing screen
                        // reads it back under this key.
                        intent.putExtra("choosetopicBeanInText", (Serializable) topicBeanList.get(position));
                        setResult(RESULT_CODE,intent);
                        finish();
                        break;
                    case SOURCE_PUBLISH_SQUARE_RECOMMEND://进入话题详情
                        if (topicBeanList != null && topicBeanList.get(position) != null) {
                            // The trailing 3 is passed unchanged to TopicDetailsActivity, the same
                            // value the picture list passes.
                            TopicDetailsActivity.openActivity(TopicListAllTextActivity.this, topicBeanList.get(position).getTopicId(), topicBeanList.get(position).getName(), 3);
                        }
                        break;
                }
            }
        });

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_topic_list_all_text;
    }


    @Override
    public void onClick(View v) {
        if (v == mBinding.backView) {
            finish();
        }
    }

}
