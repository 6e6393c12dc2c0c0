/*
 * Holds one analytics event: a target, a timestamp taken from CommonUtil.getTime() when built from
 * strings, and free-form info. Equality and hashing use only target and time, so two events with
 * the same target and the same time string are equal even when their info differs.
 */
package com.yy.leopard.analytics.objects;

import android.content.Context;

import com.yy.leopard.analytics.common.CommonUtil;

public class PostObjStatistic {
    private String target;
    private String time;
    private String info;

    /**
     * Copies target and info but not time, which stays null; a null source yields an empty target
     * and info, again with a null time.
     */
    public PostObjStatistic(PostObjStatistic param) {
        if (param == null) {
            target = "";
            info = "";
        } else {
            target = param.getTarget();
            info = param.getInfo();
        }
    }

    public PostObjStatistic(String target, String info, Context context) {
        this.target = target;
        time = CommonUtil.getTime();
        this.info = info;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null field hashes as 0, which agrees with equals treating two null fields as equal.
        result = prime * result + ((target == null) ? 0 : target.hashCode());
        result = prime * result + ((time == null) ? 0 : time.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        PostObjStatistic other = (PostObjStatistic) obj;
        if (target == null) {
            if (other.target != null) {
                return false;
            }
        } else if (!target.equals(other.target)) {
            return false;
        }
        if (time == null) {
            if (other.time != null) {
                return false;
            }
        } else if (!time.equals(other.time)) {
            return false;
        }
        return true;
    }

    public String getInfo() {
        return info;
    }

    public String getTarget() {
        return target;
    }

    public String getTime() {
        return time;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
