/*
 * Drives the photo detail screen the way a user reaches it: dashboard entry 1 opens the gallery,
 * and a tapped cell opens the detail screen at that cell's index. The helpers read each page
 * through the pager's adapter, so they see the fragment views that the pager built. captionAlpha
 * first moves the main looper's clock on by a second. The tests cover paging, the caption toggle
 * across a recreation, sharing, setting a wallpaper from both menus, and the drawer behind the
 * home button.
 */
package com.ixlerel.dev18615.app911885;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoDetailTest {

    /** Opens the gallery from the dashboard and taps the photo at position. */
    private static ActivityController<Photogallery_1599733657_06b7c290fa_Content> open(int position) {
        // The gallery is laid out before the click, because its grid only has child cells once it
        // has been measured and laid out.
        Photogallery_1599733657_06b7c290fa gallery = Screens.layout(
                Screens.fromDashboard(1, Photogallery_1599733657_06b7c290fa.class).get());
        gallery.recyclerView.getChildAt(position).performClick();
        // Screens.next builds the detail screen from the intent that the click started, so the
        // tapped index reaches it as an extra.
        ActivityController<Photogallery_1599733657_06b7c290fa_Content> detail =
                Screens.next(gallery, Photogallery_1599733657_06b7c290fa_Content.class);
        Screens.layout(detail.get());
        return detail;
    }

    private static View page(Photogallery_1599733657_06b7c290fa_Content detail, int position) {
        // Reads the view of the fragment that the pager's adapter holds for the position. It
        // relies on the pager having already built and attached that page; otherwise the view
        // would still be null.
        return ((PhotoViewerFragment) detail.pagerAdapter.instantiateItem(detail.pager, position)).getView();
    }

    private static String title(Photogallery_1599733657_06b7c290fa_Content detail, int position) {
        return ((TextView) page(detail, position).findViewById(R.id.photo_title)).getText().toString();
    }

    private static float captionAlpha(Photogallery_1599733657_06b7c290fa_Content detail, int position) {
        // Moves the main looper's clock on by one second so that delayed work, such as a caption
        // fade, has ended. The callers assert exactly 0 or 1.
        shadowOf(detail.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return page(detail, position).findViewById(R.id.caption_panel).getAlpha();
    }

    @Test
    public void opensAtTheTappedPhotoAndPagesOn() throws Exception {
        Photogallery_1599733657_06b7c290fa_Content detail = open(1).get();

        assertEquals(1, detail.pager.getCurrentItem());
        // Cells 0, 1 and 2 hold Red, Green and Blue, so opening at 1 shows Green.
        assertEquals("Green", title(detail, 1));
        assertEquals("A green placeholder photo",
                ((TextView) page(detail, 1).findViewById(R.id.photo_caption)).getText().toString());
        // The photo is decoded off the main thread, so the test waits for its drawable before
        // going on.
        PhotoGalleryTest.awaitImage((ImageView) page(detail, 1).findViewById(R.id.photo));
        // The pinned theme that the screen maps its own to keeps the photo below the bar.
        assertFalse(detail.getWindow().hasFeature(android.view.Window.FEATURE_ACTION_BAR_OVERLAY));

        detail.pager.setCurrentItem(2);
        // Laying out again after the page change lets the pager build and place page 2 before it
        // is read.
        Screens.layout(detail);
        assertEquals("Blue", title(detail, 2));
        PhotoGalleryTest.awaitImage((ImageView) page(detail, 2).findViewById(R.id.photo));
    }

    @Test
    public void withoutAPositionOpensAtTheFirstPhoto() {
        Photogallery_1599733657_06b7c290fa_Content detail = Screens.layout(
                org.robolectric.Robolectric.buildActivity(Photogallery_1599733657_06b7c290fa_Content.class).setup().get());
        assertEquals(0, detail.pager.getCurrentItem());
        assertEquals("Red", title(detail, 0));
    }

    @Test
    public void togglesCaptionsAndKeepsThemAcrossARecreation() {
        ActivityController<Photogallery_1599733657_06b7c290fa_Content> controller = open(1);
        Photogallery_1599733657_06b7c290fa_Content detail = controller.get();
        assertEquals(1f, captionAlpha(detail, 1), 0f);

        shadowOf(detail).clickMenuItem(R.id.captions);
        // One tap on the captions item hides the caption on every page, not only on the current
        // one.
        assertEquals(0f, captionAlpha(detail, 1), 0f);
        assertEquals(0f, captionAlpha(detail, 0), 0f);

        // recreate destroys the screen and builds a new one from its saved state. The new views
        // need laying out before they are read, and the hidden captions must carry over.
        detail = Screens.layout(controller.recreate().get());
        assertEquals(0f, captionAlpha(detail, 1), 0f);

        shadowOf(detail).clickMenuItem(R.id.captions);
        assertEquals(1f, captionAlpha(detail, 1), 0f);
    }

    @Test
    public void sharesTheCurrentPhotoThroughTheFileProvider() throws Exception {
        Photogallery_1599733657_06b7c290fa_Content detail = open(2).get();

        shadowOf(detail).clickMenuItem(R.id.share);

        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        // The read grant lets the app that receives the send intent open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ixlerel.dev18615.app911885.provider", stream.getAuthority());
        // Position 2 maps to photo_3.jpg, because the photo files are numbered from 1.
        assertArrayEquals(PhotoGalleryTest.read(detail.getAssets().open("Photogallery_1599733657_06b7c290fa/gallery_0/photo_3.jpg")),
                PhotoGalleryTest.read(detail.getContentResolver().openInputStream(stream)));
    }

    @Test
    public void setsTheCurrentPhotoAsWallpaperFromTheMenuAndThePhoto() {
        Photogallery_1599733657_06b7c290fa_Content detail = open(2).get();
        // With the permission already held, the wallpaper action exports at once and asks for
        // nothing.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        shadowOf(detail).clickMenuItem(R.id.set_as_wallpaper);
        Intent attach = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertTrue(new java.io.File(PhotoGalleryTest.wallpaperFolder(), "wallpaper.jpg").exists());

        // A long press on the photo opens the screen's context menu.
        ContextMenuBuilder menu = new ContextMenuBuilder(detail);
        page(detail, 2).findViewById(R.id.photo).createContextMenu(menu);
        MenuItem wallpaper = menu.getItem(0);
        assertEquals(1, wallpaper.getGroupId());
        // The builder is not tied to the activity, so the chosen item is handed to
        // onContextItemSelected by hand.
        detail.onContextItemSelected(wallpaper);
        assertEquals(Intent.ACTION_ATTACH_DATA,
                ((Intent) shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // wallpaper.jpg from the menu is still there, so the second export takes the next free
        // name.
        assertTrue(new java.io.File(PhotoGalleryTest.wallpaperFolder(), "wallpaper1.jpg").exists());
    }

    @Test
    public void theHomeButtonOpensTheDrawerOfScreens() {
        Photogallery_1599733657_06b7c290fa_Content detail = open(0).get();
        assertEquals(View.GONE, detail.navigationDrawer.getVisibility());

        shadowOf(detail).clickMenuItem(android.R.id.home);
        // Laid out again so that the drawer's entries exist as children before they are read.
        Screens.layout(detail);
        assertEquals(View.VISIBLE, detail.navigationDrawer.getVisibility());
        assertEquals("Custom Page", ((TextView) detail.navigationDrawer.getChildAt(0)).getText().toString());
        assertEquals("Photo Gallery", ((TextView) detail.navigationDrawer.getChildAt(1)).getText().toString());

        detail.navigationDrawer.getChildAt(0).performClick();
        assertEquals(View.GONE, detail.navigationDrawer.getVisibility());
        // Clicking an entry closes the drawer first; Screens.next then checks that the custom page
        // was the screen started.
        Screens.next(detail, Custompage_1599737048_8d52bf2aa7.class);

        // The gallery screen opened from the dashboard leaves its navigationDrawer field null.
        assertNull(Screens.fromDashboard(1, Photogallery_1599733657_06b7c290fa.class).get().navigationDrawer);
    }
}
