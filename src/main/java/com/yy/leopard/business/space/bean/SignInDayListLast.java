package com.yy.leopard.business.space.bean;

/**
 * The last (seventh) day of the sign-in week: the same fields as the other days, shown in the
 * big cell (SignInAdapter.TYPE_LIST_LAST).
 */
public class SignInDayListLast extends SignInDayList {

    @Override
    public int getItemType() {
        return 2;
    }
}
