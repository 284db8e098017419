/*
 * Hosts a WebView-based browser screen, shown either embedded or as a dialog, whose URL, colours,
 * toolbar flags and extra JavaScript bridges come from the WebBrowserActor held in
 * navigationActor. onCreateView wires the views, installs the inner WebViewClient and the chrome
 * client, applies WebView settings and starts the first load. The client callbacks then track
 * requestedUrl, lastLoadedUrl and doNotLoadPage to hand file URLs to DownloadUtils, push session
 * JSON into pages whose host matches ExternalAppsManager.getTrustedHosts(), and route load
 * failures to showError. Page scripts call back through the @JavascriptInterface methods to change
 * toolbar buttons, reload or close, while the view calls page functions through javascript: URLs
 * or evaluateJavascript. Basic-auth credentials are cached per host and realm in the database, and
 * a static semaphore, flag and list shared by every instance keep only one load-error dialog on
 * screen at a time.
 */
package com.garnetec.core.mvna.actorviews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.garnetec.core.R;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.AuthenticationResultClosure;
import com.garnetec.core.controls.webview.ExtendedWebChromeClient;
import com.garnetec.core.controls.webview.ExtendedWebViewClient;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.dal.dto.WebviewBasicAuthentication;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.base.BaseDialogModeActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamsOnViewClosure;
import com.garnetec.core.mvna.navigationactors.QRScannerActor;
import com.garnetec.core.mvna.navigationactors.WebBrowserActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ColorUtils;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.DownloadUtils;
import com.garnetec.core.utilities.ExternalAppsManager;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.ToolbarUtils;
import com.garnetec.core.utilities.analytics.GoogleAnalyticsUtils;
import com.garnetec.core.utilities.deeplinks.UrlResolver;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.json.JSONObject;

import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;

/**
 * Fragment that can run as a full-screen dialog; almost every WebView call is made on the UI
 * thread, so background work submitted to ThreadExecutorManager hops back through
 * getCurrentActivity().runOnUiThread before it touches webBrowserView or views.
 */
public class WebBrowserActorView extends BaseDialogModeActorView<WebBrowserActor> {

    /**
     * Full opacity for a drawable's setAlpha, used on icons of enabled menu items and the floating
     * button.
     */
    public static final int ITEM_ENABLED_ICON_ALPHA = 255;
    /**
     * Alpha for disabled icons: 97 out of 255 is roughly 38 % opacity.
     */
    public static final int ITEM_DISABLED_ICON_ALPHA = 97;
    /**
     * Debounce window for the floating add button; a second tap within 600 ms of the last accepted
     * one is dropped in its click listener.
     */
    private static final int FAB_CLICK_DELAY_IN_MILLISECONDS = 600;
    private static final String TAG = "WebBrowserActorView";
    public static final String LOCALIZATION_LOAD_ERROR_MESSAGE_KEY = "LoadErrorMessage";
    public static final String LOCALIZATION_RETRY_BUTTON_KEY = "NetworkCriticalError.RepeatButton";
    public static final String LOCALIZATION_ALERT_KEY = "Alert";
    public static final String LOCALIZATION_CLOSE_BUTTON_KEY = "CloseButton";
    /**
     * Equals 86,400,000 ms; getCachedOrRequestBasicAuth reuses a stored credential only while now
     * minus its update time stays below this value.
     */
    private static final int BASIC_AUTH_CACHE_LIFETIME_MS = 24 * 60 * 60 * 1000; // 1 день

    private FrameLayout rootLayout;
    private LinearLayout contentLayout;
    private WebView webBrowserView;
    private WebViewClient webViewClient;
    private LinearLayout navigationLayout;
    private RelativeLayout backwardLayout;
    private RelativeLayout forwardLayout;
    protected LinearLayout fallbackView;
    private TextView fallbackButton;
    private TextView fallbackMessage;
    private ImageView backwardIcon;
    private ImageView forwardIcon;
    private ImageView navigationShadow;
    private ImageView toolbarShadow;

    private FloatingActionButton floatingActionButtonAdd;

    private MenuItem backwardMenuItem;
    private MenuItem forwardMenuItem;

    private MenuItem sendMenuItem;
    private MenuItem saveMenuItem;
    private MenuItem editMenuItem;
    private MenuItem filterMenuItem;

    /**
     * Credentials last handed to an HTTP auth request, or null after a refusal or a stale cache
     * entry; when non-null at onDestroy, forgotBasicAuth runs a sign-out load before the WebView
     * is destroyed.
     */
    private WebviewBasicAuthentication lastBasicAuth;
    /**
     * Kept so requestBasicAuth can skip building a second dialog while this one is still showing,
     * and so the button listeners can dismiss it.
     */
    private AlertDialog requestBasicAuthDialog;

    /**
     * Video or other full-screen view supplied by the chrome client; it is added over the content
     * in onShowCustomViewClosure and removed in onHideCustomViewClosure.
     */
    private View customFullscreenView;

    /**
     * URL reported by the most recent finished load; cleared when a new load or override starts,
     * so it is non-null only between a finish and the next start.
     */
    private String lastLoadedUrl;
    /**
     * URL of the load in progress, set on start and on override, cleared on finish; the download
     * paths compare against it to decide whether the download URL was the page itself.
     */
    private String requestedUrl;

    /**
     * Replaces the web content with the fallback panel holding a localized message and a retry
     * button coloured from the actor's panel colours; a retry hides the panel, shows the spinner
     * and runs reloadWebViewClosure.
     */
    private ExecuteOnViewClosure showNetworkErrorPlaceholderClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fallbackMessage.setText(navigationActor.getCoreLocalizedString(
                            "NetworkCriticalError",
                            "Message"));
                    fallbackButton.setText(navigationActor.getCoreLocalizedString(
                            "NetworkCriticalError",
                            "RepeatButton"));
                    fallbackButton.setTextColor(navigationActor.getPanelForegroundColor());

                    ((GradientDrawable) fallbackButton.getBackground().getCurrent())
                            .setColor(navigationActor.getPanelBackgroundColor());

