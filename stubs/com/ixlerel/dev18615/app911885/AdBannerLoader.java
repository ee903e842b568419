/*
 * Stand-in for the ad service's banner loader. Ads are not rebuilt: nothing is fetched and the
 * banner area stays empty.
 */
package com.ixlerel.dev18615.app911885;

import android.app.Activity;
import android.widget.LinearLayout;

public class AdBannerLoader {

    /** Loads no banner: the layout stays empty. */
    public static void loadBanner(Activity activity, LinearLayout layout, AdUnits.Location location) {
    }

    /** Refreshes nothing: no banner is loaded. */
    public static void refresh() {
    }
}
