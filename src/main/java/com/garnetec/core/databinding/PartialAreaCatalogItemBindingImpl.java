/*
 * Binds an area catalog item to its row view. Title and address are hidden when null or empty, the
 * favorites container is shown only when FavoritesManager enables favorites for the item's
 * collection, and the favorite icon is drawn by BindingAdapters.setFavoriteItem with the parent's
 * accent color. Setters mark dirty bits and request a rebind; executeBindings reads the bits,
 * computes derived values, records chosen branches in higher bits and writes to views. Two click
 * listeners route into _internalCallbackOnClick: id 1 navigates through the parent, id 2 toggles
 * the item's favorite state.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnetec.core.BR;
import com.garnetec.core.binding.BindingAdapters;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.dto.AreaCatalogItem;
import com.garnetec.core.mvna.navigationactors.AreasPageActor;

public class PartialAreaCatalogItemBindingImpl extends PartialAreaCatalogItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views mapped by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Listener objects are created once in the constructor and reused across every rebind.
     */
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback73;

    public PartialAreaCatalogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six mapped slots: 0 and 1 are the two RelativeLayouts kept here, 2 to 5 the title,
        // address, favorites container and icon passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PartialAreaCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, index 0, used for itemParent.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imageAddToFavorites.setTag(null);
        this.layoutAddToFavorites.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textAreaAddress.setTag(null);
        this.textAreaTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // mCallback72 carries source id 1 and mCallback73 id 2; executeBindings attaches them to
        // mboundView1 and layoutAddToFavorites, and each click calls _internalCallbackOnClick with
        // its id.
        mCallback73 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        // Leaves the mask at 0x4, which lies inside the 0x7, 0x6 and 0x4 guards, so the first pass
        // computes every value and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops other pending bits; 0x4 alone still reaches every guard in
                // executeBindings.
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
        // Unknown ids return false; a value of the wrong type makes the cast throw.
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.AreaCatalogItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.AreasPageActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable AreaCatalogItem Item) {
        // Unlike setItemParent, no registration is made for the item, so changes inside it reach
        // the views only when setItem or invalidateAll runs again.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable AreasPageActor ItemParent) {
        // Slot 0 observes the parent; a BR._all change from it sets 0x1, which reruns the favorite
        // icon adapter.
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
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.AreasPageActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(AreasPageActor ItemParent, int fieldId) {
        // Only whole-object changes count; individual property ids return false and leave the mask
        // untouched.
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
            // Snapshot and clear under the lock so bits set by a concurrent setter survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AreaCatalogItem item = mItem;
        AreasPageActor itemParent = mItemParent;
        String itemTitle = null;
        String itemAddress = null;
        String itemCollectionName = null;
        boolean showButtonBookmark = false;
        boolean itemTitleJavaLangObjectNull = false;
        boolean itemAddressJavaLangObjectNull = false;
        boolean itemTitleIsEmpty = false;
        boolean itemAddressIsEmpty = false;
        boolean hideItemTitle = false;
        boolean hideItemAddress = false;
        // Stays 0 when itemParent is null, and that 0 is what setFavoriteItem receives.
        int itemParentAccentColor = 0;
        int layoutAddToFavoritesVisibility = 0;
        int textAreaTitleVisibility = 0;
        int textAreaAddressVisibility = 0;

        // 0x7 is itemParent, item or constant; the inner 0x6 part skips the item-derived values
        // when only the parent changed.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    itemCollectionName = item.getCollectionName();
                    itemTitle = item.getTitle();
                    itemAddress = item.getAddress();
                }

                // Called even when item is null, in which case a null collection name is passed.
                showButtonBookmark = FavoritesManager.getInstance().isEnabledForCollection(itemCollectionName);
                itemTitleJavaLangObjectNull = (itemTitle) == null;
                itemAddressJavaLangObjectNull = (itemAddress) == null;
                // 0x1000 / 0x800 record whether the bookmark button is shown or hidden.
                if((dirtyFlags & 0x6L) != 0) {
                    if(showButtonBookmark) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // 0x80 / 0x8: the title / address is not null and its emptiness still has to be checked
                if((dirtyFlags & 0x6L) != 0) {
                    // 0x100 marks a null title, for which no emptiness check is needed.
                    if(itemTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    // 0x10 marks a null address; 0x8 sends it on to the isEmpty check below.
                    if(itemAddressJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // GONE takes the container out of the layout instead of leaving blank space.
                layoutAddToFavoritesVisibility = ((showButtonBookmark) ? (View.VISIBLE) : (View.GONE));
            }
            if (itemParent != null) {
                itemParentAccentColor = itemParent.getAccentColor();
            }
        }
        // Example: a title of "" is non-null, so 0x80 is set, isEmpty gives true, hideItemTitle
        // becomes true and the title view is GONE.
        if ((dirtyFlags & 0x80L) != 0) {
            if (itemTitle != null) {
                itemTitleIsEmpty = itemTitle.isEmpty();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (itemAddress != null) {
                itemAddressIsEmpty = itemAddress.isEmpty();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Null or empty both hide: a null address gives true directly, without reading
            // itemAddressIsEmpty, which stays false.
            hideItemAddress = ((itemAddressJavaLangObjectNull) ? (true) : (itemAddressIsEmpty));
            hideItemTitle = ((itemTitleJavaLangObjectNull) ? (true) : (itemTitleIsEmpty));
            if((dirtyFlags & 0x6L) != 0) {
                if(hideItemAddress) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(hideItemTitle) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            textAreaAddressVisibility = ((hideItemAddress) ? (View.GONE) : (View.VISIBLE));
            textAreaTitleVisibility = ((hideItemTitle) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on item, parent or constant bits, so a parent change alone still redraws the
            // icon with the new accent color.
            BindingAdapters.setFavoriteItem(this.imageAddToFavorites, item, itemParentAccentColor, itemParent);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners never change, so they are attached only on full invalidation.
            this.layoutAddToFavorites.setOnClickListener(mCallback73);
            this.mboundView1.setOnClickListener(mCallback72);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutAddToFavorites.setVisibility(layoutAddToFavoritesVisibility);
            // Text is still set when the view is hidden, so it is current if a later pass shows
            // it.
            TextViewBindingAdapter.setText(this.textAreaAddress, itemAddress);
            this.textAreaAddress.setVisibility(textAreaAddressVisibility);
            TextViewBindingAdapter.setText(this.textAreaTitle, itemTitle);
            this.textAreaTitle.setVisibility(textAreaTitleVisibility);
        }
    }
    /**
     * Reads mItem and mItemParent at click time, so a click acts on the latest values set, even
     * before the next rebind.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.garnetec.core.dal.dto.AreaCatalogItem item = mItem;
                // itemParent != null
                boolean itemParentJavaLangObjectNull = false;
                // itemParent
                com.garnetec.core.mvna.navigationactors.AreasPageActor itemParent = mItemParent;



                // The flag holds itemParent != null; with no parent, the row click does nothing.
                itemParentJavaLangObjectNull = (itemParent) != (null);
                if (itemParentJavaLangObjectNull) {




                    itemParent.navigateTo(item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                com.garnetec.core.dal.dto.AreaCatalogItem item = mItem;
                // FavoritesManager.getInstance()
                com.garnetec.core.dal.FavoritesManager itemB = null;
                // FavoritesManager.getInstance() != null
                boolean itemBJavaLangObjectNull = false;



                // Only a non-null instance lets the toggle run; item is passed as is and may be
                // null.
                itemB = com.garnetec.core.dal.FavoritesManager.getInstance();

                itemBJavaLangObjectNull = (itemB) != (null);
                if (itemBJavaLangObjectNull) {


                    com.garnetec.core.dal.FavoritesManager.getInstance().toggleFavState(item);
                }
                break;
            }
        }
    }
    // 0x1: itemParent, 0x2: item, 0x4: constant bindings; higher bits select the evaluated branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
