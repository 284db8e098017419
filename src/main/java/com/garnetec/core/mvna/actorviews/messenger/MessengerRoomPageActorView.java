/*
 * Renders the settings page of a messenger room and forwards edits to the MessengerRoomPageActor
 * held in navigationActor. The page shows the title, channel subtitle, privacy and notification
 * switches, the administrator card, a member preview and a leave button. onCreateView binds the
 * views, wires the listeners and registers onRoomCheckedClosure; onViewCreated then asks the actor
 * to check the room, and when the actor fires the closure, setUiValues fills every section on the
 * UI thread. Profile lookups and room changes run on background threads through
 * ThreadExecutorManager and come back through runOnUiThread or View.post. The member preview shows
 * only a few rows and hands the full list to a catalog actor, while the add and remove paths keep
 * the preview, the counter and the add-member row in step with the actor's member list.
 */
package com.garnetec.core.mvna.actorviews.messenger;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.dto.MessengerRoomItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.messenger.MessengerManager;
import com.garnetec.core.messenger.dto.MessengerRoom;
import com.garnetec.core.mvna.actorviews.adapters.MessengerGroupMembersRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.ContactsCatalogActor;
import com.garnetec.core.mvna.navigationactors.ContactsPageActor;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChannelActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerRoomPageActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerSelectRoomMemberActor;
import com.garnetec.core.mvna.navigationactors.messenger.RoomMembersCatalogActor;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Bound to one MessengerRoomPageActor, and reads room state only through navigationActor. It keeps
 * no copy of the member ids, so every count and preview is recomputed from
 * navigationActor.getMembers().
 */
