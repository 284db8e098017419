/*
 * Binds one second-level story tile in a catalog grid. The item supplies the title text, the icon
 * image and whether an unread marker appears. The parent item supplies the tile's width and height
 * and handles navigation on click. Setters and observed property changes each OR a bit into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. Bit 0x1 is the whole item, 0x2 the parent, 0x4 the title,
 * 0x8 the unread flag and 0x10 a full refresh.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;

public class PartialGeneralCatalogTilesStoriesSecondLevelItemBindingImpl extends PartialGeneralCatalogTilesStoriesSecondLevelItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback68;

    /**
     * -1L sets every bit until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    public PartialGeneralCatalogTilesStoriesSecondLevelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is expected to hold five tagged views, which mapBindings collects by index into
        // the array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PartialGeneralCatalogTilesStoriesSecondLevelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for the item and slot 1 for the parent, matching the
        // ids passed to updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The views were found through their tags in mapBindings, so those tags are cleared once
        // the references are held.
        this.linearCardContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.simpledraweeItemIcon.setTag(null);
        this.textItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback68 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind so all views are filled from whatever variables are set before
        // it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone matches every mask in executeBindings, so
                // one full pass recomputes everything and also attaches the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a setter that has not been bound
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesStoriesSecondLevelItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesStoriesSecondLevelItem Item) {
        // Registers observation on slot 0 so that later property notifications from this item
        // reach onFieldChange in place of the previous item's.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem ItemParent) {
        // Same for the parent on slot 1; its only tracked change is _all, and any such
        // notification refreshes the tile size.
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
        // Returning true tells the base binding that a bit was set and a rebind is needed; false
        // leaves the views alone.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesStoriesSecondLevelItem) object, fieldId);
            case 1 :
                return onChangeItemParent((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesStoriesSecondLevelItem Item, int fieldId) {
        // A change to all properties marks the whole item, while the title and unread properties
        // set narrower bits so only their own view updates.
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
        // Other properties of the item do not affect this layout and are ignored.
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem ItemParent, int fieldId) {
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
            // Snapshot and clear under the lock; any change that arrives while views are being set
            // adds fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        boolean itemDeeplinkContainsNewUnreadItem = false;
        com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesStoriesSecondLevelItem item = mItem;
        com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem itemParent = mItemParent;
        int contentTilesWidth = 0;
        int itemParentStoriesTilesHeight = 0;
        int mboundView4AndroidVisi = 0;

        // Example: a title change alone gives 0x4. It passes 0x1d and 0x15, so the title is read
        // and set. It fails 0x19, 0x12 and 0x11, so visibility, size and image stay as they were.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    // With a null item the flag stays false, which hides the marker.
                    if (item != null) {
                        // read item.deeplinkContainsNewUnreadItem, null counts as false
                        itemDeeplinkContainsNewUnreadItem = androidx.databinding.ViewDataBinding.safeUnbox(item.getDeeplinkContainsNewUnreadItem());
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(itemDeeplinkContainsNewUnreadItem) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {


                // A null parent leaves width and height at 0, and those zeros are still passed to
                // the size adapters.
                if (itemParent != null) {
                    // read itemParent.tilesWidth
                    contentTilesWidth = itemParent.getTilesWidth();
                    // read itemParent.storiesTilesHeight
                    itemParentStoriesTilesHeight = itemParent.getStoriesTilesHeight();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // the unread marker is shown only while the item has new unread content
                mboundView4AndroidVisi = ((itemDeeplinkContainsNewUnreadItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only a full refresh attaches the listener; the handler reads the current fields at
            // click time, so item or parent changes need no new listener.
            this.linearCardContainer.setOnClickListener(mCallback68);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.garnetec.core.binding.BindingAdapters.setWidth(this.linearCardContainer, contentTilesWidth);
            com.garnetec.core.binding.BindingAdapters.setHeight(this.linearCardContainer, itemParentStoriesTilesHeight);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView4.setVisibility(mboundView4AndroidVisi);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Runs on item replacement or a full refresh, not on title or unread changes; a null
            // item is passed through as is.
            com.garnetec.core.binding.BindingAdapters.bindSimpleDraweeView(this.simpledraweeItemIcon, item);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textItemTitle, itemTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemParent
        com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem itemParent = mItemParent;
        // itemParent != null
        boolean itemParentJavaLangObjectNull = false;
        // item
        com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesStoriesSecondLevelItem item = mItem;



        itemParentJavaLangObjectNull = (itemParent) != (null);
        // Navigation happens only when both parent and item are present; otherwise the click does
        // nothing.
        if (itemParentJavaLangObjectNull && item != null) {


            // The item's catalog entry and its ignore-deeplink setting are handed to the parent
            // together.
            itemParent.navigate(item.getGeneralCatalogItem(), item.getIgnoreDeeplinkOnOpen());
        }
    }
}
