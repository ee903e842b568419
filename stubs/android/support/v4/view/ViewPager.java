/*
 * Stand-in for the support library's ViewPager: the framework's own copy in
 * com.android.internal.widget does the work.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends com.android.internal.widget.ViewPager {

    /** Cleared by callers when a page is selected; the framework pager keeps nothing here. */
    public Object d;

    /**
     * Lacks the support class's ViewPager(Context) constructor.
     */
    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
