/*
 * Callback a gallery item uses to ask for the detail view of the photo at a position.
 */
package com.ixlerel.dev18615.app911885;

/** Opens a photo of the gallery. */
public interface PhotoClickListener {

    void openPhotoDetail(int position);
}
