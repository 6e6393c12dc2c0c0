package com.yy.leopard.business.pay;

/**
 * Posted when the user's VIP level has been read anew; carries the level.
 */
public class UserVipLevelChangedEvent {

    private int vipLevel;

    public UserVipLevelChangedEvent(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getVipLevel() {
        return vipLevel;
    }
}
