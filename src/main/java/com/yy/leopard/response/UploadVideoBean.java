/*
 * Plain holder for an uploaded video's height, width, videoId, firstFramePath, time, vedioPath,
 * mongoId, videoMd5 and size, with a getter and setter per field. Only the MD5 getter substitutes
 * a default value.
 */
package com.yy.leopard.response;

public class UploadVideoBean {
    /**
     * Numeric fields stay 0 and String fields stay null until set, and their getters return them
     * unchanged.
     */
    private int height;
    private int width;
    private int videoId;
    private String firstFramePath;
    private int time;
    private String vedioPath;
    private String mongoId;
    private String videoMd5;
    private int size;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getFirstFramePath() {
        return firstFramePath;
    }

    public void setFirstFramePath(String firstFramePath) {
        this.firstFramePath = firstFramePath;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getVedioPath() {
        return vedioPath;
    }

    public void setVedioPath(String vedioPath) {
        this.vedioPath = vedioPath;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getMongoId() {
        return mongoId;
    }

    public void setMongoId(String mongoId) {
        this.mongoId = mongoId;
    }

    public String getVideoMd5() {
        // Returns "" when no MD5 was set, so comparisons or concatenation on it never meet null.
        return videoMd5 == null ? "" : videoMd5;
    }

    public void setVideoMd5(String videoMd5) {
        this.videoMd5 = videoMd5;
    }
}
