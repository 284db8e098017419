/*
 * Binds an event page layout to three variables (an EventCatalogItem, its EventsPageActor parent
 * and a CommentsRecyclerView) and to two included comment layouts. Setters and change callbacks OR
 * bits into mDirtyFlags and request a rebind. executeBindings then copies and clears those bits
 * under the object lock and recomputes only the view properties whose source bits are set. Comment
 * and question visibility come from CommentsManager for the item's collection, like views from the
 * parent's rating flag, and the status button width from both. Clicks on the like and comments
 * icons come back through _internalCallbackOnClick.
 */
package com.garnetec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.binding.BindingAdapters;
import com.garnetec.core.dal.RatingsManager;
import com.garnetec.core.generated.callback.OnClickListener;
import com.garnetec.core.utilities.comments.CommentsManager;

/**
 * Acts as its own click target: the two OnClickListener callbacks call back into
 * _internalCallbackOnClick with source id 1 or 2.
 */
public class FragmentEventsPageActorBindingImpl extends FragmentEventsPageActorBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout maps 47 binding slots, and the array handed to the private constructor has
        // that length.
        sIncludes = new ViewDataBinding.IncludedLayouts(47);
        // Slot 0, the root, holds the two included layouts, whose bindings land in slots 16 and
        // 17; the private constructor casts those slots to the include binding types.
        sIncludes.setIncludes(0, new String[]{"partial_comments_delete_indicator", "partial_comments_edit"},
                new int[]{16, 17},
                new int[]{R.layout.partial_comments_delete_indicator, R.layout.partial_comments_edit});
        // Maps view ids to binding slots for views reached by id rather than by binding
        // expressions, so mapBindings can place them; for example, R.id.switch_question goes to
        // slot 46.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_internal_toolbar, 11);
        sViewsWithIds.put(R.id.frame_page_loading, 12);
        sViewsWithIds.put(R.id.partial_forbidden_error_placeholder, 13);
        sViewsWithIds.put(R.id.image_toolbar_shadow, 14);
        sViewsWithIds.put(R.id.refresh_panel_layout, 15);
        sViewsWithIds.put(R.id.swipy_comments_refresh_layout, 18);
        sViewsWithIds.put(R.id.nested_scroll_view, 19);
        sViewsWithIds.put(R.id.relative_header_container, 20);
        sViewsWithIds.put(R.id.simpledrawee_event_logo, 21);
        sViewsWithIds.put(R.id.text_event_title, 22);
        sViewsWithIds.put(R.id.relative_event_info, 23);
        sViewsWithIds.put(R.id.linear_event_time, 24);
        sViewsWithIds.put(R.id.image_event_time, 25);
        sViewsWithIds.put(R.id.text_event_time, 26);
        sViewsWithIds.put(R.id.linear_event_area, 27);
        sViewsWithIds.put(R.id.image_event_area, 28);
        sViewsWithIds.put(R.id.text_event_area, 29);
        sViewsWithIds.put(R.id.relative_action_container, 30);
        sViewsWithIds.put(R.id.image_comments_icon, 31);
        sViewsWithIds.put(R.id.grid_event_tiles, 32);
        sViewsWithIds.put(R.id.web_html_view, 33);
        sViewsWithIds.put(R.id.relative_event_read_more, 34);
        sViewsWithIds.put(R.id.text_read_more, 35);
        sViewsWithIds.put(R.id.flexbox_tags_container, 36);
        sViewsWithIds.put(R.id.relative_event_contacts, 37);
        sViewsWithIds.put(R.id.text_speakers_title, 38);
        sViewsWithIds.put(R.id.recycler_event_contacts_container, 39);
        sViewsWithIds.put(R.id.text_show_all_contacts, 40);
        sViewsWithIds.put(R.id.relative_event_child_events, 41);
        sViewsWithIds.put(R.id.recycler_event_child_events_container, 42);
        sViewsWithIds.put(R.id.text_show_all_events, 43);
        sViewsWithIds.put(R.id.relative_comments_container, 44);
        sViewsWithIds.put(R.id.text_question_label, 45);
        sViewsWithIds.put(R.id.switch_question, 46);
    }

    /**
     * Root view, slot 0; it has no binding expressions but is kept to clear its tag.
     */
    private final RelativeLayout mboundView0;
    /**
     * Slot 1, whose visibility is GONE while item is null and VISIBLE otherwise.
     */
    private final CoordinatorLayout mboundView1;
    /**
     * Slot 6, shown with the comments views and given the comment count by
     * BindingAdapters.setCommentsItemCount.
     */
    private final TextView mboundView6;

    /**
     * Wired to relativeLikeIcon; it reports source id 1, which toggles the like state.
     */
    private final View.OnClickListener mCallback39;
    /**
     * Wired to relativeCommentsIcon; it reports source id 2, which calls navigateToBottom on the
     * parent.
     */
    private final View.OnClickListener mCallback40;

    /**
     * Bits 0x1 itemParent, 0x2 edit include, 0x4 delete include, 0x8 item, 0x10 commentsView, 0x20
     * rebind everything. Higher bits only record branch results inside executeBindings. The
     * starting value of all ones is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentEventsPageActorBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        // mapBindings walks the view tree once and fills a 47-slot array, which the private
        // constructor then casts slot by slot into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private FragmentEventsPageActorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable field ids this binding tracks: 0 itemParent, 1
        // the edit include, 2 the delete include, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (com.garnetec.core.controls.comments.CommentsRecyclerView) bindings[10]
                , (com.google.android.flexbox.FlexboxLayout) bindings[36]
                , (android.view.View) bindings[12]
                , (androidx.gridlayout.widget.GridLayout) bindings[32]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[11]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[24]
                , (com.garnetec.core.controls.comments.CommentsNestedScrollView) bindings[19]
                , (com.garnetec.core.databinding.PartialCommentsDeleteIndicatorBinding) bindings[16]
                , (com.garnetec.core.databinding.PartialCommentsEditBinding) bindings[17]
                , (android.view.View) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[42]
                , (androidx.recyclerview.widget.RecyclerView) bindings[39]
                , (android.view.View) bindings[15]
                , (android.widget.RelativeLayout) bindings[30]
                , (android.widget.RelativeLayout) bindings[44]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[41]
                , (android.widget.RelativeLayout) bindings[37]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.RelativeLayout) bindings[34]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[9]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[21]
                , (com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[18]
                , (android.widget.Switch) bindings[46]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[7]
                , (android.webkit.WebView) bindings[33]
                );
        // Clears the tag that mapBindings used to find each bound view, so the view's tag is free
        // for other use.
        this.commentsLayout.setTag(null);
        this.imageLikeIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Registers the included bindings as children of this one before any rebind runs.
        setContainedBinding(this.partialCommentsDeleteIndicator);
        setContainedBinding(this.partialCommentsEdit);
        this.relativeCommentsIcon.setTag(null);
        this.relativeLikeIcon.setTag(null);
        this.relativeQuestionContainer.setTag(null);
        this.textCommentsTitle.setTag(null);
        this.textLikeCount.setTag(null);
        this.textStatusButton.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 1);
        mCallback40 = new OnClickListener(this, 2);
        // Schedules the first full bind; the listeners and fixed background color are set only on
        // that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone is enough, because every mask tested in
                // executeBindings (0x20, 0x21, 0x28, 0x29, 0x30) contains it.
                mDirtyFlags = 0x20L;
        }
        // The includes are invalidated too, so their own views are fully rebound on the next pass.
        partialCommentsDeleteIndicator.invalidateAll();
        partialCommentsEdit.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either include still has pending
     * bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (partialCommentsDeleteIndicator.hasPendingBindings()) {
            return true;
        }
        if (partialCommentsEdit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.EventCatalogItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.EventsPageActor) variable);
        }
        else if (BR.commentsView == variableId) {
            setCommentsView((com.garnetec.core.controls.comments.CommentsRecyclerView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is stored but not registered as an observable, so only replacing it, not changes
     * inside it, marks bit 0x8.
     */
    public void setItem(@Nullable com.garnetec.core.dal.dto.EventCatalogItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.EventsPageActor ItemParent) {
        // Registers the parent under local field id 0, so its later change notifications reach
        // onChangeItemParent and set bit 0x1 again.
        updateRegistration(0, ItemParent);
        this.mItemParent = ItemParent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemParent);
        super.requestRebind();
    }
    /**
     * Bit 0x10 affects only the commentsView pushed into both includes, plus the full pass.
     */
    public void setCommentsView(@Nullable com.garnetec.core.controls.comments.CommentsRecyclerView CommentsView) {
        this.mCommentsView = CommentsView;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.commentsView);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner on so the included bindings follow the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        partialCommentsDeleteIndicator.setLifecycleOwner(lifecycleOwner);
        partialCommentsEdit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.EventsPageActor) object, fieldId);
            case 1 :
                return onChangePartialCommentsEdit((com.garnetec.core.databinding.PartialCommentsEditBinding) object, fieldId);
            case 2 :
                return onChangePartialCommentsDeleteIndicator((com.garnetec.core.databinding.PartialCommentsDeleteIndicatorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.EventsPageActor ItemParent, int fieldId) {
        // Only a whole-object change (BR._all) marks the parent dirty; a notification for a single
        // property returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePartialCommentsEdit(com.garnetec.core.databinding.PartialCommentsEditBinding PartialCommentsEdit, int fieldId) {
        // Same rule for the edit include: only BR._all sets bit 0x2, which no block in
        // executeBindings tests on its own.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePartialCommentsDeleteIndicator(com.garnetec.core.databinding.PartialCommentsDeleteIndicatorBinding PartialCommentsDeleteIndicator, int fieldId) {
        // Same rule for the delete indicator include, setting bit 0x4.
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
        // Clearing inside the lock means a setter running during this pass sets fresh bits that
        // schedule another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetec.core.dal.dto.EventCatalogItem item = mItem;
        com.garnetec.core.mvna.navigationactors.EventsPageActor itemParent = mItemParent;
        com.garnetec.core.controls.comments.CommentsRecyclerView commentsView = mCommentsView;
        float statusButtonWidth = 0f;
        java.lang.String commentsItemParentCommentId = null;
        java.lang.String collectionName = null;
        java.lang.String itemId = null;
        boolean collectionAndItemEnabled = false;
        boolean repCollectionQuestionFilterEnabled = false;
        boolean questionContainerEnabled = false;
        boolean commentItemParentScrollToCommentOnOpen = false;
        boolean isRatingEnabled = false;
        boolean statusButtonSmall = false;
        boolean itemJavaLangObjectNull = false;
        int commentsVisibility = 0;
        int itemVisibility = 0;
        int ratingVisibility = 0;
        int questionVisibility = 0;

        // Mask 0x29 means item, itemParent or full rebind. collectionName stays null when item is
        // null and is then passed to CommentsManager as null.
        if ((dirtyFlags & 0x29L) != 0) {

                if (item != null) {
                    // read item.collectionName
                    collectionName = item.getCollectionName();
                }
            // Question filtering depends only on the item's collection, so it is read only when
            // item or a full rebind is dirty (0x28).
            if ((dirtyFlags & 0x28L) != 0) {
                    // read CommentsManager.getInstance().isEnabledQuestionFilterForCollection(item.collectionName)
                    repCollectionQuestionFilterEnabled = CommentsManager.getInstance().isEnabledQuestionFilterForCollection(collectionName);
                if ((dirtyFlags & 0x28L) != 0) {
                    if (repCollectionQuestionFilterEnabled) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
                // read CommentsManager.getInstance().isEnabledForCollectionAndItem(item.collectionName, item)
                collectionAndItemEnabled = CommentsManager.getInstance().isEnabledForCollectionAndItem(collectionName, item);
            if ((dirtyFlags & 0x28L) != 0) {
                if (collectionAndItemEnabled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (collectionAndItemEnabled) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Example: with item null, itemJavaLangObjectNull is true, so itemVisibility is GONE
            // and itemId stays null.
            if ((dirtyFlags & 0x28L) != 0) {
                    // read (collectionAndItemEnabled) ? (View.VISIBLE) : (View.GONE)
                    commentsVisibility = ((collectionAndItemEnabled) ? (View.VISIBLE) : (View.GONE));
                    // read item == null
                    itemJavaLangObjectNull = (item) == (null);
                if ((dirtyFlags & 0x28L) != 0) {
                    if (itemJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    if (item != null) {
                        // read item.id
                        itemId = item.getId();
                    }
                    // read (item == null) ? (View.GONE) : (View.VISIBLE)
                    itemVisibility = ((itemJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            }
            // Parent-derived values are read only for mask 0x21. With a null parent they keep
            // their defaults: null comment id, no scroll, rating off and like views GONE.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (itemParent != null) {
                        // read itemParent.commentId
                        commentsItemParentCommentId = itemParent.getCommentId();
                        // read itemParent.scrollToCommentOnOpen
                        commentItemParentScrollToCommentOnOpen = itemParent.getScrollToCommentOnOpen();
                        // read itemParent.ratingEnabled
                        isRatingEnabled = itemParent.isRatingEnabled();
                    }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (isRatingEnabled) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read (itemParent.ratingEnabled) ? (View.VISIBLE) : (View.GONE)
                    ratingVisibility = ((isRatingEnabled) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The question row shows only when both the collection's question filter and comments for
        // this item are enabled. For example, filter true and comments false gives false, so the
        // row is GONE.
        if ((dirtyFlags & 0x28L) != 0) {
                // read (questionFilterEnabled) ? (collectionAndItemEnabled) : (false)
                questionContainerEnabled = ((repCollectionQuestionFilterEnabled) ? (collectionAndItemEnabled) : (false));
            if ((dirtyFlags & 0x28L) != 0) {
                if (questionContainerEnabled) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // read (questionContainerEnabled) ? (View.VISIBLE) : (View.GONE)
                questionVisibility = ((questionContainerEnabled) ? (View.VISIBLE) : (View.GONE));
        }
        // Bit 0x10000 means comments are disabled in a 0x29 pass. If only the item changed, the
        // 0x21 block did not run, so the rating flag is read here because statusButtonSmall then
        // depends on it.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (itemParent != null) {
                    // read itemParent.ratingEnabled
                    isRatingEnabled = itemParent.isRatingEnabled();
                }
            if ((dirtyFlags & 0x21L) != 0) {
                if (isRatingEnabled) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // The button is small when comments are enabled, or else when rating is enabled. Example:
        // comments off and rating off gives a width of -1f; otherwise it is the
        // epa_small_buttonWidth dimension.
        if ((dirtyFlags & 0x29L) != 0) {
                // read (collectionAndItemEnabled) ? (true) : (itemParent.ratingEnabled)
                statusButtonSmall = ((collectionAndItemEnabled) ? (true) : (isRatingEnabled));
            if ((dirtyFlags & 0x29L) != 0) {
                if (statusButtonSmall) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read (statusButtonSmall) ? (@dimen/epa_small_buttonWidth) : (-1f)
                statusButtonWidth = ((statusButtonSmall) ? (textStatusButton.getResources().getDimension(R.dimen.epa_small_buttonWidth)) : (-1.0f));
        }
        // Item-driven views: the comments list gets its visibility, enabled state, object id (item
        // id) and schema id (collection name), and the edit include receives the item.
        if ((dirtyFlags & 0x28L) != 0) {
            this.commentsLayout.setVisibility(commentsVisibility);
                this.commentsLayout.setEnabledForItem(collectionAndItemEnabled);
                this.commentsLayout.setObjectId(itemId);
                this.commentsLayout.setSchemaId(collectionName);
            this.mboundView1.setVisibility(itemVisibility);
            this.mboundView6.setVisibility(commentsVisibility);
            this.partialCommentsEdit.setItem(item);
            this.relativeCommentsIcon.setVisibility(commentsVisibility);
            this.relativeQuestionContainer.setVisibility(questionVisibility);
            this.textCommentsTitle.setVisibility(commentsVisibility);
        }
        // Parent-driven views: comment id and scroll-on-open go to the comments list, and the like
        // icon and count follow the rating visibility.
        if ((dirtyFlags & 0x21L) != 0) {
            this.commentsLayout.setCommentId(commentsItemParentCommentId);
                this.commentsLayout.setScrollToCommentOnOpen(commentItemParentScrollToCommentOnOpen);
            this.relativeLikeIcon.setVisibility(ratingVisibility);
                this.textLikeCount.setVisibility(ratingVisibility);
        }
        // These adapters read both item and parent, so they run when either one changes. Each gets
        // active and inactive colors from resources and a null Boolean for its last argument.
        if ((dirtyFlags & 0x29L) != 0) {
            BindingAdapters.setLikeItemIcon(this.imageLikeIcon, item, itemParent,
                    getColorFromResource(imageLikeIcon, R.color.sfa_like_icon_active_color),
                    getColorFromResource(imageLikeIcon, R.color.sfa_like_icon_color), (java.lang.Boolean) null);
            BindingAdapters.setCommentsItemCount(this.mboundView6, item, itemParent, (java.lang.Boolean) null);
            BindingAdapters.setLikeItemCount(this.textLikeCount, item, itemParent,
                    getColorFromResource(textLikeCount, R.color.sfa_like_icon_active_color),
                    getColorFromResource(textLikeCount, R.color.sfa_item_like_count_color), (java.lang.Boolean) null);
            BindingAdapters.setWidth(this.textStatusButton, statusButtonWidth);
        }
        // The comments view is handed to both includes whenever it changes or on a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {
            this.partialCommentsDeleteIndicator.setCommentsView(commentsView);
            this.partialCommentsEdit.setCommentsView(commentsView);
        }
        // Runs only on a full rebind: a fixed background color and the two click listeners, which
        // do not depend on any variable.
        if ((dirtyFlags & 0x20L) != 0) {
            this.partialCommentsEdit.setBackgroundColor(getColorFromResource(getRoot(), R.color.epa_background_color));
            this.relativeCommentsIcon.setOnClickListener(mCallback40);
            this.relativeLikeIcon.setOnClickListener(mCallback39);
        }
        // Runs after this binding has pushed its variables into the includes, so they bind with
        // the current item and commentsView.
        executeBindingsOn(partialCommentsDeleteIndicator);
        executeBindingsOn(partialCommentsEdit);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.garnetec.core.dal.dto.EventCatalogItem item = mItem;
                RatingsManager.getInstance();
                // RatingsManager.getInstance() != null
                boolean ratingsManagerJavaLangObjectNull = (RatingsManager.getInstance()) != (null);
                // RatingsManager.getInstance().toggleLikeState(item)
                if (ratingsManagerJavaLangObjectNull) {
                    // Toggles only if a RatingsManager instance exists; the item read at click
                    // time is passed on even if it is null.
                    RatingsManager.getInstance().toggleLikeState(item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garnetec.core.mvna.navigationactors.EventsPageActor itemParent = mItemParent;
                // itemParent != null
                boolean itemParentJavaLangObjectNull = (itemParent) != (null);
                // itemParent.navigateToBottom()
                if ((itemParentJavaLangObjectNull)) {
                    // Skipped when no parent is set, so clicking the comments icon before
                    // setItemParent has no effect.
                    itemParent.navigateToBottom();
                }
                break;
            }
        }
    }
}
