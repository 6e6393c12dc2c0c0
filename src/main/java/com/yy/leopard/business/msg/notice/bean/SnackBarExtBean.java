package com.yy.leopard.business.msg.notice.bean;

/**
 * The ext JSON of a snack-bar banner message: the text after the nickname, the button text and
 * the type (only "0" is shown).
 */
public class SnackBarExtBean {
    private String content;
    private String btnText;
    private String type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
