/*
 * One question of a game together with the user's answer: the question text, its choices and its
 * format, plus the answer text, file, status and format. The class is a row in a multi-type
 * adapter, and `getItemType` returns `ansType`. String and list getters turn missing values into
 * empty ones, so bound views need no null checks, while `ansFile` may be null.
 */
package com.yy.leopard.business.game.entity;

import com.renmevo.engine.core.adapter.entity.MultiItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QaInfo implements MultiItem, Serializable {

    /**
     * Answer file, for media answers; the getter can return null.
     */
    private AnsFile ansFile;
    private String ansInfo;
    private int ansStatus;
    private int queId;
    private String queInfo;
    /**
     * The getter gives a new empty list when this is missing, so a question without choices shows
     * none.
     */
    private List<String> queItemList;
    private String queName;
    private int queType;
    private int ansType;
    private String hightLights;
    /**
     * Stored and returned as sent; its unit is not set here.
     */
    private int delayTime;
    private String originalAnsInfo;

    public String getOriginalAnsInfo() {
        return originalAnsInfo == null ? "" : originalAnsInfo;
    }

    public void setOriginalAnsInfo(String originalAnsInfo) {
        this.originalAnsInfo = originalAnsInfo;
    }

    public String getHightLights() {
        return hightLights == null ? "" : hightLights;
    }

    public void setHightLights(String hightLights) {
        this.hightLights = hightLights;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public AnsFile getAnsFile() {
        return ansFile;
    }

    public void setAnsFile(AnsFile ansFile) {
        this.ansFile = ansFile;
    }

    public String getAnsInfo() {
        return ansInfo == null ? "" : ansInfo;
    }

    public void setAnsInfo(String ansInfo) {
        this.ansInfo = ansInfo;
    }

    public int getAnsStatus() {
        return ansStatus;
    }

    public void setAnsStatus(int ansStatus) {
        this.ansStatus = ansStatus;
    }

    public int getQueId() {
        return queId;
    }

    public void setQueId(int queId) {
        this.queId = queId;
    }

    public String getQueInfo() {
        return queInfo == null ? "" : queInfo;
    }

    public void setQueInfo(String queInfo) {
        this.queInfo = queInfo;
    }

    public List<String> getQueItemList() {
        return queItemList == null ? new ArrayList<>() : queItemList;
    }

    public void setQueItemList(List<String> queItemList) {
        this.queItemList = queItemList;
    }

    public String getQueName() {
        return queName == null ? "" : queName;
    }

    public void setQueName(String queName) {
        this.queName = queName;
    }

    public int getQueType() {
        return queType;
    }

    public void setQueType(int queType) {
        this.queType = queType;
    }

    /**
     * The row layout is picked from the answer format, not the question format. For example,
     * `ansType` 4 (`ANSTYPE.CHOOICE`) selects the choice layout.
     */
    @Override
    public int getItemType() {
        return getAnsType();
    }

    public int getAnsType() {
        return ansType;
    }

    public void setAnsType(int ansType) {
        this.ansType = ansType;
    }


    /**
     * Adds `TEXT_OR_AUDIO` = 5, a question that takes either format. `ANSTYPE` has no code 5, so
     * an answer is still stored as one of 0 to 4.
     */
    public interface QUETYPE {

        int TEXT = 0;
        int IMAGE = 1;
        int AUDIO = 2;
        int VIDEO = 3;
        int CHOICE = 4;
        int TEXT_OR_AUDIO = 5;

    }

    public interface ANSTYPE {
        int TEXT = 0;
        int IMAGE = 1;
        int AUDIO = 2;
        int VIDEO = 3;
        int CHOOICE = 4;
    }
}
