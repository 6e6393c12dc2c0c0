/*
 * Binds TopicBean items to a text row whose style depends on the source fixed at construction.
 * When that source equals SOURCE_PUBLISH_DYNAMIC, the row works as a picker: the count is hidden,
 * and a chosen topic shows a check icon with a purple name. Any other source shows the count,
 * hides the check icon and uses the dark default color. In both modes, hot topics show a fire
 * icon.
 */
package com.yy.leopard.business.dynamic.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.yy.leopard.R;
import com.yy.leopard.business.dynamic.TopicListAllTextActivity;
import com.yy.leopard.business.space.bean.TopicBean;

import java.util.List;

public class TopicAllTextAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {
    /**
     * This value is set once in the constructor and decides which of the two row styles every item
     * gets.
     */
    private int mSource;

    public TopicAllTextAdapter(int layoutResId, @Nullable List<TopicBean> data, int source) {
        super(layoutResId, data);
        mSource = source;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean bean) {
        TextView textView = helper.getView(R.id.tv_topic_text_topicname);
        if (mSource == TopicListAllTextActivity.SOURCE_PUBLISH_DYNAMIC) {
            helper.getView(R.id.tv_dynamic_count).setVisibility(View.GONE);
            // Both picker branches set the icon and the color, so a reused row never carries over
            // the selection look of the item it showed before.
            if (bean.isChoose()) {
                helper.getView(R.id.iv_topic_text_choose).setVisibility(View.VISIBLE);
                textView.setTextColor(Color.parseColor("#865EEC"));
            } else {
                helper.getView(R.id.iv_topic_text_choose).setVisibility(View.GONE);
                textView.setTextColor(Color.parseColor("#262B3D"));
            }
        } else {
            helper.getView(R.id.tv_dynamic_count).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_dynamic_count, bean.getJoinNum() + "条动态");
            helper.getView(R.id.iv_topic_text_choose).setVisibility(View.GONE);
            textView.setTextColor(Color.parseColor("#262B3D"));
        }
        // INVISIBLE rather than GONE keeps the icon's layout space, so the row layout is the same
        // for hot and non-hot topics.
        if (bean.getIsHot() == 1) {
            helper.getView(R.id.iv_topic_text_fire).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_topic_text_fire).setVisibility(View.INVISIBLE);
        }
        // The name is wrapped in '#' on both sides; for example, a topic named abc shows as #abc#.
        helper.setText(R.id.tv_topic_text_topicname, "#" + bean.getName() + "#");
    }
}
