/*
 * Holds snackbar text, an image and a button label. Only the button label getter guards against
 * null.
 */
package com.yy.leopard.business.msg.chat.bean;

public class SignalExtBean {
    //提示条文字
    private String snackbarWord;
    //提示条图片
    private String snackbarImage;
    //提示条按钮文字
    private String snackbarBtnContent;

    /**
     * Unlike getSnackbarBtnContent, the word and image getters pass null through, so callers must
     * check them before use.
     */
    public String getSnackbarWord() {
        return snackbarWord;
    }

    public void setSnackbarWord(String snackbarWord) {
        this.snackbarWord = snackbarWord;
    }

    public String getSnackbarImage() {
        return snackbarImage;
    }

    public void setSnackbarImage(String snackbarImage) {
        this.snackbarImage = snackbarImage;
    }

    public String getSnackbarBtnContent() {
        return snackbarBtnContent == null ? "" : snackbarBtnContent;
    }

    public void setSnackbarBtnContent(String snackbarBtnContent) {
        this.snackbarBtnContent = snackbarBtnContent;
    }
}
