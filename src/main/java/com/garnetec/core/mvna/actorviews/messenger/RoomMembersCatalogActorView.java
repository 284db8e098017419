/*
 * Shows the members of a messenger room as a scrolling list, built on a base catalog view and
 * driven by a RoomMembersCatalogActor. onCreateView wires the UI, adapter and toolbar, shows a
 * progress frame and asks the actor to load items. The results come back through
 * onEventItemsLoadedClosure, which the constructor installs as the base view's items-loaded
 * callback. On the UI thread, that closure fills the adapter or picks one placeholder. Removing a
 * member first shows a confirmation dialog; the actor's removeRoomMember then runs on a background
 * thread, and a nested decoration draws a divider under each visible row.
 */
package com.garnetec.core.mvna.actorviews.messenger;

import android.app.Dialog;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseCatalogActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewThrowableClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerRoomPageActor;
import com.garnetec.core.mvna.navigationactors.messenger.RoomMembersCatalogActor;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.ThreadExecutorManager;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class RoomMembersCatalogActorView extends BaseCatalogActorView<UserProfileItem, RoomMembersCatalogActor> {

    /**
     * The alert and close-button keys are passed to the actor's core localization lookup to title
     * the dialog's negative button.
     */
    public static final String LOCALIZATION_ALERT_KEY = "Alert";
    public static final String LOCALIZATION_CLOSE_BUTTON_KEY = "CloseButton";
    /**
     * Looked up under the MessengerRoomPageActor class rather than this view's actor, with the
     * member's name as its single argument.
     */
    public static final String LOCALIZATION_REMOVE_USER_CONFIRM_MESSAGE = "RemoveUserConfirmMessage";

    /**
     * Receives a possibly null page of members from the load and posts all view work to the UI
     * thread. The branches below are checked in order and only the first match runs, so a
     * non-empty page always wins over any placeholder.
     */
    protected ExecuteWithParamOnViewThrowableClosure<CollectionItems<UserProfileItem>> onEventItemsLoadedClosure = new ExecuteWithParamOnViewThrowableClosure<CollectionItems<UserProfileItem>>() {
        @Override
        public void execute(@Nullable final CollectionItems<UserProfileItem> collectionChildItems) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // During a pull-to-refresh the old rows are dropped first, so the fresh page
                    // replaces the list instead of being appended to it.
                    if(swipeRefreshLayout.isRefreshing())
                        catalogRecyclerAdapter.clearChildItems();

                    setTagFilterTags();

                    if (collectionChildItems != null &&
                            collectionChildItems.getItems() != null &&
                            collectionChildItems.getItems().size() > 0) {
                        catalogRecyclerAdapter.addChildItems(collectionChildItems.getItems());
                        searchNotFoundFrame.setVisibility(View.GONE);
                        emptyFavoritesFrame.setVisibility(View.GONE);
                        notFoundTagsFrame.setVisibility(View.GONE);

                        // The loading footer stays only when a full page arrived. With a load
                        // count of 20, a page of 20 items keeps it because more may follow, while
                        // 13 items hides it as the end of the list. A null load count also hides
                        // it.
                        if (navigationActor.isInfinityScrollEnabled() && navigationActor.getLoadItemsCount() != null &&
                                collectionChildItems.getItems().size() == navigationActor.getLoadItemsCount())
                            catalogRecyclerAdapter.showLoading(true);
                        else
                            catalogRecyclerAdapter.showLoading(false);
                    } else if(collectionChildItems != null && collectionChildItems.isLoadError() && catalogRecyclerAdapter.getItemCount() == 0) {
                        // A failed load with nothing already on screen shows the network
                        // placeholder, whose retry callback starts a new load.
                        showNetworkErrorPlaceholder(new ExecuteOnViewClosure() {
                            @Override
                            public void execute() {
                                navigationActor.loadItems(false, true);
                            }
                        });
                    } else if (catalogRecyclerAdapter.getItemCount() == 0 && navigationActor.getSearchString() != null && !navigationActor.getSearchString().isEmpty()) {
                        // The list is empty while a search string is set, so the search-not-found
                        // frame shows the query inserted into the localized message.
                        emptyFavoritesFrame.setVisibility(View.GONE);
                        notFoundTagsFrame.setVisibility(View.GONE);
                        searchNotFoundFrame.setVisibility(View.VISIBLE);
                        searchNotFoundMessage.setText(navigationActor.getClassLocalizedString(BaseCatalogActor.class,
                                "NoResultsForRequest", new String[] {navigationActor.getSearchString()}));
                        catalogRecyclerAdapter.showLoading(false);
                    } else if (catalogRecyclerAdapter.getItemCount() == 0 &&
                            (navigationActor.isFavoritesOnly() || navigationActor.isFavoritesOnlyByTag()) &&
                            (navigationActor.getSelectedFilterTags() == null ||
                                    navigationActor.getSelectedFilterTags().size() == 0)) {
                        // An empty favorites view with no tag filter selected gets its own
                        // placeholder, not the not-found frames.
                        searchNotFoundFrame.setVisibility(View.GONE);
                        notFoundTagsFrame.setVisibility(View.GONE);
                        showEmptyFavoritesPlaceholder();
                        catalogRecyclerAdapter.showLoading(false);
                    } else if (catalogRecyclerAdapter.getItemCount() == 0 &&
                            navigationActor.getSelectedFilterTags() != null &&
                            navigationActor.getSelectedFilterTags().size() > 0) {
                        // The list is empty with tags selected, so the tags-not-found frame is
                        // shown; its message also receives the current search string as its
                        // argument.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                emptyFavoritesFrame.setVisibility(View.GONE);
                                searchNotFoundFrame.setVisibility(View.GONE);
                                notFoundMessage.setText(navigationActor.getClassLocalizedString(BaseCatalogActor.class,
                                        "NoResults", new String[] {navigationActor.getSearchString()}));
                                notFoundTagsFrame.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        // This covers the remaining cases, such as an empty page while earlier
                        // pages are still shown, where only the footer is turned off.
                        catalogRecyclerAdapter.showLoading(false);
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The initial progress frame is hidden whichever branch ran above.
                            loadingProgressFrame.setVisibility(View.GONE);
                        }
                    });

                    // The spinner is stopped only after the rows were replaced, which pairs it
                    // with the clear step at the top.
                    if (swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);

                }
            });
        }
    };
    /**
     * Holds the most recently shown confirmation dialog so both button listeners can dismiss it;
     * showDialog assigns it.
     */
    private Dialog dialog;
    /**
     * Taken from the inflated options menu and handed to the tag filter so the filter can drive
     * its icon indicator.
     */
    private MenuItem filterMenuItem;

    /**
     * The closure is assigned here, before onCreateView starts the first load, so the load result
     * always reaches it.
     */
    public RoomMembersCatalogActorView() {
        // The base catalog view reports loaded items through this closure
        onItemsLoadedClosure = onEventItemsLoadedClosure;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts_catalog_actor, container, false);

        // The setup order matters: view references are fetched before values and handlers use
        // them. The adapter must exist before loadItems, because the closure adds rows to it.
        getUiVariables(view);
        setUiValues();
        setUiEventHandlers();
        setNavigationActorClosures();
        setRecyclerAdapter();
        setRecyclerLayoutManager();
        setToolbar();
        // The page size is computed before the first load; the closure's full-page check compares
        // against it.
        calculateAndSetLoadItemsCount();

        // The progress frame stays visible until the items-loaded closure hides it.
        loadingProgressFrame.setVisibility(View.VISIBLE);
        navigationActor.loadItems(true);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is kept for the base view and cleared before inflating, so a recreated menu
        // does not collect duplicate items.
        appbarMenu = menu;
        menu.clear();

        inflater.inflate(R.menu.menu_contacts_catalog, menu);

        MenuItem searchItem = menu.findItem(R.id.menu_base_catalog_search);

        if (navigationActor.isSearchEnabled()) {
            Drawable searchDrawable;
            searchDrawable = searchItem.getIcon();

            if (searchDrawable != null) {
                // mutate lets the tint apply to this icon alone and not to other users of the same
                // drawable resource.
                searchDrawable.mutate();
                searchDrawable.setColorFilter(navigationActor.getPanelForegroundColor(),
                        PorterDuff.Mode.SRC_IN);
            }

            // The search icon is hidden while the search panel is already open.
            searchItem.setVisible(!isSearchPanelVisible());
        } else
            searchItem.setVisible(false);

        filterMenuItem = menu.findItem(R.id.menu_contacts_catalog_filter);

        // The filter item is wired to the tag filter only when a filter exists and tags are
        // enabled.
        if (getTagFilter() != null && navigationActor.isTagsEnabled()) {
            getTagFilter().setFilterMenuItem(filterMenuItem);
            getTagFilter().setFilterIconIndicator();
            getTagFilter().showTagsMenuButton();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The filter item is consumed here only when a tag filter exists; otherwise it falls
        // through to the base handling.
        if (item.getItemId() == R.id.menu_contacts_catalog_filter) {
            if (getTagFilter() != null) {
                getTagFilter().showTagsMenu();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation first. The actor's removal runs on a background thread submitted with
     * the actor only after the positive button is pressed.
     */
    public void removeRoomMember(final UserProfileItem userProfileItem) {
        showDialog(LocalizationManager.getClassLocalizedString(MessengerRoomPageActor.class, new String[] {LOCALIZATION_REMOVE_USER_CONFIRM_MESSAGE}, new String[] {userProfileItem.getNameText()}),
                "OK", new ExecuteOnViewClosure() {
                    @Override
                    public void execute() {
                        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                            @Override
                            public void run() {
                                navigationActor.removeRoomMember(userProfileItem);
                            }
                        });
                    }
                });
    }

    /**
     * Builds a custom two-button dialog from an inflated layout, so the view must be attached to
     * an activity. Both buttons dismiss the dialog, and only the positive one runs the closure.
     */
    public void showDialog(@Nonnull String message, @Nonnull String positiveButtonTitle, @Nonnull final ExecuteOnViewClosure onPositiveClosure) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_user_profile_logout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        TextView message_text = (TextView) view.findViewById(R.id.text_user_profile_logout_dialog_message);
        TextView negative_button_text = (TextView) view.findViewById(R.id.text_user_profile_logout_dialog_negative_button);
        TextView positive_button_text = (TextView) view.findViewById(R.id.text_user_profile_logout_dialog_positive_button);
        RelativeLayout negative_button = (RelativeLayout) view.findViewById(R.id.relative_user_profile_logout_dialog_negative_button);
        RelativeLayout positive_button = (RelativeLayout) view.findViewById(R.id.relative_user_profile_logout_dialog_positive_button);

        message_text.setText(message);

        positive_button_text.setText(positiveButtonTitle);
        positive_button_text.setTextColor(navigationActor.getAccentColor());

        positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the closure runs, so any work the closure starts
                // happens with the dialog already gone.
                dialog.dismiss();
                onPositiveClosure.execute();
            }
        });
        negative_button_text.setText(navigationActor.getCoreLocalizedString(LOCALIZATION_ALERT_KEY, LOCALIZATION_CLOSE_BUTTON_KEY));
        negative_button_text.setTextColor(navigationActor.getAccentColor());
        negative_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        builder.setView(view);
        builder.create();
        // show() builds and displays the dialog; the instance it returns is the one the button
        // listeners dismiss.
        dialog = builder.show();
    }

    @Override
    protected void setRecyclerAdapter() {
        // Rows are UserProfileItem objects bound to the room-member row layout, and this view is
        // set as the adapter's parent model.
        catalogRecyclerAdapter = new BaseCatalogRecyclerAdapter(UserProfileItem.class, R.layout.partial_room_member_catalog_item);
        catalogRecyclerAdapter.setItemsParentModel(this);
        catalogRecyclerView.setAdapter(catalogRecyclerAdapter);
        catalogRecyclerView.addItemDecoration(new SimpleDividerContactsDecoration(getContext()));
        // setHasFixedSize tells the RecyclerView that item changes do not alter its own size,
        // which lets it skip a relayout.
        catalogRecyclerView.setHasFixedSize(true);
    }

    @Override
    protected void setUiValues() {
        super.setUiValues();

        // The list and its grandparent container get the same background color so the area around
        // the rows matches.
        catalogRecyclerView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.cca_background_color, null));
        ((ViewGroup) catalogRecyclerView.getParent().getParent())
                .setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.cca_background_color, null));

    }

    /**
     * Draws a drawable divider below every visible child, the last one included, on top of the
     * item views.
     */
    public static class SimpleDividerContactsDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;

        private Context context;

        public SimpleDividerContactsDecoration(@Nonnull Context context) {
            mDivider = AppCompatResources.getDrawable(context, R.drawable.cca_items_line_divider);
            this.context = context;
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // The left inset comes from a dimension resource, and the right edge stops at the
            // parent's right padding.
            int dividerLeft = context.getResources().getDimensionPixelSize(R.dimen.cca_items_divider_paddingLeft);
            int dividerRight = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Each divider starts just below the child's bottom margin and is as tall as the
                // drawable's intrinsic height. For example, a child bottom of 120, a margin of 0
                // and an intrinsic height of 1 give bounds from 120 to 121.
                int dividerTop = child.getBottom() + params.bottomMargin;
                int dividerBottom = dividerTop + mDivider.getIntrinsicHeight();

                mDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                mDivider.draw(c);
            }
        }
    }

}
