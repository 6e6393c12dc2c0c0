package com.yy.leopard.event;

/**
 * Posted once the user has set an avatar.
 */
public class SetUserIconStateEvent {
}
