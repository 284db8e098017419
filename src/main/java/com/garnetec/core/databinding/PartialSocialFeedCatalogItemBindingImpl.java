/*
 * Binds one social feed post and its feed controller to a card's views. The setters store the post
 * (item) or the controller (itemParent), set a dirty bit and request a rebind; executeBindings
 * later turns those bits into visibility, padding, text and adapter calls. Bit 0x1 means the
 * controller changed, 0x2 the post, and 0x4 a full rebind. Higher bits are set only on a local
 * copy during one pass, to pick which follow-up conditions to evaluate. Eight click listeners
 * share one dispatcher, _internalCallbackOnClick, which routes by id to the controller or to the
 * rating and favorites managers.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets each OnClickListener built in the constructor call
 * back into _internalCallbackOnClick with its own id.
 */
public class PartialSocialFeedCatalogItemBindingImpl extends PartialSocialFeedCatalogItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that have an id but no bound expression are listed; image_comments_icon gets
        // slot 20 of the 21-slot array that mapBindings fills, and the private constructor passes
        // that slot to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_comments_icon, 20);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback100;
    private final android.view.View.OnClickListener mCallback99;
    private final android.view.View.OnClickListener mCallback94;
    private final android.view.View.OnClickListener mCallback95;
    private final android.view.View.OnClickListener mCallback96;
    private final android.view.View.OnClickListener mCallback98;
    private final android.view.View.OnClickListener mCallback97;
    private final android.view.View.OnClickListener mCallback93;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings finds the layout's 21 bound and id-only views under root in one pass; the
     * private constructor casts each array index to its view type.
     */
    public PartialSocialFeedCatalogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PartialSocialFeedCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and only the controller uses one: slot 0,
        // registered in setItemParent.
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
        // Clears the tag each view carried for lookup during mapping, leaving the view's tag free
        // afterwards.
        this.imageAddToFavorites.setTag(null);
        this.imageLikeIcon.setTag(null);
        this.imageUserProfileIcon.setTag(null);
        this.layoutAddToFavorites.setTag(null);
        this.linearAttachmentLayout.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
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
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback100 = new OnClickListener(this, 8);
        mCallback99 = new OnClickListener(this, 7);
        mCallback94 = new OnClickListener(this, 2);
        mCallback95 = new OnClickListener(this, 3);
        mCallback96 = new OnClickListener(this, 4);
        mCallback98 = new OnClickListener(this, 6);
        mCallback97 = new OnClickListener(this, 5);
        mCallback93 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4, so the first executeBindings does a full
        // pass, including the one-time listener wiring.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both the 0x6 and the 0x5 masks, so this bit alone refreshes the
                // views driven by the post and those driven by the controller.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter or controller notification.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids change nothing and return false; a value of the wrong type fails the cast
        // with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.SocialFeedPostItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.SocialFeedActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The post is stored but not registered for notifications, so edits to its fields show only
     * after another setItem call or an invalidateAll.
     */
    public void setItem(@Nullable com.garnetec.core.dal.dto.SocialFeedPostItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.SocialFeedActor ItemParent) {
        // Registering in slot 0 replaces any listener on the previous controller and sends the new
        // one's notifications to onFieldChange case 0.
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
        // Slot 0 is the only registered slot, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.SocialFeedActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.SocialFeedActor ItemParent, int fieldId) {
        // Only a whole-object notification (BR._all) marks the controller dirty; notifications for
        // single properties return false and leave the views as they are.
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
        // The flags are copied and cleared under the lock, so bits that setters add during this
        // pass are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals hold the values for the whole pass; a setter running at the same time changes the
        // fields but not this pass.
        com.garnetec.core.dal.dto.SocialFeedPostItem Item = mItem;
        com.garnetec.core.mvna.navigationactors.SocialFeedActor ItemParent = mItemParent;
        java.lang.String ItemCollectionName = null;
        boolean FavoritesEnabled = false;
        boolean CommentsEnabled = false;
        boolean ItemShowAttachments = false;
        boolean ItemParentIsRatingEnabled = false;
        com.garnetec.core.mvna.navigationactors.SocialFeedActor HashtagOpenerController = null;
        int FavoritesVisibility = 0;
        java.util.Date ItemCreatedAtDate = null;
        java.lang.String ItemReadMoreText = null;
        int OwnerVisibility = 0;
        int AttachmentsVisibility = 0;
        float HeaderPaddingEnd = 0;
        boolean ItemTextIsNull = false;
        java.lang.String ItemText = null;
        java.lang.Integer ItemOwnerId = null;
        int CommentsVisibility = 0;
        int RatingVisibility = 0;

        // 0x7 means anything changed; inside it, 0x6 means the post or a full rebind and 0x5 the
        // controller or a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                boolean ItemIsOwner = false;

                // With a null post every read keeps its default: null name, text, date and owner
                // id, and not owner, so owner-only views hide and the narrower padding is used.
                if (Item != null) {
                    // read Item.collectionName
                    ItemCollectionName = Item.getCollectionName();
                    // read Item.isOwner
                    ItemIsOwner = Item.isOwner();
                    // read Item.createdAtDate
                    ItemCreatedAtDate = Item.getCreatedAtDate();
                    // read Item.text
                    ItemText = Item.getText();
                    // read Item.ownerId
                    ItemOwnerId = Item.getOwnerId();
                    // read Item.readMoreText
                    ItemReadMoreText = Item.getReadMoreText();
                }

                // From here on the branch bits record which side of each condition was taken, on
                // the local copy only; later blocks test them to decide whether to evaluate a
                // follow-up condition.
                if((dirtyFlags & 0x6L) != 0) {
                    if(ItemIsOwner) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // read FavoritesManager.getInstance().isEnabledForCollection(Item.collectionName)
                FavoritesEnabled = com.garnetec.core.dal.FavoritesManager.getInstance().isEnabledForCollection(ItemCollectionName);
                // read CommentsManager.getInstance().isEnabledForCollectionAndItem(Item.collectionName, Item)
                CommentsEnabled = com.garnetec.core.utilities.comments.CommentsManager.getInstance().isEnabledForCollectionAndItem(ItemCollectionName, Item);
                // read Item.isOwner() ? View.VISIBLE : View.GONE
                OwnerVisibility = ItemIsOwner ? View.VISIBLE : View.GONE;
                // read Item.isOwner() ? @dimen/sfa_item_with_button_horizontalPadding : @dimen/sfa_item_horizontalPadding
                HeaderPaddingEnd = this.mboundView2.getResources().getDimension(ItemIsOwner ? R.dimen.sfa_item_with_button_horizontalPadding : R.dimen.sfa_item_horizontalPadding);
                // read Item.text == null
                ItemTextIsNull = (ItemText) == (null);

                if((dirtyFlags & 0x6L) != 0) {
                    if(FavoritesEnabled) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(CommentsEnabled) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    // A non-null text sets 0x2000000, the only case in which isEmpty is called
                    // later, so a null text never reaches isEmpty.
                    if(ItemTextIsNull) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // read FavoritesManager.getInstance().isEnabledForCollection(Item.collectionName) ? View.VISIBLE : View.GONE
                FavoritesVisibility = FavoritesEnabled ? View.VISIBLE : View.GONE;
                // read CommentsManager.getInstance().isEnabledForCollectionAndItem(Item.collectionName, Item) ? View.VISIBLE : View.GONE
                CommentsVisibility = CommentsEnabled ? View.VISIBLE : View.GONE;
            }

            // Read outside the 0x6 block, so a controller-only pass still knows whether
            // attachments are shown; the divider depends on it.
            if (Item != null) {
                // read Item.showAttachments
                ItemShowAttachments = Item.getShowAttachments();
            }

            // 0x8000000 (attachments hidden) gates the chain below that decides whether everything
            // under the divider is off.
            if((dirtyFlags & 0x7L) != 0) {
                if(ItemShowAttachments) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(ItemShowAttachments) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }

            // A null controller counts as rating disabled.
            if (ItemParent != null) {
                // read ItemParent.ratingEnabled
                ItemParentIsRatingEnabled = ItemParent.isRatingEnabled();
            }

            if((dirtyFlags & 0x7L) != 0) {
                if(ItemParentIsRatingEnabled) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(ItemParentIsRatingEnabled) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }

            // read Item.showAttachments ? View.VISIBLE : View.GONE
            AttachmentsVisibility = ((dirtyFlags & 0x6L) != 0 && !ItemShowAttachments) ? View.GONE : View.VISIBLE;
            // read ItemParent.ratingEnabled ? View.VISIBLE : View.GONE
            RatingVisibility = ((dirtyFlags & 0x5L) != 0 && !ItemParentIsRatingEnabled) ? View.GONE : View.VISIBLE;
            // Assigned only when the controller side changed; the hashtag adapter is called only
            // under 0x5 as well, so the null default is never applied.
            if ((dirtyFlags & 0x5L) != 0) {
                HashtagOpenerController = ItemParent;
            }
        }
        // comments state is still needed when rating is disabled
        if ((dirtyFlags & 0x80000L) != 0) {

                // Recomputed because a controller-only pass skips the 0x6 block, where
                // CommentsEnabled would otherwise have been set, and it would stay false.
                if (Item != null) {
                    // read Item.collectionName
                    ItemCollectionName = Item.getCollectionName();
                }
                // read CommentsManager.getInstance().isEnabledForCollectionAndItem(Item.collectionName, Item)
                CommentsEnabled = com.garnetec.core.utilities.comments.CommentsManager.getInstance().isEnabledForCollectionAndItem(ItemCollectionName, Item);
                if((dirtyFlags & 0x6L) != 0) {
                    if(CommentsEnabled) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        boolean ItemTextIsEmpty = false;
        if ((dirtyFlags & 0x2000000L) != 0) {
                if (ItemText != null) {
                    // read (Item.text).isEmpty()
                    ItemTextIsEmpty = ItemText.isEmpty();
                }
        }
        boolean RatingDisabled = false;
        // Runs only when attachments are hidden; a disabled rating sets 0x100, which later asks
        // whether comments are on.
        if ((dirtyFlags & 0x8000000L) != 0) {

                // read !ItemParent.ratingEnabled
                RatingDisabled = !ItemParentIsRatingEnabled;
                if(RatingDisabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
        }
        boolean RatingOrCommentsEnabled = false;
        // When neither rating nor comments is on (0x20000), favorites alone decide
        // AnyFeatureEnabled, so they are read again below in case this pass skipped the 0x6 block.
        if ((dirtyFlags & 0x7L) != 0) {

                RatingOrCommentsEnabled = ItemParentIsRatingEnabled || CommentsEnabled;
                if(RatingOrCommentsEnabled) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
        }
        int SubtitleVisibility = 0;
        if ((dirtyFlags & 0x6L) != 0) {

                // read (Item.text == null) || (Item.text).isEmpty()
                boolean SubtitleHidden = ItemTextIsNull || ItemTextIsEmpty;
                // Example: text "" gives ItemTextIsNull false and isEmpty true, so SubtitleHidden
                // is true and the subtitle is GONE; text "Hi" leaves it VISIBLE.
                if(SubtitleHidden) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                SubtitleVisibility = SubtitleHidden ? View.GONE : View.VISIBLE;
        }
        boolean RatingAndCommentsDisabled = false;
        // The collection name is read again so it is set even when this pass skipped the 0x6
        // block.
        if ((dirtyFlags & 0x20100L) != 0) {

                if (Item != null) {
                    // read Item.collectionName
                    ItemCollectionName = Item.getCollectionName();
                }
                if ((dirtyFlags & 0x20000L) != 0) {
                    // read FavoritesManager.getInstance().isEnabledForCollection(Item.collectionName)
                    FavoritesEnabled = com.garnetec.core.dal.FavoritesManager.getInstance().isEnabledForCollection(ItemCollectionName);
                    if((dirtyFlags & 0x6L) != 0) {
                        if(FavoritesEnabled) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                }
                // Reached only with attachments hidden and rating off; RatingAndCommentsDisabled
                // becomes true when comments are also off for this post.
                if ((dirtyFlags & 0x100L) != 0) {
                    // read CommentsManager.getInstance().isEnabledForCollectionAndItem(Item.collectionName, Item)
                    boolean CommentsEnabledForItem = com.garnetec.core.utilities.comments.CommentsManager.getInstance().isEnabledForCollectionAndItem(ItemCollectionName, Item);
                    if((dirtyFlags & 0x6L) != 0) {
                        if(CommentsEnabledForItem) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                    RatingAndCommentsDisabled = !CommentsEnabledForItem;
                }
        }
        if ((dirtyFlags & 0x8000000L) != 0) {

                // Combines rating-off with comments-off; when attachments are shown, the chain
                // stops here and the value is forced to false.
                RatingAndCommentsDisabled = RatingDisabled && RatingAndCommentsDisabled;
                if(RatingAndCommentsDisabled) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
        }
        else {
                RatingAndCommentsDisabled = false;
        }
        boolean AnyFeatureEnabled = false;
        // A false AnyFeatureEnabled (0x8000) is the only case in which the view-count display
        // setting is looked up.
        if ((dirtyFlags & 0x7L) != 0) {

                AnyFeatureEnabled = RatingOrCommentsEnabled || FavoritesEnabled;
                if(AnyFeatureEnabled) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
        }
        boolean ViewsShowEnabled = false;
        boolean AllFeaturesDisabled = false;
        // 0x408000 covers two needs: the view-count setting when no feature is on (0x8000), and
        // favorites when rating and comments are both off with attachments hidden (0x400000).
        if ((dirtyFlags & 0x408000L) != 0) {

                if (Item != null) {
                    // read Item.collectionName
                    ItemCollectionName = Item.getCollectionName();
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                    // read ObjectViewsManager.getInstance().isShowEnabledForCollection(Item.collectionName)
                    ViewsShowEnabled = com.garnetec.core.utilities.viewtracking.ObjectViewsManager.getInstance().isShowEnabledForCollection(ItemCollectionName);
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                    // read FavoritesManager.getInstance().isEnabledForCollection(Item.collectionName)
                    boolean FavoritesEnabledForItem = com.garnetec.core.dal.FavoritesManager.getInstance().isEnabledForCollection(ItemCollectionName);
                    if((dirtyFlags & 0x6L) != 0) {
                        if(FavoritesEnabledForItem) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    AllFeaturesDisabled = !FavoritesEnabledForItem;
                }
        }
        int CountersVisibility = 0;
        if ((dirtyFlags & 0x7L) != 0) {

                // Example: rating, comments and favorites off but view counts shown gives
                // CountersShown true, so the counters row stays VISIBLE for the read count.
                boolean CountersShown = AnyFeatureEnabled || ViewsShowEnabled;
                if(CountersShown) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
                CountersVisibility = CountersShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x8000000L) != 0) {

                // True only when attachments are hidden and rating, comments and favorites are all
                // off.
                AllFeaturesDisabled = RatingAndCommentsDisabled && AllFeaturesDisabled;
                if(AllFeaturesDisabled) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
        }
        else {
                AllFeaturesDisabled = false;
        }
        boolean ViewsShowDisabled = false;
        // The post's collection name is used when there is a post; otherwise ItemCollectionName,
        // which is then still null.
        if ((dirtyFlags & 0x100000000L) != 0) {

                java.lang.String ViewsCollectionName = Item != null ? Item.getCollectionName() : ItemCollectionName;
                // read !ObjectViewsManager.getInstance().isShowEnabledForCollection(Item.collectionName)
                ViewsShowDisabled = !com.garnetec.core.utilities.viewtracking.ObjectViewsManager.getInstance().isShowEnabledForCollection(ViewsCollectionName);
        }
        // Limits the divider's second condition to the case of no attachments with every feature
        // off; in every other case the view-count result is dropped.
        if ((dirtyFlags & 0x8000000L) == 0 || !AllFeaturesDisabled) {
                ViewsShowDisabled = false;
        }
        int DividerVisibility = 0;
        // Example: attachments hidden, rating, comments and favorites off, view counts not shown
        // gives AllFeaturesDisabled true, ViewsShowDisabled true and a GONE divider; with
        // favorites on, all three become false and the divider is VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

                // the divider is hidden under attachments or when nothing is shown below it
                boolean DividerHidden = ItemShowAttachments || ViewsShowDisabled;
                if(DividerHidden) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
                DividerVisibility = DividerHidden ? View.GONE : View.VISIBLE;
        }
        // These adapters take both the post and the controller, so they run whenever either
        // changes.
        if((dirtyFlags & 0x7L) != 0) {

                    com.garnetec.core.binding.BindingAdapters.setFavoriteItem(this.imageAddToFavorites, Item, getColorFromResource(this.imageAddToFavorites, R.color.nca_fav_icon_active_color), ItemParent, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageAddToFavorites.getContext(), R.drawable.ic_add_to_favorites_bookmark), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageAddToFavorites.getContext(), R.drawable.ic_remove_from_favorites_bookmark));
                    com.garnetec.core.binding.BindingAdapters.setLikeItemIcon(this.imageLikeIcon, Item, ItemParent, getColorFromResource(this.imageLikeIcon, R.color.sfa_like_icon_active_color), getColorFromResource(this.imageLikeIcon, R.color.sfa_like_icon_color), (java.lang.Boolean) null);
                    com.garnetec.core.binding.BindingAdapters.objectMarkRead(this.mboundView0, Item, ItemParent);
                    this.mboundView10.setVisibility(DividerVisibility);
                    this.mboundView11.setVisibility(CountersVisibility);
                    com.garnetec.core.binding.BindingAdapters.setLikeItemCount(this.mboundView14, Item, ItemParent, getColorFromResource(this.mboundView14, R.color.sfa_like_icon_active_color), getColorFromResource(this.mboundView14, R.color.sfa_item_like_count_color), (java.lang.Boolean) null);
                    com.garnetec.core.binding.BindingAdapters.setCommentsItemCount(this.mboundView16, Item, ItemParent, (java.lang.Boolean) null);
                    com.garnetec.core.binding.BindingAdapters.setObjectReadCount(this.mboundView19, Item, ItemParent, true);
        }
        // Listeners are attached only on a full rebind, since the callback objects never change;
        // each one reads the current post and controller when it is clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageUserProfileIcon.setOnClickListener(mCallback94);
            this.layoutAddToFavorites.setOnClickListener(mCallback100);
            this.linearAttachmentLayout.setOnClickListener(mCallback97);
            this.mboundView1.setOnClickListener(mCallback93);
            this.mboundView12.setOnClickListener(mCallback98);
            this.mboundView15.setOnClickListener(mCallback99);
            this.mboundView6.setOnClickListener(mCallback95);
            this.textSocialFeedItemSubtitle.setOnClickListener(mCallback96);
        }
        // Views driven by the post alone; the comments row and the comment count share
        // CommentsVisibility.
        if ((dirtyFlags & 0x6L) != 0) {

            com.garnetec.core.binding.BindingAdapters.setUserProfileIcon(this.imageUserProfileIcon, ItemOwnerId, this.imageUserProfileIcon.getResources().getDimension(R.dimen.sfa_user_profile_icon_size), this.imageUserProfileIcon.getResources().getDimension(R.dimen.sfa_user_profile_generated_icon_textSize));
            this.layoutAddToFavorites.setVisibility(FavoritesVisibility);
            this.linearAttachmentLayout.setVisibility(AttachmentsVisibility);
            com.garnetec.core.binding.BindingAdapters.bindAttachments(this.linearAttachmentLayout, Item, (java.lang.Boolean) null, (java.lang.Boolean) null);
            this.mboundView15.setVisibility(CommentsVisibility);
            this.mboundView16.setVisibility(CommentsVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView2, HeaderPaddingEnd);
            this.mboundView6.setVisibility(OwnerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textExpandButton, ItemReadMoreText);
            com.garnetec.core.binding.BindingAdapters.setSocialPostPublishedDate(this.textSocialFeedItemPublishedAtTime, ItemCreatedAtDate);
            this.textSocialFeedItemSubtitle.setVisibility(SubtitleVisibility);
            com.garnetec.core.binding.BindingAdapters.bindExpandingText(this.textSocialFeedItemSubtitle, ItemText, this.textSocialFeedItemSubtitle.getResources().getInteger(R.integer.sfa_collapsed_text_lines), (java.lang.Integer) null, (java.lang.Boolean) null);
            com.garnetec.core.binding.BindingAdapters.bindAuthorName(this.textSocialFeedItemTitle, Item);
        }
        // The rating row and the like count share RatingVisibility; the subtitle gets the current
        // controller for hashtag handling.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView12.setVisibility(RatingVisibility);
            this.mboundView14.setVisibility(RatingVisibility);
            com.garnetec.core.binding.BindingAdapters.setHashtagOpenerController(this.textSocialFeedItemSubtitle, HashtagOpenerController);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids map to the listeners set in executeBindings: 1 header row, 2 profile icon, 3
        // owner-only view, 4 subtitle, 5 attachments, 6 rating row, 7 comments row, 8 favorites
        // button. Each click reads the post and the controller into locals once.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // Item
                com.garnetec.core.dal.dto.SocialFeedPostItem Item1 = mItem;
                // ItemParent
                com.garnetec.core.mvna.navigationactors.SocialFeedActor ItemParent1 = mItemParent;
                // ItemParent != null

                boolean ItemParent1JavaLangObjectNull = false;
                ItemParent1JavaLangObjectNull = (ItemParent1) != (null);
                if (ItemParent1JavaLangObjectNull) {
                    // ItemParent
                    ((ItemParent1)).navigateTo(Item1);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // Item
                com.garnetec.core.dal.dto.SocialFeedPostItem Item2 = mItem;
                // ItemParent
                com.garnetec.core.mvna.navigationactors.SocialFeedActor ItemParent2 = mItemParent;
                // ItemParent != null

                boolean ItemParent2JavaLangObjectNull = false;
                ItemParent2JavaLangObjectNull = (ItemParent2) != (null);
                if (ItemParent2JavaLangObjectNull) {
                    // ItemParent
                    ((ItemParent2)).navigateToAttachments(Item2);
                }
                break;
            }
            // Needs only the post, so a null controller does not block the like toggle; a null
            // post is passed on as it is.
            case 6: {
                // localize variables for thread safety
                // Item
                com.garnetec.core.dal.dto.SocialFeedPostItem Item3 = mItem;
                // RatingsManager.getInstance()
                com.garnetec.core.dal.RatingsManager.getInstance();

                // RatingsManager.getInstance() != null
                boolean RatingsManagerGetInstanceJavaLangObjectNull = (com.garnetec.core.dal.RatingsManager.getInstance()) != (null);
                if (RatingsManagerGetInstanceJavaLangObjectNull) {
                    // RatingsManager.getInstance().toggleLikeState(Item)
                    com.garnetec.core.dal.RatingsManager.getInstance().toggleLikeState(Item3);
                }
                break;
            }
            // Same controller navigation as ids 1 and 4, but with the extra true argument, from
            // the comments row.
            case 7: {
                // localize variables for thread safety
                // Item
                com.garnetec.core.dal.dto.SocialFeedPostItem Item4 = mItem;
                // ItemParent
                com.garnetec.core.mvna.navigationactors.SocialFeedActor ItemParent3 = mItemParent;
                // ItemParent != null

                boolean ItemParent3JavaLangObjectNull = false;
                ItemParent3JavaLangObjectNull = (ItemParent3) != (null);
                if (ItemParent3JavaLangObjectNull) {
                    // ItemParent
                    ((ItemParent3)).navigateTo(Item4, true);
                }
                break;
            }
            // Comes from mboundView6, which is visible only when the post belongs to the current
            // user.
            case 3: {
                // localize variables for thread safety
                // Item
                com.garnetec.core.dal.dto.SocialFeedPostItem Item5 = mItem;
                // ItemParent
                com.garnetec.core.mvna.navigationactors.SocialFeedActor ItemParent4 = mItemParent;
                // ItemParent != null

                boolean ItemParent4JavaLangObjectNull = false;
                ItemParent4JavaLangObjectNull = (ItemParent4) != (null);
                if (ItemParent4JavaLangObjectNull) {
                    // ItemParent
                    ((ItemParent4)).openContextMenu(Item5);
                }
                break;
            }
            // Like id 6, this needs only the post and goes straight to the favorites manager.
            case 8: {
                // localize variables for thread safety
                // Item
                com.garnetec.core.dal.dto.SocialFeedPostItem Item6 = mItem;
                // FavoritesManager.getInstance()
                com.garnetec.core.dal.FavoritesManager.getInstance();

                // FavoritesManager.getInstance() != null
                boolean FavoritesManagerGetInstanceJavaLangObjectNull = (com.garnetec.core.dal.FavoritesManager.getInstance()) != (null);
                if (FavoritesManagerGetInstanceJavaLangObjectNull) {
                    // FavoritesManager.getInstance().toggleFavState(Item)
                    com.garnetec.core.dal.FavoritesManager.getInstance().toggleFavState(Item6);
                }
                break;
            }
            // Needs both the controller and the post; the owner id, which may be null, goes to the
            // contacts page through the controller's navigation controller.
            case 2: {
                // localize variables for thread safety
                // Item
                com.garnetec.core.dal.dto.SocialFeedPostItem Item7 = mItem;
                // ItemParent
                com.garnetec.core.mvna.navigationactors.SocialFeedActor ItemParent5 = mItemParent;
                // ItemParent != null
                boolean ItemParent5JavaLangObjectNull = (ItemParent5) != (null);

                if (ItemParent5JavaLangObjectNull) {
                    // ItemParent.navigationController
                    com.garnetec.core.mvna.interfaces.NavigationController ItemParentNavigationController = ItemParent5.getNavigationController();
                    // Item != null
                    boolean Item7JavaLangObjectNull = (Item7) != (null);
                    if (Item7JavaLangObjectNull) {
                        // Item.ownerId
                        com.garnetec.core.mvna.navigationactors.ContactsPageActor.navigate(ItemParentNavigationController, Item7.getOwnerId());
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // Item
                com.garnetec.core.dal.dto.SocialFeedPostItem Item8 = mItem;
                // ItemParent
                com.garnetec.core.mvna.navigationactors.SocialFeedActor ItemParent6 = mItemParent;
                // ItemParent != null

                boolean ItemParent6JavaLangObjectNull = false;
                ItemParent6JavaLangObjectNull = (ItemParent6) != (null);
                if (ItemParent6JavaLangObjectNull) {
                    // ItemParent
                    ((ItemParent6)).navigateTo(Item8);
                }
                break;
            }
        }
    }
}
