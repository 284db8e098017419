/*
 * Fills one comment notification row from a NotificationItem and a NotificationsListActor. The
 * item supplies the comment text, creation date, read state and user profile id, and
 * bindGeneratedText builds the title from the whole item. The actor's accent color, with a stroke
 * width from resources, becomes an ImageView background, and two click targets are passed on to
 * the actor. Setters record bits in mDirtyFlags (0x1 parent, 0x2 item, 0x4 full refresh) and
 * request a rebind. executeBindings clears the bits under a lock and updates only the views they
 * cover, while _internalCallbackOnClick picks the navigation by source id.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class PartialNotificationCommentItemBindingImpl extends PartialNotificationCommentItemBinding implements          com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is bound to relative_user_profile_icon, so it is found by its view id and stored
        // at index 7, the last of the eight slots.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_user_profile_icon, 7);
    }
    
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback48;

    public PartialNotificationCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 3 hold the root, the clickable LinearLayout, the profile SimpleDraweeView and
        // the accent ImageView. Slots 4 to 6 hold date, subtitle and title, and slot 7 holds the
        // icon container found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PartialNotificationCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the parent actor in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.textDate.setTag(null);
        this.textSubtitle.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Starting with a full refresh makes the first pass fill every view and attach both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x6 and 0x5 masks, so assigning it rebinds everything.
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
        // An unknown variable id returns false; a value of the wrong type fails in the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.NotificationItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.NotificationsListActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.dal.dto.NotificationItem Item) {
        // Not observed, so changes inside the same item instance show only after another setItem
        // or invalidateAll.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.NotificationsListActor ItemParent) {
        // Registers the actor in local field 0 so its change notifications arrive in
        // onFieldChange.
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
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.NotificationsListActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.NotificationsListActor ItemParent, int fieldId) {
        // Only the _all id marks the parent dirty and returns true; other field ids change
        // nothing.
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
        synchronized(this) {
            // Snapshot and clear under the lock; bits set by a setter during this pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ItemRead = null;
        com.garnetec.core.dal.dto.NotificationItem Item = mItem;
        com.garnetec.core.mvna.navigationactors.NotificationsListActor ItemParent = mItemParent;
        java.util.Date ItemCreatedAtDate = null;
        java.lang.String ItemCommentText = null;
        int ItemParentAccentColor = 0;
        int ItemReadNlaItemReadColorNlaItemNotReadColor = 0;
        boolean ItemCommentTextNotNull = false;
        boolean ItemCommentTextIsEmpty = false;
        int ItemCommentTextView8 = 0;
        java.lang.Integer ItemUserProfileId = null;

        if ((dirtyFlags & 0x6L) != 0) {


            // With a null item every read stays null: the comment is cleared and GONE, the unread
            // color is used, and setUserProfileIcon and bindGeneratedText receive null.
            if (Item != null) {
                // read Item.createdAtDate
                ItemCreatedAtDate = Item.getCreatedAtDate();
                // read Item.read
                ItemRead = Item.getRead();
                // read Item.commentText
                ItemCommentText = Item.getCommentText();
                // read Item.userProfileId
                ItemUserProfileId = Item.getUserProfileId();
            }


            // read safeUnbox(Item.read)
            boolean ItemReadUnboxed_ = androidx.databinding.ViewDataBinding.safeUnbox(ItemRead);
            // read Item.commentText != null
            ItemCommentTextNotNull = (ItemCommentText) != (null);
            if ((dirtyFlags & 0x6L) != 0) {
                if(ItemReadUnboxed_) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // 0x40 marks non-null comment text and is the only bit that leads to the isEmpty call
            // below.
            if ((dirtyFlags & 0x6L) != 0) {
                if(ItemCommentTextNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read safeUnbox(Item.read) ? @color/nla_item_read_color : @color/nla_item_not_read_color
            ItemReadNlaItemReadColorNlaItemNotReadColor = getColorFromResource(mboundView0, ItemReadUnboxed_ ? R.color.nla_item_read_color : R.color.nla_item_not_read_color);
        }
        // A null parent leaves the accent color at 0, which setBackgroundAccentColor still
        // receives.
        if ((dirtyFlags & 0x5L) != 0) {

                if (ItemParent != null) {
                    // read ItemParent.accentColor
                    ItemParentAccentColor = ItemParent.getAccentColor();
                }
        }
        // After the negation, ItemCommentTextIsEmpty is true when the comment has at least one
        // character.
        if ((dirtyFlags & 0x40L) != 0) {

                if (ItemCommentText != null) {
                    // read Item.commentText.empty
                    ItemCommentTextIsEmpty = ItemCommentText.isEmpty();
                }

                // read !Item.commentText.empty
                ItemCommentTextIsEmpty = !ItemCommentTextIsEmpty;
        }
        // Example: a null comment gives false and GONE, "" is non-null but empty so it is GONE,
        // and "Nice" gives true and VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read Item.commentText != null ? !Item.commentText.empty : false
                ItemCommentTextIsEmpty = ItemCommentTextNotNull ? ItemCommentTextIsEmpty : false;
                if ((dirtyFlags & 0x6L) != 0) {
                    if(ItemCommentTextIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read Item.commentText != null ? !Item.commentText.empty : false ? View.VISIBLE : View.GONE
                ItemCommentTextView8 = ItemCommentTextIsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }


        if ((dirtyFlags & 0x6L) != 0) {

            // safeUnbox makes a null read flag false, so only a true flag selects
            // nla_item_read_color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(ItemReadNlaItemReadColorNlaItemNotReadColor));
            // Both sizes are read from dimension resources in pixels on each item pass, and the
            // profile id passed with them may be null.
            com.garnetec.core.binding.BindingAdapters.setUserProfileIcon(this.mboundView2, ItemUserProfileId, this.mboundView2.getResources().getDimension(R.dimen.nla_item_icon_size), this.mboundView2.getResources().getDimension(R.dimen.nla_user_profile_generated_icon_textSize));
            com.garnetec.core.binding.BindingAdapters.setPublishedDate(this.textDate, ItemCreatedAtDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, ItemCommentText);
            this.textSubtitle.setVisibility(ItemCommentTextView8);

                // The title is built from the whole item, not from a single field.
                com.garnetec.core.binding.BindingAdapters.bindGeneratedText(this.textTitle, Item);
        }
        // Both listeners are set only on a full refresh; the setters never reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback48);
            this.mboundView2.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The stroke width is read in pixels from a dimension resource each time the parent
            // changes.
            com.garnetec.core.binding.BindingAdapters.setBackgroundAccentColor(this.mboundView3, ItemParentAccentColor, this.mboundView3.getResources().getDimension(R.dimen.item_10_user_status_icon_layout_circle_stroke_width));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both branches read the fields at click time and do nothing when no parent is set, though
        // a null item is still passed on. Any other source id matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Item
                com.garnetec.core.dal.dto.NotificationItem Item = mItem;
                // ItemParent
                com.garnetec.core.mvna.navigationactors.NotificationsListActor ItemParent = mItemParent;
                // ItemParent != null
                boolean ItemParentNotNull = false;



                ItemParentNotNull = (ItemParent) != (null);
                if (ItemParentNotNull) {


                    ItemParent.navigate(Item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Item
                com.garnetec.core.dal.dto.NotificationItem Item = mItem;
                // ItemParent
                com.garnetec.core.mvna.navigationactors.NotificationsListActor ItemParent = mItemParent;
                // ItemParent != null
                boolean ItemParentNotNull = false;



                ItemParentNotNull = (ItemParent) != (null);
                if (ItemParentNotNull) {


                    ItemParent.navigateToUserProfile(Item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
