package com.garnetec.core.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * SimpleDraweeView that also shows vector drawables. Fresco cannot decode a vector resource, so
 * setImageResource loads the drawable through AppCompat and puts it into the hierarchy as the
 * actual image. The hierarchy's scale type, rounding and color filter then apply to it as to any
 * loaded image.
 */
public class VectorSimpleDraweeView extends SimpleDraweeView {

    public VectorSimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public VectorSimpleDraweeView(Context context) {
        super(context);
    }

    public VectorSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VectorSimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VectorSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setImageResource(int resId) {
        // Dropping the controller resets the hierarchy, so the drawable is set after it. As with
        // ImageView, 0 only clears the image.
        setController(null);
        if (resId != 0) {
            Drawable drawable = AppCompatResources.getDrawable(getContext(), resId);
            getHierarchy().setImage(drawable, 1f, true);
        }
    }
}
