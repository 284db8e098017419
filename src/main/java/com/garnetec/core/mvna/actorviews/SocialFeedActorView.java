/*
 * Shows a social feed as a list driven by a SocialFeedActor. On creation it inflates the layout,
 * wires the UI, registers its closures on the actor and asks the actor for the first page. Each
 * loaded page arrives in onSocialPostItemsLoadedClosure, which on the UI thread either fills the
 * adapter or picks a placeholder for a network error, a search miss, empty favorites or unmatched
 * tags. A context menu on a post offers edit and delete, and delete goes through a confirmation
 * dialog first. The add button starts a new post and then reloads, saving the first visible
 * position in currentScrollPosition so the next loaded page scrolls back to it once.
 */
package com.garnetec.core.mvna.actorviews;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.SocialFeedPostItem;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogListItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseCatalogActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewThrowableClosure;
import com.garnetec.core.mvna.interfaces.ScrollToTopHandler;
import com.garnetec.core.mvna.navigationactors.SocialFeedActor;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.ListUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Binds SocialFeedPostItem rows to a SocialFeedActor, and replaces the base class's loaded-items
 * handling with a feed-specific closure.
 */
public class SocialFeedActorView extends BaseCatalogActorView<SocialFeedPostItem, SocialFeedActor> implements ScrollToTopHandler{

    /**
     * First key of the three-part lookup passed to getLocalizedString; the second key picks the
     * group (delete alert or actions menu) and the third picks the string.
     */
    private static final String LOCALIZATION_SOCIAL_FEED_KEY = "SocialFeed";
    private static final String LOCALIZATION_SOCIAL_FEED_DELETE_ALERT_KEY = "DeletePost";
    private static final String LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_TITLE_KEY = "ConfirmTitle";
    private static final String LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_MESSAHE_KEY = "ConfirmMessage";
    private static final String LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_BUTTON_KEY = "ConfirmButton";

    /**
     * Looked up through getCoreLocalizedString with a single key, unlike the three-part feed keys.
     */
    private static final String LOCALIZATION_CORE_CANCEL_BUTTON_KEY = "Alert.CancelButton";
    private static final String LOCALIZATION_SOCIAL_FEED_ACTION_MENU_KEY = "ActionsMenu";
    private static final String LOCALIZATION_SOCIAL_FEED_EDIT_KEY = "Edit";
    private static final String LOCALIZATION_SOCIAL_FEED_DELETE_KEY = "Delete";

    /**
     * Minimum gap between accepted taps on the add button: a tap 400 ms after the last accepted
     * one is dropped, and one 600 ms or more after it passes.
     */
    private static final int FAB_CLICK_DELAY_IN_MILLISECONDS = 600;
    /**
     * Starts at zero, so the first tap passes once the device has been up longer than the delay,
     * because elapsedRealtime counts from boot.
     */
    private long lastFabClickTime = 0;
    private FloatingActionButton floatingActionButtonAdd;
    /**
     * Adapter position to restore after a reload. Zero means there is nothing to restore.
     */
    private int currentScrollPosition;
    public SocialFeedActorView() {
        // Field initializers run before the constructor body, so onSocialPostItemsLoadedClosure is
        // already set when it replaces the inherited closure.
        onItemsLoadedClosure = onSocialPostItemsLoadedClosure;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Builds no menu unless the adapter's context item is a post, which showContextMenuClosure
        // stores before opening the menu.
        if (catalogRecyclerAdapter.getContextMenuItem() == null
                || !(catalogRecyclerAdapter.getContextMenuItem() instanceof SocialFeedPostItem)) {
            return;
        }

        super.onCreateContextMenu(menu, v, menuInfo);
        // The entries are told apart by group id, not item id: group 0 is edit and group 1 is
        // delete, matched again in onContextItemSelected.
        menu.add(0, 0, 0, navigationActor.getLocalizedString(LOCALIZATION_SOCIAL_FEED_KEY, LOCALIZATION_SOCIAL_FEED_ACTION_MENU_KEY, LOCALIZATION_SOCIAL_FEED_EDIT_KEY));
        menu.add(1, 0, 0, navigationActor.getLocalizedString(LOCALIZATION_SOCIAL_FEED_KEY, LOCALIZATION_SOCIAL_FEED_ACTION_MENU_KEY, LOCALIZATION_SOCIAL_FEED_DELETE_KEY));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Entries exist only when the context item is a SocialFeedPostItem, so this cast matches
        // what onCreateContextMenu checked.
        SocialFeedPostItem socialFeedPostItem = (SocialFeedPostItem) catalogRecyclerAdapter.getContextMenuItem();

        if(socialFeedPostItem == null)
            return false;


        // Any other group id falls through and still returns true, consuming the selection.
        switch (item.getGroupId()) {
            case 0:
                navigationActor.editPost(socialFeedPostItem);
                break;
            case 1:
                deletePost(socialFeedPostItem);
                break;
        }

        return true;
    }

