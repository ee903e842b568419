/*
 * Stand-in for the support library's ContextCompat: the framework Context checks permissions.
 */
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    /**
     * Needs API 23, unlike ContextCompat.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