                    fallbackButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fallbackView.setVisibility(View.GONE);
                            loadingProgressFrame.setVisibility(View.VISIBLE);
                            // The reload is submitted as background work; reloadWebViewClosure
                            // itself posts its WebView calls back to the UI thread.
                            ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                                @Override
                                public void run() {
                                    reloadWebViewClosure.execute();
                                }
                            });
                        }
                    });

                    // The fallback panel and the loading spinner are switched together, so only
                    // one of them is visible at a time.
                    fallbackView.setVisibility(View.VISIBLE);
                    loadingProgressFrame.setVisibility(View.GONE);
                }
            });
        }
    };

    /**
     * Recreates the WebViewClient before reloading, so the per-load fields inside the old client
     * (showErrorOnPageFinished, loadingUrl and the base class's error state) do not carry into the
     * new attempt.
     */
    private ExecuteOnViewClosure reloadWebViewClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The old client is detached from the WebView before destroy() so no callback
                    // reaches it afterwards; setWebViewClient then installs a new client, download
                    // listener and chrome client.
                    webBrowserView.setWebViewClient(null);
                    webViewClient.destroy();
                    webViewClient = null;
                    setWebViewClient();

                    // Without a connection no load is tried; the placeholder is shown instead,
                    // through background work that again returns to the UI thread.
                    if (isNetworkAvailable(getCurrentActivity())) {
                        webBrowserView.loadUrl(navigationActor.getUrl());
                    } else {
                        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                            @Override
                            public void run() {
                                showNetworkErrorPlaceholderClosure.execute();
                            }
                        });
                    }
                }
            });
        }
    };

    /**
     * Static and shared by every instance: the fair single-permit semaphore guards isShowError and
     * awaitShowErrorList so concurrent failures from several browser views end up behind one
     * dialog.
     */
    private static Semaphore showErrorSemaphore = new Semaphore(1, true);
    /**
     * True while the shared error dialog is on screen; further showError calls only add their view
     * to awaitShowErrorList.
     */
    private static boolean isShowError = false;
    /**
     * Views waiting on the shared error dialog; each is added at most once and all are drained
     * when the user answers it.
     */
    private static List<WebBrowserActorView> awaitShowErrorList = new LinkedList<>();
    /**
     * Set when the current navigation has been turned into a download or cancelled basic-auth; it
     * stops the download listener from starting another download and makes onPageLoadingFinished
     * return early. shouldInterceptRequest resets it to false on each request.
     */
    private Boolean doNotLoadPage = false;
    /**
     * True means activateFromNative() still has to be called in the page; onActorInvisible sets it
     * again so every return to the screen triggers one call.
     */
    private boolean callActivateFromNative = true;
    /**
     * Fair single-permit semaphore that serialises the background check-and-call in
     * activateFromNative.
     */
    private Semaphore callActivateFromNativeSemaphore = new Semaphore(1, true);
    /**
     * elapsedRealtime of the last accepted floating-button tap; 0 lets the first tap through.
     */
    private long lastFabClickTime = 0;

    /**
     * Fills the root layout with the custom view from the chrome client and hides both the actor
     * UI and the normal content until onHideCustomViewClosure restores them.
     */
    private ExecuteWithParamOnViewClosure<View> onShowCustomViewClosure = new ExecuteWithParamOnViewClosure<View>() {
        @Override
        public void execute(View view) {
            customFullscreenView = view;
            customFullscreenView.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );
            rootLayout.addView(customFullscreenView);
            hideUi();
            contentLayout.setVisibility(View.GONE);
        }
    };

    private ExecuteOnViewClosure onHideCustomViewClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            rootLayout.removeView(customFullscreenView);
            customFullscreenView = null;
            showUi();
            contentLayout.setVisibility(View.VISIBLE);
        }
    };

    @Override
    @SuppressLint("RestrictedApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog cannot be dismissed by back press or an outside touch; closing goes through
        // the home item, postMessage("close"), the download paths or the error dialog.
        setCancelable(false);
        setStyle(STYLE_NO_FRAME, R.style.GarnetecBaseTheme);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_browser, container, false);

        // Dialog mode is derived from whether the fragment was shown with a dialog; many later
        // branches (menu inflation, dismiss versus navigateBack) depend on this flag.
        setCurrentActivity(getActivity());
        setIsDialogMode(getDialog() != null);
        // When the actor does not force an options menu, the fragment owns one only while the
        // actor is visible.
        if (!navigationActor.isHasOptionsMenu()) {
            setHasOptionsMenu(isActorVisible());
        }

        // Order matters: views must be looked up first, the client must be installed before
        // setUiVariables because that method starts the first page load, and the toolbar is set up
        // last once the views exist.
        getUiVariables(view);
        setWebViewClient();
        setUiEventHandlers();
        setUiVariables();
        setToolbar();
        setToolbarTitle();
        return view;
    }

    @Override
    protected void onActorVisible(boolean isNeedChangeToolbar) {
        super.onActorVisible(isNeedChangeToolbar);
        // Asks the page to re-activate each time the actor becomes visible; the call only reaches
        // the page if a load has finished or failed.
        activateFromNative();
        // The open-screen analytics event needs a title; with none yet, the event is deferred
        // until onPageLoadingStarted sends it.
        if (getToolbarTitle() != null && !getToolbarTitle().isEmpty()) {
            analyticsSendOpenScreen();
        } else {
            setSendOpenScreenAfterLoad(true);
        }
        if (isNeedChangeToolbar) {
            setToolbar();
        }
    }

    @Override
    protected void onActorInvisible(boolean isNeedChangeToolbar) {
        super.onActorInvisible(isNeedChangeToolbar);
        // Re-arms the page activation so the next onActorVisible calls activateFromNative() in the
        // page again.
        setCallActivateFromNative(true);
        if (isNeedChangeToolbar) {
            restoreToolbar();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void setToolbar() {
        // When the actor hides the toolbar, both the host's current toolbar and the fragment's own
        // toolbar are hidden along with the shadow; restoreToolbar undoes only the current toolbar
        // part when the actor goes invisible.
        if (navigationActor.isHideToolbar() && isAllowChangeToolbar()) {
            if (getCurrentInternalToolbar() != null) {
                getCurrentInternalToolbar().setVisibility(View.GONE);
            }
            if (internalToolbar != null) {
                internalToolbar.setVisibility(View.GONE);
            }
            hideCurrentToolbarShadow();
        } else {
            super.setToolbar();
        }
    }

    private void restoreToolbar() {
        // Nothing to restore when the actor never hid the toolbar.
        if (!navigationActor.isHideToolbar()) {
            return;
        }
        Toolbar toolbar = getCurrentInternalToolbar();
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
            ToolbarUtils.setNeedRestoreCurrentShadow(true);
        }
    }

    @Nonnull
    @Override
    protected String getScreenTitle() {
        // Falls back to a fixed title when the actor supplies no non-empty title.
        if (getToolbarTitle() != null && !getToolbarTitle().isEmpty()) {
            return getToolbarTitle();
        } else {
            return "Веб-браузер";
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        MenuItem browserItem;
        // In dialog mode the menu lives on the fragment's own toolbar, so it is cleared and
        // re-inflated there and its clicks are forwarded to onOptionsItemSelected; the local menu
        // variable is then pointed at that toolbar menu so the lookups below find the right items.
        if (isDialogMode()) {
            if (internalToolbar.getMenu() != null) {
                internalToolbar.getMenu().clear();
            }
            internalToolbar.inflateMenu(R.menu.menu_web_browser);
            internalToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    return onOptionsItemSelected(menuItem);
                }
            });
            menu = internalToolbar.getMenu();
        } else {
            inflater.inflate(R.menu.menu_web_browser, menu);
        }

        browserItem = menu.findItem(R.id.menu_system_web_browser);
        backwardMenuItem = menu.findItem(R.id.menu_system_web_browser_backward);
        forwardMenuItem = menu.findItem(R.id.menu_system_web_browser_forward);

        sendMenuItem = menu.findItem(R.id.menu_web_browser_submit);
        saveMenuItem = menu.findItem(R.id.menu_web_browser_save);
        editMenuItem = menu.findItem(R.id.menu_web_browser_edit);
        filterMenuItem = menu.findItem(R.id.menu_web_browser_filter);

        // mutate() gives each icon its own drawable state, so tinting it with the panel foreground
        // colour does not recolour other users of the same resource.
        if (sendMenuItem != null && sendMenuItem.getIcon() != null) {
            sendMenuItem.getIcon().mutate();
            sendMenuItem.getIcon().setColorFilter(navigationActor.getPanelForegroundColor(),
                    PorterDuff.Mode.SRC_IN);
        }
        if (saveMenuItem != null && saveMenuItem.getIcon() != null) {
            saveMenuItem.getIcon().mutate();
            saveMenuItem.getIcon().setColorFilter(navigationActor.getPanelForegroundColor(),
                    PorterDuff.Mode.SRC_IN);
        }
        if (filterMenuItem != null && filterMenuItem.getIcon() != null) {
            filterMenuItem.getIcon().mutate();
            filterMenuItem.getIcon().setColorFilter(navigationActor.getPanelForegroundColor(),
                    PorterDuff.Mode.SRC_IN);
        }
        if (editMenuItem != null && editMenuItem.getIcon() != null) {
            editMenuItem.getIcon().mutate();
            editMenuItem.getIcon().setColorFilter(navigationActor.getPanelForegroundColor(),
                    PorterDuff.Mode.SRC_IN);
        }

        // Applies the page-declared button states to the items just found, since changeButtons may
        // have run before the menu existed.
        updateJsButtons();

        // Kiosk mode hides back, forward and open-in-browser; otherwise those are tinted, and the
        // open-in-browser item is shown only when external apps are allowed and it has an icon.
        if (!navigationActor.isKioskMode()) {
            if (backwardMenuItem != null && backwardMenuItem.getIcon() != null) {
                backwardMenuItem.getIcon().mutate();
                backwardMenuItem.getIcon().setColorFilter(navigationActor.getPanelForegroundColor(),
                        PorterDuff.Mode.SRC_IN);
            }
            if (forwardMenuItem != null && forwardMenuItem.getIcon() != null) {
                forwardMenuItem.getIcon().mutate();
                forwardMenuItem.getIcon().setColorFilter(navigationActor.getPanelForegroundColor(),
                        PorterDuff.Mode.SRC_IN);
            }

            if (ExternalAppsManager.getInstance().isAllowExternalApps()) {
                if (browserItem != null) {
                    if (browserItem.getIcon() != null) {
                        browserItem.getIcon().mutate();
                        browserItem.getIcon().setColorFilter(
                                navigationActor.getPanelForegroundColor(),
                                PorterDuff.Mode.SRC_IN);
                        browserItem.setVisible(true);
                    }
                }
            } else {
                if (browserItem != null) {
                    browserItem.setVisible(false);
                }
            }
        } else {
            if (backwardMenuItem != null) {
                backwardMenuItem.setVisible(false);
            }
            if (forwardMenuItem != null) {
                forwardMenuItem.setVisible(false);
            }
            if (browserItem != null) {
                browserItem.setVisible(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Back and forward move through WebView history and then refresh both the bottom bar and
        // the menu arrows.
        if (itemId == R.id.menu_system_web_browser_backward) {
            webBrowserView.goBack();
            setNavigationView();
            return true;
        } else if (itemId == R.id.menu_system_web_browser_forward) {
            webBrowserView.goForward();
            setNavigationView();
            return true;
        } else if (itemId == R.id.menu_system_web_browser) {
            // Logs an analytics event, then opens the current page URL with an ACTION_VIEW intent
            // for whatever app handles it.
            GoogleAnalyticsUtils.getInstance().sendEvent(
                    "External Apps",
                    "Web",
                    webBrowserView.getUrl());
            startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(webBrowserView.getUrl()))
            );
            return true;
        } else if (itemId == R.id.menu_web_browser_submit) {
            clickJsButton(WebBrowserActor.JsButtonTypes.SEND);
            return true;
        } else if (itemId == R.id.menu_web_browser_save) {
            clickJsButton(WebBrowserActor.JsButtonTypes.SAVE);
            return true;
        } else if (itemId == R.id.menu_web_browser_edit) {
            clickJsButton(WebBrowserActor.JsButtonTypes.EDIT);
            return true;
        } else if (itemId == R.id.menu_web_browser_filter) {
            clickJsButton(WebBrowserActor.JsButtonTypes.FILTER);
            return true;
        } else if (item.getItemId() == android.R.id.home && isDialogMode()) {
            dismiss();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only an actual orientation change refreshes navigation, since setNavigationView picks
        // the bottom bar or the menu arrows from display rotation.
        if (newConfig.orientation != getLastOrientation()) {
            setNavigationView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The latch and one-element flag let the background cleanup wait for the basic-auth
        // sign-out load; the array gives the anonymous client a mutable flag it can clear.
        CountDownLatch latch = new CountDownLatch(1);
        boolean[] awaitLatch = {false};

        forgotBasicAuth(latch, awaitLatch);

        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
            @Override
            public void run() {
                // Waits only when forgotBasicAuth started a sign-out; the latch is released either
                // by the auth request being cancelled or by a non-blank page finishing.
                if (awaitLatch[0]) {
                    try {
                        latch.await();
                    } catch (InterruptedException e) {
                        GarnetecLogger.logError(TAG, e);
                    }
                }

                // WebView teardown must run on the UI thread; the client and chrome client are
                // removed before destroy() so no callbacks arrive during or after it.
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (webBrowserView != null) {
                            webBrowserView.setWebViewClient(null);
                            webBrowserView.setWebChromeClient(null);
                            webBrowserView.destroy();
                        }
                        if (webViewClient != null) {
                            webViewClient.destroy();
                            webViewClient = null;
                        }
                        // A custom full-screen view may have hidden the actor UI; it is shown
                        // again so the host is not left without it.
                        if (!isShowUi()) {
                            showUi();
                        }
                    }
                });
            }
        });
    }

    /**
     * Signs out of HTTP basic auth: the current client is dropped, form data, cache and history
     * are cleared, the blank page is loaded and a one-off client is installed that cancels any
     * auth request and counts down the latch. Then the last authenticated page is reloaded with
     * placeholder user info and an authorization header of "logout".
     */
    private void forgotBasicAuth(CountDownLatch latch, boolean[] awaitLatch) {
        if(lastBasicAuth!=null) {
            awaitLatch[0] = true;
            webBrowserView.stopLoading();
            webBrowserView.setWebViewClient(null);
            webViewClient.destroy();
            webViewClient = null;
            webBrowserView.setWebChromeClient(null);
            webBrowserView.clearFormData();
            webBrowserView.clearCache(true);
            webBrowserView.clearHistory();
            webBrowserView.loadUrl("about:blank");
            // This temporary client takes over from the destroyed one; returning true from
            // onOverrideUrlLoading for every URL keeps the sign-out load from being treated like a
            // normal navigation.
            webBrowserView.setWebViewClient(new ExtendedWebViewClient() {
                @Override
                public void onReceivedHttpAuthRequest(WebView view, final HttpAuthHandler handler, String host, String realm) {
                    handler.cancel();
                    awaitLatch[0] = false;
                    latch.countDown();
                }

                @Override
                protected boolean onOverrideUrlLoading(WebView view, String url) {
                    return true;
                }

                @Override
                protected void onPageLoadingStarted(WebView view, String url) {

                }

                @Override
                protected void onPageLoadingFinished(WebView view, String url) {
                    // The blank page loaded just before also finishes here, so it is skipped; only
                    // the sign-out page's finish releases the waiting cleanup.
                    if (!"about:blank".equals(url)) {
                        awaitLatch[0] = false;
                        latch.countDown();
                    }
                }
            });

            String pageUrl;
            if(lastBasicAuth.getPageUrl()!=null && !lastBasicAuth.getPageUrl().isEmpty()) {
                pageUrl = lastBasicAuth.getPageUrl().replace(lastBasicAuth.getHost(), "log:out@" + lastBasicAuth.getHost());
            }
            else {
                pageUrl = "log:out@" + lastBasicAuth.getHost();
            }
            Map<String, String> headers = new HashMap<>();
            headers.put("authorization", "logout");

            webBrowserView.loadUrl(pageUrl, headers);
        }
    }

    @Override
    protected void removeNavigationActorClosures() {

    }

    @Override
    protected void setNavigationActorClosures() {

    }

    @Override
    public String getToolbarTitle() {
        return navigationActor.getTitle();
    }

    @SuppressLint("NewApi")
    @Override
    protected void getUiVariables(@Nonnull View rootView) {
        super.getUiVariables(rootView);
        rootLayout = rootView.findViewById(R.id.frame_root_actor_view);
        contentLayout = rootView.findViewById(R.id.linear_content_view);
        webBrowserView = rootView.findViewById(R.id.web_browser_view);
        navigationLayout = rootView.findViewById(R.id.layout_web_navigation);
        loadingProgressFrame = rootView.findViewById(R.id.frame_page_loading);
        backwardLayout = rootView.findViewById(R.id.layout_web_backward);
        forwardLayout = rootView.findViewById(R.id.layout_web_forward);
        backwardIcon = rootView.findViewById(R.id.image_web_backward);
        forwardIcon = rootView.findViewById(R.id.image_web_forward);
        navigationShadow = rootView.findViewById(R.id.image_navigation_shadow);
        fallbackView = rootView.findViewById(R.id.partial_fallback_view);
        fallbackMessage = rootView.findViewById(R.id.text_fallback_message);
        fallbackButton = rootView.findViewById(R.id.button_reload_config);
        floatingActionButtonAdd = rootView.findViewById(R.id.floating_button_add);
    }

    private void setUiEventHandlers() {
        backwardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isEnabled()) {
                    webBrowserView.goBack();
                    setNavigationView();
                }
            }
        });

        forwardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isEnabled()) {
                    webBrowserView.goForward();
                    setNavigationView();
                }
            }
        });

        floatingActionButtonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((SystemClock.elapsedRealtime() - lastFabClickTime) < FAB_CLICK_DELAY_IN_MILLISECONDS) {
                    return;
                }
                lastFabClickTime = SystemClock.elapsedRealtime();
                clickJsButton(WebBrowserActor.JsButtonTypes.NEW);
            }
        });
    }

    /**
     * Runs the page's clickButton function, passing the enum's toString value in single quotes,
     * for example clickButton('SAVE').
     */
    private void clickJsButton(WebBrowserActor.JsButtonTypes jsButtonType) {
        webBrowserView.loadUrl("javascript:clickButton('" + jsButtonType.toString() + "');");
    }

    /**
     * Called from page JavaScript on a WebView bridge thread: the actor parses the JSON in the
     * background, then the menu items and floating button are refreshed on the UI thread.
     */
    @JavascriptInterface
    public void changeButtons(String json) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
            @Override
            public void run() {
                navigationActor.updateJsButtons(json);
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateJsButtons();
                    }
                });
            }
        });
    }

    /**
     * Lets the page ask for a full reload, which also replaces the WebViewClient.
     */
    @JavascriptInterface
    public void reloadPage() {
        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
            @Override
            public void run() {
                reloadWebViewClosure.execute();
            }
        });
    }

    /**
     * Only "close" and "refresh" are handled; any other message is ignored.
     */
    @JavascriptInterface
    public void postMessage(String message) {
        switch (message) {
            case "close":
                // close dismisses the dialog in dialog mode, otherwise asks the navigation
                // controller to go back, if there is one.
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isDialogMode()) {
                            dismiss();
                        } else {
                            if (navigationActor != null && navigationActor.getNavigationController() != null) {
                                navigationActor.getNavigationController().navigateBack();
                            }
                        }
                    }
                });
                break;
            case "refresh":
                ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                    @Override
                    public void run() {
                        // refresh renews the session only when authentication is set up, the actor
                        // shares session info and the actor's start URL matches a host from
                        // getTrustedHosts; the cached session JSON is cleared first.
                        if (AuthenticationManager.isInitialized()
                                && navigationActor.isShareSessionInfo()
                                && isTrustedUrl()) {
                            navigationActor.clearSessionFromNativeJson();
                            AuthenticationManager.getInstance().refreshSession(new AuthenticationResultClosure() {
                                @Override
                                public void authenticationResult(@Nonnull AuthenticationResult result) {
                                    if (result.isAuthenticationSuccess()) {
                                        getCurrentActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The page may have moved to another host while the
                                                // refresh ran, so the current WebView URL is checked
                                                // again before the session JSON is passed to
                                                // sessionFromNative.
                                                if (!isTrustedUrl(webBrowserView.getUrl())) {
                                                    return;
                                                }
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                    webBrowserView.evaluateJavascript("sessionFromNative(" + JSONObject.quote(navigationActor.getSessionFromNativeJson()) + ");", null);
                                                } else {
                                                    webBrowserView.loadUrl("javascript:sessionFromNative(" + JSONObject.quote(navigationActor.getSessionFromNativeJson()) + ");");
                                                }
                                            }
                                        });
                                    } else {
                                        // A failed refresh shows a token error unless the failure
                                        // is part of a logout in progress.
                                        if (!AuthenticationManager.getInstance().isLogoutProcess()) {
                                            NetworkErrorHandlingUtils.getInstance().showTokenError();
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
                break;
        }
    }

    /**
     * Installs a new inner client, a download listener and a chrome client; called on first
     * creation, on every reload and after a NEED_RESET_CLIENT error.
     */
    private void setWebViewClient() {
        webViewClient = new WebViewClient();
        webBrowserView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String
                    contentDisposition, final String mimetype, long contentLength) {

                // a download has already been started
                if (doNotLoadPage) {
                    webBrowserView.stopLoading();
                    return;
                }

                GarnetecLogger.logInfo(TAG, "Detect download from native method, url:" + url);
                // Marks the navigation as handled so a second onDownloadStart for the same
                // navigation only stops loading, and so the matching onPageLoadingFinished returns
                // early.
                doNotLoadPage = true;
                // The file name is guessed from the URL and the MIME type, for example
                // /files/report with application/pdf gives a name ending in .pdf.
                String fileName = URLUtil.guessFileName(url, null, mimetype);
                DownloadUtils.download(getActivity(), url, fileName, null, true, mimetype);

                ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                    @Override
                    public void run() {
                        getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The listener first stops a load error from being reported for
                                // the aborted navigation, then checks whether the downloaded URL
                                // is the actor's own start URL, comparing decoded forms.
                                boolean isFirstNavigationUrl = false;
                                if (webViewClient != null) {
                                    webViewClient.setShowErrorOnPageFinished(false);
                                    isFirstNavigationUrl = webViewClient.decodeUrl(navigationActor.getUrl()).equals(webViewClient.decodeUrl(url));
                                }

                                webBrowserView.stopLoading();
                                GarnetecLogger.logInfo(TAG, "Try close webview:" + url);
                                // After a download the WebView leaves the file URL: it goes back
                                // when history allows; with nothing to go back to, a dialog closes
                                // only if the download URL was the start URL, the in-progress URL
                                // or the last finished URL.
                                if (webBrowserView.canGoBack()) {
                                    GarnetecLogger.logInfo(TAG, "webview go back");
                                    webBrowserView.goBack();
                                } else {
                                    if (isDialogMode()) {
                                        if (isFirstNavigationUrl || (requestedUrl != null && requestedUrl.equals(url)) || (lastLoadedUrl != null && lastLoadedUrl.equals(url))) {
                                            GarnetecLogger.logInfo(TAG, "webview dismiss");
                                            dismissAllowingStateLoss();
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });

        webBrowserView.setWebViewClient(webViewClient);

        ExtendedWebChromeClient webChromeClient = new ExtendedWebChromeClient(getContext());
        webChromeClient.setOnShowCustomViewClosure(onShowCustomViewClosure);
        webChromeClient.setOnHideCustomViewClosure(onHideCustomViewClosure);
        webBrowserView.setWebChromeClient(webChromeClient);
    }

    /**
     * Per-load client whose callbacks drive the spinner, session injection, error reporting,
     * download detection and basic auth; a fresh one replaces it on each reload.
     */
    private class WebViewClient extends ExtendedWebViewClient {

        /**
         * Armed when a load starts and cleared when a download or error has been handled, so
         * onPageLoadingFinished reports an error at most once per load.
         */
        private boolean showErrorOnPageFinished = false;
        /**
         * Last URL seen by shouldInterceptRequest; passed as the page URL when an HTTP auth
         * request arrives and stored with the cached credentials.
         */
        private String loadingUrl = "";

        @Override
        public WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
            // The request-object variant forwards to the string variant so both API levels share
            // one code path.
            return shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
            // Every intercepted request clears doNotLoadPage, so the flag only lives for the
            // navigation that set it.
            doNotLoadPage = false;
            loadingUrl = url;

            // Download detection runs only when the actor allows downloads and the request is the
            // start URL (decoded) or exactly the URL being navigated to; sub-resources are left
            // alone.
            if ((navigationActor.isAllowDownloadFiles()) && (decodeUrl(navigationActor.getUrl()).equals(decodeUrl(url)) || (requestedUrl != null && requestedUrl.equals(url)))) {
                GarnetecLogger.logInfo(TAG, "ShouldInterceptRequest, url:" + url);
                String fileExtension = MimeTypeMap.getFileExtensionFromUrl(url);
                String mimeType = null;
                if (fileExtension != null) {
                    if (!fileExtension.isEmpty()) {
                        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
                    }
                }
                if (mimeType != null) {
                    if (!mimeType.equals("text/html")
                            && !mimeType.equals("text/plain")
                            && !mimeType.equals("application/json")) {
                        GarnetecLogger.logInfo(TAG, "File detected bu url, request stop load page and close webview, url:" + url);
                        doNotLoadPage = true;
                        String fileName = URLUtil.guessFileName(url, null, mimeType);
                        DownloadUtils.download(getActivity(), url, fileName, null, true, mimeType);
                        // WebView calls shouldInterceptRequest off the UI thread, so stopping the
                        // load and going back or dismissing are posted to the UI thread.
                        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                            @Override
                            public void run() {
                                getCurrentActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showErrorOnPageFinished = false;
                                        webBrowserView.stopLoading();
                                        GarnetecLogger.logInfo(TAG, "Try close webview:" + url);
                                        if (webBrowserView.canGoBack()) {
                                            GarnetecLogger.logInfo(TAG, "webview go back");
                                            webBrowserView.goBack();
                                        } else {
                                            if (isDialogMode()) {
                                                if (decodeUrl(navigationActor.getUrl()).equals(decodeUrl(url))) {
                                                    GarnetecLogger.logInfo(TAG, "webview dismiss");
                                                    dismissAllowingStateLoss();
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
            }

            // null always lets the WebView fetch the resource itself; a detected file is
            // downloaded alongside and the page load stopped afterwards.
            return null;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        protected void onPageLoadingStarted(WebView view, String url) {
            // A new load arms error reporting and records the target URL; clearing lastLoadedUrl
            // keeps the download checks from matching the previous page.
            showErrorOnPageFinished = true;
            requestedUrl = url;
            lastLoadedUrl = null;

            Uri.parse(navigationActor.getUrl());

            GarnetecLogger.logInfo(TAG, "onPageLoadingStarted, url:" + url);

            // Sends the open-screen event deferred by onActorVisible because no title was known
            // then.
            if (isSendOpenScreenAfterLoad()) {
                analyticsSendOpenScreen();
                setSendOpenScreenAfterLoad(false);
            }
            loadingProgressFrame.setVisibility(View.VISIBLE);
        }

        @Override
        protected boolean onOverrideUrlLoading(WebView view, String url) {
            // Any URL passed here becomes the in-progress URL, whatever branch follows.
            requestedUrl = url;
            lastLoadedUrl = null;
            String scheme = UrlResolver.getRegisteredProtocol(url);
            GarnetecLogger.logInfo(TAG, "OnOverrideUrlLoading, url:" + url);
            // URLs without a registered scheme, or with http or https, return true unless they are
            // intent or market links, which UrlResolver opens; any other registered scheme is
            // opened by UrlResolver.openUrl and false is returned.
            if (scheme == null || scheme.equals("http") || scheme.equals("https")) {
                if (UrlResolver.isIntentProtocol(url)) {
                    UrlResolver.openRequiredIntent(url);
                    return false;
                }

                if (UrlResolver.isMarketProtocol(url)) {
                    UrlResolver.openRequiredMarket(url);
                    return false;
                }
                return true;
            }

            UrlResolver.openUrl(url);
            return false;
        }

        @Override
        protected void onPageLoadingFinished(WebView view, String url) {
            requestedUrl = null;
            lastLoadedUrl = url;
            loadingProgressFrame.setVisibility(View.GONE);
            GarnetecLogger.logInfo(TAG, "onPageLoadingFinished, url:" + url);

            // A navigation already turned into a download or a cancelled auth ends here: flags are
            // reset, and neither session injection nor an error dialog happens.
            if (doNotLoadPage) {
                GarnetecLogger.logInfo(TAG, "page loading aborted, return");
                doNotLoadPage = false;
                showErrorOnPageFinished = false;
                return;
            }

            // Session JSON is pushed only to pages whose host matches getTrustedHosts, and not
            // when the base client reports the PAGE_ALREADY_LOADED error code.
            if (navigationActor.isShareSessionInfo()
                    && isTrustedUrl(url)) {
                if (!pageLoadingError || pageErrorCode != PAGE_ALREADY_LOADED_ERROR_CODE) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        webBrowserView.evaluateJavascript("sessionFromNative(" + JSONObject.quote(navigationActor.getSessionFromNativeJson()) + ");", null);
                    } else {
                        webBrowserView.loadUrl("javascript:sessionFromNative(" + JSONObject.quote(navigationActor.getSessionFromNativeJson()) + ");");
                    }
                }
            }

            // NEED_RESET_CLIENT replaces the client instead of showing an error;
            // LOADED_ANOTHER_PAGE, PAGE_ALREADY_LOADED and PAGE_IGNORE never show one; any other
            // code shows the shared dialog once, while showErrorOnPageFinished is still set.
            if (pageLoadingError) {
                if (pageErrorCode == NEED_RESET_CLIENT_ERROR_CODE) {
                    WebBrowserActorView.this.setWebViewClient();
                } else if (pageErrorCode != LOADED_ANOTHER_PAGE_ERROR_CODE
                        && pageErrorCode != PAGE_ALREADY_LOADED_ERROR_CODE
                        && pageErrorCode != PAGE_IGNORE_ERROR_CODE
                        && showErrorOnPageFinished) {
                    WebBrowserActorView.this.showError();
                }

                showErrorOnPageFinished = false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Refreshes back and forward controls whenever a page finishes, since history may have
            // changed.
            setNavigationView();
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, final HttpAuthHandler handler, String host, String realm) {
            // Proceeds only with a non-empty user name and password; otherwise the navigation is
            // flagged as handled, loading stops and the challenge is cancelled.
            getCachedOrRequestBasicAuth(loadingUrl, host, realm,
                    new ExecuteWithParamsOnViewClosure<String, String>() {
                        @Override
                        public void execute(String userName, String password) {
                            if (userName != null && !userName.isEmpty() && password != null && !password.isEmpty()) {
                                handler.proceed(userName, password);
                            } else {
                                doNotLoadPage = true;
                                webBrowserView.stopLoading();
                                handler.cancel();
                            }
                        }
                    });
        }

        public void setShowErrorOnPageFinished(boolean showError) {
            showErrorOnPageFinished = showError;
        }

        public boolean getShowErrorOnPageFinished() {
            return showErrorOnPageFinished;
        }
    }

    /**
     * Looks up stored credentials by the compound key of host and realm. Fresh credentials are
     * handed straight to the closure unless they match lastBasicAuth on realm, host and page URL,
     * which means they were already given for this page; in that case, or when stale, the entry is
     * deleted and the user is prompted through requestBasicAuth.
     */
    private void getCachedOrRequestBasicAuth(@Nonnull String url,
                                             @Nonnull final String host,
                                             @Nonnull final String realm,
                                             @Nonnull final ExecuteWithParamsOnViewClosure<String, String> authResultClosure) {
        Object basicAuthObject = DataBaseManager.getInstance()
                .getObject(WebviewBasicAuthentication.class,
                        "compoundKey",
                        DataBaseItemsUtils.getCompoundKeyValue(host, realm));

        if (basicAuthObject != null) {
            WebviewBasicAuthentication basicAuthentication = (WebviewBasicAuthentication) basicAuthObject;
            Date date = new Date();
            // Example: stored at time T and requested at T plus 3,600,000 ms (one hour) is under
            // 86,400,000, so it counts as fresh; at T plus 90,000,000 ms it is stale.
            if ((date.getTime() - basicAuthentication.getUpdateTime()) < BASIC_AUTH_CACHE_LIFETIME_MS) {
                if (lastBasicAuth == null || !lastBasicAuth.getBasicRealm().equals(realm)
                        || !lastBasicAuth.getHost().equals(host)
                        || !lastBasicAuth.getPageUrl().equals(url)) {
                    authResultClosure.execute(basicAuthentication.getUserName(),
                            basicAuthentication.getPassword());
                    setLastBasicAuth(basicAuthentication);
                    return;
                }
            }
        }

        // Reached with a found object only when it was stale or already used for this page, so it
        // is removed before asking again.
        if (basicAuthObject != null) {
            DataBaseManager.getInstance().delete(WebviewBasicAuthentication.class,
                    "compoundKey",
                    DataBaseItemsUtils.getCompoundKeyValue(host, realm));
            setLastBasicAuth(null);
        }

        requestBasicAuth(host,
                new ExecuteWithParamsOnViewClosure<String, String>() {
                    @Override
                    public void execute(String userName, String password) {
                        // Non-empty input is saved under host and realm with the current page URL
                        // and becomes lastBasicAuth; empty input or cancel clears lastBasicAuth
                        // and passes nulls on, which cancels the HTTP challenge.
                        if (userName != null && !userName.isEmpty() && password != null && !password.isEmpty()) {
                            WebviewBasicAuthentication webviewBasicAuthentication = new WebviewBasicAuthentication(host, realm, url, userName, password);
                            DataBaseManager.getInstance().addOrUpdate(webviewBasicAuthentication);
                            setLastBasicAuth(webviewBasicAuthentication);
                            authResultClosure.execute(userName, password);
                        } else {
                            setLastBasicAuth(null);
                            authResultClosure.execute(null, null);
                        }
                    }
                },
                new ExecuteOnViewClosure() {
                    @Override
                    public void execute() {
                        setLastBasicAuth(null);
                        authResultClosure.execute(null, null);
                    }
                });
    }

    /**
     * Builds and shows a login dialog with floating field titles tinted by the accent colour.
     * Login is accepted only with both fields filled, and its closure runs on a background thread;
     * cancel runs its closure directly on the click thread.
     */
    private void requestBasicAuth(@Nonnull String host,
                                  @Nonnull final ExecuteWithParamsOnViewClosure<String, String> onPositiveClosure,
                                  @Nonnull final ExecuteOnViewClosure onNegativeClosure) {
        // While a dialog is showing, another request returns without calling either closure, so
        // its HTTP challenge stays unanswered.
        if (requestBasicAuthDialog != null && requestBasicAuthDialog.isShowing()) {
            return;
        }

        // Get dialog view and layout inflater
        View alertDialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_webview_request_basic_auth, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

        TextView titleTextView = alertDialogView.findViewById(R.id.text_title);
        TextView descriptionTextView = alertDialogView.findViewById(R.id.text_description);
        final TextView usernameTitleTextView = alertDialogView.findViewById(R.id.edittext_username_title);
        final EditText usernameEditText = alertDialogView.findViewById(R.id.edittext_username);
        final TextView passwordTitleTextView = alertDialogView.findViewById(R.id.edittext_password_title);
        final EditText passwordEditText = alertDialogView.findViewById(R.id.edittext_password);

        RelativeLayout positiveLayout = alertDialogView.findViewById(R.id.relative_positive_button);
        RelativeLayout negativeLayout = alertDialogView.findViewById(R.id.relative_negative_button);

        TextView positiveButton = alertDialogView.findViewById(R.id.text_positive_button);
        TextView negativeButton = alertDialogView.findViewById(R.id.text_negative_button);

        final int gray = ColorUtils.parseColor("#000000");
        final int accentColor = navigationActor.getAccentColor();

        final String userNameFieldTitle = navigationActor.getActorLocalizedString("BasicAuth", "FieldTitle.Username");
        final String passwordFieldTitle = navigationActor.getActorLocalizedString("BasicAuth", "FieldTitle.Password");
        String positiveButtonTitle = navigationActor.getActorLocalizedString("BasicAuth", "LoginButton");
        String negativeButtonTitle = navigationActor.getActorLocalizedString("BasicAuth", "CancelButton");
        String dialogTitle = navigationActor.getActorLocalizedString("BasicAuth", "LoginButton");
        String dialogMessage = navigationActor.getActorLocalizedString(
                new String[]{"BasicAuth", "Description"},
                new String[]{host});

        titleTextView.setText(dialogTitle);
        descriptionTextView.setText(dialogMessage);
        usernameTitleTextView.setText(userNameFieldTitle);
        passwordTitleTextView.setText(passwordFieldTitle);
        usernameEditText.setHint(userNameFieldTitle);
        passwordEditText.setHint(passwordFieldTitle);

        // Focus-driven floating labels: on focus the hint moves into the title above the field in
        // the accent colour; on blur an empty field gets its hint back and the title hides, while
        // a filled one keeps the title in the unfocused colour.
        usernameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    usernameEditText.setHint(null);
                    usernameTitleTextView.setTextColor(accentColor);
                    usernameTitleTextView.setVisibility(View.VISIBLE);
                } else {
                    if (usernameEditText.getText().toString().isEmpty()) {
                        usernameTitleTextView.setVisibility(View.GONE);
                        usernameEditText.setHint(userNameFieldTitle);
                    }
                    usernameTitleTextView.setTextColor(gray);
                }
            }
        });

        passwordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    passwordEditText.setHint(null);
                    passwordTitleTextView.setTextColor(accentColor);
                    passwordTitleTextView.setVisibility(View.VISIBLE);
                } else {
                    if (passwordEditText.getText().toString().isEmpty()) {
                        passwordTitleTextView.setVisibility(View.GONE);
                        passwordEditText.setHint(passwordFieldTitle);
                    }
                    passwordTitleTextView.setTextColor(gray);
                }
            }
        });

        setEditTextColors(usernameEditText, accentColor);
        setEditTextColors(passwordEditText, accentColor);

        positiveButton.setText(positiveButtonTitle);
        positiveButton.setTextColor(accentColor);
        // Clicks with either field empty do nothing and leave the dialog open.
        positiveLayout.setOnClickListener(v -> {
            if (usernameEditText.getText() != null && !usernameEditText.getText().toString().isEmpty()
                    && passwordEditText.getText() != null && !passwordEditText.getText().toString().isEmpty()) {
                requestBasicAuthDialog.dismiss();
                hideKeyboard();
                ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, () ->
                        onPositiveClosure.execute(usernameEditText.getText().toString(), passwordEditText.getText().toString()));
            }
        });

        negativeButton.setText(negativeButtonTitle);
        negativeButton.setTextColor(accentColor);
        negativeLayout.setOnClickListener(v -> {
            requestBasicAuthDialog.dismiss();
            hideKeyboard();
            onNegativeClosure.execute();
        });

        // Set the custom layout as alert dialog view
        alertDialogBuilder.setView(alertDialogView);
        // Create the alert dialog
        alertDialogBuilder.create();
        // Displaying the alert dialog
        requestBasicAuthDialog = alertDialogBuilder.show();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setUiVariables() {
        // The floating button starts hidden and becomes visible only if the actor's button set has
        // a visible NEW entry.
        floatingActionButtonAdd.setBackgroundTintList(ColorStateList.valueOf(navigationActor.getAccentColor()));
        floatingActionButtonAdd.setVisibility(View.GONE);
        updateJsButtons();

        // Zoom is allowed by pinch without the on-screen controls, and pages are laid out with a
        // wide viewport fitted to the screen.
        webBrowserView.getSettings().setSupportZoom(true);
        webBrowserView.getSettings().setBuiltInZoomControls(true);
        webBrowserView.getSettings().setDisplayZoomControls(false);
        webBrowserView.getSettings().setUseWideViewPort(true);
        webBrowserView.getSettings().setLoadWithOverviewMode(true);
        webBrowserView.getSettings().setJavaScriptEnabled(true);

        // The QR scanner bridge returns scanned text to the page's qrCodeFromNative;
        // JSONObject.quote escapes it as a JavaScript string literal so quotes or line breaks in
        // the text cannot end the call early.
        webBrowserView.addJavascriptInterface(new QRScannerActor(new ExecuteWithParamOnViewClosure<String>() {
            @Override
            public void execute(final String parameter) {
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // scanned text is passed as an escaped string literal
                        String quotedParameter = JSONObject.quote(parameter);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            webBrowserView.evaluateJavascript("qrCodeFromNative(" + quotedParameter + ");", null);
                        } else {
                            webBrowserView.loadUrl("javascript:qrCodeFromNative(" + quotedParameter + ");");
                        }
                    }
                });
            }
        }), "qrScanner");
        // The same fragment is exposed under three script names, so page code written for any of
        // them reaches the @JavascriptInterface methods of this class.
        webBrowserView.addJavascriptInterface(this, "garnetec");
        webBrowserView.addJavascriptInterface(this, "session");
        webBrowserView.addJavascriptInterface(this, "actor");

        // Extra bridge objects supplied by the actor are registered under their mapped names.
        if (!navigationActor.getJavascriptInterfaceMap().isEmpty()) {
            for (Map.Entry<Object, String> entry : navigationActor.getJavascriptInterfaceMap()
                    .entrySet()) {
                webBrowserView.addJavascriptInterface(entry.getKey(), entry.getValue());
            }
        }

        webBrowserView.getSettings().setDomStorageEnabled(true);
        webBrowserView.getSettings().setDatabaseEnabled(true);

        // Below KitKat the WebView database needs an explicit path inside the app's private data
        // directory.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webBrowserView.getSettings()
                    .setDatabasePath("/data/data/" + webBrowserView.getContext()
                            .getPackageName() + "/databases/");
        }

        // When the actor asks for a clean session, all cookies are removed and form data, cache
        // and history are cleared before the first load; the callback result of removeAllCookies
        // is ignored.
        if (navigationActor.isClearSessionInfo()) {
            CookieSyncManager.createInstance(getActivity());
            CookieManager cookieManager = CookieManager.getInstance();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                    @Override
                    public void onReceiveValue(Boolean aBoolean) {

                    }
                });
            } else {
                cookieManager.removeAllCookie();
            }

            webBrowserView.clearFormData();
            webBrowserView.clearCache(true);
            webBrowserView.clearHistory();
        }

        // Offline at start means no load: in dialog mode the error is raised after 1000 ms on a
        // Timer thread, otherwise at once; showError itself moves the work to a background thread.
        if (isNetworkAvailable(getCurrentActivity())) {
            webBrowserView.loadUrl(navigationActor.getUrl());
        } else {
            if (isDialogMode()) {
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        showError();
                    }
                }, 1000);
            } else {
                showError();
            }
        }
    }

    /**
     * In the natural rotation the bottom bar carries back and forward and the menu arrows are
     * hidden; in any other rotation the bottom bar is hidden and the menu arrows are used. Kiosk
     * mode or a detached fragment does nothing.
     */
    @SuppressLint("RestrictedApi")
    private void setNavigationView() {
        Context currentContext = getContext();
        if (navigationActor.isKioskMode() || currentContext == null) {
            return;
        }

        WindowManager windowManager = (WindowManager) currentContext.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();

        if (rotation == Surface.ROTATION_0) {      // natural orientation
            if (backwardMenuItem != null && backwardMenuItem.isVisible()) {
                backwardMenuItem.setVisible(false);
            }

            if (forwardMenuItem != null && forwardMenuItem.isVisible()) {
                forwardMenuItem.setVisible(false);
            }

            setBottomNavigationView(currentContext);
        } else {
            if (navigationLayout.getVisibility() != View.GONE) {
                navigationLayout.setVisibility(View.GONE);
                navigationShadow.setVisibility(View.GONE);
            }

            setMenuNavigationView();
        }
    }

    @SuppressLint("RestrictedApi")
    private void setMenuNavigationView() {
        // The arrows are shown once there is history in either direction, and are not hidden again
        // by this method.
        if (webBrowserView.canGoBack() || webBrowserView.canGoForward()) {
            if (backwardMenuItem != null && !backwardMenuItem.isVisible()) {
                backwardMenuItem.setVisible(true);
            }
            if (forwardMenuItem != null && !forwardMenuItem.isVisible()) {
                forwardMenuItem.setVisible(true);
            }
        }

        if (backwardMenuItem == null || forwardMenuItem == null) {
            return;
        }

        Drawable backwardMenuDrawable = backwardMenuItem.getIcon();
        // Each arrow is enabled with full alpha when that direction is possible, otherwise
        // disabled with alpha 97.
        int backAlpha = 0;
        if (webBrowserView.canGoBack()) {
            backwardMenuItem.setEnabled(true);
            backAlpha = ITEM_ENABLED_ICON_ALPHA;
        } else if (!webBrowserView.canGoBack()) {
            backwardMenuItem.setEnabled(false);
            backAlpha = ITEM_DISABLED_ICON_ALPHA;
        }

        if (backwardMenuDrawable != null) {
            backwardMenuDrawable.mutate();
            backwardMenuDrawable.setAlpha(backAlpha);
        }

        Drawable forwardMenuDrawable = forwardMenuItem.getIcon();
        int forwardAlpha = 0;
        if (webBrowserView.canGoForward()) {
            forwardMenuItem.setEnabled(true);
            forwardAlpha = ITEM_ENABLED_ICON_ALPHA;
        } else if (!webBrowserView.canGoForward()) {
            forwardMenuItem.setEnabled(false);
            forwardAlpha = ITEM_DISABLED_ICON_ALPHA;
        }

        if (forwardMenuDrawable != null) {
            forwardMenuDrawable.mutate();
            forwardMenuDrawable.setAlpha(forwardAlpha);
        }
    }

    private void setBottomNavigationView(Context currentContext) {
        // The bottom bar appears the first time back navigation becomes possible and then stays;
        // the enabled checks avoid re-tinting icons that already match.
        if (webBrowserView.canGoBack()) {
            if (navigationLayout.getVisibility() == View.GONE) {
                navigationLayout.setVisibility(View.VISIBLE);
                navigationShadow.setVisibility(View.VISIBLE);

                // The spinner's bottom margin becomes the navigation bar height minus the progress
                // bar height, for example 56 minus 4 gives 52 pixels, so it sits just above the
                // bar.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) loadingProgressFrame.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.wba_navigation_height) - getResources().getDimensionPixelSize(R.dimen.wba_progress_bar_height));
                loadingProgressFrame.setLayoutParams(layoutParams);
            }

            if (!backwardLayout.isEnabled()) {
                backwardLayout.setEnabled(true);
                backwardIcon.setColorFilter(ContextCompat.getColor(currentContext, R.color.wba_navigation_icon_enabled_color), PorterDuff.Mode.SRC_IN);
            }
        } else if (backwardLayout.isEnabled()) {
            backwardLayout.setEnabled(false);
            backwardIcon.setColorFilter(ContextCompat.getColor(currentContext, R.color.wba_navigation_icon_disabled_color), PorterDuff.Mode.SRC_IN);
        }

        if (webBrowserView.canGoForward()) {
            if (!forwardLayout.isEnabled()) {
                forwardLayout.setEnabled(true);
                forwardIcon.setColorFilter(ContextCompat.getColor(currentContext, R.color.wba_navigation_icon_enabled_color), PorterDuff.Mode.SRC_IN);
            }
        } else if (forwardLayout.isEnabled()) {
            forwardLayout.setEnabled(false);
            forwardIcon.setColorFilter(ContextCompat.getColor(currentContext, R.color.wba_navigation_icon_disabled_color), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Applies the page-declared state of each JS button type; only types present in the actor's
     * map are touched. A null parameter entry means enabled and visible; for send, save, edit and
     * the floating button a disabled entry lowers the icon alpha to 97.
     */
    private void updateJsButtons() {
        if (sendMenuItem != null && navigationActor.getJsButtons().containsKey(WebBrowserActor.JsButtonTypes.SEND)) {
            WebBrowserActor.JsButtonParams buttonParams = navigationActor.getJsButtons().get(WebBrowserActor.JsButtonTypes.SEND);
            Drawable sendMenuDrawable = sendMenuItem.getIcon();
            int alpha = ITEM_ENABLED_ICON_ALPHA;
            if (buttonParams != null && buttonParams.isDisabled()) {
                sendMenuItem.setEnabled(false);
                alpha = ITEM_DISABLED_ICON_ALPHA;
            } else {
                sendMenuItem.setEnabled(true);
            }

            if (sendMenuDrawable != null) {
                sendMenuDrawable.mutate();
                sendMenuDrawable.setAlpha(alpha);
            }

            if ((buttonParams == null) || buttonParams.isVisible()) {
                sendMenuItem.setVisible(true);
            } else {
                sendMenuItem.setVisible(false);
            }
        }

        if (saveMenuItem != null && navigationActor.getJsButtons().containsKey(WebBrowserActor.JsButtonTypes.SAVE)) {
            WebBrowserActor.JsButtonParams buttonParams = navigationActor.getJsButtons().get(WebBrowserActor.JsButtonTypes.SAVE);
            Drawable saveMenuDrawable = saveMenuItem.getIcon();
            int alpha = ITEM_ENABLED_ICON_ALPHA;
            if (buttonParams != null && buttonParams.isDisabled()) {
                saveMenuItem.setEnabled(false);
                alpha = ITEM_DISABLED_ICON_ALPHA;
            } else {
                saveMenuItem.setEnabled(true);
            }

            if (saveMenuDrawable != null) {
                saveMenuDrawable.mutate();
                saveMenuDrawable.setAlpha(alpha);
            }

            if ((buttonParams == null) || buttonParams.isVisible()) {
                saveMenuItem.setVisible(true);
            } else {
                saveMenuItem.setVisible(false);
            }
        }

        if (editMenuItem != null && navigationActor.getJsButtons().containsKey(WebBrowserActor.JsButtonTypes.EDIT)) {
            WebBrowserActor.JsButtonParams buttonParams = navigationActor.getJsButtons().get(WebBrowserActor.JsButtonTypes.EDIT);
            Drawable editMenuDrawable = editMenuItem.getIcon();
            int alpha = ITEM_ENABLED_ICON_ALPHA;
            if (buttonParams != null && buttonParams.isDisabled()) {
                editMenuItem.setEnabled(false);
                alpha = ITEM_DISABLED_ICON_ALPHA;
            } else {
                editMenuItem.setEnabled(true);
            }

            if (editMenuDrawable != null) {
                editMenuDrawable.mutate();
                editMenuDrawable.setAlpha(alpha);
            }

            if ((buttonParams == null) || buttonParams.isVisible()) {
                editMenuItem.setVisible(true);
            } else {
                editMenuItem.setVisible(false);
            }
        }

        if (filterMenuItem != null && navigationActor.getJsButtons().containsKey(WebBrowserActor.JsButtonTypes.FILTER)) {
            WebBrowserActor.JsButtonParams buttonParams = navigationActor.getJsButtons().get(WebBrowserActor.JsButtonTypes.FILTER);
            // The filter item has no disabled state; its isFiltered flag switches between the icon
            // with an accent dot and the plain tinted icon.
            if (buttonParams != null && buttonParams.isFiltered()) {
                setFilterIconIndicator();
            } else {
                hideFilterIconIndicator();
            }

            if ((buttonParams == null) || buttonParams.isVisible()) {
                filterMenuItem.setVisible(true);
            } else {
                filterMenuItem.setVisible(false);
            }
        }

        // The floating button dims its image alpha rather than a menu icon, and its visibility
        // follows the NEW entry.
        if (floatingActionButtonAdd != null && navigationActor.getJsButtons().containsKey(WebBrowserActor.JsButtonTypes.NEW)) {
            WebBrowserActor.JsButtonParams buttonParams = navigationActor.getJsButtons().get(WebBrowserActor.JsButtonTypes.NEW);
            int alpha = ITEM_ENABLED_ICON_ALPHA;
            if (buttonParams != null && buttonParams.isDisabled()) {
                floatingActionButtonAdd.setEnabled(false);
                alpha = ITEM_DISABLED_ICON_ALPHA;
            } else {
                floatingActionButtonAdd.setEnabled(true);
            }

            floatingActionButtonAdd.setImageAlpha(alpha);

            if ((buttonParams == null) || buttonParams.isVisible()) {
                floatingActionButtonAdd.setVisibility(View.VISIBLE);
            } else {
                floatingActionButtonAdd.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rasterises the filter icon into a bitmap, tints it with the panel foreground colour and
     * draws a dot in the panel accent colour near its top-right corner. Example: width 72, right
     * margin 4, top margin 4 and radius 6 put the centre at x 62, y 10.
     */
    private void setFilterIconIndicator() {
        if (filterMenuItem == null) {
            return;
        }
        Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_filter_list_white_24dp);
        int radius = getResources().getDimensionPixelSize(R.dimen.tag_filter_selected_indicator_radius);
        int topMargin = getResources().getDimensionPixelSize(R.dimen.tag_filter_selected_indicator_marginTop);
        int rightMargin = getResources().getDimensionPixelSize(R.dimen.tag_filter_selected_indicator_marginEnd);

        Paint paint = new Paint();
        paint.setColor(navigationActor.getPanelAccentColor());

        // Before Lollipop the drawable is wrapped and mutated so the colour filter does not change
        // the shared resource.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = DrawableCompat.wrap(drawable).mutate();
        }

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.setColorFilter(new PorterDuffColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN));
        drawable.draw(canvas);

        canvas.drawCircle(bitmap.getWidth() - (rightMargin + radius), topMargin + radius, radius, paint);

        drawable = new BitmapDrawable(getContext().getResources(), bitmap);

        filterMenuItem.setIcon(drawable);
    }

    /**
     * Restores the plain filter icon tinted with the panel foreground colour, replacing any icon
     * with a dot.
     */
    private void hideFilterIconIndicator() {
        if (filterMenuItem == null) {
            return;
        }
        Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_filter_list_white_24dp);
        drawable.mutate();
        drawable.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);

        filterMenuItem.setIcon(drawable);
    }

    /**
     * Checks in the background, one caller at a time, whether the page still needs activation and
     * a load has finished or failed; if so, activateFromNative() is run in the page on the UI
     * thread and the flag is cleared so it runs once per visibility.
     */
    private void activateFromNative() {

        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
            @Override
            public void run() {
                try {
                    callActivateFromNativeSemaphore.acquire();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }

                if (webViewClient != null
                        && isCallActivateFromNative()
                        && (webViewClient.isPageLoadingFinished()
                        || webViewClient.isPageLoadingError())) {

                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                webBrowserView.evaluateJavascript("activateFromNative();", null);
                            } else {
                                webBrowserView.loadUrl("javascript:activateFromNative();");
                            }
                        }
                    });
                    setCallActivateFromNative(false);
                }

                // A permit is released only when none is available, so the single-permit semaphore
                // never ends up with more than one.
                if (callActivateFromNativeSemaphore.availablePermits() == 0) {
                    callActivateFromNativeSemaphore.release();
                }
            }
        });
    }

    public boolean isCallActivateFromNative() {
        return callActivateFromNative;
    }

    public void setCallActivateFromNative(boolean callActivateFromNative) {
        this.callActivateFromNative = callActivateFromNative;
    }

    /**
     * Moves the blocking static showError onto a background thread so its semaphore wait never
     * runs on the caller's thread.
     */
    private void showError() {
        final WebBrowserActorView webBrowserActorView = this;

        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
            @Override
            public void run() {
                showError(webBrowserActorView);
            }
        });
    }

    /**
     * Adds the view to the waiting list and, if no dialog is up, raises one through
     * ApplicationLifecycleManager using this view's localized texts. Close dismisses every waiting
     * dialog-mode view and shows the placeholder in each embedded one; retry reloads every waiting
     * view. Both empty the list and clear isShowError.
     */
    private static synchronized void showError(final WebBrowserActorView webBrowserActorView) {
        try {
            showErrorSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }

        if (!awaitShowErrorList.contains(webBrowserActorView)) {
            awaitShowErrorList.add(webBrowserActorView);
        }

        // A dialog is already up: this view now waits for that dialog's answer, and no second
        // dialog is raised.
        if (isShowError) {
            if (showErrorSemaphore.availablePermits() == 0) {
                showErrorSemaphore.release();
            }
            return;
        }

        isShowError = true;
        if (showErrorSemaphore.availablePermits() == 0) {
            showErrorSemaphore.release();
        }

        GarnetecIoC.resolve(ApplicationLifecycleManager.class)
                .showError("",
                        webBrowserActorView.navigationActor.getActorLocalizedString(LOCALIZATION_LOAD_ERROR_MESSAGE_KEY),
                        webBrowserActorView.navigationActor.getCoreLocalizedString(LOCALIZATION_RETRY_BUTTON_KEY),
                        webBrowserActorView.navigationActor.getCoreLocalizedString(LOCALIZATION_ALERT_KEY, LOCALIZATION_CLOSE_BUTTON_KEY),
                        true,
                        true,
                        new ErrorDialogButtonClosure() {
                            @Override
                            public void onNegative() {
                                // Each waiting view is removed through the iterator as it is
                                // handled, so the list is empty once the loop ends.
                                for (Iterator<WebBrowserActorView> iterator = awaitShowErrorList.iterator(); iterator.hasNext(); ) {
                                    final WebBrowserActorView awaitShowErrorWebBrowserActorView = iterator.next();
                                    if (awaitShowErrorWebBrowserActorView.isDialogMode()) {
                                        awaitShowErrorWebBrowserActorView.getCurrentActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                awaitShowErrorWebBrowserActorView.dismissAllowingStateLoss();
                                            }
                                        });
                                    } else {
                                        awaitShowErrorWebBrowserActorView.showNetworkErrorPlaceholderClosure.execute();
                                    }
                                    iterator.remove();
                                }
                                isShowError = false;
                            }

                            @Override
                            public void onPositive() {
                                // The flag is cleared before reloading, so a reload that fails at
                                // once can queue a new dialog.
                                isShowError = false;

                                for (Iterator<WebBrowserActorView> iterator = awaitShowErrorList.iterator(); iterator.hasNext(); ) {
                                    final WebBrowserActorView awaitShowErrorWebBrowserActorView = iterator.next();
                                    awaitShowErrorWebBrowserActorView.reloadWebViewClosure.execute();
                                    iterator.remove();
                                }
                            }
                        });
    }

    /**
     * Returns false when the connectivity service is missing, there is no active network, or it is
     * not connected.
     */
    private static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }

    private void setLastBasicAuth(WebviewBasicAuthentication auth) {
        lastBasicAuth = auth;
    }

    /**
     * Checks the actor's start URL rather than the page now loaded.
     */
    private boolean isTrustedUrl() {
        return isTrustedUrl(navigationActor.getUrl());
    }

    /**
     * Parses the URL and compares its host, ignoring case, with each entry from getTrustedHosts.
     * When parsing fails, it falls back to prefix checks, for example example.com/path matches the
     * entry example.com on a plain prefix test. Null or empty input returns false.
     */
    private boolean isTrustedUrl(String url) {
        if(url != null && !url.isEmpty()) {
            URL targetUrl = null;
            try {
                targetUrl = new URL(url);
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
            for (String trustedUrl : ExternalAppsManager.getInstance().getTrustedHosts()) {
                if ((targetUrl!=null && targetUrl.getHost().equalsIgnoreCase(trustedUrl))
                        || (targetUrl==null && (url.toLowerCase().startsWith(trustedUrl.toLowerCase())
                        || url.toLowerCase().startsWith("http://" + trustedUrl.toLowerCase())
                        || url.toLowerCase().startsWith("https://" + trustedUrl.toLowerCase())))) {
                    return true;
                }
            }
        }

        return false;
    }
}
