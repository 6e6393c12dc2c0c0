/*
 * Server response for the gift panel: a diamond count, a VIP flag, a single-gift switch, a message
 * and the list of GiftBean items, with null-safe getters for the text and the list. It is
 * Parcelable, and the five values are written and read in the same order.
 */
package com.yy.leopard.business.gift.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;

public class GiftListResponse extends BaseResponse implements Parcelable {

    private int diamondsCount;
    private int isOpenSingleGift;
    private String giftRandMessage;
    private ArrayList<GiftBean> giftViewList;
    private boolean isVip;

    public int getDiamondsCount() {
        return diamondsCount;
    }

    public void setDiamondsCount(int diamondsCount) {
        this.diamondsCount = diamondsCount;
    }

    public String getGiftRandMessage() {
        return giftRandMessage==null?"":giftRandMessage;
    }

    public void setGiftRandMessage(String giftRandMessage) {
        this.giftRandMessage = giftRandMessage;
    }

    public ArrayList<GiftBean> getGiftViewList() {
        // A null list yields a fresh empty ArrayList that is not kept, so callers can iterate
        // without checks, but anything added to it is discarded.
        return giftViewList==null?new ArrayList<GiftBean>():giftViewList;
    }

    public void setGiftViewList(ArrayList<GiftBean> giftViewList) {
        this.giftViewList = giftViewList;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getIsOpenSingleGift() {
        return isOpenSingleGift;
    }

    public void setIsOpenSingleGift(int isOpenSingleGift) {
        this.isOpenSingleGift = isOpenSingleGift;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.diamondsCount);
        dest.writeInt(this.isOpenSingleGift);
        dest.writeString(this.giftRandMessage);
        dest.writeTypedList(this.giftViewList);
        // isVip is stored as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.isVip ? (byte) 1 : (byte) 0);
    }

    public GiftListResponse() {
    }

    protected GiftListResponse(Parcel in) {
        this.diamondsCount = in.readInt();
        this.isOpenSingleGift = in.readInt();
        this.giftRandMessage = in.readString();
        // Rebuilds each GiftBean through its CREATOR; a null list written by writeTypedList comes
        // back as null, which getGiftViewList then hides.
        this.giftViewList = in.createTypedArrayList(GiftBean.CREATOR);
        this.isVip = in.readByte() != 0;
    }

    public static final Creator<GiftListResponse> CREATOR = new Creator<GiftListResponse>() {
        @Override
        public GiftListResponse createFromParcel(Parcel source) {
            return new GiftListResponse(source);
        }

        @Override
        public GiftListResponse[] newArray(int size) {
            return new GiftListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
