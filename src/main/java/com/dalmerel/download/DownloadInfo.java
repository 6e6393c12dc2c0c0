/*
 * Holds one download task's id, URL, target path, state and byte counts, and passes it between
 * Android components as a Parcelable. A task comes from create, which derives the id from the URL,
 * or from CREATOR when a Parcel is read back. Setters and most getters lock on the instance, so a
 * worker thread updating sizes or state and another thread reading them see each value whole.
 */
package com.dalmerel.download;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Defines the attributes of a download task.
 */
public class DownloadInfo implements Parcelable {

    private String id;
    private String url;
    // In what state is the download task
    private int state = DownloadState.STATE_NOT_STARTED;
    // Total size of download file
    private long totalSize = 0;
    // Downloaded file size
    private long currentSize = 0;
    // Desired download file path
    private String path;

    public DownloadInfo() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (id, state, url, path,
     * totalSize, currentSize); changing one order without the other shifts every later field.
     */
    protected DownloadInfo(Parcel in) {
        id = in.readString();
        state = in.readInt();
        url = in.readString();
        path = in.readString();
        totalSize = in.readLong();
        currentSize = in.readLong();
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };

    /**
     * The new task starts in STATE_NOT_STARTED with currentSize 0, and totalSize stays at its
     * default 0 until setTotalSize is called.
     */
    public static DownloadInfo create(String url, String path) {
        DownloadInfo c = new DownloadInfo();
        // The download id is derived from the download URL
        c.id = com.dalmerel.common.util.KeyUtils.toKey(url);
        c.state = DownloadState.STATE_NOT_STARTED;
        c.url = url;
        c.currentSize = 0;
        c.path = path;
        return c;
    }

    public synchronized void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public synchronized void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public synchronized void setUrl(String url) {
        this.url = url;
    }

    public synchronized void setId(String id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(state);
        dest.writeString(url);
        dest.writeString(path);
        dest.writeLong(totalSize);
        dest.writeLong(currentSize);
    }

    public synchronized long getTotalSize() {
        return totalSize;
    }

    /**
     * Expects one of the DownloadState constants; the value is not checked here.
     */
    public synchronized void setState(int state) {
        this.state = state;
    }

    public synchronized long getCurrentSize() {
        return currentSize;
    }

    /**
     * Unlike the other accessors this is not synchronized; path has no setter and is assigned only
     * in create or the Parcel constructor.
     */
    public String getPath() {
        return path;
    }

    public synchronized String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public synchronized String getId() {
        return id;
    }

    public synchronized int getState() {
        return state;
    }

    @Override
    public String toString() {
        return "DownloadInfo{" +
                "id='" + id + '\'' +
                ", downloadState=" + state +
                ", url='" + url + '\'' +
                ", path='" + path + '\'' +
                ", totalSize=" + totalSize +
                ", currentSize=" + currentSize +
                '}';
    }
}
