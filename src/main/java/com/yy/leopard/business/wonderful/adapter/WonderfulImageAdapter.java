/*
 * Shows picked images in a list and adds an extra "add image" tile after them. setNewData appends
 * a marker entry with type -1 to the list it is given. convert draws that marker as the add icon,
 * getItemCount caps the rows at five, and getSubData returns the list without the trailing marker.
 */
package com.yy.leopard.business.wonderful.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.ixtelix.imagepicker.data.ImageBean;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;

import java.util.ArrayList;
import java.util.List;

public class WonderfulImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    /**
     * With five real images plus the marker there are six entries, so only five rows show and the
     * add tile is hidden.
     */
    public static final int MAX_ITEM_COUNT = 5;//图片最大个数

    public WonderfulImageAdapter( @Nullable List<ImageBean> data) {
        super(R.layout.layout_wonderful_image_item, data);
    }

    @Override
    public void setNewData(@Nullable List<ImageBean> data) {
        if (data != null) {
            ImageBean imageBean = new ImageBean();
            imageBean.setType(-1);
            data.add(imageBean);
        }
        super.setNewData(data);
    }

    @Override
    public int getItemCount() {
        if (getData().size() >= MAX_ITEM_COUNT) {
            return MAX_ITEM_COUNT;
        }
        return super.getItemCount();
    }

    /**
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        if (item.getType() == -1) {
            ImageLoaderManager.getInstance().loadImage(mContext, R.mipmap.icon_add_wonderful_image, (ImageView) helper.getView(R.id.item_iv_wonderful_image));
        } else {
            ImageLoaderManager.getInstance().loadImage(mContext, item.getName(), (ImageView) helper.getView(R.id.item_iv_wonderful_image));
        }
    }

    public List<ImageBean> getSubData() {
        if (getData().size() == 0) {
            return getData();
        }
        // Drops the last entry, which is the marker when the data came through setNewData; an
        // empty list is returned as is, not copied.
        return new ArrayList<>(getData().subList(0, getData().size() - 1));
    }
}
