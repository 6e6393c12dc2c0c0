/*
 * Adapter item with no data; its only behavior is to report item type 6.
 */
package com.yy.leopard.business.square.bean.list;

import com.renmevo.engine.core.adapter.entity.MultiItem;

/**
 * 查看全部话题
 */
public class SquareAllTopicBean implements MultiItem{

    @Override
    public int getItemType() {
        return 6;
    }


}
