/*
 * ViewPager subclass that adds no behaviour of its own.
 */
package com.ixlerel.dev18615.app911885;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** The pager of the photo detail screen. */
public class PhotoViewPager extends ViewPager {

    /**
     * The two-argument constructor is the one used when the view is inflated from XML.
     */
    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
