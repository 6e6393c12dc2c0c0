package com.yy.leopard.widget.barrage.model;

/**
 * An item of a barrage; its type lets an adapter pick a layout.
 */
public interface DataSource {

    int getType();
}
