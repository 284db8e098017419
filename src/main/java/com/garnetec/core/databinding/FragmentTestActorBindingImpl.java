/*
 * Binds the test actor layout to a TestNavigationActor: the actor's content text goes into a
 * TextView, and two buttons forward clicks to the actor. Setting the actor registers it on
 * observable slot 0, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings rewrites the text on either bit but attaches the click listeners only on 0x2.
 * Clicks reach _internalCallbackOnClick through the two OnClickListener objects, which pass a
 * source number that picks the actor method.
 */
package com.garnetec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;

public class FragmentTestActorBindingImpl extends FragmentTestActorBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout boundView0;
    /**
     * Created once in the constructor with source 1 for the back button; mCallback82 carries
     * source 2 for the next button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTestActorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array for the root, the TextView and the two Buttons in
        // slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTestActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.actorHash.setTag(null);
        this.buttonBack.setTag(null);
        this.buttonNext.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the rebind it requests finds both listeners already
        // set.
        mCallback81 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        mCallback82 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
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
            setNavigationActor((com.garnetec.core.mvna.navigationactors.TestNavigationActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNavigationActor(@Nullable com.garnetec.core.mvna.navigationactors.TestNavigationActor NavigationActor) {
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
                return onChangeNavigationActor((com.garnetec.core.mvna.navigationactors.TestNavigationActor) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the actor dirty; single-property notifications leave the text as it is.
     */
    private boolean onChangeNavigationActor(com.garnetec.core.mvna.navigationactors.TestNavigationActor NavigationActor, int fieldId) {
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
            // Flags are read and cleared together under the lock, so a change arriving mid-rebind
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String navigationActorActorContent = null;
        com.garnetec.core.mvna.navigationactors.TestNavigationActor navigationActor = mNavigationActor;


        if ((dirtyFlags & 0x3L) != 0) {



                if (navigationActor != null) {
                    // read navigationActor.actorContent
                    navigationActorActorContent = navigationActor.getActorContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actorHash, navigationActorActorContent);
        }
        // The listeners read the actor only when clicked, so they need attaching just once. A
        // setter call leaves the flags at 0x1, and 0x1 & 0x2 = 0 skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonBack.setOnClickListener(mCallback81);
            this.buttonNext.setOnClickListener(mCallback82);
        }
    }
    /**
     * Runs on each click and reads mNavigationActor at that moment, so a click after the actor is
     * replaced reaches the new one. With no actor set, the click is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // navigationActor != null
        boolean navigationActorJavaLangObjectNull = false;
        com.garnetec.core.mvna.navigationactors.TestNavigationActor navigationActor = mNavigationActor;



        // Source 1 is the back button and 2 the next button, matching the numbers given to
        // mCallback81 and mCallback82; any other number does nothing.
        switch(sourceId) {
            case 1: {
                // navigationActor.backPressed() -- when true
                navigationActorJavaLangObjectNull = (navigationActor) != (null);
                if (navigationActorJavaLangObjectNull) {




                    navigationActor.backPressed();
                }
                break;
            }
            case 2: {
                // navigationActor.nextPressed() -- when true
                navigationActorJavaLangObjectNull = (navigationActor) != (null);
                if (navigationActorJavaLangObjectNull) {




                    navigationActor.nextPressed();
                }
                break;
            }
        }
    }
}
