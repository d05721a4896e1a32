/*
 * Item decoration that gives every child the same fixed insets, whatever its position.
 */
package com.lansarix.word.cn.presentation.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces grid items: half of each gap on either side, so neighbours end up leftRight apart
 * across and topBottom apart down (in pixels).
 */
public class MyDividerItem extends RecyclerView.ItemDecoration {

    private int mLeftRight;
    private int mTopBottom;

    public MyDividerItem(int leftRight, int topBottom) {
        mLeftRight = leftRight;
        mTopBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The insets are integer halves: leftRight 16 gives 8 per side and 16 between neighbours,
        // while an odd 15 gives 7 per side and 14 between. Items at the outer edges also get the
        // half gap.
        outRect.set(mLeftRight / 2, mTopBottom / 2, mLeftRight / 2, mTopBottom / 2);
    }
}
