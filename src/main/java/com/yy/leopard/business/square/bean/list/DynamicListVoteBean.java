/*
 * Adapter item with no data that reports item type 4.
 */
package com.yy.leopard.business.square.bean.list;

import com.renmevo.engine.core.adapter.entity.MultiItem;

/**
 * 投票的九宫格
 */
public class DynamicListVoteBean implements MultiItem {
    @Override
    public int getItemType() {
        return 4;
    }
}
