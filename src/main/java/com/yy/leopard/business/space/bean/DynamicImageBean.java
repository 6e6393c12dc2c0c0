package com.yy.leopard.business.space.bean;

import java.io.Serializable;

/**
 * One file of a dynamic as the image browser shows it: its dynamic's id, its index in that
 * dynamic, its type (1 image, 3 video), its url and, for a video, the first frame.
 */
public class DynamicImageBean implements Serializable {

    private String id;
    private int position;
    private int type;
    private String url;
    private String firstFrame;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFirstFrame() {
        return firstFrame == null ? "" : firstFrame;
    }

    public void setFirstFrame(String firstFrame) {
        this.firstFrame = firstFrame;
    }
}
