/*
 * Binds one outgoing chat message row: it pushes an OutgoingMessageItem's time, text, attachments
 * and delivery status into the inflated views and routes three view clicks to a
 * MessengerChatAdapter. Setters and observable callbacks only OR bits into mDirtyFlags and request
 * a rebind. executeBindings later snapshots and clears those bits under the object lock,
 * recomputes only the values whose masks match, then applies them to the views. The message and
 * its status ObservableInt are observed as local fields 1 and 0, so property changes on either one
 * flow through onFieldChange into the same bit set. Click handlers read mAdapter and mMessage when
 * the click happens, not at bind time.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class ItemOutgoingMessageBindingImpl extends ItemOutgoingMessageBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the footer is looked up by id; it lands at index 10, the last of the 11 slots
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_message_footer, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback75;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the layout's 11 views from the inflated root into an array indexed by binding
     * position, then hands that array to the private constructor.
     */
    public ItemOutgoingMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemOutgoingMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields that onFieldChange dispatches on: status
        // at 0 and message at 1. The view arguments pass five of the collected views, including
        // the footer from slot 10, to the parent constructor.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.garnetec.core.controls.TextViewWithUriSupport) bindings[4]
            );
        // Each collected view has its tag cleared, while setRootTag below records this binding on
        // the root view so the binding can be found from that view.
        this.linearAttachmentLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.outgoingBubble.setTag(null);
        this.relativeRetrySend.setTag(null);
        this.textMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // The source ids must match the cases in _internalCallbackOnClick: mCallback74 is 1
        // (retry), mCallback75 is 2 (bubble) and mCallback76 is 3 (message text).
        mCallback76 = new com.garnetec.core.generated.callback.OnClickListener(this, 3);
        mCallback75 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; no view shows message data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is included in every mask that executeBindings tests, so every block
                // runs, and it is the only bit that attaches the click listeners. Overwriting
                // instead of OR-ing loses nothing, because 0x80 already covers every other pending
                // bit. The field starts as all ones, so hasPendingBindings is true even before
                // this first call.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left only by setAdapter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id this layout does not declare; a value of the wrong
        // type fails the cast with a ClassCastException.
        if (BR.message == variableId) {
            setMessage((com.garnetec.core.mvna.actorviews.adapters.dto.OutgoingMessageItem) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable com.garnetec.core.mvna.actorviews.adapters.dto.OutgoingMessageItem Message) {
        // Registering before storing moves the property listener from the previous message to this
        // one, so later changes to the old item no longer mark this row dirty.
        updateRegistration(1, Message);
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x2 is part of every message-derived mask (0xc2, 0x8a, 0x92, 0x83, 0xa2, 0x82),
            // so a new message refreshes all of its fields on the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding itself that message changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // No block in executeBindings tests bit 0x4, so a new adapter changes no view. The
            // click handlers still pick it up because they read mAdapter when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true asks for a rebind,
        // while returning false leaves the row unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeMessage((com.garnetec.core.mvna.actorviews.adapters.dto.OutgoingMessageItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageStatus(androidx.databinding.ObservableInt MessageStatus, int fieldId) {
        // ObservableInt reports its changes as BR._all, which is the only id checked here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessage(com.garnetec.core.mvna.actorviews.adapters.dto.OutgoingMessageItem Message, int fieldId) {
        // A whole-object change re-reads every message field through bit 0x2. A single named
        // property sets only its own bit: for example, a new time sets 0x40, and only the 0xc2
        // block re-reads the time and resets the date text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showAttachments) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.preparedMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showMessageText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.time) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Changes to any other message property are ignored and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under the lock, so a change that arrives while views
        // are being updated adds fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageTime = null;
        boolean messageShowAttachments = false;
        androidx.databinding.ObservableInt messageStatus = null;
        android.text.SpannableStringBuilder messagePreparedMessage = null;
        boolean messageShowMessageText = false;
        int messageStatusInt1 = 0;
        boolean messageStatusInt2 = false;
        // Both variables are read once into locals. A null message leaves every default in place:
        // null time and text, hidden attachments and text, and a status treated as 0.
        com.garnetec.core.mvna.actorviews.adapters.dto.OutgoingMessageItem message = mMessage;
        com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter adapter = mAdapter;
        boolean messageStatusInt1AndroidVisibilityVisible = false;
        boolean messageStatusInt0 = false;
        int androidViewVisibleMessageS = 0;
        int messageShowAttachmentsAn = 0;
        int messageStatusInt2AndroidViewVisible = 0;
        int messageShowMessageTextAndr = 0;
        float messageShowMessageTextCo = 0;
        int messageStatusInt0AndroidV = 0;
        int messageStatusInt2AndroidBranch = 0;

        // 0xfb is every low bit except the adapter's 0x4, so an adapter-only change skips all
        // recomputation.
        if ((dirtyFlags & 0xfbL) != 0) {


            if ((dirtyFlags & 0xc2L) != 0) {
                    if (message != null) {
                        // read message.time
                        messageTime = message.getTime();
                    }
            }
            if ((dirtyFlags & 0x8aL) != 0) {

                    if (message != null) {
                        // read message.showAttachments
                        messageShowAttachments = message.getShowAttachments();
                    }
                // The higher bits set here and in the later branches go only into the local copy
                // and record which side each condition took on this pass.
                if((dirtyFlags & 0x8aL) != 0) {
                    if(messageShowAttachments) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read message.showAttachments ? View.VISIBLE : View.GONE
                    messageShowAttachmentsAn = ((messageShowAttachments) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x92L) != 0) {

                    if (message != null) {
                        // read message.preparedMessage
                        messagePreparedMessage = message.getPreparedMessage();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {

                    if (message != null) {
                        // read message.status
                        messageStatus = message.status;
                    }
                    // Re-registers slot 0 on every pass that touches status, so the observer
                    // follows the ObservableInt of the current message rather than one from an
                    // earlier message.
                    updateRegistration(0, messageStatus);


                    // With no message or no status object the value stays 0, so the row shows the
                    // status-0 indicator.
                    if (messageStatus != null) {
                        // read message.status.get()
                        messageStatusInt1 = messageStatus.get();
                    }


                    // read message.status.get() == 0
                    messageStatusInt0 = (messageStatusInt1) == (0);
                    // read message.status.get() == 2
                    messageStatusInt2 = (messageStatusInt1) == (2);
                    // read message.status.get() == 1
                    messageStatusInt1AndroidVisibilityVisible = (messageStatusInt1) == (1);
                // Worked example: status 2 makes mboundView6 and mboundView8 GONE and makes
                // mboundView9 and the retry area VISIBLE. Status 1 shows only mboundView8. Any
                // value other than 0, 1 or 2 hides all three indicators and leaves the retry area
                // INVISIBLE, so it still takes up its space.
                if((dirtyFlags & 0x83L) != 0) {
                    if(messageStatusInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x83L) != 0) {
                    if(messageStatusInt2) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x83L) != 0) {
                    if(messageStatusInt1AndroidVisibilityVisible) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read message.status.get() == 0 ? View.VISIBLE : View.GONE
                    messageStatusInt0AndroidV = ((messageStatusInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read message.status.get() == 2 ? View.VISIBLE : View.INVISIBLE
                    messageStatusInt2AndroidBranch = ((messageStatusInt2) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read message.status.get() == 2 ? View.VISIBLE : View.GONE
                    messageStatusInt2AndroidViewVisible = ((messageStatusInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read message.status.get() == 1 ? View.VISIBLE : View.GONE
                    androidViewVisibleMessageS = ((messageStatusInt1AndroidVisibilityVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (message != null) {
                        // read message.showMessageText
                        messageShowMessageText = message.getShowMessageText();
                    }
                // With text shown, the frame gets the zero top margin and the text is VISIBLE.
                // Without text, the text view is GONE and the frame uses
                // mca_outgoing_bubble_date_without_text_marginTop instead. getDimension returns
                // both values in pixels from mboundView5's resources.
                if((dirtyFlags & 0xa2L) != 0) {
                    if(messageShowMessageText) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read message.showMessageText ? @dimen/zero : @dimen/mca_outgoing_bubble_date_without_text_marginTop
                    messageShowMessageTextCo = (((messageShowMessageText) ? (mboundView5.getResources().getDimension(R.dimen.zero)) : (mboundView5.getResources().getDimension(R.dimen.mca_outgoing_bubble_date_without_text_marginTop))));
                    // read message.showMessageText ? View.VISIBLE : View.GONE
                    messageShowMessageTextAndr = ((messageShowMessageText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }



        // From here the values are applied to views. Each block reuses the mask that computed its
        // value, so a view is touched only when its source changed or on a full invalidation.
        if ((dirtyFlags & 0x8aL) != 0) {

            this.linearAttachmentLayout.setVisibility(messageShowAttachmentsAn);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // Attachments and the long-click handler depend on the message object as a whole, so
            // only a new message (0x2) or a full invalidation (0x80) re-runs them; a
            // showAttachments change alone does not.
            com.garnetec.core.binding.BindingAdapters.bindAttachments(this.linearAttachmentLayout, message, true, true);
            com.garnetec.core.binding.BindingAdapters.onMessageLongClick(this.textMessage, message);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            com.garnetec.core.binding.BindingAdapters.setTopMargin(this.mboundView5, messageShowMessageTextCo);
            this.textMessage.setVisibility(messageShowMessageTextAndr);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            this.mboundView6.setVisibility(messageStatusInt0AndroidV);
            this.mboundView8.setVisibility(androidViewVisibleMessageS);
            this.mboundView9.setVisibility(messageStatusInt2AndroidViewVisible);
            this.relativeRetrySend.setVisibility(messageStatusInt2AndroidBranch);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, messageTime);
        }
        // Listeners are attached only on a full invalidation. Later passes need not refresh them
        // because the handlers look up mAdapter and mMessage at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.outgoingBubble.setOnClickListener(mCallback75);
            this.relativeRetrySend.setOnClickListener(mCallback74);
            this.textMessage.setOnClickListener(mCallback76);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // The SpannableStringBuilder is passed directly, so its spans reach the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMessage, messagePreparedMessage);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener in the constructor; an unknown id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // adapter
                com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter adapter = mAdapter;
                // message
                com.garnetec.core.mvna.actorviews.adapters.dto.OutgoingMessageItem message = mMessage;



                adapterJavaLangObjectNull = (adapter) != (null);
                // A retry click with no adapter is dropped; the message passed on may still be
                // null.
                if (adapterJavaLangObjectNull) {




                    adapter.onClick(com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter.OnClickAction.RETRY_SEND_MESSAGE, message);
                }
                break;
            }
            // Bubble and message-text clicks (ids 2 and 3) both send OPEN_CONTEXT_MENU to the
            // adapter for the current message.
            case 2: {
                // adapter
                com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // message
                com.garnetec.core.mvna.actorviews.adapters.dto.OutgoingMessageItem message = mMessage;


                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.onClick(com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter.OnClickAction.OPEN_CONTEXT_MENU, message);
                }
                break;
            }
            case 3: {
                // adapter
                com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // message
                com.garnetec.core.mvna.actorviews.adapters.dto.OutgoingMessageItem message = mMessage;


                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.onClick(com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter.OnClickAction.OPEN_CONTEXT_MENU, message);
                }
                break;
            }
        }
    }
}
