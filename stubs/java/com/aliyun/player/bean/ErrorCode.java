// Stand-in for the Aliyun player SDK's com.aliyun.player.bean.ErrorCode (not served by any
// registry): the error kinds the MediaPlayer-backed stand-in can report.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_LOADING_TIMEOUT,
    ERROR_SERVER_POP_UNKNOWN,
    ERROR_DATASOURCE_INVALID,
    ERROR_UNKNOWN
}
