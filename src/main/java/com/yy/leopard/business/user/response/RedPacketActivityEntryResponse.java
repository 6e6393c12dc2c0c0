package com.yy.leopard.business.user.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * 获取落地页半固定红包数量和金额
 *
 * */
public class RedPacketActivityEntryResponse extends BaseResponse {

    private String redPacketDes; //红包个数说明
    private String redPacketMoneyDes; //红包总金额说明

    /**
     * Both description getters return "" for null, so the text can be shown without a null check.
     */
    public String getRedPacketDes() {
        return redPacketDes == null ? "" : redPacketDes;
    }

    public void setRedPacketDes(String redPacketDes) {
        this.redPacketDes = redPacketDes;
    }

    public String getRedPacketMoneyDes() {
        return redPacketMoneyDes == null ? "" : redPacketMoneyDes;
    }

    public void setRedPacketMoneyDes(String redPacketMoneyDes) {
        this.redPacketMoneyDes = redPacketMoneyDes;
    }

}
