/*
 * Tracks the load of one requested page in a WebView and reports its start and finish to
 * subclasses through three abstract hooks. pageUrl holds the awaited page with trailing slashes
 * removed. Errors, navigation and finish callbacks set pageLoadingFinished, pageLoadingError and
 * an error code, which subclasses read in onPageLoadingFinished. A 120-second timeout posted on
 * the view at load start stops the load and reports a timeout unless onPageFinished removes it
 * first.
 */
package com.garnetec.core.controls.webview;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garnetec.core.utilities.GarnetecLogger;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

public abstract class ExtendedWebViewClient extends WebViewClient {

    private static final String TAG = ExtendedWebViewClient.class.getSimpleName();

    /**
     * Client-set codes placed in pageErrorCode, the same field that receives error codes passed in
     * by the WebView.
     */
    public static final int PAGE_ALREADY_LOADED_ERROR_CODE = -7;
    public static final int LOADED_ANOTHER_PAGE_ERROR_CODE = -6;
    public static final int PAGE_LOADING_TIMEOUT_ERROR_CODE = -4;
    public static final int NEED_RESET_CLIENT_ERROR_CODE = -555;
    public static final int PAGE_HTTP_LOADED_ERROR_CODE = -8;
    public static final int PAGE_IGNORE_ERROR_CODE = -9;

    /**
     * A failing URL seen while no page was awaited or after an error was already recorded; a later
     * start of a URL with this prefix is finished at once as failed.
     */
    protected String pageOnErrorUrl;
    protected String pageUrl;
    protected boolean pageLoadingFinished = false;
    protected boolean pageLoadingError = false;
    protected int pageErrorCode;
    protected String pageErrorDescription;
    /**
     * Set from outside; while true, onPageStarted restarts tracking for the new URL, and the next
     * clean finish clears it.
     */
    private boolean reloading;

