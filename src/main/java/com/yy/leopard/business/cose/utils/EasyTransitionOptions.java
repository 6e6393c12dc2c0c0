/*
 * Captures a set of views from an activity and, on demand, snapshots each view's id, on-screen
 * position and size into parcelable ViewAttrs records. Callers build an instance with
 * makeTransitionOptions or the constructor, call update once the views are laid out, then read the
 * snapshot through getAttrs. Until update has run with a non-null views array, getAttrs returns
 * null.
 */
package com.yy.leopard.business.cose.utils;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

public class EasyTransitionOptions {
    private Activity activity;
    private View[] views;

    /**
     * Filled only by update and replaced with a fresh list on each call, so it holds one entry per
     * view, in the order of the views array.
     */
    private ArrayList<ViewAttrs> attrs ;




    public EasyTransitionOptions(Activity activity, View[] views) {
        this.activity = activity;
        this.views = views;

    }
    /**
     * A null views array leaves attrs untouched. Positions come from getLocationOnScreen, so they
     * are absolute screen coordinates rather than offsets inside the activity's content. A view
     * that has not been laid out yet reports zero width and height.
     */
    public void update(){
        if(views == null){
            return;
        }
        attrs = new ArrayList<>();
        for(View view:views){
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            attrs.add(new ViewAttrs(view.getId(),location[0], location[1], view.getWidth(), view
                    .getHeight()));
        }
    }

    public static EasyTransitionOptions makeTransitionOptions(Activity activitys, View... views){
        return new EasyTransitionOptions(activitys,views);

    }
    public Activity getActivity() {
        return activity;
    }

    /**
     * 记录 View 的各个属性值
     */
    public static class ViewAttrs implements Parcelable {

        public int id;
        public float startX;//view在该Activity的位置X
        public float startY;//view在该Activity的位置Y
        public float width;//view宽度
        public float height;//view高度
        public ViewAttrs(int id, float startX, float startY, float width, float height) {
            this.id = id;
            this.startX = startX;
            this.startY = startY;
            this.width = width;
            this.height = height;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeFloat(this.startX);
            dest.writeFloat(this.startY);
            dest.writeFloat(this.width);
            dest.writeFloat(this.height);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ViewAttrs> CREATOR = new Creator<ViewAttrs>() {
            public ViewAttrs createFromParcel(Parcel source) {
                return new ViewAttrs(source);
            }

            public ViewAttrs[] newArray(int size) {
                return new ViewAttrs[size];
            }
        };

        protected ViewAttrs(Parcel in) {
            this.id = in.readInt();
            this.startX = in.readFloat();
            this.startY = in.readFloat();
            this.width = in.readFloat();
            this.height = in.readFloat();
        }
    }
    public ArrayList<ViewAttrs> getAttrs() {

        return attrs;
    }


}
