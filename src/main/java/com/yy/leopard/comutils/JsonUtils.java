package com.yy.leopard.comutils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

/**
 * JSON to and from objects, with fastjson.
 */
public class JsonUtils {

    /**
     * The object the text describes, or null for empty text or text that is not JSON of that
     * shape.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            LogUtil.e("JsonUtils", "fromJson " + clazz.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}
