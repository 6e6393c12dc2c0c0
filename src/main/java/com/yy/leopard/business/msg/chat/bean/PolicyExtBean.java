/*
 * Holds whether a policy prompt is shown, together with its text and button label. Both text
 * getters turn null into "", and needShow stays 0 unless set.
 */
package com.yy.leopard.business.msg.chat.bean;

/**
 * 隐私条约
 */
public class PolicyExtBean {
    //是否显示 0:没有 1:有
    private int needShow;
    //提示语
    private String content;
    //按钮内容
    private String btnContent;


    public int getNeedShow() {
        return needShow;
    }

    public void setNeedShow(int needShow) {
        this.needShow = needShow;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBtnContent() {
        return btnContent == null ? "" : btnContent;
    }

    public void setBtnContent(String btnContent) {
        this.btnContent = btnContent;
    }
}
