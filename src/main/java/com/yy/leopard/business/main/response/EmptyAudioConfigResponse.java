/*
 * Server response model that adds three integer fields, holdNum, isHold and isUpload, to
 * BaseResponse with plain getters and setters; a field that is never set reads as 0, the int
 * default.
 */
package com.yy.leopard.business.main.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * 文件描述：空音配置模型类
 */
public class EmptyAudioConfigResponse extends BaseResponse {

    private int holdNum;
    private int isHold;
    private int isUpload;

    public int getHoldNum() {
        return holdNum;
    }

    public void setHoldNum(int holdNum) {
        this.holdNum = holdNum;
    }

    public int getIsHold() {
        return isHold;
    }

    public void setIsHold(int isHold) {
        this.isHold = isHold;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }
}
