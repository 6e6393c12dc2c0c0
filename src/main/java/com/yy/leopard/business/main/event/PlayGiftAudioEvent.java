package com.yy.leopard.business.main.event;

/**
 * EventBus event: a gift was received while it is still valid, play the gift sound (handled by
 * LeopardApp).
 */
public class PlayGiftAudioEvent {
}
