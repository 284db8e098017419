/*
 * Binds a catalog item and its parent navigation actor to a logo-item layout. setItem and
 * setItemParent store the value, set a dirty bit and request a rebind. executeBindings later reads
 * and clears those bits, then pushes the title, image id and title visibility into the views.
 * mDirtyFlags is the shared state: 0x1 marks the parent, 0x2 the item, and 0x4 a full invalidation
 * that also installs the click listener. A click on the inner linear layout goes through
 * mCallback128 to _internalCallbackOnClick, which casts the parent to BaseCatalogNavigation and
 * asks it to navigate to the item.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;

/**
 * Acts as its own click listener target: the generated OnClickListener forwards clicks back here
 * with a source id.
 */
public class PartialGeneralCatalogLogoItemBindingImpl extends PartialGeneralCatalogLogoItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-only views, so mapBindings finds the bound views by their
     * layout tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback128;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PartialGeneralCatalogLogoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 slots, one per bound view, which the private constructor
        // reads by index 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PartialGeneralCatalogLogoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only itemParent is observed, under local
        // field id 0 as used in setItemParent and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (com.garnetec.core.controls.StatefullDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 1 is a bound view that the base class does not expose, so it is kept here to
        // receive the click listener.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Tags are cleared once the views are mapped, since mapBindings used them only to locate
        // the views.
        this.mboundView1.setTag(null);
        this.relativeGeneralCatalogLogoItem.setTag(null);
        this.simpledraweeItemImage.setTag(null);
        this.textItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback128 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: 0x4 alone is enough for a full pass, because every mask in
                // executeBindings (0x4 and 0x6) contains it; for example 0x4 & 0x6 = 0x4, which is
                // non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so callers can tell that the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.GeneralCatalogItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garnetec.core.dal.dto.GeneralCatalogItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is picked up by the 0x6 mask in executeBindings, which rereads the title and
            // image id.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent) {
        // Subscribes to property changes of the new parent under local field id 0 and drops the
        // subscription on the previous one, so onFieldChange is notified.
        updateRegistration(0, ItemParent);
        this.mItemParent = ItemParent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemParent);
        super.requestRebind();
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
        // Only a whole-object change (BR._all) marks the parent dirty; a change to a single
        // property returns false and causes no rebind.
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
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemTitleNullItemTitleEmpty = false;
        int textItemTitleVisibility = 0;
        java.lang.String itemTitle = null;
        boolean itemTitleEmpty = false;
        com.garnetec.core.dal.dto.GeneralCatalogItem item = mItem;
        java.lang.String itemImageFileId = null;
        com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor itemParent = mItemParent;
        boolean itemTitleNull = false;

        // True when the item changed (0x2) or on a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null item, the title and image id stay null, so the title is hidden and
                // the image adapter receives a null id.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imageFileId
                    itemImageFileId = item.getImageFileId();
                }

                // read item.title == null
                itemTitleNull = (itemTitle) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(itemTitleNull) {
                        // Bits 0x10 and 0x8 record which side of the null test was taken; 0x8
                        // gates the isEmpty read below, so isEmpty is called only on a non-null
                        // title.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (itemTitle != null) {
                    // read item.title.empty
                    itemTitleEmpty = itemTitle.isEmpty();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read item.title == null ? true : item.title.empty
                itemTitleNullItemTitleEmpty = ((itemTitleNull) ? (true) : (itemTitleEmpty));
            if((dirtyFlags & 0x6L) != 0) {
                if(itemTitleNullItemTitleEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // a missing or empty title hides the title view
                textItemTitleVisibility = ((itemTitleNullItemTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listener never changes, so it is installed only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback128);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The image, the text and the visibility are refreshed together whenever the item
            // changes.
            com.garnetec.core.binding.BindingAdapters.setImageId(this.simpledraweeItemImage, itemImageFileId, (java.lang.Boolean) null, (java.lang.Boolean) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textItemTitle, itemTitle);
            this.textItemTitle.setVisibility(textItemTitleVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.garnetec.core.dal.dto.GeneralCatalogItem item = mItem;
        // itemParent
        com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor itemParent = mItemParent;
        // itemParent as navigation != null
        boolean itemParentNavigateItemParentNull = false;
        // itemParent != null
        boolean itemParentJavaLangObjectNull = false;
        // (itemParent as navigation != null) && (itemParent != null)
        boolean itemParentNavigateItemParentNull1 = false;
        // itemParent as navigation
        com.garnetec.core.mvna.interfaces.BaseCatalogNavigation itemParentNavigateCallbackArg_0 = null;

        // The item and parent are read at click time; a null parent makes the click do nothing.
        itemParentNavigateItemParentNull = (itemParent) != (null);
        itemParentJavaLangObjectNull = (itemParent) != (null);
        itemParentNavigateItemParentNull1 = (itemParentJavaLangObjectNull) && (itemParentNavigateItemParentNull);
        if (itemParentNavigateItemParentNull1) {

            // The cast requires the parent to also implement BaseCatalogNavigation.
            itemParentNavigateCallbackArg_0 = ((com.garnetec.core.mvna.interfaces.BaseCatalogNavigation) (itemParent));
            // Passes the parent's navigation controller and the current item, which may be null if
            // no item was set.
            itemParentNavigateCallbackArg_0.navigate(itemParent.getNavigationController(), item);
        }
    }
}
