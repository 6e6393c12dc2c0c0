package com.yy.leopard.business.friends;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.yy.leopard.bizutils.UIUtils;
import com.yy.util.util.DateTimeUtils;

/**
 * Draws a send-time header above the chat rows whose adapter position is a key of times (the
 * value is the time in milliseconds). The owner fills and clears times; rows without a key get no
 * header.
 */
public class ChatTimeDecoration extends RecyclerView.ItemDecoration {
    private final SparseArray<Long> times;
    private final Paint paint;
    private final int headerHeight;

    public ChatTimeDecoration(SparseArray<Long> times) {
        this.times = times;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#999999"));
        paint.setTextSize(UIUtils.dpToPx(12));
        paint.setTextAlign(Paint.Align.CENTER);
        headerHeight = UIUtils.dpToPx(36);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && times.get(position) != null) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        float centerX = parent.getWidth() / 2f;
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            Long time = position == RecyclerView.NO_POSITION ? null : times.get(position);
            if (time == null) {
                continue;
            }
            // The text's baseline sits in the middle of the header gap above the row.
            float baseline = child.getTop() - headerHeight / 2f - (paint.ascent() + paint.descent()) / 2f;
            c.drawText(DateTimeUtils.getFormatOneTime(time), centerX, baseline, paint);
        }
    }
}
