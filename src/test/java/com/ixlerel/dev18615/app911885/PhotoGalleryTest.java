/*
 * Drives the thumbnail grid that dashboard entry 1 opens, which holds three photos. longPress
 * builds a cell's context menu by hand and picks items by group: group 1 sets a wallpaper and
 * group 3 shares. The wallpaper action waits for WRITE_EXTERNAL_STORAGE under request code 2. It
 * then exports the photo into wallpaperFolder and attaches it through the MediaStore. The static
 * helpers read, awaitImage, wallpaperFolder and PHOTO_1 are also used by PhotoDetailTest.
 */
package com.ixlerel.dev18615.app911885;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryTest {

    /**
     * Asset path of the photo in cell 0; the share test expects it as the tail of the content URI.
     */
    static final String PHOTO_1 = "Photogallery_1599733657_06b7c290fa/gallery_0/photo_1.jpg";

    private static Photogallery_1599733657_06b7c290fa open() {
        return Screens.layout(Screens.fromDashboard(1, Photogallery_1599733657_06b7c290fa.class).get());
    }

    /** Long-presses the cell at position and picks the context menu's item of the group. */
    private static void longPress(Photogallery_1599733657_06b7c290fa gallery, int position, int group) {
        // The builder is not tied to the activity, so each chosen item is handed to
        // onContextItemSelected by hand. Every item in the group is chosen, and a group with no
        // items does nothing.
        ContextMenuBuilder menu = new ContextMenuBuilder(gallery);
        gallery.recyclerView.getChildAt(position).createContextMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getGroupId() == group) {
                gallery.onContextItemSelected(item);
            }
        }
    }

    static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies until read returns -1 at the end of the stream. The stream is closed here, so
        // callers pass one they will not use again.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** Waits for the thumbnails decoded off the main thread. */
    static void awaitImage(ImageView view) throws Exception {
        // Polls at most 200 times, 10 ms apart, about 2 seconds in all. Each pass idles the main
        // looper so that a result posted by the background decode is applied; the assert below
        // fails if none came.
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(view.getContext().getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }

    @Test
    public void showsAThumbnailGridAndOpensTheTappedPhoto() throws Exception {
        Photogallery_1599733657_06b7c290fa gallery = open();

        assertEquals(3, gallery.recyclerView.getAdapter().getItemCount());
        // At 1080 by 1920 all three cells fit, so the grid has a child view for each item.
        assertEquals(3, gallery.recyclerView.getChildCount());
        for (int i = 0; i < 3; i++) {
            ImageView thumbnail = (ImageView) gallery.recyclerView.getChildAt(i).findViewById(R.id.thumbnail);
            awaitImage(thumbnail);
            // A loaded thumbnail's tag is null; while a load is pending, the tag names the path
            // being awaited, as the next test shows.
            assertNull(thumbnail.getTag());
        }

        gallery.recyclerView.getChildAt(2).performClick();
        Intent detail = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Photogallery_1599733657_06b7c290fa_Content.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the tapped index in the index_position extra; the default of -1
        // would mean the extra was missing.
        assertEquals(2, detail.getIntExtra("index_position", -1));
    }

    @Test
    public void aLateThumbnailSkipsAViewThatWaitsForAnotherPath() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setTag("b.jpg");
        // The view waits for b.jpg, so a late result for a.jpg must not be drawn into it; this
        // keeps a reused cell from showing another cell's photo.
        new ImageLoadCallback(view, "a.jpg").onImageLoaded(new android.graphics.drawable.BitmapDrawable());
        assertNull(view.getDrawable());
    }

    @Test
    public void sharesThePhotoThroughTheAssetProvider() throws Exception {
        Photogallery_1599733657_06b7c290fa gallery = open();

        longPress(gallery, 0, 3);

        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // This share names image/jpeg and goes through the asset provider, whose URI is its
        // authority followed by the asset path.
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.ixlerel.dev18615.app911885.provider.FileAssetProvider/" + PHOTO_1, stream.toString());
        assertArrayEquals(read(gallery.getAssets().open(PHOTO_1)),
                read(gallery.getContentResolver().openInputStream(stream)));
    }

    static File wallpaperFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BFF Best Friend Wallpaper");
    }

    @Test
    public void setsTheWallpaperOnceStorageIsGranted() throws Exception {
        Photogallery_1599733657_06b7c290fa gallery = open();

        longPress(gallery, 0, 1);
        // Without the permission, the wallpaper action asks for it with request code 2, which
        // Robolectric records as a started activity with the request-permissions action.
        assertEquals(2, shadowOf(gallery).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(gallery).getNextStartedActivity().getAction());

        shadowOf(gallery.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is delivered by hand; the screen then goes on with the export it held back.
        gallery.onRequestPermissionsResult(2, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                new int[] { PackageManager.PERMISSION_GRANTED });

        File exported = new File(wallpaperFolder(), "wallpaper.jpg");
        assertArrayEquals(read(gallery.getAssets().open(PHOTO_1)), read(new FileInputStream(exported)));
        ShadowContentResolver resolver = shadowOf(gallery.getContentResolver());
        // The first export is inserted into the MediaStore with its file path in the DATA column.
        assertEquals(exported.getAbsolutePath(), resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.DATA));
        Intent attach = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // The shadow resolver gives the first inserted row the id 1, so the attach intent points
        // at the images URI ending in /1.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1", attach.getDataString());

        // A second set, with the permission held, takes the next free name; a file that the
        // MediaStore already holds keeps its row.
        RoboCursor known = new RoboCursor();
        // Queries on the images URI now return one row with _ID 7, so the screen finds the
        // exported file already indexed.
        known.setColumnNames(Arrays.asList(MediaStore.Images.Media._ID));
        known.setResults(new Object[][] { { 7 } });
        resolver.setCursor(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, known);
        // Cell 1, with the permission held: wallpaper.jpg exists, so this export becomes
        // wallpaper1.jpg.
        longPress(gallery, 1, 1);
        assertTrue(new File(wallpaperFolder(), "wallpaper1.jpg").exists());
        attach = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/7", attach.getDataString());
        // The found row is used as it is, so the insert count stays at one and the attach intent
        // ends in /7.
        assertEquals(1, resolver.getInsertStatements().size());
    }

    @Test
    public void aDeniedPermissionSetsNothingAndIsExplainedBeforeTheNextRequest() {
        Photogallery_1599733657_06b7c290fa gallery = open();

        longPress(gallery, 0, 1);
        Intent request = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        shadowOf(gallery).receiveResult(request, android.app.Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE })
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] { PackageManager.PERMISSION_DENIED }));
        // After the denial nothing is started, so no wallpaper attach follows.
        assertNull(shadowOf(gallery).getNextStartedActivity());

        // After a refusal the reason is shown first: Cancel asks for nothing, OK asks again.
        shadowOf(gallery.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // With the rationale flag set, this try shows the explaining dialog instead of asking.
        longPress(gallery, 0, 1);
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(gallery.getString(R.string.file_save_permission_request), shadowOf(rationale).getMessage().toString());
        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs any work that the button click posted before the check.
        shadowOf(gallery.getMainLooper()).idle();
        assertNull(shadowOf(gallery).getNextStartedActivity());

        longPress(gallery, 0, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(gallery.getMainLooper()).idle();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(gallery).getNextStartedActivity().getAction());
        // OK asks again with the same request code 2.
        assertEquals(2, shadowOf(gallery).getLastRequestedPermission().requestCode);
    }

    @Test
    public void aWallpaperChangeFromElsewhereShowsNoToast() {
        Photogallery_1599733657_06b7c290fa gallery = open();

        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // The broadcast is delivered on the main looper. This screen did not start a wallpaper
        // set, so no toast may appear.
        shadowOf(gallery.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }
}
