/*
 * Finds a list item's view type through the subclass's getItemType and maps each type to a layout
 * resource held in a SparseIntArray. Layouts are registered either by position with
 * registerLayoutIds or by explicit key with registerLayoutId. Once one mode has been used, calling
 * the other throws. A lookup of an unregistered type returns BaseMultiItemAdapter.TYPE_NOT_FOUND.
 */
package com.renmevo.engine.core.adapter.util;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;

import com.renmevo.engine.core.adapter.BaseMultiItemAdapter;

import java.util.List;

public abstract class MultiTypeDelegate<T> {
    /**
     * Type reported for a null list entry, so getItemType is never called with null.
     */
    private static final int NOT_FOUND_TYPE = -255;
    private SparseIntArray layoutIds;

    /** 是否单项type */
    private boolean singleRegister;
    private boolean multiRegister;

    /**
     * 根据数据获取类型
     *
     * @param data
     * @return
     */
    protected abstract int getItemType(T data);

    public MultiTypeDelegate() {
    }

    public MultiTypeDelegate(SparseIntArray layoutIds) {
        this.layoutIds = layoutIds;
    }

    public final int getItemTypeAt(List<T> list, int position) {
        T data = list.get(position);
        return data != null ? getItemType(data) : NOT_FOUND_TYPE;
    }

    public final int getLayoutId(int layoutType) {
        // Needs a registration or a map passed to the constructor first; until then layoutIds is
        // null.
        return layoutIds.get(layoutType, BaseMultiItemAdapter.TYPE_NOT_FOUND);
    }

    private void putLayoutId(int layoutType, @LayoutRes int layoutId) {
        if (layoutIds == null) {
            layoutIds = new SparseIntArray();
        }

        layoutIds.put(layoutType, layoutId);
    }

    /**
     * 凭借数组index
     *
     * @param layoutIds
     * @return
     */
    public MultiTypeDelegate registerLayoutIds(@LayoutRes int... layoutIds) {
        // For example, registerLayoutIds(a, b) maps type 0 to a and type 1 to b. Because this flag
        // is set, any later registerLayoutId call throws.
        singleRegister = true;
        checkNotMixed(multiRegister);
        for (int i = 0; i < layoutIds.length; i++) {
            putLayoutId(i, layoutIds[i]);
        }
        return this;
    }

    /**
     * 分别注册key和value
     *
     * @param key
     * @param layoutId
     * @return
     */
    public MultiTypeDelegate registerLayoutId(int key, @LayoutRes int layoutId) {
        multiRegister = true;
        checkNotMixed(singleRegister);
        putLayoutId(key, layoutId);
        return this;
    }

    private void checkNotMixed(boolean register) {
        if (register) {
            throw new RuntimeException("Don't mess two register mode");
        }
    }
}
