/*
 * Binds one feed post card. It writes the post's author, date, title, attachments and owner menu,
 * and shows or hides the rating and comment controls from the post and its parent actor. The
 * setters store a value, set its dirty bit and request a rebind. executeBindings then takes all
 * pending bits at once and refreshes only the views whose mask matches. Changes to the actor
 * arrive through observation slot 0 and onFieldChange. Six click listeners, one per clickable
 * view, send the view's source id to _internalCallbackOnClick. That method routes each tap to the
 * actor, to the contacts page or to the ratings manager.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.generated.callback.OnClickListener;

/**
 * Binds one Gemba-walk report card in the feed. The views come from the item (a
 * GembaFeedPostItem) and the parent GembaFeedActor. Dirty bits: 0x1 itemParent, 0x2 item,
 * 0x4 full rebind.
 */
public class PartialGembaFeedCatalogItemBindingImpl extends PartialGembaFeedCatalogItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so the view mapping depends only on binding tags and sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the id of the one view without a binding tag to its slot 13 in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_comments_icon, 13);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Item tap area, index 1; it receives mCallbackItem.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Owner menu control, index 5; it is visible only for the post's owner and receives
     * mCallbackMenu.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Like container, index 8; it is shown when the actor enables rating and receives
     * mCallbackLike.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    /**
     * Like count text, index 10.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Comments container, index 11; it is shown when comments are enabled for the post's
     * collection and receives mCallbackComments.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    /**
     * Comment count text, index 12.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    // listeners
    private final android.view.View.OnClickListener mCallbackItem;
    /**
     * Each listener carries a fixed source id (item 1, author 2, menu 3, attachments 4, like 5,
     * comments 6) that selects the case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallbackAuthor;
    private final android.view.View.OnClickListener mCallbackMenu;
    private final android.view.View.OnClickListener mCallbackAttachments;
    private final android.view.View.OnClickListener mCallbackLike;
    private final android.view.View.OnClickListener mCallbackComments;

    public PartialGembaFeedCatalogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 views: indexes 0-12 carry binding tags, 13 (the comments icon) is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers in bindings[] follow the layout's binding tags, and the casts must match the
     * view types in the layout.
     */
    private PartialGembaFeedCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: 0 = itemParent.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags after mapping removes the binding markers from the views, so the tags
        // are free for other use.
        this.imageLikeIcon.setTag(null);
        this.imageUserProfileIcon.setTag(null);
        this.linearAttachmentLayout.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.textGemboFeedItemAuthor.setTag(null);
        this.textGemboFeedItemTitle.setTag(null);
        this.textSocialFeedItemPublishedAtTime.setTag(null);
        // Links the binding to the root view, so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallbackItem = new OnClickListener(this, 1);
        mCallbackAuthor = new OnClickListener(this, 2);
        mCallbackMenu = new OnClickListener(this, 3);
        mCallbackAttachments = new OnClickListener(this, 4);
        mCallbackLike = new OnClickListener(this, 5);
        mCallbackComments = new OnClickListener(this, 6);
        // Replaces the all-ones initial mask with the full-rebind bit, so the first
        // executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside every mask of executeBindings, so it forces a full rebind.
                mDirtyFlags = 0x4L;
        }
        // Rebinding is scheduled rather than run here, so several invalidations before the next
        // pass collapse into one.
        requestRebind();
    }

    /**
     * Any set bit, including a lone itemParent change, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is done under the same lock the setters use, so a bit set by another thread
            // is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this layout does not declare; a value of the wrong class throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.GembaFeedPostItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.GembaFeedActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is not observed; its changes reach the views through another setItem or
     * invalidateAll.
     */
    @Override
    public void setItem(@Nullable com.garnetec.core.dal.dto.GembaFeedPostItem Item) {
        // The field is written before the bit is set, so a rebind triggered by the bit reads the
        // new post.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding itself that its item property changed, separate from the
        // view refresh.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.GembaFeedActor ItemParent) {
        // Slot 0 watches the actor, so its notifications arrive in onFieldChange.
        updateRegistration(0, ItemParent);
        // The registration is replaced before the field changes, so the binding never observes an
        // old actor for a new value.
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
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.GembaFeedActor) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) dirties the card. A change of a single property of the
     * actor returns false and leaves the views as they are.
     */
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.GembaFeedActor ItemParent, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a setter that runs during the
        // refresh sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so one pass uses a consistent pair even if a
        // setter runs meanwhile.
        com.garnetec.core.dal.dto.GembaFeedPostItem item = mItem;
        com.garnetec.core.mvna.navigationactors.GembaFeedActor itemParent = mItemParent;
        java.lang.String itemTitle = null;
        java.util.Date itemCreatedAtDate = null;
        java.lang.Integer itemOwnerId = null;
        java.lang.String itemCollectionName = null;
        boolean itemShowAttachments = false;
        boolean itemIsOwner = false;
        boolean commentsEnabled = false;
        boolean itemParentRatingEnabled = false;

        // 0x6 means the item or a full rebind. Example: after only setItemParent the mask is 0x1,
        // 0x1 & 0x6 is 0 and this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // For a null post the values keep their defaults: null texts and dates, and false
                // for every visibility flag.
                if (item != null) {
                    itemTitle = item.getTitle();
                    itemCreatedAtDate = item.getCreatedAtDate();
                    itemOwnerId = item.getOwnerId();
                    itemCollectionName = item.getCollectionName();
                    itemShowAttachments = item.getShowAttachments();
                    itemIsOwner = item.isOwner();
                }
                // The && guard keeps the manager from being asked about a null post, and comments
                // then stay hidden.
                commentsEnabled = item != null && com.garnetec.core.utilities.comments.CommentsManager.getInstance().isEnabledForCollectionAndItem(itemCollectionName, item);
        }
        // 0x7 also includes the actor bit, because the rating flag and the like and comment counts
        // depend on the actor. With mask 0x1, 0x1 & 0x7 is 1 and they refresh.
        if ((dirtyFlags & 0x7L) != 0) {
                if (itemParent != null) {
                    itemParentRatingEnabled = itemParent.isRatingEnabled();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The two dimensions from resources size the profile icon and the text of the
            // generated icon.
            com.garnetec.core.binding.BindingAdapters.setUserProfileIcon(this.imageUserProfileIcon, itemOwnerId, this.imageUserProfileIcon.getResources().getDimension(R.dimen.sfa_user_profile_icon_size), this.imageUserProfileIcon.getResources().getDimension(R.dimen.sfa_user_profile_generated_icon_textSize));
            com.garnetec.core.binding.BindingAdapters.bindAuthorName(this.textGemboFeedItemAuthor, item);
            com.garnetec.core.binding.BindingAdapters.setPublishedAtDate(this.textSocialFeedItemPublishedAtTime, itemCreatedAtDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textGemboFeedItemTitle, itemTitle);
            this.mboundView5.setVisibility(itemIsOwner ? View.VISIBLE : View.GONE);
            this.linearAttachmentLayout.setVisibility(itemShowAttachments ? View.VISIBLE : View.GONE);
            // bindAttachments runs even when the attachment layout has just been hidden; the nulls
            // are its two optional flags, left unset.
            com.garnetec.core.binding.BindingAdapters.bindAttachments(this.linearAttachmentLayout, item, (java.lang.Boolean) null, (java.lang.Boolean) null);
            this.mboundView11.setVisibility(commentsEnabled ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The like container is gone whenever the actor is null, because
            // itemParentRatingEnabled then stays false.
            this.mboundView8.setVisibility(itemParentRatingEnabled ? View.VISIBLE : View.GONE);
            // The icon gets both the active and the normal color, and the adapter picks one from
            // the post and the actor.
            com.garnetec.core.binding.BindingAdapters.setLikeItemIcon(this.imageLikeIcon, item, itemParent, getColorFromResource(this.imageLikeIcon, R.color.sfa_like_icon_active_color), getColorFromResource(this.imageLikeIcon, R.color.sfa_like_icon_color), (java.lang.Boolean) null);
            com.garnetec.core.binding.BindingAdapters.setLikeItemCount(this.mboundView10, item, itemParent, getColorFromResource(this.mboundView10, R.color.sfa_like_icon_active_color), getColorFromResource(this.mboundView10, R.color.sfa_item_like_count_color), (java.lang.Boolean) null);
            // The comment count is refreshed on every pass that touches the actor or the post,
            // even while its container is hidden.
            com.garnetec.core.binding.BindingAdapters.setCommentsItemCount(this.mboundView12, item, itemParent, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners never change, so they are attached only on a full rebind.
            this.mboundView1.setOnClickListener(mCallbackItem);
            this.imageUserProfileIcon.setOnClickListener(mCallbackAuthor);
            this.mboundView5.setOnClickListener(mCallbackMenu);
            this.linearAttachmentLayout.setOnClickListener(mCallbackAttachments);
            this.mboundView8.setOnClickListener(mCallbackLike);
            this.mboundView11.setOnClickListener(mCallbackComments);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read once into locals, so a concurrent setter cannot change them mid-call.
        com.garnetec.core.dal.dto.GembaFeedPostItem item = mItem;
        com.garnetec.core.mvna.navigationactors.GembaFeedActor itemParent = mItemParent;
        switch(sourceId) {
            // Opens the post itself; the post may be null here, and only the actor is checked.
            case 1: {
                if (itemParent != null) {
                    itemParent.navigateTo(item);
                }
                break;
            }
            case 2: {
                // Both must exist, because the author profile comes from the post and the
                // navigation controller from the actor.
                if (itemParent != null && item != null) {
                    com.garnetec.core.mvna.navigationactors.ContactsPageActor.navigate(itemParent.getNavigationController(), item.getAuthorProfile());
                }
                break;
            }
            case 3: {
                if (itemParent != null) {
                    // The menu and attachment handlers get the post as it is and need only a
                    // non-null actor.
                    itemParent.openContextMenu(item);
                }
                break;
            }
            case 4: {
                if (itemParent != null) {
                    itemParent.navigateToAttachments(item);
                }
                break;
            }
            case 5: {
                // The like toggle goes to the ratings manager and needs no actor; it does nothing
                // while the manager instance is null.
                if (com.garnetec.core.dal.RatingsManager.getInstance() != null) {
                    com.garnetec.core.dal.RatingsManager.getInstance().toggleLikeState(item);
                }
                break;
            }
            case 6: {
                if (itemParent != null) {
                    // Same target as the item tap, with the extra true argument that differs from
                    // case 1.
                    itemParent.navigateTo(item, true);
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
        flag 2 (0x4L): null
    flag mapping end*/
}
