package com.yy.leopard.business.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The task handed out at register or first login (registTask / firstLoginTask of the login and
 * register answers), shown once by the home-page task dialog; taskId is what /gift/getFreeGift
 * claims.
 */
public class RegisterTask implements Parcelable {
    private String taskId;

    public RegisterTask() {
    }

    protected RegisterTask(Parcel in) {
        taskId = in.readString();
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RegisterTask> CREATOR = new Creator<RegisterTask>() {
        @Override
        public RegisterTask createFromParcel(Parcel in) {
            return new RegisterTask(in);
        }

        @Override
        public RegisterTask[] newArray(int size) {
            return new RegisterTask[size];
        }
    };
}
