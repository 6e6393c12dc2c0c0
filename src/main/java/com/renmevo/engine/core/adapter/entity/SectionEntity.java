/*
 * Holds one row of a sectioned list: either a header with a title and a null t, or a content row
 * carrying t with a null header, depending on which constructor is used.
 */
package com.renmevo.engine.core.adapter.entity;

/**
 * 分组列表的条目：分组头（isHeader，header为标题）或内容（t）
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
