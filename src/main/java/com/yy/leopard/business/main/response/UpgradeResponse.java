/*
 * Carries the upgrade offer of /system/client/upgrade beside the inherited status fields; title,
 * desc and productName are texts for the offer and url is where the new build comes from.
 */
package com.yy.leopard.business.main.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * /system/client/upgrade: r != 0 offers the upgrade at url.
 */
public class UpgradeResponse extends BaseResponse {
    /**
     * Reads 0 when the key is absent, which is the same as no upgrade offered.
     */
    private int r;
    private String desc;
    private String url;
    private String title;
    private String productName;

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
