package com.yy.leopard.push;

import com.igexin.sdk.PushService;

/**
 * 个推推送服务, started by PushManager.initialize in LeopardApp.initPush. All work is done by the
 * SDK's PushService.
 */
public class DemoPushService extends PushService {
}
