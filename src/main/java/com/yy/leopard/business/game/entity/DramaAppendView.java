/*
 * Serializable holder for one appended answer. Every String getter (content, url, firstImagePath,
 * mediaDesc) returns an empty string in place of null, so callers can use String methods on the
 * result directly. type and time are plain numbers that default to 0.
 */
package com.yy.leopard.business.game.entity;

import java.io.Serializable;

/**
 * One appended answer of a drama Q&A: text (type 0 with content) or a media file at url.
 */
public class DramaAppendView implements Serializable {

    /**
     * Following the class comment, a default-built object has type 0 and so reads as a text answer
     * whose content is empty.
     */
    private int type;
    private String content;
    private String url;
    private String firstImagePath;
    private String mediaDesc;
    private long time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFirstImagePath() {
        return firstImagePath == null ? "" : firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public String getMediaDesc() {
        return mediaDesc == null ? "" : mediaDesc;
    }

    public void setMediaDesc(String mediaDesc) {
        this.mediaDesc = mediaDesc;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
