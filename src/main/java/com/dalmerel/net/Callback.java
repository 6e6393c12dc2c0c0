package com.dalmerel.net;

/**
 * 回调
 */
public interface Callback<T> {

    /**
     * 开始请求
     *
     * @param url 请求URL
     */
    boolean onStart(String url);

    /**
     * 请求进度
     *
     * @param url          请求URL
     * @param total        总大小
     * @param current      当前进度
     * @param isUploading  是否是上传进度
     */
    boolean onProgress(String url, long total, long current, boolean isUploading);

    /**
     * 请求失败
     *
     * @param url       请求URL
     * @param exception 请求异常
     */
    boolean onFailure(String url, HttpException exception);

    /**
     * 请求成功
     *
     * @param url    请求URL
     * @param object 请求结果
     */
    boolean onSuccess(String url, T object);
}
