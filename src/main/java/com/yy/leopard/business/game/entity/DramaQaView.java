/*
 * One question-and-answer row of a drama round, built to be a row type in a multi-type list
 * adapter. `getItemType` returns `answerType`, so the row layout follows the `ANSTYPE` codes. The
 * expandable methods report a flat row with no children. String and list getters replace null with
 * an empty value, while the media fields stay nullable.
 */
package com.yy.leopard.business.game.entity;

import com.renmevo.engine.core.adapter.entity.ExpandableItem;
import com.renmevo.engine.core.adapter.entity.MultiItem;
import com.yy.leopard.business.space.bean.MultiMediaBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DramaQaView implements ExpandableItem, MultiItem, Serializable {

    /**
     * Kept apart from `getItemType`, which ignores this field and returns `answerType` instead.
     */
    private int itemViewType;
    /**
     * Media attached to the question; the getter can return null, so check it before use.
     */
    private MultiMediaBean qMediaUgc;
    private int qMediaOrder;
    private String questionContent;
    private String answerContent;
    private int answerType;
    private int isCurrentUser;
    private MultiMediaBean answerUgcView;
    private List<DramaAppendView> appendViewArrayList;
    /**
     * The round this row belongs to, stored as sent.
     */
    private int round;

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public MultiMediaBean getqMediaUgc() {
        return qMediaUgc;
    }

    public void setqMediaUgc(MultiMediaBean qMediaUgc) {
        this.qMediaUgc = qMediaUgc;
    }

    public int getqMediaOrder() {
        return qMediaOrder;
    }

    public void setqMediaOrder(int qMediaOrder) {
        this.qMediaOrder = qMediaOrder;
    }

    public String getQuestionContent() {
        return questionContent == null ? "" : questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getAnswerContent() {
        return answerContent == null ? "" : answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public int getIsCurrentUser() {
        return isCurrentUser;
    }

    public void setIsCurrentUser(int isCurrentUser) {
        this.isCurrentUser = isCurrentUser;
    }

    public MultiMediaBean getAnswerUgcView() {
        return answerUgcView;
    }

    public void setAnswerUgcView(MultiMediaBean answerUgcView) {
        this.answerUgcView = answerUgcView;
    }

    /**
     * A missing list gives a new empty list on each call, not a stored one, so changes to it are
     * not kept.
     */
    public List<DramaAppendView> getAppendViewArrayList() {
        return appendViewArrayList == null ? new ArrayList<>() : appendViewArrayList;
    }

    public void setAppendViewArrayList(List<DramaAppendView> appendViewArrayList) {
        this.appendViewArrayList = appendViewArrayList;
    }

    /**
     * Question-format codes 0 to 4. `ANSTYPE` uses the same numbers for the same media, so a value
     * means the same format in either field.
     */
    public interface QUETYPE {

        int TEXT = 0;
        int IMAGE = 1;
        int AUDIO = 2;
        int VIDEO = 3;
        int CHOICE = 4;

    }

    public interface ANSTYPE {
        int TEXT = 0;
        int IMAGE = 1;
        int AUDIO = 2;
        int VIDEO = 3;
        int CHOOICE = 4;
    }

    /**
     * The adapter chooses the row layout from this value. For example, `answerType` 2
     * (`ANSTYPE.AUDIO`) picks the audio layout.
     */
    @Override
    public int getItemType() {
        return getAnswerType();
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    /**
     * Level 0, null sub-items and a fixed `isExpanded` of false make the row flat. `setExpanded`
     * ignores its argument, so the row never changes state.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public List getSubItems() {
        return null;
    }

    @Override
    public boolean isExpanded() {
        return false;
    }

    @Override
    public void setExpanded(boolean expanded) {

    }
}
