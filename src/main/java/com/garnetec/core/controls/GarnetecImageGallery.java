/*
 * setData copies the URLs and display settings into fields and installs a fresh adapter. That
 * adapter builds each page's view in instantiateItem from those fields and removes it in
 * destroyItem. The page-change listener added in the constructor keeps selectedPosition, so each
 * change can report where it came from. Both listeners are read when an event fires, so they can
 * be set before or after setData.
 */
package com.garnetec.core.controls;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.garnetec.core.controls.facebook.zoomable.DoubleTapGestureListener;
import com.garnetec.core.controls.facebook.zoomable.ZoomableDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen photo gallery: one zoomable page per image URL, swiped sideways. A double tap
 * zooms the image, a single tap is reported to the item click listener, and a page change to
 * the selection listener with the previous and the new position.
 */
public class GarnetecImageGallery extends ViewPager {

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(int prevPos, int nextPos);
    }

    /**
     * Own list filled by setData; later changes to the caller's list do not alter the pages, and
     * the page count comes from here.
     */
    private final List<String> urls = new ArrayList<>();
    private int placeholderRes;
    private int progressRes;
    private int failureRes;
    private boolean tapToRetryEnabled;
    private int retryRes;
    private ScalingUtils.ScaleType placeholdersScaleType;
    private OnItemClickListener onItemClickListener;
    private OnSelectionChangedListener onSelectionChangedListener;
    /**
     * Last selected page, used as the previous position in the next change report; setData resets
     * it to 0.
     */
    private int selectedPosition;

    public GarnetecImageGallery(Context context) {
        this(context, null);
    }

    public GarnetecImageGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Read before overwriting; for example, swiping from page 2 to 3 reports (2, 3).
                int prevPos = selectedPosition;
                selectedPosition = position;
                if (onSelectionChangedListener != null) {
                    onSelectionChangedListener.onSelectionChanged(prevPos, position);
                }
            }
        });
    }

    /**
     * Shows the images at the given URLs from the first one. The placeholder, progress, failure
     * and retry images are drawable resources drawn with placeholdersScaleType; with
     * tapToRetryEnabled a tap on a failed image loads it again.
     */
    public void setData(@NonNull List<String> urls, int placeholderRes, int progressRes, int failureRes,
                        boolean tapToRetryEnabled, int retryRes, ScalingUtils.ScaleType placeholdersScaleType) {
        this.urls.clear();
        this.urls.addAll(urls);
        this.placeholderRes = placeholderRes;
        this.progressRes = progressRes;
        this.failureRes = failureRes;
        this.tapToRetryEnabled = tapToRetryEnabled;
        this.retryRes = retryRes;
        this.placeholdersScaleType = placeholdersScaleType;
        // The new adapter starts at page 0, so the next change reports 0 as its previous position.
        selectedPosition = 0;
        // Replacing the adapter rebuilds every page with the settings just stored.
        setAdapter(new ImagesAdapter());
    }

    public int getItemsCount() {
        return urls.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnImageSelectedListener(OnSelectionChangedListener onSelectionChangedListener) {
        this.onSelectionChangedListener = onSelectionChangedListener;
    }

    private class ImagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the view that instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final ZoomableDraweeView imageView = new ZoomableDraweeView(container.getContext());
            imageView.setAllowTouchInterceptionWhileZoomed(false);
            imageView.setExperimentalSimpleTouchHandlingEnabled(true);
            imageView.setIsLongpressEnabled(false);
            // The loaded image fits inside the page, while the placeholder images use the caller's
            // scale type.
            imageView.setHierarchy(new GenericDraweeHierarchyBuilder(getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .setPlaceholderImage(placeholderRes, placeholdersScaleType)
                    .setProgressBarImage(progressRes, placeholdersScaleType)
                    .setFailureImage(failureRes, placeholdersScaleType)
                    .setRetryImage(retryRes, placeholdersScaleType)
                    .build());
            // position is within range because getCount returns urls.size().
            imageView.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(urls.get(position)))
                    .setTapToRetryEnabled(tapToRetryEnabled)
                    .build());
            // The base listener handles double-tap zoom; the override only adds the click report
            // before handing the tap to it.
            imageView.setTapListener(new DoubleTapGestureListener(imageView) {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (onItemClickListener != null) {
                        // Reports the index this page was created for.
                        onItemClickListener.onItemClick(position);
                    }
                    return super.onSingleTapConfirmed(e);
                }
            });
            // Fills the page so the whole area takes taps and zoom gestures.
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem added.
            container.removeView((View) object);
        }
    }
}
