package com.garnetec.core.controls.facebook.zoomable;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Tap listener for a ZoomableDraweeView: a double tap zooms in on the tapped point, or back out
 * when the image is already zoomed. Subclasses add single-tap handling.
 */
public class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public static final float DOUBLE_TAP_SCALE = 2.5f;

    private final ZoomableDraweeView draweeView;

    public DoubleTapGestureListener(ZoomableDraweeView zoomableDraweeView) {
        this.draweeView = zoomableDraweeView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (draweeView.isZoomed()) {
            draweeView.zoomTo(1f, e.getX(), e.getY());
        } else {
            draweeView.zoomTo(DOUBLE_TAP_SCALE, e.getX(), e.getY());
        }
        return true;
    }
}
