/*
 * Shows each topic name between "#" marks, colours the text by row position, and reports taps on
 * the name through the adapter's child-click callback.
 */
package com.yy.leopard.business.space.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.yy.leopard.R;
import com.yy.leopard.business.space.bean.TopicBean;

import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {

    public TopicAdapter(int layoutResId, @Nullable List<TopicBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean item) {
        helper.setText(R.id.tv_topic_name, "#" + item.getName() + "#");
        // The colour string is chosen by the row's layout position and then parsed by
        // Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
        String textViewColor = com.yy.util.color.ColorUtils.getColorByPosition(helper.getLayoutPosition());
        TextView tvTopicName = helper.getView(R.id.tv_topic_name);
        tvTopicName.setTextColor(Color.parseColor(textViewColor));
        helper.addOnClickListener(R.id.tv_topic_name);
    }
}
