package com.yy.leopard.business.pay;

/**
 * Posted when the phone bill flow ends, so a web page showing it reloads.
 */
public class ClosePhoneBillEvent {
}