public class MessengerRoomPageActorView
        extends BaseNavigationActorView<MessengerRoomPageActor> {
    /**
     * Core alert localization pair: Alert together with CloseButton labels the dismiss button of
     * showDialog through getCoreLocalizedString.
     */
    public static final String LOCALIZATION_CLOSE_BUTTON_KEY = "CloseButton";
    public static final String LOCALIZATION_ALERT_KEY = "Alert";

    /**
     * Actor localization keys. Field keys such as PublicRoomCheckbox, RoomTitleField and
     * NotificationsCheckbox are looked up together with a second key (Title, Placeholder or
     * Subtitle) to get that field's label, hint or description; the remaining keys are looked up
     * on their own.
     */
    public static final String LOCALIZATION_PUBLIC_ROOM_CHECKBOX = "PublicRoomCheckbox";
    public static final String LOCALIZATION_ROOM_TITLE_FIELD = "RoomTitleField";
    public static final String LOCALIZATION_MEMBERS_TITLE = "Members";
    public static final String LOCALIZATION_ADMIN_TITLE = "Administrator";
    public static final String LOCALIZATION_SHOW_ALL_BUTTON_KEY = "ShowAllButton";
    public static final String LOCALIZATION_NEW_MEMBER_TITLE = "NewMemberTitle";
    public static final String LOCALIZATION_NEW_SUBSCRIBER_TITLE = "NewSubscriberTitle";
    public static final String LOCALIZATION_NOTIFICATIONS_CHECKBOX = "NotificationsCheckbox";
    public static final String LOCALIZATION_EXIT_BUTTON_TITLE = "ExitButton";
    public static final String LOCALIZATION_EXIT_CONFIRM_MESSAGE = "ExitConfirmMessage";
    public static final String LOCALIZATION_TITLE = "Title";
    public static final String LOCALIZATION_PLACEHOLDER = "Placeholder";
    public static final String LOCALIZATION_SUBTITLE = "Subtitle";
    public static final String LOCALIZATION_SUBSCRIBERS_TITLE = "Subscribers";


    /**
     * Stays empty until setUiValues finds that the current user owns the group or channel;
     * getToolbarTitle returns it, so non-owners keep an empty toolbar title.
     */
    private String toolbarTitle = "";
    /**
     * Underline color of the title and subtitle fields while they are unfocused; loaded in
     * getUiVariables and restored by the focus listeners and by setUiValues.
     */
    private int defaultHighlightColor;

    private RelativeLayout groupNotificationLayout;
    private Switch groupNotificationSwitch;
    private TextView groupNotificationLabel;
    private TextView groupNotificationDescription;

    private RelativeLayout groupPrivacyLayout;
    private Switch groupPrivacySwitch;
    private TextView groupPrivacyLabel;
    private TextView groupPrivacyDescription;

    private RelativeLayout groupAdminLayout;
    private RelativeLayout groupAdminProfileLayout;
    private TextView groupAdminTitle;

    private RelativeLayout groupMembersLayout;
    private RecyclerView groupMembersRecycler;
    private TextView groupMembersTitle;
    private TextView groupMembersCount;
    /**
     * Recreated on every setUiValues call; the add and remove paths then change that current
     * instance in place.
     */
    private MessengerGroupMembersRecyclerAdapter groupMembersRecyclerAdapter;
    private TextView groupMembersShowAllText;

    private RelativeLayout groupNameLayout;
    private EditText groupNameEditText;
    private TextView groupNameLabel;
    private TextView groupNameViewText;

    private RelativeLayout channelSubtitleLayout;
    private EditText channelSubtitleEditText;
    private TextView channelSubtitleLabel;
    private TextView channelSubtitleViewText;

    private Button leaveGroupButton;
    private FrameLayout loadingProgressFrame;
    /**
     * Menu received in onCreateOptionsMenu; it is null before then, so showMenuButton and
     * enableSaveMenuButton do nothing until the menu exists.
     */
    private Menu appbarMenu;

    /**
     * Dialog last opened by showDialog; its two buttons dismiss it through this field.
     */
    private Dialog dialog;

    /**
     * Hides the loading overlay once the member list has laid out. The first layout pass while the
     * recycler is attached starts a 3-second timer as a fallback, and a second pass cancels that
     * timer and hides the overlay at once. Each of these paths removes the listener, and a pass
     * while the recycler is detached only removes it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Counts layout passes seen while the recycler is attached; only zero versus non-zero is
        // tested.
        int globalLayoutCount = 0;
        private Timer showRecyclerTimer;

        @Override
        public void onGlobalLayout() {
            if (groupMembersRecycler.isAttachedToWindow()) {
                if (globalLayoutCount == 0) {
                    globalLayoutCount++;
                    showRecyclerTimer = new Timer();
                    showRecyclerTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The TimerTask runs on the timer's own thread, so the view changes
                            // are posted to the UI thread.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingProgressFrame.setVisibility(View.GONE);
                                    groupMembersRecycler.getViewTreeObserver()
                                            .removeOnGlobalLayoutListener(MessengerRoomPageActorView.this.onGlobalLayoutListener);
                                }
                            });
                        }
                    }, 3000L);
                } else {
                    // Second attached pass: the timer from the first pass is cancelled so the
                    // fallback does not fire after the overlay is already hidden.
                    showRecyclerTimer.cancel();
                    loadingProgressFrame.setVisibility(View.GONE);
                    groupMembersRecycler.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(MessengerRoomPageActorView.this.onGlobalLayoutListener);
                }
            } else {
                groupMembersRecycler.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(MessengerRoomPageActorView.this.onGlobalLayoutListener);
            }
        }
    };

    /**
     * Set on the actor by setNavigationActorClosures and run by the actor after checkRoom. The
     * whole refresh is posted to the UI thread because the caller's thread is not fixed.
     */
    private ExecuteOnViewClosure onRoomCheckedClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setUiValues();
                    showMenuButton();
                }
            });
        }
    };

    @Nullable
    @Override
    protected String getToolbarTitle() {
        return toolbarTitle;
    }

    /**
     * Keeps the menu for later visibility and enable changes, replaces any inherited items with
     * this page's menu, and starts with Save disabled because no edit exists yet.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        appbarMenu = menu;
        menu.clear();
        inflater.inflate(R.menu.menu_messenger_room_page, menu);
        enableSaveMenuButton(false);
    }

    /**
     * Runs each time the menu is prepared, so Save's enabled state follows the current field text
     * and its visibility follows ownership.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        checkSaveButton();
        showMenuButton();
    }

    /**
     * Save sends the title and subtitle text together in one actor call. Only on success is the
     * Save state recomputed against the room's stored values; any other item goes to the base
     * class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_group_title_save) {
            if (navigationActor.setGroupRoomTitleAndSubtitle(
                    groupNameEditText.getText().toString(),
                    channelSubtitleEditText.getText().toString())) {
                checkSaveButton();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Order matters: views must be found before the listeners and closures that use them are set.
     * The loading overlay stays visible until setUiValues runs after the room check.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_messenger_room_page_actor, container, false);

        getUiVariables(view);
        setUiEventHandlers();
        setNavigationActorClosures();
        setToolbar();

        loadingProgressFrame.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * checkRoom is requested only once the view exists, because its completion closure works on
     * the views bound in onCreateView.
     */
    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navigationActor.checkRoom();
        setToolbarTitle();
    }

    @Override
    protected void onActorVisible(boolean pushedNavigationPanel) {
        super.onActorVisible(pushedNavigationPanel);
        // Each time the actor becomes visible, an open-screen analytics event is sent.
        analyticsSendOpenScreen();
    }

    /**
     * Finds every view of the page by id; the listeners and setUiValues assume all of these fields
     * are non-null afterwards.
     */
    @Override
    protected void getUiVariables(@Nonnull final View view) {
        super.getUiVariables(view);

        // The null theme reads the color straight from resources, without theme attributes.
        defaultHighlightColor = ResourcesCompat.getColor(
                getResources(),
                R.color.mrpa_name_highlight_color,
                null);

        groupNameLayout = view.findViewById(R.id.relative_group_name_layout);
        groupNameLabel = view.findViewById(R.id.text_group_name_label);
        groupNameEditText = view.findViewById(R.id.edit_text_group_name);
        groupNameViewText = view.findViewById(R.id.text_group_name);

        channelSubtitleLayout = view.findViewById(R.id.relative_channel_subtitle_layout);
        channelSubtitleLabel = view.findViewById(R.id.text_channel_subtitle_label);
        channelSubtitleEditText = view.findViewById(R.id.edit_text_channel_subtitle);
        channelSubtitleViewText = view.findViewById(R.id.text_channel_subtitle);

        groupPrivacyLayout = view.findViewById(R.id.relative_group_privacy_layout);
        groupPrivacyLabel = view.findViewById(R.id.text_group_privacy_label);
        groupPrivacyDescription = view.findViewById(R.id.text_group_privacy_description);
        groupPrivacySwitch = view.findViewById(R.id.switch_group_privacy);

        groupNotificationLayout = view.findViewById(R.id.relative_group_notification_layout);
        groupNotificationLabel = view.findViewById(R.id.text_group_notification_label);
        groupNotificationDescription = view.findViewById(R.id.text_group_notification_description);
        groupNotificationSwitch = view.findViewById(R.id.switch_group_notification);

        groupMembersLayout = view.findViewById(R.id.relative_group_members_layout);
        groupMembersTitle = view.findViewById(R.id.text_group_members_title);
        groupMembersCount = view.findViewById(R.id.text_group_members_count);
        groupMembersRecycler = view.findViewById(R.id.recycler_room_contacts_container);
        leaveGroupButton = view.findViewById(R.id.button_leave_chat);
        loadingProgressFrame = view.findViewById(R.id.frame_page_loading);
        groupMembersShowAllText = view.findViewById(R.id.text_show_all_members);

        groupAdminTitle = view.findViewById(R.id.text_group_admin_title);
        groupAdminProfileLayout = view.findViewById(R.id.relative_admin_profile_layout);
        groupAdminLayout = view.findViewById(R.id.relative_admin_layout);
    }

    /**
     * Attaches the listeners once per created view. Both text fields get an accent underline while
     * focused and re-check Save on every edit. The switches push changes to the actor in the
     * background and roll back on failure, the leave button asks for confirmation first, and the
     * administrator card opens that user's contact page.
     */
    private void setUiEventHandlers() {
        groupNameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    groupNameEditText.setBackground(
                            createEditTextHighlightBackground(
                                    navigationActor.getAccentColor(),
                                    getResources().getDimensionPixelSize(R.dimen.mrpa_name_highlight_height)));
                } else {
                    groupNameEditText.setBackground(
                            createEditTextHighlightBackground(
                                    defaultHighlightColor,
                                    getResources().getDimensionPixelSize(R.dimen.mrpa_name_highlight_height)));
                }
            }
        });

        // Only afterTextChanged does work: each edit recomputes whether Save should be enabled.
        groupNameEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSaveButton();
            }
        });

        channelSubtitleEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    channelSubtitleEditText.setBackground(
                            createEditTextHighlightBackground(
                                    navigationActor.getAccentColor(),
                                    getResources().getDimensionPixelSize(R.dimen.mrpa_name_highlight_height)));
                } else {
                    channelSubtitleEditText.setBackground(
                            createEditTextHighlightBackground(
                                    defaultHighlightColor,
                                    getResources().getDimensionPixelSize(R.dimen.mrpa_name_highlight_height)));
                }
            }
        });

        // Same as the title watcher; subtitle edits also re-evaluate Save, which compares both
        // fields.
        channelSubtitleEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSaveButton();
            }
        });

        // Fires for user taps and for programmatic setChecked calls alike. The early return drops
        // any call whose state already matches the room's public flag, which covers the value
        // written by setUiValues and a rollback that restores the stored value, so neither one
        // sends another request.
        groupPrivacySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                if (navigationActor.getCurrentRoom().isPublic() == isChecked) {
                    return;
                }
                // On API 21 and older the switch is recolored by hand through changeSwitchColor,
                // both here and on rollback.
                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    changeSwitchColor((Switch) buttonView, isChecked);
                }
                // The actor call runs on a background thread; the null checks skip it when the
                // fragment has lost its activity by the time the task runs.
                ThreadExecutorManager.getInstance().submitBackgroundThread(
                        navigationActor,
                        new Runnable() {
                            @Override
                            public void run() {
                                if(getActivity() != null && buttonView != null) {
                                    // A false result means the change was not applied, so the
                                    // switch is flipped back on the UI thread.
                                    if (!navigationActor.setGroupPrivacy(isChecked)) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                groupPrivacySwitch.setChecked(!isChecked);
                                                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                                    changeSwitchColor((Switch) buttonView, !isChecked);
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        });
            }
        });

        // Same flow as the privacy switch, but compared against the room item's notifications flag
        // and sent through setRoomNotifications.
        groupNotificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                if (navigationActor.getCurrentRoom()
                        .getMessengerRoomItem()
                        .isNotifications() == isChecked) {
                    return;
                }
                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    changeSwitchColor((Switch) buttonView, isChecked);
                }
                ThreadExecutorManager.getInstance().submitBackgroundThread(
                        navigationActor,
                        new Runnable() {
                            @Override
                            public void run() {
                                if(getActivity() != null && buttonView != null) {
                                    if (!navigationActor.setRoomNotifications(isChecked)) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                groupNotificationSwitch.setChecked(!isChecked);
                                                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                                    changeSwitchColor((Switch) buttonView, !isChecked);
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        });
            }
        });

        // Leaving needs confirmation: leaveRoom runs only after the dialog's positive button has
        // dismissed the dialog.
        leaveGroupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(navigationActor.getActorLocalizedString(LOCALIZATION_EXIT_CONFIRM_MESSAGE),
                        "OK",
                        new ExecuteOnViewClosure() {
                            @Override
                            public void execute() {
                                navigationActor.leaveRoom();
                            }
                        });
            }
        });

        // Resolves the owner's profile from the room's owner id on each tap and opens
        // ContactsPageActor with it.
        groupAdminProfileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserProfileItem ownerUserProfile = UserProfileManager.getInstance()
                        .getUserProfile(navigationActor.getCurrentRoom()
                                .getMessengerRoomItem()
                                .getOwnerId());
                ContactsPageActor.navigate(navigationActor.getNavigationController(),
                                ownerUserProfile);
            }
        });
    }

    /**
     * Fills every section from the actor's current room, and does nothing until a room is
     * available. Sections common to all rooms come first (notifications, members, leave label).
     * Then one of three branches runs: group, channel, or neither, the last of which hides the
     * title, privacy, subtitle, leave button, counter and administrator card. Runs on the UI
     * thread and ends by hiding the loading overlay.
     */
    private void setUiValues() {
        if (navigationActor.getCurrentRoom() == null) {
            return;
        }
        // Switch colors are prepared here, before any setSwitchColor call below uses them.
        prepareSwitchColor(navigationActor.getAccentColor());
        final MessengerRoom currentRoom = navigationActor.getCurrentRoom();

        groupNotificationLabel.setText(navigationActor.getActorLocalizedString(LOCALIZATION_NOTIFICATIONS_CHECKBOX, LOCALIZATION_TITLE));
        groupNotificationDescription.setText(navigationActor.getActorLocalizedString(LOCALIZATION_NOTIFICATIONS_CHECKBOX, LOCALIZATION_SUBTITLE));
        // Only members can toggle notifications; for non-members the switch is locked and shown
        // off, whatever the room's stored setting is.
        if(navigationActor.getCurrentRoom()
                .getMessengerRoomItem()
                .isMember()) {
            groupNotificationSwitch.setEnabled(true);
            groupNotificationSwitch.setClickable(true);
            groupNotificationSwitch.setFocusable(true);
            groupNotificationSwitch.setChecked(
                    currentRoom.getMessengerRoomItem().isNotifications());
        } else{
            groupNotificationSwitch.setEnabled(false);
            groupNotificationSwitch.setClickable(false);
            groupNotificationSwitch.setFocusable(false);
            groupNotificationSwitch.setChecked(false);
        }
        setSwitchColor(groupNotificationSwitch);
        groupNotificationLayout.setVisibility(View.VISIBLE);

        groupMembersTitle.setText(navigationActor.getActorLocalizedString(LOCALIZATION_MEMBERS_TITLE));
        groupMembersShowAllText.setText(navigationActor.getActorLocalizedString(LOCALIZATION_SHOW_ALL_BUTTON_KEY));
        groupMembersShowAllText.setTextColor(navigationActor.getAccentColor());
        // A fresh empty adapter each time. showRoomMembers attaches it to the recycler and fills
        // it, and updateMembersCount then reads and sets its add-member flag.
        groupMembersRecyclerAdapter = new MessengerGroupMembersRecyclerAdapter(getCurrentActivity(), new LinkedList<UserProfileItem>(),this);
        showRoomMembers(currentRoom);
        updateMembersCount();
        groupMembersLayout.setVisibility(View.VISIBLE);

        leaveGroupButton.setText(navigationActor.getActorLocalizedString(LOCALIZATION_EXIT_BUTTON_TITLE));

        // Group branch. The owner gets an editable title field with accent text, an unlocked
        // privacy switch, a toolbar title and the Save item; others see the title as plain text
        // and a locked switch.
        if (navigationActor.isGroupRoom()) {
            groupNameEditText.setText(currentRoom.getMessengerRoomItem().getTitle());
            groupNameViewText.setText(currentRoom.getMessengerRoomItem().getTitle());

            groupNameLabel.setText(navigationActor.getActorLocalizedString(LOCALIZATION_ROOM_TITLE_FIELD, LOCALIZATION_TITLE));
            groupNameEditText.setHint(navigationActor.getActorLocalizedString(LOCALIZATION_ROOM_TITLE_FIELD, LOCALIZATION_PLACEHOLDER));

            groupPrivacyLabel.setText(navigationActor.getActorLocalizedString(LOCALIZATION_PUBLIC_ROOM_CHECKBOX, LOCALIZATION_TITLE));
            groupPrivacyDescription.setText(navigationActor.getActorLocalizedString(LOCALIZATION_PUBLIC_ROOM_CHECKBOX, LOCALIZATION_SUBTITLE));

            if (navigationActor.isGroupOwner()) {
                groupNameEditText.setEnabled(true);
                groupNameEditText.setFocusable(true);
                groupNameEditText.setFocusableInTouchMode(true);
                groupNameLayout.setVisibility(View.VISIBLE);
                groupNameViewText.setVisibility(View.GONE);

                setEditTextColors(groupNameEditText, navigationActor.getAccentColor());
                groupNameEditText.setBackground(createEditTextHighlightBackground(
                        defaultHighlightColor, getResources().getDimensionPixelSize(R.dimen.mrpa_name_highlight_height)));

                groupPrivacySwitch.setEnabled(true);
                groupPrivacySwitch.setClickable(true);
                groupPrivacySwitch.setFocusable(true);

                toolbarTitle = navigationActor.getActorLocalizedString(LOCALIZATION_TITLE);
                setToolbarTitle();
                showMenuButton();
            } else {
                this.groupNameEditText.setEnabled(false);
                this.groupNameEditText.setFocusable(false);
                this.groupNameEditText.setFocusableInTouchMode(false);
                groupNameLayout.setVisibility(View.GONE);
                groupNameViewText.setVisibility(View.VISIBLE);

                groupPrivacySwitch.setEnabled(false);
                groupPrivacySwitch.setClickable(false);
                groupPrivacySwitch.setFocusable(false);
            }
            // Written after locking or unlocking; the privacy listener ignores this call because
            // the value equals the room's public flag.
            groupPrivacySwitch.setChecked(currentRoom.isPublic());
            groupPrivacyLayout.setVisibility(View.VISIBLE);
            setSwitchColor(groupPrivacySwitch);

            // The leave button is shown only to members of the room.
            if(navigationActor.getCurrentRoom()
                    .getMessengerRoomItem()
                    .isMember()) {
                leaveGroupButton.setVisibility(View.VISIBLE);
            } else {
                leaveGroupButton.setVisibility(View.GONE);
            }
            showRoomAdmin(currentRoom);
            groupMembersCount.setVisibility(View.VISIBLE);
        } else if (navigationActor.isChannel()){
            this.groupNameEditText.setText(currentRoom.getMessengerRoomItem().getTitle());
            this.groupNameViewText.setText(currentRoom.getMessengerRoomItem().getTitle());
            channelSubtitleViewText.setText(currentRoom.getMessengerRoomItem().getSubtitle());
            channelSubtitleEditText.setText(currentRoom.getMessengerRoomItem().getSubtitle());

            groupNameLabel.setText(navigationActor.getActorLocalizedString(LOCALIZATION_ROOM_TITLE_FIELD, LOCALIZATION_TITLE));
            groupNameEditText.setHint(navigationActor.getActorLocalizedString(LOCALIZATION_ROOM_TITLE_FIELD, LOCALIZATION_PLACEHOLDER));
            channelSubtitleLabel.setText(navigationActor.getClassLocalizedString(MessengerNewChannelActor.class, "DescField", LOCALIZATION_TITLE));
            channelSubtitleEditText.setHint(navigationActor.getClassLocalizedString(MessengerNewChannelActor.class, "DescField", LOCALIZATION_PLACEHOLDER));

            groupMembersTitle.setText(navigationActor.getActorLocalizedString(LOCALIZATION_SUBSCRIBERS_TITLE));

            if (navigationActor.isGroupOwner()) {
                groupNameEditText.setEnabled(true);
                groupNameEditText.setFocusable(true);
                groupNameEditText.setFocusableInTouchMode(true);
                groupNameLayout.setVisibility(View.VISIBLE);
                groupNameViewText.setVisibility(View.GONE);

                setEditTextColors(this.groupNameEditText, navigationActor.getAccentColor());
                this.groupNameEditText.setBackground(createEditTextHighlightBackground(
                        defaultHighlightColor, getResources().getDimensionPixelSize(R.dimen.mrpa_name_highlight_height)));

                this.channelSubtitleEditText.setEnabled(true);
                this.channelSubtitleEditText.setFocusable(true);
                this.channelSubtitleEditText.setFocusableInTouchMode(true);
                this.channelSubtitleEditText.setVisibility(View.VISIBLE);
                this.channelSubtitleViewText.setVisibility(View.GONE);

                setEditTextColors(this.channelSubtitleEditText, navigationActor.getAccentColor());
                this.channelSubtitleEditText.setBackground(createEditTextHighlightBackground(
                        defaultHighlightColor, getResources().getDimensionPixelSize(R.dimen.mrpa_name_highlight_height)));

                // Channel owners do not see the notifications section.
                groupNotificationLayout.setVisibility(View.GONE);
                toolbarTitle = navigationActor.getActorLocalizedString(LOCALIZATION_TITLE);
                setToolbarTitle();
                showMenuButton();
            } else {
                this.groupNameLayout.setVisibility(View.GONE);
                this.groupNameViewText.setVisibility(View.VISIBLE);

                this.channelSubtitleLabel.setVisibility(View.GONE);
                this.channelSubtitleEditText.setVisibility(View.GONE);
                // Non-owners see the subtitle text only when it is non-empty; a null or empty
                // subtitle hides the line.
                if (currentRoom.getMessengerRoomItem().getSubtitle() != null &&
                        !currentRoom.getMessengerRoomItem().getSubtitle().isEmpty()) {

                    channelSubtitleViewText.setVisibility(View.VISIBLE);
                } else {
                    channelSubtitleViewText.setVisibility(View.GONE);
                }

                this.groupNameEditText.setEnabled(false);
                this.groupNameEditText.setFocusable(false);
                this.groupNameEditText.setFocusableInTouchMode(false);

                this.channelSubtitleEditText.setEnabled(false);
                this.channelSubtitleEditText.setFocusable(false);
                this.channelSubtitleEditText.setFocusableInTouchMode(false);
            }
            channelSubtitleLayout.setVisibility(View.VISIBLE);
            groupPrivacyLayout.setVisibility(View.GONE);
            if(navigationActor.getCurrentRoom()
                    .getMessengerRoomItem()
                    .isMember()) {
                leaveGroupButton.setVisibility(View.VISIBLE);
            } else {
                leaveGroupButton.setVisibility(View.GONE);
            }
            showRoomAdmin(currentRoom);
            groupMembersCount.setVisibility(View.VISIBLE);
        } else {
            this.groupNameLayout.setVisibility(View.GONE);
            this.groupPrivacyLayout.setVisibility(View.GONE);
            this.channelSubtitleLayout.setVisibility(View.GONE);
            this.leaveGroupButton.setVisibility(View.GONE);
            this.groupMembersCount.setVisibility(View.GONE);
            groupAdminTitle.setVisibility(View.GONE);
            groupAdminLayout.setVisibility(View.GONE);
        }
        loadingProgressFrame.setVisibility(View.GONE);
    }

    /**
     * Loads the owner's profile on a background thread, then fills the administrator card on the
     * UI thread; setRoomAdminUiValues itself checks that the fragment is still added.
     */
    private void showRoomAdmin(final MessengerRoom currentRoom) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(
                navigationActor,
                new Runnable() {
                    @Override
                    public void run() {
                        Integer ownerId = currentRoom.getMessengerRoomItem().getOwnerId();
                        final UserProfileItem ownerUserProfile = UserProfileManager.getInstance().getUserProfile(ownerId);
                        MessengerRoomPageActorView.this.getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                groupAdminTitle.setText(navigationActor.getActorLocalizedString(LOCALIZATION_ADMIN_TITLE));
                                setRoomAdminUiValues(ownerUserProfile);
                                groupAdminTitle.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
    }

    /**
     * Keeps the member load off the UI thread: called from the main thread it submits a background
     * task, and from any other thread it runs inline.
     */
    private void showRoomMembers(final MessengerRoom currentRoom) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            ThreadExecutorManager.getInstance().submitBackgroundThread(
                    navigationActor,
                    new Runnable() {
                        @Override
                        public void run() {
                            backgroundShowRoomMembers(currentRoom);
                        }
                    });
        } else {
            backgroundShowRoomMembers(currentRoom);
        }
    }

    /**
     * Binds the recycler on the UI thread, then chooses a layout from the member count. With more
     * than 5 members only the first 4 ids are loaded and a Show all link opens the full list. With
     * 1 to 5 members all are loaded and the link is hidden, and with none only the link is hidden
     * while the adapter keeps its rows. Example: 8 members load ids 0 to 3.
     */
    private void backgroundShowRoomMembers(final MessengerRoom currentRoom) {
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                groupMembersRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                groupMembersRecycler.setAdapter(groupMembersRecyclerAdapter);
                groupMembersRecycler.setNestedScrollingEnabled(false);
            }
        });

        if (!navigationActor.getMembers().isEmpty()) {
            if (navigationActor.getMembers().size() > 5) {
                // Four rows plus the link; when the owner is among those four and has a loaded
                // profile, it is dropped and the preview shows three.
                final List<UserProfileItem> membersUserProfiles = getMemberUserProfileItems(currentRoom, 4);
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        groupMembersRecyclerAdapter.setMembers(membersUserProfiles);

                        // A new listener is set every time the preview is rebuilt and replaces the
                        // previous one.
                        groupMembersShowAllText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The overlay covers the page while all profiles load in the
                                // background, and is hidden again after navigation.
                                loadingProgressFrame.setVisibility(View.VISIBLE);
                                ThreadExecutorManager.getInstance().submitBackgroundThread(
                                        navigationActor,
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                // A null count loads every member id, not just the
                                                // preview.
                                                final List<UserProfileItem> membersUserProfiles = getMemberUserProfileItems(currentRoom, null);
                                                final JsonObject configurationParamsJson = new JsonObject();
                                                // Configuration for the catalog actor: preloaded
                                                // items are shown, and the title matches the room
                                                // kind (subscribers for a channel, members
                                                // otherwise).
                                                configurationParamsJson.addProperty("showPreloadedItems", true);
                                                configurationParamsJson.addProperty("title",
                                                        isChannel() ? navigationActor.getActorLocalizedString(LOCALIZATION_SUBSCRIBERS_TITLE) : navigationActor.getActorLocalizedString(LOCALIZATION_MEMBERS_TITLE));

                                                BaseNavigationActor contactsActor;
                                                // Owners get RoomMembersCatalogActor with the room
                                                // id, which can remove members; everyone else gets
                                                // ContactsCatalogActor.
                                                if (isGroupOwner()) {
                                                    configurationParamsJson.addProperty("roomId", navigationActor.getCurrentRoom().getMessengerRoomItem().getId());
                                                    contactsActor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {{
                                                        setName(RoomMembersCatalogActor.class.getSimpleName());
                                                        setParamsString(configurationParamsJson.toString());
                                                    }});

                                                    ((RoomMembersCatalogActor) contactsActor)
                                                            .setOnMemberRemovedClosure(new ExecuteWithParamOnViewClosure<UserProfileItem>() {
                                                                // Keeps this page in step when a member is removed
                                                                // from the full list. The id is dropped from the
                                                                // actor's members, then a single row is removed if
                                                                // the page shows the short list without a link;
                                                                // otherwise the preview is rebuilt so the
                                                                // 4-row-plus-link layout is chosen again.
                                                                @Override
                                                                public void execute(@Nullable UserProfileItem item) {
                                                                    navigationActor.getMembers().remove(item.getUserId());

                                                                    if (navigationActor.getMembers().size() <= 5 && groupMembersShowAllText.getVisibility() == View.GONE) {
                                                                        groupMembersRecyclerAdapter.removeItem(item);
                                                                    } else {
                                                                        showRoomMembers(navigationActor.getCurrentRoom());
                                                                    }
                                                                    updateMembersCount();
                                                                }
                                                            });

                                                } else {
                                                    contactsActor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {{
                                                        setName(ContactsCatalogActor.class.getSimpleName());
                                                        setParamsString(configurationParamsJson.toString());
                                                    }});
                                                }
                                                // getMemberUserProfileItems returns null for an
                                                // empty member list, and in that case nothing is
                                                // preloaded.
                                                if (membersUserProfiles != null) {
                                                    ((BaseCatalogActor) contactsActor).setPreloadedItems(ContactsCatalogActor.filterLoadedItems(membersUserProfiles));
                                                }
                                                navigationActor.getNavigationController().navigateTo(contactsActor);
                                                MessengerRoomPageActorView.this.getCurrentActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        loadingProgressFrame.setVisibility(View.GONE);
                                                    }
                                                });
                                            }
                                        });
                            }
                        });

                        groupMembersShowAllText.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                // Up to 5 members: every id is loaded, so no Show all link is needed.
                final List<UserProfileItem> membersUserProfiles = getMemberUserProfileItems(currentRoom, null);
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        groupMembersShowAllText.setVisibility(View.GONE);

                        groupMembersRecyclerAdapter.setMembers(membersUserProfiles);
                    }
                });
            }
        } else {
            // No members: only the link is hidden.
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    groupMembersShowAllText.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Shows a two-button confirmation built from a shared dialog layout. The positive button
     * dismisses the dialog and then runs the closure, while the negative button, labelled from
     * core localization, only dismisses it. Both buttons use the accent color.
     */
    public void showDialog(@Nonnull String message,
                           @Nonnull String positiveButtonTitle,
                           @Nonnull final ExecuteOnViewClosure onPositiveClosure) {
        final View dialogLayout = getActivity().getLayoutInflater().inflate(R.layout.dialog_user_profile_logout, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        final TextView messageText = dialogLayout.findViewById(R.id.text_user_profile_logout_dialog_message);
        final TextView negativeButtonText = dialogLayout.findViewById(R.id.text_user_profile_logout_dialog_negative_button);
        final TextView positiveButtonText = dialogLayout.findViewById(R.id.text_user_profile_logout_dialog_positive_button);
        final RelativeLayout negativeButtonLayout = dialogLayout.findViewById(R.id.relative_user_profile_logout_dialog_negative_button);
        final RelativeLayout positiveButtonLayout = dialogLayout.findViewById(R.id.relative_user_profile_logout_dialog_positive_button);

        messageText.setText(message);

        positiveButtonText.setText(positiveButtonTitle);
        positiveButtonText.setTextColor(navigationActor.getAccentColor());
        positiveButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessengerRoomPageActorView.this.dialog.dismiss();
                onPositiveClosure.execute();
            }
        });

        negativeButtonText.setText(navigationActor.getCoreLocalizedString(MessengerRoomPageActorView.LOCALIZATION_ALERT_KEY, MessengerRoomPageActorView.LOCALIZATION_CLOSE_BUTTON_KEY));
        negativeButtonText.setTextColor(navigationActor.getAccentColor());
        negativeButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessengerRoomPageActorView.this.dialog.dismiss();
            }
        });

        builder.setView(dialogLayout);

        builder.create();

        // The dialog returned by show is kept so that the button listeners can dismiss it.
        this.dialog = builder.show();
    }

    /**
     * Builds the counter text. Groups show the member count over the manager's group limit, so 3
     * members with a limit of 50 give "3/50"; channels show the bare count, and other rooms an
     * empty string. The text goes through View.post, so it is set on the UI thread whichever
     * thread calls this.
     */
    public void updateMembersCount(){
        final int membersCount = navigationActor.getMembers().size();
        final String finalMemberCount;
        if(navigationActor.isGroupRoom()){
            final int limit = MessengerManager.getInstance().getMaxUsersInGroup();
            finalMemberCount = membersCount + "/" + limit;
        }
        else if(navigationActor.isChannel()){
            finalMemberCount =  String.valueOf(membersCount);
        }
        else{
            finalMemberCount = "";
        }
        groupMembersCount.post(new Runnable() {
            @Override
            public void run() {
                groupMembersCount.setText(finalMemberCount);
            }
        });
        // Add-member row: for a group owner it is shown below the limit and hidden at or above it,
        // and the flag is written only when it changes (with a limit of 50, 49 members show the
        // row and 50 hide it). A channel owner always gets the row.
        if(navigationActor.isGroupRoom() && navigationActor.isGroupOwner()){
            final int limit = MessengerManager.getInstance().getMaxUsersInGroup();
            if (membersCount < limit && !groupMembersRecyclerAdapter.getShowAddMemberButton()) {
                groupMembersRecyclerAdapter.setShowAddMemberButton(true);
            } else if (membersCount >= limit && groupMembersRecyclerAdapter.getShowAddMemberButton()) {
                groupMembersRecyclerAdapter.setShowAddMemberButton(false);
            }
        }
        else if(navigationActor.isChannel()  && navigationActor.isGroupOwner()){
            groupMembersRecyclerAdapter.setShowAddMemberButton(true);
        }
    }

    /**
     * Opens a member picker titled for subscribers or members and seeded with the current member
     * ids. When a user id comes back and the actor adds it, the preview is updated, the counter
     * refreshed and the picker closed; a null id or a failed add leaves everything unchanged.
     */
    public void addMembersClick() {
        final String membersTitle = navigationActor.getActorLocalizedString(
                navigationActor.isChannel() ? LOCALIZATION_NEW_SUBSCRIBER_TITLE : LOCALIZATION_NEW_MEMBER_TITLE);
        MessengerSelectRoomMemberActor newMemberSelectorActor =
                new MessengerSelectRoomMemberActor(membersTitle, navigationActor.getMembers(), new ExecuteWithParamOnViewClosure<Integer>() {
                    @Override
                    public void execute(@Nullable final Integer userId) {
                        if (userId != null && navigationActor.changeGroupRoomMember(MessengerRoomPageActor.MembersAction.ADD, userId)) {
                            // Three cases follow the add. With at most 5 members, up to 5 profiles
                            // are reloaded. A visible Show all link means a fixed-length preview,
                            // so the last row is dropped and the new member goes on top.
                            // Otherwise, for example going from 5 to 6 members while the link is
                            // still hidden, the list is rebuilt so the preview-plus-link layout is
                            // chosen.
                            if (navigationActor.getMembers().size() <= 5) {
                                final List<UserProfileItem> membersUserProfiles = getMemberUserProfileItems(navigationActor.getCurrentRoom(), 5);
                                MessengerRoomPageActorView.this.getCurrentActivity().runOnUiThread(() -> groupMembersRecyclerAdapter.setMembers(membersUserProfiles));
                            } else if (groupMembersShowAllText.getVisibility() == View.VISIBLE) {
                                // The profile is looked up before posting, so only the adapter
                                // calls run on the UI thread.
                                final UserProfileItem newMember = UserProfileManager.getInstance().getUserProfile(userId);
                                MessengerRoomPageActorView.this.getCurrentActivity().runOnUiThread(() -> {
                                    groupMembersRecyclerAdapter.removeLastItem();
                                    groupMembersRecyclerAdapter.addToTopPosition(newMember);
                                });
                            } else {
                                showRoomMembers(navigationActor.getCurrentRoom());
                            }
                            updateMembersCount();
                            navigationActor.getNavigationController().navigateBack();
                        }
                    }
                });
        // The picker is initialised with no configuration and an empty string before it is pushed.
        NavigationActorUtils.initActor(null, newMemberSelectorActor, "");
        navigationActor.getNavigationController().navigateTo(newMemberSelectorActor);
    }

    /**
     * Pass-throughs to the actor's room-role checks, also used by the Show all handler to pick the
     * catalog actor and title.
     */
    public boolean isGroupOwner() {
        return navigationActor.isGroupOwner();
    }

    public boolean isGroupRoom() {
        return navigationActor.isGroupRoom();
    }

    public boolean isChannel() {
        return navigationActor.isChannel();
    }

    /**
     * Asks the actor to remove the member. On success it updates the rows on the UI thread with
     * the same rule as the catalog's removal closure and returns true; otherwise it returns false
     * and changes nothing on screen.
     */
    public boolean removeGroupMember(@Nonnull final UserProfileItem item) {
        boolean result = navigationActor.changeGroupRoomMember(MessengerRoomPageActor.MembersAction.REMOVE, item.getUserId());
        if (result) {
            MessengerRoomPageActorView.this.getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (navigationActor.getMembers().size() <= 5 && groupMembersShowAllText.getVisibility() == View.GONE) {
                        groupMembersRecyclerAdapter.removeItem(item);
                    } else {
                        showRoomMembers(navigationActor.getCurrentRoom());
                    }
                    updateMembersCount();
                }
            });
        }
        return result;
    }

    /**
     * Cleared so the actor no longer calls back into this view.
     */
    @Override
    protected void removeNavigationActorClosures() {
        navigationActor.setOnRoomCheckedClosure(null);
    }

    /**
     * The actor keeps this closure and runs it after checkRoom.
     */
    @Override
    protected void setNavigationActorClosures() {
        navigationActor.setOnRoomCheckedClosure(onRoomCheckedClosure);
    }

    /**
     * Save is made visible only to the owner, and only for groups and channels; for other rooms
     * its visibility stays as inflated.
     */
    private void showMenuButton() {
        if (appbarMenu != null) {
            if (navigationActor.isGroupRoom() || navigationActor.isChannel()) {
                MenuItem item = appbarMenu.findItem(R.id.menu_group_title_save);
                if (item != null) {
                    item.setVisible(navigationActor.isGroupOwner());
                }
            }
        }
    }

    /**
     * Save is enabled when the title is non-empty and differs from the stored title, or when the
     * subtitle is non-empty and differs from the stored subtitle. Example: with stored title
     * "Team", typing "Team 2" enables it, while clearing the title with an unchanged subtitle
     * disables it. Without a room it is disabled.
     */
    private void checkSaveButton() {
        if (navigationActor.getCurrentRoom() == null) {
            enableSaveMenuButton(false);
        } else if (groupNameEditText.getText().length() > 0
                && !groupNameEditText.getText().toString()
                .equals(navigationActor.getCurrentRoom().getMessengerRoomItem().getTitle())) {
            enableSaveMenuButton(true);
        } else if (channelSubtitleEditText.getText().length() > 0
                && !channelSubtitleEditText.getText().toString()
                .equals(navigationActor.getCurrentRoom().getMessengerRoomItem().getSubtitle())) {
            enableSaveMenuButton(true);
        } else {
            enableSaveMenuButton(false);
        }
    }

    /**
     * Fills the administrator card from a profile. It returns early when the fragment is no longer
     * added, because it runs from a posted callback after a background load.
     */
    public void setRoomAdminUiValues(UserProfileItem roomAdminProfile) {
        if (!isAdded()) {
            return;
        }
        SimpleDraweeView imageView;
        TextView namesTextView;
        TextView worksTextView;
        View layoutRemoveUserProfile;
        imageView = this.groupAdminProfileLayout.findViewById(R.id.image_user_profile_icon);
        namesTextView = this.groupAdminProfileLayout.findViewById(R.id.user_profile_names);
        worksTextView = this.groupAdminProfileLayout.findViewById(R.id.user_profile_works);
        layoutRemoveUserProfile = this.groupAdminProfileLayout.findViewById(R.id.layout_remove_from_members);

        RelativeLayout statusIconLayout = this.groupAdminProfileLayout.findViewById(R.id.relative_user_profile_status_icon_layout);

        // The generated icon serves as both the placeholder and the failure image, so the card
        // shows it until a photo loads or if the photo fails.
        BitmapDrawable backgroundColor = UserProfileManager.getInstance().getUserProfileGeneratedIcon(
                this.groupAdminProfileLayout,
                roomAdminProfile,
                getResources().getDimensionPixelSize(R.dimen.cca_user_profile_icon_size),
                getResources().getDimensionPixelSize(R.dimen.cca_user_profile_generated_icon_textSize)
        );

        imageView.getHierarchy().setPlaceholderImage(backgroundColor, ScalingUtils.ScaleType.FIT_CENTER);
        imageView.getHierarchy().setFailureImage(backgroundColor, ScalingUtils.ScaleType.FIT_CENTER);
        // With a photo URI the image is center-cropped; without one an empty URI is set, which
        // leaves the placeholder showing.
        Uri imageUri = UserProfileManager.getInstance().getUserProfilePhotoUri(roomAdminProfile, getResources().getDimensionPixelSize(R.dimen.loading_small_user_avatar_size));
        if (imageUri != null) {
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            imageView.setImageURI(imageUri);
        } else {
            imageView.setImageURI("");
        }
        // The status dot appears only when the indicator feature is on and the administrator's
        // last activity date is cached; it is filled with the accent color and given a white ring.
        if (UserProfileManager.getInstance().isActivityIndicatorEnabled()
                && roomAdminProfile.getUserId() != null
                && UserProfileManager.getInstance().getUserActivityDateFromCache(roomAdminProfile.getUserId()) != null) {

            GradientDrawable shape = (GradientDrawable) statusIconLayout.getBackground().getCurrent();
            shape.setColor(getAccentColor());
            shape.setStroke(getResources().getDimensionPixelSize(R.dimen.item_10_user_status_icon_layout_circle_stroke_width), Color.WHITE);
            statusIconLayout.setVisibility(View.VISIBLE);
        } else {
            statusIconLayout.setVisibility(View.GONE);
        }

        namesTextView.setText(roomAdminProfile.getNameText());

        // The second line joins company and position with a comma. Both give "Company, Position",
        // one of them gives just that value, and neither hides the line.
        StringBuilder userWorksBuilder = new StringBuilder();
        if (roomAdminProfile.getCompany() != null) {
            userWorksBuilder.append(roomAdminProfile.getCompany());
        }
        if (roomAdminProfile.getPosition() != null) {
            if (userWorksBuilder.length() > 0) {
                userWorksBuilder.append(", ");
            }
            userWorksBuilder.append(roomAdminProfile.getPosition());
        }
        if (userWorksBuilder.length() > 0) {
            worksTextView.setVisibility(View.VISIBLE);
            worksTextView.setText(userWorksBuilder.toString());
        } else {
            worksTextView.setVisibility(View.GONE);
        }
        // The remove control of the shared profile row is hidden for the administrator.
        layoutRemoveUserProfile.setVisibility(View.GONE);

        groupAdminLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Save is never hidden here, only enabled or dimmed. mutate gives the icon its own state, so
     * the tint and alpha do not change other users of the same drawable; alpha 255 is fully opaque
     * and 137 dims the disabled icon.
     */
    private void enableSaveMenuButton(boolean enable) {
        if (appbarMenu != null) {
            MenuItem item = appbarMenu.findItem(R.id.menu_group_title_save);
            if (item == null) {
                return;
            }
            if (enable) {
                item.setEnabled(true);
                final Drawable icon = item.getIcon();
                if (icon != null) {
                    icon.mutate();
                    icon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
                    icon.setAlpha(255);
                }
            } else {
                item.setEnabled(false);
                final Drawable icon = item.getIcon();
                if (icon != null) {
                    icon.mutate();
                    icon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
                    icon.setAlpha(137);
                }
            }
        }
    }

    /**
     * Builds profile items for the actor's member ids, optionally only the first membersCount of
     * them, and returns null when there are no members. For rooms other than direct ones, the
     * owner is dropped when its profile was loaded. Ids without a loaded profile get a stub
     * holding only the user id and an empty id, appended after the loaded profiles.
     */
    @Nullable
    private List<UserProfileItem> getMemberUserProfileItems(final MessengerRoom messengerRoom, @Nullable Integer membersCount) {
        if(navigationActor.getMembers().isEmpty()){
            return null;
        }
        // Copied, so the trimming and removals below leave the actor's member collection
        // untouched.
        List<Integer> membersIds = new LinkedList<>(navigationActor.getMembers());
        // Positive counts are capped at the list size: 3 ids with a count of 5 keep all 3, and 8
        // ids with a count of 4 keep the first 4. A null or non-positive count keeps every id.
        if(membersCount != null && membersCount > 0) {
            membersCount = membersCount > membersIds.size() ? membersIds.size() : membersCount;
            membersIds = membersIds.subList(0, membersCount);
        }

        List<UserProfileItem> memberUserProfileItems = UserProfileManager.getInstance()
                .getUserProfiles(membersIds.toArray(new Integer[membersIds.size()]));
        //remove owner
        if (messengerRoom.getMessengerRoomItem().getMessengerRoomType() != MessengerRoomItem.MessengerRoomType.direct) {
            // Finds the owner's row by comparing user ids with the room's owner id; the result is
            // -1 when the owner's profile was not returned.
            int indexOwner = IterableUtils.indexOf(memberUserProfileItems, new Predicate<UserProfileItem>() {
                @Override
                public boolean evaluate(UserProfileItem item) {
                    return item != null &&
                            item.getUserId() != null &&
                            messengerRoom.getMessengerRoomItem() != null &&
                            item.getUserId().equals(messengerRoom.getMessengerRoomItem().getOwnerId());
                }
            });
            if(indexOwner >= 0) {
                UserProfileItem item = memberUserProfileItems.get(indexOwner);
                memberUserProfileItems.remove(indexOwner);
                // With an Integer argument this removes by value, not by index, so the owner also
                // gets no stub below.
                membersIds.remove(item.getUserId());
            }
        }

        //remove loaded profiles
        for (UserProfileItem item : memberUserProfileItems) {
            // The ids left after this loop had no loaded profile. Example: ids 3, 7 and 9, owner
            // 7, and profiles for 3 and 7 leave profile 3 plus a stub for 9.
            membersIds.remove(item.getUserId());
        }

        //build empty profile from not loaded Ids
        for (Integer id : membersIds) {
            // The stub carries the user id and an empty id string, and nothing else.
            UserProfileItem profileItem = new UserProfileItem();
            profileItem.setUserId(id);
            profileItem.setId("");
            memberUserProfileItems.add(profileItem);
        }

        return memberUserProfileItems;
    }

    /**
     * Accent color of the actor; also used here to fill the administrator status dot.
     */
    public int getAccentColor() {
        return navigationActor.getAccentColor();
    }

    /**
     * Returns a fixed literal, the same for groups, channels and all other rooms.
     */
    @Nonnull
    @Override
    protected String getScreenTitle() {
        return "Профиль диалога";
    }
}
