package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's BaseReq (com.tencent.mm.sdk.modelbase), which no registry serves:
 * the base type of requests sent through IWXAPI.sendReq.
 */
public abstract class BaseReq {
}
