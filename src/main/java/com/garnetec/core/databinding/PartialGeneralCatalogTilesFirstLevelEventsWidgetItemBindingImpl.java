/*
 * Binds a first-level catalog tile item and its parent navigation actor onto a RelativeLayout that
 * holds a title, a "show all" text, a loading frame and a ViewPager. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, then updates just the views whose masks overlap them. The item drives the
 * texts, the background color and which of the loading frame or pager is visible. The parent,
 * viewed as a GeneralCatalogTilesActor, supplies an observable text color with fallbacks, and
 * clicking the show-all text calls navigateToAll on whichever item is bound at that moment.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;

/**
 * Implements the callback listener interface so the single OnClickListener built in the
 * constructor routes clicks back into _internalCallbackOnClick.
 */
public class PartialGeneralCatalogTilesFirstLevelEventsWidgetItemBindingImpl extends PartialGeneralCatalogTilesFirstLevelEventsWidgetItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the progress bar is located by resource id; it lands in slot 5 of the bindings
        // array, the slot the constructor casts to ProgressBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_page_loading, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback110;

    public PartialGeneralCatalogTilesFirstLevelEventsWidgetItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, one slot per view, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PartialGeneralCatalogTilesFirstLevelEventsWidgetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching cases 0 to 3 in onFieldChange;
        // the slot order must match the base constructor's parameter order.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.itemSecondLevelPageLoading.setTag(null);
        this.mboundView0 =  (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textItemShowAll.setTag(null);
        this.textItemTitle.setTag(null);
        this.viewPagerSecondLevelView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback110 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets 0x40, which overlaps every mask tested in executeBindings, so the
        // first pass writes every view and installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone reaches every block in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including an observed change that has not been bound
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than item or itemParent, signalling that the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem Item) {
        // Registers the new item as local field 0 so its property notifications return through
        // onFieldChange; bit 0x1 then reaches every item-based block.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent) {
        // Registers the parent as local field 2; bit 0x4 falls only in mask 0x4e, so only the text
        // colors are recomputed.
        updateRegistration(2, ItemParent);
        this.mItemParent = ItemParent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemParent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids: 0 is the item, 1 is the parent as GeneralCatalogTilesActor, 2 is the parent
        // as BaseNavigationActor, and 3 is the parent's textColor field. Returning true tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem) object, fieldId);
            case 1 :
                return onChangeGeneralCatalogTilesActorItemParent((com.garnetec.core.mvna.navigationactors.GeneralCatalogTilesActor) object, fieldId);
            case 2 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) object, fieldId);
            case 3 :
                return onChangeGeneralCatalogTilesActorItemParentTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Example: a showAllButton notification sets only 0x10. Of the masks, only 0x71 and 0x51
     * contain it, so only the show-all visibility is rewritten. Other property ids return false
     * and cause no rebind.
     */
    private boolean onChangeItem(com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showAllButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.childItemsLoaded) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts for the parent; specific property ids are
     * ignored.
     */
    private boolean onChangeGeneralCatalogTilesActorItemParent(com.garnetec.core.mvna.navigationactors.GeneralCatalogTilesActor GeneralCatalogTilesActorItemParent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 comes from set() on the textColor field that executeBindings registers as local
     * field 3.
     */
    private boolean onChangeGeneralCatalogTilesActorItemParentTextColor(androidx.databinding.ObservableField<java.lang.Integer> GeneralCatalogTilesActorItemParentTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change arriving while views are
        // being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemShowAllTitle = null;
        java.lang.Boolean itemIsBackgroundImageMode = null;
        java.lang.Boolean itemChildItemsLoaded = null;
        boolean childItemsLoaded = false;
        int colorBindingAdapterValue = 0;
        int catalogColorsActorViewItemParentAccentColor = 0;
        com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem item = mItem;
        int itemLoadViewVISIBLEItemLoadViewGONE = 0;
        int viewPagerSecondLevelViewVISIBLEViewPagerSecondLevelViewGONE = 0;
        boolean itemShowAllButton = false;
        int textItemShowAllVISIBLEGONE = 0;
        java.lang.Integer catalogColorsActorViewItemParentTextColorGet = null;
        boolean itemIsBackgroundImageMode2 = false;
        boolean catalogColorsActorViewItemParentTextColorGetNull = false;
        com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor itemParent = mItemParent;
        com.garnetec.core.mvna.navigationactors.GeneralCatalogTilesActor generalCatalogTilesActorItemParent = null;
        androidx.databinding.ObservableField<java.lang.Integer> catalogColorsActorViewItemParentTextColor = null;
        int textItemTitleGcta_first_level_title_color = 0;
        int textCatalogColorsActorViewItemParentTextColor1 = 0;

        // Bit layout: 0x1 item, 0x2 parent as GeneralCatalogTilesActor, 0x4 parent, 0x8 textColor,
        // 0x10 showAllButton, 0x20 childItemsLoaded, 0x40 full invalidation. Bits from 0x80 upward
        // are only set below, to mark which side of each condition was taken.
        if ((dirtyFlags & 0x71L) != 0) {


                // Mask 0x41 means the item was replaced or everything was invalidated; this block
                // reads the title, show-all title and background mode.
                if((dirtyFlags & 0x41L) != 0) {
                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.isBackgroundImageMode
                        itemIsBackgroundImageMode = item.isBackgroundImageMode();
                        // read item.showAllTitle
                        itemShowAllTitle = item.getShowAllTitle();
                    }


                    // read safeUnbox(item.isBackgroundImageMode)
                    itemIsBackgroundImageMode2 = androidx.databinding.ViewDataBinding.safeUnbox(itemIsBackgroundImageMode);
                    if((dirtyFlags & 0x41L) != 0) {
                        if(itemIsBackgroundImageMode2) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // read safeUnbox(item.isBackgroundImageMode) ? gcta_load_transparent_background_color : gcta_load_background_color
                    colorBindingAdapterValue = itemIsBackgroundImageMode2 ? getColorFromResource(itemSecondLevelPageLoading, R.color.gcta_load_transparent_background_color) : getColorFromResource(itemSecondLevelPageLoading, R.color.gcta_load_background_color);
                }

            // Mask 0x61 adds childItemsLoaded notifications. safeUnbox turns a null item or null
            // flag into false, so the loading frame stays visible and the pager hidden until
            // loading is reported.
            if ((dirtyFlags & 0x61L) != 0) {


                    if (item != null) {
                        // read item.childItemsLoaded
                        itemChildItemsLoaded = item.getChildItemsLoaded();
                    }


                    // read safeUnbox(item.childItemsLoaded)
                    childItemsLoaded = androidx.databinding.ViewDataBinding.safeUnbox(itemChildItemsLoaded);
                    if((dirtyFlags & 0x61L) != 0) {
                        if(childItemsLoaded) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(childItemsLoaded) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // read safeUnbox(item.childItemsLoaded) ? View.GONE : View.VISIBLE
                    itemLoadViewVISIBLEItemLoadViewGONE = (childItemsLoaded) ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read safeUnbox(item.childItemsLoaded) ? View.VISIBLE : View.GONE
                    viewPagerSecondLevelViewVISIBLEViewPagerSecondLevelViewGONE = (childItemsLoaded) ? android.view.View.VISIBLE : android.view.View.GONE;
                }

            // Mask 0x51 adds showAllButton notifications; a null item leaves itemShowAllButton
            // false, which hides the show-all text.
            if ((dirtyFlags & 0x51L) != 0) {


                    if (item != null) {
                        // read item.showAllButton
                        itemShowAllButton = item.getShowAllButton();
                    }


                    if((dirtyFlags & 0x51L) != 0) {
                        if(itemShowAllButton) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // read item.showAllButton ? View.VISIBLE : View.GONE
                    textItemShowAllVISIBLEGONE = (itemShowAllButton) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // Mask 0x4e covers any parent or textColor change, or full invalidation.
        if ((dirtyFlags & 0x4eL) != 0) {


                // read (GeneralCatalogTilesActor) itemParent
                generalCatalogTilesActorItemParent = (itemParent) != null ? (
                    (com.garnetec.core.mvna.navigationactors.GeneralCatalogTilesActor) itemParent) : null;
            // Re-registering on each pass moves observation to the current parent and, below, to
            // its current textColor field; a null value drops the previous registration.
            updateRegistration(1, generalCatalogTilesActorItemParent);


                // read itemParent.textColor
                catalogColorsActorViewItemParentTextColor = (generalCatalogTilesActorItemParent != null) ? generalCatalogTilesActorItemParent.getTextColor() : null;
            updateRegistration(3, catalogColorsActorViewItemParentTextColor);


                // read itemParent.textColor.get()
                catalogColorsActorViewItemParentTextColorGet = (catalogColorsActorViewItemParentTextColor != null) ? catalogColorsActorViewItemParentTextColor.get() : null;


                // read itemParent.textColor.get() == null
                catalogColorsActorViewItemParentTextColorGetNull = (catalogColorsActorViewItemParentTextColorGet) == (null);
            if((dirtyFlags & 0x4eL) != 0) {
                if(catalogColorsActorViewItemParentTextColorGetNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x4eL) != 0) {
                if(catalogColorsActorViewItemParentTextColorGetNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // accentColor is read only when textColor is missing or empty; with a null parent it
            // stays 0.
            if (catalogColorsActorViewItemParentTextColorGetNull) {
                    if(itemParent != null) {
                        // read itemParent.accentColor
                        catalogColorsActorViewItemParentAccentColor = itemParent.getAccentColor();
                    }
            }

            // If textColor holds a color c, both texts get c. Otherwise show-all falls back to the
            // parent's accentColor, and the title, below, falls back to the
            // gcta_first_level_title_color resource.
            if ((dirtyFlags & 0x4eL) != 0) {


                    // read itemParent.textColor.get() == null ? itemParent.accentColor : itemParent.textColor.get()
                    textCatalogColorsActorViewItemParentTextColor1 = (catalogColorsActorViewItemParentTextColorGetNull) ? catalogColorsActorViewItemParentAccentColor : catalogColorsActorViewItemParentTextColorGet;
            }
            if ((dirtyFlags & 0x4eL) != 0) {


                    // read itemParent.textColor.get() == null ? gcta_first_level_title_color : itemParent.textColor.get()
                    textItemTitleGcta_first_level_title_color = (catalogColorsActorViewItemParentTextColorGetNull) ? getColorFromResource(textItemTitle, R.color.gcta_first_level_title_color) : catalogColorsActorViewItemParentTextColorGet;
            }
        }
        // View writes use the same masks as the reads above, so each view is touched only when its
        // inputs may have changed.
        if ((dirtyFlags & 0x41L) != 0) {

            // The color drawable uses the transparent-background color in background-image mode,
            // and the load background color otherwise.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemSecondLevelPageLoading, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBindingAdapterValue));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textItemShowAll, itemShowAllTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textItemTitle, itemTitle);
            // The pager receives the whole item, null included, through BindingAdapters.bindView.
            com.garnetec.core.binding.BindingAdapters.bindView(this.viewPagerSecondLevelView, item);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Exactly one of the loading frame and the pager is visible, because their
            // visibilities come from opposite branches of childItemsLoaded.
            this.itemSecondLevelPageLoading.setVisibility(itemLoadViewVISIBLEItemLoadViewGONE);
            this.viewPagerSecondLevelView.setVisibility(viewPagerSecondLevelViewVISIBLEViewPagerSecondLevelViewGONE);
        }
        // Only full invalidation installs the listener; it never needs replacing, because it reads
        // the item at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.textItemShowAll.setOnClickListener(mCallback110);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.textItemShowAll.setVisibility(textItemShowAllVISIBLEGONE);
        }
        if ((dirtyFlags & 0x4eL) != 0) {

            com.garnetec.core.binding.BindingAdapters.bindTextColor(this.textItemShowAll, textCatalogColorsActorViewItemParentTextColor1);
            com.garnetec.core.binding.BindingAdapters.bindTextColor(this.textItemTitle, textItemTitleGcta_first_level_title_color
        );
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem item = mItem;



        // mItem is read once into a local, so the null check and the call use the same reference
        // even if setItem runs meanwhile. sourceId is not consulted, since this layout has a
        // single callback.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.navigateToAll();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
