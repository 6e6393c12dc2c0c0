/*
 * Declares the network engine contract: each engine names its type as a string.
 */
package com.renmevo.engine.core.http;

/**
 * 网络引擎接口
 */
public interface HttpEngine {

    String getType();
}
