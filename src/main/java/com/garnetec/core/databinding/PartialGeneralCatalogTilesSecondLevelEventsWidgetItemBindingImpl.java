/*
 * Binds one event tile to its views: setters and change callbacks mark bits in mDirtyFlags, and
 * executeBindings later reads model values only for the dirty bits and pushes them into the views.
 * Three observables are watched: the item in slot 0, the parent's navigation actor in slot 1 and
 * the parent in slot 2, so a property change on any of them sets its bit and asks for a rebind.
 * Two click listeners route through _internalCallbackOnClick: a tap on the tile navigates through
 * the parent, and a tap on the expand area toggles the item. Views and listeners are fixed in the
 * constructor, and afterwards only the flags and the two variables change.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;

public class PartialGeneralCatalogTilesSecondLevelEventsWidgetItemBindingImpl extends PartialGeneralCatalogTilesSecondLevelEventsWidgetItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
     * Unnamed views held privately: 5 and 7 take opposite visibilities from hasMenu, 8 is the
     * expand area shown when isExpandable is true, and 9 displays expandButtonIcon.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final androidx.gridlayout.widget.GridLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * Listener for the tile body, source id 1; it is created once in the constructor and attached
     * only on the initial pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    /**
     * Listener for the expand area, source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback78;

    /**
     * mapBindings walks the root and fills an array of 10 views indexed by their binding tags; the
     * private constructor then casts each slot to its view type.
     */
    public PartialGeneralCatalogTilesSecondLevelEventsWidgetItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PartialGeneralCatalogTilesSecondLevelEventsWidgetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots that updateRegistration uses: 0 for item, 1 for the
        // navigation actor, 2 for the parent.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.garnetec.core.controls.EventSpeakersLayoutView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate each view, so no view keeps a
        // leftover tag.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.gridlayout.widget.GridLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.relativeWidgetView.setTag(null);
        this.simpledraweeEventLogo.setTag(null);
        this.speakersLayout.setTag(null);
        this.textEventTimeAndArea.setTag(null);
        this.textEventTitle.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback77 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        mCallback78 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        // This runs after the field initializer, so mDirtyFlags ends up as just 0x100 and the
        // first pass performs a full bind, including the one-time setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops any earlier bits, and 0x100 alone is enough because every
                // mask tested in executeBindings contains it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the higher branch bits, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for variable ids this layout does not declare; a known id paired with an
        // object of the wrong type throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem.EventsWidgetItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem.EventsWidgetItem Item) {
        // Moves observation in slot 0 to the new item, so property changes on the old item no
        // longer reach this binding.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is part of every item mask, so a new item re-reads all of its properties and
            // also reruns bindView.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem ItemParent) {
        // Slot 2 tracks only the parent object; its navigation actor is registered separately in
        // executeBindings.
        updateRegistration(2, ItemParent);
        this.mItemParent = ItemParent;
        synchronized(this) {
            // 0x4 reaches only the 0x106 block, so a new parent refreshes the speakers' navigation
            // actor but leaves the item views alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemParent);
        super.requestRebind();
    }

    /**
     * Dispatches by registration slot; returning true makes the base class schedule a rebind,
     * while false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem.EventsWidgetItem) object, fieldId);
            case 1 :
                return onChangeItemParentNavigationActor((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) object, fieldId);
            case 2 :
                return onChangeItemParent((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each changed property to its own bit. Example: a hasMenu change sets 0x20, which lies
     * inside 0x1f9, but among the view blocks it matches only 0x121, so just the two menu
     * visibilities are recomputed and bindView does not run.
     */
    private boolean onChangeItem(com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem.EventsWidgetItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.hasLogo) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.eventCatalogItem) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.hasMenu) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.isExpandable) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.expandButtonIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only _all is handled, so a change reported for one specific property of the actor is
     * ignored.
     */
    private boolean onChangeItemParentNavigationActor(com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParentNavigationActor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem ItemParent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.navigationActor) {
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
        // The flags are copied and cleared under the lock, so changes arriving during this pass
        // set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemHasLogo = false;
        int titleMaxLines = 0;
        boolean itemHasMenu = false;
        android.graphics.drawable.Drawable itemExpandButtonIcon = null;
        int itemHasMenuViewVISGONE = 0;
        int itemHasMenuViewGONEVISIBLE = 0;
        com.garnetec.core.dal.dto.EventCatalogItem itemEventCatalogItem = null;
        int itemHasLogoViewVISGONE = 0;
        java.lang.String eventEventCatalogItemGetEventTimeAndAreaFalse = null;
        java.lang.String itemEventCatalogItemGetTitle = null;
        java.lang.String eventEventCatalogItemGetImageFileId = null;
        boolean itemIsExpandable = false;
        int itemIsExpandableViewVISGONE = 0;
        int timeMaxLines = 0;
        // Both variables are read once into locals; a setter called in the middle of this pass
        // affects only the next pass.
        com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem.EventsWidgetItem item = mItem;
        com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem itemParent = mItemParent;
        com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor itemParentNavigationActor = null;

        // 0x1f9 combines every item-related bit with the initial bit; when none of them is set,
        // all item reads are skipped and the locals keep their defaults.
        if ((dirtyFlags & 0x1f9L) != 0) {


            // 0x141 is initial, isExpandable and item together, so the expand area's visibility is
            // recomputed only for those changes.
            if ((dirtyFlags & 0x141L) != 0) {
                    if (item != null) {
                        // read item.isExpandable
                        itemIsExpandable = item.getIsExpandable();
                    }
                if((dirtyFlags & 0x141L) != 0) {
                    if(itemIsExpandable) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read item.isExpandable ? View.VISIBLE : View.GONE
                    itemIsExpandableViewVISGONE = ((itemIsExpandable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x111L) != 0) {


                    // When the item or its eventCatalogItem is null, the title, time text and
                    // image id all stay null and the setters below receive them as they are.
                    if (item != null) {
                        // read item.eventCatalogItem
                        itemEventCatalogItem = item.getEventCatalogItem();
                    }


                    if (itemEventCatalogItem != null) {
                        // read item.eventCatalogItem.title
                        itemEventCatalogItemGetTitle = itemEventCatalogItem.getTitle();
                        // read item.eventCatalogItem.getEventTimeAndArea(false)
                        eventEventCatalogItemGetEventTimeAndAreaFalse = itemEventCatalogItem.getEventTimeAndArea(false);
                        // read item.eventCatalogItem.imageFileId
                        eventEventCatalogItemGetImageFileId = itemEventCatalogItem.getImageFileId();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {


                    if (item != null) {
                        // read item.expandButtonIcon
                        itemExpandButtonIcon = item.getExpandButtonIcon();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {


                    if (item != null) {
                        // read item.hasMenu
                        itemHasMenu = item.getHasMenu();
                    }
                if((dirtyFlags & 0x121L) != 0) {
                    if(itemHasMenu) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read (item.hasMenu) ? (View.VISIBLE) : (View.GONE)
                    itemHasMenuViewVISGONE = ((itemHasMenu) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read item.hasMenu ? View.GONE : View.VISIBLE
                    itemHasMenuViewGONEVISIBLE = (itemHasMenu) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // Example: hasLogo true gives a visible logo, a one-line single-line time and a
            // two-line title; false hides the logo, allows two time lines with single-line off,
            // and allows four title lines.
            if ((dirtyFlags & 0x109L) != 0) {


                    if (item != null) {
                        // read item.hasLogo
                        itemHasLogo = item.getHasLogo();
                    }
                if((dirtyFlags & 0x109L) != 0) {
                    if(itemHasLogo) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read (item.hasLogo) ? (1) : (2)
                    timeMaxLines = ((itemHasLogo) ? (1) : (2));
                    // read (item.hasLogo) ? (View.VISIBLE) : (View.GONE)
                    itemHasLogoViewVISGONE = ((itemHasLogo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read item.hasLogo ? 2 : 4
                    titleMaxLines = (itemHasLogo) ? (2) : (4);
            }
        }
        // 0x106 is initial, navigation actor and parent together; the actor is registered in slot
        // 1 here, so a null parent registers null and stops observing the previous actor.
        if ((dirtyFlags & 0x106L) != 0) {

                if (itemParent != null) {
                    // read itemParent.navigationActor
                    itemParentNavigationActor = itemParent.getNavigationActor();
                }
                    updateRegistration(1, itemParentNavigationActor);
        }
        // Views 5 and 7 always receive opposite visibilities, so exactly one of them is shown.
        if ((dirtyFlags & 0x121L) != 0) {

            this.mboundView5.setVisibility(itemHasMenuViewGONEVISIBLE);
            this.mboundView7.setVisibility(itemHasMenuViewVISGONE);
        }
        // bindView receives the whole item and reruns only when the item itself is replaced or on
        // the initial pass, never on a single-property change.
        if ((dirtyFlags & 0x101L) != 0) {

            com.garnetec.core.binding.BindingAdapters.bindView(this.mboundView7, item);
        }
        // One-time setup: the listeners and the speaker display settings are applied only when
        // 0x100 is set, meaning the initial pass or after invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView8.setOnClickListener(mCallback78);
            this.relativeWidgetView.setOnClickListener(mCallback77);
            this.speakersLayout.setMaxSpeakerWithName(1);
            this.speakersLayout.setShowSpeakers(true);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.mboundView8.setVisibility(itemIsExpandableViewVISGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, itemExpandButtonIcon);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.simpledraweeEventLogo.setVisibility(itemHasLogoViewVISGONE);
            this.textEventTimeAndArea.setMaxLines(timeMaxLines);
            // setSingleLine follows hasLogo directly, so without a logo the time text can wrap
            // onto its two allowed lines.
            this.textEventTimeAndArea.setSingleLine(itemHasLogo);
            this.textEventTitle.setMaxLines(titleMaxLines);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // The image id is set even while hasLogo keeps the logo hidden, because the two are
            // driven by separate masks; the null Boolean and true are passed through unchanged.
            com.garnetec.core.binding.BindingAdapters.setImageId(this.simpledraweeEventLogo, eventEventCatalogItemGetImageFileId, (java.lang.Boolean) null, true);
            this.speakersLayout.setEventItem(itemEventCatalogItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEventTimeAndArea, eventEventCatalogItemGetEventTimeAndAreaFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEventTitle, itemEventCatalogItemGetTitle);
        }
        if ((dirtyFlags & 0x106L) != 0) {

            // In a full pass this runs after setEventItem above; in a pass that touches only the
            // parent, it is the only call made on the speakers view.
            this.speakersLayout.setNavigationActor(itemParentNavigationActor);
        }
    }
    /**
     * Receives clicks from both listeners; sourceId is the number each listener was given when it
     * was created.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem.EventsWidgetItem item = mItem;
                boolean itemItemParentNull = false;
                com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem itemParent = mItemParent;



                // The flag is true when a parent exists; without a parent a tap on the tile does
                // nothing, while a null item is still passed to navigateToEvent.
                itemItemParentNull = (itemParent) != (null);
                if (itemItemParentNull) {



                    itemParent.navigateToEvent(item);
                }
                break;
            }
            case 2: {
                com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem.EventsWidgetItem item = mItem;
                boolean itemBooleanFalse = false;

                // A tap on the expand area is ignored when no item is set.
                itemBooleanFalse = (item) != (null);
                if (itemBooleanFalse) {


                    item.toggleExpanded();
                }
                break;
            }
        }
    }
    /* dirty flags:
        0x1L: item
        0x2L: itemParent.navigationActor
        0x4L: itemParent
        0x8L: item.hasLogo
        0x10L: item.eventCatalogItem
        0x20L: item.hasMenu
        0x40L: item.isExpandable
        0x80L: item.expandButtonIcon
        0x100L: initial binding
        higher bits: branches of the conditional expressions
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
