package com.yy.leopard.bizutils;

import io.reactivex.disposables.Disposable;

/**
 * Receives on the main thread what a ThreadRequest handed to ThreadsUtil produced. Only result is
 * required; the other steps do nothing unless overridden.
 */
public abstract class ResultCallBack<T> {

    public abstract void result(T result);

    public void error(Throwable throwable) {
        throwable.printStackTrace();
    }

    public void onSubscribe(Disposable disposable) {
    }

    public void complete() {
    }
}
