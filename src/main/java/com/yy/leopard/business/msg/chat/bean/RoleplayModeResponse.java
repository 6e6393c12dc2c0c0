/*
 * A response with a mode type, a change flag and a tip text, each field declared below its
 * accessors. modeType and change default to 0, which for modeType matches neither listed code.
 * getRolePlayTip returns "" in place of null.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.http.model.BaseResponse;

public class RoleplayModeResponse extends BaseResponse {
    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    /**
     * 模式类型
     * 1：发起模式
     * 2：自由模式
     */
    private int modeType;

    public int getChange() {
        return change;
    }

    public void setChange(int change) {
        this.change = change;
    }

    /**
     * 0:未开启切换
     * 1:已开启切换
     */
    private int change;

    public String getRolePlayTip() {
        return rolePlayTip == null ? "" : rolePlayTip;
    }

    public void setRolePlayTip(String rolePlayTip) {
        this.rolePlayTip = rolePlayTip;
    }

    /**
     * 角色扮演状态改变提示
     */
    private String rolePlayTip;
}
