package com.yy.leopard.business.pay;

/**
 * Posted when the pay page closes, so a web page that opened it reloads.
 */
public class ClosePayInterceptEvent {
}
