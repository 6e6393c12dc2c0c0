package com.yy.leopard.business.msg.chat.bean;

/**
 * One node of the role-play progress: its id, status (> 0 done), the tip shown when tapped and
 * the icons for the not-done and done states.
 */
public class RoleplayProgressBean {
    private int id;
    private int status;
    private String tips;
    private String normalNrl;
    private String lightNrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getNormalNrl() {
        return normalNrl;
    }

    public void setNormalNrl(String normalNrl) {
        this.normalNrl = normalNrl;
    }

    public String getLightNrl() {
        return lightNrl;
    }

    public void setLightNrl(String lightNrl) {
        this.lightNrl = lightNrl;
    }
}
