/*
 * Holds one tag or interest with its id, name and chosen flag, and can be written to a Parcel so
 * lists of tags can travel in intent extras. CREATOR rebuilds each item through the Parcel
 * constructor.
 */
package com.yy.leopard.business.setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tag or interest; show marks the chosen ones. Parcelable: the tag screens return the chosen
 * ones in a bundle.
 */
public class MyTags implements Parcelable {

    private int tagId;
    private String tagName;
    private boolean show; // chosen by the user

    public MyTags() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: int, string, then one byte.
     * Changing the order on one side only would misread every field after it.
     */
    protected MyTags(Parcel in) {
        tagId = in.readInt();
        tagName = in.readString();
        show = in.readByte() != 0;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tagId);
        dest.writeString(tagName);
        // The flag travels as byte 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte((byte) (show ? 1 : 0));
    }

    public static final Creator<MyTags> CREATOR = new Creator<MyTags>() {
        @Override
        public MyTags createFromParcel(Parcel source) {
            return new MyTags(source);
        }

        @Override
        public MyTags[] newArray(int size) {
            return new MyTags[size];
        }
    };
}
