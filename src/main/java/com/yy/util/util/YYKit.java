package com.yy.util.util;

import android.app.Application;
import android.net.Uri;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * The library's entry: the application hands itself in when it starts, and library code reads it
 * back wherever it needs a context. It also holds the few values the app's parts share: the push
 * servers and user id the socket picks its server from, and where the last video upload came from.
 */
public class YYKit {

    private static Application app;

    /**
     * Push server addresses from the login or register answer; the socket takes the one at
     * userId modulo their number.
     */
    public static List<String> pushServers;

    /**
     * The signed-in user's id, set together with pushServers.
     */
    public static long userId;

    /**
     * Which screen started the last video upload (1 fast Q&A, 2 dynamic, 3 show time, 4 task).
     */
    public static int uploadVideoSource;

    public static void onApplicationCreate(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    /**
     * The file a media url is cached under: the MD5 of the url plus its extension, in the app's
     * cache folder "audio-cache". A local file copied there is played from it.
     */
    public static File getProxyCacheFile(String url) {
        File dir = new File(app.getCacheDir(), "audio-cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, cacheName(url));
    }

    /**
     * The address the player opens for url: the cached file's uri when allowCachedFileUri is set
     * and the cache file exists, otherwise url itself (no local proxy server runs, so an uncached
     * url is streamed straight from its source).
     */
    public static String getProxyUrl(String url, boolean allowCachedFileUri) {
        if (allowCachedFileUri) {
            File file = getProxyCacheFile(url);
            if (file.exists()) {
                file.setLastModified(System.currentTimeMillis());
                return Uri.fromFile(file).toString();
            }
        }
        return url;
    }

    /**
     * The config the video views play with: the player's own, as it comes.
     */
    public static PlayerConfig getPlayConfig(AliPlayer player) {
        return player.getConfig();
    }

    /**
     * The video cache: on, in the app's cache folder "video-cache" (the views keep each video's
     * rotation there too).
     */
    public static CacheConfig getPlayCacheConfig() {
        CacheConfig config = new CacheConfig();
        File dir = new File(app.getCacheDir(), "video-cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        config.mEnable = true;
        config.mDir = dir.getAbsolutePath();
        return config;
    }

    private static String cacheName(String url) {
        String extension = "";
        int dot = url.lastIndexOf('.');
        int slash = url.lastIndexOf('/');
        if (dot != -1 && dot > slash && dot + 2 + 4 > url.length()) {
            extension = url.substring(dot + 1);
        }
        String md5;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes());
            md5 = String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return extension.isEmpty() ? md5 : md5 + "." + extension;
    }
}
