/*
 * Binds the profile header row. Setters and change notifications set bits in a dirty mask: 0x1 for
 * the actor, 0x2 for the header, and 0x4 for a full invalidation. requestRebind later runs
 * executeBindings, which takes and clears that mask under the object lock. That pass copies the
 * header title into the text view and, only on a full invalidation, wires the row click and
 * configures the icon. A row click goes through the OnClickListener wrapper into
 * _internalCallbackOnClick, which passes the current header item to the actor's navigateTo.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;
import com.garnetec.core.mvna.navigationactors.MenuListActor;
import com.garnetec.core.mvna.navigationactors.dto.MenuListActorObjects;

public class PartialMenuListProfileHeaderBindingImpl extends PartialMenuListProfileHeaderBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PartialMenuListProfileHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views from the root. With no includes and no id map, index 0 is
        // the root RelativeLayout, 1 is the icon and 2 is the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartialMenuListProfileHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 2 observable slots: slot 0 for the actor and slot 1 for the header, matching
        // updateRegistration and onFieldChange below.
        super(bindingComponent, root, 2
            , (com.garnetec.core.controls.VectorSimpleDraweeView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each mapped view has its tag cleared once it is found; setRootTag then ties this binding
        // to the root view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.simpledraweeMenuUserIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to set the click listener, the icon and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone already satisfies both the 0x4 test and the
                // 0x6 test in executeBindings, so every view block runs.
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
        boolean variableSet = true;
        // Ids this layout does not declare fall through to false, so a caller can tell that the
        // variable was not applied.
        if (BR.menuListActor == variableId) {
            setMenuListActor((MenuListActor) variable);
        }
        else if (BR.profileHeader == variableId) {
            setProfileHeader((MenuListActorObjects.ProfileHeaderMenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuListActor(@Nullable MenuListActor MenuListActor) {
        // Moves observable slot 0 to the new actor, so that actor's change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, MenuListActor);
        this.mMenuListActor = MenuListActor;
        synchronized(this) {
            // No view block in executeBindings tests bit 0x1; the actor is read only at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menuListActor);
        super.requestRebind();
    }
    @Override
    public void setProfileHeader(@Nullable MenuListActorObjects.ProfileHeaderMenuItem ProfileHeader) {
        updateRegistration(1, ProfileHeader);
        this.mProfileHeader = ProfileHeader;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass re-reads the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.profileHeader);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the framework
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuListActor((MenuListActor) object, fieldId);
            case 1 :
                return onChangeProfileHeader((MenuListActorObjects.ProfileHeaderMenuItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuListActor(MenuListActor object, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit. Single-property notifications return
        // false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileHeader(MenuListActorObjects.ProfileHeaderMenuItem object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under one lock. A setter that runs during this pass
            // sets a fresh bit and triggers a later pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetec.core.mvna.navigationactors.MenuListActor menuListActor = mMenuListActor;
        com.garnetec.core.mvna.navigationactors.dto.MenuListActorObjects.ProfileHeaderMenuItem profileHeader = mProfileHeader;
        java.lang.String profileHeaderTitle = null;

        // Example: after setProfileHeader the mask is 0x2, and 0x2 & 0x6 = 2, so the title is
        // read. A null header leaves the title null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (profileHeader != null) {
                    // read profileHeader.title
                    profileHeaderTitle = profileHeader.getTitle();
                }
        }
        // Runs only after invalidateAll. It sets the click listener and passes the icon width and
        // the generated-text size dimensions, read from resources, to the icon adapter.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback87);
            com.garnetec.core.binding.BindingAdapters.setUserProfileHeaderIcon(this.simpledraweeMenuUserIcon, this.simpledraweeMenuUserIcon.getResources().getDimension(com.garnetec.core.R.dimen.menu_item_profile_icon_width), this.simpledraweeMenuUserIcon.getResources().getDimension(com.garnetec.core.R.dimen.menu_item_profile_generated_icon_textSize));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, profileHeaderTitle);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback87;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // menuListActor != null
        boolean menuListActorJavaLangObjectNull = false;
        // menuListActor
        MenuListActor menuListActor = mMenuListActor;
        // profileHeader
        MenuListActorObjects.ProfileHeaderMenuItem profileHeader = mProfileHeader;



        // A null actor makes the click do nothing. The header is read at click time and passed on
        // even if it is null.
        menuListActorJavaLangObjectNull = (menuListActor) != (null);
        if (menuListActorJavaLangObjectNull) {


            menuListActor.navigateTo(profileHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
