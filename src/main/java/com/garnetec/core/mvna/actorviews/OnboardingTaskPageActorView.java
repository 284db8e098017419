/*
 * Shows one onboarding task: a header image, a subtitle, a points badge, an HTML description in a
 * web view, a favorites row, and an action area. In the action area, the task's own user gets a
 * completion button, and any other user gets a status panel with a complete/not-complete selector.
 * The navigation actor loads the data and calls back through three closures, which this view
 * registers in onCreateView and clears in removeNavigationActorClosures; each closure redraws part
 * of the page. setPageContent is the full render path and hands the action area to
 * showCompleteButtonOrChanger, which branches on the task's confirmation type. Status changes all
 * go through completeTask, which keeps to one request in flight using a fair single-permit
 * semaphore and the changingTaskStatus flag. Much of the work runs on ThreadExecutorManager
 * background threads and posts view changes back with runOnUiThread.
 */
package com.garnetec.core.mvna.actorviews;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.garnetec.core.R;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.binding.BindingAdapters;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.controls.webview.ExtendedWebViewClient;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.dto.FavoriteItem;
import com.garnetec.core.dal.dto.FavoriteItemUpdateListener;
import com.garnetec.core.dal.dto.OnboardingTaskItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.adapters.dto.OnboardingTaskListItem;
import com.garnetec.core.mvna.actorviews.base.BaseHtmlPageActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ViewDestroyListener;
import com.garnetec.core.mvna.navigationactors.ContactsPageActor;
import com.garnetec.core.mvna.navigationactors.OnboardingTaskPageActor;
import com.garnetec.core.mvna.navigationactors.PhotoViewerActor;
import com.garnetec.core.mvna.navigationactors.WebBrowserActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ExternalAppsManager;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.deeplinks.UrlResolver;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.joda.time.LocalDateTime;

