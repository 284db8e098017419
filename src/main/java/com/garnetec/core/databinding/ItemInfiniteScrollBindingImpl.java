/*
 * Binds the infinite-scroll row: it observes one list item and turns its progress-visible and
 * reversed-layout flags into a single call that shows or moves the progress bar. Setting the item
 * or a property change sets bits in mDirtyFlags, and executeBindings clears them under the lock
 * and applies both flags together. Any set bit leads to the same full update.
 */
package com.garnetec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;

/**
 * One observed field, the list item, drives the only bound view, the progress bar.
 */
public class ItemInfiniteScrollBindingImpl extends ItemInfiniteScrollBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root frame; kept only so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    /**
     * mapBindings collects the 2 tagged views, the frame at index 0 and the progress bar at index
     * 1.
     */
    public ItemInfiniteScrollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the count of observed local fields, the item being field 0.
     */
    private ItemInfiniteScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts the first full bind so the bar reflects the item, or its defaults, before any
        // setter runs.
        invalidateAll();
    }

    /**
     * Assigns 0x8 instead of OR-ing, because 0x8 lies inside the 0xf mask and alone forces a full
     * update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the infiniteScrollItem id; any other id returns false and is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.infiniteScrollItem == variableId) {
            setInfiniteScrollItem((com.garnetec.core.mvna.actorviews.adapters.dto.InfiniteScrollListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration on field 0 subscribes to the item's property changes, which then arrive
     * through onFieldChange.
     */
    @Override
    public void setInfiniteScrollItem(@Nullable com.garnetec.core.mvna.actorviews.adapters.dto.InfiniteScrollListItem InfiniteScrollItem) {
        updateRegistration(0, InfiniteScrollItem);
        this.mInfiniteScrollItem = InfiniteScrollItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.infiniteScrollItem);
        super.requestRebind();
    }

    /**
     * Local field 0 is the item; other ids report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfiniteScrollItem((com.garnetec.core.mvna.actorviews.adapters.dto.InfiniteScrollListItem) object, fieldId);
        }
        return false;
    }
    /**
     * _all maps to 0x1, progressVisible to 0x2 and reversedLayout to 0x4; any other property
     * returns false and triggers no rebind.
     */
    private boolean onChangeInfiniteScrollItem(com.garnetec.core.mvna.actorviews.adapters.dto.InfiniteScrollListItem InfiniteScrollItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.progressVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.reversedLayout) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Unlike finer bindings, every bit leads to the same work: both flags are re-read and passed
     * in one call, because the adapter needs both together.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the bits out under the lock lets changes that arrive mid-update start a fresh
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetec.core.mvna.actorviews.adapters.dto.InfiniteScrollListItem infiniteScrollItem = mInfiniteScrollItem;
        boolean reversedLayout = false;
        boolean progressVisible = false;

        // 0xf covers the item, both properties and invalidation; a null item leaves both flags
        // false.
        if ((dirtyFlags & 0xfL) != 0) {

                if (infiniteScrollItem != null) {
                    // read InfiniteScrollItem.getReversedLayout()
                    reversedLayout = infiniteScrollItem.getReversedLayout();
                    // read InfiniteScrollItem.getProgressVisible()
                    progressVisible = infiniteScrollItem.getProgressVisible();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // Both flags go into one call, so the bar's visibility and its translation are decided
            // together from the same snapshot.
            com.garnetec.core.binding.BindingAdapters.setTranslationVisible(this.mboundView1, progressVisible, reversedLayout);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
