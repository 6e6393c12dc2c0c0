// Stand-in for the Aliyun player SDK's com.aliyun.player.bean.InfoBean (not served by any
// registry): one info event with its value (the position in ms for CurrentPosition).
package com.aliyun.player.bean;

public class InfoBean {

    private final InfoCode code;
    private final long extraValue;

    public InfoBean(InfoCode code, long extraValue) {
        this.code = code;
        this.extraValue = extraValue;
    }

    public InfoCode getCode() {
        return code;
    }

    public long getExtraValue() {
        return extraValue;
    }
}
