package com.yy.leopard.business.fastqa.girl.response;

import com.yy.leopard.http.model.BaseResponse;
import java.io.Serializable;

/**
 * /task/getTaskQaList and /task/getTaskDyQaList: the task questions; dyQaFinishView is the card shown when the task is complete.
 */
public class TaskQaBean extends BaseResponse {

    private DyQaFinishViewBean dyQaFinishView;

    public DyQaFinishViewBean getDyQaFinishView() {
        return dyQaFinishView;
    }

    public void setDyQaFinishView(DyQaFinishViewBean dyQaFinishView) {
        this.dyQaFinishView = dyQaFinishView;
    }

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
