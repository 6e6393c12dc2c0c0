package com.yy.leopard.business.friends.event;

/**
 * EventBus event: a grade message arrived, the inbox refreshes its grade status.
 */
public class RefreshGradeStatusEvent {
}
