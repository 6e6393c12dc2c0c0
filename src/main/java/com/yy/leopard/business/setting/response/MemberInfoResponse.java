/*
 * Carries the member-centre reply: whether the user is VIP, the level, the end time as the text
 * sent, the diamond count and a list of benefit entries. Every accessor only reads or writes its
 * own field.
 */
package com.yy.leopard.business.setting.response;

import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.business.setting.bean.ImageManageEntityList;
import java.util.List;

/**
 * The member centre: VIP state, diamonds and the benefits shown.
 */
public class MemberInfoResponse extends BaseResponse {

    private boolean vip;
    private int vipLevel;
    /**
     * Kept as the string received; nothing here parses it.
     */
    private String vipEndTime;
    private int diamond;
    /**
     * Null when the reply carries no such list, since object fields default to null.
     */
    private List<ImageManageEntityList> imageManageEntityList;

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public List<ImageManageEntityList> getImageManageEntityList() {
        return imageManageEntityList;
    }

    public void setImageManageEntityList(List<ImageManageEntityList> imageManageEntityList) {
        this.imageManageEntityList = imageManageEntityList;
    }

}
