package com.yy.leopard.business.msg.notice.bean;

/**
 * The ext JSON of a notice message: its text, what kind of content it links to and where, and the
 * source reported with the banner.
 */
public class NotiExtObj {
    private String content;
    private String contentType;
    private String contentUrl;
    private int source;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
