/*
 * Response carrying an explanation URL plus its own status and toast fields. These fields replace
 * the BaseResponse accessors, so reads through the base type return them. A null URL or message is
 * read as "".
 */
package com.yy.leopard.business.fastqa.girl.bean;

import com.yy.leopard.http.model.BaseResponse;

import java.io.Serializable;

public class MiJiBean extends BaseResponse implements Serializable {

    private String explainUrl;
    private String toastMsg;
    private int status;

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    public String getExplainUrl() {
        return explainUrl == null ? "" : explainUrl;
    }

    public void setExplainUrl(String explainUrl) {
        this.explainUrl = explainUrl;
    }

    @Override
    public String getToastMsg() {
        return toastMsg == null ? "" : toastMsg;
    }

    @Override
    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }
}
