/*
 * Shared message type codes for text, image, voice, system and quick-dating invite messages, kept
 * as strings.
 */
package com.yy.leopard.business.msg.constants;

public interface ITypeId {
    String TEXT = "10001";//公共文本消息类型
    String IMAGE = "10002";//公共图片消息类型
    String VOICE = "10003";//公共语言消息类型
    String SYSTEM = "10007";//公共系统消息类型
    String FAST_BLIND_DATE_INVITE = "10049";//快速交友消息

}
