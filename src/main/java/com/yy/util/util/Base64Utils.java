package com.yy.util.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 for names and keys the app sends or stores.
 */
public class Base64Utils {

    /**
     * URL- and file-safe Base64 on one line ('-' and '_' for '+' and '/'), so the result can be a
     * file name or a query value.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * The secretKey of an upload request for product: "product:current time in ms", encoded.
     */
    public static String encodeSecret(int product) {
        return encode((product + ":" + System.currentTimeMillis()).getBytes(Charset.forName("UTF-8")));
    }
}
