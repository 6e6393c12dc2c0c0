/*
 * Base fields that typed response classes extend: the server status and toast text parsed from the
 * data, plus aacStatus and the local-cache flag. GeneralRequestCallBack sets both of the latter on
 * the client side.
 */
package com.yy.leopard.http.model;

public class BaseResponse {

    //是否是本地缓存数据
    private boolean isLocalCache;

    /**
     * 自定义 HTTP 返回错误码
     */
    private int aacStatus;


    /**
     * 它才是真正的错误码
     */
    private int status = -10000;

    /**
     * status错误，失败之后toast的提示
     */
    private String toastMsg = "";

    public int getAacStatus() {
        return aacStatus;
    }

    public void setAacStatus(int aacStatus) {
        this.aacStatus = aacStatus;
    }

    /**
     * Starts at -10000, so a status that is never set reads as -10000, not 0.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Never returns null: a stored null comes back as an empty string, so it can be passed
     * straight to a toast.
     */
    public String getToastMsg() {
        if (toastMsg == null){
            return "";
        }
        return toastMsg;
    }

    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }

    public boolean isLocalCache() {
        return isLocalCache;
    }

    public void setLocalCache(boolean localCache) {
        isLocalCache = localCache;
    }
}
