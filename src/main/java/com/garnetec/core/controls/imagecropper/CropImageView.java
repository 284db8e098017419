/*
 * Maps the bitmap into the view through one matrix, set up in layoutImage, whose result imageRect
 * bounds every change to the crop window cropRect, which is held in view coordinates. A new
 * bitmap, scale type, view size or aspect setting reruns layoutImage and then resetCropRect, so
 * the window restarts at the image's full extent. On ACTION_DOWN, findDragTarget picks a corner or
 * the window's body. Later moves go to moveCorner or moveCropRect, and both clamp the window to
 * imageRect, while a pinch resizes it about its center. getCroppedImage maps cropRect back to
 * bitmap pixels through the inverse matrix, holding the view's own lock, which setImageBitmap, the
 * pinch and both move methods also take.
 */
package com.garnetec.core.controls.imagecropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows a bitmap with a crop window over it. The window is dragged by its inside, resized by its
 * corners (or by a pinch, when multi-touch is on) and never leaves the image. getCroppedImage
 * cuts the window's part out of the bitmap at full resolution; rotateImage turns the bitmap.
 * Both may be called off the main thread.
 */
public class CropImageView extends View {

    /**
     * OVAL shades and frames the ellipse inscribed in cropRect, but getCroppedImage still cuts out
     * its bounding rectangle.
     */
    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    /**
     * ON draws the rule-of-thirds lines inside the crop window.
     */
    public enum Guidelines {
        OFF,
        ON
    }

    /**
     * FIT_CENTER scales the image to fit the view; CENTER_INSIDE does the same but never enlarges
     * it.
     */
    public enum ScaleType {
        FIT_CENTER,
        CENTER_INSIDE
    }

    /**
     * Floor for each side of the window during pinch and corner resizing; the constructor converts
     * it to pixels using the display density.
     */
    private static final float MIN_CROP_SIZE_DP = 40f;
    /**
     * A touch within this distance of a corner point grabs that corner in findDragTarget.
     */
    private static final float TOUCH_RADIUS_DP = 24f;

    /**
     * Each method reads this into a local once, so the rest of the method keeps using one bitmap
     * even if another thread sets a new one; volatile makes a bitmap set off the main thread
     * visible to onDraw.
     */
    private volatile Bitmap bitmap;
    /**
     * Bitmap pixels to view pixels: a uniform scale followed by a centering translation; it is the
     * identity when nothing is laid out.
     */
    private final Matrix imageMatrix = new Matrix();
    /**
     * The bitmap's bounds in view coordinates; empty until the view has both a size and a bitmap.
     */
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private Guidelines guidelines = Guidelines.OFF;
    private CropShape cropShape = CropShape.RECTANGLE;
    private boolean showCropOverlay = true;
    private boolean multiTouchEnabled;
    private boolean fixAspectRatio;
    /**
     * The ratio is aspectRatioX / aspectRatioY, applied only when fixAspectRatio is set and both
     * values are positive.
     */
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;

    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint();
    private final ScaleGestureDetector scaleDetector;
    private final float minCropSize;
    private final float touchRadius;
    // -1: none, 0..3: corner (left-top, right-top, right-bottom, left-bottom), 4: the whole window
    private int dragTarget = -1;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        minCropSize = MIN_CROP_SIZE_DP * density;
        touchRadius = TOUCH_RADIUS_DP * density;
        shadePaint.setColor(Color.argb(119, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        guidelinePaint.setColor(Color.argb(170, 255, 255, 255));
        guidelinePaint.setStrokeWidth(density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                synchronized (CropImageView.this) {
                    float halfWidth = cropRect.width() * factor / 2f;
                    float halfHeight = cropRect.height() * factor / 2f;
                    // A step that would make a side smaller than minCropSize or larger than the
                    // image is dropped whole rather than clamped. For example, at density 2 the
                    // floor is 80, so factor 0.7 on a 200x100 window gives 140x70; the height
                    // fails and the window stays as it was.
                    if (halfWidth * 2f >= minCropSize && halfHeight * 2f >= minCropSize
                            && halfWidth * 2f <= imageRect.width() && halfHeight * 2f <= imageRect.height()) {
                        float cx = cropRect.centerX();
                        float cy = cropRect.centerY();
                        cropRect.set(cx - halfWidth, cy - halfHeight, cx + halfWidth, cy + halfHeight);
                        // Scaling about the center can push an edge past the image even when the
                        // size fits; a zero move shifts the window back inside.
                        moveCropRect(0, 0);
                        invalidate();
                    }
                }
                // Returning true makes the detector measure the next factor from this event, so
                // each factor is a step relative to the last one.
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        // The bitmap, matrix and window change together under the lock, so getCroppedImage cannot
        // pair the new bitmap with the old matrix.
        synchronized (this) {
            this.bitmap = bitmap;
            layoutImage();
            resetCropRect();
        }
        // invalidate must run on the main thread, so a call from a worker thread posts it instead.
        Runnable relayout = new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            relayout.run();
        } else {
            post(relayout);
        }
    }

    /**
     * A new scale type rescales the image, so the window is reset instead of keeping its old view
     * coordinates.
     */
    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        layoutImage();
        resetCropRect();
        invalidate();
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    public void setShowCropOverlay(boolean showCropOverlay) {
        this.showCropOverlay = showCropOverlay;
        invalidate();
    }

    public void setMultiTouchEnabled(boolean multiTouchEnabled) {
        this.multiTouchEnabled = multiTouchEnabled;
    }

    /**
     * The window is reset even when fixAspectRatio is off, which sets it back to the whole image.
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        resetCropRect();
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        resetCropRect();
        invalidate();
    }

    /**
     * Turns the image by the given degrees (negative is counterclockwise), resets the crop window
     * and returns the turned bitmap.
     */
    public Bitmap rotateImage(int degrees) {
        Bitmap source = bitmap;
        if (source == null) {
            return null;
        }
        Matrix rotation = new Matrix();
        rotation.postRotate(degrees);
        // createBitmap turns the pixels and places the result at 0,0, so a 90 degree turn of a
        // 400x300 bitmap gives 300x400; true asks for filtering.
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotation, true);
        // This lays the image out again, resets the window and posts the redraw when called from a
        // worker thread.
        setImageBitmap(rotated);
        return rotated;
    }

