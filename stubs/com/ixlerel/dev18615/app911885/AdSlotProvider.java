/*
 * Stand-in for the ad service's slot provider. Ads are not rebuilt: there is one empty slot and
 * no options item is handled.
 */
package com.ixlerel.dev18615.app911885;

import android.app.Activity;
import android.view.MenuItem;

public class AdSlotProvider {

    public static int getAdSlotId(Activity activity) {
        return 0;
    }

    public static boolean handleOptionsItem(Activity activity, MenuItem item) {
        return false;
    }
}
