/*
 * Two-way binding between a form layout (a scroll view with five text inputs, their labels and an
 * attachment area) and a NewGembaPostActor's observable fields. Setting the actor, or a change in
 * any of its thirteen watched fields, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under a lock, reads only the affected values
 * and pushes text, hints, visibility and alpha into the views. In the other direction, text
 * changes in the bound views go through the InverseBindingListener fields back into the actor's
 * ObservableFields, and a tap on the add-attachment layout calls the actor's addAttach. Bit 0x4000
 * marks a full bind: it re-reads everything and also attaches the text watchers and the click
 * listener.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.mvna.navigationactors.NewGembaPostActor;

/**
 * The Listener interface lets the single click callback created in the constructor report back
 * through _internalCallbackOnClick.
 */
public class FragmentNewGembaPostActorBindingImpl extends FragmentNewGembaPostActorBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout's include is not bound as a nested binding; the included toolbar is
     * reached as a plain View at index 17 of the bindings array instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; slots 0 to 16 hold the views that carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings puts the view with each id here at the given index, so index 17 is the
        // toolbar include, 18 the shadow image, 19 the loading frame and 20 the preview container,
        // matching the casts passed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_internal_toolbar, 17);
        sViewsWithIds.put(R.id.image_toolbar_shadow, 18);
        sViewsWithIds.put(R.id.frame_page_loading, 19);
        sViewsWithIds.put(R.id.linear_attach_preview_container, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Each mboundViewN field holds the view at index N of the bindings array: a view with binding
     * expressions but no id, so the base class has no named field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Label for the report input: its text is reportHint and it is visible only while reportText
     * is non-empty.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Image whose alpha follows attachCount: 0.54 below ten attachments, 0.38 at ten or more.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    /**
     * Shows addAttachButtonText and is also two-way bound, so a change to its own text is written
     * back to that field.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Label for the title input: shows titleHint and is visible only when titleText has content.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Label for the area input, driven by areaHint and areaText in the same way.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Label for the date input, driven by dateHint and dateText.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Label for the task input, driven by taskHint and taskText.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Built in the constructor with source id 1 and set on relativeAddAttachmentLayout during the
     * full bind at flag 0x4000. It forwards clicks to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    // listeners
    private InverseBindingListener edittextGembaPostAreaandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the area EditText's text changes, copying the view's current string into
        // navigationActor.areaText.
        @Override
        public void onChange() {
            // Inverse of navigationActor.areaText.get()
            //         is navigationActor.areaText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edittextGembaPostArea);
            // localize variables for thread safety
            // navigationActor
            NewGembaPostActor navigationActor = mNavigationActor;
            // navigationActor.areaText
            androidx.databinding.ObservableField<java.lang.String> navigationActorAreaText = null;
            // navigationActor != null
            boolean navigationActorJavaLangObjectNull = false;
            // navigationActor.areaText != null
            boolean navigationActorJavaLangObjectNullAreaText = false;



            // The actor is read once into a local, so a concurrent setNavigationActor cannot swap
            // it between the null check and the write.
            navigationActorJavaLangObjectNull = (navigationActor) != (null);
            // With no actor set, the typed text is simply not stored anywhere; the view keeps it
            // but the model is left unchanged.
            if (navigationActorJavaLangObjectNull) {


                navigationActorAreaText = navigationActor.areaText;

                navigationActorJavaLangObjectNullAreaText = (navigationActorAreaText) != (null);
                // A null areaText field is skipped in the same way rather than throwing.
                if (navigationActorJavaLangObjectNullAreaText) {




                    // Setting the field notifies its observers, which marks flag 0x1000 and leads
                    // to a rebind that writes the same string back into the EditText.
                    navigationActorAreaText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back path as the area listener, for the date input and navigationActor.dateText
     * (flag 0x1 on the return trip).
     */
    private InverseBindingListener edittextGembaPostDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of navigationActor.dateText.get()
            //         is navigationActor.dateText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edittextGembaPostDate);
            // localize variables for thread safety
            // navigationActor != null
            boolean navigationActorJavaLangObjectNull = false;
            // navigationActor.dateText
            androidx.databinding.ObservableField<java.lang.String> navigationActorDateText = null;
            // navigationActor.dateText != null
            boolean navigationActorJavaLangObjectNullDateText = false;
            // navigationActor
            NewGembaPostActor navigationActor = mNavigationActor;



            // A null actor or a null dateText field drops the edit silently.
            navigationActorJavaLangObjectNull = (navigationActor) != (null);
            if (navigationActorJavaLangObjectNull) {


                navigationActorDateText = navigationActor.dateText;

                navigationActorJavaLangObjectNullDateText = (navigationActorDateText) != (null);
                if (navigationActorJavaLangObjectNullDateText) {




                    // The cast is a no-op on a String and matches the field's declared type
                    // parameter.
                    navigationActorDateText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Write-back for the report input into navigationActor.reportText, which in turn marks flag
     * 0x10.
     */
    private InverseBindingListener edittextGembaPostReportandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of navigationActor.reportText.get()
            //         is navigationActor.reportText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edittextGembaPostReport);
            // localize variables for thread safety
            // navigationActor != null
            boolean navigationActorJavaLangObjectNull = false;
            // navigationActor
            NewGembaPostActor navigationActor = mNavigationActor;
            // navigationActor.reportText
            androidx.databinding.ObservableField<java.lang.String> navigationActorReportText = null;
            // navigationActor.reportText != null
            boolean navigationActorJavaLangObjectNullReportText = false;



            // Same guard as the other listeners: nothing is written unless both the actor and its
            // reportText field exist.
            navigationActorJavaLangObjectNull = (navigationActor) != (null);
            if (navigationActorJavaLangObjectNull) {


                navigationActorReportText = navigationActor.reportText;

                navigationActorJavaLangObjectNullReportText = (navigationActorReportText) != (null);
                if (navigationActorJavaLangObjectNullReportText) {




                    navigationActorReportText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Write-back for the task input into navigationActor.taskText, which marks flag 0x2 when set.
     */
    private InverseBindingListener edittextGembaPostTaskandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of navigationActor.taskText.get()
            //         is navigationActor.taskText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edittextGembaPostTask);
            // localize variables for thread safety
            // navigationActor
            NewGembaPostActor navigationActor = mNavigationActor;
            // navigationActor.taskText
            androidx.databinding.ObservableField<java.lang.String> navigationActorTaskText = null;
            // navigationActor.taskText != null
            boolean navigationActorJavaLangObjectNullTaskText = false;
            // navigationActor != null
            boolean navigationActorJavaLangObjectNull = false;



            // As in the other listeners, the local copy of the actor is checked for null before
            // its field is read.
            navigationActorJavaLangObjectNull = (navigationActor) != (null);
            if (navigationActorJavaLangObjectNull) {


                navigationActorTaskText = navigationActor.taskText;

                navigationActorJavaLangObjectNullTaskText = (navigationActorTaskText) != (null);
                if (navigationActorJavaLangObjectNullTaskText) {




                    navigationActorTaskText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Write-back for the title input into navigationActor.titleText, which marks flag 0x800 when
     * set.
     */
    private InverseBindingListener edittextGembaPostTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of navigationActor.titleText.get()
            //         is navigationActor.titleText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edittextGembaPostTitle);
            // localize variables for thread safety
            // navigationActor.titleText
            androidx.databinding.ObservableField<java.lang.String> navigationActorTitleText = null;
            // navigationActor != null
            boolean navigationActorJavaLangObjectNull = false;
            // navigationActor.titleText != null
            boolean navigationActorJavaLangObjectNullTitleText = false;
            // navigationActor
            NewGembaPostActor navigationActor = mNavigationActor;



            // A missing actor or titleText field means the title edit is not stored.
            navigationActorJavaLangObjectNull = (navigationActor) != (null);
            if (navigationActorJavaLangObjectNull) {


                navigationActorTitleText = navigationActor.titleText;

                navigationActorJavaLangObjectNullTitleText = (navigationActorTitleText) != (null);
                if (navigationActorJavaLangObjectNullTitleText) {




                    navigationActorTitleText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Unlike the others, this one watches a plain TextView (index 16), so it fires when that
     * view's text is changed in code, including by this binding. It stores the text in
     * addAttachButtonText.
     */
    private InverseBindingListener mboundView16androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of navigationActor.addAttachButtonText.get()
            //         is navigationActor.addAttachButtonText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView16);
            // localize variables for thread safety
            // navigationActor.addAttachButtonText != null
            boolean navigationActorJavaLangObjectNullAddAttachButtonText = false;
            // navigationActor
            NewGembaPostActor navigationActor = mNavigationActor;
            // navigationActor != null
            boolean navigationActorJavaLangObjectNull = false;
            // navigationActor.addAttachButtonText
            androidx.databinding.ObservableField<java.lang.String> navigationActorAddAttachButtonText = null;



            // The actor and its addAttachButtonText field are both null-checked before the write,
            // like every other listener here.
            navigationActorJavaLangObjectNull = (navigationActor) != (null);
            if (navigationActorJavaLangObjectNull) {


                navigationActorAddAttachButtonText = navigationActor.addAttachButtonText;

                navigationActorJavaLangObjectNullAddAttachButtonText = (navigationActorAddAttachButtonText) != (null);
                if (navigationActorJavaLangObjectNullAddAttachButtonText) {




                    navigationActorAddAttachButtonText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Watches the attachment-count TextView and copies its text into attachCountText. A
     * binding-driven setText on that view therefore feeds the same string back into the field it
     * came from.
     */
    private InverseBindingListener textAttachCountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of navigationActor.attachCountText.get()
            //         is navigationActor.attachCountText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(textAttachCount);
            // localize variables for thread safety
            // navigationActor
            NewGembaPostActor navigationActor = mNavigationActor;
            // navigationActor.attachCountText
            androidx.databinding.ObservableField<java.lang.String> navigationActorAttachCountText = null;
            // navigationActor.attachCountText != null
            boolean navigationActorJavaLangObjectNullAttachCountText = false;
            // navigationActor != null
            boolean navigationActorJavaLangObjectNull = false;



            // Null actor or null attachCountText field means the change is ignored.
            navigationActorJavaLangObjectNull = (navigationActor) != (null);
            if (navigationActorJavaLangObjectNull) {


                navigationActorAttachCountText = navigationActor.attachCountText;

                navigationActorJavaLangObjectNullAttachCountText = (navigationActorAttachCountText) != (null);
                if (navigationActorJavaLangObjectNullAttachCountText) {




                    navigationActorAttachCountText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Public entry point: mapBindings walks the root view and fills a 21-slot array (indices 0 to
     * 20) using the layout tags for bound views and sViewsWithIds for the id-only views.
     */
    public FragmentNewGembaPostActorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 14 to the base class as the number of observable slots; local ids 0 to 13 are the
     * ones used with updateRegistration below.
     */
    private FragmentNewGembaPostActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout at those indices, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 14
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.HorizontalScrollView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so other
        // code can use setTag freely afterwards.
        this.edittextGembaPostArea.setTag(null);
        this.edittextGembaPostDate.setTag(null);
        this.edittextGembaPostReport.setTag(null);
        this.edittextGembaPostTask.setTag(null);
        this.edittextGembaPostTitle.setTag(null);
        // Views without an id are only reachable through their bindings index, so they are pulled
        // out here and kept in private fields.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.relativeAddAttachmentLayout.setTag(null);
        this.scrollAttachPreview.setTag(null);
        this.textAttachCount.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback71 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Queues the first full bind. Views show no model data until executeBindings runs.
        invalidateAll();
    }

    /**
     * Requests a complete re-read of the actor and all of its fields.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4000 is enough: every block in executeBindings tests a mask that
                // includes 0x4000 (for example 0x4021 for dateText), so each block runs. Assigning
                // rather than OR-ing is harmless because this bit already covers every other one.
                mDirtyFlags = 0x4000L;
        }
        // requestRebind schedules executeBindings instead of running it inline, so several changes
        // in a row share one pass.
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still waiting for executeBindings. No nested bindings
     * exist, so the flags are the whole answer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The generic setter used by the data binding library. Only BR.navigationActor is recognised;
     * any other id returns false so the caller knows the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.navigationActor == variableId) {
            // A value of another type here fails with a ClassCastException rather than being
            // ignored.
            setNavigationActor((com.garnetec.core.mvna.navigationactors.NewGembaPostActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the actor must re-read every field, which is why 0x20 is part of every field's
     * mask in executeBindings.
     */
    @Override
    public void setNavigationActor(@Nullable com.garnetec.core.mvna.navigationactors.NewGembaPostActor NavigationActor) {
        // Observes the actor itself under local id 5 (flag 0x20), so whole-object change
        // notifications on it trigger a rebind. Passing null stops observing the previous actor.
        updateRegistration(5, NavigationActor);
        // The field is assigned before the dirty bit, so the rebind that follows sees the new
        // actor.
        this.mNavigationActor = NavigationActor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Lets observers of this binding know the variable changed.
        notifyPropertyChanged(BR.navigationActor);
        super.requestRebind();
    }

    /**
     * Called when an observed object registered through updateRegistration reports a change.
     * localFieldId is the id used at registration, and the bit each handler sets is 1 << id; for
     * example id 12 is areaText and sets 0x1000.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 13 match the updateRegistration calls in executeBindings and
        // setNavigationActor. Returning false for an unknown id means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationActorDateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNavigationActorTaskText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNavigationActorTaskHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeNavigationActorTitleHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeNavigationActorReportText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeNavigationActor((com.garnetec.core.mvna.navigationactors.NewGembaPostActor) object, fieldId);
            case 6 :
                return onChangeNavigationActorReportHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeNavigationActorDateHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeNavigationActorAreaHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeNavigationActorAddAttachButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeNavigationActorAttachCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeNavigationActorTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeNavigationActorAreaText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeNavigationActorAttachCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handlers react only to BR._all, the id an ObservableField uses when its value is set.
     * Returning true tells the base class to request a rebind.
     */
    private boolean onChangeNavigationActorDateText(androidx.databinding.ObservableField<java.lang.String> NavigationActorDateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x2 selects the taskText block (mask 0x4022) and the task label's visibility.
     */
    private boolean onChangeNavigationActorTaskText(androidx.databinding.ObservableField<java.lang.String> NavigationActorTaskText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4 affects only the task hint and its label text (mask 0x4024). No visibility work is
     * needed because the hint is not tested.
     */
    private boolean onChangeNavigationActorTaskHint(androidx.databinding.ObservableField<java.lang.String> NavigationActorTaskHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x8 affects only the title hint and label (mask 0x4028).
     */
    private boolean onChangeNavigationActorTitleHint(androidx.databinding.ObservableField<java.lang.String> NavigationActorTitleHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x10 selects the reportText block (mask 0x4030), including the isEmpty test that drives
     * the report label's visibility.
     */
    private boolean onChangeNavigationActorReportText(androidx.databinding.ObservableField<java.lang.String> NavigationActorReportText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Changes to a single named property of the actor are ignored here; only a whole-object
     * notification marks 0x20 and re-reads every field.
     */
    private boolean onChangeNavigationActor(com.garnetec.core.mvna.navigationactors.NewGembaPostActor NavigationActor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x40 covers the report hint and its label text (mask 0x4060).
     */
    private boolean onChangeNavigationActorReportHint(androidx.databinding.ObservableField<java.lang.String> NavigationActorReportHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x80 covers the date hint and label (mask 0x40a0).
     */
    private boolean onChangeNavigationActorDateHint(androidx.databinding.ObservableField<java.lang.String> NavigationActorDateHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x100 covers the area hint and label (mask 0x4120).
     */
    private boolean onChangeNavigationActorAreaHint(androidx.databinding.ObservableField<java.lang.String> NavigationActorAreaHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x200 updates only mboundView16's text (mask 0x4220).
     */
    private boolean onChangeNavigationActorAddAttachButtonText(androidx.databinding.ObservableField<java.lang.String> NavigationActorAddAttachButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The Integer field drives three outputs at once: the visibility of the preview scroll and the
     * count text, and the image alpha (mask 0x4420).
     */
    private boolean onChangeNavigationActorAttachCount(androidx.databinding.ObservableField<java.lang.Integer> NavigationActorAttachCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x800 selects the titleText block (mask 0x4820).
     */
    private boolean onChangeNavigationActorTitleText(androidx.databinding.ObservableField<java.lang.String> NavigationActorTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x1000 selects the areaText block (mask 0x5020).
     */
    private boolean onChangeNavigationActorAreaText(androidx.databinding.ObservableField<java.lang.String> NavigationActorAreaText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x2000 updates only the attachment count text (mask 0x6020).
     */
    private boolean onChangeNavigationActorAttachCountText(androidx.databinding.ObservableField<java.lang.String> NavigationActorAttachCountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Pushes model values into the views for every dirty bit. It runs in three stages: read the
     * values, derive the visibility and alpha results, then apply them to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a change made while binding is
        // running sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of the actor keeps the whole pass consistent even if setNavigationActor
        // runs at the same time.
        com.garnetec.core.mvna.navigationactors.NewGembaPostActor navigationActor = mNavigationActor;
        // These defaults (null, false, 0) are what the views receive when the actor or a field is
        // null. For example, a null dateText gives a null string, which counts as empty and hides
        // the date label.
        androidx.databinding.ObservableField<java.lang.String> navigationActorDateText = null;
        java.lang.String navigationActorDateTextGet = null;
        boolean navigationActorDateTextJavaLangObjectNull = false;
        boolean navigationActorDateTextIsEmpty = false;
        boolean navigationActorDateTextJavaLangObjectNullNavigationActorDateTextIsEmpty = false;
        int navigationActorDateTextJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> navigationActorTaskText = null;
        java.lang.String navigationActorTaskTextGet = null;
        boolean navigationActorTaskTextJavaLangObjectNull = false;
        boolean navigationActorTaskTextIsEmpty = false;
        boolean navigationActorTaskTextJavaLangObjectNullNavigationActorTaskTextIsEmpty = false;
        int navigationActorTaskTextJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> navigationActorReportText = null;
        java.lang.String navigationActorReportTextGet = null;
        boolean navigationActorReportTextJavaLangObjectNull = false;
        boolean navigationActorReportTextIsEmpty = false;
        boolean navigationActorReportTextJavaLangObjectNullNavigationActorReportTextIsEmpty = false;
        int navigationActorReportTextJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> navigationActorTitleText = null;
        java.lang.String navigationActorTitleTextGet = null;
        boolean navigationActorTitleTextJavaLangObjectNull = false;
        boolean navigationActorTitleTextIsEmpty = false;
        boolean navigationActorTitleTextJavaLangObjectNullNavigationActorTitleTextIsEmpty = false;
        int navigationActorTitleTextJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> navigationActorAreaText = null;
        java.lang.String navigationActorAreaTextGet = null;
        boolean navigationActorAreaTextJavaLangObjectNull = false;
        boolean navigationActorAreaTextIsEmpty = false;
        boolean navigationActorAreaTextJavaLangObjectNullNavigationActorAreaTextIsEmpty = false;
        int navigationActorAreaTextJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> navigationActorTaskHint = null;
        java.lang.String navigationActorTaskHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> navigationActorTitleHint = null;
        java.lang.String navigationActorTitleHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> navigationActorReportHint = null;
        java.lang.String navigationActorReportHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> navigationActorDateHint = null;
        java.lang.String navigationActorDateHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> navigationActorAreaHint = null;
        java.lang.String navigationActorAreaHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> navigationActorAddAttachButtonText = null;
        java.lang.String navigationActorAddAttachButtonTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> navigationActorAttachCountText = null;
        java.lang.String navigationActorAttachCountTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> navigationActorAttachCount = null;
        int navigationActorAttachCountGet = 0;
        boolean navigationActorAttachCountInt0 = false;
        boolean navigationActorAttachCountInt10 = false;
        int navigationActorAttachCountInt0ViewVISIBLEViewGONE = 0;
        float navigationActorAttachCountInt10Float054fFloat038f = 0f;

        // 0x7fff covers bits 0 to 14, the only bits that can arrive from mDirtyFlags; higher bits
        // exist only in this local copy.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // 0x4021 means dateText changed (0x1), the actor changed (0x20) or a full bind was
            // requested (0x4000).
            if ((dirtyFlags & 0x4021L) != 0) {

                    if (navigationActor != null) {
                        // read navigationActor.dateText
                        navigationActorDateText = navigationActor.dateText;
                    }
                    // Registering under id 0 re-points the listener to the current actor's
                    // dateText. With a null actor this registers null and drops the old field's
                    // listener, so an old actor cannot trigger rebinds.
                    updateRegistration(0, navigationActorDateText);


                    if (navigationActorDateText != null) {
                        // read navigationActor.dateText.get()
                        navigationActorDateTextGet = navigationActorDateText.get();
                    }


                    // read navigationActor.dateText.get() == null
                    navigationActorDateTextJavaLangObjectNull = (navigationActorDateTextGet) == (null);
                // The branch bits record which side of the null test was taken, so the isEmpty
                // call further down runs only on a non-null string.
                if((dirtyFlags & 0x4021L) != 0) {
                    if(navigationActorDateTextJavaLangObjectNull) {
                            // 0x10000000 marks dateText as null; the later stage then treats it as
                            // empty without calling isEmpty.
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            // 0x8000000 marks a non-null date, enabling the isEmpty read in the
                            // block guarded by that bit.
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            // Same pattern for taskText, with branch bits 0x1000000000 (null) and 0x800000000
            // (non-null).
            if ((dirtyFlags & 0x4022L) != 0) {

                    if (navigationActor != null) {
                        // read navigationActor.taskText
                        navigationActorTaskText = navigationActor.taskText;
                    }
                    // Id 1 matches case 1 in onFieldChange, which sets flag 0x2.
                    updateRegistration(1, navigationActorTaskText);


                    if (navigationActorTaskText != null) {
                        // read navigationActor.taskText.get()
                        navigationActorTaskTextGet = navigationActorTaskText.get();
                    }


                    // read navigationActor.taskText.get() == null
                    navigationActorTaskTextJavaLangObjectNull = (navigationActorTaskTextGet) == (null);
                if((dirtyFlags & 0x4022L) != 0) {
                    if(navigationActorTaskTextJavaLangObjectNull) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
            // Hints need no null branch: a null hint is passed straight to setHint and setText.
            if ((dirtyFlags & 0x4024L) != 0) {

                    if (navigationActor != null) {
                        // read navigationActor.taskHint
                        navigationActorTaskHint = navigationActor.taskHint;
                    }
                    // Id 2 keeps taskHint observed so later hint changes reach both the EditText
                    // hint and the task label.
                    updateRegistration(2, navigationActorTaskHint);


                    if (navigationActorTaskHint != null) {
                        // read navigationActor.taskHint.get()
                        navigationActorTaskHintGet = navigationActorTaskHint.get();
                    }
            }
            // Title hint, observed under id 3 (flag 0x8).
            if ((dirtyFlags & 0x4028L) != 0) {

                    if (navigationActor != null) {
                        // read navigationActor.titleHint
                        navigationActorTitleHint = navigationActor.titleHint;
                    }
                    updateRegistration(3, navigationActorTitleHint);


                    if (navigationActorTitleHint != null) {
                        // read navigationActor.titleHint.get()
                        navigationActorTitleHintGet = navigationActorTitleHint.get();
                    }
            }
            // reportText uses branch bits 0x100000 for null and 0x80000 for non-null.
            if ((dirtyFlags & 0x4030L) != 0) {

                    if (navigationActor != null) {
                        // read navigationActor.reportText
                        navigationActorReportText = navigationActor.reportText;
                    }
                    // Id 4 maps to flag 0x10 through onFieldChange.
                    updateRegistration(4, navigationActorReportText);


                    if (navigationActorReportText != null) {
                        // read navigationActor.reportText.get()
                        navigationActorReportTextGet = navigationActorReportText.get();
                    }


                    // read navigationActor.reportText.get() == null
                    navigationActorReportTextJavaLangObjectNull = (navigationActorReportTextGet) == (null);
                if((dirtyFlags & 0x4030L) != 0) {
                    if(navigationActorReportTextJavaLangObjectNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // Report hint, observed under id 6; the mask 0x4060 pairs flag 0x40 with the actor and
            // full-bind bits.
            if ((dirtyFlags & 0x4060L) != 0) {

                    if (navigationActor != null) {
                        // read navigationActor.reportHint
                        navigationActorReportHint = navigationActor.reportHint;
                    }
                    updateRegistration(6, navigationActorReportHint);


                    if (navigationActorReportHint != null) {
                        // read navigationActor.reportHint.get()
                        navigationActorReportHintGet = navigationActorReportHint.get();
                    }
            }
            // Date hint, observed under id 7 (flag 0x80).
            if ((dirtyFlags & 0x40a0L) != 0) {

                    if (navigationActor != null) {
                        // read navigationActor.dateHint
                        navigationActorDateHint = navigationActor.dateHint;
                    }
                    updateRegistration(7, navigationActorDateHint);


                    if (navigationActorDateHint != null) {
                        // read navigationActor.dateHint.get()
                        navigationActorDateHintGet = navigationActorDateHint.get();
                    }
            }
            // Area hint, observed under id 8 (flag 0x100).
            if ((dirtyFlags & 0x4120L) != 0) {

                    if (navigationActor != null) {
                        // read navigationActor.areaHint
                        navigationActorAreaHint = navigationActor.areaHint;
                    }
                    updateRegistration(8, navigationActorAreaHint);


                    if (navigationActorAreaHint != null) {
                        // read navigationActor.areaHint.get()
                        navigationActorAreaHintGet = navigationActorAreaHint.get();
                    }
            }
            // Button text for mboundView16, observed under id 9 (flag 0x200).
            if ((dirtyFlags & 0x4220L) != 0) {

                    if (navigationActor != null) {
                        // read navigationActor.addAttachButtonText
                        navigationActorAddAttachButtonText = navigationActor.addAttachButtonText;
                    }
                    updateRegistration(9, navigationActorAddAttachButtonText);


                    if (navigationActorAddAttachButtonText != null) {
                        // read navigationActor.addAttachButtonText.get()
                        navigationActorAddAttachButtonTextGet = navigationActorAddAttachButtonText.get();
                    }
            }
            // attachCount is the one numeric field: its value is tested against 0 and 10 to pick a
            // visibility and an alpha.
            if ((dirtyFlags & 0x4420L) != 0) {

                    if (navigationActor != null) {
                        // read navigationActor.attachCount
                        navigationActorAttachCount = navigationActor.attachCount;
                    }
                    // Id 10 maps to flag 0x400.
                    updateRegistration(10, navigationActorAttachCount);


                    // read safeUnbox(navigationActor.attachCount.get())
                    navigationActorAttachCountGet = androidx.databinding.ViewDataBinding.safeUnbox((navigationActorAttachCount != null) ? (navigationActorAttachCount.get()) : (null));


                    // read safeUnbox(navigationActor.attachCount.get()) > 0
                    navigationActorAttachCountInt0 = (navigationActorAttachCountGet) > (0);
                    // read safeUnbox(navigationActor.attachCount.get()) < 10
                    navigationActorAttachCountInt10 = (navigationActorAttachCountGet) < (10);
                // The branch bits only record which side each comparison took. Nothing later needs
                // an extra read for this field, so only the two derived values below are used.
                if((dirtyFlags & 0x4420L) != 0) {
                    if(navigationActorAttachCountInt0) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x4420L) != 0) {
                    if(navigationActorAttachCountInt10) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read safeUnbox(navigationActor.attachCount.get()) > 0 ? View.VISIBLE : View.GONE
                    navigationActorAttachCountInt0ViewVISIBLEViewGONE = ((navigationActorAttachCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read safeUnbox(navigationActor.attachCount.get()) < 10 ? 0.54f : 0.38f
                    navigationActorAttachCountInt10Float054fFloat038f = ((navigationActorAttachCountInt10) ? (0.54f) : (0.38f));
            }
            // titleText uses branch bits 0x40000000 (null) and 0x20000000 (non-null).
            if ((dirtyFlags & 0x4820L) != 0) {

                    if (navigationActor != null) {
                        // read navigationActor.titleText
                        navigationActorTitleText = navigationActor.titleText;
                    }
                    // Id 11 maps to flag 0x800.
                    updateRegistration(11, navigationActorTitleText);


                    if (navigationActorTitleText != null) {
                        // read navigationActor.titleText.get()
                        navigationActorTitleTextGet = navigationActorTitleText.get();
                    }


                    // read navigationActor.titleText.get() == null
                    navigationActorTitleTextJavaLangObjectNull = (navigationActorTitleTextGet) == (null);
                if((dirtyFlags & 0x4820L) != 0) {
                    if(navigationActorTitleTextJavaLangObjectNull) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
            // areaText uses branch bits 0x1000000 (null) and 0x800000 (non-null).
            if ((dirtyFlags & 0x5020L) != 0) {

                    if (navigationActor != null) {
                        // read navigationActor.areaText
                        navigationActorAreaText = navigationActor.areaText;
                    }
                    // Id 12 maps to flag 0x1000.
                    updateRegistration(12, navigationActorAreaText);


                    if (navigationActorAreaText != null) {
                        // read navigationActor.areaText.get()
                        navigationActorAreaTextGet = navigationActorAreaText.get();
                    }


                    // read navigationActor.areaText.get() == null
                    navigationActorAreaTextJavaLangObjectNull = (navigationActorAreaTextGet) == (null);
                if((dirtyFlags & 0x5020L) != 0) {
                    if(navigationActorAreaTextJavaLangObjectNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            // Count text, observed under id 13 (flag 0x2000). It is shown as is, with no null
            // branch.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (navigationActor != null) {
                        // read navigationActor.attachCountText
                        navigationActorAttachCountText = navigationActor.attachCountText;
                    }
                    updateRegistration(13, navigationActorAttachCountText);


                    if (navigationActorAttachCountText != null) {
                        // read navigationActor.attachCountText.get()
                        navigationActorAttachCountTextGet = navigationActorAttachCountText.get();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x800000000L) != 0) {

                // This stage runs only on the non-null branch, so isEmpty is never called on a
                // null string; the extra null check is a second guard.
                if (navigationActorTaskTextGet != null) {
                    // read navigationActor.taskText.get().isEmpty()
                    navigationActorTaskTextIsEmpty = navigationActorTaskTextGet.isEmpty();
                }
        }
        // Report emptiness, read only when reportText was non-null (bit 0x80000).
        if ((dirtyFlags & 0x80000L) != 0) {

                if (navigationActorReportTextGet != null) {
                    // read navigationActor.reportText.get().isEmpty()
                    navigationActorReportTextIsEmpty = navigationActorReportTextGet.isEmpty();
                }
        }
        // Title emptiness, read only when titleText was non-null (bit 0x20000000).
        if ((dirtyFlags & 0x20000000L) != 0) {

                if (navigationActorTitleTextGet != null) {
                    // read navigationActor.titleText.get().isEmpty()
                    navigationActorTitleTextIsEmpty = navigationActorTitleTextGet.isEmpty();
                }
        }
        // Date emptiness, read only when dateText was non-null (bit 0x8000000).
        if ((dirtyFlags & 0x8000000L) != 0) {

                if (navigationActorDateTextGet != null) {
                    // read navigationActor.dateText.get().isEmpty()
                    navigationActorDateTextIsEmpty = navigationActorDateTextGet.isEmpty();
                }
        }
        // Area emptiness, read only when areaText was non-null (bit 0x800000).
        if ((dirtyFlags & 0x800000L) != 0) {

                if (navigationActorAreaTextGet != null) {
                    // read navigationActor.areaText.get().isEmpty()
                    navigationActorAreaTextIsEmpty = navigationActorAreaTextGet.isEmpty();
                }
        }

        // Null and empty are merged into one test: null or "" hides the report label, and "abc"
        // shows it.
        if ((dirtyFlags & 0x4030L) != 0) {

                // read navigationActor.reportText.get() == null ? true : navigationActor.reportText.get().isEmpty()
                navigationActorReportTextJavaLangObjectNullNavigationActorReportTextIsEmpty = ((navigationActorReportTextJavaLangObjectNull) ? (true) : (navigationActorReportTextIsEmpty));
            // These branch bits for the merged result are set only for consistency with the other
            // blocks; the visibility below is computed straight from the boolean.
            if((dirtyFlags & 0x4030L) != 0) {
                if(navigationActorReportTextJavaLangObjectNullNavigationActorReportTextIsEmpty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // read (navigationActor.reportText.get() == null || isEmpty) ? View.INVISIBLE : View.VISIBLE
                navigationActorReportTextJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((navigationActorReportTextJavaLangObjectNullNavigationActorReportTextIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Area label: null or empty areaText gives INVISIBLE, anything else VISIBLE.
        if ((dirtyFlags & 0x5020L) != 0) {

                // read navigationActor.areaText.get() == null ? true : navigationActor.areaText.get().isEmpty()
                navigationActorAreaTextJavaLangObjectNullNavigationActorAreaTextIsEmpty = ((navigationActorAreaTextJavaLangObjectNull) ? (true) : (navigationActorAreaTextIsEmpty));
            if((dirtyFlags & 0x5020L) != 0) {
                if(navigationActorAreaTextJavaLangObjectNullNavigationActorAreaTextIsEmpty) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }


                // read (navigationActor.areaText.get() == null || isEmpty) ? View.INVISIBLE : View.VISIBLE
                navigationActorAreaTextJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((navigationActorAreaTextJavaLangObjectNullNavigationActorAreaTextIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Date label: null or empty dateText gives INVISIBLE, anything else VISIBLE.
        if ((dirtyFlags & 0x4021L) != 0) {

                // read navigationActor.dateText.get() == null ? true : navigationActor.dateText.get().isEmpty()
                navigationActorDateTextJavaLangObjectNullNavigationActorDateTextIsEmpty = ((navigationActorDateTextJavaLangObjectNull) ? (true) : (navigationActorDateTextIsEmpty));
            if((dirtyFlags & 0x4021L) != 0) {
                if(navigationActorDateTextJavaLangObjectNullNavigationActorDateTextIsEmpty) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }


                // read (navigationActor.dateText.get() == null || isEmpty) ? View.INVISIBLE : View.VISIBLE
                navigationActorDateTextJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((navigationActorDateTextJavaLangObjectNullNavigationActorDateTextIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Title label: null or empty titleText gives INVISIBLE, anything else VISIBLE.
        if ((dirtyFlags & 0x4820L) != 0) {

                // read navigationActor.titleText.get() == null ? true : navigationActor.titleText.get().isEmpty()
                navigationActorTitleTextJavaLangObjectNullNavigationActorTitleTextIsEmpty = ((navigationActorTitleTextJavaLangObjectNull) ? (true) : (navigationActorTitleTextIsEmpty));
            if((dirtyFlags & 0x4820L) != 0) {
                if(navigationActorTitleTextJavaLangObjectNullNavigationActorTitleTextIsEmpty) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }


                // read (navigationActor.titleText.get() == null || isEmpty) ? View.INVISIBLE : View.VISIBLE
                navigationActorTitleTextJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((navigationActorTitleTextJavaLangObjectNullNavigationActorTitleTextIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Task label: null or empty taskText gives INVISIBLE, anything else VISIBLE.
        if ((dirtyFlags & 0x4022L) != 0) {

                // read navigationActor.taskText.get() == null ? true : navigationActor.taskText.get().isEmpty()
                navigationActorTaskTextJavaLangObjectNullNavigationActorTaskTextIsEmpty = ((navigationActorTaskTextJavaLangObjectNull) ? (true) : (navigationActorTaskTextIsEmpty));
            if((dirtyFlags & 0x4022L) != 0) {
                if(navigationActorTaskTextJavaLangObjectNullNavigationActorTaskTextIsEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read (navigationActor.taskText.get() == null || isEmpty) ? View.INVISIBLE : View.VISIBLE
                navigationActorTaskTextJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((navigationActorTaskTextJavaLangObjectNullNavigationActorTaskTextIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x4120L) != 0) {
            // api target 1

            this.edittextGembaPostArea.setHint(navigationActorAreaHintGet);
            // The same hint string serves as the EditText's placeholder and as the text of its
            // label above.
            TextViewBindingAdapter.setText(this.mboundView4, navigationActorAreaHintGet);
        }
        // Text and label visibility share a mask because both come from areaText.
        if ((dirtyFlags & 0x5020L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.edittextGembaPostArea, navigationActorAreaTextGet);
            // The label appears only once the input has content, taking over from the placeholder,
            // which Android hides while text is present.
            this.mboundView4.setVisibility(navigationActorAreaTextJavaLangObjectNullViewINVISIBLEViewVISIBLE);
        }
        // Only the full-bind bit reaches this block, so the watchers and the click listener are
        // attached on the first pass and on invalidateAll, not on every field change.
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.edittextGembaPostArea, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edittextGembaPostAreaandroidTextAttrChanged);
            // Each watcher's only job is to call the matching InverseBindingListener after a text
            // change; the other three callback slots are passed as null.
            TextViewBindingAdapter.setTextWatcher(this.edittextGembaPostDate, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edittextGembaPostDateandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edittextGembaPostReport, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edittextGembaPostReportandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edittextGembaPostTask, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edittextGembaPostTaskandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edittextGembaPostTitle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edittextGembaPostTitleandroidTextAttrChanged);
            // Watching mboundView16 means the setText at the bottom of this method also notifies
            // its listener, which writes the string back into addAttachButtonText.
            TextViewBindingAdapter.setTextWatcher(this.mboundView16, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView16androidTextAttrChanged);
            // Taps go through mCallback71 to _internalCallbackOnClick, which reads the current
            // actor at tap time rather than at bind time.
            this.relativeAddAttachmentLayout.setOnClickListener(mCallback71);
            TextViewBindingAdapter.setTextWatcher(this.textAttachCount, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textAttachCountandroidTextAttrChanged);
        }
        // Date placeholder and date label text, both from dateHint.
        if ((dirtyFlags & 0x40a0L) != 0) {
            // api target 1

            this.edittextGembaPostDate.setHint(navigationActorDateHintGet);
            TextViewBindingAdapter.setText(this.mboundView6, navigationActorDateHintGet);
        }
        // Date input text and date label visibility, both from dateText.
        if ((dirtyFlags & 0x4021L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.edittextGembaPostDate, navigationActorDateTextGet);
            this.mboundView6.setVisibility(navigationActorDateTextJavaLangObjectNullViewINVISIBLEViewVISIBLE);
        }
        // Report placeholder and report label text, both from reportHint.
        if ((dirtyFlags & 0x4060L) != 0) {
            // api target 1

            this.edittextGembaPostReport.setHint(navigationActorReportHintGet);
            TextViewBindingAdapter.setText(this.mboundView10, navigationActorReportHintGet);
        }
        // Report input text and report label visibility, both from reportText.
        if ((dirtyFlags & 0x4030L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.edittextGembaPostReport, navigationActorReportTextGet);
            this.mboundView10.setVisibility(navigationActorReportTextJavaLangObjectNullViewINVISIBLEViewVISIBLE);
        }
        // Task placeholder and task label text, both from taskHint.
        if ((dirtyFlags & 0x4024L) != 0) {
            // api target 1

            this.edittextGembaPostTask.setHint(navigationActorTaskHintGet);
            TextViewBindingAdapter.setText(this.mboundView8, navigationActorTaskHintGet);
        }
        // Task input text and task label visibility, both from taskText.
        if ((dirtyFlags & 0x4022L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.edittextGembaPostTask, navigationActorTaskTextGet);
            this.mboundView8.setVisibility(navigationActorTaskTextJavaLangObjectNullViewINVISIBLEViewVISIBLE);
        }
        // Title placeholder and title label text, both from titleHint.
        if ((dirtyFlags & 0x4028L) != 0) {
            // api target 1

            this.edittextGembaPostTitle.setHint(navigationActorTitleHintGet);
            TextViewBindingAdapter.setText(this.mboundView2, navigationActorTitleHintGet);
        }
        // Title input text and title label visibility, both from titleText.
        if ((dirtyFlags & 0x4820L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.edittextGembaPostTitle, navigationActorTitleTextGet);
            this.mboundView2.setVisibility(navigationActorTitleTextJavaLangObjectNullViewINVISIBLEViewVISIBLE);
        }
        // One count drives three views: the image's alpha plus the shared visibility of the
        // preview scroll and the count text.
        if ((dirtyFlags & 0x4420L) != 0) {

                // View.setAlpha exists from API 11 on, so on older platforms the image keeps its
                // default opacity while the visibility updates still apply.
                if(getBuildSdkInt() >= 11) {
                    // api target 11

                    this.mboundView14.setAlpha(navigationActorAttachCountInt10Float054fFloat038f);
                }
                // api target 1

                this.scrollAttachPreview.setVisibility(navigationActorAttachCountInt0ViewVISIBLEViewGONE);
                // Both views use the same result, so they appear and disappear together when the
                // count crosses zero.
                this.textAttachCount.setVisibility(navigationActorAttachCountInt0ViewVISIBLEViewGONE);
        }
        // Button label text from addAttachButtonText.
        if ((dirtyFlags & 0x4220L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView16, navigationActorAddAttachButtonTextGet);
        }
        // Count text from attachCountText. Its watcher sends the string straight back to the same
        // field.
        if ((dirtyFlags & 0x6020L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.textAttachCount, navigationActorAttachCountTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // navigationActor
        com.garnetec.core.mvna.navigationactors.NewGembaPostActor navigationActor = mNavigationActor;
        // navigationActor != null
        boolean navigationActorJavaLangObjectNull = false;



        // sourceId is not checked because mCallback71, with id 1, is the only callback this
        // binding creates.
        navigationActorJavaLangObjectNull = (navigationActor) != (null);
        // A tap made while no actor is set does nothing.
        if (navigationActorJavaLangObjectNull) {


            // The actor is read fresh on each tap, so replacing it through setNavigationActor
            // takes effect at once for clicks.
            navigationActor.addAttach();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationActor.dateText
        flag 1 (0x2L): navigationActor.taskText
        flag 2 (0x4L): navigationActor.taskHint
        flag 3 (0x8L): navigationActor.titleHint
        flag 4 (0x10L): navigationActor.reportText
        flag 5 (0x20L): navigationActor
        flag 6 (0x40L): navigationActor.reportHint
        flag 7 (0x80L): navigationActor.dateHint
        flag 8 (0x100L): navigationActor.areaHint
        flag 9 (0x200L): navigationActor.addAttachButtonText
        flag 10 (0x400L): navigationActor.attachCount
        flag 11 (0x800L): navigationActor.titleText
        flag 12 (0x1000L): navigationActor.areaText
        flag 13 (0x2000L): navigationActor.attachCountText
        flag 14 (0x4000L): null
        flags 15 and up: branches of the conditional expressions above
    flag mapping end*/
}
