/*
 * Binds unused-gift cells in a three-column grid. Each cell shows its unused count, capped at
 * 9999, and the gift image. Its width and left margin are set from its column so each row lines
 * up.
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
import com.yy.leopard.business.square.bean.UnUseGiftBean;

import java.util.List;

public class GiftNotSendAdapter extends BaseQuickAdapter<UnUseGiftBean, BaseViewHolder> {

    public GiftNotSendAdapter(@LayoutRes int layoutResId, @Nullable List<UnUseGiftBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnUseGiftBean giftInfoBean) {
        //礼物数量
        if (giftInfoBean.getUnuseCount() > 9999) {
            // Counts above 9999 show as 9999; for example, 12000 displays 9999 and 42 displays 42.
            helper.setText(R.id.tv_gift_show_count,"9999");
        }else {
            helper.setText(R.id.tv_gift_show_count, giftInfoBean.getUnuseCount() + "");
        }
        ImageView mImageView =(ImageView)helper.getView(R.id.iv_gift_show_img);
        ImageLoaderManager.getInstance().loadImage(mContext, giftInfoBean.getGiftImg(), mImageView,R.drawable.shape_bg_ecf0f7_8dp,R.drawable.shape_bg_ecf0f7_8dp);
        RelativeLayout layout = (RelativeLayout)helper.getView(R.id.rl_main);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // The column is the layout position mod 3. Column 2 is 100dp wide and columns 0 and 1 are
        // 112dp, and every column except the first gets a 6dp left margin, giving 112 + 118 + 106
        // = 336dp per row. The casts require a GridLayoutManager.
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
        // Assigning the params again makes the view lay out again with the changed width and
        // margin.
        layout.setLayoutParams(params);
    }

}