    /**
     * The part of the bitmap under the crop window; the whole bitmap when the view has not been
     * laid out yet.
     */
    public synchronized Bitmap getCroppedImage() {
        Bitmap source = bitmap;
        if (source == null) {
            return null;
        }
        // An empty rect means layoutImage has not yet run on a sized view, so there is no mapping
        // and the whole bitmap is returned.
        if (cropRect.isEmpty() || imageRect.isEmpty()) {
            return source;
        }
        Matrix inverse = new Matrix();
        // The matrix is a positive scale plus a translation, so it can always be inverted here.
        imageMatrix.invert(inverse);
        RectF bitmapRect = new RectF(cropRect);
        inverse.mapRect(bitmapRect);
        // Example: a 2000x1000 bitmap in a 1000x800 view has scale 0.5 and dy 150. The window
        // (100,200)-(500,400) maps to (200,100)-(1000,500), giving left 200, top 100, width 800
        // and height 400.
        int left = Math.max(0, Math.round(bitmapRect.left));
        int top = Math.max(0, Math.round(bitmapRect.top));
        // Rounding can push the far edge a pixel past the bitmap, so width and height are cut to
        // what remains after left and top.
        int width = Math.min(source.getWidth() - left, Math.round(bitmapRect.width()));
        int height = Math.min(source.getHeight() - top, Math.round(bitmapRect.height()));
        // createBitmap rejects a zero width or height, hence the floor of 1.
        return Bitmap.createBitmap(source, left, top, Math.max(1, width), Math.max(1, height));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new view size changes the fitting scale, so the window is reset rather than remapped.
        layoutImage();
        resetCropRect();
    }

