/*
 * Binds a catalog item and its parent navigation actor to a small-icon row layout. Setters record
 * which input changed as bits in mDirtyFlags and request a rebind, and executeBindings later takes
 * those bits to push the title, subtitle, icon, favorites button and tag color onto the views. Bit
 * 0x1 marks the parent, 0x2 the item and 0x4 a full refresh, so a parent-only change refreshes
 * just the favorites image while an item change also redoes the text and visibility. The parent is
 * observed, so its change notifications arrive through onFieldChange. Clicks on the row and on the
 * favorites block both reach _internalCallbackOnClick, told apart by source ids 1 and 2.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnetec.core.BR;

public class PartialGeneralCatalogSmalliconItemBindingImpl extends PartialGeneralCatalogSmalliconItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions are mapped to slots 8, 9 and 10 of the bindings
     * array, so mapBindings puts them where the constructor casts expect them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garnetec.core.R.id.relative_item_block, 8);
        sViewsWithIds.put(com.garnetec.core.R.id.relative_icon_block, 9);
        sViewsWithIds.put(com.garnetec.core.R.id.relative_text_block, 10);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback51;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PartialGeneralCatalogSmalliconItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 must cover every slot, 0 to 10, that the constructor indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PartialGeneralCatalogSmalliconItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, and itemParent uses slot 0. Each array index
        // must match the cast and parameter order of the superclass constructor.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.garnetec.core.controls.StatefullDraweeView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.imageAddToFavorites.setTag(null);
        this.layoutAddToFavorites.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.simpledraweeItemIcon.setTag(null);
        this.textItemSubtitle.setTag(null);
        this.textItemTitle.setTag(null);
        this.viewTagIndicator.setTag(null);
        // Setting the tags to null removes the layout's marker tags from views that were located
        // through them.
        setRootTag(root);
        // listeners
        mCallback52 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 select the branches in _internalCallbackOnClick: 1 is the whole row
        // and 2 is the favorites block.
        mCallback51 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Sets only the full-refresh bit, so the first executeBindings pass binds every view and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because bit 0x4 falls inside the 0x7, 0x6
                // and 0x4 masks and so reaches every block on its own.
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
        // Returns false for variable ids this layout does not declare, so the caller can tell that
        // nothing was bound.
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
        // The item is not registered for observation, so changes made inside the same item object
        // show up only after setItem is called again or after a full invalidation.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent) {
        // Registers the actor in observable slot 0, so its notifications come back through
        // onFieldChange with localFieldId 0.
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
        // Only a whole-object notification marks the parent dirty. A change to a single named
        // property returns false and does not trigger a rebind.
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
        // The flags are read and cleared under the same lock, so a setter that runs during binding
        // sets fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringItemGetTitle = null;
        boolean isEmpty = false;
        java.lang.String javaLangStringItemGetSubtitle = null;
        int integerPaletteItemParentGetAccentColor = 0;
        boolean isEmpty2 = false;
        com.garnetec.core.dal.dto.GeneralCatalogItem item = mItem;
        java.lang.String javaLangStringItemGetCollectionName = null;
        com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor itemParent = mItemParent;
        java.lang.String javaLangStringItemGetIconFileId = null;
        int boolean2Visible2 = 0;
        java.lang.String javaLangStringItemGetTitle2 = null;
        boolean itemSubtitleIsEmptyBoolean = false;
        int int2 = 0;
        int itemSubtitleIsEmptyBoolean2 = 0;
        java.lang.String javaLangStringItemGetSubtitle2 = null;
        int boolean1Visible2 = 0;
        boolean itemTitleIsEmptyBoolean = false;

        // Runs when the item, the parent or a full refresh is pending. The accent color is read in
        // every case because the favorites image depends on it.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                    // When the item is null, all four strings stay null. The title and subtitle
                    // are then hidden, and isEnabledForCollection receives a null collection name.
                    if (item != null) {
                        // read item.collectionName
                        javaLangStringItemGetCollectionName = item.getCollectionName();
                        // read item.title
                        javaLangStringItemGetTitle2 = item.getTitle();
                        // read item.subtitle
                        javaLangStringItemGetSubtitle2 = item.getSubtitle();
                        // read item.iconFileId
                        javaLangStringItemGetIconFileId = item.getIconFileId();
                    }


                    // read FavoritesManager.getInstance().isEnabledForCollection(item.collectionName)
                    boolean isEnabledForCollectionItemCollectionName = com.garnetec.core.dal.FavoritesManager.getInstance().isEnabledForCollection(javaLangStringItemGetCollectionName);
                    // read (item.title) == null
                    itemTitleIsEmptyBoolean = (javaLangStringItemGetTitle2) == (null);
                    // read (item.subtitle) == null
                    itemSubtitleIsEmptyBoolean = (javaLangStringItemGetSubtitle2) == (null);
                // Bits 0x200 and 0x80 are set only when the title or subtitle is non-null, and
                // they guard the isEmpty calls below so those calls never run on null.
                if((dirtyFlags & 0x6L) != 0) {
                    if(isEnabledForCollectionItemCollectionName) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemTitleIsEmptyBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemSubtitleIsEmptyBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read FavoritesManager.getInstance().isEnabledForCollection(item.collectionName) ? View.VISIBLE : View.GONE
                    boolean2Visible2 = ((isEnabledForCollectionItemCollectionName) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // read itemParent.AccentColor
                integerPaletteItemParentGetAccentColor = itemParent != null ? itemParent.getAccentColor() : 0;
        }
        // Example: a title of "" is non-null, so 0x200 is set, isEmpty becomes true, the title
        // counts as empty and is hidden with GONE.
        if ((dirtyFlags & 0x200L) != 0) {

                // read (item.title).isEmpty()
                isEmpty = ((javaLangStringItemGetTitle2) != null) ? (javaLangStringItemGetTitle2).isEmpty() : false;
        }
        if ((dirtyFlags & 0x80L) != 0) {

                // read (item.subtitle).isEmpty()
                isEmpty2 = ((javaLangStringItemGetSubtitle2) != null) ? (javaLangStringItemGetSubtitle2).isEmpty() : false;
        }

        // Here the two booleans are reused: they change from meaning "is null" to meaning "is null
        // or empty".
        if ((dirtyFlags & 0x6L) != 0) {

                // read item.title
                javaLangStringItemGetTitle = ((itemTitleIsEmptyBoolean) ? (null) : javaLangStringItemGetTitle2);
                // read item.subtitle
                javaLangStringItemGetSubtitle = ((itemSubtitleIsEmptyBoolean) ? (null) : javaLangStringItemGetSubtitle2);
                // read (item.subtitle) == null || (item.subtitle).isEmpty()
                itemSubtitleIsEmptyBoolean = (javaLangStringItemGetSubtitle) == (null) || isEmpty2;
                // read (item.title) == null || (item.title).isEmpty()
                itemTitleIsEmptyBoolean = (javaLangStringItemGetTitle) == (null) || isEmpty;

            if((dirtyFlags & 0x6L) != 0) {
                    // Example: with a subtitle of "", the subtitle is hidden and the title gets 3
                    // lines; with subtitle "Foo", the subtitle is shown and the title gets 2
                    // lines.
                    dirtyFlags |= ((itemSubtitleIsEmptyBoolean) ? 0x10L : 0x8L);
                    dirtyFlags |= ((itemSubtitleIsEmptyBoolean) ? 0x40L : 0x20L);
            }
            if((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= ((itemTitleIsEmptyBoolean) ? 0x1000L : 0x800L);
            }


                // read subtitle is null or empty ? View.GONE : View.VISIBLE
                boolean1Visible2 = ((itemSubtitleIsEmptyBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read subtitle is null or empty ? 3 : 2
                itemSubtitleIsEmptyBoolean2 = ((itemSubtitleIsEmptyBoolean) ? (3) : (2));
                // read title is null or empty ? View.GONE : View.VISIBLE
                int2 = ((itemTitleIsEmptyBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The favorites image is rebound on every change, including a parent-only change. If the
        // parent is null, the accent color passed is 0.
        if ((dirtyFlags & 0x7L) != 0) {

                // read com.garnetec.core.binding.BindingAdapters.setFavoriteItem(ImageView, item, itemParent.AccentColor, itemParent)
                com.garnetec.core.binding.BindingAdapters.setFavoriteItem(this.imageAddToFavorites, item, integerPaletteItemParentGetAccentColor, itemParent);
        }
        // Listeners are attached only on a full refresh, because the callback objects never change
        // and read mItem and mItemParent when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {

                this.layoutAddToFavorites.setOnClickListener(mCallback52);
                this.mboundView1.setOnClickListener(mCallback51);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // The favorites block is shown only when FavoritesManager enables favorites for
                // the item's collection; otherwise it is GONE and takes no space.
                this.layoutAddToFavorites.setVisibility(boolean2Visible2);
                com.garnetec.core.binding.BindingAdapters.setImageId(this.simpledraweeItemIcon, javaLangStringItemGetIconFileId, null, null);
                TextViewBindingAdapter.setText(this.textItemSubtitle, javaLangStringItemGetSubtitle);
                this.textItemSubtitle.setVisibility(boolean1Visible2);
                this.textItemTitle.setMaxLines(itemSubtitleIsEmptyBoolean2);
                TextViewBindingAdapter.setText(this.textItemTitle, javaLangStringItemGetTitle);
                this.textItemTitle.setVisibility(int2);
                com.garnetec.core.binding.BindingAdapters.setTagsForColor(this.viewTagIndicator, item);
        }
    }

    /**
     * Runs on the UI thread when a bound view is clicked. sourceId is the id given to the callback
     * in the constructor.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View ARG0) {

        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor itemParent = mItemParent;
                com.garnetec.core.dal.dto.GeneralCatalogItem item = mItem;
                boolean ret = true;
                // itemParent != null

                ret = ret && (itemParent) != (null);

                // check if callback is bound
                if (ret) {
                    // The parent must implement BaseCatalogNavigation, or this cast throws
                    // ClassCastException.
                    com.garnetec.core.mvna.interfaces.BaseCatalogNavigation callbackNavigate = (com.garnetec.core.mvna.interfaces.BaseCatalogNavigation) itemParent;
                        callbackNavigate.navigate(itemParent.getNavigationController(), item);
                }

                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garnetec.core.dal.dto.GeneralCatalogItem item = mItem;
                com.garnetec.core.dal.FavoritesManager favoritesManager = com.garnetec.core.dal.FavoritesManager.getInstance();

                if ((favoritesManager) != (null)) {


                    // Toggles the favorite state of the item current at click time. The favorites
                    // image itself is updated only on the next rebind of this binding.
                    com.garnetec.core.dal.FavoritesManager.getInstance().toggleFavState(item);
                }
                break;
            }
        }
    }

}
