package com.yy.leopard.business.space.event;

/**
 * EventBus event: a follow changed, so an open other-user space reloads its data.
 */
public class RefreshSpaceEvent {
}
