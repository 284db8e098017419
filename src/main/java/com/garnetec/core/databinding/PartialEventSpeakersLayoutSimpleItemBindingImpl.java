/*
 * Binds one speaker list row: a profile icon, a status icon inside its own container, a name and a
 * work line, driven by ten bound variables. Each setter stores its value, sets its bit in
 * mDirtyFlags under the object lock, notifies observers and requests a rebind. executeBindings
 * then copies and clears the bits and pushes only the affected values into the views through
 * BindingAdapters and TextViewBindingAdapter. The navigation actor is also observed, so a
 * whole-object change on it marks it dirty again. The full-rebind bit set by invalidateAll in the
 * constructor makes every block run on the first pass.
 */
package com.garnetec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;

public class PartialEventSpeakersLayoutSimpleItemBindingImpl extends PartialEventSpeakersLayoutSimpleItemBinding  {

    /**
     * No included layouts and no ID map, so mapBindings finds the views by their binding tags
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PartialEventSpeakersLayoutSimpleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root for 7 tagged views; index 0 is the root RelativeLayout and
        // indexes 1 to 6 are the views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PartialEventSpeakersLayoutSimpleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which setNavigationActor registers through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The tags were only needed by mapBindings to locate the views, so they are cleared here
        // before the views are used.
        this.imageUserProfileIcon.setTag(null);
        this.imageUserProfileStatusIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relativeUserProfileIcon.setTag(null);
        this.relativeUserProfileStatusIconLayout.setTag(null);
        this.userProfileNames.setTag(null);
        this.userProfileWorks.setTag(null);
        // Stores this binding on the root so later lookups on that view return this instance.
        setRootTag(root);
        // Queues the first pass, in which every view is written once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops the initial all-ones value; 0x400 is inside
                // every mask checked directly against the setters' bits in executeBindings, so the
                // first pass runs them all.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is set, including bits from setters whose rebind has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id and returns false for an id this layout does not declare, so a caller
     * can tell the variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.UserProfileItem) variable);
        }
        else if (BR.iconSize == variableId) {
            setIconSize((java.lang.Float) variable);
        }
        else if (BR.userStatusContainerSize == variableId) {
            setUserStatusContainerSize((java.lang.Float) variable);
        }
        else if (BR.userStatusContainerBackgroundRes == variableId) {
            setUserStatusContainerBackgroundRes((int) variable);
        }
        else if (BR.iconTextSize == variableId) {
            setIconTextSize((java.lang.Float) variable);
        }
        else if (BR.navigationActor == variableId) {
            setNavigationActor((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) variable);
        }
        else if (BR.userStatusIconRes == variableId) {
            setUserStatusIconRes((int) variable);
        }
        else if (BR.userStatusIconSize == variableId) {
            setUserStatusIconSize((java.lang.Float) variable);
        }
        else if (BR.userStatusContainerBackgroundStrokeWidth == variableId) {
            setUserStatusContainerBackgroundStrokeWidth((java.lang.Float) variable);
        }
        else if (BR.showSpeakerWork == variableId) {
            setShowSpeakerWork((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item bit 0x2 feeds the name and work texts, the work line visibility, the profile icon
     * and the activity indicator.
     */
    @Override
    public void setItem(@Nullable com.garnetec.core.dal.dto.UserProfileItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setIconSize(float IconSize) {
        this.mIconSize = IconSize;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.iconSize);
        super.requestRebind();
    }
    @Override
    public void setUserStatusContainerSize(float UserStatusContainerSize) {
        this.mUserStatusContainerSize = UserStatusContainerSize;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.userStatusContainerSize);
        super.requestRebind();
    }
    @Override
    public void setUserStatusContainerBackgroundRes(int UserStatusContainerBackgroundRes) {
        this.mUserStatusContainerBackgroundRes = UserStatusContainerBackgroundRes;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.userStatusContainerBackgroundRes);
        super.requestRebind();
    }
    @Override
    public void setIconTextSize(float IconTextSize) {
        this.mIconTextSize = IconTextSize;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.iconTextSize);
        super.requestRebind();
    }
    @Override
    public void setNavigationActor(@Nullable com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor NavigationActor) {
        // Moves the slot 0 listener from the previous actor to the new one, so only the current
        // actor's changes reach onFieldChange.
        updateRegistration(0, NavigationActor);
        this.mNavigationActor = NavigationActor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.navigationActor);
        super.requestRebind();
    }
    @Override
    public void setUserStatusIconRes(int UserStatusIconRes) {
        this.mUserStatusIconRes = UserStatusIconRes;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.userStatusIconRes);
        super.requestRebind();
    }
    @Override
    public void setUserStatusIconSize(float UserStatusIconSize) {
        this.mUserStatusIconSize = UserStatusIconSize;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.userStatusIconSize);
        super.requestRebind();
    }
    @Override
    public void setUserStatusContainerBackgroundStrokeWidth(float UserStatusContainerBackgroundStrokeWidth) {
        this.mUserStatusContainerBackgroundStrokeWidth = UserStatusContainerBackgroundStrokeWidth;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.userStatusContainerBackgroundStrokeWidth);
        super.requestRebind();
    }
    @Override
    public void setShowSpeakerWork(boolean ShowSpeakerWork) {
        this.mShowSpeakerWork = ShowSpeakerWork;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.showSpeakerWork);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other id is answered with false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationActor((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationActor(com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor NavigationActor, int fieldId) {
        // Only a whole-object change (BR._all) marks the actor dirty; a change to a single
        // property returns false and triggers no rebind.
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
        // Copying and clearing under the lock means a setter called during this pass sets bits for
        // the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetec.core.dal.dto.UserProfileItem item = mItem;
        float iconSize = mIconSize;
        float userStatusContainerSize = mUserStatusContainerSize;
        int userStatusContainerBackgroundRes = mUserStatusContainerBackgroundRes;
        float iconTextSize = mIconTextSize;
        com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor navigationActor = mNavigationActor;
        int userStatusIconRes = mUserStatusIconRes;
        float userStatusIconSize = mUserStatusIconSize;
        float userStatusContainerBackgroundStrokeWidth = mUserStatusContainerBackgroundStrokeWidth;
        boolean showSpeakerWork = mShowSpeakerWork;
        java.lang.String itemWorkText = null;
        boolean itemWorkTextIsEmpty = false;
        boolean notShowSpeakerWork = false;
        boolean hideSpeakerWork = false;
        java.lang.String itemNameText = null;
        int colorValue = 0;
        int userProfileWorksVisibility = 0;
        boolean itemWorkTextNull = false;
        boolean itemWorkTextNullOrEmpty = false;

        // 0x727 covers item, iconSize, iconTextSize, stroke width, showSpeakerWork, the actor and
        // the full-rebind bit; the inner checks narrow this to item, showSpeakerWork or a full
        // rebind.
        if ((dirtyFlags & 0x727L) != 0) {
            // 0x602 is item, showSpeakerWork or a full rebind; the null check adds 0x4000 or
            // 0x2000 to the local copy so later blocks know which branch to take.
            if ((dirtyFlags & 0x602L) != 0) {

                if (item != null) {
                    // read item.workText
                    itemWorkText = item.getWorkText();
                }

                // read item.workText == null
                itemWorkTextNull = (itemWorkText) == (null);
                if(itemWorkTextNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x402L) != 0) {

                if (item != null) {
                    // read item.nameText
                    itemNameText = item.getNameText();
                }
            }
        }
        // 0x503 is actor, item, stroke width or a full rebind; with no actor colorValue stays 0
        // and is still passed on.
        if ((dirtyFlags & 0x503L) != 0) {

                if (navigationActor != null) {
                    // read navigationActor.accentColor
                    colorValue = navigationActor.getAccentColor();
                }
        }
        // 0x2000 is set only when workText is non-null, so isEmpty is never called on null.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (itemWorkText != null) {
                    // read item.workText.empty
                    itemWorkTextIsEmpty = itemWorkText.isEmpty();
                }
        }
        // For example workText "" gives null false and empty true, so the result is true and
        // 0x10000 is set.
        if ((dirtyFlags & 0x602L) != 0) {

                // read (item.workText == null) ? true : item.workText.empty
                itemWorkTextNullOrEmpty = ((itemWorkTextNull) ? (true) : (itemWorkTextIsEmpty));
                if(itemWorkTextNullOrEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
        }
        // Computed only when the text is present; when it is null or empty the ternary below
        // yields true without reading it.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read !showSpeakerWork
                notShowSpeakerWork = !showSpeakerWork;
        }
        // For example workText "Engineer" with showSpeakerWork false gives notShowSpeakerWork
        // true, hide true and View.GONE; with showSpeakerWork true it gives View.VISIBLE.
        if ((dirtyFlags & 0x602L) != 0) {

                // read ((item.workText == null) ? true : item.workText.empty) ? true : !showSpeakerWork
                hideSpeakerWork = ((itemWorkTextNullOrEmpty) ? (true) : (notShowSpeakerWork));
                if(hideSpeakerWork) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }

                userProfileWorksVisibility = ((hideSpeakerWork) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The same iconSize sizes both the drawee and its surrounding container, so the two stay
        // equal.
        if ((dirtyFlags & 0x404L) != 0) {

            com.garnetec.core.binding.BindingAdapters.setHeight(this.imageUserProfileIcon, iconSize);
            com.garnetec.core.binding.BindingAdapters.setWidth(this.imageUserProfileIcon, iconSize);
            com.garnetec.core.binding.BindingAdapters.setHeight(this.relativeUserProfileIcon, iconSize);
            com.garnetec.core.binding.BindingAdapters.setWidth(this.relativeUserProfileIcon, iconSize);
        }
        // Re-run when item, iconSize or iconTextSize changes, since the adapter uses all three to
        // build the icon.
        if ((dirtyFlags & 0x426L) != 0) {

            com.garnetec.core.binding.BindingAdapters.setUserProfileIcon(this.imageUserProfileIcon, item, iconSize, iconTextSize);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            com.garnetec.core.binding.BindingAdapters.setImageResource(this.imageUserProfileStatusIcon, userStatusIconRes);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            com.garnetec.core.binding.BindingAdapters.setHeight(this.imageUserProfileStatusIcon, userStatusIconSize);
            com.garnetec.core.binding.BindingAdapters.setWidth(this.imageUserProfileStatusIcon, userStatusIconSize);
        }
        // A resource id of 0 is passed as is; what the adapter does with it is decided there.
        if ((dirtyFlags & 0x410L) != 0) {

            com.garnetec.core.binding.BindingAdapters.setBackgroundResource(this.relativeUserProfileStatusIconLayout, userStatusContainerBackgroundRes);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            com.garnetec.core.binding.BindingAdapters.setHeight(this.relativeUserProfileStatusIconLayout, userStatusContainerSize);
            com.garnetec.core.binding.BindingAdapters.setWidth(this.relativeUserProfileStatusIconLayout, userStatusContainerSize);
        }
        // Shares the 0x503 mask with the color read, so the indicator is redrawn whenever item,
        // actor color or stroke width changes.
        if ((dirtyFlags & 0x503L) != 0) {

            com.garnetec.core.binding.BindingAdapters.setActivityIndicatorItem(this.relativeUserProfileStatusIconLayout, item, colorValue, userStatusContainerBackgroundStrokeWidth);
        }
        // Both texts are written together when item changes, even when they are null.
        if ((dirtyFlags & 0x402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileNames, itemNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileWorks, itemWorkText);
        }
        // Shares the 0x602 mask with the hide computation, so userProfileWorksVisibility is always
        // set before it is applied here.
        if ((dirtyFlags & 0x602L) != 0) {

            this.userProfileWorks.setVisibility(userProfileWorksVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: navigationActor
        0x2L: item
        0x4L: iconSize
        0x8L: userStatusContainerSize
        0x10L: userStatusContainerBackgroundRes
        0x20L: iconTextSize
        0x40L: userStatusIconRes
        0x80L: userStatusIconSize
        0x100L: userStatusContainerBackgroundStrokeWidth
        0x200L: showSpeakerWork
        0x400L: full rebind
        0x800L / 0x1000L: work text shown / hidden
        0x2000L / 0x4000L: item.workText != null / == null
        0x8000L / 0x10000L: work text present / null or empty
    flag mapping end*/
}
