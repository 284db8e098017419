/*
 * Shows a list of user profiles headed by an "add" row, built on the base catalog fragment and its
 * paging, and lets the user confirm removing a profile. The constructor routes the base catalog's
 * loaded-items callback to onUserItemsLoadedClosure. onCreateView then wires the UI and registers
 * the actor closures before the first loadItems call. Each loaded page comes back through that
 * closure, which updates the adapter and loadedChildItems on the UI thread. The actor opens the
 * removal dialog through a closure that is registered in setNavigationActorClosures and cleared in
 * removeNavigationActorClosures.
 */
package com.garnetec.core.mvna.actorviews;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garnetec.core.R;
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
import com.garnetec.core.mvna.navigationactors.OnboardingApprenticesListActor;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.facebook.drawee.view.SimpleDraweeView;

import javax.annotation.Nullable;

public class OnboardingApprenticesListActorView extends BaseCatalogActorView<UserProfileItem, OnboardingApprenticesListActor> {

    /**
     * Holds the dialog most recently shown by the removal confirmation closure; every button
     * listener dismisses through this field, so it must be assigned before any click can happen.
     */
    private AlertDialog dialog;

    /**
     * Called by the actor with the profile to remove and a callback; both are handed unchanged to
     * removeApprentice when the user confirms.
     */
    private ExecuteWithParamsOnViewClosure<UserProfileItem, ExecuteWithParamOnViewClosure> showRemoveTraineeConfirmationClosure
            = new ExecuteWithParamsOnViewClosure<UserProfileItem, ExecuteWithParamOnViewClosure>() {
        @Override
        public void execute(@Nullable final UserProfileItem userProfileItem, @Nullable final ExecuteWithParamOnViewClosure onPositiveClosure) {
            hideKeyboard();
            View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_onboarding_add_apprentice_confirmation, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            ImageView closeButton = (ImageView) view.findViewById(R.id.image_close_button);
            SimpleDraweeView userProfileIcon = (SimpleDraweeView) view.findViewById(R.id.image_user_profile_icon);
            TextView userNameText = (TextView) view.findViewById(R.id.text_user_name);
            TextView confirmationText = (TextView) view.findViewById(R.id.text_confirmation);
            TextView positiveButton = (TextView) view.findViewById(R.id.text_positive_button);
            TextView negativeButton = (TextView) view.findViewById(R.id.text_negative_button);
            // SRC_IN replaces the icon's colour with the close colour while keeping its alpha
            // shape.
            closeButton.setColorFilter(getResources().getColor(R.color.otla_close_confirmation_color), PorterDuff.Mode.SRC_IN);
            view.findViewById(R.id.linear_close_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            BindingAdapters.setUserProfileIcon(
                    userProfileIcon,
                    userProfileItem,
                    getResources().getDimensionPixelSize(R.dimen.otla_confirmation_user_profile_icon_size),
                    getResources().getDimensionPixelSize(R.dimen.otla_confirmation_user_profile_generated_icon_textSize)
            );
            // A null profile leaves the name blank instead of failing.
            userNameText.setText(userProfileItem != null ? userProfileItem.getNameText() : "");
            confirmationText.setText(navigationActor.getActorLocalizedString("ConfirmationText"));
            positiveButton.setText(navigationActor.getActorLocalizedString("RemoveButton"));
            // getCurrent() takes the drawable for the button's present state, and the cast
            // requires that it is a GradientDrawable so its fill can take the actor's accent
            // colour.
            GradientDrawable positiveButtonBackground = (GradientDrawable) positiveButton.getBackground().getCurrent();
            positiveButtonBackground.setColor(navigationActor.getAccentColor());
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The spinner is shown before the dialog closes and stays up until the
                    // background removal returns.
                    loadingProgressFrame.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                    // removeApprentice runs off the UI thread, so the spinner is hidden by posting
                    // back to the UI thread once it returns.
                    ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                        @Override
                        public void run() {
                            navigationActor.removeApprentice(userProfileItem, onPositiveClosure);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingProgressFrame.setVisibility(View.GONE);
                                }
                            });
                        }
                    });
                }
            });
            negativeButton.setText(navigationActor.getCoreLocalizedString("Alert.CancelButton"));
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            builder.setView(view);
            builder.create();
            // show() builds and displays the dialog; the instance it returns is the one the
            // listeners above dismiss.
            dialog = builder.show();
        }
    };

    /**
     * Receives each loaded page, possibly on a background thread, so all view and list changes are
     * posted to the UI thread.
     */
    protected ExecuteWithParamOnViewThrowableClosure<CollectionItems<UserProfileItem>> onUserItemsLoadedClosure
            = new ExecuteWithParamOnViewThrowableClosure<CollectionItems<UserProfileItem>>() {
        @Override
        public void execute(@Nullable final CollectionItems<UserProfileItem> collectionChildItems) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Pull-to-refresh replaces the list, even when the new page is empty.
                    if (swipeRefreshLayout.isRefreshing() && collectionChildItems != null
                            && collectionChildItems.getItems() != null && !collectionChildItems.isLoadError()) {
                        catalogRecyclerAdapter.clearChildItems();
                        loadedChildItems.clear();
                    }
                    // Taken when a page arrived and either has items or no search is active; for
                    // example, an empty page for the search "ann" skips this branch and reaches
                    // the not-found case.
                    if (collectionChildItems != null && collectionChildItems.getItems() != null
                            && (collectionChildItems.getItems().size() > 0 ||
                            navigationActor.getSearchString() == null || navigationActor.getSearchString().isEmpty())) {
                        // Pull-to-refresh replaces the list. With no search active, the add row is
                        // re-inserted before the new page so it stays first.
                        if (swipeRefreshLayout.isRefreshing()) {
                            catalogRecyclerAdapter.clearChildItems();
                            loadedChildItems.clear();
                        }
                        // An empty adapter with no search means this is the first page, so the add
                        // row goes in before the profiles and stays at position 0.
                        if (catalogRecyclerAdapter.getItemCount() == 0 &&
                                (navigationActor.getSearchString() == null || navigationActor.getSearchString().isEmpty())) {
                            catalogRecyclerAdapter.addChildItem(new AddApprenticeButton());
                        }
                        catalogRecyclerAdapter.addChildItems(collectionChildItems.getItems());
                        loadedChildItems.addAll(collectionChildItems.getItems());
                        searchNotFoundFrame.setVisibility(View.GONE);
                        // A full page hints that more may follow: with loadItemsCount 20, a
                        // 20-item page shows the loading footer, while a 13-item page hides it as
                        // the last page.
                        if (navigationActor.isInfinityScrollEnabled() && (navigationActor.getLoadItemsCount() != null &&
                                collectionChildItems.getItems().size() == navigationActor.getLoadItemsCount())) {
                            catalogRecyclerAdapter.showLoading(true);
                        } else {
                            catalogRecyclerAdapter.showLoading(false);
                        }
                    } else if (collectionChildItems != null && collectionChildItems.isLoadError() && catalogRecyclerAdapter.getItemCount() == 0) {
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
                        searchNotFoundMessage.setText(navigationActor.getClassLocalizedString(BaseCatalogActor.class, "NoResultsForRequest", new String[]{navigationActor.getSearchString()}));
                        catalogRecyclerAdapter.showLoading(false);
                    } else {
                        if (catalogRecyclerAdapter.getItemCount() == 0) {
                            catalogRecyclerAdapter.addChildItem(new AddApprenticeButton());
                        }
                        catalogRecyclerAdapter.showLoading(false);
                    }
                    // Every branch ends with the spinner hidden and any pull-to-refresh indicator
                    // stopped.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingProgressFrame.setVisibility(View.GONE);
                        }
                    });
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    };

    /**
     * Field initializers run before the constructor body, so onUserItemsLoadedClosure is already
     * set when it is assigned here.
     */
    public OnboardingApprenticesListActorView() {
        // The base catalog delivers loaded items through this closure
        onItemsLoadedClosure = onUserItemsLoadedClosure;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setNavigationActorClosures and calculateAndSetLoadItemsCount run before loadItems. That
        // way the first page reaches the closure, and its page size is the one tested for the
        // loading footer. The spinner stays visible until that closure hides it.
        View view = inflater.inflate(R.layout.fragment_onboarding_list_apprentice_actor, container, false);
        getUiVariables(view);
        setUiEventHandlers();
        setUiValues();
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
        // The menu is kept in appbarMenu and cleared before inflating, so repeated calls do not
        // stack duplicate items.
        appbarMenu = menu;
        menu.clear();
        if (navigationActor.isSearchEnabled()) {
            inflater.inflate(R.menu.menu_contacts_catalog, menu);
            Drawable searchDrawable = menu.findItem(R.id.menu_base_catalog_search).getIcon();
            if (searchDrawable != null) {
                // mutate() gives this icon its own drawable state, so the tint does not carry over
                // to other users of the same resource.
                searchDrawable.mutate();
                searchDrawable.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Nullable
    @Override
    protected String getToolbarTitle() {
        return navigationActor.getTitle();
    }

    @Override
    protected void setRecyclerAdapter() {
        // Two row types share the adapter: profile rows, and the single add row keyed by the
        // AddApprenticeButton class.
        BaseCatalogRecyclerAdapter catalogRecyclerAdapter = new BaseCatalogRecyclerAdapter(UserProfileItem.class, R.layout.partial_onboarding_list_trainee_item);
        catalogRecyclerAdapter.addItemType(AddApprenticeButton.class, R.layout.partial_onboarding_apprentices_list_add_button);
        catalogRecyclerAdapter.setItemsParentModel(navigationActor);
        this.catalogRecyclerAdapter = catalogRecyclerAdapter;
        this.catalogRecyclerView.setAdapter(this.catalogRecyclerAdapter);
        // Reuses the messenger screen's divider decoration between user rows.
        this.catalogRecyclerView.addItemDecoration(new MessengerNewChatActorView.SimpleDividerUsersDecoration(getContext()));
    }

    @Override
    protected void removeNavigationActorClosures() {
        super.removeNavigationActorClosures();
        navigationActor.setShowRemoveTraineeConfirmationClosure(null);
    }

    @Override
    protected void setNavigationActorClosures() {
        super.setNavigationActorClosures();
        navigationActor.setShowRemoveTraineeConfirmationClosure(showRemoveTraineeConfirmationClosure);
    }

    /**
     * An inner class, so the add row reads the actor's localized button text through the enclosing
     * view whenever getButtonText is called.
     */
    public class AddApprenticeButton {
        public String getButtonText() {
            return navigationActor.getActorLocalizedString("AddButton");
        }
    }
}
