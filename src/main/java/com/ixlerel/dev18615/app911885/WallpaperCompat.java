/*
 * Fixed platform checks and the launcher for the system wallpaper picker.
 */
package com.ixlerel.dev18615.app911885;

import android.app.Activity;
import android.content.Intent;

/** The platform's ways of setting a wallpaper. */
public class WallpaperCompat {

    /** Whether an image can be handed to a "set as" app (ACTION_ATTACH_DATA): every platform level can. */
    public static boolean canAttachData() {
        // Constant true, so callers never reach a branch for its absence.
        return true;
    }

    /** Whether the platform has the system wallpaper picker (ACTION_SET_WALLPAPER): every level has. */
    public static boolean hasWallpaperPicker() {
        return true;
    }

    /** Opens the system wallpaper picker. */
    public static void openWallpaperPicker(Activity activity) {
        // Wrapped in a chooser titled by set_as_chooser_title, so the user picks among the apps
        // that handle ACTION_SET_WALLPAPER.
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER),
                activity.getString(R.string.set_as_chooser_title)));
    }
}
