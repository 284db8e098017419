package com.garnetec.core.controls.facebook.zoomable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

/**
 * Drawee view whose image can be zoomed with a pinch (or by a DoubleTapGestureListener) and
 * panned while zoomed. The zoom never goes below 1 (the image as laid out) nor above MAX_SCALE,
 * and panning stops at the edges of the zoomed image.
 */
public class ZoomableDraweeView extends DraweeView<GenericDraweeHierarchy> {
    public static final float MAX_SCALE = 4f;

    private final Matrix transform = new Matrix();
    private float scale = 1f;
    private float translateX;
    private float translateY;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector panDetector;
    private GestureDetector tapDetector;
    private boolean isLongpressEnabled = true;
    private boolean allowTouchInterceptionWhileZoomed = true;
    private boolean experimentalSimpleTouchHandlingEnabled;

    public ZoomableDraweeView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        panDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!isZoomed()) {
                    return false;
                }
                translateBy(-distanceX, -distanceY);
                return true;
            }
        });
    }

    /**
     * The listener gets taps and double taps on this view, e.g. a DoubleTapGestureListener.
     */
    public void setTapListener(GestureDetector.SimpleOnGestureListener tapListener) {
        tapDetector = new GestureDetector(getContext(), tapListener);
        tapDetector.setIsLongpressEnabled(isLongpressEnabled);
    }

    public void setIsLongpressEnabled(boolean enabled) {
        isLongpressEnabled = enabled;
        if (tapDetector != null) {
            tapDetector.setIsLongpressEnabled(enabled);
        }
    }

    /**
     * With false, a parent (e.g. a ViewPager) may not take over the touches while the image is
     * zoomed, so a drag pans the image instead of paging.
     */
    public void setAllowTouchInterceptionWhileZoomed(boolean allowTouchInterceptionWhileZoomed) {
        this.allowTouchInterceptionWhileZoomed = allowTouchInterceptionWhileZoomed;
    }

    /**
     * With true, this view claims every gesture that starts on it. Otherwise it keeps a gesture
     * only when it has a tap listener, its controller handles it (e.g. tap to retry) or the image
     * is zoomed or being zoomed, and leaves the rest to its parent.
     */
    public void setExperimentalSimpleTouchHandlingEnabled(boolean enabled) {
        experimentalSimpleTouchHandlingEnabled = enabled;
    }

    public boolean isZoomed() {
        return scale > 1f;
    }

    /**
     * Zooms to the given scale, keeping the image point under (focusX, focusY) in view
     * coordinates where it is.
     */
    public void zoomTo(float newScale, float focusX, float focusY) {
        newScale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        float factor = newScale / scale;
        translateX = focusX - (focusX - translateX) * factor;
        translateY = focusY - (focusY - translateY) * factor;
        scale = newScale;
        translateBy(0, 0);
    }

    private void translateBy(float dx, float dy) {
        // The zoomed image spans scale * size, so its left/top edge stays between
        // (1 - scale) * size and 0.
        translateX = Math.max((1f - scale) * getWidth(), Math.min(0f, translateX + dx));
        translateY = Math.max((1f - scale) * getHeight(), Math.min(0f, translateY + dy));
        transform.setScale(scale, scale);
        transform.postTranslate(translateX, translateY);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.concat(transform);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handledByController = super.onTouchEvent(event);
        if (tapDetector != null) {
            tapDetector.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        boolean panned = panDetector.onTouchEvent(event);

        if (isZoomed() && !allowTouchInterceptionWhileZoomed) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        return experimentalSimpleTouchHandlingEnabled || handledByController || tapDetector != null
                || panned || isZoomed() || scaleDetector.isInProgress();
    }
}
