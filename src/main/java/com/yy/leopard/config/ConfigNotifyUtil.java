package com.yy.leopard.config;

import com.yy.leopard.config.model.ConfigNotify_notifyType;

/**
 * Looks up the configuration of a notice type (types starting with "2").
 */
public class ConfigNotifyUtil {

    /**
     * The configured entry for id. An id with no entry gets a fresh default entry (no notice, no
     * header, hide 1, no links).
     */
    public static ConfigNotify_notifyType notifyType(String id) {
        ConfigNotify_notifyType type = SettingManager.getInstance().getNotifyType(id);
        return type != null ? type : new ConfigNotify_notifyType();
    }
}
