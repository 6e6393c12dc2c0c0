package com.yy.leopard.business.space.bean;

/**
 * The panel part of /zone/myZone; the app reads none of its fields.
 */
public class PanelView {
}
