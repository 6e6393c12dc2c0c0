/*
 * Holds one shared engine constant, a default value of zero.
 */
package com.renmevo.engine;

public class EngineConfig {

    // 初始值配置
    public static final int DEFAULT_VALUE = 0;
}
