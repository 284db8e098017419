/*
 * Keeps a TextView in the tab actor layout in step with the title of a TabActor. Setting the actor
 * registers it as an observable on slot 0, sets dirty bit 0x1 and asks for a rebind, while a full
 * invalidation sets bit 0x2 instead. When a rebind runs, executeBindings takes and clears the
 * flags under the object's lock and rewrites the text if either bit was set.
 */
package com.garnetec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;

public class FragmentTabActorBindingImpl extends FragmentTabActorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ID map, the two slots of the bindings array hold the root in slot 0 and
        // actorHash in slot 1.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout boundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTabActorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentTabActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        // Resets the view tags after mapBindings has located the views.
        this.actorHash.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.navigationActor == variableId) {
            setNavigationActor((com.garnetec.core.mvna.navigationactors.TabActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNavigationActor(@Nullable com.garnetec.core.mvna.navigationactors.TabActor NavigationActor) {
        // Registering on slot 0 ties the actor's change notifications to case 0 of onFieldChange,
        // replacing any actor registered earlier on that slot.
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
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationActor((com.garnetec.core.mvna.navigationactors.TabActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationActor(com.garnetec.core.mvna.navigationactors.TabActor NavigationActor, int fieldId) {
        // Only a whole-object change (BR._all) marks the actor dirty. Notifications for a single
        // property return false and trigger no rebind here.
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
            // The snapshot and the clear happen together under the lock, so flags that a setter
            // raises during the rebind are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String navigationActorActorTitle = null;
        com.garnetec.core.mvna.navigationactors.TabActor navigationActor = mNavigationActor;


        // Mask 0x3 covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2;
        // after setNavigationActor they are 0x1, and 0x1 & 0x3 = 1. Either way the text is
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null actor the title stays null, and setText below receives null.
                if (navigationActor != null) {
                    // read navigationActor.actorTitle
                    navigationActorActorTitle = navigationActor.getActorTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actorHash, navigationActorActorTitle);
        }
    }
}
