/*
 * Base for view holders that build their own view once and redraw it whenever new data arrives
 * through setData.
 */
package com.yy.leopard.business.holder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.dalmerel.common.util.UIUtils;
import com.yy.leopard.comutils.LogUtil;

public abstract class BaseHolder<Data> {
    public final String TAG = getClass().getSimpleName();
    protected View mRootView;
    protected Data mData;
    protected int mPosition;


    /**
     * 构造函数
     */
    public BaseHolder() {
        // initView runs from the superclass constructor, before subclass field initializers, so it
        // must not rely on subclass fields; the view is tagged with this holder so the holder can
        // be found from the view later.
        mRootView = initView();
        mRootView.setTag(this);
    }

    protected abstract View initView();

    public View getRootView() {
        return mRootView;
    }

    public Data getData() {
        return mData;
    }

    // data -> view
    public void setData(Data data) {
        mData = data;
        // The data is stored first so that refreshView can read mData.
        refreshView();
    }

    public abstract void refreshView();

    public void recycle() {
        LogUtil.d(TAG, "recycle: " + this);
    }

    @Override
    public String toString() {
        return TAG + "{" +
            "mData=" + mData +
            ", mPosition=" + mPosition +
            '}';
    }

    protected static <T extends ViewDataBinding> T inflate(int layoutId) {
        // Inflates without a parent and without attaching, so the caller adds the root view to a
        // container itself.
        return DataBindingUtil.inflate(LayoutInflater.from(UIUtils.getContext()), layoutId, null, false);
    }
}
