/*
 * Serializable holder for one recorded or played clip: an AAC path, a PCM path, a tag, a name and
 * a length. RecorderService fills it during recording, and AudioPlayer reads the path and tag to
 * decide whether a start request targets the clip already loaded. Every string getter returns ""
 * in place of null, so callers can call equals or isEmpty on the result without a null check.
 */
package com.example.audiorecorder.model;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 音频对象
 */
@Keep
public class AudioBean implements Serializable {
    /**
     * 本地路径(aac)
     */
    private String path;
    /**
     * 本地路径(pcm)
     */
    private String pcmPath;
    /**
     * 角标（区分不同业务进行操作）
     */
    private String tag;
    /**
     * 音频名称
     */
    private String name;
    /**
     * 音频时长
     */
    private int length;

    public AudioBean(String path, String name, int length) {
        this.path = path;
        this.name = name;
        this.length = length;
    }

    /**
     * AudioPlayer.start(String) calls this with the same string for path and tag.
     */
    public AudioBean(String path, String tag) {
        this.path = path;
        this.tag = tag;
    }

    public AudioBean() {}

    public int getLength() {
        return length;
    }

    public String getName() {
        return name == null?"":name;
    }

    public String getPath() {
        return path == null?"":path;
    }

    public String getPcmPath(){
        return pcmPath == null?"":pcmPath;
    }

    public String getTag() { return tag == null?"":tag; }

    public void setLength(int length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPcmPath(String pcmPath) {
        this.pcmPath = pcmPath;
    }

    public void setTag(String tag) { this.tag = tag; }

    @Override
    public String toString() {
        return "AudioBean{" +
                "path='" + path +"'"+
                "pcmPath='" + pcmPath +
                "', name='" + name + '\'' +
                ", length=" + length +
                '}';
    }
}
