/*
 * Holds the task's questions as TargetQaInfoResponse.QaViewsBean entries plus an optional finish
 * card. getQaViews never returns null: when the field is unset it returns a fresh empty ArrayList.
 * That new list is not stored, so adding to it leaves the bean unchanged, and each call returns a
 * different list.
 */
package com.yy.leopard.business.fastqa.girl.response;

import com.yy.leopard.http.model.BaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * /task/getTaskQaList and /task/getTaskDyQaList: the task's questions in order (each as the answer
 * screen's question); dyQaFinishView is the card shown when the novice task is complete.
 */
public class TaskQaBean extends BaseResponse {

    private List<TargetQaInfoResponse.QaViewsBean> qaViews;
    private DyQaFinishViewBean dyQaFinishView;

    public List<TargetQaInfoResponse.QaViewsBean> getQaViews() {
        return qaViews == null ? new ArrayList<TargetQaInfoResponse.QaViewsBean>() : qaViews;
    }

    public void setQaViews(List<TargetQaInfoResponse.QaViewsBean> qaViews) {
        this.qaViews = qaViews;
    }

    /**
     * Unlike getQaViews there is no fallback here, so null comes back when the reply had no card.
     */
    public DyQaFinishViewBean getDyQaFinishView() {
        return dyQaFinishView;
    }

    public void setDyQaFinishView(DyQaFinishViewBean dyQaFinishView) {
        this.dyQaFinishView = dyQaFinishView;
    }

    /**
     * Every getter of the card maps a null String to an empty one, so title, subtitle, button text
     * and picture address can be bound without null checks.
     */
    public static class DyQaFinishViewBean implements Serializable {

        private String title;
        private String subtitle;
        private String picUrl;
        private String btnText;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle == null ? "" : subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getPicUrl() {
            return picUrl == null ? "" : picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getBtnText() {
            return btnText == null ? "" : btnText;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }
    }
}
