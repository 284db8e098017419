/*
 * Shows a pageable, searchable list of user profiles and lets the user pick one to add as an
 * apprentice through the navigation actor. Each page of results returns through the items-loaded
 * closure, which fills or clears the recycler adapter and switches between the list, the not-found
 * frame, the network-error placeholder and the loading footer. Tapping a profile makes the actor
 * call back into the confirmation closure. That closure opens either a simple yes/cancel dialog or
 * a mentor-info dialog, whose text is built on a background thread. Both dialogs share the dialog
 * field and hand the actual add to the actor on a background thread.
 */
package com.garnetec.core.mvna.actorviews;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garnetec.core.R;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.binding.BindingAdapters;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseCatalogActorView;
import com.garnetec.core.mvna.actorviews.messenger.MessengerNewChatActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewThrowableClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamsOnViewClosure;
import com.garnetec.core.mvna.navigationactors.OnboardingApprenticeSelectActor;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class OnboardingApprenticeSelectActorView extends BaseCatalogActorView<UserProfileItem, OnboardingApprenticeSelectActor> {

    /**
     * Kept so the tag filter can attach its indicator and button to the options menu item it was
     * given.
     */
    private MenuItem filterMenuItem;
    /**
     * Holds whichever dialog was last shown, confirmation or mentor-info, so the confirmation
     * closure can refuse a new request while either one is on screen.
     */
    private AlertDialog dialog;
    /**
     * True from the moment a mentor-info dialog is requested until it is shown; it covers the
     * background lookup gap, during which no dialog exists yet.
     */
    private boolean createMentorInfoDialogProcess;

    public OnboardingApprenticeSelectActorView() {
        // Field initializers run before the constructor body, so the closure below is already
        // built when it is handed to the base class here.
        this.onItemsLoadedClosure = onUserItemsLoadedClosure;
    }

    /**
     * Receives each loaded page, or null. A page is empty or flagged as a load error when nothing
     * usable came back.
     */
    protected ExecuteWithParamOnViewThrowableClosure<CollectionItems<UserProfileItem>> onUserItemsLoadedClosure = new ExecuteWithParamOnViewThrowableClosure<CollectionItems<UserProfileItem>>() {
        @Override
        public void execute(@Nullable final CollectionItems<UserProfileItem> collectionChildItems) {
            // All adapter and view work is wrapped in runOnUiThread, so the UI is touched on the
            // UI thread whichever thread delivers the result.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The tag filter tags are refreshed on every result, including empty and
                    // failed loads.
                    setTagFilterTags();
                    if (collectionChildItems != null && collectionChildItems.getItems() != null && collectionChildItems.getItems().size() > 0) {
                        // A pull-to-refresh result replaces the list instead of being appended to
                        // it.
                        if (swipeRefreshLayout.isRefreshing()) {
                            catalogRecyclerAdapter.clearChildItems();
                        }
                        catalogRecyclerAdapter.addChildItems(collectionChildItems.getItems());
                        searchNotFoundFrame.setVisibility(View.GONE);
                        // A full page hints that more may follow, so the loading footer stays.
                        // With a load count of 20, a page of 20 items keeps the footer shown,
                        // while a page of 13 hides it.
                        if (navigationActor.isInfinityScrollEnabled() && navigationActor.getLoadItemsCount() != null && collectionChildItems.getItems().size() == navigationActor.getLoadItemsCount()) {
                            catalogRecyclerAdapter.showLoading(true);
                        } else {
                            catalogRecyclerAdapter.showLoading(false);
                        }
                    } else {
                        // An empty page from a refresh replaces the list as well.
                        if (swipeRefreshLayout.isRefreshing() && collectionChildItems != null && !collectionChildItems.isLoadError()) {
                            catalogRecyclerAdapter.clearChildItems();
                        }

                        //NETWORK ERROR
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
                                    // The retry reloads through the actor and shows the progress
                                    // frame again until the next result arrives.
                                    navigationActor.loadItems(true, true);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingProgressFrame.setVisibility(View.VISIBLE);
                                        }
                                    });

                                }
                            });
                            //NOT FOUND
                        } else if (catalogRecyclerAdapter.getItemCount() == 0 && navigationActor.getSearchString() != null && !navigationActor.getSearchString().isEmpty()) {
                            searchNotFoundFrame.setVisibility(View.VISIBLE);
                            searchNotFoundMessage.setText(navigationActor.getClassLocalizedString(BaseCatalogActor.class, "NoResultsForRequest", new String[]{navigationActor.getSearchString()}));
                            catalogRecyclerAdapter.showLoading(false);
                        } else {
                            catalogRecyclerAdapter.showLoading(false);
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingProgressFrame.setVisibility(View.GONE);
                        }
                    });
                    // This runs last because the branches above read isRefreshing to decide
                    // whether to clear the list; stopping the refresh earlier would turn the
                    // refresh into an append.
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_select_apprentice_actor, container, false);

        // The options menu is requested only if the actor has not already set one up, and only
        // while this actor view is visible.
        if (!this.navigationActor.isHasOptionsMenu()) {
            setHasOptionsMenu(isActorVisible());
        }

        // The order matters: view references are bound before values and handlers use them, and
        // the adapter exists before the first load result can reach it. The load count is also
        // computed before the first loadItems call, so the full-page check in the loaded closure
        // has a count to compare with.
        getUiVariables(view);
        setUiValues();
        setUiEventHandlers();
        setNavigationActorClosures();
        setRecyclerAdapter();
        setRecyclerLayoutManager();
        setToolbar();
        calculateAndSetLoadItemsCount();
        loadingProgressFrame.setVisibility(View.VISIBLE);
        navigationActor.loadItems(true);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared before inflating so that a re-created menu does not collect
        // duplicate items.
        appbarMenu = menu;
        menu.clear();
        if (navigationActor.isSearchEnabled()) {
            inflater.inflate(R.menu.menu_contacts_catalog, menu);
            Drawable searchMenuIcon = menu.findItem(R.id.menu_base_catalog_search).getIcon();
            if (searchMenuIcon != null) {
                // The icon is mutated first so that the tint applies to this icon only and not to
                // other users of the same drawable.
                searchMenuIcon.mutate();
                searchMenuIcon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
            }
        }
        //tags filter UI
        filterMenuItem = menu.findItem(R.id.menu_contacts_catalog_filter);
        if (getTagFilter() != null && navigationActor.isTagsEnabled()) {
            getTagFilter().setFilterMenuItem(filterMenuItem);
            getTagFilter().setFilterIconIndicator();
            getTagFilter().showTagsMenuButton();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The filter item opens the tag menu only when a tag filter exists; every other item falls
        // through to the base handling.
        if (id == R.id.menu_contacts_catalog_filter && getTagFilter() != null) {
            getTagFilter().showTagsMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //region SETTERS (UI)
    @Nullable
    @Override
    protected String getToolbarTitle() {
        return navigationActor.getTitle();
    }

    @Override
    protected void setRecyclerAdapter() {
        // Each row uses the apprentice-select item layout. The actor is set as the items' parent
        // model, so row actions reach it.
        BaseCatalogRecyclerAdapter adapter = new BaseCatalogRecyclerAdapter(UserProfileItem.class, R.layout.partial_onboarding_select_apprentice_item);
        adapter.setItemsParentModel(navigationActor);
        catalogRecyclerAdapter = adapter;
        catalogRecyclerView.setAdapter(catalogRecyclerAdapter);
        // Rows are separated with the divider decoration defined by the messenger new-chat view.
        catalogRecyclerView.addItemDecoration(new MessengerNewChatActorView.SimpleDividerUsersDecoration(getContext()));
    }
    //endregion

    //region SETTERS (Navigation Actor)
    @Override
    protected void removeNavigationActorClosures() {
        super.removeNavigationActorClosures();
        // This is cleared together with the base closures so the actor stops calling into this
        // view once it is detached; it mirrors setNavigationActorClosures.
        navigationActor.setShowAddTraineeConfirmationClosure(null);
    }

    @Override
    protected void setNavigationActorClosures() {
        super.setNavigationActorClosures();
        navigationActor.setShowAddTraineeConfirmationClosure(showAddTraineeConfirmationClosure);
    }

    /**
     * The actor calls this with the chosen profile and the closure it wants run after a successful
     * add.
     */
    private ExecuteWithParamsOnViewClosure showAddTraineeConfirmationClosure = new ExecuteWithParamsOnViewClosure<UserProfileItem, ExecuteWithParamOnViewClosure>() {
        @Override
        public void execute(@Nullable final UserProfileItem userProfileItem, @Nullable final ExecuteWithParamOnViewClosure onPositiveClosure) {
            // A request is ignored while a dialog is showing, while an add is already running, or
            // while a mentor-info dialog is still being prepared.
            if ((dialog == null || !dialog.isShowing()) && !navigationActor.getAddApprenticeProcess() && !createMentorInfoDialogProcess) {
                hideKeyboard();
                //if user hasn't mentoring now
                if (userProfileItem != null && userProfileItem.getMentorIds() == null) {
                    showAddApprenticeConfirmation(userProfileItem, onPositiveClosure);
                } else {
                    // The flag is set before the background lookup starts, so repeated taps during
                    // the lookup are dropped by the guard above.
                    createMentorInfoDialogProcess = true;
                    showApprenticeMentorInfo(userProfileItem, onPositiveClosure);
                }
            }
        }
    };
    //endregion

    private void showAddApprenticeConfirmation(UserProfileItem userProfileItem, ExecuteWithParamOnViewClosure onPositiveClosure) {
        // The layout is inflated with no parent because the dialog becomes its container.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_onboarding_add_apprentice_confirmation, null);
        AlertDialog.Builder addApprenticeConfirmationDialogBuilder = new AlertDialog.Builder(getContext());

        ImageView closeButton = (ImageView) view.findViewById(R.id.image_close_button);
        SimpleDraweeView userIcon = (SimpleDraweeView) view.findViewById(R.id.image_user_profile_icon);
        TextView userName = (TextView) view.findViewById(R.id.text_user_name);
        TextView confirmationText = (TextView) view.findViewById(R.id.text_confirmation);
        TextView positiveButton = (TextView) view.findViewById(R.id.text_positive_button);
        TextView negativeButton = (TextView) view.findViewById(R.id.text_negative_button);

        userName.setText(userProfileItem != null ? userProfileItem.getNameText() : "");
        confirmationText.setText(navigationActor.getActorLocalizedString("ConfirmationText"));
        positiveButton.setText(navigationActor.getCoreLocalizedString("Alert.YesButton"));
        ((GradientDrawable) positiveButton.getBackground().getCurrent()).setColor(navigationActor.getAccentColor());
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add-in-progress flag is raised before the dialog closes, so the guard in the
                // confirmation closure rejects new requests while the add runs.
                navigationActor.setAddApprenticeProcess(true);
                dialog.dismiss();
                // The add runs off the UI thread, submitted with the actor alongside the task. The
                // actor receives the positive closure to run once the add is done.
                ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                    @Override
                    public void run() {
                        navigationActor.addApprentice(userProfileItem, onPositiveClosure);
                    }
                });
            }
        });
        negativeButton.setText(navigationActor.getCoreLocalizedString("Alert.CancelButton"));

        BindingAdapters.setUserProfileIcon(userIcon, userProfileItem,
                getResources().getDimensionPixelSize(R.dimen.otla_confirmation_user_profile_icon_size),
                getResources().getDimensionPixelSize(R.dimen.otla_confirmation_user_profile_generated_icon_textSize));
        closeButton.setColorFilter(getResources().getColor(R.color.otla_close_confirmation_color), PorterDuff.Mode.SRC_IN);
        view.findViewById(R.id.linear_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handlers reach the dialog through the field; it is assigned by show() below
                // before any click can happen.
                dialog.dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        addApprenticeConfirmationDialogBuilder.setView(view);
        addApprenticeConfirmationDialogBuilder.create();
        // show() creates and displays the dialog. The returned instance is kept so the click
        // handlers and the isShowing guard can use it.
        dialog = addApprenticeConfirmationDialogBuilder.show();
    }

    private void showApprenticeMentorInfo(UserProfileItem userProfileItem, ExecuteWithParamOnViewClosure onPositiveClosure) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_onboarding_apprentice_mentor_info, null);
        AlertDialog.Builder apprenticeMentorInfoDialogBuilder = new AlertDialog.Builder(getContext());

        SimpleDraweeView userIcon = (SimpleDraweeView) view.findViewById(R.id.image_user_profile_icon);
        TextView mentorInfoText = (TextView) view.findViewById(R.id.text_mentor_info);
        ImageView closeButton = (ImageView) view.findViewById(R.id.image_close_button);
        TextView positiveButton = (TextView) view.findViewById(R.id.text_positive_button);
        TextView negativeButton = (TextView) view.findViewById(R.id.text_negative_button);

        // Without a profile, the message uses the unknown-user title from UserProfileManager in
        // place of a name.
        final String userName = userProfileItem != null ? userProfileItem.getNameText() : UserProfileManager.getInstance().getUnknownUserTitle();

        positiveButton.setText(navigationActor.getCoreLocalizedString("Alert.YesButton"));
        ((GradientDrawable) positiveButton.getBackground().getCurrent()).setColor(navigationActor.getAccentColor());
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationActor.setAddApprenticeProcess(true);
                dialog.dismiss();
                ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                    @Override
                    public void run() {
                        navigationActor.addApprentice(userProfileItem, onPositiveClosure);
                    }
                });
            }
        });
        negativeButton.setText(navigationActor.getCoreLocalizedString("Alert.CancelButton"));

        BindingAdapters.setUserProfileIcon(userIcon, userProfileItem,
                getResources().getDimensionPixelSize(R.dimen.otla_confirmation_user_profile_icon_size),
                getResources().getDimensionPixelSize(R.dimen.otla_confirmation_user_profile_generated_icon_textSize));
        closeButton.setColorFilter(getResources().getColor(R.color.otla_close_confirmation_color), PorterDuff.Mode.SRC_IN);
        view.findViewById(R.id.linear_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The progress frame stays visible while mentor profiles are fetched; the UI-thread block
        // below hides it when the dialog appears.
        loadingProgressFrame.setVisibility(View.VISIBLE);
        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
            @Override
            public void run() {
                List<String> mentorNames = new LinkedList<>();
                StringBuilder mentorWorks = new StringBuilder();

                if (userProfileItem != null && userProfileItem.getMentorIdsList() != null && !userProfileItem.getMentorIdsList().isEmpty()) {
                    // Mentor profiles are fetched in one call using the mentor IDs as an array. A
                    // null or empty result leaves the mentor text empty.
                    List<UserProfileItem> mentors = UserProfileManager.getInstance().getUserProfiles(userProfileItem.getMentorIdsList().toArray(new String[0]));
                    if (mentors != null && !mentors.isEmpty()) {
                        int i = 0;
                        for (UserProfileItem mentor : mentors) {
                            // At most three mentors are listed. If a fourth exists, the localized
                            // others text is appended right after the third entry and the loop
                            // stops; with five mentors the text reads "A, B, C" followed by that
                            // text.
                            if (i == 3) {
                                mentorWorks.append(navigationActor.getActorLocalizedString("AndOthers"));
                                break;
                            }
                            if (mentorWorks.length() > 0)
                                mentorWorks.append(", ");
                            String mentorName = mentor.getNameText();
                            // Only the listed names are collected, so the styling loop below bolds
                            // at most three mentors.
                            mentorNames.add(mentorName);
                            mentorWorks.append(mentorName);
                            // A non-empty work text follows the name in parentheses, giving for
                            // example "Bob (Dev)".
                            if (!mentor.getWorkText().isEmpty()) {
                                mentorWorks.append(" ");
                                mentorWorks.append("(");
                                mentorWorks.append(mentor.getWorkText());
                                mentorWorks.append(")");
                            }
                            i++;
                        }
                    }
                }


                // The template receives three values in order: the user name, the mentor list and
                // the user name again. The span code below searches for them in that same order.
                final String message = navigationActor.getActorLocalizedString(new String[]{"AlreadyHaveMentorText"}, new String[]{userName, mentorWorks.toString(), userName});
                final SpannableString preparedText = new SpannableString(message);

                // The regular style covers the text before the first occurrence of the user name,
                // and the medium style covers the name itself. For "Anna has mentor Bob. Assign
                // Anna?", the name is found at 0, so no leading span is set and the medium span
                // runs from 0 to 4 (end exclusive).
                int currentPosition = message.indexOf(userName, 0);
                if (currentPosition >= 0) { //if the user name is found in the message
                    if (currentPosition > 1) {
                        preparedText.setSpan(new TextAppearanceSpan(getContext(), R.style.GarnetecBaseTheme_TextView_Roboto),
                                0, currentPosition - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    preparedText.setSpan(new TextAppearanceSpan(getContext(), R.style.GarnetecBaseTheme_TextView_Roboto_Medium),
                            currentPosition, currentPosition + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // The mentor search starts right after the first user name. Each mentor is looked
                // for after the previous match, so an earlier repeat of the same text is not
                // picked up; a mentor name not found leaves the position unchanged. In "Anna has
                // mentor Bob (Dev). Assign Anna?", Bob is found at 16: the regular span runs from
                // 4 to 15, the medium span from 16 to 19, and the position moves to 19.
                currentPosition = currentPosition + userName.length();
                for (String mentorName : mentorNames) {
                    int endPos = message.indexOf(mentorName, currentPosition);
                    if (endPos >= 0) { //if the mentor name is found in the message
                        preparedText.setSpan(new TextAppearanceSpan(getContext(), R.style.GarnetecBaseTheme_TextView_Roboto),
                                currentPosition, endPos - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        preparedText.setSpan(new TextAppearanceSpan(getContext(), R.style.GarnetecBaseTheme_TextView_Roboto_Medium),
                                endPos, endPos + mentorName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        currentPosition = endPos + mentorName.length();
                    }
                }

                // Continuing the example, the second "Anna" is found at 34. A regular span runs
                // from 19 to 33, then a medium span runs from 34 to 38.
                int lastPos = message.indexOf(userName, currentPosition);
                if (lastPos > currentPosition) {
                    preparedText.setSpan(new TextAppearanceSpan(getContext(), R.style.GarnetecBaseTheme_TextView_Roboto),
                            currentPosition, lastPos - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (lastPos >= 0) { //if the user name is found again in the message
                    preparedText.setSpan(new TextAppearanceSpan(getContext(), R.style.GarnetecBaseTheme_TextView_Roboto_Medium),
                            lastPos, lastPos + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // The final character, the "?" at 38 in the example, always gets the regular
                // style.
                preparedText.setSpan(new TextAppearanceSpan(getContext(), R.style.GarnetecBaseTheme_TextView_Roboto),
                        preparedText.length() - 1, preparedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The finished text and the dialog go to the UI thread, since this block runs on a
                // background thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mentorInfoText.setText(preparedText);
                        apprenticeMentorInfoDialogBuilder.setView(view);
                        apprenticeMentorInfoDialogBuilder.create();
                        loadingProgressFrame.setVisibility(View.GONE);
                        dialog = apprenticeMentorInfoDialogBuilder.show();
                        // The flag is cleared only after show(), so from here the guard relies on
                        // dialog.isShowing() instead.
                        createMentorInfoDialogProcess = false;
                    }
                });
            }
        });
    }

    //region UI
    @Nonnull
    @Override
    protected String getScreenTitle() {
        // The screen title is a fixed string and is not taken from the actor's localized strings,
        // unlike the toolbar title.
        return "Добавить ученика";
    }
    //endregion
}
