package com.yy.http.utils;

public class UrlUtils {

    private UrlUtils() {
    }

    /**
     * The last path segment of url without query or fragment, e.g. "http://h/a/b.mp3?x=1" gives
     * "b.mp3"; a url ending in "/" gives a name made from the current time.
     */
    public static String getFileName(String url) {
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.length() == 0) {
            name = "download_" + System.currentTimeMillis();
        }
        return name;
    }
}
