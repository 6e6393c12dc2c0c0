/*
 * Binds each MoveDetailViewBean into an item_beckoning_head cell: the title, the rate followed by
 * "倍", and the case text. It then colours the cell by the item's lock flag. When getIsLock is 1,
 * the rate text, the case text and the title background all take the item's own colour string. Any
 * other value uses fixed greys and a grey circle behind the rate.
 */
package com.yy.leopard.business.friends.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.friends.MoveDetailViewBean;
import com.yy.leopard.comutils.SpanUtils;

import java.util.List;

/**
 * 召唤界面头部适配器
 */
public class BeckoningHeadAdapter extends BaseQuickAdapter<MoveDetailViewBean, BaseViewHolder> {

    public BeckoningHeadAdapter(@Nullable List<MoveDetailViewBean> data) {
        super(R.layout.item_beckoning_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MoveDetailViewBean item) {
        // The margin is written in both branches because recycled views keep the layout params of
        // the row they showed before. Without the else, a reused view would keep a stale 16dp
        // margin.
        ViewGroup.MarginLayoutParams layoutParams=(ViewGroup.MarginLayoutParams) helper.getView(R.id.bg).getLayoutParams();
        // Only the item at parent position 0 gets a 16dp left margin, so the first cell is inset
        // from the edge and the rest sit flush.
        if (getParentPosition(item)==0){
            layoutParams.leftMargin= UIUtils.dpToPx(16);
        }else {
            layoutParams.leftMargin=0;
        }
        helper.getView(R.id.bg).setLayoutParams(layoutParams);
        helper.setText(R.id.tv_title,item.getRateTitle());

        ((TextView)helper.getView(R.id.tv_rate)).setText(new SpanUtils().append(item.getRate() + "").append("倍").setFontSize(10, true).create());
        helper.setText(R.id.tv_case,item.getRateCase());


        // item.getColor() must be a string Color.parseColor accepts, such as #RRGGBB; otherwise
        // binding this row throws.
        if (item.getIsLock()==1){
            helper.setTextColor(R.id.tv_rate,Color.parseColor(item.getColor()));
            helper.setTextColor(R.id.tv_case,Color.parseColor(item.getColor()));
            // mutate() gives this view its own drawable state, so recolouring the title background
            // does not recolour other views that share the same drawable resource.
            GradientDrawable drawable=(GradientDrawable)helper.getView(R.id.tv_title).getBackground().mutate();
            drawable.setColor(Color.parseColor(item.getColor()));
            helper.setBackgroundRes(R.id.rate_bg,R.drawable.shape_circle_f3efe9);
        }else {
            helper.setTextColor(R.id.tv_rate,Color.parseColor("#9F9F9F"));
            helper.setTextColor(R.id.tv_case,Color.parseColor("#9F9F9F"));
            GradientDrawable drawable=(GradientDrawable)helper.getView(R.id.tv_title).getBackground().mutate();
            drawable.setColor(Color.parseColor("#9E9E9E"));
            helper.setBackgroundRes(R.id.rate_bg,R.drawable.shape_circle_efefef);
        }

    }

}
