package com.yy.leopard.business.cose.event;

/**
 * Posted by MainModel.arrival when the server changes the location switch level (Constant.level).
 */
public class LocationSwitchChangeEvent {
}
