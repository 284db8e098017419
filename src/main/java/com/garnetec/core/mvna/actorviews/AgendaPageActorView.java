/*
 * Shows one agenda session as a fragment page. The actor supplies the item, and this view fills in
 * the title, time, area, description, tags, speakers, child sessions and comments. While the page
 * is visible it keeps them in step with live object updates pushed through GarnetecSignalRClient.
 * A webinar block around the session start is driven by setWebinar, which re-runs from three
 * java.util.Timer instances (await start, per-second countdown, await end) and from item updates.
 * It finally hands a video URL to either a YouTube player or a WebView player, started once per
 * cycle by initWebinarPlayer under a semaphore and torn down by destroyWebinar. Timer and
 * background callbacks post their view changes to the UI thread, and full-screen playback switches
 * the surrounding UI through hideUi and showUi.
 */
package com.garnetec.core.mvna.actorviews;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.controls.comments.CommentsRecyclerView;
import com.garnetec.core.controls.webview.ExtendedWebChromeClient;
import com.garnetec.core.controls.webview.ExtendedWebViewClient;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.dto.AgendaItem;
import com.garnetec.core.dal.dto.AreaCatalogItem;
import com.garnetec.core.dal.dto.CollectionItemUpdateListener;
import com.garnetec.core.dal.dto.FavoriteItem;
import com.garnetec.core.dal.dto.TagItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.databinding.FragmentAgendaPageActorBinding;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogRecyclerViewItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogTitleItem;
import com.garnetec.core.mvna.actorviews.base.BaseHtmlPageActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.AgendaPageActor;
import com.garnetec.core.mvna.navigationactors.AreasPageActor;
import com.garnetec.core.mvna.navigationactors.VideoPlayerActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.dto.AgendaWebinarInfo;
import com.garnetec.core.sal.GarnetecSignalRClient;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.DateUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.comments.CommentsManager;
import com.garnetec.core.utilities.deeplinks.UrlResolver;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Agenda Page view.
 */

public class AgendaPageActorView extends BaseHtmlPageActorView<AgendaPageActor> {
    public static final String LOCALIZATION_CLOSE_BUTTON_KEY = "CloseButton";
    public static final String LOCALIZATION_ALERT_KEY = "Alert";

    /**
     * The Localization read more button text key.
     */
    private static final String LOCALIZATION_READ_MORE_BUTTON_TEXT_KEY = "ReadMoreButton";
    /**
     * Localized key for the waiting text above the countdown; updateTimer sets it again on every
     * tick before the webinar starts.
     */
    private static final String LOCALIZATION_WILL_START_WEBINAR_KEY = "WillStart";
    private static final String LOCALIZATION_SHOW_ALL_SPEAKERS_BUTTON_KEY = "ShowAllSpeakers";

    /**
     * The Localization show all events button key.
     */
    private static final String LOCALIZATION_SHOW_ALL_EVENTS_BUTTON_KEY = "ShowAllEvents";

    /**
     * The Localization speakers key.
     */
    public static final String LOCALIZATION_SPEAKERS_KEY = "Speakers";

    /**
     * The Localization comments key.
     */
    public static final String LOCALIZATION_COMMENTS_KEY = "Comments";

    private TextView commentsTitle;
    private RelativeLayout commentsContainer;
    private CommentsRecyclerView commentsView;
    private TextView commentsQuestionsLabel;
    private Switch commentsQuestionsSwitch;
    private View commentEditContainer;
    private TextView webinarTitle;
    private TextView webinarStartTimerText;
    private RelativeLayout rootLayout;
    private RelativeLayout contentLayout;
    private TextView agendaTitleText;
    private TextView agendaReadMoreText;
    private RelativeLayout agendaReadMoreLayout;
    private RelativeLayout agendaInfoLayout;
    private LinearLayout agendaTimeLayout;
    private TextView agendaTimeText;
    private LinearLayout agendaAreaLayout;
    private TextView agendaAreaText;
    private TextView agendaContactTitle;
    private RelativeLayout agendaContactLayout;
    private RecyclerView agendaContactContainerLayout;
    private TextView agendaContactShowAllText;
    private RelativeLayout agendaChildLayout;
    private RecyclerView agendaChildContainerLayout;
    private TextView agendaChildShowAllText;
    private FlexboxLayout flexboxTagsContainer;
    private RelativeLayout relativeActionContainer;
    private NestedScrollView nestedScrollView;

    /**
     * Rebuilt on each call of setContacts and setChildAgendas; the show-all click handlers swap
     * the item lists of these adapters in place.
     */
    private BaseCatalogRecyclerAdapter contactsRecyclerAdapter;
    private BaseCatalogRecyclerAdapter agendaChildRecyclerAdapter;

    /**
     * Title currently shown in the toolbar. It stays empty until the user scrolls past the agenda
     * title (see the scroll listener and updatePageContent), and the empty string is what those
     * checks test for.
     */
    private String toolbarTitle = "";

    /**
     * Observer and listener of the pending description height measurement. They are kept so
     * updatePageContent and onDestroy can detach a measurement that has not finished before a new
     * one is installed or the view goes away.
     */
    private ViewTreeObserver webViewTreeObserver;
    private ViewTreeObserver.OnPreDrawListener webViewPreDrawListener;
    /**
     * Calls setWebinar once a second while the start is later on the current day but more than 15
     * minutes away; null whenever it is not running.
     */
    private Timer webinarAwaitStartTimer;
    /**
     * Drives updateTimer once a second for the countdown in the last 15 minutes before the start;
     * null whenever it is not running, which setWebinar uses to create it only once.
     */
    private Timer webinarStartTimer;
    /**
     * Fires setWebinar once, 10 ms after the item's end time, while a video is being shown; null
     * whenever it is not scheduled.
     */
    private Timer webinarAwaitEndTimer;
    /**
     * Full-screen view handed over by the WebView player's chrome client; it is held between the
     * show and hide closures so the hide closure can remove it from the root again.
     */
    private View customFullscreenView;

    // YOUTUBE
    private YouTubePlayer youTubePlayer;
    /**
     * YouTube view, initialized by hand in runYoutubePlayer and released in onDestroy; the
     * youTubePlayer field above stays null until the player reports ready, so every pause call
     * checks it first.
     */
    private YouTubePlayerView webinarYoutubePlayerView;

    /**
     * One fair permit that lets only one initWebinarPlayer run work at a time; webinarInited, set
     * at the end of a run and cleared by destroyWebinar, makes later runs return at once.
     */
    private Semaphore initWebinarSemaphore = new Semaphore(1, true);
    private boolean webinarInited;

    private RelativeLayout relativeWebinarContainer;
    private View webinarLoadingIndicator;
    // CUSTOM
    private WebView customPlayerView;

    /**
     * True when setToolbar had to make a hidden toolbar shadow visible, so onActorInvisible can
     * hide it again when this actor is removed.
     */
    private boolean needHideShadow;

    /**
     * At most one of these three favorites items is made visible in onCreateOptionsMenu; they are
     * only assigned when favorites are enabled for the actor.
     */
    private MenuItem addToFavoriteMenuItem;
    private MenuItem removeFromFavoriteMenuItem;
    private MenuItem mandatoryFavoriteMenuItem;

    /**
     * Layout data binding; it receives the actor as item parent at inflation, the comments view in
     * setUiValues and the agenda item in setPageContent.
     */
    private FragmentAgendaPageActorBinding binding;
    private Dialog dialog;

    private static final String TAG = "AgendaPageActorView";
    /**
     * One-shot guards for the two webinar info requests, 15 minutes before the start in setWebinar
     * and 15 seconds before in updateTimer; updatePageContent resets both when the begin or end
     * time changes.
     */
    private boolean infoRequestedFifteenMinutesBeforeStart;
    private boolean infoRequestedFifteenSecondsBeforeStart;
    /**
     * Hidden together with the comment editor while the player is in full screen.
     */
    private View coordinatorViewContainer;

