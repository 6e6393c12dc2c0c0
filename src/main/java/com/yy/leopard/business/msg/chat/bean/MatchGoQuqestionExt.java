package com.yy.leopard.business.msg.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The ext JSON of a match-go question message: {"mGQuestionExt":{...}}. selectPos is -1 until
 * the user answers; the chosen option index is then written back to the stored message.
 */
public class MatchGoQuqestionExt {
    @SerializedName("mGQuestionExt")
    @JSONField(name = "mGQuestionExt")
    private MGQuestionExtBean mGQuestionExt;

    @JSONField(name = "mGQuestionExt")
    public MGQuestionExtBean getMGQuestionExt() {
        return mGQuestionExt;
    }

    @JSONField(name = "mGQuestionExt")
    public void setMGQuestionExt(MGQuestionExtBean mGQuestionExt) {
        this.mGQuestionExt = mGQuestionExt;
    }

    /**
     * One question of a match-go game: its game id, title, options and the chosen option (-1 none).
     */
    public static class MGQuestionExtBean {
        private String mgGameId;
        private String title;
        private List<String> option;
        private int selectPos;

        public String getMgGameId() {
            return mgGameId;
        }

        public void setMgGameId(String mgGameId) {
            this.mgGameId = mgGameId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getOption() {
            return option;
        }

        public void setOption(List<String> option) {
            this.option = option;
        }

        public int getSelectPos() {
            return selectPos;
        }

        public void setSelectPos(int selectPos) {
            this.selectPos = selectPos;
        }
    }
}
