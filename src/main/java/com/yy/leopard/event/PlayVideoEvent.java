package com.yy.leopard.event;

/**
 * Posted when the one-to-one dialog closes, so the paused video plays on.
 */
public class PlayVideoEvent {
}
