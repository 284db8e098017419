/*
 * Shows the notifications list for a NotificationsListActor and keeps it in step with what the
 * actor loads. The view registers closures on the actor, and the actor calls them with Resource
 * states that become a loading overlay, a placeholder, an error screen or the list. A load starts
 * when the screen becomes visible, on swipe-to-refresh, and on any push message while the screen
 * is visible. Showing a list also starts a background task that marks every unread stored item as
 * read and raises the needUpdate flag, so the next successful load rebuilds the list. A newly
 * shown list stays hidden until a second layout pass or a 3000 ms timer.
 */
package com.garnetec.core.mvna.actorviews;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnetec.core.R;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.dal.dto.NotificationItem;
import com.garnetec.core.dal.dto.Resource;
import com.garnetec.core.mvna.actorviews.adapters.NotificationsListAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.NotificationsListActor;
import com.garnetec.core.notifications.NotificationsManager;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.firebase.MonitoringPushMessageListener;
import com.garnetec.core.utilities.firebase.service.FirebaseMessageService;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Equator;

public class NotificationsListActorView extends BaseNavigationActorView<NotificationsListActor> {

    private static final String TAG =
            NotificationsListActorView.class.getSimpleName();

    /**
     * Passed with MessageCheckingField.ANY when the push listener is registered in onActorVisible.
     */
    private static final String PUSH_IDENTIFIER = ":";

