package com.yy.leopard.business.cose.event;

/**
 * EventBus event: notice 20018 arrived, the Cose page refreshes its publish status.
 */
public class UpdateCosePublishStatusEvent {
}
