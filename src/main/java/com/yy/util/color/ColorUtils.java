package com.yy.util.color;

/**
 * Colours that follow a list position, so neighbouring items differ.
 */
public class ColorUtils {

    private static final String[] COLORS = {"#FF6A6A", "#6638C2", "#3FA9F5", "#FF9F2E", "#2DC88B", "#F25BB8"};

    /** The colour ("#RRGGBB") for position, repeating every six positions. */
    public static String getColorByPosition(int position) {
        return COLORS[Math.abs(position) % COLORS.length];
    }
}
