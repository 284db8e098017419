/*
 * Shows a camera barcode scanner, either alone or above a WebView page. In plain mode one decoded
 * code goes to the actor and the view closes. In webview mode each decode is pushed into the page
 * through qrCodeFromNative, and decoding restarts after the actor's delay. The page is loaded from
 * a URL, or built from the actor's HTML body and CSS once its collection loads. In portrait the
 * height is split 35/65 between scanner and page, with animated show and hide. The camera
 * permission is asked for off the UI thread, guarded by a semaphore and a lock flag.
 */
package com.garnetec.core.mvna.actorviews;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.garnetec.core.R;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.AuthenticationResultClosure;
import com.garnetec.core.controls.webview.ExtendedWebChromeClient;
import com.garnetec.core.controls.webview.ExtendedWebViewClient;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.base.BaseDialogModeActorView;
import com.garnetec.core.mvna.actorviews.base.BaseHtmlPageActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.QRScannerActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.deeplinks.UrlResolver;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;

public class QRScannerActorView extends BaseDialogModeActorView<QRScannerActor> {
    private static final String TAG = "QRScannerActorView";
    /**
     * Key of the localized rationale text passed with the camera permission request.
     */
    private static final String LOCALIZATION_CAMERA_MESSAGE_KEY = "Attachments.Camera.Message";
    /**
     * Request code sent with the camera permission request to the lifecycle manager.
     */
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 696;

    /**
     * Single fair permit, held from the moment a permission request is issued until its result
     * closure runs; availablePermits() == 0 therefore means a request is still pending.
     */
    private final Semaphore qrScannerSemaphore = new Semaphore(1, true);
    private ValueAnimator barcodeAnimation;
    private RelativeLayout relativeContentView;
    /**
     * Starts true, so in webview mode the page first fills the height with the camera paused,
     * until the page sends "scan" and the scanner animates open.
     */
    private boolean barcodeHided = true;
    private DecoratedBarcodeView barcodeView;
    private WebView webHtmlView;
    private View hideScannerViewButton;
    /**
     * Set once a permission request is issued so that onResume does not ask again; cleared by
     * onPause when no request is pending, or by a "scan" message from the page.
     */
    private boolean requestPermissionLocked;

    /**
     * Built at construction so a client exists before onViewCreated attaches it;
     * reloadWebViewClosure replaces it and onDestroy nulls it.
     */
    private ExtendedWebViewClient webViewClient = createWebViewClient();

