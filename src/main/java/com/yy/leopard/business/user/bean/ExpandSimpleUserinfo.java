package com.yy.leopard.business.user.bean;

/**
 * A recommended user with the new-user mark and whether the list has him chosen.
 */
public class ExpandSimpleUserinfo extends SimpleUserInfo {
    private int isNew;
    private boolean choose;

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
