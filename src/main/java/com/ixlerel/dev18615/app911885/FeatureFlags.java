/*
 * Static helpers that screens call for their features: a fixed wallpaper setting, the share
 * chooser, opening URLs, sms intents, and in-app links checked against the screen list in
 * activity_000_classes. No method keeps state; each one builds an intent or starts one from the
 * context it is given.
 */
package com.ixlerel.dev18615.app911885;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;

/** The app's feature settings and the intents that its features share. */
public class FeatureFlags {

    /** Whether setting a photo as wallpaper is switched off. */
    public static boolean isWallpaperDisabled() {
        // Constant false, so callers always keep the wallpaper feature on.
        return false;
    }

    /** A chooser that shares the app: its name and its store link. */
    public static Intent createShareIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String appName = context.getString(R.string.app_name);
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        // The text is the app name, a space, and the store page URL ending in this package's id,
        // which is what DashboardTest checks.
        intent.putExtra(Intent.EXTRA_TEXT, appName + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
        return Intent.createChooser(intent, context.getString(R.string.share_using));
    }

    /** Views the URL in another app; throws ActivityNotFoundException when none takes it. */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The intent for an sms or smsto link. */
    public static Intent createIntent(Uri uri, String scheme) {
        // smsto uses ACTION_SENDTO, which opens a message addressed to the number; sms and any
        // other scheme get ACTION_VIEW.
        return new Intent("smsto".equals(scheme) ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW, uri);
    }

    /**
     * Opens the app's own screen that an app link names by its host, for example
     * andromo://Custompage_1599737048_8d52bf2aa7/other.html, passing the path on as the page to
     * show. Returns false when the link names no screen.
     */
    public static boolean openInApp(Activity activity, Uri uri) {
        String entry = uri.getHost();
        String[] screens = activity.getResources().getStringArray(R.array.activity_000_classes);
        // The host must match a listed class name exactly, case included, so only the dashboard's
        // screens can be opened this way.
        if (!Arrays.asList(screens).contains(entry)) {
            return false;
        }
        Intent intent = new Intent().setClassName(activity, activity.getPackageName() + "." + entry);
        // The extra's key is the package name plus ".NAVIGATION_PAGE", and its value keeps the
        // leading slash, e.g. "/other.html".
        intent.putExtra(activity.getPackageName() + ".NAVIGATION_PAGE", uri.getPath());
        activity.startActivity(intent);
        return true;
    }
}
