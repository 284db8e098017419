/*
 * Sets up process-wide libraries when the app process starts: Firebase and Crashlytics, vector
 * drawable support, the Fresco image pipeline over an OkHttp client with a 1 GiB disk cache, Joda
 * time zone data, and analytics. Fresco is first started with native code. If loading that code
 * throws, Fresco is shut down and started again with native code disabled and buffer-backed memory
 * chunks.
 */
package com.garnetec.core;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.analytics.GoogleAnalyticsUtils;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.nativecode.ImagePipelineNativeLoader;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.concurrent.TimeUnit;

import net.danlew.android.joda.JodaTimeAndroid;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public class GarnetecApplication extends MultiDexApplication {
    private static final int MAX_IDLE_CONNECTIONS = 10;
    private static final int IMAGE_LOAD_TIMEOUT_S = 60;

    /**
     * Static, so every client built in this class uses the one pool, which keeps up to 10 idle
     * connections for 60 seconds each.
     */
    private static ConnectionPool connectionPool = new ConnectionPool(MAX_IDLE_CONNECTIONS, IMAGE_LOAD_TIMEOUT_S, TimeUnit.SECONDS);

    @Override
    public void onCreate() {
        super.onCreate();
        // FirebaseApp is initialized first because Crashlytics obtains its instance from it.
        // Before Fresco: its fallback below logs through Crashlytics, which needs FirebaseApp.
        FirebaseApp.initializeApp(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // All three timeouts are 60 seconds, the same constant as the pool's keep-alive time.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectionPool(connectionPool)
                .connectTimeout(IMAGE_LOAD_TIMEOUT_S, TimeUnit.SECONDS)
                .writeTimeout(IMAGE_LOAD_TIMEOUT_S, TimeUnit.SECONDS)
                .readTimeout(IMAGE_LOAD_TIMEOUT_S, TimeUnit.SECONDS)
                .build();

        final DiskCacheConfig cacheConfig =
                DiskCacheConfig.newBuilder(this)
                        .setMaxCacheSize(1024 * 1024 * 1024)
                        .build();

        ImagePipelineConfig.Builder configBuilder = OkHttpImagePipelineConfigFactory.newBuilder(this, client)
                .setMainDiskCacheConfig(cacheConfig);
        Fresco.initialize(this, configBuilder.build());
        try {
            ImagePipelineNativeLoader.load();
        } catch (Exception | UnsatisfiedLinkError ex) {
            // Native image code unavailable: reinitialize Fresco without it
            GarnetecLogger.logError("Fresco", ex instanceof Exception ? (Exception) ex : new Exception(ex));
            Fresco.shutDown();
            // The same builder is reused, so the client and disk cache settings carry over and
            // only the native code flag and the memory chunk type change.
            configBuilder.experiment().setNativeCodeDisabled(true);
            configBuilder.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
            Fresco.initialize(this, configBuilder.build());
        }

        JodaTimeAndroid.init(this);

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        GoogleAnalyticsUtils.init(this);
    }
}
