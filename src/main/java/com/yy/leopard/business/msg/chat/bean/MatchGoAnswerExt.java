/*
 * Maps the match-go answer ext for both Gson (@SerializedName) and fastjson (@JSONField). fastjson
 * can also reach a property through its getter or setter, so those repeat @JSONField and keep the
 * key as mGAnsExt either way.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

/**
 * The ext JSON of a match-go answer message: {"mGAnsExt":{"mGAnsIsShow":1,...}}. mGAnsIsShow 0
 * hides the answer.
 */
public class MatchGoAnswerExt {
    @SerializedName("mGAnsExt")
    @JSONField(name = "mGAnsExt")
    private MGAnswerExtBean mGAnsExt;

    @JSONField(name = "mGAnsExt")
    public MGAnswerExtBean getMGAnsExt() {
        return mGAnsExt;
    }

    @JSONField(name = "mGAnsExt")
    public void setMGAnsExt(MGAnswerExtBean mGAnsExt) {
        this.mGAnsExt = mGAnsExt;
    }

    public static class MGAnswerExtBean {
        @SerializedName("mGAnsIsShow")
        @JSONField(name = "mGAnsIsShow")
        private int mGAnsIsShow;

        @JSONField(name = "mGAnsIsShow")
        public int getMGAnsIsShow() {
            return mGAnsIsShow;
        }

        @JSONField(name = "mGAnsIsShow")
        public void setMGAnsIsShow(int mGAnsIsShow) {
            this.mGAnsIsShow = mGAnsIsShow;
        }
    }
}
