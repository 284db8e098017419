/*
 * Fills a catalog item row from a BaseItem: the title goes into the title text view, and the
 * updated-at date goes through BindingAdapters.setPublishedAtDate. setItem marks a dirty bit and
 * requests a rebind, then executeBindings reads the item and writes both views. The parent actor
 * is only stored.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;

public class PartialBaseCatalogItemBindingImpl extends PartialBaseCatalogItemBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No view is looked up by id; all three slots of the bindings array come from the layout's
   * binding tags.
   */
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * Dirty bits: 0x1 means the parent actor reported all fields changed, 0x2 a new item, and 0x4 a
   * full rebind from invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public PartialBaseCatalogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PartialBaseCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot 2 is passed as the title view and slot 1 as the updated-at view; the 1 reserves one
    // observable slot for the parent actor.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textCatalogItemTitle.setTag(null);
    this.textCatalogItemUpdatedAt.setTag(null);
    setRootTag(root);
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
      setItem((com.garnetec.core.dal.dto.BaseItem) variable);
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
   * The item is not registered for observation, so later changes inside it reach the views only
   * through another setItem or invalidateAll.
   */
  @Override
  public void setItem(@Nullable com.garnetec.core.dal.dto.BaseItem Item) {

    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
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
   * Records a change of all fields as 0x1; executeBindings' 0x6 mask does not include that bit, so
   * such a change alone writes no view.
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
    // Takes and clears the pending bits under the lock so a change during the update gets its own
    // pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    com.garnetec.core.dal.dto.BaseItem item = mItem;
    java.util.Date itemUpdatedAtDate = null;

    // Example: setItem gives 0x2 and invalidateAll gives 0x4, and each passes the 0x6 mask; with a
    // null item both views receive null.
    if ((dirtyFlags & 0x6L) != 0) {



        if (item != null) {
            // read item.title
            itemTitle = item.getTitle();
            // read item.updatedAtDate
            itemUpdatedAtDate = item.getUpdatedAtDate();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCatalogItemTitle, itemTitle);
        com.garnetec.core.binding.BindingAdapters.setPublishedAtDate(this.textCatalogItemUpdatedAt, itemUpdatedAtDate);
    }
  }
}
