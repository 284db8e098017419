/*
 * Binds one first-level catalog tile row: a title, a "show all" text, a second-level RecyclerView
 * and a loading overlay, fed by an item and its parent navigation actor through the Android data
 * binding library. Setters and observable-change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes those bits, clears them and updates only the views
 * whose masks match. The parent is watched twice: as itemParent, and, once cast to
 * GeneralCatalogTilesActor, through its textColor field, which decides both text colours. A click
 * on the show-all text asks that actor to navigate to the item's catalog entry.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garnetec.core.BR;
import com.garnetec.core.R;

/**
 * Implements the click Listener so the one OnClickListener built in the constructor routes clicks
 * back into _internalCallbackOnClick.
 */
public class PartialGeneralCatalogTilesFirstLevelItemBindingImpl extends PartialGeneralCatalogTilesFirstLevelItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the progress bar is found by its id, at binding slot 5. mapBindings finds the other
        // views through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_page_loading, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback114;

    public PartialGeneralCatalogTilesFirstLevelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots, matching the six views cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PartialGeneralCatalogTilesFirstLevelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields: item, the cast parent, itemParent and
        // the text colour field. They use change ids 0 to 3, which onFieldChange switches on.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to locate each view.
        this.itemSecondLevelPageLoading.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerSecondLevelView.setTag(null);
        this.textItemShowAll.setTag(null);
        this.textItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback114 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40 and schedules the first
        // full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask in executeBindings. A full invalidate therefore
                // refreshes every view, and it is the only path that installs the click listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // executeBindings zeroes the whole field, so any remaining bit means a rebind is still
            // queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, telling the caller the variable was not taken.
        if (BR.item == variableId) {
            setItem((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem Item) {
        // Slot 0 moves the property listener onto the new item, so its later notifications reach
        // onChangeItem. Bit 0x1 meets masks 0x41, 0x61 and 0x51, so texts, background, list,
        // overlay and show-all visibility all refresh.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent) {
        // Slot 2 watches the parent as a whole. Slots 1 and 3 are registered in executeBindings,
        // because the text colour field is reachable only after the cast.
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
        // localFieldId is the slot passed to updateRegistration. Returning true marks the binding
        // dirty so that a rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem) object, fieldId);
            case 1 :
                return onChangeGeneralCatalogTilesActorItemParent((com.garnetec.core.mvna.navigationactors.GeneralCatalogTilesActor) object, fieldId);
            case 2 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) object, fieldId);
            case 3 :
                return onChangeGeneralCatalogTilesActorItemParentTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem item, int fieldId) {
        // Each recognised property gets its own bit so that only its dependents refresh. For
        // example, a showAllButton change sets 0x10, which meets mask 0x51 but not 0x41 or 0x61,
        // so only the show-all visibility is recomputed. Other item properties, such as title,
        // return false here and are picked up only by a whole-item change or an invalidate.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.showAllButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.childItemsLoaded) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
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
    private boolean onChangeGeneralCatalogTilesActorItemParentTextColor(androidx.databinding.ObservableField<java.lang.Integer> TextColor, int fieldId) {
        // ObservableField.set notifies with BR._all, so storing a new colour sets 0x8 and both
        // text colours are recomputed.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock. A change that arrives during the bind
            // then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem item = mItem;
        com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor itemParent = mItemParent;
        com.garnetec.core.mvna.navigationactors.GeneralCatalogTilesActor generalCatalogTilesActorItemParent = null;
        androidx.databinding.ObservableField<java.lang.Integer> generalCatalogTilesActorItemParentTextColor = null;
        java.lang.Integer itemParentTextColorValue = null;
        boolean itemParentTextColorJavaLangObjectNull = false;
        java.lang.String itemTitle = null;
        java.lang.String itemShowAllTitle = null;
        java.lang.Boolean itemBackgroundImageMode = null;
        boolean itemBackgroundImageModeUnbox = false;
        java.lang.Boolean itemChildItemsLoaded = null;
        boolean itemChildItemsLoadedUnbox = false;
        boolean itemShowAllButton = false;
        int itemSecondLevelPageLoadingBackgroundColor = 0;
        int itemSecondLevelPageLoadingVisibility = 0;
        int recyclerSecondLevelViewVisibility = 0;
        int textItemShowAllVisibility = 0;
        int itemParentAccentColor = 0;
        int textItemTitleTextColor = 0;
        int textItemShowAllTextColor = 0;

        // Each mask joins the invalidate bit 0x40 with the bits a value depends on. 0x41 covers
        // item-wide values, 0x61 adds childItemsLoaded, 0x51 adds showAllButton, and 0x71 is their
        // union.
        if ((dirtyFlags & 0x71L) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.backgroundImageMode
                    itemBackgroundImageMode = item.isBackgroundImageMode();
                    // read item.showAllTitle
                    itemShowAllTitle = item.getShowAllTitle();
                }

                // safeUnbox turns a null Boolean into false, so a null item or a null flag selects
                // gcta_load_background_color.
                itemBackgroundImageModeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemBackgroundImageMode);
                if((dirtyFlags & 0x41L) != 0) {
                    if(itemBackgroundImageModeUnbox) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // a transparent loading background is used in background image mode
                itemSecondLevelPageLoadingBackgroundColor = getColorFromResource(itemSecondLevelPageLoading, itemBackgroundImageModeUnbox ? R.color.gcta_load_transparent_background_color : R.color.gcta_load_background_color);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (item != null) {
                    // read item.childItemsLoaded
                    itemChildItemsLoaded = item.getChildItemsLoaded();
                }

                // A null item therefore counts as not loaded: the overlay is VISIBLE and the list
                // is GONE.
                itemChildItemsLoadedUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemChildItemsLoaded);
                if((dirtyFlags & 0x61L) != 0) {
                    if(itemChildItemsLoadedUnbox) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                }

                // the loading indicator gives way to the list once the child items are loaded
                itemSecondLevelPageLoadingVisibility = (itemChildItemsLoadedUnbox) ? (View.GONE) : (View.VISIBLE);
                recyclerSecondLevelViewVisibility = (itemChildItemsLoadedUnbox) ? (View.VISIBLE) : (View.GONE);
            }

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

                // itemShowAllButton stays false for a null item, which hides the show-all text.
                textItemShowAllVisibility = (itemShowAllButton) ? (View.VISIBLE) : (View.GONE);
            }
        }

        // Mask 0x4e covers invalidate plus the three parent-related bits. A new parent, a parent
        // notification or a text colour change each recompute both text colours.
        if ((dirtyFlags & 0x4eL) != 0) {

                if (itemParent != null) {
                    // Any non-null parent must be a GeneralCatalogTilesActor, both for this cast
                    // and for the cast in the click handler.
                    generalCatalogTilesActorItemParent = (com.garnetec.core.mvna.navigationactors.GeneralCatalogTilesActor) itemParent;
                }
                // Slots 1 and 3 are registered again on every pass. This moves the listeners onto
                // the current actor and its current textColor field, so swapping either one is
                // followed.
                updateRegistration(1, generalCatalogTilesActorItemParent);

                if (generalCatalogTilesActorItemParent != null) {
                    // read ((GeneralCatalogTilesActor) itemParent).textColor
                    generalCatalogTilesActorItemParentTextColor = generalCatalogTilesActorItemParent.getTextColor();
                }
                updateRegistration(3, generalCatalogTilesActorItemParentTextColor);

                if (generalCatalogTilesActorItemParentTextColor != null) {
                    // read ((GeneralCatalogTilesActor) itemParent).textColor.get()
                    itemParentTextColorValue = generalCatalogTilesActorItemParentTextColor.get();
                }
                // This null test picks both colours. The bit 0x1000 set just below is what allows
                // the accent colour to be read.
                itemParentTextColorJavaLangObjectNull = (itemParentTextColorValue) == (null);
                if((dirtyFlags & 0x4eL) != 0) {
                    if(itemParentTextColorJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                // without an actor text color the title falls back to the default title color
                textItemTitleTextColor = (itemParentTextColorJavaLangObjectNull) ? (getColorFromResource(textItemTitle, R.color.gcta_first_level_title_color)) : (itemParentTextColorValue);
        }
        // 0x1000 is set only inside the 0x4e block, and only when the text colour is null. The
        // accent colour is therefore fetched only when it will be used, and it stays 0 for a null
        // parent.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (itemParent != null) {
                    // read itemParent.accentColor
                    itemParentAccentColor = itemParent.getAccentColor();
                }
        }
        // Example: a parent whose textColor holds a value gives that value to both texts. A null
        // value leaves the title on gcta_first_level_title_color and the show-all text on the
        // parent's accent colour, which is 0 when there is no parent.
        if ((dirtyFlags & 0x4eL) != 0) {
                // without an actor text color the show-all text uses the accent color
                textItemShowAllTextColor = (itemParentTextColorJavaLangObjectNull) ? (itemParentAccentColor) : (itemParentTextColorValue);
        }

        if ((dirtyFlags & 0x41L) != 0) {

            // Background, RecyclerView content and both texts are pushed together whenever the
            // item changes as a whole. bindRecyclervView receives the whole item, null included.
            ViewBindingAdapter.setBackground(this.itemSecondLevelPageLoading, androidx.databinding.adapters.Converters.convertColorToDrawable(itemSecondLevelPageLoadingBackgroundColor));
            com.garnetec.core.binding.BindingAdapters.bindRecyclervView(this.recyclerSecondLevelView, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textItemShowAll, itemShowAllTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textItemTitle, itemTitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The two visibilities are always opposite, because both come from the same unboxed
            // flag.
            this.itemSecondLevelPageLoading.setVisibility(itemSecondLevelPageLoadingVisibility);
            this.recyclerSecondLevelView.setVisibility(recyclerSecondLevelViewVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full invalidate. setItem alone does not set 0x40.
            this.textItemShowAll.setOnClickListener(mCallback114);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.textItemShowAll.setVisibility(textItemShowAllVisibility);
        }
        if ((dirtyFlags & 0x4eL) != 0) {

            // bindTextColor receives a plain int, so a colour that was never read arrives as 0.
            com.garnetec.core.binding.BindingAdapters.bindTextColor(this.textItemShowAll, textItemShowAllTextColor);
            com.garnetec.core.binding.BindingAdapters.bindTextColor(this.textItemTitle, textItemTitleTextColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem item = mItem;
        // Copies of both fields keep the null checks and the calls on the same objects, even if
        // setItem or setItemParent runs meanwhile.
        com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor itemParent = mItemParent;
        // itemParent != null
        boolean itemParentJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        com.garnetec.core.mvna.navigationactors.GeneralCatalogTilesActor generaCatalogActorItemParent = null;
        com.garnetec.core.mvna.interfaces.NavigationController NavControllerItemParentGeneralCatalogTilesActorItemParent = null;


        itemParentJavaLangObjectNull = (itemParent) != (null);
        itemJavaLangObjectNull = (item) != (null);




        // Navigation needs both a parent and an item; if either is null the click does nothing.
        // The controller comes from the parent itself, and true is passed as the third argument.
        if (itemParentJavaLangObjectNull) {



            generaCatalogActorItemParent = (com.garnetec.core.mvna.navigationactors.GeneralCatalogTilesActor) itemParent;
            NavControllerItemParentGeneralCatalogTilesActorItemParent = itemParent.getNavigationController();
        }
        if (itemParentJavaLangObjectNull) {
            if (itemJavaLangObjectNull) {
                // ((GeneralCatalogTilesActor) itemParent).navigate(itemParent.getNavigationController(), item.getGeneralCatalogItem(), true)
                generaCatalogActorItemParent.navigate(NavControllerItemParentGeneralCatalogTilesActorItemParent, item.getGeneralCatalogItem(), true);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
