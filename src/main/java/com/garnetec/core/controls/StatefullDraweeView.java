/*
 * Tints a drawee image by view state. When the drawable state changes and a ColorStateList is set,
 * the matching color is applied with SRC_IN both as the view's color filter and as the hierarchy's
 * actual-image filter. setColorStateList only stores the list, so it takes effect at the next
 * state change.
 */
package com.garnetec.core.controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

public class StatefullDraweeView extends VectorSimpleDraweeView {

    /**
     * Null means no tinting, and any filters set earlier are left in place.
     */
    private ColorStateList colorStateList;

    public StatefullDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public StatefullDraweeView(Context context) {
        super(context);
    }

    public StatefullDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatefullDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public StatefullDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setColorStateList(ColorStateList colorStateList) {
        this.colorStateList = colorStateList;
    }

    public ColorStateList getColorStateList() {
        return colorStateList;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (colorStateList != null) {
            int[] stateSet = getDrawableState();
            // Falls back to 0 when no state matches; 0 has zero alpha, so under SRC_IN the image
            // becomes fully transparent.
            int color = colorStateList.getColorForState(stateSet, 0);
            setColorFilter(color, PorterDuff.Mode.SRC_IN);
            // Also set on the hierarchy so that the loaded image itself is tinted.
            getHierarchy().setActualImageColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            // Redraws so that the new tint shows without waiting for another draw.
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
