/*
 * Binds one catalog entry that has an icon to its row views, and handles the row's two taps. Each
 * setter stores the item or the navigation parent, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, then refreshes only the views
 * that depend on them. The item drives the icon, the title, the subtitle, the tag indicator and
 * whether the favorites block shows, while the parent supplies the accent color and can request a
 * rebind through onFieldChange. A tap on the favorites block toggles the item's favorite state,
 * and a tap on the row container asks the parent to navigate to the item.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.binding.BindingAdapters;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.dto.GeneralCatalogItem;
import com.garnetec.core.generated.callback.OnClickListener;
import com.garnetec.core.mvna.interfaces.BaseCatalogNavigation;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

public class PartialGeneralCatalogIconItemBindingImpl extends PartialGeneralCatalogIconItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Three layout blocks have ids but carry no bound values; they take slots 8 to 10 of the
        // 11-slot array that mapBindings fills, after the views the expressions use in slots 0 to
        // 7.
        sViewsWithIds.put(R.id.relative_item_block, 8);
        sViewsWithIds.put(R.id.relative_icon_block, 9);
        sViewsWithIds.put(R.id.relative_text_block, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback102;
    @NonNull
    private final View.OnClickListener mCallback101;

    public PartialGeneralCatalogIconItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views by slot; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PartialGeneralCatalogIconItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tag on each bound view, the tag the layout used to mark that view for
        // mapBindings.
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
        setRootTag(root);
        // listeners
        mCallback102 = new OnClickListener(this, 2);
        // These source ids are what _internalCallbackOnClick switches on: 2 goes on the favorites
        // block and 1 on the row container.
        mCallback101 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the initial-binding bit alone;
        // because 0x4 falls inside the 0x7 and 0x6 masks, the first pass reads the item and also
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because the 0x4 bit alone already forces every view to
                // refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for a variable id this layout does not declare, so the caller can tell
        // that the value was ignored; a value of the wrong type fails in the cast.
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
        // No registration is made for the item, so changes inside an item already set show only
        // after it is set again or after invalidateAll.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent) {
        // Registers the parent in local field slot 0, so its change notifications reach
        // onFieldChange.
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
        // Slot 0 is the only field that is registered, the one set up in setItemParent.
        switch (localFieldId) {
            case 0 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent, int fieldId) {
        // Only a whole-object notification marks the parent dirty and returns true to request a
        // rebind; a notification for a single property returns false and triggers no rebind.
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
        // Takes and clears the pending bits in one locked step, so a setter that runs during this
        // pass sets its bits for the next pass and none are lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GeneralCatalogItem item = mItem;
        BaseNavigationActor itemParent = mItemParent;
        java.lang.String itemCollectionName = null;
        java.lang.String itemTitle = null;
        java.lang.String itemSubtitle = null;
        java.lang.String itemIconFileId = null;
        boolean favoritesEnabledForCollection = false;
        boolean itemTitleIsNull = false;
        boolean itemSubtitleIsNull = false;
        boolean itemTitleIsEmpty = false;
        boolean itemSubtitleIsEmpty = false;
        boolean titleHidden = true;
        boolean subtitleHidden = false;
        int favoritesVisibility = 0;
        int itemParentAccentColor = 0;
        int subtitleVisibility = 0;
        int titleMaxLines = 0;
        int titleVisibility = 0;

        // 0x7 covers the parent, the item and the initial binding; the item fields are read only
        // under 0x6, so a change to the parent alone (0x1) only rereads the accent color.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null item every string stays null, which later hides both texts and
                    // passes a null icon id.
                    if (item != null) {
                        // read item.collectionName
                        itemCollectionName = item.getCollectionName();
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.subtitle
                        itemSubtitle = item.getSubtitle();
                        // read item.iconFileId
                        itemIconFileId = item.getIconFileId();
                    }

                    // Called even when the item is null, and then the collection name passed is
                    // null.
                    favoritesEnabledForCollection = FavoritesManager.getInstance().isEnabledForCollection(itemCollectionName);
                    itemTitleIsNull = itemTitle == null;
                    itemSubtitleIsNull = itemSubtitle == null;

                    // The branch bits are set only in the local copy and end with this pass; 0x200
                    // (title non-null) and 0x80 (subtitle non-null) later gate the isEmpty checks.
                    if((dirtyFlags & 0x6L) != 0) {
                        if(favoritesEnabledForCollection) {
                            dirtyFlags |=0x4000L;
                            }
                        else {
                            dirtyFlags |=0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(itemTitleIsNull) {
                            dirtyFlags |=0x400L;
                            }
                        else {
                            dirtyFlags |=0x200L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(itemSubtitleIsNull) {
                            dirtyFlags |=0x100L;
                            }
                        else {
                            dirtyFlags |=0x80L;
                        }
                    }

                    // GONE takes the favorites block out of the layout when favorites are off for
                    // the item's collection.
                    favoritesVisibility = favoritesEnabledForCollection ? View.VISIBLE : View.GONE;
                }

            if (itemParent != null) {
                // read itemParent.accentColor
                itemParentAccentColor = itemParent.getAccentColor();
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                    if (itemTitle != null) {
                        // read item.title.isEmpty()
                        itemTitleIsEmpty = itemTitle.isEmpty();
                    }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                    if (itemSubtitle != null) {
                        // read item.subtitle.isEmpty()
                        itemSubtitleIsEmpty = itemSubtitle.isEmpty();
                    }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // A null or empty string hides its view. Example: title "Tea" with subtitle ""
                // gives subtitleHidden true and titleHidden false, so the subtitle goes GONE and
                // the title may use 3 lines.
                subtitleHidden = itemSubtitleIsNull ? true : itemSubtitleIsEmpty;
                titleHidden = itemTitleIsNull ? true : itemTitleIsEmpty;

                if((dirtyFlags & 0x6L) != 0) {
                    if(subtitleHidden) {
                        dirtyFlags |=0x10L | 0x40L;
                        }
                    else {
                        dirtyFlags |=0x8L | 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(titleHidden) {
                        dirtyFlags |=0x1000L;
                        }
                    else {
                        dirtyFlags |=0x800L;
                    }
                }

                subtitleVisibility = subtitleHidden ? View.GONE : View.VISIBLE;
                // The title takes the subtitle's space: 3 lines when the subtitle is hidden, 2
                // otherwise.
                titleMaxLines = subtitleHidden ? 3 : 2;
                titleVisibility = titleHidden ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any of the three bits because the favorite image needs both the item and the
            // parent's accent color; a change to the parent alone passes the current mItem.
            BindingAdapters.setFavoriteItem(this.imageAddToFavorites, item, itemParentAccentColor, itemParent);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the initial binding; the listeners read mItem and mItemParent at
            // tap time, so later setter calls need no reattachment.
            this.layoutAddToFavorites.setOnClickListener(mCallback102);
            this.mboundView1.setOnClickListener(mCallback101);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutAddToFavorites.setVisibility(favoritesVisibility);
            BindingAdapters.setImageId(this.simpledraweeItemIcon, itemIconFileId, (java.lang.Boolean) null, (java.lang.Boolean) null);
            TextViewBindingAdapter.setText(this.textItemSubtitle, itemSubtitle);
            this.textItemSubtitle.setVisibility(subtitleVisibility);
            this.textItemTitle.setMaxLines(titleMaxLines);
            TextViewBindingAdapter.setText(this.textItemTitle, itemTitle);
            this.textItemTitle.setVisibility(titleVisibility);
            // The tag indicator is set from the item alone, so only item changes and the initial
            // binding update it.
            BindingAdapters.setTagsForColor(this.viewTagIndicator, item);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 2 is the favorites block.
            case 2: {
                // toggle favorite state of item
                GeneralCatalogItem localItem = mItem;
                FavoritesManager.getInstance();
                // Toggles only when the manager instance is non-null; the item is passed as it is,
                // even if null.
                if ((FavoritesManager.getInstance()) != null) {
                    FavoritesManager.getInstance().toggleFavState(localItem);
                }
                break;
            }
            // Source 1 is the row container.
            case 1: {
                // itemParent.navigate(itemParent.getNavigationController(), item)
                GeneralCatalogItem localItem = mItem;
                BaseNavigationActor localItemParent = mItemParent;
                // A non-null parent must also implement BaseCatalogNavigation, or this cast fails
                // before the null checks run.
                BaseCatalogNavigation navigation = (BaseCatalogNavigation) localItemParent;
                boolean navigationNotNull = navigation != null;
                boolean itemParentNotNull = localItemParent != null;
                // With a null parent the tap does nothing; the item may be null and is passed as
                // it is.
                if (navigationNotNull && itemParentNotNull) {
                    navigation.navigate(localItemParent.getNavigationController(), localItem);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemParent
        flag 1 (0x2L): item
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
