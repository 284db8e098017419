/*
 * Binds one event calendar card by pulling the title, time and area, image id, status and like and
 * comment counts from an EventCatalogItem. It shows or hides the like, comments, status and
 * divider views depending on whether comments are enabled for the item and whether rating is
 * enabled on the parent actor. Setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the instance lock and
 * updates just the views whose bits are set. The three click listeners route taps back through
 * _internalCallbackOnClick by source id, which reads the current item and parent at tap time.
 */
package com.garnetec.core.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.binding.BindingAdapters;
import com.garnetec.core.dal.RatingsManager;
import com.garnetec.core.dal.dto.EventCatalogItem;
import com.garnetec.core.mvna.navigationactors.EventsCalendarActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.comments.CommentsManager;

public class PartialEventCalendarItemBindingImpl extends PartialEventCalendarItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The comments icon has no binding expression, so it is registered here under slot 13 to
        // still be placed in the bindings array by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_comments_icon, 13);
    }

    private final CardView cardView;
    private final TextView textCommentsCount;
    private final TextView textEventStatus;
    private final RelativeLayout relativeStatusContainer;

    private final View.OnClickListener mCallbackLike;
    private final View.OnClickListener mCallbackComments;
    private final View.OnClickListener mCallbackItem;

    /**
     * Starts with every bit set so hasPendingBindings is true before the first pass, and the
     * constructor's invalidateAll then replaces it with 0x10. Bit 0x1 means the divider observable
     * changed, 0x2 the calendar actor changed, 0x4 the parent changed, 0x8 the item changed and
     * 0x10 a full refresh; higher bits are set only inside executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PartialEventCalendarItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-entry array, indices 0 to 13, which the private constructor casts
        // into the named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PartialEventCalendarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching localFieldId cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.garnetec.core.controls.EventSpeakersLayoutView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[5]
            );
        this.imageLikeIcon.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.textCommentsCount = (android.widget.TextView) bindings[11];
        this.textCommentsCount.setTag(null);
        this.textEventStatus = (android.widget.TextView) bindings[12];
        this.textEventStatus.setTag(null);
        this.relativeStatusContainer = (android.widget.RelativeLayout) bindings[6];
        this.relativeStatusContainer.setTag(null);
        this.relativeCommentsIcon.setTag(null);
        this.relativeLikeIcon.setTag(null);
        this.simpledraweeEventLogo.setTag(null);
        this.speakersLayout.setTag(null);
        this.textEventTimeAndArea.setTag(null);
        this.textEventTitle.setTag(null);
        this.textLikeCount.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackLike = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        mCallbackComments = new com.garnetec.core.generated.callback.OnClickListener(this, 3);
        mCallbackItem = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // The full-refresh bit set by invalidateAll makes the first pass also install listeners
        // and speaker settings, not just data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped. 0x10 is part of every
                // input mask tested in executeBindings (0x1e, 0x1f, 0x18, 0x16, 0x14, 0x1c), so
                // every block gated directly on input bits still runs.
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
        // Unknown ids leave the binding unchanged and return false, telling the caller this layout
        // has no such variable.
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.EventCatalogItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garnetec.core.dal.dto.EventCatalogItem Item) {
        // The item itself is not observed; only its showStatusDivider observable is registered
        // later, in slot 0 inside executeBindings.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent) {
        // Slot 2 observes the parent as a whole, so its notifications reach onChangeItemParent and
        // set 0x4 again.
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
        // localFieldId is the slot given to updateRegistration: 0 is the item's showStatusDivider,
        // 1 is the parent as EventsCalendarActor, and 2 is the parent as BaseNavigationActor.
        // Returning true marks the binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeItemShowStatusDivider((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEventsCalendarActorItemParent((com.garnetec.core.mvna.navigationactors.EventsCalendarActor) object, fieldId);
            case 2 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemShowStatusDivider(androidx.databinding.ObservableBoolean ItemShowStatusDivider, int fieldId) {
        // Only a whole-object notification (BR._all) sets a bit; a notification for a single
        // property id returns false and causes no rebind. The two handlers below follow the same
        // rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventsCalendarActorItemParent(com.garnetec.core.mvna.navigationactors.EventsCalendarActor EventsCalendarActorItemParent, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during this pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventCatalogItem eventCatalogItem = mItem;
        BaseNavigationActor itemParent = mItemParent;
        String collectionName = null;
        boolean commentsEnabled = false;
        int eventLogoVisibility = 0;
        String title = null;
        String eventTimeAndArea = null;
        String imageFileId = null;
        int commentsVisibility = 0;
        EventsCalendarActor eventsCalendarActor = null;
        boolean ratingEnabled = false;
        int likeVisibility = 0;
        boolean commentsOrRatingEnabled = false;
        int statusContainerVisibility = 0;
        boolean showStatusDivider = false;
        boolean parentRatingEnabled = false;
        int dividerVisibility = 0;
        int statusWidth = 0;

        // Comments availability is recomputed on a refresh, item, parent or actor change; with a
        // null item, both the collection name and item passed to CommentsManager are null.
        if ((dirtyFlags & 0x1eL) != 0) {
            if (eventCatalogItem != null) {
                collectionName = eventCatalogItem.getCollectionName();
            }
            commentsEnabled = CommentsManager.getInstance().isEnabledForCollectionAndItem(collectionName, eventCatalogItem);
            if ((dirtyFlags & 0x18L) != 0) {
                if (commentsEnabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                if (commentsEnabled) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // comments views are hidden when comments are disabled for the item
            commentsVisibility = ((dirtyFlags & 0x18L) != 0 && !commentsEnabled) ? View.GONE : View.VISIBLE;
            // Item-derived text and image are read only when the item or refresh bit is set. For
            // example, setItem sets 0x8, and 0x8 & 0x18 is nonzero, so the title, time and image
            // id are refreshed.
            if ((dirtyFlags & 0x18L) != 0) {
                title = eventCatalogItem != null ? eventCatalogItem.getTitle() : null;
                eventTimeAndArea = eventCatalogItem != null ? eventCatalogItem.getEventTimeAndArea(true) : null;
                imageFileId = eventCatalogItem != null ? eventCatalogItem.getImageFileId() : null;
                boolean imageFileIdIsNull = imageFileId == null;
                if (imageFileIdIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // A card with no image id hides the logo with GONE, so it takes no space.
                eventLogoVisibility = imageFileIdIsNull ? View.GONE : View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0x1fL) != 0) {
            // The parent must be an EventsCalendarActor or null for this cast to succeed.
            eventsCalendarActor = (EventsCalendarActor) itemParent;
            updateRegistration(1, eventsCalendarActor);
            // A null parent counts as rating disabled.
            ratingEnabled = eventsCalendarActor != null ? eventsCalendarActor.isRatingEnabled() : false;
            if (ratingEnabled) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (ratingEnabled) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // The value is applied only by the 0x16 block near the end, on a refresh, parent or
            // actor change.
            likeVisibility = ((dirtyFlags & 0x16L) != 0 && !ratingEnabled) ? View.GONE : View.VISIBLE;
        }

        // Bit 0x2000 was set just above only when rating is off, so comments availability is
        // recomputed from the item's collection name in that case.
        if ((dirtyFlags & 0x2000L) != 0) {
            String itemCollectionName = eventCatalogItem != null ? eventCatalogItem.getCollectionName() : collectionName;
            commentsEnabled = CommentsManager.getInstance().isEnabledForCollectionAndItem(itemCollectionName, eventCatalogItem);
            if ((dirtyFlags & 0x18L) != 0) {
                if (commentsEnabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                if (commentsEnabled) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }

        if ((dirtyFlags & 0x1fL) != 0) {
            // For example, with rating off and comments on the status container is VISIBLE. With
            // both off it is GONE, and bit 0x20000 makes the next block read the item's own
            // divider flag.
            commentsOrRatingEnabled = ratingEnabled ? true : commentsEnabled;
            if (commentsOrRatingEnabled) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                if (commentsOrRatingEnabled) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                statusContainerVisibility = commentsOrRatingEnabled ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0x20000L) != 0) {
            // Registering slot 0 here means a later change to the item's flag sets 0x1 and
            // triggers a rebind.
            ObservableBoolean itemShowStatusDivider = eventCatalogItem != null ? eventCatalogItem.showStatusDivider : null;
            updateRegistration(0, itemShowStatusDivider);
            showStatusDivider = itemShowStatusDivider != null ? itemShowStatusDivider.get() : false;
        }

        // Bit 0x80000 marks comments as disabled, and the parent's rating flag then decides the
        // status width.
        if ((dirtyFlags & 0x80000L) != 0 && eventsCalendarActor != null) {
            parentRatingEnabled = eventsCalendarActor.isRatingEnabled();
        }

        if ((dirtyFlags & 0x1fL) != 0) {
            // The divider is forced visible when comments or rating are on. Otherwise it follows
            // the item's flag, which is false when the item or the flag is null.
            if (commentsOrRatingEnabled) {
                showStatusDivider = true;
            }
            if (showStatusDivider) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            dividerVisibility = showStatusDivider ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x1eL) != 0) {
            // For example, comments on gives WRAP_CONTENT. Comments off with a non-null actor that
            // has rating on also gives WRAP_CONTENT. Both off gives MATCH_PARENT.
            if (commentsEnabled) {
                parentRatingEnabled = true;
            }
            if (parentRatingEnabled) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            // WRAP_CONTENT when comments or rating are shown, MATCH_PARENT otherwise
            statusWidth = parentRatingEnabled ? -2 : -1;
        }

        // The like icon, like count and comment count depend on both item and parent, so they
        // refresh on a refresh, item or parent change. Active and inactive colours are resolved
        // from resources on each such pass.
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setLikeItemIcon(this.imageLikeIcon, eventCatalogItem, itemParent, getColorFromResource(this.imageLikeIcon, R.color.sfa_like_icon_active_color), getColorFromResource(this.imageLikeIcon, R.color.sfa_like_icon_color), (java.lang.Boolean) null);
            BindingAdapters.setCommentsItemCount(this.textCommentsCount, eventCatalogItem, itemParent, (java.lang.Boolean) null);
            BindingAdapters.setLikeItemCount(this.textLikeCount, eventCatalogItem, itemParent, getColorFromResource(this.textLikeCount, R.color.sfa_like_icon_active_color), getColorFromResource(this.textLikeCount, R.color.sfa_item_like_count_color), (java.lang.Boolean) null);
        }
        // Listeners and speaker settings never depend on data, so they are set only on a full
        // refresh; a limit of 2 is passed to setMaxSpeakerWithName.
        if ((dirtyFlags & 0x10L) != 0) {
            this.cardView.setOnClickListener(mCallbackItem);
            this.relativeCommentsIcon.setOnClickListener(mCallbackComments);
            this.relativeLikeIcon.setOnClickListener(mCallbackLike);
            this.speakersLayout.setMaxSpeakerWithName((int) 2);
            this.speakersLayout.setShowSpeakers(true);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.textCommentsCount.setVisibility(commentsVisibility);
            BindingAdapters.bindEventStatusAndColor(this.textEventStatus, eventCatalogItem);
            this.relativeCommentsIcon.setVisibility(commentsVisibility);
            this.simpledraweeEventLogo.setVisibility(eventLogoVisibility);
            BindingAdapters.setImageId(this.simpledraweeEventLogo, imageFileId, (java.lang.Boolean) null, true);
            this.speakersLayout.setEventItem(eventCatalogItem);
            TextViewBindingAdapter.setText(this.textEventTimeAndArea, eventTimeAndArea);
            TextViewBindingAdapter.setText(this.textEventTitle, title);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            BindingAdapters.setWidth(this.textEventStatus, statusWidth);
            this.relativeStatusContainer.setVisibility(statusContainerVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.relativeLikeIcon.setVisibility(likeVisibility);
            this.textLikeCount.setVisibility(likeVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.speakersLayout.setNavigationActor(itemParent);
        }
        // Divider visibility refreshes on any input bit, including 0x1 from the item's
        // showStatusDivider observable.
        if ((dirtyFlags & 0x1fL) != 0) {
            this.viewDivider.setVisibility(dividerVisibility);
        }
    }

    /**
     * Reads mItem and mItemParent when the tap happens, so a tap after setItem acts on the new
     * item. Case 1 opens the item and case 3 opens it with true; both do nothing without a parent
     * and cast it to EventsCalendarActor. Case 2 toggles the like through RatingsManager, and an
     * unknown id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garnetec.core.dal.dto.EventCatalogItem eventCatalogItem = mItem;
                com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor roleItemItemParent = mItemParent;
                boolean roleBoolean = false;

                roleBoolean = (roleItemItemParent) != (null);
                if (roleBoolean) {
                    ((com.garnetec.core.mvna.navigationactors.EventsCalendarActor) roleItemItemParent).navigateToItem(eventCatalogItem);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garnetec.core.dal.dto.EventCatalogItem eventCatalogItem = mItem;

                // The like tap is ignored whenever getInstance returns null.
                if (RatingsManager.getInstance() != null) {
                    RatingsManager.getInstance().toggleLikeState(eventCatalogItem);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor roleItemItemParent = mItemParent;
                com.garnetec.core.dal.dto.EventCatalogItem eventCatalogItem = mItem;
                boolean roleBoolean = false;

                roleBoolean = (roleItemItemParent) != (null);
                if (roleBoolean) {
                    ((com.garnetec.core.mvna.navigationactors.EventsCalendarActor) roleItemItemParent).navigateToItem(eventCatalogItem, true);
                }
                break;
            }
        }
    }
}
