package com.yy.leopard.business.msg.notice.bean;

/**
 * Posted after notices are stored or marked read; open notice lists reload.
 */
public class RefreshNoticeEvent {
}
