package com.yy.leopard.business.show.response;

/**
 * An activity entry of the square head's banner (lucky activities extend it).
 */
public class ActionBean extends DynamicThemeResponse {


    /**
     * An activity page of the square head's banner.
     */
    @Override
    public int getItemType() {
        return 2;
    }

}
