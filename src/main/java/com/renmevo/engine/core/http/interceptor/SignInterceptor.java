/*
 * Interceptor whose dynamic step returns the parameters unchanged. Its signing helper joins POST,
 * the full request URL and the key-sorted parameters, URL-decodes the result as UTF-8 and returns
 * its MD5.
 */
package com.renmevo.engine.core.http.interceptor;

import com.yy.http.interceptor.BaseDynamicInterceptor;
import com.yy.http.utils.HttpLog;
import com.yy.util.util.MD5Util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.TreeMap;

public class SignInterceptor extends BaseDynamicInterceptor<SignInterceptor> {
    /**
     * Its name is what is passed to URLDecoder when decoding the signing string.
     */
    public static final Charset UTF8 = Charset.forName("UTF-8");
    @Override
    public TreeMap<String, String> dynamic(TreeMap<String, String> params) {
        return params;
    }

    /**
     * TreeMap iterates keys in sorted order, so params {b=2, a=1} append "a=1&b=2&". The trailing
     * & is kept.
     */
    private String buildSign(TreeMap<String, String> params) {
        String url = getHttpUrl().url().toString();
        //先拼接请求方式，然后拼接url
        StringBuilder sb = new StringBuilder("POST");
        sb.append(url);
        //再拼接排序后的参数，每项为key=value&
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        String decodeString = sb.toString();
        try {
            // Decoding the whole joined string turns %xx sequences into characters and + into
            // spaces before hashing.
            decodeString = URLDecoder.decode(decodeString, UTF8.name());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

        }
        HttpLog.debug(decodeString);

        //最后计算MD5
        return MD5Util.encode(decodeString);
    }
}
