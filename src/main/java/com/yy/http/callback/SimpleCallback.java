package com.yy.http.callback;

/**
 * A RequestCallback whose onStart and onComplete do nothing unless overridden.
 */
public abstract class SimpleCallback<T> extends RequestCallback<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
    }
}
