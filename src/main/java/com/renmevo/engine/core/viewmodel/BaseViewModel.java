package com.renmevo.engine.core.viewmodel;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;

/**
 * ViewModel基类；通过ModelProvider取得时，新建的实例先调用一次onCreate。
 * It is also the lifecycle owner its models observe their repositories' LiveData with: active from
 * creation until the model is cleared.
 */
public abstract class BaseViewModel extends ViewModel implements LifecycleOwner {

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public BaseViewModel() {
        lifecycle.markState(Lifecycle.State.RESUMED);
    }

    /**
     * 实例新建后调用一次，在这里创建LiveData和仓库
     */
    protected abstract void onCreate();

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCleared() {
        lifecycle.markState(Lifecycle.State.DESTROYED);
        super.onCleared();
    }
}
