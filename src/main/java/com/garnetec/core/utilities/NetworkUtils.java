/*
 * Reports whether a mobile or Wi-Fi network is connected and supplies the OkHttp certificate
 * pinner built from the configured pin list. A lazily created shared instance gets the system
 * ConnectivityManager through the lifecycle manager's current activity, and caches the pinner once
 * configuration is available.
 */
package com.garnetec.core.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;

import javax.annotation.Nonnull;

import okhttp3.CertificatePinner;

public class NetworkUtils {
    private static NetworkUtils instance;

    private ApplicationLifecycleManager lifecycleManager;

    /**
     * Cached after the first build made with configuration initialized and never rebuilt, so later
     * changes to the pin list are not picked up.
     */
    private CertificatePinner certificatePinner;

    public static NetworkUtils getInstance() {
        if (instance == null) {
            instance = new NetworkUtils();
        }
        // The host may have been created again since (a new launch in the same process).
        instance.lifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        return instance;
    }

    private NetworkUtils() {
        this.lifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
    }

    /**
     * Returns false when there is no activity. Otherwise it returns true only when the mobile or
     * Wi-Fi NetworkInfo is CONNECTED; other network types count as unavailable.
     */
    public boolean isNetworkAvailable() {
        boolean isNetworkAvailable = false;

        if (lifecycleManager == null || lifecycleManager.getActivity() == null) {
            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) lifecycleManager.getActivity().
                getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            if ((connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                    && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
                    || (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
                    && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {
                isNetworkAvailable = true;
            }
        }

        return isNetworkAvailable;
    }

    private static final String SSL_PINNING_FINGERPRINT_PREFIX = "sha256/";

    @Nonnull
    public CertificatePinner getCertificatePinner() {
        if (certificatePinner == null) {
            CertificatePinner.Builder builder = new CertificatePinner.Builder();
            if (AppConfigurationManager.isInitialized()) {
                for (Pair pair : AppConfigurationManager.getInstance().getCertificatePinningList()) {
                    // pair.first is passed as the host pattern, and pair.second is prefixed with
                    // sha256/ to form the pin string.
                    builder.add((String) pair.first, SSL_PINNING_FINGERPRINT_PREFIX + (String) pair.second);
                }
            } else {
                // Returns an empty pinner, which pins nothing, without caching it, so a call after
                // configuration initializes builds and caches the real one.
                return builder.build();
            }

            certificatePinner = builder.build();
        }

        return certificatePinner;
    }
}
