/*
 * Hands out BaseViewModel instances scoped to an Activity or Fragment through ViewModelProviders
 * with a shared factory. The factory builds the instance by reflection and calls onCreate on it at
 * once. An instance already stored for that page and class is returned without reaching the
 * factory, so onCreate runs once per instance.
 */
package com.renmevo.engine.core.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * 取得页面（Activity或Fragment）范围内的BaseViewModel：同一页面同一类只有一个实例，新建时调用onCreate，页面销毁时onCleared
 */
public class ModelProvider {

    private static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.NewInstanceFactory() {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // NewInstanceFactory needs a public no-argument constructor on the model class.
            T model = super.create(modelClass);
            if (model instanceof BaseViewModel) {
                ((BaseViewModel) model).onCreate();
            }
            return model;
        }
    };

    public static <T extends BaseViewModel> T get(FragmentActivity activity, Class<T> modelClass) {
        return ViewModelProviders.of(activity, FACTORY).get(modelClass);
    }

    public static <T extends BaseViewModel> T get(Fragment fragment, Class<T> modelClass) {
        return ViewModelProviders.of(fragment, FACTORY).get(modelClass);
    }

}
