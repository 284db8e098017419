/*
 * Concrete binding for the contact catalog row: it maps the inflated views, records which inputs
 * changed as bits in mDirtyFlags, and writes values into the views when executeBindings runs.
 * setItem and setItemParent store a value, set its bit and schedule a rebind, and a whole-object
 * change reported by the observed BaseNavigationActor sets the same bit through onFieldChange.
 * executeBindings takes and clears the bits under the object's lock, reads only what the set bits
 * need, then calls view setters and BindingAdapters. Clicks on the row body and on the favorites
 * area come back through _internalCallbackOnClick with source ids 1 and 2.
 */
package com.garnetec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.generated.callback.OnClickListener;

public class PartialContactCatalogItemBindingImpl extends PartialContactCatalogItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only these two views are found by id, into binding slots 9 and 10; slots 0 to 8 hold
        // views that carry binding expressions and are found through their tags, which the
        // constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_user_profile_icon, 9);
        sViewsWithIds.put(R.id.image_user_profile_status_icon, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    /**
     * Created once in the constructor; each forwards to _internalCallbackOnClick with its own
     * source id.
     */
    private final android.view.View.OnClickListener mCallback138;
    private final android.view.View.OnClickListener mCallback139;

    public PartialContactCatalogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into an 11-slot array, one slot per mapped view, indices
        // 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PartialContactCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: slot 0, which setItemParent registers for the
        // actor.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The tags used to locate these views are cleared once the views have been picked up.
        this.imageAddToFavorites.setTag(null);
        this.imageUserProfileIcon.setTag(null);
        this.layoutAddToFavorites.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.relativeUserProfileStatusIconLayout.setTag(null);
        this.userProfileNames.setTag(null);
        this.userProfileWorks.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding on that view
        // returns it.
        setRootTag(root);
        // listeners
        mCallback138 = new OnClickListener(this, 1);
        mCallback139 = new OnClickListener(this, 2);
        // Replaces the initial all-ones value of mDirtyFlags with the full-rebind bit and
        // schedules the first pass, which is the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit: it is part of each input mask executeBindings tests
                // (0x7, 0x6 and 0x4), so every view is refreshed. It is assigned rather than ORed,
                // so earlier bits are replaced.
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
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the value was ignored.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.UserProfileItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is stored without updateRegistration, so changes inside the same UserProfileItem
     * are not observed; only another setItem call or invalidateAll re-reads its name, work text
     * and collection.
     */
    public void setItem(@Nullable com.garnetec.core.dal.dto.UserProfileItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent) {
        // Observes the actor in local slot 0 and drops any earlier registration in that slot; its
        // notifications then reach onFieldChange.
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
    /**
     * Only a whole-object notification (BR._all) marks itemParent dirty; a change to a single
     * property returns false and causes no rebind.
     */
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent, int fieldId) {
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
        // Snapshot and clear the bits under the lock, so a setter call that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String collectionNameItem = null;
        com.garnetec.core.dal.dto.UserProfileItem item = mItem;
        com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor itemParent = mItemParent;
        boolean workTextItemIsNullAndWorkTextItemIsEmpty = false;
        float relativeLayout4AndroidDimenZeroUserProfileNamesAndroidDimenCcaItemHorizontalPadding = 0f;
        java.lang.String nameTextItem = null;
        java.lang.String workTextItem = null;
        int colorItem = 0;
        boolean workTextItemIsNull = false;
        int layoutAddToFavoritesAndroidVisibilityVisibleLayoutAddToFavoritesAndroidVisibilityGone = 0;
        int workTextItemIsNullAndWorkTextItemIsEmptyTextViewAndroidVisibilityGoneTextViewAndroidVisibilityVisible = 0;

        // 0x7 covers itemParent (0x1), item (0x2) and full rebind (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

            // Item-dependent values are recomputed on an item change or a full rebind; when item
            // is null the three strings stay null, and the collection check receives null.
            if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.collectionName
                    collectionNameItem = item.getCollectionName();
                    // read item.workText
                    workTextItem = item.getWorkText();
                    // read item.nameText
                    nameTextItem = item.getNameText();
                }
                // read FavoritesManager.getInstance().isEnabledForCollection(item.collectionName)
                boolean boolean_isEnabledForCollectio = com.garnetec.core.dal.FavoritesManager.getInstance().isEnabledForCollection(collectionNameItem);
            if((dirtyFlags & 0x6L) != 0) {
                    if(boolean_isEnabledForCollectio) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                // read FavoritesManager.getInstance().isEnabledForCollection(item.collectionName) ? View.VISIBLE : View.GONE
                layoutAddToFavoritesAndroidVisibilityVisibleLayoutAddToFavoritesAndroidVisibilityGone = ((boolean_isEnabledForCollectio) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.workText == null
                workTextItemIsNull = (workTextItem) == (null);
            // 0x8 records that workText is not null (0x10 that it is null), so the isEmpty call
            // below runs only on a non-null string.
            if((dirtyFlags & 0x6L) != 0) {
                    if(workTextItemIsNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read FavoritesManager.getInstance().isEnabledForCollection(item.collectionName) ? @dimen/zero : @dimen/cca_item_horizontalPadding
                relativeLayout4AndroidDimenZeroUserProfileNamesAndroidDimenCcaItemHorizontalPadding = ((boolean_isEnabledForCollectio) ? ((float) mboundView4.getResources().getDimension(R.dimen.zero)) : ((float) mboundView4.getResources().getDimension(R.dimen.cca_item_horizontalPadding)));
            }
            // The accent color is read again for any of the three bits, a lone itemParent change
            // included; it stays 0 when itemParent is null.
            if (itemParent != null) {
                // read itemParent.accentColor
                colorItem = itemParent.getAccentColor();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {



                if (workTextItem != null) {
                    // read item.workText.isEmpty()
                    workTextItemIsNullAndWorkTextItemIsEmpty = workTextItem.isEmpty();
                }
        }

        // Worked cases: workText null sets 0x10 and gives true; an empty string sets 0x8, isEmpty
        // is true, so true; "Engineer" gives false. True hides userProfileWorks with GONE, false
        // shows it.
        if ((dirtyFlags & 0x6L) != 0) {



                // read item.workText == null || item.workText.isEmpty()
                workTextItemIsNullAndWorkTextItemIsEmpty = workTextItemIsNull || workTextItemIsNullAndWorkTextItemIsEmpty;
            if((dirtyFlags & 0x6L) != 0) {
                    if(workTextItemIsNullAndWorkTextItemIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read item.workText == null || item.workText.isEmpty() ? View.GONE : View.VISIBLE
                workTextItemIsNullAndWorkTextItemIsEmptyTextViewAndroidVisibilityGoneTextViewAndroidVisibilityVisible = ((workTextItemIsNullAndWorkTextItemIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The favorite and activity-indicator adapters take both item and the accent color, so
        // they run again for any of the three bits.
        if ((dirtyFlags & 0x7L) != 0) {

                com.garnetec.core.binding.BindingAdapters.setFavoriteItem(this.imageAddToFavorites, item, colorItem, itemParent);
                com.garnetec.core.binding.BindingAdapters.setActivityIndicatorItem(this.relativeUserProfileStatusIconLayout, item, colorItem, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // The icon size and the generated-icon text size are passed in pixels, read from
                // dimension resources on each pass.
                com.garnetec.core.binding.BindingAdapters.setUserProfileIcon(this.imageUserProfileIcon, item, this.imageUserProfileIcon.getResources().getDimension(R.dimen.cca_user_profile_icon_size), this.imageUserProfileIcon.getResources().getDimension(R.dimen.cca_user_profile_generated_icon_textSize));
                this.layoutAddToFavorites.setVisibility(layoutAddToFavoritesAndroidVisibilityVisibleLayoutAddToFavoritesAndroidVisibilityGone);
                // End padding of mboundView4 is the zero dimension while the favorites button is
                // visible and the horizontal item padding while it is gone.
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView4, relativeLayout4AndroidDimenZeroUserProfileNamesAndroidDimenCcaItemHorizontalPadding);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileNames, nameTextItem);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileWorks, workTextItem);
                this.userProfileWorks.setVisibility(workTextItemIsNullAndWorkTextItemIsEmptyTextViewAndroidVisibilityGoneTextViewAndroidVisibilityVisible);
        }
        // Only a full rebind reaches here, so the listeners are attached after construction or
        // invalidateAll, not on every data change.
        if ((dirtyFlags & 0x4L) != 0) {

                this.layoutAddToFavorites.setOnClickListener(mCallback139);
                this.mboundView1.setOnClickListener(mCallback138);
        }
    }
    /**
     * Dispatches clicks by source id; fields are copied into locals first so each branch uses one
     * snapshot of them.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garnetec.core.dal.dto.UserProfileItem item = mItem;
                com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor itemParent = mItemParent;

                // A row click navigates only when an itemParent is set; item is passed as is and
                // may be null.
                if (itemParent != null) {
                    // listener callback
                    com.garnetec.core.mvna.navigationactors.ContactsPageActor.navigate(itemParent.getNavigationController(), item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garnetec.core.dal.dto.UserProfileItem item = mItem;
                // listener callback
                if(com.garnetec.core.dal.FavoritesManager.getInstance() != null) {
                    // A favorites click toggles the current item through the shared
                    // FavoritesManager instance; nothing happens if getInstance returns null.
                    com.garnetec.core.dal.FavoritesManager.getInstance().toggleFavState(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
