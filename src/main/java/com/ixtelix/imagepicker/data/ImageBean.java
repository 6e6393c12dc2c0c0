/*
 * Carries one picked item between the picker's screens and back to the caller inside intent
 * extras, flattened field by field through Parcel.
 */
package com.ixtelix.imagepicker.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked item. type 1 is an image, 3 a video. As the app reads it: for an image, name is the
 * file's path; for a video, name is the picture shown for it (its file), mimeType the video file,
 * size its length in ms and duration its size in bytes. path is the file's path.
 */
public class ImageBean implements Parcelable {

    /**
     * The fields are written and read in this exact order; adding one means adding it to
     * writeToParcel and the Parcel constructor at the same place.
     */
    private int type;
    private String name;
    private String path;
    private String mimeType;
    private int width;
    private int height;
    private long size;
    private long duration;
    private long dateAdded;

    public ImageBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    /**
     * Zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        // writeString accepts null and the matching readString gives null back, so unset strings
        // survive the trip.
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(mimeType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeLong(dateAdded);
    }

    /**
     * Reads in writeToParcel's order and with its types; one mismatch shifts every later field
     * onto the wrong bytes.
     */
    protected ImageBean(Parcel in) {
        type = in.readInt();
        name = in.readString();
        path = in.readString();
        mimeType = in.readString();
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
        duration = in.readLong();
        dateAdded = in.readLong();
    }

    /**
     * Android finds the creator by this public static field name when it rebuilds an ImageBean
     * from a Parcel, including the ArrayList returned in "ImageBeans".
     */
    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel in) {
            return new ImageBean(in);
        }

        @Override
        public ImageBean[] newArray(int size) {
            // Returns an array of nulls for Parcel to fill when it reads an array of beans.
            return new ImageBean[size];
        }
    };
}
