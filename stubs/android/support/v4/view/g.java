/*
 * Stand-in for the support library's MenuItemCompat (obfuscated as g): the framework MenuItem
 * expands and collapses the item's action view.
 */
package android.support.v4.view;

import android.view.MenuItem;

public class g {

    /** Collapses the item's action view. */
    public static boolean a(MenuItem item) {
        return item.collapseActionView();
    }

    /** Expands the item's action view. */
    public static boolean b(MenuItem item) {
        return item.expandActionView();
    }
}
