package com.yy.leopard.app;

/**
 * Location state of this process: justRegistered is set when the user has just signed up,
 * locationReady once a login has completed, so location may be reported for that user. Both are
 * false again after a restart.
 */
public class LocationUtils {
    public static boolean justRegistered;
    public static boolean locationReady;
}
