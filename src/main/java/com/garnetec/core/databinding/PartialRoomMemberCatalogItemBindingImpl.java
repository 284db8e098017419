/*
 * Binds one room member row: a user profile item and the catalog view that owns the list supply
 * the avatar, name, job text and status indicator, and two click targets either open the member's
 * contact page or remove the member from the room. Setters store the value, set a dirty bit and
 * request a rebind. executeBindings later takes and clears the bits under the lock and updates
 * only the views those bits affect. The parent's navigation actor is also observed, so a change
 * there refreshes the status accent color.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;

/**
 * Implements the click-listener bridge so both row click targets arrive at
 * _internalCallbackOnClick, told apart by a source id.
 */
public class PartialRoomMemberCatalogItemBindingImpl extends PartialRoomMemberCatalogItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are looked up by id rather than bound; 7, 8 and 9 are their slots in the
        // array that mapBindings fills, which the constructor reads back by those indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_user_profile_icon, 7);
        sViewsWithIds.put(R.id.image_user_profile_status_icon, 8);
        sViewsWithIds.put(R.id.image_remove_from_members, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * mCallback19 carries source id 2 (the remove layout) and mCallback18 carries id 1 (the inner
     * row layout); both are created once in the constructor and attached on the first full bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public PartialRoomMemberCatalogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 10 slots before the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PartialRoomMemberCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is later used for the parent's
        // navigation actor.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared after mapping so the views keep none of the markers used to find them.
        this.imageUserProfileIcon.setTag(null);
        this.layoutRemoveFromMembers.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.relativeUserProfileStatusIconLayout.setTag(null);
        this.userProfileNames.setTag(null);
        this.userProfileWorks.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Marks the row dirty so the first executeBindings sets text, visibility, listeners and
        // the status indicator.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x8 alone reaches every branch of
                // executeBindings: each tested mask (0xa, 0x8, 0xf) contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-ones starting value, means the views still lag
            // behind the data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so callers can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.UserProfileItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.actorviews.messenger.RoomMembersCatalogActorView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.dal.dto.UserProfileItem Item) {
        // The click path reads mItem directly, so a click handled before the next bind already
        // uses this new item.
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 falls inside masks 0xa and 0xf, so a new item refreshes text, avatar,
            // visibility and the status indicator.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.actorviews.messenger.RoomMembersCatalogActorView ItemParent) {
        this.mItemParent = ItemParent;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0xf, so a new parent re-reads the navigation actor and
            // accent color but leaves the name, job text and avatar alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemParent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the navigation actor registered in executeBindings; no other id is
        // observed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemParentNavigationActor((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParentNavigationActor(com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParentNavigationActor, int fieldId) {
        // Only a whole-object change notice (BR._all) sets bit 0x1; a notice for a single property
        // returns false and leaves the row unchanged.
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
        // Flags are copied and cleared under the lock, so a setter that runs during this bind sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemWorkText = null;
        java.lang.String itemNameText = null;
        com.garnetec.core.dal.dto.UserProfileItem item = mItem;
        int itemParentNavigationActorAccentColor = 0;
        com.garnetec.core.mvna.actorviews.messenger.RoomMembersCatalogActorView itemParent = mItemParent;
        int itemWorkTextVisibility = 0;
        com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor itemParentNavigationActor = null;
        boolean itemWorkTextIsEmpty = false;
        boolean itemWorkTextIsEmptyItemWorkGetIsEmptyBooleanIsEmpty = false;

        // 0xf covers all four bits: actor change 0x1, item 0x2, parent 0x4 and full invalidation
        // 0x8.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xa means the item changed or everything was invalidated; only then are the name and
            // job text read.
            if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    // read item.workText
                    itemWorkText = item.getWorkText();
                    // read item.nameText
                    itemNameText = item.getNameText();
                }
                // Null and empty job text both count as empty. Null takes the second arm of the
                // ternary and gives true, "" gives true from isEmpty(), and "abc" gives false, so
                // only the last case shows the view.
                if(itemWorkText != null) {
                    // read item.workText.isEmpty()
                    itemWorkTextIsEmpty = itemWorkText.isEmpty();
                }
                // read item.workText == null ? true : item.workText.isEmpty()
                itemWorkTextIsEmptyItemWorkGetIsEmptyBooleanIsEmpty = ((itemWorkText != null) ? (itemWorkTextIsEmpty) : (itemWorkText == null));
                if((dirtyFlags & 0xaL) != 0) {
                    if(itemWorkTextIsEmptyItemWorkGetIsEmptyBooleanIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // hide the work text when it is null or empty
                itemWorkTextVisibility = ((itemWorkTextIsEmptyItemWorkGetIsEmptyBooleanIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // With no parent the actor stays null, and the accent color keeps its default of 0.
            if (itemParent != null) {
                // read itemParent.navigationActor
                itemParentNavigationActor = itemParent.getNavigationActor();
            }

            // Slot 0 is registered again on each pass so the row observes the current parent's
            // actor; passing null stops observing the previous one.
            updateRegistration(0, itemParentNavigationActor);


            if (itemParentNavigationActor != null) {
                // read itemParent.navigationActor.accentColor
                itemParentNavigationActorAccentColor = itemParentNavigationActor.getAccentColor();
            }
        }

        // The avatar's icon size and generated-icon text size are read from dimension resources on
        // each item refresh.
        if ((dirtyFlags & 0xaL) != 0) {

            com.garnetec.core.binding.BindingAdapters.setUserProfileIcon(this.imageUserProfileIcon, item, this.imageUserProfileIcon.getResources().getDimension(R.dimen.cca_user_profile_icon_size), this.imageUserProfileIcon.getResources().getDimension(R.dimen.cca_user_profile_generated_icon_textSize));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileNames, itemNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileWorks, itemWorkText);
            this.userProfileWorks.setVisibility(itemWorkTextVisibility);
        }
        // Listeners are attached only on full invalidation, which the constructor triggers; the
        // callbacks read the latest item and parent at click time, so later changes need no
        // re-attach.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layoutRemoveFromMembers.setOnClickListener(mCallback19);
            this.mboundView1.setOnClickListener(mCallback18);
        }
        // The status indicator depends on both the item and the accent color, so it is refreshed
        // on any dirty bit; its last argument is passed as null.
        if ((dirtyFlags & 0xfL) != 0) {

            com.garnetec.core.binding.BindingAdapters.setActivityIndicatorItem(this.relativeUserProfileStatusIconLayout, item, itemParentNavigationActorAccentColor, (java.lang.Float)null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Remove-from-members click; when no parent is set it does nothing.
            case 2: {
                // item
                com.garnetec.core.dal.dto.UserProfileItem item = mItem;
                // itemParent != null
                boolean itemParentJavaLangObjectNull = false;
                // itemParent
                com.garnetec.core.mvna.actorviews.messenger.RoomMembersCatalogActorView itemParent = mItemParent;



                itemParentJavaLangObjectNull = (itemParent) != (null);
                if (itemParentJavaLangObjectNull) {


                    itemParent.removeRoomMember(item);
                }
                break;
            }
            // Row click: it navigates to the contact page only when both the parent and its
            // navigation actor are present, passing the actor's navigation controller and the
            // current item.
            case 1: {
                // item
                com.garnetec.core.dal.dto.UserProfileItem item = mItem;
                // itemParent
                com.garnetec.core.mvna.actorviews.messenger.RoomMembersCatalogActorView itemParent = mItemParent;
                // itemParent != null
                boolean itemParentJavaLangObjectNull = false;
                // itemParent.navigationActor
                com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor itemParentNullableNavigationActor = null;
                // itemParent.navigationActor != null
                boolean itemParentNullableNavigationActorJavaLangObjectNull = false;



                itemParentJavaLangObjectNull = (itemParent) != (null);
                if (itemParentJavaLangObjectNull) {


                    itemParentNullableNavigationActor = itemParent.getNavigationActor();
                    itemParentNullableNavigationActorJavaLangObjectNull = (itemParentNullableNavigationActor) != (null);
                    if (itemParentNullableNavigationActorJavaLangObjectNull) {


                        com.garnetec.core.mvna.navigationactors.ContactsPageActor.navigate(itemParentNullableNavigationActor.getNavigationController(), item);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
