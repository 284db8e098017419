/*
 * Runs the screen for creating a messenger channel. The user types a title and a description and
 * picks members from a paged catalog of user profiles that the navigation actor loads.
 * onCreateView wires the views, watches the actor's showLoading flag and starts the first load,
 * and onUserItemsLoadedClosure feeds each returned page into the adapter. Member taps toggle user
 * ids in observableGroupMembersMap, up to the messenger's group limit. The save button is enabled
 * only while the title is non-empty. Saving runs in the background: it creates the room with the
 * chosen ids plus the current user, adds the members, then opens the room, and any failure path
 * restores the save button and hides loading.
 */
package com.garnetec.core.mvna.actorviews.messenger;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChannelActor;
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
 * A catalog view whose items are UserProfileItem entries and whose actor is
 * MessengerNewChannelActor.
 */
public class MessengerNewChannelActorView extends BaseCatalogActorView<UserProfileItem, MessengerNewChannelActor> {

    private static final String TAG = "MessengerNewChannelActorView";
    /**
     * Underline color for the edit texts when they are not focused. It is read in getUiVariables,
     * which runs before setUiValues needs it.
     */
    private int defaultHighlightColor;

    private RelativeLayout channelTitleLayout;
    private TextView channelNameLabel;
    private EditText channelNameEditText;

    private RelativeLayout channelSubtitleLayout;
    private TextView channelSubtitleLabel;
    private EditText channelSubtitleEditText;

    private TextView channelMemberList;
    private View channelDividerLayout;
    private AppBarLayout appBarLayout;
    private ImageView channelCatalogShadow;
    /**
     * Kept so onDestroyView can unregister it from the actor's showLoading flag. It is null before
     * onCreateView and after onDestroyView.
     */
    private Observable.OnPropertyChangedCallback showLoadingCallback;

    public MessengerNewChannelActorView() {
        super();
        // Instance field initializers run after super() and before this line, so
        // onUserItemsLoadedClosure is already set here even though it appears later in the source.
        // The base class then reports loaded pages through this closure.
        onItemsLoadedClosure = onUserItemsLoadedClosure;
    }

