package com.yy.leopard.business.fastqa.boy.bean;

/**
 * Posted to close the big photo viewer opened from the 1v1 flow.
 */
public class FinishBigPhoteEvent {
}
