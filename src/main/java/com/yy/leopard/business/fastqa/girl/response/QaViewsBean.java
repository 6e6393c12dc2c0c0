/*
 * One row of an answer list; it implements MultiItem so a multi-type adapter can pick a layout
 * from getItemType. The row wraps a nested FastQABean holding the question, the answer as text or
 * file, and the review and good markers. Next to it sits a flag for the first-good tag. Every
 * String getter of the nested bean returns an empty string instead of null.
 */
package com.yy.leopard.business.fastqa.girl.response;

import com.renmevo.engine.core.adapter.entity.MultiItem;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import java.io.Serializable;

/**
 * One of my answers: the question, my answer and its state (ansStatus 0 reviewing, 1 passed, 2 rejected). itemType is the answer type.
 */
public class QaViewsBean implements MultiItem, Serializable {

    private FastQABean fastQA;
    /**
     * The layout key returned through MultiItem.getItemType. It is stored apart from
     * fastQA.queType and not derived from it, so setting one leaves the other unchanged.
     */
    private int itemType;
    private boolean showFirstGoodTag;

    public FastQABean getFastQA() {
        return fastQA;
    }

    public void setFastQA(FastQABean fastQA) {
        this.fastQA = fastQA;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isShowFirstGoodTag() {
        return showFirstGoodTag;
    }

    public void setShowFirstGoodTag(boolean showFirstGoodTag) {
        this.showFirstGoodTag = showFirstGoodTag;
    }

    /**
     * Unlike the question bean in InvitationProblemBean, queId and userId are Strings here. An
     * unset id therefore reads as an empty string rather than null or 0.
     */
    public static class FastQABean implements Serializable {

        private String queId;
        private String userId;
        private String queInfo;
        private int queType;
        private String ansInfo;
        /**
         * getAnsFile has no fallback, so callers check it for null before reading the media.
         */
        private MultiMediaBean ansFile;
        /**
         * An int field reads 0 when absent, and 0 is the reviewing value in the class comment, so
         * a reply missing ansStatus shows the answer as under review.
         */
        private int ansStatus;
        private int goodStatus;
        private int goodIntegral;

        public String getQueId() {
            return queId == null ? "" : queId;
        }

        public void setQueId(String queId) {
            this.queId = queId;
        }

        public String getUserId() {
            return userId == null ? "" : userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getQueInfo() {
            return queInfo == null ? "" : queInfo;
        }

        public void setQueInfo(String queInfo) {
            this.queInfo = queInfo;
        }

        public int getQueType() {
            return queType;
        }

        public void setQueType(int queType) {
            this.queType = queType;
        }

        public String getAnsInfo() {
            return ansInfo == null ? "" : ansInfo;
        }

        public void setAnsInfo(String ansInfo) {
            this.ansInfo = ansInfo;
        }

        public MultiMediaBean getAnsFile() {
            return ansFile;
        }

        public void setAnsFile(MultiMediaBean ansFile) {
            this.ansFile = ansFile;
        }

        public int getAnsStatus() {
            return ansStatus;
        }

        public void setAnsStatus(int ansStatus) {
            this.ansStatus = ansStatus;
        }

        public int getGoodStatus() {
            return goodStatus;
        }

        public void setGoodStatus(int goodStatus) {
            this.goodStatus = goodStatus;
        }

        public int getGoodIntegral() {
            return goodIntegral;
        }

        public void setGoodIntegral(int goodIntegral) {
            this.goodIntegral = goodIntegral;
        }
    }
}
