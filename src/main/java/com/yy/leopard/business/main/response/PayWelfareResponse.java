/*
 * Response model for an exclusive-welfare offer: a show flag, a remaining-time countdown, a
 * phone-bill tip flag and three price strings. Each String setter here also maps null to "", so a
 * String field can be null only before its first set, and the getters cover that case.
 */
package com.yy.leopard.business.main.response;

import com.yy.leopard.http.model.BaseResponse;

import java.io.Serializable;

public class PayWelfareResponse extends BaseResponse implements Serializable {
    /**
     * 专属福利：是否展示
     */
    private int isShow;
    /**
     * 剩余时长
     */
    private long countDown;
    /**
     * This is a String despite its is-prefix, so callers get text, not a boolean, and an unset
     * value reads as "".
     */
    private String isSendPhoneBillTips;
    /**
     * Prices are kept as display strings; this class does no arithmetic on them.
     */
    private String originalPrice;
    private String dayPrice;
    private String price;

    public long getCountDown() {
        return countDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public String getDayPrice() {
        return (dayPrice == null ? "" : dayPrice);
    }

    public void setDayPrice(String dayPrice) {
        this.dayPrice = (dayPrice == null ? "" : dayPrice);
    }

    public String getIsSendPhoneBillTips() {
        return (isSendPhoneBillTips == null ? "" : isSendPhoneBillTips);
    }

    public void setIsSendPhoneBillTips(String isSendPhoneBillTips) {
        this.isSendPhoneBillTips = (isSendPhoneBillTips == null ? "" : isSendPhoneBillTips);
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getOriginalPrice() {
        return (originalPrice == null ? "" : originalPrice);
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = (originalPrice == null ? "" : originalPrice);
    }

    public String getPrice() {
        return (price == null ? "" : price);
    }

    public void setPrice(String price) {
        this.price = (price == null ? "" : price);
    }

}
