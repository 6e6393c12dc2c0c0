/*
 * Adapter for the media grid. When the options ask for a camera it registers the camera delegate
 * and puts a null placeholder at index 0; other cells go to ImageItemDelegate. Each cell's height
 * is forced to itemHeight both when its layout is first bound and when its height is updated.
 */
package com.ixtelix.imagepicker.ui.grid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.ixtelix.imagepicker.base.adapter.BaseListAdapter;
import com.ixtelix.imagepicker.base.adapter.ViewHolder;
import com.ixtelix.imagepicker.data.ImageBean;
import com.ixtelix.imagepicker.data.ImagePickerOptions;
import com.ixtelix.imagepicker.ui.grid.view.ImageGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体文件的适配器
 */
public class GridAdapter extends BaseListAdapter<ImageBean> {
    private ImagePickerOptions options;
    private int itemHeight;

    public GridAdapter(Context context, int height, ImageGridView gridView) {
        super(context, null);
        this.options = gridView.getOptions();
        this.itemHeight = height;

        if(options.isNeedCamera()){
            addItemViewDelegate(new CameraItemDelegate(gridView));
        }

        addItemViewDelegate(new ImageItemDelegate(gridView, this));

    }

    @Override
    protected void bindItemLayout(int position, View convertView, ViewHolder holder, ViewGroup parent) {
        super.bindItemLayout(position, convertView, holder, parent);

        // Width fills the cell and height is fixed to itemHeight, giving uniform rows.
        AbsListView.LayoutParams  layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, itemHeight);
        convertView.setLayoutParams(layoutParams);
    }

    @Override
    protected void updateItemHeight(int position, View convertView, ViewHolder holder, ViewGroup parent) {
        super.updateItemHeight(position, convertView, holder, parent);

        AbsListView.LayoutParams  layoutParams = (AbsListView.LayoutParams)(convertView.getLayoutParams());
        layoutParams.height = itemHeight;
        convertView.setLayoutParams(layoutParams);
    }

    @Override
    public void setData(List<ImageBean> data) {
        // The input is copied, so inserting the placeholder leaves the caller's list untouched;
        // e.g. 5 media items with the camera on give 6 entries, with index 0 null.
        ArrayList<ImageBean>    realData = new ArrayList<>();
        realData.addAll(data);
        if (options.isNeedCamera()) {
            // 相机入口占第一个位置
            realData.add(0, null);
        }

        super.setData(realData);

    }

    /**
     * Only stores the height; cells take it when they are next bound or updated.
     */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

}