    private final long LOADING_ERROR_TIMEOUT = TimeUnit.SECONDS.toMillis(120);
    private long pageLoadingStartTime = 0;
    private WeakReference<WebView> pageWeakReference;

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Forwards to the older overload, so both API paths share one state update.
        onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only the first error of an awaited load is recorded; for example, a failing subresource
        // URL that differs from pageUrl marks the load failed with PAGE_IGNORE_ERROR_CODE instead
        // of its own code.
        if (pageUrl != null && !pageLoadingError) {
            GarnetecLogger.logInfo(TAG, "onReceivedError: " + errorCode + ", " + description);
            pageLoadingError = true;
            if(pageUrl.equals(failingUrl)) {
                pageErrorCode = errorCode;
                pageErrorDescription = description;
            } else {
                pageErrorCode = PAGE_IGNORE_ERROR_CODE;
            }
        } else {
            pageOnErrorUrl = removeLastSlash(failingUrl);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // HTTP errors are recorded with PAGE_HTTP_LOADED_ERROR_CODE and the response's reason
            // phrase.
            onReceivedError(view, PAGE_HTTP_LOADED_ERROR_CODE, errorResponse.getReasonPhrase(), request.getUrl().toString());
        } else {
            onReceivedError(view, PAGE_HTTP_LOADED_ERROR_CODE, "", "");
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        url = removeLastSlash(url);
        // The subclass decides: true lets the WebView load the URL (this returns false) and false
        // blocks it; an allowed URL outside the still-loading page moves tracking to that URL.
        if (onOverrideUrlLoading(view, url)) {
            if (!startsWith(url, pageUrl) && !pageLoadingFinished) {
                pageUrl = null;
                onPageStarted(view, url, null);
            }
            return false;
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        GarnetecLogger.logInfo(TAG, "Start load page:" + url);
        url = removeLastSlash(url);

        onPageLoadingStarted(view, url);

        // On either branch onPageFinished runs at once: a remembered failing prefix ends as an
        // error, and a reload takes the clean-finish branch and clears the reloading flag. Because
        // pageUrl is then set, no timeout is posted.
        if (startsWith(url, pageOnErrorUrl)) {
            pageUrl = url;
            pageLoadingError = true;
            pageLoadingFinished = false;
            onPageFinished(view, url);
        } else if (isReloading()) {
            pageUrl = url;
            pageLoadingError = false;
            pageLoadingFinished = false;
            onPageFinished(view, url);
        }

        // Tracking starts only when no page is awaited; the timeout task is replaced rather than
        // stacked, and the view is held weakly for it.
        if (pageUrl == null) {
            pageUrl = url;
            pageLoadingError = false;
            pageLoadingFinished = false;
            pageLoadingStartTime = System.currentTimeMillis();

            view.removeCallbacks(pageLoadingTimeoutHandlerTask);
            view.postDelayed(pageLoadingTimeoutHandlerTask, LOADING_ERROR_TIMEOUT);
            pageWeakReference = new WeakReference<>(view);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        GarnetecLogger.logInfo(TAG, "Finish load page:" + url);
        url = removeLastSlash(url);

        // Branch order matters. A recorded error wins, then a repeat finish gives
        // PAGE_ALREADY_LOADED_ERROR_CODE, then the first finish clears all error state. For
        // example, pageUrl a/x and a finish for a/x/y count as the awaited page, since only the
        // prefix is compared.
        if (pageLoadingError) {
            pageErrorDescription = "Need show network error";
        } else if (startsWith(url, pageUrl) && pageLoadingFinished) {
            pageLoadingError = true;
            pageErrorCode = PAGE_ALREADY_LOADED_ERROR_CODE;
            pageErrorDescription = "Page already loaded";
        } else if (startsWith(url, pageUrl) && !pageLoadingFinished) {
            pageLoadingFinished = true;
            pageOnErrorUrl = null;
            pageLoadingError = false;
            pageErrorCode = 0;
            pageErrorDescription = null;
            if(isReloading()) {
                setReloading(false);
            }
        } else if (pageUrl == null) {
            pageLoadingFinished = true;
            pageLoadingError = true;
            pageErrorCode = NEED_RESET_CLIENT_ERROR_CODE;
            pageErrorDescription = "Need reset WebViewClient";
        } else {
            pageLoadingError = true;
            pageErrorCode = LOADED_ANOTHER_PAGE_ERROR_CODE;
            pageErrorDescription = "Loaded another page, requestPage=" + this.pageUrl + " loadedPage=" + url;
        }

        // The timeout is cancelled on every finish, whether or not the load succeeded.
        view.removeCallbacks(pageLoadingTimeoutHandlerTask);
        onPageLoadingFinished(view, url);
    }

    private final Runnable pageLoadingTimeoutHandlerTask = new Runnable() {
        @Override
        public void run() {
            // Clearing pageUrl lets the next onPageStarted track anew; the timeout error is
            // reported only while the view is still reachable.
            pageUrl = null;
            pageLoadingFinished = true;
            long loadedTime = System.currentTimeMillis() - pageLoadingStartTime;
            if (pageWeakReference != null) {
                WebView view = pageWeakReference.get();
                if (view != null) {
                    view.stopLoading();
                    pageLoadingError = true;
                    pageErrorCode = PAGE_LOADING_TIMEOUT_ERROR_CODE;
                    pageErrorDescription = "Stoped by timeout " + loadedTime + " > " + LOADING_ERROR_TIMEOUT;
                    onPageLoadingFinished(view, view.getUrl());
                }
            }
        }
    };

    public boolean isPageLoadingFinished() {
        return pageLoadingFinished;
    }

    public boolean isPageLoadingError() {
        return pageLoadingError;
    }

    protected abstract boolean onOverrideUrlLoading(WebView view, String url);

    protected abstract void onPageLoadingStarted(WebView view, String url);

    protected abstract void onPageLoadingFinished(WebView view, String url);

    private String removeLastSlash(String url) {
        // Removes every trailing slash, so "a/b//" becomes "a/b".
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    private boolean startsWith(String url, String pageUrl) {
        // Null on either side counts as no match, so an unset pageUrl never matches.
        return url != null && pageUrl != null && url.startsWith(pageUrl);
    }

    public void setReloading(boolean reloading) {
        this.reloading = reloading;
    }

    public boolean isReloading() {
        return reloading;
    }

    @Nonnull
    public String decodeUrl(String url) {
        try {
            // Any decoding failure is logged and the input is returned unchanged.
            return URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
            return url;
        }
    }

    public void destroy() {
        // A timeout that fires afterwards still clears pageUrl but no longer stops or reports on
        // the view.
        pageWeakReference = null;
    }
}
