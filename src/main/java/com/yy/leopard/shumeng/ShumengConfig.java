package com.yy.leopard.shumeng;

/**
 * The ShuMeng SDK settings read from the assets file cn.shuzilm.config.json.
 */
public class ShumengConfig {
    public String apiKey;
}
