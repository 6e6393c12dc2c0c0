package com.yy.leopard.config;

import com.yy.leopard.config.model.ConfigMessage_MessageType;

/**
 * Looks up the configuration of a chat message type.
 */
public class ConfigMessageUtil {

    /**
     * The configured entry for typeId. A type with no entry gets a fresh default entry (empty
     * typeId and viewStyle, no notice, no header), which callers treat as "type not found" and
     * show as plain text.
     */
    public static ConfigMessage_MessageType MessageType(String typeId) {
        ConfigMessage_MessageType type = SettingManager.getInstance().getMessageType(typeId);
        return type != null ? type : new ConfigMessage_MessageType();
    }
}
