package com.yy.leopard.business.setting.bean;

/**
 * Posted when the user's avatar was changed.
 */
public class UpdateHeadEvent {


}
