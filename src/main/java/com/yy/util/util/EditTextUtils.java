package com.yy.util.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input filters for text fields.
 */
public class EditTextUtils {

    private static final Pattern EMOJI = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udd00-\ud83e\uddff]|[\u2600-\u27ff]");

    /**
     * Refuses any typed or pasted text that holds an emoji (the whole insertion is dropped);
     * other text passes unchanged.
     */
    public static InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (EMOJI.matcher(source.subSequence(start, end)).find()) {
                return "";
            }
            return null;
        }
    };
}
