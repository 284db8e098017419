/*
 * Binds one speaker-avatar row to its views: a profile image, a status icon and the two layouts
 * around them. Each setter stores a value, sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and calls the BindingAdapters only for the
 * views whose inputs changed. navigationActor is also observed through registration slot 0, so a
 * change it reports can mark the accent-colour binding dirty again. Access to mDirtyFlags is
 * synchronized because setters and the binding pass may run on different threads.
 */
package com.garnetec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;

public class PartialEventSpeakersLayoutItemBindingImpl extends PartialEventSpeakersLayoutItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both stay null, so mapBindings is given no included layouts and no extra id-only views
        // to look up.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * One bit per variable: 0x1 navigationActor, 0x2 userStatusIconRes, 0x4 item, 0x8 iconSize,
     * 0x10 userStatusIconSize, 0x20 stroke width, 0x40 container size, 0x80 container background,
     * 0x100 iconTextSize; 0x200 means rebind everything.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PartialEventSpeakersLayoutItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots, one per bound view: 0 is the root, 1 and 3 the two
        // RelativeLayouts, 2 the SimpleDraweeView and 4 the status ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PartialEventSpeakersLayoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, id 0, which setNavigationActor and
        // onFieldChange use for navigationActor.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Clearing the tags that mapBindings relied on returns the views' tag field to the app.
        this.imageUserProfileIcon.setTag(null);
        this.imageUserProfileStatusIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relativeUserProfileIcon.setTag(null);
        this.relativeUserProfileStatusIconLayout.setTag(null);
        setRootTag(root);
        // Marks every binding dirty, so the first executeBindings runs all adapters even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; 0x200 is part of every mask in executeBindings, so
                // all of them fire.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, until executeBindings has taken the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for a variable id this layout does not declare, so callers can tell the value
     * was ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.userStatusIconRes == variableId) {
            // The int and float cases unbox, so a null value here throws NullPointerException and
            // a value of the wrong boxed type throws ClassCastException.
            setUserStatusIconRes((int) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.UserProfileItem) variable);
        }
        else if (BR.iconSize == variableId) {
            setIconSize((float) variable);
        }
        else if (BR.userStatusIconSize == variableId) {
            setUserStatusIconSize((float) variable);
        }
        else if (BR.userStatusContainerBackgroundStrokeWidth == variableId) {
            setUserStatusContainerBackgroundStrokeWidth((float) variable);
        }
        else if (BR.userStatusContainerSize == variableId) {
            setUserStatusContainerSize((float) variable);
        }
        else if (BR.userStatusContainerBackgroundRes == variableId) {
            setUserStatusContainerBackgroundRes((int) variable);
        }
        else if (BR.iconTextSize == variableId) {
            setIconTextSize((float) variable);
        }
        else if (BR.navigationActor == variableId) {
            setNavigationActor((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, set its dirty bit under the lock,
     * notify listeners, then schedule a rebind.
     */
    public void setUserStatusIconRes(int UserStatusIconRes) {
        this.mUserStatusIconRes = UserStatusIconRes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userStatusIconRes);
        super.requestRebind();
    }
    public void setItem(com.garnetec.core.dal.dto.UserProfileItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setIconSize(float IconSize) {
        this.mIconSize = IconSize;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.iconSize);
        super.requestRebind();
    }
    public void setUserStatusIconSize(float UserStatusIconSize) {
        this.mUserStatusIconSize = UserStatusIconSize;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.userStatusIconSize);
        super.requestRebind();
    }
    public void setUserStatusContainerBackgroundStrokeWidth(float UserStatusContainerBackgroundStrokeWidth) {
        this.mUserStatusContainerBackgroundStrokeWidth = UserStatusContainerBackgroundStrokeWidth;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.userStatusContainerBackgroundStrokeWidth);
        super.requestRebind();
    }
    public void setUserStatusContainerSize(float UserStatusContainerSize) {
        this.mUserStatusContainerSize = UserStatusContainerSize;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.userStatusContainerSize);
        super.requestRebind();
    }
    public void setUserStatusContainerBackgroundRes(int UserStatusContainerBackgroundRes) {
        this.mUserStatusContainerBackgroundRes = UserStatusContainerBackgroundRes;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.userStatusContainerBackgroundRes);
        super.requestRebind();
    }
    public void setIconTextSize(float IconTextSize) {
        this.mIconTextSize = IconTextSize;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.iconTextSize);
        super.requestRebind();
    }
    public void setNavigationActor(@Nullable com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor NavigationActor) {
        // Observes the new actor in slot 0 in place of any earlier one, so its later change
        // notifications reach onFieldChange.
        updateRegistration(0, NavigationActor);
        this.mNavigationActor = NavigationActor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.navigationActor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable this binding registers.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationActor((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationActor(com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor NavigationActor, int fieldId) {
        // Only a notification for all properties marks the actor dirty; a notification for one
        // named property returns false and causes no rebind.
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
        // Reading and clearing in one locked step means a setter that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int userStatusIconRes = mUserStatusIconRes;
        com.garnetec.core.dal.dto.UserProfileItem item = mItem;
        float iconSize = mIconSize;
        float userStatusIconSize = mUserStatusIconSize;
        float userStatusContainerBackgroundStrokeWidth = mUserStatusContainerBackgroundStrokeWidth;
        float userStatusContainerSize = mUserStatusContainerSize;
        int userStatusContainerBackgroundRes = mUserStatusContainerBackgroundRes;
        float iconTextSize = mIconTextSize;
        com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor navigationActor = mNavigationActor;
        // Stays 0 when navigationActor is null, and that 0 is then passed to
        // setActivityIndicatorItem.
        int colorFromResource = 0;

        // Each mask joins the dirty bits an adapter call depends on with 0x200; for example
        // setItem sets 0x4, which hits 0x30c and 0x225, so only the profile icon and the activity
        // indicator are rebound.
        long bitField0 = dirtyFlags & 0x202L;
        long bitField2 = dirtyFlags & 0x30cL;
        long bitField4 = dirtyFlags & 0x210L;
        // This group depends on the actor (0x1), the item (0x4) and the stroke width (0x20), so
        // the accent colour is read only when one of them changed.
        long bitField1 = dirtyFlags & 0x225L;
        if (bitField1 != 0) {

            if (navigationActor != null) {
                // read navigationActor.accentColor
                colorFromResource = navigationActor.getAccentColor();
            }
        }
        long bitField5 = dirtyFlags & 0x240L;
        long bitField6 = dirtyFlags & 0x280L;

        // Size changes alone (0x8) resize both the image and its container to the same value,
        // keeping them square and equal.
        if ((dirtyFlags & 0x208L) != 0) {
            com.garnetec.core.binding.BindingAdapters.setHeight(this.imageUserProfileIcon, iconSize);
            com.garnetec.core.binding.BindingAdapters.setWidth(this.imageUserProfileIcon, iconSize);
            com.garnetec.core.binding.BindingAdapters.setHeight(this.relativeUserProfileIcon, iconSize);
            com.garnetec.core.binding.BindingAdapters.setWidth(this.relativeUserProfileIcon, iconSize);
        }
        if (bitField2 != 0) {
            // Also rerun for iconSize because the icon drawing takes the size as an argument, not
            // only the view bounds.
            com.garnetec.core.binding.BindingAdapters.setUserProfileIcon(this.imageUserProfileIcon, item, iconSize, iconTextSize);
        }
        if (bitField0 != 0) {
            com.garnetec.core.binding.BindingAdapters.setImageResource(this.imageUserProfileStatusIcon, userStatusIconRes);
        }
        if (bitField4 != 0) {
            com.garnetec.core.binding.BindingAdapters.setHeight(this.imageUserProfileStatusIcon, userStatusIconSize);
            com.garnetec.core.binding.BindingAdapters.setWidth(this.imageUserProfileStatusIcon, userStatusIconSize);
        }
        if (bitField6 != 0) {
            com.garnetec.core.binding.BindingAdapters.setBackgroundResource(this.relativeUserProfileStatusIconLayout, userStatusContainerBackgroundRes);
        }
        if (bitField5 != 0) {
            com.garnetec.core.binding.BindingAdapters.setHeight(this.relativeUserProfileStatusIconLayout, userStatusContainerSize);
            com.garnetec.core.binding.BindingAdapters.setWidth(this.relativeUserProfileStatusIconLayout, userStatusContainerSize);
        }
        if (bitField1 != 0) {
            // Takes the container, the item, the actor's accent colour and the stroke width, so
            // any of those four changing reapplies the indicator.
            com.garnetec.core.binding.BindingAdapters.setActivityIndicatorItem(this.relativeUserProfileStatusIconLayout, item, colorFromResource, userStatusContainerBackgroundStrokeWidth);
        }
    }
}
