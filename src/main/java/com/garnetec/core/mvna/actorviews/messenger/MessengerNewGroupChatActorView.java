/*
 * Drives a screen for creating a group chat: it lists user profiles from a paged, searchable
 * catalog, lets the user tick members up to the messenger's group size cap, take a title and
 * choose public or private, then submits a room creation request. Selected members live in a map
 * keyed by user id whose put and remove overrides refresh the member count, the member list and
 * the save button. The toolbar save item is enabled only when a title is present and either a
 * member is chosen or the public switch is on. Saving runs off the UI thread: it builds the id
 * array with the current user appended, sends the request, parses the created room, adds members
 * and opens the room, or restores the save button on failure.
 */
package com.garnetec.core.mvna.actorviews.messenger;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.Observable;

import com.garnetec.core.R;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.MessengerRoomItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.messenger.MessengerManager;
import com.garnetec.core.messenger.MessengerRoomManager;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseCatalogActorView;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewThrowableClosure;
import com.garnetec.core.mvna.interfaces.NavigationController;
import com.garnetec.core.mvna.navigationactors.StackNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerNewGroupChatActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Catalog view bound to UserProfileItem rows and driven by a MessengerNewGroupChatActor, which
 * supplies colors, localized strings, paging, search state and room opening.
 */
public class MessengerNewGroupChatActorView extends BaseCatalogActorView<UserProfileItem, MessengerNewGroupChatActor> {

    private final static String TAG = MessengerNewGroupChatActorView.class.getSimpleName();

    /**
     * Instance field initializers run before this body, so onUserItemsLoadedClosure is already
     * assigned when it replaces the base class's items-loaded handler here.
     */
    public MessengerNewGroupChatActorView() {
        this.onItemsLoadedClosure = this.onUserItemsLoadedClosure;
    }

    /**
     * Maps user id to display name for the current selection; LinkedHashMap keeps insertion order,
     * so names appear in the order they were picked. The put and remove overrides always return
     * null rather than the previous value, and every change posts updateMembersView. Readers and
     * writers on different threads lock on this map.
     */
    private Map<Integer, String> observableGroupMembersMap = new LinkedHashMap<Integer, String>(){
        @Override
        public String put(Integer key, String value) {
            super.put(key, value);
            updateMembersView();
            return null;
        }
        @Override
        public String remove(Object o) {
            super.remove(o);
            updateMembersView();
            return null;
        }
    };
    /**
     * Underline color for the title field while it is unfocused; read from resources in
     * getUiVariables.
     */
    private int defaultHighlightColor;

    private TextView groupNameLabel;
    private EditText groupNameEditText;
    private TextView groupPrivacyLabel;
    private TextView groupPrivacyDescription;
    private Switch groupPrivacySwitch;
    private TextView groupMemberCount;
    private TextView groupMemberList;

    private AppBarLayout appBarLayout;
    private RelativeLayout groupTitleLayout;
    private RelativeLayout groupPrivacyLayout;
    private View groupDividerLayout;
    private ImageView groupCatalogShadow;
    /**
     * Kept so onDestroyView can unregister it from the actor's showLoading observable, which lives
     * longer than this view.
     */
    private Observable.OnPropertyChangedCallback showLoadingCallback;

