/*
 * Binds gifts into item_point_rule_gift cells, showing the gift image, its name and a "+credit积分"
 * reward line. Each cell's root gravity alternates with its position among the data items.
 */
package com.yy.leopard.business.space.adapter;

import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.square.bean.GiftInfoBean;
import com.yy.leopard.comutils.SpanUtils;

import java.util.List;

/**
 * @Description : 获取更多积分礼物瀑布流适配器
 */
public class PointRuleGiftAdapter extends BaseQuickAdapter<GiftInfoBean, BaseViewHolder> {

    public PointRuleGiftAdapter(@Nullable List<GiftInfoBean> data) {
        super(R.layout.item_point_rule_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftInfoBean item) {
        ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), item.getGiftImg(), (ImageView) helper.getView(R.id.iv_gift));
        helper.setText(R.id.tv_gift_name, item.getGiftName());
        TextView tvPoint = (TextView) helper.getView(R.id.tv_point);
        // A credit of 20 becomes "+20积分"; setFontSize(13, true) is chained right after the "积分"
        // append.
        tvPoint.setText(new SpanUtils().
                append(("+" + item.getCredit())).
                append("积分").setFontSize(13, true).create());

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) helper.getView(R.id.root_view).getLayoutParams();
        // Header rows are subtracted so the first gift counts as index 0. With one header, adapter
        // position 1 gives 0 and RIGHT, and position 2 gives 1 and LEFT.
        layoutParams.gravity = ((helper.getAdapterPosition() - getHeaderLayoutCount()) % 2 == 0 ? Gravity.RIGHT : Gravity.LEFT);
    }
}
