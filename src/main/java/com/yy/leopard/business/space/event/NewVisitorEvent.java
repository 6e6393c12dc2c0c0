package com.yy.leopard.business.space.event;

/**
 * EventBus event: someone visited the user's space (special message -10001), show the visitor dot.
 */
public class NewVisitorEvent {
}
