/*
 * Binds one social feed post and its owning actor to a card layout. The constructor resolves the
 * 21 view slots, creates eight click listeners and schedules a full bind. Each setter stores its
 * value, raises a dirty bit (0x1 for the parent, 0x2 for the post, 0x4 for everything) and
 * requests a rebind; executeBindings later takes and clears those bits and updates only the views
 * that depend on them. Clicks return through _internalCallbackOnClick by source id and go to the
 * parent actor or to the favorites and ratings managers. Only the parent actor is observed for
 * changes, so the post is read again only when it is set again or all bindings are invalidated.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class PartialSocialFeedCatalogItemBindingSw600dpImpl extends PartialSocialFeedCatalogItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings gets null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; the only entry puts image_comments_icon at
     * slot 20 so the superclass receives it, since no expression binds it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_comments_icon, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Header row whose click opens the post (listener id 1).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Plain view whose visibility comes from dividerVisibility: hidden when attachments are shown
     * or when every action in the bar is disabled.
     */
    @NonNull
    private final android.view.View mboundView10;
    /**
     * Action bar container, shown when rating, comments, favorites or view counts are enabled for
     * the post.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Like button area: a click toggles the like state (id 6), and it is hidden when the parent
     * actor disables rating.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    /**
     * Like count text, bound by setLikeItemCount and hidden together with mboundView12.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Comments area: a click opens the post with the extra true flag (id 7), and it is hidden when
     * comments are disabled.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    /**
     * Comments count text, with the same visibility as mboundView15.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Read count text, filled by setObjectReadCount with its last argument fixed to true.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Row whose end padding switches between two dimensions depending on whether the viewer owns
     * the post.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Opens the context menu (id 3) and is visible only when the post's isOwner() is true.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback124;
    /**
     * Each listener carries a source id from 1 to 8 that _internalCallbackOnClick maps back to the
     * matching private handler; the handlers read mItem and mItemParent when clicked, not when the
     * listener was built.
     */
    private final android.view.View.OnClickListener mCallback120;
    private final android.view.View.OnClickListener mCallback117;
    private final android.view.View.OnClickListener mCallback121;
    private final android.view.View.OnClickListener mCallback118;
    private final android.view.View.OnClickListener mCallback122;
    private final android.view.View.OnClickListener mCallback123;
    private final android.view.View.OnClickListener mCallback119;
    /**
     * Starts with all bits set and is replaced by 0x4 in the constructor's invalidateAll call. It
     * is always read and written under synchronized(this), because setters can run on other
     * threads while bindings execute.
     */
    private long mDirtyFlags = -1L;

    public PartialSocialFeedCatalogItemBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves 21 view slots (0 to 20) from the inflated root; slots without a field here are
        // passed to the superclass as named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PartialSocialFeedCatalogItemBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only itemParent, registered as field 0 in
        // setItemParent.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.garnetec.core.controls.TextViewWithUriSupport) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Clears each view's tag after the view has been found through the bindings array.
        this.imageAddToFavorites.setTag(null);
        this.imageLikeIcon.setTag(null);
        this.imageUserProfileIcon.setTag(null);
        this.layoutAddToFavorites.setTag(null);
        this.linearAttachmentLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.textExpandButton.setTag(null);
        this.textSocialFeedItemPublishedAtTime.setTag(null);
        this.textSocialFeedItemSubtitle.setTag(null);
        this.textSocialFeedItemTitle.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback124 = new com.garnetec.core.generated.callback.OnClickListener(this, 8);
        // Listeners are created before invalidateAll because the first executeBindings pass (bit
        // 0x4) attaches them to their views.
        mCallback120 = new com.garnetec.core.generated.callback.OnClickListener(this, 4);
        mCallback117 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        mCallback121 = new com.garnetec.core.generated.callback.OnClickListener(this, 5);
        mCallback118 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        mCallback122 = new com.garnetec.core.generated.callback.OnClickListener(this, 6);
        mCallback123 = new com.garnetec.core.generated.callback.OnClickListener(this, 7);
        mCallback119 = new com.garnetec.core.generated.callback.OnClickListener(this, 3);
        // Sets only bit 0x4, so the first bind updates everything and also installs the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is included in each of the masks 0x7, 0x6 and 0x5, so this one bit
                // forces every branch of executeBindings. Listener attachment is tested against
                // 0x4 alone.
                mDirtyFlags = 0x4L;
        }
        // Schedules the pass instead of binding now, so several setter calls in a row merge into
        // one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter until executeBindings takes the flags and resets them to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than itemParent and item, so the caller can tell
        // that the layout has no such variable.
        boolean variableSet = true;
        if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.SocialFeedActor) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.SocialFeedPostItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.SocialFeedActor ItemParent) {
        // Moves the observer for local field 0 to the new actor (null removes it), so later
        // property changes on it reach onFieldChange.
        updateRegistration(0, ItemParent);
        this.mItemParent = ItemParent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's own itemParent property, separately from the rebind
        // of this layout.
        notifyPropertyChanged(BR.itemParent);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.garnetec.core.dal.dto.SocialFeedPostItem Item) {
        // No updateRegistration here, so changes made inside the post object do not mark anything
        // dirty; callers must call setItem again or invalidateAll to refresh.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered field, so any other id is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.SocialFeedActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.SocialFeedActor ItemParent, int fieldId) {
        // Only a whole-object change (BR._all) dirties the parent; a change to one named property
        // returns false and leaves the flags as they are.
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
        // Takes the flags and clears them inside one lock, so a setter that runs during this pass
        // sets bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one consistent post and parent for the whole pass, even if a setter
        // swaps the fields meanwhile.
        com.garnetec.core.dal.dto.SocialFeedPostItem item = mItem;
        com.garnetec.core.mvna.navigationactors.SocialFeedActor itemParent = mItemParent;
        java.lang.String itemCollectionName = null;
        boolean itemIsInFav = false;
        boolean itemIsCommentEnabledAndItem = false;
        boolean itemShowAttachments = false;
        boolean itemIsRatingEnabled = false;
        com.garnetec.core.mvna.navigationactors.SocialFeedActor itemParentActor = null;
        int favoritesVisibility = 0;
        java.util.Date itemCreatedAtDate = null;
        java.lang.String itemReadMoreText = null;
        int authorVisibility = 0;
        int attachmentVisibility = 0;
        float authorPaddingEnd = 0.0f;
        boolean itemTextNull = false;
        java.lang.String itemText = null;
        java.lang.Integer ownerId = null;
        int commentsVisibility = 0;
        int ratingVisibility = 0;

        // bits above 0x7 mark which lazily evaluated branches of the bound expressions are needed
        if ((dirtyFlags & 0x7L) != 0) {
            // Reads all post-derived values once when the post changed (0x2) or everything is
            // invalidated (0x4); a parent-only change (0x1) skips this block.
            if ((dirtyFlags & 0x6L) != 0) {
                boolean itemIsAuthor = false;
                // With a null post every derived value keeps its default, so itemIsAuthor is false
                // and the manager lookups below get a null collection name.
                if (item != null) {
                    itemCollectionName = item.getCollectionName();
                    itemIsAuthor = item.isOwner();
                    itemCreatedAtDate = item.getCreatedAtDate();
                    itemText = item.getText();
                    ownerId = item.getOwnerId();
                    itemReadMoreText = item.getReadMoreText();
                }
                // The author branch bits record which side of the ternaries below was taken;
                // nothing later in this method tests these particular bits.
                if(itemIsAuthor) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                // Favorites and comments permission are decided per collection name; comments also
                // look at the post itself.
                itemIsInFav = com.garnetec.core.dal.FavoritesManager.getInstance().isEnabledForCollection(itemCollectionName);
                itemIsCommentEnabledAndItem = com.garnetec.core.utilities.comments.CommentsManager.getInstance().isEnabledForCollectionAndItem(itemCollectionName, item);
                authorVisibility = itemIsAuthor ? View.VISIBLE : View.GONE;
                // Pulls the end padding from mboundView2's resources; the dimension chosen follows
                // the same owner check that shows mboundView6.
                authorPaddingEnd = mboundView2.getResources().getDimension(itemIsAuthor ? R.dimen.sfa_item_with_button_horizontalPadding : R.dimen.sfa_item_horizontalPadding);
                // Records null text here; empty text is checked later, only on the non-null branch
                // (bit 0x2000000).
                itemTextNull = (itemText)==(null);
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemIsInFav) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemIsCommentEnabledAndItem) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemTextNull) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // For example, when favorites are disabled for the collection, the favorites
                // layout is set to GONE on the 0x6 pass below.
                favoritesVisibility = itemIsInFav ? View.VISIBLE : View.GONE;
                commentsVisibility = itemIsCommentEnabledAndItem ? View.VISIBLE : View.GONE;
            }
            // Read on any dirty bit, because the attachment flag feeds the divider logic, which
            // also depends on the parent.
            if(item != null) {
                itemShowAttachments = item.getShowAttachments();
            }
            // Bit 0x8000000 (attachments hidden) turns on the chain that decides whether every
            // action is disabled, and so whether the divider can show.
            if((dirtyFlags & 0x7L) != 0) {
                if(itemShowAttachments) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemShowAttachments) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            // A null parent leaves rating disabled, which hides the like area and count.
            if (itemParent != null) {
                itemIsRatingEnabled = itemParent.isRatingEnabled();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemIsRatingEnabled) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // Rating visibility is tied to the 0x5 bits because it depends only on the parent
            // actor.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsRatingEnabled) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            // VISIBLE is the fallback when the post bits are clear; this value is applied only
            // inside the 0x6 block, so the fallback is never used.
            attachmentVisibility = ((dirtyFlags & 0x6L) != 0 && !itemShowAttachments) ? View.GONE : View.VISIBLE;
            // For example, with a parent whose isRatingEnabled() is false and a parent-only change
            // (0x1), ratingVisibility is GONE and the 0x5 block hides mboundView12 and
            // mboundView14.
            ratingVisibility = ((dirtyFlags & 0x5L) != 0 && !itemIsRatingEnabled) ? View.GONE : View.VISIBLE;
            // The hashtag controller gets the parent only on a parent or full pass; otherwise it
            // stays null, but it is applied only in the 0x5 block.
            if ((dirtyFlags & 0x5L) != 0 && itemParent != null) {
                itemParentActor = itemParent;
            }
        }
        // Bit 0x80000 means rating is off, so the comments check is needed for
        // ratingOrCommentsEnabled. It is repeated here because on a parent-only pass the 0x6 block
        // did not run.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (item != null) {
                itemCollectionName = item.getCollectionName();
            }
            itemIsCommentEnabledAndItem = com.garnetec.core.utilities.comments.CommentsManager.getInstance().isEnabledForCollectionAndItem(itemCollectionName, item);
            if((dirtyFlags & 0x6L) != 0) {
                if(itemIsCommentEnabledAndItem) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        boolean itemTextEmpty = false;
        // Only reached when text is non-null, so isEmpty cannot be called on null; a null text
        // already counts as hidden.
        if ((dirtyFlags & 0x2000000L) != 0 && itemText != null) {
            itemTextEmpty = itemText.isEmpty();
        }
        boolean ratingDisabled = false;
        // Runs only when attachments are hidden, since the all-disabled chain matters to the
        // divider only in that case.
        if ((dirtyFlags & 0x8000000L) != 0) {
            ratingDisabled = !itemIsRatingEnabled;
            if(ratingDisabled) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        boolean ratingOrCommentsEnabled = false;
        // First step of the action bar chain: rating or comments. Favorites and view counts are
        // looked up later only if this is still false.
        if ((dirtyFlags & 0x7L) != 0) {
            ratingOrCommentsEnabled = itemIsRatingEnabled || itemIsCommentEnabledAndItem;
            if(ratingOrCommentsEnabled) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
        int subtitleVisibility = 0;
        // Example: text "" is not null and is empty, so subtitleHidden is true and the subtitle
        // becomes GONE. Text "hi" makes it VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean subtitleHidden = itemTextNull || itemTextEmpty;
            if(subtitleHidden) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            subtitleVisibility = subtitleHidden ? View.GONE : View.VISIBLE;
        }
        boolean commentsDisabled = false;
        // 0x20000 (rating and comments both off) needs the favorites flag for the action bar;
        // 0x100 (rating off with attachments hidden) needs the comments flag for commentsDisabled.
        if ((dirtyFlags & 0x20100L) != 0) {
            if (item != null) {
                itemCollectionName = item.getCollectionName();
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                // The favorites lookup is repeated here because the earlier result exists only
                // when the 0x6 block ran.
                itemIsInFav = com.garnetec.core.dal.FavoritesManager.getInstance().isEnabledForCollection(itemCollectionName);
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemIsInFav) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                boolean commentsEnabled = com.garnetec.core.utilities.comments.CommentsManager.getInstance().isEnabledForCollectionAndItem(itemCollectionName, item);
                if((dirtyFlags & 0x6L) != 0) {
                    if(commentsEnabled) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                commentsDisabled = !commentsEnabled;
            }
        }
        boolean ratingAndCommentsDisabled = false;
        // Combines both disabled flags only on the attachments-hidden path; commentsDisabled is
        // still false unless bit 0x100 set it above.
        if ((dirtyFlags & 0x8000000L) != 0) {
            ratingAndCommentsDisabled = ratingDisabled && commentsDisabled;
            if(ratingAndCommentsDisabled) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }
        boolean ratingCommentsOrFavEnabled = false;
        // Adds favorites to the action bar test. When the result is false, bit 0x8000 asks for the
        // view count check below.
        if ((dirtyFlags & 0x7L) != 0) {
            ratingCommentsOrFavEnabled = ratingOrCommentsEnabled || itemIsInFav;
            if(ratingCommentsOrFavEnabled) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        boolean viewsShowEnabled = false;
        boolean favDisabled = false;
        // 0x8000 means rating, comments and favorites are all off, so the view count setting
        // decides the bar. 0x400000 means rating and comments are off on the attachments-hidden
        // path, so favorites are needed for favDisabled.
        if ((dirtyFlags & 0x408000L) != 0) {
            if (item != null) {
                itemCollectionName = item.getCollectionName();
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                viewsShowEnabled = com.garnetec.core.utilities.viewtracking.ObjectViewsManager.getInstance().isShowEnabledForCollection(itemCollectionName);
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                boolean favEnabled = com.garnetec.core.dal.FavoritesManager.getInstance().isEnabledForCollection(itemCollectionName);
                if((dirtyFlags & 0x6L) != 0) {
                    if(favEnabled) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                favDisabled = !favEnabled;
            }
        }
        int actionsVisibility = 0;
        // The action bar shows if any of rating, comments, favorites or view counts is enabled.
        // For example, with only view counts enabled, viewsShowEnabled is true and mboundView11 is
        // VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
            boolean actionsShown = ratingCommentsOrFavEnabled || viewsShowEnabled;
            if(actionsShown) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
            actionsVisibility = actionsShown ? View.VISIBLE : View.GONE;
        }
        boolean allActionsDisabled = false;
        // True only when rating, comments and favorites are all disabled while attachments are
        // hidden; only then are view counts checked for the divider.
        if ((dirtyFlags & 0x8000000L) != 0) {
            allActionsDisabled = ratingAndCommentsDisabled && favDisabled;
            if(allActionsDisabled) {
                    dirtyFlags |= 0x100000000L;
            }
            else {
                    dirtyFlags |= 0x80000000L;
            }
        }
        boolean viewsShowDisabled = false;
        // Reads the collection name from the post when present, because itemCollectionName may not
        // have been set on this pass.
        if ((dirtyFlags & 0x100000000L) != 0) {
            java.lang.String collectionName = item != null ? item.getCollectionName() : itemCollectionName;
            viewsShowDisabled = !com.garnetec.core.utilities.viewtracking.ObjectViewsManager.getInstance().isShowEnabledForCollection(collectionName);
        }
        // Forces false whenever the view count check did not apply, so a stale value cannot hide
        // the divider.
        if ((dirtyFlags & 0x8000000L) == 0 || !allActionsDisabled) {
            viewsShowDisabled = false;
        }
        int dividerVisibility = 0;
        // Example: attachments shown hides the divider at once. Attachments hidden with every
        // action including view counts disabled also hides it; otherwise it shows.
        if ((dirtyFlags & 0x7L) != 0) {
            boolean dividerHidden = itemShowAttachments || viewsShowDisabled;
            if(dividerHidden) {
                    dirtyFlags |= 0x400000000L;
            }
            else {
                    dirtyFlags |= 0x200000000L;
            }
            dividerVisibility = dividerHidden ? View.GONE : View.VISIBLE;
        }
        // These adapters take both post and parent, so any dirty bit reapplies them: favorite icon
        // and tint, like icon, read marking, like, comment and read counts.
        if ((dirtyFlags & 0x7L) != 0) {
            com.garnetec.core.binding.BindingAdapters.setFavoriteItem(this.imageAddToFavorites, item, getColorFromResource(this.imageAddToFavorites, R.color.nca_fav_icon_active_color), itemParent, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageAddToFavorites.getContext(), R.drawable.ic_add_to_favorites_bookmark), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageAddToFavorites.getContext(), R.drawable.ic_remove_from_favorites_bookmark));
            com.garnetec.core.binding.BindingAdapters.setLikeItemIcon(this.imageLikeIcon, item, itemParent, getColorFromResource(this.imageLikeIcon, R.color.sfa_like_icon_active_color), getColorFromResource(this.imageLikeIcon, R.color.sfa_like_icon_color), (java.lang.Boolean) null);
            com.garnetec.core.binding.BindingAdapters.objectMarkRead(this.mboundView0, item, itemParent);
            this.mboundView10.setVisibility(dividerVisibility);
            this.mboundView11.setVisibility(actionsVisibility);
            com.garnetec.core.binding.BindingAdapters.setLikeItemCount(this.mboundView14, item, itemParent, getColorFromResource(this.mboundView14, R.color.sfa_like_icon_active_color), getColorFromResource(this.mboundView14, R.color.sfa_item_like_count_color), (java.lang.Boolean) null);
            com.garnetec.core.binding.BindingAdapters.setCommentsItemCount(this.mboundView16, item, itemParent, (java.lang.Boolean) null);
            com.garnetec.core.binding.BindingAdapters.setObjectReadCount(this.mboundView19, item, itemParent, true);
        }
        // Click listeners are attached only on a full invalidation; they never change, since each
        // one reads the current post and parent when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageUserProfileIcon.setOnClickListener(mCallback118);
            this.layoutAddToFavorites.setOnClickListener(mCallback124);
            this.linearAttachmentLayout.setOnClickListener(mCallback121);
            this.mboundView1.setOnClickListener(mCallback117);
            this.mboundView12.setOnClickListener(mCallback122);
            this.mboundView15.setOnClickListener(mCallback123);
            this.mboundView6.setOnClickListener(mCallback119);
            this.textSocialFeedItemSubtitle.setOnClickListener(mCallback120);
        }
        // Post-only updates: avatar, favorites, attachments, comments, author controls, read-more
        // text, date, subtitle and title.
        if ((dirtyFlags & 0x6L) != 0) {
            com.garnetec.core.binding.BindingAdapters.setUserProfileIcon(this.imageUserProfileIcon, ownerId, this.imageUserProfileIcon.getResources().getDimension(R.dimen.sfa_user_profile_icon_size), this.imageUserProfileIcon.getResources().getDimension(R.dimen.sfa_user_profile_generated_icon_textSize));
            this.layoutAddToFavorites.setVisibility(favoritesVisibility);
            this.linearAttachmentLayout.setVisibility(attachmentVisibility);
            com.garnetec.core.binding.BindingAdapters.bindAttachments(this.linearAttachmentLayout, item, (java.lang.Boolean) null, (java.lang.Boolean) null);
            this.mboundView15.setVisibility(commentsVisibility);
            this.mboundView16.setVisibility(commentsVisibility);
            // Padding is applied through the library's padding adapter instead of setting the
            // view's padding directly here.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView2, authorPaddingEnd);
            this.mboundView6.setVisibility(authorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textExpandButton, itemReadMoreText);
            com.garnetec.core.binding.BindingAdapters.setSocialPostPublishedDate(this.textSocialFeedItemPublishedAtTime, itemCreatedAtDate);
            this.textSocialFeedItemSubtitle.setVisibility(subtitleVisibility);
            // The collapsed line count comes from an integer resource, so each layout variant can
            // set its own value.
            com.garnetec.core.binding.BindingAdapters.bindExpandingText(this.textSocialFeedItemSubtitle, itemText, this.textSocialFeedItemSubtitle.getResources().getInteger(R.integer.sfa_collapsed_text_lines), (java.lang.Integer) null, (java.lang.Boolean) null);
            com.garnetec.core.binding.BindingAdapters.bindAuthorName(this.textSocialFeedItemTitle, item);
        }
        // Parent-only updates: rating visibility for the like area and count, and the hashtag
        // controller on the subtitle.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView12.setVisibility(ratingVisibility);
            this.mboundView14.setVisibility(ratingVisibility);
            // Receives null unless this pass included the parent bits and the parent was non-null.
            com.garnetec.core.binding.BindingAdapters.setHashtagOpenerController(this.textSocialFeedItemSubtitle, itemParentActor);
        }
    }

    // callback impls
    private final void mCallback124(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garnetec.core.dal.dto.SocialFeedPostItem item = mItem;

        // Toggles favorite state through the shared manager for the post present at click time;
        // the parent actor is not consulted.
        com.garnetec.core.dal.FavoritesManager.getInstance();
        if (com.garnetec.core.dal.FavoritesManager.getInstance() != null) {
            com.garnetec.core.dal.FavoritesManager.getInstance().toggleFavState(item);
        }
    }


    // callback impls
    private final void mCallback120(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garnetec.core.dal.dto.SocialFeedPostItem item = mItem;
        // Opens the post when the subtitle is clicked, doing nothing while no parent is set.
        com.garnetec.core.mvna.navigationactors.SocialFeedActor itemParent = mItemParent;

        if ((itemParent) != (null)) {
            itemParent.navigateTo(item);
        }
    }


    // callback impls
    private final void mCallback117(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garnetec.core.dal.dto.SocialFeedPostItem item = mItem;
        // Same navigation as the subtitle, triggered from the header row.
        com.garnetec.core.mvna.navigationactors.SocialFeedActor itemParent = mItemParent;

        if ((itemParent) != (null)) {
            itemParent.navigateTo(item);
        }
    }


    // callback impls
    private final void mCallback121(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garnetec.core.dal.dto.SocialFeedPostItem item = mItem;
        // Opens the attachments screen for the post; the attachments layout is GONE when the post
        // hides attachments, so this fires only when they are shown.
        com.garnetec.core.mvna.navigationactors.SocialFeedActor itemParent = mItemParent;

        if ((itemParent) != (null)) {
            itemParent.navigateToAttachments(item);
        }
    }


    // callback impls
    private final void mCallback118(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garnetec.core.dal.dto.SocialFeedPostItem item = mItem;
        // Opens the owner's contact page through the parent's navigation controller, passing the
        // post's owner id.
        com.garnetec.core.mvna.navigationactors.SocialFeedActor itemParent = mItemParent;

        if ((itemParent) != (null)) {
            com.garnetec.core.mvna.interfaces.NavigationController itemParentNavigationController = itemParent.getNavigationController();

            // Checks the post separately because getOwnerId needs a non-null post; a null post
            // makes the click do nothing.
            if ((item) != (null)) {
                com.garnetec.core.mvna.navigationactors.ContactsPageActor.navigate(itemParentNavigationController, item.getOwnerId());
            }
        }
    }


    // callback impls
    private final void mCallback122(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garnetec.core.dal.dto.SocialFeedPostItem item = mItem;

        // Toggles the like state through the ratings manager, whatever the parent's rating
        // setting; the like area is hidden when rating is off.
        com.garnetec.core.dal.RatingsManager.getInstance();
        if (com.garnetec.core.dal.RatingsManager.getInstance() != null) {
            com.garnetec.core.dal.RatingsManager.getInstance().toggleLikeState(item);
        }
    }


    // callback impls
    private final void mCallback123(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garnetec.core.dal.dto.SocialFeedPostItem item = mItem;
        // Opens the post with the extra true argument, bound to the comments area.
        com.garnetec.core.mvna.navigationactors.SocialFeedActor itemParent = mItemParent;

        if ((itemParent) != (null)) {
            itemParent.navigateTo(item, true);
        }
    }


    // callback impls
    private final void mCallback119(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garnetec.core.dal.dto.SocialFeedPostItem item = mItem;
        // Opens the context menu for the post; its view is visible only to the post's owner.
        com.garnetec.core.mvna.navigationactors.SocialFeedActor itemParent = mItemParent;

        if ((itemParent) != (null)) {
            itemParent.openContextMenu(item);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Dispatches on the id given to each listener in the constructor: 1 header, 2 avatar, 3
        // context menu, 4 subtitle, 5 attachments, 6 like, 7 comments, 8 favorites. Unknown ids
        // are ignored.
        switch(sourceId) {
            case 1: {
                mCallback117(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                mCallback118(sourceId, callbackArg_0);
                break;
            }
            case 3: {
                mCallback119(sourceId, callbackArg_0);
                break;
            }
            case 4: {
                mCallback120(sourceId, callbackArg_0);
                break;
            }
            case 5: {
                mCallback121(sourceId, callbackArg_0);
                break;
            }
            case 6: {
                mCallback122(sourceId, callbackArg_0);
                break;
            }
            case 7: {
                mCallback123(sourceId, callbackArg_0);
                break;
            }
            case 8: {
                mCallback124(sourceId, callbackArg_0);
                break;
            }
        }
    }
}
