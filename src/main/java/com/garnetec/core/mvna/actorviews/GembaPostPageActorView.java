/*
 * Shows one feed post with its comments, driven by a GembaPostPageActor that loads the post and
 * reports progress through two closures. onCreateView inflates the data-bound layout, registers
 * the closures and then starts the load. The load closure shows the progress frame, and the loaded
 * closure binds the post and reveals the content. The visibility callbacks pair startView and
 * endView calls on ObjectViewsManager through the viewTrackingStarted flag and send the
 * open-screen analytics event, holding it back until the load ends if the post is not yet present.
 * Owners of the post get edit and delete menu items, and delete asks for confirmation before
 * navigating back.
 */
package com.garnetec.core.mvna.actorviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.garnetec.core.R;
import com.garnetec.core.controls.comments.CommentsRecyclerView;
import com.garnetec.core.dal.dto.GembaFeedPostItem;
import com.garnetec.core.databinding.FragmentGembaPostPageActorBinding;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.base.BasePageActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.navigationactors.GembaPostPageActor;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.viewtracking.ObjectViewsManager;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Page view for a single Gemba feed post with its comments.
 */
public class GembaPostPageActorView extends BasePageActorView<GembaPostPageActor> {

    private static final String TAG = "GembaPostPageActorView";
    // SocialFeed
    private static final String LOCALIZATION_SOCIAL_FEED_KEY = "SocialFeed";
    /**
     * Keys are passed to getLocalizedString as section, group and key; for example "SocialFeed",
     * "ActionsMenu", "Edit" gives the edit item title.
     */
    private static final String LOCALIZATION_TITLE_KEY = "Title";

    private static final String LOCALIZATION_SOCIAL_FEED_ACTION_MENU_KEY = "ActionsMenu";
    private static final String LOCALIZATION_SOCIAL_FEED_EDIT_KEY = "Edit";
    private static final String LOCALIZATION_SOCIAL_FEED_DELETE_KEY = "Delete";

    private static final String LOCALIZATION_SOCIAL_FEED_DELETE_ALERT_KEY = "DeletePost";
    private static final String LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_TITLE_KEY = "ConfirmTitle";
    private static final String LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_MESSAHE_KEY = "ConfirmMessage";
    private static final String LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_BUTTON_KEY = "ConfirmButton";

    // Core
    private static final String LOCALIZATION_CORE_CANCEL_BUTTON_KEY = "Alert.CancelButton";

    private FragmentGembaPostPageActorBinding binding;
    private LinearLayout pageContentView;

    private MenuItem editMenuItem;
    private MenuItem removeMenuItem;

    /**
     * True between a startView call and its matching endView. It stops a second startView when
     * both onActorVisible and setPageContent see a loaded post.
     */
    private boolean viewTrackingStarted = false;

    private CommentsRecyclerView commentsView;

