/*
 * Runs the chat screen for a MessengerChatActor. It inflates the bound layout, registers a set of
 * closures on the actor, and the actor calls those closures to push loaded pages, new messages,
 * attachment previews, errors and dialogs back to the view. In the other direction, it forwards
 * scrolling, typing, mention search and menu choices to the actor. The message list is a reversed
 * RecyclerView whose index 0 is the newest item, so every insert, date header and scroll position
 * here is counted from the newest message. List edits run on the UI thread with animation and
 * decorations taken off, and most edits restore them afterwards, often from a 200 ms timer. A fair
 * semaphore and a flag keep the paging loads from overlapping, and a second semaphore makes
 * initial item batches wait for one another.
 */
package com.garnetec.core.mvna.actorviews.messenger;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.controls.mentionusers.EditTextWithMentionUser;
import com.garnetec.core.controls.mentionusers.MembersPickerRecyclerView;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.dal.dto.LastMessageItem;
import com.garnetec.core.dal.dto.MessageItem;
import com.garnetec.core.dal.dto.MessengerRoomItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.databinding.FragmentMessengerChatActorBinding;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.messenger.MessengerEnums;
import com.garnetec.core.messenger.MessengerManager;
import com.garnetec.core.messenger.MessengerRoomManager;
import com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseListItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.AuthorProfileMessageItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.BaseMessageListItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.HeaderListItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.HeaderNotReadListItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.IncomingMessageItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.InfiniteScrollListItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.OutgoingMessageItem;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamReturnOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamsOnViewClosure;
import com.garnetec.core.mvna.navigationactors.BottomNavigationActor;
import com.garnetec.core.mvna.navigationactors.ContactsPageActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerChatListActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerRoomPageActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.DateUtils;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.ListUtils;
import org.apache.commons.collections4.Predicate;

/**
 * View for {@link MessengerChatActor}
 */
public class MessengerChatActorView extends BaseNavigationActorView<MessengerChatActor> {
    private static final String TAG = "MessengerChatActorView";

    /**
     * Section key passed together with the copy or delete key to getActorLocalizedString when the
     * context menu entries are built.
     */
    private static final String LOCALIZATION_CONTEXT_MENU_KEY = "Popup";
    // the key ends with a Cyrillic letter
    private static final String LOCALIZATION_COPY_KEY = "Cop\u0443";

    /**
     * Public section and button keys read through getCoreLocalizedString for the yes and no
     * buttons of the confirmation dialog built by showDialogClosure.
     */
    public static final String LOCALIZATION_ALERT_KEY = "Alert";
    public static final String LOCALIZATION_YES_BUTTON_KEY = "YesButton";
    public static final String LOCALIZATION_NO_BUTTON_KEY = "NoButton";
    /**
     * Message key shown by both error paths, showErrorClosure and setupViews, when the messenger
     * cannot be used.
     */
    private static final String LOCALIZATION_MESSENGER_FORBIDDEN_MESSAGE = "Forbidden";
    private static final String LOCALIZATION_JOIN_BUTTON_KEY = "JoinButton";
    private static final String LOCALIZATION_DELETE_KEY = "Delete";
    private static final String LOCALIZATION_DELETE_MESSAGE_CONFIRM_KEY = "DeleteConfirmMessage";

    /**
     * 86,400,000 ms is 24 hours. An outgoing message older than this gets no delete entry in the
     * context menu.
     */
    private static final int MAX_DELETE_DIFF_MS = 86400000;
    /**
     * Paging threshold in items. Scrolling toward older messages starts a load once the visible
     * window ends within 10 items of the list end. Scrolling toward newer ones starts a load while
     * the first completely visible item is below index 10.
     */
    private static final int START_LOAD_NEXT_MESSAGES_OFFSET = 10;
    /**
     * Milliseconds after the last qualifying edit before sendTyping(false) is sent.
     */
    private static final int SET_SEND_TYPE_FALSE_DELAY = 3000;
    /**
     * Debounce in milliseconds for mention search. Each new search string cancels the pending
     * timer, so only a string left unchanged for 800 ms reaches the members picker.
     */
    private static final long SEARCH_DELAY = 800;

    /**
     * Single fair permit, taken at the start of onItemsLoadedClosure and handed back through
     * releaseInitialLoading once that batch's UI work and layout handling end. A second batch of
     * initial items therefore blocks its caller until the first batch has been scrolled and shown.
     */
    private final Semaphore initialLoadingSemaphore = new Semaphore(1, true);
    /**
     * Guards only the check and set of isInfiniteScrollProcess in loadNewMessages and
     * loadOldMessages. It is released right after the check, not held for the whole load.
     */
    private final Semaphore infiniteScrollSemaphore = new Semaphore(1, true);
    /**
     * True from the moment a paging load claims it until that load's callback finishes. A scroll
     * event that arrives in between returns without loading.
     */
    private boolean isInfiniteScrollProcess = false;
    /**
     * True until onActorVisible runs once. It makes onItemsLoadedClosure build a new adapter,
     * hides the list during the first jump to the unread header, and stops startListeningEvents
     * from reinitialising the messenger.
     */
    private boolean firstStart = true;
    /**
     * Time of the last sendTyping(true). It limits that call to once every 3 seconds while the
     * user keeps typing, and is reset to null when the text is emptied.
     */
    private Date lastTypingSentDate;
    /**
     * Replaced on every qualifying edit. Cancelling the old timer and scheduling a new one means
     * sendTyping(false) follows only SET_SEND_TYPE_FALSE_DELAY ms after the last keystroke.
     */
    private Timer sendTypingTimer = new Timer();
    private boolean listeningEventsStarted;
    /**
     * Page title fetched in the background by getToolbarTitle and cached here. newTitle, below,
     * takes precedence over it.
     */
    private String title;
    /**
     * Title set through setNeedChangeTitle by the room page. When it is not null, getToolbarTitle
     * returns it instead of the page title.
     */
    private String newTitle;
    /**
     * Menu kept from onCreateOptionsMenu so that setRoomButton can update the room item later.
     * While it is null, setRoomButton does nothing.
     */
    private Menu appbarMenu;
    /**
     * Id of the message whose deletion is running. While it is set, onCreateContextMenu builds no
     * menu for that message. The background delete task clears it when it finishes.
     */
    private String deletingMessageId;

    /**
     * Rebuilt every time decorations are restored, so it always wraps the adapter that is current
     * at that moment.
     */
    private HeaderItemDecoration headerItemDecoration;


    /**
     * Shows a yes/no dialog with the given message. Yes dismisses the dialog and then runs the
     * closure; no only dismisses it. The shown dialog is stored in the dialog field because the
     * button listeners read it from there when pressed. The actor uses this closure, and so does
     * deleteMessage.
     */
    private ExecuteWithParamsOnViewClosure<String, ExecuteOnViewClosure> showDialogClosure
            = new ExecuteWithParamsOnViewClosure<String, ExecuteOnViewClosure>() {
        @Override
        public void execute(@Nonnull String title, @Nonnull final ExecuteOnViewClosure closure) {
            // Inflated without a parent, because the dialog builder receives the view through
            // setView and attaches it itself.
            @SuppressLint("InflateParams") View promptView = getActivity().getLayoutInflater().inflate(R.layout.dialog_delete_room, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            TextView textDeleteRoomDialogMessage = promptView.findViewById(R.id.text_delete_room_dialog_message);
            TextView textDeleteRoomDialogNegativeButton = promptView.findViewById(R.id.text_delete_room_dialog_negative_button);
            TextView textDeleteRoomDialogPositiveButton = promptView.findViewById(R.id.text_delete_room_dialog_positive_button);
            RelativeLayout relativeDeleteRoomDialogNegativeButton = promptView.findViewById(R.id.relative_delete_room_dialog_negative_button);
            RelativeLayout relativeDeleteRoomDialogPositiveButton = promptView.findViewById(R.id.relative_delete_room_dialog_positive_button);

            textDeleteRoomDialogMessage.setText(title);

            textDeleteRoomDialogPositiveButton.setText(navigationActor.getCoreLocalizedString(LOCALIZATION_ALERT_KEY, LOCALIZATION_YES_BUTTON_KEY));
            textDeleteRoomDialogPositiveButton.setTextColor(navigationActor.getAccentColor());
            relativeDeleteRoomDialogPositiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is closed before the closure runs, so follow-up work such as the
                    // background delete starts with no dialog on screen.
                    dialog.dismiss();
                    closure.execute();
                }
            });

