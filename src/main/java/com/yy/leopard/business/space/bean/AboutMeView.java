package com.yy.leopard.business.space.bean;

import com.yy.leopard.http.model.BaseResponse;

/**
 * One "about me" entry (type 1: future expectation, type 2: self introduction, one minute each):
 * its prompt text and the voice the user recorded for it, if any. Also the body of
 * /zone/getAboutMeView.
 */
public class AboutMeView extends BaseResponse {

    private String id;
    private int type;
    private String desc;
    private MultiMediaBean ugcView;

    public String getId() {
        return id == null ? "" : id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public MultiMediaBean getUgcView() {
        return ugcView;
    }

    public void setUgcView(MultiMediaBean ugcView) {
        this.ugcView = ugcView;
    }
}
