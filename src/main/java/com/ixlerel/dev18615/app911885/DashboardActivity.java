/*
 * Base for dashboard screens. On creation it either hides the action bar or looks up this
 * activity's position in the getActivityClasses list, then loads a content banner when the
 * subclass allows ads. The options menu gets a share item handled with a share intent; other items
 * go to AdSlotProvider before the superclass.
 */
package com.ixlerel.dev18615.app911885;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;

public abstract class DashboardActivity extends AndromoRecyclerActivity {

    /**
     * -1 until onCreate finds a matching entry; it stays -1 when no entry matches, and no lookup
     * runs when the action bar is hidden.
     */
    int activityIndex = -1;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (hidesActionBar()) {
            ActionBar bar = getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        } else if (activityIndex == -1) {
            final String [] activityClasses = getActivityClasses();
            final String currActivityName = this.getClass().getName();
            final String testActivityName = getPackageName() + ".";
            int index = -1;
            for (int i = 0, n = activityClasses.length; i < n; i++) {
                // Entries are class names relative to the package. For example, entry "X" matches
                // "com.ixlerel.dev18615.app911885.X".
                if (currActivityName.equals(testActivityName + activityClasses[i])) {
                    index = i;
                    break;
                }
            }
            activityIndex = index;
        }

        // Subclasses decide through showsAds whether a banner is loaded; the refresh call below
        // runs either way.
        if (showsAds()) {
            AdBannerLoader.loadBanner(this, findViewById(R.id.contentAdLayout), AdUnits.Location.CONTENT);
        }

        AdBannerLoader.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the image's drawables on destruction so they can be freed along with the activity.
        if (backgroundImage != null) {
            backgroundImage.setImageDrawable(null);
            backgroundImage.setBackgroundDrawable(null);
            backgroundImage = null;
        }
    }

    private ImageView backgroundImage;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected abstract boolean hidesActionBar();

    protected abstract boolean showsAds();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        if (inflater != null) {
            inflater.inflate(R.menu.dashboard_options_menu, menu);
        }

        // Added in code after inflating the menu resource and always shown as an action-bar icon.
        MenuItem shareItem = menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);
        if (shareItem != null) {
            shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            if (shareItem != null) {
                shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                shareItem.setIcon(R.drawable.ic_share_black_24dp);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.share:
            startActivity(FeatureFlags.createShareIntent(this));
            return true;

        default:
            // Items not handled here go first to AdSlotProvider, which returns true when it
            // consumes one.
            if (AdSlotProvider.handleOptionsItem(this, item)) {
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
    }

}
