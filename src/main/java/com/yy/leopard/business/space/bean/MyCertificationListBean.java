/*
 * Server answer holding a prompt text and the list of certifications. Its getters turn a missing
 * string into "" and a missing list into an empty one, so callers skip null checks. getStatus is
 * the one exception and returns its field as is.
 */
package com.yy.leopard.business.space.bean;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of /setting/userAuthList (and part of /zone/myZone): the user's certifications.
 */
public class MyCertificationListBean extends BaseResponse {

    private String promptTxt;
    /**
     * Null when the answer carries no list; read it through getAuthDetailViewList.
     */
    private List<AuthDetailViewListBean> authDetailViewList;

    public String getPromptTxt() {
        return promptTxt == null ? "" : promptTxt;
    }

    public List<AuthDetailViewListBean> getAuthDetailViewList() {
        // A new empty list is returned each time the field is null, so items added to it are not
        // kept in this bean.
        if (authDetailViewList == null) {
            return new ArrayList<>();
        }
        return authDetailViewList;
    }

    /**
     * One certification. type: 1 phone, 2 identity. status: "0" not certified, "1" certified.
     */
    public static class AuthDetailViewListBean {
        private int type;
        private String status;
        private String title;
        private String iconPath;
        private String setPageValue;
        private String zonePageValue;

        public int getType() {
            return type;
        }

        /**
         * Unlike the text getters, this may return null. Comparing with "1".equals(status) avoids
         * calling a method on it.
         */
        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getIconPath() {
            return iconPath == null ? "" : iconPath;
        }

        public String getSetPageValue() {
            return setPageValue == null ? "" : setPageValue;
        }

        public String getZonePageValue() {
            return zonePageValue == null ? "" : zonePageValue;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIconPath(String iconPath) {
            this.iconPath = iconPath;
        }

        public void setSetPageValue(String setPageValue) {
            this.setPageValue = setPageValue;
        }

        public void setZonePageValue(String zonePageValue) {
            this.zonePageValue = zonePageValue;
        }
    }

    public void setPromptTxt(String promptTxt) {
        this.promptTxt = promptTxt;
    }

    public void setAuthDetailViewList(List<AuthDetailViewListBean> authDetailViewList) {
        this.authDetailViewList = authDetailViewList;
    }
}
