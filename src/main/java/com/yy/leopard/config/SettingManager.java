/*
 * Reads three JSON tables from the app's assets and keeps them in memory for the lookups of the
 * config package. loadData parses each file into fresh collections and only then swaps them into
 * the volatile fields, so a reader on another thread sees either an old table or a whole new one,
 * never a half-filled map. ConfigMessageUtil and ConfigNotifyUtil turn the null that a missing
 * entry gives into a default object.
 */
package com.yy.leopard.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.config.model.ConfigMessage_MessageType;
import com.yy.leopard.config.model.ConfigMsgLoop_setting;
import com.yy.leopard.config.model.ConfigNotify_notifyType;
import com.yy.util.util.ResourceUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the local message configuration shipped in assets: each file is a JSON object whose key
 * names the table, e.g. ConfigMessage.json {"MessageType":[{"typeId":"10001",...}]},
 * ConfigNotify.json {"notifyType":[{"id":"20001",...}]}, ConfigMsgLoop.json {"setting":[...]}.
 * loadData runs once at application start; a missing or broken file leaves its table empty.
 */
public class SettingManager {
    private static final String TAG = "SettingManager";
    /**
     * Asset file names passed to ResourceUtils.readAssets2String; the key of the table inside each
     * file is fixed in loadData.
     */
    public static final String MESSAGE_FILE = "ConfigMessage.json";
    public static final String NOTIFY_FILE = "ConfigNotify.json";
    public static final String MSG_LOOP_FILE = "ConfigMsgLoop.json";

    /**
     * Created when the class loads; the private constructor keeps this the only instance.
     */
    private static final SettingManager INSTANCE = new SettingManager();

    /**
     * Start as immutable empty collections, so a lookup before loadData gives null rather than
     * failing; each field is replaced as a whole, never changed in place.
     */
    private volatile Map<String, ConfigMessage_MessageType> messageTypes = Collections.emptyMap();
    private volatile Map<String, ConfigNotify_notifyType> notifyTypes = Collections.emptyMap();
    private volatile List<ConfigMsgLoop_setting> msgLoopSettings = Collections.emptyList();

    private SettingManager() {
    }

    public static SettingManager getInstance() {
        return INSTANCE;
    }

    public void loadData() {
        Map<String, ConfigMessage_MessageType> messages = new HashMap<>();
        // Keyed by typeId: when two entries share a typeId, the later one in the file wins,
        // because HashMap.put replaces the earlier value.
        for (ConfigMessage_MessageType type : readTable(MESSAGE_FILE, "MessageType", ConfigMessage_MessageType.class)) {
            messages.put(type.getTypeId(), type);
        }
        Map<String, ConfigNotify_notifyType> notifies = new HashMap<>();
        for (ConfigNotify_notifyType type : readTable(NOTIFY_FILE, "notifyType", ConfigNotify_notifyType.class)) {
            notifies.put(type.getId(), type);
        }
        // Published only after both maps are built; the loop list is assigned right after, so for
        // a moment a reader can see the new message tables with the old loop list.
        messageTypes = messages;
        notifyTypes = notifies;
        msgLoopSettings = readTable(MSG_LOOP_FILE, "setting", ConfigMsgLoop_setting.class);
    }

    /**
     * Returns the named array of the file's root object as objects of type; for example, table
     * "setting" with {"setting":[{...}]} gives a list of one element, while no text, no such key
     * or a parse error gives an empty list.
     */
    private <T> List<T> readTable(String file, String table, Class<T> type) {
        try {
            String json = ResourceUtils.readAssets2String(file);
            if (!TextUtils.isEmpty(json)) {
                JSONObject root = JSON.parseObject(json);
                if (root != null && root.getJSONArray(table) != null) {
                    return root.getJSONArray(table).toJavaList(type);
                }
            }
        } catch (Exception e) {
            // The failure is logged and swallowed, so one bad file cannot stop the other tables
            // from loading.
            LogUtil.e(TAG, file + ": " + e.getMessage());
        }
        return Collections.emptyList();
    }

    /** null when typeId has no entry */
    public ConfigMessage_MessageType getMessageType(String typeId) {
        return messageTypes.get(typeId);
    }

    /** null when id has no entry */
    public ConfigNotify_notifyType getNotifyType(String id) {
        return notifyTypes.get(id);
    }

    public List<ConfigMsgLoop_setting> getMsgLoopSettings() {
        // The list is returned as stored, so a caller that holds it keeps the old list after a
        // reload.
        return msgLoopSettings;
    }
}
