/*
 * Server response wrapping one link object. The nested UrlInfoBean holds a URL and its display
 * text, and both getters return "" for null.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.http.model.BaseResponse;

public class ExtLinkBean extends BaseResponse {

    private UrlInfoBean link;

    public UrlInfoBean getLink() {
        // Unlike the nested getters, this returns the link object as stored, so it is null when
        // the response had no link.
        return link;
    }

    public void setLink(UrlInfoBean link) {
        this.link = link;
    }

    public static class UrlInfoBean {
        private String url;
        private String urlText;

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrlText() {
            return urlText == null ? "" : urlText;
        }

        public void setUrlText(String urlText) {
            this.urlText = urlText;
        }
    }
}
