/*
 * Stand-in for the support library's AppCompatActivity: the framework Activity does the work,
 * and the support action bar and fragment manager hand on to the framework's own.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

/**
 * Extends Activity, not FragmentActivity as the support class does.
 */
public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
