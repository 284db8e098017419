/*
 * Keeps the views of a chat screen in step with one MessengerChatActor, and sends taps on its
 * buttons back to that actor. setMessenger stores the actor. While binding, each observable field
 * of the actor is registered under a local id from 0 to 18, with the actor itself at id 3. A
 * change to any of them ORs that id's bit (0x1 for id 0 up to 0x40000 for id 18) into mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears the flags under the lock, re-reads
 * only the fields the set bits reach, derives texts, alphas and visibilities, and writes only the
 * views those bits feed. Seven click listeners are routed by source id through
 * _internalCallbackOnClick to the actor, and the attach-count text view copies edits back into the
 * actor.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor;

/**
 * Implements the click Listener interface so that each OnClickListener built in the constructor,
 * holding this binding and a small source id, can reach _internalCallbackOnClick.
 */
public class FragmentMessengerChatActorBindingImpl extends FragmentMessengerChatActorBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each listed view id to its slot in the 33-slot array that mapBindings fills. Slots
        // 0 to 20 hold the other bound views, so the numbers here must stay unique and between 21
        // and 32, and they must match the indices the private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_internal_toolbar, 21);
        sViewsWithIds.put(R.id.image_toolbar_shadow, 22);
        sViewsWithIds.put(R.id.frame_page_loading, 23);
        sViewsWithIds.put(R.id.frame_search_not_found, 24);
        sViewsWithIds.put(R.id.frame_not_found, 25);
        sViewsWithIds.put(R.id.recycler_catalog_view, 26);
        sViewsWithIds.put(R.id.typing_layout, 27);
        sViewsWithIds.put(R.id.input_message_layout, 28);
        sViewsWithIds.put(R.id.scroll_attach_preview, 29);
        sViewsWithIds.put(R.id.linear_attach_preview_container, 30);
        sViewsWithIds.put(R.id.text_join_button, 31);
        sViewsWithIds.put(R.id.text_delete_button, 32);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the actor's noMessagesString and is visible only while showNoItems is true; both are
     * written in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Tapping it calls addAttach on the actor through mCallback32 (source id 2).
     */
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    /**
     * Its alpha follows the attach count: 0.54 below ten attachments, 0.38 from ten up.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Calls createMeeting on tap (id 3), and is GONE unless allowCreateMeeting is true.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    /**
     * Calls sendMessage on tap (id 4); no visibility is bound to it, so it stays as the layout
     * sets it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView15;
    /**
     * Receives the send state, alpha and accent colour through BindingAdapters.setAccentActive.
     */
    @NonNull
    private final android.widget.ImageView mboundView16;
    /**
     * Calls addUserToRoomMembers on tap (id 5), and is visible only under the join rule computed
     * near the end of executeBindings.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView17;
    /**
     * Calls deleteRoom on tap (id 6), and is visible only when the user can join and the room is a
     * private group.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView18;
    /**
     * Calls changeUserRoomNotifications on tap (id 7), and is visible only for a member of a
     * channel who is not its owner.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView19;
    /**
     * Calls scrollToBottom on tap (id 1), and follows showScrollToBottomButton for visibility.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Slid in or out by setTranslationVisible according to the typing rule.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Displays the actor's typingText.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Always gets the same visibility as membersPickerRecycler, both driven by showMembersPicker.
     */
    @NonNull
    private final android.view.View mboundView6;
    /**
     * Visible only when at least one attachment exists and the members picker is hidden.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    /**
     * Has no click listener; it is visible only for a room member who either owns the room or is
     * not in a channel.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    /**
     * Each mCallback field holds a source id equal to its number minus 30, for example mCallback31
     * holds 1 and mCallback37 holds 7, and that id selects the case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textAttachCountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text of textAttachCount changes, through the text watcher installed on a
        // full rebind. It copies the view's current string into messenger.attachCountText, and
        // does nothing if no actor is set or the actor has no such field.
        @Override
        public void onChange() {
            // Inverse of messenger.attachCountText.get()
            //         is messenger.attachCountText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textAttachCount);
            // localize variables for thread safety
            // messenger
            com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor messenger = mMessenger;
            // messenger != null
            boolean messenger1 = messenger != null;
            if (messenger1) {
                // messenger.attachCountText
                androidx.databinding.ObservableField<java.lang.String> messengerAttachCountText = messenger.attachCountText;
                if (messengerAttachCountText != null) {
                    // messenger.attachCountText.set((java.lang.String) callbackArg_0)
                    messengerAttachCountText.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;
    /**
     * Each bit from 0x1 to 0x40000 marks one observable local id as changed, 0x8 marks the actor
     * itself, and 0x80000 requests a full rebind. The other high bits of mDirtyFlags, and the bits
     * of mDirtyFlags_1, are only used as branch markers in the local copy inside executeBindings.
     * Both start at -1 so that everything is pending until the constructor's invalidateAll
     * replaces them.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * mapBindings walks root and places the bound views into 33 slots, using sViewsWithIds for
     * slots 21 to 32.
     */
    public FragmentMessengerChatActorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentMessengerChatActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 passed here is the number of observable local ids (0 to 18) and must match the
        // cases in onFieldChange. The cast views must follow the order of the superclass
        // constructor's parameters.
        super(bindingComponent, root, 19
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[21]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (com.garnetec.core.controls.mentionusers.MembersPickerRecyclerView) bindings[7]
            , (com.garnetec.core.controls.mentionusers.EditTextWithMentionUser) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.HorizontalScrollView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[27]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once it has been captured; setRootTag at the end then
        // ties this binding to root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.FrameLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.FrameLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.FrameLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.membersPickerRecycler.setTag(null);
        this.messageEditText.setTag(null);
        this.textAttachCount.setTag(null);
        this.textNotificationButton.setTag(null);
        this.textUnreadItemsCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        // The listeners are final and are created only once, so they outlive a change of actor;
        // the actor is looked up only when a click arrives.
        mCallback31 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.garnetec.core.generated.callback.OnClickListener(this, 7);
        mCallback35 = new com.garnetec.core.generated.callback.OnClickListener(this, 5);
        mCallback36 = new com.garnetec.core.generated.callback.OnClickListener(this, 6);
        mCallback33 = new com.garnetec.core.generated.callback.OnClickListener(this, 3);
        mCallback34 = new com.garnetec.core.generated.callback.OnClickListener(this, 4);
        // Marks everything dirty so that the first executeBindings writes every view and installs
        // the listeners and the text watcher.
        invalidateAll();
    }

    /**
     * Sets only bit 0x80000. Every mask tested in executeBindings includes that bit, so each block
     * runs. mDirtyFlags_1 is cleared because its branch bits are worked out again on each pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit in either word counts as a pending change; the check runs under the same
     * lock that the setters use to write the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.messenger. Any other variable id leaves the binding unchanged and returns
     * false so the caller can tell it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.messenger == variableId) {
            setMessenger((com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(3, ...) moves observation to the new actor, and passing null drops the
     * old registration. Bit 0x8 is part of every read mask in executeBindings, so a new actor
     * makes each field be re-read and re-registered on the next pass.
     */
    @Override
    public void setMessenger(@Nullable com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor Messenger) {
        updateRegistration(3, Messenger);
        this.mMessenger = Messenger;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.messenger);
        super.requestRebind();
    }

    /**
     * Maps each local id to its handler. An unknown id returns false, so no rebind is scheduled. A
     * true result lets the base binding request the rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessengerUnreadMessagesCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMessengerIsRoomChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeMessengerRoomIsPrivateGroup((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeMessenger((com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor) object, fieldId);
            case 4 :
                return onChangeMessengerAllowSendMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeMessengerMessagePlaceholder((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMessengerAllowCreateMeeting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeMessengerMessageAccentColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeMessengerAttachCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeMessengerRoomIsChannel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeMessengerUserIsRoomOwner((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeMessengerTypingText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeMessengerUserIsRoomMember((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeMessengerShowMembersPicker((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeMessengerShowScrollToBottomButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeMessengerAttachCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeMessengerShowNoItems((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeMessengerIsTyping((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeMessengerChannelNotificationButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Like each handler below, this sets its bit only for BR._all, meaning the whole observable
     * changed; other field ids return false and are ignored.
     */
    private boolean onChangeMessengerUnreadMessagesCountText(androidx.databinding.ObservableField<java.lang.String> MessengerUnreadMessagesCountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessengerIsRoomChecked(androidx.databinding.ObservableBoolean MessengerIsRoomChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessengerRoomIsPrivateGroup(androidx.databinding.ObservableBoolean MessengerRoomIsPrivateGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached when the actor itself notifies a change, not when it is replaced; it sets the same
     * 0x8 bit that setMessenger sets.
     */
    private boolean onChangeMessenger(com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor Messenger, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessengerAllowSendMessage(androidx.databinding.ObservableBoolean MessengerAllowSendMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessengerMessagePlaceholder(androidx.databinding.ObservableField<java.lang.String> MessengerMessagePlaceholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessengerAllowCreateMeeting(androidx.databinding.ObservableBoolean MessengerAllowCreateMeeting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessengerMessageAccentColor(androidx.databinding.ObservableField<java.lang.Integer> MessengerMessageAccentColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessengerAttachCount(androidx.databinding.ObservableField<java.lang.Integer> MessengerAttachCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessengerRoomIsChannel(androidx.databinding.ObservableBoolean MessengerRoomIsChannel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessengerUserIsRoomOwner(androidx.databinding.ObservableBoolean MessengerUserIsRoomOwner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessengerTypingText(androidx.databinding.ObservableField<java.lang.String> MessengerTypingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessengerUserIsRoomMember(androidx.databinding.ObservableBoolean MessengerUserIsRoomMember, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * showMembersPicker affects three outputs: the picker views, the typing indicator and the
     * attach bar. Its bit 0x2000 therefore appears in three of the masks in executeBindings.
     */
    private boolean onChangeMessengerShowMembersPicker(androidx.databinding.ObservableField<java.lang.Boolean> MessengerShowMembersPicker, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessengerShowScrollToBottomButton(androidx.databinding.ObservableBoolean MessengerShowScrollToBottomButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessengerAttachCountText(androidx.databinding.ObservableField<java.lang.String> MessengerAttachCountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessengerShowNoItems(androidx.databinding.ObservableBoolean MessengerShowNoItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessengerIsTyping(androidx.databinding.ObservableBoolean MessengerIsTyping, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessengerChannelNotificationButtonText(androidx.databinding.ObservableField<java.lang.String> MessengerChannelNotificationButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three phases. First it reads the single observables whose bits are set. Then it
     * combines those values into room, typing and attach rules, setting high branch bits in its
     * local copy that gate further reads. Last it writes each view under the same mask that was
     * used to compute its value. The locals are reused and reassigned between phases, so the order
     * of the blocks is part of the logic.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Takes the flags and clears them in one locked step, so a change that arrives while
        // binding sets fresh bits and is handled by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        MessengerChatActor messenger = mMessenger;
        float attachAlpha = 0.0f;
        boolean messengerIsTyping;
        int noItemsVisibility;
        int attachCountVisibility;
        java.lang.Integer messengerMessageAccentColor;
        int createMeetingVisibility;
        java.lang.String messengerNoMessagesString;
        int messengerAccentColor;
        java.lang.String messengerChannelNotificationButtonText;
        boolean messengerIsRoomChecked;
        boolean messengerAllowSendMessage;
        boolean attachCountPositive;
        java.lang.String messengerAttachCountText;
        java.lang.String messengerMessagePlaceholder;
        java.lang.Boolean messengerShowMembersPicker;
        java.lang.String messengerTypingText;
        float sendAlpha;
        boolean hasUnreadCount;
        java.lang.String messengerUnreadMessagesCountText;
        int scrollToBottomVisibility;
        int membersPickerVisibility;
        ObservableField<java.lang.Boolean> messengerShowMembersPickerField;

        // 0xfffff covers bits 0 to 19. If none are set, the else branch gives every value its
        // default.
        if ((dirtyFlags & 0xfffffL) != 0) {
            // Each mask combines 0x80000 (full rebind), 0x8 (new actor) and the bits of the fields
            // it reads; here 0x1 is unreadMessagesCountText. The other blocks follow the same
            // pattern.
            if ((dirtyFlags & 0x80009L) != 0) {
                ObservableField<java.lang.String> unreadMessagesCountTextField = null;
                if (messenger != null) {
                    // read messenger.unreadMessagesCountText
                    unreadMessagesCountTextField = messenger.unreadMessagesCountText;
                }
                // Registering the field under id 0 means a later set on it reaches
                // onChangeMessengerUnreadMessagesCountText and bit 0x1.
                updateRegistration(0, unreadMessagesCountTextField);
                if (unreadMessagesCountTextField != null) {
                    // read messenger.unreadMessagesCountText.get()
                    messengerUnreadMessagesCountText = unreadMessagesCountTextField.get();
                } else {
                    messengerUnreadMessagesCountText = null;
                }
                // Records in bit 0x8000000 that the text is non-null, so the isEmpty test further
                // down runs only then.
                hasUnreadCount = messengerUnreadMessagesCountText != null;
                if (hasUnreadCount) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            } else {
                messengerUnreadMessagesCountText = null;
                hasUnreadCount = false;
            }
            // noMessagesString and accentColor are read through getters and are never registered.
            // They change on screen only on a full rebind or when a new actor is set, which is why
            // their mask is just 0x80008.
            if ((dirtyFlags & 0x80008L) != 0 && messenger != null) {
                // read messenger.noMessagesString
                messengerNoMessagesString = messenger.getNoMessagesString();
                // read messenger.accentColor
                messengerAccentColor = messenger.getAccentColor();
            } else {
                messengerNoMessagesString = null;
                messengerAccentColor = 0;
            }
            // isRoomChecked feeds two groups of room outputs: mask 0x8100e for the join and
            // private-group buttons, and mask 0x8160a for the notification button and owner
            // controls. Each group records a true value in its own branch bit.
            if ((dirtyFlags & 0x8160eL) != 0) {
                ObservableBoolean isRoomCheckedField = null;
                if (messenger != null) {
                    // read messenger.isRoomChecked
                    isRoomCheckedField = messenger.isRoomChecked;
                }
                updateRegistration(1, isRoomCheckedField);
                if (isRoomCheckedField != null) {
                    messengerIsRoomChecked = isRoomCheckedField.get();
                } else {
                    messengerIsRoomChecked = false;
                }
                if ((dirtyFlags & 0x8100eL) != 0) {
                    if (messengerIsRoomChecked) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0x8160aL) != 0) {
                    if (messengerIsRoomChecked) {
                        dirtyFlags |= 0x8000000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000000L;
                    }
                }
            } else {
                messengerIsRoomChecked = false;
            }
            // Reads allowSendMessage and messageAccentColor together because both go to the single
            // setAccentActive call on mboundView16.
            if ((dirtyFlags & 0x80098L) != 0) {
                ObservableBoolean allowSendMessageField = null;
                ObservableField<java.lang.Integer> messageAccentColorField = null;
                if (messenger != null) {
                    // read messenger.allowSendMessage
                    allowSendMessageField = messenger.allowSendMessage;
                    // read messenger.messageAccentColor
                    messageAccentColorField = messenger.messageAccentColor;
                }
                updateRegistration(4, allowSendMessageField);
                updateRegistration(7, messageAccentColorField);
                if (allowSendMessageField != null) {
                    messengerAllowSendMessage = allowSendMessageField.get();
                } else {
                    messengerAllowSendMessage = false;
                }
                if (messengerAllowSendMessage) {
                    dirtyFlags |= 0x2000000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000000L;
                }
                if (messageAccentColorField != null) {
                    messengerMessageAccentColor = messageAccentColorField.get();
                } else {
                    messengerMessageAccentColor = null;
                }
                // send button is dimmed while sending is not allowed
                sendAlpha = messengerAllowSendMessage ? 1.0f : 0.3f;
            } else {
                messengerAllowSendMessage = false;
                messengerMessageAccentColor = null;
                sendAlpha = 0.0f;
            }
            // A missing actor or missing field leaves the hint null.
            if ((dirtyFlags & 0x80028L) != 0) {
                ObservableField<java.lang.String> messagePlaceholderField = null;
                if (messenger != null) {
                    // read messenger.messagePlaceholder
                    messagePlaceholderField = messenger.messagePlaceholder;
                }
                updateRegistration(5, messagePlaceholderField);
                if (messagePlaceholderField != null) {
                    messengerMessagePlaceholder = messagePlaceholderField.get();
                } else {
                    messengerMessagePlaceholder = null;
                }
            } else {
                messengerMessagePlaceholder = null;
            }
            if ((dirtyFlags & 0x80048L) != 0) {
                ObservableBoolean allowCreateMeetingField = null;
                if (messenger != null) {
                    // read messenger.allowCreateMeeting
                    allowCreateMeetingField = messenger.allowCreateMeeting;
                }
                updateRegistration(6, allowCreateMeetingField);
                boolean messengerAllowCreateMeeting;
                if (allowCreateMeetingField != null) {
                    messengerAllowCreateMeeting = allowCreateMeetingField.get();
                } else {
                    messengerAllowCreateMeeting = false;
                }
                if (messengerAllowCreateMeeting) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, the pair used by every visibility
                // computed here.
                createMeetingVisibility = messengerAllowCreateMeeting ? 0 : 8;
            } else {
                createMeetingVisibility = 0;
            }
            // This mask also includes showMembersPicker (0x2000), because attachCountPositive
            // computed here gates the attach bar together with the picker state.
            if ((dirtyFlags & 0x82108L) != 0) {
                ObservableField<java.lang.Integer> attachCountField = null;
                if (messenger != null) {
                    // read messenger.attachCount
                    attachCountField = messenger.attachCount;
                }
                updateRegistration(8, attachCountField);
                // safeUnbox turns a null Integer into 0, so a missing field or value counts as no
                // attachments.
                int messengerAttachCount = ViewDataBinding.safeUnbox(attachCountField != null ? attachCountField.get() : null);
                if ((dirtyFlags & 0x80108L) != 0) {
                    // read messenger.attachCount < 10
                    boolean attachCountBelowLimit = messengerAttachCount < 10;
                    if (attachCountBelowLimit) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                    // For example, a count of 3 gives alpha 0.54, while 10 or 12 gives 0.38.
                    attachAlpha = attachCountBelowLimit ? 0.54f : 0.38f;
                }
                // read messenger.attachCount > 0
                attachCountPositive = messengerAttachCount > 0;
                if ((dirtyFlags & 0x80108L) != 0) {
                    if (attachCountPositive) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                // A positive count sets bit 0x80000000000000, which makes the second phase re-read
                // showMembersPicker for the attach bar.
                if (attachCountPositive) {
                    dirtyFlags |= 0x80000000000000L;
                } else {
                    dirtyFlags |= 0x40000000000000L;
                }
                // With a count of 0 the attach count text is GONE; with 1 or more it is VISIBLE.
                // The count's own bit must be set for this to apply, because the write at the end
                // is guarded by 0x80108.
                if ((dirtyFlags & 0x80108L) != 0 && !attachCountPositive) {
                    attachCountVisibility = 8;
                } else {
                    attachCountVisibility = 0;
                }
            } else {
                attachCountPositive = false;
                attachCountVisibility = 0;
            }
            if ((dirtyFlags & 0x80808L) != 0) {
                ObservableField<java.lang.String> typingTextField = null;
                if (messenger != null) {
                    // read messenger.typingText
                    typingTextField = messenger.typingText;
                }
                updateRegistration(11, typingTextField);
                if (typingTextField != null) {
                    messengerTypingText = typingTextField.get();
                } else {
                    messengerTypingText = null;
                }
            } else {
                messengerTypingText = null;
            }
            if ((dirtyFlags & 0x82008L) != 0) {
                if (messenger != null) {
                    // read messenger.showMembersPicker
                    messengerShowMembersPickerField = messenger.showMembersPicker;
                } else {
                    messengerShowMembersPickerField = null;
                }
                updateRegistration(13, messengerShowMembersPickerField);
                if (messengerShowMembersPickerField != null) {
                    messengerShowMembersPicker = messengerShowMembersPickerField.get();
                } else {
                    messengerShowMembersPicker = null;
                }
                // A null Boolean unboxes to false, so a missing picker flag hides both picker
                // views.
                boolean showMembersPicker = ViewDataBinding.safeUnbox(messengerShowMembersPicker);
                if (showMembersPicker) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
                membersPickerVisibility = showMembersPicker ? 0 : 8;
            } else {
                messengerShowMembersPicker = null;
                messengerShowMembersPickerField = null;
                membersPickerVisibility = 0;
            }
            if ((dirtyFlags & 0x84008L) != 0) {
                ObservableBoolean showScrollToBottomButtonField = null;
                if (messenger != null) {
                    // read messenger.showScrollToBottomButton
                    showScrollToBottomButtonField = messenger.showScrollToBottomButton;
                }
                updateRegistration(14, showScrollToBottomButtonField);
                boolean messengerShowScrollToBottomButton;
                if (showScrollToBottomButtonField != null) {
                    messengerShowScrollToBottomButton = showScrollToBottomButtonField.get();
                } else {
                    messengerShowScrollToBottomButton = false;
                }
                if (messengerShowScrollToBottomButton) {
                    dirtyFlags_1 |= 0x8L;
                } else {
                    dirtyFlags_1 |= 0x4L;
                }
                // The scroll-to-bottom view is VISIBLE only while the flag is true; its branch
                // bits go into the second word because the first has no free bits left.
                scrollToBottomVisibility = messengerShowScrollToBottomButton ? 0 : 8;
            } else {
                scrollToBottomVisibility = 0;
            }
            if ((dirtyFlags & 0x88008L) != 0) {
                ObservableField<java.lang.String> attachCountTextField = null;
                if (messenger != null) {
                    // read messenger.attachCountText
                    attachCountTextField = messenger.attachCountText;
                }
                updateRegistration(15, attachCountTextField);
                if (attachCountTextField != null) {
                    messengerAttachCountText = attachCountTextField.get();
                } else {
                    messengerAttachCountText = null;
                }
            } else {
                messengerAttachCountText = null;
            }
            if ((dirtyFlags & 0x90008L) != 0) {
                ObservableBoolean showNoItemsField = null;
                if (messenger != null) {
                    // read messenger.showNoItems
                    showNoItemsField = messenger.showNoItems;
                }
                updateRegistration(16, showNoItemsField);
                boolean messengerShowNoItems;
                if (showNoItemsField != null) {
                    messengerShowNoItems = showNoItemsField.get();
                } else {
                    messengerShowNoItems = false;
                }
                if (messengerShowNoItems) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
                // showNoItems alone decides the visibility of the no-messages text.
                noItemsVisibility = messengerShowNoItems ? 0 : 8;
            } else {
                noItemsVisibility = 0;
            }
            // This mask includes the picker bit as well as isTyping, because the typing indicator
            // is also hidden while the picker is open.
            if ((dirtyFlags & 0xa2008L) != 0) {
                ObservableBoolean isTypingField = null;
                if (messenger != null) {
                    // read messenger.isTyping
                    isTypingField = messenger.isTyping;
                }
                updateRegistration(17, isTypingField);
                if (isTypingField != null) {
                    messengerIsTyping = isTypingField.get();
                } else {
                    messengerIsTyping = false;
                }
                if (messengerIsTyping) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            } else {
                messengerIsTyping = false;
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                ObservableField<java.lang.String> channelNotificationButtonTextField = null;
                if (messenger != null) {
                    // read messenger.channelNotificationButtonText
                    channelNotificationButtonTextField = messenger.channelNotificationButtonText;
                }
                updateRegistration(18, channelNotificationButtonTextField);
                if (channelNotificationButtonTextField != null) {
                    messengerChannelNotificationButtonText = channelNotificationButtonTextField.get();
                } else {
                    messengerChannelNotificationButtonText = null;
                }
            } else {
                messengerChannelNotificationButtonText = null;
            }
        } else {
            // Nothing relevant is dirty, so every value takes a default and no view write below
            // will run.
            messengerUnreadMessagesCountText = null;
            messengerIsTyping = false;
            noItemsVisibility = 0;
            scrollToBottomVisibility = 0;
            attachAlpha = 0.0f;
            attachCountVisibility = 0;
            messengerMessageAccentColor = null;
            createMeetingVisibility = 0;
            messengerNoMessagesString = null;
            messengerAccentColor = 0;
            messengerChannelNotificationButtonText = null;
            messengerIsRoomChecked = false;
            messengerAllowSendMessage = false;
            attachCountPositive = false;
            messengerAttachCountText = null;
            messengerMessagePlaceholder = null;
            messengerShowMembersPicker = null;
            messengerTypingText = null;
            sendAlpha = 0.0f;
            hasUnreadCount = false;
            messengerShowMembersPickerField = null;
            membersPickerVisibility = 0;
        }

        boolean unreadCountNotEmpty;
        // Runs only when the text is non-null, so an empty string counts as no unread count.
        if ((dirtyFlags & 0x8000000L) != 0) {
            unreadCountNotEmpty = !(messengerUnreadMessagesCountText != null ? messengerUnreadMessagesCountText.isEmpty() : false);
        } else {
            unreadCountNotEmpty = false;
        }
        boolean membersPickerHidden;
        boolean userCanJoin;
        boolean messengerUserIsRoomMember;
        // Reads the second-level inputs only when a branch bit asks for them. Bits
        // 0x8000000000000000 and 0x80000000000 mean the room is checked, 0x80000000000000 means
        // attachments exist, and 0x200000000 means someone is typing.
        if ((dirtyFlags & 0x8080080200000000L) != 0) {
            if ((dirtyFlags & 0x8000080000000000L) != 0) {
                ObservableBoolean userIsRoomMemberField = null;
                if (messenger != null) {
                    // read messenger.userIsRoomMember
                    userIsRoomMemberField = messenger.userIsRoomMember;
                }
                updateRegistration(12, userIsRoomMemberField);
                if (userIsRoomMemberField != null) {
                    messengerUserIsRoomMember = userIsRoomMemberField.get();
                } else {
                    messengerUserIsRoomMember = false;
                }
                // userCanJoin starts as not a member, but only when the room is checked for the
                // join group; it is narrowed further below.
                if ((dirtyFlags & 0x80000000000L) != 0) {
                    userCanJoin = !messengerUserIsRoomMember;
                } else {
                    userCanJoin = false;
                }
            } else {
                messengerUserIsRoomMember = false;
                userCanJoin = false;
            }
            if ((dirtyFlags & 0x80000200000000L) != 0) {
                if (messenger != null) {
                    messengerShowMembersPickerField = messenger.showMembersPicker;
                }
                updateRegistration(13, messengerShowMembersPickerField);
                // Prefers the freshly read field and falls back to the value taken in the first
                // phase if the field is now null; a null value still ends as false.
                boolean showMembersPicker = ViewDataBinding.safeUnbox(messengerShowMembersPickerField != null ? messengerShowMembersPickerField.get() : messengerShowMembersPicker);
                if ((dirtyFlags & 0x82008L) != 0) {
                    if (showMembersPicker) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // membersPickerHidden is used twice: by the typing rule, and then, after being
                // narrowed, by the attach bar rule.
                membersPickerHidden = !showMembersPicker;
            } else {
                membersPickerHidden = false;
            }
        } else {
            membersPickerHidden = false;
            userCanJoin = false;
            messengerUserIsRoomMember = false;
        }
        int unreadCountVisibility;
        // Examples: null text gives GONE, "" gives GONE, and "5" gives VISIBLE.
        if ((dirtyFlags & 0x80009L) != 0) {
            if (!hasUnreadCount) {
                unreadCountNotEmpty = false;
            }
            if (unreadCountNotEmpty) {
                dirtyFlags |= 0x20000000000000L;
            } else {
                dirtyFlags |= 0x10000000000000L;
            }
            unreadCountVisibility = unreadCountNotEmpty ? 0 : 8;
        } else {
            unreadCountVisibility = 0;
        }
        // typing indicator is shown only while someone types and the members picker is hidden
        boolean typingVisible;
        // This must run before the attach block below, which overwrites membersPickerHidden with
        // false when there are no attachments.
        if ((dirtyFlags & 0xa2008L) != 0 && messengerIsTyping) {
            typingVisible = membersPickerHidden;
        } else {
            typingVisible = false;
        }
        // After this, userCanJoin is true only when the room is checked and the user is not a
        // member. Its true state is recorded both in 0x20000000000 and in bit 0x20 of the second
        // word, and either one triggers the private-group read.
        if ((dirtyFlags & 0x8100eL) != 0) {
            if (!messengerIsRoomChecked) {
                userCanJoin = false;
            }
            if (userCanJoin) {
                dirtyFlags |= 0x20000000000L;
                dirtyFlags_1 |= 0x20L;
            } else {
                dirtyFlags |= 0x10000000000L;
                dirtyFlags_1 |= 0x10L;
            }
        } else {
            userCanJoin = false;
        }
        int attachBarVisibility;
        // For example, 2 attachments with the picker closed show the attach bar, while 0
        // attachments, or an open picker, hide it.
        if ((dirtyFlags & 0x82108L) != 0) {
            if (!attachCountPositive) {
                membersPickerHidden = false;
            }
            if (membersPickerHidden) {
                dirtyFlags |= 0x800000000000000L;
            } else {
                dirtyFlags |= 0x400000000000000L;
            }
            attachBarVisibility = membersPickerHidden ? 0 : 8;
        } else {
            attachBarVisibility = 0;
        }
        // from here on: the room is checked and the user is a member
        if ((dirtyFlags & 0x8160aL) != 0) {
            // Narrows messengerUserIsRoomMember to checked and member. A true result sets
            // 0x20000000 and 0x200000000000, and these gate the channel read and notChannel.
            if (!messengerIsRoomChecked) {
                messengerUserIsRoomMember = false;
            }
            if (messengerUserIsRoomMember) {
                dirtyFlags = (dirtyFlags | 0x20000000L) | 0x200000000000L;
            } else {
                dirtyFlags = (dirtyFlags | 0x10000000L) | 0x100000000000L;
            }
        } else {
            messengerUserIsRoomMember = false;
        }
        boolean messengerRoomIsPrivateGroup;
        boolean notPrivateGroup;
        boolean messengerRoomIsChannel;
        boolean notChannel;
        // Skips both room-type reads when the user can neither join nor is a checked member,
        // leaving all four flags false.
        if ((dirtyFlags & 0x220020000000L) == 0 && (dirtyFlags_1 & 0x20L) == 0) {
            messengerRoomIsPrivateGroup = false;
            notPrivateGroup = false;
            messengerRoomIsChannel = false;
            notChannel = false;
        } else {
            // roomIsPrivateGroup is registered and read only when the user can join;
            // notPrivateGroup is derived only under the second-word bit 0x20.
            if ((dirtyFlags & 0x20000000000L) == 0 && (dirtyFlags_1 & 0x20L) == 0) {
                messengerRoomIsPrivateGroup = false;
                notPrivateGroup = false;
            } else {
                ObservableBoolean roomIsPrivateGroupField = null;
                if (messenger != null) {
                    // read messenger.roomIsPrivateGroup
                    roomIsPrivateGroupField = messenger.roomIsPrivateGroup;
                }
                updateRegistration(2, roomIsPrivateGroupField);
                if (roomIsPrivateGroupField != null) {
                    messengerRoomIsPrivateGroup = roomIsPrivateGroupField.get();
                } else {
                    messengerRoomIsPrivateGroup = false;
                }
                if ((dirtyFlags_1 & 0x20L) != 0) {
                    notPrivateGroup = !messengerRoomIsPrivateGroup;
                } else {
                    notPrivateGroup = false;
                }
            }
            // roomIsChannel is registered and read only for a checked member.
            if ((dirtyFlags & 0x200020000000L) != 0) {
                ObservableBoolean roomIsChannelField = null;
                if (messenger != null) {
                    // read messenger.roomIsChannel
                    roomIsChannelField = messenger.roomIsChannel;
                }
                updateRegistration(9, roomIsChannelField);
                if (roomIsChannelField != null) {
                    messengerRoomIsChannel = roomIsChannelField.get();
                } else {
                    messengerRoomIsChannel = false;
                }
                // A false notChannel, meaning the room is a channel, sets 0x400000, which is one
                // of the bits that trigger the owner read below.
                if ((dirtyFlags & 0x20000000L) != 0) {
                    notChannel = !messengerRoomIsChannel;
                    if (notChannel) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                } else {
                    notChannel = false;
                }
            } else {
                messengerRoomIsChannel = false;
                notChannel = false;
            }
        }
        int privateGroupVisibility;
        // For example, a checked room the user can join that is a private group shows mboundView18
        // and leaves notPrivateGroup false. The same room when not private hides it and leaves
        // notPrivateGroup true.
        if ((dirtyFlags & 0x8100eL) != 0) {
            if (!userCanJoin) {
                messengerRoomIsPrivateGroup = false;
            }
            if (!userCanJoin) {
                notPrivateGroup = false;
            }
            if (messengerRoomIsPrivateGroup) {
                dirtyFlags |= 0x2000000000L;
            } else {
                dirtyFlags |= 0x1000000000L;
            }
            if (notPrivateGroup) {
                dirtyFlags |= 0x2000000L;
            } else {
                dirtyFlags |= 0x1000000L;
            }
            privateGroupVisibility = messengerRoomIsPrivateGroup ? 0 : 8;
        } else {
            privateGroupVisibility = 0;
            notPrivateGroup = false;
        }
        // Narrows messengerRoomIsChannel to a checked member in a channel. A true result sets
        // 0x8000000000000, which lets notRoomOwner be computed.
        if ((dirtyFlags & 0x8160aL) != 0) {
            if (!messengerUserIsRoomMember) {
                messengerRoomIsChannel = false;
            }
            if (messengerRoomIsChannel) {
                dirtyFlags |= 0x8000000000000L;
            } else {
                dirtyFlags |= 0x4000000000000L;
            }
        } else {
            messengerRoomIsChannel = false;
        }
        boolean messengerRoomMaxUsersNotReached;
        // roomMaxUsersNotReached is a method call and is not observed, so its result is refreshed
        // only when the room inputs change or a full rebind happens.
        if ((dirtyFlags & 0x2000000L) != 0 && messenger != null) {
            messengerRoomMaxUsersNotReached = messenger.roomMaxUsersNotReached();
        } else {
            messengerRoomMaxUsersNotReached = false;
        }
        boolean messengerUserIsRoomOwner;
        boolean notRoomOwner;
        // userIsRoomOwner is registered and read only when the user is a checked member of a
        // channel; otherwise both owner values stay false.
        if ((dirtyFlags & 0x8000000400000L) != 0) {
            ObservableBoolean userIsRoomOwnerField = null;
            if (messenger != null) {
                // read messenger.userIsRoomOwner
                userIsRoomOwnerField = messenger.userIsRoomOwner;
            }
            updateRegistration(10, userIsRoomOwnerField);
            if (userIsRoomOwnerField != null) {
                messengerUserIsRoomOwner = userIsRoomOwnerField.get();
            } else {
                messengerUserIsRoomOwner = false;
            }
            if ((dirtyFlags & 0x8000000000000L) != 0) {
                notRoomOwner = !messengerUserIsRoomOwner;
            } else {
                notRoomOwner = false;
            }
        } else {
            messengerUserIsRoomOwner = false;
            notRoomOwner = false;
        }
        // owner of the room, or the room is not a channel
        if ((dirtyFlags & 0x20000000L) != 0) {
            // Reuses messengerUserIsRoomOwner as a combined value. For a checked member it ends up
            // true when the room is not a channel, or when the user owns the channel; for anyone
            // else it is false.
            if (notChannel) {
                messengerUserIsRoomOwner = true;
            }
        } else {
            messengerUserIsRoomOwner = false;
        }
        int joinVisibility;
        // The join view is visible only when the room is checked, the user is not a member, the
        // room is not a private group, and roomMaxUsersNotReached returns true. If any of these
        // fails it is GONE.
        if ((dirtyFlags & 0x8100eL) != 0) {
            if (!notPrivateGroup) {
                messengerRoomMaxUsersNotReached = false;
            }
            if (messengerRoomMaxUsersNotReached) {
                dirtyFlags |= 0x200000000000000L;
            } else {
                dirtyFlags |= 0x100000000000000L;
            }
            joinVisibility = messengerRoomMaxUsersNotReached ? 0 : 8;
        } else {
            joinVisibility = 0;
        }
        int notificationButtonVisibility;
        // For example, a checked member of a channel who does not own it sees mboundView19; the
        // owner, or a member of a non-channel room, does not.
        if ((dirtyFlags & 0x8160aL) != 0) {
            if (!messengerRoomIsChannel) {
                notRoomOwner = false;
            }
            if (notRoomOwner) {
                dirtyFlags |= 0x80000000L;
            } else {
                dirtyFlags |= 0x40000000L;
            }
            notificationButtonVisibility = notRoomOwner ? 0 : 8;
        } else {
            notificationButtonVisibility = 0;
        }
        // Kept in a local because the same mask guards both the notification button and the
        // owner-controls writes at the end.
        long roomControlsFlags = dirtyFlags & 0x8160aL;
        int ownerControlsVisibility;
        if (roomControlsFlags != 0) {
            // For example, a checked member of a group that is not a channel gets VISIBLE. A
            // member of a channel gets VISIBLE only as its owner. A non-member always gets GONE.
            ownerControlsVisibility = (messengerUserIsRoomMember && messengerUserIsRoomOwner) ? 0 : 8;
        } else {
            ownerControlsVisibility = 0;
        }
        // From here on the method only writes views. Each write is guarded by the mask that
        // produced its value, so views whose inputs did not change are left untouched.
        if ((dirtyFlags & 0x80008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, messengerNoMessagesString);
            this.messageEditText.setAccentColor(messengerAccentColor);
        }
        if ((dirtyFlags & 0x90008L) != 0) {
            this.mboundView1.setVisibility(noItemsVisibility);
        }
        // Runs only on a full rebind, so the text watcher and the seven click listeners are
        // attached once, and they keep working after a new actor is set.
        if ((dirtyFlags & 0x80000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textAttachCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textAttachCountandroidTextAttrChanged);
            this.mboundView10.setOnClickListener(mCallback32);
            this.mboundView14.setOnClickListener(mCallback33);
            this.mboundView15.setOnClickListener(mCallback34);
            this.mboundView17.setOnClickListener(mCallback35);
            this.mboundView18.setOnClickListener(mCallback36);
            this.mboundView19.setOnClickListener(mCallback37);
            this.mboundView2.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x80108L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                // View.setAlpha exists only from API 11, so older builds skip the alpha and keep
                // only the visibility write.
                this.mboundView11.setAlpha(attachAlpha);
            }
            this.textAttachCount.setVisibility(attachCountVisibility);
        }
        if ((dirtyFlags & 0x80048L) != 0) {
            this.mboundView14.setVisibility(createMeetingVisibility);
        }
        // Passes the raw allow flag along with the alpha of 1.0 or 0.3 and a colour that may be
        // null; what is drawn is up to setAccentActive.
        if ((dirtyFlags & 0x80098L) != 0) {
            // api target 1

            com.garnetec.core.binding.BindingAdapters.setAccentActive(this.mboundView16, messengerAllowSendMessage, sendAlpha, messengerMessageAccentColor);
        }
        // The join and private-group views share the 0x8100e mask because both rules are built
        // from isRoomChecked, userIsRoomMember and roomIsPrivateGroup.
        if ((dirtyFlags & 0x8100eL) != 0) {
            this.mboundView17.setVisibility(joinVisibility);
            this.mboundView18.setVisibility(privateGroupVisibility);
        }
        if (roomControlsFlags != 0) {
            this.mboundView19.setVisibility(notificationButtonVisibility);
            this.mboundView9.setVisibility(ownerControlsVisibility);
        }
        if ((dirtyFlags & 0x84008L) != 0) {
            this.mboundView2.setVisibility(scrollToBottomVisibility);
        }
        // Passes typingVisible, which is true only while someone types and the picker is hidden,
        // with a fixed false as the third argument.
        if ((dirtyFlags & 0xa2008L) != 0) {
            // api target 1

            com.garnetec.core.binding.BindingAdapters.setTranslationVisible(this.mboundView4, typingVisible, false);
        }
        if ((dirtyFlags & 0x80808L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, messengerTypingText);
        }
        // Both views change together, so the picker and the view beside it are always shown and
        // hidden as a pair.
        if ((dirtyFlags & 0x82008L) != 0) {
            this.mboundView6.setVisibility(membersPickerVisibility);
            this.membersPickerRecycler.setVisibility(membersPickerVisibility);
        }
        if ((dirtyFlags & 0x82108L) != 0) {
            this.mboundView8.setVisibility(attachBarVisibility);
        }
        if ((dirtyFlags & 0x80028L) != 0) {
            this.messageEditText.setHint(messengerMessagePlaceholder);
        }
        // TextViewBindingAdapter.setText does not touch the view when the text is unchanged, which
        // keeps the watcher installed above from echoing the same string back into attachCountText
        // on every pass.
        if ((dirtyFlags & 0x88008L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAttachCount, messengerAttachCountText);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNotificationButton, messengerChannelNotificationButtonText);
        }
        // The unread count text and its visibility are written together, so an empty or null count
        // is both set as text and hidden.
        if ((dirtyFlags & 0x80009L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUnreadItemsCount, messengerUnreadMessagesCountText);
            this.textUnreadItemsCount.setVisibility(unreadCountVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        MessengerChatActor messenger;

        // Selects the actor method by the source id carried by the listener, from 1 for
        // scrollToBottom to 7 for changeUserRoomNotifications. A tap made while no actor is set
        // does nothing, and an id outside 1 to 7 matches no case.
        switch(sourceId) {
            case 3: {
                // messenger
                messenger = mMessenger;
                if (messenger != null) {
                    // messenger.createMeeting()
                    messenger.createMeeting();
                }
                break;
            }
            case 2: {
                // messenger
                messenger = mMessenger;
                if (messenger != null) {
                    // messenger.addAttach()
                    messenger.addAttach();
                }
                break;
            }
            case 5: {
                // messenger
                messenger = mMessenger;
                if (messenger != null) {
                    // messenger.addUserToRoomMembers()
                    messenger.addUserToRoomMembers();
                }
                break;
            }
            case 6: {
                // messenger
                messenger = mMessenger;
                if (messenger != null) {
                    // messenger.deleteRoom()
                    messenger.deleteRoom();
                }
                break;
            }
            case 7: {
                // messenger
                messenger = mMessenger;
                if (messenger != null) {
                    // messenger.changeUserRoomNotifications()
                    messenger.changeUserRoomNotifications();
                }
                break;
            }
            case 4: {
                // messenger
                messenger = mMessenger;
                if (messenger != null) {
                    // messenger.sendMessage()
                    messenger.sendMessage();
                }
                break;
            }
            case 1: {
                // messenger
                messenger = mMessenger;
                if (messenger != null) {
                    // messenger.scrollToBottom()
                    messenger.scrollToBottom();
                }
                break;
            }
        }
    }
}
