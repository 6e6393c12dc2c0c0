package com.yy.leopard.base;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.renmevo.engine.core.base.BaseA;

/**
 * Activity base of the app's screens. The engine's BaseA holds the whole shape: onCreate binds
 * getContentViewId() into mBinding, then calls initViews, initDataObserver and initEvents in that
 * order; addClick sets one listener on several view ids. A layout the binder mapper does not know
 * leaves mBinding null, and such screens look their views up with findViewById.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends BaseA<T> {

    private String mInterceptFrom;
    private String mInterceptType;

    /**
     * Names the in-app message banner this screen makes needless while it is up: messages of type
     * (e.g. "-10002", the welfare task notice, on the task screen), from the user from (empty: from
     * anyone).
     */
    protected void setInterceptMsgInfo(String from, String type) {
        mInterceptFrom = from;
        mInterceptType = type;
    }

    /**
     * Whether a message banner of this type from this sender is held back while this screen is up.
     */
    public boolean isInterceptMsg(String from, String type) {
        return mInterceptType != null && mInterceptType.equals(type)
                && (TextUtils.isEmpty(mInterceptFrom) || mInterceptFrom.equals(from));
    }
}
