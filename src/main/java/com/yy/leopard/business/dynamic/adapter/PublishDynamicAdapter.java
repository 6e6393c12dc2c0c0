/*
 * Binds each ImageBean to a square grid cell a quarter of the screen wide. A type of -1 marks the
 * add cell, which gets a fixed add icon; every other item loads its image through Glide. Only type
 * 3 shows the play tag overlay.
 */
package com.yy.leopard.business.dynamic.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixtelix.imagepicker.data.ImageBean;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;

import java.util.List;

public class PublishDynamicAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    public PublishDynamicAdapter(@Nullable List<ImageBean> data) {
        super(R.layout.item_publish_dynamic_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ImageBean item) {
        ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The item view gets new layout params on every bind, sized to a quarter of the screen
        // width and made square. For example, a 1080-pixel-wide screen gives a 270 by 270 cell.
        lp.width = UIUtils.getScreenWidth() / 4;
        lp.height = lp.width;
        helper.itemView.setLayoutParams(lp);

        // type -1 is the "add" placeholder item
        if (item.getType() == -1) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_dynamic_publish_add);
            helper.setVisible(R.id.iv_play_tag, false);

        } else {
            // The bean's name is the source Glide loads, so for non-add items it holds the image's
            // path or address.
            Glide.with(mContext).load(item.getName()).into((ImageView) helper.getView(R.id.iv_icon));
            // type 3 shows the play tag
            if (item.getType() == 3) {
                helper.setVisible(R.id.iv_play_tag, true);
            } else {
                helper.setVisible(R.id.iv_play_tag, false);
            }
        }

    }
}
