/*
 * Holds one answer: text, an optional attached file, delay, file type, media description and a
 * list of follow-up AppendAnswer entries. String getters return "" for null and the follow-up
 * getter returns an empty list, so readers need no null checks. getAnswer has no such fallback and
 * may return null.
 */
package com.yy.leopard.business.fastqa.boy.bean;

import com.yy.leopard.business.game.entity.AnsFile;

import java.util.ArrayList;
import java.util.List;

public class Answer {
    private AnsFile answer;

    private String id;
    private String content;
    private int delayTime;
    private List<AppendAnswer> appendAnswer;
    private int fileType;
    private String mediaDesc;

    public List<AppendAnswer> getAppendAnswer() {
        if (appendAnswer == null) {
            // A new list is returned on every call while the field is unset, so adding to it does
            // not store anything in this object.
            return new ArrayList<>();
        } else {
            return appendAnswer;
        }
    }

    public AnsFile getAnswer() {
        return answer;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public int getFileType() {
        return fileType;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getMediaDesc() {
        return mediaDesc == null ? "" : mediaDesc;
    }

    public void setAnswer(AnsFile answer) {
        this.answer = answer;
    }

    public void setAppendAnswer(List<AppendAnswer> appendAnswer) {
        this.appendAnswer = appendAnswer;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaDesc(String mediaDesc) {
        this.mediaDesc = mediaDesc;
    }
}
