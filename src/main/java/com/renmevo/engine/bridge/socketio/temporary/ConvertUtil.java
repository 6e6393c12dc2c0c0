package com.renmevo.engine.bridge.socketio.temporary;

/**
 * Conversions of loosely typed values (bundle and JSON entries) to text.
 */
public class ConvertUtil {

    /** The value's text (an Integer 12 gives "12"); null gives "". */
    public static String asString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
