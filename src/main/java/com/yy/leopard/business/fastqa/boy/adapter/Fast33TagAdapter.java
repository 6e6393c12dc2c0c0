/*
 * Binds Drama1v1Label items into tag rows of the item_33_1v1_tag layout. Each row shows its label
 * and turns itself orange with white text when tapped, then passes the tapped item to the optional
 * listener. The tv_last_choose marker shows only on the row whose label equals the stored
 * last-chosen label. That label is set from outside, and setting it does not refresh the list, so
 * rows show a new value only when they are next bound.
 */
package com.yy.leopard.business.fastqa.boy.adapter;

import android.graphics.Color;
import android.view.View;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.yy.leopard.R;
import com.yy.leopard.business.fastqa.boy.bean.Drama1v1Label;

import java.util.List;

public class Fast33TagAdapter extends BaseQuickAdapter<Drama1v1Label, BaseViewHolder> {

    public void setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener) {
        this.onMyItemClickListener = onMyItemClickListener;
    }

    private OnMyItemClickListener onMyItemClickListener;
    private String mLastChooseLabel;

    @Override
    protected void convert(BaseViewHolder helper, final Drama1v1Label item) {
        helper.setText(R.id.tv_tag, item.getLabel());
        helper.getView(R.id.tv_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                helper.getView(R.id.tv_tag).setBackgroundResource(R.drawable.shape_bg_fa9e27_8dp);
                helper.setTextColor(R.id.tv_tag, Color.parseColor("#ffffff"));
                // A listener is optional; without one the tap still recolours the row and nothing
                // else happens.
                if (onMyItemClickListener != null) {
                    onMyItemClickListener.onItemClick(item);
                }
            }
        });
        // A null last label hides the marker on every row. Otherwise the match is exact string
        // equality, so "Tag" and "tag " do not match.
        if (mLastChooseLabel != null && mLastChooseLabel.equals(item.getLabel())) {
            helper.getView(R.id.tv_last_choose).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_last_choose).setVisibility(View.GONE);
        }
    }

    public String getmLastChooseLabel() {
        return mLastChooseLabel;
    }

    public void setmLastChooseLabel(String mLastChooseLabel) {
        this.mLastChooseLabel = mLastChooseLabel;
    }

    public Fast33TagAdapter(List<Drama1v1Label> data) {
        super(R.layout.item_33_1v1_tag, data);
    }

    public interface OnMyItemClickListener {
        void onItemClick(Drama1v1Label item);
    }

    public com.yy.leopard.business.fastqa.boy.adapter.Fast33TagAdapter.OnMyItemClickListener getOnMyItemClickListener() {
        return onMyItemClickListener;
    }

}
