/*
 * Runs a ThreadRequest on RxJava's io scheduler and hands its single result, any error and a
 * completion signal to an optional ResultCallBack on the main thread. The request is wrapped as an
 * Observable source and the callback as an Observer, and execute wires the two together.
 */
package com.yy.leopard.bizutils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ThreadsUtil {
    /**
     * Runs request.run() on the io scheduler (Schedulers.io()) and delivers the
     * outcome on the main thread.
     */
    public static <T> void execute(ThreadRequest<T> request, ResultCallBack<T> callBack) {
        // Subscribing starts the work; the Disposable reaches the caller only through
        // callBack.onSubscribe.
        Observable.create(toObservable(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(toObserver(callBack));
    }

    /**
     * The callback may be null; then every event is dropped.
     */
    public static <T> Observer toObserver(final ResultCallBack<T> callBack) {
        return new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (callBack != null) {
                    callBack.onSubscribe(d);
                }
            }

            @Override
            public void onNext(T t) {
                if (callBack != null) {
                    callBack.result(t);
                    // The source never signals completion itself, so complete() runs only here,
                    // right after result().
                    onComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callBack != null) {
                    // Receives whatever request.run() throws.
                    callBack.error(e);
                }
            }

            @Override
            public void onComplete() {
                if (callBack != null) {
                    callBack.complete();
                }
            }
        };
    }

    public static void execute(ThreadRequest request) {
        // Runs the request and discards its result and any error.
        execute(request, null);
    }

    public static <T> ObservableOnSubscribe toObservable(final ThreadRequest<T> request) {
        return new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                // RxJava 2 turns a null result into a NullPointerException delivered to onError
                // instead of onNext.
                emitter.onNext(request.run());
            }
        };
    }
}
