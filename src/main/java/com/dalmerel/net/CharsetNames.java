/*
 * Holds the shared charset name, a lowercase spelling of UTF-8.
 */
package com.dalmerel.net;

/**
 * 默认数据编码
 */

public interface CharsetNames {

    String UTF8 = "utf-8";
}
