/*
 * Static checks and rewrites of URIs for the custom page's link routing and display.
 */
package com.ixlerel.dev18615.app911885;

import android.net.Uri;
import android.telephony.PhoneNumberUtils;

/** Helpers for the links that the custom page routes. */
public class UriUtils {

    private static final String ASSET_PREFIX = "file:///android_asset/";

    /** A link to one of the app's own screens. */
    public static boolean isAppLink(Uri uri) {
        // An exact, case-sensitive match on the scheme.
        return "andromo".equals(uri.getScheme());
    }

    /** A page that the WebView loads itself: a file, bundled assets among them. */
    public static boolean isLocalUri(Uri uri) {
        return "file".equals(uri.getScheme());
    }

    /** A dialable tel: URI, with the number's separators removed. */
    public static Uri normalize(Uri uri) {
        // e.g. tel:555-123 4 becomes tel:5551234, as CustompageTest expects.
        return Uri.fromParts("tel", PhoneNumberUtils.stripSeparators(uri.getSchemeSpecificPart()), null);
    }

    public static String toDisplayString(Uri uri) {
        // Percent escapes are decoded, e.g. %20 becomes a space.
        return Uri.decode(uri.toString());
    }

    /** Names a bundled page by its path within the assets. */
    public static String formatForDisplay(String url) {
        return url.startsWith(ASSET_PREFIX) ? url.substring(ASSET_PREFIX.length()) : url;
    }
}
