/*
 * Holds the loading indicator row without binding any value to it. setItem and setItemParent only
 * store their arguments, invalidateAll marks one dirty bit and asks for a rebind, and
 * executeBindings just clears the bits. The progress bar is found by id and the root frame layout
 * through the layout's tag.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class PartialBaseCatalogLoadingItemIndicatorBindingImpl extends PartialBaseCatalogLoadingItemIndicatorBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The progress bar is looked up by id into slot 1; slot 0, the root, comes from its binding tag.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.progress_item_loading, 1);
  }

  /**
   * Dirty bits: 0x1 means the parent actor reported all fields changed and 0x4 a full rebind; the
   * setters set no bit.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public PartialBaseCatalogLoadingItemIndicatorBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private PartialBaseCatalogLoadingItemIndicatorBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ProgressBar) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // From here until the first executeBindings, hasPendingBindings returns true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Only stores the item; with no bit set, hasPendingBindings is unaffected.
   */
  @Override
  public void setItem(@Nullable com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter.InfiniteScrollItem Item) {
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
  /**
   * Records a change of all fields as 0x1; executeBindings clears it with the rest.
   */
  private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent, int fieldId) {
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
    // nothing is bound; only the pending flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
