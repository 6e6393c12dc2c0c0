/*
 * List item of adapter type 4 that carries only showTextStatus, which is 0 until set; no values
 * for it are defined here.
 */
package com.yy.leopard.business.square.bean.list;

import com.renmevo.engine.core.adapter.entity.MultiItem;

/**
 * 多聊功能中添加这个view
 * 用于用户选择文字显示，还是聊列表显示
 */
public class DynamicListLiaoBean implements MultiItem {

    private int showTextStatus;

    public int getShowTextStatus() {
        return showTextStatus;
    }

    public void setShowTextStatus(int showTextStatus) {
        this.showTextStatus = showTextStatus;
    }


    @Override
    public int getItemType() {
        return 4;
    }
}
