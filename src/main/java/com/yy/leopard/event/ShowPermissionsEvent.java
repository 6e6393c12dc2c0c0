package com.yy.leopard.event;

/**
 * Posted by the web page bridge when the page asks to show the permission settings.
 */
public class ShowPermissionsEvent {
}
