package com.yy.leopard.business.msg.notice.bean;

/**
 * Posted when a notice asks for a forced pop-up; the subscriber reads its ext back from the
stored preference "ext_force_pop".
 */
public class ForcePopEvent {
}
