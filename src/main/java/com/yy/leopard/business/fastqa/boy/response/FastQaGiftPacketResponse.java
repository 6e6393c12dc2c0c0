/*
 * Response payload with three text fields and an integer flag. The three String getters return an
 * empty string in place of null, and isSelf keeps the int default of 0.
 */
package com.yy.leopard.business.fastqa.boy.response;

import com.yy.leopard.http.model.BaseResponse;

public class FastQaGiftPacketResponse extends BaseResponse {

    private String content;

    private String imageJsonUrl;

    /**
     * Stored as an int, so it reads 0 when the response leaves it out.
     */
    private int isSelf;

    private String successGifUrl;

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageJsonUrl() {
        return imageJsonUrl == null ? "" : imageJsonUrl;
    }

    public void setImageJsonUrl(String imageJsonUrl) {
        this.imageJsonUrl = imageJsonUrl;
    }

    public String getSuccessGifUrl() {
        return successGifUrl == null ? "" : successGifUrl;
    }

    public void setSuccessGifUrl(String successGifUrl) {
        this.successGifUrl = successGifUrl;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }
}
