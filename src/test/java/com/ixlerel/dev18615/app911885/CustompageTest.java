/*
 * Robolectric tests for the custom page screen, reached as the dashboard's first entry. They drive
 * its WebView through the shadow's WebViewClient, WebChromeClient and DownloadListener. They check
 * loading and refresh, Back handling, and routing of links to the dialer, viewers, other apps and
 * the app's own screens. They also check the toasts shown when no app can take a link, the retry
 * dialog after the main page fails, and the answers to geolocation, quota and download requests.
 */
package com.ixlerel.dev18615.app911885;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustompageTest {

    /**
     * The bundled start page; refresh and retry are expected to come back to it.
     */
    private static final String PAGE = "file:///android_asset/Custompage_1599737048_8d52bf2aa7/index.html";

    /**
     * Opens the dashboard's first entry, which DashboardTest shows is the custom page.
     */
    private static Custompage_1599737048_8d52bf2aa7 open() {
        return Screens.fromDashboard(0, Custompage_1599737048_8d52bf2aa7.class).get();
    }

    @Test
    public void loadsTheBundledPageRefreshesAndStepsBack() {
        Custompage_1599737048_8d52bf2aa7 page = open();
        WebView webView = page.webView;
        assertEquals("Custom Page", page.getTitle().toString());
        // Opening the screen loads the bundled page straight away.
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());

        // The refresh item's indicator runs while the page loads.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The client's callbacks are called directly, so the refresh indicator can be checked at
        // each step of a load.
        client.onPageStarted(webView, PAGE, null);
        assertTrue(page.refreshItem.isActionViewExpanded());
        client.onPageFinished(webView, PAGE);
        assertFalse(page.refreshItem.isActionViewExpanded());

        // Loading another URL first shows that refresh reloads the bundled page, not whatever the
        // WebView shows at that moment.
        webView.loadUrl("about:blank");
        page.onOptionsItemSelected(page.refreshItem);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());

        // With history available, Back steps the WebView back once and keeps the screen open.
        shadowOf(webView).setCanGoBack(true);
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(page.isFinishing());

        // Once the renderer has died the view is gone, and Back leaves the page.
        client.onRenderProcessGone(webView, null);
        assertNull(page.webView);
        // A full press, down then up, goes through dispatchKeyEvent once the view is gone.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void loadsTheNavigationPageThatAnAppLinkNames() {
        Custompage_1599737048_8d52bf2aa7 page = open();
        WebView webView = page.webView;
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // The app link is consumed by the client instead of being loaded in the WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, "andromo://Custompage_1599737048_8d52bf2aa7/other.html"));
        // The link starts a new instance of the same screen, and that instance loads the path from
        // the link under its own asset folder.
        Custompage_1599737048_8d52bf2aa7 other = Screens.next(page, Custompage_1599737048_8d52bf2aa7.class).get();
        assertEquals("file:///android_asset/Custompage_1599737048_8d52bf2aa7/other.html",
                shadowOf(other.webView).getLastLoadedUrl());
    }

    @Test
    public void routesLinksToOtherAppsAndTheAppsScreens() {
        Custompage_1599737048_8d52bf2aa7 page = open();
        WebView webView = page.webView;
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // Separators in the number are dropped, and the dialer opens with ACTION_DIAL rather than
        // placing a call.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:555-123 4"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5551234", dial.getDataString());

        // Mail, map, store and video links are each handed out as ACTION_VIEW with the URL
        // unchanged.
        for (String url : new String[] { "mailto:a@example.com", "geo:0,0?q=park", "market://details?id=x", "vnd.youtube:abc" }) {
            assertTrue(client.shouldOverrideUrlLoading(webView, url));
            Intent view = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(url, view.getDataString());
        }

        // An upper-case scheme is lower-cased before the link leaves the app.
        assertTrue(client.shouldOverrideUrlLoading(webView, "HTTPS://example.com/a"));
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/a", web.getDataString());

        // Returning false lets the WebView load a local file itself, so nothing is started.
        assertFalse(client.shouldOverrideUrlLoading(webView, "file:///android_asset/Custompage_1599737048_8d52bf2aa7/other.html"));
        assertNull(shadowOf(page).getNextStartedActivity());

        // An app link to a listed screen starts that screen's activity directly.
        assertTrue(client.shouldOverrideUrlLoading(webView, "andromo://Photogallery_1599733657_06b7c290fa"));
        assertEquals(Photogallery_1599733657_06b7c290fa.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // An unknown host still consumes the link but starts nothing and shows a toast naming it.
        assertTrue(client.shouldOverrideUrlLoading(webView, "andromo://Nowhere"));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("Could not open andromo://Nowhere", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsWhichAppIsMissing() {
        Custompage_1599737048_8d52bf2aa7 page = open();
        WebView webView = page.webView;
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // From here on startActivity throws ActivityNotFoundException when no activity matches, so
        // every link below fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        // Each pair is a link and the toast expected when no app can open it; links without a
        // specific message share the generic one.
        String[][] cases = {
            { "tel:5551234", "No dialer is available" },
            { "mailto:a@example.com", "No email app is set up" },
            { "geo:0,0", "No app found to open the map location" },
            { "market://details?id=x", "No app found to open the store link" },
            { "vnd.youtube:abc", "No app found to open the link" },
            { "https://example.com", "No app found to open the link" },
        };
        for (String[] c : cases) {
            // Resetting first ensures each checked toast comes from its own case.
            ShadowToast.reset();
            assertTrue(client.shouldOverrideUrlLoading(webView, c[0]));
            // The link is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aFailedPageOffersRetry() {
        Custompage_1599737048_8d52bf2aa7 page = open();
        WebView webView = page.webView;
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, PAGE, null);

        // A failing resource of another URL is ignored.
        client.onReceivedError(webView, -2, "failed", "https://example.com/ad.js");
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertNull(ShadowDialog.getLatestDialog());

        // When the failing URL is the page itself, the WebView is cleared with about:blank and a
        // retry dialog appears.
        client.onReceivedError(webView, -2, "failed", PAGE);
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet connection", shadowOf(dialog).getTitle().toString());

        // The positive button is retry; idling the main looper runs the posted work before the
        // page is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(page.getMainLooper()).idle();
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aFailureWhilePausedShowsNoDialog() {
        // pause() leaves the screen paused before the failure arrives.
        Custompage_1599737048_8d52bf2aa7 page = Screens.fromDashboard(0, Custompage_1599737048_8d52bf2aa7.class).pause().get();
        WebView webView = page.webView;
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, PAGE, null);

        // While paused the page is still cleared, but no dialog is shown.
        client.onReceivedError(webView, -2, "failed", PAGE);
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void answersThePagesRequests() {
        Custompage_1599737048_8d52bf2aa7 page = open();
        WebView webView = page.webView;

        // One-element arrays let the anonymous callbacks report a value back. The flag starts as
        // true, so the check below proves that the prompt answered false.
        final boolean[] allowed = { true };
        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com",
                new GeolocationPermissions.Callback() {
                    @Override
                    public void invoke(String origin, boolean allow, boolean retain) {
                        allowed[0] = allow;
                    }
                });
        assertFalse(allowed[0]);

        final long[] quota = { 0 };
        // The arguments are the URL, the database, the current quota, an estimated size of 5000
        // and the total quota; the expected new quota of 10000 is twice the estimated size.
        shadowOf(webView).getWebChromeClient().onExceededDatabaseQuota("u", "db", 0, 5000, 0,
                new WebStorage.QuotaUpdater() {
                    @Override
                    public void updateQuota(long newQuota) {
                        quota[0] = newQuota;
                    }
                });
        assertEquals(10000, quota[0]);

        // A download starts an activity with the URL as its data and the reported MIME type as its
        // type.
        shadowOf(webView).getDownloadListener().onDownloadStart("https://example.com/f.pdf", "agent", "", "application/pdf", 10);
        Intent download = shadowOf(page).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.com/f.pdf"), download.getData());
        assertEquals("application/pdf", download.getType());
    }
}
