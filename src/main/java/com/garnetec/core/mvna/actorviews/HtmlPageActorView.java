/*
 * Shows an HTML page supplied by an HtmlPageActor in a WebView and connects that page's JavaScript
 * with native code in both directions. onCreateView builds the web view client, registers a
 * closure on the actor and configures the WebView. When the actor finishes loading, the page HTML
 * and CSS are pushed into the WebView on the UI thread. Each finished page load hides the loading
 * frame and sends the session and a message into the page. Page scripts call back through
 * reloadPage and postMessage, and scanned QR text returns to the page through qrCodeFromNative.
 */
package com.garnetec.core.mvna.actorviews;

import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.garnetec.core.R;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.AuthenticationResultClosure;
import com.garnetec.core.controls.webview.ExtendedWebViewClient;
import com.garnetec.core.mvna.actorviews.base.BaseHtmlPageActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.HtmlPageActor;
import com.garnetec.core.mvna.navigationactors.QRScannerActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.ToolbarUtils;
import com.garnetec.core.utilities.deeplinks.UrlResolver;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONObject;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class HtmlPageActorView extends BaseHtmlPageActorView<HtmlPageActor> {
    private static final String TAG = "HtmlPageActorView";

    /**
     * Created in setUiValues, so it stays null until onCreateView has run; onActorVisible checks
     * for that.
     */
    private ExtendedWebViewClient webViewClient;
    /**
     * The actor may run this off the main thread, so the WebView and toolbar work is moved onto
     * the UI thread. The open-screen analytics event that onActorVisible deferred is sent here
     * once, and the flag is then cleared.
     */
    private ExecuteOnViewClosure onCollectionLoadedClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setWebViewContent(navigationActor.getPageHtmlBody(),
                            navigationActor.getConfigurationCss(), true);
                    setToolbar();
                    if (isSendOpenScreenAfterLoad()) {
                        analyticsSendOpenScreen();
                        setSendOpenScreenAfterLoad(false);
                    }
                }
            });
        }
    };
    /**
     * The reloading flag is set on the client before the content is set again, so the client sees
     * it for the load this call starts.
     */
    private ExecuteOnViewClosure reloadWebViewClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webViewClient.setReloading(true);
                    setWebViewContent(navigationActor.getPageHtmlBody(),
                            navigationActor.getConfigurationCss(), true);
                }
            });
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, Bundle savedInstanceState) {
        View resultView = inflater.inflate(R.layout.fragment_html_page_actor, container, false);

        // Must come first, because the closures and the client built next all reach the activity
        // through getCurrentActivity.
        setCurrentActivity(getActivity());

        getUiVariables(resultView);

        // Builds webViewClient, which setWebViewClient later hands to the WebView unchanged.
        setUiValues();

        setNavigationActorClosures();

        prepareWebView();

        return resultView;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onActorVisible(boolean allowChangeToolbar) {
        super.onActorVisible(allowChangeToolbar);
        // A page item means the actor's data is already there, so analytics go out now;
        // activateFromNative is only called once the page has finished loading or failed. Without
        // a page item, analytics wait for onCollectionLoadedClosure.
        if (navigationActor.getPageActorItem() != null) {
            analyticsSendOpenScreen();
            if (webViewClient != null
                    && (webViewClient.isPageLoadingFinished() || webViewClient.isPageLoadingError())) {
                activateFromNative();
            }
        } else {
            setSendOpenScreenAfterLoad(true);
        }

        // hideToolbar still does nothing unless the actor asks for a hidden bar.
        if (allowChangeToolbar) {
            hideToolbar();
        }
    }

    @Override
    protected void onActorInvisible(boolean allowChangeToolbar) {
        super.onActorInvisible(allowChangeToolbar);
        if (allowChangeToolbar) {
            restoreToolbar();
        }
        setCallActivateFromNative(true);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The menu is built only when the actor supplies a button icon and the bar is visible;
        // otherwise the super call is skipped as well, so no menu items are added.
        if (navigationActor.getButtonIcon() != null && !navigationActor.isBarHidden()) {
            super.onCreateOptionsMenu(menu, menuInflater);
            menuInflater.inflate(R.menu.menu_hpa, menu);

            final MenuItem item = menu.findItem(R.id.menu_hpa_custom_button);
            // The item uses a custom action view, which does not route clicks to
            // onOptionsItemSelected on its own, so the listener below forwards them.
            FrameLayout customButton = (FrameLayout) item.getActionView();

            SimpleDraweeView customButtonImage = customButton.findViewById(R.id.simpledrawee_custom_menu_button);
            customButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionsItemSelected(item);
                }
            });

            customButtonImage.setImageURI(Uri.parse(navigationActor.getButtonIcon()));
            // SRC_IN keeps the icon's shape from its alpha and fills it with the actor's panel
            // foreground colour.
            customButtonImage.setColorFilter(navigationActor.getPanelForegroundColor(),
                    PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The custom button does not navigate; it sends the actor's configured button message into
        // the page.
        if (item.getItemId() == R.id.menu_hpa_custom_button) {
            messageFromNative(navigationActor.getButtonMessage());
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        // Title and colour are applied only when the bar is shown.
        if (!navigationActor.isBarHidden()) {
            setToolbarTitle();
            setToolbarColor();
        }
    }

    @Override
    @Nullable
    protected String getToolbarTitle() {
        return navigationActor.getPageTitle();
    }

    @Override
    protected void setUiValues() {
        super.setUiValues();

        // pageLoadingError, pageErrorCode, pageErrorDescription and pageLoadingFinished are state
        // inherited from ExtendedWebViewClient.
        webViewClient = new ExtendedWebViewClient() {
            @Override
            protected void onPageLoadingFinished(WebView view, String url) {
                // On success the session JSON is pushed before the actor's message, so the page
                // has its session when the message arrives.
                if (!pageLoadingError) {
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingProgressFrame.setVisibility(View.GONE);
                            sessionFromNative(navigationActor.getSessionFromNativeJson());
                            messageFromNative(navigationActor.getMessageFromNative());
                        }
                    });
                } else {
                    GarnetecLogger.logInfo(TAG, "onPageLoadingFinished with pageLoadingError" +
                            " url:" + url +
                            " pageErrorDescription:" + pageErrorDescription);
                    // The reset error code reinstalls the same client and leaves the loading frame
                    // visible. Any other error is treated like success only if loading still
                    // counts as finished; otherwise the frame stays up.
                    if (pageErrorCode == NEED_RESET_CLIENT_ERROR_CODE) {
                        setWebViewClient();
                    } else if (pageLoadingFinished) {
                        getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingProgressFrame.setVisibility(View.GONE);
                                sessionFromNative(navigationActor.getSessionFromNativeJson());
                                messageFromNative(navigationActor.getMessageFromNative());
                            }
                        });
                    }
                }
            }

            @Override
            protected void onPageLoadingStarted(WebView view, String url) {
                // Shown at every page start and hidden again in onPageLoadingFinished.
                loadingProgressFrame.setVisibility(View.VISIBLE);
            }

            @Override
            protected boolean onOverrideUrlLoading(WebView view, String url) {
                // Checks run in order, so a registered protocol wins over the intent and market
                // checks. URLs of these three kinds are opened through UrlResolver and return
                // false; any other URL returns true without being opened here.
                if (UrlResolver.getRegisteredProtocol(url) != null) {
                    UrlResolver.openUrl(url);
                } else if (UrlResolver.isIntentProtocol(url)) {
                    UrlResolver.openRequiredIntent(url);
                } else if (UrlResolver.isMarketProtocol(url)) {
                    UrlResolver.openRequiredMarket(url);
                } else {
                    return true;
                }

                return false;
            }
        };

        fixLoadingFrame(loadingProgressFrame);
    }

    @Override
    protected void removeNavigationActorClosures() {
        super.removeNavigationActorClosures();
        // Only the closure this class added is removed here; the base class removes its own.
        navigationActor.setOnCollectionLoadedClosure(null);
    }

    @Override
    protected void setNavigationActorClosures() {
        super.setNavigationActorClosures();
        navigationActor.setOnCollectionLoadedClosure(onCollectionLoadedClosure);
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void reloadPage() {
        // The work is handed to the executor for navigationActor, and the closure then moves it
        // onto the UI thread to touch the WebView.
        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
            @Override
            public void run() {
                reloadWebViewClosure.execute();
            }
        });
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void postMessage(String message) {
        // Strings other than "refresh" and "close" are ignored.
        switch (message) {
            case "refresh": {
                ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                    @Override
                    public void run() {

                        // Nothing happens before AuthenticationManager is initialised. The stored
                        // session JSON is cleared before the refresh, and on success the UI thread
                        // pushes getSessionFromNativeJson into the page again.
                        if (AuthenticationManager.isInitialized()) {
                            navigationActor.clearSessionFromNativeJson();
                            AuthenticationManager.getInstance().refreshSession(new AuthenticationResultClosure() {
                                @Override
                                public void authenticationResult(@Nonnull AuthenticationResult result) {
                                    if (result.isAuthenticationSuccess()) {
                                        getCurrentActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                sessionFromNative(navigationActor.getSessionFromNativeJson());
                                            }
                                        });
                                    } else {
                                        // A failed refresh during logout shows no token error.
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
            case "close": {
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Guards against a missing actor or navigation controller before going
                        // back.
                        if (navigationActor != null && navigationActor.getNavigationController() != null) {
                            navigationActor.getNavigationController().navigateBack();
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void prepareWebView() {
        super.prepareWebView();

        webHtmlView.addJavascriptInterface(new QRScannerActor(new ExecuteWithParamOnViewClosure<String>() {
            @Override
            public void execute(final String parameter) {
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // scanned text is passed as an escaped JS string literal
                        String quotedParameter = JSONObject.quote(parameter);
                        // evaluateJavascript exists from KitKat on; older versions run the same
                        // call through a javascript: URL. For example, scanned text ab"c becomes
                        // qrCodeFromNative("ab\"c");.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            webHtmlView.evaluateJavascript("qrCodeFromNative(" + quotedParameter + ");", null);
                        } else {
                            webHtmlView.loadUrl("javascript:qrCodeFromNative(" + quotedParameter + ");");
                        }
                    }
                });
            }
        }), "qrScanner");
        // The same object is exposed under three names, so page scripts can reach reloadPage and
        // postMessage through any of them.
        webHtmlView.addJavascriptInterface(this, "garnetec");
        webHtmlView.addJavascriptInterface(this, "session");
        webHtmlView.addJavascriptInterface(this, "actor");
        // JavaScript must be enabled for the registered interfaces and for the qrCodeFromNative
        // calls to work.
        webHtmlView.getSettings().setJavaScriptEnabled(true);
        // With the wide viewport off, the page is laid out at the WebView's own width.
        webHtmlView.getSettings().setUseWideViewPort(false);
        webHtmlView.getSettings().setSupportZoom(navigationActor.isZoomEnabled());
        webHtmlView.getSettings().setBuiltInZoomControls(navigationActor.isZoomEnabled());
        // Pinch zoom follows the actor's setting, but the on-screen zoom buttons are always
        // hidden.
        webHtmlView.getSettings().setDisplayZoomControls(false);
    }

    @Override
    protected void setWebViewClient() {
        // Also called from the client on the reset error code, which puts the same instance back
        // on the WebView.
        webHtmlView.setWebViewClient(webViewClient);
    }

    @Override
    protected void loadCollectionData() {
        // The result comes back through onCollectionLoadedClosure, which the actor calls once
        // loading is done.
        navigationActor.loadCollectionData();
    }

    private void hideToolbar() {
        // Hiding needs both the actor's hidden-bar setting and the base class's permission to
        // change the toolbar.
        if (navigationActor.isBarHidden()) {
            if (isAllowChangeToolbar()) {
                if (getCurrentInternalToolbar() != null) {
                    getCurrentInternalToolbar().setVisibility(View.GONE);
                }
                hideCurrentToolbarShadow();
            }
        }
    }

    /**
     * The toolbar is shown again whatever the actor's setting, and ToolbarUtils is told to restore
     * the current shadow.
     */
    private void restoreToolbar() {
        Toolbar currentInternalToolbar = getCurrentInternalToolbar();
        if (currentInternalToolbar != null) {
            currentInternalToolbar.setVisibility(View.VISIBLE);
            ToolbarUtils.setNeedRestoreCurrentShadow(true);
        }
    }
}