    /**
     * Run by the actor when loading finishes. Its work is posted with runOnUiThread so the view
     * changes happen on the UI thread whichever thread the actor calls from.
     */
    private ExecuteOnViewClosure onCollectionLoadedClosure = new ExecuteOnViewClosure() {

        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Skips all view updates while the page is not visible, so a load that
                    // finishes off screen does not bind the post here.
                    if (isVisible()) {
                        setPageContent();

                        loadingProgressFrame.setVisibility(View.GONE);
                        pageContentView.setVisibility(View.VISIBLE);

                        // Sends the open-screen event that onActorVisible held back because the
                        // post had not loaded yet, then clears the flag so it is sent once.
                        if (isSendOpenScreenAfterLoad()) {
                            analyticsSendOpenScreen();
                            setSendOpenScreenAfterLoad(false);
                        }
                    }
                }
            });
        }
    };

    /**
     * Run by the actor when loading starts. It swaps the content for the progress frame, also only
     * while visible.
     */
    private ExecuteOnViewClosure onCollectionLoadClosure = new ExecuteOnViewClosure() {

        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isVisible()) {
                        loadingProgressFrame.setVisibility(View.VISIBLE);
                        pageContentView.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    // ************************************************
    // Life cycle
    // ************************************************

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // The options menu stays off until onActorVisible turns it on when asked to change the
        // toolbar.
        setHasOptionsMenu(false);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gemba_post_page_actor, container, false);
        // The actor is bound as the layout's parent item before the view is returned.
        binding.setItemParent(navigationActor);

        View view = binding.getRoot();

        setCurrentActivity(getActivity());

        getUiVariables(view);
        setUiValues();
        // Closures are registered before loadCollectionData so that the load callbacks reach this
        // view.
        setNavigationActorClosures();

        loadCollectionData();

        return view;
    }

    @Override
    protected void setUiValues() {
        super.setUiValues();

        commentsView.setNavigationActor(navigationActor);
        binding.setCommentsView(commentsView);

        // The page starts in the loading state until onCollectionLoadedClosure swaps the two
        // views.
        loadingProgressFrame.setVisibility(View.VISIBLE);
        pageContentView.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar();
        setToolbarTitle();
    }

    /**
     * Calls when fragment is visible for user
     */
    @Override
    protected void onActorVisible(boolean changeToolbar) {
        super.onActorVisible(changeToolbar);

        if (changeToolbar) {
            setToolbar();
            setHasOptionsMenu(true);
        }

        // With no post loaded yet, tracking waits for setPageContent and the analytics event waits
        // for the loaded closure.
        if (navigationActor.getPageActorItem() != null) {
            if (!viewTrackingStarted) {
                ObjectViewsManager.getInstance().startView(navigationActor.getSchemaId(), navigationActor.getObjectId());
                viewTrackingStarted = true;
            }
            analyticsSendOpenScreen();
        } else {
            setSendOpenScreenAfterLoad(true);
        }
    }

    /**
     * Calls when the view is no longer visible for user
     */
    @Override
    protected void onActorInvisible(boolean changeToolbar) {
        // endView is only called when startView was called for the current appearance.
        if (viewTrackingStarted) {
            ObjectViewsManager.getInstance().endView(navigationActor.getSchemaId(), navigationActor.getObjectId());
            viewTrackingStarted = false;
        }

        if (changeToolbar) {
            // Hides this page's menu while it is off screen so it does not show on another page.
            setHasOptionsMenu(false);
        }
    }

    // ************************************************
    // Options menu
    // ************************************************

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_social_post_page, menu);

        editMenuItem = menu.findItem(R.id.menu_sppa_edit);
        removeMenuItem = menu.findItem(R.id.menu_sppa_remove);

        editMenuItem.setTitle(navigationActor.getLocalizedString(LOCALIZATION_SOCIAL_FEED_KEY,
                LOCALIZATION_SOCIAL_FEED_ACTION_MENU_KEY,
                LOCALIZATION_SOCIAL_FEED_EDIT_KEY));

        removeMenuItem.setTitle(navigationActor.getLocalizedString(LOCALIZATION_SOCIAL_FEED_KEY,
                LOCALIZATION_SOCIAL_FEED_ACTION_MENU_KEY,
                LOCALIZATION_SOCIAL_FEED_DELETE_KEY));

        // Only the post's owner sees edit and delete. While the post is still null both stay
        // hidden until setPageContent updates them.
        if (navigationActor.getPageActorItem() != null && navigationActor.getPageActorItem().isOwner()) {
            editMenuItem.setVisible(true);
            removeMenuItem.setVisible(true);
        } else {
            editMenuItem.setVisible(false);
            removeMenuItem.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // Edit is handed straight to the actor. Delete first shows a confirmation dialog.
        if (itemId == R.id.menu_sppa_edit) {
            navigationActor.editPost();
            return true;

        } else if (itemId == R.id.menu_sppa_remove) {
            deletePost();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Every context menu selection on this page goes to the comments list. Its boolean result
        // is returned as is.
        return commentsView.onContextItemSelected(item);
    }

    // ************************************************
    // UI and Actor
    // ************************************************

    @Override
    protected void getUiVariables(@Nonnull View view) {
        super.getUiVariables(view);

        pageContentView = (LinearLayout) view.findViewById(R.id.linear_page_content);
        commentsView = (CommentsRecyclerView) view.findViewById(R.id.comments_layout);
    }

    @Override
    protected void removeNavigationActorClosures() {
        super.removeNavigationActorClosures();

        // Clearing both closures stops the actor from calling back into this view once they are
        // removed.
        navigationActor.setOnCollectionLoadedClosure(null);
        navigationActor.setOnCollectionLoadClosure(null);
    }

    @Override
    protected void setNavigationActorClosures() {
        super.setNavigationActorClosures();

        navigationActor.setOnCollectionLoadedClosure(onCollectionLoadedClosure);
        navigationActor.setOnCollectionLoadClosure(onCollectionLoadClosure);
    }

    /*
        Loading
     */

    protected void loadCollectionData() {
        navigationActor.loadCollectionData();
    }

    // ************************************************
    // Methods
    // ************************************************


    private void setPageContent() {

        // Called only from onCollectionLoadedClosure on the UI thread, after the actor has loaded
        // the post.
        GembaFeedPostItem socialPostPageItem = navigationActor.getPageActorItem();

        if (socialPostPageItem != null) {

            // Starts tracking here when the page became visible before the post arrived.
            if (!viewTrackingStarted) {
                ObjectViewsManager.getInstance().startView(navigationActor.getSchemaId(), navigationActor.getObjectId());
                viewTrackingStarted = true;
            }

            // The menu may not exist yet. In that case onCreateOptionsMenu later applies the same
            // ownership rule.
            if (editMenuItem != null && removeMenuItem != null) {
                if (socialPostPageItem.isOwner()) {
                    editMenuItem.setVisible(true);
                    removeMenuItem.setVisible(true);
                } else {
                    editMenuItem.setVisible(false);
                    removeMenuItem.setVisible(false);
                }
            }

            binding.setItem(socialPostPageItem);
            // notifyChange refreshes every bound expression, not just the item, so the whole
            // layout picks up the new post.
            binding.notifyChange();
        }
    }

    private void deletePost() {

        // The confirmation reuses the error dialog from ApplicationLifecycleManager, with a
        // confirm and a cancel button.
        ApplicationLifecycleManager errorManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);

        String confirmTitle = navigationActor.getLocalizedString(LOCALIZATION_SOCIAL_FEED_KEY,
                LOCALIZATION_SOCIAL_FEED_DELETE_ALERT_KEY,
                LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_TITLE_KEY);
        String confirmMessage = navigationActor.getLocalizedString(LOCALIZATION_SOCIAL_FEED_KEY,
                LOCALIZATION_SOCIAL_FEED_DELETE_ALERT_KEY,
                LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_MESSAHE_KEY);
        String confirmButton = navigationActor.getLocalizedString(LOCALIZATION_SOCIAL_FEED_KEY,
                LOCALIZATION_SOCIAL_FEED_DELETE_ALERT_KEY,
                LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_BUTTON_KEY);
        // The cancel label comes from the core strings, not from the SocialFeed section.
        String cancelButton = navigationActor.getCoreLocalizedString(LOCALIZATION_CORE_CANCEL_BUTTON_KEY);

        errorManager.showError(confirmTitle, confirmMessage, confirmButton, cancelButton,
                new ErrorDialogButtonClosure() {
                    @Override
                    public void onPositive() {
                        // Nothing happens after confirmation unless the actor's deletePost returns
                        // true.
                        if (navigationActor.deletePost()) {
                            // Navigating back and then notifying listeners are submitted together
                            // as one runnable on a background thread, tagged with the actor.
                            ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                                @Override
                                public void run() {
                                    navigationActor.getNavigationController().navigateBack();

                                    // The post-changed closure is optional and is run only when
                                    // one has been set.
                                    if (navigationActor.getOnPostChangedClosure() != null) {
                                        navigationActor.getOnPostChangedClosure().execute();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onNegative() {

                    }
                }
        );
    }

    @Override
    @Nonnull
    protected String getScreenTitle() {
        // Returns the same literal as getToolbarTitle, so the screen and toolbar titles always
        // match.
        return "\u0417\u0430\u043f\u0438\u0441\u044c";
    }

    @Nonnull
    @Override
    protected String getToolbarTitle() {
        return "\u0417\u0430\u043f\u0438\u0441\u044c";
    }
}
