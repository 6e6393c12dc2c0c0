/*
 * View type ids returned by PrivateQaAdapter.getItemViewType, numbered 1 to 8 and separate from
 * the ANSTYPE values.
 */
package com.yy.leopard.business.fastqa.boy.bean;

public interface ITypeBlindDate {
    int TEXT_LEFT = 1, TEXT_RIGHT = 2, IMAGE_LEFT = 3, AUDIO_LEFT = 4, URGE = 5, GIFT_PACKAGE = 6, VIDEO_LEFT = 7, WAIT = 8;
}
