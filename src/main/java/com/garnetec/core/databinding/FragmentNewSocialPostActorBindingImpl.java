/*
 * Keeps a post-composing screen in step with a NewSocialPostActor: a message edit text, an
 * add-attachment button, an attachment count label, an icon and a preview strip. Setting the
 * actor, or a change to any of its five observable fields, sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings then takes and clears those bits, re-reads only the dirty fields,
 * re-registers change listeners on them and pushes the values into the views. Three inverse
 * listeners copy text shown in views back into the actor's fields. A click on the attachment
 * layout calls the actor's addAttach. Every access to mDirtyFlags is guarded by
 * synchronized(this).
 */
package com.garnetec.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;

/**
 * Implements the generated OnClickListener.Listener so that mCallback1, created with source id 1,
 * routes clicks on the attachment layout to _internalCallbackOnClick.
 */
public class FragmentNewSocialPostActorBindingImpl extends FragmentNewSocialPostActorBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have an id but no binding expression to their fixed slots 8 to 11
        // in the bindings array. mapBindings fills the remaining slots 0 to 7 for the views that
        // carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_internal_toolbar, 8);
        sViewsWithIds.put(R.id.image_toolbar_shadow, 9);
        sViewsWithIds.put(R.id.frame_page_loading, 10);
        sViewsWithIds.put(R.id.linear_attach_preview_container, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    @NonNull
    private final RelativeLayout contentLayout;
    @NonNull
    private final ImageView attachIcon;
    @NonNull
    private final TextView addAttachButton;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Finds the 12 views under root (slots 0 to 11) and hands the resulting array to the private
     * constructor, which casts each slot to its view type.
     */
    public FragmentNewSocialPostActorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNewSocialPostActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count. It matches the six observable ids 0 to 5 used by
        // updateRegistration and onFieldChange, so slot numbers here and there must stay in step.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.HorizontalScrollView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the layout tags that mapBindings used to find the expression views, so those
        // views carry no binding tags afterwards. Views kept only by id (slots 8 to 11) are left
        // as they are.
        this.edittextSocialPostMessage.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.attachIcon = (android.widget.ImageView) bindings[5];
        this.attachIcon.setTag(null);
        this.addAttachButton = (android.widget.TextView) bindings[7];
        this.addAttachButton.setTag(null);
        this.relativeAddAttachmentLayout.setTag(null);
        this.scrollAttachPreview.setTag(null);
        this.textAttachCount.setTag(null);
        // Ties this binding to the root view so that a later bind on the same root finds this
        // instance instead of mapping the views again.
        setRootTag(root);
        // listeners
        mCallback1 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Forces a full first pass. The 0x40 bit makes executeBindings read every field and attach
        // the text watchers and the click listener, which are only set when that bit is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x40 alone selects every branch: each field mask
                // (0x49, 0x4a, 0x4c, 0x58, 0x68) contains it, so no other pending bit adds
                // anything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings has work left to do.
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
            setNavigationActor((com.garnetec.core.mvna.navigationactors.NewSocialPostActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigationActor(@Nullable com.garnetec.core.mvna.navigationactors.NewSocialPostActor NavigationActor) {
        // Listens to the actor itself as local field 3, which replaces any registration on the
        // previous actor. Bit 0x8 is part of all five field masks, so the next pass re-reads every
        // field from the new actor, including null when the actor is cleared.
        updateRegistration(3, NavigationActor);
        this.mNavigationActor = NavigationActor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.navigationActor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field slot to its dirty bit. Slot 0 is attachCount (0x1), 1 is
        // messageText (0x2), 2 is attachCountText (0x4), 3 is the actor (0x8), 4 is
        // addAttachButtonText (0x10) and 5 is messageHint (0x20). Unknown slots return false and
        // schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationActorAttachCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeNavigationActorMessageText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNavigationActorAttachCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeNavigationActor((com.garnetec.core.mvna.navigationactors.NewSocialPostActor) object, fieldId);
            case 4 :
                return onChangeNavigationActorAddAttachButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeNavigationActorMessageHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationActorAttachCount(androidx.databinding.ObservableField<java.lang.Integer> NavigationActorAttachCount, int fieldId) {
        // Only a whole-object change reported as BR._all sets the bit and returns true. A change
        // reported under any specific property id is ignored and returns false, so no rebind
        // follows. The five handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationActorMessageText(androidx.databinding.ObservableField<java.lang.String> NavigationActorMessageText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationActorAttachCountText(androidx.databinding.ObservableField<java.lang.String> NavigationActorAttachCountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationActor(com.garnetec.core.mvna.navigationactors.NewSocialPostActor NavigationActor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationActorAddAttachButtonText(androidx.databinding.ObservableField<java.lang.String> NavigationActorAddAttachButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationActorMessageHint(androidx.databinding.ObservableField<java.lang.String> NavigationActorMessageHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them under the lock. A field change that arrives while this
        // pass runs then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String navigationActorMessageTextGet = null;
        java.lang.Integer navigationActorAttachCountGet = null;
        java.lang.String navigationActorAddAttachButtonTextGet = null;
        java.lang.String navigationActorMessageHintGet = null;
        float attachIconAlpha = 0f;
        int ScrollAttachPreviewViewVISIBLEViewGONE = 0;
        java.lang.String navigationActorAttachCountTextGet = null;
        int NavigationActorAttachCountInt = 0;
        boolean navigationActorAttachCountLessThanInt10 = false;
        com.garnetec.core.mvna.navigationactors.NewSocialPostActor navigationActor = mNavigationActor;
        androidx.databinding.ObservableField<java.lang.Integer> navigationActorAttachCount = null;
        androidx.databinding.ObservableField<java.lang.String> navigationActorMessageText = null;
        androidx.databinding.ObservableField<java.lang.String> navigationActorAttachCountText = null;
        boolean navigationActorAttachCountGreaterThanInt0 = false;
        androidx.databinding.ObservableField<java.lang.String> navigationActorAddAttachButtonText = null;
        int javaLangBooleanFalseViewGoneJavaLangBooleanTrueViewVisible = 0;
        androidx.databinding.ObservableField<java.lang.String> navigationActorMessageHint = null;

        // 0x7f is the six field bits plus 0x40. When none is set, the reading phase is skipped and
        // every value keeps its default.
        if ((dirtyFlags & 0x7fL) != 0) {



            // 0x49 is attachCount (0x1), the actor (0x8) and full refresh (0x40). All three affect
            // the count-derived alpha and visibility.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (navigationActor != null) {
                        // read navigationActor.attachCount
                        navigationActorAttachCount = navigationActor.attachCount;
                    }
                    // Registers on whatever field instance the actor holds now, or unregisters
                    // when it is null. This way later changes to a replaced field object still
                    // reach onFieldChange.
                    updateRegistration(0, navigationActorAttachCount);
                    navigationActorAttachCountGet = navigationActorAttachCount != null ? navigationActorAttachCount.get() : null;

                    // safeUnbox turns a null Integer into 0. A missing actor, field or value
                    // therefore counts as zero attachments.
                    NavigationActorAttachCountInt = androidx.databinding.ViewDataBinding.safeUnbox(navigationActorAttachCountGet);
                // Worked cases: count 3 gives alpha 0.54 and VISIBLE; count 10 gives alpha 0.38
                // and VISIBLE; count 0 or null gives alpha 0.54 and GONE.
                navigationActorAttachCountLessThanInt10 = (NavigationActorAttachCountInt) < (10);
                navigationActorAttachCountGreaterThanInt0 = (NavigationActorAttachCountInt) > (0);
                if((dirtyFlags & 0x49L) != 0) {
                    if(navigationActorAttachCountLessThanInt10) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(navigationActorAttachCountGreaterThanInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read (attachCount) <10 ? 0.54f : 0.38f
                    attachIconAlpha = ((navigationActorAttachCountLessThanInt10) ? (0.54f) : (0.38f));
                    // read (attachCount) > 0 ? View.VISIBLE : View.GONE
                    javaLangBooleanFalseViewGoneJavaLangBooleanTrueViewVisible = ((navigationActorAttachCountGreaterThanInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // A single visibility value is applied to both the preview scroller and the count
                // label, so they always appear and disappear together.
                ScrollAttachPreviewViewVISIBLEViewGONE = javaLangBooleanFalseViewGoneJavaLangBooleanTrueViewVisible;
            }
            // 0x4a is messageText (0x2), the actor and full refresh. The branches at 0x4c, 0x58
            // and 0x68 follow the same pattern for attachCountText, addAttachButtonText and
            // messageHint.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (navigationActor != null) {
                        // read navigationActor.messageText
                        navigationActorMessageText = navigationActor.messageText;
                    }
                    // Slot 1 must match case 1 in onFieldChange. Otherwise a message change would
                    // set the wrong dirty bit.
                    updateRegistration(1, navigationActorMessageText);


                    if (navigationActorMessageText != null) {
                        // read navigationActor.messageText.get()
                        navigationActorMessageTextGet = navigationActorMessageText.get();
                    }
            }
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (navigationActor != null) {
                        // read navigationActor.attachCountText
                        navigationActorAttachCountText = navigationActor.attachCountText;
                    }
                    updateRegistration(2, navigationActorAttachCountText);


                    if (navigationActorAttachCountText != null) {
                        // read navigationActor.attachCountText.get()
                        navigationActorAttachCountTextGet = navigationActorAttachCountText.get();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (navigationActor != null) {
                        // read navigationActor.addAttachButtonText
                        navigationActorAddAttachButtonText = navigationActor.addAttachButtonText;
                    }
                    updateRegistration(4, navigationActorAddAttachButtonText);


                    if (navigationActorAddAttachButtonText != null) {
                        // read navigationActor.addAttachButtonText.get()
                        navigationActorAddAttachButtonTextGet = navigationActorAddAttachButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (navigationActor != null) {
                        // read navigationActor.messageHint
                        navigationActorMessageHint = navigationActor.messageHint;
                    }
                    updateRegistration(5, navigationActorMessageHint);


                    if (navigationActorMessageHint != null) {
                        // read navigationActor.messageHint.get()
                        navigationActorMessageHintGet = navigationActorMessageHint.get();
                    }
            }
        }
        // Each write is guarded by the same mask as its read. A value is applied only when it was
        // freshly read, and a null read clears the hint.
        if ((dirtyFlags & 0x68L) != 0) {

            this.edittextSocialPostMessage.setHint(navigationActorMessageHintGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // The adapter's setText leaves the view alone when the text content is unchanged. This
            // prevents the inverse watcher from looping and avoids resetting the cursor while the
            // user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextSocialPostMessage, navigationActorMessageTextGet);
        }
        // Runs only on a full refresh (0x40), so the watchers and the click listener are attached
        // once rather than on every field change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextSocialPostMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextSocialPostMessageandroidTextAttrChanged);
            // The add-attachment button and the count label also get inverse watchers, so text the
            // binding writes into them is copied back into the actor's matching fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addAttachButton, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addAttachButtonInverseListener);
            this.relativeAddAttachmentLayout.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textAttachCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textAttachCountandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {
                // View.setAlpha exists from API 11 onward, so on older builds the icon keeps its
                // default opacity.
                this.attachIcon.setAlpha(attachIconAlpha);
            }
            this.scrollAttachPreview.setVisibility(ScrollAttachPreviewViewVISIBLEViewGONE);
            this.textAttachCount.setVisibility(ScrollAttachPreviewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addAttachButton, navigationActorAddAttachButtonTextGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAttachCount, navigationActorAttachCountTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // navigationActor
        com.garnetec.core.mvna.navigationactors.NewSocialPostActor navigationActor = mNavigationActor;
        // navigationActor != null
        boolean NavigationActorJavaLangObjectNull = false;



        // Reads mNavigationActor once into a local, so a concurrent setNavigationActor cannot
        // clear it between the null check and the call. sourceId is not examined; only mCallback1
        // (id 1) is wired here.
        NavigationActorJavaLangObjectNull = (navigationActor) != (null);
        if (NavigationActorJavaLangObjectNull) {



            navigationActor.addAttach();
        }
    }
    // Listeners
    private androidx.databinding.InverseBindingListener edittextSocialPostMessageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called when the edit text changes. The current text is written into actor.messageText.
        // That set reports a change, which sets bit 0x2 and rebinds, and the follow-up setText is
        // skipped because the content is equal.
        @Override
        public void onChange() {
            // Inverse of navigationActor.messageText.get()
            //         is navigationActor.messageText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edittextSocialPostMessage);
            // localize variables for thread safety
            // navigationActor
            com.garnetec.core.mvna.navigationactors.NewSocialPostActor navigationActor = mNavigationActor;
            // navigationActor != null
            boolean navigationActorJavaLangObjectNull = false;
            // navigationActor.messageText
            androidx.databinding.ObservableField<java.lang.String> navigationActorMessageText = null;
            // navigationActor.messageText != null
            boolean navigationActorMessageTextJavaLangObjectNull = false;



            // Without an actor, or with a null messageText field, the typed text is simply dropped
            // and nothing is stored.
            navigationActorJavaLangObjectNull = (navigationActor) != (null);
            if (navigationActorJavaLangObjectNull) {


                navigationActorMessageText = navigationActor.messageText;

                navigationActorMessageTextJavaLangObjectNull = (navigationActorMessageText) != (null);
                if (navigationActorMessageTextJavaLangObjectNull) {




                    navigationActorMessageText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors text shown on the add-attachment button back into actor.addAttachButtonText, under
     * the same null checks as the message listener.
     */
    private androidx.databinding.InverseBindingListener addAttachButtonInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of navigationActor.addAttachButtonText.get()
            //         is navigationActor.addAttachButtonText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addAttachButton);
            // localize variables for thread safety
            // navigationActor
            com.garnetec.core.mvna.navigationactors.NewSocialPostActor navigationActor = mNavigationActor;
            // navigationActor != null
            boolean navigationActorJavaLangObjectNull = false;
            // navigationActor.addAttachButtonText
            androidx.databinding.ObservableField<java.lang.String> navigationActorAddAttachButtonText = null;
            // navigationActor.addAttachButtonText != null
            boolean navigationActorAddAttachButtonTextJavaLangObjectNull = false;



            navigationActorJavaLangObjectNull = (navigationActor) != (null);
            if (navigationActorJavaLangObjectNull) {


                navigationActorAddAttachButtonText = navigationActor.addAttachButtonText;

                navigationActorAddAttachButtonTextJavaLangObjectNull = (navigationActorAddAttachButtonText) != (null);
                if (navigationActorAddAttachButtonTextJavaLangObjectNull) {




                    navigationActorAddAttachButtonText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors text shown in the count label back into actor.attachCountText. Its trigger is the
     * watcher attached in the 0x40 branch of executeBindings.
     */
    private androidx.databinding.InverseBindingListener textAttachCountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of navigationActor.attachCountText.get()
            //         is navigationActor.attachCountText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textAttachCount);
            // localize variables for thread safety
            // navigationActor
            com.garnetec.core.mvna.navigationactors.NewSocialPostActor navigationActor = mNavigationActor;
            // navigationActor != null
            boolean navigationActorJavaLangObjectNull = false;
            // navigationActor.attachCountText
            androidx.databinding.ObservableField<java.lang.String> navigationActorAttachCountText = null;
            // navigationActor.attachCountText != null
            boolean navigationActorAttachCountTextJavaLangObjectNull = false;



            navigationActorJavaLangObjectNull = (navigationActor) != (null);
            if (navigationActorJavaLangObjectNull) {


                navigationActorAttachCountText = navigationActor.attachCountText;

                navigationActorAttachCountTextJavaLangObjectNull = (navigationActorAttachCountText) != (null);
                if (navigationActorAttachCountTextJavaLangObjectNull) {




                    navigationActorAttachCountText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;
}
