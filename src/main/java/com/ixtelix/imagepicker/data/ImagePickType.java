package com.ixtelix.imagepicker.data;

/**
 * One item or several.
 */
public enum ImagePickType {
    SINGLE,
    MULTI
}
