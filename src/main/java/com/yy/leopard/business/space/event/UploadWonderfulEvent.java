package com.yy.leopard.business.space.event;

/**
 * EventBus event: the wonderful moments were changed and uploaded, so the space reloads them.
 */
public class UploadWonderfulEvent {
}
