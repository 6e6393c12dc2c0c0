package com.yy.leopard.entities;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "table_cache")
public class CacheBean {

    /**
     * With autoGenerate, Room assigns the key on insert when _id is still 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int _id;
    private String cacheBeanName; // 缓存模块名称
    private String cacheBeanInfo; // 缓存模块信息
    public int get_id() {
        return _id;
    }
    public void set_id(int _id) {
        this._id = _id;
    }
    /**
     * Gives "" for a null field, so callers need no null check.
     */
    public String getCacheBeanName() {
        return cacheBeanName==null?"":cacheBeanName;
    }
    public void setCacheBeanName(String cacheBeanName) {
        this.cacheBeanName = cacheBeanName;
    }
    /**
     * Same null-to-empty rule as getCacheBeanName.
     */
    public String getCacheBeanInfo() {
        return cacheBeanInfo==null?"":cacheBeanInfo;
    }
    public void setCacheBeanInfo(String cacheBeanInfo) {
        this.cacheBeanInfo = cacheBeanInfo;
    }
    /**
     * Prints the raw fields, so a null shows as "null", not "".
     */
    @Override
    public String toString() {
        return "CacheBean{" +
                "_id=" + _id +
                ", cacheBeanName='" + cacheBeanName + '\'' +
                ", cacheBeanInfo='" + cacheBeanInfo + '\'' +
                '}';
    }
}
