/*
 * Binds one topic card per row. Each bind reports an exposure for the topic, shows its name
 * wrapped in "#" and its join count, and fills five image slots from the topic's URL list. It also
 * shows or hides the hot badge and installs a click handler that reports the click and opens the
 * topic details screen. The details screen is opened from the Activity given through setmActivity,
 * not from the adapter's own context, so the owner must set it before rows can be tapped.
 */
package com.yy.leopard.business.square.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.business.dynamic.TopicDetailsActivity;
import com.yy.leopard.business.square.bean.ReTopicBean;

import java.util.List;

public class ReTopicAdapter extends BaseQuickAdapter<ReTopicBean, BaseViewHolder> {
    private List<ReTopicBean>mData;
    /**
     * Host screen used only as the launch context for the details page; stays null until
     * setmActivity is called.
     */
    private Activity mActivity;

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public ReTopicAdapter(int layoutResId, @Nullable List<ReTopicBean> data) {
        super(layoutResId, data);
        this.mData=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReTopicBean reTopicBean) {
        if(reTopicBean==null){
            return;
        }
        // Runs on every bind, so a row that scrolls off and back is reported again.
        UmsAgentApiManager.reportTopicExposure(""+reTopicBean.getTopicId());
        helper.setText(R.id.tv_topic_title, "#"+reTopicBean.getTopicName()+"#");
        helper.setText(R.id.tv_topic_count, reTopicBean.getJoinNum()+"条动态");

        // A non-null list is read at fixed indexes 0 to 4, so it must hold at least five entries
        // or get throws. A null or empty entry is passed as "", which the loader gets with the
        // default avatar as placeholder and error image.
        if(reTopicBean.getUrls()!=null){
            ImageLoaderManager.getInstance().loadImage(mContext,TextUtils.isEmpty(reTopicBean.getUrls().get(0)) ?"" : reTopicBean.getUrls().get(0), (ImageView) helper.getView(R.id.iv_pic1), R.mipmap.icon_woman_default,R.mipmap.icon_woman_default);
            ImageLoaderManager.getInstance().loadImage(mContext,TextUtils.isEmpty(reTopicBean.getUrls().get(1)) ?"" : reTopicBean.getUrls().get(1), (ImageView) helper.getView(R.id.iv_pic2), R.mipmap.icon_woman_default,R.mipmap.icon_woman_default);
            ImageLoaderManager.getInstance().loadImage(mContext,TextUtils.isEmpty(reTopicBean.getUrls().get(2)) ?"" : reTopicBean.getUrls().get(2), (ImageView) helper.getView(R.id.iv_pic3), R.mipmap.icon_woman_default,R.mipmap.icon_woman_default);
            // Index 4 feeds iv_pic5 before index 3 feeds iv_pic4; the mapping, not the call order,
            // is what matters.
            ImageLoaderManager.getInstance().loadImage(mContext,TextUtils.isEmpty(reTopicBean.getUrls().get(4)) ?"" : reTopicBean.getUrls().get(4), (ImageView) helper.getView(R.id.iv_pic5), R.mipmap.icon_woman_default,R.mipmap.icon_woman_default);
            ImageLoaderManager.getInstance().loadImage(mContext,TextUtils.isEmpty(reTopicBean.getUrls().get(3)) ?"" : reTopicBean.getUrls().get(3), (ImageView) helper.getView(R.id.iv_pic4), R.mipmap.icon_woman_default,R.mipmap.icon_woman_default);
        }
        //是否热门
        if(reTopicBean.getIsHot()==1){
            helper.getView(R.id.iv_icon_hot).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_icon_hot).setVisibility(View.GONE);
        }
        // Replaced on each bind, so the handler always refers to the topic currently bound to this
        // view.
        helper.getView(R.id.cl_main2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgentApiManager.reportTopicClick(""+reTopicBean.getTopicId());
                TopicDetailsActivity.openActivity(mActivity, reTopicBean.getTopicId(), reTopicBean.getTopicName(),2);
            }
        });
    }
}
