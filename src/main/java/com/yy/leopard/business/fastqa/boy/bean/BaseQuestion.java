/*
 * Holds one question: text, id, delay, media order, an attached ugcView file and its AnswerGroups.
 * The field types form the chain BaseQuestion to AnswerGroup to Answer to AppendAnswer. Getters
 * for text, id and groups never return null.
 */
package com.yy.leopard.business.fastqa.boy.bean;

import com.yy.leopard.business.game.entity.AnsFile;

import java.util.ArrayList;
import java.util.List;

public class BaseQuestion {
    private int delayTime;
    private String questionContent;
    private String questionId;
    private int mediaOrder;
    private AnsFile ugcView;
    private List<AnswerGroup> answerGroups;

    public List<AnswerGroup> getAnswerGroups() {
        if (answerGroups == null) {
            // A new list is returned each time while unset, so changes to it are not kept.
            return new ArrayList<>();
        } else {
            return answerGroups;
        }
    }

    public int getDelayTime() {
        return delayTime;
    }

    public int getMediaOrder() {
        return mediaOrder;
    }

    public String getQuestionContent() {
        return questionContent == null ? "" : questionContent;
    }

    public String getQuestionId() {
        return questionId == null ? "" : questionId;
    }

    public AnsFile getUgcView() {
        // This getter has no fallback and returns null when no file was set.
        return ugcView;
    }

    public void setAnswerGroups(List<AnswerGroup> answerGroups) {
        this.answerGroups = answerGroups;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setMediaOrder(int mediaOrder) {
        this.mediaOrder = mediaOrder;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setUgcView(AnsFile ugcView) {
        this.ugcView = ugcView;
    }
}
