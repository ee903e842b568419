/*
 * Keeps the three standard view constructors and changes only the window-detach hook, so layouts
 * can inflate it like a plain RecyclerView.
 */
package com.ixlerel.dev18615.app911885;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** RecyclerView that releases its adapter when detached from the window. */
public class DetachingRecyclerView extends RecyclerView {
    public DetachingRecyclerView(Context context) {
        super(context);
    }
    public DetachingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public DetachingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passing true also removes and recycles the current item views; after reattaching, an
        // adapter must be set again before any items show.
        swapAdapter(null, true);
    }
}
