/*
 * Binds the loading screen layout to its navigation actor, copying the actor's completed-step and
 * step counts into the progress bar. The constructor collects the views by slot with mapBindings
 * and calls invalidateAll. setNavigationActor and change callbacks from the actor set bits in one
 * dirty mask and request a rebind. executeBindings later takes and clears that mask under the lock
 * before touching views. Bit 0x1 marks an actor change and bit 0x2 a full invalidation.
 */
package com.garnetec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class FragmentInitLoadingScreenBindingImpl extends FragmentInitLoadingScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are not listed: the root and the progress bar are read from those slots,
        // which mapBindings fills from the views' binding tags rather than their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_splash, 2);
        sViewsWithIds.put(R.id.relative_slide_show, 3);
        sViewsWithIds.put(R.id.pager_slide_show, 4);
        sViewsWithIds.put(R.id.tab_layout_slide_show, 5);
        sViewsWithIds.put(R.id.relative_progress_info, 6);
        sViewsWithIds.put(R.id.text_progress_text, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentInitLoadingScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentInitLoadingScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the navigation actor is observed, as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags used to find these views while mapping, now that the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view so a later lookup on that view returns it.
        setRootTag(root);
        // Marks all bindings stale, so the first executeBindings runs even with no actor set; with
        // a null actor the bar gets max 0 and progress 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, since 0x2 alone passes the 0x3 check in
                // executeBindings.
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
        // Any id other than BR.navigationActor returns false and leaves state unchanged. A value
        // of the wrong type makes the cast throw.
        boolean variableSet = true;
        if (BR.navigationActor == variableId) {
            setNavigationActor((com.garnetec.core.mvna.navigationactors.InitLoadingScreenNavigationActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigationActor(@Nullable com.garnetec.core.mvna.navigationactors.InitLoadingScreenNavigationActor NavigationActor) {
        // Moves observable slot 0 to the new actor so its change notifications reach
        // onFieldChange.
        updateRegistration(0, NavigationActor);
        this.mNavigationActor = NavigationActor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its navigationActor property changed.
        notifyPropertyChanged(BR.navigationActor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationActor((com.garnetec.core.mvna.navigationactors.InitLoadingScreenNavigationActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationActor(com.garnetec.core.mvna.navigationactors.InitLoadingScreenNavigationActor NavigationActor, int fieldId) {
        // Only a whole-object notification (BR._all) marks the actor dirty. A change to one
        // property returns false and causes no rebind.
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
            // Reading and clearing under the lock means a change made during binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int navigationActorProgress = 0;
        int navigationActorMax = 0;
        com.garnetec.core.mvna.navigationactors.InitLoadingScreenNavigationActor navigationActor = mNavigationActor;

        if ((dirtyFlags & 0x3L) != 0) {
                if (navigationActor != null) {
                    // With 3 of 10 steps complete, the bar gets max 10 and progress 3.
                    navigationActorProgress = navigationActor.getCompleteStep();
                    navigationActorMax = navigationActor.getStepsCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Max goes first because the bar clamps progress to its current max: setting progress
            // 3 while max is still 0 would leave it at 0.
            this.progressBar.setMax(navigationActorMax);
            this.progressBar.setProgress(navigationActorProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationActor
        flag 1 (0x2L): null
    flag mapping end*/
}
