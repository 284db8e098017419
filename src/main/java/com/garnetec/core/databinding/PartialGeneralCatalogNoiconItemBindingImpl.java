/*
 * Implements the no-icon item binding. Setters record dirty bits, and executeBindings turns the
 * item and parent into title and subtitle text and visibility, the title's maximum lines, the
 * visibility and state of the favorites toggle, and a tag colour indicator. Bits 0x1 (parent), 0x2
 * (item) and 0x4 (full invalidation) decide which groups are recomputed; higher bits record which
 * side of each ternary was taken during one pass. Two click callbacks share
 * _internalCallbackOnClick: source 2 toggles the favorite state through FavoritesManager, and
 * source 1 asks the parent to navigate to the item.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class PartialGeneralCatalogNoiconItemBindingImpl extends PartialGeneralCatalogNoiconItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two item and text blocks have ids but no binding expressions; this map places them
        // in slots 7 and 8 so that mapBindings finds them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_item_block, 7);
        sViewsWithIds.put(R.id.relative_text_block, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback16;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PartialGeneralCatalogNoiconItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots: 0 to 6 for tagged bound views and 7 to 8 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PartialGeneralCatalogNoiconItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 6 favorites image, 5 favorites layout, 7 and 8 blocks, 4 subtitle, 3 title,
        // 2 tag indicator.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.imageAddToFavorites.setTag(null);
        this.layoutAddToFavorites.setTag(null);
        // Slot 0 is the root, and slot 1 is the row that receives the navigation click listener.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textItemSubtitle.setTag(null);
        this.textItemTitle.setTag(null);
        this.viewTagIndicator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only 0x4, and the 0x7, 0x6 and 0x4 masks all contain
                // it, so every view is refreshed.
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
            // Bit 0x2 makes executeBindings reread every item field and recompute the text,
            // visibility and favorites state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent) {
        // Registers the new parent for property callbacks under local field id 0, so that
        // onFieldChange sees its changes.
        updateRegistration(0, ItemParent);
        this.mItemParent = ItemParent;
        synchronized(this) {
            // Bit 0x1 alone reaches only the 0x7 blocks: the accent colour and the favorite image
            // adapter.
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
        // Only a whole-object change marks the parent dirty; single-property notifications return
        // false.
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
            // The flags are copied and cleared under the lock, so changes made while binding land
            // in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCollectionName = null;
        boolean itemCollectionNameIsFavoritesManagerGetInstanceIsEnabledForCollectionItemCollectionName = false;
        int layoutAddToFavoritesVisibility = 0;
        int itemParentAccentColor = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemSubtitle = null;
        boolean itemTitleNull = false;
        boolean itemSubtitleNull = false;
        boolean itemTitleEmpty = false;
        boolean itemSubtitleEmpty = false;
        boolean itemTitleNullItemTitleEmpty = false;
        boolean itemSubtitleNullItemSubtitleEmpty = false;
        int textItemTitleVisibility = 0;
        int textItemSubtitleVisibility = 0;
        int textItemTitleMaxLines = 0;
        com.garnetec.core.dal.dto.GeneralCatalogItem item = mItem;
        com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor itemParent = mItemParent;

        // True for any change, including a parent-only change, because the accent colour depends
        // on the parent.
        if ((dirtyFlags & 0x7L) != 0) {

            // Item-derived values are recomputed only when the item changed or all bindings were
            // invalidated.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null item, the collection name, title and subtitle stay null, so both
                    // texts are hidden and the favorites check receives a null name.
                    if (item != null) {
                        // read item.collectionName
                        itemCollectionName = item.getCollectionName();
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.subtitle
                        itemSubtitle = item.getSubtitle();
                    }

                    // read FavoritesManager.getInstance().isEnabledForCollection(item.collectionName)
                    itemCollectionNameIsFavoritesManagerGetInstanceIsEnabledForCollectionItemCollectionName = com.garnetec.core.dal.FavoritesManager.getInstance().isEnabledForCollection(itemCollectionName);
                    // read item.title == null
                    itemTitleNull = (itemTitle) == (null);
                    // read item.subtitle == null
                    itemSubtitleNull = (itemSubtitle) == (null);
                // Branch bits: 0x4000 or 0x2000 for the favorites result, 0x400 or 0x200 for a
                // null or non-null title, and 0x100 or 0x80 for a null or non-null subtitle.
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemCollectionNameIsFavoritesManagerGetInstanceIsEnabledForCollectionItemCollectionName) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemTitleNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemSubtitleNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // the favorites toggle is shown only for collections with favorites enabled
                    layoutAddToFavoritesVisibility = ((itemCollectionNameIsFavoritesManagerGetInstanceIsEnabledForCollectionItemCollectionName) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // A null parent leaves the accent colour at 0 for the favorite image adapter.
                if (itemParent != null) {
                    // read itemParent.accentColor
                    itemParentAccentColor = itemParent.getAccentColor();
                }
        }
        // 0x200 means the title is non-null, so isEmpty runs only in that case.
        if ((dirtyFlags & 0x200L) != 0) {

                if (itemTitle != null) {
                    // read item.title.empty
                    itemTitleEmpty = itemTitle.isEmpty();
                }
        }
        // 0x80 means the subtitle is non-null, so isEmpty runs only in that case.
        if ((dirtyFlags & 0x80L) != 0) {

                if (itemSubtitle != null) {
                    // read item.subtitle.empty
                    itemSubtitleEmpty = itemSubtitle.isEmpty();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read item.subtitle == null ? true : item.subtitle.empty
                itemSubtitleNullItemSubtitleEmpty = ((itemSubtitleNull) ? (true) : (itemSubtitleEmpty));
                // read item.title == null ? true : item.title.empty
                itemTitleNullItemTitleEmpty = ((itemTitleNull) ? (true) : (itemTitleEmpty));
            if((dirtyFlags & 0x6L) != 0) {
                if(itemSubtitleNullItemSubtitleEmpty) {
                        dirtyFlags |= 0x10L;
                        // A single subtitle result drives both the subtitle visibility and the
                        // title's line limit, so each branch records two bits.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemTitleNullItemTitleEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // Example: subtitle null or "" gives GONE and lets the title use 3 lines; subtitle
                // "Details" gives VISIBLE and a 2-line title.
                textItemSubtitleVisibility = ((itemSubtitleNullItemSubtitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // without a subtitle the title may use one more line
                textItemTitleMaxLines = ((itemSubtitleNullItemSubtitleEmpty) ? (3) : (2));
                // The title is hidden when it is null or empty, independent of the subtitle.
                textItemTitleVisibility = ((itemTitleNullItemTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The favorite image is refreshed on parent-only changes as well, because it receives the
        // parent and its accent colour.
        if ((dirtyFlags & 0x7L) != 0) {

            com.garnetec.core.binding.BindingAdapters.setFavoriteItem(this.imageAddToFavorites, item, itemParentAccentColor, itemParent);
        }
        // The listeners never change, so they are installed only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.layoutAddToFavorites.setOnClickListener(mCallback17);
            this.mboundView1.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutAddToFavorites.setVisibility(layoutAddToFavoritesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textItemSubtitle, itemSubtitle);
            this.textItemSubtitle.setVisibility(textItemSubtitleVisibility);
            this.textItemTitle.setMaxLines(textItemTitleMaxLines);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textItemTitle, itemTitle);
            this.textItemTitle.setVisibility(textItemTitleVisibility);
            // The tag indicator is coloured from the item and refreshed only with the other
            // item-driven views.
            com.garnetec.core.binding.BindingAdapters.setTagsForColor(this.viewTagIndicator, item);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garnetec.core.dal.dto.GeneralCatalogItem item;
        // sourceId tells which of the two generated listeners fired.
        switch(sourceId) {
            case 2: {
                // item
                item = mItem;

                com.garnetec.core.dal.FavoritesManager.getInstance();
                // The toggle runs only when the manager instance exists; the item passed may be
                // null if none was set.
                if (com.garnetec.core.dal.FavoritesManager.getInstance() != null) {
                    com.garnetec.core.dal.FavoritesManager.getInstance().toggleFavState(item);
                }
                break;
            }
            case 1: {
                // item
                com.garnetec.core.dal.dto.GeneralCatalogItem item1 = mItem;
                // itemParent as navigation != null
                boolean itemParentNavigateItemParentNull1 = false;
                // itemParent != null
                boolean itemParentJavaLangObjectNull = false;
                // (itemParent != null) && (itemParent as navigation != null)
                boolean itemParentJavaLangObjectNullItemParentNavigateItemParentNull = false;
                // itemParent
                com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor itemParent1 = mItemParent;
                // itemParent as navigation
                com.garnetec.core.mvna.interfaces.BaseCatalogNavigation itemParentNavigateCallbackArg_0 = null;

                // Navigation requires a non-null parent; otherwise the row click does nothing.
                itemParentJavaLangObjectNull = (itemParent1) != (null);
                itemParentNavigateItemParentNull1 = (itemParent1) != (null);
                itemParentJavaLangObjectNullItemParentNavigateItemParentNull = (itemParentJavaLangObjectNull) && (itemParentNavigateItemParentNull1);
                if (itemParentJavaLangObjectNullItemParentNavigateItemParentNull) {

                    // The cast requires the parent to implement BaseCatalogNavigation as well as
                    // BaseNavigationActor.
                    itemParentNavigateCallbackArg_0 = ((com.garnetec.core.mvna.interfaces.BaseCatalogNavigation) (itemParent1));
                    // Uses the parent's navigation controller and the item as read at click time.
                    itemParentNavigateCallbackArg_0.navigate(itemParent1.getNavigationController(), item1);
                }
                break;
            }
        }
    }
}
