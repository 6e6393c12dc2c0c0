package com.yy.leopard.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Answer of /upload/uploadAudio: the id of the stored voice, its path and its length.
 */
public class UploadVoiceResponse extends BaseResponse {
    private String id;
    private String audioPath;
    private long time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
