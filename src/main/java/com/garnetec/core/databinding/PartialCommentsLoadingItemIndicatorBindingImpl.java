/*
 * Concrete binding for the loading-indicator row. It finds the progress bar by id, clears the root
 * frame's tag and keeps the two variables for their getters. Neither setter sets a dirty bit or
 * requests a rebind, and executeBindings writes nothing to the views, so a rebind only clears
 * mDirtyFlags.
 */
package com.garnetec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class PartialCommentsLoadingItemIndicatorBindingImpl extends PartialCommentsLoadingItemIndicatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The progress bar is found by id and placed in slot 1 of a two-slot array; slot 0 holds
        // the FrameLayout root, which is found by its binding tag.
        sViewsWithIds.put(R.id.progress_item_loading, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PartialCommentsLoadingItemIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PartialCommentsLoadingItemIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which onFieldChange routes to onChangeItemParent.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4, which hasPendingBindings reports as pending until
                // executeBindings clears it.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than item and itemParent; a value of the wrong type
        // throws ClassCastException on the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter.InfiniteScrollItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter.InfiniteScrollItem Item) {
        // Only stores the value for getItem; no flag is set and no rebind is requested.
        this.mItem = Item;
    }
    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent) {
        this.mItemParent = ItemParent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent, int fieldId) {
        // Sets bit 0x1 only when notified with BR._all; any other property id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears all pending bits under the lock; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