    //region CREATE CALLBACKS

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated first so the actor can be bound as item parent before any view lookup.
        // getUiVariables must run before setUiValues and setUiEventHandlers, because both use the
        // views it looks up.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_agenda_page_actor,
                container, false);
        binding.setItemParent(navigationActor);
        View pageLayout = binding.getRoot();

        setCurrentActivity(getActivity());
        getUiVariables(pageLayout);
        setUiValues();
        setUiEventHandlers();
        // Registers the load-finished and scroll-to-bottom closures on the actor;
        // removeNavigationActorClosures clears them again.
        setNavigationActorClosures();
        prepareWebView();
        return pageLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar is set only after the base class has handled the created view.
        setToolbar();
    }
    //endregion

    //region ON ACTOR VIEW VISIBLE/INVISIBLE CALLBACKS

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onActorVisible(boolean isActiveActor) {
        super.onActorVisible(isActiveActor);
        if (isActiveActor) {
            setToolbar();
        }

        // While the item is not loaded, the open-screen analytics event is deferred;
        // onCollectionLoadedClosure sends it once when loading finishes.
        if (navigationActor.getPageActorItem() != null) {
            analyticsSendOpenScreen();
        } else {
            setSendOpenScreenAfterLoad(true);
        }

        // Subscribes to live updates of this object; onActorInvisible unsubscribes with the same
        // schema id, object id and listener instance.
        GarnetecSignalRClient.getInstance()
                .subscribeObject(navigationActor.getSchemaId(), navigationActor.getObjectId()
                        , onObjectUpdatedListener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onActorInvisible(boolean removeActor) {
        // Only on removal is the shadow returned to hidden (when setToolbar had revealed it) and
        // the options menu dropped; a plain hide keeps both.
        if (removeActor) {
            ImageView toolbarShadow = getCurrentToolbarShadow(true);

            if (toolbarShadow != null && isNeedHideShadow()) {
                toolbarShadow.setVisibility(View.GONE);
            }
            setHasOptionsMenu(false);
        }

        // Playback pauses whenever the page leaves the screen, and full screen is left so the
        // activity UI is not left hidden behind another page.
        if (youTubePlayer != null) {
            youTubePlayer.pause();
        }

        if (!isShowUi()) {
            showUi();
        }

        GarnetecSignalRClient.getInstance()
                .unsubscribeObject(navigationActor.getSchemaId(), navigationActor.getObjectId()
                        , onObjectUpdatedListener);
    }
    //endregion

    //region DESTROY CALLBACKS

    @Override
    public void onDestroy() {
        // Detaches a description measurement that is still pending before the fragment is
        // destroyed.
        if (webViewTreeObserver != null && webViewPreDrawListener != null) {
            webViewTreeObserver.removeOnPreDrawListener(webViewPreDrawListener);
        }

        destroyWebinar();
        // The player is released whether or not the view is visible. destroyWebinar, called just
        // above, sets it to GONE when it was visible.
        if (webinarYoutubePlayerView != null)
            webinarYoutubePlayerView.release();

        super.onDestroy();
    }

    /**
     * Stops playback, hides both player views, leaves full screen and cancels all three webinar
     * timers. The timers are nulled so setWebinar creates fresh ones, and clearing webinarInited
     * lets the next initWebinarPlayer run start a player again.
     */
    private void destroyWebinar() {
        if (youTubePlayer != null)
            youTubePlayer.pause();

        if (webinarYoutubePlayerView != null
                && webinarYoutubePlayerView.getVisibility() == View.VISIBLE)
            webinarYoutubePlayerView.setVisibility(View.GONE);

        if (customPlayerView != null
                && customPlayerView.getVisibility() == View.VISIBLE)
            customPlayerView.setVisibility(View.GONE);

        if (!isShowUi()) {
            showUi();
        }

        if (webinarAwaitStartTimer != null) {
            webinarAwaitStartTimer.cancel();
            webinarAwaitStartTimer = null;
        }
        if (webinarStartTimer != null) {
            webinarStartTimer.cancel();
            webinarStartTimer = null;
        }
        if (webinarAwaitEndTimer != null) {
            webinarAwaitEndTimer.cancel();
            webinarAwaitEndTimer = null;
        }

        webinarInited = false;
    }
    //endregion

    //region OPTIONS MENU
    @Nonnull
    @Override
    protected String getScreenTitle() {
        // Empty until the actor has loaded its item.
        if (navigationActor.getPageActorItem() != null) {
            return navigationActor.getPageActorItem().getTitle();
        }
        return "";
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Context menu items come from the comments list, so the comments view handles the
        // selection.
        return commentsView.onContextItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // With favorites disabled no menu is inflated and the three favorite item fields stay
        // unassigned.
        if (navigationActor.isFavoritesEnabled()) {
            super.onCreateOptionsMenu(menu, menuInflater);
            menuInflater.inflate(R.menu.menu_agenda_page, menu);

            this.addToFavoriteMenuItem = menu.findItem(R.id.menu_add_to_favorite);
            this.removeFromFavoriteMenuItem = menu.findItem(R.id.menu_remove_from_favorite);
            this.mandatoryFavoriteMenuItem = menu.findItem(R.id.menu_mandatory_favorite);

            // A null favorite means the item is not saved, so the add item is shown. A saved item
            // shows remove, or the mandatory item when the favorite is marked mandatory.
            FavoriteItem favoriteItem = FavoritesManager.getInstance()
                    .getItemFavorite(navigationActor.getSchemaId(), navigationActor.getObjectId());

            if (favoriteItem == null) {
                this.addToFavoriteMenuItem.setVisible(true);
            } else {
                if (favoriteItem.isMandatory()) {
                    this.mandatoryFavoriteMenuItem.setVisible(true);
                } else {
                    this.removeFromFavoriteMenuItem.setVisible(true);
                }
            }

            Drawable addArrowDrawable = this.addToFavoriteMenuItem.getIcon();
            // mutate gives each icon its own drawable state, so the panel-color tint does not
            // spread to other users of the same drawable resource.
            addArrowDrawable.mutate();
            addArrowDrawable
                    .setColorFilter(navigationActor.getPanelForegroundColor(),
                            PorterDuff.Mode.SRC_IN);

            Drawable removeArrowDrawable = this.removeFromFavoriteMenuItem.getIcon();
            removeArrowDrawable.mutate();
            removeArrowDrawable
                    .setColorFilter(navigationActor.getPanelForegroundColor(),
                            PorterDuff.Mode.SRC_IN);

            Drawable mandatoryArrowDrawable = this.mandatoryFavoriteMenuItem.getIcon();
            mandatoryArrowDrawable.mutate();
            mandatoryArrowDrawable
                    .setColorFilter(navigationActor.getPanelForegroundColor(),
                            PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();

        // Add and remove update FavoritesManager and then swap the two items locally without
        // rebuilding the menu; the mandatory item only shows an error and leaves the favorite as
        // it is.
        if (itemId == R.id.menu_add_to_favorite) {
            FavoritesManager.getInstance()
                    .setItemFavorite(navigationActor.getSchemaId(), navigationActor.getObjectId(),
                            true);

            this.addToFavoriteMenuItem.setVisible(false);
            this.removeFromFavoriteMenuItem.setVisible(true);

            return true;
        } else if (itemId == R.id.menu_remove_from_favorite) {
            FavoritesManager.getInstance()
                    .setItemFavorite(navigationActor.getSchemaId(), navigationActor.getObjectId(),
                            false);

            this.addToFavoriteMenuItem.setVisible(true);
            this.removeFromFavoriteMenuItem.setVisible(false);

            return true;
        } else if (itemId == R.id.menu_mandatory_favorite) {
            FavoritesManager.getInstance().showMandatoryFavoriteError();

            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }
    //endregion

    //region UI SETTINGS

    /**
     * Sets Toolbar properties.
     */
    @Override
    protected void setToolbar() {
        // The shadow is forced visible on this page; needHideShadow records that it was GONE
        // before, so the removal path can restore that state.
        super.setToolbar();
        setToolbarTitle();
        setToolbarColor();

        ImageView toolbarShadow = getCurrentToolbarShadow(true);

        if (toolbarShadow != null && toolbarShadow.getVisibility() == View.GONE) {
            toolbarShadow.setVisibility(View.VISIBLE);
            setNeedHideShadow(true);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nonnull
    protected String getToolbarTitle() {
        return toolbarTitle;
    }

    @Override
    protected void getUiVariables(@Nonnull View rootView) {
        super.getUiVariables(rootView);

        // Each view is looked up once from the inflated root; the other methods use these fields
        // directly without null checks.
        rootLayout = rootView.findViewById(R.id.relative_root_view);
        contentLayout = rootView.findViewById(R.id.relative_content_view);

        agendaTitleText = rootView.findViewById(R.id.text_agenda_title);

        agendaReadMoreLayout = rootView.findViewById(R.id.relative_agenda_read_more);
        agendaReadMoreText = rootView.findViewById(R.id.text_read_more);

        agendaInfoLayout = rootView.findViewById(R.id.relative_agenda_info);

        agendaTimeLayout = rootView.findViewById(R.id.linear_agenda_time);
        agendaTimeText = rootView.findViewById(R.id.text_agenda_time);

        agendaAreaLayout = rootView.findViewById(R.id.linear_agenda_area);
        agendaAreaText = rootView.findViewById(R.id.text_agenda_area);

        agendaContactTitle = rootView.findViewById(R.id.text_speakers_title);

        agendaContactLayout = rootView.findViewById(R.id.relative_agenda_contacts);
        agendaContactContainerLayout = rootView.findViewById(R.id.recycler_agenda_contacts_container);
        agendaContactShowAllText = rootView.findViewById(R.id.text_show_all_contacts);

        agendaChildLayout = rootView.findViewById(R.id.relative_agenda_child_agendas);
        agendaChildContainerLayout = rootView.findViewById(R.id.recycler_agenda_child_agendas_container);
        agendaChildShowAllText = rootView.findViewById(R.id.text_show_all_agendas);

        nestedScrollView = rootView.findViewById(R.id.nested_scroll_view);

        flexboxTagsContainer = rootView.findViewById(R.id.flexbox_tags_container);

        relativeActionContainer = rootView.findViewById(R.id.relative_action_container);

        commentsTitle = rootView.findViewById(R.id.text_comments_title);

        commentsContainer = rootView.findViewById(R.id.relative_comments_container);
        commentEditContainer = rootView.findViewById(R.id.partial_comments_edit);
        commentsView = rootView.findViewById(R.id.comments_layout);

        commentsQuestionsLabel = rootView.findViewById(R.id.text_question_label);
        commentsQuestionsSwitch = rootView.findViewById(R.id.switch_question);

        coordinatorViewContainer = rootView.findViewById(R.id.coordinator_view_container);

        relativeWebinarContainer = rootView.findViewById(R.id.relative_webinar_container);
        webinarLoadingIndicator = rootView.findViewById(R.id.progress_webinar_loading);
        webinarStartTimerText = rootView.findViewById(R.id.text_webinar_start);
        webinarTitle = rootView.findViewById(R.id.text_webinar_title);

        // YOUTUBE
        webinarYoutubePlayerView = rootView.findViewById(R.id.youtube_player_view);

        // CUSTOM
        customPlayerView = rootView.findViewById(R.id.custom_player_view);
    }

    @Override
    protected void setUiValues() {
        super.setUiValues();

        // Both lists sit inside the NestedScrollView, so their own nested scrolling is turned off
        // and the outer view scrolls the whole page in one piece.
        agendaContactContainerLayout.setNestedScrollingEnabled(false);
        agendaChildContainerLayout.setNestedScrollingEnabled(false);

        if (internalToolbar != null) {
            this.internalToolbar.setVisibility(View.GONE);
        }

        fixLoadingFrame(loadingProgressFrame);

        agendaReadMoreText.setTextColor(navigationActor.getAccentColor());
        agendaReadMoreText
                .setText(navigationActor.getCoreLocalizedString(LOCALIZATION_READ_MORE_BUTTON_TEXT_KEY));

        agendaContactShowAllText
                .setText(navigationActor.getActorLocalizedString(LOCALIZATION_SHOW_ALL_SPEAKERS_BUTTON_KEY));
        agendaContactShowAllText.setTextColor(getResources().getColor(R.color.epa_show_all_text_color));

        agendaChildShowAllText
                .setText(navigationActor.getActorLocalizedString(LOCALIZATION_SHOW_ALL_EVENTS_BUTTON_KEY));
        agendaChildShowAllText.setTextColor(getResources().getColor(R.color.epa_show_all_text_color));

        agendaContactTitle
                .setText(navigationActor.getActorLocalizedString(LOCALIZATION_SPEAKERS_KEY));

        commentsTitle
                .setText(navigationActor.getActorLocalizedString(LOCALIZATION_COMMENTS_KEY));

        // The question filter label is read from the Comments section of LocalizationManager, not
        // from the actor's own strings.
        commentsQuestionsLabel
                .setText(LocalizationManager.getLocalizedString(LOCALIZATION_COMMENTS_KEY,
                        "QuestionFilter"));

        // The switch colors are prepared from the secondary accent color before they are applied
        // to the questions switch.
        prepareSwitchColor(navigationActor.getAccentSecondaryColor());
        setSwitchColor(commentsQuestionsSwitch);

        // The comments view receives the actor before it is handed to the binding.
        commentsView.setNavigationActor(navigationActor);
        binding.setCommentsView(commentsView);

        // YOUTUBE
        webinarYoutubePlayerView.setEnableAutomaticInitialization(false);
    }

    private void setUiEventHandlers() {
        nestedScrollView
                .setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                               int oldScrollX, int oldScrollY) {
                        // The title's measured height in pixels is the scroll threshold. With a
                        // 120 px title, scrolling down to 130 copies the title into the toolbar,
                        // and scrolling back up to 100 clears it. Each branch checks the current
                        // toolbar title, so the title is set or cleared only once per crossing.
                        int titleHeight = agendaTitleText.getMeasuredHeight();

                        if (scrollY > oldScrollY && getToolbarTitle().isEmpty()) {
                            if (scrollY > titleHeight) {
                                setToolbarTitle(agendaTitleText.getText().toString());
                            }
                        } else {
                            if (!getToolbarTitle().isEmpty() && scrollY < titleHeight) {
                                setToolbarTitle("");
                            }
                        }
                    }
                });

        commentsQuestionsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // On API 21 and lower the switch colors are swapped by hand on each toggle.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    changeSwitchColor((Switch) buttonView, isChecked);
                }

                // Reloading runs off the UI thread. Checked limits the comments to the "question"
                // type; unchecked sets the type back to null. The reload is then forced.
                ThreadExecutorManager.getInstance()
                        .submitBackgroundThread(navigationActor, new Runnable() {
                            @Override
                            public void run() {
                                if (isChecked) {
                                    commentsView.setCommentsType("question");
                                } else {
                                    commentsView.setCommentsType(null);
                                }

                                commentsView.reloadComments(true);
                            }
                        });
            }
        });
    }

    @Override
    protected void removeNavigationActorClosures() {
        super.removeNavigationActorClosures();
        // Clears the two closures set in setNavigationActorClosures, so the actor stops calling
        // into this view.
        navigationActor.setOnCollectionLoadedClosure(null);
        navigationActor.setNavigateToBottomClosure(null);
    }

    @Override
    protected void setNavigationActorClosures() {
        super.setNavigationActorClosures();
        navigationActor.setOnCollectionLoadedClosure(onCollectionLoadedClosure);
        navigationActor.setNavigateToBottomClosure(navigateToBottomClosure);
    }

    @Override
    protected void prepareWebView() {
        super.prepareWebView();
        // The description page runs JavaScript but cannot zoom or show scroll bars. The touch
        // listener consumes move events so the WebView never scrolls from a drag, while other
        // touch actions such as taps still reach it.
        this.webHtmlView.getSettings().setJavaScriptEnabled(true);
        this.webHtmlView.getSettings().setSupportZoom(false);
        this.webHtmlView.setVerticalScrollBarEnabled(false);
        this.webHtmlView.setHorizontalScrollBarEnabled(false);
        this.webHtmlView.setScrollContainer(false);
        this.webHtmlView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
    }

    @Override
    protected void setWebViewClient() {
        this.webHtmlView.setWebViewClient(new ExtendedWebViewClient() {
            @Override
            protected void onPageLoadingFinished(WebView webView, String url) {
                // A page counts as loaded when no error occurred or the error is the
                // already-loaded code. The loading frame is hidden here only after in-page
                // navigation (canGoBack), because onCollectionLoadedClosure hides it for the first
                // load. The session JSON is passed to the page after each load.
                if (!pageLoadingError || pageErrorCode == PAGE_ALREADY_LOADED_ERROR_CODE) {
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (webHtmlView.canGoBack()) {
                                loadingProgressFrame.setVisibility(View.GONE);
                            }

                            sessionFromNative(navigationActor.getSessionFromNativeJson());
                        }
                    });
                } else {
                    // Log info when page has pageLoadingError
                    GarnetecLogger.logInfo(TAG, "onPageLoadingFinished with pageLoadingError "
                            + "url:" + url + " pageErrorDescription:" + pageErrorDescription);
                    // Only the reset error code installs a new client in place of this one; other
                    // errors are just logged.
                    if (pageErrorCode == NEED_RESET_CLIENT_ERROR_CODE) {
                        setWebViewClient();
                    }
                }
            }

            @Override
            protected void onPageLoadingStarted(WebView webView, String url) {
                // The loading frame appears again only for navigation beyond the first page.
                if (webHtmlView.canGoBack()) {
                    loadingProgressFrame.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected boolean onOverrideUrlLoading(WebView webView, final String url) {
                // Registered app schemes, intent URLs and market URLs are handed to UrlResolver
                // and return false; every other URL returns true.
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
    //endregion

    //region METHODS

    /**
     * Loads the main Collection data.
     */
    @Override
    protected void loadCollectionData() {
        // The actor reports the end of loading through onCollectionLoadedClosure.
        navigationActor.loadCollectionData();
    }

    /**
     * Updates all Page content.
     */
    private void updatePageContent(final AgendaItem oldAgendaItem, final AgendaItem item) {
        // Compares the old and new item field by field and redraws only what changed. An empty new
        // title is ignored. When a title is applied, the toolbar title is re-synced to the current
        // scroll position, and a scroll exactly equal to the title height leaves it as it was.
        if (!item.getTitle().isEmpty()
                && !oldAgendaItem.getTitle().equals(item.getTitle())) {
            agendaTitleText.setText(item.getTitle());

            if (nestedScrollView.getScrollY() > agendaTitleText.getMeasuredHeight()) {
                setToolbarTitle(agendaTitleText.getText().toString());
            } else if (nestedScrollView.getScrollY() < agendaTitleText.getMeasuredHeight()) {
                setToolbarTitle("");
            }
        }

        // Descriptions are compared with equals, so the old item's description must not be null.
        boolean descriptionUpdated =
                !oldAgendaItem.getDescription().equals(item.getDescription());

        if (descriptionUpdated) {
            // A measurement still pending for the old text is detached and the read-more bar
            // hidden, so the new description is measured from scratch.
            if (webViewTreeObserver != null && webViewPreDrawListener != null) {
                webViewTreeObserver.removeOnPreDrawListener(webViewPreDrawListener);
            }

            agendaReadMoreLayout.setVisibility(View.GONE);
            setWebViewDescription(item);
        }

        // Null-aware comparison of begin and end. A change counts when exactly one side is null,
        // or both are set and not equal.
        boolean timeUpdated = (oldAgendaItem.getBeginAt() != null
                && item.getBeginAt() == null)
                || (oldAgendaItem.getBeginAt() == null
                && item.getBeginAt() != null)
                || (oldAgendaItem.getBeginAt() != null
                && item.getBeginAt() != null
                && !oldAgendaItem.getBeginAt().equals(item.getBeginAt()))
                || (oldAgendaItem.getEndAt() != null
                && item.getEndAt() == null)
                || (oldAgendaItem.getEndAt() == null
                && item.getEndAt() != null)
                || (oldAgendaItem.getEndAt() != null
                && item.getEndAt() != null
                && !oldAgendaItem.getEndAt()
                .equals(item.getEndAt()));

        // New times redraw the time line and re-arm both one-shot webinar info requests, so the
        // new schedule gets its own requests.
        if (timeUpdated) {
            setTime(item);
            infoRequestedFifteenMinutesBeforeStart = false;
            infoRequestedFifteenSecondsBeforeStart = false;
        }

        // The webinar is rebuilt from scratch when the times or the translation state change, so
        // timers and the player restart under the new values.
        if (timeUpdated || !oldAgendaItem.getTranslationState()
                .equals(item.getTranslationState())) {
            destroyWebinar();
            setWebinar();
        }

        // The area id uses the same null-aware rule; two null ids count as unchanged.
        boolean areaUpdated = (oldAgendaItem.getAreaId() == null && item.getAreaId() != null)
                || (oldAgendaItem.getAreaId() != null && item.getAreaId() == null)
                || (oldAgendaItem.getAreaId() != null && item.getAreaId() != null
                && !oldAgendaItem.getAreaId().equals(item.getAreaId()));

        if (areaUpdated) {
            setArea();
        }

        // The info row is hidden only when neither the time line nor the area line is visible.
        if (agendaTimeLayout.getVisibility() != View.VISIBLE
                && agendaAreaLayout.getVisibility() != View.VISIBLE) {
            agendaInfoLayout.setVisibility(View.GONE);
        } else {
            agendaInfoLayout.setVisibility(View.VISIBLE);
        }

        // Tag ids use the same null-aware rule, and equals decides for two non-null values.
        boolean tagsUpdated = (oldAgendaItem.getTagsIds() != null
                && item.getTagsIds() == null)
                || (oldAgendaItem.getTagsIds() == null
                && item.getTagsIds() != null)
                || (oldAgendaItem.getTagsIds() != null
                && item.getTagsIds() != null
                && !oldAgendaItem.getTagsIds().equals(item.getTagsIds()));

        if (tagsUpdated) {
            setTags(item);
        }

        // The comments container is shown after every update, as on the first fill.
        commentsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Sets all Page content.
     */
    private void setPageContent() {
        // Fills the whole page from the actor's item the first time; it does nothing while the
        // item is null.
        AgendaItem pageActorItem = navigationActor.getPageActorItem();
        if (pageActorItem != null) {
            binding.setItem(pageActorItem);
            setWebinar();

            if (!pageActorItem.getTitle().isEmpty()) {
                this.agendaTitleText.setText(pageActorItem.getTitle());
            }

            setTime(pageActorItem);
            setArea();

            if (agendaTimeLayout.getVisibility() != View.VISIBLE
                    && agendaAreaLayout.getVisibility() != View.VISIBLE) {
                agendaInfoLayout.setVisibility(View.GONE);
            } else {
                agendaInfoLayout.setVisibility(View.VISIBLE);
            }

            // The action container is shown when rating is enabled, or when CommentsManager
            // enables comments for this collection and item.
            if (navigationActor.isRatingEnabled() || CommentsManager.getInstance()
                    .isEnabledForCollectionAndItem(pageActorItem.getCollectionName(), pageActorItem)) {
                relativeActionContainer.setVisibility(View.VISIBLE);
            } else {
                relativeActionContainer.setVisibility(View.GONE);
            }

            // Description, tags, speakers and child sessions come last; the tags are built on a
            // background thread and may appear after this method returns.
            setWebViewDescription(pageActorItem);
            setTags(pageActorItem);
            setContacts();
            setChildAgendas();
            commentsContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works out the state of the webinar block from the current time, the item's begin and end,
     * its translation state and the actor's webinar info. It runs repeatedly from timer threads as
     * well as from the UI thread, so its view changes are posted through runOnUiThread. It returns
     * at once while no item is loaded.
     */
    private void setWebinar() {
        if (navigationActor.getPageActorItem() == null) {
            return;
        }

        // Now and the begin time are both taken in the device's default time zone.
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date());

        // Agenda start date
        TimeZone targetTimeZone = currentCalendar.getTimeZone();
        Calendar beginCalendar = navigationActor.getPageActorItem().getBeginAtCalendar(targetTimeZone);

        // While the start is later today but more than 15 minutes away, a timer calls setWebinar
        // every second, starting on the next whole second. Within 15 minutes, or once the start
        // has passed, that polling stops and the countdown below takes over. On any other day no
        // polling timer runs.
        if (DateUtils.isCurrentDay(new DateTime(beginCalendar).toDateTime(DateTimeZone.UTC))) {
            long dateDiff = DateUtils.getDateDiffInSeconds(currentCalendar.getTime()
                    , beginCalendar.getTime());

            if (dateDiff <= 15 * 60) {
                if (webinarAwaitStartTimer != null) {
                    webinarAwaitStartTimer.cancel();
                    webinarAwaitStartTimer = null;
                }
            } else {
                if (webinarAwaitStartTimer == null) {
                    Calendar execCalendar = Calendar.getInstance();
                    execCalendar.setTime(new Date());
                    execCalendar.add(Calendar.SECOND, 1);
                    execCalendar.set(Calendar.MILLISECOND, 0);

                    webinarAwaitStartTimer = new Timer();
                    webinarAwaitStartTimer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            setWebinar();
                        }
                    }, execCalendar.getTime(), 1000);
                }
            }
        } else if (webinarAwaitStartTimer != null) {
            webinarAwaitStartTimer.cancel();
            webinarAwaitStartTimer = null;
        }

        // Fetches the webinar info once, when the start is 15 minutes or less away and no video
        // URL is known yet. infoRequestedFifteenMinutesBeforeStart blocks repeats until setTime
        // resets it after a time change.
        if (!infoRequestedFifteenMinutesBeforeStart
                && (navigationActor.getAgendaWebinarInfo() == null
                || navigationActor.getAgendaWebinarInfo().getVideoUrl() == null
                || navigationActor.getAgendaWebinarInfo().getVideoUrl().isEmpty())
                && DateUtils.getDateDiffInSeconds(currentCalendar.getTime()
                , beginCalendar.getTime()) <= 15 * 60) {
            navigationActor.prepareWebinarInfo();
            infoRequestedFifteenMinutesBeforeStart = true;
        } else if (navigationActor.getPageActorItem().getTranslationState() == AgendaItem.TranslationState.started
                && (navigationActor.getAgendaWebinarInfo() == null
                || navigationActor.getAgendaWebinarInfo().getVideoUrl() == null
                || navigationActor.getAgendaWebinarInfo().getVideoUrl().isEmpty())) {
            // Once the translation has started, the info is requested on every call until a
            // non-empty video URL arrives.
            navigationActor.prepareWebinarInfo();
        }

        // Webinar info is required here, and a finished translation only counts when the item is a
        // past-session record; all other cases fall to the teardown branch.
        if (navigationActor.getAgendaWebinarInfo() != null
                && (navigationActor.getPageActorItem().getTranslationState() != AgendaItem.TranslationState.finished
                || navigationActor.getPageActorItem().getOnlineProviderType() ==
                AgendaItem.OnlineProviderType.pastSessionRecord)) {
            // Playback phase: the translation has started, the item is a recorded session, or the
            // begin time has passed. Both pre-start timers stop. With a URL, the block is shown
            // and initWebinarPlayer starts the player; without one, the block stays hidden until a
            // later call finds a URL.
            if (navigationActor.getPageActorItem().getTranslationState() == AgendaItem.TranslationState.started
                    || navigationActor.getPageActorItem().getOnlineProviderType() ==
                    AgendaItem.OnlineProviderType.pastSessionRecord || currentCalendar.after(beginCalendar)) {
                if (webinarStartTimer != null) {
                    webinarStartTimer.cancel();
                    webinarStartTimer = null;
                }

                if (webinarAwaitStartTimer != null) {
                    webinarAwaitStartTimer.cancel();
                    webinarAwaitStartTimer = null;
                }

                if (navigationActor.getAgendaWebinarInfo() != null
                        && navigationActor.getAgendaWebinarInfo().getVideoUrl() != null
                        && !navigationActor.getAgendaWebinarInfo().getVideoUrl().isEmpty()) {
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webinarTitle.setVisibility(View.GONE);
                            webinarStartTimerText.setVisibility(View.GONE);
                            relativeWebinarContainer.setVisibility(View.VISIBLE);
                        }
                    });

                    initWebinarPlayer();

                    // The end timer is created once per cycle and fires 10 ms after the end time,
                    // so setWebinar reviews the state again right after the session ends.
                    if (webinarAwaitEndTimer == null) {
                        Calendar endCalendar = Calendar.getInstance();
                        Calendar endAtCalendar = navigationActor.getPageActorItem()
                                .getEndAtCalendar(targetTimeZone);
                        endCalendar.setTime(endAtCalendar.getTime());
                        endCalendar.add(Calendar.MILLISECOND, 10);

                        webinarAwaitEndTimer = new Timer();
                        webinarAwaitEndTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                setWebinar();
                            }
                        }, endCalendar.getTime());
                    }
                } else {
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            relativeWebinarContainer.setVisibility(View.GONE);
                        }
                    });
                }
            } else {
                // Countdown phase: within 15 minutes of the start, the block shows the waiting
                // text and loading indicator, and updateTimer is scheduled every second from 100
                // ms past the next whole second. The null check keeps a single countdown timer.
                long dateDiff = DateUtils.getDateDiffInSeconds(currentCalendar.getTime()
                        , beginCalendar.getTime());

                if (dateDiff <= 15 * 60 && webinarStartTimer == null) {
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webinarStartTimerText.setVisibility(View.VISIBLE);
                            webinarLoadingIndicator.setVisibility(View.VISIBLE);
                            webinarTitle.setVisibility(View.VISIBLE);
                            relativeWebinarContainer.setVisibility(View.VISIBLE);
                        }
                    });

                    Calendar execCalendar = Calendar.getInstance();
                    execCalendar.setTime(new Date());
                    execCalendar.add(Calendar.SECOND, 1);
                    execCalendar.set(Calendar.MILLISECOND, 100);

                    webinarStartTimer = new Timer();
                    webinarStartTimer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            updateTimer();
                        }
                    }, execCalendar.getTime(), 1000);
                }
            }
        } else {
            // No webinar info, or a finished live translation: all three timers stop, and the
            // block is hidden and torn down on the UI thread.
            if (webinarStartTimer != null) {
                webinarStartTimer.cancel();
                webinarStartTimer = null;
            }
            if (webinarAwaitEndTimer != null) {
                webinarAwaitEndTimer.cancel();
                webinarAwaitEndTimer = null;
            }
            if (webinarAwaitStartTimer != null) {
                webinarAwaitStartTimer.cancel();
                webinarAwaitStartTimer = null;
            }

            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    relativeWebinarContainer.setVisibility(View.GONE);
                    destroyWebinar();
                }
            });
        }
    }

    /**
     * Runs every second from webinarStartTimer on its timer thread. It splits the seconds until
     * the start into whole minutes and a remainder: with 125 seconds left, integer division gives
     * 2 and the remainder is 5, shown as 02:05.
     */
    private void updateTimer() {
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date());
        // Agenda start date
        TimeZone targetTimeZone = currentCalendar.getTimeZone();
        Calendar beginCalendar = navigationActor.getPageActorItem().getBeginAtCalendar(targetTimeZone);

        final long dateDiff = DateUtils.getDateDiffInSeconds(currentCalendar.getTime()
                , beginCalendar.getTime());
        final long dateDiffInMinutes = Math.round(dateDiff / 60);
        final long dateDiffInSeconds = dateDiff - dateDiffInMinutes * 60;

        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Formatter formatter = new Formatter();
                final String timerString = formatter
                        .format("%02d:%02d", dateDiffInMinutes, dateDiffInSeconds).toString();

                webinarStartTimerText.setText(timerString);
                webinarTitle.setText(navigationActor.getActorLocalizedString(LOCALIZATION_WILL_START_WEBINAR_KEY));
            }
        });

        // The remainder is tested, not the total. At 120 seconds left it is 0, so setWebinar also
        // runs at each whole minute, and there it keeps the existing countdown because
        // webinarStartTimer is already set; at and after the start it switches to playback.
        if (dateDiffInSeconds <= 0) {
            setWebinar();
        } else if (!infoRequestedFifteenSecondsBeforeStart) {
            if (navigationActor.getAgendaWebinarInfo() == null
                    || navigationActor.getAgendaWebinarInfo().getVideoUrl() == null
                    || navigationActor.getAgendaWebinarInfo().getVideoUrl().isEmpty()) {
                // In the last 15 seconds before the start, the info is requested once more in the
                // background. infoRequestedFifteenSecondsBeforeStart stops repeats and is reset only
                // when the times change.
                if (dateDiff <= 15) {
                    ThreadExecutorManager.getInstance()
                            .submitBackgroundThread(new Runnable() {
                                @Override
                                public void run() {
                                    navigationActor.prepareWebinarInfo();
                                }
                            });

                    infoRequestedFifteenSecondsBeforeStart = true;
                }
            }
        }
    }

    /**
     * Starts the player for the actor's current video URL on a background thread. The fair
     * semaphore lets one run work at a time, and a run after a finished one returns at once
     * because webinarInited is set, until destroyWebinar clears it. The player itself is started
     * on the UI thread.
     */
    private void initWebinarPlayer() {
        ThreadExecutorManager.getInstance()
                .submitBackgroundThread(navigationActor, new Runnable() {
                    @Override
                    public void run() {
                        // When the wait is interrupted, the error is logged and the run goes on
                        // without the permit. Each release first checks that no permit is free, so
                        // the count never rises above one.
                        try {
                            initWebinarSemaphore.acquire();
                        } catch (InterruptedException e) {
                            GarnetecLogger.logError(TAG, e);
                        }

                        // An already started player is left as it is; the permit is handed back
                        // before returning.
                        if (webinarInited) {
                            if (initWebinarSemaphore.availablePermits() == 0) {
                                initWebinarSemaphore.release();
                            }
                            return;
                        }

                        // setWebinar only calls this method after it has seen non-null info, which
                        // is read again here.
                        final AgendaWebinarInfo agendaWebinarInfo = navigationActor.getAgendaWebinarInfo();
                        final String videoUrl = agendaWebinarInfo.getVideoUrl();

                        if (videoUrl != null && !videoUrl.isEmpty()) {
                            switch (agendaWebinarInfo.getOnlineProviderType()) {
                                case youTube:
                                case pastSessionRecord:
                                    // Pulls the YouTube video id: the characters after one of
                                    // several URL forms (watch?v=, /videos/, embed/, youtu.be/,
                                    // /v/, /e/ and URL-encoded variants) up to #, &, ? or a
                                    // newline. For a URL ending in watch?v=abc&t=5 the id is abc.
                                    // With no match, no player starts, but the run is still marked
                                    // initialized.
                                    Pattern pattern = Pattern.compile(
                                            "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200c\u200b2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*");
                                    Matcher matcher = pattern.matcher(videoUrl);

                                    if (matcher.find()) {
                                        final String youTubeVideoId = matcher.group();
                                        getCurrentActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                runYoutubePlayer(youTubeVideoId);
                                            }
                                        });
                                    }
                                    break;
                                // Every other provider type is loaded as a page into the WebView
                                // player.
                                case custom:
                                    getCurrentActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            runCustomPlayer(videoUrl);
                                        }
                                    });
                                    break;
                            }

                            // The loading indicator and waiting text are hidden whenever a URL was
                            // present, whether or not a YouTube id was found.
                            getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webinarLoadingIndicator.setVisibility(View.GONE);
                                    webinarTitle.setVisibility(View.GONE);
                                }
                            });
                        }

                        // Set even when the URL was empty, so later calls skip until
                        // destroyWebinar clears the flag.
                        webinarInited = true;
                        if (initWebinarSemaphore.availablePermits() == 0) {
                            initWebinarSemaphore.release();
                        }
                    }
                });
    }

    /**
     * Shows the YouTube view and initializes it with iframe controls turned off (controls(0)),
     * then installs a DefaultPlayerUiController without menu, YouTube or live buttons but with a
     * full-screen button.
     */
    private void runYoutubePlayer(final String videoId) {
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webinarYoutubePlayerView.setVisibility(View.VISIBLE);
            }
        });

        // This code runs on the thread that called runYoutubePlayer, which is the UI thread, as
        // initWebinarPlayer posts the call there.
        webinarYoutubePlayerView
                .addFullScreenListener(new YouTubePlayerFullScreenListener() {
                    // Entering full screen hides the page chrome and stretches the webinar
                    // container through hideUi; leaving restores both through showUi.
                    @Override
                    public void onYouTubePlayerEnterFullScreen() {
                        hideUi();
                    }

                    @Override
                    public void onYouTubePlayerExitFullScreen() {
                        showUi();
                    }
                });

        try {
            // Manual initialize only works because setUiValues turned automatic initialization
            // off. The true argument lets the player react to network changes. When ready, the
            // player is stored, the custom UI installed and the video cued at 0 s, and the state
            // listener then plays it.
            webinarYoutubePlayerView.initialize(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@Nonnull YouTubePlayer initializedYouTubePlayer) {
                    super.onReady(initializedYouTubePlayer);
                    youTubePlayer = initializedYouTubePlayer;
                    DefaultPlayerUiController customPlayerUi = new DefaultPlayerUiController(webinarYoutubePlayerView, initializedYouTubePlayer);
                    customPlayerUi.showMenuButton(false);
                    customPlayerUi.showYouTubeButton(false);
                    customPlayerUi.enableLiveVideoUi(false);
                    customPlayerUi.showFullscreenButton(true);
                    webinarYoutubePlayerView.setCustomPlayerUi(customPlayerUi.getRootView());
                    setYoutubePlayerUiEventHandlers();
                    youTubePlayer.cueVideo(videoId, 0);
                }
            }, true, new IFramePlayerOptions.Builder().controls(0).build());
        } catch (Exception e) {
            // When initialize throws, the player the view already holds is fetched once it is
            // ready, and the video is loaded at 0 s, which plays it without the cue step.
            webinarYoutubePlayerView.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
                @Override
                public void onYouTubePlayer(YouTubePlayer initializedYouTubePlayer) {
                    youTubePlayer = initializedYouTubePlayer;
                    youTubePlayer.loadVideo(videoId, 0);
                }
            });
        }
    }

    private void setYoutubePlayerUiEventHandlers() {
        youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onStateChange(@Nonnull YouTubePlayer youTubePlayer,
                                      @Nonnull PlayerConstants.PlayerState state) {
                super.onStateChange(youTubePlayer, state);

                // Cueing only prepares the video, so playback starts as soon as the cued state is
                // reported.
                if (state == PlayerConstants.PlayerState.VIDEO_CUED) {
                    youTubePlayer.play();
                }
            }

            @Override
            public void onError(@Nonnull YouTubePlayer youTubePlayer,
                                @Nonnull PlayerConstants.PlayerError error) {
                super.onError(youTubePlayer, error);
                // Any player error shows the video player's localized error message in a dialog
                // and logs the error name.
                onPlayError(navigationActor
                        .getClassLocalizedString(VideoPlayerActor.class, "ErrorMessage"));
                GarnetecLogger.logError(TAG, error.name());
            }
        });
    }

    /**
     * Runs on the UI thread. Plays non-YouTube URLs in a WebView with JavaScript, DOM storage and
     * database enabled; the chrome client forwards full-screen requests to the two closures below.
     */
    private void runCustomPlayer(final String videoUrl) {
        customPlayerView.setVisibility(View.VISIBLE);

        ExtendedWebChromeClient extendedWebChromeClient = new ExtendedWebChromeClient(getContext());
        extendedWebChromeClient.setOnShowCustomViewClosure(this.onShowCustomViewClosure);
        extendedWebChromeClient.setOnHideCustomViewClosure(this.onHideCustomViewClosure);
        this.customPlayerView.setWebChromeClient(extendedWebChromeClient);

        this.customPlayerView.setWebViewClient(new ExtendedWebViewClient() {
            @Override
            protected void onPageLoadingStarted(WebView webView, String url) {
            }

            @Override
            protected void onPageLoadingFinished(WebView webView, String url) {
                // Only the reset error code triggers a retry, which rebuilds both clients and
                // loads the URL again; other errors are just logged.
                if (pageLoadingError) {
                    // Log info when page has pageLoadingError
                    GarnetecLogger.logInfo(TAG, "onPageLoadingFinished with pageLoadingError "
                            + "url:" + url + " pageErrorDescription:" + pageErrorDescription);
                    if (pageErrorCode == NEED_RESET_CLIENT_ERROR_CODE) {
                        runCustomPlayer(videoUrl);
                    }
                }
            }

            @Override
            protected boolean onOverrideUrlLoading(WebView webView, String url) {
                // Returns true for every URL the player page tries to open.
                return true;
            }
        });

        this.customPlayerView.getSettings().setDomStorageEnabled(true);
        this.customPlayerView.getSettings().setDatabaseEnabled(true);
        // A database path is set by hand only below API 19; later versions manage it themselves.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            this.customPlayerView.getSettings()
                    .setDatabasePath("/data/data/" + this.customPlayerView.getContext().getPackageName()
                            + "/databases/");
        }
        this.customPlayerView.getSettings().setJavaScriptEnabled(true);
        this.customPlayerView.getSettings().setSupportZoom(false);
        this.customPlayerView.setVerticalScrollBarEnabled(false);
        this.customPlayerView.setHorizontalScrollBarEnabled(false);
        this.customPlayerView.setScrollContainer(false);
        // Move events are consumed here just as in the description WebView, so drags never scroll
        // the player page.
        this.customPlayerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });

        this.customPlayerView.loadUrl(videoUrl);
    }

    /**
     * Takes the WebView's full-screen view, adds it over the root layout at full size, then hides
     * the surrounding UI and the page content.
     */
    private ExecuteWithParamOnViewClosure<View> onShowCustomViewClosure
            = new ExecuteWithParamOnViewClosure<View>() {
        @Override
        public void execute(View view) {
            customFullscreenView = view;
            customFullscreenView
                    .setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));

            rootLayout.addView(customFullscreenView);
            hideUi();
            contentLayout.setVisibility(View.GONE);
        }
    };

    private ExecuteOnViewClosure onHideCustomViewClosure
            = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            // Reverses the show closure: the full-screen view is removed and dropped, and the UI
            // and content come back.
            rootLayout.removeView(customFullscreenView);
            customFullscreenView = null;
            showUi();
            contentLayout.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Displays play error dialog.
     *
     * @param playErrorMessage the play error message
     */
    private synchronized void onPlayError(String playErrorMessage) {
        // Synchronized, so error dialogs from player callbacks are requested one at a time. Both
        // button callbacks are empty, so the dialog only informs the user.
        ApplicationLifecycleManager alm = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        alm.showError(null, playErrorMessage
                , navigationActor.getCoreLocalizedString(LOCALIZATION_ALERT_KEY
                        , LOCALIZATION_CLOSE_BUTTON_KEY)
                , null, new ErrorDialogButtonClosure() {
                    @Override
                    public void onPositive() {

                    }

                    @Override
                    public void onNegative() {

                    }
                });
    }

    @Override
    protected void showUi(@Nullable Window activityWindow) {
        // Leaving full screen: the coordinator container and the comment editor come back, and the
        // webinar container returns to its fixed agpa_webinar_height.
        coordinatorViewContainer.setVisibility(View.VISIBLE);
        commentEditContainer.setVisibility(View.VISIBLE);
        relativeWebinarContainer.getLayoutParams().height
                = getResources().getDimensionPixelSize(R.dimen.agpa_webinar_height);
        super.showUi(activityWindow);
    }

    @Override
    protected void hideUi(@Nullable Window activityWindow) {
        // Full screen: the webinar container grows to MATCH_PARENT while the coordinator container
        // and the comment editor are hidden.
        coordinatorViewContainer.setVisibility(View.GONE);
        commentEditContainer.setVisibility(View.GONE);
        relativeWebinarContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        super.hideUi(activityWindow);
    }

    private void setChildAgendas() {
        // Builds the child sessions list with an extra title item type. groupChildItems groups the
        // items, and only the group keyed "0" is shown. With more than 5 children, only the first
        // 5 are grouped and shown: 8 children show 5 until show-all swaps in the full group and
        // hides itself.
        final List<AgendaItem> childItems = navigationActor.getAgendaChildItems();

        if (childItems != null && childItems.size() > 0) {
            agendaChildRecyclerAdapter = new BaseCatalogRecyclerAdapter(
                    AgendaCatalogItem.class, R.layout.partial_apa_agenda_catalog_item);
            agendaChildRecyclerAdapter
                    .addItemType(AgendaCatalogTitleItem.class, R.layout.partial_agenda_catalog_title_item);
            agendaChildRecyclerAdapter.setItemsParentModel(navigationActor);
            agendaChildContainerLayout.setLayoutManager(new LinearLayoutManager(getContext()));
            agendaChildContainerLayout.setAdapter(agendaChildRecyclerAdapter);

            // The full list is grouped once up front, so the show-all click reuses it without
            // grouping again.
            final LinkedHashMap<String, List<AgendaCatalogRecyclerViewItem>> groupedChildItems =
                    AgendaCatalogActorView.groupChildItems(navigationActor, childItems, true);

            if (childItems.size() > 5) {
                LinkedHashMap<String, List<AgendaCatalogRecyclerViewItem>> filteredChildItems =
                        AgendaCatalogActorView.groupChildItems(navigationActor,
                                childItems.subList(0, 5), true);

                agendaChildRecyclerAdapter
                        .setChildItems(filteredChildItems.get("0"));
                agendaChildShowAllText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        agendaChildRecyclerAdapter
                                .setChildItems(groupedChildItems.get("0"));
                        agendaChildShowAllText.setVisibility(View.GONE);
                    }
                });

                agendaChildShowAllText.setVisibility(View.VISIBLE);
            } else {
                agendaChildShowAllText.setVisibility(View.GONE);
                agendaChildRecyclerAdapter
                        .setChildItems(groupedChildItems.get("0"));
            }

            agendaChildLayout.setVisibility(View.VISIBLE);
        } else {
            agendaChildLayout.setVisibility(View.GONE);
        }
    }

    private void setContacts() {
        // Speakers list with the same limit of 5: 7 participants show the first 5 plus a show-all
        // link that swaps in all 7 and hides itself. A null or empty participant list hides the
        // whole section.
        final List<UserProfileItem> contacts = navigationActor.getItemParticipants();

        if (contacts != null && contacts.size() > 0) {
            contactsRecyclerAdapter = new BaseCatalogRecyclerAdapter(
                    UserProfileItem.class, R.layout.partial_contact_catalog_item);
            contactsRecyclerAdapter.setItemsParentModel(navigationActor);
            agendaContactContainerLayout.setLayoutManager(new LinearLayoutManager(getContext()));
            agendaContactContainerLayout.setAdapter(contactsRecyclerAdapter);
            agendaContactContainerLayout.addItemDecoration(
                    new ContactsCatalogActorView.SimpleDividerContactsDecoration(getContext()));

            agendaContactLayout.setVisibility(View.VISIBLE);

            if (contacts.size() > 5) {
                contactsRecyclerAdapter.setChildItems(contacts.subList(0, 5));
                agendaContactShowAllText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactsRecyclerAdapter.setChildItems(contacts);
                        agendaContactShowAllText.setVisibility(View.GONE);
                    }
                });

                agendaContactShowAllText.setVisibility(View.VISIBLE);
            } else {
                agendaContactShowAllText.setVisibility(View.GONE);
                contactsRecyclerAdapter.setChildItems(contacts);
            }
        } else {
            agendaContactLayout.setVisibility(View.GONE);
        }
    }

    private void setTags(final AgendaItem agendaItem) {
        // Runs on a background thread but posts every view change. The posts run in order on the
        // UI thread, so the container is cleared before new tag views are added. Tags with empty
        // titles are skipped, and the container is shown whenever the tag list is not empty.
        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
            @Override
            public void run() {
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        flexboxTagsContainer.removeAllViews();
                    }
                });

                if (agendaItem.getTags() != null && !agendaItem.getTags().isEmpty()) {
                    for (final TagItem tagItem : agendaItem.getTags()) {
                        if (!tagItem.getTitle().isEmpty()) {
                            getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    flexboxTagsContainer.addView(createTagView(tagItem));
                                }
                            });
                        }
                    }

                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            flexboxTagsContainer.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            flexboxTagsContainer.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }

    private void setWebViewDescription(AgendaItem agendaItem) {
        // Observer and listener are stored in fields so a later update or onDestroy can detach a
        // measurement that is still pending.
        webViewTreeObserver = webHtmlView.getViewTreeObserver();

        // Collapses long descriptions. Once the WebView reports a height above
        // epa_web_view_max_height, it is cut to the collapsed height and the read-more bar
        // restores WRAP_CONTENT on tap. A height of 0 means the content is not laid out yet, so
        // the listener stays until a real height arrives. Every pass returns false, which cancels
        // that draw.
        webViewPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // getResources fails once the fragment is no longer added, so the listener removes
                // itself first.
                if (!isAdded()) {
                    webHtmlView.getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }

                int height = webHtmlView.getMeasuredHeight();

                if (height > getResources().getDimensionPixelSize(R.dimen.epa_web_view_max_height)) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webHtmlView.getLayoutParams();
                    layoutParams.height = getResources().
                            getDimensionPixelSize(R.dimen.epa_web_view_collapsed_height);
                    webHtmlView.setLayoutParams(layoutParams);
                    agendaReadMoreLayout.setVisibility(View.VISIBLE);
                    agendaReadMoreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webHtmlView.getLayoutParams();
                                    layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                    webHtmlView.setLayoutParams(layoutParams);

                                    agendaReadMoreLayout.setOnClickListener(null);
                                    agendaReadMoreLayout.setVisibility(View.GONE);
                                }
                            });
                        }
                    });
                    webHtmlView.getViewTreeObserver().removeOnPreDrawListener(this);
                } else if (height != 0) {
                    agendaReadMoreLayout.setVisibility(View.GONE);
                    webHtmlView.getViewTreeObserver().removeOnPreDrawListener(this);
                }

                return false;
            }
        };

        // Empty or blank descriptions hide the WebView and install no listener. Otherwise the
        // listener is added before the content starts loading, so the first real height is caught.
        if (agendaItem.getDescription().isEmpty() || agendaItem.getDescription().trim().isEmpty()) {
            webHtmlView.setVisibility(View.GONE);
        } else {
            webViewTreeObserver.addOnPreDrawListener(webViewPreDrawListener);
            setWebViewContent(agendaItem.getDescription(), navigationActor.getConfigurationCss());
        }
    }

    private void setArea() {
        // A null area hides the row. Otherwise a tap opens the area page: the area id and
        // collection name go in as objectId and schemaId JSON parameters, and the actor's
        // navigation controller shows the new actor.
        final AreaCatalogItem areaCatalogItem = navigationActor.getItemArea();

        if (areaCatalogItem != null) {
            agendaAreaLayout.setVisibility(View.VISIBLE);
            agendaAreaText.setText(areaCatalogItem.getTitle());
            agendaAreaLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final JsonObject configurationParamsJson = new JsonObject();
                    configurationParamsJson.addProperty("objectId"
                            , areaCatalogItem.getId());
                    configurationParamsJson.addProperty("schemaId"
                            , areaCatalogItem.getCollectionName());

                    // An anonymous ActorConfiguration subclass whose initializer sets the actor
                    // name to AreasPageActor's simple class name and the JSON parameter string.
                    final BaseNavigationActor areasPageNavigationActor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {{
                        setName(AreasPageActor.class.getSimpleName());
                        setParamsString(configurationParamsJson.toString());
                    }});

                    navigationActor.getNavigationController().navigateTo(areasPageNavigationActor);
                }
            });
        } else {
            agendaAreaLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Formats the time line in DateUtils' default time zone and the selected app language. The
     * start drops the year when it falls in the current year. An end on the same day shows only
     * HH:mm after an en dash (d MMMM, HH:mm–HH:mm). A later end day uses a spaced em dash and adds
     * the year only when that year differs from the current one. Without a begin time the row is
     * hidden.
     */
    private void setTime(AgendaItem agendaItem) {
        if (agendaItem.getBeginAtAsDateTime() != null) {
            TimeZone targetTimeZone = DateUtils.getDefaultDateTimeZone().toTimeZone();
            Calendar currentCalendar = Calendar.getInstance(targetTimeZone);
            currentCalendar.setTime(new Date());
            currentCalendar.setTimeZone(targetTimeZone);

            Calendar startCalendar = Calendar.getInstance(targetTimeZone);
            startCalendar.setTime(agendaItem.getBeginAtAsDateTime().toDate());
            startCalendar.setTimeZone(targetTimeZone);

            String dateFormat = "d MMMM yyyy, HH:mm";

            if (currentCalendar.get(Calendar.YEAR) != startCalendar.get(Calendar.YEAR)) {
                dateFormat = "d MMMM yyyy, HH:mm";
            } else {
                dateFormat = "d MMMM, HH:mm";
            }

            StringBuilder timeStringBuilder = new StringBuilder();

            SimpleDateFormat startSimpleDateFormat = new SimpleDateFormat(dateFormat
                    , new Locale(AppConfigurationManager.getInstance().getSelectedLanguage()));
            startSimpleDateFormat.setTimeZone(targetTimeZone);

            timeStringBuilder.append(startSimpleDateFormat.format(startCalendar.getTime()));

            if (agendaItem.getEndAtAsDateTime() != null) {
                Calendar endCalendar = Calendar.getInstance(targetTimeZone);
                endCalendar.setTime(agendaItem.getEndAtAsDateTime().toDate());
                endCalendar.setTimeZone(targetTimeZone);

                String separator = " \u2014 ";

                // Day, month and year must all match for the short end form.
                if (endCalendar.get(Calendar.DAY_OF_MONTH) == startCalendar.get(Calendar.DAY_OF_MONTH)
                        && endCalendar.get(Calendar.MONTH) == startCalendar.get(Calendar.MONTH)
                        && endCalendar.get(Calendar.YEAR) == startCalendar.get(Calendar.YEAR)) {
                    dateFormat = "HH:mm";
                    separator = "\u2013";
                } else if (endCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)) {
                    dateFormat = "d MMMM, HH:mm";
                } else {
                    dateFormat = "d MMMM yyyy, HH:mm";
                }

                SimpleDateFormat endSimpleDateFormat = new SimpleDateFormat(dateFormat
                        , new Locale(AppConfigurationManager.getInstance().getSelectedLanguage()));
                endSimpleDateFormat.setTimeZone(targetTimeZone);

                timeStringBuilder.append(separator);
                timeStringBuilder.append(endSimpleDateFormat.format(endCalendar.getTime()));
            }

            agendaTimeText.setText(timeStringBuilder);
            agendaTimeLayout.setVisibility(View.VISIBLE);
        } else {
            agendaTimeLayout.setVisibility(View.GONE);
        }
    }

    //endregion

    //region SETTERS

    /**
     * Stores the toolbar title and applies it.
     */
    public void setToolbarTitle(@Nonnull String title) {
        this.toolbarTitle = title;
        setToolbarTitle();
    }
    //endregion

    //region UTILITY METHODS

    @Nonnull
    private TextView createTagView(final TagItem tagItem) {
        // Builds one tag chip with flexbox params, a fixed height, left and top margins, even
        // padding and the tag background drawable. The text size uses COMPLEX_UNIT_PX because
        // getDimensionPixelSize has already converted the dimension to pixels.
        TextView tagTextView = new TextView(getContext());

        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT,
                        getResources().getDimensionPixelSize(R.dimen.npa_tag_view_height));
        layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.npa_tag_view_margin)
                , getResources().getDimensionPixelSize(R.dimen.npa_tag_view_margin)
                , 0, 0);

        tagTextView.setLayoutParams(layoutParams);
        tagTextView.setPadding(getResources().getDimensionPixelSize(R.dimen.npa_tag_view_padding)
                , getResources().getDimensionPixelSize(R.dimen.npa_tag_view_padding)
                , getResources().getDimensionPixelSize(R.dimen.npa_tag_view_padding)
                , getResources().getDimensionPixelSize(R.dimen.npa_tag_view_padding));
        tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.npa_tag_view_textSize));
        tagTextView.setTextColor(getResources().getColor(R.color.npa_tag_view_text));
        tagTextView.setTextAppearance(getContext(), R.style.GarnetecBaseTheme_TextView_Roboto);
        tagTextView.setBackground(AppCompatResources.getDrawable(getContext()
                , R.drawable.npa_tag_view_background));
        tagTextView.setText(tagItem.getTitle());

        return tagTextView;
    }

    /**
     * Called by the actor when the collection load ends; the work is posted to the UI thread. The
     * page is filled and the loading frame hidden only while the fragment is visible, and the
     * open-screen event deferred by onActorVisible is sent once here.
     */
    private ExecuteOnViewClosure onCollectionLoadedClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isVisible()) {
                        setPageContent();
                        loadingProgressFrame.setVisibility(View.GONE);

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
     * Receives live AgendaItem updates from the SignalR subscription. The old item is read before
     * the actor stores the new one, so the two can be compared; if no item was loaded yet, the
     * page is filled in full. The actor is updated even while the fragment is hidden, but views
     * are only touched while it is visible.
     */
    private CollectionItemUpdateListener<AgendaItem> onObjectUpdatedListener
            = new CollectionItemUpdateListener<AgendaItem>() {
        @Nonnull
        @Override
        public Class<AgendaItem> getItemType() {
            return AgendaItem.class;
        }

        @Override
        public void onItemUpdate(@Nonnull final AgendaItem updatedItem) {
            final AgendaItem oldAgendaItem =
                    navigationActor.getPageActorItem();

            navigationActor
                    .setUpdatedPageActorItem(updatedItem);

            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isVisible()) {
                        if (oldAgendaItem != null) {
                            updatePageContent(oldAgendaItem, updatedItem);
                        } else {
                            setPageContent();
                        }

                        loadingProgressFrame.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    /**
     * Lets the actor scroll the page to its end; before the scroll view has been looked up, the
     * request is ignored.
     */
    private ExecuteOnViewClosure navigateToBottomClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (nestedScrollView != null) {
                        nestedScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }
            });
        }
    };

    public void setNeedHideShadow(boolean needHideShadow) {
        this.needHideShadow = needHideShadow;
    }

    public boolean isNeedHideShadow() {
        return needHideShadow;
    }
    //endregion
}
