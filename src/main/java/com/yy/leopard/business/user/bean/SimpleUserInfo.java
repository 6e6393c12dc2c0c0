/*
 * Moves a user's list-and-card fields between Android components as a Parcelable. writeToParcel
 * writes the eight fields in a fixed order, and the Parcel constructor reads them back in that
 * same order so CREATOR can rebuild the object. Adding, removing or reordering a field means
 * changing both places together, or every later field is read from the wrong bytes.
 */
package com.yy.leopard.business.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user as lists and cards show him: id, portrait, name, age, constellation.
 */
public class SimpleUserInfo implements Parcelable {
    /**
     * Written first, as a long; the Parcel constructor must read it with readLong before any of
     * the strings.
     */
    private long userId;
    private String userIcon;
    private String nickName;
    private int age;
    private String constellation;
    private int sex;
    private int vipLevel;
    private int official;

    public SimpleUserInfo() {
    }

    /** Reads the fields back in the order writeToParcel wrote them. */
    protected SimpleUserInfo(Parcel in) {
        this.userId = in.readLong();
        this.userIcon = in.readString();
        this.nickName = in.readString();
        this.age = in.readInt();
        this.constellation = in.readString();
        this.sex = in.readInt();
        this.vipLevel = in.readInt();
        this.official = in.readInt();
    }

    /**
     * Android looks this static field up by name to rebuild the object; newArray only allocates
     * the array and leaves every slot null.
     */
    public static final Creator<SimpleUserInfo> CREATOR = new Creator<SimpleUserInfo>() {
        @Override
        public SimpleUserInfo createFromParcel(Parcel source) {
            return new SimpleUserInfo(source);
        }

        @Override
        public SimpleUserInfo[] newArray(int size) {
            return new SimpleUserInfo[size];
        }
    };

    /**
     * 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the parcel format: a long, two strings, an int, a string, then three ints. The
     * flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.userId);
        dest.writeString(this.userIcon);
        dest.writeString(this.nickName);
        dest.writeInt(this.age);
        dest.writeString(this.constellation);
        dest.writeInt(this.sex);
        dest.writeInt(this.vipLevel);
        dest.writeInt(this.official);
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getOfficial() {
        return official;
    }

    public void setOfficial(int official) {
        this.official = official;
    }
}
