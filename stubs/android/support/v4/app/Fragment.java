/*
 * Stand-in for the support library's Fragment: the framework Fragment does the work.
 */
package android.support.v4.app;

/**
 * Unlike the support Fragment, this class extends the framework Fragment.
 */
public class Fragment extends android.app.Fragment {
}