    /**
     * Handles one loaded page of users, always on the UI thread. A non-empty page is appended; an
     * error with nothing shown yet brings up the network placeholder with retry; an empty result
     * with a search string shows the not-found message.
     */
    protected ExecuteWithParamOnViewThrowableClosure<CollectionItems<UserProfileItem>> onUserItemsLoadedClosure = new ExecuteWithParamOnViewThrowableClosure<CollectionItems<UserProfileItem>>() {
        @Override
        public void execute(@Nullable final CollectionItems<UserProfileItem> collectionChildItems) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (collectionChildItems != null && collectionChildItems.getItems() != null && collectionChildItems
                            .getItems().size() > 0){
                        catalogRecyclerAdapter.addChildItems(collectionChildItems.getItems());
                        searchNotFoundFrame.setVisibility(View.GONE);
                        // A full page suggests more may follow: with a load count of 20, a page of
                        // 20 keeps the footer spinner for infinite scroll, while a page of 13 is
                        // treated as the last and hides it.
                        if (navigationActor.isInfinityScrollEnabled() && navigationActor.getLoadItemsCount() != null
                                && collectionChildItems.getItems().size() == navigationActor.getLoadItemsCount()) {
                            catalogRecyclerAdapter.showLoading(true);
                        } else {
                            catalogRecyclerAdapter.showLoading(false);
                        }
                    } else {
                        // The error placeholder is only shown when the list is still empty; a
                        // failed later page falls through to the final branch, which just hides
                        // the footer spinner.
                        if (collectionChildItems != null && collectionChildItems.isLoadError() &&
                                catalogRecyclerAdapter.getItemCount() == 0) {
                            catalogRecyclerAdapter.showLoading(false);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingProgressFrame.setVisibility(View.GONE);
                                }
                            });
                            // The retry closure reloads through the actor and shows the
                            // full-screen progress frame again until the next result arrives.
                            showNetworkErrorPlaceholder(new ExecuteOnViewClosure() {
                                @Override
                                public void execute() {
                                    navigationActor.loadItems(true, true);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingProgressFrame.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                            });
                        } else if (catalogRecyclerAdapter.getItemCount() == 0 && navigationActor.getSearchString() != null && !navigationActor.getSearchString().isEmpty()) {
                            searchNotFoundFrame.setVisibility(View.VISIBLE);
                            searchNotFoundMessage.setText(navigationActor.getClassLocalizedString(
                                    BaseCatalogActor.class, "NoResultsForRequest", new String[]{navigationActor.getSearchString()}));
                            catalogRecyclerAdapter.showLoading(false);
                        } else {
                            catalogRecyclerAdapter.showLoading(false);
                        }
                    }
                    // Whatever the outcome, the full-screen progress frame is hidden once a result
                    // has been handled.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingProgressFrame.setVisibility(View.GONE);
                        }
                    });
                }
            });
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // View lookup runs first because the handler, value and toolbar steps that follow
        // dereference the fields it fills.
        View view = inflater.inflate(R.layout.fragment_messenger_new_group_chat_actor, container, false);

        this.getUiVariables(view);
        this.setUiEventHandlers();
        this.setUiValues();
        this.setNavigationActorClosures();
        this.setRecyclerAdapter();
        this.setRecyclerLayoutManager();
        this.setToolbar();
        this.calculateAndSetLoadItemsCount();

        loadingProgressFrame.setVisibility(View.VISIBLE);
        // Mirrors the actor's showLoading flag into the progress frame; the update goes through
        // runOnUiThread so it lands on the UI thread whichever thread raises the change.
        showLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingProgressFrame.setVisibility(navigationActor.showLoading.get() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        };
        navigationActor.showLoading.addOnPropertyChangedCallback(showLoadingCallback);
        // The first load starts only after the callback is registered, so loading changes raised
        // during it are seen.
        navigationActor.loadItems(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The null check and reset make a second call harmless and drop the reference to this view
        // from the actor.
        if (showLoadingCallback != null) {
            navigationActor.showLoading.removeOnPropertyChangedCallback(showLoadingCallback);
            showLoadingCallback = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void getUiVariables(@Nonnull View view) {
        super.getUiVariables(view);

        defaultHighlightColor = ResourcesCompat.getColor(getResources(), R.color.mngca_name_highlight_color, null);
        groupNameLabel = view.findViewById(R.id.text_group_name_label);
        groupNameEditText = view.findViewById(R.id.edit_text_group_name);
        groupPrivacyLabel = view.findViewById(R.id.text_group_privacy_label);
        groupPrivacyDescription = view.findViewById(R.id.text_group_privacy_description);
        groupPrivacySwitch = view.findViewById(R.id.switch_group_privacy);
        groupMemberCount = view.findViewById(R.id.text_group_members_count);
        groupMemberList = view.findViewById(R.id.text_group_members_list);

        appBarLayout = view.findViewById(R.id.app_bar_layout);
        groupTitleLayout = view.findViewById(R.id.relative_group_title_layout);
        groupPrivacyLayout = view.findViewById(R.id.relative_group_privacy_layout);
        groupDividerLayout = view.findViewById(R.id.image_group_divider);
        groupCatalogShadow = view.findViewById(R.id.image_catalog_shadow);
    }

    @Override
    protected void setUiEventHandlers() {
        super.setUiEventHandlers();

        // Every edit of the title re-evaluates the save item, so clearing the title disables it
        // and typing the first character can enable it.
        groupNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                changeSaveButton();
            }
        });

        // Swaps the underline between the actor's accent color while focused and the default
        // highlight color otherwise, both at the same dimension-based height.
        groupNameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    groupNameEditText.setBackground(createEditTextHighlightBackground(navigationActor.getAccentColor(),
                            getResources().getDimensionPixelSize(R.dimen.mngca_name_highlight_height)));
                } else {
                    groupNameEditText.setBackground(createEditTextHighlightBackground(defaultHighlightColor,
                            getResources().getDimensionPixelSize(R.dimen.mngca_name_highlight_height)));
                }
            }
        });

        // The switch is interactive only when both public and private groups are allowed;
        // otherwise it is locked, and setUiValues fixes its state to the one kind that is allowed.
        if (MessengerManager.getInstance().isPublicGroupsEnabled() && MessengerManager.getInstance().isPrivateGroupsEnabled()) {
            groupPrivacySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // At API level 21 and below the switch colors are repainted by
                    // changeSwitchColor on every toggle.
                    if (Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        changeSwitchColor((Switch) buttonView, isChecked);
                    }
                    changeSaveButton();
                }
            });
        } else {
            groupPrivacySwitch.setClickable(false);
            groupPrivacySwitch.setFocusable(false);
            groupPrivacySwitch.setEnabled(false);
        }

        // The offset is zero when expanded and grows negative as the bar collapses, so its
        // absolute value is the scrolled distance. Each header piece hides once that distance
        // reaches its own top-margin dimension, e.g. a 16px threshold with an offset of -20 gives
        // 20 and hides the piece. INVISIBLE keeps layout space, and the visibility checks skip
        // repeated calls.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                int offset = Math.abs(i);
                int titleLayoutMarginTopExpanded = getResources().getDimensionPixelSize(R.dimen.mngca_group_name_label_marginTop);
                int privacyLayoutMarginTopExpanded = getResources().getDimensionPixelSize(R.dimen.mngca_group_privacy_layout_marginTop);
                int dividerMarginTopExpanded = getResources().getDimensionPixelSize(R.dimen.mngca_group_divider_marginTop);
                if (offset >= titleLayoutMarginTopExpanded && groupTitleLayout.getVisibility() == View.VISIBLE ) {
                    groupTitleLayout.setVisibility(View.INVISIBLE);
                } else if (offset < titleLayoutMarginTopExpanded && groupTitleLayout.getVisibility() == View.INVISIBLE) {
                    groupTitleLayout.setVisibility(View.VISIBLE);
                }
                if (offset >= privacyLayoutMarginTopExpanded && groupPrivacyLayout.getVisibility() == View.VISIBLE ) {
                    groupPrivacyLayout.setVisibility(View.INVISIBLE);
                } else if (offset < privacyLayoutMarginTopExpanded && groupPrivacyLayout.getVisibility() == View.INVISIBLE) {
                    groupPrivacyLayout.setVisibility(View.VISIBLE);
                }
                if (offset >= dividerMarginTopExpanded && groupDividerLayout.getVisibility() == View.VISIBLE ) {
                    groupDividerLayout.setVisibility(View.INVISIBLE);
                } else if (offset < dividerMarginTopExpanded && groupDividerLayout.getVisibility() == View.INVISIBLE) {
                    groupDividerLayout.setVisibility(View.VISIBLE);
                }
                // The catalog shadow appears only when the bar is fully collapsed, that is when
                // the distance equals the total scroll range.
                if(offset >= appBarLayout.getTotalScrollRange() && groupCatalogShadow.getVisibility() == View.GONE) {
                    groupCatalogShadow.setVisibility(View.VISIBLE);
                } else if (offset < appBarLayout.getTotalScrollRange() && groupCatalogShadow.getVisibility() == View.VISIBLE) {
                    groupCatalogShadow.setVisibility(View.GONE);
                }
            }
        });
    }
    
    @Override
    protected void setUiValues() {
        super.setUiValues();

        // Tints the switch and the title field from the actor's accent color and fills labels from
        // the actor's localized strings.
        prepareSwitchColor(navigationActor.getAccentColor());
        groupNameLabel.setText(navigationActor.getActorLocalizedString("RoomTitleField", "Title"));
        groupNameEditText.setHint(navigationActor.getActorLocalizedString("RoomTitleField", "Placeholder"));
        setEditTextColors(groupNameEditText, navigationActor.getAccentColor());
        groupNameEditText.setBackground(createEditTextHighlightBackground(defaultHighlightColor,
                getResources().getDimensionPixelSize(R.dimen.mngca_name_highlight_height)));

        groupPrivacyLabel.setText(navigationActor.getActorLocalizedString("PublicRoomCheckbox", "Title"));
        groupPrivacyDescription.setText(navigationActor.getActorLocalizedString("PublicRoomCheckbox", "Subtitle"));
        setSwitchColor(groupPrivacySwitch);

        groupMemberList.setText(navigationActor.getActorLocalizedString("SelectedMembersList", "Placeholder"));
        // Starts as "0/N", where N is the messenger's group size cap; updateMembersView keeps it
        // current afterwards.
        String membersCount = observableGroupMembersMap.size() + "/" + MessengerManager.getInstance().getMaxUsersInGroup();
        groupMemberCount.setText(membersCount);

        // When only one group kind is allowed the switch is forced: checked if public groups are
        // allowed, unchecked if only private ones are, and unchecked if neither is.
        if(!MessengerManager.getInstance().isPublicGroupsEnabled() || !MessengerManager.getInstance().isPrivateGroupsEnabled()){
            groupPrivacySwitch.setChecked(MessengerManager.getInstance().isPublicGroupsEnabled());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is kept in appbarMenu so changeSaveButton can reach the save item later;
        // clearing first avoids duplicate items when the menu is rebuilt.
        appbarMenu = menu;
        appbarMenu.clear();

        // The menu is always inflated so the save item exists; without search enabled the search
        // item is hidden.
        inflater.inflate(R.menu.menu_create_new_group_chat, menu);

        MenuItem saveItem = menu.findItem(R.id.menu_create_new_group_chat_save);
        // The save item starts disabled and dimmed; changeSaveButton enables it once input
        // qualifies. mutate keeps the color filter and alpha from affecting other users of the
        // same drawable.
        saveItem.setEnabled(false);
        Drawable saveIcon = saveItem.getIcon();
        if(saveIcon != null) {
            saveIcon.mutate();
            saveIcon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
            saveIcon.setAlpha(137); //~54%
        }

        // With search enabled only its icon is tinted to the panel foreground color; otherwise the
        // item is hidden.
        MenuItem searchItem = menu.findItem(R.id.menu_base_catalog_search);
        if (navigationActor.isSearchEnabled()) {
            Drawable searchIcon = searchItem.getIcon();
            if(searchIcon != null) {
                searchIcon.mutate();
                searchIcon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
            }
        } else {
            searchItem.setVisible(false);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Brings the freshly created, disabled save item in line with the title, members and
        // switch already entered.
        changeSaveButton();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_create_new_group_chat_save) {
            // Saving is handed to a background thread tied to the actor, since saveGroupRoom sends
            // a network request and posts its own UI work.
            ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                @Override
                public void run() {
                    saveGroupRoom();
                }
            });
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    @Nullable
    protected String getToolbarTitle() {
        return navigationActor.getTitle();
    }

    @Override
    protected void setRecyclerAdapter() {
        // Rows use the new-group contact layout and register this view as their parent model
        // before the adapter is attached to the recycler.
        BaseCatalogRecyclerAdapter adapter = new BaseCatalogRecyclerAdapter(UserProfileItem.class,
                R.layout.partial_new_group_chat_contact_catalog_item);
        adapter.setItemsParentModel(this);
        catalogRecyclerAdapter = adapter;

        catalogRecyclerView.setAdapter(catalogRecyclerAdapter);
    }

    /**
     * Membership is checked by user id, so another UserProfileItem instance for the same user,
     * such as one from a reloaded page, is still recognized.
     */
    public boolean isGroupMember(UserProfileItem userProfileItem) {
        return observableGroupMembersMap.containsKey(userProfileItem.getUserId());
    }

    /**
     * Toggles membership under the map lock so it cannot interleave with the id snapshot in
     * saveGroupRoom. Adding is silently refused at the cap: with a cap of 10 and 10 selected,
     * tapping an unselected row changes nothing.
     */
    public void onMemberClick(View view, UserProfileItem userProfileItem) {
        synchronized (observableGroupMembersMap) {
            if (observableGroupMembersMap.containsKey(userProfileItem.getUserId())) {
                observableGroupMembersMap.remove(userProfileItem.getUserId());
                setGroupMemberStateIcon(view, false);
            } else if (observableGroupMembersMap.size() < MessengerManager.getInstance().getMaxUsersInGroup()){
                observableGroupMembersMap.put(userProfileItem.getUserId(), userProfileItem.getNameText());
                setGroupMemberStateIcon(view, true);
            }
        }
    }

    /**
     * Updates the row's checkbox icon on the UI thread; rows without the image view are skipped.
     * The checked icon is tinted with the accent color, the unchecked one is left as is.
     */
    private void setGroupMemberStateIcon(final View view, final boolean isGroupMember){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageView groupMemberIconImageView = view.findViewById(R.id.image_add_to_group);
                if(groupMemberIconImageView == null) return;
                Drawable drawable;
                if (isGroupMember) {
                    drawable = AppCompatResources.getDrawable(getCurrentActivity(), R.drawable.ic_mngca_checkbox_on);
                    drawable.setColorFilter(getAccentColor(), PorterDuff.Mode.SRC_IN);
                } else {
                    drawable = AppCompatResources.getDrawable(getCurrentActivity(), R.drawable.ic_mngca_checkbox_off);
                }
                groupMemberIconImageView.setImageDrawable(drawable);
            }
        });
    }

    /**
     * Refreshes the "selected/cap" counter and the member list; two picks give "2/N" and their
     * names joined with ", " in pick order, while an empty selection restores the placeholder. The
     * save item is re-evaluated last.
     */
    private void updateMembersView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String membersCount = observableGroupMembersMap.size() + "/" + MessengerManager.getInstance().getMaxUsersInGroup();
                groupMemberCount.setText(membersCount);
                if (observableGroupMembersMap.size() > 0) {
                    String membersString = TextUtils.join(", ", observableGroupMembersMap.values());
                    groupMemberList.setText(membersString);
                } else {
                    groupMemberList.setText(navigationActor.getActorLocalizedString("SelectedMembersList", "Placeholder"));
                }
                changeSaveButton();
            }
        });
    }

    /**
     * Runs on a background thread. UI work is posted first: the keyboard is hidden, save is forced
     * off so it cannot be tapped again, and the stack navigator's loading indicator is shown when
     * there is one.
     */
    private void saveGroupRoom() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideKeyboard();
                changeSaveButton(false);
                NavigationController navigationController = navigationActor.getNavigationController();
                if (navigationController != null && navigationController instanceof StackNavigationActor) {
                    ((StackNavigationActor) navigationController).showLoading(true);
                }
            }
        });
        // The array holds one slot beyond the selection for the current user: three members give
        // length 4, with ids at 0 to 2 and the loop leaving i at 3 for the slot filled next.
        int[] userIds;
        int i = 0;
        synchronized (observableGroupMembersMap) {
            userIds = new int[observableGroupMembersMap.size() + 1];
            for (int userId: observableGroupMembersMap.keySet()) {
                userIds[i] = userId;
                i++;
            }
        }

        userIds[i] = AuthenticationManager.getInstance().getUserId();
        // The title and switch state are read at request time; a checked switch requests a public
        // group, otherwise a private one.
        final RestServiceRequest request = GarnetecServiceClient.createMessengerRoomCreationRequest(
                groupNameEditText.getText().toString(),
                null,
                groupPrivacySwitch.isChecked()? MessengerRoomItem.MessengerRoomType.publicGroup : MessengerRoomItem.MessengerRoomType.privateGroup,
                userIds);
        // On success the response is parsed into a MessengerRoomItem; a null parse result restores
        // the save button and hides the loader.
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String endpoint, @Nonnull final RestServiceRequestResult requestResult) {
                if (requestResult.getSuccess() ) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<MessengerRoomItem>(){}.getType();
                    final MessengerRoomItem messengerRoomItem = gson.fromJson(requestResult.getResponse(), type);
                    if (messengerRoomItem != null) {
                        // Members are added to the new room on a background thread; the room opens
                        // only when that returns true, otherwise the save state is restored.
                        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                            @Override
                            public void run() {
                                if (MessengerRoomManager.getInstance().addRoomMembers(messengerRoomItem.getId(), userIds)){
                                    navigationActor.openRoom(messengerRoomItem.getId());
                                } else {
                                    restoreSaveState();
                                }
                            }
                        });
                    } else {
                        restoreSaveState();
                    }
                } else if (requestResult.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED &&
                        requestResult.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND) {
                    GarnetecLogger.logError(TAG, requestResult.getWebException());
                    NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(
                            new ErrorDialogButtonClosure() {
                                @Override
                                public void onPositive() {
                                    saveGroupRoom();
                                }
                                @Override
                                public void onNegative() {
                                    restoreSaveState();
                                }
                            }, request, requestResult);
                }
            }
        });
    }

    /**
     * Passing null means no override, so enablement depends only on the current input.
     */
    private void changeSaveButton(){
        changeSaveButton(null);
    }

    /**
     * Re-enables save if the input still qualifies and hides the stack navigator's loading
     * indicator.
     */
    private void restoreSaveState() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                changeSaveButton();
                NavigationController navigationController = navigationActor.getNavigationController();
                if (navigationController != null && navigationController instanceof StackNavigationActor) {
                    ((StackNavigationActor) navigationController).showLoading(false);
                }
            }
        });
    }

    /**
     * Enabled when the title is non-empty and either a member is selected or the switch is on;
     * passing false forces it off while a save is in flight. For example, a title with no members
     * and the switch off stays disabled, and turning the switch on enables it. Does nothing before
     * the menu exists. The item and its icon are touched only on an actual state change, at full
     * alpha 255 when enabled.
     */
    private void changeSaveButton(@Nullable Boolean isEnable){
        if(appbarMenu == null) return;

        MenuItem saveItem = appbarMenu.findItem(R.id.menu_create_new_group_chat_save);
        if(saveItem == null) return;

        if((observableGroupMembersMap.size() > 0 || groupPrivacySwitch.isChecked())
                && groupNameEditText.getText().length() > 0 && (isEnable == null || isEnable)) {
            if (!saveItem.isEnabled()) {
                saveItem.setEnabled(true);
                Drawable saveIcon = saveItem.getIcon();
                if (saveIcon != null) {
                    saveIcon.mutate();
                    saveIcon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
                    saveIcon.setAlpha(255);
                }
            }
        } else {
            if (saveItem.isEnabled()) {
                saveItem.setEnabled(false);
                Drawable saveIcon = saveItem.getIcon();
                if (saveIcon != null) {
                    saveIcon.mutate();
                    saveIcon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
                    saveIcon.setAlpha(137); //~54%
                }
            }
        }
    }

    /**
     * Exposes the actor's accent color; setGroupMemberStateIcon uses it to tint the checked icon.
     */
    public int getAccentColor() {
        return navigationActor.getAccentColor();
    }

    /**
     * Returns a fixed string literal, separate from the toolbar title, which comes from the actor.
     */
    @Nonnull
    @Override
    protected String getScreenTitle() {
        return "Новый групповой диалог";
    }
}
