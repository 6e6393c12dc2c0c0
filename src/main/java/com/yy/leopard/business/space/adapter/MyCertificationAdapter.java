/*
 * Binds certification entries to rows that show a title, a status text and an icon. Status "0"
 * marks an uncertified entry: its status text turns #F7736E and a right arrow appears. Any other
 * status uses #2E2E2E and hides the arrow.
 */
package com.yy.leopard.business.space.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.space.bean.MyCertificationListBean;

import java.util.List;

public class MyCertificationAdapter extends BaseQuickAdapter<MyCertificationListBean.AuthDetailViewListBean, BaseViewHolder> {

    //未认证
    private static final String UNAUTHORIZED = "0";

    public MyCertificationAdapter(int layoutResId, @Nullable List<MyCertificationListBean.AuthDetailViewListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCertificationListBean.AuthDetailViewListBean item) {

        final String certificateTitle = item.getTitle();
        helper.setText(R.id.certification_title_tv, certificateTitle);//认证-头像…

        final String certificateValue = item.getSetPageValue();
        helper.setText(R.id.certification_value_tv, certificateValue);//未认证-已认证

        ImageView iconIv = (ImageView) helper.getView(R.id.icon_iv);
        // The same grey shape is passed for both fallback images while the icon URL loads.
        ImageLoaderManager.getInstance().loadImage(UIUtils.getContext(), item.getIconPath(), iconIv, R.drawable.shape_default_grey, R.drawable.shape_default_grey);

        // Both branches set the colour and the arrow, so a recycled row never keeps the previous
        // entry's state.
        if (item.getStatus().equals(UNAUTHORIZED)) {
            helper.setTextColor(R.id.certification_value_tv, Color.parseColor("#F7736E"));
            helper.getView(R.id.arrow_iv).setVisibility(View.VISIBLE);//右箭头显示
        } else {
            helper.setTextColor(R.id.certification_value_tv, Color.parseColor("#2E2E2E"));
            helper.getView(R.id.arrow_iv).setVisibility(View.GONE);//右箭头隐藏
        }
    }
}
