/*
 * ViewGroup that places its children in rows across its width. onMeasure and onLayout both run the
 * same place walk, so the height it reports matches the positions it uses.
 */
package com.lansarix.word.cn.presentation.custom.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new row when the next one does not fit.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // AT_MOST caps each child at the full width, padding included, and UNSPECIFIED leaves each
        // child's height free.
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = place(width, false);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Reuses the sizes measured in onMeasure; the positions are relative to this view.
        place(r - l, true);
    }

    /**
     * Walks the children row by row within the width, laying them out if asked; returns the
     * height used.
     */
    private int place(int width, boolean layout) {
        int maxRight = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Wraps only when the row already holds a child, so a child wider than the row still
            // gets a row of its own. For example, with width 300, no padding and three 120-wide
            // children, x runs 0, 120, 240, and 240 + 120 > 300 sends the third child to a new
            // row.
            if (x + w > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // The height is the top of the last row plus its tallest child and the bottom padding;
        // with no visible children it is just the two paddings.
        return y + rowHeight + getPaddingBottom();
    }
}
