package com.yy.leopard.bizutils;

/**
 * Work that ThreadsUtil runs on a background thread. What run returns goes to the ResultCallBack
 * on the main thread; it must not be null (RxJava refuses null values and reports an error).
 */
public interface ThreadRequest<T> {

    T run();
}
