/*
 * Describes one user card in the list: profile fields, an optional media item and tags. As a
 * MultiItem, its getItemType is always COSE, which the adapter uses to choose the card layout. As
 * a Parcelable, a card can be written to a Parcel and rebuilt. Most String getters and getTagList
 * return "" or an empty list in place of null, but getVideoUgcView may return null.
 */
package com.yy.leopard.business.cose.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.renmevo.engine.core.adapter.entity.MultiItem;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class CoseBean extends BaseResponse implements Parcelable, MultiItem {
    /**
     * Item type key shared with CoseAdapter, which registers the card layout for it and binds only
     * items of this type.
     */
    public static final int COSE = 1;

    private int age;
    private String constellation;
    private String content;
    private int exposure;
    private String hasOne2OneText;
    private int idCard;
    private String nickName;
    private String onlineTime;
    private int recordNum;
    private int sex;
    /**
     * The type field is separate from getItemType, which ignores it.
     */
    private int type;
    private String userIcon;
    private String userId;
    private int vip;
    private MultiMediaBean videoUgcView;
    private String distance;
    private List<String> tagList;

    /**
     * 标签列表
     */
    public List<String> getTagList() {
        // A missing list yields a new empty list that is not stored, so adding to it does not
        // change the bean.
        if (tagList == null) {
            return new ArrayList<>();
        }
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving one read shifts every
     * later field. hasOne2OneText and tagList are not parceled, so a copy rebuilt here has them
     * null, and they read back as "" and an empty list.
     */
    protected CoseBean(Parcel in) {
        age = in.readInt();
        constellation = in.readString();
        content = in.readString();
        sex = in.readInt();
        type = in.readInt();
        userIcon = in.readString();
        userId = in.readString();
        nickName = in.readString();
        recordNum = in.readInt();
        exposure = in.readInt();
        onlineTime = in.readString();
        idCard = in.readInt();
        vip = in.readInt();
        // Needs MultiMediaBean's class loader to recreate the nested Parcelable; a null written by
        // writeParcelable reads back as null.
        videoUgcView = in.readParcelable(MultiMediaBean.class.getClassLoader());
        distance = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(age);
        dest.writeString(constellation);
        dest.writeString(content);
        dest.writeInt(sex);
        dest.writeInt(type);
        dest.writeString(userIcon);
        dest.writeString(userId);
        dest.writeString(nickName);
        dest.writeInt(recordNum);
        dest.writeInt(exposure);
        dest.writeString(onlineTime);
        dest.writeInt(idCard);
        dest.writeInt(vip);
        dest.writeParcelable(videoUgcView, flags);
        dest.writeString(distance);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public int getItemType() {
        return COSE;
    }

    /**
     * Android rebuilds cards from a Parcel through this CREATOR; newArray only sizes the array.
     */
    public static final Creator<CoseBean> CREATOR = new Creator<CoseBean>() {
        @Override
        public CoseBean createFromParcel(Parcel in) {
            return new CoseBean(in);
        }

        @Override
        public CoseBean[] newArray(int size) {
            return new CoseBean[size];
        }
    };

    public CoseBean() {

    }

    public static int getCOSE() {
        return COSE;
    }

    public static Creator<CoseBean> getCREATOR() {
        return CREATOR;
    }

    public int getAge() {
        return age;
    }

    public String getConstellation() {
        return constellation == null ? "" : constellation;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getDistance() {
        return distance == null ? "" : distance;
    }

    public int getExposure() {
        return exposure;
    }

    public String getHasOne2OneText() {
        return hasOne2OneText == null ? "" : hasOne2OneText;
    }

    public int getIdCard() {
        return idCard;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getOnlineTime() {
        return onlineTime == null ? "" : onlineTime;
    }

    public int getRecordNum() {
        return recordNum;
    }

    public int getSex() {
        return sex;
    }

    public int getType() {
        return type;
    }

    public String getUserIcon() {
        return userIcon == null ? "" : userIcon;
    }

    /**
     * A null id comes back as "", which CoseAdapter's numeric parse turns into 0.
     */
    public String getUserId() {
        return userId == null ? "" : userId;
    }

    /**
     * May be null; the adapter checks it before reading the media type.
     */
    public MultiMediaBean getVideoUgcView() {
        return videoUgcView;
    }

    public int getVip() {
        return vip;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setExposure(int exposure) {
        this.exposure = exposure;
    }

    public void setHasOne2OneText(String hasOne2OneText) {
        this.hasOne2OneText = hasOne2OneText;
    }

    public void setIdCard(int idCard) {
        this.idCard = idCard;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setRecordNum(int recordNum) {
        this.recordNum = recordNum;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoUgcView(MultiMediaBean videoUgcView) {
        this.videoUgcView = videoUgcView;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
