package com.renmevo.engine.core.viewmodel;

import android.arch.lifecycle.ViewModel;

/**
 * ViewModel基类；通过ModelProvider取得时，新建的实例先调用一次onCreate
 */
public abstract class BaseViewModel extends ViewModel {

    /**
     * 实例新建后调用一次，在这里创建LiveData和仓库
     */
    protected abstract void onCreate();

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
