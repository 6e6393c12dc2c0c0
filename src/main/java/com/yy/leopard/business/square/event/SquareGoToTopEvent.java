package com.yy.leopard.business.square.event;

/**
 * Asks the square feeds to scroll back to the top.
 */
public class SquareGoToTopEvent {


}
