/*
 * Fragment base that builds its view from a data-binding layout and runs the same init sequence as
 * the activity base. onCreateView inflates the layout given by getContentViewId without a parent.
 * It then calls initViews, initDataObserver and initEvents before returning the binding's root, so
 * the hooks see mBinding before the view is attached. mActivity is captured in onAttach.
 */
package com.renmevo.engine.core.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.common.util.UIUtils;

/**
 * Fragment基类
 */

public abstract class BaseFragment2<T extends ViewDataBinding> extends Fragment implements ViewContract {

    public T mBinding;
    @SuppressWarnings("unused")
    protected FragmentActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = bindView();
        initViews();
        initDataObserver();
        initEvents();
        return mBinding.getRoot();
    }

    protected void addClick(View.OnClickListener listener, int... viewIds) {
        for (int id : viewIds) {
            // Does nothing until onCreateView has set mBinding, and skips ids that are not in the
            // layout.
            if(mBinding != null && mBinding.getRoot().findViewById(id)!=null)
                mBinding.getRoot().findViewById(id).setOnClickListener(listener);
        }
    }

    @Override
    public <T extends ViewDataBinding> T bindView() {
        // Inflates with the context from UIUtils and no parent, so the root view gets no layout
        // params from a container.
        return DataBindingUtil.inflate(LayoutInflater.from(UIUtils.getContext()), getContentViewId(), null, false);
    }

    @SuppressWarnings("unused")
    protected void initDataObserver() {
    }
}
