/*
 * Parcelable description of one gift: id, name, image, count, regular and VIP price, and two
 * integer flags, each with a plain getter and setter. The fields are copied to and from a Parcel
 * in one fixed order.
 */
package com.yy.leopard.business.gift.response;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftBean implements Parcelable {

    private int giftCount;
    private int giftId;
    private String giftImg;
    private String giftName;
    private int isSendMsg;
    private int price;
    private int vipPrice;
    private int isClick;

    public GiftBean() {
    }

    /**
     * The order must match writeToParcel exactly: giftCount, giftId, giftImg, giftName, isSendMsg,
     * price, vipPrice, isClick. If a field is added before price on the writing side only, price
     * would receive that new field's value.
     */
    protected GiftBean(Parcel in) {
        giftCount = in.readInt();
        giftId = in.readInt();
        giftImg = in.readString();
        giftName = in.readString();
        isSendMsg = in.readInt();
        price = in.readInt();
        vipPrice = in.readInt();
        isClick = in.readInt();
    }

    public static final Creator<GiftBean> CREATOR = new Creator<GiftBean>() {
        @Override
        public GiftBean createFromParcel(Parcel in) {
            return new GiftBean(in);
        }

        @Override
        public GiftBean[] newArray(int size) {
            return new GiftBean[size];
        }
    };

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftImg() {
        // Unlike the response classes, the string getters here return null as it is, so callers
        // must check before use.
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getIsSendMsg() {
        return isSendMsg;
    }

    public void setIsSendMsg(int isSendMsg) {
        this.isSendMsg = isSendMsg;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the Parcel constructor reads; the image and name strings may be
        // null, which Parcel.writeString accepts.
        dest.writeInt(giftCount);
        dest.writeInt(giftId);
        dest.writeString(giftImg);
        dest.writeString(giftName);
        dest.writeInt(isSendMsg);
        dest.writeInt(price);
        dest.writeInt(vipPrice);
        dest.writeInt(isClick);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
