/*
 * Binds TopicBean items to a picture card. The card shows the join count followed by a fixed
 * Chinese suffix, the topic name wrapped in '#' marks, and a rounded background image. The image
 * comes from the medium path inside getPicPaths when that path is non-empty, and from getPicPath
 * otherwise. Every branch uses the same placeholder and error image and a corner value of 8.
 */
package com.yy.leopard.business.dynamic.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.space.bean.TopicBean;

import java.util.List;

public class TopicAllPicAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {
    public TopicAllPicAdapter(int layoutResId, @Nullable List<TopicBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean bean) {
        helper.setText(R.id.tv_topic_pic_dynamiccount, bean.getJoinNum() + "条动态");
        helper.setText(R.id.tv_topic_pic_topic, "#" + bean.getName() + "#");
        ImageView imageView = helper.getView(R.id.iv_topic_pic_bg);
        // getPicPath is the fallback in two cases: getPicPaths is null, or its medium path is null
        // or empty. Only the source string differs between the three load calls.
        if (bean.getPicPaths() != null) {
            if (bean.getPicPaths().getPicPathM() != null && !TextUtils.isEmpty(bean.getPicPaths().getPicPathM())) {
                ImageLoaderManager.getInstance().loadRoundImage(mContext, bean.getPicPaths().getPicPathM(), imageView, R.mipmap.bg_today_pic_big, R.mipmap.bg_today_pic_big, 8);
            } else {
                ImageLoaderManager.getInstance().loadRoundImage(mContext, bean.getPicPath(), imageView, R.mipmap.bg_today_pic_big, R.mipmap.bg_today_pic_big, 8);
            }
        } else {
            ImageLoaderManager.getInstance().loadRoundImage(mContext, bean.getPicPath(), imageView, R.mipmap.bg_today_pic_big, R.mipmap.bg_today_pic_big, 8);
        }
        // Registering rl_item_pic sends taps on the card to the adapter's child-click listener,
        // which the owning screen supplies.
        helper.addOnClickListener(R.id.rl_item_pic);
    }
}
