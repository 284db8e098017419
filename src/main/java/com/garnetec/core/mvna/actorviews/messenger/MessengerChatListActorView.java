/*
 * Shows the messenger room list in one of three modes chosen by the navigation actor: the user's
 * own rooms, available public rooms, or available channels. The actor drives the screen by calling
 * the closures this view registers with it, and the view asks the actor to load data when it
 * becomes visible. A list load, an incremental update, a deletion or an incoming socket message
 * each changes the adapter only after taking the single fair permit of updateRoomsSemaphore, and
 * each hands the permit back once its UI-thread work has run. In the two available modes the list
 * pages in more rooms on scroll and offers a toolbar search panel with a debounced text query and
 * voice input. In the own-rooms mode, swiping a row reveals buttons that delete the room or toggle
 * its notifications.
 */
package com.garnetec.core.mvna.actorviews.messenger;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.controls.SwipeHelper;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.dal.dto.LastMessageItem;
import com.garnetec.core.dal.dto.MessageItem;
import com.garnetec.core.dal.dto.MessengerRoomItem;
import com.garnetec.core.dal.dto.Resource;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.messenger.MessengerManager;
import com.garnetec.core.messenger.MessengerRoomManager;
import com.garnetec.core.messenger.dto.BaseMessengerRoomListItem;
import com.garnetec.core.messenger.dto.MessengerRoom;
import com.garnetec.core.messenger.dto.RoomsUpdateTuple;
import com.garnetec.core.mvna.actorviews.adapters.MessengerChatListAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamsOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerChatListActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChatActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ImageUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.ToolbarUtils;
import com.garnetec.core.utilities.analytics.GoogleAnalyticsUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Fragment bound to MessengerChatListActor; almost every branch below first checks the actor's
 * isShowAvailableRoomMode and isShowAvailableChannelsMode flags, and when neither is set it treats
 * the screen as the user's own room list.
 */
public class MessengerChatListActorView extends BaseNavigationActorView<MessengerChatListActor> {

    public static final String TAG = MessengerChatListActorView.class.getSimpleName();
    /**
     * Localization group key; the delete dialog reads its Yes and No captions from the core
     * strings under this group.
     */
    public static final String LOCALIZATION_ALERT_KEY = "Alert";
    public static final String LOCALIZATION_YES_BUTTON_KEY = "YesButton";
    public static final String LOCALIZATION_NO_BUTTON_KEY = "NoButton";

    /**
     * Request code passed with the speech recognizer intent to startIntentForResult; the result
     * then comes back through the supplied closure rather than through an activity callback here.
     */
    private static final int VOICE_SEARCH_REQUEST_CODE = 4242;

    private FloatingActionButton floatingActionButtonAdd;
    private TextView startDialogButton;
    private RecyclerView recyclerView;
    private View loadingLayout;
    private View noDialogsLayout;
    private TextView noMessagesText;
    private ImageView noMessageIcon;
    /**
     * True while the search view replaces the action bar custom view; set in showSearchPanel and
     * cleared in hideSearchPanel.
     */
    private boolean searchPanelVisible;
    /**
     * Set when the screen is hidden with the search panel open, so that onPrepareOptionsMenu
     * reopens the panel with the kept search string once the menu is prepared again.
     */
    private boolean needRestoreSearchPanel;
    private SwipeHelper swipeHelper;
    protected Menu appbarMenu;
    /**
     * Action bar custom view that was in place before the search panel replaced it; captured only
     * once and put back by hideSearchPanel.
     */
    private View previousCustomView;
    /**
     * Delete confirmation currently on screen; both of its button listeners dismiss it through
     * this field.
     */
    private Dialog dialog;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private RelativeLayout availableRoomsLayout;
    private TextView availableRoomsTitle;
    private TextView availableRoomsCount;
    protected FrameLayout searchNotFoundFrame;
    protected TextView searchNotFoundMessage;
    private LinearLayoutManager recyclerViewLayoutManager;
    private MessengerChatListAdapter recyclerViewAdapter;

    /**
     * Active search query, or null when no search is running; it feeds the "no results" message
     * and the paging request in the scroll listener.
     */
    private String searchString;
    /**
     * Becomes true once a page arrives with fewer than 50 rooms; while true, scrolling triggers no
     * further paging and the adapter's loading footer stays hidden.
     */
    private boolean allItemsLoaded;

    /**
     * Debounce delay in milliseconds: each text change cancels the pending timer, so a query runs
     * only 800 ms after the last keystroke.
     */
    private final long SEARCH_DELAY = 800L;
    /**
     * Timer for the pending debounced search; a fresh Timer is created for each text change and
     * the previous one is cancelled in onTextChanged.
     */
    private Timer searchTimer = null;

    // Serializes room list changes coming from loading, updates, deletions and new messages
    private Semaphore updateRoomsSemaphore = new Semaphore(1, true);

