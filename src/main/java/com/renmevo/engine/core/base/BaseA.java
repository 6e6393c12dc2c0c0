/*
 * Activity base that inflates its layout through data binding and then runs a fixed setup sequence
 * for subclasses. onCreate first calls the pre-content hook and binds the layout given by
 * getContentViewId. It then sets up a translucent status bar with dark icons. Last it calls
 * initViews, initDataObserver and initEvents in that order, so all three hooks can use mBinding.
 */
package com.renmevo.engine.core.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.renmevo.baselib.systembar.StatusBarUtil;

/**
 * Activity基类
 */

public abstract class BaseA<T extends ViewDataBinding> extends AppCompatActivity implements ViewContract {

    protected final String TAG = getClass().getSimpleName();
    protected T mBinding;

    protected void setDataBeforeSetContentView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBeforeSetContentView();
        mBinding = bindView();
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // If dark status bar icons cannot be set, the status bar is painted opaque black instead.
        if(!StatusBarUtil.setStatusBarDarkTheme(this, true)){
            StatusBarUtil.setStatusBarColor(this, 0xFF000000);
        }
        initViews();
        initDataObserver();
        initEvents();
    }

    @Override
    public <T extends ViewDataBinding> T bindView() {
        return DataBindingUtil.setContentView(this, getContentViewId());
    }

    @SuppressWarnings("unused")
    protected void initDataObserver() {
    }

    protected void addClick(View.OnClickListener listener, int... viewIds) {
        for (int id : viewIds) {
            // Ids that are not in the current layout are skipped instead of throwing.
            if (findViewById(id) != null)
                findViewById(id).setOnClickListener(listener);
        }
    }

}
