/*
 * Keeps the members-change row views in step with its message and adapter through a bit set of
 * dirty flags. Setters, and property changes reported by the observed message, set flags and
 * request a rebind. executeBindings takes and clears the flags under the lock, then refreshes only
 * the views whose inputs changed: the action text, the author icon and, on a full invalidation,
 * the logo's click listener. That listener is built with this binding as its listener, and
 * _internalCallbackOnClick passes an open-profile action and the current message to the adapter.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class ItemMembersChangeMessageBindingImpl extends ItemMembersChangeMessageBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the incoming bubble's id in slot 3 of the bindings array so mapBindings finds it
        // although it has no binding expression; slots 0 to 2 hold the root, the author logo and
        // the text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.incoming_bubble, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;

    public ItemMembersChangeMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the size of the bindings array, one slot per view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMembersChangeMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, which setMessage uses for the
        // message.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (com.garnetec.core.controls.VectorSimpleDraweeView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.simpledraweeIncomeMessageAuthorLogo.setTag(null);
        // Stores this binding on the root view so that later lookups by view return it.
        setRootTag(root);
        // listeners
        mCallback109 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Leaves only flag 0x10 set, so the first executeBindings sets text, icon and listener
        // together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops earlier flags; 0x10 alone matches every mask
                // tested in executeBindings (0x1d, 0x19, 0x15 and 0x10).
                mDirtyFlags = 0x10L;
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
        // Returns false for any variable id other than message or adapter, telling the caller the
        // binding ignored it.
        boolean variableSet = true;
        if (BR.message == variableId) {
            setMessage((com.garnetec.core.mvna.actorviews.adapters.dto.MembersChangeMessageItem) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.garnetec.core.mvna.actorviews.adapters.dto.MembersChangeMessageItem Message) {
        // Registers Message in observable slot 0 so its property changes reach onFieldChange.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized(this) {
            // Example: flags of 0x1 match 0x19 and 0x15 but not 0x10, so the text and icon are
            // rebound while the click listener stays in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter Adapter) {
        // The adapter is not observed, and its bit 0x2 is tested by no mask in executeBindings, so
        // no view changes; the next click reads the new value from mAdapter.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0, the message, exists; any other id returns false and requests no
                // rebind.
                return onChangeMessage((com.garnetec.core.mvna.actorviews.adapters.dto.MembersChangeMessageItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(com.garnetec.core.mvna.actorviews.adapters.dto.MembersChangeMessageItem Message, int fieldId) {
        // BR._all marks the whole message stale, refreshing both text and icon; authorProfile
        // (0x4) refreshes only the icon and actionText (0x8) only the text, and any other property
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.authorProfile) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.actionText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means changes arriving while views
            // update set new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the values fixed for this pass even if a setter runs meanwhile.
        com.garnetec.core.mvna.actorviews.adapters.dto.MembersChangeMessageItem Message = mMessage;
        com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter Adapter = mAdapter;
        com.garnetec.core.dal.dto.UserProfileItem messageAuthorProfile = null;
        java.lang.String messageActionText = null;

        // 0x1d joins every bit that needs a value read from the message; with a null message both
        // values stay null and the views are bound to null.
        if ((dirtyFlags & 0x1dL) != 0) {


            if (((dirtyFlags & 0x15L) != 0)) {
                    if (Message != null) {
                        // read message.authorProfile
                        messageAuthorProfile = Message.getAuthorProfile();
                    }
            }
            if (((dirtyFlags & 0x19L) != 0)) {
                    if (Message != null) {
                        // read message.actionText
                        messageActionText = Message.getActionText();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, messageActionText);
        }
        // Only a full invalidation attaches the listener; later passes keep the same listener
        // object.
        if ((dirtyFlags & 0x10L) != 0) {

            this.simpledraweeIncomeMessageAuthorLogo.setOnClickListener(mCallback109);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The icon size and its text size come from dimension resources, in pixels, read again
            // on each icon refresh.
            com.garnetec.core.binding.BindingAdapters.setMessageAuthorIcon(this.simpledraweeIncomeMessageAuthorLogo, messageAuthorProfile, this.simpledraweeIncomeMessageAuthorLogo.getResources().getDimension(R.dimen.mca_message_author_icon_size), this.simpledraweeIncomeMessageAuthorLogo.getResources().getDimension(R.dimen.mca_message_author_icon_text_size));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // adapter
        com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter adapter = mAdapter;
        // messageVar
        com.garnetec.core.mvna.actorviews.adapters.dto.MembersChangeMessageItem messageVar = mMessage;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;



        // A click before any adapter is set does nothing; the message is passed as it stands and
        // may be null.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {


            adapter.onClick(com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter.OnClickAction.OPEN_USER_PROFILE, messageVar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): adapter
        flag 2 (0x4L): message.authorProfile
        flag 3 (0x8L): message.actionText
        flag 4 (0x10L): null
    flag mapping end*/
}
