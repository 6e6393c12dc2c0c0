package com.yy.util.util;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers shared by the app and the maker's libraries.
 */
public class StringUtils {

    /** Separator of the lists that the server sends as one string, e.g. "a,b,c". */
    private static final String LIST_SEPARATOR = ",";

    /** Part of the file name the server gives to the default head icon it hands out. */
    private static final String DEFAULT_ICON_MARK = "default";

    private StringUtils() {
    }

    /**
     * True for null or a text of length 0.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True for null or a text made only of whitespace.
     */
    public static boolean isSpace(String text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the user has no own head icon: no url at all, or the server's default icon, whose
     * file name carries "default".
     */
    public static boolean isDefaultIconUrl(String iconUrl) {
        if (isSpace(iconUrl)) {
            return true;
        }
        String name = iconUrl.substring(iconUrl.lastIndexOf('/') + 1);
        return name.toLowerCase().contains(DEFAULT_ICON_MARK);
    }

    /**
     * Splits a comma separated text into its trimmed, non-empty items; null or empty gives an empty
     * list.
     */
    public static List<String> getListBySeparator(String text) {
        List<String> list = new ArrayList<>();
        if (isEmpty(text)) {
            return list;
        }
        for (String item : text.split(LIST_SEPARATOR)) {
            String trimmed = item.trim();
            if (trimmed.length() > 0) {
                list.add(trimmed);
            }
        }
        return list;
    }
}
