/*
 * Binds a second-level catalog tile to a GeneralCatalogTilesSecondLevelItem and to the
 * GeneralCatalogTilesFirstLevelItem that contains it. Setters and observed changes set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings takes those bits and
 * updates only the views whose masks match. The item drives the title, the icon and the visibility
 * of the ImageView at binding index 4, and the parent drives the card width. A click on the card
 * asks the parent to navigate to the item's catalog entry.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;

public class PartialGeneralCatalogTilesSecondLevelItemBindingImpl extends PartialGeneralCatalogTilesSecondLevelItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * An ImageView not exposed on the base class; it is shown only when the item reports a new
     * unread deeplink item.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public PartialGeneralCatalogTilesSecondLevelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the card container, 2 the icon, 3 the title and 4 the extra
        // ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PartialGeneralCatalogTilesSecondLevelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for item and 1 for itemParent.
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
        mCallback14 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone satisfies every mask in executeBindings, so every view is set on the
                // next pass.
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
            setItem((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesSecondLevelItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesSecondLevelItem Item) {
        // Registers slot 0 on the new item, so its title and unread-flag notifications reach
        // onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls inside every item mask (0x15, 0x19 and 0x11), so a new item re-reads
            // the title, the unread state and the icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem ItemParent) {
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
                return onChangeItem((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesSecondLevelItem) object, fieldId);
            case 1 :
                return onChangeItemParent((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesSecondLevelItem Item, int fieldId) {
        // An _all notification from the item is handled exactly like replacing the item.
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
        // Only _all marks the parent dirty. Other parent fields return false, so tilesWidth is
        // re-read only when the parent is replaced or announces all fields.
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
        // Flags are copied and zeroed under the lock, so bits set during this pass wait for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        int itemParentTilesWidth = 0;
        boolean itemDeeplinkContainsNewUnreadItem = false;
        com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesSecondLevelItem item = mItem;
        int viewVISIBLEViewGONE = 0;
        com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem itemParent = mItemParent;

        // 0x1d joins the item, title, unread-flag and full-refresh bits.
        if ((dirtyFlags & 0x1dL) != 0) {

            // Example: a title change sets 0x4. Since 0x4 & 0x15 is nonzero, the title is read;
            // since 0x4 & 0x19 is zero, the visibility keeps its current value.
            if ((dirtyFlags & 0x15L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
            }
            // With a null item, or a null flag that safeUnbox turns into false, the ImageView ends
            // up GONE.
            if ((dirtyFlags & 0x19L) != 0) {

                if (item != null) {
                    // read item.deeplinkContainsNewUnreadItem, a null value counts as false
                    itemDeeplinkContainsNewUnreadItem = androidx.databinding.ViewDataBinding.safeUnbox(item.getDeeplinkContainsNewUnreadItem());
                }

                if(itemDeeplinkContainsNewUnreadItem) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // read itemDeeplinkContainsNewUnreadItem ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((itemDeeplinkContainsNewUnreadItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {



                // tilesWidth stays 0 when there is no parent, and that 0 is still passed to
                // setWidth.
                if (itemParent != null) {
                    // read itemParent.tilesWidth
                    itemParentTilesWidth = itemParent.getTilesWidth();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on a full refresh, because the listener object never changes after
            // construction.
            this.linearCardContainer.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.garnetec.core.binding.BindingAdapters.setWidth(this.linearCardContainer, (int) itemParentTilesWidth);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView4.setVisibility(viewVISIBLEViewGONE);
        }
        // 0x11 has no field bit, so the icon is rebound only when the item itself is replaced or
        // everything is refreshed. bindSimpleDraweeView receives the whole item, which may be
        // null.
        if ((dirtyFlags & 0x11L) != 0) {

            com.garnetec.core.binding.BindingAdapters.bindSimpleDraweeView(this.simpledraweeItemIcon, item);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textItemTitle, itemTitle);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both references are read at click time, so the current item and parent are the ones
        // used.
        com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesSecondLevelItem item = mItem;
        com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem itemParent = mItemParent;
        // itemParent null check
        boolean itemParentJavaLangObjectNull = false;
        // item null check
        boolean itemJavaLangObjectNull = false;

        itemParentJavaLangObjectNull = (itemParent) != (null);
        itemJavaLangObjectNull = (item) != (null);
        // Navigation happens only when the item and the parent are both set; otherwise the click
        // is dropped.
        if (itemParentJavaLangObjectNull && itemJavaLangObjectNull) {
            // Hands the item's catalog entry and its ignore-deeplink-on-open flag to the parent.
            itemParent.navigate(item.getGeneralCatalogItem(), item.getIgnoreDeeplinkOnOpen());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemParent
        flag 2 (0x4L): item.title
        flag 3 (0x8L): item.deeplinkContainsNewUnreadItem
        flag 4 (0x10L): null
        flag 5 (0x20L): item.deeplinkContainsNewUnreadItem ? View.VISIBLE : View.GONE
        flag 6 (0x40L): item.deeplinkContainsNewUnreadItem ? View.VISIBLE : View.GONE
    flag mapping end*/
}
