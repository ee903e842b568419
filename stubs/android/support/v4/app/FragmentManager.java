/*
 * Stand-in for the support library's FragmentManager: hands on to the framework's.
 */
package android.support.v4.app;

/**
 * Concrete and without methods, unlike the abstract support class.
 */
public class FragmentManager {

    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
