/*
 * Shows a web page in an embedded WebView and sends links with special schemes out to other apps
 * through intents. On creation the page comes from a bundled asset named by the launching intent,
 * from a saved WebView state, or from a default URL in resources. PageWebViewClient tracks the
 * current and last requested URLs, drives the refresh item's loading indicator through pageLoading
 * and startRefreshing, and offers a retry dialog when the main page fails. PageChromeClient
 * answers page geolocation prompts; when a runtime permission request is needed, it parks the
 * WebView callback and origin in fields until onRequestPermissionsResult delivers the user's
 * answer. Lifecycle methods pause and resume the WebView and cookie syncing and save its state
 * across recreation.
 */
package com.ixlerel.dev18615.app911885;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage_1599737048_8d52bf2aa7 extends AndromoActivity {

    /**
     * -1 means the ad slot has not been fetched yet; onCreate fills it once from AdSlotProvider.
     */
    int adState = -1;

    /**
     * URL of the last page load that started, never about:blank; the refresh item and the retry
     * dialog reload it, and handleLoadError compares failing URLs with it so that only failures of
     * this page open the dialog.
     */
    private String currentUrl;

    /**
     * True between onResume and onPause; the connection-error dialog is built only while this is
     * set.
     */
    private boolean resumed;

    /**
     * Null until onCreateOptionsMenu runs; its action view is expanded while a page loads and
     * collapsed in onPageFinished.
     */
    MenuItem refreshItem;
    /**
     * Set to null after the renderer process is lost, which is why later uses check it first.
     */
    WebView webView;

    @Override
    protected final boolean isNavigationEnabled() {
        return activityHelper.isEnabled(Custompage_1599737048_8d52bf2aa7.this, "none");
    }

    private int pendingCode = -1;

    /**
     * Both location permissions are requested together under request code 1, the code
     * onRequestPermissionsResult matches.
     */
    private static String[] locationPermissions = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };

    @Override
    public final String[] getActivityClasses() {
        return this.getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getActivityTitle() {
        return this.getString(R.string.Custompage_1599737048_8d52bf2aa7_activity_title);
    }

    @Override
    protected final String getPageTypeName() {
        return "Custom Page";
    }

    @Override
    protected final void inflateLayout() {
        this.setContentView(R.layout.webview_main);
    }

    /**
     * Static, so one helper is shared by every instance of this activity.
     */
    private static ActivityHelper activityHelper = new ActivityHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetches the ad slot only on the first creation of this instance, while the field still
        // holds -1.
        if (adState == -1) {
            adState = AdSlotProvider.getAdSlotId(this);
        }
        setActivityTitle(R.string.Custompage_1599737048_8d52bf2aa7_activity_title);
        // The sync manager must exist before the CookieSyncManager.getInstance calls in
        // onPageFinished, onPause and onResume.
        CookieSyncManager.createInstance(this);
        webView = this.findViewById(R.id.webView1);
        webView.setWebChromeClient(new PageChromeClient());
        // Geolocation is enabled in the WebView only when locationEnabled is set; PageChromeClient
        // checks the same flag before granting a prompt.
        if (locationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The database path is built from the package name; for a package "a.b" it is
        // "/data/data/a.b/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        // Mixed-content mode and third-party cookie settings exist only from Lollipop on, so older
        // devices skip both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // zoomEnabled drives all four zoom and viewport settings below; on-screen zoom buttons are
        // always hidden, so zooming stays gesture-only.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        // Downloads are handed to another app as an ACTION_VIEW intent carrying the URL and MIME
        // type; if no activity accepts it, FeatureFlags.openUrl gets the bare URL instead.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String newUrl, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setDataAndType(android.net.Uri.parse(newUrl),mimetype);
                try {
                    startActivity(browserIntent);
                } catch (android.content.ActivityNotFoundException anfe) {
                    FeatureFlags.openUrl(webView.getContext(), newUrl);
                }
            }
        });
        // Load order: a non-empty NAVIGATION_PAGE extra wins over a saved state, and the default
        // content URL is used only when neither is present.
        String navigationPage = "";
        Intent intent = getIntent();
        if (intent != null) {
            navigationPage = intent.getStringExtra("com.ixlerel.dev18615.app911885.NAVIGATION_PAGE");
        }
        if (navigationPage != null && !navigationPage.equals("")) {
            String fullPageName = "file:///android_asset/Custompage_1599737048_8d52bf2aa7" + navigationPage;
            webView.loadUrl(fullPageName);
        } else if (savedInstanceState != null) {
            // Restoring brings back the WebView's pages and history; a recreation started with a
            // navigation extra skips this and loads the asset page afresh.
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Custompage_1599737048_8d52bf2aa7_webview_content));
        }
        // Places the bottom banner in the content ad layout; reloadAds repeats this same call.
        AdBannerLoader.loadBanner(this, this.findViewById(R.id.contentAdLayout), AdUnits.Location.AD_LOCATION_BOTTOM);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView may already be gone after a renderer crash, in which case no page state is
        // saved.
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    /**
     * When true, URLs with unlisted schemes leave the WebView for an outside app, and sms/smsto
     * links go through that same path; when false, sms links get their own branch and other URLs
     * stay in the WebView.
     */
    private boolean externalHandling = true;

    @Override
    protected final boolean isBannerVisible() {
        return false;
    }

    /**
     * Lets onCreateOptionsMenu start the loading indicator when the menu is built while a page is
     * already loading.
     */
    private boolean pageLoading = false;

    final class PageWebViewClient extends WebViewClient {
        /**
         * Most recent URL this client accepted or sent to another app; with externalHandling off,
         * a later about:blank navigation replays it.
         */
        String lastRequestedUrl = "";
        @Override
        public void onLoadResource(WebView view, String url) {
        }
        @Override
        public boolean onRenderProcessGone (WebView view, RenderProcessGoneDetail detail) {
            // Returning true reports the renderer loss as handled so the app process keeps
            // running; afterwards webView is null and every member that uses it checks for that.
            if (webView != null) {
                webView.destroy();  /* First, destroy the ruptured WebView. */
                webView = null;
            }
            return true;
        }
        private void handleLoadError(final WebView view, final String failedUrl) {
            // Only a failure of the main page acts here; failures of other resources with
            // different URLs are ignored. The blank page replaces the error page, and the dialog
            // appears only while the activity is resumed and not finishing.
            if (currentUrl != null && currentUrl.equals(failedUrl)) {
                // onPageStarted skips about:blank, so currentUrl still holds the failed URL that
                // Retry reloads.
                view.loadUrl("about:blank");
                if (resumed && !Custompage_1599737048_8d52bf2aa7.this.isFinishing()) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Custompage_1599737048_8d52bf2aa7.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (currentUrl != null) {
                                view.loadUrl(currentUrl);
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Keeping about:blank out of currentUrl preserves the failed page's URL for Retry and
            // for the refresh item.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            pageLoading = true;
            startRefreshing();
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            pageLoading = false;
            if (refreshItem != null) {
                refreshItem.collapseActionView();
            }
            CookieSyncManager.getInstance().sync();
            // Clearing history once the blank error page loads stops the back key from returning
            // to it, because onKeyDown goes back only while canGoBack is true.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }
        @Override
        public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
            // Callback used on older platforms; it carries only the failing URL, which is all
            // handleLoadError needs.
            handleLoadError(view, failingUrl);
        }
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This callback also fires for subresources, which handleLoadError filters out by
            // comparing the URL with currentUrl.
            final String failingUrl = request.getUrl().toString();
            handleLoadError(view, failingUrl);
        }
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is consumed so the WebView loads nothing; the newer overload
            // below has no such check.
            if (url == null || url.equals("")  ) {
                lastRequestedUrl = url;
                return true;
            }
            Uri actionUri = Uri.parse(url);
            return handleUrl(view, actionUri);
        }
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrl(view, request.getUrl());
        }
        /**
         * Records the URI as last requested even if launching fails. Any exception, not only a
         * missing activity, is caught; the toast appears only when errorMsgId is non-zero. The
         * caller in handleUrl returns true whatever this returns.
         */
        private boolean launchExternalIntent(String intentAction, Uri actionUri, int errorMsgId) {
            lastRequestedUrl = actionUri.toString();
            try {
                Intent intent = new Intent(intentAction, actionUri);
                startActivity(intent);
                return true;
            } catch (Exception ex) {
                if (errorMsgId != 0) {
                    Toast.makeText(getApplicationContext(), errorMsgId, Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }
        /**
         * Like launchExternalIntent, but FeatureFlags.createIntent builds the intent from the URI
         * and scheme, and a failure always shows the same toast.
         */
        private boolean openUriWithApp(Uri actionUri, String scheme) {
            lastRequestedUrl = actionUri.toString();

            try {
                final Intent intent = FeatureFlags.createIntent(actionUri, scheme);

                startActivity(intent);
                return true;
            } catch (Exception ex) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        /**
         * Returns true when the URL is consumed, whether by sending it to an app or by refusing
         * it, and false to let the WebView load it. Checks run in order: app links, tel, sms/smsto
         * only when externalHandling is off, mailto, geo, market and the video scheme, then the
         * externalHandling branch, and otherwise in-WebView rules.
         */
        private boolean handleUrl(WebView view, final Uri actionUri) {
            final String scheme = actionUri.getScheme();
            final String urlString = actionUri.toString();
            if (UriUtils.isAppLink(actionUri)) {
                // An app link is consumed even when opening it fails; the toast then shows its
                // display form.
                if (!FeatureFlags.openInApp(Custompage_1599737048_8d52bf2aa7.this, actionUri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(actionUri)), Toast.LENGTH_SHORT).show();
                }
                lastRequestedUrl = actionUri.toString();
                return true;
            } else if ("tel".equals(scheme)) {
                // Only tel URIs are normalized before IntentFactory.prepare; ACTION_DIAL fills in
                // the dialer without placing the call.
                Uri dialUri = IntentFactory.prepare(UriUtils.normalize(actionUri), 5432);
                launchExternalIntent(Intent.ACTION_DIAL, dialUri, R.string.dialer_not_available);
                return true;
            }
            else if (!externalHandling && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                Uri smsUri = IntentFactory.prepare(actionUri, 5432);
                openUriWithApp(smsUri, scheme);
                return true;
            } else if ("mailto".equals(scheme)) {
                Uri mailUri = IntentFactory.prepare(actionUri, 5418);
                launchExternalIntent(android.content.Intent.ACTION_VIEW, mailUri, R.string.no_email_clients_configured);
                return true;
            } else if ("geo".equals(scheme)) {
                Uri geoUri = IntentFactory.prepare(actionUri, 5418);
                launchExternalIntent(android.content.Intent.ACTION_VIEW, geoUri, R.string.no_app_found_to_open_map_location);
                return true;
            } else if ("market".equals(scheme)) {
                Uri marketUri = IntentFactory.prepare(actionUri, 5432);
                launchExternalIntent(android.content.Intent.ACTION_VIEW, marketUri, R.string.no_app_found_to_open_market_link);
                return true;
            } else if ("vnd.youtube".equals(scheme)) {
                Uri youtubeUri = IntentFactory.prepare(actionUri, 5383);
                launchExternalIntent(android.content.Intent.ACTION_VIEW, youtubeUri, R.string.no_app_found_to_open_url);
                return true;
            } else if (externalHandling) {
                Uri proposedUri = null;
                String externalUrl = null;
                try {
                    if (UriUtils.isLocalUri(actionUri)) {
                        lastRequestedUrl = urlString;
                        return false;
                    }
                    proposedUri = IntentFactory.toExternalUri(actionUri);
                    externalUrl = proposedUri.toString();
                    // A missing activity is reported here and still counts as handled, so the
                    // outer catch sees only conversion and other failures.
                    try {
                        FeatureFlags.openUrl(view.getContext(), externalUrl);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    lastRequestedUrl = externalUrl;
                    return true;
                } catch (Exception ex) {
                    // reported by the toast below
                }
                if (UriUtils.isLocalUri(actionUri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(actionUri))), Toast.LENGTH_SHORT).show();
                    lastRequestedUrl = urlString;
                } else if (proposedUri != null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(proposedUri)), Toast.LENGTH_SHORT).show();
                    lastRequestedUrl = externalUrl;
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(actionUri)), Toast.LENGTH_SHORT).show();
                    lastRequestedUrl = urlString;
                }
                return true;
            } else {
                // With externalHandling off, this asset directory URL always loads in the WebView
                // without being recorded.
                if ("file:///android_asset/webkit/".equals(urlString)) {
                    return false;
                } else if ("about:blank".equalsIgnoreCase(urlString)) {
                    // A navigation to about:blank replays the last request: an app scheme is
                    // dispatched through handleUrl again, so a last request of "mailto:x" reopens
                    // the mail app, and any other URL is reloaded in the WebView.
                    Uri lastUri = Uri.parse(lastRequestedUrl);
                    if (lastUri != null) {
                        String lastScheme = lastUri.getScheme();
                        if ("andromo".equals(lastScheme) || "tel".equals(lastScheme) ||
                                "mailto".equals(lastScheme) || "geo".equals(lastScheme) ||
                                "market".equals(lastScheme) || "vnd.youtube".equals(lastScheme) ||
                                "sms".equals(lastScheme) || "smsto".equals(lastScheme)) {
                            handleUrl(view, lastUri);
                            return true;
                        }
                    }
                    view.loadUrl(lastRequestedUrl);
                    return true;
                }
                // Any other URL stays in the WebView and becomes the last requested one.
                lastRequestedUrl = urlString;
                return false;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        switch (requestCode) {
            // Code 1 is the geolocation request made by PageChromeClient; when no prompt is
            // pending, control falls through to the default branch.
            case 1:
                if (geoCallback != null && geoOrigin != null) {
                    // Granted only when the array is non-empty and every entry is granted:
                    // {GRANTED, DENIED} gives false, and an empty array from an interrupted
                    // request also gives false.
                    boolean allPermissionsGranted = false;
                    if (grantResults.length > 0) {
                        for (int result : grantResults) {
                            if (result == PackageManager.PERMISSION_GRANTED) {
                                allPermissionsGranted = true;
                            } else {
                                allPermissionsGranted = false;
                                break;
                            }
                        }
                    }
                    // The last argument false stops the WebView from retaining the answer.
                    // Clearing both fields afterwards stops a later result from reaching the same
                    // callback again.
                    geoCallback.invoke(geoOrigin, allPermissionsGranted, false);
                    geoCallback = null;
                    geoOrigin = null;
                    break;
                }
                // no pending geolocation prompt: the superclass handles the result
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    final class PageChromeClient extends WebChromeClient {

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the estimated size; an estimate of 5 MB yields a 10 MB quota.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final android.webkit.GeolocationPermissions.Callback callback) {
            if (locationEnabled) {
                // When both permissions are already held, the origin is granted at once and
                // nothing is stored.
                if (android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1599737048_8d52bf2aa7.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1599737048_8d52bf2aa7.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    callback.invoke(origin, true, false);
                } else {
                    // Parks the request until onRequestPermissionsResult or the dialog buttons
                    // answer it.
                    geoCallback = callback;
                    geoOrigin = origin;

                    // No rationale needed for either permission: request straight away. Otherwise
                    // an explanation dialog comes first; OK makes the request, while Cancel or
                    // dismissing it denies the origin.
                    if (!android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1599737048_8d52bf2aa7.this,  Manifest.permission.ACCESS_FINE_LOCATION) &&
                            !android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1599737048_8d52bf2aa7.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            android.support.v4.app.ActivityCompat.requestPermissions(Custompage_1599737048_8d52bf2aa7.this, locationPermissions, 1);
                    } else {
                        final String descr = getString(R.string.location_permission_request);
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int button) {
                                switch (button) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    android.support.v4.app.ActivityCompat.requestPermissions(Custompage_1599737048_8d52bf2aa7.this, locationPermissions, 1);
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    geoCallback.invoke(geoOrigin, false, false);
                                    break;
                                }
                            }
                        };

                        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                geoCallback.invoke(geoOrigin, false, false);
                            }
                        };

                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Custompage_1599737048_8d52bf2aa7.this);
                        builder.setMessage(descr);
                        builder.setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener);
                        builder.setOnCancelListener(cancelListener);

                        builder.create().show();
                    }
                }
            } else {
                // With locationEnabled off, every page prompt is refused.
                callback.invoke(origin, false, false);
            }
        }
    }

    /**
     * Gates geolocation: when false, the WebView setting stays off and every page prompt is
     * refused.
     */
    private boolean locationEnabled = false;

    /**
     * Drives the zoom and viewport settings applied in onCreate.
     */
    private boolean zoomEnabled = true;

    /**
     * The pending geolocation request: set together with geoOrigin when a prompt needs permission,
     * and cleared together once the permission result is delivered.
     */
    private GeolocationPermissions.Callback geoCallback = null;

    private String geoOrigin = null;

    /**
     * Does nothing until the menu exists, which is why onCreateOptionsMenu checks pageLoading
     * again.
     */
    protected final void startRefreshing() {
        if (refreshItem != null) {
            refreshItem.expandActionView();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history; default back handling runs only when there is no
        // history or the WebView is gone.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);

        refreshItem = menu.findItem(R.id.refresh);
        // A page may already be loading when the menu is built, so the indicator is started here
        // too.
        if (pageLoading) {
            startRefreshing();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh:
            if (webView != null) {
                // loadUrl(currentUrl) rather than reload, so after an error the failed page is
                // fetched again instead of the blank page; reload is used only before any page has
                // started.
                if (currentUrl != null) {
                    webView.loadUrl(currentUrl);
                } else {
                    webView.reload();
                }
            }
            return true;

        default:
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Calls a public no-argument WebView method by name through reflection; a missing method, an
     * access error, or an exception thrown by the method itself is swallowed.
     */
    private void invokeWebViewMethod(String name) {
        if(webView != null) {
            try {
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
                // No such method.
            } catch (IllegalAccessException e) {
                // Illegal Access.
            } catch (InvocationTargetException e) {
                // Invocation Target.
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pauses the WebView and cookie syncing, and clears resumed so that load errors during the
        // pause open no dialog.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Mirror of onPause: resumes the WebView and cookie syncing, and re-enables the error
        // dialog.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void reloadAds() {
        super.reloadAds();
        // Puts the bottom banner back in the same layout that onCreate filled.
        AdBannerLoader.loadBanner(this, this.findViewById(R.id.contentAdLayout), AdUnits.Location.AD_LOCATION_BOTTOM);
    }

}
