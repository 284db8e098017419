/*
 * Binds the stack navigation fragment layout. Its root FrameLayout holds a loading view and a
 * fragment container, both found by ID. The layout evaluates no expressions, so the binding mainly
 * tracks a dirty-flag word: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it. A StackNavigationActor can be set as the layout variable, but no view is refreshed
 * from it.
 */
package com.garnetec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class FragmentStackNavigationBindingImpl extends FragmentStackNavigationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array: the loading view goes to slot 1 and the
        // fragment container to slot 2, while slot 0 holds the root that the constructor casts
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_page_loading, 1);
        sViewsWithIds.put(R.id.frame_stack_fragment_container, 2);
    }
    @NonNull
    private final android.widget.FrameLayout boundView0;
    /**
     * Bit 0x1 marks a navigationActor change and bit 0x2 a full invalidation. The all-ones start
     * value is overwritten when invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentStackNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array for the root plus the two ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentStackNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the one onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.boundView0 = (android.widget.FrameLayout) bindings[0];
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
            setNavigationActor((com.garnetec.core.mvna.navigationactors.StackNavigationActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the actor. Unlike the tab and test bindings, it neither registers an observer
     * nor sets a dirty bit, so no rebind follows.
     */
    public void setNavigationActor(@Nullable com.garnetec.core.mvna.navigationactors.StackNavigationActor NavigationActor) {
        this.mNavigationActor = NavigationActor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationActor((com.garnetec.core.mvna.navigationactors.StackNavigationActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationActor(com.garnetec.core.mvna.navigationactors.StackNavigationActor NavigationActor, int fieldId) {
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
        synchronized(this) {
            // No expressions depend on the flags here, so clearing them is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
