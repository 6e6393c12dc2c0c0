/*
 * Draws a dashed divider under list rows. getItemOffsets reserves lineHeight pixels below each
 * row, and onDraw strokes a horizontal path through the middle of that gap. Both ask hasLine, so
 * reserved space and drawn lines agree row for row.
 */
package com.yy.leopard.widget;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Dashed divider of a vertical list: a line of lineHeight made of dashWidth dashes dashGap apart
 * under each item. With drawLast false the last item gets no line.
 */
public class DashedLineItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * lineHeight is both the gap reserved below a row and the stroke width, though the stroke is
     * never thinner than 1 px.
     */
    private final int lineHeight;
    private final boolean drawLast;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DashedLineItemDecoration(int lineHeight, int dashWidth, int dashGap, int color, boolean drawLast) {
        this.lineHeight = lineHeight;
        this.drawLast = drawLast;
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1, lineHeight));
        // The intervals {dashWidth, dashGap} repeat along the line. With 6 and 4 the line is a 6
        // px dash, a 4 px gap, and so on; phase 0 starts with a dash at the left edge.
        paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));
    }

    /**
     * A child with no adapter position gets no line. With drawLast false and 10 items, positions 0
     * to 8 get a line and position 9 does not.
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
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent, state)) {
                continue;
            }
            // The stroke is centred on the path, so y sits in the middle of the reserved gap. With
            // bottom 100, no margin and lineHeight 4, y is 102 and the stroke covers 100 to 104.
            float y = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin + lineHeight / 2f;
            // The path is shared by all rows; without reset each drawPath would also draw every
            // earlier row's segment again.
            path.reset();
            path.moveTo(left, y);
            path.lineTo(right, y);
            c.drawPath(path, paint);
        }
    }
}
