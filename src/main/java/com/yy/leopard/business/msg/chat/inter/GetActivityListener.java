package com.yy.leopard.business.msg.chat.inter;

import android.support.v4.app.FragmentActivity;

/**
 * Gives holders the activity that hosts their list.
 */
public interface GetActivityListener {
    FragmentActivity getActivity();
}
