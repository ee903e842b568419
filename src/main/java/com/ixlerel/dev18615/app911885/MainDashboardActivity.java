/*
 * Start screen whose title is the app name and whose entries come from the activity_000_classes
 * array, the same list that FeatureFlags.openInApp checks links against.
 */
package com.ixlerel.dev18615.app911885;

/** The app's start: a dashboard that lists the app's screens. */
public class MainDashboardActivity extends DashboardActivity {

    @Override
    protected boolean hidesActionBar() {
        return false;
    }

    @Override
    protected boolean showsAds() {
        return true;
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public String[] getActivityClasses() {
        // Class names relative to the package, in display order; DashboardTest finds two entries,
        // with the custom page first.
        return getResources().getStringArray(R.array.activity_000_classes);
    }
}
