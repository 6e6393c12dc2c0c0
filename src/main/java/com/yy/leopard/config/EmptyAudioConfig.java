package com.yy.leopard.config;

import com.yy.leopard.business.main.response.EmptyAudioConfigResponse;

/**
 * 空音配置 from /app/emptyAudioConfig: isHold 1 checks recordings for silence, holdNum is how
 * many silent recordings are checked before audio is sent anyway, isUpload 1 still uploads audio
 * judged silent. All 0 until the answer arrives.
 */
public class EmptyAudioConfig {
    public static int isHold;
    public static int holdNum;
    public static int isUpload;

    public static void setData(EmptyAudioConfigResponse response) {
        isHold = response.getIsHold();
        holdNum = response.getHoldNum();
        isUpload = response.getIsUpload();
    }
}
