/*
 * Shows HTML content for a navigation actor in a WebView, inside a fragment that can act as a
 * dialog or a page. After the view is created it optionally shows the loading frame and asks the
 * subclass to load its data, which is then rendered through setWebViewContent. Native code reaches
 * the page by calling its JavaScript functions sessionFromNative, messageFromNative and
 * activateFromNative, using evaluateJavascript on KitKat and later and a javascript: URL before
 * that. activateFromNative dispatches once and then clears a flag, with a one-permit semaphore
 * ordering the background tasks that check it.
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

public abstract class BaseDialogModeHtmlPageActorView<ActorType extends BaseNavigationActor>
        extends BaseDialogModePageActorView<ActorType> {

    protected WebView webHtmlView;

    private static final String TAG = BaseDialogModeHtmlPageActorView.class.getSimpleName();

    /**
     * Cleared after the first activateFromNative dispatch; while false, later calls send nothing
     * to the page.
     */
    private boolean callActivateFromNative = true;
    /**
     * One permit with fair ordering, so background activation tasks check and clear the flag one
     * at a time, in arrival order.
     */
    private Semaphore callActivateFromNativeSemaphore = new Semaphore(1, true);
    /**
     * Read only in onViewCreated, so it has to be set before the view is created to matter.
     */
    private boolean showLoadProgressOnCreate = true;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (showLoadProgressOnCreate) {
            loadingProgressFrame.setVisibility(View.VISIBLE);
        }
        // Runs on every onViewCreated, whatever the progress flag says.
        loadCollectionData();
    }

    @Override
    protected void getUiVariables(@Nonnull View view) {
        super.getUiVariables(view);
        // Null when the inflated layout has no view with this id.
        webHtmlView = (WebView) view.findViewById(R.id.web_html_view);
    }

    protected abstract void loadCollectionData();

    protected void prepareWebView() {
        // The chrome client and the subclass's web view client are installed first; DOM storage
        // and the database are enabled, and below KitKat the database path is set explicitly to
        // the app's databases folder.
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
        // Backslashes are escaped first so that the backslashes added for quotes and line breaks
        // are not doubled again; for example it's becomes it\'s and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    protected void sessionFromNative(@Nonnull String session) {
        String escapedSession = escapeJsString(session);
        // evaluateJavascript exists only from KitKat on; older versions run the same call as a
        // javascript: URL, with the escaped value inside single quotes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webHtmlView.evaluateJavascript("sessionFromNative('" + escapedSession + "');", null);
        } else {
            webHtmlView.loadUrl("javascript:sessionFromNative('" + escapedSession + "');");
        }
    }

    protected void messageFromNative(@Nullable String jsonMessage) {
        // A null message does nothing, not even logging.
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
                    // The flag is checked and cleared while the permit is held, so two queued
                    // tasks cannot both dispatch.
                    callActivateFromNativeSemaphore.acquire();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
                if (isCallActivateFromNative()) {
                    // WebView calls are posted to the UI thread; the flag is cleared right after
                    // posting, before the script has actually run.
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
                // Releases only when no permit is free, so the count stays at most one.
                if (callActivateFromNativeSemaphore.availablePermits() == 0) {
                    callActivateFromNativeSemaphore.release();
                }
            }
        });
    }

    protected void setWebViewContent(@Nullable String content, @Nullable String cssLinks) {
        // Defaults hideLoaderOnNoPage to false, so an empty page is still loaded.
        setWebViewContent(content, cssLinks, false);
    }

    protected void setWebViewContent(@Nullable String content, @Nullable String cssLinks, boolean hideLoaderOnNoPage) {
        String result = createHtmlPage(content, cssLinks);


        // Loads when content is non-empty or hideLoaderOnNoPage is false; null content with false
        // loads "<HTML></HTML>", while null content with true loads nothing and hides the loading
        // frame instead.
        if ((content != null && !content.isEmpty()) || !hideLoaderOnNoPage) {
            // The base URL is the asset folder with the actor hash appended, so relative
            // references resolve against the app's assets.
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

        // CSS is only added when there is content; content "<p>x</p>" with cssLinks "p{}" gives
        // "<HTML><HEAD><style>p{}</style></HEAD>\n<p>x</p></HTML>", and empty content gives
        // "<HTML></HTML>" whatever the CSS.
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
        // Setting it back to true allows one more activateFromNative dispatch.
        this.callActivateFromNative = callActivateFromNative;
    }

    public void setShowLoadProgressOnCreate(boolean showLoadProgressOnCreate) {
        this.showLoadProgressOnCreate = showLoadProgressOnCreate;
    }

    public boolean getShowLoadProgressOnCreate() {
        return showLoadProgressOnCreate;
    }
}
