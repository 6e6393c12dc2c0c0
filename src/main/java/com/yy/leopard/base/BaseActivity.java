package com.yy.leopard.base;

import android.databinding.ViewDataBinding;

import com.renmevo.engine.core.base.BaseA;

/**
 * Activity base of the app's screens. The engine's BaseA holds the whole shape: onCreate binds
 * getContentViewId() into mBinding, then calls initViews, initDataObserver and initEvents in that
 * order; addClick sets one listener on several view ids. A layout the binder mapper does not know
 * leaves mBinding null, and such screens look their views up with findViewById.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends BaseA<T> {
}
