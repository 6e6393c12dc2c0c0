/*
 * Holds one answer: its attached media file, the answer text, a numeric answer type and the
 * answering user's brief profile.
 */
package com.yy.leopard.business.fastqa.girl.bean;

import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.user.bean.SimpleUserInfo;

public class GoodAnsList {
    private MultiMediaBean ansFile; //答案文件

    private String ansInfo; // 回答

    private int ansType;

    private SimpleUserInfo simpleUserInfoView; // 用户简单信息

    public MultiMediaBean getAnsFile() {
        return ansFile;
    }

    public void setAnsFile(MultiMediaBean ansFile) {
        this.ansFile = ansFile;
    }

    public void setAnsInfo(String ansInfo) {
        this.ansInfo = ansInfo;
    }

    /**
     * Unlike the other beans here, ansInfo is returned exactly as stored, so it may be null.
     */
    public String getAnsInfo() {
        return this.ansInfo;
    }

    public int getAnsType() {
        return this.ansType;
    }

    public void setAnsType(int ansType) {
        this.ansType = ansType;
    }

    public SimpleUserInfo getSimpleUserInfoView() {
        return simpleUserInfoView;
    }

    public void setSimpleUserInfoView(SimpleUserInfo simpleUserInfoView) {
        this.simpleUserInfoView = simpleUserInfoView;
    }
}
