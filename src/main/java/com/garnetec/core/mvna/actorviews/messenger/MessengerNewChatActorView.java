/*
 * Shows a searchable list of user profiles for starting a new chat, loaded page by page. The
 * constructor builds the handler for loaded pages and stores it in both this class's field and the
 * base onItemsLoadedClosure. On the UI thread that handler appends or replaces rows, toggles the
 * paging footer, and shows either a retry placeholder or a no-results message. onCreateView wires
 * the views, adapter, layout manager and toolbar, mirrors the actor's showLoading flag onto the
 * progress frame, then requests the first page. onDestroyView drops that subscription, and a
 * nested decoration draws a divider under each visible row.
 */
package com.garnetec.core.mvna.actorviews.messenger;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.adapters.MessengerNewChatRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseCatalogActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewThrowableClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChatActor;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class MessengerNewChatActorView extends BaseCatalogActorView<UserProfileItem, MessengerNewChatActor> {
    private static final String TAG = MessengerNewChatActorView.class.getSimpleName();

    /**
     * Holds the same closure object as the base onItemsLoadedClosure, typed for UserProfileItem
     * pages.
     */
    protected ExecuteWithParamOnViewThrowableClosure<CollectionItems<UserProfileItem>> onUserItemsLoadedClosure;

    /**
     * Non-null only between onCreateView and onDestroyView, so removal can find the exact callback
     * that was added.
     */
    private Observable.OnPropertyChangedCallback showLoadingCallback;

    public MessengerNewChatActorView() {
        // Assigned in the constructor, before onCreateView, so the handler already exists when the
        // first load is requested. A null page skips the first two branches and goes to the last.
        onItemsLoadedClosure = onUserItemsLoadedClosure = new ExecuteWithParamOnViewThrowableClosure<CollectionItems<UserProfileItem>>() {
            @Override
            public void execute(@Nullable final CollectionItems<UserProfileItem> collectionChildItems) {
                // Posted through runOnUiThread so that adapter and view changes happen on the UI
                // thread, whichever thread delivers the page.
                MessengerNewChatActorView.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (collectionChildItems != null && collectionChildItems.getItems() != null && collectionChildItems.getItems().size() > 0) {
                            // A pull-to-refresh reload replaces the list instead of appending to
                            // it. The refreshing flag is cleared only at the end of this handler,
                            // so this check still sees it.
                            if (swipeRefreshLayout.isRefreshing()) {
                                catalogRecyclerAdapter.clearChildItems();
                            }

                            catalogRecyclerAdapter.addChildItems(collectionChildItems.getItems());

                            searchNotFoundFrame.setVisibility(View.GONE);

                            // A page that exactly fills loadItemsCount suggests more may follow.
                            // With a count of 20, a page of 20 keeps the loading footer, while a
                            // page of 13 hides it as the end of the list.
                            if (navigationActor.isInfinityScrollEnabled()
                                    && navigationActor.getLoadItemsCount() != null
                                    && collectionChildItems.getItems().size() == navigationActor.getLoadItemsCount()) {
                                catalogRecyclerAdapter.showLoading(true); // возможно покажем еще items
                            } else {
                                catalogRecyclerAdapter.showLoading(false); // полностью загруженный список items
                            }

                        } else if (collectionChildItems != null && collectionChildItems.isLoadError() && catalogRecyclerAdapter.getItemCount() == 0) {
                            // Reached only for a failed load while the list is still empty. A
                            // failure after rows already exist falls through to the last branch
                            // and keeps them on screen.
                            catalogRecyclerAdapter.showLoading(false);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingProgressFrame.setVisibility(View.GONE);
                                }
                            });

                            // The retry action repeats the load with both flags set and shows the
                            // progress frame until the next page reaches this handler.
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
                        } else {
                            // An empty page from a refresh replaces the list as well.
                            if (swipeRefreshLayout.isRefreshing() && collectionChildItems != null && !collectionChildItems.isLoadError()) {
                                catalogRecyclerAdapter.clearChildItems();
                            }

                            // The not-found frame needs an empty list and a non-empty search
                            // string. Its text is BaseCatalogActor's localized NoResultsForRequest
                            // string with the query as argument, and both branches hide the
                            // loading footer.
                            if (catalogRecyclerAdapter.getItemCount() == 0 && navigationActor.getSearchString() != null && !navigationActor.getSearchString().isEmpty()) {
                                searchNotFoundFrame.setVisibility(View.VISIBLE);
                                searchNotFoundMessage.setText(
                                        navigationActor.getClassLocalizedString(BaseCatalogActor.class, "NoResultsForRequest", new String[]{navigationActor.getSearchString()}));

                                catalogRecyclerAdapter.showLoading(false); //полностью загруженный список items
                            } else {
                                catalogRecyclerAdapter.showLoading(false); //полностью загруженный список items
                            }
                        }

                        // Every branch ends here. The refresh spinner is stopped last because the
                        // branches above test isRefreshing, and stopping it earlier would make
                        // them append instead of replace.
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
        // Inflated without attaching, because the fragment host adds the returned view itself.
        View fragmentView = inflater.inflate(R.layout.fragment_messenger_new_chat_actor, container, false);

        getUiVariables(fragmentView);
        setUiEventHandlers();
        setUiValues();

        setNavigationActorClosures();
        // The adapter must exist before loadItems below, because the load handler writes into
        // catalogRecyclerAdapter.
        setRecyclerAdapter();
        setRecyclerLayoutManager();
        setToolbar();
        calculateAndSetLoadItemsCount();

        // Shown up front. The showLoading callback and the load handler hide it later.
        loadingProgressFrame.setVisibility(View.VISIBLE);
        showLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the current flag value instead of relying on the event itself, so
                        // the frame always matches showLoading.
                        loadingProgressFrame.setVisibility(navigationActor.showLoading.get() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        };
        navigationActor.showLoading.addOnPropertyChangedCallback(showLoadingCallback);

        // First page request, made once the adapter, toolbar and loading callback are all in
        // place.
        navigationActor.loadItems(true);

        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        // The guard and the reset make a repeat call harmless, and they stop the actor from
        // driving this view's frame after the view is gone.
        if (showLoadingCallback != null) {
            navigationActor.showLoading.removeOnPropertyChangedCallback(showLoadingCallback);
            showLoadingCallback = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        appbarMenu = menu;

        // Cleared first so repeated menu creation does not stack duplicate items. With search
        // disabled the menu stays empty.
        menu.clear();

        if (navigationActor.isSearchEnabled()) {
            menuInflater.inflate(R.menu.menu_contacts_catalog, menu);

            MenuItem searchMenuItem = menu.findItem(R.id.menu_base_catalog_search);

            Drawable searchDrawable = searchMenuItem.getIcon();
            if (searchDrawable != null) {
                // mutate gives this icon its own state, so the tint does not spread to other uses
                // of the same drawable resource.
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
        catalogRecyclerAdapter = new MessengerNewChatRecyclerAdapter(UserProfileItem.class, R.layout.partial_messenger_new_chat_item);
        catalogRecyclerAdapter.setItemsParentModel(navigationActor);
        catalogRecyclerView.setAdapter(catalogRecyclerAdapter);

        catalogRecyclerView.addItemDecoration(new SimpleDividerUsersDecoration(getContext()));
    }

    @Nonnull
    @Override
    protected String getScreenTitle() {
        // A fixed literal, unlike getToolbarTitle, which comes from the actor.
        return "Новый диалог";
    }

    /**
     * Draws a divider below each visible row. It is inset on the left by a dimension resource and
     * reaches the parent's right padding.
     */
    public static class SimpleDividerUsersDecoration extends RecyclerView.ItemDecoration {

        private Drawable mDivider;
        private Context context;

        public SimpleDividerUsersDecoration(@Nonnull Context context) {
            mDivider = AppCompatResources.getDrawable(context, R.drawable.mcla_items_line_divider);
            this.context = context;
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

            // The inset is read from resources on every draw pass, and the right edge follows the
            // parent's current width.
            int left = context.getResources().getDimensionPixelSize(R.dimen.mcla_items_divider_paddingLeft);
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Example: a child whose bottom is 120 px, with bottomMargin 4 and a 1 px divider,
                // gets bounds from top 124 to bottom 125, drawn over the children.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