    /**
     * Asks for confirmation through the lifecycle manager's error dialog, using localized title,
     * message, confirm and cancel labels. Choosing cancel does nothing.
     */
    private void deletePost(final SocialFeedPostItem postItem) {
        ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        applicationLifecycleManager.showError(
                navigationActor.getLocalizedString(LOCALIZATION_SOCIAL_FEED_KEY, LOCALIZATION_SOCIAL_FEED_DELETE_ALERT_KEY, LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_TITLE_KEY),
                navigationActor.getLocalizedString(LOCALIZATION_SOCIAL_FEED_KEY, LOCALIZATION_SOCIAL_FEED_DELETE_ALERT_KEY, LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_MESSAHE_KEY),
                navigationActor.getLocalizedString(LOCALIZATION_SOCIAL_FEED_KEY, LOCALIZATION_SOCIAL_FEED_DELETE_ALERT_KEY, LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_BUTTON_KEY),
                navigationActor.getCoreLocalizedString(LOCALIZATION_CORE_CANCEL_BUTTON_KEY),
                new ErrorDialogButtonClosure() {
                    @Override
                    public void onPositive() {
                        // The row is removed only when the actor reports a successful delete and
                        // the adapter is present. The row is found by post id rather than by the
                        // context position, so the matching row is removed wherever it now sits.
                        if (navigationActor.deletePost(postItem) && catalogRecyclerAdapter != null) {
                            // indexOf yields -1 when no row holds a post with that id, and the
                            // position check below then skips the removal.
                            int position = ListUtils.indexOf(catalogRecyclerAdapter.getItems(), new Predicate<BaseCatalogListItem>() {
                                @Override
                                public boolean evaluate(BaseCatalogListItem object) {
                                    return object.getItem() instanceof SocialFeedPostItem && ((SocialFeedPostItem) object.getItem()).getId().equals(postItem.getId());
                                }
                            });

                            if (position >= 0) {
                                // The adapter change is posted to the UI thread, and the adapter
                                // is checked again inside the runnable because it runs later.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (catalogRecyclerAdapter != null) {
                                            catalogRecyclerAdapter.deleteItem(position);
                                        }
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onNegative() {

                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social_feed_catalog_actor, container, false);

        // Sets the options-menu flag from the view's visibility only when the actor does not
        // already report having an options menu.
        if (!navigationActor.isHasOptionsMenu()) {
            setHasOptionsMenu(isActorVisible());
        }

        // Order matters: views are looked up before values and handlers use them, and the closures
        // and adapter are in place before loadItems, whose result arrives in onItemsLoadedClosure.
        getUiVariables(view);
        setUiValues();
        setUiEventHandlers();
        setNavigationActorClosures();
        setRecyclerAdapter();
        setRecyclerLayoutManager();
        setToolbar();
        // The spinner stays visible until the loaded closure hides it.
        loadingProgressFrame.setVisibility(View.VISIBLE);
        navigationActor.loadItems(true);

        return view;
    }

    @SuppressLint("CutPasteId")
    @Override
    protected void getUiVariables(@Nonnull View view) {
        super.getUiVariables(view);
        floatingActionButtonAdd = view.findViewById(R.id.floating_button_add);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void setUiValues() {
        super.setUiValues();

        // Tints the add button with the actor's accent color.
        floatingActionButtonAdd.setBackgroundTintList(ColorStateList.valueOf(navigationActor.getAccentColor()));

        // Visibility follows isAllowCreatePost, and setUiEventHandlers attaches the click listener
        // under the same condition.
        showFab(navigationActor.isAllowCreatePost());

        // Paints both the list and its grandparent container with the feed background color.
        catalogRecyclerView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.sfa_background_color, null));
        ((ViewGroup)catalogRecyclerView.getParent().getParent()).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.sfa_background_color, null));
    }

    private void showFab(boolean show) {
        if (show) {
            floatingActionButtonAdd.setVisibility(View.VISIBLE);
        } else {
            floatingActionButtonAdd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setUiEventHandlers() {
        super.setUiEventHandlers();

        // Without create permission the button gets no listener, and setUiValues has already
        // hidden it.
        if (navigationActor.isAllowCreatePost()) {
            floatingActionButtonAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignore repeated taps within the click delay
                    if (SystemClock.elapsedRealtime() - lastFabClickTime < FAB_CLICK_DELAY_IN_MILLISECONDS) {
                        return;
                    }
                    // The time is recorded only for accepted taps, so dropped taps don't extend
                    // the window.
                    lastFabClickTime = SystemClock.elapsedRealtime();

                    // Whatever post the callback delivers, including null, the list reloads and
                    // keeps its scroll position.
                    navigationActor.newSocialPost(new ExecuteWithParamOnViewClosure<SocialFeedPostItem>() {
                        @Override
                        public void execute(@Nullable SocialFeedPostItem parameter) {
                            reloadWithSavePositionClosure.execute();
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void removeNavigationActorClosures() {
        super.removeNavigationActorClosures();

        // Clears the same three feed closures that setNavigationActorClosures registers.
        navigationActor.setShowContextMenuClosure(null);
        navigationActor.setReloadClosure(null);
        navigationActor.setAddOrUpdatePostClosure(null);
    }

    @Override
    protected void setNavigationActorClosures() {
        super.setNavigationActorClosures();

        navigationActor.setShowContextMenuClosure(showContextMenuClosure);
        navigationActor.setReloadClosure(reloadClosure);
        navigationActor.setAddOrUpdatePostClosure(addOrUpdatePostClosure);
    }

    @Override
    protected void setRecyclerAdapter() {
        // The adapter is typed to SocialFeedPostItem with the feed item layout, and the actor is
        // handed to it as the parent model for the rows.
        catalogRecyclerAdapter = new BaseCatalogRecyclerAdapter(SocialFeedPostItem.class, R.layout.partial_social_feed_catalog_item);
        catalogRecyclerAdapter.setItemsParentModel(navigationActor);
        catalogRecyclerView.setAdapter(catalogRecyclerAdapter);
        catalogRecyclerView.addItemDecoration(new SocialFeedItemDecoration());
        // Keeps up to 30 off-screen row views cached before they are recycled.
        catalogRecyclerView.setItemViewCacheSize(30);
        catalogRecyclerView.setDrawingCacheEnabled(true);
        catalogRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Registers the list so that showContextMenu on it reaches onCreateContextMenu.
        registerForContextMenu(catalogRecyclerView);
    }

    private class SocialFeedItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every row gets the bottom margin. Only adapter position 0 gets the top margin, and
            // only when that dimension is non-zero. A view being removed reports NO_POSITION (-1)
            // and gets no top margin.
            outRect.bottom = getResources().getDimensionPixelSize(R.dimen.sfa_items_marginBottom);
            int marginTopInPixel = getResources().getDimensionPixelSize(R.dimen.sfa_items_marginTop);
            if (parent.getChildAdapterPosition(view) == 0 && marginTopInPixel != 0) {
                outRect.top = marginTopInPixel;
            }
        }
    }

    /**
     * Receives each page from the actor and does all of its work inside runOnUiThread. Its
     * branches are checked in order: a non-empty page is added; otherwise an empty list is
     * explained by a load error, a search miss, empty favorites or unmatched tags; otherwise only
     * the loading footer is hidden.
     */
    protected ExecuteWithParamOnViewThrowableClosure<CollectionItems<SocialFeedPostItem>> onSocialPostItemsLoadedClosure = new ExecuteWithParamOnViewThrowableClosure<CollectionItems<SocialFeedPostItem>>() {
        @Override
        public void execute(@Nullable final CollectionItems<SocialFeedPostItem> collectionChildItems) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setTagFilterTags();

                    // An empty page from a refresh replaces the list as well.
                    if (swipeRefreshLayout.isRefreshing() && collectionChildItems != null && !collectionChildItems.isLoadError()
                            && (collectionChildItems.getItems() == null || collectionChildItems.getItems().isEmpty())) {
                        catalogRecyclerAdapter.clearChildItems();
                    }

                    // A non-empty page is appended, or replaces the list when pull-to-refresh is
                    // active. isRefreshing is still true at this point because refreshing is
                    // switched off only further down.
                    if (collectionChildItems != null && collectionChildItems.getItems() != null && collectionChildItems.getItems().size() > 0) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            catalogRecyclerAdapter.clearChildItems();
                        }
                        catalogRecyclerAdapter.addChildItems(collectionChildItems.getItems());
                        searchNotFoundFrame.setVisibility(View.GONE);
                        notFoundTagsFrame.setVisibility(View.GONE);
                        emptyFavoritesFrame.setVisibility(View.GONE);
                        fallbackView.setVisibility(View.GONE);

                        // A full page means more may follow. With a page size of 20, a page of 20
                        // rows shows the loading footer and a page of 19 hides it.
                        if (navigationActor.isInfinityScrollEnabled() && navigationActor.getLoadItemsCount() != null && collectionChildItems.getItems().size() == navigationActor.getLoadItemsCount()) {
                            catalogRecyclerAdapter.showLoading(true);
                        } else {
                            catalogRecyclerAdapter.showLoading(false);
                        }
                        showFab(navigationActor.isAllowCreatePost());
                    } else if (collectionChildItems != null && collectionChildItems.isLoadError() && catalogRecyclerAdapter.getItemCount() == 0) {
                        catalogRecyclerAdapter.showLoading(false);
                        loadingProgressFrame.setVisibility(View.GONE);
                        showFab(false);
                        showNetworkErrorPlaceholder(new ExecuteOnViewClosure() {
                            @Override
                            public void execute() {
                                // The retry reloads the items and shows the spinner again until
                                // the next page arrives.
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
                        emptyFavoritesFrame.setVisibility(View.GONE);
                        notFoundTagsFrame.setVisibility(View.GONE);
                        fallbackView.setVisibility(View.GONE);
                        searchNotFoundFrame.setVisibility(View.VISIBLE);
                        searchNotFoundMessage.setText(navigationActor.getClassLocalizedString(BaseCatalogActor.class,"NoResultsForRequest", new String[]{navigationActor.getSearchString()}));
                        catalogRecyclerAdapter.showLoading(false);
                    } else if (catalogRecyclerAdapter.getItemCount() == 0 && (navigationActor.isFavoritesOnly()||navigationActor.isFavoritesOnlyByTag()) &&
                            (navigationActor.getSelectedFilterTags() == null || navigationActor.getSelectedFilterTags().size() == 0)) {
                        searchNotFoundFrame.setVisibility(View.GONE);
                        notFoundTagsFrame.setVisibility(View.GONE);
                        fallbackView.setVisibility(View.GONE);
                        showEmptyFavoritesPlaceholder();
                        catalogRecyclerAdapter.showLoading(false);
                    } else if (catalogRecyclerAdapter.getItemCount() == 0 && navigationActor.getSelectedFilterTags() != null && navigationActor.getSelectedFilterTags().size() > 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                emptyFavoritesFrame.setVisibility(View.GONE);
                                searchNotFoundFrame.setVisibility(View.GONE);
                                fallbackView.setVisibility(View.GONE);
                                notFoundMessage.setText(navigationActor.getClassLocalizedString(BaseCatalogActor.class,"NoResults", new String[]{navigationActor.getSearchString()}));
                                notFoundTagsFrame.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        catalogRecyclerAdapter.showLoading(false);
                    }

                    // The spinner and the pull-to-refresh indicator are cleared after every page,
                    // whichever branch ran.
                    loadingProgressFrame.setVisibility(View.GONE);

                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    // Restores the position saved by reloadWithSavePositionClosure, then resets it
                    // to 0 so that it applies once. A saved 0, or -1 from an empty layout, is not
                    // acted on.
                    if(getCurrentScrollPosition() > 0)
                    {
                        catalogRecyclerLayoutManager.scrollToPosition(getCurrentScrollPosition());
                        setCurrentScrollPosition(0);
                    }
                }
            });
        }
    };

    /**
     * Registered on the actor as its reload callback. It clears the rows and requests items again
     * without saving a scroll position.
     */
    private ExecuteOnViewClosure reloadClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingProgressFrame.setVisibility(View.VISIBLE);
                    clearAdapterClosure.execute();
                    navigationActor.loadItems(true, true);
                }
            });
        }
    };

    private ExecuteOnViewClosure reloadWithSavePositionClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingProgressFrame.setVisibility(View.VISIBLE);
                    // Saves the first visible adapter position before clearing. For example, a
                    // value of 12 here makes the next loaded page scroll to row 12.
                    setCurrentScrollPosition(catalogRecyclerLayoutManager.findFirstVisibleItemPosition());
                    clearAdapterClosure.execute();
                    navigationActor.loadItems(true, true);
                }
            });
        }
    };

    /**
     * Registered on the actor for saved posts. It replaces the row whose post has the same id and
     * ignores posts that are not in the list, so those appear only after a reload.
     */
    private ExecuteWithParamOnViewClosure<SocialFeedPostItem> addOrUpdatePostClosure = new ExecuteWithParamOnViewClosure<SocialFeedPostItem>() {
        @Override
        public void execute(@Nullable SocialFeedPostItem socialFeedPostItem) {
            if (socialFeedPostItem == null) {
                return;
            }

            // The search runs on the calling thread, and only the row change is posted to the UI
            // thread.
            int existItemIndex = IterableUtils.indexOf(catalogRecyclerAdapter.getItems(), new Predicate<BaseCatalogListItem>() {
                @Override
                public boolean evaluate(BaseCatalogListItem object) {
                    return object.getItem() instanceof SocialFeedPostItem && ((SocialFeedPostItem) object.getItem()).getId().equals(socialFeedPostItem.getId());
                }
            });
            if (existItemIndex >= 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        catalogRecyclerAdapter.changeChildItem(existItemIndex, socialFeedPostItem);
                    }
                });
            }
        }
    };

    private void setCurrentScrollPosition(int currentVerticalOffset) {
        this.currentScrollPosition = currentVerticalOffset;
    }

    private int getCurrentScrollPosition() {
        return currentScrollPosition;
    }


    /**
     * Stores the post as the adapter's context item before opening the menu, so
     * onCreateContextMenu and onContextItemSelected act on it. A null post leads
     * onCreateContextMenu to add no entries.
     */
    private ExecuteWithParamOnViewClosure showContextMenuClosure = new ExecuteWithParamOnViewClosure<SocialFeedPostItem>(){
        @Override
        public void execute(@Nullable SocialFeedPostItem socialFeedPostItem) {
            catalogRecyclerAdapter.setContextMenuItem(socialFeedPostItem);
            catalogRecyclerView.showContextMenu();
        }
    };
}
