package com.yy.leopard.business.msg.constants;

/**
 * An instance of the ViewStyle codes, so they can be listed by reflection (getFields) to check
 * whether a configured view style is known.
 */
public class ViewStyleImpl implements ViewStyle {
}
