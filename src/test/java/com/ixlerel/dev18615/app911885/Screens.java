/*
 * Opens screens the way a user would: launch the dashboard, lay it out, click an entry, and build
 * the next screen from the intent that the click started. Views must be laid out before their
 * children are clicked. Each next call takes one recorded intent from the queue.
 */
package com.ixlerel.dev18615.app911885;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Opens the app's screens as a user would: from the launched dashboard. */
final class Screens {

    static ActivityController<MainDashboardActivity> dashboard() {
        return Robolectric.buildActivity(MainDashboardActivity.class).setup();
    }

    /** Starts the screen that the last startActivity of from asked for. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        // Takes the oldest intent that the shadow recorded and removes it; if none was recorded,
        // the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Taps the dashboard entry at position and starts the screen it opens. */
    static <T extends Activity> ActivityController<T> fromDashboard(int position, Class<T> screen) {
        MainDashboardActivity dashboard = dashboard().get();
        View entry = layout(dashboard).recyclerView.getChildAt(position);
        entry.performClick();
        return next(dashboard, screen);
    }

    static <T extends Activity> T layout(T activity) {
        View decor = activity.getWindow().getDecorView();
        // Measures exactly at 1080 by 1920, then idles the main looper so that work posted during
        // layout runs before the caller reads any views.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }
}
