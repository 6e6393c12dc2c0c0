package com.yy.leopard.business.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One red dot of the bottom tabs (tagRedViewList of the login answer and of /task/getTagRedList):
 * the tab's tag and the count it shows; 0 hides it.
 */
public class RedDot implements Parcelable {
    private String tag;
    private int num;

    public RedDot() {
    }

    protected RedDot(Parcel in) {
        tag = in.readString();
        num = in.readInt();
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        dest.writeInt(num);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RedDot> CREATOR = new Creator<RedDot>() {
        @Override
        public RedDot createFromParcel(Parcel in) {
            return new RedDot(in);
        }

        @Override
        public RedDot[] newArray(int size) {
            return new RedDot[size];
        }
    };
}
