/*
 * Returns a list of questions and a list of GoodAnsList examples. Its own nested QaViewsBean holds
 * only a fastQA. That FastQABean adds option items and answer tips to the question. TaskQaBean
 * reuses this nested type for its question list. Both list getters here return null when unset.
 */
package com.yy.leopard.business.fastqa.girl.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.business.fastqa.girl.bean.GoodAnsList;
import java.io.Serializable;
import java.util.List;

/**
 * /fastqa/getTargetQAInfo: the question to answer and the good answers shown as examples.
 */
public class TargetQaInfoResponse extends BaseResponse {

    private List<QaViewsBean> qaViews;
    private List<GoodAnsList> goodAnsList;

    public List<QaViewsBean> getQaViews() {
        return qaViews;
    }

    public void setQaViews(List<QaViewsBean> qaViews) {
        this.qaViews = qaViews;
    }

    public List<GoodAnsList> getGoodAnsList() {
        return goodAnsList;
    }

    public void setGoodAnsList(List<GoodAnsList> goodAnsList) {
        this.goodAnsList = goodAnsList;
    }

    /**
     * Inside this class the name shadows the package's top-level QaViewsBean. Code elsewhere must
     * write TargetQaInfoResponse.QaViewsBean, as TaskQaBean does, to get this type.
     */
    public static class QaViewsBean implements Serializable {

        private FastQABean fastQA;

        public FastQABean getFastQA() {
            return fastQA;
        }

        public void setFastQA(FastQABean fastQA) {
            this.fastQA = fastQA;
        }

        public static class FastQABean implements Serializable {

            private String queId;
            private String queInfo;
            private int queType;
            private List<String> queItemList;
            private List<String> answerTips;

            public String getQueId() {
                return queId == null ? "" : queId;
            }

            public void setQueId(String queId) {
                this.queId = queId;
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

            public List<String> getQueItemList() {
                return queItemList;
            }

            public void setQueItemList(List<String> queItemList) {
                this.queItemList = queItemList;
            }

            /**
             * Like queItemList, answerTips has no empty fallback and may be null; only the String
             * fields of this bean map null to an empty string.
             */
            public List<String> getAnswerTips() {
                return answerTips;
            }

            public void setAnswerTips(List<String> answerTips) {
                this.answerTips = answerTips;
            }
        }
    }
}
