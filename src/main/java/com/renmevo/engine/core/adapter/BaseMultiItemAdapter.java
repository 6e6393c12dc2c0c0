/*
 * Maps each item's getItemType to a layout registered with addItemType. BaseQuickAdapter asks
 * getDefItemViewType for the type of a data row and onCreateDefViewHolder to build it, so every
 * type in the data must be registered before its first view holder is created.
 */
package com.renmevo.engine.core.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.renmevo.engine.core.adapter.entity.MultiItem;

import java.util.List;

/**
 * 多布局适配器：每条数据的getItemType对应addItemType登记的布局
 */
public abstract class BaseMultiItemAdapter<T extends MultiItem, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /** 空数据条目的类型 */
    private static final int DEFAULT_VIEW_TYPE = -0xff;
    /**
     * Layout id handed out for a type that was never registered.
     */
    public static final int TYPE_NOT_FOUND = -404;

    /**
     * Item type to layout resource, created by the first addItemType call.
     */
    private SparseIntArray layouts;

    public BaseMultiItemAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // position is already a data index; the base class subtracts the header row.
        T item = mData.get(position);
        if (item != null) {
            return item.getItemType();
        }
        return DEFAULT_VIEW_TYPE;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    private int getLayoutId(int viewType) {
        // Unregistered types fall back to TYPE_NOT_FOUND.
        return layouts.get(viewType, TYPE_NOT_FOUND);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        // Registering a type again replaces its earlier layout.
        layouts.put(type, layoutResId);
    }
}
