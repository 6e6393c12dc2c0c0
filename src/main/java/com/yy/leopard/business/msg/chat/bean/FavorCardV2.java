/*
 * Holds an int animation flag, one FavorGradeBean and a tips string. Only the tips getter replaces
 * null with "".
 */
package com.yy.leopard.business.msg.chat.bean;

public class FavorCardV2 {
    private int isShowedAnim;
    private FavorGradeBean grade;
    private String tips;

    public int getIsShowedAnim() {
        return isShowedAnim;
    }

    public void setIsShowedAnim(int isShowedAnim) {
        this.isShowedAnim = isShowedAnim;
    }

    public FavorGradeBean getGrade() {
        // May be null, because no default grade is created.
        return grade;
    }

    public void setGrade(FavorGradeBean grade) {
        this.grade = grade;
    }

    public String getTips() {
        return tips == null ? "" : tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
