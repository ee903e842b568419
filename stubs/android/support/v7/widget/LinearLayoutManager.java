/*
 * Stand-in for the support library's LinearLayoutManager: the framework's own copy does the work.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends com.android.internal.widget.LinearLayoutManager {

    /**
     * Only one of the support class's constructors.
     */
    public LinearLayoutManager(Context context) {
        super(context);
    }
}
