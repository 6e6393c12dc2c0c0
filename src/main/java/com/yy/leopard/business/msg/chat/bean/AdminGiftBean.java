package com.yy.leopard.business.msg.chat.bean;

/**
 * The ext JSON of a reward notice (luckyReward / AnswerGoodReward): the reward id, its product
 * name and count, its money value, and whether it was already claimed (written back by the
 * admin chat after a claim).
 */
public class AdminGiftBean {
    private String id;
    private String productName;
    private String redPacketCount;
    private String money;
    private boolean isGetGift;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRedPacketCount() {
        return redPacketCount;
    }

    public void setRedPacketCount(String redPacketCount) {
        this.redPacketCount = redPacketCount;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isGetGift() {
        return isGetGift;
    }

    public void setGetGift(boolean isGetGift) {
        this.isGetGift = isGetGift;
    }
}
