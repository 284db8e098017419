/*
 * Binds an agenda item, the page actor that hosts it and a comments recycler view onto the views
 * of the agenda page layout, including two nested comment layouts. Each setter, and each change
 * notice from the actor or the nested bindings, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, works out visibility and comment settings from
 * the item and actor, and pushes them into the views and the nested bindings before running
 * theirs. All reads and writes of mDirtyFlags happen under synchronized(this). Taps on the like
 * and comments icons reach _internalCallbackOnClick through two listener objects tagged with
 * source ids 1 and 2.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;

/**
 * Implements the OnClickListener.Listener interface so that the two listener objects built in the
 * constructor can call back into _internalCallbackOnClick with their source id.
 */
public class FragmentAgendaPageActorBindingImpl extends FragmentAgendaPageActorBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    /**
     * Describes the nested layouts that mapBindings must inflate-map into the same slot array as
     * the parent views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 51 matches the slot count passed to mapBindings, so slots 0 to 50 can all be filled.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(51);
        // Both nested layouts sit inside the view in slot 1, and their bindings land in slots 16
        // and 17. The constructor casts those slots to PartialCommentsDeleteIndicatorBinding and
        // PartialCommentsEditBinding, so these numbers must stay in step with those casts.
        sIncludes.setIncludes(1, 
            new String[] {"partial_comments_delete_indicator", "partial_comments_edit"},
            new int[] {16, 17},
            new int[] {com.garnetec.core.R.layout.partial_comments_delete_indicator,
                com.garnetec.core.R.layout.partial_comments_edit});
        // Maps view ids to slot numbers for views that are found by id rather than by binding tag;
        // these take slots 11 to 15 and 18 to 50, around the tagged slots 0 to 10 and the nested
        // slots 16 and 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garnetec.core.R.id.include_internal_toolbar, 11);
        sViewsWithIds.put(com.garnetec.core.R.id.frame_page_loading, 12);
        sViewsWithIds.put(com.garnetec.core.R.id.partial_forbidden_error_placeholder, 13);
        sViewsWithIds.put(com.garnetec.core.R.id.image_toolbar_shadow, 14);
        sViewsWithIds.put(com.garnetec.core.R.id.refresh_panel_layout, 15);
        sViewsWithIds.put(com.garnetec.core.R.id.relative_webinar_container, 18);
        sViewsWithIds.put(com.garnetec.core.R.id.progress_webinar_loading, 19);
        sViewsWithIds.put(com.garnetec.core.R.id.text_webinar_start, 20);
        sViewsWithIds.put(com.garnetec.core.R.id.text_webinar_title, 21);
        sViewsWithIds.put(com.garnetec.core.R.id.youtube_player_view, 22);
        sViewsWithIds.put(com.garnetec.core.R.id.custom_player_view, 23);
        sViewsWithIds.put(com.garnetec.core.R.id.swipy_comments_refresh_layout, 24);
        sViewsWithIds.put(com.garnetec.core.R.id.nested_scroll_view, 25);
        sViewsWithIds.put(com.garnetec.core.R.id.relative_header_container, 26);
        sViewsWithIds.put(com.garnetec.core.R.id.text_agenda_title, 27);
        sViewsWithIds.put(com.garnetec.core.R.id.relative_agenda_info, 28);
        sViewsWithIds.put(com.garnetec.core.R.id.linear_agenda_time, 29);
        sViewsWithIds.put(com.garnetec.core.R.id.image_agenda_time, 30);
        sViewsWithIds.put(com.garnetec.core.R.id.text_agenda_time, 31);
        sViewsWithIds.put(com.garnetec.core.R.id.linear_agenda_area, 32);
        sViewsWithIds.put(com.garnetec.core.R.id.image_agenda_area, 33);
        sViewsWithIds.put(com.garnetec.core.R.id.text_agenda_area, 34);
        sViewsWithIds.put(com.garnetec.core.R.id.relative_action_container, 35);
        sViewsWithIds.put(com.garnetec.core.R.id.image_comments_icon, 36);
        sViewsWithIds.put(com.garnetec.core.R.id.web_html_view, 37);
        sViewsWithIds.put(com.garnetec.core.R.id.relative_agenda_read_more, 38);
        sViewsWithIds.put(com.garnetec.core.R.id.text_read_more, 39);
        sViewsWithIds.put(com.garnetec.core.R.id.flexbox_tags_container, 40);
        sViewsWithIds.put(com.garnetec.core.R.id.relative_agenda_contacts, 41);
        sViewsWithIds.put(com.garnetec.core.R.id.text_speakers_title, 42);
        sViewsWithIds.put(com.garnetec.core.R.id.recycler_agenda_contacts_container, 43);
        sViewsWithIds.put(com.garnetec.core.R.id.text_show_all_contacts, 44);
        sViewsWithIds.put(com.garnetec.core.R.id.relative_agenda_child_agendas, 45);
        sViewsWithIds.put(com.garnetec.core.R.id.recycler_agenda_child_agendas_container, 46);
        sViewsWithIds.put(com.garnetec.core.R.id.text_show_all_agendas, 47);
        sViewsWithIds.put(com.garnetec.core.R.id.relative_comments_container, 48);
        sViewsWithIds.put(com.garnetec.core.R.id.text_question_label, 49);
        sViewsWithIds.put(com.garnetec.core.R.id.switch_question, 50);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Wraps source id 1, which the click dispatch treats as the like toggle; it is attached to
     * relativeLikeIcon.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    /**
     * Wraps source id 2, which the click dispatch treats as scrolling to the comments; it is
     * attached to relativeCommentsIcon.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback91;

    /**
     * mapBindings walks the inflated root and fills a 51-slot array, using the tags, sIncludes and
     * sViewsWithIds, before the private constructor casts the slots.
     */
    public FragmentAgendaPageActorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private FragmentAgendaPageActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 handled in
        // onFieldChange: the actor and the two nested bindings.
        super(bindingComponent, root, 3
            , (com.garnetec.core.controls.comments.CommentsRecyclerView) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.webkit.WebView) bindings[23]
            , (com.google.android.flexbox.FlexboxLayout) bindings[40]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (com.garnetec.core.controls.comments.CommentsNestedScrollView) bindings[25]
            , (com.garnetec.core.databinding.PartialCommentsDeleteIndicatorBinding) bindings[16]
            , (com.garnetec.core.databinding.PartialCommentsEditBinding) bindings[17]
            , (android.view.View) bindings[13]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.view.View) bindings[15]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[24]
            , (android.widget.Switch) bindings[50]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.webkit.WebView) bindings[37]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[22]
            );
        // Clears the binding tags left on the tagged views after mapping, so those tags no longer
        // mark the views once they are held in fields.
        this.commentsLayout.setTag(null);
        this.coordinatorViewContainer.setTag(null);
        this.imageLikeIcon.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Registers each nested binding as contained by this one, so it is treated as part of this
        // binding rather than as a separate root.
        setContainedBinding(this.partialCommentsDeleteIndicator);
        setContainedBinding(this.partialCommentsEdit);
        this.relativeCommentsIcon.setTag(null);
        this.relativeContentView.setTag(null);
        this.relativeLikeIcon.setTag(null);
        this.relativeQuestionContainer.setTag(null);
        this.relativeRootView.setTag(null);
        this.textCommentsTitle.setTag(null);
        this.textLikeCount.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // listeners
        mCallback90 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        mCallback91 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        // Schedules the first complete bind; nothing is shown until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because flag 5 (0x20) on its own already selects every
                // block: each mask in executeBindings (0x29, 0x28, 0x21, 0x30, 0x20) contains
                // 0x20. It also replaces the all-ones start value.
                mDirtyFlags = 0x20L;
        }
        // The nested bindings are invalidated too, so their own state is rebuilt on the same pass.
        partialCommentsDeleteIndicator.invalidateAll();
        partialCommentsEdit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit, or if either nested binding
        // still has work of its own.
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
        // Dispatches on the BR id. It returns false for ids this layout does not declare, so
        // callers can tell the variable was not taken.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.AgendaItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.AgendaPageActor) variable);
        }
        else if (BR.commentsView == variableId) {
            setCommentsView((com.garnetec.core.controls.comments.CommentsRecyclerView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.dal.dto.AgendaItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.AgendaPageActor ItemParent) {
        // Registers the actor as local field 0, so its change notices arrive in onFieldChange case
        // 0; passing a new actor replaces the earlier registration.
        updateRegistration(0, ItemParent);
        this.mItemParent = ItemParent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemParent);
        super.requestRebind();
    }
    @Override
    public void setCommentsView(@Nullable com.garnetec.core.controls.comments.CommentsRecyclerView CommentsView) {
        // Marks flag 4 (0x10). Only the 0x30 block reads the comments view, and it hands the view
        // on to both nested bindings.
        this.mCommentsView = CommentsView;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.commentsView);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed down so the nested bindings follow the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        partialCommentsDeleteIndicator.setLifecycleOwner(lifecycleOwner);
        partialCommentsEdit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.AgendaPageActor) object, fieldId);
            case 1 :
                return onChangePartialCommentsEdit((com.garnetec.core.databinding.PartialCommentsEditBinding) object, fieldId);
            case 2 :
                return onChangePartialCommentsDeleteIndicator((com.garnetec.core.databinding.PartialCommentsDeleteIndicatorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.AgendaPageActor ItemParent, int fieldId) {
        // Only whole-object notices (BR._all) mark the actor dirty. A notice for one named
        // property returns false, does not set flag 0 and so does not cause a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 1 (0x2) on a whole-object change of the nested edit binding; hasPendingBindings
     * reports true until the next pass clears it.
     */
    private boolean onChangePartialCommentsEdit(com.garnetec.core.databinding.PartialCommentsEditBinding PartialCommentsEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 2 (0x4) on a whole-object change of the nested delete indicator, on the same rule.
     */
    private boolean onChangePartialCommentsDeleteIndicator(com.garnetec.core.databinding.PartialCommentsDeleteIndicatorBinding PartialCommentsDeleteIndicator, int fieldId) {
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
        // Takes and clears the bits under the lock, so a setter called during this pass sets fresh
        // bits for a later pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentId = null;
        com.garnetec.core.dal.dto.AgendaItem item = null;
        boolean scrollToCommentOnOpen = false;
        boolean itemParentIsRatingEnabled = false;
        boolean isEnabledQuestionFilterForCollection = false;
        java.lang.String collection = null;
        boolean value = false;
        boolean questionFilterEnabledForItem = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxId = null;
        int coordinatorViewContainerViewVISIBLEViewGONE = 0;
        int valueViewVISIBLEViewGONE = 0;
        int questionFilterEnabledForItemViewVISIBLEViewGONE = 0;
        boolean safeUnbox = false;
        // The bound values are read into locals once, so every block in this pass uses the same
        // item, actor and comments view.
        com.garnetec.core.dal.dto.AgendaItem agendaItem = mItem;
        com.garnetec.core.mvna.navigationactors.AgendaPageActor agendaPageActor = mItemParent;
        com.garnetec.core.controls.comments.CommentsRecyclerView commentsView = mCommentsView;
        int itemParentIsRatingEnabledViewGONEViewVISIBLE = 0;

        // 0x29 means the item (0x8), the actor (0x1) or a full rebind (0x20) changed. The nested
        // 0x28 check skips the item work when only the actor changed.
        if ((dirtyFlags & 0x29L) != 0) {


            if ((dirtyFlags & 0x28L) != 0) {

                    // With a null item, collection, id and item stay null, and the comments
                    // manager is still asked about a null collection.
                    if (agendaItem != null) {
                        // read item->collectionName
                        collection = agendaItem.getCollectionName();
                        // read item.id
                        androidxDatabindingViewDataBindingSafeUnboxId = agendaItem.getId();
                        item = agendaItem;
                    }


                    // read item == null
                    safeUnbox = (agendaItem) == (null);
                // These bits record which way the null test went for this pass.
                if((dirtyFlags & 0x28L) != 0) {
                    if(safeUnbox) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read CommentsManager.getInstance()
                    com.garnetec.core.utilities.comments.CommentsManager commentsManager = com.garnetec.core.utilities.comments.CommentsManager.getInstance();
                    // read CommentsManager.getInstance().isEnabledQuestionFilterForCollection(item->collectionName)
                    isEnabledQuestionFilterForCollection = commentsManager.isEnabledQuestionFilterForCollection(collection);
                    // read CommentsManager.getInstance()
                    com.garnetec.core.utilities.comments.CommentsManager commentsManager1 = com.garnetec.core.utilities.comments.CommentsManager.getInstance();
                    // read CommentsManager.getInstance().isEnabledForCollectionAndItem(item->collectionName, item)
                    value = commentsManager1.isEnabledForCollectionAndItem(collection, agendaItem);
                    // read item == null ? View.GONE : View.VISIBLE
                    coordinatorViewContainerViewVISIBLEViewGONE = ((safeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // These bits record the question-filter result for this pass; the next check does
                // the same for the comments-enabled result.
                if((dirtyFlags & 0x28L) != 0) {
                    if(isEnabledQuestionFilterForCollection) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(value) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }

                // read isEnabledForCollectionAndItem ? View.VISIBLE : View.GONE
                valueViewVISIBLEViewGONE = ((value) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x21 covers actor changes and full rebinds. A null actor leaves commentId null and both
        // booleans false, which hides the like icon and the like count.
        if ((dirtyFlags & 0x21L) != 0) {

                if (agendaPageActor != null) {
                    // read itemParent.commentId
                    commentId = agendaPageActor.getCommentId();
                    // read itemParent.scrollToCommentOnOpen
                    scrollToCommentOnOpen = agendaPageActor.getScrollToCommentOnOpen();
                    // read itemParent.isRatingEnabled
                    itemParentIsRatingEnabled = agendaPageActor.isRatingEnabled();
                }
            if((dirtyFlags & 0x21L) != 0) {
                if(itemParentIsRatingEnabled) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read itemParent.isRatingEnabled ? View.VISIBLE : View.GONE
                itemParentIsRatingEnabledViewGONEViewVISIBLE = ((itemParentIsRatingEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The question switch is shown only when both conditions hold. For example, filter enabled
        // but comments not enabled for the item gives false, so the container is GONE.
        if ((dirtyFlags & 0x28L) != 0) {

                // read isEnabledQuestionFilterForCollection && isEnabledForCollectionAndItem
                questionFilterEnabledForItem = ((isEnabledQuestionFilterForCollection) ? (value) : (false));
            if((dirtyFlags & 0x28L) != 0) {
                if(questionFilterEnabledForItem) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                questionFilterEnabledForItemViewVISIBLEViewGONE = ((questionFilterEnabledForItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Applies the item-derived values. For example, value true makes the comments layout, the
        // count text, the comments icon and the title all VISIBLE and enables the comments for the
        // item.
        if ((dirtyFlags & 0x28L) != 0) {

            this.commentsLayout.setVisibility(valueViewVISIBLEViewGONE);
            this.commentsLayout.setEnabledForItem(value);
            this.commentsLayout.setObjectId(androidxDatabindingViewDataBindingSafeUnboxId);
            this.commentsLayout.setSchemaId(collection);
            this.coordinatorViewContainer.setVisibility(coordinatorViewContainerViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(valueViewVISIBLEViewGONE);
            this.partialCommentsEdit.setItem(item);
            this.relativeCommentsIcon.setVisibility(valueViewVISIBLEViewGONE);
            this.relativeQuestionContainer.setVisibility(questionFilterEnabledForItemViewVISIBLEViewGONE);
            this.textCommentsTitle.setVisibility(valueViewVISIBLEViewGONE);
        }
        // Applies the actor-derived values: which comment to open, whether to scroll to it, and
        // the like views' visibility.
        if ((dirtyFlags & 0x21L) != 0) {

            this.commentsLayout.setCommentId(commentId);
            this.commentsLayout.setScrollToCommentOnOpen(scrollToCommentOnOpen);
            this.relativeLikeIcon.setVisibility(itemParentIsRatingEnabledViewGONEViewVISIBLE);
            this.textLikeCount.setVisibility(itemParentIsRatingEnabledViewGONEViewVISIBLE);
        }
        // The like icon, comment count and like count depend on both the item and the actor, so
        // they rerun when either changes. The colors are read from resources on each such pass.
        if ((dirtyFlags & 0x29L) != 0) {

            com.garnetec.core.binding.BindingAdapters.setLikeItemIcon(this.imageLikeIcon, agendaItem, agendaPageActor, getColorFromResource(this.imageLikeIcon, com.garnetec.core.R.color.sfa_like_icon_active_color), getColorFromResource(this.imageLikeIcon, com.garnetec.core.R.color.sfa_like_icon_color), (java.lang.Boolean) null);
            com.garnetec.core.binding.BindingAdapters.setCommentsItemCount(this.mboundView7, agendaItem, agendaPageActor, (java.lang.Boolean) null);
            com.garnetec.core.binding.BindingAdapters.setLikeItemCount(this.textLikeCount, agendaItem, agendaPageActor, getColorFromResource(this.textLikeCount, com.garnetec.core.R.color.sfa_like_icon_active_color), getColorFromResource(this.textLikeCount, com.garnetec.core.R.color.sfa_item_like_count_color), (java.lang.Boolean) null);
        }
        // Runs when the comments view changes or on a full rebind, handing the same view to both
        // nested bindings.
        if ((dirtyFlags & 0x30L) != 0) {

            this.partialCommentsDeleteIndicator.setCommentsView(commentsView);
            this.partialCommentsEdit.setCommentsView(commentsView);
        }
        // Runs only on a full rebind, since only invalidateAll sets 0x20. The background color and
        // click listeners are set once rather than on every change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.partialCommentsEdit.setBackgroundColor(getColorFromResource(getRoot(), com.garnetec.core.R.color.epa_background_color));
            this.relativeCommentsIcon.setOnClickListener(mCallback91);
            this.relativeLikeIcon.setOnClickListener(mCallback90);
        }
        // The nested bindings run after this binding has pushed the item and comments view into
        // them, so they bind with the new values in the same pass.
        executeBindingsOn(partialCommentsDeleteIndicator);
        executeBindingsOn(partialCommentsEdit);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 for the like icon and 2
        // for the comments icon.
        switch(sourceId) {
            case 1: {
                // item
                com.garnetec.core.dal.dto.AgendaItem item = mItem;
                boolean ratingsManagerJavaLangObjectNull = false;
                // RatingsManager.getInstance() != null
                ratingsManagerJavaLangObjectNull = (com.garnetec.core.dal.RatingsManager.getInstance()) != (null);



                if (ratingsManagerJavaLangObjectNull) {
                    com.garnetec.core.dal.RatingsManager.getInstance().toggleLikeState(item);
                }
                break;
            }
            case 2: {
                // itemParent
                com.garnetec.core.mvna.navigationactors.AgendaPageActor itemParent = mItemParent;
                boolean itemParentJavaLangObjectNull = false;
                // itemParent != null
                itemParentJavaLangObjectNull = (itemParent) != (null);
                if (itemParentJavaLangObjectNull) {

                    itemParent.navigateToBottom();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemParent
        flag 1 (0x2L): partialCommentsEdit
        flag 2 (0x4L): partialCommentsDeleteIndicator
        flag 3 (0x8L): item
        flag 4 (0x10L): commentsView
        flag 5 (0x20L): null
        flag 6 (0x40L): itemParent.isRatingEnabled
        flag 7 (0x80L): itemParent.isRatingEnabled
        flag 8 (0x100L): isEnabledForCollectionAndItem
        flag 9 (0x200L): isEnabledForCollectionAndItem
        flag 10 (0x400L): item == null
        flag 11 (0x800L): item == null
        flag 12 (0x1000L): isEnabledQuestionFilterForCollection
        flag 13 (0x2000L): isEnabledQuestionFilterForCollection
        flag 14 (0x4000L): isEnabledQuestionFilterForCollection && isEnabledForCollectionAndItem
        flag 15 (0x8000L): isEnabledQuestionFilterForCollection && isEnabledForCollectionAndItem
    flag mapping end*/
}