    private RecyclerView recyclerView;
    private NotificationsListAdapter adapter;
    private View loadingLayout;
    private View placeholderLayout;
    private ImageView placeholderIcon;
    private TextView placeholderTitle;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The markAsRead background task sets this when it marked at least one item. The next SUCCESS
     * that finds items already in the adapter rebuilds the list and clears it.
     */
    private boolean needUpdate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_notifications_list_actor, container, false);

        // This must run first, because setUiValues and setUiEventHandlers use the fields it fills.
        getUiVariables(root);
        setUiValues();
        setUiEventHandlers();
        setNavigationActorClosures();
        setToolbar();
        setToolbarTitle();

        return root;
    }

    @Override
    protected void onActorVisible(boolean changeToolbar) {

        super.onActorVisible(changeToolbar);

        // Reloads each time the screen becomes visible. Swipe-to-refresh passes false instead.
        navigationActor.loadNotifications(true);
        analyticsSendOpenScreen();

        // Registered on each visibility and removed in onActorInvisible and onDetach, so pushes
        // only reach this screen while it is shown.
        FirebaseMessageService.addPushMonitorListener(
                FirebaseMessageService.MessageCheckingField.ANY,
                PUSH_IDENTIFIER,
                pushMessageListener);
    }

    @Override
    protected void onActorInvisible(boolean changeToolbar) {
        super.onActorInvisible(changeToolbar);
        FirebaseMessageService.removePushMonitorListener(pushMessageListener);
    }

    private MonitoringPushMessageListener pushMessageListener = new MonitoringPushMessageListener() {
        @Override
        public void messageReceived(String message) {
            // A message that arrives after the screen is hidden does nothing.
            if (isActorVisible()) {
                navigationActor.loadNotifications(true);
            }
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Margins are reset only when the orientation really changed and the placeholder is
        // showing. The dimensions are read again so that values for the new configuration apply.
        if (newConfig.orientation != getLastOrientation() && placeholderLayout.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) placeholderIcon.getLayoutParams()).topMargin = getResources().
                    getDimensionPixelSize(R.dimen.nla_placeholder_icon_marginTop);
            ((RelativeLayout.LayoutParams) placeholderTitle.getLayoutParams()).topMargin = getResources().
                    getDimensionPixelSize(R.dimen.nla_placeholder_title_marginTop);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        FirebaseMessageService.removePushMonitorListener(pushMessageListener);
    }

    @Nullable
    @Override
    protected String getToolbarTitle() {
        return navigationActor.getTitle();
    }

    @Nonnull
    @Override
    protected String getScreenTitle() {
        // Falls back to a fixed string when the title is null, empty, or equal to the actor's
        // localized "Title" string. Any other title is returned as is.
        return navigationActor.getTitle() == null || navigationActor.getTitle().isEmpty() ||
                navigationActor.getTitle().equals(navigationActor.getActorLocalizedString("Title")) ? "Уведомления" :
                navigationActor.getTitle();
    }

    // Get references of the screen UI elements
    @Override
    protected void getUiVariables(@Nonnull View view) {
        super.getUiVariables(view);

        recyclerView = view.findViewById(R.id.recycler_notifications_view);
        loadingLayout = view.findViewById(R.id.frame_page_loading);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        placeholderLayout = view.findViewById(R.id.frame_page_placeholder);
        placeholderIcon = view.findViewById(R.id.image_notifications_placeholder_icon);
        placeholderTitle = view.findViewById(R.id.text_notifications_placeholder_title);
    }

    // Set views values
    private void setUiValues(){
        placeholderTitle.setText(navigationActor.getActorLocalizedString("PlaceholderText"));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SimpleDividerNotificationsDecoration(getContext()));

        // findViewById returns null when the layout has no such view, so the refresh setup is
        // skipped then.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setColorSchemeResources(
                    android.R.color.black,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light
            );
        }
    }

    // Set the events handlers of views
    private void setUiEventHandlers(){

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Unlike the other reload calls, a pull-down passes false.
                    navigationActor.loadNotifications(false);
                }
            });
        }
    }

    @Override
    protected void removeNavigationActorClosures() {
        // Clears both closures that setNavigationActorClosures installs.
        navigationActor.setOnNotificationsLoadedClosure(null);
        navigationActor.setChangeSwipeEnabledClosure(null);
    }

    // Add closure to call appropriated navigationActor's methods
    @Override
    protected void setNavigationActorClosures() {

        navigationActor.setOnNotificationsLoadedClosure(new ExecuteWithParamOnViewClosure<Resource<List<NotificationItem>>>() {
            @Override
            public void execute(@Nullable final Resource<List<NotificationItem>> resourse) {

                // The actor may call this from any thread. Without an activity the result is
                // dropped; otherwise all UI work is posted to the UI thread.
                if(getCurrentActivity() == null) return;

                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On SUCCESS the list is rebuilt only when needed. An empty or null result
                        // shows the placeholder. An adapter with no items gets a first, faded-in
                        // show. A raised needUpdate flag forces a rebuild. An id set that differs
                        // forces a rebuild. Otherwise only loading is hidden. Example: the adapter
                        // holds ids [1,2] and the data is [2,1], which is equal, so only loading
                        // hides; data [1,2,3] rebuilds.
                        switch (resourse.status) {
                            case SUCCESS: {
                                List<NotificationItem> notificationItems = resourse.data;
                                if (notificationItems == null || notificationItems.size() == 0) {
                                    showPlaceholder();
                                    showLoading(false);
                                } else if (adapter == null || adapter.getItems() == null || adapter.getItems().isEmpty()) {
                                    showNotifications(notificationItems, false);
                                } else if (isNeedUpdate()) {
                                    showNotifications(notificationItems, true);
                                    setNeedUpdate(false);
                                } else if (!CollectionUtils.isEqualCollection(adapter.getItems(), notificationItems,
                                        new Equator<NotificationItem>() {
                                            @Override
                                            public boolean equate(NotificationItem o1, NotificationItem o2) {
                                                // Items match by id alone, so changes to other
                                                // fields of an item do not trigger a rebuild.
                                                return o1.getId().equals(o2.getId());
                                            }

                                            @Override
                                            public int hash(NotificationItem o) {
                                                // A constant hash puts every item in one bucket, so
                                                // matching rests entirely on equate.
                                                return 0;
                                            }
                                        })) {
                                    showNotifications(notificationItems, true);
                                } else {
                                    showLoading(false);
                                }
                                break;
                            }
                            case LOADING: {
                                showLoading(true);
                                break;
                            }
                            case ERROR: {

                                // A non-empty last-update stamp from NotificationsManager shows
                                // the normal placeholder. Without one, the network-error
                                // placeholder offers a retry that reloads with true.
                                if (NotificationsManager.getInstance().getLastUpdatedAt() != null &&
                                        !NotificationsManager.getInstance().getLastUpdatedAt().isEmpty()) {
                                    showPlaceholder();
                                } else {
                                    showNetworkErrorPlaceholder(new ExecuteOnViewClosure() {
                                        @Override
                                        public void execute() {
                                            navigationActor.loadNotifications(true);
                                        }
                                    });
                                }
                                showLoading(false);
                                break;
                            }
                        }

                        // Runs after every status, LOADING included, so the pull-down spinner
                        // stops on any result.
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
            }
        });

        navigationActor.setChangeSwipeEnabledClosure(changeSwipeEnabledClosure);
    }

    /**
     * Lets the actor turn pull-to-refresh on or off. The change is posted to the UI thread, and
     * the Boolean is unboxed by setEnabled.
     */
    private ExecuteWithParamOnViewClosure<Boolean> changeSwipeEnabledClosure = new ExecuteWithParamOnViewClosure<Boolean>() {
        @Override
        public void execute(@Nullable final Boolean parameter) {
            if (getCurrentActivity() == null) return;
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setEnabled(parameter);
                    }
                }
            });
        }
    };

    private void showLoading(boolean show) {
        loadingLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showPlaceholder() {
        placeholderLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Builds a new adapter on every call. Callers pass only non-empty lists, since markAsRead
     * takes the first item's updatedAt.
     */
    private void showNotifications(final List<NotificationItem> notificationItems, final boolean update) {
        adapter = new NotificationsListAdapter(notificationItems, navigationActor);
        recyclerView.setAdapter(adapter);
        placeholderLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        markAsRead(notificationItems.get(0).getUpdatedAt());

        // When the tree observer cannot be used, loading hides at once and the delayed reveal is
        // skipped.
        if (recyclerView == null || recyclerView.getViewTreeObserver() == null ||
                !recyclerView.getViewTreeObserver().isAlive()) {
            showLoading(false);
            return;
        }

        // On the first layout pass a fresh list is made transparent (alpha 0) and a 3000 ms
        // fallback timer starts. A later pass cancels the timer, reveals the list and removes the
        // listener. Example: a first show sets alpha 0 on the first pass; with no second pass, the
        // timer reveals the list 3000 ms later.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            // Counts only whether the first attached layout pass has happened.
            int globalLayoutCount = 0;
            private final Timer showRecyclerTimer = new Timer();
            // Kept so the nested TimerTask and Runnable can remove this listener, since "this"
            // inside them refers to those objects.
            private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this;

            @Override
            public void onGlobalLayout() {
                if (recyclerView.isAttachedToWindow()) {
                    if (globalLayoutCount == 0) {
                        globalLayoutCount = globalLayoutCount + 1;

                        if (!update) {
                            recyclerView.setAlpha(0);
                        }
                        showRecyclerTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Cancelling stops the timer's thread after its single run. No
                                // reveal happens when the fragment has no activity.
                                showRecyclerTimer.cancel();
                                FragmentActivity activity = getActivity();
                                if (activity == null) return;
                                activity.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                recyclerView.setAlpha(1);
                                                showLoading(false);
                                                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                                            }
                                        });
                            }
                        }, 3000);
                    } else {
                        showRecyclerTimer.cancel();
                        recyclerView.setAlpha(1);
                        showLoading(false);
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                    }
                } else {
                    // A list that is no longer attached will not be revealed, so the listener is
                    // dropped without changing alpha. A pending fallback reveal still runs; an
                    // unused timer is cancelled.
                    if (globalLayoutCount == 0) {
                        showRecyclerTimer.cancel();
                    }
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                }
            }
        });
    }

    /**
     * Runs on a background thread tied to the actor. It finds every stored item whose read flag is
     * false, sets it read and writes the items back. When any were found it raises needUpdate. The
     * Realm is closed in finally.
     */
    private void markAsRead(final String updatedAt) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
            @Override
            public void run() {
                Realm realm = null;
                try {
                    realm = DataBaseManager.getInstance().getRealm();
                    RealmResults<NotificationItem> result = realm.where(NotificationItem.class)
                        .equalTo(NotificationItem.REALM_IS_READ_TITLE, false).findAll();

                    List<NotificationItem> items = DataBaseManager.getInstance()
                            .getObjectsClone(realm, result);

                    for (NotificationItem item : items) {
                        item.setRead(true);
                    }

                    if (items.size() > 0) {
                        setNeedUpdate(true);
                    }

                    DataBaseManager.getInstance().addOrUpdateRealmItems(items);

                } catch (Exception e) {
                    GarnetecLogger.logError(TAG, e);
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
                // Runs even after a database error, because the catch above absorbs any Exception.
                NotificationsManager.getInstance().markNotificationsAsRead(updatedAt);
            }
        });
    }


    private void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    private boolean isNeedUpdate() {
        return needUpdate;
    }

    /**
     * Draws a divider below each visible child. It runs from a fixed left padding to the parent
     * width minus its right padding, and is as tall as the drawable. Example: width 1080, right
     * padding 0, child bottom 200, margin 0, height 2 draw at (left, 200, 1080, 202).
     */
    public static class SimpleDividerNotificationsDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;
        private Context context;


        public SimpleDividerNotificationsDecoration(@Nonnull Context context) {
            mDivider = AppCompatResources.getDrawable(context, R.drawable.nla_items_line_divider);
            this.context = context;
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Read on every draw. The parent's own left padding is not used.
            final int paddingLeft = context.getResources().getDimensionPixelSize(R.dimen.nla_items_divider_paddingLeft);
            final int left = paddingLeft;
            final int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        child.getLayoutParams();

                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
