/*
 * Stand-in for NewbieGuide's Controller (see com.app.hubert.guide.NewbieGuide): puts the guide
 * pages one after another over the activity's content; a click goes to the next page, and after
 * the last the guide is removed.
 */
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class Controller {
    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private FrameLayout guideLayout;
    private int current = -1;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public boolean isShowing() {
        return guideLayout != null && guideLayout.getParent() != null;
    }

    public void show() {
        if (builder.activity == null || builder.guidePages.isEmpty() || isShowing()) {
            return;
        }
        SharedPreferences prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!builder.alwaysShow && builder.label != null && prefs.getBoolean(builder.label, false)) {
            return;
        }
        // A null label only skips the shown-before record in this stub, while NewbieGuide's
        // builder throws when the label is missing.
        if (builder.label != null) {
            prefs.edit().putBoolean(builder.label, true).apply();
        }
        guideLayout = new FrameLayout(builder.activity);
        guideLayout.setClickable(true);
        ViewGroup content = (ViewGroup) builder.activity.getWindow().getDecorView().findViewById(android.R.id.content);
        content.addView(guideLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
        showPage(0);
    }

    private void showPage(int index) {
        current = index;
        final GuidePage page = builder.guidePages.get(index);
        guideLayout.removeAllViews();
        guideLayout.setBackgroundColor(page.getBackgroundColor());
        if (page.getLayoutRes() != 0) {
            View view = LayoutInflater.from(builder.activity).inflate(page.getLayoutRes(), guideLayout, false);
            guideLayout.addView(view);
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
            }
        }
        guideLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                HighLight hit = findHighLight(page, (int) event.getRawX(), (int) event.getRawY());
                if (hit != null && hit.getOptions() != null && hit.getOptions().onClickListener != null) {
                    hit.getOptions().onClickListener.onClick(hit.getView());
                } else if (page.isEverywhereCancelable()) {
                    next();
                }
                return true;
            }
        });
    }

    private HighLight findHighLight(GuidePage page, int x, int y) {
        for (HighLight highLight : page.getHighLights()) {
            if (highLight.getView() == null) {
                continue;
            }
            Rect rect = new Rect();
            if (highLight.getView().getGlobalVisibleRect(rect) && rect.contains(x, y)) {
                return highLight;
            }
        }
        return null;
    }

    private void next() {
        if (current + 1 < builder.guidePages.size()) {
            showPage(current + 1);
        } else {
            remove();
        }
    }

    public void remove() {
        if (!isShowing()) {
            return;
        }
        ((ViewGroup) guideLayout.getParent()).removeView(guideLayout);
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }
}