    /**
     * Each call builds a new client, so a reload can discard the old one and start with fresh
     * loading state.
     */
    private ExtendedWebViewClient createWebViewClient() {
        return new ExtendedWebViewClient() {
        @Override
        protected void onPageLoadingFinished(WebView view, String url) {
            // On a clean load the actor's session JSON is pushed into the page. On error, the
            // reset code reattaches the client, and other errors still push the session if loading
            // finished.
            if (!pageLoadingError) {
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sessionFromNative(navigationActor.getSessionFromNativeJson());
                    }
                });
            } else  {
                GarnetecLogger.logInfo(TAG, "onPageLoadingFinished with pageLoadingError url:" + url + " pageErrorDescription:" + pageErrorDescription);
                if (pageErrorCode == NEED_RESET_CLIENT_ERROR_CODE) {
                    setWebViewClient();
                } else if (pageLoadingFinished) {
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sessionFromNative(navigationActor.getSessionFromNativeJson());
                        }
                    });
                }
            }
            // The spinner is hidden after every finished load, whether it succeeded or failed.
            loadingProgressFrame.setVisibility(View.GONE);
        }

        @Override
        protected void onPageLoadingStarted(WebView view, String url) {
        }

        @Override
        protected boolean onOverrideUrlLoading(WebView view, String url) {
            // Registered protocols go to UrlResolver: outside HPA mode only when not http or
            // https, in HPA mode any registered one; intent and market schemes come next. A
            // handed-off URL returns false, anything else true.
            String urlProtocol = UrlResolver.getRegisteredProtocol(url);
            if (urlProtocol != null && (!navigationActor.isWebviewHpaMode() && !urlProtocol.equals("http") && !urlProtocol.equals("https") ||
                    navigationActor.isWebviewHpaMode() && UrlResolver.getRegisteredProtocol(url) != null)) {
                UrlResolver.openUrl(url);
                return false;
            } else if (UrlResolver.isIntentProtocol(url)) {
                UrlResolver.openRequiredIntent(url);
                return false;
            } else if (UrlResolver.isMarketProtocol(url)) {
                UrlResolver.openRequiredMarket(url);
                return false;
            }
            return true;
        }
    };
    }

    /**
     * decodeSingle delivers one result and then stops, so every result needs a new decodeSingle
     * call to keep scanning.
     */
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            String text = result.getText();
            // Results without text are ignored, and no new decode is armed for them.
            if (text == null) {
                return;
            }
            // The delay keeps the same code from being read again at once. The Timer cancels
            // itself in its only run, which ends its thread, and re-arming is skipped if the
            // fragment is no longer added.
            if (navigationActor.isShowWebviewMode()) {
                qrCodeFromNative(result.getText());
                final Timer scanTimer = new Timer();
                scanTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        scanTimer.cancel();
                        if (isAdded()) {
                            getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    barcodeView.decodeSingle(callback);
                                }
                            });
                        }
                    }
                }, navigationActor.getDelayAfterScan());
            } else {
                // Plain mode reports the text and closes. Dismissal also runs onDismiss, which
                // reports an empty string afterwards.
                navigationActor.barCodeDetected(result.getText());
                dismiss();
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    private void qrCodeFromNative(String text) {
        // Scanned text is passed as a properly escaped JS string literal
        String quotedText = JSONObject.quote(text);
        // evaluateJavascript is used from KitKat on, and a javascript: URL before that. For
        // example, the text a"b becomes the call qrCodeFromNative("a\"b");.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webHtmlView.evaluateJavascript("qrCodeFromNative(" + quotedText + ");", null);
        } else {
            webHtmlView.loadUrl("javascript:qrCodeFromNative(" + quotedText + ");");
        }
    }

    /**
     * Invoked from reloadPage. HPA mode rebuilds the page from the actor's HTML and CSS with the
     * reloading flag set. Otherwise the old client is detached before it is destroyed, a fresh one
     * is attached, and the URL reloads only when a network is connected.
     */
    private ExecuteOnViewClosure reloadWebViewClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (navigationActor.isWebviewHpaMode()) {
                        webViewClient.setReloading(true);
                        setWebViewContent(navigationActor.getPageHtmlBody(), navigationActor.getConfigurationCss());
                    } else {
                        webHtmlView.setWebViewClient(null);
                        webViewClient.destroy();
                        webViewClient = createWebViewClient();
                        setWebViewClient();
                        if (isNetworkAvailable(getCurrentActivity())) {
                            webHtmlView.loadUrl(navigationActor.getUrl());
                        }
                    }
                }
            });
        }
    };

    /**
     * Registered on the actor by setNavigationActorClosures. In HPA mode it renders the loaded
     * HTML and then lays out scanner and page, on the UI thread because both touch views.
     */
    private ExecuteOnViewClosure onCollectionLoadedClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setWebViewContent(navigationActor.getPageHtmlBody(), navigationActor.getConfigurationCss());
                    showPageContent();
                }
            });
        }
    };

    /**
     * Views must be looked up before the handler and value setup that use barcodeView. Dialog mode
     * is inferred from whether a dialog exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr_scanner_actor, container, false);
        setIsDialogMode(getDialog() != null);
        getUiVariables(view);
        setUiEventHandlers();
        setUiValues();
        setToolbar();
        setNavigationActorClosures();
        return view;
    }

    @Override
    protected String getToolbarTitle() {
        return navigationActor.getTitle();
    }

    /**
     * Webview mode shows the spinner, configures the WebView and attaches the client before
     * loading. HPA mode only asks the actor for data, and the page appears later through
     * onCollectionLoadedClosure; URL mode loads and lays out at once.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (isDialogMode()) {
            setToolbarColor(internalToolbar);
        } else {
            setToolbarColor();
        }
        setToolbarTitle();
        if (!navigationActor.isShowWebviewMode()) {
            showPageContent();
        } else {
            loadingProgressFrame.setVisibility(View.VISIBLE);
            prepareWebView();
            setWebViewClient();
            if (navigationActor.isWebviewHpaMode()) {
                navigationActor.loadCollectionData();
            } else {
                webHtmlView.loadUrl(navigationActor.getUrl());
                showPageContent();
            }
        }
    }

    /**
     * Undoes setNavigationActorClosures so the actor drops its reference to this view's closure.
     */
    @Override
    protected void removeNavigationActorClosures() {
        navigationActor.setOnCollectionLoadedClosure(null);
    }

    @Override
    protected void setNavigationActorClosures() {
        navigationActor.setOnCollectionLoadedClosure(onCollectionLoadedClosure);
    }

    /**
     * Asked on every resume; the semaphore and lock flag turn repeats into no-ops while a request
     * is pending or already answered.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestPermission();
    }

    /**
     * Runs on the actor's background executor. It proceeds only when no request is pending and the
     * lock is clear, takes the permit, sets the lock, then asks the lifecycle manager. Granted
     * resumes the camera; denied pauses it and, in dialog mode, closes the dialog even if state
     * was already saved.
     */
    private void requestPermission() {
        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
            @Override
            public void run() {
                if (qrScannerSemaphore.availablePermits() != 0 && !requestPermissionLocked) {
                    try {
                        qrScannerSemaphore.acquire();
                    } catch (InterruptedException e) {
                        GarnetecLogger.logError(TAG, e);
                    }
                    requestPermissionLocked = true;
                    GarnetecIoC.resolve(ApplicationLifecycleManager.class).requestPermission(
                            LocalizationManager.getCoreLocalizedString(LOCALIZATION_CAMERA_MESSAGE_KEY),
                            Manifest.permission.CAMERA,
                            PERMISSION_CAMERA_REQUEST_CODE,
                            new ExecuteWithParamOnViewClosure<Boolean>() {
                                @Override
                                public void execute(final Boolean requestAccepted) {
                                    if (requestAccepted) {
                                        getCurrentActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                barcodeView.resume();
                                            }
                                        });
                                    } else {
                                        getCurrentActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                barcodeView.pause();
                                                if (isDialogMode()) {
                                                    dismissAllowingStateLoss();
                                                }
                                            }
                                        });
                                    }
                                    // Released only if held, so the permit count never rises above
                                    // one.
                                    if (qrScannerSemaphore.availablePermits() == 0) {
                                        qrScannerSemaphore.release();
                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * The lock is cleared only when no request is pending, so the next resume asks again; with a
     * request still open the flag stays set and resume skips it.
     */
    @Override
    public void onPause() {
        super.onPause();
        barcodeView.pause();
        if (qrScannerSemaphore.availablePermits() != 0) {
            requestPermissionLocked = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // In dialog mode the home button closes the dialog, and the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home && isDialogMode()) {
            dismiss();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including after a successful plain-mode scan, so the actor
        // always receives an empty string last.
        navigationActor.barCodeDetected("");
    }

    @Override
    public void onDestroy() {
        // The client is detached before it is destroyed and the WebView is destroyed before super,
        // so no page callbacks reach torn-down objects.
        webHtmlView.setWebViewClient(null);
        if (webViewClient != null) {
            webViewClient.destroy();
        }
        webViewClient = null;
        webHtmlView.setWebChromeClient(null);
        webHtmlView.destroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Measured heights are stale right after rotation, so layout waits for the next layout
        // pass before re-splitting the screen.
        if (newConfig.orientation != getLastOrientation() && navigationActor.isShowWebviewMode()) {
            showPageContent(true);
        }
    }

    @Override
    protected void getUiVariables(@Nonnull View view) {
        super.getUiVariables(view);
        barcodeView = (DecoratedBarcodeView) view.findViewById(R.id.barcode_scanner_view);
        webHtmlView = (WebView) view.findViewById(R.id.web_html_view);
        // The click target is the image's parent, so the whole container is shown, hidden and made
        // clickable.
        hideScannerViewButton = (View) view.findViewById(R.id.image_hide_scanner_view).getParent();
        relativeContentView = (RelativeLayout) view.findViewById(R.id.relative_content_view);
    }

    private void setUiEventHandlers() {
        // Arms the first decode; webview mode re-arms after each result in callback.
        barcodeView.decodeSingle(callback);
    }

    private void setUiValues() {
        // Decoding is limited to QR and Code 39.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        barcodeView.setStatusText("");
        CameraSettings cameraSettings = new CameraSettings();
        // The selected camera's enum ordinal is used directly as the camera id, so the enum's
        // declaration order decides which camera opens.
        cameraSettings.setRequestedCameraId(navigationActor.getSelectedCamera().ordinal());
        barcodeView.getBarcodeView().setCameraSettings(cameraSettings);
    }

    /**
     * Called by page script on a WebView thread; the closure itself switches to the UI thread.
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
     * "scan" in portrait clears the lock, asks for the permission again and animates the scanner
     * open; in landscape it is ignored. Any other message clears the cached session, refreshes it
     * and pushes the new JSON on success, or shows a token error unless a logout is under way.
     */
    @JavascriptInterface
    public void postMessage(final String message) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
            @Override
            public void run() {
                if (message.equals("scan")) {
                    if (!isLandscapeScreenOrientation()) {
                        requestPermissionLocked = false;
                        requestPermission();
                        getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startBarcodeAnimation(false);
                            }
                        });
                    }
                } else if (AuthenticationManager.isInitialized()) {
                    navigationActor.clearSessionFromNativeJson();
                    AuthenticationManager.getInstance().refreshSession(new AuthenticationResultClosure() {
                        @Override
                        public void authenticationResult(@Nonnull AuthenticationResult authenticationResult) {
                            if (authenticationResult.isAuthenticationSuccess()) {
                                getCurrentActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sessionFromNative(navigationActor.getSessionFromNativeJson());
                                    }
                                });
                            } else if (!AuthenticationManager.getInstance().isLogoutProcess()) {
                                NetworkErrorHandlingUtils.getInstance().showTokenError();
                            }
                        }
                    });
                }
            }
        });
    }

    protected void prepareWebView() {
        // The same object is exposed under three script names, so reloadPage and postMessage can
        // be reached through any of them.
        webHtmlView.setWebChromeClient(new ExtendedWebChromeClient(getContext()));
        webHtmlView.addJavascriptInterface(this, "qrScanner");
        webHtmlView.addJavascriptInterface(this, "garnetec");
        webHtmlView.addJavascriptInterface(this, "session");
        webHtmlView.getSettings().setJavaScriptEnabled(true);
        webHtmlView.getSettings().setUseWideViewPort(false);
        webHtmlView.getSettings().setSupportZoom(false);
        webHtmlView.getSettings().setBuiltInZoomControls(false);
        webHtmlView.getSettings().setDisplayZoomControls(false);
        webHtmlView.getSettings().setDomStorageEnabled(true);
        webHtmlView.getSettings().setDatabaseEnabled(true);
        // Before KitKat the database path is set to the app's databases directory.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            webHtmlView.getSettings().setDatabasePath("/data/data/" + webHtmlView.getContext().getPackageName() + "/databases/");
    }

    protected void setWebViewClient() {
        // Attaches whatever client the field holds at the moment, so it must be called again after
        // the field is replaced.
        webHtmlView.setWebViewClient(webViewClient);
    }

    private void showPageContent() {
        showPageContent(false);
    }

    /**
     * Webview mode needs measured heights. While the container reads zero, or a rotation is
     * pending, it registers a layout listener that calls back once the height is non-zero, or
     * removes itself if the view is detached. Plain mode gives the scanner the full height and
     * hides the page.
     */
    private void showPageContent(boolean awaitLayoutRotate) {
        if (navigationActor.isShowWebviewMode()) {
            if (relativeContentView.getMeasuredHeight() == 0 || awaitLayoutRotate) {
                final ViewTreeObserver viewTreeObserver = relativeContentView.getViewTreeObserver();
                if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                    viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (relativeContentView.isAttachedToWindow()) {
                                if (relativeContentView.getMeasuredHeight() != 0) {
                                    showPageContent();
                                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                                }
                            } else {
                                viewTreeObserver.removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
                }
                return;
            }

            int barcodeHeight = calculateBarcodeHeight();
            // A zero scanner height means landscape or no measured space; the scanner is shown and
            // the page is set to fill the parent.
            if (barcodeHeight == 0) {
                hideScannerViewButton.setVisibility(View.GONE);
                barcodeView.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams webViewParams = (RelativeLayout.LayoutParams) webHtmlView.getLayoutParams();
                webViewParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                webHtmlView.setLayoutParams(webViewParams);
                barcodeView.resume();
            } else if (barcodeHided) {
                hideScannerViewButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams barcodeViewParams = (RelativeLayout.LayoutParams) barcodeView.getLayoutParams();
                barcodeViewParams.height = barcodeHeight;
                barcodeView.setLayoutParams(barcodeViewParams);
                barcodeView.setVisibility(View.GONE);

                RelativeLayout.LayoutParams webViewParams = (RelativeLayout.LayoutParams) webHtmlView.getLayoutParams();
                webViewParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                webHtmlView.setLayoutParams(webViewParams);
                barcodeView.pause();
            } else {
                // Open state: the scanner takes 35%, the page gets the rest and the camera
                // resumes.
                RelativeLayout.LayoutParams barcodeViewParams = (RelativeLayout.LayoutParams) barcodeView.getLayoutParams();
                barcodeViewParams.height = barcodeHeight;
                barcodeView.setLayoutParams(barcodeViewParams);

                if (navigationActor.getCloseButtonEnabled()) {
                    hideScannerViewButton.setVisibility(View.VISIBLE);
                    // Closing tells the page with an empty scan, then animates the page back to
                    // full height; the listener is removed so a second tap does nothing.
                    hideScannerViewButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideScannerViewButton.setVisibility(View.GONE);
                            hideScannerViewButton.setOnClickListener(null);
                            qrCodeFromNative("");
                            startBarcodeAnimation(true);
                        }
                    });
                }

                RelativeLayout.LayoutParams webViewParams = (RelativeLayout.LayoutParams) webHtmlView.getLayoutParams();
                webViewParams.height = calculateWebviewHeight();
                webHtmlView.setLayoutParams(webViewParams);
                barcodeView.resume();
                barcodeView.setVisibility(View.VISIBLE);
            }
            webHtmlView.setVisibility(View.VISIBLE);
        } else {
            RelativeLayout.LayoutParams barcodeViewParams = (RelativeLayout.LayoutParams) barcodeView.getLayoutParams();
            barcodeViewParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            barcodeView.setLayoutParams(barcodeViewParams);
            webHtmlView.setVisibility(View.GONE);
            hideScannerViewButton.setVisibility(View.GONE);
            barcodeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Animates the page height over 1000 ms from its current height to the full height (hide) or
     * to 65% (show). For example, with 1000 px available, showing goes 1000 to 650. Cancelling a
     * running animation fires its end listener, so the old target is applied first. The final
     * layout comes from showPageContent.
     */
    private void startBarcodeAnimation(final boolean hideBarcode) {
        if (barcodeAnimation != null && barcodeAnimation.isRunning()) {
            barcodeAnimation.cancel();
        }
        int currentHeight = webHtmlView.getMeasuredHeight();
        int newHeight;
        if (hideBarcode) {
            newHeight = getAvailableHeight();
        } else {
            // When showing, the scanner is made visible but paused during the animation;
            // showPageContent resumes it at the end.
            barcodeView.setVisibility(View.VISIBLE);
            barcodeView.pause();
            newHeight = calculateWebviewHeight();
        }
        barcodeAnimation = ValueAnimator.ofInt(currentHeight, newHeight);
        barcodeAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int newHeight = (Integer) valueAnimator.getAnimatedValue();
                RelativeLayout.LayoutParams webViewParams = (RelativeLayout.LayoutParams) webHtmlView.getLayoutParams();
                webViewParams.height = newHeight;
                webHtmlView.setLayoutParams(webViewParams);
            }
        });
        barcodeAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator, boolean isReverse) {
                if (hideBarcode) {
                    barcodeHided = true;
                    showPageContent();
                } else {
                    barcodeHided = false;
                    showPageContent();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (hideBarcode) {
                    barcodeHided = true;
                    showPageContent();
                } else {
                    barcodeHided = false;
                    showPageContent();
                }
            }
        });
        barcodeAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        barcodeAnimation.setDuration(1000);
        barcodeAnimation.start();
    }

    // The scanner takes 35% of the available height
    private int calculateBarcodeHeight() {
        // Example: 1000 px available gives 350. In landscape the available height is 0, so this
        // returns 0 and the split is disabled.
        int contentHeight = getAvailableHeight();
        if (contentHeight == 0) {
            return 0;
        } else {
            // Float arithmetic then rounding: 1001 gives 10.01 * 35 = 350.35, which rounds to 350.
            return Math.round((contentHeight / 100f) * 35f);
        }
    }

    private int calculateWebviewHeight() {
        int contentHeight = getAvailableHeight();
        if (contentHeight == 0) {
            return RelativeLayout.LayoutParams.MATCH_PARENT;
        } else {
            // The same rounding as calculateBarcodeHeight, so the two heights always add up to the
            // content height: 1001 gives 1001 - 350 = 651. With nothing measured, the page fills
            // the parent instead.
            return contentHeight - Math.round((contentHeight / 100f) * 35f);
        }
    }

    private int getAvailableHeight() {
        int contentHeight = relativeContentView.getMeasuredHeight();
        // Landscape reports no available height, which sends every caller down its zero-height
        // path.
        if (isLandscapeScreenOrientation()) {
            return 0;
        } else {
            return contentHeight;
        }
    }

    public boolean isLandscapeScreenOrientation() {
        WindowManager windowManager = (WindowManager) getCurrentActivity().getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getOrientation();
        // Display rotations of 90 and 270 degrees count as landscape; 0 and 180 do not.
        return rotation != Surface.ROTATION_0 && rotation != Surface.ROTATION_180;
    }

    private void sessionFromNative(@Nonnull String jsonSession) {
        // Quoted as in qrCodeFromNative, so the JSON reaches the page as one string argument.
        String quotedSession = JSONObject.quote(jsonSession);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webHtmlView.evaluateJavascript("sessionFromNative(" + quotedSession + ");", null);
        } else {
            webHtmlView.loadUrl("javascript:sessionFromNative(" + quotedSession + ");");
        }
    }

    protected void setWebViewContent(String htmlBody, String htmlCss) {
        String htmlContent = BaseHtmlPageActorView.createHtmlPage(htmlBody, htmlCss);
        // An empty page is not loaded. The base URL sits under android_asset plus the actor hash,
        // so relative references resolve there.
        if (!htmlContent.isEmpty()) {
            webHtmlView.loadDataWithBaseURL("file:///android_asset/" + navigationActor.getActorHash(), htmlContent, "text/html", "UTF-8", null);
        }
    }

    private static boolean isNetworkAvailable(Activity activity) {
        // True only when an active network reports connected; a missing manager or no active
        // network gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
