/*
 * Follow-up entry with the same fields as Answer but no nested follow-up list, so follow-ups go
 * only one level deep. Id, content and media description read as "" when unset, delay and file
 * type default to 0, and the attached file may be null.
 */
package com.yy.leopard.business.fastqa.boy.bean;

import com.yy.leopard.business.game.entity.AnsFile;

public class AppendAnswer {
    private AnsFile answer;

    private String id;
    private int delayTime;
    private int fileType;
    private String content;
    private String mediaDesc;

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