    private void layoutImage() {
        Bitmap source = bitmap;
        imageMatrix.reset();
        imageRect.setEmpty();
        if (source == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // With a 2000x1000 bitmap in a 1000x800 view, scale = min(0.5, 0.8) = 0.5, dx = 0 and dy =
        // 150. With CENTER_INSIDE, a 400x300 bitmap would fit at 2.5 but is capped at 1, giving dx
        // 300 and dy 250.
        float scale = Math.min((float) getWidth() / source.getWidth(), (float) getHeight() / source.getHeight());
        if (scaleType == ScaleType.CENTER_INSIDE) {
            scale = Math.min(1f, scale);
        }
        float dx = (getWidth() - source.getWidth() * scale) / 2f;
        float dy = (getHeight() - source.getHeight() * scale) / 2f;
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate(dx, dy);
        imageRect.set(0, 0, source.getWidth(), source.getHeight());
        // imageRect goes through the same matrix that onDraw uses, so the shading, clamping and
        // touches line up with the drawn pixels.
        imageMatrix.mapRect(imageRect);
    }

    /**
     * The window starts at the image's full size (at the fixed aspect ratio, centered, when set).
     */
    private void resetCropRect() {
        cropRect.set(imageRect);
        if (fixAspectRatio && !imageRect.isEmpty() && aspectRatioX > 0 && aspectRatioY > 0) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            // Example: a 1:1 ratio on a 1000x500 image gives width min(1000, 500) = 500 and height
            // 500, centered.
            float width = Math.min(imageRect.width(), imageRect.height() * ratio);
            float height = width / ratio;
            cropRect.set(imageRect.centerX() - width / 2f, imageRect.centerY() - height / 2f,
                    imageRect.centerX() + width / 2f, imageRect.centerY() + height / 2f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap source = bitmap;
        if (source == null) {
            return;
        }
        canvas.drawBitmap(source, imageMatrix, null);
        if (!showCropOverlay || cropRect.isEmpty()) {
            return;
        }
        // The image outside the window is shaded.
        int saveCount = canvas.save();
        // The clip keeps the shade on the image and leaves the letterbox bars around it unshaded.
        canvas.clipRect(imageRect);
        Path outside = new Path();
        if (cropShape == CropShape.OVAL) {
            outside.addOval(cropRect, Path.Direction.CW);
        } else {
            outside.addRect(cropRect, Path.Direction.CW);
        }
        // INVERSE_WINDING fills everything outside the rect or oval, so a single draw shades the
        // image around the window.
        outside.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(outside, shadePaint);
        // The clip is restored before the border is drawn, so the half of its stroke that lies
        // outside the window is not cut off at the image edge.
        canvas.restoreToCount(saveCount);
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(cropRect, borderPaint);
        } else {
            canvas.drawRect(cropRect, borderPaint);
        }
        if (guidelines == Guidelines.ON) {
            // i = 1 and 2 place lines at one and two thirds of the window's width and height.
            for (int i = 1; i < 3; i++) {
                float x = cropRect.left + cropRect.width() * i / 3f;
                float y = cropRect.top + cropRect.height() * i / 3f;
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, guidelinePaint);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, guidelinePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no window shown, the view returns false and so takes no touches.
        if (!showCropOverlay || cropRect.isEmpty()) {
            return false;
        }
        if (multiTouchEnabled) {
            // The detector sees every event, including ACTION_DOWN, so it can follow a pinch from
            // its start. While scaling, the drag is cleared, so moves do nothing until a new
            // ACTION_DOWN.
            scaleDetector.onTouchEvent(event);
            if (scaleDetector.isInProgress()) {
                dragTarget = -1;
                return true;
            }
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragTarget = findDragTarget(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                if (dragTarget >= 0) {
                    // Stops a scrolling parent from taking over the gesture once a corner or the
                    // window is grabbed.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false on a miss means the view gets no further events of this gesture.
                return dragTarget >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragTarget < 0) {
                    return false;
                }
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                // Moving the window uses the step since the last event, while a corner follows the
                // finger's absolute position.
                if (dragTarget == 4) {
                    moveCropRect(dx, dy);
                } else {
                    moveCorner(dragTarget, event.getX(), event.getY());
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragTarget = -1;
                return true;
            default:
                // Other actions, such as a second finger going down, are consumed only while a
                // drag is on.
                return dragTarget >= 0;
        }
    }

    /**
     * Corners are tested before the body, in the order 0 to 3, so when corner circles overlap on a
     * small window the lower index wins. A corner can also be grabbed from up to touchRadius
     * outside the window.
     */
    private int findDragTarget(float x, float y) {
        float[][] corners = {
                {cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= touchRadius) {
                return i;
            }
        }
        return cropRect.contains(x, y) ? 4 : -1;
    }

    private synchronized void moveCropRect(float dx, float dy) {
        // dx is held between the moves that bring the left edge to the image's left and the right
        // edge to its right. Example: with the image spanning 0 to 1000 and the window 100 to 500,
        // dx -150 becomes -100 and dx 600 becomes 500.
        dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
        dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    /**
     * Moves one corner to (x, y) within the image, keeping the opposite corner in place, the
     * window at least the minimum size and, when fixed, at its aspect ratio.
     */
    private synchronized void moveCorner(int corner, float x, float y) {
        // Corners 0 and 3 are on the left and corners 0 and 1 on top; the anchor is the diagonally
        // opposite corner, which stays fixed.
        boolean left = corner == 0 || corner == 3;
        boolean top = corner == 0 || corner == 1;
        float anchorX = left ? cropRect.right : cropRect.left;
        float anchorY = top ? cropRect.bottom : cropRect.top;
        // The room between the anchor and the image edge on the dragged side caps the size.
        float maxWidth = left ? anchorX - imageRect.left : imageRect.right - anchorX;
        float maxHeight = top ? anchorY - imageRect.top : imageRect.bottom - anchorY;
        // Math.abs lets the finger cross the anchor without flipping the window, which stays on
        // the dragged side of the anchor.
        float width = Math.min(maxWidth, Math.max(minCropSize, Math.abs(anchorX - x)));
        float height;
        if (fixAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            height = width / ratio;
            // Height follows width, and if that overflows, height is capped and width recomputed.
            // For example, ratio 2, width 600 and maxHeight 200 give height 300, then 200 high and
            // 400 wide.
            if (height > maxHeight) {
                height = maxHeight;
                width = height * ratio;
            }
        } else {
            height = Math.min(maxHeight, Math.max(minCropSize, Math.abs(anchorY - y)));
        }
        cropRect.set(left ? anchorX - width : anchorX, top ? anchorY - height : anchorY,
                left ? anchorX : anchorX + width, top ? anchorY : anchorY + height);
    }
}
