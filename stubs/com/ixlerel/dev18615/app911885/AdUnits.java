/*
 * Stand-in for the ad service's ad units. Ads are not rebuilt: the units only name a place.
 */
package com.ixlerel.dev18615.app911885;

public class AdUnits {

    public enum Location {
        AD_LOCATION_BOTTOM,
        CONTENT
    }
}
