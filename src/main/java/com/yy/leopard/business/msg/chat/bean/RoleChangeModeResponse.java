/*
 * A response with a role-play mode type, using the codes listed on modeType, and a tip text whose
 * getter maps null to "". modeType reads 0 when never set, which matches neither listed code.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.http.model.BaseResponse;

public class RoleChangeModeResponse extends BaseResponse {
    /**
     * 模式类型
     * 1：发起模式
     * 2：自由模式
     */
    private int modeType;

    private String rolePlayTip;

    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public String getRolePlayTip() {
        return rolePlayTip == null ? "" : rolePlayTip;
    }

    public void setRolePlayTip(String rolePlayTip) {
        this.rolePlayTip = rolePlayTip;
    }
}
