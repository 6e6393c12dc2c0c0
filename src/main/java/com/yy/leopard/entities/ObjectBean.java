/*
 * Room stores any object here as JSON text under a string key, plus two long timestamps. Reading
 * and writing the JSON is up to the caller, since this bean holds only the text.
 */
package com.yy.leopard.entities;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * Any object kept as a JSON string under a text key in table_object_bean.
 */
@Entity(tableName = "table_object_bean")
public class ObjectBean {

    /**
     * As the primary key, id names exactly one row, so two beans with the same id describe the
     * same stored object. The "" default is itself a valid key, so set id before saving.
     */
    @PrimaryKey
    @NonNull
    private String id = "";
    private long createdAt;
    private long updatedAt;
    private String json;

    public ObjectBean() {
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
