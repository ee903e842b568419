/*
 * Item decoration that gives every cell the same margin on all four sides.
 */
package com.ixlerel.dev18615.app911885;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/** Puts an even space between the cells of a grid. */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int halfSpace;

    public SpacingDecoration(Context context, float dp) {
        // The dp value becomes pixels and is halved with integer division. For example, 8 dp at
        // density 2.0 is 16 px, so 8 px per side, and two neighbours' halves add up to 16 px
        // between cells. Cells at the grid's edge get only the half.
        halfSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, com.android.internal.widget.RecyclerView parent, RecyclerView.State state) {
        outRect.set(halfSpace, halfSpace, halfSpace, halfSpace);
    }
}
