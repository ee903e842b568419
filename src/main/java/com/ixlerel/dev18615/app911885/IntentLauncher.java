/*
 * A single place through which intents are started from an activity.
 */
package com.ixlerel.dev18615.app911885;

import android.app.Activity;
import android.content.Intent;

/** Starts the app's screens. */
public class IntentLauncher {

    public static void launch(Activity activity, Intent intent) {
        // Throws ActivityNotFoundException when nothing handles the intent.
        activity.startActivity(intent);
    }
}
