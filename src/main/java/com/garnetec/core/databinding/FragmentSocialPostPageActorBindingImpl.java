/*
 * Binds a social post page layout to a post item, a page actor and a comments view, setting text,
 * visibility, comment settings and like, favorite and read state on the views, and routing four
 * clicks to the actor or to the rating and favorite managers. Setters store a variable, set a bit
 * in mDirtyFlags under this object's lock and request a rebind. executeBindings later takes and
 * clears those bits, updates only the view groups whose inputs changed, and then runs the two
 * included bindings. Bits: 0x1 actor, 0x2 edit include, 0x4 delete-indicator include, 0x8 item,
 * 0x10 comments view, 0x20 full refresh.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.garnetec.core.BR;
import com.garnetec.core.R;

/**
 * Implements the callback listener interface so each click listener built with a numeric id calls
 * back into _internalCallbackOnClick with that id.
 */
public class FragmentSocialPostPageActorBindingImpl extends FragmentSocialPostPageActorBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The 23 slots hold views at indexes 0 to 18 and 21 to 22 and the two include bindings at
        // 19 and 20; setIncludes on index 0 places both included layouts directly under the root
        // view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"partial_comments_delete_indicator", "partial_comments_edit"}, new int[]{19, 20}, new int[]{com.garnetec.core.R.layout.partial_comments_delete_indicator, com.garnetec.core.R.layout.partial_comments_edit});
        // Views that have ids but no bound expressions, mapped to their fixed slots so mapBindings
        // can still store them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garnetec.core.R.id.include_internal_toolbar, 16);
        sViewsWithIds.put(com.garnetec.core.R.id.frame_page_loading, 17);
        sViewsWithIds.put(com.garnetec.core.R.id.partial_forbidden_error_placeholder, 18);
        sViewsWithIds.put(com.garnetec.core.R.id.swipy_comments_refresh_layout, 21);
        sViewsWithIds.put(com.garnetec.core.R.id.linear_page_content, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback26;

    public FragmentSocialPostPageActorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 23-slot array from the two static
        // tables; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentSocialPostPageActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: the actor (0) and the two include bindings
        // (1 and 2), the same ids onFieldChange switches on.
        super(bindingComponent
                , root
                , 3
                , (com.garnetec.core.controls.comments.CommentsRecyclerView) bindings[15]
                , (android.view.View) bindings[17]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[9]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
                , (android.view.View) bindings[16]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[22]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (com.garnetec.core.databinding.PartialCommentsDeleteIndicatorBinding) bindings[19]
                , (com.garnetec.core.databinding.PartialCommentsEditBinding) bindings[20]
                , (android.view.View) bindings[18]
                , (com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[21]
                , (android.widget.TextView) bindings[4]
                , (com.garnetec.core.controls.TextViewWithUriSupport) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        // Tags only served to locate bound views while mapping, so they are cleared once each view
        // is held in a field.
        this.commentsLayout.setTag(null);
        this.imageAddToFavorites.setTag(null);
        this.imageLikeIcon.setTag(null);
        this.imageUserProfileIcon.setTag(null);
        this.layoutAddToFavorites.setTag(null);
        this.linearAttachmentLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.nestedScrollView.setTag(null);
        // Links each include binding to this one, so the includes run inside this binding's
        // passes.
        setContainedBinding(this.partialCommentsDeleteIndicator);
        setContainedBinding(this.partialCommentsEdit);
        this.textSocialFeedItemPublishedAtTime.setTag(null);
        this.textSocialFeedItemSubtitle.setTag(null);
        this.textSocialFeedItemTitle.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.garnetec.core.generated.callback.OnClickListener(this, 4);
        mCallback24 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        mCallback25 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.garnetec.core.generated.callback.OnClickListener(this, 3);
        // Schedules the first pass with the full-refresh bit, so every view group is written once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, because 0x20 alone already selects every view group in
            // executeBindings.
            mDirtyFlags = 0x20L;
        }
        // The includes are invalidated too, so their views refresh in the same pass when
        // executeBindingsOn runs them.
        partialCommentsDeleteIndicator.invalidateAll();
        partialCommentsEdit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the lock first, then each include is asked, so the result is
        // true if any of the three bindings still has work.
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false and changes nothing; a known id with an object of the wrong
        // type fails on the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.SocialFeedPostItem) variable);
        } else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.SocialPostPageActor) variable);
        } else if (BR.commentsView == variableId) {
            setCommentsView((com.garnetec.core.controls.comments.CommentsRecyclerView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x8, which every group masked with 0x28 or 0x29 tests. No observer is registered,
     * so later changes inside the item show only after another setItem or invalidateAll.
     */
    public void setItem(@Nullable com.garnetec.core.dal.dto.SocialFeedPostItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.SocialPostPageActor ItemParent) {
        // Moves the observer in slot 0 from the previous actor to this one, or drops it when the
        // argument is null, so actor change notifications reach onFieldChange.
        updateRegistration(0, ItemParent);
        this.mItemParent = ItemParent;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemParent);
        super.requestRebind();
    }

    /**
     * Bit 0x10 is tested only by the 0x30 group, which passes the view to both includes.
     */
    public void setCommentsView(@Nullable com.garnetec.core.controls.comments.CommentsRecyclerView CommentsView) {
        this.mCommentsView = CommentsView;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.commentsView);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        partialCommentsDeleteIndicator.setLifecycleOwner(lifecycleOwner);
        partialCommentsEdit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when a change marked a dirty bit; an unknown slot returns false and no
        // rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.SocialPostPageActor) object, fieldId);
            case 1:
                return onChangePartialCommentsEdit((com.garnetec.core.databinding.PartialCommentsEditBinding) object, fieldId);
            case 2:
                return onChangePartialCommentsDeleteIndicator((com.garnetec.core.databinding.PartialCommentsDeleteIndicatorBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.SocialPostPageActor ItemParent, int fieldId) {
        // Only a whole-object notification (BR._all) marks the actor dirty. A notification for one
        // property returns false, so it schedules no rebind here.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is not part of any view-group mask, but a set bit still makes hasPendingBindings
     * true and leads to a pass that runs the includes.
     */
    private boolean onChangePartialCommentsEdit(com.garnetec.core.databinding.PartialCommentsEditBinding PartialCommentsEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same as the edit include, with bit 0x4.
     */
    private boolean onChangePartialCommentsDeleteIndicator(com.garnetec.core.databinding.PartialCommentsDeleteIndicatorBinding PartialCommentsDeleteIndicator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass sets fresh bits and requests a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCollectionName = null;
        java.util.Date itemCreatedAtDate = null;
        java.lang.String itemText = null;
        boolean commentsLayoutIsEnabledForCollectionAndItemItem = false;
        int commentsLayoutIsEnabledForCollectionAndItemItemVISIBLEGONE = 0;
        int itemTextItemTextEmptyVISIBLEGONE = 0;
        int layoutAddToFavoritesVISIBLEGONE = 0;
        java.lang.Integer itemOwnerId = null;
        com.garnetec.core.dal.dto.SocialFeedPostItem item = mItem;
        boolean itemTextItemTextEmpty = false;
        java.lang.String itemId = null;
        boolean itemTextItemTextNull1 = false;
        int itemTextItemTextNullVISIBLEGONE = 0;
        com.garnetec.core.mvna.navigationactors.SocialPostPageActor itemParent = mItemParent;
        boolean postItemFavoritesManagerGetInstanceEnable = false;
        com.garnetec.core.controls.comments.CommentsRecyclerView commentsView = mCommentsView;
        java.lang.String itemParentCommentId = null;
        boolean itemParentScrollToCommentOnOpen = false;
        boolean itemParentIsRatingEnabled = false;
        int itemParentIsRatingEnabledVISIBLEGONE = 0;
        boolean itemShowAttachments = false;
        int itemShowAttachmentsVISIBLEGONE = 0;
        boolean itemShowAttachmentsItemParentIsRatingEnabled = false;
        int itemShowAttachmentsItemParentIsRatingEnabledGONEVISIBLE = 0;

        // 0x29 covers item, actor or full refresh; every value computed below depends on at least
        // one of them.
        if ((dirtyFlags & 0x29L) != 0) {


            // 0x28 is item or full refresh. When item is null, every item field keeps its null
            // default.
            if ((dirtyFlags & 0x28L) != 0) {

                if (item != null) {
                    // read item.collectionName
                    itemCollectionName = item.getCollectionName();
                    // read item.createdAtDate
                    itemCreatedAtDate = item.getCreatedAtDate();
                    // read item.text
                    itemText = item.getText();
                    // read item.ownerId
                    itemOwnerId = item.getOwnerId();
                    // read item.id
                    itemId = item.getId();
                }
                // read item == null
                boolean itemNull = item == null;
                // The bits OR'd into the local copy from 0x100 upward record which branch a
                // condition took; later in this method only 0x4000 (text not null) and 0x10000
                // (attachments hidden) are read.
                if ((dirtyFlags & 0x28L) != 0) {
                    if (itemNull) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // Both managers get a null collection name when item is null. The comments result
                // decides the comments layout's visibility and its enabled flag.
                postItemFavoritesManagerGetInstanceEnable = com.garnetec.core.dal.FavoritesManager.getInstance().isEnabledForCollection(itemCollectionName);
                commentsLayoutIsEnabledForCollectionAndItemItem = com.garnetec.core.utilities.comments.CommentsManager.getInstance().isEnabledForCollectionAndItem(itemCollectionName, item);
                // read item.text == null
                itemTextItemTextNull1 = (itemText) == (null);
                // The scroll view is hidden only when there is no item; an item with null text
                // still keeps it visible.
                if (itemNull) {
                    itemTextItemTextNullVISIBLEGONE = android.view.View.GONE;
                } else {
                    itemTextItemTextNullVISIBLEGONE = android.view.View.VISIBLE;
                }

                if ((dirtyFlags & 0x28L) != 0) {
                    if (postItemFavoritesManagerGetInstanceEnable) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    if (commentsLayoutIsEnabledForCollectionAndItemItem) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    if (itemTextItemTextNull1) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if (postItemFavoritesManagerGetInstanceEnable) {
                    layoutAddToFavoritesVISIBLEGONE = android.view.View.VISIBLE;
                } else {
                    layoutAddToFavoritesVISIBLEGONE = android.view.View.GONE;
                }
                if (commentsLayoutIsEnabledForCollectionAndItemItem) {
                    commentsLayoutIsEnabledForCollectionAndItemItemVISIBLEGONE = android.view.View.VISIBLE;
                } else {
                    commentsLayoutIsEnabledForCollectionAndItemItemVISIBLEGONE = android.view.View.GONE;
                }
            }
            // Read on any item or actor change, not only on item changes, because the mboundView7
            // rule below also depends on the actor's rating flag.
            if (item != null) {
                // read item.getShowAttachments()
                itemShowAttachments = item.getShowAttachments();
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (itemShowAttachments) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (itemShowAttachments) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if (itemShowAttachments) {
                itemShowAttachmentsVISIBLEGONE = android.view.View.VISIBLE;
            } else {
                itemShowAttachmentsVISIBLEGONE = android.view.View.GONE;
            }
            // With a null actor the comment id stays null and the rating flag stays false, so the
            // like count text and like container become GONE.
            if ((dirtyFlags & 0x21L) != 0) {

                if (itemParent != null) {
                    // read itemParent.getCommentId()
                    itemParentCommentId = itemParent.getCommentId();
                    // read itemParent.getScrollToCommentOnOpen()
                    itemParentScrollToCommentOnOpen = itemParent.getScrollToCommentOnOpen();
                    // read itemParent.isRatingEnabled()
                    itemParentIsRatingEnabled = itemParent.isRatingEnabled();
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (itemParentIsRatingEnabled) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if (itemParentIsRatingEnabled) {
                    itemParentIsRatingEnabledVISIBLEGONE = android.view.View.VISIBLE;
                } else {
                    itemParentIsRatingEnabledVISIBLEGONE = android.view.View.GONE;
                }
            }
        }

        // the rating flag only matters here when attachments are hidden
        if ((dirtyFlags & 0x10000L) != 0) {

            // On an item-only change the actor block above was skipped and the rating flag is
            // still false, so it is read again here before being negated.
            if (itemParent != null) {
                // read itemParent.isRatingEnabled()
                itemParentIsRatingEnabled = itemParent.isRatingEnabled();
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (!itemParentIsRatingEnabled) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            // read !itemParent.isRatingEnabled()
            itemShowAttachmentsItemParentIsRatingEnabled = !itemParentIsRatingEnabled;
        }

        // Bit 0x4000 was set only when the text is not null, so isEmpty is never called on null.
        if ((dirtyFlags & 0x4000L) != 0) {

            if (itemText != null) {
                // read item.text.isEmpty()
                itemTextItemTextEmpty = itemText.isEmpty();
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Null text counts as empty. Example: null or "" hides the subtitle; "hi" leaves
            // isEmpty false and shows it.
            if (itemTextItemTextNull1) {
                itemTextItemTextEmpty = true;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (itemTextItemTextEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if (itemTextItemTextEmpty) {
                itemTextItemTextEmptyVISIBLEGONE = android.view.View.GONE;
            } else {
                itemTextItemTextEmptyVISIBLEGONE = android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The combined value becomes showAttachments OR NOT ratingEnabled. Example:
            // attachments hidden with rating enabled gives false, so mboundView7 is VISIBLE;
            // attachments shown gives true and GONE, whatever the rating flag.
            if (itemShowAttachments) {
                itemShowAttachmentsItemParentIsRatingEnabled = true;
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (itemShowAttachmentsItemParentIsRatingEnabled) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if (itemShowAttachmentsItemParentIsRatingEnabled) {
                itemShowAttachmentsItemParentIsRatingEnabledGONEVISIBLE = android.view.View.GONE;
            } else {
                itemShowAttachmentsItemParentIsRatingEnabledGONEVISIBLE = android.view.View.VISIBLE;
            }
        }
        // Item-dependent writes; the comments layout receives the post id as object id and the
        // collection name as schema id.
        if ((dirtyFlags & 0x28L) != 0) {

            this.commentsLayout.setVisibility(commentsLayoutIsEnabledForCollectionAndItemItemVISIBLEGONE);
            this.commentsLayout.setEnabledForItem(commentsLayoutIsEnabledForCollectionAndItemItem);
            this.commentsLayout.setObjectId(itemId);
            this.commentsLayout.setSchemaId(itemCollectionName);
            com.garnetec.core.binding.BindingAdapters.setUserProfileIcon(this.imageUserProfileIcon, itemOwnerId, this.imageUserProfileIcon.getResources().getDimension(R.dimen.sfa_user_profile_icon_size), this.imageUserProfileIcon.getResources().getDimension(R.dimen.sfa_user_profile_generated_icon_textSize));
            this.layoutAddToFavorites.setVisibility(layoutAddToFavoritesVISIBLEGONE);
            this.linearAttachmentLayout.setVisibility(itemShowAttachmentsVISIBLEGONE);
            com.garnetec.core.binding.BindingAdapters.bindAttachments(this.linearAttachmentLayout, item, (java.lang.Boolean) null, (java.lang.Boolean) null);
            // mboundView14 shares the comments layout's visibility, so it shows and hides together
            // with the comments.
            this.mboundView14.setVisibility(commentsLayoutIsEnabledForCollectionAndItemItemVISIBLEGONE);
            this.nestedScrollView.setVisibility(itemTextItemTextNullVISIBLEGONE);
            this.partialCommentsEdit.setItem(item);
            com.garnetec.core.binding.BindingAdapters.setPublishedAtDate(this.textSocialFeedItemPublishedAtTime, itemCreatedAtDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSocialFeedItemSubtitle, itemText);
            this.textSocialFeedItemSubtitle.setVisibility(itemTextItemTextEmptyVISIBLEGONE);
            com.garnetec.core.binding.BindingAdapters.bindAuthorName(this.textSocialFeedItemTitle, item);
        }
        // Actor-dependent writes; the rating visibility applies to both the like count text and
        // its container.
        if ((dirtyFlags & 0x21L) != 0) {

            this.commentsLayout.setCommentId(itemParentCommentId);
            this.commentsLayout.setScrollToCommentOnOpen(itemParentScrollToCommentOnOpen);
            this.mboundView10.setVisibility(itemParentIsRatingEnabledVISIBLEGONE);
            this.mboundView8.setVisibility(itemParentIsRatingEnabledVISIBLEGONE);
            com.garnetec.core.binding.BindingAdapters.setHashtagOpenerController(this.textSocialFeedItemSubtitle, itemParent);
        }
        // These adapters take both item and actor, so they rerun when either changes. Colours and
        // drawables are resolved again from resources on each such pass.
        if ((dirtyFlags & 0x29L) != 0) {

            com.garnetec.core.binding.BindingAdapters.setFavoriteItem(this.imageAddToFavorites, item, getColorFromResource(this.imageAddToFavorites, R.color.nca_fav_icon_active_color), itemParent, AppCompatResources.getDrawable(this.imageAddToFavorites.getContext(), R.drawable.ic_add_to_favorites_bookmark), AppCompatResources.getDrawable(this.imageAddToFavorites.getContext(), R.drawable.ic_remove_from_favorites_bookmark));
            com.garnetec.core.binding.BindingAdapters.setLikeItemIcon(this.imageLikeIcon, item, itemParent, getColorFromResource(this.imageLikeIcon, R.color.sfa_like_icon_active_color), getColorFromResource(this.imageLikeIcon, R.color.sfa_like_icon_color), (java.lang.Boolean) null);
            com.garnetec.core.binding.BindingAdapters.setLikeItemCount(this.mboundView10, item, itemParent, getColorFromResource(this.mboundView10, R.color.sfa_like_icon_active_color), getColorFromResource(this.mboundView10, R.color.sfa_item_like_count_color), null);
            com.garnetec.core.binding.BindingAdapters.setObjectReadCount(this.mboundView13, item, itemParent, true);
            this.mboundView7.setVisibility(itemShowAttachmentsItemParentIsRatingEnabledGONEVISIBLE);
        }
        // Only a full refresh attaches the listeners and background. The listener objects are
        // final and read mItem and mItemParent at click time, so later variable changes need no
        // reattach.
        if ((dirtyFlags & 0x20L) != 0) {

            this.imageUserProfileIcon.setOnClickListener(mCallback24);
            this.layoutAddToFavorites.setOnClickListener(mCallback27);
            this.linearAttachmentLayout.setOnClickListener(mCallback25);
            this.mboundView8.setOnClickListener(mCallback26);
            this.partialCommentsEdit.setBackgroundColor(getColorFromResource(getRoot(), R.color.npa_background));
        }
        // Comments view or full refresh; both includes get the same view.
        if ((dirtyFlags & 0x30L) != 0) {

            this.partialCommentsDeleteIndicator.setCommentsView(commentsView);
            this.partialCommentsEdit.setCommentsView(commentsView);
        }
        // Runs the includes after this binding's own writes, so the values passed to them above
        // are applied in the same pass.
        executeBindingsOn(partialCommentsDeleteIndicator);
        executeBindingsOn(partialCommentsEdit);
    }

    /**
     * Source ids come from the listener fields: 1 profile icon, 2 attachments, 3 like, 4
     * favorites. Each case reads the current variables at click time.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                com.garnetec.core.dal.dto.SocialFeedPostItem postItem = mItem;
                boolean postItemNull = false;
                boolean postItemNotNull = false;
                com.garnetec.core.mvna.navigationactors.SocialPostPageActor postPageActor = mItemParent;

                // Despite its name, the flag holds whether the actor is non-null; navigation to
                // the owner's contact page runs only when both actor and item are present.
                postItemNull = (postPageActor) != (null);
                if (postItemNull) {


                    com.garnetec.core.mvna.interfaces.NavigationController postPageActorNavigationControllerPostItemOwnerId__e = postPageActor.getNavigationController();
                    postItemNotNull = (postItem) != (null);
                    if (postItemNotNull) {

                        com.garnetec.core.mvna.navigationactors.ContactsPageActor.navigate(postPageActorNavigationControllerPostItemOwnerId__e, postItem.getOwnerId());
                    }
                }
                break;
            }
            case 2: {
                com.garnetec.core.dal.dto.SocialFeedPostItem postItem = mItem;
                boolean postItemNull = false;
                com.garnetec.core.mvna.navigationactors.SocialPostPageActor postPageActor = mItemParent;


                // Only the actor is checked here; the current item is passed as it is, even when
                // null.
                postItemNull = (postPageActor) != (null);
                if (postItemNull) {

                    postPageActor.navigateToAttachments(postItem);
                }
                break;
            }
            case 3: {
                com.garnetec.core.dal.dto.SocialFeedPostItem postItem = mItem;
                com.garnetec.core.dal.RatingsManager postItemRatingsManagerGetInstance = null;
                boolean postItemRatingsManagerGetInstance1 = false;

                // Toggles the like state of the current item only when the ratings singleton is
                // non-null.
                postItemRatingsManagerGetInstance1 = (com.garnetec.core.dal.RatingsManager.getInstance()) != (null);
                if (postItemRatingsManagerGetInstance1) {


                    postItemRatingsManagerGetInstance = com.garnetec.core.dal.RatingsManager.getInstance();
                    if (postItemRatingsManagerGetInstance1) {

                        com.garnetec.core.dal.RatingsManager.getInstance().toggleLikeState(postItem);
                    }
                }
                break;
            }
            case 4: {
                com.garnetec.core.dal.dto.SocialFeedPostItem postItem = mItem;
                com.garnetec.core.dal.FavoritesManager postItemFavoritesManagerGetInstance = null;
                boolean postItemFavoritesManagerGetInstance1 = false;

                // Toggles the favorite state of the current item only when the favorites singleton
                // is non-null.
                postItemFavoritesManagerGetInstance1 = (com.garnetec.core.dal.FavoritesManager.getInstance()) != (null);
                if (postItemFavoritesManagerGetInstance1) {


                    postItemFavoritesManagerGetInstance = com.garnetec.core.dal.FavoritesManager.getInstance();
                    if (postItemFavoritesManagerGetInstance1) {
                        com.garnetec.core.dal.FavoritesManager.getInstance().toggleFavState(postItem);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;


}
