/*
 * Holds a relation level and a tag; the tag getter returns an empty string in place of null, so
 * callers can use it without a null check.
 */
package com.yy.leopard.socketio.bean;

public class RelationExt {
    private int relationLevel;
    private String relationTag;

    public int getRelationLevel() {
        return relationLevel;
    }

    public void setRelationLevel(int relationLevel) {
        this.relationLevel = relationLevel;
    }

    public String getRelationTag() {
        return relationTag == null ? "" : relationTag;
    }

    public void setRelationTag(String relationTag) {
        this.relationTag = relationTag;
    }
}
