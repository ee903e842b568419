/*
 * Stand-in for the support library's ActionBar: hands on to the framework action bar.
 */
package android.support.v7.app;

/**
 * Offers only hide, unlike the abstract support ActionBar.
 */
public class ActionBar {

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void hide() {
        bar.hide();
    }
}
