/*
 * Binds received-gift cells in a three-column grid. Each cell shows its gift count, capped at
 * 9999, and the gift image. Its width and left margin are sized by column so each row spans the
 * same width.
 */
package com.yy.leopard.business.square.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.square.bean.GiftInfoBean;

import java.util.List;

public class GiftShowAdapter extends BaseQuickAdapter<GiftInfoBean, BaseViewHolder> {

    public GiftShowAdapter(@LayoutRes int layoutResId, @Nullable List<GiftInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftInfoBean giftInfoBean) {
        //礼物数量
        if (giftInfoBean.getGiftCount() > 9999) {
            // Any count above 9999 is shown as 9999; for example, 25000 shows 9999 and 7 shows 7.
            helper.setText(R.id.tv_gift_show_count,"9999");
        }else {
            helper.setText(R.id.tv_gift_show_count, giftInfoBean.getGiftCount() + "");
        }
        ImageView mImageView =(ImageView)helper.getView(R.id.iv_gift_show_img);
        ImageLoaderManager.getInstance().loadImage(mContext, giftInfoBean.getGiftImg(), mImageView,R.drawable.shape_bg_ecf0f7_8dp,R.drawable.shape_bg_ecf0f7_8dp);

        RelativeLayout layout = (RelativeLayout)helper.getView(R.id.rl_main);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // Layout position mod 3 gives the column. Column 2 is 100dp and the others are 112dp, and
        // columns 1 and 2 get a 6dp left margin, so a row takes 112 + 118 + 106 = 336dp. The cast
        // only works under a GridLayoutManager.
        if (helper.getLayoutPosition()%3==2){
            ((GridLayoutManager.LayoutParams)params).width = UIUtils.dpToPx( 100);
        }else {
            ((GridLayoutManager.LayoutParams)params).width = UIUtils.dpToPx( 112);
        }
        if (helper.getLayoutPosition()%3==0){
            ((GridLayoutManager.LayoutParams)params).leftMargin = UIUtils.dpToPx( 0);
        }else {
            ((GridLayoutManager.LayoutParams)params).leftMargin = UIUtils.dpToPx( 6);
        }
        // Setting the params back applies the new width and margin to the recycled view.
        layout.setLayoutParams(params);
    }
}
