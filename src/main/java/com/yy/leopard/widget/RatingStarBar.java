/*
 * Shows a row of stars that fill up to the tapped one and reports the 1-based score through
 * StarCountListener. initStars builds five grey tappable stars tagged with their 0-based index.
 * onClick and setScore both light every star whose index is at most the given index. setStars
 * swaps in a row of stars that ignore taps.
 */
package com.yy.leopard.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yy.leopard.R;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;

/**
 * 五角星评分
 */

public class RatingStarBar extends LinearLayout implements View.OnClickListener {
    private StarCountListener listener;
    private int starCount = 5;

    public RatingStarBar(Context context) {
        this(context, null);
    }

    public RatingStarBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingStarBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        initStars();
    }

    private void initStars() {
        // One params object with weight 1 is shared by all stars, so the five spread evenly across
        // the width.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.weight = 1;
        for (int i = 0; i < starCount; i++) {
            ImageView imageViewStar = new ImageView(getContext());
            imageViewStar.setImageResource(R.mipmap.icon_star_gray);
            imageViewStar.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageViewStar.setTag(i);
            imageViewStar.setOnClickListener(this);
            addView(imageViewStar, layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps closer together than 500 ms, as judged by UIUtils, show a toast and change nothing.
        if (!UIUtils.isClickIntervalPassed(500)) {
            ToolsUtil.showToast("点的太快啦~");
            return;
        }
        // The tag holds the star's 0-based index: tapping the third star (tag 2) lights stars 0-2
        // and reports onMarking(3, 5).
        Integer score = (Integer) v.getTag();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (i <= score) {
                ((ImageView) getChildAt(i)).setImageResource(R.mipmap.icon_star);
            } else {
                ((ImageView) getChildAt(i)).setImageResource(R.mipmap.icon_star_gray);
            }
        }

        if (null != listener) {
            listener.onMarking(score + 1, starCount);
        }
    }

    /**
     * score is a 0-based index as in onClick: setScore(2) lights three stars and a negative value
     * lights none. The listener is not called.
     */
    public void setScore(int score) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (i <= score) {
                ((ImageView) getChildAt(i)).setImageResource(R.mipmap.icon_star);
            } else {
                ((ImageView) getChildAt(i)).setImageResource(R.mipmap.icon_star_gray);
            }
        }
    }

    /**
     * 批量添加
     *
     * @param starCount
     */
    public void setStars(int starCount) {
        // Replaces the children with starCount stars aligned right and centred vertically, without
        // weight. setClickable(false) after setOnClickListener turns clicking back off, so these
        // stars ignore taps.
        removeAllViews();
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        for (int i = 0; i < starCount; i++) {
            ImageView imageViewStar = new ImageView(getContext());
            imageViewStar.setImageResource(R.drawable.icon_stars);
            imageViewStar.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageViewStar.setTag(i);
            imageViewStar.setOnClickListener(this);
            imageViewStar.setClickable(false);
            addView(imageViewStar, layoutParams);
        }
    }

    public void setListener(StarCountListener listener) {
        this.listener = listener;
    }

    public interface StarCountListener {
        void onMarking(int count, int totalCount);
    }
}
