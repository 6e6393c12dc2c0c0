// Stand-in for the Aliyun player SDK's com.aliyun.player.bean.InfoCode (not served by any
// registry): the info events the app reads.
package com.aliyun.player.bean;

public enum InfoCode {
    AutoPlayStart,
    CurrentPosition,
    LoopingStart
}
