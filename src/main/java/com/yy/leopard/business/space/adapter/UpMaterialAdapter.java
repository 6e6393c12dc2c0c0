/*
 * Shows picked photos or videos as thumbnails in one grid, optionally ending with an add-material
 * tile marked by type -1. setNewData with a flag appends that tile and records whether it did, and
 * getSubData strips the tile again when only the real picks are wanted. The type field sets the
 * play overlay in convert, and when it equals one of the two limits it also fixes the item count.
 */
package com.yy.leopard.business.space.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.ixtelix.imagepicker.data.ImageBean;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.BaseViewHolder;
import com.renmevo.engine.core.imageloader.ImageLoaderManager;
import com.yy.leopard.R;
import com.yy.leopard.business.space.activity.UpMaterialActivity;

import java.util.ArrayList;
import java.util.List;

/*
 * 上传素材适配器
 */
public class UpMaterialAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    public static int MAX_IMAGE_ITEM_COUNT = 10;//最大照片数量
    public static int MAX_VIDEO_ITEM_COUNT = 2;//最大视频数量
    private int type;//类型
    private boolean isAddIcon;//是否添加了图标

    public UpMaterialAdapter(@Nullable List<ImageBean> data, int type) {
        super(R.layout.item_up_material, data);
        this.type = type;
    }

    /**
     * Appends the tile to the list passed in, so the caller's own list grows by one. With a null
     * list only the flag changes, and the shown data stays as it was.
     */
    public void setNewData(@Nullable List<ImageBean> data, boolean isAddIcon) {
        this.isAddIcon = isAddIcon;
        if (data != null) {
            if (isAddIcon) {//是否使用添加图片icon
                ImageBean image = new ImageBean();
                image.setType(-1);
                data.add(image);
            }
            setNewData(data);
        }
    }

    /**
     * A type equal to 10 gives a count of 10, and a type equal to 2 gives 2, however many entries
     * the data holds; any other type uses the real data size.
     */
    @Override
    public int getItemCount() {
        //由于照片和视频用相同的适配器，因此添加照片和视频状态不同
        if (type == MAX_IMAGE_ITEM_COUNT) {
            return MAX_IMAGE_ITEM_COUNT;
        } else if (type == MAX_VIDEO_ITEM_COUNT) {
            return MAX_VIDEO_ITEM_COUNT;
        }
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        if (item.getType() == -1) {//是否是添加照片类型，添加照片类型type为-1
            ImageLoaderManager.getInstance().loadImage(mContext, R.mipmap.icon_up_material, (ImageView) helper.getView(R.id.iv_image));
            helper.getView(R.id.iv_video_play).setVisibility(View.GONE);//添加图标不显示播放icon
        } else {
            // The play icon depends on the adapter's type, not on the item, so every non-tile
            // thumbnail in a video adapter shows it.
            if (type == UpMaterialActivity.TYPE_VIDEO) {
                helper.getView(R.id.iv_video_play).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_video_play).setVisibility(View.GONE);
            }
            ImageLoaderManager.getInstance().loadImage(mContext, item.getName(), (ImageView) helper.getView(R.id.iv_image));//本地照片或者视频
        }
    }

    /*
     * 获取除了添加图片之外的数据
     */
    public List<ImageBean> getSubData() {
        // An empty list, or one with no tile added, is returned as the adapter's own list, not a
        // copy. Otherwise the result is a copy without the last entry: three picks plus the tile
        // (size 4) gives subList(0, 3), the three picks. This relies on the tile being last, as
        // setNewData appends it.
        if (getData().size() == 0) {
            return getData();
        }
        if (!isAddIcon) {
            return getData();
        } else {
            //从头部截取到倒数第二
            return new ArrayList<>(getData().subList(0, getData().size() - 1));
        }
    }
}
