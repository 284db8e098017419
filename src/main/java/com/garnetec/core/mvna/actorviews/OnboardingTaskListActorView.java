/*
 * Shows an onboarding plan as a list of stage blocks, each expandable into its tasks, under a plan
 * header with title, image, an HTML description and a progress summary. In favorites mode it shows
 * a flat list of favorited tasks instead. Data reaches the screen through closures registered on
 * the navigation actor. onDataLoadedClosure passes each task/block pair to one of two merge
 * methods. The first delivery (update flag false) builds the adapter from scratch and sets the
 * flag; later deliveries are merged row by row, with adapter edits posted to the UI thread under a
 * shared semaphore. For mentors, a horizontal trainee strip picks whose plan is loaded, and
 * selectedUserId decides which deliveries are accepted.
 */
package com.garnetec.core.mvna.actorviews;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.controls.webview.ExtendedWebViewClient;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.dto.OnboardingBlockItem;
import com.garnetec.core.dal.dto.OnboardingTaskItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.adapters.OnboardingAllTaskListAdapter;
import com.garnetec.core.mvna.actorviews.adapters.OnboardingTraineeListAdapter;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseOnboardingTaskListAdapter;
import com.garnetec.core.mvna.actorviews.adapters.dto.BaseOnboardingListItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.BaseOnboardingTraineeListItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.OnboardingBlockListItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.OnboardingTaskListItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.OnboardingTitleListItem;
import com.garnetec.core.mvna.actorviews.base.BaseHtmlPageActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamsOnViewClosure;
import com.garnetec.core.mvna.navigationactors.OnboardingApprenticeSelectActor;
import com.garnetec.core.mvna.navigationactors.OnboardingApprenticesListActor;
import com.garnetec.core.mvna.navigationactors.OnboardingTaskListActor;
import com.garnetec.core.mvna.navigationactors.OnboardingTaskPageActor;
import com.garnetec.core.mvna.navigationactors.PhotoViewerActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.deeplinks.UrlResolver;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.ListUtils;
import org.apache.commons.collections4.Predicate;

/**
 * The fields navigationActor, webHtmlView, loadingProgressFrame, fallbackView, pageLoadingError,
 * pageErrorCode and pageErrorDescription are inherited from the base class. This class only reads
 * and updates them. The plan, task and trainee data is owned by the navigation actor; the view
 * keeps only adapter rows, view references and the selected user id.
 */
public class OnboardingTaskListActorView extends BaseHtmlPageActorView<OnboardingTaskListActor> {

    public static final String TAG = OnboardingTaskListActorView.class.getName();

    /**
     * Draws nothing itself. Each draw-over pass of the trainee strip calls decorateApprentice, so
     * card borders are recoloured whenever cards are rebound or scrolled into view. The highlight
     * therefore follows selectedUserId without explicit notify calls.
     */
    private class TraineItemDecoration extends RecyclerView.ItemDecoration {
        private Context context;

        public TraineItemDecoration(@Nonnull Context context) {
            this.context = context;
        }

