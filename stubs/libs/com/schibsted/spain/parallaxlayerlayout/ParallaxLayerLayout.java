/*
 * Stand-in for the layout of the parallaxlayerlayout library (com.schibsted.spain:parallax-layer-layout),
 * which no registry here serves. Written from the project's use of it (FixedParallaxLayerLayout,
 * GeneralCatalogTilesActorView), not from the library's code.
 */
package com.schibsted.spain.parallaxlayerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * FrameLayout whose children are parallax layers: the first child is the farthest, the last the
 * nearest. updateTranslations moves each layer by the given amount times its depth, up to
 * MAX_OFFSET_DP for the nearest layer.
 */
public class ParallaxLayerLayout extends FrameLayout {
    public static final float MAX_OFFSET_DP = 10f;

    /**
     * Source of translations: once subscribed, it calls updateTranslations on the layout.
     */
    public interface TranslationUpdater {
        void subscribe(ParallaxLayerLayout parallaxLayerLayout);

        void unSubscribe();
    }

    private TranslationUpdater translationUpdater;

    public ParallaxLayerLayout(Context context) {
        super(context);
    }

    public ParallaxLayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParallaxLayerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTranslationUpdater(TranslationUpdater translationUpdater) {
        if (this.translationUpdater != null) {
            this.translationUpdater.unSubscribe();
        }
        this.translationUpdater = translationUpdater;
        if (translationUpdater != null) {
            translationUpdater.subscribe(this);
        }
    }

    /**
     * translations[0] and [1] are the horizontal and vertical amounts, each from -1 to 1.
     */
    public void updateTranslations(float[] translations) {
        float maxOffset = MAX_OFFSET_DP * getResources().getDisplayMetrics().density;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View layer = getChildAt(i);
            float depth = (i + 1f) / count;
            layer.setTranslationX(translations[0] * maxOffset * depth);
            layer.setTranslationY(translations[1] * maxOffset * depth);
        }
    }
}
