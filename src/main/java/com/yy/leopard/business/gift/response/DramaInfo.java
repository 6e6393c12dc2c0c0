/*
 * Parcelable holder of one drama entry: a highlight text, a prompt text and a numeric id.
 */
package com.yy.leopard.business.gift.response;

import android.os.Parcel;
import android.os.Parcelable;

public class DramaInfo implements Parcelable {

    private String highLights;
    private String ask;
    private int dramaId;

    public DramaInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (two strings, then an int);
     * changing one side without the other misaligns every later value.
     */
    protected DramaInfo(Parcel in) {
        highLights = in.readString();
        ask = in.readString();
        dramaId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(highLights);
        dest.writeString(ask);
        dest.writeInt(dramaId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DramaInfo> CREATOR = new Creator<DramaInfo>() {
        @Override
        public DramaInfo createFromParcel(Parcel in) {
            return new DramaInfo(in);
        }

        @Override
        public DramaInfo[] newArray(int size) {
            return new DramaInfo[size];
        }
    };

    public String getAsk() {
        // Null comes back as an empty string, so callers can use the text without a null check;
        // getHighLights does the same.
        return ask==null?"":ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public int getDramaId() {
        return dramaId;
    }

    public void setDramaId(int dramaId) {
        this.dramaId = dramaId;
    }

    public String getHighLights() {
        return highLights==null?"":highLights;
    }

    public void setHighLights(String highLights) {
        this.highLights = highLights;
    }
}