            textDeleteRoomDialogNegativeButton.setText(navigationActor.getCoreLocalizedString(LOCALIZATION_ALERT_KEY, LOCALIZATION_NO_BUTTON_KEY));
            textDeleteRoomDialogNegativeButton.setTextColor(navigationActor.getAccentColor());
            relativeDeleteRoomDialogNegativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            builder.setView(promptView);
            builder.create();
            // show() builds and displays the dialog. The result replaces the dialog field that
            // both click listeners dismiss.
            dialog = builder.show();
        }
    };

    /**
     * Called by the actor when the messenger turns out to be forbidden. On the UI thread it locks
     * the input field, hides the progress frame and shows the localized error. Only the negative
     * button acts: it navigates back.
     */
    private ExecuteOnViewClosure showErrorClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Both views are checked for null because the actor can call this before
                    // onCreateView has looked them up.
                    if (messageEditText != null) {
                        messageEditText.setFocusable(false);
                        messageEditText.setFocusableInTouchMode(false);
                        messageEditText.setEnabled(false);
                    }

                    if (loadingProgressFrame != null) {
                        loadingProgressFrame.setVisibility(View.INVISIBLE);
                    }

                    ApplicationLifecycleManager applicationLifecycleManagerObject = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
                    applicationLifecycleManagerObject.showError(null,
                            navigationActor.getActorLocalizedString(LOCALIZATION_MESSENGER_FORBIDDEN_MESSAGE),
                            null,
                            "OK",
                            new ErrorDialogButtonClosure() {
                                @Override
                                public void onPositive() {

                                }

                                @Override
                                public void onNegative() {
                                    // Navigation is submitted to the actor's background executor,
                                    // not run in the dialog callback.
                                    ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                                        @Override
                                        public void run() {
                                            // The actor or its navigation controller may be gone
                                            // by the time the task runs, so both are checked
                                            // before navigating back.
                                            if (navigationActor != null && navigationActor.getNavigationController() != null) {
                                                navigationActor.getNavigationController().navigateBack();
                                            }
                                        }
                                    });
                                }
                            });
                }
            });
        }
    };

    /**
     * Receives taps from the adapter and routes them by action: open the author's profile, open
     * the context menu, or let the actor retry a failed send. Any action not listed is ignored.
     */
    private ExecuteWithParamsOnViewClosure<MessengerChatAdapter.OnClickAction, BaseMessageListItem> onClickClosure
            = new ExecuteWithParamsOnViewClosure<MessengerChatAdapter.OnClickAction, BaseMessageListItem>() {
        @Override
        public void execute(MessengerChatAdapter.OnClickAction onClickAction, BaseMessageListItem item) {
            switch (onClickAction) {
                case OPEN_USER_PROFILE:
                    openUserProfile(item);
                    break;
                case OPEN_CONTEXT_MENU:
                    openContextMenu(item);
                    break;
                case RETRY_SEND_MESSAGE:
                    navigationActor.retrySendMessage(item);
                    break;
            }
        }
    };

    /**
     * Runs setAttachCountDrawableColor on the UI thread. true tints the attachment counter with
     * the accent color, and false uses the neutral resource color. The value is unboxed, so it
     * must not be null.
     */
    private ExecuteWithParamOnViewClosure<Boolean> changeAttachCountDrawableColorClosure = new ExecuteWithParamOnViewClosure<Boolean>() {
        @Override
        public void execute(@Nullable final Boolean parameter) {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setAttachCountDrawableColor(parameter);
                }
            });
        }
    };
    /**
     * Called once the actor has resolved the current room. It refreshes the title and the room
     * menu item, and makes the list visible, since setUiValues starts it as GONE. It shows the
     * meeting tooltip when the actor asks for it. It also sends the open-screen analytics event
     * that onActorVisible deferred because the room was not known yet.
     */
    private ExecuteOnViewClosure onRoomCheckedClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setToolbarTitle();
                    setRoomButton();

                    messengerRecyclerView.setVisibility(View.VISIBLE);
                    if (navigationActor.getNeedShowTooltip()) {
                        getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTooltip();
                            }
                        });
                    }
                    // The flag is cleared after sending so the deferred event goes out only once
                    // for this visit.
                    if (isSendOpenScreenAfterLoad()) {
                        analyticsSendOpenScreen();
                        setSendOpenScreenAfterLoad(false);
                    }
                }
            });
        }
    };
    /**
     * Shows or hides the loading frame on the UI thread: true gives VISIBLE and false gives GONE.
     * The frame may not exist yet, so it is checked first.
     */
    private ExecuteWithParamOnViewClosure<Boolean> showLoadingProgressFrameClosure = new ExecuteWithParamOnViewClosure<Boolean>() {
        @Override
        public void execute(@Nullable final Boolean parameter) {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadingProgressFrame != null) {
                        loadingProgressFrame.setVisibility(parameter ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }
    };
    /**
     * Removes every attachment preview card from the horizontal container on the UI thread.
     */
    private ExecuteOnViewClosure clearPreviewAttachClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    attachPreviewContainer.removeAllViews();
                }
            });
        }
    };
    /**
     * Inflates one preview card bound to the given attachment and appends it to the horizontal
     * container. After the card's first layout, the container is scrolled fully to the right so
     * the newest preview is in view.
     */
    private ExecuteWithParamOnViewClosure addPreviewAttachClosure = new ExecuteWithParamOnViewClosure<AttachmentPreviewItem>() {
        @Override
        public void execute(@Nullable final AttachmentPreviewItem attachmentPreviewItem) {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewDataBinding bind = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.partial_attachment_preview_item, attachPreviewContainer, false);
                    // executePendingBindings applies the binding at once, so the card already
                    // holds its data when it is added and measured.
                    bind.setVariable(BR.attachmentPreviewItem, attachmentPreviewItem);
                    bind.executePendingBindings();

                    View attachPreviewView = bind.getRoot();
                    attachPreviewContainer.addView(attachPreviewView);
                    attachPreviewView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            scrollAttachPreviewContainer.fullScroll(View.FOCUS_RIGHT);
                            // The listener removes itself after its first call, so later layouts
                            // of the card do not scroll the container again.
                            attachPreviewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }
            });
        }
    };

    /**
     * Replaces the whole list with a refreshed set and jumps to the newest item. Decorations and
     * animation are taken off around notifyDataSetChanged, and the header decoration is then
     * rebuilt against the new items.
     */
    private ExecuteWithParamOnViewClosure onRefreshItemsLoadedClosure = new ExecuteWithParamOnViewClosure<List<BaseListItem>>() {
        @Override
        public void execute(@Nullable final List<BaseListItem> parameter) {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    removeItemDecorationAndAnimation();

                    messengerRecyclerAdapter.setItems(parameter);
                    messengerRecyclerAdapter.notifyDataSetChanged();

                    restoreItemDecorationAndAnimation();
                    messengerRecyclerView.scrollToPosition(0);
                }
            });
        }
    };
    /**
     * Receives an initial page of items and the number of unread messages. On first start, or when
     * no adapter exists, it builds the adapter, layout manager and header decoration and places
     * the unread header. On later calls it puts the items in front at index 0 and moves the unread
     * header. It then either finishes at once or waits for layout to scroll to the unread header,
     * and each path ends with releaseInitialLoading to return the permit taken here.
     */
    private ExecuteWithParamsOnViewClosure onItemsLoadedClosure = new ExecuteWithParamsOnViewClosure<List<BaseListItem>, Integer>() {
        @Override
        public void execute(@Nullable final List<BaseListItem> loadedItems, @Nullable final Integer unreadCount) {
            try {
                // The permit is acquired on the calling thread before any UI work is posted, so an
                // overlapping call blocks here until the previous batch releases it. An interrupt
                // is only logged, and the method goes on without the permit.
                initialLoadingSemaphore.acquire();
            } catch (InterruptedException e) {
                GarnetecLogger.logError(TAG, e);
            }

            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setToolbarTitle();
                    // A detached fragment touches no views. The permit is handed back and the
                    // batch is dropped.
                    if (!isAdded()) {
                        releaseInitialLoading();
                        return;
                    }

                    // When the messenger cannot be used, only the progress frame is hidden and the
                    // list stays as it was.
                    if (!MessengerManager.getInstance().isMessengerAccessible()) {
                        loadingProgressFrame.setVisibility(View.INVISIBLE);
                        releaseInitialLoading();
                        return;
                    }

                    if (firstStart || messengerRecyclerAdapter == null) {
                        messengerRecyclerAdapter = new MessengerChatAdapter(new LinkedList<BaseListItem>(), navigationActor.getAccentColor());
                        // unreadCount is unboxed here and in the later checks, so the actor must
                        // pass a non-null count.
                        if (unreadCount > 0) {
                            // The list is ordered newest first, so putting the unread header at
                            // index unreadCount places it just above the unreadCount newest
                            // messages. For example, with 3 unread messages, items 0..2 stay below
                            // the header and the header sits at index 3.
                            loadedItems.add(unreadCount, new HeaderNotReadListItem(navigationActor.getActorLocalizedString("UnreadMessages")));
                            // Read marking stays off while the unread header is placed and
                            // scrolled to, so items shown during the initial jump are not counted
                            // as read. Every finishing path of the layout handling below turns it
                            // back on.
                            messengerRecyclerAdapter.setAllowMarkAsRead(false);
                        } else {
                            messengerRecyclerAdapter.setAllowMarkAsRead(true);
                        }
                        messengerRecyclerAdapter.setItems(loadedItems);
                        messengerRecyclerAdapter.setOnClickClosure(onClickClosure);
                        // Each item the adapter reports as read lowers the actor's unread counter
                        // by one.
                        messengerRecyclerAdapter.setOnItemReadClosure(new ExecuteOnViewClosure() {
                            @Override
                            public void execute() {
                                GarnetecLogger.logInfo(TAG, "Call decreaseUnreadMessagesCount from OnItemReadClosure");
                                navigationActor.decreaseUnreadMessagesCount();
                            }
                        });

                        // reverseLayout true draws index 0 at the bottom. The newest message
                        // therefore sits next to the input field, and higher indexes go up the
                        // screen toward older messages.
                        messengerRecyclerLayoutManager = new LinearLayoutManager(getCurrentActivity(), RecyclerView.VERTICAL, true);
                        messengerRecyclerLayoutManager.setStackFromEnd(false);
                        messengerRecyclerView.setAdapter(messengerRecyclerAdapter);
                        messengerRecyclerView.setLayoutManager(messengerRecyclerLayoutManager);
                        headerItemDecoration = new HeaderItemDecoration(messengerRecyclerAdapter);

                        messengerRecyclerView.setDrawingCacheEnabled(true);
                        messengerRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                        messengerRecyclerView.addItemDecoration(headerItemDecoration);
                        // openContextMenu opens the menu through showContextMenu on the list.
                        // Registering the list makes onCreateContextMenu and onContextItemSelected
                        // run for it.
                        registerForContextMenu(messengerRecyclerView);
                        if (unreadCount > 0) {
                            // With unread messages the list first starts at the oldest loaded
                            // item. The final position is set later by scrollToNotReadPosition,
                            // once layout has happened.
                            messengerRecyclerView.scrollToPosition(loadedItems.size() - 1);
                        }
                    } else if (loadedItems != null && loadedItems.size() > 0) {
                        // Later batches are put in front of the existing items, on the newest
                        // side. This is done in a runnable posted to the list view's queue, with
                        // decorations taken off first.
                        removeItemDecorationAndAnimation();
                        final Integer[] itemsAddedRangeStartIndex = new Integer[]{0};
                        // The inserted range starts at 0 and its count equals the batch size. For
                        // example, 5 loaded items give start 0 and count 5.
                        final Integer[] itemsAddedRangeCount = new Integer[]{loadedItems.size() > 1 ? loadedItems.size() : 1};

                        messengerRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                ((List) messengerRecyclerAdapter.getItems()).addAll(0, loadedItems);
                                if (itemsAddedRangeCount[0] != null && itemsAddedRangeStartIndex[0] != null) {
                                    messengerRecyclerAdapter.notifyItemRangeInserted(itemsAddedRangeStartIndex[0], itemsAddedRangeCount[0]);
                                }

                                if (unreadCount != null && unreadCount > 0) {
                                    // Looks for an unread header left by an earlier batch. The
                                    // check i > 0 skips index 0, so a header at the very front is
                                    // left in place.
                                    int i = ListUtils.indexOf((List) messengerRecyclerAdapter.getItems(), new Predicate<BaseListItem>() {
                                        @Override
                                        public boolean evaluate(BaseListItem object) {
                                            return object instanceof HeaderNotReadListItem;
                                        }
                                    });
                                    if (i > 0) {
                                        ((List) messengerRecyclerAdapter.getItems()).remove(i);
                                        messengerRecyclerAdapter.notifyItemRemoved(i);
                                    }

                                    // The header index is capped at the list size. For example,
                                    // with 4 items and unreadCount = 6, the header is added at
                                    // index 4, the very end.
                                    if (unreadCount > messengerRecyclerAdapter.getItems().size()) {
                                        ((List) messengerRecyclerAdapter.getItems()).add(messengerRecyclerAdapter.getItems().size(), new HeaderNotReadListItem(navigationActor.getActorLocalizedString("UnreadMessages")));
                                    } else {
                                        ((List) messengerRecyclerAdapter.getItems()).add(unreadCount.intValue(), new HeaderNotReadListItem(navigationActor.getActorLocalizedString("UnreadMessages")));
                                    }
                                    // The notified index always matches where the header went. If
                                    // N items were in the list before the header and unreadCount
                                    // is at most N, the header goes in at unreadCount, and
                                    // min(unreadCount, N) is unreadCount. Otherwise both are N.
                                    messengerRecyclerAdapter.notifyItemInserted(Math.min(unreadCount, messengerRecyclerAdapter.getItems().size() - 1));
                                }

                                restoreItemDecorationAndAnimation();
                            }
                        });
                    }

                    // Copied here because onActorVisible sets firstStart to false later, while the
                    // delayed layout callbacks below still need this batch's value.
                    final boolean isFirstStart = firstStart;
                    // Batches that need no scroll to an unread header finish at once. These are:
                    // the actor shows no items, nothing was loaded, there are no unread messages,
                    // or the list has no live tree observer. The button is hidden through
                    // notScrolled, read marking is turned back on and the permit is released.
                    if (navigationActor.showNoItems.get() || loadedItems == null || loadedItems.size() <= 0 || unreadCount <= 0 || MessengerChatActorView.this.messengerRecyclerView == null
                            || MessengerChatActorView.this.messengerRecyclerView.getViewTreeObserver() == null || !MessengerChatActorView.this.messengerRecyclerView.getViewTreeObserver().isAlive()) {
                        loadingProgressFrame.setVisibility(View.INVISIBLE);
                        showScrollToBottomButton(true);
                        messengerRecyclerAdapter.setAllowMarkAsRead(true);
                        releaseInitialLoading();
                    } else {
                        // Otherwise the scroll waits for layout. The first layout pass hides the
                        // list on first start and arms a 500 ms fallback timer. The next layout
                        // pass, or the timer if no further pass comes, does the same finishing
                        // steps: it scrolls to the unread header, shows the list, enables read
                        // marking, removes this listener and releases the permit.
                        messengerRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            // Counts the layout passes this listener has seen. Only zero and more
                            // than zero are told apart.
                            int globalLayoutCount = 0;
                            private final Timer showRecyclerTimer = new Timer();
                            // Keeps a reference to this listener so the timer task and later
                            // passes can remove it from the tree observer.
                            private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this;

                            @Override
                            public void onGlobalLayout() {
                                GarnetecLogger.logInfo("DBG MCAV", "onGlobalLayout isAttachedToWindow:" + messengerRecyclerView.isAttachedToWindow() + " globalLayoutCount:" + globalLayoutCount);
                                if (messengerRecyclerView.isAttachedToWindow()) {
                                    if (globalLayoutCount == 0) {
                                        globalLayoutCount++;
                                        if (isFirstStart) {
                                            // The list is made transparent so the jump from the
                                            // oldest end to the unread header is not seen.
                                            // scrollToNotReadPosition sets alpha back to 1.
                                            messengerRecyclerView.setAlpha(0);
                                        }

                                        showRecyclerTimer.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                // Cancelling its own timer ends the timer thread
                                                // after this single run.
                                                showRecyclerTimer.cancel();
                                                // If the fragment was detached during the wait, only
                                                // the permit is returned.
                                                if (!isAdded()) {
                                                    releaseInitialLoading();
                                                    return;
                                                }

                                                getCurrentActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        GarnetecLogger.logInfo("DBG MCAV", "onGlobalLayout remove by timeout");
                                                        scrollToNotReadPosition(isFirstStart);
                                                        showScrollToBottomButton();
                                                        messengerRecyclerAdapter.setAllowMarkAsRead(true);
                                                        messengerRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                                                        releaseInitialLoading();
                                                    }
                                                });
                                            }
                                        }, 500);


                                    } else {
                                        // A second layout pass came before the 500 ms fallback, so
                                        // the timer is cancelled and the finishing steps run here.
                                        showRecyclerTimer.cancel();
                                        scrollToNotReadPosition(isFirstStart);
                                        showScrollToBottomButton();
                                        messengerRecyclerAdapter.setAllowMarkAsRead(true);
                                        messengerRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                                        releaseInitialLoading();
                                    }
                                } else {
                                    // If the list has left the window, the listener is removed
                                    // without scrolling, read marking is enabled and the batch
                                    // ends.
                                    messengerRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                                    showScrollToBottomButton();
                                    messengerRecyclerAdapter.setAllowMarkAsRead(true);
                                    releaseInitialLoading();
                                }
                            }
                        });
                    }
                }
            });
        }
    };

    /**
     * Inserts one new message at the newest end, index 0. A today header goes in first if none
     * exists yet, so two items are inserted with a new header and one otherwise. The list follows
     * the new message when the newest item was fully visible or the message is outgoing.
     * Otherwise, an incoming message that is not seen raises the unread counter and shows the
     * scroll-to-bottom button.
     */
    private ExecuteWithParamOnViewClosure onNewMessageAddedClosure = new ExecuteWithParamOnViewClosure<BaseListItem>() {
        @Override
        public void execute(@Nullable final BaseListItem parameter) {
            if (parameter == null) {
                return;
            }

            if (messengerRecyclerAdapter == null) {
                return;
            }

            // A new insert cancels the restore timer of an earlier insert, so animation comes back
            // only 200 ms after the latest one.
            if (addMessageRestoreAnimatorTimer != null) {
                addMessageRestoreAnimatorTimer.cancel();
                addMessageRestoreAnimatorTimer = null;
            }

            final boolean isScrolledToBottom;
            // Today's date in the same format the date headers use. A header with exactly this
            // title means today's group already exists.
            final String todayHeader = DateUtils.convertToMessengerDateOnlyString(new Date());

            List<BaseListItem> syncRoomHeaders = new LinkedList<>();
            List<BaseListItem> syncRoomItems = messengerRecyclerAdapter.getItems();
            if (syncRoomItems != null) {
                // The scroll state is read on the calling thread, before the insert. The newest
                // item being fully visible counts as being at the bottom.
                isScrolledToBottom = messengerRecyclerLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
                syncRoomHeaders = ListUtils.select(syncRoomItems, new Predicate<BaseListItem>() {
                    @Override
                    public boolean evaluate(BaseListItem object) {
                        return object instanceof HeaderListItem && ((HeaderListItem) object).getTitle().equals(todayHeader);
                    }
                });
            } else {
                // With no item list at all, the view is treated as being at the bottom.
                isScrolledToBottom = true;
            }

            final List<BaseListItem> finalHeadersList = syncRoomHeaders;
            final boolean finalIsScrolledToBottom = isScrolledToBottom;

            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    removeItemDecorationAndAnimation();

                    final int addItemsCount;
                    if (finalHeadersList.isEmpty()) {
                        // The header is added first and the message is then put in front of it.
                        // That leaves the message at 0 and the header at 1, which the reversed
                        // layout draws above the message.
                        addItemsCount = 2;
                        HeaderListItem newHeader = new HeaderListItem(todayHeader);
                        ((List) messengerRecyclerAdapter.getItems()).add(0, newHeader);
                    } else {
                        // In group rooms the actor may group the new message with the current
                        // newest one. If it reports a change, item 0 is redrawn before the new
                        // message shifts it to index 1.
                        if (navigationActor.isGroupRoom() && messengerRecyclerAdapter.getItems().size() > 0
                                && navigationActor.groupIncomingMessages(null, messengerRecyclerAdapter.getItems().get(0), parameter)) {
                            messengerRecyclerAdapter.notifyItemChanged(0);
                        }

                        addItemsCount = 1;
                    }
                    ((List) messengerRecyclerAdapter.getItems()).add(0, parameter);
                    // The inserted range matches the one or two items just put at the front.
                    messengerRecyclerAdapter.notifyItemRangeInserted(0, addItemsCount);

                    if (finalIsScrolledToBottom || parameter instanceof OutgoingMessageItem) {
                        messengerRecyclerView.scrollToPosition(0);
                    } else {
                        if (parameter instanceof IncomingMessageItem && !((IncomingMessageItem) parameter).getMessageItem().isSeen()) {
                            navigationActor.increaseUnreadMessagesCount();
                            navigationActor.showScrollToBottomButton.set(true);
                        }
                    }

                    // Animation and decorations come back 200 ms after the insert. The timer is
                    // kept in addMessageRestoreAnimatorTimer so the next insert can cancel it.
                    final Timer restoreAnimatorTimer = new Timer();
                    addMessageRestoreAnimatorTimer = restoreAnimatorTimer;
                    addMessageRestoreAnimatorTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            restoreAnimatorTimer.cancel();
                            getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    restoreItemDecorationAndAnimation();
                                    addMessageRestoreAnimatorTimer = null;
                                }
                            });
                        }
                    }, 200);
                }
            });
        }
    };

    /**
     * Jumps to the newest message and hides the scroll-to-bottom button, on the UI thread.
     */
    private ExecuteOnViewClosure scrollToBottomClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    messengerRecyclerView.scrollToPosition(0);
                    navigationActor.showScrollToBottomButton.set(false);
                }
            });
        }
    };

    /**
     * Returns the input field's getOriginalText, or an empty string before the field exists. The
     * parameter is ignored.
     */
    private ExecuteWithParamReturnOnViewClosure getOriginalMessageTextClosure = new ExecuteWithParamReturnOnViewClosure<String, String>() {
        @Override
        public String execute(@Nullable String parameter) {
            String res = "";
            if (messageEditText != null) {
                res = messageEditText.getOriginalText();
            }

            return res;
        }
    };
    /**
     * Empties the input field on the UI thread. Nothing happens before the field exists.
     */
    private ExecuteOnViewClosure clearMessageTextClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            if (messageEditText != null) {
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        messageEditText.setText("");
                    }
                });
            }
        }
    };
    /**
     * Returns a new LinkedList holding the adapter's items, so the caller's changes to the list do
     * not reach the adapter. It returns an empty list when there is no adapter or no items. The
     * parameter is ignored.
     */
    private ExecuteWithParamReturnOnViewClosure getMessagesClosure = new ExecuteWithParamReturnOnViewClosure<List<BaseListItem>, String>() {
        @Override
        public List<BaseListItem> execute(@Nullable String parameter) {
            List<BaseListItem> result = new LinkedList<>();
            if (messengerRecyclerAdapter != null && messengerRecyclerAdapter.getItems() != null) {
                result = new LinkedList<>(messengerRecyclerAdapter.getItems());
            }

            return result;
        }
    };

    /**
     * Shows the progress frame and empties the adapter's items, with decorations taken off and
     * restored around the change. Nothing happens before an adapter exists.
     */
    private ExecuteOnViewClosure clearMessagesClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            if (messengerRecyclerAdapter != null) {
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingProgressFrame.setVisibility(View.VISIBLE);
                        removeItemDecorationAndAnimation();
                        messengerRecyclerAdapter.clearChildItems();
                        restoreItemDecorationAndAnimation();
                    }
                });
            }
        }
    };

    // Ui elements
    @SuppressWarnings("WeakerAccess")
    protected RecyclerView messengerRecyclerView;
    /**
     * Created in onItemsLoadedClosure. It stays null until the first batch arrives, and several
     * closures return early while it is null.
     */
    protected MessengerChatAdapter messengerRecyclerAdapter;
    private LinearLayoutManager messengerRecyclerLayoutManager;
    private EditTextWithMentionUser messageEditText;
    private MembersPickerRecyclerView membersPickerRecyclerView;

    private TextView joinButtonText;
    private TextView deleteButtonText;
    private TextView notificationButtonText;
    private TextView attachCountText;
    private LinearLayout attachPreviewContainer;
    private HorizontalScrollView scrollAttachPreviewContainer;
    private TextView textUnreadItemsCount;
    /**
     * Pending mention search timer. A new search string or a cancel replaces or stops it, and the
     * timer clears the field itself after it fires.
     */
    private Timer searchMembersTimer;
    private TimerTask searchMembersTimerTask;
    private Dialog dialog;
    /**
     * Restore timer for the last delete, kept so that a following delete can cancel it before
     * scheduling its own.
     */
    private Timer deleteMessageRestoreAnimatorTimer;
    /**
     * Animator saved by removeItemDecorationAndAnimation so that restoreItemDecorationAndAnimation
     * can put it back.
     */
    private RecyclerView.ItemAnimator itemAnimator;
    /**
     * Restore timer for the last new-message insert, cancelled by the next insert.
     */
    private Timer addMessageRestoreAnimatorTimer;
    private Dialog addFirstOpenMeetingTooltipDialog;

    /**
     * Inflates the binding with the actor as its data and then wires the screen in a set order.
     * getUiVariables has to run first because every later step reads the view fields. The closures
     * are registered before the actor can deliver items. The progress frame is shown only when the
     * messenger is accessible, because setupViews has already shown the error otherwise.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentMessengerChatActorBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_messenger_chat_actor, container, false);

        binding.setMessenger(navigationActor);
        View view = binding.getRoot();
        // Turns on onCreateOptionsMenu, which stores the menu used for the room button.
        setHasOptionsMenu(true);

        getUiVariables(view);
        setUiValues();
        setNavigationActorClosures();
        setUiEventHandlers();
        setupViews();
        setToolbar();

        if (MessengerManager.getInstance().isMessengerAccessible()) {
            loadingProgressFrame.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Refreshes the toolbar if a title was set by the room page, and sends the open-screen
     * analytics event now or once the room is known. It also turns on event listening. On the
     * first call only the flag is set; later calls go through startListeningEvents, which asks the
     * actor for initMessenger(true).
     */
    @Override
    protected void onActorVisible(boolean changeToolbar) {
        super.onActorVisible(changeToolbar);

        if (newTitle != null) {
            if (changeToolbar) {
                setToolbarTitle();
            }
        }

        if (navigationActor.getCurrentRoom() != null) {
            analyticsSendOpenScreen();
        } else {
            setSendOpenScreenAfterLoad(true);
        }
        if (firstStart) {
            setListeningEventsStarted(true);

        } else {
            startListeningEvents();
        }
        // Cleared after the first visible pass. From then on onItemsLoadedClosure prepends to the
        // existing adapter instead of building a new one.
        firstStart = false;
    }

    /**
     * Stops actor events and hides the keyboard when the screen goes out of view.
     */
    @Override
    protected void onActorInvisible(boolean changeToolbar) {
        super.onActorInvisible(changeToolbar);
        stopListeningEvents();
    }

    /**
     * Stores the unsent text in the actor before the fragment goes away, then clears the actor's
     * pending attachments.
     */
    @Override
    public void onDestroy() {
        navigationActor.saveNotSendMessage(messageEditText.getOriginalText());
        super.onDestroy();
        navigationActor.clearAttachments();
    }

    @Override
    public void onPause() {
        // The unsent text is also stored on every pause, so it is kept even if the fragment is
        // never destroyed.
        navigationActor.saveNotSendMessage(messageEditText.getOriginalText());
        super.onPause();
    }

    /**
     * Unregisters each closure set in setNavigationActorClosures, one for one, so the actor stops
     * calling into this view.
     */
    @Override
    protected void removeNavigationActorClosures() {
        navigationActor.setOnInitialItemsLoadedClosure(null);
        navigationActor.setOnNewMessageAddedClosure(null);
        navigationActor.setOnRoomCheckedClosure(null);
        navigationActor.setOnRefreshItemsLoadedClosure(null);
        navigationActor.setShowLoadingProgressFrameClosure(null);
        navigationActor.setClearPreviewAttachClosure(null);
        navigationActor.setAddPreviewAttachClosure(null);
        navigationActor.setChangeAttachCountDrawableColorClosure(null);
        navigationActor.setScrollToBottomClosure(null);
        navigationActor.setShowErrorClosure(null);
        navigationActor.setShowDialogClosure(null);
        navigationActor.setOriginalMessageTextClosure(null);
        navigationActor.setClearMessageTextClosure(null);
        navigationActor.setGetMessagesClosure(null);
        navigationActor.setClearMessagesClosure(null);
    }

    /**
     * Registers every view closure on the actor. onCreateView calls this before the actor can
     * start delivering items.
     */
    @Override
    protected void setNavigationActorClosures() {
        navigationActor.setOnInitialItemsLoadedClosure(onItemsLoadedClosure);
        navigationActor.setOnNewMessageAddedClosure(onNewMessageAddedClosure);
        navigationActor.setOnRoomCheckedClosure(onRoomCheckedClosure);
        navigationActor.setOnRefreshItemsLoadedClosure(onRefreshItemsLoadedClosure);
        navigationActor.setShowLoadingProgressFrameClosure(showLoadingProgressFrameClosure);
        navigationActor.setClearPreviewAttachClosure(clearPreviewAttachClosure);
        navigationActor.setAddPreviewAttachClosure(addPreviewAttachClosure);
        navigationActor.setChangeAttachCountDrawableColorClosure(changeAttachCountDrawableColorClosure);
        navigationActor.setScrollToBottomClosure(scrollToBottomClosure);
        navigationActor.setShowErrorClosure(showErrorClosure);
        navigationActor.setShowDialogClosure(showDialogClosure);
        navigationActor.setOriginalMessageTextClosure(getOriginalMessageTextClosure);
        navigationActor.setClearMessageTextClosure(clearMessageTextClosure);
        navigationActor.setGetMessagesClosure(getMessagesClosure);
        navigationActor.setClearMessagesClosure(clearMessagesClosure);
    }

    /**
     * Builds the menu for the item that openContextMenu stored on the adapter. Copy, group 0, is
     * offered for messages with text, and for unsent outgoing messages that have local text.
     * Delete, group 1, is offered for outgoing messages younger than 24 hours and for unsent ones.
     * No menu is built for the message being deleted or when the menu already has entries.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        BaseListItem item = messengerRecyclerAdapter.getContextMenuItem();
        if (item instanceof BaseMessageListItem
                && (deletingMessageId == null || !((BaseMessageListItem) item).getMessageId().equals(deletingMessageId))
                && menu.size() == 0) {
            super.onCreateContextMenu(menu, v, menuInfo);

            MessageItem messageItem = ((BaseMessageListItem) item).getMessageItem();
            if (messageItem == null || messageItem.getMessage() == null || messageItem.getMessage().isEmpty()) {
                if (item instanceof OutgoingMessageItem) {
                    OutgoingMessageItem outgoingMessageItem = (OutgoingMessageItem) item;
                    if (outgoingMessageItem.getSendingStatus() != MessengerEnums.SENT
                            && outgoingMessageItem.getMessageText() != null && !outgoingMessageItem.getMessageText().isEmpty()) {
                        menu.add(0, 0, 0, navigationActor.getActorLocalizedString(LOCALIZATION_CONTEXT_MENU_KEY, LOCALIZATION_COPY_KEY));
                    }
                }
            } else {
                menu.add(0, 0, 0, navigationActor.getActorLocalizedString(LOCALIZATION_CONTEXT_MENU_KEY, LOCALIZATION_COPY_KEY));
            }

            if (item instanceof OutgoingMessageItem
                    && ((messageItem != null && messageItem.getCreatedAt() != null)
                    || (((OutgoingMessageItem) item).getSendingStatus() != MessengerEnums.SENT))) {
                Date currentDate = new Date();
                // Without a creation time, the message age is taken as 0, which always passes the
                // 24-hour check. For example, a message created 23 hours ago gives 82,800,000 ms
                // and can still be deleted.
                Long messageDate = (messageItem != null && messageItem.getCreatedAt() != null)
                        ? messageItem.getCreatedAt().getTime()
                        : currentDate.getTime();
                Long diffTimeInMillis = currentDate.getTime() - messageDate;
                if (diffTimeInMillis < MAX_DELETE_DIFF_MS) {
                    menu.add(1, 0, 1, navigationActor.getActorLocalizedString(LOCALIZATION_CONTEXT_MENU_KEY, LOCALIZATION_DELETE_KEY));
                }
            }
        }
    }

    /**
     * Acts on the chosen entry by its group id. Group 0 copies text to the clipboard, preferring
     * the stored message text over the unsent local text. Group 1 starts deleting an outgoing
     * message. It always returns true, which marks the selection as handled.
     */
    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        BaseListItem item = messengerRecyclerAdapter.getContextMenuItem();
        if (menuItem.getGroupId() == 0 && item instanceof BaseMessageListItem) {
            String copyText = null;
            if (((BaseMessageListItem) item).getMessageItem() != null
                    && ((BaseMessageListItem) item).getMessageItem().getMessage() != null
                    && !((BaseMessageListItem) item).getMessageItem().getMessage().isEmpty()) {
                copyText = ((BaseMessageListItem) item).getMessageItem().getMessage();
            } else if (item instanceof OutgoingMessageItem
                    && ((OutgoingMessageItem) item).getSendingStatus() != MessengerEnums.SENT
                    && ((OutgoingMessageItem) item).getMessageText() != null && !((OutgoingMessageItem) item).getMessageText().isEmpty()) {
                copyText = ((OutgoingMessageItem) item).getMessageText();
            }

            if (copyText != null) {
                ClipboardManager clipboardManager = (ClipboardManager) getCurrentActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null) {
                    // Plain text clip with an empty label.
                    ClipData clipData = ClipData.newPlainText("", copyText);
                    clipboardManager.setPrimaryClip(clipData);
                }
            }
        } else if (menuItem.getGroupId() == 1 && item instanceof OutgoingMessageItem) {
            deleteMessage((OutgoingMessageItem) item);
        }

        return true;
    }

    /**
     * Asks for confirmation, then deletes in the background. A message that has a MessageItem and
     * that the MessengerManager deletes is removed from the list by id. Otherwise, an unsent
     * message with a local id is removed from the local database and from the list by local id.
     * Either way, removeMessageFromRecycler updates the list on the UI thread.
     */
    private void deleteMessage(final OutgoingMessageItem outgoingMessageItem) {
        showDialogClosure.execute(navigationActor.getActorLocalizedString(LOCALIZATION_DELETE_MESSAGE_CONFIRM_KEY), new ExecuteOnViewClosure() {
            @Override
            public void execute() {
                // Set before the background work starts, so no context menu is offered for this
                // message while it is being deleted.
                deletingMessageId = outgoingMessageItem.getMessageId();
                ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                    @Override
                    public void run() {
                        // If the manager's delete returns false, the else branch can still remove
                        // the message locally when it is unsent and has a local id.
                        if (outgoingMessageItem.getMessageItem() != null && MessengerManager.getInstance().deleteMessage(outgoingMessageItem.getMessageItem())) {
                            List<BaseListItem> items = messengerRecyclerAdapter.getItems();
                            int index = ListUtils.indexOf(
                                    items
                                    , new Predicate<BaseListItem>() {
                                        @Override
                                        public boolean evaluate(BaseListItem object) {
                                            return object instanceof OutgoingMessageItem && ((OutgoingMessageItem) object).getMessageItem() != null && ((OutgoingMessageItem) object).getMessageItem().getId().equals(outgoingMessageItem.getMessageItem().getId());
                                        }
                                    });
                            // indexOf gives -1 when the item is no longer in the list, and
                            // removeMessageFromRecycler ignores negative indexes.
                            removeMessageFromRecycler(index);
                        } else if (outgoingMessageItem.getSendingStatus() != MessengerEnums.SENT && outgoingMessageItem.getLocalId() != null && !outgoingMessageItem.getLocalId().isEmpty()) {
                            List<BaseListItem> items = messengerRecyclerAdapter.getItems();
                            int index = ListUtils.indexOf(
                                    items
                                    , new Predicate<BaseListItem>() {
                                        @Override
                                        public boolean evaluate(BaseListItem object) {
                                            return object instanceof OutgoingMessageItem && ((OutgoingMessageItem) object).getLocalId().equals(outgoingMessageItem.getLocalId());
                                        }
                                    });
                            // Deletes the stored message rows whose local id field matches this
                            // item's local id.
                            DataBaseManager.getInstance().delete(MessageItem.class, MessageItem.REALM_LOCAL_ID_TITLE, outgoingMessageItem.getLocalId());

                            removeMessageFromRecycler(index);
                        }

                        // Cleared once the task ends, whether or not anything was removed.
                        deletingMessageId = null;
                    }

                    // Removes the item at the given index on the UI thread and drops a date header
                    // that has no messages left below it. When the newest message was removed, it
                    // sets the room's last message to the next message found and notifies the
                    // actor's messages-changed closure. Animation comes back 200 ms later.
                    private void removeMessageFromRecycler(final int removingItemIndex) {
                        if (removingItemIndex >= 0) {
                            if (deleteMessageRestoreAnimatorTimer != null) {
                                deleteMessageRestoreAnimatorTimer.cancel();
                                deleteMessageRestoreAnimatorTimer = null;
                            }

                            getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    removeItemDecorationAndAnimation();

                                    ((List) messengerRecyclerAdapter.getItems()).remove(removingItemIndex);
                                    messengerRecyclerAdapter.notifyItemRemoved(removingItemIndex);

                                    // After the removal, the item now at the same index is the one
                                    // that sat above the deleted message. If that item is a
                                    // header, and the item below it is also a header or there is
                                    // nothing below, its group is empty and it is removed too.
                                    // Example: [msg, header A, msg X, header B] with X removed at
                                    // 2 leaves header B at 2 above header A, so B goes.
                                    if (removingItemIndex < messengerRecyclerAdapter.getItems().size()
                                            && (removingItemIndex == 0 || messengerRecyclerAdapter.getItems().get(removingItemIndex - 1) instanceof HeaderListItem)
                                            && messengerRecyclerAdapter.getItems().get(removingItemIndex) instanceof HeaderListItem) {
                                        ((List) messengerRecyclerAdapter.getItems()).remove(removingItemIndex);
                                        messengerRecyclerAdapter.notifyItemRemoved(removingItemIndex);
                                    }

                                    // Removing index 0 changes the newest message, so the room's
                                    // last-message summary is rebuilt.
                                    if (removingItemIndex == 0) {
                                        LastMessageItem deletedItemLastMessage = null;
                                        // Walks from the newest end and stops at the first message
                                        // item that has a MessageItem. Headers and other items are
                                        // skipped.
                                        for (int i = 0; i < MessengerChatActorView.this.messengerRecyclerAdapter.getItems().size()
                                                && deletedItemLastMessage == null; i++) {
                                            BaseListItem listItem = MessengerChatActorView.this.messengerRecyclerAdapter.getItems().get(i);
                                            if (listItem instanceof BaseMessageListItem) {
                                                BaseMessageListItem messageItem = (BaseMessageListItem) listItem;
                                                if (messageItem.getMessageItem() != null) {
                                                    final MessageItem item = messageItem.getMessageItem();
                                                    // Copies the found message's fields into a new
                                                    // last-message record, with seen set to false.
                                                    deletedItemLastMessage = new LastMessageItem() {
                                                        {
                                                            setId(item.getId());
                                                            setUserID(item.getUserId());
                                                            setRoomID(item.getRoomId());
                                                            setMessage(item.getMessage());
                                                            setType(item.getType());
                                                            setCreatedAt(item.getCreatedAt());
                                                            setSeen(false);
                                                            setAttachments(item.getAttachments());
                                                        }
                                                    };
                                                }
                                            }
                                        }

                                        if (navigationActor.getCurrentRoom() != null) {
                                            if (deletedItemLastMessage != null) {
                                                navigationActor.getCurrentRoom().setLastMessage(deletedItemLastMessage);
                                            } else {
                                                // With no message left in the list, the room's last
                                                // message is cleared.
                                                navigationActor.getCurrentRoom().setLastMessage(null);
                                            }

                                            if (navigationActor.getOnMessagesChangedClosure() != null) {
                                                navigationActor.getOnMessagesChangedClosure().execute(navigationActor.getCurrentRoom().getMessengerRoomItem());
                                            }
                                        }
                                    }
                                }
                            });

                            // Animation and decorations come back 200 ms after the removal,
                            // through a timer that the next delete can cancel.
                            final Timer restoreAnimatorTimer = new Timer();
                            deleteMessageRestoreAnimatorTimer = restoreAnimatorTimer;
                            deleteMessageRestoreAnimatorTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    restoreAnimatorTimer.cancel();
                                    getCurrentActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            restoreItemDecorationAndAnimation();
                                            deleteMessageRestoreAnimatorTimer = null;
                                        }
                                    });
                                }
                            }, 200);
                        }
                    }
                });
            }
        });
    }

    /**
     * Does nothing when listening is already on. After the first start it asks the actor to
     * reinitialise the messenger with true, then marks listening as started.
     */
    private void startListeningEvents() {
        if (isListeningEventsStarted()) {
            return;
        }

        if (!firstStart) {
            navigationActor.initMessenger(true);
        }

        setListeningEventsStarted(true);
    }

    /**
     * Tells the actor to stop listening to events, hides the keyboard and clears the flag, but
     * only when listening was on.
     */
    private void stopListeningEvents() {
        if (isListeningEventsStarted()) {
            if (navigationActor != null) {
                navigationActor.stopListeningToEvents();
            }

            hideKeyboard();

            setListeningEventsStarted(false);
        }
    }

    /**
     * For rooms that are neither group rooms nor channels, the last three characters of the page
     * title are replaced with ***. Titles shorter than three characters become ***. For example, a
     * 7-character title keeps its first 4 characters and then gets ***.
     */
    @Override
    @Nonnull
    protected String getScreenTitle() {
        String title = navigationActor.getPageTitle();
        boolean needMask = !navigationActor.isGroupRoom() && !navigationActor.isChannel();
        if (needMask) {
            if (title.length() >= 3) {
                title = title.substring(0, title.length() - 3).concat("***");
            } else {
                title = "***";
            }
        }
        return title;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_messenger_chat, menu);
        // Kept so that setRoomButton can find the room item later, outside the menu callbacks.
        appbarMenu = menu;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Runs on every menu preparation, so the room icon and title follow the current room and
        // ownership.
        setRoomButton();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.menu_messenger_chat_room_button) {
            // The room button opens a MessengerRoomPageActor configured with the current room id
            // as JSON. A title changed there is stored through setNeedChangeTitle and shown the
            // next time this screen becomes visible.
            final JsonObject configurationParamsJson = new JsonObject();
            configurationParamsJson.addProperty("roomId", navigationActor.getCurrentRoom().getMessengerRoomItem().getId());

            BaseNavigationActor newActor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {
                {
                    setName(MessengerRoomPageActor.class.getSimpleName());
                    setParamsString(configurationParamsJson.toString());
                }
            });

            // The room page gets this actor as its parent.
            newActor.setParent(navigationActor);
            ((MessengerRoomPageActor) newActor).setOnRoomTitleChangedClosure(new ExecuteWithParamOnViewClosure<String>() {
                @Override
                public void execute(@Nullable String title) {
                    if (title != null) {
                        setNeedChangeTitle(title);
                    }
                }
            });

            navigationActor.getNavigationController().navigateTo(newActor);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Scrolls to the unread header, using the offset from the dimension resource, when the header
     * is at an index above 0. Otherwise it shows the newest item. It also shows the list again
     * after the first-start fade and hides the progress frame. It does nothing when the fragment
     * is detached.
     */
    private void scrollToNotReadPosition(final boolean isFirstStart) {
        if (!isAdded()) {
            return;
        }

        int notReadItemIndex = IterableUtils.indexOf((Iterable) messengerRecyclerAdapter.getItems(), new Predicate<BaseListItem>() {
            @Override
            public boolean evaluate(BaseListItem object) {
                return object instanceof HeaderNotReadListItem;
            }
        });
        if (notReadItemIndex > 0) {
            messengerRecyclerLayoutManager.scrollToPositionWithOffset(notReadItemIndex, getResources().getDimensionPixelOffset(R.dimen.mca_not_read_scroll_offset));
        } else {
            messengerRecyclerView.scrollToPosition(0);
        }
        if (isFirstStart) {
            messengerRecyclerView.setAlpha(1);
        }
        loadingProgressFrame.setVisibility(View.INVISIBLE);
    }

    /**
     * Hands the initial-load permit back, only while it is taken, so that a second path ending the
     * same load does not add a permit.
     */
    private void releaseInitialLoading() {
        if (initialLoadingSemaphore.availablePermits() == 0) {
            initialLoadingSemaphore.release();
        }
    }

    /**
     * Tints the input field and the attachment counter. When the messenger is inaccessible or
     * disabled, it locks the input field, hides the progress frame and shows the forbidden error,
     * whose buttons do nothing.
     */
    private void setupViews() {
        setEditTextColors(messageEditText, navigationActor.getAccentColor());
        setAttachCountDrawableColor(true);

        if (!MessengerManager.getInstance().isMessengerAccessible()
                || !MessengerManager.getInstance().isEnabled()) {
            messageEditText.setFocusable(false);
            messageEditText.setFocusableInTouchMode(false);
            messageEditText.setEnabled(false);

            loadingProgressFrame.setVisibility(View.INVISIBLE);

            ApplicationLifecycleManager applicationLifecycleManagerObject = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
            applicationLifecycleManagerObject.showError(null,
                    navigationActor.getActorLocalizedString(LOCALIZATION_MESSENGER_FORBIDDEN_MESSAGE),
                    null,
                    "OK",
                    new ErrorDialogButtonClosure() {
                        @Override
                        public void onPositive() {

                        }

                        @Override
                        public void onNegative() {

                        }
                    });
        }
    }

    /**
     * Wires the list scroll listener that drives paging, the mention search debounce and member
     * picker, and the text watcher that sends typing notifications.
     */
    private void setUiEventHandlers() {
        messengerRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                final int visibleItemCount = messengerRecyclerLayoutManager.getChildCount();
                final int totalItemCount = messengerRecyclerLayoutManager.getItemCount();
                final int firstVisibleItemPosition = messengerRecyclerLayoutManager.findFirstVisibleItemPosition();
                int completelyVisibleItem = messengerRecyclerLayoutManager.findFirstCompletelyVisibleItemPosition();
                int lastVisibleItem = messengerRecyclerLayoutManager.findLastVisibleItemPosition();

                // Any vertical movement updates the scroll-to-bottom button.
                if (dy != 0) {
                    showScrollToBottomButton();
                }

                // dy < 0 moves toward higher indexes, which hold the older messages. Older
                // messages load when the visible window ends within 10 items of the list end, or
                // when the last visible item is a message marked as a gap. For example, 8 visible
                // items from position 40 in a list of 55 give 48 >= 45.
                if (dy < 0
                        && (
                        ((visibleItemCount + firstVisibleItemPosition) >= (totalItemCount - START_LOAD_NEXT_MESSAGES_OFFSET))
                                || (
                                messengerRecyclerAdapter.getItems().size() >= lastVisibleItem
                                        && ((List) messengerRecyclerAdapter.getItems()).get(lastVisibleItem) != null
                                        && ((List) messengerRecyclerAdapter.getItems()).get(lastVisibleItem) instanceof BaseMessageListItem
                                        && ((BaseMessageListItem) messengerRecyclerAdapter.getItems().get(lastVisibleItem)).getMessageItem().isGap())
                )

                ) {
                    // Loading runs on the actor's background executor. The load methods return by
                    // themselves when a load is already running.
                    ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                        @Override
                        public void run() {
                            loadOldMessages();
                        }
                    });
                } else if (dy > 0
                        && (completelyVisibleItem < START_LOAD_NEXT_MESSAGES_OFFSET
                        || (firstVisibleItemPosition >= 0
                        && ((List) messengerRecyclerAdapter.getItems()).get(firstVisibleItemPosition) != null
                        && ((List) messengerRecyclerAdapter.getItems()).get(firstVisibleItemPosition) instanceof BaseMessageListItem
                        && ((BaseMessageListItem) messengerRecyclerAdapter.getItems().get(firstVisibleItemPosition)).getMessageItem().isGap()))) {
                    // Newer messages load when moving toward index 0 while the first completely
                    // visible item is below 10, or when the first visible item is a gap message.
                    // The insert point is one below the first visible item, or 0 when that item is
                    // at 0; for example, first visible 12 gives target 11.
                    ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                        @Override
                        public void run() {
                            loadNewMessages(firstVisibleItemPosition > 0 ? firstVisibleItemPosition - 1 : 0);
                        }
                    });
                }
            }
        });

        // Each search string restarts the SEARCH_DELAY timer. Several strings typed within 800 ms
        // therefore lead to one search, for the last string only.
        messageEditText.setOnSearchMembers(new ExecuteWithParamOnViewClosure<String>() {
            @Override
            public void execute(@Nullable final String searchString) {
                if (searchMembersTimer != null) {
                    searchMembersTimer.cancel();
                    searchMembersTimer = null;
                }

                final Timer searchTimer = new Timer();
                searchMembersTimer = searchTimer;
                searchMembersTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        GarnetecLogger.logInfo("MENTION_DBG", "Request search:\"" + searchString + "\"");

                        membersPickerRecyclerView.searchMembers(searchString);
                        // The picker is shown after the search request is made. The empty-result
                        // callback below hides it again.
                        navigationActor.showMembersPicker.set(true);

                        searchTimer.cancel();
                        searchMembersTimer = null;
                    }
                }, SEARCH_DELAY);
            }
        });
        // Drops any pending search, stops the picker's current search and hides the picker.
        messageEditText.setOnCancelSearchMembers(new ExecuteOnViewClosure() {
            @Override
            public void execute() {
                if (searchMembersTimer != null) {
                    searchMembersTimer.cancel();
                    searchMembersTimer = null;
                }

                GarnetecLogger.logInfo("MENTION_DBG", "Cancel search");
                membersPickerRecyclerView.cancelSearch();
                navigationActor.showMembersPicker.set(false);
            }
        });
        // Replaces the typed mention text with the chosen user, then ends the search and hides the
        // picker.
        membersPickerRecyclerView.setOnPickMember(new ExecuteWithParamsOnViewClosure<String, UserProfileItem>() {
            @Override
            public void execute(@Nonnull String searchString, @Nonnull UserProfileItem userProfileItem) {
                messageEditText.replaceInputMention(searchString, userProfileItem);
                membersPickerRecyclerView.cancelSearch();
                navigationActor.showMembersPicker.set(false);
            }
        });
        // Hides the picker when a search finds no members.
        membersPickerRecyclerView.setOnEmptySearchResult(new ExecuteOnViewClosure() {
            @Override
            public void execute() {
                navigationActor.showMembersPicker.set(false);
            }
        });

        // After each edit, the actor rechecks whether sending and creating a meeting are allowed.
        // After that, typing notifications are sent or stopped.
        messageEditText.addTextChangedListener(new TextWatcher() {
            private String previousValue;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                navigationActor.checkAllowSendMessage();
                navigationActor.checkAllowCreateMeeting();

                // Typing is reported only for non-empty text that differs from the actor's saved
                // unsent message. sendTyping(true) goes out at most every 3 seconds; for example,
                // edits at 0 s, 1 s and 3 s send it at 0 s and 3 s.
                if (s != null && s.length() != 0 && !messageEditText.getOriginalText().equals(navigationActor.getNotSendMessage())) {
                    previousValue = String.valueOf(s);
                    Date currentTime = new Date();
                    if (lastTypingSentDate == null || DateUtils.getDateDiffInSeconds(lastTypingSentDate, currentTime) >= 3) {
                        navigationActor.sendTyping(true);
                        lastTypingSentDate = currentTime;
                    }

                    // The stop timer is rebuilt on each qualifying edit, so sendTyping(false)
                    // follows 3000 ms after the last one.
                    sendTypingTimer.cancel();
                    sendTypingTimer = new Timer();
                    sendTypingTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            navigationActor.sendTyping(false);
                        }
                    }, SET_SEND_TYPE_FALSE_DELAY);
                } else if (previousValue != null && !previousValue.isEmpty()) {
                    // Once earlier text becomes empty or equal to the saved message, typing stops
                    // at once and the 3-second limit is reset, so the next keystroke reports
                    // typing right away.
                    previousValue = String.valueOf(s);
                    sendTypingTimer.cancel();
                    navigationActor.sendTyping(false);
                    lastTypingSentDate = null;
                }
            }
        });
    }

    /**
     * Shows the button only if the list is scrolled away from the newest item.
     */
    private void showScrollToBottomButton() {
        showScrollToBottomButton(false);
    }

    /**
     * notScrolled forces the button hidden. Otherwise the button shows only when the newest item
     * is out of view and the list has items.
     */
    private void showScrollToBottomButton(boolean notScrolled) {
        if (notScrolled || messengerRecyclerLayoutManager.findFirstVisibleItemPosition() == 0 || messengerRecyclerAdapter.getItemCount() == 0) {
            navigationActor.showScrollToBottomButton.set(false);
        } else {
            navigationActor.showScrollToBottomButton.set(true);
        }
    }

    /**
     * Loads messages newer than the current window and inserts them at targetPosition, toward
     * index 0. It returns when the actor reports that all new items are loaded or that it is busy.
     * It then claims isInfiniteScrollProcess and puts a progress item at targetPosition while the
     * actor loads. The end of the callback gives the claim back.
     */
    private void loadNewMessages(final int targetPosition) {
        if (navigationActor.isAllNewItemsLoaded() || navigationActor.isLoadingData()) {
            return;
        }

        try {
            // The semaphore makes the check and set of isInfiniteScrollProcess one step between
            // the two paging methods. It is released straight after, before any loading.
            infiniteScrollSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
        if (isInfiniteScrollProcess) {
            // Released only while it is taken, so the early return does not add a permit.
            if (infiniteScrollSemaphore.availablePermits() == 0) {
                infiniteScrollSemaphore.release();
            }
            return;
        } else {
            isInfiniteScrollProcess = true;
        }
        if (infiniteScrollSemaphore.availablePermits() == 0) {
            infiniteScrollSemaphore.release();
        }

        final InfiniteScrollListItem infiniteScrollNewListItem = new InfiniteScrollListItem();
        infiniteScrollNewListItem.setProgressVisible(true);
        infiniteScrollNewListItem.setReversedLayout(true);
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeItemDecorationAndAnimation();

                ((List) messengerRecyclerAdapter.getItems()).add(targetPosition, infiniteScrollNewListItem);
                messengerRecyclerAdapter.notifyItemInserted(targetPosition);
            }
        });

        // The actor is given the target index and calls back with the loaded page, which may be
        // null or empty.
        navigationActor.loadMoreNewItems(targetPosition, new ExecuteWithParamOnViewClosure<List<BaseListItem>>() {
            @Override
            public void execute(@Nullable final List<BaseListItem> parameter) {
                final Integer[] itemsAddedRangeStartIndex = new Integer[]{null};
                final Integer[] itemsAddedRangeCount = new Integer[]{null};

                // With nothing loaded, the progress item at targetPosition is taken out again.
                if (parameter == null || parameter.size() <= 0) {
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            infiniteScrollNewListItem.setProgressVisible(false);

                            if (targetPosition >= 0) {
                                ((List) messengerRecyclerAdapter.getItems()).remove(targetPosition);
                                messengerRecyclerAdapter.notifyItemRemoved(targetPosition);
                            }
                        }
                    });
                } else {
                    // Date headers already in the list. The first one found is the newest date,
                    // and its copy in the loaded page is removed so that date keeps a single
                    // header.
                    List<BaseListItem> syncRoomHeaders = ListUtils.select(messengerRecyclerAdapter.getItems(), new Predicate<BaseListItem>() {
                        @Override
                        public boolean evaluate(BaseListItem object) {
                            return object instanceof HeaderListItem;
                        }
                    });

                    if (syncRoomHeaders != null && syncRoomHeaders.size() > 0) {
                        final HeaderListItem lastHeader = (HeaderListItem) syncRoomHeaders.get(0);
                        int headerOverheadIndex = ListUtils.indexOf(parameter, new Predicate<BaseListItem>() {
                            @Override
                            public boolean evaluate(BaseListItem object) {
                                return object instanceof HeaderListItem && ((HeaderListItem) object).getTitle().equals(lastHeader.getTitle());
                            }
                        });
                        if (headerOverheadIndex >= 0) {
                            parameter.remove(headerOverheadIndex);
                        }
                    }

                    // Both regroup calls run before the page is inserted, so their indexes refer
                    // to the list as it is now, with the progress item still in it.
                    // regroupNextItem adds the page size to account for the insert.
                    final int prevItemForUpdateIndex = regroupPrevItem(parameter, targetPosition);
                    final int nextItemForUpdateIndex = regroupNextItem(parameter, targetPosition);

                    itemsAddedRangeStartIndex[0] = targetPosition;
                    itemsAddedRangeCount[0] = parameter.size();


                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((List) messengerRecyclerAdapter.getItems()).addAll(targetPosition, parameter);

                            infiniteScrollNewListItem.setProgressVisible(false);
                            if (itemsAddedRangeCount[0] != null && itemsAddedRangeStartIndex[0] != null) {
                                messengerRecyclerAdapter.notifyItemRangeInserted(itemsAddedRangeStartIndex[0], itemsAddedRangeCount[0]);
                            }

                            // After the page is inserted at targetPosition, the progress item has
                            // moved to targetPosition plus the page size. For example, target 5
                            // and 3 loaded items leave it at 8.
                            if (targetPosition > 0) {
                                ((List) messengerRecyclerAdapter.getItems()).remove(targetPosition + parameter.size());
                                messengerRecyclerAdapter.notifyItemRemoved(targetPosition + parameter.size());
                            } else {
                                ((List) messengerRecyclerAdapter.getItems()).remove(parameter.size());
                                messengerRecyclerAdapter.notifyItemRemoved(parameter.size());
                            }

                            if (prevItemForUpdateIndex >= 0) {
                                messengerRecyclerAdapter.notifyItemChanged(prevItemForUpdateIndex);
                            }

                            if (nextItemForUpdateIndex >= 0) {
                                // One is subtracted because the progress item has just been
                                // removed from the list.
                                messengerRecyclerAdapter.notifyItemChanged(nextItemForUpdateIndex - 1);
                            }
                        }
                    });
                }

                // Animation and decorations come back 200 ms after the callback, whether or not
                // anything was loaded.
                final Timer animatorRestorerTimer = new Timer();
                animatorRestorerTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        animatorRestorerTimer.cancel();
                        getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                restoreItemDecorationAndAnimation();
                            }
                        });
                    }
                }, 200);

                // Lets the next paging load start.
                isInfiniteScrollProcess = false;
            }
        });
    }

    /**
     * Loads older messages and adds them at the far, oldest end. It uses the same claim as
     * loadNewMessages and appends a progress item while the actor loads.
     */
    private void loadOldMessages() {
        if (navigationActor.isAllOldItemsLoaded() || navigationActor.isLoadingData()) {
            return;
        }

        try {
            infiniteScrollSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
        if (isInfiniteScrollProcess) {
            if (infiniteScrollSemaphore.availablePermits() == 0) {
                infiniteScrollSemaphore.release();
            }
            return;
        } else {
            isInfiniteScrollProcess = true;
        }
        if (infiniteScrollSemaphore.availablePermits() == 0) {
            infiniteScrollSemaphore.release();
        }

        final InfiniteScrollListItem infiniteScrollListItem = new InfiniteScrollListItem();
        infiniteScrollListItem.setProgressVisible(true);
        infiniteScrollListItem.setReversedLayout(true);

        // The index the progress item will take at the end, read before the item is added.
        final int targetPosition = messengerRecyclerAdapter.getItemCount();
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeItemDecorationAndAnimation();

                ((List) messengerRecyclerAdapter.getItems()).add(infiniteScrollListItem);
                messengerRecyclerAdapter.notifyItemInserted(targetPosition);
            }
        });

        navigationActor.loadMoreOldItems(targetPosition, new ExecuteWithParamOnViewClosure<List<BaseListItem>>() {
            @Override
            public void execute(@Nullable final List<BaseListItem> parameter) {
                final Integer[] headerIndexForRemove = new Integer[]{null};
                if (parameter == null || parameter.size() <= 0) {
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            infiniteScrollListItem.setProgressVisible(false);

                            if (targetPosition >= 0) {
                                ((List) messengerRecyclerAdapter.getItems()).remove(targetPosition);
                                messengerRecyclerAdapter.notifyItemRemoved(targetPosition);
                            }
                        }
                    });
                } else {
                    List<BaseListItem> syncRoomHeaders = ListUtils.select(parameter, new Predicate<BaseListItem>() {
                        @Override
                        public boolean evaluate(BaseListItem object) {
                            return object instanceof HeaderListItem;
                        }
                    });

                    // When the page has no date header, one is built from the first dated message
                    // found from the oldest end; index 0 is not checked. The header is appended to
                    // the page so it sits above the page's messages.
                    if (syncRoomHeaders == null || syncRoomHeaders.isEmpty()) {
                        for (int i = parameter.size() - 1; i > 0; i--) {
                            if (parameter.get(i) instanceof BaseMessageListItem
                                    && ((BaseMessageListItem) parameter.get(i)).getMessageItem() != null
                                    && ((BaseMessageListItem) parameter.get(i)).getMessageItem().getCreatedAt() != null) {
                                String stringDate = DateUtils.convertToMessengerDateOnlyString(((BaseMessageListItem) parameter.get(i)).getMessageItem().getCreatedAt());
                                HeaderListItem newHeader = new HeaderListItem(stringDate);
                                syncRoomHeaders = new LinkedList<>();
                                syncRoomHeaders.add(newHeader);
                                parameter.add(newHeader);

                                break;
                            }
                        }
                    }

                    // If the list already holds a header with the same title as the page's first
                    // header, its index is stored. That header is removed, so the date keeps only
                    // the header above the older page.
                    if (syncRoomHeaders != null && !syncRoomHeaders.isEmpty()) {
                        final HeaderListItem firstHeader = (HeaderListItem) syncRoomHeaders.get(0);
                        headerIndexForRemove[0] = ListUtils.indexOf(messengerRecyclerAdapter.getItems(), new Predicate<BaseListItem>() {
                            @Override
                            public boolean evaluate(BaseListItem object) {
                                return object instanceof HeaderListItem && ((HeaderListItem) object).getTitle().equals(firstHeader.getTitle());
                            }
                        });
                    }

                    final int prevItemForUpdateIndex = regroupPrevItem(parameter, targetPosition);

                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The old header goes first, then the progress item at the current
                            // end, then the page is inserted at targetPosition - 1. For example,
                            // 20 items give target 20 and the progress item at 20. With a header
                            // removed at 19, the progress item is at 19 and the page goes in at
                            // 19, the end.
                            if (headerIndexForRemove[0] != null && headerIndexForRemove[0] >= 0) {
                                ((List) messengerRecyclerAdapter.getItems()).remove(headerIndexForRemove[0].intValue());
                                messengerRecyclerAdapter.notifyItemRemoved(headerIndexForRemove[0]);
                            }

                            // The progress item is taken to be the last item in the list.
                            int progressIndex = messengerRecyclerAdapter.getItemCount() - 1;

                            ((List) messengerRecyclerAdapter.getItems()).remove(progressIndex);
                            messengerRecyclerAdapter.notifyItemRemoved(progressIndex);

                            ((List) messengerRecyclerAdapter.getItems()).addAll(targetPosition - 1, parameter);

                            infiniteScrollListItem.setProgressVisible(false);
                            if (!parameter.isEmpty()) {
                                messengerRecyclerAdapter.notifyItemRangeInserted(targetPosition - 1, parameter.size());
                            }

                            if (prevItemForUpdateIndex >= 0) {
                                messengerRecyclerAdapter.notifyItemChanged(prevItemForUpdateIndex);
                            }
                        }
                    });
                }

                final Timer animatorRestorerTimer = new Timer();
                animatorRestorerTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        animatorRestorerTimer.cancel();
                        getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                restoreItemDecorationAndAnimation();
                            }
                        });
                    }
                }, 200);

                isInfiniteScrollProcess = false;
            }
        });
    }

    /**
     * Checks whether the page's item 0 and the list message found by the actor's
     * getPrevMessageIndex are incoming messages from the same user, sent less than 5 seconds
     * apart. If so, it clears the grouping flags between them and returns the list message's index
     * for a redraw; otherwise it returns -1. An index of 0 from the actor is treated as no
     * neighbour.
     */
    private int regroupPrevItem(List<BaseListItem> loadedItems, final int targetPosition) {
        BaseListItem lastLoadedItem = loadedItems.get(0);
        int prevMessageIndex = navigationActor.getPrevMessageIndex(
                messengerRecyclerAdapter.getItems(),
                targetPosition
        );
        BaseListItem firstAdapterItem = prevMessageIndex > 0
                ? messengerRecyclerAdapter.getItems().get(prevMessageIndex)
                : null;
        int prevItemForUpdateIndex = -1;
        if (firstAdapterItem instanceof IncomingMessageItem
                && lastLoadedItem instanceof IncomingMessageItem) {
            if (((IncomingMessageItem) firstAdapterItem).getMessageItem().getCreatedAt() != null
                    && ((IncomingMessageItem) lastLoadedItem).getMessageItem().getCreatedAt() != null
                    && ((IncomingMessageItem) firstAdapterItem).getMessageItem().getUserId() == ((IncomingMessageItem) lastLoadedItem).getMessageItem().getUserId()) {
                // Both times are in milliseconds, and the difference is truncated to whole
                // seconds. For example, 4,999 ms gives 4 and the messages are grouped, while 5,000
                // ms gives 5 and they are not.
                long millisDiff = ((IncomingMessageItem) firstAdapterItem).getMessageItem().getCreatedAt().getTime() - ((IncomingMessageItem) lastLoadedItem).getMessageItem().getCreatedAt().getTime();
                if (TimeUnit.MILLISECONDS.toSeconds(millisDiff) < 5) {
                    ((IncomingMessageItem) firstAdapterItem).setIsFirstGroupedMessage(false);
                    ((IncomingMessageItem) lastLoadedItem).setIsLastGroupedMessage(false);

                    prevItemForUpdateIndex = prevMessageIndex;
                }
            }
        }

        return prevItemForUpdateIndex;
    }

    /**
     * Does the same check as regroupPrevItem, for the page's last item and the list message from
     * getNextMessageIndex. The returned index adds the page size, because the page will be
     * inserted before that message; for example, neighbour 7 with 3 loaded items gives 10.
     */
    private int regroupNextItem(List<BaseListItem> loadedItems, final int targetPosition) {
        BaseListItem firstLoadedItem = loadedItems.get(loadedItems.size() - 1);
        int nextMessageIndex = navigationActor.getNextMessageIndex(
                messengerRecyclerAdapter.getItems(),
                targetPosition
        );
        BaseListItem lastAdapterItem = nextMessageIndex > 0
                ? messengerRecyclerAdapter.getItems().get(nextMessageIndex)
                : null;
        int nextItemForUpdateIndex = -1;
        if (lastAdapterItem instanceof IncomingMessageItem
                && firstLoadedItem instanceof IncomingMessageItem) {
            if (((IncomingMessageItem) lastAdapterItem).getMessageItem().getCreatedAt() != null
                    && ((IncomingMessageItem) firstLoadedItem).getMessageItem().getCreatedAt() != null
                    && ((IncomingMessageItem) lastAdapterItem).getMessageItem().getUserId() == ((IncomingMessageItem) firstLoadedItem).getMessageItem().getUserId()) {
                // Here the list message's time is subtracted from the loaded item's time.
                long millisDiff = ((IncomingMessageItem) firstLoadedItem).getMessageItem().getCreatedAt().getTime() - ((IncomingMessageItem) lastAdapterItem).getMessageItem().getCreatedAt().getTime();

                if (TimeUnit.MILLISECONDS.toSeconds(millisDiff) < 5) {
                    ((IncomingMessageItem) lastAdapterItem).setIsLastGroupedMessage(false);
                    ((IncomingMessageItem) firstLoadedItem).setIsFirstGroupedMessage(false);

                    nextItemForUpdateIndex = nextMessageIndex + loadedItems.size();
                }
            }
        }

        return nextItemForUpdateIndex;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar is set again once the view exists.
        setToolbar();
    }

    /**
     * Returns newTitle when it is set, otherwise the cached page title. While no title is cached,
     * it returns that value as it is, which may be null or empty. It also fetches the page title
     * in the background and then calls setToolbarTitle again, which re-enters this method with the
     * cached value.
     */
    @Override
    protected String getToolbarTitle() {
        String toolbarTitle = "";
        if (newTitle != null) {
            toolbarTitle = newTitle;
        } else {
            if (title == null || title.isEmpty()) {
                ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                    @Override
                    public void run() {
                        title = navigationActor.getPageTitle();
                        if (title == null || title.isEmpty()) {
                            return;
                        }

                        getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setToolbarTitle();
                            }
                        });
                    }
                });
            }

            toolbarTitle = title;
        }
        return toolbarTitle;
    }

    @Override
    protected void getUiVariables(@Nonnull View view) {
        // The base class looks up its own views first. The fields below are read by every later
        // setup step.
        super.getUiVariables(view);

        messageEditText = view.findViewById(R.id.message_edit_text);
        messengerRecyclerView = view.findViewById(R.id.recycler_catalog_view);
        membersPickerRecyclerView = view.findViewById(R.id.members_picker_recycler);
        joinButtonText = view.findViewById(R.id.text_join_button);
        deleteButtonText = view.findViewById(R.id.text_delete_button);
        notificationButtonText = view.findViewById(R.id.text_notification_button);
        attachCountText = view.findViewById(R.id.text_attach_count);
        attachPreviewContainer = view.findViewById(R.id.linear_attach_preview_container);
        scrollAttachPreviewContainer = view.findViewById(R.id.scroll_attach_preview);
        textUnreadItemsCount = view.findViewById(R.id.text_unread_items_count);
    }

    /**
     * Sets the colors and texts of the room buttons and hides the list until the room is checked.
     * It styles the unread counter, gives the members picker the room and the actor, and writes a
     * saved unsent message back into the input.
     */
    private void setUiValues() {
        joinButtonText.setTextColor(navigationActor.getAccentColor());
        notificationButtonText.setTextColor(navigationActor.getAccentColor());

        joinButtonText.setText(navigationActor.getActorLocalizedString(LOCALIZATION_JOIN_BUTTON_KEY));
        deleteButtonText.setText(navigationActor.getClassLocalizedString(MessengerChatListActor.class, new String[]{"DeleteRoom"}));


        messengerRecyclerView.setVisibility(View.GONE);

        textUnreadItemsCount.setTextColor(getResources().getColor(R.color.mca_scroll_to_bottom_unread_text_color));
        ((GradientDrawable) textUnreadItemsCount.getBackground().getCurrent()).setColor(getResources().getColor(R.color.mca_scroll_to_bottom_unread_background_color));

        membersPickerRecyclerView.setRoomId(navigationActor.getRoomId());
        membersPickerRecyclerView.setNavigationActor(navigationActor);

        // getNotSendMessage must not be null here. A non-empty saved message is written back
        // through setTextWithTransform.
        if (!navigationActor.getNotSendMessage().isEmpty()) {
            messageEditText.setTextWithTransform(navigationActor.getNotSendMessage());
        }

    }

    /**
     * Shows the room menu item once the menu, the room and the fragment attachment are all
     * present. It uses the info icon for direct rooms or when isGroupOwner is false, and the edit
     * icon for owned group rooms, tinted with the panel foreground color.
     */
    private void setRoomButton() {
        if (appbarMenu != null && navigationActor.getCurrentRoom() != null && isAdded()) {
            final MenuItem menuItem = appbarMenu.findItem(R.id.menu_messenger_chat_room_button);
            if (menuItem != null) {
                Drawable icon;
                if (navigationActor.getCurrentRoom().getMessengerRoomItem().getMessengerRoomType() == MessengerRoomItem.MessengerRoomType.direct
                        || !MessengerRoomManager.getInstance().isGroupOwner(navigationActor.getCurrentRoom())) {
                    icon = (AppCompatResources.getDrawable(this.getContext(), R.drawable.ic_info_outline_white_24dp));
                    menuItem.setTitle("Info");
                } else {
                    icon = (AppCompatResources.getDrawable(this.getContext(), R.drawable.ic_create_white_24dp));
                    menuItem.setTitle("Edit");
                }
                icon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
                menuItem.setIcon(icon);
                menuItem.setVisible(true);
            }
        }
    }

    /**
     * Colors the shape behind the attachment counter, whose background must be a GradientDrawable.
     */
    private void setAttachCountDrawableColor(boolean needColorAttachCount) {
        // noinspection ConstantConditions
        GradientDrawable attachCountDrawable = (GradientDrawable) attachCountText.getBackground().getCurrent();
        if (needColorAttachCount) {
            attachCountDrawable.setColor(navigationActor.getAccentColor());
        } else {
            attachCountDrawable.setColor(getResources().getColor(R.color.nspa_attach_count_background));
        }
    }

    /**
     * Opens the contact page for the message's author, passing the profile id and collection name
     * as objectId and schemaId. Only author-profile items that have a profile are handled, and
     * only while the actor and its controller exist.
     */
    private void openUserProfile(BaseMessageListItem item) {
        if (item instanceof AuthorProfileMessageItem && ((AuthorProfileMessageItem) item).getAuthorProfile() != null && navigationActor != null && navigationActor.getNavigationController() != null) {
            final JsonObject configurationParamsJson = new JsonObject();
            configurationParamsJson.addProperty("objectId", ((AuthorProfileMessageItem) item).getAuthorProfile().getId());
            configurationParamsJson.addProperty("schemaId", ((AuthorProfileMessageItem) item).getAuthorProfile().getCollectionName());

            BaseNavigationActor newActor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {
                {
                    setName(ContactsPageActor.class.getSimpleName());
                    setParamsString(configurationParamsJson.toString());
                }
            });

            navigationActor.getNavigationController().navigateTo(newActor);
        }
    }

    /**
     * Saves and clears the item animator, then removes the header decoration and any other
     * decoration. Most list edits in this class run between this call and
     * restoreItemDecorationAndAnimation.
     */
    private void removeItemDecorationAndAnimation() {
        itemAnimator = messengerRecyclerView.getItemAnimator();
        messengerRecyclerView.setItemAnimator(null);
        messengerRecyclerView.removeItemDecoration(headerItemDecoration);
        while (messengerRecyclerView.getItemDecorationCount() > 0) {
            messengerRecyclerView.removeItemDecorationAt(0);
        }
    }

    /**
     * Puts back the saved animator if there is one, and adds a new header decoration built on the
     * current adapter.
     */
    private void restoreItemDecorationAndAnimation() {
        if (itemAnimator != null) {
            messengerRecyclerView.setItemAnimator(itemAnimator);
        }
        headerItemDecoration = new HeaderItemDecoration(messengerRecyclerAdapter);
        messengerRecyclerView.addItemDecoration(headerItemDecoration);
    }

    /**
     * Opens the context menu only for incoming or outgoing messages that have text, outgoing ones
     * with attachments, or outgoing ones not yet sent. The item is stored on the adapter because
     * onCreateContextMenu and onContextItemSelected read it from there.
     */
    private void openContextMenu(BaseMessageListItem item) {
        boolean isOutgoing = item instanceof OutgoingMessageItem;
        if (!((isOutgoing || item instanceof IncomingMessageItem)
                && ((item.getMessageItem() != null
                && ((item.getMessageItem().getMessage() != null && !item.getMessageItem().getMessage().isEmpty())
                || (isOutgoing && item.getMessageItem().getAttachments() != null && !item.getMessageItem().getAttachments().isEmpty())))
                || (isOutgoing && ((OutgoingMessageItem) item).getSendingStatus() != MessengerEnums.SENT)))) {
            return;
        }

        messengerRecyclerAdapter.setContextMenuItem(item);
        messengerRecyclerView.showContextMenu();
    }

    /**
     * Stores a title that getToolbarTitle prefers over the page title. null falls back to the page
     * title.
     */
    public void setNeedChangeTitle(@Nullable String title) {
        newTitle = title;
    }

    public void setListeningEventsStarted(boolean listeningEventsStarted) {
        this.listeningEventsStarted = listeningEventsStarted;
    }

    public boolean isListeningEventsStarted() {
        return listeningEventsStarted;
    }

    /**
     * Shows a full-screen transparent dialog with the meeting button hint, and a tap anywhere on
     * it closes it. Under a bottom navigation parent, the hint is raised by the tab bar height.
     * The manager records the tooltip as shown just before it appears.
     */
    private void showTooltip() {
        @SuppressLint("InflateParams") View mCustomView = getActivity().getLayoutInflater().inflate(R.layout.dialog_first_open_meeting_tooltip, null);
        addFirstOpenMeetingTooltipDialog = new Dialog(getContext());
        addFirstOpenMeetingTooltipDialog.setCancelable(true);

        TextView tooltipText = mCustomView.findViewById(R.id.text_tooltip);
        tooltipText.setText(navigationActor.getActorLocalizedString("MeetingButtonHint"));

        mCustomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addFirstOpenMeetingTooltipDialog.hide();
                        addFirstOpenMeetingTooltipDialog.cancel();
                    }
                });
            }
        });

        if (navigationActor.anyParentIsAssignableFrom(BottomNavigationActor.class)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tooltipText.getLayoutParams();
            layoutParams.setMargins(0,
                    0,
                    getResources().getDimensionPixelSize(R.dimen.mca_meeting_tooltip_marginEnd),
                    getResources().getDimensionPixelSize(R.dimen.mca_meeting_tooltip_marginBottom) + getResources().getDimensionPixelSize(R.dimen.bna_tabs_layout_height)
            );
            tooltipText.setLayoutParams(layoutParams);
        }

        addFirstOpenMeetingTooltipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addFirstOpenMeetingTooltipDialog.setContentView(mCustomView);

        Window window = addFirstOpenMeetingTooltipDialog.getWindow();
        // The window fills the screen with no dimming and a transparent background, so only the
        // hint text is seen over the chat.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MessengerRoomManager.getInstance().setFirstOpenMeetingTooltipShowed();
                addFirstOpenMeetingTooltipDialog.show();
            }
        });
    }
}