        /**
         * Runs on every frame the trainee strip draws, so decorateApprentice must stay cheap; it
         * only walks the adapter items and restrokes the attached cards.
         */
        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            decorateApprentice();
        }
    }

    /**
     * Draws a dotted vertical connector between the status icons of adjacent task rows in the plan
     * list. Block rows and title rows break the line, because both neighbours must be task rows.
     */
    private class AllTaskItemDecoration extends RecyclerView.ItemDecoration {

        private final Paint mPaint;
        private final int verticalLineLeftPosition;
        private Context context;
        private Timer showDecorationTimer;


        /**
         * The paint is built once from dimension and colour resources. It is a rounded stroke,
         * anti-aliased and dithered, positioned at a fixed x offset from the left edge of the
         * list.
         */
        public AllTaskItemDecoration(@Nonnull Context context) {
            super();
            final int verticalLineWidth = context.getResources().getDimensionPixelSize(R.dimen.otla_vertical_line_width);
            verticalLineLeftPosition = context.getResources().getDimensionPixelSize(R.dimen.otla_vertical_line_marginLeft);
            mPaint = new Paint();
            mPaint.setColor(ContextCompat.getColor(context, R.color.otla_default_task_status_icon_color));
            mPaint.setStrokeWidth(verticalLineWidth);
            mPaint.setDither(true);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            // A dash of 0.1px with round caps draws as a dot as wide as the stroke, followed by a
            // gap of twice the stroke width. With a 4px stroke, each period is 0.1 + 8 = 8.1px
            // long and holds one 4px round dot, so the connector reads as a dotted line.
            mPaint.setPathEffect(new DashPathEffect(new float[]{0.1f, 2 * verticalLineWidth}, 0));
            mPaint.setAntiAlias(true);
            this.context = context;
        }

        /**
         * For every attached child, the layout manager maps the view to its adapter position, and
         * the item there and the next one are read from the adapter list. A segment is drawn only
         * when both are task rows and both views contain a status icon.
         */
        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
            // The canvas state is saved before drawing and restored on both exits, so an early
            // return still leaves save and restore balanced.
            c.save();
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View thisView = parent.getChildAt(i);
                if (thisView != null && thisView.isAttachedToWindow()) {
                    // getPosition gives the adapter index of the bound row, so the item read here
                    // is the data behind this particular view, not its index among the children.
                    final int thisPosition = allTaskRecyclerLayoutManager.getPosition(thisView);
                    final BaseOnboardingListItem thisItem = allTaskRecyclerAdapter.getItems().get(thisPosition);
                    final int adapterItemsCount = allTaskRecyclerAdapter.getItems().size();
                    BaseOnboardingListItem nextItem = null;
                    // For the last row no next item exists, so nextItem stays null and the
                    // instanceof check below fails; no connector is drawn past the end of the
                    // list.
                    if (adapterItemsCount > thisPosition + 1)
                        nextItem = allTaskRecyclerAdapter.getItems().get(thisPosition + 1);
                    if (thisItem instanceof OnboardingTaskListItem && thisView.findViewById(R.id.image_task_status) != null) {
                        // Children are read in layout order, so child i + 1 is taken as the row
                        // displayed below this one; a null next child, at the bottom of the
                        // visible area, skips the segment.
                        View nextView = parent.getChildAt(i + 1);
                        if (nextItem instanceof OnboardingTaskListItem && nextView != null && nextView.findViewById(R.id.image_task_status) != null) {
                            Path path = new Path();
                            // The icon's top and bottom are relative to its row, so adding the
                            // row's top converts them to list coordinates. The segment goes from
                            // the bottom of this icon to the top of the next row's icon. Example:
                            // rows at top 0 and 120 with the icon spanning 20..60 give a line from
                            // y = 60 to y = 140.
                            path.moveTo(verticalLineLeftPosition, thisView.getTop() + thisView.findViewById(R.id.image_task_status).getBottom());
                            path.lineTo(verticalLineLeftPosition, nextView.getTop() + nextView.findViewById(R.id.image_task_status).getTop());
                            c.drawPath(path, mPaint);
                        }
                    }
                } else {
                    // Meeting a null or detached child ends the pass at once; rows after it get no
                    // connector on this frame, and the timer below is not restarted.
                    c.restore();
                    return;
                }
            }
            c.restore();
            // Each completed pass cancels any pending timer and starts a new 200ms one. In the
            // shown code, the field is only cleared when the timer fires, on the UI thread, and
            // only if the fragment is still added.
            if (showDecorationTimer != null) {
                showDecorationTimer.cancel();
                showDecorationTimer = null;
            }
            showDecorationTimer = new Timer();
            showDecorationTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!isAdded())
                        return;
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showDecorationTimer = null;
                        }
                    });
                }
            }, 200);
        }
    }

    /**
     * Localization key for the read-more label under the plan description, looked up through
     * getCoreLocalizedString, not the actor-specific strings.
     */
    private static final String LOCALIZATION_READ_MORE_BUTTON_TEXT_KEY = "ReadMoreButton";

    private RelativeLayout taskListView;

    private RecyclerView taskRecyclerView;
    private NestedScrollView nestedScrollView;
    private SimpleDraweeView planHeaderImage;
    private View planHeaderScrim;
    private TextView planTitleTextView;
    private RelativeLayout planHeaderLayout;
    private RelativeLayout planDescriptionReadMoreLayout;
    private TextView planDescriptionReadMoreText;
    private TextView planTotalProgressText;
    private TextView planProgressTaskText;
    private TextView planProgressPointsText;
    private TextView planProgressPointsTitleText;
    private ProgressBar planProgressBar;
    private LinearLayoutManager allTaskRecyclerLayoutManager;
    private BaseOnboardingTaskListAdapter allTaskRecyclerAdapter;
    private BaseOnboardingTaskListAdapter favTaskRecyclerAdapter;
    private RelativeLayout errorPlaceholder;
    private TextView errorPlaceholderMessage;
    private RelativeLayout emptyFavoritesContainer;
    private TextView emptyFavoritesTitle;
    private TextView emptyFavoritesMessage;
    private RelativeLayout planProgressLayout;
    private RelativeLayout relativeApprenticeView;
    private TextView textApprenticeCount;
    private TextView textAllApprentice;
    private RecyclerView traineeRecyclerView;
    private LinearLayoutManager traineeRecyclerLayoutManager;
    private OnboardingTraineeListAdapter traineeRecyclerAdapter;
    private RelativeLayout selectApprenticePanel;
    private View traineeDividerView;
    private RelativeLayout selectApprenticePlaceholder;
    private TextView selectApprenticePlaceholderButton;
    private TextView selectApprenticePlaceholderTitle;
    private TextView selectApprenticePlaceholderSubtitle;

    /**
     * The listener is kept so setWebViewDescription can unregister the previous one before adding
     * a new one. This stops listeners from stacking on the web view's observer when the
     * description is replaced.
     */
    private ViewTreeObserver.OnPreDrawListener webViewPreDrawListener;
    private ViewTreeObserver webViewTreeObserver;

    /**
     * Set false when a page starts loading and when the description is reset, and true when
     * loading finishes. The description pre-draw listener measures nothing until it is true.
     */
    private boolean pageLoaded;

    //Delegate handlers
    private ExecuteWithParamsOnViewClosure<Pair<List<OnboardingTaskItem>, List<OnboardingBlockItem>>, Integer> onDataLoadedClosure = new ExecuteWithParamsOnViewClosure<Pair<List<OnboardingTaskItem>, List<OnboardingBlockItem>>, Integer>() {
        // userId names the user the data was loaded for. Both targets drop the delivery when it is
        // not the currently selected user, so a slow response for a trainee chosen earlier cannot
        // overwrite the current plan.
        @Override
        public void execute(Pair<List<OnboardingTaskItem>, List<OnboardingBlockItem>> data, Integer userId) {
            if (navigationActor.isFavoritesOnly()) {
                setOrUpdateFavoritesData(data.first, data.second, userId);
            } else {
                setOrUpdateAdaptersData(data.first, data.second, userId);
            }
        }
    };
    /**
     * Clears the plan rows and hides the header parts by alpha 0, which keeps their layout space,
     * unlike the GONE used in hidePlanInfo. The loading spinner is hidden too, so the screen is
     * left blank until new data arrives.
     */
    private ExecuteOnViewClosure clearAdaptersClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //Clear adapter and hide interface
                    if (allTaskRecyclerAdapter != null)
                        allTaskRecyclerAdapter.clear();
                    // Header widgets are found by id, so they can be null when the inflated layout
                    // lacks them; the check on planHeaderLayout guards the header fields set just
                    // below.
                    if (planHeaderLayout != null) {
                        planTitleTextView.setAlpha(0);
                        webHtmlView.setAlpha(0);
                        planHeaderImage.setAlpha(0);
                        planHeaderScrim.setAlpha(0);
                        planDescriptionReadMoreLayout.setAlpha(0);
                        planProgressLayout.setAlpha(0);
                    }
                    loadingProgressFrame.setVisibility(View.GONE);
                }
            });
        }
    };
    /**
     * A non-null userId that differs from the selected user marks a stale response. It only hides
     * the plan info and error placeholder. A null or matching userId shows the message in the
     * error placeholder and hides the spinner and fallback view. The Integer unboxes against the
     * int, so the test compares values.
     */
    private ExecuteWithParamsOnViewClosure<String, Integer> showErrorPlaceholderClosure = new ExecuteWithParamsOnViewClosure<String, Integer>() {
        @Override
        public void execute(@Nullable String message, @Nullable Integer userId) {
            if (userId != null && userId != getSelectedUserId()) {
                getCurrentActivity().runOnUiThread(() -> {
                    hidePlanInfo();
                    errorPlaceholder.setVisibility(View.GONE);
                });
            } else {
                getCurrentActivity().runOnUiThread(() -> {
                    hidePlanInfo();
                    loadingProgressFrame.setVisibility(View.GONE);
                    errorPlaceholderMessage.setText(message);
                    errorPlaceholder.setVisibility(View.VISIBLE);
                    fallbackView.setVisibility(View.GONE);
                });
            }
        }
    };
    /**
     * Same stale-response test as the error closure. For the selected user, it switches to the
     * network placeholder with a retry action, and hides the ordinary error placeholder and
     * spinner. A stale response only hides the fallback view.
     */
    private ExecuteWithParamOnViewClosure showNetworkErrorPlaceholderClosure = new ExecuteWithParamOnViewClosure<Integer>() {
        @Override
        public void execute(@Nullable Integer userId) {
            if (userId != null && userId != getSelectedUserId()) {
                getCurrentActivity().runOnUiThread(() -> {
                    fallbackView.setVisibility(View.GONE);
                });
            } else {
                // The update flag is cleared so the retry's result is handled as a fresh build
                // rather than a merge into rows that may be partial.
                navigationActor.setUpdateData(false);
                // The retry closure reads getSelectedUserId when the retry happens, so it reloads
                // for whoever is selected then, after showing the spinner.
                showNetworkErrorPlaceholder(new ExecuteOnViewClosure() {
                    @Override
                    public void execute() {
                        getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingProgressFrame.setVisibility(View.VISIBLE);
                            }
                        });
                        navigationActor.loadData(getSelectedUserId());
                    }
                });
                getCurrentActivity().runOnUiThread(() -> {
                    errorPlaceholder.setVisibility(View.GONE);
                    loadingProgressFrame.setVisibility(View.GONE);
                });
            }
        }
    };
    /**
     * Receives a profile chosen in the trainee picker. A null profile does nothing, not even the
     * navigate-back. A profile is first recorded on the actor, then added as a card on the UI
     * thread; the count is recomputed, and the picker screen is popped.
     */
    private ExecuteWithParamOnViewClosure onApprenticeAddedClosure = new ExecuteWithParamOnViewClosure<UserProfileItem>() {
        @Override
        public void execute(@Nullable final UserProfileItem userProfileItem) {
            if (userProfileItem != null) {
                navigationActor.addTraineeProfilesId(userProfileItem);
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        traineeRecyclerAdapter.addItem(userProfileItem);
                        // getTraineeList runs on a background thread; updateApprenticeCount posts
                        // its own work back to the UI thread, so it can be called from here.
                        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                            @Override
                            public void run() {
                                updateApprenticeCount(navigationActor.getTraineeList().size());
                            }
                        });
                        //Если впервые добавили апрентиса, переключаем вид
                        if (!navigationActor.isOnboardingUser() && selectApprenticePlaceholder.getVisibility() == View.VISIBLE) {
                            selectApprentice(userProfileItem);
                            selectApprenticePlaceholder.setVisibility(View.GONE);
                        }
                    }
                });
                // The navigate-back call runs right away on the calling thread, while the card
                // insertion above is still only queued on the UI thread.
                navigationActor.getNavigationController().navigateBack();
            }
        }
    };

    /**
     * Fair single-permit semaphores used as locks. updateDataSemaphore serialises whole merges,
     * synchronizeApprenticesSemaphore the trainee check, and synchronizeChangeAdapterSemaphore
     * each adapter edit between the merge thread and the UI thread.
     */
    private Semaphore updateDataSemaphore = new Semaphore(1, true);
    /**
     * Fallback toolbar title used only when the actor provides none. It starts empty and is set or
     * cleared by the scroll listener through setToolbarTitle(String).
     */
    private String toolbarTitle = "";
    private Semaphore synchronizeApprenticesSemaphore = new Semaphore(1, true);
    private Semaphore synchronizeChangeAdapterSemaphore = new Semaphore(1, true);
    /**
     * Content views of stage dialogs that are open. A view is added when its dialog is built and
     * removed on OK or cancel. onConfigurationChanged reapplies margins to those still attached.
     */
    private List<View> stageDialogEventViews = new LinkedList<>();
    /**
     * Null until first read; getSelectedUserId then defaults it to the signed-in user. Mentors
     * change it through selectApprentice.
     */
    private Integer selectedUserId;


    /**
     * A non-empty actor title always wins over the local one. In that case this never returns
     * empty, so the scroll listener's first branch, which needs an empty title, never runs.
     */
    @Nullable
    @Override
    protected String getToolbarTitle() {
        return ((navigationActor.getToolbarTitle() != null && !navigationActor.getToolbarTitle().isEmpty()) ?
                navigationActor.getToolbarTitle() :
                toolbarTitle);
    }
    /**
     * Same precedence as the toolbar title, but with a fixed localized string as the fallback
     * instead of the scroll-driven value.
     */
    @Nonnull
    @Override
    protected String getScreenTitle() {
        return ((navigationActor.getToolbarTitle() != null && !navigationActor.getToolbarTitle().isEmpty()) ?
                navigationActor.getToolbarTitle() :
                "План адаптации");
    }

    /**
     * The order of steps matters. The stub layout is chosen before inflating; widgets are looked
     * up before setUiValues uses them; the closures are registered before loadData, so its results
     * reach this view. The first load is for getSelectedUserId, which at this point is the
     * signed-in user.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        //Choose and inflate resources
        View returnValue = inflater.inflate(R.layout.fragment_onboarding_task_list_actor, container, false);
        //Inflate stub
        ViewStub viewStub = returnValue.findViewById(R.id.task_list_stub);
        // Favorites mode inflates a different partial layout. Widgets absent from it stay null
        // after getUiVariables, which is why later methods branch on isFavoritesOnly.
        if (navigationActor.isFavoritesOnly()) {
            viewStub.setLayoutResource(R.layout.partial_onboarding_fav_task_list);
        } else {
            viewStub.setLayoutResource(R.layout.partial_onboarding_task_list);
        }
        viewStub.inflate();
        //Dont update data before start loading
        navigationActor.setUpdateData(false);
        //Set UI values
        getUiVariables(returnValue);
        // setUiValues creates the adapters. allTaskRecyclerAdapter exists only outside favorites
        // mode and traineeRecyclerAdapter only for mentors, so later code that touches them runs
        // only on the matching paths.
        setUiValues();
        setUiEventHandlers();
        // After this call, the actor can invoke the four closures from any thread; each one posts
        // its view work with runOnUiThread.
        setNavigationActorClosures();
        setToolbar();
        setToolbarTitle();

        // A load starts here and again in onActorVisible. Because the update flag was cleared
        // above, the first delivery takes the build path of the merge method.
        navigationActor.loadData(getSelectedUserId());

        //Prepare webview
        prepareWebView();

        return returnValue;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The base on-create progress is switched off before the base onViewCreated runs. This
        // view shows and hides loadingProgressFrame itself, starting in setUiValues.
        super.setShowLoadProgressOnCreate(false);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Runs each time the screen becomes visible again. It logs the open, resyncs the mentor's
     * trainee strip, and reloads the selected user's plan. With the update flag already true, that
     * reload is merged into the existing rows instead of rebuilding them.
     */
    @Override
    protected void onActorVisible(boolean changeToolbar) {
        super.onActorVisible(changeToolbar);

        analyticsSendOpenScreen();
        //Синхронизируем список стажеров наставника
        checkAndUpdateApprentices();

        navigationActor.loadData(getSelectedUserId());
    }

    /**
     * Only when the orientation really changed and a stage dialog is open, the message and button
     * top margins are reread from resources, so they take the values for the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation != getLastOrientation() && !stageDialogEventViews.isEmpty()) {
            for (View v : stageDialogEventViews) {
                if (v != null && v.isAttachedToWindow()) {
                    TextView textBlockCompletedStageMessageTitle = v.findViewById(R.id.text_block_completed_stage_message_title);
                    TextView textBlockCompletedStageMessage = v.findViewById(R.id.text_block_completed_stage_message);
                    TextView textBlockCompletedStageButton = v.findViewById(R.id.text_block_completed_stage_button);

                    //Исправляем отступы для новой ориентации
                    ((RelativeLayout.LayoutParams) textBlockCompletedStageMessageTitle.getLayoutParams()).topMargin = getResources().getDimensionPixelSize(R.dimen.otla_stage_event_message_title_marginTop);
                    ((RelativeLayout.LayoutParams) textBlockCompletedStageMessage.getLayoutParams()).topMargin = getResources().getDimensionPixelSize(R.dimen.otla_stage_event_message_marginTop);
                    ((RelativeLayout.LayoutParams) textBlockCompletedStageButton.getLayoutParams()).topMargin = getResources().getDimensionPixelSize(R.dimen.otla_stage_event_message_button_marginTop);
                }
            }
        }
    }

    /**
     * Resyncs the trainee strip with the actor's list. It applies only to a visible mentor with no
     * fixed plan and not in favorites mode. The comparison and refetch run on a background thread,
     * and the adapter update is posted back to the UI thread.
     */
    private void checkAndUpdateApprentices() {
        // Any of these conditions returns before work is submitted, so calls from setUiValues
        // before the screen is visible do nothing.
        if (!isActorVisible() || !navigationActor.isMentor() ||
                navigationActor.isSelectedPlanId() || navigationActor.isFavoritesOnly())
            return;
        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
            @Override
            public void run() {
                // An interrupted acquire is only logged, and the method continues without a
                // permit. Releases are guarded by availablePermits() == 0, so the semaphore never
                // holds more than one permit.
                try {
                    synchronizeApprenticesSemaphore.acquire();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
                //Сравниваем список стажеров из адаптера с тем, что есть в экшене
                boolean needUpdateApprentices = false;
                // Ids are collected as a list, not a set, so duplicate cards count separately in
                // the comparison below.
                List<String> adapterApprenticeIds = new LinkedList<>();
                // Strip items other than the signed-in user's own card add their profile id. With
                // no adapter items, the strip is treated as current.
                if (traineeRecyclerAdapter.getItems() != null) {
                    for (BaseOnboardingTraineeListItem apprentice : traineeRecyclerAdapter.getItems()) {
                        if (apprentice instanceof OnboardingTraineeListAdapter.TraineeListItem) {
                            if (!((OnboardingTraineeListAdapter.TraineeListItem) apprentice).getUserProfileItem().getUserId().equals(AuthenticationManager.getInstance().getUserId())) {
                                adapterApprenticeIds.add(((OnboardingTraineeListAdapter.TraineeListItem) apprentice).getUserProfileItem().getId());
                            }
                        }
                    }
                    // isEqualCollection ignores order but counts repeats. Example: actor ids [B,
                    // A] against cards A, B match, so nothing happens; actor ids [A, B, C] differ,
                    // so the strip is rebuilt. With a null item list the flag stays false and the
                    // strip is treated as current.
                    needUpdateApprentices = !CollectionUtils.isEqualCollection(navigationActor.getTraineeProfilesIds(), adapterApprenticeIds);
                }
                // The lock is released on this early exit. On the update path it is released on
                // the UI thread instead, after setItems, so a second check waits until the new
                // cards are in place.
                if (!needUpdateApprentices) {
                    if (synchronizeApprenticesSemaphore.availablePermits() == 0)
                        synchronizeApprenticesSemaphore.release();
                    return;
                }

                // The actor's list is cleared before getTraineeList(true) is called, so the
                // profiles shown come from this fetch rather than from the list that was just
                // compared.
                navigationActor.clearTraineeList();
                final List<UserProfileItem> actualApprenticeProfiles = navigationActor.getTraineeList(true);
                //Находим выбранного стажера
                final UserProfileItem selectedUser = IterableUtils.find(actualApprenticeProfiles, new Predicate<UserProfileItem>() {
                    @Override
                    public boolean evaluate(UserProfileItem object) {
                        return object.getUserId() != null && object.getUserId().equals(getSelectedUserId());
                    }
                });
                // The strip, the count and the lock release all happen in this UI runnable, so the
                // adapter is never touched from the background thread.
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        traineeRecyclerAdapter.setItems(actualApprenticeProfiles);
                        updateApprenticeCount(actualApprenticeProfiles.size());
                        if (synchronizeApprenticesSemaphore.availablePermits() == 0)
                            synchronizeApprenticesSemaphore.release();
                        //Активируем карточку стажера
                        if (selectedUser != null) {
                            selectApprentice(selectedUser);
                        }
                    }
                });
            }
        });
    }

    /**
     * Looks up every widget both layouts might contain. Ids missing from the inflated partial give
     * null fields; the code that uses them is limited to the layout that has them.
     */
    @Override
    protected void getUiVariables(@Nonnull View view) {
        super.getUiVariables(view);

        //Get widgets links
        selectApprenticePanel = view.findViewById(R.id.relative_select_apprentice);
        traineeRecyclerView = view.findViewById(R.id.recycler_trainee_view);
        traineeDividerView = view.findViewById(R.id.view_trainee_divider);
        selectApprenticePlaceholder = view.findViewById(R.id.frame_select_apprentice_placeholder);
        selectApprenticePlaceholderButton = view.findViewById(R.id.text_select_apprentice_placeholder_button);
        selectApprenticePlaceholderTitle = view.findViewById(R.id.text_select_apprentice_placeholder_title);
        selectApprenticePlaceholderSubtitle = view.findViewById(R.id.text_select_apprentice_placeholder_subtitle);
        relativeApprenticeView = view.findViewById(R.id.relative_apprentice_view);
        textApprenticeCount = view.findViewById(R.id.text_apprentice_count);
        textAllApprentice = view.findViewById(R.id.text_all_apprentice);
        planTitleTextView = view.findViewById(R.id.text_view_title);
        planHeaderLayout = view.findViewById(R.id.relative_plan_header_view);
        planHeaderImage = view.findViewById(R.id.image_plan_header_background);
        planHeaderScrim = view.findViewById(R.id.image_plan_header_scrim);
        planDescriptionReadMoreLayout = view.findViewById(R.id.relative_event_read_more);
        planDescriptionReadMoreText = view.findViewById(R.id.text_read_more);
        planProgressLayout = view.findViewById(R.id.relative_plan_progress);
        planTotalProgressText = (TextView) view.findViewById(R.id.text_progress_total);
        planProgressTaskText = (TextView) view.findViewById(R.id.text_progress_task);
        planProgressPointsText = (TextView) view.findViewById(R.id.text_progress_points);
        planProgressPointsTitleText = (TextView) view.findViewById(R.id.text_progress_points_title);
        planProgressBar = (ProgressBar) view.findViewById(R.id.plan_progress_bar);
        taskListView = (RelativeLayout) view.findViewById(R.id.task_list_stub);
        nestedScrollView = (NestedScrollView) view.findViewById(R.id.nested_scroll_view);
        taskRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_task_view);
        errorPlaceholder = (RelativeLayout) view.findViewById(R.id.relative_error_placeholder);
        errorPlaceholderMessage = (TextView) view.findViewById(R.id.text_error_placeholder_message);
        emptyFavoritesContainer = (RelativeLayout) view.findViewById(R.id.relative_empty_favorites);
        emptyFavoritesTitle = (TextView) view.findViewById(R.id.text_empty_favorites_title);
        emptyFavoritesMessage = (TextView) view.findViewById(R.id.text_empty_favorites_text);
    }

    /**
     * Starts with the spinner visible. Favorites mode gets a plain adapter and no decoration. The
     * full mode sets up the trainee strip for mentors, the progress bar colours and the plan list
     * with its dotted-line decoration. In both modes, item animations are switched off.
     */
    @Override
    protected void setUiValues() {

        //Show main loading progress layout
        loadingProgressFrame.setVisibility(View.VISIBLE);

        // Favorites still create allTaskRecyclerLayoutManager, but allTaskRecyclerAdapter stays
        // null in this mode. Any call that reaches that adapter is limited to the full mode.
        if (navigationActor.isFavoritesOnly()) {
            emptyFavoritesTitle.setText(navigationActor.getActorLocalizedString("EmptyFavoritesTitle"));
            emptyFavoritesMessage.setText(navigationActor.getActorLocalizedString("EmptyFavoritesMessage"));
            //Customize recycler
            allTaskRecyclerLayoutManager = new LinearLayoutManager(getContext());
            taskRecyclerView.setLayoutManager(allTaskRecyclerLayoutManager);
            //Initialize adapter
            favTaskRecyclerAdapter = new BaseOnboardingTaskListAdapter(this);
            taskRecyclerView.setAdapter(favTaskRecyclerAdapter);
            //Customize the RecycleView properties
            taskRecyclerView.setNestedScrollingEnabled(false);
            taskRecyclerView.setHasFixedSize(false);
            //Отключаем анимацию
            taskRecyclerView.setItemAnimator(null);
            // A user with no plan and no fixed plan id gets the no-plan error at once. The null
            // userId makes the error closure treat it as the current user.
            if (!navigationActor.isOnboardingUser() && !navigationActor.isSelectedPlanId()) {
                showErrorPlaceholderClosure.execute(navigationActor.getActorLocalizedString("NotHavePlanError"), null);
            }
        } else {
            //Проверяем наставник ли этот пользователь
            if (!navigationActor.isMentor() || navigationActor.isSelectedPlanId()) {
                // Covers non-mentors and screens opened for a fixed plan. The strip and its
                // divider are hidden, and the same no-plan check as in favorites mode applies.
                traineeRecyclerView.setVisibility(View.GONE);
                traineeDividerView.setVisibility(View.GONE);
                if (!navigationActor.isOnboardingUser() && !navigationActor.isSelectedPlanId()) {
                    showErrorPlaceholderClosure.execute(navigationActor.getActorLocalizedString("NotHavePlanError"), null);
                }
            } else {
                //Customize recycler
                traineeRecyclerLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                // Mentor path: a horizontal strip whose decoration recolours selection borders on
                // every draw.
                traineeRecyclerView.setLayoutManager(traineeRecyclerLayoutManager);
                //Initialize adapter
                traineeRecyclerAdapter = new OnboardingTraineeListAdapter(this);
                traineeRecyclerView.setAdapter(traineeRecyclerAdapter);
                //Add the ItemDecoration
                traineeRecyclerView.addItemDecoration(new TraineItemDecoration(getContext()));
                //Add on-click listener to "all apprentice" link
                textAllApprentice.setText(navigationActor.getActorLocalizedString("AllApprentice"));
                textAllApprentice.setTextColor(navigationActor.getAccentColor());
                // The trainee list screen is opened from a background thread, because
                // showApprenticeList calls getTraineeList on the actor.
                textAllApprentice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                            @Override
                            public void run() {
                                showApprenticeList();
                            }
                        });
                    }
                });

                // Loads the trainee list off the UI thread and then fills the strip. If the mentor
                // has no plan of their own and the list is not empty, the first trainee is
                // selected. An empty list triggers checkAndUpdateApprentices, which does nothing
                // unless the screen is already visible.
                ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                    @Override
                    public void run() {
                        //Get apprentice list
                        final List<UserProfileItem> apprenticeList = navigationActor.getTraineeList();
                        getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //Show apprentice selection panel
                                traineeRecyclerAdapter.setItems(apprenticeList);
                                traineeRecyclerView.setVisibility(View.VISIBLE);
                                traineeDividerView.setVisibility(View.VISIBLE);
                                //Set apprentice count and show "apprentice selection panel"
                                updateApprenticeCount(apprenticeList.size());
                                //Select first apprentice
                                if (!navigationActor.isOnboardingUser() && !apprenticeList.isEmpty()) {
                                    // Example: a mentor without their own plan and with trainees
                                    // [A, B] switches to A's plan. A mentor who has their own plan
                                    // keeps it selected and just sees the strip.
                                    selectApprentice(apprenticeList.get(0));
                                } else if (apprenticeList.isEmpty()) {
                                    checkAndUpdateApprentices();
                                }
                            }
                        });
                    }
                });
                // The placeholder button's background is tinted through its current state
                // drawable. That drawable is cast to GradientDrawable, so the button background
                // resource must resolve to one.
                selectApprenticePlaceholderTitle.setText(navigationActor.getActorLocalizedString("SelectApprenticePlaceholderTitle"));
                selectApprenticePlaceholderSubtitle.setText(navigationActor.getActorLocalizedString("SelectApprenticePlaceholderSubtitle"));
                selectApprenticePlaceholderButton.setText(navigationActor.getActorLocalizedString("SelectApprenticePlaceholderButtonText"));
                ((GradientDrawable) selectApprenticePlaceholderButton.getBackground().getCurrent())
                        .setColor(navigationActor.getAccentColor());
                // The button opens the employee picker; the chosen profile comes back through
                // onApprenticeAddedClosure.
                selectApprenticePlaceholderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addApprentice();
                    }
                });

                //Empty placeholder
                if (!navigationActor.isOnboardingUser() && navigationActor.getTraineeProfilesIds().isEmpty()) {
                    // A mentor with no plan of their own and no trainee ids has nothing to load,
                    // so the select-a-trainee placeholder replaces the spinner.
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            selectApprenticePlaceholder.setVisibility(View.VISIBLE);
                            loadingProgressFrame.setVisibility(View.GONE);
                        }
                    });
                } else {
                    selectApprenticePlaceholder.setVisibility(View.GONE);
                }
            }

            // INVISIBLE keeps the progress block's space in the layout until updatePlanProgress
            // makes it visible, so the list below it does not jump.
            planProgressLayout.setVisibility(View.INVISIBLE);
            planDescriptionReadMoreText.setTextColor(navigationActor.getAccentColor());
            planDescriptionReadMoreText.setText(navigationActor.getCoreLocalizedString(LOCALIZATION_READ_MORE_BUTTON_TEXT_KEY));
            planTotalProgressText.setTextColor(navigationActor.getAccentSecondaryColor());
            planProgressTaskText.setTextColor(navigationActor.getAccentSecondaryColor());
            // Layer 0 of the progress drawable is the track and layer 1 the fill. The fill is
            // tinted with the secondary accent colour, the track with a resource colour.
            LayerDrawable progressBarDrawableLayers = (LayerDrawable) planProgressBar.getProgressDrawable();
            Drawable backgroundPlanProgressBarDrawable = progressBarDrawableLayers.getDrawable(0);
            Drawable progressPlanProgressBarDrawable = progressBarDrawableLayers.getDrawable(1);
            progressPlanProgressBarDrawable.setColorFilter(navigationActor.getAccentSecondaryColor(), PorterDuff.Mode.SRC_IN);
            // 38 of 255 is about 15% opacity. The track's alpha is then set back to 255, and this
            // later call decides the track's final alpha.
            progressBarDrawableLayers.setAlpha(38);
            backgroundPlanProgressBarDrawable.setColorFilter(getResources().getColor(R.color.otla_plan_progress_background_color), PorterDuff.Mode.SRC_IN);
            backgroundPlanProgressBarDrawable.setAlpha(255);
            //Customize recycler
            allTaskRecyclerLayoutManager = new LinearLayoutManager(getContext());
            taskRecyclerView.setLayoutManager(allTaskRecyclerLayoutManager);
            //Initialize adapter
            allTaskRecyclerAdapter = new OnboardingAllTaskListAdapter(this);
            // The adapter receives this view so its rows can call back into toggleBlock, navigate
            // and the other public methods.
            taskRecyclerView.setAdapter(allTaskRecyclerAdapter);
            //Add the ItemDecoration
            allTaskItemDecorator = new AllTaskItemDecoration(getContext());
            // The decoration reads allTaskRecyclerLayoutManager and allTaskRecyclerAdapter when it
            // draws, so both are set before it is added.
            taskRecyclerView.addItemDecoration(allTaskItemDecorator);
            //Customize the RecycleView properties
            taskRecyclerView.setNestedScrollingEnabled(false);
            taskRecyclerView.setHasFixedSize(false);
            //Отключаем анимацию
            taskRecyclerView.setItemAnimator(null);
        }
    }

    /**
     * Holds the plan list's dotted-line decoration created in setUiValues; stays null in favorites
     * mode.
     */
    private AllTaskItemDecoration allTaskItemDecorator;

    /**
     * Favorites mode has no plan header, so no title-in-toolbar behaviour is set up there.
     */
    private void setUiEventHandlers() {
        if (navigationActor.isFavoritesOnly())
            return;

        //При скролле показываем заголовок плана в toolbar
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // The threshold is the measured height of the plan title text. Example with a 120px
            // title: scrolling down from 100 to 130 puts the plan title in the toolbar; scrolling
            // up from 130 to 110 clears it. Moves between the two in either direction leave the
            // title unchanged.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //Стартовая координата(отступ вверх) для показа заголовка в toolbar
                int toolbarStartTitleTopOffset = planTitleTextView.getMeasuredHeight();
                if (scrollY > oldScrollY && getToolbarTitle().isEmpty()) {
                    if (scrollY > toolbarStartTitleTopOffset)
                        setToolbarTitle(planTitleTextView.getText().toString());
                } else if (!getToolbarTitle().isEmpty() && scrollY < toolbarStartTitleTopOffset) {
                    setToolbarTitle("");
                }
            }
        });
    }

    /**
     * Stores the fallback title, then reapplies the toolbar through the base no-argument overload,
     * which reads getToolbarTitle.
     */
    public void setToolbarTitle(@Nonnull String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        setToolbarTitle();
    }

    /**
     * JavaScript is enabled because onPageLoadingFinished pushes session data into the page
     * through sessionFromNative. Zoom and the web view's own scrollbars are off, so only the outer
     * scroll view scrolls.
     */
    @Override
    protected void prepareWebView() {
        if (navigationActor.isFavoritesOnly())
            return;

        super.prepareWebView();
        webHtmlView.getSettings().setJavaScriptEnabled(true);
        webHtmlView.getSettings().setSupportZoom(false);
        webHtmlView.setVerticalScrollBarEnabled(false);
        webHtmlView.setHorizontalScrollBarEnabled(false);
        webHtmlView.setScrollContainer(false);
        // Returning true for ACTION_MOVE consumes drag moves before the web view handles them.
        // Taps and other actions are passed through, so links in the description stay clickable.
        webHtmlView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });
    }

    /**
     * Tracks page load state in pageLoaded. A failed load whose error code equals
     * NEED_RESET_CLIENT_ERROR_CODE reinstalls a fresh client by calling this method again.
     */
    @Override
    protected void setWebViewClient() {
        if (navigationActor.isFavoritesOnly())
            return;

        webHtmlView.setWebViewClient(new ExtendedWebViewClient() {
            @Override
            protected void onPageLoadingStarted(WebView view, String url) {
                setPageLoaded(false);
            }

            // The loaded flag is set before the error check, so even a failed page releases the
            // description pre-draw listener to measure.
            @Override
            protected void onPageLoadingFinished(WebView view, final String url) {
                setPageLoaded(true);
                if (!pageLoadingError) {
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The spinner is hidden here only when the web view has a back entry;
                            // on the other paths, the data reveal code hides it.
                            if (webHtmlView.canGoBack()) {
                                loadingProgressFrame.setVisibility(View.GONE);
                            }
                            //Pass native session data to javascript
                            sessionFromNative(navigationActor.getSessionFromNativeJson());
                        }
                    });
                } else {
                    GarnetecLogger.logInfo(TAG, "onPageLoadingFinished with pageLoadingError url:" + url + " pageErrorDescription:" + pageErrorDescription);
                    if (pageErrorCode == NEED_RESET_CLIENT_ERROR_CODE) {
                        //Повторно устанавливаем webview client
                        setWebViewClient();
                    }
                }
            }

            // URLs with a registered in-app protocol, intent URLs and market URLs go to
            // UrlResolver and return false. Every other URL returns true from this override.
            @Override
            protected boolean onOverrideUrlLoading(WebView view, String url) {
                if (UrlResolver.getRegisteredProtocol(url) != null) {
                    UrlResolver.openUrl(url);
                    return false;
                } else if (UrlResolver.isIntentProtocol(url)) {
                    UrlResolver.openRequiredIntent(url);
                    return false;
                } else if (UrlResolver.isMarketProtocol(url)) {
                    UrlResolver.openRequiredMarket(url);
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * A positive count shows the localized count text with the number as its parameter. Zero hides
     * the count panel. Both change the panel's height, so the placeholder margins are recomputed
     * afterwards.
     */
    private void updateApprenticeCount(final int apprenticeCount) {
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //Set apprentice count and show "apprentice selection panel"
                if (apprenticeCount > 0) {
                    textApprenticeCount.setText(navigationActor.getActorLocalizedString(new String[]{"ApprenticeCount"}, new String[]{String.valueOf(apprenticeCount)}));
                    relativeApprenticeView.setVisibility(View.VISIBLE);
                } else {
                    relativeApprenticeView.setVisibility(View.GONE);
                }
                setPlaceholdersMarginTop();
            }
        });
    }

    /**
     * Returns when the fragment is not attached, because getResources needs a host. This guard
     * matters since the method is reached through posted runnables.
     */
    private void setPlaceholdersMarginTop() {
        if (!isAdded() || isDetached())
            return;
        // The top margin adds the heights of whichever panels are visible. Example: strip 96px and
        // count panel 40px give 136px; with only the strip it is 96px; with neither it is 0. The
        // error placeholder and the fallback view get the same margin so they sit below the
        // panels.
        int originalMarginTop = 0;
        if (traineeRecyclerView.getVisibility() == View.VISIBLE) {
            //Находим высоту панели выбора стажера
            int totalHeightSelectApprenticePanel = getResources().getDimensionPixelSize(R.dimen.otla_apprentices_select_panel_height);
            originalMarginTop += totalHeightSelectApprenticePanel;
        }
        if (relativeApprenticeView.getVisibility() == View.VISIBLE) {
            int totalHeightApprenticeCountPanel = getResources().getDimensionPixelSize(R.dimen.otla_apprentices_count_panel_height);
            originalMarginTop += totalHeightApprenticeCountPanel;
        }
        RelativeLayout.LayoutParams cericleLayoutParams = (RelativeLayout.LayoutParams) errorPlaceholder.getLayoutParams();
        RelativeLayout.LayoutParams fallbackLayoutParams = (RelativeLayout.LayoutParams) fallbackView.getLayoutParams();
        if (originalMarginTop > 0) {
            cericleLayoutParams.setMargins(0, originalMarginTop, 0, 0);
            fallbackLayoutParams.setMargins(0, originalMarginTop, 0, 0);
        } else {
            cericleLayoutParams.setMargins(0, 0, 0, 0);
            fallbackLayoutParams.setMargins(0, 0, 0, 0);
        }
        errorPlaceholder.setLayoutParams(cericleLayoutParams);
        fallbackView.setLayoutParams(fallbackLayoutParams);
    }

    /**
     * Pairs with setNavigationActorClosures. Afterwards, the actor has no callbacks into this
     * view.
     */
    @Override
    protected void removeNavigationActorClosures() {
        navigationActor.setOnDataLoadedClosure(null);
        navigationActor.setClearAdaptersClosure(null);
        navigationActor.setShowErrorPlaceholderClosure(null);
        navigationActor.setShowNetworkErrorPlaceholderClosure(null);
    }

    /**
     * Registers all four callbacks at once; onCreateView calls this before the first loadData so
     * no result arrives unhandled.
     */
    @Override
    protected void setNavigationActorClosures() {
        navigationActor.setOnDataLoadedClosure(onDataLoadedClosure);
        navigationActor.setClearAdaptersClosure(clearAdaptersClosure);
        navigationActor.setShowErrorPlaceholderClosure(showErrorPlaceholderClosure);
        navigationActor.setShowNetworkErrorPlaceholderClosure(showNetworkErrorPlaceholderClosure);
    }

    /**
     * Merges one delivery into the plan list on the caller's thread and posts each adapter change
     * to the UI thread. Build mode creates sorted block rows from scratch. Merge mode updates
     * blocks first, then task rows, then detects stage transitions and may show one stage dialog.
     */
    private void setOrUpdateAdaptersData(@Nullable final List<OnboardingTaskItem> items, @Nullable final List<OnboardingBlockItem> blockItems, @Nonnull Integer userId) {
        // Integer unboxes against the int, so this is a value test. Data for any user other than
        // the selected one is ignored before the merge lock is taken.
        if (userId != getSelectedUserId())
            return;

        // The merge lock keeps two deliveries from interleaving their index arithmetic. It is
        // released at the end of this method by a guarded release.
        try {
            updateDataSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }

        // The flag is false after onCreateView, selectApprentice, setSelectedUserId and a network
        // error, so each of those leads to a rebuild instead of a merge.
        if (navigationActor.isUpdateData()) {
            if (blockItems != null && !blockItems.isEmpty()) {
                // Working copy of the adapter rows. Every index below is computed on this copy,
                // and the same edit is posted to the adapter in the same order. That keeps the
                // copy and the adapter aligned row for row. The copy is taken under the change
                // lock, so a list still being set on the UI thread is copied once it is applied.
                final List<BaseOnboardingListItem> currentAdapterBlockTaskList = new LinkedList<>();
                // The change lock is held only while copying; the posted edits below each take it
                // again and release it on the UI thread.
                lockChangeAdapterItemsSemaphore();
                if (allTaskRecyclerAdapter.getItemCount() > 0) {
                    currentAdapterBlockTaskList.addAll(allTaskRecyclerAdapter.getItems());
                }
                unlockChangeAdapterItemsSemaphore();
                // At most one stage dialog is shown per delivery. The two candidates are chosen in
                // the loop, and the completion candidate clears the available one.
                OnboardingBlockListItem stageAvailableEventBlockItem = null;
                OnboardingBlockListItem stageCompleteBlockItem = null;
                Integer completedBlockIndex = null;
                //Для определения первого еще не завершенного блока
                boolean nextActiveWithRequiredTasksBlockExistFlag = false;
                boolean nextActiveWithRequiredTasksBlockFoundFlag = false;
                //Distributing data
                for (final OnboardingBlockItem blockItem : blockItems) {
                    //Получаем локальный блок
                    int existBlockIndex = IterableUtils.indexOf(currentAdapterBlockTaskList, new Predicate<BaseOnboardingListItem>() {
                        @Override
                        public boolean evaluate(BaseOnboardingListItem object) {
                            if (object instanceof OnboardingBlockListItem) {
                                if (((OnboardingBlockListItem) object).getOnboardingBlockItem() != null
                                        && ((OnboardingBlockListItem) object).getOnboardingBlockItem().getId().equals(blockItem.getId())) {
                                    return true;
                                }
                            }
                            return false;
                        }
                    });
                    //not null - блок уже загружен раньше
                    OnboardingBlockListItem existingBlockItem = null;
                    // A match means the block was shown before. It is updated in place, and its
                    // index anchors any edits to its task rows.
                    if (existBlockIndex >= 0) {
                        //работаем с элементами адаптера
                        existingBlockItem = (OnboardingBlockListItem) currentAdapterBlockTaskList.get(existBlockIndex);
                    }
                    if (existingBlockItem != null) {
                        //Сохраним исходный список
                        final List<BaseOnboardingListItem> originalTaskList = new LinkedList<>(existingBlockItem.getOnboardingTaskListItems());
                        OnboardingBlockItem originalBlock = existingBlockItem.getOnboardingBlockItem();
                        // Detects the next stage becoming available. An earlier block in this
                        // delivery must have just finished its required tasks, with required tasks
                        // present and additional tasks still open. The first later block that was
                        // inactive and is now active becomes the candidate, and the found flag
                        // stops further matches. This only applies when viewing the signed-in
                        // user's own plan.
                        if (nextActiveWithRequiredTasksBlockExistFlag
                                && !nextActiveWithRequiredTasksBlockFoundFlag
                                && !originalBlock.isActive()
                                && blockItem.isActive()
                                && getSelectedUserId() == AuthenticationManager.getInstance().getUserId()) {
                            nextActiveWithRequiredTasksBlockExistFlag = false;
                            nextActiveWithRequiredTasksBlockFoundFlag = true;
                            stageAvailableEventBlockItem = existingBlockItem;
                        }
                        //Проверяем был ли завершен блок
                        if (!originalBlock.isCompletedOrWithoutRequired() && blockItem.isCompletedOrWithoutRequired() &&
                                originalBlock.isActive() == blockItem.isActive() && getSelectedUserId() == AuthenticationManager.getInstance().getUserId()) {
                            // The block just finished its required tasks (or has none) without a
                            // change in its active state.
                            existingBlockItem.setOnboardingBlockItem(blockItem);
                            // With additional tasks still open, only a block that has required
                            // tasks arms the next-stage search. With everything done, the block is
                            // recorded as a completed stage.
                            if (!blockItem.isAllAdditionalTasksCompleted()) {
                                if (blockItem.existRequiredTasks())
                                    nextActiveWithRequiredTasksBlockExistFlag = true;
                            } else {
                                stageCompleteBlockItem = existingBlockItem;
                                completedBlockIndex = existBlockIndex;
                                //Есть завершенный блок, поэтому показываем событие завершения
                                stageAvailableEventBlockItem = null;
                            }
                        } else if (!originalBlock.isAllAdditionalTasksCompleted() && blockItem.isAllAdditionalTasksCompleted() &&
                                blockItem.isCompletedOrWithoutRequired() && originalBlock.isActive() == blockItem.isActive() && getSelectedUserId() == AuthenticationManager.getInstance().getUserId()) {
                            // The required part was already done and the last additional task has
                            // just finished, so this also counts as a completed stage and clears
                            // any available-stage candidate.
                            existingBlockItem.setOnboardingBlockItem(blockItem);
                            stageCompleteBlockItem = existingBlockItem;
                            completedBlockIndex = existBlockIndex;
                            //Есть завершенный блок, поэтому показываем событие завершения
                            stageAvailableEventBlockItem = null;
                        } else if (originalBlock.getOrderIndex() != blockItem.getOrderIndex()) {
                            existingBlockItem.setOnboardingBlockItem(blockItem);
                        } else {
                            existingBlockItem.setOnboardingBlockItem(blockItem);
                        }
                        //Обработать обновление вложенных элементов и удаление блока
                        if (existingBlockItem.getExpanded()) {
                            // Only expanded blocks have task rows in the list, so only they need
                            // row edits. The effectively final copies let the posted runnables
                            // capture the index and the item.
                            int finalExistBlockIndex2 = existBlockIndex;
                            OnboardingBlockListItem finalExistingBlockItem1 = existingBlockItem;
                            // A deleted expanded block loses its task rows first. The rows stay at
                            // index + 1 as each removal shifts the next one there. Example: a
                            // block at 3 with 4 tasks loses rows 4 to 7 through four removals at
                            // 4.
                            if (blockItem.isDeleted()) {
                                lockChangeAdapterItemsSemaphore();

                                //Удаляем исходные задачи блока
                                for (int i = 0; i < originalTaskList.size(); i++) {
                                    // The loop stops at the end of the copy, so a block whose task
                                    // count exceeds the rows present removes only what is there.
                                    if (finalExistBlockIndex2 + 1 >= currentAdapterBlockTaskList.size())
                                        break;
                                    currentAdapterBlockTaskList.remove(finalExistBlockIndex2 + 1);
                                }

                                // The lock taken above is released by this runnable after the
                                // adapter edit. The next lock call on the merge thread waits until
                                // this edit has been applied, so edits reach the adapter in the
                                // same order as the copy.
                                getCurrentActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        removeItemDecoration();
                                        allTaskRecyclerAdapter.removeItems(finalExistBlockIndex2 + 1, originalTaskList.size());
                                        restoreItemDecoration();
                                        unlockChangeAdapterItemsSemaphore();
                                    }
                                });
                            } else {
                                // Rows are replaced only when the task row list differs. Old rows
                                // are removed by their old count, and the new rows are inserted
                                // right after the block, in the copy and then in the adapter.
                                if (!ListUtils.isEqualList(originalTaskList, finalExistingBlockItem1.getOnboardingTaskListItems())) {
                                    lockChangeAdapterItemsSemaphore();

                                    //Удаляем исходные задачи блока
                                    for (int i = 0; i < originalTaskList.size(); i++) {
                                        if (finalExistBlockIndex2 + 1 >= currentAdapterBlockTaskList.size())
                                            break;
                                        currentAdapterBlockTaskList.remove(finalExistBlockIndex2 + 1);
                                    }
                                    //Добавляем все актуальные данные
                                    currentAdapterBlockTaskList.addAll(finalExistBlockIndex2 + 1, finalExistingBlockItem1.getOnboardingTaskListItems());

                                    // The runnable removes and inserts in one UI step, so the
                                    // adapter never shows the block without its rows between the
                                    // two edits.
                                    final OnboardingBlockListItem finalExistBlock1 = existingBlockItem;
                                    getCurrentActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            removeItemDecoration();
                                            allTaskRecyclerAdapter.removeItems(finalExistBlockIndex2 + 1, originalTaskList.size());
                                            allTaskRecyclerAdapter.addItems(finalExistBlockIndex2 + 1, finalExistBlock1.getOnboardingTaskListItems());
                                            restoreItemDecoration();
                                            unlockChangeAdapterItemsSemaphore();
                                        }
                                    });
                                }
                            }
                        }
                        // The block row itself is removed after its task rows, so its index is
                        // still the block's own position at this point.
                        final int finalExistBlockIndex1 = existBlockIndex;
                        if (blockItem.isDeleted()) {
                            lockChangeAdapterItemsSemaphore();
                            // The lock must be held before the posted removal runs; the runnable
                            // releases it once the adapter matches the copy again.
                            currentAdapterBlockTaskList.remove(finalExistBlockIndex1);
                            getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    removeItemDecoration();
                                    allTaskRecyclerAdapter.removeItems(finalExistBlockIndex1, 1);
                                    restoreItemDecoration();
                                    unlockChangeAdapterItemsSemaphore();
                                }
                            });
                        }
                    } else {
                        //Добавляем новые блоки
                        if (!blockItem.isDeleted()) {
                            // A deleted block that was never shown is skipped. A new block is
                            // inserted after the last shown block with a smaller orderIndex, or at
                            // 0 when there is none.
                            final OnboardingBlockListItem addBlockItem = new OnboardingBlockListItem();
                            addBlockItem.setOnboardingBlockItem(blockItem);
                            //Находим последний блок с меньшим порядковым номером и вставляем после него
                            //Если блок раскрыт, вставляем после его задач
                            int addBlockPosition = 0;
                            // The scan runs backwards and stops at the first block row with a
                            // lower order. Example: rows [B1 order 1, B2 order 2 expanded with 3
                            // tasks, t, t, t] and a new order-3 block: j = 1 matches and the
                            // position is 1 + 1 + 3 = 5, after B2's tasks. If B2 were collapsed,
                            // the position would be 2.
                            if (!currentAdapterBlockTaskList.isEmpty()) {
                                addBlock:
                                for (int j = currentAdapterBlockTaskList.size() - 1; j >= 0; j--) {
                                    if (currentAdapterBlockTaskList.get(j) instanceof OnboardingBlockListItem && ((OnboardingBlockListItem) currentAdapterBlockTaskList.get(j)).getOnboardingBlockItem().getOrderIndex() < blockItem.getOrderIndex()) {
                                        if (((OnboardingBlockListItem) currentAdapterBlockTaskList.get(j)).getExpanded()) {
                                            addBlockPosition = j + 1 + ((OnboardingBlockListItem) currentAdapterBlockTaskList.get(j)).getOnboardingTaskListItems().size();
                                            break addBlock;
                                        } else {
                                            addBlockPosition = j + 1;
                                            break addBlock;
                                        }
                                    }
                                }
                            }
                            // The copy is local to this call, so it is edited before the lock is
                            // taken. The lock is held only for the posted adapter insertion.
                            currentAdapterBlockTaskList.add(addBlockPosition, addBlockItem);
                            lockChangeAdapterItemsSemaphore();
                            final int finalAddBlockPosition = addBlockPosition;
                            getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    removeItemDecoration();
                                    allTaskRecyclerAdapter.addItem(finalAddBlockPosition, addBlockItem);
                                    restoreItemDecoration();
                                    unlockChangeAdapterItemsSemaphore();
                                }
                            });
                        }
                    }
                }
                // Only one dialog is shown. The available-stage dialog wins, but recording a
                // completed block always clears that candidate, so a completion in the same
                // delivery takes priority.
                if (stageAvailableEventBlockItem != null) {
                    showStageAvailableEvent(stageAvailableEventBlockItem);
                } else if (stageCompleteBlockItem != null) {
                    // completedBlockIndex is set together with stageCompleteBlockItem, so it is
                    // non-null here and unboxes without failing.
                    OnboardingBlockListItem availableBlock = getNextAvailableBlock(currentAdapterBlockTaskList, completedBlockIndex);
                    showStageCompleteEvent(stageCompleteBlockItem, availableBlock);
                }
            }
            //Load tasks in adapter
            if (items != null && !items.isEmpty()) {
                // Task rows are looked up in the live adapter list under the lock, matching both
                // task id and block id. Only tasks whose block is expanded have rows to find, so
                // tasks of collapsed blocks are skipped here.
                for (final OnboardingTaskItem plyItem : items) {
                    lockChangeAdapterItemsSemaphore();

                    // The lookup runs under the change lock, so it sees the list only after every
                    // queued block edit above has been applied.
                    int plyInAdapterIndex = IterableUtils.indexOf(allTaskRecyclerAdapter.getItems(), new Predicate<BaseOnboardingListItem>() {
                        @Override
                        public boolean evaluate(BaseOnboardingListItem object) {
                            if (object instanceof OnboardingTaskListItem) {
                                if (((OnboardingTaskListItem) object).getOnboardingTaskItem() != null
                                        && ((OnboardingTaskListItem) object).getOnboardingTaskItem().getId().equals(plyItem.getId())
                                        && ((OnboardingTaskListItem) object).getOnboardingTaskItem().getBlockId().equals(plyItem.getBlockId())) {
                                    return true;
                                }
                            }
                            return false;
                        }
                    });
                    OnboardingTaskListItem plyAdapterItem = null;
                    if (plyInAdapterIndex >= 0 && allTaskRecyclerAdapter.getItems() != null && allTaskRecyclerAdapter.getItems().get(plyInAdapterIndex) instanceof OnboardingTaskListItem) {
                        plyAdapterItem = (OnboardingTaskListItem) allTaskRecyclerAdapter.getItems().get(plyInAdapterIndex);
                    }
                    // The lock is released before acting. A removal takes it again and releases it
                    // on the UI thread; an in-place update needs no adapter edit.
                    unlockChangeAdapterItemsSemaphore();
                    if (plyAdapterItem != null) {
                        // Deleted tasks are removed at the index found above. A non-deleted task
                        // replaces the data in its existing row object, and no adapter
                        // notification is issued here.
                        if (plyItem.isDeleted()) {
                            lockChangeAdapterItemsSemaphore();
                            final int finalPlyInAdapterIndex = plyInAdapterIndex;
                            getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    allTaskRecyclerAdapter.removeItem(finalPlyInAdapterIndex);
                                    unlockChangeAdapterItemsSemaphore();
                                }
                            });
                        } else if (plyAdapterItem != null) {
                            // The new task data is set on the same row object, so the adapter
                            // keeps its row count and positions.
                            plyAdapterItem.setOnboardingTaskItem(plyItem);
                        }
                    }
                }
            }
            //Update progress
            if ((items != null && !items.isEmpty()) || (blockItems != null && !blockItems.isEmpty())) {
                // Progress is counted from the block rows' full task lists, so it is recomputed
                // whenever either input list was non-empty.
                updatePlanProgress();
            }
        } else {
            // Build mode: everything is hidden by alpha while the rows are prepared, then shown
            // together once the list has laid out.
            List<BaseOnboardingListItem> adapterInitItems = new LinkedList<>();
            // Alpha 0, not GONE, keeps layout sizes in place, so the list can be measured before
            // it is revealed.
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    taskRecyclerView.setAlpha(0);
                    planTitleTextView.setAlpha(0);
                    webHtmlView.setAlpha(0);
                    planHeaderImage.setAlpha(0);
                    planHeaderScrim.setAlpha(0);
                    planDescriptionReadMoreLayout.setAlpha(0);
                    planProgressLayout.setAlpha(0);
                    fallbackView.setVisibility(View.GONE);
                }
            });
            //Start initialization data
            if (blockItems != null && !blockItems.isEmpty()) {
                // Deleted blocks are skipped; each remaining block becomes a collapsed row with no
                // task rows yet.
                for (OnboardingBlockItem onboardingBlockItem : blockItems) {
                    if (onboardingBlockItem.isDeleted())
                        continue;
                    OnboardingBlockListItem onboardingBlockListItem = new OnboardingBlockListItem();
                    onboardingBlockListItem.setOnboardingBlockItem(onboardingBlockItem);
                    adapterInitItems.add(onboardingBlockListItem);
                }
                // Ascending orderIndex; Collections.sort is stable, so blocks with equal order
                // keep their delivery order. Example: orders [3, 1, 2] become [1, 2, 3].
                Collections.sort(adapterInitItems, new Comparator<BaseOnboardingListItem>() {
                    @Override
                    public int compare(BaseOnboardingListItem blockLeft, BaseOnboardingListItem blockRight) {
                        if (((OnboardingBlockListItem) blockLeft).getOnboardingBlockItem().getOrderIndex() < ((OnboardingBlockListItem) blockRight).getOnboardingBlockItem().getOrderIndex()) {
                            return -1;
                        } else if (((OnboardingBlockListItem) blockLeft).getOnboardingBlockItem().getOrderIndex() > ((OnboardingBlockListItem) blockRight).getOnboardingBlockItem().getOrderIndex()) {
                            return 1;
                        }
                        return 0;
                    }
                });
                // The lock is held until the UI thread has replaced the rows and updated the
                // progress, so any task merge right after this waits for the new list.
                lockChangeAdapterItemsSemaphore();
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        errorPlaceholder.setVisibility(View.GONE);
                        removeItemDecoration();
                        allTaskRecyclerAdapter.setItems(adapterInitItems);
                        restoreItemDecoration();
                        updatePlanProgress();
                        unlockChangeAdapterItemsSemaphore();
                    }
                });
                // The flag is set only when block data arrived, so a delivery with no blocks
                // leaves the next one in build mode as well.
                navigationActor.setUpdateData(true);
            }
            //Если ничего не получено, данные просто будут отсутствовать на экране
            if (!adapterInitItems.isEmpty() && taskRecyclerView != null &&
                    taskRecyclerView.getViewTreeObserver() != null && taskRecyclerView.getViewTreeObserver().isAlive()) {
                //Remove loading progress and show content when elements allTask rendered
                taskRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // The listener keeps a reference to itself so the runnables below can
                    // unregister it.
                    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this;
                    // One timer per listener. The task cancels it after its single run, which ends
                    // the timer's thread.
                    private final Timer showRecyclerTimer = new Timer();

                    @Override
                    public void onGlobalLayout() {
                        // On the first layout pass with the list attached, the reveal is delayed
                        // by 500ms and the listener is removed, so the reveal is scheduled once.
                        // If the fragment is no longer added when the timer fires, nothing is
                        // shown.
                        if (taskRecyclerView.isAttachedToWindow()) {
                            showRecyclerTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    showRecyclerTimer.cancel();
                                    if (!isAdded())
                                        return;
                                    getCurrentActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingProgressFrame.setVisibility(View.GONE);
                                            taskRecyclerView.setAlpha(1);
                                            planTitleTextView.setAlpha(1);
                                            webHtmlView.setAlpha(1);
                                            planHeaderImage.setAlpha(1);
                                            planHeaderScrim.setAlpha(1);
                                            planDescriptionReadMoreLayout.setAlpha(1);
                                            planProgressLayout.setAlpha(1);
                                        }
                                    });
                                }
                            }, 500);

                            // Unregistered right after scheduling, so later layouts never schedule
                            // another reveal.
                            taskRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                        } else {
                            // A detached list cannot be waited on, so the listener is removed and
                            // everything is revealed at once on the UI thread.
                            getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    taskRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                                    showRecyclerTimer.cancel();
                                    loadingProgressFrame.setVisibility(View.GONE);
                                    taskRecyclerView.setAlpha(1);
                                    planTitleTextView.setAlpha(1);
                                    webHtmlView.setAlpha(1);
                                    planHeaderImage.setAlpha(1);
                                    planHeaderScrim.setAlpha(1);
                                    planDescriptionReadMoreLayout.setAlpha(1);
                                    planProgressLayout.setAlpha(1);
                                }
                            });
                        }
                    }
                });
            } else {
                // With no rows, or no live observer, the reveal happens at once and leaves an
                // empty list on screen.
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingProgressFrame.setVisibility(View.GONE);
                        taskRecyclerView.setAlpha(1);
                        planTitleTextView.setAlpha(1);
                        webHtmlView.setAlpha(1);
                        planHeaderImage.setAlpha(1);
                        planHeaderScrim.setAlpha(1);
                        planDescriptionReadMoreLayout.setAlpha(1);
                        planProgressLayout.setAlpha(1);
                    }
                });
            }
        }

        // Runs after both modes; updatePlanInfo redraws the header only when the plan item is
        // flagged as changed.
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updatePlanInfo();
            }
        });

        // The guarded release pairs with the acquire at the top of the method, including when that
        // acquire was interrupted.
        if (updateDataSemaphore.availablePermits() == 0)
            updateDataSemaphore.release();
    }

    /**
     * Favorites counterpart of the plan merge. Favorite ids come from FavoritesManager under the
     * onboarding collection key. They are matched against tasks in the delivered data, and the
     * result is kept as a title row plus task rows sorted by block order and then task order.
     */
    private void setOrUpdateFavoritesData(@Nullable final List<OnboardingTaskItem> items, @Nullable final List<OnboardingBlockItem> blockItems, @Nonnull Integer userId) {
        if (userId != getSelectedUserId())
            return;

        // The same merge lock as the plan merge, so a delivery for one mode never overlaps
        // another.
        try {
            updateDataSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }

        final String[] favoriteItems;
        // No favorites means the empty state. The lock is released before this early return.
        if ((favoriteItems = FavoritesManager.getInstance().getFavoriteItems("onboarding")) == null || favoriteItems.length == 0) {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    emptyFavoritesContainer.setVisibility(View.VISIBLE);
                    loadingProgressFrame.setVisibility(View.GONE);
                    taskRecyclerView.setAlpha(0);
                }
            });
            if (updateDataSemaphore.availablePermits() == 0)
                updateDataSemaphore.release();
            return;
        }
        // A fixed-size list view over the array; it is only searched with contains.
        List<String> currentFavoritesItems = Arrays.asList(favoriteItems);
        List<BaseOnboardingListItem> tempFavDataList = new LinkedList<>();
        // A one-element array so the UI-thread runnables can set the changed flag. It is read
        // later on this thread, after the lock barrier below.
        final int[] favDataChanged = {0};
        if (navigationActor.isUpdateData()) {
            //Find and load all exist tasks
            if (blockItems != null && !blockItems.isEmpty()) {
                // Tasks taken from blocks carry the block title and order for grouping and
                // sorting.
                for (final OnboardingBlockItem blockItem : blockItems) {
                    if (blockItem.getTasks() != null && !blockItem.getTasks().isEmpty()) {
                        for (final OnboardingTaskItem task : blockItem.getTasks()) {
                            if (currentFavoritesItems.contains(task.getId())) {
                                final OnboardingTaskListItem favoritesTaskListItem = new OnboardingTaskListItem();
                                favoritesTaskListItem.setOnboardingTaskItem(task);
                                favoritesTaskListItem.setBlockInfo(blockItem.getTitle());
                                favoritesTaskListItem.setBlockOrderIndex(blockItem.getOrderIndex());
                                tempFavDataList.add(favoritesTaskListItem);
                            }
                        }
                    }
                }
            }

            if (items != null && !items.isEmpty()) {
                // Loose task items get no block title or order, so they sort with the default
                // block order on their row.
                for (final OnboardingTaskItem task : items) {
                    if (currentFavoritesItems.contains(task.getId())) {
                        final OnboardingTaskListItem favoritesTaskListItem = new OnboardingTaskListItem();
                        favoritesTaskListItem.setOnboardingTaskItem(task);
                        tempFavDataList.add(favoritesTaskListItem);
                    }
                }
            }
            //Распределяем данные в адаптер
            for (final BaseOnboardingListItem taskListItem : tempFavDataList) {
                // Each candidate is looked up by task id and block id under the lock. A missing
                // row is added, with a title row first when the adapter is empty. A deleted one is
                // removed, and an existing one has its task data replaced.
                lockChangeAdapterItemsSemaphore();
                int existTaskListIndex = IterableUtils.indexOf(favTaskRecyclerAdapter.getItems(), new Predicate<BaseOnboardingListItem>() {
                    @Override
                    public boolean evaluate(BaseOnboardingListItem object) {
                        if (object instanceof OnboardingTaskListItem) {
                            if (((OnboardingTaskListItem) object).getOnboardingTaskItem() != null
                                    && ((OnboardingTaskListItem) object).getOnboardingTaskItem().getId().equals(((OnboardingTaskListItem) taskListItem).getOnboardingTaskItem().getId())
                                    && ((OnboardingTaskListItem) object).getOnboardingTaskItem().getBlockId().equals(((OnboardingTaskListItem) taskListItem).getOnboardingTaskItem().getBlockId())) {
                                return true;
                            }
                        }
                        return false;
                    }
                });
                OnboardingTaskListItem existingTaskListItem = null;
                if (existTaskListIndex >= 0 && favTaskRecyclerAdapter.getItems() != null) {
                    existingTaskListItem = (OnboardingTaskListItem) favTaskRecyclerAdapter.getItems().get(existTaskListIndex);
                }
                unlockChangeAdapterItemsSemaphore();

                final OnboardingTaskListItem finalExistingTaskListItem = existingTaskListItem;
                if (finalExistingTaskListItem != null) {
                    // The removal runs on the UI thread and releases the lock there;
                    // existTaskListIndex is effectively final, so the runnable can capture it.
                    if (((OnboardingTaskListItem) taskListItem).getOnboardingTaskItem().isDeleted()) {
                        lockChangeAdapterItemsSemaphore();
                        getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                favDataChanged[0] = 1;
                                favTaskRecyclerAdapter.removeItem(existTaskListIndex);
                                unlockChangeAdapterItemsSemaphore();
                            }
                        });
                    } else {
                        finalExistingTaskListItem.setOnboardingTaskItem(((OnboardingTaskListItem) taskListItem).getOnboardingTaskItem());
                    }
                } else {
                    lockChangeAdapterItemsSemaphore();
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The title is added only when the list is empty, so it stays at index
                            // 0 and the fav adapter's row count is one more than its task rows.
                            if (favTaskRecyclerAdapter.getItemCount() == 0) {
                                String title = navigationActor.getActorLocalizedString("FavoritesTitle");
                                favTaskRecyclerAdapter.addItem(new OnboardingTitleListItem(title));
                            }
                            favDataChanged[0] = 1;
                            favTaskRecyclerAdapter.addItem(taskListItem);
                            unlockChangeAdapterItemsSemaphore();
                        }
                    });
                }
            }
            //Проверка на удаление избранного
            lockChangeAdapterItemsSemaphore();
            // Rows whose task id is no longer a favorite are removed in descending index order, so
            // each queued removal leaves the lower indices untouched. Example: rows [title, a, b,
            // c] with a and c unfavorited queue removal of 3, then 1, and 1 still points at a.
            for (int i = favTaskRecyclerAdapter.getItemCount() - 1; i >= 0; i--) {
                final int finalIndex = i;
                if (favTaskRecyclerAdapter.getItems().get(i) instanceof OnboardingTaskListItem &&
                        !currentFavoritesItems.contains(((OnboardingTaskListItem) favTaskRecyclerAdapter.getItems().get(i)).getOnboardingTaskItem().getId())) {
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            favDataChanged[0] = 1;
                            favTaskRecyclerAdapter.removeItem(finalIndex);
                        }
                    });
                }
            }
            // The lock taken before the scan is released only after the queued removals. Taking
            // and dropping it again right after waits for every posted edit, so the count checks
            // below see the final list.
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    unlockChangeAdapterItemsSemaphore();
                }
            });
            lockChangeAdapterItemsSemaphore();
            unlockChangeAdapterItemsSemaphore();
            // A list emptied by removals shows the empty favorites state.
            if (favTaskRecyclerAdapter.getItemCount() == 0) {
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        emptyFavoritesContainer.setVisibility(View.VISIBLE);
                        loadingProgressFrame.setVisibility(View.GONE);
                        taskRecyclerView.setAlpha(0);
                    }
                });
            } else {
                lockChangeAdapterItemsSemaphore();
                //Количество задач в адаптере (без заголовка) не совпадает с избранным - перезагружаем данные
                if (favTaskRecyclerAdapter.getItemCount() - 1 != favoriteItems.length) {
                    // Compares task rows (total minus the title row) with the number of favorite
                    // ids. Example: 3 favorites and 4 rows match; 3 rows mean a favorite was not
                    // found in this data, so the update flag is cleared and the data is reloaded
                    // in build mode.
                    navigationActor.setUpdateData(false);
                    navigationActor.loadData(true, getSelectedUserId());
                } else if (favDataChanged[0] == 1) {
                    //Rearrange
                    Collections.sort(favTaskRecyclerAdapter.getItems(), new Comparator<BaseOnboardingListItem>() {
                        // Orders task rows by block order, then by task order. Comparing the title
                        // row with anything returns 0. The sort edits the adapter's list in place
                        // on this thread while the change lock is held, and the UI is told
                        // afterwards.
                        @Override
                        public int compare(BaseOnboardingListItem taskLeft, BaseOnboardingListItem taskRight) {
                            if (taskLeft instanceof OnboardingTaskListItem && taskRight instanceof OnboardingTaskListItem) {
                                if (((OnboardingTaskListItem) taskLeft).getBlockOrderIndex() < ((OnboardingTaskListItem) taskRight).getBlockOrderIndex()) {
                                    return -1;
                                } else if (((OnboardingTaskListItem) taskLeft).getBlockOrderIndex() > ((OnboardingTaskListItem) taskRight).getBlockOrderIndex()) {
                                    return 1;
                                } else {
                                    if (((OnboardingTaskListItem) taskLeft).getOnboardingTaskItem().getOrderIndex() < ((OnboardingTaskListItem) taskRight).getOnboardingTaskItem().getOrderIndex()) {
                                        return -1;
                                    } else if (((OnboardingTaskListItem) taskLeft).getOnboardingTaskItem().getOrderIndex() > ((OnboardingTaskListItem) taskRight).getOnboardingTaskItem().getOrderIndex()) {
                                        return 1;
                                    } else
                                        return 0;
                                }
                            } else {
                                return 0;
                            }
                        }
                    });
                    // One full refresh after the in-place sort, because the row positions may all
                    // have moved.
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            favTaskRecyclerAdapter.notifyDataSetChanged();
                        }
                    });
                }
                unlockChangeAdapterItemsSemaphore();
            }
        } else {
            // Build mode uses only the tasks inside blocks; loose task items are not read on this
            // path.
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    taskRecyclerView.setAlpha(0);
                    emptyFavoritesContainer.setVisibility(View.GONE);
                }
            });
            //Find all exist tasks
            if (blockItems != null && !blockItems.isEmpty()) {
                // Same matching as the merge path, so rows carry the block title and order used
                // for sorting.
                for (final OnboardingBlockItem blockItem : blockItems) {
                    if (blockItem.getTasks() != null && !blockItem.getTasks().isEmpty()) {
                        for (final OnboardingTaskItem task : blockItem.getTasks()) {
                            if (currentFavoritesItems.contains(task.getId())) {
                                final OnboardingTaskListItem favoritesTaskListItem = new OnboardingTaskListItem();
                                favoritesTaskListItem.setOnboardingTaskItem(task);
                                favoritesTaskListItem.setBlockInfo(blockItem.getTitle());
                                favoritesTaskListItem.setBlockOrderIndex(blockItem.getOrderIndex());
                                tempFavDataList.add(favoritesTaskListItem);
                            }
                        }
                    }
                }
                // Sort favorites task
                Collections.sort(tempFavDataList, new Comparator<BaseOnboardingListItem>() {
                    // Example: (block 1, task 2), (block 1, task 1), (block 0, task 5) sort to (0,
                    // 5), (1, 1), (1, 2).
                    @Override
                    public int compare(BaseOnboardingListItem o1, BaseOnboardingListItem o2) {
                        if (((OnboardingTaskListItem) o1).getBlockOrderIndex() < ((OnboardingTaskListItem) o2).getBlockOrderIndex()) {
                            return -1;
                        } else if (((OnboardingTaskListItem) o1).getBlockOrderIndex() > ((OnboardingTaskListItem) o2).getBlockOrderIndex()) {
                            return 1;
                        } else {
                            if (((OnboardingTaskListItem) o1).getOnboardingTaskItem().getOrderIndex() < ((OnboardingTaskListItem) o2).getOnboardingTaskItem().getOrderIndex()) {
                                return -1;
                            } else if (((OnboardingTaskListItem) o1).getOnboardingTaskItem().getOrderIndex() > ((OnboardingTaskListItem) o2).getOnboardingTaskItem().getOrderIndex()) {
                                return 1;
                            } else
                                return 0;
                        }
                    }
                });
                // The title row is added only when there is at least one match, so an empty result
                // stays empty.
                if (!tempFavDataList.isEmpty()) {
                    String title = navigationActor.getActorLocalizedString("FavoritesTitle");
                    tempFavDataList.add(0, new OnboardingTitleListItem(title));
                }
                // The adapter is cleared and refilled in one UI step with the sorted list.
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        favTaskRecyclerAdapter.clear();
                        favTaskRecyclerAdapter.setItems(tempFavDataList);
                        favTaskRecyclerAdapter.notifyDataSetChanged();
                    }
                });
                // As in the plan build, the flag is set only when block data arrived.
                navigationActor.setUpdateData(true);
            }
            //Если ничего не получено, показываем пустое избранное
            if (!tempFavDataList.isEmpty() && taskRecyclerView != null) {
                // The spinner is hidden on both outcomes; only a non-empty result makes the list
                // visible again, because the start of the build set its alpha to 0.
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingProgressFrame.setVisibility(View.GONE);
                        taskRecyclerView.setAlpha(1);
                    }
                });
            } else {
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingProgressFrame.setVisibility(View.GONE);
                        emptyFavoritesContainer.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
        // Pairs with the acquire at the top of the method; the early empty-favorites return
        // releases on its own.
        if (updateDataSemaphore.availablePermits() == 0)
            updateDataSemaphore.release();
    }

    /**
     * Finds the stage to offer after a completion. It scans the rows after the completed block for
     * the first block row that is active and still has required or additional tasks open. It
     * returns null when the completed block is the last row, when viewing a trainee's plan, or
     * when no block qualifies.
     */
    @Nullable
    private OnboardingBlockListItem getNextAvailableBlock(List<BaseOnboardingListItem> currentAdapterBlockTaskList, int completedBlockIndex) {
        if (currentAdapterBlockTaskList.size() <= completedBlockIndex + 1)
            return null;
        // A copy of the rows after the completed block; only block rows are checked, and task rows
        // are skipped.
        List<BaseOnboardingListItem> nextStageList = new LinkedList<>(currentAdapterBlockTaskList.subList(completedBlockIndex + 1, currentAdapterBlockTaskList.size()));
        for (BaseOnboardingListItem currentAdapterItem : nextStageList) {
            if (currentAdapterItem instanceof OnboardingBlockListItem) {
                OnboardingBlockItem currentAdapterBlockItem = ((OnboardingBlockListItem) currentAdapterItem).getOnboardingBlockItem();
                if (currentAdapterBlockItem.isActive() && getSelectedUserId() == AuthenticationManager.getInstance().getUserId()
                        && (!currentAdapterBlockItem.isAllAdditionalTasksCompleted() || !currentAdapterBlockItem.isCompletedOrWithoutRequired())) {
                    return (OnboardingBlockListItem) currentAdapterItem;
                }
            }
        }
        return null;
    }

    /**
     * Refreshes the header only when the plan item's changed flag is set, then clears it. Repeated
     * calls after every delivery therefore do not reload the image or the description. With no
     * plan item, the header is hidden.
     */
    private void updatePlanInfo() {
        if (navigationActor.isFavoritesOnly())
            return;

        if (navigationActor.getCurrentPlanItem() != null) {
            if (navigationActor.getCurrentPlanItem().getChanged()) {
                navigationActor.getCurrentPlanItem().setChanged(false);
                //Set main plan view
                if (navigationActor.getCurrentPlanItem().getTitle() != null &&
                        !navigationActor.getCurrentPlanItem().getTitle().isEmpty()) {
                    planTitleTextView.setText(navigationActor.getCurrentPlanItem().getTitle());
                    planTitleTextView.setVisibility(View.VISIBLE);
                } else {
                    planTitleTextView.setVisibility(View.GONE);
                }
                if (navigationActor.getCurrentPlanItem().getImageFileId() != null &&
                        !navigationActor.getCurrentPlanItem().getImageFileId().isEmpty()) {
                    planHeaderImage.setVisibility(View.VISIBLE);
                    // The image URI needs the header's width, which is known only after layout. A
                    // pre-draw listener waits until the width is measured before requesting an
                    // image sized to width by header height.
                    planHeaderImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Whenever an image exists, the title turns white and sits near the
                            // bottom over the scrim.
                            Uri headerImageUri = GarnetecServiceClient.getBackendImageUri(navigationActor.getCurrentPlanItem().getImageFileId(), planHeaderImage.getMeasuredWidth(), getResources().getDimensionPixelSize(R.dimen.otla_plan_header_height));
                            planHeaderScrim.setVisibility(View.VISIBLE);
                            planTitleTextView.setTextColor(Color.WHITE);
                            ((RelativeLayout.LayoutParams) planTitleTextView.getLayoutParams()).setMargins(getResources().getDimensionPixelSize(R.dimen.otla_horizontal_margin), 0, getResources().getDimensionPixelSize(R.dimen.otla_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.otla_plan_title_marginBottom));
                            // Once a URI is available, it is set and the listener removes itself,
                            // so the image is requested once.
                            if (headerImageUri != null) {
                                planHeaderImage.setImageURI(headerImageUri);
                                planHeaderImage.getViewTreeObserver().removeOnPreDrawListener(this);
                                return true;
                            }
                            // Returning false cancels the current draw; the listener stays
                            // registered and tries again on the next frame.
                            return false;
                        }
                    });
                    // A new listener object is created each time, so its debounce timestamp starts
                    // at 0 for each plan header.
                    planHeaderImage.setOnClickListener(new HeaderImageClickListener());
                } else {
                    // Without an image, the header wraps its content, and the title gets the
                    // normal colour and a top margin instead of the overlay placement.
                    planHeaderImage.setVisibility(View.GONE);
                    planHeaderScrim.setVisibility(View.GONE);
                    planHeaderLayout.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    planTitleTextView.setTextColor(getResources().getColor(R.color.otla_plan_title_color));
                    ((RelativeLayout.LayoutParams) planTitleTextView.getLayoutParams()).setMargins(getResources().getDimensionPixelSize(R.dimen.otla_horizontal_margin),
                            getResources().getDimensionPixelSize(R.dimen.otla_plan_title_marginTop),
                            getResources().getDimensionPixelSize(R.dimen.otla_horizontal_margin), 0);
                }
                // The description is reloaded only here, that is, only when the plan item was
                // flagged as changed.
                setWebViewDescription(navigationActor.getCurrentPlanItem().getDescription());
            }
        } else {
            hidePlanInfo();
        }
    }

    /**
     * Opens the header image in a modal photo viewer, ignoring taps that come too soon after the
     * last accepted one.
     */
    private class HeaderImageClickListener implements View.OnClickListener {
        private static final int HEADER_IMAGE_CLICK_DELAY_IN_MILLISECONDS = 600;
        private long headerImageClickTime = 0;

        @Override
        public void onClick(View view) {
            // Example with the 600ms window: a tap accepted at 10000ms blocks a tap at 10400ms,
            // and a tap at 10700ms is accepted. The timestamp moves only when an image id is
            // present.
            if ((SystemClock.elapsedRealtime() - headerImageClickTime) < HEADER_IMAGE_CLICK_DELAY_IN_MILLISECONDS)
                return;
            if (navigationActor.getCurrentPlanItem() != null && navigationActor.getCurrentPlanItem().getImageFileId() != null) {
                headerImageClickTime = SystemClock.elapsedRealtime();
                // The photo viewer actor is built from a name and a JSON params string holding the
                // image file id, and presented modally from the root actor on a background thread.
                ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                    @Override
                    public void run() {
                        JsonObject configurationParamsJson = new JsonObject();
                        configurationParamsJson.addProperty("fileIds", navigationActor.getCurrentPlanItem().getImageFileId());
                        ActorConfiguration toolbarActorConfiguration = new ActorConfiguration() {
                            {
                                setName(PhotoViewerActor.class.getSimpleName());
                                setParamsString(configurationParamsJson.toString());
                            }
                        };
                        BaseNavigationActor photoViewerActor = NavigationActorUtils.getNavigationActor(toolbarActorConfiguration);
                        GarnetecIoC.resolve(ApplicationLifecycleManager.class).getRootActor().presentModalActor(photoViewerActor);
                    }
                });
            }
        }
    }

    /**
     * Collapses or expands a block row. Collapsing removes as many rows after the block as it has
     * task items; expanding inserts them there. The change lock is held for the edit, the same
     * lock the merge methods use.
     */
    public void toggleBlock(View view, final OnboardingBlockListItem item) {
        // The block's position is taken from its bound view through the layout manager, so the
        // view must be a current child of the plan list.
        final int blockPosition = allTaskRecyclerLayoutManager.getPosition(view);
        lockChangeAdapterItemsSemaphore();
        if (item.getExpanded()) {
            //Скрываем задачи блока
            allTaskRecyclerAdapter.removeItems(blockPosition + 1, item.getOnboardingTaskListItems().size());
            item.setExpanded(false);
        } else {
            //Показываем задачи блока
            allTaskRecyclerAdapter.addItems(blockPosition + 1, item.getOnboardingTaskListItems());
            item.setExpanded(true);
        }
        unlockChangeAdapterItemsSemaphore();
    }

    /**
     * Resets the description web view and then reloads it. Any earlier pre-draw listener is
     * removed, the height is set to 0 while an empty page loads, then set back to wrap content.
     * Loading is marked as not finished and the read-more link is hidden before the new content is
     * set.
     */
    private void setWebViewDescription(String description) {
        //Remove old listener
        if (webViewPreDrawListener != null) {
            webHtmlView.getViewTreeObserver().removeOnPreDrawListener(webViewPreDrawListener);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webHtmlView.getLayoutParams();
        layoutParams.height = 0;
        webHtmlView.setLayoutParams(layoutParams);
        // The base URL is built from the asset path plus the actor hash, so relative references in
        // the description resolve under that asset folder.
        webHtmlView.loadDataWithBaseURL("file:///android_asset/" + navigationActor.getActorHash(),
                null, "text/html", "UTF-8", null);
        webHtmlView.clearHistory();
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        webHtmlView.setLayoutParams(layoutParams);
        setPageLoaded(false);
        planDescriptionReadMoreLayout.setOnClickListener(null);
        planDescriptionReadMoreLayout.setVisibility(View.GONE);
        webViewTreeObserver = webHtmlView.getViewTreeObserver();
        // While registered, this listener returns false for every frame, and it does nothing until
        // the page has loaded. A height above the maximum collapses the view and shows read-more.
        // A nonzero height at or below the maximum ends the check. Example: max 600px and
        // collapsed 300px; a 900px page is cut to 300px.
        webViewPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!getPageLoaded())
                    return false;

                // If the fragment is detached, the listener removes itself, because getResources
                // below needs a host.
                if (!isAdded()) {
                    webHtmlView.getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }

                int webViewHeight = webHtmlView.getMeasuredHeight();
                if (webViewHeight > (getResources().getDimensionPixelSize(R.dimen.otla_web_view_max_height))) {
                    RelativeLayout.LayoutParams webViewLayoutParams = (RelativeLayout.LayoutParams) webHtmlView.getLayoutParams();
                    webViewLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.otla_web_view_collapsed_height);
                    webHtmlView.setLayoutParams(webViewLayoutParams);
                    planDescriptionReadMoreLayout.setVisibility(View.VISIBLE);
                    // Read-more restores wrap-content height and then removes its own click
                    // handler and hides itself, so it works once per description.
                    planDescriptionReadMoreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    RelativeLayout.LayoutParams webViewLayoutParams = (RelativeLayout.LayoutParams) webHtmlView.getLayoutParams();
                                    webViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                    webHtmlView.setLayoutParams(webViewLayoutParams);
                                    planDescriptionReadMoreLayout.setOnClickListener(null);
                                    planDescriptionReadMoreLayout.setVisibility(View.GONE);
                                }
                            });
                        }
                    });
                    webHtmlView.getViewTreeObserver().removeOnPreDrawListener(this);
                } else if (webViewHeight != 0) {
                    // The link is hidden only while the view still wraps its content, so a view
                    // that has already been collapsed keeps its link.
                    if (webHtmlView.getLayoutParams().height == RelativeLayout.LayoutParams.WRAP_CONTENT)
                        planDescriptionReadMoreLayout.setVisibility(View.GONE);
                    webHtmlView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return false;
            }
        };
        // A blank, whitespace-only description hides the web view and the link, and no pre-draw
        // listener is added.
        if (!description.isEmpty() && !description.trim().isEmpty()) {
            webViewTreeObserver.addOnPreDrawListener(webViewPreDrawListener);
            setWebViewContent(description, navigationActor.getConfigurationCss());
            webHtmlView.setVisibility(View.VISIBLE);
        } else {
            webHtmlView.setVisibility(View.GONE);
            planDescriptionReadMoreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses GONE, unlike the alpha hiding elsewhere, so the hidden header parts also give up their
     * layout space.
     */
    private void hidePlanInfo() {
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (planHeaderLayout != null) {
                    planHeaderImage.setVisibility(View.GONE);
                    planHeaderScrim.setVisibility(View.GONE);
                    planTitleTextView.setVisibility(View.GONE);
                    webHtmlView.setVisibility(View.GONE);
                    planDescriptionReadMoreLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * In favorites mode, only hides the progress block. Otherwise it counts tasks over every block
     * row's full task list (collapsed blocks included), skipping deleted blocks and tasks, and
     * posts the texts and the bar value to the UI thread.
     */
    private void updatePlanProgress() {
        if (navigationActor.isFavoritesOnly()) {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    planProgressLayout.setVisibility(View.INVISIBLE);
                }
            });
            return;
        }

        // The counters are summed on the calling thread by reading the adapter list directly.
        int planTotalTaskCount = 0;
        int planCompletedTaskCount = 0;
        int planCurrentPoints = 0;
        int planTotalPoints = 0;
        DecimalFormatSymbols decimalFormatSymbols;
        DecimalFormat decimalFormat;
        final String planProgressPercentString;
        final String planProgressTextString;
        final String planProgressPointsString;
        final String planProgressPointsTitleString;
        int planProgressPercent = 0;
        if (allTaskRecyclerAdapter.getItems() != null && !allTaskRecyclerAdapter.getItems().isEmpty()) {
            for (int i = 0; i < allTaskRecyclerAdapter.getItemCount(); i++) {
                BaseOnboardingListItem blockRecyclerItem = allTaskRecyclerAdapter.getItems().get(i);
                if (blockRecyclerItem instanceof OnboardingBlockListItem) {
                    OnboardingBlockListItem blockItem = (OnboardingBlockListItem) blockRecyclerItem;
                    // Blocks with no tasks, and deleted blocks, contribute nothing to either the
                    // task or the point totals.
                    if (blockItem.getOnboardingBlockItem().getTasks() == null
                            || blockItem.getOnboardingBlockItem().getTasks().isEmpty() || blockItem.getOnboardingBlockItem().isDeleted())
                        continue;
                    // Every non-deleted task adds its maximum points to the total; only completed
                    // tasks add their earned points.
                    for (OnboardingTaskItem taskItem : blockItem.getOnboardingBlockItem().getTasks()) {
                        if (taskItem.isDeleted())
                            continue;
                        planTotalTaskCount += 1;
                        if (taskItem.getMaxRatingPointsCount() != null) {
                            planTotalPoints += taskItem.getMaxRatingPointsCount();
                        }
                        if (taskItem.isCompleted()) {
                            planCompletedTaskCount += 1;
                            if (taskItem.getEarnedRatingPointsCount() != null) {
                                planCurrentPoints += taskItem.getEarnedRatingPointsCount();
                            }
                        }
                    }
                }
            }
            // Equal counts give 100%, including 0 of 0. Otherwise the result is truncated: 1 of 3
            // gives 1 / 0.03 = 33.3, shown as 33%.
            if (planCompletedTaskCount == planTotalTaskCount) {
                planProgressPercent = 100;
            } else
                planProgressPercent = (int) ((float) planCompletedTaskCount / ((float) planTotalTaskCount / 100f));
            // Grouping is set to a space with three-digit groups, so 12500 points display as 12
            // 500.
            decimalFormatSymbols = new DecimalFormatSymbols();
            decimalFormatSymbols.setGroupingSeparator(' ');
            decimalFormat = new DecimalFormat("###,###", decimalFormatSymbols);
            planProgressPercentString = planProgressPercent + "%";
            planProgressTextString = planCompletedTaskCount + " "
                    + navigationActor.getActorLocalizedString("Progress.Of") + " "
                    + planTotalTaskCount + " "
                    + navigationActor.getActorLocalizedString("Progress.Completed") + " ";
            // Both sides of the points line use the same formatter, for example 12 500 of 20 000.
            planProgressPointsString = decimalFormat.format(planCurrentPoints) + " "
                    + navigationActor.getActorLocalizedString("Progress.Of") + " "
                    + decimalFormat.format(planTotalPoints);
            // Totals ending in 1 but not 11 (1, 21, 101) use the "Point.Genitive" form; all other
            // totals use "Point.Plural".
            if (planTotalPoints == 1 || (planTotalPoints % 10 == 1 && planTotalPoints % 100 != 11)) {
                planProgressPointsTitleString = navigationActor.getActorLocalizedString("Point.Genitive");
            } else
                planProgressPointsTitleString = navigationActor.getActorLocalizedString("Point.Plural");
            final int finalPlanProgressPercent = planProgressPercent;
            final int finalPlanTotalPoints = planTotalPoints;

            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    planTotalProgressText.setText(planProgressPercentString);
                    planProgressTaskText.setText(planProgressTextString);
                    planProgressBar.setProgress(finalPlanProgressPercent);
                    //Определяем надо ли отображать строчку с очками
                    if (finalPlanTotalPoints == 0) {
                        // A plan with no points at all hides the points line and its label.
                        planProgressPointsText.setVisibility(View.GONE);
                        planProgressPointsTitleText.setVisibility(View.GONE);
                    } else {
                        planProgressPointsText.setVisibility(View.VISIBLE);
                        planProgressPointsTitleText.setVisibility(View.VISIBLE);
                        planProgressPointsText.setText(planProgressPointsString);
                        planProgressPointsTitleText.setText(planProgressPointsTitleString);
                    }
                }
            });
        }

        // Runs even when there were no rows, so the progress block becomes visible with whatever
        // text it had before.
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                planProgressLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void loadCollectionData() {
    }

    private void removeItemDecoration() {
    }

    private void restoreItemDecoration() {
    }

    /**
     * The stage number is the block's orderIndex followed by a localized ending. OK expands the
     * newly available block and scrolls it into view.
     */
    private void showStageAvailableEvent(OnboardingBlockListItem onboardingBlockListItem) {
        String message = navigationActor.getActorLocalizedString(new String[]{"Popup.NextStageAvailable.Message"}, new String[]{onboardingBlockListItem.getTitle()});
        String stageTitle = navigationActor.getActorLocalizedString("Stage");
        String stageIndex = onboardingBlockListItem.getOnboardingBlockItem().getOrderIndex()
                + navigationActor.getActorLocalizedString("Stage", "NumberEnding");
        String text = navigationActor.getActorLocalizedString("Popup.NextStageAvailable.Title");
        showStageEvent(stageIndex, stageTitle, text, message, new ExpandAndScrollToAvailableBlockClosure(onboardingBlockListItem));
    }

    /**
     * Expands a collapsed block after a 300ms delay on the UI thread. Scrolling starts at once and
     * animates the outer scroll view.
     */
    private class ExpandAndScrollToAvailableBlockClosure implements ExecuteOnViewClosure {
        private OnboardingBlockListItem availableBlockItem;

        public ExpandAndScrollToAvailableBlockClosure(OnboardingBlockListItem blockListItem) {
            availableBlockItem = blockListItem;
        }

        @Override
        public void execute() {
            // An already expanded block is only scrolled to; toggling it would collapse it.
            if (!availableBlockItem.getExpanded()) {
                // The timer cancels itself in its only run, so its thread ends after the expansion
                // is posted.
                Timer expandBlockTimer = new Timer();
                expandBlockTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        expandBlockTimer.cancel();
                        getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toggleBlock(availableBlockItem.getView(), availableBlockItem);
                            }
                        });
                    }
                }, 300);
            }
            //Скроллим к блоку
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getCurrentActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The target puts the block's top a third of the screen height below the top of the
            // view. Example: block top 400, list top 800, screen 1920px gives 1200 - 640 = 560.
            int scrollDestination = availableBlockItem.getView().getTop() + taskRecyclerView.getTop() - displayMetrics.heightPixels / 3;
            // The block's view is read when the closure runs, so it relies on that row still being
            // bound to the view stored on the item.
            ObjectAnimator.ofInt(nestedScrollView, "scrollY", scrollDestination).setDuration(600).start();
        }
    }

    /**
     * Like the available-stage dialog, but for a finished stage. OK scrolls to the next available
     * stage when there is one, and otherwise only dismisses.
     */
    private void showStageCompleteEvent(final OnboardingBlockListItem completeStageBlockItem, @Nullable final OnboardingBlockListItem availableStageBlock) {
        final String stageTitle = navigationActor.getActorLocalizedString("Stage");
        final String stageIndex = completeStageBlockItem.getOnboardingBlockItem().getOrderIndex()
                + navigationActor.getActorLocalizedString("Stage", "NumberEnding");
        final String text = navigationActor.getActorLocalizedString("Popup.StageCompleted.Title");
        String message = navigationActor.getActorLocalizedString(new String[]{"Popup.StageCompleted.Message"}, new String[]{completeStageBlockItem.getTitle()});
        //Скроллим к следующему доступному блоку и открываем его
        ExpandAndScrollToAvailableBlockClosure expandAndScrollToAvailableBlockClosure =
                availableStageBlock != null ? new ExpandAndScrollToAvailableBlockClosure(availableStageBlock) : null;
        // A null closure is allowed; showStageEvent checks for it before running it.
        showStageEvent(stageIndex, stageTitle, text, message, expandAndScrollToAvailableBlockClosure);
    }

    /**
     * Builds the dialog content on the calling thread and shows the dialog on the UI thread. The
     * content view is tracked in stageDialogEventViews while the dialog is open, for margin
     * updates after rotation.
     */
    private void showStageEvent(final String stageIndex, final String stageTitle, final String messageTitle, final String messageText, @Nullable final ExecuteOnViewClosure onButtonClickClosure) {
        // One-element arrays let the inner listeners reach the view and the dialog, which is
        // assigned only later inside the UI runnable.
        final View[] event = new View[1];
        event[0] = getActivity().getLayoutInflater().inflate(R.layout.dialog_block_completed, null);
        final AlertDialog.Builder blockCompleteDialogBuilder = new AlertDialog.Builder(getContext());
        final AlertDialog[] blockCompleteDialog = new AlertDialog[1];
        stageDialogEventViews.add(event[0]);
        ImageView imgBackground = (ImageView) event[0].findViewById(R.id.image_block_completed_background);
        ImageView imgCircle = (ImageView) event[0].findViewById(R.id.image_block_completed_circle);
        ImageView imgCheckbox = (ImageView) event[0].findViewById(R.id.image_block_completed_icon);
        TextView textBlockCompletedStage = (TextView) event[0].findViewById(R.id.text_block_completed_stage);
        TextView textBlockCompletedStageTitle = (TextView) event[0].findViewById(R.id.text_block_completed_stage_title);
        TextView textBlockCompletedStageMessageTitle = (TextView) event[0].findViewById(R.id.text_block_completed_stage_message_title);
        TextView textBlockCompletedStageMessage = (TextView) event[0].findViewById(R.id.text_block_completed_stage_message);
        TextView textBlockCompletedStageButton = (TextView) event[0].findViewById(R.id.text_block_completed_stage_button);

        // The background uses the main accent colour, and the circle, icon and stage texts use the
        // secondary one.
        imgBackground.setColorFilter(navigationActor.getAccentColor(), PorterDuff.Mode.SRC_IN);
        imgCircle.getBackground().getCurrent().setColorFilter(navigationActor.getAccentSecondaryColor(), PorterDuff.Mode.SRC_IN);
        imgCheckbox.setColorFilter(navigationActor.getAccentSecondaryColor(), PorterDuff.Mode.SRC_IN);
        textBlockCompletedStage.setTextColor(navigationActor.getAccentSecondaryColor());
        textBlockCompletedStageTitle.setTextColor(navigationActor.getAccentSecondaryColor());
        textBlockCompletedStageButton.setTextColor(navigationActor.getAccentColor());

        textBlockCompletedStage.setText(stageIndex);
        textBlockCompletedStageTitle.setText(stageTitle);
        textBlockCompletedStageMessageTitle.setText(messageTitle);
        textBlockCompletedStageMessage.setText(messageText);
        textBlockCompletedStageButton.setText("OK");
        // The dialog is dismissed and untracked before the closure runs, so a closure that scrolls
        // or expands works on the screen behind the dialog.
        textBlockCompletedStageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                blockCompleteDialog[0].dismiss();
                stageDialogEventViews.remove(event[0]);
                if (onButtonClickClosure != null) {
                    onButtonClickClosure.execute();
                }
            }
        });
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                blockCompleteDialogBuilder.setView(event[0]);
                blockCompleteDialogBuilder.setCancelable(true);
                // Cancelling through back or an outside tap only untracks the view; the closure
                // runs only on OK.
                blockCompleteDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        stageDialogEventViews.remove(event[0]);
                    }
                });
                blockCompleteDialogBuilder.create();
                // show() builds and displays the dialog; the instance kept here is the one the OK
                // button dismisses.
                blockCompleteDialog[0] = blockCompleteDialogBuilder.show();
            }
        });
    }

    /**
     * The semaphore has no owner, so a permit taken on the merge thread can be released by a
     * runnable on the UI thread; the merge methods rely on this to order their edits. An interrupt
     * is only logged.
     */
    private void lockChangeAdapterItemsSemaphore() {
        try {
            synchronizeChangeAdapterSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
    }

    /**
     * Releasing only at zero permits keeps the lock at most one permit, even when an interrupted
     * acquire got none.
     */
    private void unlockChangeAdapterItemsSemaphore() {
        if (synchronizeChangeAdapterSemaphore.availablePermits() == 0)
            synchronizeChangeAdapterSemaphore.release();
    }

    /**
     * Recolours the selection border on trainee cards that are currently attached. The selected
     * user's card gets the accent colour and all others white. The stroke goes on the first layer
     * of the indicator's layered background.
     */
    private void decorateApprentice() {
        if (traineeRecyclerAdapter != null && traineeRecyclerAdapter.getItems() != null && !traineeRecyclerAdapter.getItems().isEmpty()) {
            // Index 0 of the strip is skipped, and only TraineeListItem rows with a bound,
            // attached view are recoloured.
            for (int i = 1; i < traineeRecyclerAdapter.getItems().size(); i++) {
                BaseOnboardingTraineeListItem item = traineeRecyclerAdapter.getItems().get(i);
                if (item instanceof OnboardingTraineeListAdapter.TraineeListItem) {
                    if (((OnboardingTraineeListAdapter.TraineeListItem) item).getView() != null &&
                            ((OnboardingTraineeListAdapter.TraineeListItem) item).getView().isAttachedToWindow()) {

                        int cardBorderColor;

                        if (((OnboardingTraineeListAdapter.TraineeListItem) item).getUserProfileItem().getUserId().equals(getSelectedUserId())) {
                            cardBorderColor = getNavigationActor().getAccentColor();
                        } else {
                            cardBorderColor = Color.WHITE;
                        }

                        View newSelectedIndicator = ((OnboardingTraineeListAdapter.TraineeListItem) item).getView().findViewById(R.id.view_selected_indicator);
                        if (newSelectedIndicator != null && newSelectedIndicator.getBackground() != null) {
                            ((GradientDrawable) ((LayerDrawable) newSelectedIndicator.getBackground().getCurrent())
                                    .getDrawable(0).getCurrent()).setStroke(getResources().getDimensionPixelSize(R.dimen.otla_user_profile_icon_border_size), cardBorderColor);
                        }
                    }
                }
            }
        }
    }

    /**
     * Overload for adapter clicks; it unwraps the card's profile.
     */
    public void selectApprentice(OnboardingTraineeListAdapter.TraineeListItem clickedItem) {
        selectApprentice(clickedItem.getUserProfileItem());
    }

    /**
     * Does nothing when the profile's user is already selected. Otherwise the id and the update
     * flag change together, the plan parts are hidden and the rows cleared. Borders are
     * recoloured, then either the spinner or the no-user-plan error is shown, and the new user's
     * plan is loaded.
     */
    public void selectApprentice(UserProfileItem userProfile) {
        //Если изменяем текущего пользователя
        if (!userProfile.getUserId().equals(getSelectedUserId())) {
            //Hide content and show progress
            setSelectedUserId(userProfile.getUserId());
            // Alpha 0 hides the plan parts until the build path of the next delivery reveals them.
            planTitleTextView.setAlpha(0);
            webHtmlView.setAlpha(0);
            planHeaderImage.setAlpha(0);
            planHeaderScrim.setAlpha(0);
            planDescriptionReadMoreLayout.setAlpha(0);
            planProgressLayout.setAlpha(0);
            //Dont update data before start loading
            navigationActor.setUpdateData(false);
            //Clear UI data
            allTaskRecyclerAdapter.clear();
            // The progress block hides too, so totals of the previous user do not stay on screen
            // during the load.
            planProgressLayout.setVisibility(View.INVISIBLE);
            errorPlaceholder.setVisibility(View.GONE);
            //Decorate apprentice
            decorateApprentice();
            //Load data
            if (navigationActor.isOnboardingUser(userProfile.getUserId())) {
                // Users without an onboarding plan get the error placeholder instead of the
                // spinner, but loadData below still runs for them.
                loadingProgressFrame.setVisibility(View.VISIBLE);
            } else {
                showErrorPlaceholderClosure.execute(navigationActor.getActorLocalizedString("NotHaveUserPlanError"), null);
            }
            // The load uses the id just stored, so only this user's delivery passes the user check
            // in the merge methods.
            navigationActor.loadData(true, getSelectedUserId());
        }
    }

    /**
     * Opens the full trainee list with the mentor's current trainees, the company filter settings,
     * the add closure and a remove closure.
     */
    public void showApprenticeList() {
        //Показываем список стажеров
        OnboardingApprenticesListActor onboardingApprenticesListActor = new OnboardingApprenticesListActor(
                navigationActor.getTraineeList(), navigationActor.isFilterApprenticesByCompany(), navigationActor.isApprenticeFilterEnabled(),
                onApprenticeAddedClosure,
                new ExecuteWithParamOnViewClosure<UserProfileItem>() {
                    @Override
                    public void execute(@Nullable final UserProfileItem userProfile) {
                        // The remove closure updates the actor and removes the card. If the
                        // removed trainee was selected, the first remaining trainee is selected,
                        // or the signed-in user's own profile when none are left.
                        if (userProfile == null)
                            return;
                        navigationActor.removeTraineeProfilesId(userProfile);
                        getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                traineeRecyclerAdapter.removeItem(userProfile);
                                updateApprenticeCount(navigationActor.getTraineeList().size());
                                //Удалили выбранного стажера?
                                if (getSelectedUserId() == userProfile.getUserId()) {
                                    //Если еще остались стажеры, выбираем первого в списке
                                    if (navigationActor.getTraineeList().size() > 0) {
                                        // getSelectedUserId is an int and the profile id an
                                        // Integer, so the test above compares values.
                                        selectApprentice(navigationActor.getTraineeList().get(0));
                                    } else {
                                        //Если стажеров не осталось, выбираем текущего пользователя
                                        selectApprentice(UserProfileManager.getInstance().getCurrentUserProfile());
                                    }
                                }
                            }
                        });
                        //Если стажеров не осталось, показываем placeholder
                        if (!navigationActor.isOnboardingUser() &&
                                selectApprenticePlaceholder.getVisibility() == View.GONE &&
                                navigationActor.getTraineeList().size() == 0) {
                            // A mentor without a plan who has removed the last trainee gets the
                            // select-a-trainee placeholder again; this check runs on the calling
                            // thread.
                            getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    selectApprenticePlaceholder.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                }
        );
        // The list actor is initialized before it is pushed onto the navigation stack.
        NavigationActorUtils.initActor(null, onboardingApprenticesListActor, "");
        navigationActor.getNavigationController().navigateTo(onboardingApprenticesListActor);
    }

    /**
     * Opens the employee picker on a background thread, passing the ids to exclude; the chosen
     * profile comes back through onApprenticeAddedClosure.
     */
    public void addApprentice() {
        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
            @Override
            public void run() {
                //Собираем id уже выбранных стажеров и текущего пользователя
                List<Integer> uniqueProfiles = new LinkedList<>();
                // Ids of current trainees plus the signed-in user, each listed once, so the picker
                // offers neither existing trainees nor the mentor.
                for (UserProfileItem userProfile : navigationActor.getTraineeList()) {
                    if (!uniqueProfiles.contains(userProfile.getUserId())) {
                        uniqueProfiles.add(userProfile.getUserId());
                    }
                }
                if (!uniqueProfiles.contains(AuthenticationManager.getInstance().getUserId()))
                    uniqueProfiles.add(AuthenticationManager.getInstance().getUserId());
                //Показываем список сотрудников
                //Передаем список, чтобы исключить пользователей, и слушатель добавления.
                OnboardingApprenticeSelectActor onboardingApprenticeSelectActor = new OnboardingApprenticeSelectActor(
                        uniqueProfiles, null, navigationActor.isFilterApprenticesByCompany(), navigationActor.isApprenticeFilterEnabled(), onApprenticeAddedClosure
                );
                NavigationActorUtils.initActor(null, onboardingApprenticeSelectActor, "");
                navigationActor.getNavigationController().navigateTo(onboardingApprenticeSelectActor);
            }
        });
    }

    /**
     * An active task opens the task page actor, configured with task, block and user ids as JSON
     * params. An inactive task shows a not-available dialog whose buttons do nothing.
     */
    public void navigate(final OnboardingTaskListItem onboardingTaskListItem) {
        if (onboardingTaskListItem.isActive()) {
            ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                @Override
                public void run() {
                    JsonObject configurationParamsJson = new JsonObject();
                    configurationParamsJson.addProperty("taskId", onboardingTaskListItem.getOnboardingTaskItem().getId());
                    configurationParamsJson.addProperty("blockId", onboardingTaskListItem.getOnboardingTaskItem().getBlockId());
                    configurationParamsJson.addProperty("userId", onboardingTaskListItem.getOnboardingTaskItem().getUserId());
                    ActorConfiguration toolbarActorConfiguration = new ActorConfiguration() {
                        {
                            setName(OnboardingTaskPageActor.class.getSimpleName());
                            setParamsString(configurationParamsJson.toString());
                        }
                    };
                    BaseNavigationActor onboardingTaskPageActor = NavigationActorUtils.getNavigationActor(toolbarActorConfiguration);
                    // The task row is handed over only when the resolved actor is of that class;
                    // otherwise the actor gets just the JSON params.
                    if (onboardingTaskPageActor instanceof OnboardingTaskPageActor) {
                        ((OnboardingTaskPageActor) onboardingTaskPageActor).setTaskItem(onboardingTaskListItem);
                    }
                    navigationActor.getNavigationController().navigateTo(onboardingTaskPageActor);
                }
            });
        } else {
            GarnetecIoC.resolve(ApplicationLifecycleManager.class)
                    .showError(
                            navigationActor.getActorLocalizedString("Popup.TaskNotAvailable.Title"),
                            navigationActor.getActorLocalizedString("Popup.TaskNotAvailable.Message"),
                            "OK", null, new ErrorDialogButtonClosure() {
                                @Override
                                public void onPositive() {
                                }

                                @Override
                                public void onNegative() {
                                }
                            }
                    );
        }
    }

    /**
     * Favorite icons are shown only when favorites are enabled for the onboarding collection and
     * the signed-in user is viewing their own plan.
     */
    public boolean allowShowFavIcons() {
        FavoritesManager favoritesManager = FavoritesManager.getInstance();
        return favoritesManager.isEnabledForCollection("onboarding")
                && getSelectedUserId() == AuthenticationManager.getInstance().getUserId();
    }

    /**
     * The first read fixes the default to the signed-in user, so a later change of signed-in user
     * does not move the selection.
     */
    public int getSelectedUserId() {
        if (selectedUserId == null) {
            selectedUserId = AuthenticationManager.getInstance().getUserId();
        }
        return selectedUserId;
    }

    /**
     * Clearing the update flag here makes the next delivery rebuild the list for the new user
     * instead of merging into the previous user's rows.
     */
    public void setSelectedUserId(int selectedUserId) {
        this.selectedUserId = selectedUserId;
        navigationActor.setUpdateData(false);
    }

    /**
     * Delegates so adapters can read the actor's accent colours through this view.
     */
    public int getAccentColor() {
        return navigationActor.getAccentColor();
    }

    public int getAccentSecondaryColor() {
        return navigationActor.getAccentSecondaryColor();
    }

    /**
     * Written from the web view client callbacks and read by the description pre-draw listener.
     */
    public void setPageLoaded(boolean pageLoaded) {
        this.pageLoaded = pageLoaded;
    }

    public boolean getPageLoaded() {
        return pageLoaded;
    }

    /**
     * Lets adapters check the mode without reaching the actor.
     */
    public boolean isFavoritesOnly() {
        return navigationActor.isFavoritesOnly();
    }
}