    /**
     * Handles one loaded page on the UI thread. It fills the adapter, decides whether the loading
     * footer stays, and shows either the error or the not-found state.
     */
    protected ExecuteWithParamOnViewThrowableClosure<CollectionItems<UserProfileItem>> onUserItemsLoadedClosure = new ExecuteWithParamOnViewThrowableClosure<CollectionItems<UserProfileItem>>() {
        @Override
        public void execute(@Nullable final CollectionItems<UserProfileItem> collectionChildItems) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (collectionChildItems == null || collectionChildItems.getItems() == null || collectionChildItems.getItems().size() <= 0) {
                        // The network error placeholder appears only when the load failed and
                        // nothing is listed yet. A failed page after earlier pages falls to the
                        // else branch and just stops the footer.
                        if (collectionChildItems != null && collectionChildItems.isLoadError() && catalogRecyclerAdapter.getItemCount() == 0) {
                            catalogRecyclerAdapter.showLoading(false);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingProgressFrame.setVisibility(View.GONE);
                                }
                            });
                            showNetworkErrorPlaceholder(new ExecuteOnViewClosure() {
                                @Override
                                public void execute() {
                                    // Retry reloads through the actor and shows the progress frame
                                    // again until the next page arrives.
                                    navigationActor.loadItems(true, true);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingProgressFrame.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                            });
                        } else {

                            // An empty page with an empty list and a non-empty search string shows
                            // the not-found message. For a search of "ann", the localized
                            // NoResultsForRequest text from BaseCatalogActor is formatted with
                            // "ann".
                            if (catalogRecyclerAdapter.getItemCount() == 0 && navigationActor.getSearchString() != null && !navigationActor.getSearchString().isEmpty()) {

                                searchNotFoundFrame.setVisibility(View.VISIBLE);
                                searchNotFoundMessage.setText(navigationActor.getClassLocalizedString(BaseCatalogActor.class, "NoResultsForRequest", new String[]{navigationActor.getSearchString()}));
                                catalogRecyclerAdapter.showLoading(false);
                            } else {
                                catalogRecyclerAdapter.showLoading(false);
                            }
                        }
                    } else {

                        // Appends the page to the items already shown and hides any not-found
                        // message left by an earlier search.
                        catalogRecyclerAdapter.addChildItems(collectionChildItems.getItems());
                        searchNotFoundFrame.setVisibility(View.GONE);
                        // A full page means more items may follow, so the loading footer stays for
                        // infinite scroll. With a page size of 20, a page of 20 keeps the footer
                        // and a page of 13 removes it.
                        if (navigationActor.isInfinityScrollEnabled() && navigationActor.getLoadItemsCount() != null && collectionChildItems.getItems().size() == navigationActor.getLoadItemsCount()) {
                            catalogRecyclerAdapter.showLoading(true);
                        } else {
                            catalogRecyclerAdapter.showLoading(false);
                        }
                    }

                    // The progress frame is hidden at the end of every branch.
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

        View view = inflater.inflate(R.layout.fragment_messenger_new_channel_chat_actor, container, false);

        // The order matters: fields are looked up first because every later setup step uses them,
        // and calculateAndSetLoadItemsCount runs before the first loadItems call.
        getUiVariables(view);
        setUiEventHandlers();
        setUiValues();
        setNavigationActorClosures();
        setRecyclerAdapter();
        setRecyclerLayoutManager();
        setToolbar();

        calculateAndSetLoadItemsCount();

        // The progress frame is shown before the first load starts. After that, the callback makes
        // it follow the actor's showLoading flag.
        loadingProgressFrame.setVisibility(View.VISIBLE);
        showLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reads showLoading when the posted runnable runs, not when the change was
                        // announced, so the frame shows the latest value.
                        loadingProgressFrame.setVisibility(navigationActor.showLoading.get() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        };
        // Registered here and removed in onDestroyView, so the actor does not keep calling into a
        // destroyed view.
        navigationActor.showLoading.addOnPropertyChangedCallback(showLoadingCallback);

        // Starts the first page load. Its result arrives through onUserItemsLoadedClosure.
        navigationActor.loadItems(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The null check and the reset make a second onDestroyView call do nothing.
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
        channelTitleLayout = view.findViewById(R.id.relative_channel_title_layout);
        channelNameLabel = view.findViewById(R.id.text_channel_name_label);
        channelNameEditText = view.findViewById(R.id.edit_text_channel_name);
        channelSubtitleLayout = view.findViewById(R.id.relative_channel_subtitle_layout);
        channelSubtitleLabel = view.findViewById(R.id.text_channel_subtitle_label);
        channelSubtitleEditText = view.findViewById(R.id.edit_text_channel_subtitle);
        channelMemberList = view.findViewById(R.id.text_channel_members_list);
        appBarLayout = view.findViewById(R.id.app_bar_layout);
        channelDividerLayout = view.findViewById(R.id.image_channel_divider);
        channelCatalogShadow = view.findViewById(R.id.image_catalog_shadow);
    }

    @Override
    protected void setUiEventHandlers() {
        super.setUiEventHandlers();
        // Each edit re-checks the save button, so it turns on once the title has a character and
        // off again when the title is cleared.
        channelNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeSaveButton();
            }
        });
        // Only the title field swaps its underline on focus: the accent color while focused, the
        // default color otherwise. Both use the same height.
        channelNameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    channelNameEditText.setBackground(createEditTextHighlightBackground(
                            navigationActor.getAccentColor(),
                            getResources().getDimensionPixelSize(R.dimen.mngca_name_highlight_height)));

                } else {
                    channelNameEditText.setBackground(createEditTextHighlightBackground(
                            defaultHighlightColor,
                            getResources().getDimensionPixelSize(R.dimen.mngca_name_highlight_height)));
                }
            }
        });

        // As the app bar collapses, each header row is hidden once the scrolled distance reaches
        // its own margin threshold. The row is shown again when the bar scrolls back below that
        // threshold.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and negative values while collapsing,
                // so the absolute value is the distance scrolled.
                int currentOffset = Math.abs(verticalOffset);
                int titleFromTopMargin = getResources().getDimensionPixelSize(R.dimen.mngca_group_name_label_marginTop);
                int privacySettingsMargin = getResources().getDimensionPixelSize(R.dimen.mngca_group_privacy_layout_marginTop);
                int dividerBottomMargin = getResources().getDimensionPixelSize(R.dimen.mngca_group_divider_marginTop);
                // The visibility checks make setVisibility run only on a change of state.
                // INVISIBLE keeps the row's space, so the collapsing layout does not shift. With a
                // 16px threshold, an offset of -20 hides the title and -10 shows it again.
                if (currentOffset >= titleFromTopMargin && channelTitleLayout.getVisibility() == View.VISIBLE) {
                    channelTitleLayout.setVisibility(View.INVISIBLE);
                } else if (currentOffset < titleFromTopMargin && channelTitleLayout.getVisibility() == View.INVISIBLE) {
                    channelTitleLayout.setVisibility(View.VISIBLE);
                }
                if (currentOffset >= privacySettingsMargin && channelSubtitleLayout.getVisibility() == View.VISIBLE) {
                    channelSubtitleLayout.setVisibility(View.INVISIBLE);
                } else if (currentOffset < privacySettingsMargin && channelSubtitleLayout.getVisibility() == View.INVISIBLE) {
                    channelSubtitleLayout.setVisibility(View.VISIBLE);
                }
                if (currentOffset >= dividerBottomMargin && channelDividerLayout.getVisibility() == View.VISIBLE) {
                    channelDividerLayout.setVisibility(View.INVISIBLE);
                } else if (currentOffset < dividerBottomMargin && channelDividerLayout.getVisibility() == View.INVISIBLE) {
                    channelDividerLayout.setVisibility(View.VISIBLE);
                }

                // The shadow below the bar is visible only when the bar is fully collapsed, at an
                // offset equal to getTotalScrollRange. Otherwise it is GONE.
                if (currentOffset >= appBarLayout.getTotalScrollRange() && channelCatalogShadow.getVisibility() == View.GONE) {
                    channelCatalogShadow.setVisibility(View.VISIBLE);
                } else if (currentOffset < appBarLayout.getTotalScrollRange() && channelCatalogShadow.getVisibility() == View.VISIBLE) {
                    channelCatalogShadow.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void setUiValues() {
        super.setUiValues();
        // Labels and hints come from the actor's localized strings, keyed by field name and role.
        channelNameLabel.setText(navigationActor.getActorLocalizedString( "TitleField", "Title"));
        channelNameEditText.setHint(navigationActor.getActorLocalizedString("TitleField", "Placeholder"));

        // Both fields start with the default underline color. Because only the title has a focus
        // listener, the description keeps the default color.
        setEditTextColors(channelNameEditText, navigationActor.getAccentColor());
        channelNameEditText.setBackground(createEditTextHighlightBackground(
                defaultHighlightColor,
                getResources().getDimensionPixelSize(R.dimen.mngca_name_highlight_height)));

        channelSubtitleLabel.setText(navigationActor.getActorLocalizedString( "DescField", "Title"));
        channelSubtitleEditText.setHint(navigationActor.getActorLocalizedString("DescField", "Placeholder"));

        setEditTextColors(channelSubtitleEditText, navigationActor.getAccentColor());
        channelSubtitleEditText.setBackground(createEditTextHighlightBackground(
                defaultHighlightColor,
                getResources().getDimensionPixelSize(R.dimen.mngca_name_highlight_height)));

        channelMemberList.setText(navigationActor.getActorLocalizedString( "SubscribersList", "Title"));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is stored so changeSaveButton can find the save item later. Clearing it first
        // stops items from piling up when the menu is rebuilt.
        appbarMenu = menu;
        appbarMenu.clear();
        // The menu is always inflated so the save button exists; without search the search item
        // is hidden.
        inflater.inflate(R.menu.menu_create_new_group_chat, menu);
        MenuItem saveButton = menu.findItem(R.id.menu_create_new_group_chat_save);
        // Save starts disabled with a lowered alpha of 137 instead of 255. mutate() gives this
        // item its own drawable state, so the tint and alpha do not spread to other users of the
        // same icon resource.
        saveButton.setEnabled(false);
        Drawable drawable = saveButton.getIcon();
        if (drawable != null) {
            drawable.mutate();
            drawable.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
            drawable.setAlpha(137);
        }

        MenuItem searchItem = menu.findItem(R.id.menu_base_catalog_search);
        // The search icon is tinted only when search is enabled. Otherwise the item is hidden.
        if (navigationActor.isSearchEnabled()) {
            drawable = searchItem.getIcon();
            if (drawable != null) {
                drawable.mutate();
                drawable.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
            }
        } else {
            searchItem.setVisible(false);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Re-checks the save state each time the menu is prepared, so a title typed before the
        // menu was rebuilt still enables save.
        changeSaveButton();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_create_new_group_chat_save) {
            // The save flow runs on the actor's background executor. saveGroupRoom posts its own
            // UI changes back through runOnUiThread.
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

    @Nullable
    @Override
    protected String getToolbarTitle() {
        // The toolbar shows the actor's title, while getScreenTitle returns a fixed literal.
        return navigationActor.getTitle();
    }

    @Override
    protected void setRecyclerAdapter() {
        // Each member row uses the new-channel contact layout, and this view is set as the parent
        // model of the items.
        BaseCatalogRecyclerAdapter recyclerAdapter = new BaseCatalogRecyclerAdapter(UserProfileItem.class, R.layout.partial_new_channel_chat_contact_catalog_item);
        recyclerAdapter.setItemsParentModel(this);
        catalogRecyclerAdapter = recyclerAdapter;
        catalogRecyclerView.setAdapter(catalogRecyclerAdapter);
    }

    // Refreshes the save button whenever a member is added or removed
    private Map<Integer, String> observableGroupMembersMap = new LinkedHashMap<Integer, String>() {
        @Override
        public String put(Integer key, String value) {
            super.put(key, value);
            updateMembersView();
            return null;
        }

        @Override
        public String remove(Object key) {
            super.remove(key);
            updateMembersView();
            return null;
        }
    };

    public boolean isGroupMember(UserProfileItem userProfileItem) {
        // Membership is keyed by user id, so two profile objects with the same id count as one
        // member.
        return observableGroupMembersMap.containsKey(userProfileItem.getUserId());
    }

    /**
     * Synchronized on the map so a toggle cannot change it while saveGroupRoom copies the ids. A
     * tap removes a selected member. Otherwise it adds the user only below the group limit: with a
     * limit of 3 and 3 selected, a fourth tap changes nothing, including the icon.
     */
    public void onMemberClick(View view, UserProfileItem userProfileItem) {
        synchronized (observableGroupMembersMap) {
            if (observableGroupMembersMap.containsKey(userProfileItem.getUserId())) {
                observableGroupMembersMap.remove(userProfileItem.getUserId());
                setGroupMemberStateIcon(view, false);
            } else if (observableGroupMembersMap.size() < MessengerManager.getInstance().getMaxUsersInGroup()) {
                observableGroupMembersMap.put(userProfileItem.getUserId(), userProfileItem.getNameText());
                setGroupMemberStateIcon(view, true);
            }
        }
    }

    /**
     * Swaps the row's checkbox icon on the UI thread. Rows without the image_add_to_group view are
     * skipped, and the checked icon is tinted with the accent color.
     */
    private void setGroupMemberStateIcon(final View view, final boolean isGroupMember) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageView stateIcon = view.findViewById(R.id.image_add_to_group);
                if (stateIcon == null) {
                    return;
                }

                Drawable drawable = null;
                if (isGroupMember) {
                    drawable = AppCompatResources.getDrawable(getCurrentActivity(), R.drawable.ic_mngca_checkbox_on);
                    drawable.setColorFilter(getAccentColor(), PorterDuff.Mode.SRC_IN);
                } else {
                    drawable = AppCompatResources.getDrawable(getCurrentActivity(), R.drawable.ic_mngca_checkbox_off);
                }

                stateIcon.setImageDrawable(drawable);
            }
        });
    }

    /**
     * Called from the map's put and remove. It re-checks the save button on the UI thread, where
     * the button's state depends on the title text.
     */
    private void updateMembersView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                changeSaveButton();
            }
        });
    }


    /**
     * First, on the UI thread, it hides the keyboard, forces save off and shows loading when the
     * controller is a StackNavigationActor. It then builds the id list and sends the creation
     * request.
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
        // Selected members plus the current user
        final int[] userIds;
        int i = 0;
        synchronized (observableGroupMembersMap) {
            // The extra slot holds the current user at the end. After the loop, i equals the map
            // size. Selected ids {5, 9} give [5, 9, currentUserId], in the order they were picked
            // because the map is a LinkedHashMap.
            userIds = new int[observableGroupMembersMap.size() + 1];
            for (Integer userId : observableGroupMembersMap.keySet()) {
                userIds[i] = userId;
                i++;
            }
        }
        userIds[i] = AuthenticationManager.getInstance().getUserId();

        // The request carries the current title and description text as the channel's name and
        // subtitle, with room type channel.
        final RestServiceRequest request = GarnetecServiceClient.createMessengerRoomCreationRequest(channelNameEditText.getText().toString(),
                channelSubtitleEditText.getText().toString(),
                MessengerRoomItem.MessengerRoomType.channel,
                userIds);

        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                if (!requestResult.getSuccess()) {
                    // Unauthorized and not-found responses end here, without logging or the retry
                    // dialog.
                    if (requestResult.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED || requestResult.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND){
                        return;
                    }
                    GarnetecLogger.logError(TAG, requestResult.getWebException());
                    // Positive reruns the whole saveGroupRoom, which builds a new id list and
                    // request. Negative restores the save button and hides loading.
                    NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                        @Override
                        public void onPositive() {
                            saveGroupRoom();
                        }

                        @Override
                        public void onNegative() {
                            restoreSaveState();
                        }
                    }, request, requestResult);
                } else {
                    Gson gson = new Gson();
                    Type type = new TypeToken<MessengerRoomItem>() {
                    }.getType();
                    // Members are added in a second background step using the same id array. The
                    // room opens only when addRoomMembers reports success; otherwise the save
                    // state is restored.
                    final MessengerRoomItem messengerRoomItem = gson.fromJson(requestResult.getResponse(), type);
                    // Gson returns null for an empty response body; the save state is then
                    // restored as when adding members fails.
                    if (messengerRoomItem != null) {
                        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                            @Override
                            public void run() {
                                if (MessengerRoomManager.getInstance().addRoomMembers(messengerRoomItem.getId(), userIds)) {
                                    navigationActor.openRoom(messengerRoomItem.getId());
                                } else {
                                    restoreSaveState();
                                }
                            }
                        });
                    } else {
                        restoreSaveState();
                    }
                }
            }
        });
    }

    private void changeSaveButton() {
        // A null override means only the title text decides the button state.
        changeSaveButton(null);
    }

    /**
     * Re-checks the save button from the title and turns off the stack navigator's loading on the
     * UI thread. Every failure path in saveGroupRoom ends here.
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
     * Enables save only when the menu and item exist, the title is non-empty and the override is
     * null or true. Passing false, as saveGroupRoom does, disables it even with a title. A title
     * of "News" with a null override gives an enabled item at alpha 255. State changes, tint and
     * alpha are applied only when the enabled flag actually changes.
     */
    private void changeSaveButton(@Nullable Boolean enableSaveButton) {
        if (appbarMenu == null) {
            return;
        }
        MenuItem saveButton = appbarMenu.findItem(R.id.menu_create_new_group_chat_save);
        if (saveButton == null) {
            return;
        }
        if (channelNameEditText.getText().length() > 0 && (enableSaveButton == null || enableSaveButton.booleanValue())) {
            if (!saveButton.isEnabled()) {
                saveButton.setEnabled(true);
                Drawable drawable = saveButton.getIcon();
                if (drawable != null) {
                    drawable.mutate();
                    drawable.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
                    drawable.setAlpha(255);
                }
            }
        } else {
            if (saveButton.isEnabled()) {
                saveButton.setEnabled(false);
                Drawable drawable = saveButton.getIcon();
                if (drawable != null) {
                    drawable.mutate();
                    drawable.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
                    drawable.setAlpha(137);
                }
            }
        }
    }

    public int getAccentColor() {
        // The member checkbox tint uses the actor's accent color.
        return navigationActor.getAccentColor();
    }

    @Nonnull
    @Override
    protected String getScreenTitle() {
        // A fixed literal, not taken from the actor's localized strings.
        return "Новый канал";
    }
}
