/*
 * Pass-through and scheme normalisation for the URIs launched from the custom page.
 */
package com.ixlerel.dev18615.app911885;

import android.net.Uri;

/** The URIs that the custom page hands to other apps. */
public class IntentFactory {

    /** The URI to launch; the code names the caller's branch and leaves the URI as it is. */
    public static Uri prepare(Uri uri, int code) {
        return uri;
    }

    /** The URI opened outside the app, its scheme in lower case. */
    public static Uri toExternalUri(Uri uri) {
        return uri.normalizeScheme();
    }
}
