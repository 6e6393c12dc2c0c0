/*
 * Describes one media file (URL, first and later frame paths, size, dimensions, time and ids) and
 * serves both as a list adapter item and as an object passed between Android components.
 * getItemType returns type, so the stored type selects the item's view type. The expandable-item
 * methods report a flat item that never expands and has no children. Instances are rebuilt either
 * through the Parcel constructor and CREATOR, which read fields in the order writeToParcel writes
 * them, or through Java serialization.
 */
package com.yy.leopard.business.space.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.renmevo.engine.core.adapter.entity.ExpandableItem;
import com.renmevo.engine.core.adapter.entity.MultiItem;

import java.io.Serializable;
import java.util.List;

public class MultiMediaBean implements Parcelable, ExpandableItem, MultiItem, Serializable {

    //文件地址
    private String fileUrl;
    //第一帧图像地址
    private String firstImagePath;
    //图像的高
    private int height;
    //后续帧图像地址
    private List<String> otherFramePaths;
    private long time;
    //类型，同时作为列表item类型
    private int type;
    //宽
    private int width;
    private long renmeVoVideoId;
    private String mongoId;
    private int size;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List<String> getOtherFramePaths() {
        return otherFramePaths;
    }

    public void setOtherFramePaths(List<String> otherFramePaths) {
        this.otherFramePaths = otherFramePaths;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Returns an empty string for a missing mongoId, unlike the other string getters here, which
     * can return null.
     */
    public String getMongoId() {
        return mongoId == null ? "" : mongoId;
    }

    public void setMongoId(String mongoId) {
        this.mongoId = mongoId;
    }

    public long getRenmeVoVideoId() {
        return renmeVoVideoId;
    }

    public void setRenmeVoVideoId(long renmeVoVideoId) {
        this.renmeVoVideoId = renmeVoVideoId;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public boolean isExpanded() {
        return false;
    }

    /**
     * Ignores the argument, so isExpanded stays false.
     */
    @Override
    public void setExpanded(boolean expanded) {

    }

    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Returns null rather than an empty list, since the item has no sub items.
     */
    @Override
    public List getSubItems() {
        return null;
    }

    /**
     * Returns the media type field as the list item type.
     */
    @Override
    public int getItemType() {
        return getType();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the parcel layout. The Parcel constructor must read the same fields in
     * the same order with the same types; for example, mongoId comes third, after the two paths. A
     * new field has to be added at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileUrl);
        dest.writeString(this.firstImagePath);
        dest.writeString(this.mongoId);
        dest.writeInt(this.height);
        dest.writeStringList(this.otherFramePaths);
        dest.writeLong(this.time);
        dest.writeInt(this.type);
        dest.writeInt(this.width);
        dest.writeInt(this.size);
        dest.writeLong(this.renmeVoVideoId);
    }

    public MultiMediaBean() {
    }

    /**
     * Mirrors writeToParcel step by step. createStringArrayList rebuilds otherFramePaths as a new
     * list.
     */
    protected MultiMediaBean(Parcel in) {
        this.fileUrl = in.readString();
        this.firstImagePath = in.readString();
        this.mongoId = in.readString();
        this.height = in.readInt();
        this.otherFramePaths = in.createStringArrayList();
        this.time = in.readLong();
        this.type = in.readInt();
        this.width = in.readInt();
        this.size = in.readInt();
        this.renmeVoVideoId = in.readLong();
    }

    /**
     * Required by Parcelable; the platform uses it to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<MultiMediaBean> CREATOR = new Parcelable.Creator<MultiMediaBean>() {
        @Override
        public MultiMediaBean createFromParcel(Parcel source) {
            return new MultiMediaBean(source);
        }

        @Override
        public MultiMediaBean[] newArray(int size) {
            return new MultiMediaBean[size];
        }
    };
}
