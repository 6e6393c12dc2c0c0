/*
 * Server response describing one gift offer: the gift, a string list, a list of DramaInfo entries
 * and three display texts, read through getters that turn null into an empty value. It implements
 * Parcelable, writing the gift and both lists in a fixed order that the Parcel constructor reads
 * back.
 */
package com.yy.leopard.business.gift.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GetOneGiftResponse extends BaseResponse implements Parcelable {

    private GiftBean giftView;
    private ArrayList<String> strList;
    private List<DramaInfo> dramaInfoList;

    private String sendGiftContent;
    private String sendGiftContent2;
    private String sendGiftPanelButton;

    public String getSendGiftContent2() {
        // Null becomes "", as in the other two text getters below.
        return sendGiftContent2 ==null?"": sendGiftContent2;
    }

    public void setSendGiftContent2(String sendGiftContent2) {
        this.sendGiftContent2 = sendGiftContent2;
    }

    public String getSendGiftContent() {
        return sendGiftContent ==null?"": sendGiftContent;
    }

    public void setSendGiftContent(String sendGiftContent) {
        this.sendGiftContent = sendGiftContent;
    }

    public String getSendGiftPanelButton() {
        return sendGiftPanelButton ==null?"": sendGiftPanelButton;
    }

    public void setSendGiftPanelButton(String sendGiftPanelButton) {
        this.sendGiftPanelButton = sendGiftPanelButton;
    }

    public GetOneGiftResponse() {

    }

    protected GetOneGiftResponse(Parcel in) {
        // The gift is read with GiftBean's class loader so the nested Parcelable can be
        // instantiated; the two lists follow in write order.
        giftView = in.readParcelable(GiftBean.class.getClassLoader());
        strList = in.createStringArrayList();
        // createTypedArrayList rebuilds each element through DramaInfo.CREATOR, so writeTypedList
        // on the other side must be given the same element type.
        dramaInfoList = in.createTypedArrayList(DramaInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(giftView, flags);
        dest.writeStringList(strList);
        dest.writeTypedList(dramaInfoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetOneGiftResponse> CREATOR = new Creator<GetOneGiftResponse>() {
        @Override
        public GetOneGiftResponse createFromParcel(Parcel in) {
            return new GetOneGiftResponse(in);
        }

        @Override
        public GetOneGiftResponse[] newArray(int size) {
            return new GetOneGiftResponse[size];
        }
    };

    public ArrayList<String> getStrList() {
        // On null a new empty list is returned on each call and not stored, so items added to it
        // are lost; use setStrList to keep a list. getDramaInfoList behaves the same way.
        return strList==null?new ArrayList<String>():strList;
    }

    public void setStrList(ArrayList<String> strList) {
        this.strList = strList;
    }

    public GiftBean getGiftView() {
        return giftView;
    }

    public void setGiftView(GiftBean giftView) {
        this.giftView = giftView;
    }

    public List<DramaInfo> getDramaInfoList() {
        return dramaInfoList==null?new ArrayList<DramaInfo>():dramaInfoList;
    }

    public void setDramaInfoList(List<DramaInfo> dramaInfoList) {
        this.dramaInfoList = dramaInfoList;
    }
}
