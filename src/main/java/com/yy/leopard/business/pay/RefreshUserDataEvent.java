package com.yy.leopard.business.pay;

/**
 * Posted when a purchase on the pay page has been paid, so screens that show the user's VIP state
 * or balance load it again.
 */
public class RefreshUserDataEvent {
}
