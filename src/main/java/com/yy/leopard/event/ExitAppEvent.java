package com.yy.leopard.event;

/**
 * Posted by the web page bridge when the page asks the app to close.
 */
public class ExitAppEvent {
}
