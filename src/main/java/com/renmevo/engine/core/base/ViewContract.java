package com.renmevo.engine.core.base;

import android.databinding.ViewDataBinding;

/**
 * 布局与视图契约
 */
interface ViewContract {
    /**
     * 设置布局
     *
     * @return 布局xml
     */
    int getContentViewId();

    /**
     * 构造View
     *
     * @return the root view for data binding
     */
    <T extends ViewDataBinding> T bindView();

    /**
     * 控件构造成功之后的操作
     */
    void initViews();

    /**
     * 初始化事件
     */
    void initEvents();
}
