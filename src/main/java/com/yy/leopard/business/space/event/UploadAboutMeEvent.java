package com.yy.leopard.business.space.event;

/**
 * EventBus event: an about-me voice was uploaded.
 */
public class UploadAboutMeEvent {
}
