package com.yy.leopard.socketio.bean;

/**
 * The ext JSON of a media chat message: the media url, an optional caption (mediaDesc) and, for
 * voice, its length in seconds.
 */
public class MessageExt {
    private String url;
    private String mediaDesc;
    private int time;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMediaDesc() {
        return mediaDesc;
    }

    public void setMediaDesc(String mediaDesc) {
        this.mediaDesc = mediaDesc;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
