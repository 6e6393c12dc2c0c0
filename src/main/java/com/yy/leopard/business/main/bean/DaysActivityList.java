/*
 * Holds one day of the login activity: its day number, title, icon and status, set and read
 * through plain getters and setters, with no checks or logic of its own.
 */
package com.yy.leopard.business.main.bean;

/**
 * One day of the login activity.
 */
public class DaysActivityList {
    private int day;
    private String title;
    private String icon;
    private int status;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
