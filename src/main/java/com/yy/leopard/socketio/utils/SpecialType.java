/*
 * Holds message type codes that begin with a minus sign as string constants, so they compare
 * directly with msgType strings such as those ChatUtils.startsWithMinus checks.
 */
package com.yy.leopard.socketio.utils;

public interface SpecialType {

    String TYPE_MINUS_10000 = "-10000";

    String TYPE_MINUS_10001 = "-10001";

    String TYPE_MINUS_10002 = "-10002";

    String TYPE_MINUS_10003 = "-10003";

    String TYPE_MINUS_10004 = "-10004";

    String TYPE_MINUS_10005 = "-10005";

    String TYPE_MINUS_10006 = "-10006";

    String TYPE_MINUS_10007 = "-10007";

    String TYPE_MINUS_10008 = "-10008";

    String TYPE_MINUS_10013 = "-10013";

    String TYPE_MINUS_10014 = "-10014";

    String TYPE_MINUS_888888 = "-888888";

}
