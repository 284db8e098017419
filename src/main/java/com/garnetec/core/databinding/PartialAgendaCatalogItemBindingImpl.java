/*
 * Binds one agenda catalog row to an AgendaCatalogItem, its parent BaseNavigationActor and three
 * display options: speaker visibility, tag visibility and begin-time color. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind, and onFieldChange sets bits when the
 * observed item or parent reports a change. executeBindings then takes and clears those bits under
 * the lock and updates only the views whose bit mask overlaps them. Bit 0x40, set by
 * invalidateAll, is in every mask, so it refreshes every view and attaches both click listeners.
 * Clicks reach _internalCallbackOnClick by source id: a row click navigates through the parent's
 * navigation controller, and a click on the favourites area toggles the item's favourite state.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.binding.BindingAdapters;
import com.garnetec.core.dal.FavoritesManager;

/**
 * Implements the callback Listener so the two OnClickListener objects built in the constructor can
 * hand clicks back to _internalCallbackOnClick along with their source id.
 */
public class PartialAgendaCatalogItemBindingImpl extends PartialAgendaCatalogItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only relative_item_block is found by id; its slot 11 matches bindings[11], which is
        // passed to the superclass as the third view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_item_block, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Source id 1 (navigation), attached to the row's LinearLayout mboundView1.
     */
    private final android.view.View.OnClickListener mCallback4;

    public PartialAgendaCatalogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots, indices 0 to 11, which is every index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PartialAgendaCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observable slots registered by
        // updateRegistration: 0 for item and 1 for itemParent.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.garnetec.core.controls.EventSpeakersLayoutView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            );
        // Tags that were used to locate views during mapping are cleared once each view has been
        // captured.
        this.imageAddToFavorites.setTag(null);
        this.layoutAddToFavorites.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.speakersLayout.setTag(null);
        this.textBeginAt.setTag(null);
        this.textEndAt.setTag(null);
        this.textEventCatalogItemArea.setTag(null);
        this.textLive.setTag(null);
        this.textTitle.setTag(null);
        this.viewTagIndicator.setTag(null);
        // Stores this binding on the root view so that later lookups of the root's binding return
        // this instance.
        setRootTag(root);
        // listeners
        mCallback5 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings pass binds every view and the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, because 0x40 already selects every block in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id and returns false for ids this layout does not declare; a value
        // of the wrong type throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogItem) variable);
        }
        else if (BR.showEventSpeakers == variableId) {
            setShowEventSpeakers((java.lang.Boolean) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) variable);
        }
        else if (BR.showTags == variableId) {
            setShowTags((java.lang.Boolean) variable);
        }
        else if (BR.beginAtColor == variableId) {
            setBeginAtColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogItem Item) {
        // Moves the slot-0 observer to the new item, so property changes from the previous item no
        // longer reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setShowEventSpeakers(@Nullable java.lang.Boolean ShowEventSpeakers) {
        // Not registered as observable; bit 0x4 only drives speakersLayout.setShowSpeakers.
        this.mShowEventSpeakers = ShowEventSpeakers;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showEventSpeakers);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent) {
        // Registers the parent in slot 1 so that its BR._all notifications mark bit 0x2.
        updateRegistration(1, ItemParent);
        this.mItemParent = ItemParent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemParent);
        super.requestRebind();
    }
    @Override
    public void setShowTags(@Nullable java.lang.Boolean ShowTags) {
        this.mShowTags = ShowTags;
        synchronized(this) {
            // Bit 0x8 feeds only the tag indicator's visibility, through mask 0x48.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showTags);
        super.requestRebind();
    }
    @Override
    public void setBeginAtColor(@Nullable java.lang.Integer BeginAtColor) {
        this.mBeginAtColor = BeginAtColor;
        synchronized(this) {
            // Bit 0x10 feeds only the begin-time text color, through mask 0x52.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.beginAtColor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogItem) object, fieldId);
            case 1 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogItem Item, int fieldId) {
        // A whole-item notification marks bit 0x1, and a live change marks only 0x20. That bit is
        // caught by mask 0x61, so it recomputes textLive's visibility but not its text, which sits
        // under 0x41. Any other field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.live) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent, int fieldId) {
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
        // The flags are copied and cleared under the lock, so setters that run during this pass
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local so that the whole pass works from one consistent
        // set of values.
        com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogItem item = mItem;
        java.lang.Boolean showEventSpeakers = mShowEventSpeakers;
        com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor itemParent = mItemParent;
        java.lang.Boolean showTags = mShowTags;
        java.lang.Integer beginAtColor = mBeginAtColor;
        java.lang.String itemBeginAtString = null;
        java.lang.String itemEndAtTimeString = null;
        java.lang.String itemLiveText = null;
        java.lang.String itemAgendaItemTitle = null;
        java.lang.String itemAgendaItemCollectionName = null;
        com.garnetec.core.dal.dto.AgendaItem itemAgendaItem = null;
        boolean itemEndAtTimeStringJavaLangObjectNull = false;
        boolean itemEndAtTimeStringIsEmpty = false;
        boolean endAtTimeEmpty = false;
        boolean itemIsLive = false;
        boolean itemNotLive = false;
        boolean favoritesEnabledForCollection = false;
        boolean showTagsJavaLangObjectNull = false;
        boolean showTagsValue = false;
        boolean beginAtColorJavaLangObjectNull = false;
        int itemParentAccentColor = 0;
        int accentColor = 0;
        int layoutAddToFavoritesVisibility = 0;
        int textEndAtVisibility = 0;
        int textLiveVisibility = 0;
        int viewTagIndicatorVisibility = 0;
        int textBeginAtColor = 0;
        float textLiveTopMargin = 0.0f;

        // Mask 0x63 covers item, itemParent, item.live and a full refresh, which are the inputs of
        // every value derived in this block.
        if ((dirtyFlags & 0x63L) != 0) {

            if ((dirtyFlags & 0x41L) != 0) {

                // With a null item all three strings stay null; a null end time is then treated
                // below as an empty end time.
                if (item != null) {
                    // read item.getBeginAtString()
                    itemBeginAtString = item.getBeginAtString();
                    // read item.getEndAtTimeString()
                    itemEndAtTimeString = item.getEndAtTimeString();
                    // read item.getLiveText()
                    itemLiveText = item.getLiveText();
                }

                // read item.getEndAtTimeString() == null
                itemEndAtTimeStringJavaLangObjectNull = (itemEndAtTimeString) == (null);
                // Records the null test in 0x1000 or 0x800; only 0x800 (not null) allows the
                // isEmpty call further down, so isEmpty never runs on null.
                if((dirtyFlags & 0x41L) != 0) {
                    if(itemEndAtTimeStringJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                // A null item counts as not live, so textLive becomes GONE.
                if (item != null) {
                    // read item.isLive()
                    itemIsLive = item.isLive();
                }

                // read !(item != null ? item.isLive() : false)
                itemNotLive = !itemIsLive;
                if((dirtyFlags & 0x61L) != 0) {
                    if(itemNotLive) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read !item.isLive() ? View.GONE : View.VISIBLE
                textLiveVisibility = ((itemNotLive) ? (View.GONE) : (View.VISIBLE));
            }
            // Mask 0x43 also includes itemParent because setFavoriteItem needs both the agenda
            // item and the parent.
            if ((dirtyFlags & 0x43L) != 0) {

                if (item != null) {
                    // read item.getAgendaItem()
                    itemAgendaItem = item.getAgendaItem();
                }
                // When the agenda item is null, the collection name stays null and is still passed
                // to isEnabledForCollection.
                if ((dirtyFlags & 0x41L) != 0) {

                    if (itemAgendaItem != null) {
                        // read item.getAgendaItem().getCollectionName()
                        itemAgendaItemCollectionName = itemAgendaItem.getCollectionName();
                        // read item.getAgendaItem().getTitle()
                        itemAgendaItemTitle = itemAgendaItem.getTitle();
                    }

                    // read FavoritesManager.getInstance().isEnabledForCollection(item.getAgendaItem().getCollectionName())
                    favoritesEnabledForCollection = FavoritesManager.getInstance().isEnabledForCollection(itemAgendaItemCollectionName);
                    // The favourites area is VISIBLE only when favourites are enabled for the
                    // item's collection, and GONE otherwise.
                    if((dirtyFlags & 0x41L) != 0) {
                        if(favoritesEnabledForCollection) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }

                    // read isEnabledForCollection(...) ? View.VISIBLE : View.GONE
                    layoutAddToFavoritesVisibility = ((favoritesEnabledForCollection) ? (View.VISIBLE) : (View.GONE));
                }
            }
        }

        // With no parent the accent color stays 0.
        if (((dirtyFlags & 0x43L) != 0) && (itemParent != null)) {

                // read itemParent.getAccentColor()
                itemParentAccentColor = itemParent.getAccentColor();
        }
        // Records whether showTags is null; the value is resolved below, where null counts as
        // true.
        if ((dirtyFlags & 0x48L) != 0) {

                // read showTags == null
                showTagsJavaLangObjectNull = (showTags) == (null);
            if((dirtyFlags & 0x48L) != 0) {
                if(showTagsJavaLangObjectNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // Mask 0x52 covers itemParent, beginAtColor and a full refresh, because the begin-time
        // color falls back to the parent's accent color.
        if ((dirtyFlags & 0x52L) != 0) {

                // read beginAtColor == null
                beginAtColorJavaLangObjectNull = (beginAtColor) == (null);
            if((dirtyFlags & 0x52L) != 0) {
                if(beginAtColorJavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        // without a begin-at color the parent's accent color is used
        accentColor = itemParentAccentColor;
        // Bit 0x4000 means beginAtColor is null; only then is the accent color read again from the
        // parent.
        if (((dirtyFlags & 0x4000L) != 0) && (itemParent != null)) {

                // read itemParent.getAccentColor()
                accentColor = itemParent.getAccentColor();
        }
        // Bit 0x800 guarantees the end-time string is non-null here.
        if (((dirtyFlags & 0x800L) != 0) && (itemEndAtTimeString != null)) {

                // read item.getEndAtTimeString().isEmpty()
                itemEndAtTimeStringIsEmpty = itemEndAtTimeString.isEmpty();
        }
        // Example: a null showTags gives true and a VISIBLE indicator, while Boolean.FALSE gives
        // GONE.
        if ((dirtyFlags & 0x48L) != 0) {

                // read showTags == null ? true : showTags.booleanValue()
                showTagsValue = ((showTagsJavaLangObjectNull) ? (true) : (showTags.booleanValue()));
            if((dirtyFlags & 0x48L) != 0) {
                if(showTagsValue) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // read showTags ? View.VISIBLE : View.GONE
                viewTagIndicatorVisibility = ((showTagsValue) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: an end time of "" or null makes endAtTimeEmpty true, which hides textEnd and
        // uses agca_live_marginTop; a non-empty string shows textEnd and uses
        // agca_live_with_end_time_marginTop.
        if ((dirtyFlags & 0x41L) != 0) {

                // read item.getEndAtTimeString() == null ? true : item.getEndAtTimeString().isEmpty()
                endAtTimeEmpty = ((itemEndAtTimeStringJavaLangObjectNull) ? (true) : (itemEndAtTimeStringIsEmpty));
            if((dirtyFlags & 0x41L) != 0) {
                if(endAtTimeEmpty) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x80000L;
                }
            }

                textEndAtVisibility = ((endAtTimeEmpty) ? (View.GONE) : (View.VISIBLE));
                // getDimension returns the resource value converted to pixels, and setTopMargin
                // applies it to textLive.
                textLiveTopMargin = textLive.getResources().getDimension((endAtTimeEmpty) ? (R.dimen.agca_live_marginTop) : (R.dimen.agca_live_with_end_time_marginTop));
        }
        // Example: a beginAtColor of 0xFF336699 is used as is, while null uses accentColor, which
        // is the parent's color or 0 when there is no parent.
        if ((dirtyFlags & 0x52L) != 0) {

                // read beginAtColor == null ? accentColor : beginAtColor.intValue()
                textBeginAtColor = ((beginAtColorJavaLangObjectNull) ? (accentColor) : (beginAtColor.intValue()));
        }
        // batch finished
        if ((dirtyFlags & 0x43L) != 0) {
            // api target 1

            BindingAdapters.setFavoriteItem(this.imageAddToFavorites, itemAgendaItem, accentColor, itemParent);
        }
        // The listeners never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.layoutAddToFavorites.setOnClickListener(mCallback5);
            this.mboundView1.setOnClickListener(mCallback4);
        }
        // Every view that depends only on item is updated together under mask 0x41.
        if ((dirtyFlags & 0x41L) != 0) {
            // api target 1

            this.layoutAddToFavorites.setVisibility(layoutAddToFavoritesVisibility);
            // speakersLayout receives the agenda item, the navigation actor and the show flag in
            // three blocks, so each input refreshes only its own part.
            this.speakersLayout.setAgendaItem(itemAgendaItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBeginAt, itemBeginAtString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEndAt, itemEndAtTimeString);
            this.textEndAt.setVisibility(textEndAtVisibility);
            com.garnetec.core.binding.BindingAdapters.bindArea(this.textEventCatalogItemArea, itemAgendaItem);
            com.garnetec.core.binding.BindingAdapters.setTopMargin(this.textLive, textLiveTopMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLive, itemLiveText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, itemAgendaItemTitle);
            com.garnetec.core.binding.BindingAdapters.setTagsForColor(this.viewTagIndicator, itemAgendaItem);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // api target 1

            this.speakersLayout.setNavigationActor(itemParent);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // api target 1

            this.speakersLayout.setShowSpeakers(showEventSpeakers);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // api target 1

            com.garnetec.core.binding.BindingAdapters.bindTextColor(this.textBeginAt, textBeginAtColor);
        }
        // Kept apart from the 0x41 block so that a live-only change (0x20) toggles visibility
        // without resetting the text.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            this.textLive.setVisibility(textLiveVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // api target 1

            this.viewTagIndicator.setVisibility(viewTagIndicatorVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogItem item = mItem;
        // itemParent
        com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor itemParent = mItemParent;

        // sourceId 2 comes from mCallback5 (favourites) and 1 from mCallback4 (row navigation).
        switch(sourceId) {
            case 2: {

                    // item.getAgendaItem()
                    com.garnetec.core.dal.dto.AgendaItem itemAgendaItem = null;
                    // item != null
                    boolean itemJavaLangObjectNull = false;


                    itemJavaLangObjectNull = (item) != (null);
                    FavoritesManager.getInstance();


                // Toggling happens only when a FavoritesManager instance exists and an item is
                // bound; otherwise the click is ignored.
                if((FavoritesManager.getInstance() != null) && itemJavaLangObjectNull) {


                        // read item.getAgendaItem()
                        itemAgendaItem = item.getAgendaItem();


                        // Passes the item's agenda item as it is, which can be null.
                        com.garnetec.core.dal.FavoritesManager.getInstance().toggleFavState(itemAgendaItem);
                }
                break;
            }
            // Navigation needs both a parent and an item; if either is missing, the click does
            // nothing.
            case 1: {

                    // itemParent != null
                    boolean itemParentJavaLangObjectNull = false;
                    // item != null
                    boolean itemJavaLangObjectNull = false;
                    // itemParent.getNavigationController()
                    com.garnetec.core.mvna.interfaces.NavigationController itemParentNavigationController = null;
                    // item.getAgendaItem()
                    com.garnetec.core.dal.dto.AgendaItem itemAgendaItem = null;


                    // itemParent != null
                    itemParentJavaLangObjectNull = (itemParent) != (null);



                if(itemParentJavaLangObjectNull) {


                        // read itemParent.getNavigationController()
                        itemParentNavigationController = itemParent.getNavigationController();

                        // item != null
                        itemJavaLangObjectNull = (item) != (null);
                    if(itemJavaLangObjectNull) {


                        // read item.getAgendaItem()
                        itemAgendaItem = item.getAgendaItem();


                        // Opens the agenda page for this item through the parent's navigation
                        // controller.
                        com.garnetec.core.mvna.navigationactors.AgendaPageActor.navigate(itemParentNavigationController, itemAgendaItem);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemParent
        flag 2 (0x4L): showEventSpeakers
        flag 3 (0x8L): showTags
        flag 4 (0x10L): beginAtColor
        flag 5 (0x20L): item.live
        flag 6 (0x40L): null
        flag 7 (0x80L): end-at time empty ? View.GONE : View.VISIBLE
        flag 8 (0x100L): end-at time empty ? View.GONE : View.VISIBLE
        flag 9 (0x200L): !item.isLive() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): !item.isLive() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): item.getEndAtTimeString() == null
        flag 12 (0x1000L): item.getEndAtTimeString() == null
        flag 13 (0x2000L): beginAtColor == null
        flag 14 (0x4000L): beginAtColor == null
        flag 15 (0x8000L): FavoritesManager.getInstance().isEnabledForCollection(...)
        flag 16 (0x10000L): FavoritesManager.getInstance().isEnabledForCollection(...)
        flag 17 (0x20000L): showTags ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): showTags ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): end-at time empty ? agca_live_marginTop : agca_live_with_end_time_marginTop
        flag 20 (0x100000L): end-at time empty ? agca_live_marginTop : agca_live_with_end_time_marginTop
        flag 21 (0x200000L): showTags == null
        flag 22 (0x400000L): showTags == null
    flag mapping end*/
}
