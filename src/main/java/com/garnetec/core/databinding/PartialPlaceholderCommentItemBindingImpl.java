/*
 * Binds one placeholder comment row: a RelativeLayout root holding one TextView that shows the
 * text of a PlaceholderItem. setPlaceholderItem, or setVariable with the placeholderItem id,
 * stores the item, registers it on observable slot 0, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2 instead. When the bindings run, executeBindings takes and clears the
 * dirty bits under the instance lock and, if either bit is set, copies the item's text into the
 * TextView. Item notifications arrive through onFieldChange and set bit 0x1 again, so the text
 * follows later changes to the item.
 */
package com.garnetec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;

public class PartialPlaceholderCommentItemBindingImpl extends PartialPlaceholderCommentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public PartialPlaceholderCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of tagged views mapBindings collects: index 0 is the root layout,
        // index 1 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PartialPlaceholderCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which setPlaceholderItem fills.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the TextView is written on the first pass, with null text
        // if no item has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough: bit 0x2 alone makes executeBindings
                // refresh everything, because it tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller can tell this layout does not use it.
        if (BR.placeholderItem == variableId) {
            setPlaceholderItem((com.garnetec.core.controls.comments.CommentsRecyclerViewAdapter.PlaceholderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlaceholderItem(@Nullable com.garnetec.core.controls.comments.CommentsRecyclerViewAdapter.PlaceholderItem PlaceholderItem) {
        // Slot 0 is what onFieldChange switches on; passing null drops the listener that was on
        // the previous item.
        updateRegistration(0, PlaceholderItem);
        this.mPlaceholderItem = PlaceholderItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.placeholderItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaceholderItem((com.garnetec.core.controls.comments.CommentsRecyclerViewAdapter.PlaceholderItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaceholderItem(com.garnetec.core.controls.comments.CommentsRecyclerViewAdapter.PlaceholderItem PlaceholderItem, int fieldId) {
        // Only a whole-object change (BR._all) marks the text dirty; a notification for any single
        // property id returns false and triggers no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means bits set by another thread after this point
            // start their own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String placeholderItemText = null;
        com.garnetec.core.controls.comments.CommentsRecyclerViewAdapter.PlaceholderItem placeholderItem = mPlaceholderItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the text stays null, which clears the TextView.
                if (placeholderItem != null) {
                    // read placeholderItem.text
                    placeholderItemText = placeholderItem.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, placeholderItemText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): placeholderItem
        flag 1 (0x2L): null
    flag mapping end*/
}
