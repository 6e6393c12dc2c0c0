package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK's command-result message, which no registry serves. The app
 * reads nothing from it.
 */
public class GTCmdMessage {
}
