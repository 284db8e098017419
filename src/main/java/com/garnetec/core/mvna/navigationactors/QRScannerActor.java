/*
 * Drives a QR code scanner in two modes: a web page mode, where a page from a URL or an HTML
 * collection item asks for a scan through a JavaScript bridge, and a direct mode, where the caller
 * gets the code through a closure. The no-argument constructor selects web page mode, and
 * initParams then reads the page source, title, scan delay, close button and camera; the closure
 * constructor skips that parsing. postMessage presents this same actor modally, and
 * barCodeDetected delivers only the first code until a new scan request clears it.
 * loadCollectionData fetches the page HTML in the background and signals completion through a
 * closure.
 */
package com.garnetec.core.mvna.navigationactors;

import android.webkit.JavascriptInterface;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.HtmlPageItem;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class QRScannerActor extends BaseNavigationActor {

    @SuppressWarnings("unused")
    private static final String TAG = QRScannerActor.class.getSimpleName();

    private static final int DELAY_AFTER_SCAN_DEFAULT_MS = 1000;

    public static final String JSON_SCHEMA_ID_KEY = "schemaId";
    public static final String JSON_TITLE_KEY = "title";
    public static final String JSON_OBJECT_ID_KEY = "objectId";
    public static final String JSON_URL_KEY = "url";
    public static final String JSON_CAMERA_KEY = "camera";

    public static final String JSON_DELAY_AFTER_SCAN_KEY = "delayAfterScan";
    public static final String JSON_CLOSE_BUTTON_ENABLED_KEY = "closeButtonEnabled";


    private static final String LOCALIZATION_QR_SCANNER_TITLE_KEY = "WebView.QRScanner.Title";
    public static final String QR_SCAN_MESSAGE = "scan";

    /**
     * True when the page comes from a collection item rather than from a URL.
     */
    private boolean webviewHpaMode = false;
    /**
     * Null means no code has been accepted yet; barCodeDetected only acts while it is null.
     */
    private String detectedBarCode;
    private String url;
    private String configurationCss;
    private String sessionFromNativeJson;
    private String pageHtmlBody;
    private String schemaId;
    private String objectId;
    private String title;
    private Integer delayAfterScan;
    private boolean closeButtonEnabled = true;
    private CameraPosition selectedCamera = CameraPosition.rear;
    public enum CameraPosition
    {
        rear,
        front
    }

    /**
     * True for the no-argument constructor, false when a detection closure is given; it gates all
     * dictionary parsing in initParams.
     */
    private boolean showWebviewMode;
    private ExecuteWithParamOnViewClosure<String> onCodeDetectedClosure;
    private ExecuteOnViewClosure onCollectionLoadedClosure;

    public QRScannerActor(ExecuteWithParamOnViewClosure<String> onCodeDetected) {
        // Runs the web mode setup first, then the lines below switch it off.
        this();
        onCodeDetectedClosure = onCodeDetected;
        showWebviewMode = false;
    }

    public QRScannerActor() {
        super();
        this.showWebviewMode = true;
        setDetectedBarCode(null);
    }

    @Override
    protected boolean initParams() {
        boolean isValidParams = super.initParams();
        if (isShowWebviewMode()) {
            // Both ids select collection mode and force the result to valid even if the base check
            // failed; a url alone keeps the base result.
            if (jsonDictionary.containsKey(JSON_SCHEMA_ID_KEY) && jsonDictionary.containsKey(JSON_OBJECT_ID_KEY)) {
                this.setSchemaId(jsonDictionary.get(JSON_SCHEMA_ID_KEY));
                this.setObjectId(jsonDictionary.get(JSON_OBJECT_ID_KEY));
                webviewHpaMode = true;
                isValidParams=true;
            } else if (jsonDictionary.containsKey(JSON_URL_KEY)) {
                this.setUrl(jsonDictionary.get(JSON_URL_KEY));
            } else {
                GarnetecLogger.logError(TAG, "No required parameters");
                isValidParams = false;
            }
            if (jsonDictionary.containsKey(JSON_TITLE_KEY)) {
                this.setTitle(jsonDictionary.get(JSON_TITLE_KEY));
            }
            if (jsonDictionary.containsKey(JSON_DELAY_AFTER_SCAN_KEY) && jsonDictionary.get(JSON_DELAY_AFTER_SCAN_KEY) != null) {
                // Integer.parseInt throws NumberFormatException on a non-numeric delay.
                this.setDelayAfterScan(Integer.parseInt(jsonDictionary.get(JSON_DELAY_AFTER_SCAN_KEY)));
            }
            if (jsonDictionary.containsKey(JSON_CLOSE_BUTTON_ENABLED_KEY)) {
                this.setCloseButtonEnabled(Boolean.parseBoolean(jsonDictionary.get(JSON_CLOSE_BUTTON_ENABLED_KEY)));
            }
            if (jsonDictionary.containsKey(JSON_CAMERA_KEY)) {
                // The camera value must be exactly rear or front, otherwise valueOf throws
                // IllegalArgumentException.
                this.setSelectedCamera(CameraPosition.valueOf(jsonDictionary.get(JSON_CAMERA_KEY)));
            }
        }
        return isValidParams;
    }

    /**
     * Synchronized together with the loading flag, so a call made while a load runs returns at
     * once instead of starting another fetch.
     */
    public synchronized void loadCollectionData() {
        if (isLoadingData())
            return;

        setIsLoadingData(true);
        ThreadExecutorManager.getInstance().submitBackgroundThread(QRScannerActor.this, new Runnable() {
            @Override
            public void run() {
                HtmlPageItem collectionItem = CollectionManager.getItem(HtmlPageItem.class, getSchemaId(), getObjectId(), false);
                if (collectionItem != null) {
                    // The not-loaded flag is updated on both branches, recording whether the page
                    // HTML is available.
                    setActorCollectionDataNotLoaded(false);
                    setPageHtmlBody(collectionItem.getHtml());
                } else {
                    String errorDescription = "Collection item not loaded. schemaId:" + getSchemaId()
                            + " objectId:" + getObjectId();
                    GarnetecLogger.logError(TAG, errorDescription);
                    setActorCollectionDataNotLoaded(true);
                }
                if (onCollectionLoadedClosure != null) {
                    // Runs on the background task before the loading flag clears, so a load
                    // requested from inside the closure returns without fetching.
                    onCollectionLoadedClosure.execute();
                }
                setIsLoadingData(false);
            }
        });
    }

    @JavascriptInterface
    public void postMessage(String message) {
        if (message.equals(QR_SCAN_MESSAGE)) {
            // Clearing the code first lets barCodeDetected accept the next scan.
            setDetectedBarCode(null);
            this.setTitle(getCoreLocalizedString(LOCALIZATION_QR_SCANNER_TITLE_KEY));
            BaseNavigationActor currentActor = GarnetecIoC.resolve(ApplicationLifecycleManager.class).getRootActor();
            // Nothing is presented when there is no root actor.
            if (currentActor != null)
                currentActor.presentModalActor(QRScannerActor.this);
        }
    }

    public void barCodeDetected(String codeString) {
        // Later calls are ignored until the code is cleared, so a code reported repeatedly runs
        // the closure once.
        if (getDetectedBarCode() == null) {
            setDetectedBarCode(codeString);
            if (onCodeDetectedClosure != null) {
                onCodeDetectedClosure.execute(codeString);
            }
        }
    }


    @Nonnull
    public String getSessionFromNativeJson() {
        // Fetched lazily and cached; it is fetched again while empty, only once the configuration
        // manager is initialized, and otherwise an empty string is returned.
        if ((sessionFromNativeJson == null || sessionFromNativeJson.isEmpty()) && AppConfigurationManager.isInitialized()) {
            sessionFromNativeJson = AppConfigurationManager.getInstance().getSessionFromNativeJson(this);
        }
        return sessionFromNativeJson == null ? "" : sessionFromNativeJson;
    }

    /**
     * Makes the next getSessionFromNativeJson call fetch a new value.
     */
    public void clearSessionFromNativeJson() {
        sessionFromNativeJson = null;
    }

    @Nullable
    public String getConfigurationCss() {
        // Cached after the first non-empty result; can still return null when no common CSS is
        // available.
        if (configurationCss == null || configurationCss.isEmpty()) {
            configurationCss = getCurrentCommonCSS();
        }
        return configurationCss;
    }

    @Nonnull
    public String getTitle() {
        // A null title is replaced with, and stored as, an empty string.
        if (title == null)
            title = "";
        return title.toString();
    }

    public void setTitle(String value) {
        title = value;
    }

    public String getDetectedBarCode() {
        return detectedBarCode;
    }

    public void setDetectedBarCode(String value) {
        detectedBarCode = value;
    }

    public boolean isShowWebviewMode() {
        return showWebviewMode;
    }

    public void setSchemaId(String value) {
        schemaId = value;
    }

    public String getSchemaId() {
        return schemaId;
    }

    public void setObjectId(String value) {
        objectId = value;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setUrl(String value) {
        url = value;
    }

    public String getUrl() {
        return url;
    }

    public boolean isWebviewHpaMode() {
        return this.webviewHpaMode;
    }

    @Nullable
    public String getPageHtmlBody() {
        return pageHtmlBody;
    }

    public void setPageHtmlBody(@Nullable String pageHtmlBody) {
        this.pageHtmlBody = pageHtmlBody;
    }

    public void setOnCollectionLoadedClosure(ExecuteOnViewClosure action) {
        this.onCollectionLoadedClosure = action;
    }

    public ExecuteOnViewClosure getOnCollectionLoadedClosure() {
        return this.onCollectionLoadedClosure;
    }

    public int getDelayAfterScan() {
        // Falls back to 1000 when no delay was configured and stores that default.
        if (delayAfterScan == null)
            delayAfterScan = DELAY_AFTER_SCAN_DEFAULT_MS;
        return delayAfterScan;
    }

    public void setDelayAfterScan(Integer delayAfterScan) {
        this.delayAfterScan = delayAfterScan;
    }

    public void setCloseButtonEnabled(boolean enabled) {
        this.closeButtonEnabled = enabled;
    }

    public boolean getCloseButtonEnabled() {
        return this.closeButtonEnabled;
    }

    public void setSelectedCamera (CameraPosition position) {
        this.selectedCamera = position;
    }

    public CameraPosition getSelectedCamera() {
        return this.selectedCamera;
    }
}
