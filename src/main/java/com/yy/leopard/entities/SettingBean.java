package com.yy.leopard.entities;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * A downloaded setting resource: the key it is known by, where it came from, where it lies on the
 * device and its version.
 */
@Entity(tableName = "table_setting")
public class SettingBean {

    @PrimaryKey(autoGenerate = true)
    private int _id;
    private String id;
    private String localPath;
    private String url;
    private int version;

    public SettingBean() {
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
