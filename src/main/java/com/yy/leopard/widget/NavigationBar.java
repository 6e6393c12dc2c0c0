package com.yy.leopard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Title bar of the screens: a back button on the left (id navi_left_btn), a centred title and an
 * optional text button on the right (id navi_right_btn). Screens either pass a listener to
 * setLeftClickListener or pick the ids up with BaseActivity.addClick.
 */
public class NavigationBar extends RelativeLayout {

    private ImageView mLeftButton;
    private TextView mCenterTitle;
    private TextView mRightButton;
    private View mBottomLine;

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_navigation_bar, this, true);
        mLeftButton = (ImageView) findViewById(R.id.navi_left_btn);
        mCenterTitle = (TextView) findViewById(R.id.navi_center_title);
        mRightButton = (TextView) findViewById(R.id.navi_right_btn);
        mBottomLine = findViewById(R.id.navi_bottom_line);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationBar);
        setmCenterTitleText(a.getString(R.styleable.NavigationBar_mCenterTitleText));
        if (a.hasValue(R.styleable.NavigationBar_mCenterTitleColor)) {
            mCenterTitle.setTextColor(a.getColor(R.styleable.NavigationBar_mCenterTitleColor, 0));
        }
        mLeftButton.setVisibility(a.getBoolean(R.styleable.NavigationBar_mLeftVisiable, true) ? VISIBLE : GONE);
        if (a.hasValue(R.styleable.NavigationBar_mLeftImage)) {
            mLeftButton.setImageResource(a.getResourceId(R.styleable.NavigationBar_mLeftImage, 0));
        }
        mRightButton.setText(a.getString(R.styleable.NavigationBar_mRightText));
        if (a.hasValue(R.styleable.NavigationBar_mRightTextColor)) {
            setmRightTextColor(a.getColor(R.styleable.NavigationBar_mRightTextColor, 0));
        }
        // The right button shows when asked for, or else when it has a text.
        setmRightVisiable(a.getBoolean(R.styleable.NavigationBar_mRightVisiable, mRightButton.length() > 0));
        mBottomLine.setVisibility(a.getBoolean(R.styleable.NavigationBar_mBottomLineVisiable, true) ? VISIBLE : GONE);
        a.recycle();
    }

    /**
     * Sets the listener of the back button.
     */
    public void setLeftClickListener(OnClickListener listener) {
        mLeftButton.setOnClickListener(listener);
    }

    public void setmCenterTitleText(String title) {
        mCenterTitle.setText(title);
    }

    public void setmRightTextColor(int color) {
        mRightButton.setTextColor(color);
    }

    public void setmRightVisiable(boolean visible) {
        mRightButton.setVisibility(visible ? VISIBLE : GONE);
    }
}
