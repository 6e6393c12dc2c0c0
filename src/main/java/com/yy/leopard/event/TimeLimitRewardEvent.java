package com.yy.leopard.event;

/**
 * Posted when the welfare guide leads to the time-limited reward.
 */
public class TimeLimitRewardEvent {
}
