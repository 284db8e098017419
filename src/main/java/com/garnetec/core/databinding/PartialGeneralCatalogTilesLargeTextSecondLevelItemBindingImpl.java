/*
 * Binds a large-text second-level tile. The card width comes from the first-level parent's
 * tilesWidth, the icon and title come from the item, and a marker image shows while the item's
 * deeplink has new unread items. Setters and change callbacks record bits in mDirtyFlags.
 * executeBindings clears them and updates only the views whose masks match. A click on the card
 * asks the parent item to navigate to the item's catalog entry, passing the item's own deeplink
 * setting.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;

public class PartialGeneralCatalogTilesLargeTextSecondLevelItemBindingImpl extends PartialGeneralCatalogTilesLargeTextSecondLevelItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all five views through their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback21;

    public PartialGeneralCatalogTilesLargeTextSecondLevelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are the root, card, icon, title and the marker image at index 4, which
        // has no public field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PartialGeneralCatalogTilesLargeTextSecondLevelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: item in slot 0 and itemParent in slot 1.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.linearCardContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.simpledraweeItemIcon.setTag(null);
        this.textItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask, so a full invalidate refreshes each view and installs the
                // click listener.
                mDirtyFlags = 0x10L;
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
            setItem((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesLargeTextSecondLevelItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesLargeTextSecondLevelItem Item) {
        // Bit 0x1 meets masks 0x15, 0x19 and 0x11, so a new item refreshes title, marker and icon
        // but not the card width.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem ItemParent) {
        // Bit 0x2 meets only masks 0x12, so a new parent resets only the card width.
        updateRegistration(1, ItemParent);
        this.mItemParent = ItemParent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemParent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesLargeTextSecondLevelItem) object, fieldId);
            case 1 :
                return onChangeItemParent((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesLargeTextSecondLevelItem item, int fieldId) {
        // Example: a title notification sets 0x4, which matches only mask 0x15, so just the title
        // text is set again. A deeplink notification sets 0x8, which matches only 0x19, so just
        // the marker visibility changes. The icon (mask 0x11) refreshes only on a whole-item
        // change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.deeplinkContainsNewUnreadItem) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem ItemParent, int fieldId) {
        // Only whole-object notifications from the parent are handled. tilesWidth is read again
        // after BR._all or after a new parent is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and zeroed under the lock, so changes made during this
            // pass schedule a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesLargeTextSecondLevelItem item = mItem;
        com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem itemParent = mItemParent;
        int visibility = 0;
        boolean deeplinkContainsNewUnreadItem = false;
        int itemParentTilesWidth = 0;
        java.lang.Boolean itemDeeplinkContainsNewUnreadItem = null;

        // 0x1d is the union of the title mask 0x15 and the marker mask 0x19.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (item != null) {
                    // read item.deeplinkContainsNewUnreadItem
                    itemDeeplinkContainsNewUnreadItem = item.getDeeplinkContainsNewUnreadItem();
                }


                // A null item or a null flag unboxes to false, which hides the marker.
                deeplinkContainsNewUnreadItem = androidx.databinding.ViewDataBinding.safeUnbox(itemDeeplinkContainsNewUnreadItem);
                if((dirtyFlags & 0x19L) != 0) {
                    if(deeplinkContainsNewUnreadItem) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // the marker is shown only while the deeplink has new unread items
                visibility = (deeplinkContainsNewUnreadItem) ? (View.VISIBLE) : (View.GONE);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // A null parent leaves the width at 0 when it is passed to setWidth.
                if (itemParent != null) {
                    // read itemParent.tilesWidth
                    itemParentTilesWidth = itemParent.getTilesWidth();
                }
        }

        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only when the invalidate bit is present, so it is attached once per full
            // rebind.
            this.linearCardContainer.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.garnetec.core.binding.BindingAdapters.setWidth(this.linearCardContainer, itemParentTilesWidth);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView4.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // bindSimpleDraweeView receives the whole item, including null.
            com.garnetec.core.binding.BindingAdapters.bindSimpleDraweeView(this.simpledraweeItemIcon, item);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textItemTitle, itemTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesLargeTextSecondLevelItem item = mItem;
        com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem itemParent = mItemParent;
        // itemParent != null
        boolean itemParentJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;




        // The item is checked only after the parent is known to be non-null. Both must be set for
        // navigate to run, and the item's getIgnoreDeeplinkOnOpen value is passed along with its
        // catalog entry.
        itemParentJavaLangObjectNull = (itemParent) != (null);
        if (itemParentJavaLangObjectNull) {
            itemJavaLangObjectNull = (item) != (null);
        }



        if (itemParentJavaLangObjectNull) {
            if (itemJavaLangObjectNull) {
                // itemParent.navigate(item.getGeneralCatalogItem(), item.getIgnoreDeeplinkOnOpen())
                itemParent.navigate(item.getGeneralCatalogItem(), item.getIgnoreDeeplinkOnOpen());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
