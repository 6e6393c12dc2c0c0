/*
 * Holds one paging and loop setting record for the message loop. getLoopTime and getSex turn null
 * into 0, while getId, getPageSize and getBeginTime return null when unset. toString reads the
 * fields directly, so an unset loopTime or sex prints as null even though its getter reports 0.
 */
package com.yy.leopard.config.model;

public class ConfigMsgLoop_setting {
    private String id;
    // 游标
    private Integer pageSize;
    // 搭讪频率，比如准备的搭讪消息一共20条，循环频率为5，那就搭10轮搭完消息
    private Integer beginTime;
    // 搭讪频率，循环多少次轮空
    private Integer loopTime;

    private Integer sex;//0为通用

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Integer beginTime) {
        this.beginTime = beginTime;
    }

    public Integer getLoopTime() {
        // Null becomes 0 so callers can do arithmetic on the result without unboxing a null.
        if (loopTime == null) {
            return 0;
        }
        return loopTime;
    }

    public void setLoopTime(Integer loopTime) {
        this.loopTime = loopTime;
    }

    public Integer getSex() {
        if (sex == null) {
            return 0;
        }
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    @Override
    public String toString() {
        return "ConfigMsgLoop_setting{" +
                "id='" + id + '\'' +
                ", pageSize=" + pageSize +
                ", beginTime=" + beginTime +
                ", loopTime=" + loopTime +
                ", sex=" + sex +
                '}';
    }
}
