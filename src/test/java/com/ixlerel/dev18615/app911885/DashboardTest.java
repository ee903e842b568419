/*
 * Robolectric tests of the start screen: its title, the two entries its list shows, the screen a
 * tap opens, and the share item's chooser with its send intent.
 */
package com.ixlerel.dev18615.app911885;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void listsTheScreensAndOpensTheOneTapped() {
        // A RecyclerView creates its rows as children only during layout, so the screen goes
        // through Screens.layout first.
        MainDashboardActivity dashboard = Screens.layout(Screens.dashboard().get());

        assertEquals("BFF Best Friend Wallpaper", dashboard.getTitle().toString());
        assertEquals(-1, dashboard.activityIndex);
        // Two rows, one per entry in activity_000_classes, each showing the title string looked up
        // by its class name.
        assertEquals(2, dashboard.recyclerView.getChildCount());
        assertEquals("Custom Page", ((TextView) dashboard.recyclerView.getChildAt(0)).getText().toString());
        assertEquals("Photo Gallery", ((TextView) dashboard.recyclerView.getChildAt(1)).getText().toString());

        // Tapping the second row starts the photo gallery's activity by class name.
        dashboard.recyclerView.getChildAt(1).performClick();
        assertEquals(Photogallery_1599733657_06b7c290fa.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharesTheAppWithItsStoreLink() {
        MainDashboardActivity dashboard = Screens.dashboard().get();

        // The share item is expected to start a chooser that wraps an ACTION_SEND intent.
        shadowOf(dashboard).clickMenuItem(R.id.share);

        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text starts with the app name and a space, and ends with the store link's package
        // id.
        assertTrue(text, text.startsWith("BFF Best Friend Wallpaper "));
        assertTrue(text, text.endsWith("details?id=com.ixlerel.dev18615.app911885"));
    }
}
