/*
 * Serializable holder for one media file's location, kind and size. The three String getters
 * return an empty string in place of null, so a caller can use their results without a null check.
 * type, time, width and height are plain numbers that default to 0.
 */
package com.yy.leopard.business.game.entity;

import java.io.Serializable;

/**
 * A media answer or question file of the 1v1 drama: type 1 image, 2 voice, 3 video (as in MultiMediaBean).
 */
public class AnsFile implements Serializable {

    private String fileUrl;
    private String firstImagePath;
    private String mongoId;
    private int type;
    private long time;
    /**
     * width and height stay 0 when unset, so any aspect ratio worked out from them needs a zero
     * check first.
     */
    private int width;
    private int height;

    public String getFileUrl() {
        return fileUrl == null ? "" : fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFirstImagePath() {
        return firstImagePath == null ? "" : firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public String getMongoId() {
        return mongoId == null ? "" : mongoId;
    }

    public void setMongoId(String mongoId) {
        this.mongoId = mongoId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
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
}
