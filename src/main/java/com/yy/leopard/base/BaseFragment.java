package com.yy.leopard.base;

import android.databinding.ViewDataBinding;

import com.renmevo.engine.core.base.BaseFragment2;

/**
 * Fragment base of the app's pages. The engine's BaseFragment2 holds the shape: onCreateView
 * inflates getContentViewId() into mBinding and calls initViews, initDataObserver and initEvents.
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends BaseFragment2<T> {
}
