/*
 * Holds three integer fields, freeCount, subTitle and source, with plain getters and setters;
 * toString prints all three, for example RelationBean{freeCount=2, subTitle=0, source=1}.
 */
package com.yy.leopard.socketio.bean;

public class RelationBean {
    private int freeCount;
    private int subTitle;
    private int source;


    public int getFreeCount() {
        return freeCount;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public int getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(int subTitle) {
        this.subTitle = subTitle;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "RelationBean{" + "freeCount=" + freeCount + ", subTitle=" + subTitle + ", source=" + source + '}';
    }
}
