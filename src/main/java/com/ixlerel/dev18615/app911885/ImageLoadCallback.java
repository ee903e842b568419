/*
 * Callback that ThumbnailLoader runs on the main thread once a photo has been decoded.
 */
package com.ixlerel.dev18615.app911885;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Sets a decoded photo on its view, but only while the view's tag still names the photo's path:
 * a recycled view that waits for another photo is left alone.
 */
public class ImageLoadCallback {

    private final ImageView view;
    private final String path;

    public ImageLoadCallback(ImageView view, String path) {
        this.view = view;
        this.path = path;
    }

    public void onImageLoaded(BitmapDrawable drawable) {
        if (path.equals(view.getTag())) {
            view.setImageDrawable(drawable);
            // Clearing the tag marks the view as done, so a second delivery for the same path is
            // ignored.
            view.setTag(null);
        }
    }
}
