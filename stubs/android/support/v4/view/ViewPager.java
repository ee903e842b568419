/*
 * Stand-in for the support library's ViewPager: the framework's own copy in
 * com.android.internal.widget does the work.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends com.android.internal.widget.ViewPager {

    /** Listener of page changes. */
    public interface e {
        /** The page at position is scrolled by offset. */
        void a(int position, float offset);

        /** The page at position is selected. */
        void b(int position);

        /** The scroll state changed. */
        void a(int state);
    }

    /** Cleared by callers when a page is selected; the framework pager keeps nothing here. */
    public Object d;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageChangeListener(final e listener) {
        setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                listener.a(position, offset);
            }

            @Override
            public void onPageSelected(int position) {
                listener.b(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.a(state);
            }
        });
    }

    /** Goes to the page at position. */
    public void a(int position, boolean smoothScroll) {
        setCurrentItem(position, smoothScroll);
    }
}
