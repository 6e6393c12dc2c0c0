/*
 * Holds the image address for the heart help page, returned as an empty string when it is missing.
 */
package com.yy.leopard.business.friends.response;

import com.yy.leopard.http.model.BaseResponse;

public class HeartFaqResponse extends BaseResponse {
    /**
     * 心动帮助图片地址
     */
    private String faqImageUrl;

    public String getFaqImageUrl() {
        return faqImageUrl == null ? "" : faqImageUrl;
    }

    public void setFaqImageUrl(String faqImageUrl) {
        this.faqImageUrl = faqImageUrl;
    }
}
