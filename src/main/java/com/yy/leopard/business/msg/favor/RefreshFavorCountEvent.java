package com.yy.leopard.business.msg.favor;

/**
 * Posted when grades were read or given; the favor counts on the inbox reload.
 */
public class RefreshFavorCountEvent {
}