    /**
     * Confirmation dialog the actor opens before deleting a room: the message text comes from the
     * actor, and the accent colored Yes button dismisses the dialog and then runs
     * onPositiveClosure, while No only dismisses it.
     */
    private ExecuteWithParamsOnViewClosure<String, ExecuteOnViewClosure> showDeleteDialogClosure = new ExecuteWithParamsOnViewClosure<String, ExecuteOnViewClosure>() {
        @Override
        public void execute(@Nonnull String message, @Nonnull final ExecuteOnViewClosure onPositiveClosure) {
            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            View dialogView = layoutInflater.inflate(R.layout.dialog_delete_room, null);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());

            TextView messageTextView = dialogView.findViewById(R.id.text_delete_room_dialog_message);
            TextView positiveButtonText = dialogView.findViewById(R.id.text_delete_room_dialog_positive_button);
            TextView negativeButtonText = dialogView.findViewById(R.id.text_delete_room_dialog_negative_button);
            RelativeLayout positiveButton = dialogView.findViewById(R.id.relative_delete_room_dialog_positive_button);
            RelativeLayout negativeButton = dialogView.findViewById(R.id.relative_delete_room_dialog_negative_button);

            messageTextView.setText(message);

            String alertLocalizationKey = MessengerChatListActorView.LOCALIZATION_ALERT_KEY;
            // Both captions use the core localization under the Alert group rather than the
            // actor's own strings.
            String yesButtonText = navigationActor.getCoreLocalizedString(alertLocalizationKey, MessengerChatListActorView.LOCALIZATION_YES_BUTTON_KEY);
            String noButtonText = navigationActor.getCoreLocalizedString(alertLocalizationKey, MessengerChatListActorView.LOCALIZATION_NO_BUTTON_KEY);

            positiveButtonText.setText(yesButtonText);
            positiveButtonText.setTextColor(navigationActor.getAccentColor());
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the closure runs, so any follow-up work
                    // starts with the confirmation already gone.
                    dialog.dismiss();
                    onPositiveClosure.execute();
                }
            });

            negativeButtonText.setText(noButtonText);
            negativeButtonText.setTextColor(navigationActor.getAccentColor());
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialogBuilder.setView(dialogView);
            dialogBuilder.create();

            // show() builds and displays the dialog; its return value is stored so that both
            // button listeners can dismiss this exact instance.
            dialog = dialogBuilder.show();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout inflation must happen first, because getUiVariables resolves every view field
        // from it and each later setup step dereferences those fields.
        View view = inflater.inflate(R.layout.fragment_messenger_chat_list, container, false);

        // The options menu is requested only if the actor has not already declared one, and then
        // only while the actor is visible.
        if (!navigationActor.isHasOptionsMenu()) {
            setHasOptionsMenu(isActorVisible());
        }

        // Setup order matters: fields first, then values, handlers and buttons, then the actor
        // closures, and finally the toolbar, whose title comes from the actor.
        getUiVariables(view);
        setUiValues();
        setUiEventHandlers();
        setButtonListeners();
        setNavigationActorClosures();
        setToolbar();
        setToolbarTitle();
        return view;
    }

    @Override
    protected void onActorVisible(boolean refresh) {
        // Picks what to load by mode: available rooms, available channels, or for the own-rooms
        // list either incremental updates when the adapter already holds rooms or a full load when
        // it holds none.
        super.onActorVisible(refresh);

        if (navigationActor.isShowAvailableRoomMode())
            navigationActor.loadAvailableRooms();
        else if (navigationActor.isShowAvailableChannelsMode()) {
            navigationActor.loadAvailableChannels();
        } else {
            // A non-empty adapter means rooms are already on screen, so only changes are requested
            // instead of rebuilding the list from scratch.
            if (recyclerViewAdapter != null && recyclerViewAdapter.getItems() != null && !recyclerViewAdapter.getItems().isEmpty())
                navigationActor.loadRoomUpdates();
            else
                navigationActor.loadRooms();
        }

        // A screen-open analytics event is sent on every visibility change, not just the first
        // one.
        analyticsSendOpenScreen();
    }

    @Override
    protected void onActorInvisible(boolean hideToolbarTitle) {
        super.onActorInvisible(hideToolbarTitle);

        // Passing false to hideSearchPanel keeps the search string and skips the reload; the
        // restore flag then lets onPrepareOptionsMenu reopen the panel with the same query.
        if (isSearchPanelVisible() && hideToolbarTitle) {
            hideSearchPanel(false);
            setNeedRestoreSearchPanel(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the new-message listener so socket messages stop reaching a destroyed view;
        // it is registered again only after a load or an update completes.
        MessengerManager.getInstance().removeNewMessagesListener(onNewMessageListener);
    }

    @Nullable
    @Override
    protected String getToolbarTitle() {
        return navigationActor.getTitle();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is kept even in the own-rooms mode, since showSearchPanel and hideSearchPanel
        // look up the search item through it.
        appbarMenu = menu;

        // The channels menu is inflated only in the two available modes; the own-rooms list gets
        // just the base class menu.
        if (!navigationActor.isShowAvailableRoomMode() && !navigationActor.isShowAvailableChannelsMode())
            return;

        inflater.inflate(R.menu.menu_mcla_channels, menu);

        MenuItem searchItem = menu.findItem(R.id.menu_mcla_channels_search);
        if (searchItem != null) {
            // The search item starts hidden and disabled; showSearchPanel hides it again and
            // hideSearchPanel makes it visible.
            searchItem.setVisible(false);
            searchItem.setEnabled(false);
        }
        MenuItem streamItem = menu.findItem(R.id.menu_mcla_channels_stub);
        //stub hack
        if (streamItem != null) {
            // The stub item is shown but disabled, so it takes space in the app bar and cannot be
            // tapped.
            streamItem.setVisible(true);
            streamItem.setEnabled(false);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Completes the restore started in onActorInvisible: reopens the panel with the kept
        // search string and clears the flag so it happens only once.
        if (getNeedRestoreSearchPanel()){
            showSearchPanel(getSearchString());
            setNeedRestoreSearchPanel(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Tapping the search item swaps the toolbar for the search panel with an empty query.
        if (item.getItemId() == R.id.menu_mcla_channels_search) {
            showSearchPanel();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The toolbar change lock is held only while the base class builds the view and is
        // released right after.
        ToolbarUtils.setLockToolbarChange(true);
        super.onViewCreated(view, savedInstanceState);
        ToolbarUtils.setLockToolbarChange(false);

        if (!navigationActor.isShowAvailableRoomMode() && !navigationActor.isShowAvailableChannelsMode()) {
            // The own-rooms mode colors the toolbar here; the available modes leave it to the base
            // class.
            setToolbarColor();
        }
    }

    @Override
    protected void getUiVariables(@Nonnull View convertView) {
        super.getUiVariables(convertView);
        recyclerView = convertView.findViewById(R.id.recycler_dialogs_view);
        noDialogsLayout = convertView.findViewById(R.id.no_dialogs_layout);
        floatingActionButtonAdd = convertView.findViewById(R.id.floating_button_add);
        startDialogButton = convertView.findViewById(R.id.start_dialog_button);
        loadingLayout = convertView.findViewById(R.id.frame_page_loading);
        noMessagesText = convertView.findViewById(R.id.no_messages_text);
        noMessageIcon = convertView.findViewById(R.id.image_no_message_icon);
        availableRoomsLayout = convertView.findViewById(R.id.relative_available_group_layout);
        availableRoomsTitle = convertView.findViewById(R.id.text_available_group_title);
        availableRoomsCount = convertView.findViewById(R.id.text_available_group_count);
        searchNotFoundFrame = convertView.findViewById(R.id.frame_search_not_found);
        searchNotFoundMessage = convertView.findViewById(R.id.text_search_not_found_message);
        collapsingToolbarLayout = convertView.findViewById(R.id.collapsing_toolbar_layout);
    }

    private void setUiValues() {
        // The add button takes the actor's accent color as its background tint.
        floatingActionButtonAdd.setBackgroundTintList(ColorStateList.valueOf(navigationActor.getAccentColor()));

        recyclerViewLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        // With no item animator, changes, removals and moves from updates and new messages are
        // applied without the default animations.
        recyclerView.setItemAnimator(null);
        // The divider decoration is inserted at index 0, ahead of any other decorations.
        recyclerView.addItemDecoration(new SimpleDividerRoomsDecoration(getContext()), 0);

        // When the messenger is not accessible or is disabled, an error with the localized
        // Forbidden text is shown, both of its buttons do nothing, and the loading overlay is
        // hidden; the rest of the setup still runs.
        if (!MessengerManager.getInstance().isMessengerAccessible() || !MessengerManager.getInstance().isEnabled()) {
            GarnetecIoC.resolve(ApplicationLifecycleManager.class).showError(null, navigationActor.getActorLocalizedString("Forbidden"),
                    null, "OK", new ErrorDialogButtonClosure() {
                        @Override
                        public void onNegative() {
                        }

                        @Override
                        public void onPositive() {
                        }
                    });
            showLoading(false);
        }
    }

    private void setUiEventHandlers() {
        // Paging on scroll is attached only in the available modes; the own-rooms list gets no
        // scroll listener.
        if (navigationActor.isShowAvailableChannelsMode() || navigationActor.isShowAvailableRoomMode()) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Only a downward scroll can trigger paging; upward scrolls and layout-only
                    // callbacks with dy of 0 are ignored.
                    if (dy > 0) {
                        int visibleItemCount = recyclerViewLayoutManager.getChildCount();
                        final int totalItemCount = recyclerViewLayoutManager.getItemCount();
                        int pastVisibleItem = recyclerViewLayoutManager.findFirstVisibleItemPosition();

                        if (!isAllItemsLoaded() && !navigationActor.isLoadingData()) {
                            // Fires when the last item is on screen: with 10 visible children, the
                            // first one at position 40 and 50 items in total, 10 + 40 >= 50
                            // requests the next page.
                            if ((visibleItemCount + pastVisibleItem) >= totalItemCount) {
                                // The request runs on a background thread tied to the actor, and
                                // the paging offset passed to the actor is totalItemCount - 1,
                                // which is 49 in that example.
                                ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                                    @Override
                                    public void run() {
                                        final List<MessengerRoom> availableRooms = navigationActor.loadMoreAvailableItems(totalItemCount - 1, getSearchString());
                                        // A page of fewer than 50 rooms marks the list complete
                                        // and hides the adapter's loading footer; a null result
                                        // goes to the else branch and leaves paging enabled.
                                        if (availableRooms != null && availableRooms.size() < 50) {
                                            setAllItemsLoaded(true);
                                            getCurrentActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (recyclerViewAdapter != null) {
                                                        recyclerViewAdapter.showLoading(false);
                                                    }
                                                }
                                            });
                                        } else
                                            setAllItemsLoaded(false);

                                        // Only a non-empty page is appended, on the UI thread, and
                                        // only if an adapter still exists.
                                        if (availableRooms != null && !availableRooms.isEmpty()) {
                                            getCurrentActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (recyclerViewAdapter != null) {
                                                        recyclerViewAdapter.addItems(availableRooms);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            });
        }
    }

    private void setButtonListeners() {
        // The floating add button and the empty-screen start button both ask the actor to start a
        // new dialog.
        floatingActionButtonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewDialog();
            }
        });
        startDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startNewDialog();
            }
        });
    }

    @Override
    protected void removeNavigationActorClosures() {
        navigationActor.setOnListLoadedClosure(null);
        navigationActor.setAvailableRoomCountChangedClosure(null);
        navigationActor.setShowDeleteDialogClosure(null);
        navigationActor.setShowLoadingClosure(null);
        navigationActor.setReloadRoomsClosure(null);
        navigationActor.setUpdateRoomsClosure(null);
        navigationActor.setDeleteRoomsClosure(null);
    }

    @Override
    protected void setNavigationActorClosures() {
        // Registers every callback the actor uses to push loading state, list data, updates,
        // deletions, dialogs and the available count into this view.
        navigationActor.setOnListLoadedClosure(onListLoadedClosure);
        navigationActor.setAvailableRoomCountChangedClosure(availableRoomCountChangedClosure);
        navigationActor.setShowDeleteDialogClosure(showDeleteDialogClosure);
        navigationActor.setShowLoadingClosure(showLoadingClosure);
        navigationActor.setReloadRoomsClosure(reloadRoomsClosure);
        navigationActor.setUpdateRoomsClosure(updateRoomsClosure);
        navigationActor.setDeleteRoomsClosure(deleteRoomsClosure);
    }

    /**
     * Shows the available groups and channels panel in the own-rooms mode only, using the actor's
     * count of available rooms.
     */
    private void showAvailableGroupPanel() {
        if (navigationActor.isShowAvailableRoomMode() || navigationActor.isShowAvailableChannelsMode())
            return;

        // A null or zero count hides the panel if it is showing and stops, so no title, count or
        // listener is set.
        if (navigationActor.getAvailableRoomsCount() == null || navigationActor.getAvailableRoomsCount() == 0) {
            if (availableRoomsLayout.getVisibility() == View.VISIBLE)
                availableRoomsLayout.setVisibility(View.GONE);
            return;
        }

        availableRoomsTitle.setText(navigationActor.getActorLocalizedString("AvailablePublicGroupsAndChannels.Button"));
        availableRoomsTitle.setTextColor(navigationActor.getAccentColor());
        availableRoomsCount.setText(String.valueOf(navigationActor.getAvailableRoomsCount()));
        // The click listener is attached only when the panel goes from GONE to VISIBLE; while it
        // stays visible only its title and count are refreshed.
        if (availableRoomsLayout.getVisibility() == View.GONE) {
            availableRoomsLayout.setVisibility(View.VISIBLE);
            availableRoomsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the available group list goes through the actor on a background
                    // thread.
                    ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                        @Override
                        public void run() {
                            navigationActor.openAvailableGroup();
                        }
                    });
                }
            });
        }
    }

    private void startNewDialog() {
        navigationActor.startNewDialog();
    }

    private void showLoading(boolean show) {
        // Toggles the full-page loading overlay; it covers the list rather than replacing it.
        loadingLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Socket listener for incoming messages. Under the semaphore it either updates the matching
     * row in place and moves it to the top, or looks the room up and inserts it at the top when
     * the user is a member or the screen is in an available mode. Each branch gives the permit
     * back, either after its UI-thread change or right away when nothing is shown.
     */
    private ExecuteWithParamOnViewClosure<MessageItem> onNewMessageListener = new ExecuteWithParamOnViewClosure<MessageItem>() {
        @Override
        public void execute(@Nonnull final MessageItem message) {
            try {
                updateRoomsSemaphore.acquire();
            } catch (InterruptedException e) {
                GarnetecLogger.logError(TAG, e);
            }

            MessengerRoom newRoom = null;
            final MessengerRoom roomForUpdate;

            // Only an adapter holding items can contain the room; otherwise the room is looked up
            // and becomes a candidate new first row.
            if (recyclerViewAdapter != null && recyclerViewAdapter.getItems() != null && recyclerViewAdapter.getItems().size() > 0) {
                // Finds the row whose room id equals the message's room id; only MessengerRoom
                // items are compared.
                roomForUpdate = (MessengerRoom) IterableUtils.find(recyclerViewAdapter.getItems(), new Predicate<BaseMessengerRoomListItem>() {
                    @Override
                    public boolean evaluate(BaseMessengerRoomListItem room) {
                        return room instanceof MessengerRoom
                                && ((MessengerRoom) room).getMessengerRoomItem().getId().equals(message.getRoomId());
                    }
                });

                if (roomForUpdate == null) {
                    // A room missing from the list is fetched from the room manager; if that
                    // lookup returns null, nothing is added.
                    MessengerRoomItem roomItem = MessengerRoomManager.getInstance().getRoom(message.getRoomId());
                    if (roomItem != null) {
                        newRoom = new MessengerRoom(roomItem, navigationActor);
                    }
                } else {
                    // The last-message preview is rebuilt from the incoming message and marked
                    // unseen, so the row shows it as new.
                    roomForUpdate.setLastMessage(new LastMessageItem() {{
                        setId(message.getId());
                        setUserID(message.getUserId());
                        setRoomID(message.getRoomId());
                        setMessage(message.getMessage());
                        setType(message.getType());
                        setCreatedAt(message.getCreatedAt());
                        setSeen(false);
                        setAttachments(message.getAttachments());
                    }});
                    // Each incoming message adds one to the unread count; for example, 2 becomes
                    // 3.
                    roomForUpdate.setUnreadCount(roomForUpdate.getUnreadCount() + 1);
                }
            } else {
                MessengerRoomItem roomItem = MessengerRoomManager.getInstance().getRoom(message.getRoomId());
                if (roomItem != null) {
                    newRoom = new MessengerRoom(roomItem, navigationActor);
                }
                roomForUpdate = null;
            }

            if (newRoom != null) {
                // Rooms the user is not a member of are added only in the available modes; in the
                // own-rooms mode they are skipped and the permit is released.
                if (newRoom.getMessengerRoomItem().isMember() || navigationActor.isShowAvailableRoomMode() || navigationActor.isShowAvailableChannelsMode()) {
                    final MessengerRoom finalNewRoom = newRoom;
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (recyclerViewAdapter != null) {
                                // The new room goes to the top and the list scrolls to it; with no
                                // adapter yet, showRooms builds one around a single-room list.
                                recyclerViewAdapter.addToTopPosition(finalNewRoom);
                                recyclerView.scrollToPosition(0);
                            } else {
                                showRooms(new LinkedList<MessengerRoom>() {{
                                    add(finalNewRoom);
                                }});
                            }

                            // The permit is released only when it is actually held, so the
                            // semaphore never grows past its single permit; the same guard appears
                            // at every release.
                            if (updateRoomsSemaphore.availablePermits() == 0)
                                updateRoomsSemaphore.release();
                        }
                    });
                } else if (updateRoomsSemaphore.availablePermits() == 0) {
                    updateRoomsSemaphore.release();
                }
            } else if (roomForUpdate != null) {
                final MessengerRoom finalRoomForUpdate = roomForUpdate;
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The first visible position is saved before the move and scrolled back to
                        // afterwards; if row 3 was at the top and room 7 moves to position 0, the
                        // view still shows row 3 at the top.
                        int lastTopVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        recyclerViewAdapter.moveToTopPosition(finalRoomForUpdate);
                        recyclerView.scrollToPosition(lastTopVisibleItemPosition);

                        if (updateRoomsSemaphore.availablePermits() == 0)
                            updateRoomsSemaphore.release();
                    }
                });
            } else if (updateRoomsSemaphore.availablePermits() == 0) {
                updateRoomsSemaphore.release();
            }
        }
    };

    /**
     * The actor may report a new available count from any thread, so the panel refresh is posted
     * to the UI thread.
     */
    private ExecuteOnViewClosure availableRoomCountChangedClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showAvailableGroupPanel();
                }
            });
        }
    };


    /**
     * Lets the actor toggle the loading overlay from any thread by posting to the UI thread.
     */
    private ExecuteWithParamOnViewClosure<Boolean> showLoadingClosure = new ExecuteWithParamOnViewClosure<Boolean>() {
        @Override
        public void execute(@Nullable final Boolean parameter) {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoading(parameter);
                }
            });
        }
    };

    /**
     * Reloads with the same rule as onActorVisible's own-rooms branch: updates when rows exist, a
     * full load otherwise, whatever the mode.
     */
    private ExecuteOnViewClosure reloadRoomsClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (recyclerViewAdapter != null && recyclerViewAdapter.getItems() != null && !recyclerViewAdapter.getItems().isEmpty())
                        navigationActor.loadRoomUpdates();
                    else
                        navigationActor.loadRooms();
                }
            });
        }
    };

    /**
     * Handles each load result from the actor. It returns at once when no activity is attached;
     * otherwise it takes the permit on a background thread, applies the result on the UI thread
     * and releases the permit there, and then initializes the messenger socket from the background
     * thread.
     */
    private ExecuteWithParamOnViewClosure onListLoadedClosure = new ExecuteWithParamOnViewClosure<Resource<List<MessengerRoom>>>() {
        @Override
        public void execute(@Nullable final Resource<List<MessengerRoom>> resourse) {
            if (getCurrentActivity() == null)
                return;

            ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                @Override
                public void run() {
                    try {
                        updateRoomsSemaphore.acquire();
                    } catch (InterruptedException e) {
                        GarnetecLogger.logError(TAG, e);
                    }

                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            switch (resourse.status) {
                                case LOADING:
                                    showLoading(true);
                                    // While a load is running, the new-message listener is removed
                                    // so socket messages cannot change a list that is about to be
                                    // replaced; SUCCESS and ERROR both add it back.
                                    MessengerManager.getInstance().removeNewMessagesListener(onNewMessageListener);
                                    break;
                                case SUCCESS:
                                    final List<MessengerRoom> rooms = resourse.data;
                                    // Same page rule as scrolling: 49 rooms marks everything
                                    // loaded, while 50 rooms or a null list leaves paging on.
                                    if (rooms != null && rooms.size() < 50)
                                        setAllItemsLoaded(true);
                                    else
                                        setAllItemsLoaded(false);
                                    // A non-empty result replaces the adapter through showRooms.
                                    // An empty result shows the not-found message when a search is
                                    // active and nothing is listed, shows the empty screen when no
                                    // search is active and nothing is listed, and leaves existing
                                    // rows untouched otherwise.
                                    if (rooms != null && rooms.size() != 0) {
                                        showRooms(rooms);
                                    } else if (getSearchString() != null &&
                                            (recyclerViewAdapter == null || recyclerViewAdapter.getItemCount() == 0)) {

                                        // The not-found text uses the base catalog's
                                        // NoResultsForRequest string with the query filled in.
                                        searchNotFoundMessage.setText(
                                                navigationActor.getClassLocalizedString(BaseCatalogActor.class,
                                                        "NoResultsForRequest", new String[]{getSearchString()})
                                        );
                                        searchNotFoundFrame.setVisibility(View.VISIBLE);
                                    } else if (recyclerViewAdapter == null || recyclerViewAdapter.getItemCount() == 0)
                                        showNoRoomsScreen();

                                    MessengerManager.getInstance().addNewMessagesListener(onNewMessageListener);

                                    // Refreshes the available groups panel, which only appears in
                                    // the own-rooms mode.
                                    showAvailableGroupPanel();
                                    break;
                                case ERROR:
                                    // The retry action on the network error placeholder repeats
                                    // the load for the current mode.
                                    showNetworkErrorPlaceholder(new ExecuteOnViewClosure() {
                                        @Override
                                        public void execute() {
                                            if (navigationActor.isShowAvailableRoomMode()) {
                                                navigationActor.loadAvailableRooms();
                                            } else if (navigationActor.isShowAvailableChannelsMode()) {
                                                navigationActor.loadAvailableChannels();
                                            } else {
                                                navigationActor.loadRooms();
                                            }
                                        }
                                    });

                                    showLoading(false);
                                    MessengerManager.getInstance().addNewMessagesListener(onNewMessageListener);
                                    break;
                            }

                            // The permit is released inside the UI runnable, so the next queued
                            // change only starts once this result is on screen.
                            if (updateRoomsSemaphore.availablePermits() == 0)
                                updateRoomsSemaphore.release();
                        }
                    });

                    // Runs on the background thread right after the UI work is posted, so it may
                    // run before or after that work.
                    MessengerManager.getInstance().initMessengerSocket();
                }
            });
        }
    };

    /**
     * Applies an incremental update under the semaphore: deletions first, then each updated room
     * is removed, replaced or appended. When the list is empty it falls back to treating the
     * updated rooms as a full load.
     */
    private ExecuteWithParamOnViewClosure updateRoomsClosure = new ExecuteWithParamOnViewClosure<RoomsUpdateTuple>() {
        @Override
        public void execute(@Nullable RoomsUpdateTuple roomUpdates) {
            try {
                updateRoomsSemaphore.acquire();
            } catch (InterruptedException e) {
                GarnetecLogger.logError(TAG, e);
            }

            // Incremental changes need existing rows; without them the else branch builds the list
            // from the updates instead.
            if (recyclerViewAdapter != null && recyclerViewAdapter.getItems() != null && recyclerViewAdapter.getItems().size() > 0) {
                // Deletions are applied before updates so that the indices found below already
                // reflect the removals.
                deleteRooms(roomUpdates.getDeleted());

                if (roomUpdates != null && !roomUpdates.getUpdated().isEmpty()) {
                    // A one-element array lets the UI runnable change the flag, since anonymous
                    // classes can only capture effectively final locals.
                    boolean[] awaitLatch = new boolean[]{false};

                    for (final MessengerRoomItem item : roomUpdates.getUpdated()) {
                        // Each room gets its own one-count latch; the loop waits on it so that the
                        // next room's index is computed against the list after this change.
                        CountDownLatch latch = new CountDownLatch(1);
                        // A room listed both as updated and deleted is skipped, since it was just
                        // removed.
                        if (!roomUpdates.getDeleted().isEmpty() && roomUpdates.getDeleted().contains(item.getId())) {
                            continue;
                        }

                        // The index is searched in a LinkedList copy of the adapter items, so the
                        // search does not walk the live list.
                        final int roomForUpdateIndex = IterableUtils.indexOf(new LinkedList<>(recyclerViewAdapter.getItems()),
                                new Predicate<BaseMessengerRoomListItem>() {
                                    @Override
                                    public boolean evaluate(BaseMessengerRoomListItem room) {
                                        return room instanceof MessengerRoom
                                                && ((MessengerRoom) room).getMessengerRoomItem().getId().equals(item.getId());
                                    }
                                });

                        final MessengerRoom existingRoom = roomForUpdateIndex >= 0 ? (MessengerRoom) recyclerViewAdapter.getItems().get(roomForUpdateIndex) : null;
                        // The actor turns the single room item into a list entry; an empty result
                        // means no row is built for it.
                        final List<MessengerRoom> listForUpdate = navigationActor.createRooms(new LinkedList<MessengerRoomItem>() {{
                            add(item);
                        }});
                        final MessengerRoom updatedRoom = !listForUpdate.isEmpty() ? listForUpdate.get(0) : null;

                        // There are three cases: a row exists but no entry is built, so the row is
                        // removed; a row exists and an entry is built, so it is replaced in place;
                        // no row exists but an entry is built, so it is appended. When neither
                        // exists nothing is posted and no wait happens.
                        if (existingRoom != null && updatedRoom == null) {
                            awaitLatch[0] = true;

                            getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    recyclerViewAdapter.getItems().remove(roomForUpdateIndex);
                                    recyclerViewAdapter.notifyItemRemoved(roomForUpdateIndex);
                                    awaitLatch[0] = false;
                                    latch.countDown();
                                }
                            });
                        } else if (existingRoom != null) {
                            awaitLatch[0] = true;

                            getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    recyclerViewAdapter.getItems().set(roomForUpdateIndex, updatedRoom);
                                    recyclerViewAdapter.notifyItemChanged(roomForUpdateIndex);
                                    awaitLatch[0] = false;
                                    latch.countDown();
                                }
                            });
                        } else if (updatedRoom != null) {
                            awaitLatch[0] = true;

                            getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    recyclerViewAdapter.addItem(updatedRoom);
                                    awaitLatch[0] = false;
                                    latch.countDown();
                                }
                            });
                        }

                        // The flag is cleared inside the runnable, so if the runnable has already
                        // run by this point the wait is skipped; otherwise the loop blocks until
                        // the UI thread counts the latch down.
                        if (awaitLatch[0]) {
                            try {
                                latch.await();
                            } catch (InterruptedException e) {
                                GarnetecLogger.logError(TAG, e);
                            }
                        }
                    }

                    // Sorting once after all changes puts appended rooms and rooms with changed
                    // previews into order together.
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            recyclerViewAdapter.sortItems();
                        }
                    });
                }


                // Posted after the sort, so the listener comes back, the panel refreshes and the
                // permit is released only once the sort has been queued ahead of them.
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MessengerManager.getInstance().addNewMessagesListener(onNewMessageListener);
                        showAvailableGroupPanel();

                        if (updateRoomsSemaphore.availablePermits() == 0)
                            updateRoomsSemaphore.release();
                    }
                });

                // The socket is initialized on a background thread after the update is applied.
                ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                    @Override
                    public void run() {
                        MessengerManager.getInstance().initMessengerSocket();
                    }
                });
            } else if (roomUpdates != null) {
                // The permit is released before calling onListLoadedClosure, because that closure
                // takes the permit itself on its own background thread.
                if (updateRoomsSemaphore.availablePermits() == 0)
                    updateRoomsSemaphore.release();
                // The updated rooms are turned into entries, ordered by the actor and delivered as
                // a successful load result.
                onListLoadedClosure.execute(Resource.success(navigationActor.orderRooms(navigationActor.createRooms(roomUpdates.getUpdated()))));
            }
        }
    };

    /**
     * Removes rooms by id under the semaphore; deleteRooms waits for each removal, so the permit
     * is released only after every row is gone.
     */
    private ExecuteWithParamOnViewClosure deleteRoomsClosure = new ExecuteWithParamOnViewClosure<List<String>>() {
        @Override
        public void execute(@Nullable List<String> roomIds) {
            try {
                updateRoomsSemaphore.acquire();
            } catch (InterruptedException e) {
                GarnetecLogger.logError(TAG, e);
            }

            if (recyclerViewAdapter != null && recyclerViewAdapter.getItems() != null && recyclerViewAdapter.getItems().size() > 0) {
                deleteRooms(roomIds);
            }

            if (updateRoomsSemaphore.availablePermits() == 0)
                updateRoomsSemaphore.release();
        }
    };

    private void showNoRoomsScreen() {
        // Returns when the fragment is no longer attached, since resources and views may not be
        // usable then.
        if(!isAdded()) {
            return;
        }

        // In the available modes, the start button creates a group or a channel only when that
        // kind is enabled and is hidden otherwise; each mode has its own text and icon.
        if (navigationActor.isShowAvailableRoomMode()) {
            if (MessengerManager.getInstance().isGroupsEnabled()) {
                startDialogButton.setText(navigationActor.getClassLocalizedString(MessengerNewChatActor.class, new String[]{"CreateGroupButton"}));
            } else {
                startDialogButton.setVisibility(View.GONE);
            }

            noMessagesText.setText(navigationActor.getActorLocalizedString("AvailablePublicGroupsAndChannels.NoAvailableGroups"));
            noMessageIcon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_no_available_groups));
        } else if (navigationActor.isShowAvailableChannelsMode()) {
            if (MessengerManager.getInstance().isChannelsEnabled()) {
                startDialogButton.setText(navigationActor.getClassLocalizedString(MessengerNewChatActor.class, new String[]{"CreateChannelButton"}));
            } else {
                startDialogButton.setVisibility(View.GONE);
            }

            noMessagesText.setText(navigationActor.getActorLocalizedString("AvailablePublicGroupsAndChannels.NoAvailableChannels"));
            noMessageIcon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_no_available_channels));
        } else {
            // The own-rooms mode takes both the button text and the empty message from the actor
            // and keeps the layout's default icon.
            startDialogButton.setText(navigationActor.getCreateButtonLocalizedString());
            noMessagesText.setText(navigationActor.getNoMessagesLocalizedString());
        }

        // The button takes the panel colors; the line below assumes the background's current
        // drawable is a GradientDrawable.
        startDialogButton.setTextColor(navigationActor.getPanelForegroundColor());
        ((GradientDrawable) startDialogButton.getBackground().getCurrent()).setColor(navigationActor.getPanelBackgroundColor());
        // The empty screen replaces the list, stops the collapsing toolbar from scrolling, hides
        // the add button and the overlay.
        noDialogsLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        enableCollapsingToolbarLayoutScroll(false);
        floatingActionButtonAdd.setVisibility(View.GONE);
        showLoading(false);
    }

    /**
     * Builds a new adapter around the given rooms every time it is called, shows the list, and
     * then configures the screen for the mode.
     */
    private void showRooms(final List<MessengerRoom> rooms) {
        if(!isAdded()) {
            return;
        }

        recyclerViewAdapter = new MessengerChatListAdapter(rooms, navigationActor);
        recyclerView.setAdapter(recyclerViewAdapter);
        noDialogsLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        enableCollapsingToolbarLayoutScroll(true);

        // In the available modes the add button is hidden, the list starts fully transparent, and
        // the footer shows while more pages may come.
        if (navigationActor.isShowAvailableChannelsMode() || navigationActor.isShowAvailableRoomMode()) {
            floatingActionButtonAdd.setVisibility(View.GONE);
            recyclerView.setAlpha(0.0f);
            recyclerViewAdapter.showLoading(!isAllItemsLoaded());
            if (rooms != null && rooms.size() > 0
                    && recyclerView != null && recyclerView.getViewTreeObserver() != null
                    && recyclerView.getViewTreeObserver().isAlive()) {
                // Keeps the list hidden until several layout passes are done or the timer fires
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    // Reveals the list on the fourth layout pass or after 4000 ms, whichever comes
                    // first: the first pass starts the timer and sets the count to 1, the next two
                    // raise it to 3, and the fourth pass cancels the timer and reveals the list.
                    int globalLayoutCount = 0;
                    private final Timer showRecyclerTimer = new Timer();
                    // Holds the listener itself so that the Runnable inside the timer can remove
                    // it, since this in that scope would be the Runnable.
                    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this;
                    @Override
                    public void onGlobalLayout() {
                        // Layout passes while the list is detached from the window are ignored and
                        // not counted.
                        if (!recyclerView.isAttachedToWindow())
                            return;

                        if (globalLayoutCount == 0) {
                            globalLayoutCount++;
                            showRecyclerTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // The timer runs on its own thread, so it checks that the
                                    // fragment is still attached before posting to the UI.
                                    if(!isAdded()) {
                                        return;
                                    }

                                    getCurrentActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            recyclerView.setAlpha(1.0f);
                                            showLoading(false);
                                            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                                        }
                                    });
                                }
                            }, 4000);
                        } else if (globalLayoutCount == 3) {
                            // Cancelling the timer keeps the fallback from running again after the
                            // list has been revealed.
                            showRecyclerTimer.cancel();
                            recyclerView.setAlpha(1.0f);
                            showLoading(false);
                            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                        } else {
                            globalLayoutCount++;
                        }
                    }
                });
            } else {
                // An empty list or an unavailable observer skips the wait and shows the list right
                // away.
                recyclerView.setAlpha(1.0f);
                showLoading(false);
            }
        } else {
            floatingActionButtonAdd.setVisibility(View.VISIBLE);
            recyclerViewAdapter.showLoading(false);
            // The swipe helper is created once and rebound with setParams afterwards, because the
            // adapter is replaced on every showRooms call.
            if (swipeHelper == null) {
                swipeHelper = new MessengerSwipeHelper(getContext(), recyclerView,
                        getResources().getDimensionPixelSize(R.dimen.mca_swipe_button_width)) {
                };
            } else {
                swipeHelper.setParams(getContext(), recyclerView,
                        getResources().getDimensionPixelSize(R.dimen.mca_swipe_button_width));
            }
            showLoading(false);
        }
    }

    /**
     * Removes each id's row on the UI thread and waits for it before searching for the next id, so
     * indices stay valid after earlier removals. Ids not in the list are skipped. Callers only
     * invoke it when the adapter holds items.
     */
    private void deleteRooms(@Nullable List<String> roomIds) {
        if (roomIds != null && !roomIds.isEmpty()) {
            boolean[] awaitLatch = new boolean[]{false};

            for (final String roomId : roomIds) {
                CountDownLatch latch = new CountDownLatch(1);
                final int roomForDeleteIndex = IterableUtils.indexOf(new LinkedList<>(recyclerViewAdapter.getItems()),
                        new Predicate<BaseMessengerRoomListItem>() {
                            @Override
                            public boolean evaluate(BaseMessengerRoomListItem room) {
                                return room instanceof MessengerRoom
                                        && ((MessengerRoom) room).getMessengerRoomItem().getId().equals(roomId);
                            }
                        });

                if (roomForDeleteIndex >= 0) {
                    awaitLatch[0] = true;

                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            recyclerViewAdapter.removeItem(roomForDeleteIndex);
                            awaitLatch[0] = false;
                            latch.countDown();
                        }
                    });

                    if (awaitLatch[0]) {
                        try {
                            latch.await();
                        } catch (InterruptedException e) {
                            GarnetecLogger.logError(TAG, e);
                        }
                    }
                }
            }
        }
    }

    /**
     * With scrolling on, the collapsing toolbar scrolls away until it collapses; flags of 0 pin
     * it, as on the empty screen.
     */
    private void enableCollapsingToolbarLayoutScroll(boolean scroll) {
        if (collapsingToolbarLayout == null)
            return;

        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        if(scroll)
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        else
            layoutParams.setScrollFlags(0);
        // The params are set again so that the new scroll flags take effect.
        collapsingToolbarLayout.setLayoutParams(layoutParams);
    }

    private void showSearchPanel() {
        // Opening from the menu starts with an empty query, which also resets the kept search
        // string to the empty string.
        showSearchPanel("");
    }

    /**
     * Puts a search view into the action bar, wires back, voice, clear, text and editor actions,
     * hides the search menu item and shows the keyboard. A non-empty previous query is typed back
     * in at the end, which fires the watcher and starts a debounced search.
     */
    private void showSearchPanel(@Nullable String previousSearchRequest) {
        View toolbarSearchView = LayoutInflater.from(getContext()).inflate(R.layout.partial_base_catalog_toolbar_search_view, null, false);
        setSearchString(previousSearchRequest);

        toolbarSearchView.setBackgroundColor(navigationActor.getPanelBackgroundColor());
        EditText searchEditText = toolbarSearchView.findViewById(R.id.edit_text_catalog_search);
        searchEditText.setTextColor(navigationActor.getPanelForegroundColor());
        // The hint uses the text color at alpha 96 of 255.
        searchEditText.setHintTextColor(searchEditText.getTextColors().withAlpha(96));

        ImageView backButtonIcon = toolbarSearchView.findViewById(R.id.image_bca_search_back_button_icon);
        ImageView voiceButtonIcon = toolbarSearchView.findViewById(R.id.image_bca_search_voice_button_icon);
        ImageView clearButtonIcon = toolbarSearchView.findViewById(R.id.image_bca_search_clear_button_icon);
        backButtonIcon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
        voiceButtonIcon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
        clearButtonIcon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);

        FrameLayout backButton = toolbarSearchView.findViewById(R.id.frame_bca_search_back_button);
        final FrameLayout voiceButton = toolbarSearchView.findViewById(R.id.frame_bca_search_voice_button);
        final FrameLayout clearButton = toolbarSearchView.findViewById(R.id.frame_bca_search_clear_button);

        // Back shows the progress frame and then closes the panel; the full close reloads the list
        // for the mode.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingProgressFrame.setVisibility(View.VISIBLE);
                            }
                        });
                        hideSearchPanel();
                    }
                });
            }
        });

        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);

                // Free-form speech recognition; the first match is written into the search field
                // on the UI thread, where the watcher picks it up like typed text.
                Intent voiceSearchIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                voiceSearchIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                voiceSearchIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak the word");

                applicationLifecycleManager.startIntentForResult(voiceSearchIntent, VOICE_SEARCH_REQUEST_CODE,
                        new ExecuteWithParamsOnViewClosure<Intent, Boolean>() {
                            @Override
                            public void execute(@Nullable final Intent data, @Nullable Boolean resultOk) {
                                // A cancelled or failed recognition, or no returned data, leaves
                                // the field unchanged.
                                if (!resultOk || data == null)
                                    return;

                                ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                                if (!matches.isEmpty()) {
                                    final String voiceSearchQuery = matches.get(0);
                                    getCurrentActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            searchEditText.setText(voiceSearchQuery);
                                        }
                                    });
                                }
                            }
                        });
            }
        });

        // Clearing sets empty text, which sends the watcher into its empty branch to reset the
        // search and reload.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingProgressFrame.setVisibility(View.VISIBLE);
                            }
                        });
                        searchEditText.setText("");
                    }
                });
            }
        });

        // A debounced search: typing a and then b quickly schedules a search for a, cancels it on
        // b and reschedules, so only ab is searched 800 ms after the last key.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (searchTimer != null)
                    searchTimer.cancel();
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Any text swaps the voice button for the clear button and schedules the search.
                if (s.length() >= 1) {
                    voiceButton.setVisibility(View.GONE);
                    clearButton.setVisibility(View.VISIBLE);

                    searchTimer = new Timer();
                    searchTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // While the actor is loading, the search is skipped if no query is
                            // active or the same text is already the active query; a different
                            // text still goes through.
                            if (navigationActor.isLoadingData() && (getSearchString() == null || getSearchString().equals(s.toString()))) {
                                return;
                            }
                            getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingProgressFrame.setVisibility(View.VISIBLE);
                                }
                            });
                            // Runs on the timer thread; searchString posts its UI work itself.
                            searchString(s.toString());
                        }
                    }, SEARCH_DELAY);
                } else {
                    // Empty text clears the query and reloads the available list for the mode.
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            voiceButton.setVisibility(View.VISIBLE);
                            clearButton.setVisibility(View.GONE);
                            searchNotFoundFrame.setVisibility(View.GONE);
                            loadingProgressFrame.setVisibility(View.VISIBLE);
                            setSearchString(null);
                            if (navigationActor.isShowAvailableRoomMode())
                                navigationActor.loadAvailableRooms();
                            else
                                navigationActor.loadAvailableChannels();
                        }
                    });
                }
            }
        });

        // The keyboard's search action runs the query at once, without the debounce.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadingProgressFrame.setVisibility(View.VISIBLE);
                    searchString(textView.getText().toString());
                    return true;
                }
                return false;
            }
        });

        // The title is cleared and home/up is turned off while the search view fills the action
        // bar.
        clearToolbarTitle();
        ActionBar actionBar = getActivityActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT);
            // The previous custom view is captured only once, so reopening the panel never
            // replaces it with an earlier search view.
            if (getPreviousCustomView() == null)
                setPreviousCustomView(actionBar.getCustomView());
            actionBar.setCustomView(toolbarSearchView, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
        }
        // Relies on appbarMenu having been set in onCreateOptionsMenu.
        MenuItem menuItem = appbarMenu.findItem(R.id.menu_mcla_channels_search);
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
        searchEditText.requestFocus();
        final InputMethodManager imm = (InputMethodManager) getCurrentActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchEditText, 0);

        // The flag is set before the previous query is filled in, so onActorInvisible sees the
        // panel as open.
        setSearchPanelVisible(true);
        if (previousSearchRequest != null && !previousSearchRequest.isEmpty()) {
            searchEditText.setText(previousSearchRequest);
        }
    }

    private void searchString(@Nonnull final String searchKey) {
        // Empty queries and queries made while the actor is loading are dropped.
        if (searchKey.isEmpty() || navigationActor.isLoadingData())
            return;

        // The analytics event is sent on a background thread with the actor class name and screen
        // title.
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                String currentScreenTitle = getAnalyticsScreenTitle(null);
                GoogleAnalyticsUtils.getInstance().sendEvent("Catalog", "Searched",
                        null, searchKey, getNavigationActor().getClass().getSimpleName(), currentScreenTitle);
            }
        });

        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The UI is reset before the new query goes to the actor: the not-found frame is
                // hidden, child items are cleared and the query is stored.
                searchNotFoundFrame.setVisibility(View.GONE);
                if (recyclerViewAdapter != null)
                    recyclerViewAdapter.clearChildItems();
                setSearchString(searchKey);

                navigationActor.searchAvailableChannels(searchKey);
            }
        });
    }

    private void hideSearchPanel() {
        // The full close also restores the title and reloads the list.
        hideSearchPanel(true);
    }

    /**
     * Hides the keyboard, puts back the previous action bar view or drops the custom view,
     * restores navigation and the search item, and on a full close clears the query and reloads
     * for the mode. A partial close keeps the query for a later restore.
     */
    private void hideSearchPanel(boolean restoreToolbarTitle) {
        InputMethodManager inputMethodManager = (InputMethodManager) getCurrentActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = getCurrentActivity().getCurrentFocus();
        // The keyboard is hidden through the focused view's window token; with no focused view it
        // stays as it is.
        if (currentFocus != null)
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);

        ActionBar actionBar = getActivityActionBar();
        if (actionBar != null) {
            if (getPreviousCustomView() == null) {
                actionBar.setCustomView(null);
                actionBar.setDisplayShowCustomEnabled(false);
            } else {
                actionBar.setCustomView(getPreviousCustomView(),
                        (ActionBar.LayoutParams) getPreviousCustomView().getLayoutParams());
            }
            setNavigationButton();
        }
        // Relies on the search item, which exists only when the channels menu was inflated in the
        // available modes.
        appbarMenu.findItem(R.id.menu_mcla_channels_search).setVisible(true);

        searchNotFoundFrame.setVisibility(View.GONE);
        if (restoreToolbarTitle) {
            setToolbarTitle();
            if (recyclerViewAdapter != null)
                recyclerViewAdapter.clearChildItems();
            setSearchString(null);
            if (navigationActor.isShowAvailableRoomMode()) {
                navigationActor.loadAvailableRooms();
            } else if (navigationActor.isShowAvailableChannelsMode()) {
                navigationActor.loadAvailableChannels();
            } else {
                navigationActor.loadRooms();
            }
        }
        setSearchPanelVisible(false);
    }

    private boolean isSearchPanelVisible() {
        return searchPanelVisible;
    }

    private void setSearchPanelVisible(boolean searchPanelVisible) {
        this.searchPanelVisible = searchPanelVisible;
    }

    private void setNeedRestoreSearchPanel(boolean needRestoreSearchPanel) {
        this.needRestoreSearchPanel = needRestoreSearchPanel;
    }

    private boolean getNeedRestoreSearchPanel() {
        return needRestoreSearchPanel;
    }

    private void setPreviousCustomView(@Nullable View previousCustomView) {
        this.previousCustomView = previousCustomView;
    }

    @Nullable
    private View getPreviousCustomView() {
        return previousCustomView;
    }

    private void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    @Nullable
    private String getSearchString() {
        return searchString;
    }

    private boolean isAllItemsLoaded() {
        return allItemsLoaded;
    }

    private void setAllItemsLoaded(boolean allItemsLoaded) {
        this.allItemsLoaded = allItemsLoaded;
    }


    /**
     * Provides two underlay buttons for each swiped row: delete, and a notification toggle whose
     * icon follows the room's current setting.
     */
    public class MessengerSwipeHelper extends SwipeHelper {

        public MessengerSwipeHelper(Context context, RecyclerView recyclerView, int buttonsWidth) {
            super(context, recyclerView, buttonsWidth);
        }

        @Override
        public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder,
                                              List<UnderlayButton> underlayButtons) {
            // The delete button's icon is converted from a drawable to a bitmap; a click passes
            // the room at that position to the actor's deleteRoom.
            underlayButtons.add(new SwipeHelper.UnderlayIconButton(
                    ImageUtils.drawableToBitmap(AppCompatResources.getDrawable(getContext(),
                            R.drawable.ic_delete_room)),
                    Color.parseColor("#FF3B30"), new UnderlayButtonClickListener() {
                @Override
                public void onClick(int pos) {
                    if (recyclerViewAdapter != null && recyclerViewAdapter.getItems() != null
                            && recyclerViewAdapter.getItems().size() >= pos) {
                        MessengerRoom messengerRoom = (MessengerRoom) recyclerViewAdapter.getItems().get(pos);
                        navigationActor.deleteRoom(messengerRoom);
                    }
                }
            }));

            underlayButtons.add(new SwipeHelper.UnderlayIconButton(
                    new UnderlayButtonIconBitmapSelector() {
                        Bitmap enableNotificationIcon = ImageUtils.drawableToBitmap(AppCompatResources.getDrawable(getContext(),
                                R.drawable.ic_enable_room_notifications));
                        Bitmap disableNotificationIcon = ImageUtils.drawableToBitmap(AppCompatResources.getDrawable(getContext(),
                                R.drawable.ic_disable_room_notifications));

                        @Override
                        public Bitmap selectIconBitmap(int pos) {
                            if (recyclerViewAdapter != null && recyclerViewAdapter.getItems() != null
                                    && recyclerViewAdapter.getItems().size() >= pos) {
                                MessengerRoom messengerRoom = (MessengerRoom) recyclerViewAdapter.getItems().get(pos);
                                // Rooms with notifications on show the disable icon and rooms with
                                // them off show the enable icon.
                                return messengerRoom.getMessengerRoomItem().isNotifications() ? disableNotificationIcon : enableNotificationIcon;
                            }
                            // When the position check fails no bitmap is returned.
                            return null;
                        }
                    },
                    Color.parseColor("#787AFF"), new UnderlayButtonClickListener() {
                @Override
                public void onClick(int pos) {
                    if (recyclerViewAdapter != null && recyclerViewAdapter.getItems() != null
                            && recyclerViewAdapter.getItems().size() >= pos) {
                        final MessengerRoom messengerRoom = (MessengerRoom) recyclerViewAdapter.getItems().get(pos);

                        // The requested value is the inverse of the current setting.
                        final boolean isEnabled = !messengerRoom.getMessengerRoomItem().isNotifications();
                        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                            @Override
                            public void run() {
                                JsonObject endpointParams = new JsonObject();
                                endpointParams.addProperty("notifications", isEnabled);

                                // The server change is made first; only on success are the room
                                // object, the notifications cache and the database updated and the
                                // row redrawn. On failure nothing local changes.
                                if (MessengerRoomManager.getInstance().changeRoomParams(messengerRoom.getMessengerRoomItem().getId(), endpointParams.toString())) {
                                    messengerRoom.getMessengerRoomItem().setNotifications(isEnabled);
                                    MessengerRoomManager.getInstance().setOrUpdateRoomNotificationsCache(messengerRoom.getMessengerRoomItem());
                                    DataBaseManager.getInstance().addOrUpdate(messengerRoom.getMessengerRoomItem());

                                    getCurrentActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            recyclerViewAdapter.notifyItemChanged(pos);
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            }));
        }
    }

    /**
     * Draws a divider under each visible child, from a fixed left inset to the parent's right
     * padding edge; onDrawOver draws it above the child content.
     */
    public static class SimpleDividerRoomsDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;
        private Context context;

        public SimpleDividerRoomsDecoration(@Nonnull Context context) {
            mDivider = AppCompatResources.getDrawable(context, R.drawable.mcla_items_line_divider);
            this.context = context;
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // The left inset comes from a dimension resource and is read on every draw pass.
            int left = context.getResources().getDimensionPixelSize(R.dimen.mcla_items_divider_paddingLeft);
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The divider begins at the child's bottom plus its bottom margin and is as tall
                // as the drawable's intrinsic height; a child ending at 200 px with no margin and
                // a 1 px drawable gets a divider from 200 to 201.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
