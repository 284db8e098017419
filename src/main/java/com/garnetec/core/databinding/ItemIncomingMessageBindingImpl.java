/*
 * Binds one incoming chat message row: it holds an observable message item and a chat adapter, and
 * copies the item's values into the bubble, author logo, author name, attachment area, message
 * text and time views. Setters and property-change callbacks OR bits into mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose source bits are set. Clicks on the logo, bubble and text go through three numbered
 * click listeners into _internalCallbackOnClick, which passes them to the adapter with the current
 * message.
 */
package com.garnetec.core.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.binding.BindingAdapters;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter;
import com.garnetec.core.mvna.actorviews.adapters.dto.IncomingMessageItem;

/**
 * Implements the click Listener interface so each OnClickListener instance can call back into this
 * object with its own numeric source id.
 */
public class ItemIncomingMessageBindingImpl extends ItemIncomingMessageBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views looked up by
     * plain id; every bound view is found by its binding tag instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root of the row; it takes no bound values and is kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Author name text: receives the name, its color, its visibility and its linear width.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Time text: receives the time string and a top margin that depends on whether message text is
     * shown.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback4 carries source id 3 and is set on the message text; mCallback3 carries id 2 for
     * the bubble and mCallback2 carries id 1 for the author logo.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the inflated tree and gathers the 8 tagged views into an array indexed by
     * tag number, which the private constructor then unpacks.
     */
    public ItemIncomingMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Array slots 2, 4, 7, 1 and 5 go to the superclass fields (bubble, attachment layout, footer,
     * logo, text), and 0, 3 and 6 stay here; the 1 passed to super is the count of observed local
     * fields, the message being field 0.
     */
    private ItemIncomingMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.garnetec.core.controls.VectorSimpleDraweeView) bindings[1]
            , (com.garnetec.core.controls.TextViewWithUriSupport) bindings[5]
            );
        // Tags are cleared once each view is resolved, so they are no longer read as binding
        // markers.
        this.incomingBubble.setTag(null);
        this.linearAttachmentLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.relativeMessageFooter.setTag(null);
        this.simpledraweeIncomeMessageAuthorLogo.setTag(null);
        this.textMessage.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.garnetec.core.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Starts the first full bind; that pass is also the only one that attaches the three click
        // listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x200 instead of OR-ing it in, because every mask tested in executeBindings includes
     * 0x200, so this single bit refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work to do; the check is made under the same
     * lock the writers use.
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
     * Routes a value by its BR id to the matching typed setter; returns false for ids this layout
     * does not declare, and a value of the wrong type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.message == variableId) {
            setMessage((com.garnetec.core.mvna.actorviews.adapters.dto.IncomingMessageItem) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration on local field 0 subscribes to the item's property changes so they arrive
     * through onFieldChange; bit 0x1 is part of every message-driven mask, so all message-derived
     * views rebind.
     */
    public void setMessage(@Nullable com.garnetec.core.mvna.actorviews.adapters.dto.IncomingMessageItem Message) {
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    /**
     * The adapter is not observed, and its bit 0x2 appears in no view mask, so setting it changes
     * no view; it is read only when a click arrives.
     */
    public void setAdapter(@Nullable com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * Only local field 0, the message, is observed; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((com.garnetec.core.mvna.actorviews.adapters.dto.IncomingMessageItem) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each bindable property to its own bit, so a change to one property rebinds only its
     * views; _all falls back to 0x1 and refreshes everything. Properties not listed here, such as
     * the grouping flags or isGroupRoom, return false and reach the views only through a full
     * message change.
     */
    private boolean onChangeMessage(com.garnetec.core.mvna.actorviews.adapters.dto.IncomingMessageItem Message, int fieldId) {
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
        else if (fieldId == BR.showAttachments) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.authorName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.authorNameColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.preparedMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showMessageText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.time) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every view value from one snapshot of the dirty bits and the two variables, then
     * applies only the groups whose bits were set; bits above 0x200 are added locally to record
     * which branch a condition took, for tests further down.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // updating sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IncomingMessageItem message = mMessage;
        MessengerChatAdapter adapter = mAdapter;
        // These defaults stand when the message is null or a group is not dirty; for example a
        // null message yields null texts, and false flags that resolve to GONE views.
        int authorLogoHiddenVisibility = 0;
        boolean showAuthorLogo = false;
        float incomingBubbleTopMargin = 0f;
        float footerPaddingTop = 0f;
        float incomingBubbleBottomMargin = 0f;
        Drawable incomingBubbleBackground = null;
        boolean showAttachments = false;
        boolean showAuthorName = false;
        int authorNameWidth = 0;
        int attachmentLayoutVisibility = 0;
        boolean hideAuthorName = false;
        int authorNameVisibility = 0;
        int authorNameColor = 0;
        float dateTopMargin = 0f;
        int messageTextVisibility = 0;
        SpannableStringBuilder preparedMessage = null;
        String authorName = null;
        String time = null;
        UserProfileItem authorProfile = null;

        // 0x3fd covers bits 0x1 to 0x200 except the adapter bit 0x2, so a change to the adapter
        // alone skips every read.
        if ((dirtyFlags & 0x3fdL) != 0) {

            // Time rebinds on its own bit 0x100, on a full message change, or on invalidation.
            if ((dirtyFlags & 0x301L) != 0) {
                if (message != null) {
                    // read message.getTime()
                    time = message.getTime();
                }
            }
            // Grouping flags carry no property bit of their own, so margins, footer padding,
            // bubble background and logo visibility are recomputed only on a full message change
            // or invalidation.
            if ((dirtyFlags & 0x201L) != 0) {
                boolean isFirstGroupedMessage = false;
                boolean lastGroupedMessage = false;
                boolean isNotFirstGroupedMessage = false;

                if (message != null) {
                    // read message.isFirstGroupedMessage()
                    isFirstGroupedMessage = message.isFirstGroupedMessage();
                    // read message.isLastGroupedMessage()
                    lastGroupedMessage = message.isLastGroupedMessage();
                    // read message.showAuthorLogo()
                    showAuthorLogo = message.showAuthorLogo();
                    // read message.isNotFirstGroupedMessage()
                    isNotFirstGroupedMessage = message.isNotFirstGroupedMessage();
                }
                // Each flag sets one of a pair of branch bits; of the ones in this block only
                // 0x1000000, meaning the logo is hidden, is tested later.
                if (isFirstGroupedMessage) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                // For a middle message of a group, first and last are both false, so both bubble
                // margins use mca_message_grouped_margin and the footer takes the grouped top
                // padding; not-first is true, so the grouped bubble drawable is chosen.
                if (lastGroupedMessage) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
                if (showAuthorLogo) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
                if (isNotFirstGroupedMessage) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }

                // read isFirstGroupedMessage ? @dimen/mca_message_margin : @dimen/mca_message_grouped_margin
                incomingBubbleTopMargin = isFirstGroupedMessage ? incomingBubble.getResources().getDimension(R.dimen.mca_message_margin) : incomingBubble.getResources().getDimension(R.dimen.mca_message_grouped_margin);
                // read lastGroupedMessage ? @dimen/mca_message_footer_margin_top : @dimen/mca_message_footer_grouped_margin_top
                footerPaddingTop = lastGroupedMessage ? relativeMessageFooter.getResources().getDimension(R.dimen.mca_message_footer_margin_top) : relativeMessageFooter.getResources().getDimension(R.dimen.mca_message_footer_grouped_margin_top);
                // read lastGroupedMessage ? @dimen/mca_message_margin : @dimen/mca_message_grouped_margin
                incomingBubbleBottomMargin = lastGroupedMessage ? incomingBubble.getResources().getDimension(R.dimen.mca_message_margin) : incomingBubble.getResources().getDimension(R.dimen.mca_message_grouped_margin);
                // read isNotFirstGroupedMessage ? @drawable/mca_incoming_grouped_bubble : @drawable/mca_incoming_bubble
                incomingBubbleBackground = AppCompatResources.getDrawable(incomingBubble.getContext(), isNotFirstGroupedMessage ? R.drawable.mca_incoming_grouped_bubble : R.drawable.mca_incoming_bubble);
            }
            // Attachment and author-name values are recomputed on the showAttachments bit 0x8 as
            // well as on a full change, since both feed the bubble's top padding below.
            if ((dirtyFlags & 0x209L) != 0) {

                if (message != null) {
                    // read message.getShowAttachments()
                    showAttachments = message.getShowAttachments();
                    // read message.showAuthorName()
                    showAuthorName = message.showAuthorName();
                }
                if (showAttachments) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000000L;
                }
                if (showAuthorName) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                // hideAuthorName and authorNameVisibility are applied only in the 0x201 group, so
                // they are derived only when that group will run; a lone 0x8 change leaves them
                // untouched.
                if ((dirtyFlags & 0x201L) != 0) {
                    if (showAuthorName) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                // read showAttachments ? MATCH_PARENT : WRAP_CONTENT
                authorNameWidth = showAttachments ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
                // read showAttachments ? View.VISIBLE : View.GONE
                attachmentLayoutVisibility = showAttachments ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x201L) != 0) {
                    hideAuthorName = !showAuthorName;
                    // read showAuthorName ? View.VISIBLE : View.GONE
                    authorNameVisibility = showAuthorName ? View.VISIBLE : View.GONE;
                }
            }
            // Name color rebinds on its own bit 0x20 or a full change.
            if ((dirtyFlags & 0x221L) != 0) {
                if (message != null) {
                    // read message.getAuthorNameColor()
                    authorNameColor = message.getAuthorNameColor();
                }
            }
            // Message text visibility and the time's top margin both follow showMessageText, so
            // they share bit 0x80.
            if ((dirtyFlags & 0x281L) != 0) {
                boolean showMessageText = false;

                if (message != null) {
                    // read message.getShowMessageText()
                    showMessageText = message.getShowMessageText();
                }
                // When text is shown the time gets the zero margin and the text is VISIBLE; when
                // it is hidden the time takes the without-text top margin and the text is GONE.
                if (showMessageText) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x400000000L;
                }

                // read showMessageText ? @dimen/zero : @dimen/mca_outgoing_bubble_date_without_text_marginTop
                dateTopMargin = mboundView6.getResources().getDimension(showMessageText ? R.dimen.zero : R.dimen.mca_outgoing_bubble_date_without_text_marginTop);
                // read showMessageText ? View.VISIBLE : View.GONE
                messageTextVisibility = showMessageText ? View.VISIBLE : View.GONE;
            }
            // Prepared text rebinds on bit 0x40; it is a SpannableStringBuilder, so any spans it
            // holds reach the view.
            if ((dirtyFlags & 0x241L) != 0) {
                if (message != null) {
                    // read message.getPreparedMessage()
                    preparedMessage = message.getPreparedMessage();
                }
            }
            // Author name text rebinds on bit 0x10.
            if ((dirtyFlags & 0x211L) != 0) {
                if (message != null) {
                    // read message.getAuthorName()
                    authorName = message.getAuthorName();
                }
            }
            // Author profile rebinds on bit 0x4 and feeds the logo image only.
            if ((dirtyFlags & 0x205L) != 0) {
                if (message != null) {
                    // read message.getAuthorProfile()
                    authorProfile = message.getAuthorProfile();
                }
            }
        }
        // set above when the author logo is not shown
        if ((dirtyFlags & 0x1000000L) != 0) {
            // isGroupRoom is read only in the hidden-logo case, since a shown logo is VISIBLE
            // whatever the room type.
            boolean isGroupRoom = false;

            if (message != null) {
                // read message.isGroupRoom()
                isGroupRoom = message.isGroupRoom();
            }
            if (isGroupRoom) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }

            // a hidden author logo keeps its space in group rooms
            authorLogoHiddenVisibility = isGroupRoom ? View.INVISIBLE : View.GONE;
        }
        // noAttachments is needed only when the author name is hidden; with the name shown the
        // ternary below picks true without it.
        boolean noAttachments = false;
        // set above when the author name is not shown
        if ((dirtyFlags & 0x4000L) != 0) {
            noAttachments = !showAttachments;
        }
        float incomingBubblePaddingTop = 0f;
        // Example: name hidden and attachments shown gives false and zero top padding, so
        // attachments sit at the bubble top; name hidden and no attachments gives true and
        // mca_incoming_bubble_padding_top.
        if ((dirtyFlags & 0x209L) != 0) {
            // read showAuthorName ? true : !showAttachments
            boolean authorNameOrNoAttachments = showAuthorName ? true : noAttachments;
            if (authorNameOrNoAttachments) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }

            // read authorNameOrNoAttachments ? @dimen/mca_incoming_bubble_padding_top : @dimen/zero
            incomingBubblePaddingTop = authorNameOrNoAttachments ? incomingBubble.getResources().getDimension(R.dimen.mca_incoming_bubble_padding_top) : incomingBubble.getResources().getDimension(R.dimen.zero);
        }
        int authorLogoVisibility = 0;
        // Example: a hidden logo in a room that is not a group room gives GONE, while the same
        // case in a group room gives INVISIBLE.
        if ((dirtyFlags & 0x201L) != 0) {
            // read showAuthorLogo ? View.VISIBLE : authorLogoHiddenVisibility
            authorLogoVisibility = showAuthorLogo ? View.VISIBLE : authorLogoHiddenVisibility;
        }
        // batch finished
        if ((dirtyFlags & 0x201L) != 0) {

            // Applies the values computed in the 0x201 block; they all depend on the same
            // full-change bits, so they are set together.
            BindingAdapters.setTopMargin(this.incomingBubble, incomingBubbleTopMargin);
            BindingAdapters.setBottomMargin(this.incomingBubble, incomingBubbleBottomMargin);
            ViewBindingAdapter.setBackground(this.incomingBubble, incomingBubbleBackground);
            // bindAttachments gets the whole message, the hide-name flag and a null Boolean for
            // its last argument.
            BindingAdapters.bindAttachments(this.linearAttachmentLayout, message, hideAuthorName, (Boolean) null);
            this.mboundView3.setVisibility(authorNameVisibility);
            ViewBindingAdapter.setPaddingTop(this.relativeMessageFooter, footerPaddingTop);
            this.simpledraweeIncomeMessageAuthorLogo.setVisibility(authorLogoVisibility);
        }
        // Listeners never change, so they are attached only on an invalidation pass, which the
        // constructor triggers once.
        if ((dirtyFlags & 0x200L) != 0) {

            this.incomingBubble.setOnClickListener(mCallback3);
            this.simpledraweeIncomeMessageAuthorLogo.setOnClickListener(mCallback2);
            this.textMessage.setOnClickListener(mCallback4);
        }
        // Bubble top padding, attachment visibility and the name's width (MATCH_PARENT with
        // attachments, WRAP_CONTENT without) are reapplied on the attachments bit or a full
        // change.
        if ((dirtyFlags & 0x209L) != 0) {

            ViewBindingAdapter.setPaddingTop(this.incomingBubble, incomingBubblePaddingTop);
            this.linearAttachmentLayout.setVisibility(attachmentLayoutVisibility);
            BindingAdapters.bindLinearWidth(this.mboundView3, authorNameWidth);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, authorName);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.mboundView3.setTextColor(authorNameColor);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            BindingAdapters.setTopMargin(this.mboundView6, dateTopMargin);
            this.textMessage.setVisibility(messageTextVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, time);
        }
        // The icon adapter also gets the icon size and its text size, read from dimension
        // resources on each call.
        if ((dirtyFlags & 0x205L) != 0) {

            BindingAdapters.setMessageAuthorIcon(this.simpledraweeIncomeMessageAuthorLogo, authorProfile, this.simpledraweeIncomeMessageAuthorLogo.getResources().getDimension(R.dimen.mca_message_author_icon_size), this.simpledraweeIncomeMessageAuthorLogo.getResources().getDimension(R.dimen.mca_message_author_icon_text_size));
        }
        // Message text is set last, in its own group on bit 0x40.
        if ((dirtyFlags & 0x241L) != 0) {

            TextViewBindingAdapter.setText(this.textMessage, preparedMessage);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to views as 1 for the author logo, 2 for the bubble and 3 for the message
        // text, matching the ids given when the listeners were built.
        switch(sourceId) {
            // Bubble click asks the adapter for the context menu.
            case 2: {
                // localize variables for thread safety
                // adapter
                com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter adapter = mAdapter;
                // message
                com.garnetec.core.mvna.actorviews.adapters.dto.IncomingMessageItem message = mMessage;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                // Fields are copied to locals first, so the null check and the call see the same
                // adapter even if a setter runs on another thread; the message may be null and is
                // passed on unchanged.
                adapterJavaLangObjectNull = (adapter) != (null);
                // With no adapter set, the click is dropped.
                if (adapterJavaLangObjectNull) {




                    adapter.onClick(com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter.OnClickAction.OPEN_CONTEXT_MENU, message);
                }
                break;
            }
            // Message text click triggers the same context-menu action as a bubble click.
            case 3: {
                // localize variables for thread safety
                // adapter
                com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter adapter = mAdapter;
                // message
                com.garnetec.core.mvna.actorviews.adapters.dto.IncomingMessageItem message = mMessage;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {




                    adapter.onClick(com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter.OnClickAction.OPEN_CONTEXT_MENU, message);
                }
                break;
            }
            // Author logo click asks the adapter to open the author's profile.
            case 1: {
                // localize variables for thread safety
                // adapter
                com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter adapter = mAdapter;
                // message
                com.garnetec.core.mvna.actorviews.adapters.dto.IncomingMessageItem message = mMessage;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {




                    adapter.onClick(com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter.OnClickAction.OPEN_USER_PROFILE, message);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
