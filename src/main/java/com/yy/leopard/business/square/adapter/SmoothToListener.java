package com.yy.leopard.business.square.adapter;

/**
 * A feed page that can scroll its list to a row.
 */
public interface SmoothToListener {

    void smoothTo(int position);
}
