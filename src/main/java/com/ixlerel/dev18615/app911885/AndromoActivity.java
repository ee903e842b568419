package com.ixlerel.dev18615.app911885;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens. onCreate sets the theme, the layout and the title, in that order,
 * so the views of the layout are there when a subclass's onCreate looks them up.
 */
public abstract class AndromoActivity extends AppCompatActivity {

    /** Reads a screen's feature settings. */
    public static class ActivityHelper {
        /** A feature set to "none" is off. */
        public boolean isEnabled(Activity activity, String setting) {
            return !"none".equals(setting);
        }
    }

    /** Class names of the app's screens, relative to the package. */
    public abstract String[] getActivityClasses();

    protected abstract String getActivityTitle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getThemeResId starts as the theme that the manifest gives this screen; a subclass may
        // map it to another.
        setTheme(getThemeResId());
        super.onCreate(savedInstanceState);
        setContentLayout();
        setTitle(getActivityTitle());
    }

    /** Sets the screen's layout. */
    protected void setContentLayout() {
        inflateLayout();
    }

    protected void inflateLayout() {
    }

    protected void setActivityTitle(int resId) {
        setTitle(resId);
    }

    /** Name of the screen. */
    protected String getScreenName() {
        return getPageTypeName();
    }

    protected String getPageTypeName() {
        return getClass().getSimpleName();
    }

    protected boolean shouldShowAds() {
        return isBannerVisible();
    }

    protected boolean isBannerVisible() {
        return false;
    }

    protected boolean hasNavigationDrawer() {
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
}
