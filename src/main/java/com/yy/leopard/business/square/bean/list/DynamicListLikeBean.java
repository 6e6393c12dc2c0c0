/*
 * Adapter item with no data whose only role is to report item type 2.
 */
package com.yy.leopard.business.square.bean.list;

import com.renmevo.engine.core.adapter.entity.MultiItem;

public class DynamicListLikeBean implements MultiItem{

    @Override
    public int getItemType() {
        return 2;
    }

}
