/*
 * Shows HTML content for a navigation actor in a WebView inside a page fragment. When the view is
 * created it optionally shows the loading frame and calls the subclass's loadCollectionData, whose
 * result is rendered through setWebViewContent. Native code calls the page's JavaScript functions
 * sessionFromNative, messageFromNative and activateFromNative, through evaluateJavascript from
 * KitKat on and a javascript: URL on older versions. Activation is sent once, then a flag blocks
 * further sends until it is reset, with a one-permit semaphore serializing the checks.
 */
package com.garnetec.core.mvna.actorviews.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.garnetec.core.R;
import com.garnetec.core.controls.webview.ExtendedWebChromeClient;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class BaseHtmlPageActorView<ActorType extends BaseNavigationActor>
        extends BasePageActorView<ActorType> {

    protected WebView webHtmlView;

    private static final String TAG = BaseHtmlPageActorView.class.getSimpleName();

    /**
     * True until one activation has been dispatched; afterwards activateFromNative sends nothing.
     */
    private boolean callActivateFromNative = true;
    /**
     * Fair single permit, so queued activation tasks test and clear the flag one after another.
     */
    private Semaphore callActivateFromNativeSemaphore = new Semaphore(1, true);
    /**
     * Consulted only in onViewCreated; changing it later has no effect on the current view.
     */
    private boolean showLoadProgressOnCreate = true;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (showLoadProgressOnCreate) {
            loadingProgressFrame.setVisibility(View.VISIBLE);
        }
        // Called on each onViewCreated, independent of the progress flag.
        loadCollectionData();
    }

    @Override
    protected void getUiVariables(@Nonnull View view) {
        super.getUiVariables(view);
        // Stays null if the layout lacks this id.
        webHtmlView = (WebView) view.findViewById(R.id.web_html_view);
    }

    protected abstract void loadCollectionData();

    protected void prepareWebView() {
        // The subclass's web view client is installed right after the chrome client; before KitKat
        // the database location is set by hand to the app's databases directory.
        webHtmlView.setWebChromeClient(new ExtendedWebChromeClient(getContext()));
        setWebViewClient();

        webHtmlView.getSettings().setDomStorageEnabled(true);
        webHtmlView.getSettings().setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webHtmlView.getSettings().setDatabasePath("/data/data/" + webHtmlView.getContext().getPackageName() + "/databases/");
        }
    }

    protected abstract void setWebViewClient();

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJsString(@Nonnull String value) {
        // Backslashes are replaced before the other characters so the escapes added later are not
        // escaped twice; a'b\c becomes a\'b\\c.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    protected void sessionFromNative(@Nonnull String session) {
        String escapedSession = escapeJsString(session);
        // The same call is made either way: evaluateJavascript needs API 19, so earlier versions
        // load a javascript: URL instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webHtmlView.evaluateJavascript("sessionFromNative('" + escapedSession + "');", null);
        } else {
            webHtmlView.loadUrl("javascript:sessionFromNative('" + escapedSession + "');");
        }
    }

    protected void messageFromNative(@Nullable String jsonMessage) {
        // Null skips everything, including the log line.
        if (jsonMessage != null) {
            GarnetecLogger.logInfo(TAG, "call messageFromNative");
            String escapedMessage = escapeJsString(jsonMessage);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webHtmlView.evaluateJavascript("messageFromNative('" + escapedMessage + "');", null);
            } else {
                webHtmlView.loadUrl("javascript:messageFromNative('" + escapedMessage + "');");
            }
        }
    }

    protected void activateFromNative() {
        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
            @Override
            public void run() {
                try {
                    // Holding the permit while testing and clearing the flag stops two tasks from
                    // both sending the call.
                    callActivateFromNativeSemaphore.acquire();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
                if (isCallActivateFromNative()) {
                    // The script runs on the UI thread; the flag is cleared as soon as it is
                    // posted, not after it has run.
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                webHtmlView.evaluateJavascript("activateFromNative();", null);
                            } else {
                                webHtmlView.loadUrl("javascript:activateFromNative();");
                            }
                        }
                    });
                    setCallActivateFromNative(false);
                }
                // The permit is returned only if none is free, keeping the count at one or less.
                if (callActivateFromNativeSemaphore.availablePermits() == 0) {
                    callActivateFromNativeSemaphore.release();
                }
            }
        });
    }

    protected void setWebViewContent(@Nullable String content, @Nullable String cssLinks) {
        // hideLoaderOnNoPage is false here, so even empty content is loaded as a page.
        setWebViewContent(content, cssLinks, false);
    }

    protected void setWebViewContent(@Nullable String content, @Nullable String cssLinks, boolean hideLoaderOnNoPage) {
        String result = createHtmlPage(content, cssLinks);


        // Loads if there is content or hideLoaderOnNoPage is false; with empty content and true,
        // the loading frame is hidden and no page is loaded.
        if ((content != null && !content.isEmpty()) || !hideLoaderOnNoPage) {
            // The base URL is the asset folder plus the actor hash, so relative paths in the HTML
            // resolve to the app's assets.
            webHtmlView.loadDataWithBaseURL("file:///android_asset/" + navigationActor.getActorHash(),
                    result, "text/html", "UTF-8", null);
        } else {
            if (hideLoaderOnNoPage) {
                loadingProgressFrame.setVisibility(View.GONE);
            }
        }
    }

    @Nonnull
    public static String createHtmlPage(@Nullable String content, @Nullable String cssLinks) {
        String css = "";
        String html = "";

        // With no content both parts stay empty and the result is "<HTML></HTML>"; cssLinks is
        // placed as inline style text, so "a{}" becomes "<HEAD><style>a{}</style></HEAD>" followed
        // by a newline.
        if (content != null && !content.isEmpty()) {
            html = content;

            if (cssLinks != null && !cssLinks.isEmpty()) {
                css = "<HEAD><style>" + cssLinks + "</style></HEAD>\n";
            }
        }

        return "<HTML>" + css + html + "</HTML>";
    }

    public boolean isCallActivateFromNative() {
        return callActivateFromNative;
    }

    public void setCallActivateFromNative(boolean callActivateFromNative) {
        // Setting it back to true lets the next activateFromNative dispatch again.
        this.callActivateFromNative = callActivateFromNative;
    }

    public void setShowLoadProgressOnCreate(boolean showLoadProgressOnCreate) {
        this.showLoadProgressOnCreate = showLoadProgressOnCreate;
    }

    public boolean getShowLoadProgressOnCreate() {
        return showLoadProgressOnCreate;
    }
}
