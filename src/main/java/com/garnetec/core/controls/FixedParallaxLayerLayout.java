package com.garnetec.core.controls;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.schibsted.spain.parallaxlayerlayout.ParallaxLayerLayout;

/**
 * ParallaxLayerLayout that moves its layers at most once per frame interval, on the main thread.
 * Sensor readings only queue the latest translation; the queue handler applies the one queued
 * last. While the handler is stopped, readings are dropped, so a hidden header does no layer work.
 */
public class FixedParallaxLayerLayout extends ParallaxLayerLayout {
    private static final long UPDATE_INTERVAL_MS = 16;

    private final Handler queueHandler = new Handler(Looper.getMainLooper());
    private float[] queuedTranslations;
    private boolean queueHandlerRunning;

    private final Runnable applyQueuedTranslations = new Runnable() {
        @Override
        public void run() {
            float[] translations;
            synchronized (FixedParallaxLayerLayout.this) {
                translations = queuedTranslations;
                queuedTranslations = null;
            }
            if (translations != null && queueHandlerRunning) {
                FixedParallaxLayerLayout.super.updateTranslations(translations);
            }
        }
    };

    public FixedParallaxLayerLayout(Context context) {
        super(context);
    }

    public FixedParallaxLayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedParallaxLayerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updateTranslations(float[] translations) {
        if (!queueHandlerRunning) {
            return;
        }
        boolean applyPending;
        synchronized (this) {
            applyPending = queuedTranslations != null;
            queuedTranslations = translations;
        }
        // One apply is pending at a time; later readings just replace what it will apply.
        if (!applyPending) {
            queueHandler.postDelayed(applyQueuedTranslations, UPDATE_INTERVAL_MS);
        }
    }

    public void startQueueHandler() {
        queueHandlerRunning = true;
    }

    public void stopQueueHandler() {
        queueHandlerRunning = false;
        queueHandler.removeCallbacks(applyQueuedTranslations);
        synchronized (this) {
            queuedTranslations = null;
        }
    }
}
