/*
 * Shows a searchable list of user profiles for choosing a chat room member, using the same page
 * handling as the new-chat screen. The constructor builds the load handler, which on the UI thread
 * appends or replaces rows, toggles the paging footer, and shows a retry or no-results state.
 * onCreateView wires the views, adapter and toolbar, shows the progress frame and requests the
 * first page. It does not watch the actor's showLoading flag, so here the load handler is what
 * hides that frame. Rows use the generic catalog adapter with a member layout and the shared
 * divider decoration.
 */
package com.garnetec.core.mvna.actorviews.messenger;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseCatalogActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewThrowableClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerSelectRoomMemberActor;

import javax.annotation.Nullable;

public class MessengerSelectRoomMemberActorView extends BaseCatalogActorView<UserProfileItem, MessengerSelectRoomMemberActor> {

    /**
     * Holds the same object as the base onItemsLoadedClosure.
     */
    protected ExecuteWithParamOnViewThrowableClosure<CollectionItems<UserProfileItem>> onUserItemsLoadedClosure;

    public MessengerSelectRoomMemberActorView() {
        // Set in the constructor so the handler exists before onCreateView starts a load. A null
        // page skips both of the first branches.
        onItemsLoadedClosure = onUserItemsLoadedClosure = new ExecuteWithParamOnViewThrowableClosure<CollectionItems<UserProfileItem>>() {
            @Override
            public void execute(@Nullable final CollectionItems<UserProfileItem> collectionChildItems) {
                MessengerSelectRoomMemberActorView.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For a non-empty page, a refresh first clears the old rows, then the page
                        // is appended and the not-found frame hidden.
                        if (collectionChildItems != null && collectionChildItems.getItems() != null && collectionChildItems.getItems().size() > 0) {
                            if (swipeRefreshLayout.isRefreshing()) {
                                catalogRecyclerAdapter.clearChildItems();
                            }

                            catalogRecyclerAdapter.addChildItems(collectionChildItems.getItems());

                            searchNotFoundFrame.setVisibility(View.GONE);

                            // The footer stays only when the page exactly fills loadItemsCount.
                            // With a count of 30, a page of 30 keeps it and a page of 29 ends the
                            // list. With infinite scroll off or no count set, the footer is
                            // hidden.
                            if (navigationActor.isInfinityScrollEnabled()
                                    && navigationActor.getLoadItemsCount() != null
                                    && collectionChildItems.getItems().size() == navigationActor.getLoadItemsCount()) {
                                catalogRecyclerAdapter.showLoading(true); // возможно покажем еще items
                            } else {
                                catalogRecyclerAdapter.showLoading(false); // полностью загруженный список items
                            }

                        } else if (collectionChildItems != null && collectionChildItems.isLoadError() && catalogRecyclerAdapter.getItemCount() == 0) {
                            // Reached only when the load failed and nothing is listed. An error
                            // after rows exist falls into the last branch and leaves them shown.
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
                                    // The retry reloads with both flags set and shows the progress
                                    // frame again, which the next call of this handler hides.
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
                            // An empty page from a refresh replaces the list as well.
                            if (swipeRefreshLayout.isRefreshing() && collectionChildItems != null && !collectionChildItems.isLoadError()) {
                                catalogRecyclerAdapter.clearChildItems();
                            }

                            // The no-results text needs an empty list and a non-empty search
                            // string. It is built from BaseCatalogActor's NoResultsForRequest
                            // string with the query as argument.
                            if (catalogRecyclerAdapter.getItemCount() == 0 && navigationActor.getSearchString() != null && !navigationActor.getSearchString().isEmpty()) {
                                searchNotFoundFrame.setVisibility(View.VISIBLE);
                                searchNotFoundMessage.setText(
                                        navigationActor.getClassLocalizedString(BaseCatalogActor.class, "NoResultsForRequest", new String[]{navigationActor.getSearchString()}));

                                catalogRecyclerAdapter.showLoading(false); //полностью загруженный список items
                            } else {
                                catalogRecyclerAdapter.showLoading(false); //полностью загруженный список items
                            }
                        }

                        // These are the final steps for every branch. The refreshing flag is reset
                        // last because the branches above test it to decide between replacing and
                        // appending.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingProgressFrame.setVisibility(View.GONE);
                            }
                        });

                        //глушим обновление списка после pullToRefresh
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the host attaches the returned view.
        View fragmentView = inflater.inflate(R.layout.fragment_messenger_select_room_members_actor, container, false);

        getUiVariables(fragmentView);
        setUiEventHandlers();
        setUiValues();

        setNavigationActorClosures();
        // The adapter is created before loadItems, so the load handler has a target to write into.
        setRecyclerAdapter();
        setRecyclerLayoutManager();
        setToolbar();
        calculateAndSetLoadItemsCount();

        loadingProgressFrame.setVisibility(View.VISIBLE);
        // The progress frame stays visible until the load handler's final step hides it.
        navigationActor.loadItems(true);

        return fragmentView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        appbarMenu = menu;

        // Cleared so repeated menu builds don't duplicate items. With search disabled the menu is
        // left empty.
        menu.clear();

        if (navigationActor.isSearchEnabled()) {
            menuInflater.inflate(R.menu.menu_contacts_catalog, menu);

            MenuItem searchMenuItem = menu.findItem(R.id.menu_base_catalog_search);

            Drawable searchDrawable = searchMenuItem.getIcon();
            if (searchDrawable != null) {
                // Mutated so the tint applies to this icon only, not to other uses of the drawable
                // resource.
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
        // Uses the generic catalog adapter with a member row layout, and reuses the divider
        // decoration from MessengerNewChatActorView.
        catalogRecyclerAdapter = new BaseCatalogRecyclerAdapter(UserProfileItem.class, R.layout.partial_messenger_add_room_member_item);
        catalogRecyclerAdapter.setItemsParentModel(navigationActor);
        catalogRecyclerView.setAdapter(catalogRecyclerAdapter);
        catalogRecyclerView.addItemDecoration(new MessengerNewChatActorView.SimpleDividerUsersDecoration(getContext()));
    }
}
