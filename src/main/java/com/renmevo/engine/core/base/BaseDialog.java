/*
 * Base for dialog fragments laid out with data binding. onCreateView inflates the layout from
 * getContentViewId, then runs initViews, initDataObserver and initEvents in that order, so each
 * hook can already use mBinding. Window styling waits until onActivityCreated, when the dialog
 * exists, and goes through setDialogStyle.
 */
package com.renmevo.engine.core.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * DialogFragment基类：数据绑定布局，钩子顺序同BaseFragment2，窗口样式在setDialogStyle里设置
 */
public abstract class BaseDialog<T extends ViewDataBinding> extends DialogFragment implements ViewContract {

    protected final String TAG = getClass().getSimpleName();
    protected T mBinding;
    /** onAttach之前为null */
    protected FragmentActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme, so only the title bar is removed.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getContentViewId(), container, false);
        initViews();
        initDataObserver();
        initEvents();
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // DialogFragment sets the content view on the dialog here; the window is styled after that.
        super.onActivityCreated(savedInstanceState);
        // getDialog() is null when the fragment is not shown as a dialog, so setDialogStyle is
        // then skipped.
        if (getDialog() != null && getDialog().getWindow() != null) {
            setDialogStyle();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <B extends ViewDataBinding> B bindView() {
        // Unchecked cast: the caller's type must match the binding class of the layout, or the
        // assignment throws ClassCastException.
        return (B) mBinding;
    }

    /**
     * 设置窗口样式（大小、位置、背景、按键），getDialog()的窗口已可用
     */
    protected void setDialogStyle() {
    }

    protected void initDataObserver() {
    }

    public void show(FragmentManager manager) {
        // Uses the class's simple name as the fragment tag.
        show(manager, TAG);
    }
}
