/*
 * Binds one messenger chat-list row to a MessengerRoom and a MessengerChatListActor. Setters and
 * observed property changes set bits in mDirtyFlags, and executeBindings turns those bits into
 * text, visibility, gravity, margin and listener updates on the row's views. Each room property
 * has its own bit, so a single property change rewrites only the views that depend on it, while
 * bit 0x400 from invalidateAll refreshes every view. The display rules combine both objects: the
 * actor's channels and room modes shape the layout and can hide the unread badge and notification
 * indicator, and the room's notification flag hides the indicator too. A click opens the room
 * through the actor, and a long click asks the actor to delete it.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.binding.BindingAdapters;
import com.garnetec.core.dal.dto.MessengerRoomItem;
import com.garnetec.core.messenger.dto.MessengerRoom;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerChatListActor;

/**
 * The two Listener interfaces let the callback objects made in the constructor call back into
 * _internalCallbackOnClick and _internalCallbackOnLongClick on this instance.
 */
public class PartialMessengerChatListItemBindingImpl extends PartialMessengerChatListItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener, com.garnetec.core.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings fills its 12 slots from the layout's own bound views, with
        // no included layouts and no extra id-only views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback63;

    /**
     * mapBindings walks the root and returns the views in a 12-slot array, indexed the way the
     * private constructor casts them.
     */
    public PartialMessengerChatListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PartialMessengerChatListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: actor uses slot 0 and room uses slot 1,
        // matching updateRegistration and the onFieldChange switch.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (com.garnetec.core.controls.VectorSimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // mapBindings has already found each view by its tag, so the tags are cleared here.
        this.imageviewNotificationIndicator.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.simpledraweeDialogPicture.setTag(null);
        this.textDialogDateTime.setTag(null);
        this.textDialogMemberCount.setTag(null);
        this.textDialogSubtitle.setTag(null);
        this.textDialogTeaser.setTag(null);
        this.textDialogTitle.setTag(null);
        this.textUnreadMessageCount.setTag(null);
        // Marks the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback62 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id handed back to the callback (1 for the click, 2 for
        // the long click); neither handler checks it, since each one serves a single event type.
        mCallback63 = new com.garnetec.core.generated.callback.OnLongClickListener(this, 2);
        // Starts with only the full-rebind bit, so the first executeBindings writes every view and
        // attaches the row listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400 is part of every mask in executeBindings,
                // so other pending bits would add nothing.
                mDirtyFlags = 0x400L;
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

    /**
     * Returns false for any id other than BR.actor or BR.room; a value of the wrong type for
     * either one fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.actor == variableId) {
            setActor((com.garnetec.core.mvna.navigationactors.messenger.MessengerChatListActor) variable);
        }
        else if (BR.room == variableId) {
            setRoom((com.garnetec.core.messenger.dto.MessengerRoom) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActor(@Nullable com.garnetec.core.mvna.navigationactors.messenger.MessengerChatListActor Actor) {
        // Moves the slot-0 observer to the new actor, so that the actor's own notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Actor);
        this.mActor = Actor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actor);
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable com.garnetec.core.messenger.dto.MessengerRoom Room) {
        // Bit 0x2 is part of every room-dependent mask, so setting a room refreshes all room text,
        // the picture, the badge and the subtitle visibility.
        updateRegistration(1, Room);
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.room);
        super.requestRebind();
    }

    /**
     * A true result tells the base class to request a rebind; slot ids outside 0 and 1 are
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActor((com.garnetec.core.mvna.navigationactors.messenger.MessengerChatListActor) object, fieldId);
            case 1 :
                return onChangeRoom((com.garnetec.core.messenger.dto.MessengerRoom) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts, so a single actor property notification does
     * not re-evaluate the channels or room mode.
     */
    private boolean onChangeActor(com.garnetec.core.mvna.navigationactors.messenger.MessengerChatListActor Actor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each room property to one bit. Example: a BR.teaser notification sets 0x10, and in
     * executeBindings only the 0x412 blocks run, which read the teaser and set textDialogTeaser.
     */
    private boolean onChangeRoom(com.garnetec.core.messenger.dto.MessengerRoom Room, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.titleOrName) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.lastMessageOrCreateDate) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.teaser) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.unreadCountString) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.unreadCount) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.unreadCountColor) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.subtitle) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.memberCount) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so any bit set while this pass is running
        // stays in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessengerChatListActor actor = mActor;
        MessengerRoom room = mRoom;
        // These defaults apply when the actor or room is null, or when a block is skipped. A null
        // actor therefore counts as neither channels mode nor room mode, and a null room as zero
        // unread messages with no notification flag.
        boolean actorIsShowAvailableChannelsModeBoolean = false;
        boolean actorIsShowAvailableRoomModeBoolean = false;
        int goneDateTime = 0;
        int maxLines = 0;
        int goneMemberCount = 0;
        int gravity = 0;
        int roomUnreadCount = 0;
        boolean noUnreadMessages = false;
        MessengerRoomItem messengerRoomItem = null;
        boolean roomnotificationsIsNotificationsBoolean = false;
        int roomUnreadCountColorMessengerRoom = 0;
        String memberCount = null;
        String lastMessageOrCreateDate = null;
        String teaser = null;
        String titleOrName = null;
        String unreadCountStringRoomUnreadCountStringMessengerRoom = null;
        String subtitleRoomSubtitleMessengerRoom = null;
        boolean roomSubtitleNotNull = false;
        boolean notificationsOrChannelsMode = false;
        boolean hideUnreadCount = false;
        int visibilityUnreadCount = 0;
        boolean roomSubtitleNotEmpty = false;
        boolean hideNotificationIndicator = false;
        int visibilityNotificationIndicator = 0;
        float titleEndMargin = 0f;
        int visibilitySubtitle = 0;

        // 0x503 means actor, room, subtitle or full rebind; each of these can change the subtitle
        // visibility, which needs the channels mode.
        if ((dirtyFlags & 0x503L) != 0) {

                if (actor != null) {
                    // read actor.isShowAvailableChannelsMode()
                    actorIsShowAvailableChannelsModeBoolean = actor.isShowAvailableChannelsMode();
                }
            // Branch bits above 0x400 go only into the local copy and guide later blocks within
            // this same pass.
            if((dirtyFlags & 0x401L) != 0) {
                if(actorIsShowAvailableChannelsModeBoolean) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                }
            }
            // In channels mode, 0x40000 makes a later block read the subtitle and test it for
            // null; otherwise that read is skipped.
            if((dirtyFlags & 0x503L) != 0) {
                if(actorIsShowAvailableChannelsModeBoolean) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // Example: in channels mode the date row and time are GONE, the member count is
            // VISIBLE, the title takes up to 2 lines and the content is aligned to TOP; otherwise
            // the date is shown, the member count is hidden, the title takes 1 line and content is
            // centered vertically.
            if((dirtyFlags & 0x401L) != 0) {
                goneDateTime = actorIsShowAvailableChannelsModeBoolean ? View.GONE : View.VISIBLE;
                maxLines = actorIsShowAvailableChannelsModeBoolean ? 2 : 1;
                goneMemberCount = actorIsShowAvailableChannelsModeBoolean ? View.VISIBLE : View.GONE;
                gravity = actorIsShowAvailableChannelsModeBoolean ? android.view.Gravity.TOP : android.view.Gravity.CENTER_VERTICAL;
            }
        }
        // 0x7ff covers every setter, property and full-rebind bit, so any room-related work starts
        // inside this block.
        if ((dirtyFlags & 0x7ffL) != 0) {

            if ((dirtyFlags & 0x443L) != 0) {

                    // Mask 0x443 includes the actor bit because the badge rule also depends on the
                    // actor's room mode.
                    if (room != null) {
                        // read room.unreadCount
                        roomUnreadCount = room.getUnreadCount();
                    }


                    // read room.unreadCount <= 0
                    noUnreadMessages = roomUnreadCount <= 0;
                // Only when the count is above zero does 0x80000 cause the room mode to be read; a
                // count of 0 or below hides the badge anyway.
                if((dirtyFlags & 0x443L) != 0) {
                    if(noUnreadMessages) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // Each read from here on uses a mask made of its property bit, the room bit 0x2 and
            // 0x400; a null room leaves the value null for the matching setText call.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (room != null) {
                        // read room.memberCount
                        memberCount = room.getMemberCount();
                    }
            }
            if ((dirtyFlags & 0x40aL) != 0) {

                    if (room != null) {
                        // read room.lastMessageOrCreateDate
                        lastMessageOrCreateDate = room.getLastMessageOrCreateDate();
                    }
            }
            if ((dirtyFlags & 0x412L) != 0) {

                    if (room != null) {
                        // read room.teaser
                        teaser = room.getTeaser();
                    }
            }
            // The flag is read through messengerRoomItem; a null room or a null item leaves it
            // false.
            if ((dirtyFlags & 0x403L) != 0) {

                    if (room != null) {
                        // read room.messengerRoomItem
                        messengerRoomItem = room.getMessengerRoomItem();
                    }


                    if (messengerRoomItem != null) {
                        // read room.messengerRoomItem.isNotifications()
                        roomnotificationsIsNotificationsBoolean = messengerRoomItem.isNotifications();
                    }
                // Mask 0x403 includes the actor because the notification indicator combines this
                // flag with both actor modes.
                if((dirtyFlags & 0x403L) != 0) {
                    if(roomnotificationsIsNotificationsBoolean) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            // This read feeds the subtitle text; the null and emptiness checks read the subtitle
            // again under their own branch bits.
            if ((dirtyFlags & 0x502L) != 0) {

                    if (room != null) {
                        // read room.subtitle
                        subtitleRoomSubtitleMessengerRoom = room.getSubtitle();
                    }
            }
            if ((dirtyFlags & 0x406L) != 0) {

                    if (room != null) {
                        // read room.titleOrName
                        titleOrName = room.getTitleOrName();
                    }
            }
            if ((dirtyFlags & 0x482L) != 0) {

                    if (room != null) {
                        // read room.unreadCountColor
                        roomUnreadCountColorMessengerRoom = room.getUnreadCountColor();
                    }
            }
            if ((dirtyFlags & 0x422L) != 0) {

                    if (room != null) {
                        // read room.unreadCountString
                        unreadCountStringRoomUnreadCountStringMessengerRoom = room.getUnreadCountString();
                    }
            }
        }

        // Runs only if the room has unread messages, which is the only case where the room mode
        // decides the badge.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (actor != null) {
                    // read actor.isShowAvailableRoomMode()
                    actorIsShowAvailableRoomModeBoolean = actor.isShowAvailableRoomMode();
                }
        }
        // Runs only in channels mode, the only mode where the subtitle can be shown.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (room != null) {
                    // read room.subtitle
                    subtitleRoomSubtitleMessengerRoom = room.getSubtitle();
                }


                // read room.subtitle != null
                roomSubtitleNotNull = subtitleRoomSubtitleMessengerRoom != null;
        }
        // When the room has notifications or the actor is in channels mode, the indicator hides
        // without any further reads; otherwise 0x2000000 causes the room mode to be read.
        if ((dirtyFlags & 0x403L) != 0) {

                // read room.messengerRoomItem.isNotifications() ? true : actor.isShowAvailableChannelsMode()
                notificationsOrChannelsMode = roomnotificationsIsNotificationsBoolean ? true : actorIsShowAvailableChannelsModeBoolean;
            if((dirtyFlags & 0x403L) != 0) {
                if(notificationsOrChannelsMode) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        // At this point roomSubtitleNotNull is true only for channels mode with a non-null
        // subtitle, and that case sets 0x1000000000 for the emptiness check.
        if ((dirtyFlags & 0x503L) != 0) {

                // the subtitle only counts in channels mode
                if (!actorIsShowAvailableChannelsModeBoolean) {
                    roomSubtitleNotNull = false;
                }
            if((dirtyFlags & 0x503L) != 0) {
                if(roomSubtitleNotNull) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
        }
        else {
            // Outside mask 0x503 the subtitle visibility is not rewritten, so this value is not
            // used.
            roomSubtitleNotNull = false;
        }
        // Example: 5 unread with room mode off gives VISIBLE; 5 unread with room mode on gives
        // GONE; 0 unread gives GONE without reading the actor.
        if ((dirtyFlags & 0x443L) != 0) {

                // read room.unreadCount <= 0 ? true : actor.isShowAvailableRoomMode()
                hideUnreadCount = noUnreadMessages ? true : actorIsShowAvailableRoomModeBoolean;
            if((dirtyFlags & 0x443L) != 0) {
                if(hideUnreadCount) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }


                visibilityUnreadCount = hideUnreadCount ? View.GONE : View.VISIBLE;
        }
        // Example: a subtitle of "" gives false, which hides the subtitle; "Ops" gives true.
        if ((dirtyFlags & 0x1000000000L) != 0) {

                if (room != null) {
                    // read room.subtitle
                    subtitleRoomSubtitleMessengerRoom = room.getSubtitle();
                }


                // read !room.subtitle.isEmpty()
                roomSubtitleNotEmpty = !(subtitleRoomSubtitleMessengerRoom != null ? subtitleRoomSubtitleMessengerRoom.isEmpty() : false);
        }
        // The room mode is needed for the indicator only when neither notifications nor channels
        // mode has hidden it already.
        if ((dirtyFlags & 0x2000000L) != 0) {

                if (actor != null) {
                    // read actor.isShowAvailableRoomMode()
                    actorIsShowAvailableRoomModeBoolean = actor.isShowAvailableRoomMode();
                }
        }
        // Example: no notifications, channels mode off and room mode off shows the indicator, and
        // the title keeps mcla_title_marginEnd as its end margin; if any of the three is true, the
        // indicator is GONE and the margin becomes R.dimen.zero. getDimension returns pixels as a
        // float.
        if ((dirtyFlags & 0x403L) != 0) {

                hideNotificationIndicator = notificationsOrChannelsMode ? true : actorIsShowAvailableRoomModeBoolean;
            if((dirtyFlags & 0x403L) != 0) {
                if(hideNotificationIndicator) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000L;
                }
            }


                visibilityNotificationIndicator = hideNotificationIndicator ? View.GONE : View.VISIBLE;
                titleEndMargin = textDialogTitle.getResources().getDimension(hideNotificationIndicator ? R.dimen.zero : R.dimen.mcla_title_marginEnd);
        }
        // The subtitle is visible only in channels mode with a non-null, non-empty subtitle.
        // Example: channels mode with "" gives GONE.
        if ((dirtyFlags & 0x503L) != 0) {

                if (!roomSubtitleNotNull) {
                    roomSubtitleNotEmpty = false;
                }
            if((dirtyFlags & 0x503L) != 0) {
                if(roomSubtitleNotEmpty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                visibilitySubtitle = roomSubtitleNotEmpty ? View.VISIBLE : View.GONE;
        }

        // Each write below uses the same mask as the block that computed its value, so no view
        // receives a default left over from a skipped block.
        if ((dirtyFlags & 0x403L) != 0) {

            this.imageviewNotificationIndicator.setVisibility(visibilityNotificationIndicator);
            BindingAdapters.setEndMargin(this.textDialogTitle, titleEndMargin);
        }
        // The listeners read mActor and mRoom at event time, so they are attached once on a full
        // rebind and need no update when the actor or room changes.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView1.setOnClickListener(mCallback62);
            this.mboundView1.setOnLongClickListener(mCallback63);
        }
        // Applies the layout values chosen from the channels mode, only when the actor changed or
        // a full rebind is due.
        if ((dirtyFlags & 0x401L) != 0) {

            this.mboundView2.setGravity(gravity);
            this.mboundView7.setVisibility(goneDateTime);
            this.textDialogDateTime.setVisibility(goneDateTime);
            this.textDialogMemberCount.setVisibility(goneMemberCount);
            this.textDialogTitle.setMaxLines(maxLines);
        }
        // The room itself is passed along with the picture size and the icon text size, both in
        // pixels from the dimension resources.
        if ((dirtyFlags & 0x402L) != 0) {

            BindingAdapters.setMessengerRoom(this.simpledraweeDialogPicture, room,
                    this.simpledraweeDialogPicture.getResources().getDimension(R.dimen.messenger_list_item_dialog_picture_size),
                    this.simpledraweeDialogPicture.getResources().getDimension(R.dimen.messenger_list_item_user_generated_icon_text_size));
        }
        if ((dirtyFlags & 0x40aL) != 0) {

            TextViewBindingAdapter.setText(this.textDialogDateTime, lastMessageOrCreateDate);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            TextViewBindingAdapter.setText(this.textDialogMemberCount, memberCount);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            TextViewBindingAdapter.setText(this.textDialogSubtitle, subtitleRoomSubtitleMessengerRoom);
        }
        // Mask 0x503 includes the actor bit, unlike the subtitle text above, because switching
        // modes alone can show or hide the subtitle.
        if ((dirtyFlags & 0x503L) != 0) {

            this.textDialogSubtitle.setVisibility(visibilitySubtitle);
        }
        if ((dirtyFlags & 0x412L) != 0) {

            TextViewBindingAdapter.setText(this.textDialogTeaser, teaser);
        }
        if ((dirtyFlags & 0x406L) != 0) {

            TextViewBindingAdapter.setText(this.textDialogTitle, titleOrName);
        }
        if ((dirtyFlags & 0x422L) != 0) {

            TextViewBindingAdapter.setText(this.textUnreadMessageCount, unreadCountStringRoomUnreadCountStringMessengerRoom);
        }
        if ((dirtyFlags & 0x443L) != 0) {

            this.textUnreadMessageCount.setVisibility(visibilityUnreadCount);
        }
        // The room's color value goes to the badge, with a null Integer as the third argument.
        if ((dirtyFlags & 0x482L) != 0) {

            BindingAdapters.setBadgeColor(this.textUnreadMessageCount, roomUnreadCountColorMessengerRoom, (java.lang.Integer) null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actor
        com.garnetec.core.mvna.navigationactors.messenger.MessengerChatListActor actor = mActor;
        // room
        com.garnetec.core.messenger.dto.MessengerRoom room = mRoom;
        // actor != null
        boolean actorOpenRoomAndroidDatabindingViewDataBindingSafeUnboxActo = false;



        // With no actor, a click does nothing; the room is passed as it is, so openRoom can
        // receive null.
        actorOpenRoomAndroidDatabindingViewDataBindingSafeUnboxActo = androidx.databinding.ViewDataBinding.safeUnbox(actor != null);
        if (actorOpenRoomAndroidDatabindingViewDataBindingSafeUnboxActo) {


            actor.openRoom(room);
        }
    }
    /**
     * Returns deleteRoom's result as the long-click result; with no actor it returns false, which
     * reports the long click as not handled.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actor
        com.garnetec.core.mvna.navigationactors.messenger.MessengerChatListActor actor = mActor;
        // actor != null
        boolean actorDeleteRoomRoomJavaLangObjectNullBooleanFalse = false;
        // room
        com.garnetec.core.messenger.dto.MessengerRoom room = mRoom;
        // result returned to the long click
        boolean actorDeleteRoomRoomJavaLangObjectNullBooleanFalse_1 = false;
        // actor.deleteRoom(room)
        boolean actorDeleteRoomRoom = false;



        actorDeleteRoomRoomJavaLangObjectNullBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(actor != null);
        if (actorDeleteRoomRoomJavaLangObjectNullBooleanFalse) {


            // deleteRoom decides whether the long click is consumed; the room may be null here.
            actorDeleteRoomRoom= actor.deleteRoom(room);

                actorDeleteRoomRoomJavaLangObjectNullBooleanFalse_1 = actorDeleteRoomRoom;
        }
        return actorDeleteRoomRoomJavaLangObjectNullBooleanFalse_1;
    }
    // dirty flag: bit 0 actor, bit 1 room, bits 2-9 room properties, bit 10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
