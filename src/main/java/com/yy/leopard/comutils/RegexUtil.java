package com.yy.leopard.comutils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of what users type.
 */
public class RegexUtil {

    /**
     * A mainland China mobile number: 11 digits, starting with 1 and a second digit of 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNumber(CharSequence number) {
        return !TextUtils.isEmpty(number) && MOBILE.matcher(number).matches();
    }
}
