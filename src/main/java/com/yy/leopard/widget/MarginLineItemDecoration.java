/*
 * Reserves lineHeight pixels under each row that hasLine allows, in getItemOffsets, and fills that
 * gap in onDraw with a solid rectangle. The rectangle is inset marginLeft from the list's left
 * padding. The three-argument constructor also draws under the last row.
 */
package com.yy.leopard.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of a vertical list: a line of lineHeight under each item, starting marginLeft in from
 * the left edge. With drawLast false the last item gets no line.
 */
public class MarginLineItemDecoration extends RecyclerView.ItemDecoration {

    private final int lineHeight;
    private final int marginLeft;
    private final boolean drawLast;
    /**
     * A default Paint fills, so drawRect paints the whole gap in the given colour.
     */
    private final Paint paint = new Paint();

    public MarginLineItemDecoration(int lineHeight, int marginLeft, int color) {
        this(lineHeight, marginLeft, color, true);
    }

    public MarginLineItemDecoration(int lineHeight, int marginLeft, int color, boolean drawLast) {
        this.lineHeight = lineHeight;
        this.marginLeft = marginLeft;
        this.drawLast = drawLast;
        paint.setColor(color);
    }

    /**
     * Rows without an adapter position get neither space nor line. With drawLast false, the row at
     * itemCount - 1 is also skipped.
     */
    private boolean hasLine(View child, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(child);
        return position != RecyclerView.NO_POSITION && (drawLast || position < state.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, hasLine(view, parent, state) ? lineHeight : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With width 400, padding 16 on both sides and marginLeft 56, the line runs from 72 to
        // 384.
        int left = parent.getPaddingLeft() + marginLeft;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent, state)) {
                continue;
            }
            // top is the lower edge of the child plus its margin, which is where the offset from
            // getItemOffsets begins, so the rectangle fills exactly that gap.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + lineHeight, paint);
        }
    }
}
