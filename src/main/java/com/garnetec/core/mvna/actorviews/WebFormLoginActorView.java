/*
 * Shows a frameless, non-cancelable dialog that hosts a WebView login form and turns what the page
 * returns into an authentication result for its WebFormLoginActor. The form is loaded either from
 * a remote login URL (backend-selector mode) or as inline HTML. Once a page finishes loading, the
 * stored session JSON and installation id are pushed into it. After that, tokens arrive as
 * parameters in a navigated URL or as JSON through the bridged postMessage, and both routes end in
 * tryAuth. A single-sign-on browser actor opened from the page relays its session back into the
 * page instead. The actor can dismiss the dialog through a closure installed when the view is
 * created.
 */
package com.garnetec.core.mvna.actorviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.garnetec.core.R;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.controls.webview.ExtendedWebViewClient;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.base.BaseDialogModeActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.WebFormAuthResultClosure;
import com.garnetec.core.mvna.navigationactors.QRScannerActor;
import com.garnetec.core.mvna.navigationactors.WebBrowserActor;
import com.garnetec.core.mvna.navigationactors.WebFormLoginActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.dto.SessionObject;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.CryptoUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.NetworkUtils;
import com.garnetec.core.utilities.deeplinks.UrlResolver;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class WebFormLoginActorView extends BaseDialogModeActorView<WebFormLoginActor> {

    /**
     * Log tag for every error logged in this class; it is the simple name of
     * ExtendedWebViewClient, not of this class.
     */
    private static final String TAG = ExtendedWebViewClient.class.getSimpleName();

    /**
     * Parameter names are matched against a lowercased copy of the URL, so they must stay
     * lowercase; a URL carrying SessionId=... still matches sessionid.
     */
    private static final String URL_PARAM_SESSION_ID = "sessionid";
    private static final String URL_PARAM_REFRESH_TOKEN = "refreshtoken";
    private static final String URL_PARAM_USER_ID = "userid";
    private static final String URL_PARAM_BASE_URL = "baseurl";
    private static final String URL_PARAM_PROJECT_NAME = "projectname";
    private static final String URL_PARAM_BACKEND_URL = "backendurl";
    private static final String URL_PARAM_IS_ANONYMOUS_ID = "isanonymous";

    /**
     * Holds the login page; JavaScript bridges, clients and settings are attached to it in
     * setUiEventHandlers and setUiVariables.
     */
    private WebView webLoginForm;

    /**
     * False until a page first finishes loading without error while the network is up. While true,
     * every intercepted navigation is parsed for session parameters. finishAuth and the reported
     * page-error branch reset it.
     */
    private boolean awaitToken = false;

    /**
     * The actor may call this from any thread, so the dismissal is posted to the UI thread.
     * dismissAllowingStateLoss lets it complete even after the activity has saved its state.
     */
    private ExecuteOnViewClosure dismissClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebFormLoginActorView.this.dismissAllowingStateLoss();
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside taps cannot close the login dialog; it leaves only through
        // dismissClosure or a dismiss after a result.
        setCancelable(false);
        // 2 - dialog without frame
        setStyle(STYLE_NO_FRAME, R.style.GarnetecBaseTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the dialog attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_webform_login, null);
        setCloseDialogOnBackPressed(false);

        // Views must be looked up first because the next three steps use webLoginForm and
        // loadingProgressFrame. Clients are installed before setUiVariables starts the first load,
        // so that load already goes through ExtendedWebViewClient.
        getUiVariables(view);
        setUiEventHandlers();
        setUiVariables();
        setNavigationActorClosures();
        return view;
    }

    @Override
    protected void onActorVisible(boolean allowToChangeToolbar) {
        super.onActorVisible(allowToChangeToolbar);

        // Sends the open-screen analytics event on each call, that is, every time the actor
        // becomes visible.
        analyticsSendOpenScreen();
    }

    @Override
    protected void removeNavigationActorClosures() {
        // Undoes setNavigationActorClosures so the actor no longer holds a closure that dismisses
        // this view.
        navigationActor.setDismissClosure(null);
    }

    @Override
    protected void setNavigationActorClosures() {
        navigationActor.setDismissClosure(dismissClosure);
    }

    /**
     * Left empty: the dialog shows no toolbar, matching the null toolbar title below.
     */
    @Override
    protected void setToolbar() {

    }

    @Override
    @Nonnull
    protected String getScreenTitle() {
        return "\u0410\u0443\u0442\u0435\u043d\u0442\u0438\u0444\u0438\u043a\u0430\u0446\u0438\u044f";
    }

    @Nullable
    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected void getUiVariables(View view) {
        webLoginForm = (WebView) view.findViewById(R.id.web_login_form);
        // loadingProgressFrame is inherited; it is shown only before a remote login URL loads and
        // hidden once a page loads successfully.
        loadingProgressFrame = (FrameLayout) view.findViewById(R.id.frame_page_loading);
    }

    /**
     * Also called again from the page-finished handler when the reset-client error code is seen,
     * which installs fresh chrome and view clients on the same WebView.
     */
    private void setUiEventHandlers() {
        webLoginForm.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
        webLoginForm.setWebViewClient(new ExtendedWebViewClient() {
            @Override
            protected boolean onOverrideUrlLoading(WebView view, String url) {
                // mailto, tel and browser links are handed to UrlResolver, which opens them
                // outside this form.
                final String protocol = UrlResolver.getRegisteredProtocol(url);
                if (protocol != null &&
                        (protocol.equals("mailto")
                                || protocol.equals("tel")
                                || protocol.equals("browser"))) {
                    UrlResolver.openUrl(url);
                    return false;
                } else if (awaitToken) {
                    String urlDecoded;
                    try {
                        urlDecoded = URLDecoder.decode(url, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        GarnetecLogger.logError(TAG, e);
                        // Fallback decoding restores only the '#' and '=' escapes, which are
                        // enough to split the fragment into parameters.
                        urlDecoded = url.replace("%23", "#").replace("%3D", "=");
                    }

                    String urlDecodedFormatted = urlDecoded.toLowerCase().replace("#", "?");
                    UrlQuerySanitizer querySanitizer = new UrlQuerySanitizer();
                    querySanitizer.setAllowUnregisteredParamaters(true);
                    querySanitizer.parseUrl(urlDecodedFormatted);

                    SessionObject sessionObject = new SessionObject();
                    if (querySanitizer.hasParameter(URL_PARAM_SESSION_ID)) {
                        // Session id, refresh token, base URL, project name and backend URL arrive
                        // hex-encoded and go through covertASCIItoString; the user id and
                        // anonymous flag are taken as plain text.
                        sessionObject.setSessionId(covertASCIItoString(querySanitizer.getValue(URL_PARAM_SESSION_ID)));
                    }
                    if (querySanitizer.hasParameter(URL_PARAM_REFRESH_TOKEN)) {
                        sessionObject.setRefreshToken(covertASCIItoString(querySanitizer.getValue(URL_PARAM_REFRESH_TOKEN)));
                    }
                    if (querySanitizer.hasParameter(URL_PARAM_USER_ID)) {
                        sessionObject.setUserId(querySanitizer.getValue(URL_PARAM_USER_ID));
                    }
                    if (querySanitizer.hasParameter(URL_PARAM_IS_ANONYMOUS_ID)) {
                        // Boolean.parseBoolean returns true only for "true", ignoring case; any
                        // other value, or a missing parameter, leaves the session non-anonymous.
                        sessionObject.setAnonymous(Boolean.parseBoolean(querySanitizer.getValue(URL_PARAM_IS_ANONYMOUS_ID)));
                    } else {
                        sessionObject.setAnonymous(false);
                    }
                    if (querySanitizer.hasParameter(URL_PARAM_BASE_URL)) {
                        sessionObject.setBaseUrl(covertASCIItoString(querySanitizer.getValue(URL_PARAM_BASE_URL)));
                    }
                    if (querySanitizer.hasParameter(URL_PARAM_PROJECT_NAME)) {
                        sessionObject.setProjectName(covertASCIItoString(querySanitizer.getValue(URL_PARAM_PROJECT_NAME)));
                    }

                    if (querySanitizer.hasParameter(URL_PARAM_BACKEND_URL)) {
                        sessionObject.setBackendUrl(covertASCIItoString(querySanitizer.getValue(URL_PARAM_BACKEND_URL)));
                    }

                    // The URL is parsed whether or not it carries any of these parameters, so a
                    // navigation without tokens still yields an error result from tryAuth.
                    tryAuth(sessionObject);

                    return false;
                }
                return true;
            }

            @Override
            protected void onPageLoadingStarted(WebView view, String url) {

            }

            @Override
            protected void onPageLoadingFinished(WebView view, String url) {
                // Both the client's own error flag and a live active network are required before
                // the page is treated as loaded.
                if (!pageLoadingError && WebFormLoginActorView.this.isNetworkAvailable()) {
                    loadingProgressFrame.setVisibility(View.GONE);
                    awaitToken = true;
                    String installationId = AppConfigurationManager.getInstance().getInstallationId();
                    // The session JSON is escaped because it is placed inside a single-quoted
                    // JavaScript literal.
                    String sessionJson = escapeJsString(navigationActor.getSessionFromNativeJson());
                    // evaluateJavascript exists from KitKat on; older devices run the same script
                    // through a javascript: URL.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        view.evaluateJavascript("sessionFromNative('" + sessionJson + "')", null);
                        if (installationId != null) {
                            // Storing the installation id in sessionStorage depends on the DOM
                            // storage enabled in setUiVariables.
                            view.evaluateJavascript("sessionStorage.setItem('installationId','" + escapeJsString(installationId) + "')", null);
                        }
                    } else {
                        view.loadUrl("javascript:sessionFromNative('" + sessionJson + "')");
                        if (installationId != null) {
                            view.loadUrl("javascript:sessionStorage.setItem('installationId','" + escapeJsString(installationId) + "')");
                        }
                    }
                } else {
                    // After a client reset the failed page is not reloaded here.
                    if (pageErrorCode == NEED_RESET_CLIENT_ERROR_CODE) {
                        setUiEventHandlers();
                    } else if ((pageErrorCode == WebViewClient.ERROR_IO || pageErrorCode == WebViewClient.ERROR_TIMEOUT) && awaitToken) {
                        onOverrideUrlLoading(view, url);
                    } else if (navigationActor.isBackendSelector() && pageErrorCode != WebViewClient.ERROR_IO && pageErrorCode != WebViewClient.ERROR_CONNECT) {
                        ApplicationLifecycleManager appManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
                        String title = LocalizationManager.getCoreLocalizedString("NetworkCriticalError", "Title");
                        String content = LocalizationManager.getCoreLocalizedString("NetworkCriticalError", "Message");
                        String positiveText = LocalizationManager.getCoreLocalizedString("NetworkCriticalError", "RepeatButton");
                        // The offline texts replace the generic network-error texts only when
                        // NetworkUtils reports no network.
                        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
                            title = LocalizationManager.getCoreLocalizedString("OfflineMode", "Title");
                            content = LocalizationManager.getCoreLocalizedString("OfflineMode", "Message");
                            positiveText = LocalizationManager.getCoreLocalizedString("OfflineMode", "RepeatButton");
                        }
                        appManager.showError(title, content, positiveText, null,
                                new ErrorDialogButtonClosure() {
                                    @Override
                                    public void onPositive() {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Retrying clears the remembered page URLs, form
                                                // data, cache and history, then loads the login URL
                                                // again from scratch.
                                                pageUrl = null;
                                                pageOnErrorUrl = null;
                                                webLoginForm.clearFormData();
                                                webLoginForm.clearCache(true);
                                                webLoginForm.clearHistory();
                                                webLoginForm.loadUrl(navigationActor.getLoginUrl());
                                            }
                                        });
                                    }

                                    @Override
                                    public void onNegative() {

                                    }
                                });
                    } else {
                        // Outside backend-selector mode, any error other than I/O or connect is
                        // reported as a failed result carrying the page's error description, and
                        // awaitToken is reset.
                        if (pageErrorCode != WebViewClient.ERROR_IO && pageErrorCode != WebViewClient.ERROR_CONNECT)  {
                            WebFormAuthResultClosure.WebFormAuthResult webFormAuthResult = new WebFormAuthResultClosure.WebFormAuthResult(pageErrorDescription);
                            navigationActor.getWebFormAuthResultClosure().result(webFormAuthResult);

                            awaitToken = false;
                            // Unlike finishAuth, this dismiss runs directly because page callbacks
                            // already run on the UI thread.
                            if (navigationActor.isDismissAfterLogin()) {
                                dismiss();
                            }
                        }
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void saveKey(String key) {
        if (key != null && !key.isEmpty()) {
            try {
                CryptoUtils.getInstance().saveRsaKey(key);
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }
    }

    @JavascriptInterface
    public void postMessage(String json) {
        if (json != null && !json.isEmpty()) {
            try {
                SessionObject sessionObject = new Gson().fromJson(json, new TypeToken<SessionObject>() {
                }.getType());
                tryAuth(sessionObject);
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUiVariables() {

        // Password saving is turned off only up to Jelly Bean MR2, the range where this setting
        // has effect.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webLoginForm.getSettings().setSavePassword(false);
        }
        // Exposed as "qrScanner". The scan result is sent back on the UI thread to the page's
        // qrCodeFromNative, as a quoted escaped string, or as JavaScript null when the scan gives
        // null.
        webLoginForm.addJavascriptInterface(new QRScannerActor(new ExecuteWithParamOnViewClosure<String>() {
            @Override
            public void execute(@Nullable final String param) {
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // scanned text is placed inside a single-quoted JS string literal
                        String jsArg = param == null ? "null" : "'" + escapeJsString(param) + "'";
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            webLoginForm.evaluateJavascript("qrCodeFromNative(" + jsArg + ");", null);
                        } else {
                            webLoginForm.loadUrl("javascript:qrCodeFromNative(" + jsArg + ");");
                        }
                    }
                });
            }
        }), "qrScanner");

        // Exposed as "ssoRequest". A non-empty URL opens a WebBrowserActor in kiosk mode with a
        // cleared, unshared session and downloads disabled. A null or empty URL does nothing.
        webLoginForm.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void postMessage(String url, String title) {
                if (url != null && !url.isEmpty()) {
                    final BaseNavigationActor rootActor = GarnetecIoC.resolve(ApplicationLifecycleManager.class).getRootActor();

                    final JsonObject configurationParamsJson = new JsonObject();
                    configurationParamsJson.addProperty("url", url);
                    configurationParamsJson.addProperty("title", title);
                    configurationParamsJson.addProperty("kioskMode", "true");
                    configurationParamsJson.addProperty("shareSessionInfo", "false");
                    configurationParamsJson.addProperty("clearSession", "true");
                    configurationParamsJson.addProperty("allowDownloadFiles", "false");

                    BaseNavigationActor actor = NavigationActorUtils.getNavigationActor(
                            new ActorConfiguration() {
                                {
                                    setName(WebBrowserActor.class.getSimpleName());
                                    setParamsString(configurationParamsJson.toString());
                                }
                            });

                    if (actor instanceof WebBrowserActor) {
                        ((WebBrowserActor) actor).addJavascriptInterface(new Object() {
                            @JavascriptInterface
                            public void postMessage(String json) {
                                if (json != null && !json.isEmpty()) {
                                    try {
                                        rootActor.closePresentedModalActor();
                                        final SessionObjectWithError sessionObject = new Gson().fromJson(json, new TypeToken<SessionObjectWithError>() {
                                        }.getType());
                                        getCurrentActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                String sessionJson = escapeJsString(navigationActor.getSessionFromNativeJson(sessionObject));
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                    webLoginForm.evaluateJavascript("sessionFromNative('" + sessionJson + "');", null);
                                                } else {
                                                    webLoginForm.loadUrl("javascript:sessionFromNative('" + sessionJson + "');");
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        GarnetecLogger.logError(TAG, e);
                                    }
                                }
                            }
                        }, "login");
                    }
                    // With no root actor the browser actor is created but never presented.
                    if (rootActor != null) {
                        rootActor.presentModalActor(actor);
                    }
                }
            }
        }, "ssoRequest");

        // This view is bridged under two names, so the page may call saveKey and postMessage
        // through either.
        webLoginForm.addJavascriptInterface(this, "login");
        webLoginForm.addJavascriptInterface(this, "actor");

        // DOM storage must stay on for the sessionStorage call made after each page load.
        webLoginForm.getSettings().setDomStorageEnabled(true);
        webLoginForm.getSettings().setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Before KitKat a database path has to be set for the database setting to take effect;
            // it points into the app's private databases folder.
            webLoginForm.getSettings().setDatabasePath("/data/data/" + webLoginForm.getContext().getPackageName() + "/databases/");
        }
        webLoginForm.getSettings().setJavaScriptEnabled(true);

        // Backend-selector mode with a login URL loads a fresh remote page with cleared form data,
        // cache and history, and shows the progress frame. Otherwise inline form HTML is loaded.
        // With neither, nothing is loaded.
        if (navigationActor.isBackendSelector() && navigationActor.getLoginUrl() != null) {
            webLoginForm.clearFormData();
            webLoginForm.clearCache(true);
            webLoginForm.clearHistory();
            loadingProgressFrame.setVisibility(View.VISIBLE);
            webLoginForm.loadUrl(navigationActor.getLoginUrl());
        } else if (navigationActor.getLoginForm() != null) {
            // The asset base URL lets relative links in the inline form resolve to the app's
            // bundled assets.
            webLoginForm.loadDataWithBaseURL("file:///android_asset", navigationActor.getLoginForm(), "text/html", "UTF-8", null);
        }
    }

    /**
     * Called from the URL handler on the UI thread and from postMessage on the bridge thread; the
     * result closure runs on the caller's thread in both cases. The checks call isEmpty on each
     * getter's value.
     */
    private void tryAuth(SessionObject sessionObject) {
        if (navigationActor.isBackendSelector()) {
            // Backend info counts when either base URL and project name are both set, or a backend
            // URL alone is set. Example: base URL "a", empty project name and backend URL "x"
            // passes through the backend URL.
            if ((!sessionObject.getBaseUrl().isEmpty() && !sessionObject.getProjectName().isEmpty()) || !sessionObject.getBackendUrl().isEmpty()) {
                // All three tokens present gives a full result with backend info; otherwise a
                // result with backend info only is reported, which is still not an error.
                if (!sessionObject.getSessionId().isEmpty() && !sessionObject.getRefreshToken().isEmpty() && !sessionObject.getUserId().isEmpty()) {
                    WebFormAuthResultClosure.WebFormAuthResult webFormAuthResult = new WebFormAuthResultClosure.WebFormAuthResult(true, true, sessionObject.getSessionId(), sessionObject.getRefreshToken(), sessionObject.getUserId(), sessionObject.getAnonymous(), sessionObject.getBaseUrl(), sessionObject.getProjectName(), sessionObject.getBackendUrl());
                    navigationActor.getWebFormAuthResultClosure().result(webFormAuthResult);
                } else {
                    WebFormAuthResultClosure.WebFormAuthResult webFormAuthResult = new WebFormAuthResultClosure.WebFormAuthResult(true, sessionObject.getBaseUrl(), sessionObject.getProjectName(), sessionObject.getBackendUrl());
                    navigationActor.getWebFormAuthResultClosure().result(webFormAuthResult);
                }
            } else {
                WebFormAuthResultClosure.WebFormAuthResult webFormAuthResult = new WebFormAuthResultClosure.WebFormAuthResult("Backend select form not return data");
                navigationActor.getWebFormAuthResultClosure().result(webFormAuthResult);
            }
            // Every backend-selector outcome, including the error, ends the wait and may dismiss.
            finishAuth();

        } else {
            // Without backend selection, all three of session id, refresh token and user id must
            // be non-empty; missing any one gives the error result.
            if (!sessionObject.getSessionId().isEmpty() && !sessionObject.getRefreshToken().isEmpty() && !sessionObject.getUserId().isEmpty()) {
                WebFormAuthResultClosure.WebFormAuthResult webFormAuthResult = new WebFormAuthResultClosure.WebFormAuthResult(true, sessionObject.getSessionId(), sessionObject.getRefreshToken(), sessionObject.getUserId(), sessionObject.getAnonymous());
                navigationActor.getWebFormAuthResultClosure().result(webFormAuthResult);
                finishAuth();
            } else {
                WebFormAuthResultClosure.WebFormAuthResult webFormAuthResult = new WebFormAuthResultClosure.WebFormAuthResult("Auth form not return tokens");
                navigationActor.getWebFormAuthResultClosure().result(webFormAuthResult);
                finishAuth();
            }
        }
    }

    /**
     * The result closure may block (a PIN screen), so tryAuth runs it on the calling thread; the
     * flag that the page handlers read and write, and the dismissal, are set on the UI thread.
     */
    private void finishAuth() {
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                awaitToken = false;
                if (navigationActor.isDismissAfterLogin()) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Decodes a string of two-digit hex character codes into characters.
     *
     * @param ascii - hex-encoded character codes
     * @return decoded string
     */
    @Nonnull
    private String covertASCIItoString(String ascii) {
        // Example: "4142" is read two digits at a time, 0x41 and 0x42, giving "AB". An odd length
        // such as "414" gives "A", because the last substring call throws and is logged. A null
        // input returns an empty string.
        StringBuilder sb = new StringBuilder();
        try {
            int i = 0;
            while (i < ascii.length()) {
                sb.append((char) Integer.parseInt(ascii.substring(i, i + 2), 16));
                i += 2;
            }
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }
        return sb.toString();
    }

    /**
     * Escapes a value for placement inside a single-quoted JS string literal.
     */
    private static String escapeJsString(String value) {
        // Null passes through unchanged, so a caller concatenating the result gets the text "null"
        // inside the literal.
        if (value == null) {
            return null;
        }
        // Backslashes are escaped first so the escapes added afterwards are not doubled. The line
        // and paragraph separators are escaped too, since they would end a JavaScript string
        // literal.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    private boolean isNetworkAvailable() {
        // A missing ConnectivityManager or no active network both count as offline.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Inner type Gson fills from the browser actor's message; besides the session fields it keeps
     * the raw error object, and the whole object is handed to getSessionFromNativeJson.
     */
    public class SessionObjectWithError extends SessionObject {
        private JsonObject error;

        public JsonObject getError() {
            return error;
        }

        public void setError(JsonObject error) {
            this.error = error;
        }
    }
}
