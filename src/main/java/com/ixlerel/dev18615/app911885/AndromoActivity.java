/*
 * Base activity for the app's screens. onCreate applies the theme, lets a subclass set its content
 * through setContentLayout, and sets the title. When hasNavigationDrawer is true, it then adds a
 * hidden list of the screens from getActivityClasses over the content. The home button shows or
 * hides that list through onOptionsItemSelected. Tapping an entry goes through openScreen, which
 * hides the list and starts the entry's activity by class name. Several hooks here return false or
 * do nothing and only forward to another overridable method, so a subclass may override either
 * name.
 */
package com.ixlerel.dev18615.app911885;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Base of the app's screens. onCreate sets the theme, the layout and the title, in that order,
 * so the views of the layout are there when a subclass's onCreate looks them up. A screen with a
 * navigation drawer gets a panel listing the app's screens over its content, opened and closed by
 * the action bar's home button.
 */
public abstract class AndromoActivity extends AppCompatActivity {

    /** Reads a screen's feature settings. */
    public static class ActivityHelper {
        /** A feature set to "none" is off. */
        public boolean isEnabled(Activity activity, String setting) {
            // Any value other than "none", null included, counts as enabled; the activity argument
            // is never read.
            return !"none".equals(setting);
        }
    }

    /** Class names of the app's screens, relative to the package. */
    public abstract String[] getActivityClasses();

    /** The navigation drawer's panel; null on a screen without one. */
    RecyclerView navigationDrawer;

    /**
     * Used by onCreate as the window title, right after the content layout is set.
     */
    protected abstract String getActivityTitle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getThemeResId starts as the theme that the manifest gives this screen; a subclass may
        // map it to another.
        setTheme(getThemeResId());
        // The theme goes in before super.onCreate so the window and its action bar are built with
        // it.
        super.onCreate(savedInstanceState);
        // Content is set before the drawer exists, so the drawer is added last to the content
        // frame and draws above the layout.
        setContentLayout();
        setTitle(getActivityTitle());
        if (hasNavigationDrawer()) {
            navigationDrawer = new RecyclerView(this);
            navigationDrawer.setLayoutManager(new LinearLayoutManager(this));
            navigationDrawer.setAdapter(new ScreenAdapter(getActivityClasses()));
            navigationDrawer.setBackgroundColor(Color.WHITE);
            // Starts hidden; only the home button shows it, and openScreen hides it again.
            navigationDrawer.setVisibility(View.GONE);
            // 280 dp converted to pixels and truncated: at a density of 2.0 this gives 560 px. The
            // panel spans the full height at the start edge.
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280f, getResources().getDisplayMetrics());
            ((ViewGroup) findViewById(android.R.id.content)).addView(navigationDrawer,
                    new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START));
            if (getActionBar() != null) {
                getActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The null check limits the toggle to screens that built a drawer; on other screens the
        // home press falls through to the default handling.
        if (item.getItemId() == android.R.id.home && navigationDrawer != null) {
            // Flips between VISIBLE and GONE; returning true consumes the press so the default
            // home handling does not run.
            navigationDrawer.setVisibility(navigationDrawer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Sets the screen's layout. */
    protected void setContentLayout() {
        // By default this delegates to inflateLayout, which does nothing, so a screen that
        // overrides neither method gets no content view.
        inflateLayout();
    }

    protected void inflateLayout() {
    }

    protected void setActivityTitle(int resId) {
        setTitle(resId);
    }

    /** Name of the screen. */
    protected String getScreenName() {
        // Defaults to the simple class name, e.g. "MainDashboardActivity" for the dashboard.
        return getPageTypeName();
    }

    protected String getPageTypeName() {
        return getClass().getSimpleName();
    }

    protected boolean shouldShowAds() {
        // False unless a subclass overrides shouldShowAds or isBannerVisible.
        return isBannerVisible();
    }

    protected boolean isBannerVisible() {
        return false;
    }

    protected boolean hasNavigationDrawer() {
        // False by default, so onCreate builds a drawer only when a subclass turns it on.
        return isNavigationEnabled();
    }

    protected boolean isNavigationEnabled() {
        return false;
    }

    protected boolean applyTransition() {
        return false;
    }

    /** Loads the screen's banner again. */
    public void refreshAdBanner() {
        reloadAds();
    }

    public void reloadAds() {
    }

    /** Opens the screen of an entry: a class name relative to the package. */
    void openScreen(String entry) {
        // The drawer is hidden first so it is closed when the user comes back to this screen.
        if (navigationDrawer != null) {
            navigationDrawer.setVisibility(View.GONE);
        }
        // The component is the package plus the entry, e.g. entry "MainDashboardActivity" gives
        // com.ixlerel.dev18615.app911885.MainDashboardActivity. An entry that names no activity
        // makes startActivity throw.
        startActivity(new Intent().setClassName(this, getPackageName() + "." + entry));
    }

    /**
     * Fills both the drawer and AndromoRecyclerActivity's list; as an inner class it reaches the
     * activity's resources and openScreen.
     */
    final class ScreenAdapter extends RecyclerView.Adapter {

        private final String[] entries;

        ScreenAdapter(String[] entries) {
            this.entries = entries;
        }

        @Override
        public int getItemCount() {
            return entries.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass is enough; the row itself is
            // the TextView of simple_list_item_1.
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final String entry = entries[position];
            // Each screen's title is the string named after its class.
            ((TextView) holder.itemView).setText(
                    getResources().getIdentifier(entry + "_activity_title", "string", getPackageName()));
            // Set on every bind because a recycled row may show a different entry; the listener
            // captures this position's entry.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openScreen(entry);
                }
            });
        }
    }
}