public class OnboardingTaskPageActorView
        extends BaseHtmlPageActorView<OnboardingTaskPageActor> {
    private static final String TAG = OnboardingTaskPageActorView.class.getSimpleName();

    /**
     * Error code that completeTask looks for in the body of a 400 response; when it matches, the
     * request is reported as a success through the result closure instead of opening the retry
     * dialog.
     */
    private static final String ONBOARDING_ERROR_TASK_ALREADY_COMPLETED = "onboarding.CurentUserAlreadyCompleteThisTask";

    /**
     * True while a request started by completeTask is waiting for its result. It is set before the
     * request is built and cleared on every result path: success, 401/404, already-completed,
     * retry and cancel. A completeTask call that finds it true sends nothing.
     */
    private boolean changingTaskStatus;
    /**
     * Fair single-permit semaphore around the check-and-set of changingTaskStatus. completeTask
     * acquires it on the calling thread, and the background runnable releases it once it has set
     * the flag or decided to skip. Two quick taps therefore cannot both pass the check.
     */
    private Semaphore changingTaskStatusSemaphore = new Semaphore(1, true);
    /**
     * Fair single-permit semaphore that serializes showMentorInfo runs, so one run's clearing and
     * refilling of linearMentorsInfo cannot interleave with another's. It is released from the UI
     * runnable that shows the section, or at once when there are no mentor ids.
     */
    private Semaphore showMentorsInfoSemaphore = new Semaphore(1, true);

    /**
     * View references below are assigned only in getUiVariables, so they are null until
     * onCreateView has inflated the layout; the closures and render methods use them directly.
     */
    private RelativeLayout relativeScrollContent;
    private SimpleDraweeView taskImage;
    private TextView taskTitle;
    private ImageView taskPointsImage;
    private TextView taskPointsCount;
    private TextView taskCompleteButton;
    private RelativeLayout relativeTaskButton;
    private LinearLayout linearTaskInfo;
    private TextView taskStateInfoTitle;
    private View taskStateInfoIndicator;
    private TextView taskStateInfoStatus;
    /**
     * The attempts row and the last-result row are shown only for byForm tasks whose form results
     * report at least one try; showFormInfo toggles both together.
     */
    private RelativeLayout relativeFormCountInfo;
    private TextView formCountInfoTitle;
    private TextView formCountInfo;
    private RelativeLayout relativeFormLastResultInfo;
    private TextView formLastResultInfoTitle;
    private TextView formLastResultInfo;
    private ImageView formLastResultIcon;
    private TextView taskStateInfoButton;
    private TextView mentorInfoTitle;
    private RelativeLayout relativeMentorsInfo;
    private LinearLayout linearMentorsInfo;
    /**
     * Overlay holding the complete/not-complete choice. showStateSelector shows it; a tap on the
     * overlay itself or a successful state change hides it.
     */
    private FrameLayout frameTaskStateSelector;
    private TextView taskStateSelectorTitle;
    private TextView taskStateSelectorNotCompleteTitle;
    private ImageView taskStateSelectorNotCompleteIndicator;
    private TextView taskStateSelectorCompleteTitle;
    private ImageView taskStateSelectorCompleteIndicator;
    private RelativeLayout relativeStateSelectorComplete;
    private RelativeLayout relativeStateSelectorNotComplete;
    private View infoDivider;
    private View taskDivider;
    /**
     * Favorites row. setFavorite shows it only when favorites are enabled for the onboarding
     * collection and the task belongs to the signed-in user; when it is shown, both dividers are
     * hidden instead.
     */
    private LinearLayout favContainer;
    private TextView favText;
    private ImageView favIcon;

    /**
     * Called by the actor once task data has loaded. The work is posted to the UI thread because
     * setPageContent touches views directly. The null check skips rendering when loading produced
     * no task item, which is also the precondition setPageContent relies on.
     */
    private ExecuteOnViewClosure onDataLoadedClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (navigationActor.getTaskItem() != null) {
                        setPageContent();
                        setToolbarTitle();
                    }
                }
            });
        }
    };

    /**
     * Called when the actor reports a new task state. showCompleteButtonOrChanger is called
     * straight away because it posts its own view changes. setTaskPointsCount touches views
     * directly, so it is posted.
     */
    private ExecuteOnViewClosure onTaskStateUpdatedClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            if (navigationActor.getTaskItem() != null) {
                showCompleteButtonOrChanger(navigationActor.getTaskItem());
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setTaskPointsCount(navigationActor.getTaskItem());
                    }
                });
            }
        }
    };

    /**
     * Refreshes the attempts and last-result rows. showFormInfo fetches the results on a
     * background thread and posts the view updates itself.
     */
    private ExecuteOnViewClosure onFormResultUpdatedClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showFormInfo();
                }
            });
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // getUiVariables must run first, because setNavigationActorClosures, prepareWebView and
        // setToolbar all use the fields it fills. Registering the closures before anything loads
        // means a data callback always has views to render into.
        View attachedView = inflater.inflate(R.layout.fragment_onboarding_task_page_actor, container, false);
        getUiVariables(attachedView);
        setNavigationActorClosures();
        prepareWebView();
        setToolbar();

        // The spinner starts visible. The web view client hides it when the description page
        // finishes loading or reports an already-loaded page.
        loadingProgressFrame.setVisibility(View.VISIBLE);

        return attachedView;
    }

    @Override
    protected void onActorVisible(boolean hasSeveralFragmentsLevels) {
        // Task state is refreshed every time the page is shown, and an analytics open-screen event
        // is sent each time as well.
        navigationActor.updateTaskState();
        analyticsSendOpenScreen();

        // With nested fragment levels, the toolbar, its title and the options menu are claimed
        // again here; onActorInvisible gives the menu back when the page is hidden.
        if (hasSeveralFragmentsLevels) {
            setToolbar();
            setToolbarTitle();
            setHasOptionsMenu(true);
        }
    }

    @Override
    protected void onActorInvisible(boolean hasSeveralFragmentsLevels) {
        // Counterpart of onActorVisible. The options menu is withdrawn only in the nested-fragment
        // case, the same case in which it was enabled.
        if (hasSeveralFragmentsLevels) {
            setHasOptionsMenu(false);
        }
    }

    @Override
    protected void getUiVariables(@Nonnull View attachedView) {
        // The base class binds its own views from the same layout first. webHtmlView and
        // loadingProgressFrame are used here but are not assigned in this class.
        super.getUiVariables(attachedView);

        relativeScrollContent = (RelativeLayout) attachedView.findViewById(R.id.relative_scroll_content);

        taskImage = (SimpleDraweeView) attachedView.findViewById(R.id.image_task);
        taskTitle = (TextView) attachedView.findViewById(R.id.text_task_title);
        taskPointsImage = (ImageView) attachedView.findViewById(R.id.image_task_points);
        taskPointsCount = (TextView) attachedView.findViewById(R.id.text_task_points_count);
        relativeTaskButton = (RelativeLayout) attachedView.findViewById(R.id.relative_task_button);
        taskCompleteButton = (TextView) attachedView.findViewById(R.id.text_task_complete_button);

        linearTaskInfo = (LinearLayout) attachedView.findViewById(R.id.linear_task_info);
        taskStateInfoTitle = (TextView) attachedView.findViewById(R.id.text_task_state_info_title);
        taskStateInfoIndicator = attachedView.findViewById(R.id.view_task_state_info_indicator);
        taskStateInfoStatus = (TextView) attachedView.findViewById(R.id.text_task_state_info_status);
        relativeFormCountInfo = (RelativeLayout) attachedView.findViewById(R.id.relative_task_state_form_count_info);
        formCountInfoTitle = (TextView) attachedView.findViewById(R.id.text_task_state_form_count_title);
        formCountInfo = (TextView) attachedView.findViewById(R.id.text_task_state_form_count);
        relativeFormLastResultInfo = (RelativeLayout) attachedView.findViewById(R.id.relative_task_state_form_last_result_info);
        formLastResultInfoTitle = (TextView) attachedView.findViewById(R.id.text_task_state_form_last_result_title);
        formLastResultInfo = (TextView) attachedView.findViewById(R.id.text_task_state_form_last_result);
        formLastResultIcon = (ImageView) attachedView.findViewById(R.id.text_task_state_form_last_result_icon);
        taskStateInfoButton = (TextView) attachedView.findViewById(R.id.text_task_select_state_button);

        mentorInfoTitle = (TextView) attachedView.findViewById(R.id.text_mentor_title);
        relativeMentorsInfo = (RelativeLayout) attachedView.findViewById(R.id.relative_mentors_info);
        linearMentorsInfo = (LinearLayout) attachedView.findViewById(R.id.linear_mentors_info);

        frameTaskStateSelector = (FrameLayout) attachedView.findViewById(R.id.frame_state_selector);
        taskStateSelectorTitle = (TextView) attachedView.findViewById(R.id.text_state_selector_title);
        taskStateSelectorNotCompleteTitle = (TextView) attachedView.findViewById(R.id.text_state_selector_not_complete);
        taskStateSelectorNotCompleteIndicator = (ImageView) attachedView.findViewById(R.id.image_state_selector_not_complete);
        taskStateSelectorCompleteTitle = (TextView) attachedView.findViewById(R.id.text_state_selector_complete);
        taskStateSelectorCompleteIndicator = (ImageView) attachedView.findViewById(R.id.image_state_selector_complete);
        relativeStateSelectorComplete = (RelativeLayout) attachedView.findViewById(R.id.relative_state_selector_complete);
        relativeStateSelectorNotComplete = (RelativeLayout) attachedView.findViewById(R.id.relative_state_selector_not_complete);

        infoDivider = attachedView.findViewById(R.id.info_divider);
        taskDivider = attachedView.findViewById(R.id.task_divider);

        favContainer = (LinearLayout) attachedView.findViewById(R.id.linear_fav_container);
        favText = (TextView) attachedView.findViewById(R.id.text_fav);
        favIcon = (ImageView) attachedView.findViewById(R.id.image_fav);
    }

    @Override
    protected void removeNavigationActorClosures() {
        // Must clear the same three setters that setNavigationActorClosures fills; otherwise the
        // actor keeps calling into a view that is gone.
        navigationActor.setOnDataLoadedClosure(null);
        navigationActor.setOnTaskStateUpdatedClosure(null);
        navigationActor.setOnFormResultUpdatedClosure(null);
    }

    @Override
    protected void setNavigationActorClosures() {
        navigationActor.setOnDataLoadedClosure(onDataLoadedClosure);
        navigationActor.setOnTaskStateUpdatedClosure(onTaskStateUpdatedClosure);
        navigationActor.setOnFormResultUpdatedClosure(onFormResultUpdatedClosure);
    }

    @Override
    protected void prepareWebView() {
        super.prepareWebView();

        // JavaScript is enabled for the task description HTML. Zoom and the horizontal scrollbar
        // are turned off so the content stays fitted to the width.
        webHtmlView.getSettings().setJavaScriptEnabled(true);
        webHtmlView.getSettings().setSupportZoom(false);
        webHtmlView.setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void loadCollectionData() {
        // Loading is delegated to the actor, and this view renders only when onDataLoadedClosure
        // is called.
        navigationActor.loadData();
    }

    @Override
    protected void setWebViewClient() {
        // ExtendedWebViewClient supplies the pageLoadingError, pageErrorCode and
        // pageErrorDescription fields read below, along with the two error-code constants.
        webHtmlView.setWebViewClient(new ExtendedWebViewClient() {
            @Override
            protected void onPageLoadingFinished(WebView view, String url) {
                // On a clean load the spinner is hidden. On an error the code is checked first:
                // NEED_RESET_CLIENT_ERROR_CODE installs a fresh client,
                // PAGE_ALREADY_LOADED_ERROR_CODE hides the spinner as if the load had succeeded,
                // and any other code is only logged, leaving the spinner showing.
                if (!pageLoadingError) {
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingProgressFrame.setVisibility(View.GONE);
                        }
                    });
                } else {
                    GarnetecLogger.logInfo(OnboardingTaskPageActorView.TAG,
                            "onPageLoadingFinished with pageLoadingError url:" + url
                                    + " pageErrorDescription:" + pageErrorDescription);

                    // Calling setWebViewClient again replaces this client instance with a new
                    // anonymous one whose error state starts fresh.
                    if (pageErrorCode == NEED_RESET_CLIENT_ERROR_CODE) {
                        setWebViewClient();
                    } else if (pageErrorCode == PAGE_ALREADY_LOADED_ERROR_CODE) {
                        getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingProgressFrame.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }

            @Override
            protected void onPageLoadingStarted(WebView view, String url) {
                // Every navigation inside the web view shows the spinner again, so
                // onPageLoadingFinished must hide it for each page.
                loadingProgressFrame.setVisibility(View.VISIBLE);
            }

            @Override
            protected boolean onOverrideUrlLoading(WebView view, String url) {
                // URLs that UrlResolver recognizes get false: a registered protocol, an intent URL
                // or a market URL, each after being handed to the matching UrlResolver open
                // method. Any other URL gets true. What the boolean means is defined by
                // ExtendedWebViewClient.
                if (UrlResolver.getRegisteredProtocol(url) != null) {
                    UrlResolver.openUrl(url);
                    return false;
                } else if (UrlResolver.isIntentProtocol(url)) {
                    UrlResolver.openRequiredIntent(url);
                    return false;
                } else if (UrlResolver.isMarketProtocol(url)) {
                    UrlResolver.openRequiredMarket(url);
                    return false;
                } else {
                    return true;
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The description is reloaded only when the orientation really changed, compared with the
        // orientation stored by the base class, so other configuration changes do not reload the
        // page. The stored orientation is updated even when no task item has loaded yet.
        if (newConfig.orientation != getLastOrientation()) {
            if (navigationActor.getTaskItem() != null) {
                setWebViewContent(navigationActor.getTaskItem().getOnboardingTaskItem().getDescription(), navigationActor.getCurrentCommonCSS());
            }
            setLastOrientation(newConfig.orientation);
        }
    }

    /**
     * Full render of the page. Precondition: navigationActor.getTaskItem() is non-null, which
     * onDataLoadedClosure checks before calling. Every step touches views, so this runs on the UI
     * thread.
     */
    private void setPageContent() {
        final OnboardingTaskListItem taskItem = navigationActor.getTaskItem();

        // A null or empty image id hides the header image; otherwise a backend URI is built for
        // it.
        if (taskItem.getOnboardingTaskItem().getImageFileId() != null
                && !taskItem.getOnboardingTaskItem().getImageFileId().isEmpty()) {
            // The request uses the view's measured width at the moment the data arrives, and
            // passes null as the third argument.
            Uri headerImageUri = GarnetecServiceClient.getBackendImageUri(
                    taskItem.getOnboardingTaskItem().getImageFileId(),
                    taskImage.getMeasuredWidth(),
                    null);
            if (headerImageUri != null) {
                taskImage.setImageURI(headerImageUri);
                // The aspect ratio is width divided by height. For a view 1080 px wide, the height
                // becomes 1080 / 1.776 ≈ 608 px.
                taskImage.setAspectRatio(1.776F);
                taskImage.setVisibility(View.VISIBLE);
            }

            // The click listener is attached even when no URI came back; HeaderImageClickListener
            // checks the image id again on every click. A new listener, with its own debounce
            // time, is created on each render.
            taskImage.setOnClickListener(new HeaderImageClickListener());
        } else {
            taskImage.setVisibility(View.GONE);
        }

        taskTitle.setText(taskItem.getOnboardingTaskItem().getSubtitle());

        // Reads the task's confirmation type and user to decide between the completion button and
        // the status panel; see showCompleteButtonOrChanger.
        showCompleteButtonOrChanger(taskItem);

        setWebViewContent(taskItem.getOnboardingTaskItem().getDescription(), navigationActor.getCurrentCommonCSS(), true);

        setFavorite(taskItem);

        setTaskPointsCount(taskItem);
    }

    /**
     * The initial label and icon come from the current favorite state. A click only asks
     * FavoritesManager to toggle. A listener keyed by collection, task id and actor hash redraws
     * the row when the state changes, and a destroy hook removes that listener with the same key.
     */
    private void setFavorite(final OnboardingTaskListItem taskItem) {
        if (FavoritesManager.getInstance().isEnabledForCollection("onboarding")
                && taskItem.getOnboardingTaskItem().getUserId() == AuthenticationManager.getInstance().getUserId()) {

            infoDivider.setVisibility(View.GONE);
            taskDivider.setVisibility(View.GONE);
            // The tint color is resolved once here and captured by both the initial setup and the
            // update listener below.
            final int color = getResources().getColor(R.color.otpa_fav_icon_color);

            FavoriteItem currentItem = FavoritesManager.getInstance().getItemFavorite("onboarding", taskItem.getOnboardingTaskItem().getId());

            // A non-null favorite entry means the task is already a favorite, so the row offers
            // removal; with no entry it offers adding.
            if (currentItem != null) {
                favText.setText(navigationActor.getActorLocalizedString("RemoveFromFavorites"));
                favIcon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_otpa_remove_from_favorites_bookmark));
                favIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            } else {
                favText.setText(navigationActor.getActorLocalizedString("AddToFavorites"));
                favIcon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_otpa_add_to_favorites_bookmark));
                favIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }

            favContainer.setVisibility(View.VISIBLE);
            favContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click does not change the label or icon. Those change only when
                    // FavoritesManager calls back through the update listener registered below.
                    FavoritesManager.getInstance().toggleOnboardingFavState(taskItem.getOnboardingTaskItem());
                }
            });

            FavoriteItemUpdateListener favoriteItemUpdateListener
                    = new FavoriteItemUpdateListener() {
                @Override
                public void onItemUpdate(boolean added) {
                    // The listener reads the favorite state again instead of relying on the added
                    // flag, then applies the label and icon on the UI thread; the lookup itself
                    // happens before the post.
                    final FavoriteItem currentItem = FavoritesManager.getInstance().getItemFavorite("onboarding", taskItem.getOnboardingTaskItem().getId());

                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (currentItem != null) {
                                favText.setText(navigationActor.getActorLocalizedString("RemoveFromFavorites"));
                                favIcon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_otpa_remove_from_favorites_bookmark));
                                favIcon.setColorFilter(color);
                            } else {
                                favText.setText(navigationActor.getActorLocalizedString("AddToFavorites"));
                                favIcon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_otpa_add_to_favorites_bookmark));
                                favIcon.setColorFilter(color);
                            }
                        }
                    });
                }
            };

            // The actor hash is part of the key, so this view's listener can later be removed
            // without touching listeners that other actors registered for the same task.
            FavoritesManager.getInstance().addFavoriteItemUpdateListener("onboarding",
                    taskItem.getOnboardingTaskItem().getId(),
                    navigationActor.getActorHash(),
                    favoriteItemUpdateListener);

            // Uses the same collection, task id and actor-hash key as the registration above, so
            // the manager drops this listener when the actor's view is destroyed.
            navigationActor.addViewDestroyListener(new ViewDestroyListener() {
                @Override
                public boolean onDestroy() {
                    FavoritesManager.getInstance().
                            removeFavoriteItemUpdateListener("onboarding",
                                    taskItem.getOnboardingTaskItem().getId(),
                                    navigationActor.getActorHash());
                    return true;
                }
            });
        } else {
            // Without a favorites row, the two dividers are shown again, so the layout keeps a
            // separator in either case.
            favContainer.setVisibility(View.GONE);
            infoDivider.setVisibility(View.VISIBLE);
            taskDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The badge is shown only when getTaskPointsCount is non-empty. A completed task gets the
     * completed icon tinted with the secondary accent color; an open task gets the plain icon in
     * the passive color. Callers must be on the UI thread.
     */
    private void setTaskPointsCount(OnboardingTaskListItem taskItem) {
        if (!taskItem.getTaskPointsCount().isEmpty()) {
            if (taskItem.isComplete()) {
                taskPointsImage.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_onboarding_points_icon_completed_24));
                taskPointsImage.setColorFilter(navigationActor.getAccentSecondaryColor(), PorterDuff.Mode.SRC_ATOP);
            } else {
                taskPointsImage.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_onboarding_points_icon_24));
                taskPointsImage.setColorFilter(getResources().getColor(R.color.otla_passive_task_points_color), PorterDuff.Mode.SRC_ATOP);
            }
            // The text shown is getFullTaskPointsCount, not the getTaskPointsCount value that was
            // checked for emptiness above.
            taskPointsCount.setText(taskItem.getFullTaskPointsCount());
            taskPointsImage.setVisibility(View.VISIBLE);
            taskPointsCount.setVisibility(View.VISIBLE);
        } else {
            taskPointsImage.setVisibility(View.GONE);
            taskPointsCount.setVisibility(View.GONE);
        }
    }

    /**
     * Decides what the action area shows. For the task's own user, a completed non-form task gets
     * an inert "completed" button, and otherwise the confirmation type picks the button text and
     * action. For any other user the button is hidden and showStateInfo fills the status panel.
     * This method can run off the UI thread (from completeTask result closures and
     * onTaskStateUpdatedClosure), so it reads values first and posts every view change.
     */
    private void showCompleteButtonOrChanger(final OnboardingTaskListItem taskItem) {
        // Nothing is done while the fragment is not added or is detached, because the code below
        // uses the current activity and getResources. The posted runnables check this again, since
        // the fragment can detach before they run.
        if (isAdded() && !isDetached()) {
            // Both dates are captured before posting, so the not-started-yet check in the runnable
            // uses the moment this method ran, not the moment the runnable executes.
            final LocalDateTime beginLocalDate = taskItem.getBeginLocalDate();
            final LocalDateTime localDateNow = new LocalDateTime();

            // Precondition: the button's current background drawable is a GradientDrawable,
            // otherwise this cast throws ClassCastException. getCurrent() returns the active
            // state's drawable when the background is a state-list.
            final GradientDrawable taskCompleteButtonDrawable = (GradientDrawable) taskCompleteButton.getBackground().getCurrent();

            if (taskItem.getOnboardingTaskItem().getUserId() == AuthenticationManager.getInstance().getUserId()) {
                // byForm tasks never take this branch, even when completed. A completed form task
                // goes to the switch and again shows the CompleteTestTitle button with its
                // form-opening listener, unless its begin date is still in the future.
                if (taskItem.getOnboardingTaskItem().isCompleted()
                        && taskItem.getOnboardingTaskItem().getConfirmationType() != OnboardingTaskItem.ConfirmationTypes.byForm) {
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded() && !isDetached()) {
                                taskCompleteButton.setText(navigationActor.getActorLocalizedString("CompletedTitle"));
                                taskCompleteButtonDrawable.setColor(getResources().getColor(R.color.otpa_complete_task_button_color));
                                // Removing the listener stops the completed button from sending
                                // another request.
                                taskCompleteButton.setOnClickListener(null);

                                relativeTaskButton.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else {
                    // Stays null for the default case, which then shows a button with an empty
                    // title and no click action.
                    OnClickListener listener = null;

                    String completeButtonTitle;
                    switch (taskItem.getOnboardingTaskItem().getConfirmationType()) {
                        // Self-confirmed task: a click hides the button at once and asks for
                        // completion. On success the local item is marked completed, the area is
                        // redrawn (now taking the completed branch) and the actor refreshes with
                        // updateTaskState(true). On failure the button reappears.
                        case byPerformer:
                            completeButtonTitle = navigationActor.getActorLocalizedString("CompleteTitle");
                            listener = new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getCurrentActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            relativeTaskButton.setVisibility(View.GONE);
                                        }
                                    });

                                    // completeTask sends nothing and does not call this closure
                                    // when a request is already in flight or the local flag is
                                    // already true. In those cases the button stays hidden until
                                    // the action area is redrawn.
                                    completeTask(true, new ExecuteWithParamOnViewClosure<Boolean>() {
                                        @Override
                                        public void execute(@Nullable Boolean success) {
                                            if (success) {
                                                navigationActor.getTaskItem().getOnboardingTaskItem().setCompleted(true);
                                                showCompleteButtonOrChanger(navigationActor.getTaskItem());
                                                navigationActor.updateTaskState(true);
                                            } else {
                                                getCurrentActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        relativeTaskButton.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            }
                                        }
                                    });
                                }
                            };
                            break;
                        // Form-confirmed task: a click hides the button and, on a background
                        // thread, opens the confirmation form in a WebBrowserActor with kiosk mode
                        // and shared session flags. The button comes back only when
                        // showCompleteButtonOrChanger runs again.
                        case byForm:
                            completeButtonTitle = navigationActor.getActorLocalizedString("CompleteTestTitle");
                            listener = new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    relativeTaskButton.setVisibility(View.GONE);

                                    ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                                        @Override
                                        public void run() {
                                            // Plain concatenation with no separator: a base of "B"
                                            // and a form id of "42" gives "B42". The base URL must
                                            // therefore end exactly where the id should begin.
                                            final String formUrl = ExternalAppsManager.getInstance().getFormsClientUrl()
                                                    + taskItem.getOnboardingTaskItem().getConfirmationFormId();

                                            final JsonObject configurationParamsJson = new JsonObject();
                                            configurationParamsJson.addProperty("url", formUrl);
                                            configurationParamsJson.addProperty("title", taskItem.getTaskTitle());
                                            configurationParamsJson.addProperty("kioskMode", "true");
                                            configurationParamsJson.addProperty("shareSessionInfo", "true");
                                            configurationParamsJson.addProperty("shareSessionInfo", "true");

                                            // The double-brace block is an anonymous
                                            // ActorConfiguration subclass whose instance
                                            // initializer sets the actor name and the JSON params
                                            // before the configuration is used.
                                            ActorConfiguration actorConfiguration = new ActorConfiguration() {
                                                 {
                                                    setName(WebBrowserActor.class.getSimpleName());
                                                    setParamsString(configurationParamsJson.toString());
                                                }
                                            };
                                            // This local navigationActor shadows the field, which
                                            // is why the next line reaches the page's own actor
                                            // through OnboardingTaskPageActorView.this.
                                            BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(actorConfiguration);

                                            OnboardingTaskPageActorView.this.navigationActor.getNavigationController().navigateTo(navigationActor);
                                        }
                                    });
                                }
                            };
                            break;
                        case byMentor:
                            // showMentorInfo can block waiting for its semaphore, so it is
                            // submitted to a background thread instead of being called on this
                            // one.
                            ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                                @Override
                                public void run() {
                                    showMentorInfo();
                                }
                            });
                            // fall through: mentor-confirmed tasks also hide the complete button
                        case byAdministrator:
                            completeButtonTitle = navigationActor.getActorLocalizedString("SendToCheckTitle");
                            getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    relativeTaskButton.setVisibility(View.GONE);
                                    relativeScrollContent.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.otpa_scroll_view_small_paddingBottom));
                                }
                            });
                            // Returning here skips the shared runnable below, so mentor- and
                            // administrator-confirmed tasks never get a visible button or click
                            // listener. Only the bottom padding shrinks.
                            return;
                        default:
                            completeButtonTitle = "";
                    }

                    // final copies are needed so the anonymous runnable can capture values that
                    // the switch assigned.
                    final String finalCompleteButtonTitle = completeButtonTitle;
                    final OnClickListener finalCompleteButtonClickListener = listener;

                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded() && !isDetached()) {
                                // A begin date in the future shows the title in the inactive
                                // button color and installs no listener. For example, with a begin
                                // of 10:00 tomorrow and a now of 15:00 today, isAfter is true.
                                // Otherwise the accent color is used and the listener is set.
                                if (beginLocalDate != null && beginLocalDate.isAfter(localDateNow)) {
                                    taskCompleteButton.setText(finalCompleteButtonTitle);
                                    taskCompleteButtonDrawable.setColor(getResources().getColor(R.color.otpa_complete_task_button_color));
                                } else {
                                    taskCompleteButton.setText(finalCompleteButtonTitle);
                                    taskCompleteButtonDrawable.setColor(navigationActor.getAccentColor());
                                    // A null listener is skipped instead of passed on, so any
                                    // listener set earlier on the button stays in place in that
                                    // case.
                                    if (finalCompleteButtonClickListener != null)
                                        taskCompleteButton.setOnClickListener(finalCompleteButtonClickListener);
                                }

                                relativeTaskButton.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            } else {
                // Users other than the task's user get no action button and a smaller bottom
                // padding; the status panel with its change-status button is shown instead.
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        relativeTaskButton.setVisibility(View.GONE);
                        relativeScrollContent.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.otpa_scroll_view_small_paddingBottom));

                        showStateInfo(taskItem);
                    }
                });
            }
        }
    }

    /**
     * Runs on the UI thread, posted from showCompleteButtonOrChanger. It tints the points icon the
     * same way setTaskPointsCount does and fills the status row with a completed or not-completed
     * title and color. It also wires the change-status button to showStateSelector and shows the
     * form rows only for byForm tasks.
     */
    private void showStateInfo(OnboardingTaskListItem taskItem) {
        if (taskItem.isComplete()) {
            taskPointsImage.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_onboarding_points_icon_completed_24));
            taskPointsImage.setColorFilter(navigationActor.getAccentSecondaryColor(), PorterDuff.Mode.SRC_ATOP);
        } else {
            taskPointsImage.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_onboarding_points_icon_24));
            taskPointsImage.setColorFilter(getResources().getColor(R.color.otla_passive_task_points_color), PorterDuff.Mode.SRC_ATOP);
        }

        linearTaskInfo.setVisibility(View.VISIBLE);
        taskStateInfoTitle.setText(navigationActor.getActorLocalizedString("Status"));

        String statusTitle;
        int statusColor;
        if (taskItem.isComplete()) {
            statusTitle = navigationActor.getActorLocalizedString("MentorCompletedTitle");
            statusColor = getResources().getColor(R.color.otpa_task_state_completed);
        } else {
            statusTitle = navigationActor.getActorLocalizedString("MentorCompleteTitle");
            statusColor = getResources().getColor(R.color.otpa_task_state_not_completed);
        }

        // The same status color is applied to both the indicator background and the status text,
        // so the two always match. The cast requires a GradientDrawable background.
        GradientDrawable taskStateInfoDrawable = (GradientDrawable) taskStateInfoIndicator.getBackground().getCurrent();
        taskStateInfoDrawable.setColor(statusColor);
        taskStateInfoStatus.setTextColor(statusColor);
        taskStateInfoStatus.setText(statusTitle);

        GradientDrawable taskStateInfoButtonDrawable = (GradientDrawable) taskStateInfoButton.getBackground().getCurrent();
        taskStateInfoButtonDrawable.setColor(navigationActor.getAccentColor());
        taskStateInfoButton.setText(navigationActor.getActorLocalizedString("ChangeStatus"));
        taskStateInfoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showStateSelector();
            }
        });

        // For other confirmation types, both form rows are hidden explicitly, so rows shown for an
        // earlier byForm state do not linger.
        if (taskItem.getOnboardingTaskItem().getConfirmationType() == OnboardingTaskItem.ConfirmationTypes.byForm) {
            showFormInfo();
        } else {
            relativeFormCountInfo.setVisibility(View.GONE);
            relativeFormLastResultInfo.setVisibility(View.GONE);
        }
    }

    /**
     * navigationActor.getFormResults is called on a background thread and the rows are filled on
     * the UI thread. The rows appear only when results exist with a try count above zero; null
     * results or zero tries hide both.
     */
    private void showFormInfo() {
        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
            @Override
            public void run() {
                final OnboardingTaskPageActor.FormResults formResults = navigationActor.getFormResults();
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (formResults != null && formResults.getTryCount() > 0) {
                            formCountInfoTitle.setText(navigationActor.getActorLocalizedString("Attempts"));
                            formLastResultInfoTitle.setText(navigationActor.getActorLocalizedString("LastAttempt"));

                            formCountInfo.setText(String.valueOf(formResults.getTryCount()));
                            // Shows correct answers over total questions, so 7 correct out of 10
                            // questions displays "7/10" in the accent color.
                            formLastResultInfo.setText(formResults.getCorrectCount() + "/" + formResults.getQuestionsCount());
                            formLastResultInfo.setTextColor(navigationActor.getAccentColor());

                            formLastResultIcon.setColorFilter(navigationActor.getAccentColor(), PorterDuff.Mode.SRC_ATOP);

                            // The shared listener on the result text and icon opens the latest
                            // response. It appends userId, taskId, blockId and responseId query
                            // parameters to the responses base URL, giving
                            // base?userId=U&taskId=T&blockId=B&responseId=R.
                            OnClickListener openResponsesListener = new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final String responsesUrl = ExternalAppsManager.getInstance().getFormResponsesForMentorUrl()
                                            + "?userId=" + OnboardingTaskPageActorView.this.navigationActor.getUserId()
                                            + "&taskId=" + OnboardingTaskPageActorView.this.navigationActor.getTaskId()
                                            + "&blockId=" + OnboardingTaskPageActorView.this.navigationActor.getBlockId()
                                            + "&responseId=" + formResults.getLastResponseId();

                                    final JsonObject configurationParamsJson = new JsonObject();
                                    // The browser title is the localized Attempt word, a space,
                                    // and the formatted time of the last submission.
                                    configurationParamsJson.addProperty("title", OnboardingTaskPageActorView.this.navigationActor.getActorLocalizedString("Attempt") + " " + formResults.getFormattedLastSubmittedAt());
                                    configurationParamsJson.addProperty("url", responsesUrl);
                                    configurationParamsJson.addProperty("kioskMode", "true");
                                    configurationParamsJson.addProperty("shareSessionInfo", "true");

                                    ActorConfiguration actorConfiguration = new ActorConfiguration() {
                                        {
                                            setName(WebBrowserActor.class.getSimpleName());
                                            setParamsString(configurationParamsJson.toString());
                                        }
                                    };
                                    // As in the byForm branch, this local shadows the field, so
                                    // the page's own actor is reached through
                                    // OnboardingTaskPageActorView.this.
                                    BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(actorConfiguration);

                                    OnboardingTaskPageActorView.this.navigationActor.getNavigationController().navigateTo(navigationActor);
                                }
                            };
                            formLastResultInfo.setOnClickListener(openResponsesListener);
                            formLastResultIcon.setOnClickListener(openResponsesListener);

                            relativeFormCountInfo.setVisibility(View.VISIBLE);
                            relativeFormLastResultInfo.setVisibility(View.VISIBLE);
                        } else {
                            relativeFormCountInfo.setVisibility(View.GONE);
                            relativeFormLastResultInfo.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs on the UI thread from the change-status button. It opens the overlay with the current
     * state marked. Choosing a state calls completeTask with that value; on success the local item
     * is updated, the action area is redrawn and the overlay closes, and on failure it stays open.
     */
    private void showStateSelector() {
        OnboardingTaskListItem taskItem = navigationActor.getTaskItem();

        taskStateSelectorTitle.setText(navigationActor.getActorLocalizedString("Status"));
        taskStateSelectorNotCompleteTitle.setText(navigationActor.getActorLocalizedString("MentorCompleteTitle"));
        taskStateSelectorCompleteTitle.setText(navigationActor.getActorLocalizedString("MentorCompletedTitle"));

        taskStateSelectorCompleteIndicator.setColorFilter(navigationActor.getAccentColor(), PorterDuff.Mode.SRC_ATOP);
        taskStateSelectorNotCompleteIndicator.setColorFilter(navigationActor.getAccentColor(), PorterDuff.Mode.SRC_ATOP);

        // Exactly one indicator is visible at a time: the one for the current completion state.
        if (taskItem.isComplete()) {
            taskStateSelectorCompleteIndicator.setVisibility(View.VISIBLE);
            taskStateSelectorNotCompleteIndicator.setVisibility(View.GONE);
        } else {
            taskStateSelectorCompleteIndicator.setVisibility(View.GONE);
            taskStateSelectorNotCompleteIndicator.setVisibility(View.VISIBLE);
        }

        // Picking the state the task already has sends no request. completeTask sees the local
        // flag equal to the requested value and never calls the closure, so the overlay stays
        // open.
        relativeStateSelectorComplete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                completeTask(true, new ExecuteWithParamOnViewClosure<Boolean>() {
                    @Override
                    public void execute(@Nullable Boolean success) {
                        if (success) {
                            navigationActor.getTaskItem().getOnboardingTaskItem().setCompleted(true);
                            showCompleteButtonOrChanger(navigationActor.getTaskItem());
                            getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    frameTaskStateSelector.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                });
            }
        });

        relativeStateSelectorNotComplete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the complete choice with false. On success the local item is marked
                // not completed before the action area is redrawn.
                completeTask(false, new ExecuteWithParamOnViewClosure<Boolean>() {
                    @Override
                    public void execute(@Nullable Boolean success) {
                        if (success) {
                            navigationActor.getTaskItem().getOnboardingTaskItem().setCompleted(false);
                            showCompleteButtonOrChanger(navigationActor.getTaskItem());
                            getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    frameTaskStateSelector.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                });
            }
        });

        // A tap on the overlay outside the two choices closes it without sending a request.
        frameTaskStateSelector.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                frameTaskStateSelector.setVisibility(View.GONE);
            }
        });
        frameTaskStateSelector.setVisibility(View.VISIBLE);
    }

    /**
     * Its only caller runs it on a background thread. It holds showMentorsInfoSemaphore for the
     * whole run, reads the current user's mentor ids, clears the list on the UI thread and fetches
     * the matching profiles. It then inflates one row per profile, posts each row's binding and
     * addView, and finally sets the title and shows the section.
     */
    private void showMentorInfo() {
        try {
            // Blocks until the previous run releases the permit; an interruption is logged and the
            // run continues.
            showMentorsInfoSemaphore.acquire();
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }

        UserProfileManager userProfileManager = UserProfileManager.getInstance();

        // Mentor ids come from the signed-in user's profile, not from the task item.
        final List<String> mentorProfileIdsList = userProfileManager.getCurrentUserProfile().getMentorIdsList();

        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                linearMentorsInfo.removeAllViews();
                linearMentorsInfo.removeAllViewsInLayout();
            }
        });

        if (mentorProfileIdsList != null && !mentorProfileIdsList.isEmpty()) {
            // Profiles are requested for all ids at once. A null or empty result adds no rows, but
            // the section is still shown with a title.
            List<UserProfileItem> mentorProfiles = userProfileManager.getUserProfiles(mentorProfileIdsList.toArray(new String[0]));

            if (mentorProfiles != null && !mentorProfiles.isEmpty()) {
                for (final UserProfileItem mentorProfile : mentorProfiles) {
                    // The row is inflated with no parent, so its layout parameters are set
                    // explicitly: full width and a fixed row height.
                    final View mentorItemView = LayoutInflater.from(getActivity()).inflate(R.layout.partial_mentor_info_item, null);
                    mentorItemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.otpa_mentor_info_item_height)));
                    mentorItemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ContactsPageActor.navigate(
                                    navigationActor.getNavigationController(),
                                    mentorProfile);
                        }
                    });

                    final SimpleDraweeView mentorInfoProfileIcon
                            = (SimpleDraweeView) mentorItemView.findViewById(R.id.image_user_profile_icon);
                    final RelativeLayout relativeMentorInfoProfileStatusIcon
                            = (RelativeLayout) mentorItemView.findViewById(R.id.relative_user_profile_status_icon_layout);
                    final TextView mentorInfoProfileName
                            = (TextView) mentorItemView.findViewById(R.id.user_profile_names);

                    // Rows are built on this background thread, but binding the icon, status and
                    // name and adding the row happen on the UI thread, after the clearing post
                    // queued earlier.
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BindingAdapters.setUserProfileIcon(
                                    mentorInfoProfileIcon, mentorProfile,
                                    getResources().getDimensionPixelSize(R.dimen.cca_user_profile_icon_size),
                                    getResources().getDimensionPixelSize(R.dimen.cca_user_profile_generated_icon_textSize));

                            BindingAdapters.setActivityIndicatorItem(relativeMentorInfoProfileStatusIcon, mentorProfile, navigationActor.getAccentColor(), null);

                            mentorInfoProfileName.setText(mentorProfile.getNameText());

                            linearMentorsInfo.addView(mentorItemView);
                        }
                    });
                }
            }
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The title depends on the number of ids, not on the profiles loaded. Two
                    // mentor ids with only one profile found still show ManyMentorsInfoTitle.
                    if (mentorProfileIdsList.size() > 1)
                        mentorInfoTitle.setText(navigationActor.getActorLocalizedString("ManyMentorsInfoTitle"));
                    else
                        mentorInfoTitle.setText(navigationActor.getActorLocalizedString("MentorInfoTitle"));

                    relativeMentorsInfo.setVisibility(View.VISIBLE);

                    // Release happens only when no permit is free, so the count never goes above
                    // one. Because it happens in this UI runnable, a waiting run cannot queue its
                    // clearing post until this run's title and visibility have been applied.
                    if (showMentorsInfoSemaphore.availablePermits() == 0)
                        showMentorsInfoSemaphore.release();
                }
            });
        } else {
            // With no mentor ids the section's visibility is left as is, and the permit is freed
            // right away.
            if (showMentorsInfoSemaphore.availablePermits() == 0)
                showMentorsInfoSemaphore.release();
        }
    }

    /**
     * Sets the task's completed flag on the server to the given value and reports the outcome
     * through resultClosure. The result is true on success or when the server says the task is
     * already completed, and false on 401/404 or when the user cancels the retry dialog. The
     * closures in this class do not assume the UI thread and post their own view changes.
     */
    private void completeTask(
            final boolean completed,
            @Nonnull final ExecuteWithParamOnViewClosure<Boolean> resultClosure) {
        try {
            // The permit is taken on the caller's thread, before the background check. An
            // interruption is logged and the call goes on.
            changingTaskStatusSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }

        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
            @Override
            public void run() {
                // Proceeds only when no request is in flight and the local flag differs from the
                // target. For example, local false with completed true proceeds, while local true
                // with completed true is skipped without calling resultClosure.
                if (!changingTaskStatus && navigationActor.getTaskItem().getOnboardingTaskItem().isCompleted() != completed) {
                    changingTaskStatus = true;

                    // The permit is released as soon as the flag is set, so the semaphore guards
                    // only the check-and-set and is not held during the network call.
                    if (changingTaskStatusSemaphore.availablePermits() == 0)
                        changingTaskStatusSemaphore.release();

                    // Task id, block id and user id all come from the actor's current task item at
                    // send time, so the request targets whichever task the page shows now.
                    final RestServiceRequest request = GarnetecServiceClient.getOnboardingCompleteTaskRequest(
                            navigationActor.getTaskItem().getOnboardingTaskItem().getId(),
                            navigationActor.getTaskItem().getOnboardingTaskItem().getBlockId(),
                            navigationActor.getTaskItem().getOnboardingTaskItem().getUserId(),
                            completed);

                    // The request goes through
                    // AuthenticationManager.sendRequestWithGarnetecSession, which is given the
                    // request and the result listener below.
                    AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
                        @Override
                        public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                            // Every result path calls resultClosure once and clears
                            // changingTaskStatus. The exception is the retry dialog, where that
                            // happens only after the user chooses.
                            if (requestResult.getSuccess()) {
                                resultClosure.execute(true);
                                changingTaskStatus = false;
                            } else {
                                // 401 and 404 are reported as failure straight away, with no
                                // logging and no retry dialog.
                                if (requestResult.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED
                                        || requestResult.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                                    resultClosure.execute(false);
                                    changingTaskStatus = false;
                                } else {
                                    GarnetecLogger.logError(TAG, requestResult.getWebException());

                                    // For a 400 response, the body is parsed for a "code" field. A
                                    // parse failure is logged and leaves code as "", so the
                                    // response falls through to the retry dialog.
                                    if (requestResult.getResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
                                        String code = "";
                                        try {
                                            JsonObject responseJson = new JsonParser().parse(requestResult.getResponse()).getAsJsonObject();
                                            if (responseJson.has("code")) {
                                                code = responseJson.get("code").getAsString();
                                            }
                                        } catch (Exception ex) {
                                            GarnetecLogger.logError(TAG, ex);
                                        }

                                        // This check is made whichever value was requested, so a
                                        // matching 400 reports success for a not-completed request
                                        // too.
                                        if (code.equals(ONBOARDING_ERROR_TASK_ALREADY_COMPLETED)) {
                                            resultClosure.execute(true);
                                            changingTaskStatus = false;
                                            return;
                                        }
                                    }

                                    // onPositive clears the flag before calling completeTask
                                    // again; otherwise the retry would see a request still in
                                    // flight and send nothing. onNegative reports failure to the
                                    // caller.
                                    NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                                        @Override
                                        public void onPositive() {
                                            changingTaskStatus = false;
                                            completeTask(completed, resultClosure);
                                        }

                                        @Override
                                        public void onNegative() {
                                            resultClosure.execute(false);
                                            changingTaskStatus = false;
                                        }
                                    }, request, requestResult);
                                }
                            }
                        }
                    });
                } else if (changingTaskStatusSemaphore.availablePermits() == 0) {
                    changingTaskStatusSemaphore.release();
                }
            }
        });
    }

    /**
     * A fixed literal, not looked up through getActorLocalizedString like the other texts on this
     * page.
     */
    @Nonnull
    @Override
    protected String getScreenTitle() {
        return "Задача";
    }

    @Nullable
    @Override
    protected String getToolbarTitle() {
        return "";
    }

    /**
     * Opens the header image in a modal photo viewer. It ignores clicks that come too soon after
     * the last accepted one, and clicks made when the task or its image id is missing.
     */
    private class HeaderImageClickListener implements View.OnClickListener {

        /**
         * Debounce window. With an accepted click at 10 000 ms, a click at 10 450 ms (450 < 600)
         * is dropped and one at 10 700 ms is accepted.
         */
        private static final int HEADER_IMAGE_CLICK_DELAY_IN_MILLISECONDS = 600;

        /**
         * Starts at 0, so the first click always passes the time check, because elapsedRealtime is
         * far above 600 ms once the device is running.
         */
        private long headerImageClickTime = 0;

        @Override
        public void onClick(View v) {
            final long currentTime = SystemClock.elapsedRealtime();
            // elapsedRealtime is monotonic, so wall-clock changes do not affect the window. The
            // task and image checks are repeated because the actor's item can change after this
            // listener was attached.
            if (currentTime - headerImageClickTime < HEADER_IMAGE_CLICK_DELAY_IN_MILLISECONDS
                    || navigationActor.getTaskItem() == null
                    || navigationActor.getTaskItem().getOnboardingTaskItem() == null
                    || navigationActor.getTaskItem().getOnboardingTaskItem().getImageFileId() == null
                    || navigationActor.getTaskItem().getOnboardingTaskItem().getImageFileId().isEmpty()) {
                return;
            }

            // The time is recorded only for accepted clicks, so rejected taps do not push the
            // window forward.
            headerImageClickTime = currentTime;

            // The viewer configuration is built and presented on a background thread. fileIds
            // carries the single image id of this task.
            ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                @Override
                public void run() {
                    final JsonObject configurationParamsJson = new JsonObject();
                    configurationParamsJson.addProperty("fileIds", navigationActor.getTaskItem().getOnboardingTaskItem().getImageFileId());

                    ActorConfiguration photoViewerActorConfiguration = new ActorConfiguration() {
                        {
                            setName(PhotoViewerActor.class.getSimpleName());
                            setParamsString(configurationParamsJson.toString());
                        }
                    };
                    BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(photoViewerActorConfiguration);

                    // Unlike the form and response pages, which are pushed through the actor's
                    // navigation controller, the photo viewer is presented modally by the root
                    // actor resolved from the IoC container.
                    ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
                    applicationLifecycleManager.getRootActor().presentModalActor(navigationActor);
                }
            });
        }
    }

}
