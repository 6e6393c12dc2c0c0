package com.yy.http.callback;

import com.yy.http.exception.ApiException;

/**
 * Outcome of a request, delivered on the main thread: onStart when it is sent, then either
 * onSuccess followed by onComplete, or onError. The body is handed over as its text.
 */
public abstract class RequestCallback<T> {

    public abstract void onStart();

    public abstract void onComplete();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
