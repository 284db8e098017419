/*
 * Renders the detail page of one event from the EventCatalogItem held by EventsPageActor: header
 * image and title, date range, area link, registration status button, a grid of deep-link tiles,
 * HTML description or promo text, tags, speakers, child sessions and comments. onCreateView looks
 * up views, applies colors and localized labels, installs handlers and hands three closures to the
 * actor. The collection-loaded closure fills the page through setPageContent, the status closure
 * redraws only the status button, and the third scrolls to the bottom. Each closure posts its work
 * with runOnUiThread, while registration, unregistration and comment reloads run on
 * ThreadExecutorManager background threads. The options menu toggles the favorite state through
 * FavoritesManager, and the scroll listener copies the event title into the toolbar once the title
 * scrolls out of view.
 */
package com.garnetec.core.mvna.actorviews;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.controls.comments.CommentsRecyclerView;
import com.garnetec.core.controls.webview.ExtendedWebViewClient;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.dto.AgendaItem;
import com.garnetec.core.dal.dto.AreaCatalogItem;
import com.garnetec.core.dal.dto.EventCatalogItem;
import com.garnetec.core.dal.dto.FavoriteItem;
import com.garnetec.core.dal.dto.TagItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.databinding.FragmentEventsPageActorBinding;
import com.garnetec.core.eventmemberships.dto.EventMemberships;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogRecyclerViewItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogTitleItem;
import com.garnetec.core.mvna.actorviews.base.BaseHtmlPageActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.navigationactors.AreasPageActor;
import com.garnetec.core.mvna.navigationactors.EventsPageActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ColorUtils;
import com.garnetec.core.utilities.DateUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.comments.CommentsManager;
import com.garnetec.core.utilities.deeplinks.UrlResolver;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * The generic parameter types navigationActor as EventsPageActor; webHtmlView,
 * loadingProgressFrame and the page-error fields used below are inherited from
 * BaseHtmlPageActorView. getUiVariables fetches most views once, and every later redraw reuses
 * them, so each setter method sets visibility and listeners explicitly in both directions.
 */
public class EventsPageActorView
        extends BaseHtmlPageActorView<EventsPageActor> {

    /**
     * Log tag passed to GarnetecLogger when the description page reports a load error.
     */
    private static final String TAG = EventsPageActorView.class.getSimpleName();
    /**
     * Some keys are read alone; others are the second argument to getActorLocalizedString, with
     * ActionButton or Status as the first. For example, the pair (ActionButton, Participate) gives
     * the join label and (Status, Canceled) gives the canceled label.
     */
    public static final String LOCALIZATION_ACTION_KEY = "ActionButton";
    public static final String LOCALIZATION_TIME_ESTIMATED_KEY = "TimeEstimated";
    /**
     * Read through getCoreLocalizedString, unlike the show-all and section keys, which are read
     * from the actor's own strings.
     */
    private static final String LOCALIZATION_READ_MORE_BUTTON_TEXT_KEY = "ReadMoreButton";
    private static final String LOCALIZATION_SHOW_ALL_SPEAKERS_TEXT_KEY = "ShowAllSpeakers";
    private static final String LOCALIZATION_SHOW_ALL_EVENTS_TEXT_KEY = "ShowAllEvents";
    public static final String LOCALIZATION_SPEAKERS_KEY = "Speakers";
    public static final String LOCALIZATION_COMMENTS_KEY = "Comments";
    public static final String LOCALIZATION_PARTICIPATE_KEY = "Participate";
    public static final String LOCALIZATION_REGISTER_KEY = "Register";
    public static final String LOCALIZATION_PENDING_KEY = "Pending";
    public static final String LOCALIZATION_CONFIRMED_KEY = "Confirmed";
    public static final String LOCALIZATION_PARTICIPATING_KEY = "Participating";
    public static final String LOCALIZATION_STATUS_KEY = "Status";
    public static final String LOCALIZATION_FINISHED_KEY = "Finished";
    public static final String LOCALIZATION_CANCELED_KEY = "Canceled";
    public static final String LOCALIZATION_APPOINTED_KEY = "Appointed";
    public static final String LOCALIZATION_DENIED_KEY = "Denied";
    /**
     * Captions of the yes and no buttons in showConfirmDialog, looked up with
     * getCoreLocalizedString.
     */
    public static final String LOCALIZATION_NO_BUTTON_TITLE = "Alert.NoButton";
    public static final String LOCALIZATION_YES_BUTTON_TITLE = "Alert.YesButton";
    /**
     * Message texts for the register and unsubscribe confirmations, each looked up as a single
     * actor-level key.
     */
    public static final String LOCALIZATION_REGISTER_CONFIRM_TEXT = "RegistrationConfirm";
    public static final String LOCALIZATION_UNSUBSCRIBE_CONFIRM_TEXT = "UnsubscribeConfirm";

    private SimpleDraweeView eventLogo;
    private TextView eventTitleText;
    private TextView eventTimeText;
    private TextView eventAreaText;
    private TextView eventReadMoreText;
    private TextView eventContactTitle;
    private TextView commentsTitle;
    private TextView eventChildShowAllText;
    private TextView eventContactShowAllText;
    private TextView textStatusButton;
    private TextView commentsQuestionsLabel;

    private RelativeLayout eventChildLayout;
    private RecyclerView eventContactContainerLayout;
    private RecyclerView eventChildContainerLayout;
    private RelativeLayout eventContactLayout;
    private RelativeLayout eventReadMoreLayout;
    private RelativeLayout eventInfoLayout;
    private RelativeLayout commentsContainer;
    private RelativeLayout relativeActionContainer;

    private LinearLayout eventTimeLayout;
    private LinearLayout eventAreaLayout;
    private FlexboxLayout flexboxTagsContainer;

    private FragmentEventsPageActorBinding binding;

    /**
     * setContacts and setChildEvents rebuild these on every page render; they are fields so the
     * show-all click handlers can replace the list in the current adapter.
     */
    private BaseCatalogRecyclerAdapter contactsRecyclerAdapter;
    private BaseCatalogRecyclerAdapter sessionsRecyclerAdapter;
    /**
     * Most recent confirmation dialog from showConfirmDialog. Each call overwrites it, and the yes
     * and no listeners dismiss whatever it holds at click time.
     */
    private Dialog dialog;
    /**
     * Set when setToolbar had to reveal a hidden toolbar shadow. onActorInvisible reads it to hide
     * the shadow again and then clears it, so a shadow that was already visible is left alone.
     */
    private boolean needHideShadow;

    private Switch commentsQuestionsSwitch;
    private CommentsRecyclerView commentsView;
    private View commentEditContainer;
    /**
     * Filled only by onCreateOptionsMenu when favorites are enabled; onOptionsItemSelected flips
     * their visibility after saving a change.
     */
    private MenuItem addToFavoriteMenuItem;
    private MenuItem removeFromFavoriteMenuItem;
    private MenuItem mandatoryFavoriteMenuItem;
    /**
     * Stored by setWebViewDescription so onDestroy can detach the pre-draw listener if it is still
     * registered.
     */
    private ViewTreeObserver.OnPreDrawListener webViewPreDrawListener;
    private ViewTreeObserver webViewTreeObserver;
    private NestedScrollView nestedScrollView;
    private GridLayout gridTilesView;


    /**
     * The actor invokes this once the event data is available. The isVisible check skips rendering
     * for a page that is not on screen. The deferred screen-view pairs with onActorVisible, which
     * sets the flag when the item was still null.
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
                        // The flag is cleared after sending, so a later reload does not report the
                        // screen as opened a second time.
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
     * Redraws only the status button from the actor's current item, leaving the rest of the page
     * as it is, and hides the progress frame.
     */
    private ExecuteOnViewClosure onStatusChangedClosure = new ExecuteOnViewClosure() {

        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (isVisible()) {
                        // The item can still be null if the status changes before the first load;
                        // the button is then left untouched.
                        if (navigationActor.getPageActorItem() != null)
                            setStatusButton(navigationActor.getPageActorItem());
                        loadingProgressFrame.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    /**
     * Lets the actor ask for the page to be scrolled to its end.
     */
    private ExecuteOnViewClosure navigateToBottomClosure = new ExecuteOnViewClosure() {

        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // The null check covers a call that arrives before getUiVariables has found
                    // the scroll view.
                    if (nestedScrollView != null) {
                        nestedScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }
            });
        }
    };

    /**
     * Text shown in the toolbar. It stays empty until the event title scrolls out of view, and the
     * scroll listener treats an empty value as the state in which the title is still on screen.
     */
    private String toolbarTitle = "";

    /**
     * Order matters here. getUiVariables assigns the view fields that setUiValues,
     * setUiEventHandlers and the closures dereference. The closures are registered only after the
     * views exist, because a closure may run setPageContent as soon as the actor delivers its
     * item.
     */
    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        // attachToParent is false; the fragment framework adds the returned root to the container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_events_page_actor, container, false);
        //noinspection unchecked
        binding.setItemParent(navigationActor);
        View rootView = binding.getRoot();
        // Stored for the closures and WebView callbacks, which reach the UI thread through
        // getCurrentActivity().runOnUiThread.
        setCurrentActivity(getActivity());
        getUiVariables(rootView);
        setUiValues();
        setUiEventHandlers();
        setNavigationActorClosures();
        prepareWebView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar is set up once the view exists; onActorVisible redoes it only when the
        // toolbar has changed.
        setToolbar();
    }

    @Override
    protected void onActorVisible(boolean toolbarChanged) {
        super.onActorVisible(toolbarChanged);
        if (toolbarChanged) setToolbar();
        // Отсылаем screen-view, если элемент уже загружен
        if (navigationActor.getPageActorItem() != null) {
            analyticsSendOpenScreen();
        }
        // Иначе при загрузке
        else {
            setSendOpenScreenAfterLoad(true);
        }
    }

    /**
     * Reverses what setToolbar did while this actor owned the toolbar. It drops the options menu
     * and hides the shadow again only if needHideShadow shows that this view revealed it.
     */
    @Override
    protected void onActorInvisible(boolean toolbarChanged) {
        hideKeyboard();
        if (toolbarChanged) {
            setHasOptionsMenu(false);
            ImageView toolbarShadow = getCurrentToolbarShadow(true);
            if (toolbarShadow != null) {
                if (isNeedHideShadow()) {
                    toolbarShadow.setVisibility(View.GONE);
                    setNeedHideShadow(false);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The pre-draw listener detaches itself only after it sees a nonzero height or finds the
        // fragment detached, so it may still be attached here. Both fields are null if no
        // description was ever shown.
        if (webViewTreeObserver != null && webViewPreDrawListener != null) {
            webViewTreeObserver.removeOnPreDrawListener(webViewPreDrawListener);
        }
        super.onDestroy();
    }

    @Nonnull
    @Override
    protected String getScreenTitle() {
        // Returns an empty string while the item is not loaded, which keeps the @Nonnull contract.
        String title = "";
        if (navigationActor.getPageActorItem() != null) title = navigationActor.getPageActorItem().getTitle();
        return title;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Every context menu selection on this fragment is delegated to commentsView, and its
        // result is returned unchanged.
        return commentsView.onContextItemSelected(item);
    }

    /**
     * Добавляем пункты меню для добавления или удаления события в избранное.
     *
     * @param menu     Существующее меню.
     * @param inflater Инфлейтер меню.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // With favorites disabled, nothing is inflated and the three menu item fields stay null.
        if (navigationActor.isFavoritesEnabled()) {
            super.onCreateOptionsMenu(menu, inflater);
            inflater.inflate(R.menu.menu_events_page, menu);

            addToFavoriteMenuItem = menu.findItem(R.id.menu_epa_add_to_favorite);
            removeFromFavoriteMenuItem = menu.findItem(R.id.menu_epa_remove_from_favorite);
            mandatoryFavoriteMenuItem = menu.findItem(R.id.menu_epa_mandatory_favorite);
            FavoritesManager favoritesManager = FavoritesManager.getInstance();
            // The lookup is by schema id and object id; a null result means the event is not a
            // favorite. Only one of the three items is switched visible here: the mandatory item
            // for a mandatory favorite, remove for an ordinary favorite, and add otherwise.
            FavoriteItem favoriteItem = favoritesManager.getItemFavorite(navigationActor.getSchemaId(), navigationActor.getObjectId());
            if (favoriteItem != null) {
                if (favoriteItem.isMandatory()) {
                    mandatoryFavoriteMenuItem.setVisible(true);
                } else {
                    removeFromFavoriteMenuItem.setVisible(true);
                }
            } else {
                addToFavoriteMenuItem.setVisible(true);
            }

            // mutate gives each icon its own drawable state, so the color filter does not tint
            // other users of the same resource. All three icons are tinted even when hidden, so a
            // later visibility swap shows the right color.
            Drawable addToFavoriteDrawable = addToFavoriteMenuItem.getIcon();
            addToFavoriteDrawable.mutate();
            addToFavoriteDrawable.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);

            Drawable removeFromFavoriteDrawable = removeFromFavoriteMenuItem.getIcon();
            removeFromFavoriteDrawable.mutate();
            removeFromFavoriteDrawable.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);

            Drawable mandatoryFavoriteItem = mandatoryFavoriteMenuItem.getIcon();
            mandatoryFavoriteItem.mutate();
            mandatoryFavoriteItem.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Обработка кнопок добавления/удаления события в избранное.
     *
     * @param item Выбранный пункт меню.
     * @return True, если пункт обработан.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItemId = item.getItemId();
        // Add and remove save the change first and then swap the two items in place, so the menu
        // does not have to be rebuilt.
        if (menuItemId == R.id.menu_epa_add_to_favorite) {
            FavoritesManager favoritesManager = FavoritesManager.getInstance();
            favoritesManager.setItemFavorite(navigationActor.getSchemaId(), navigationActor.getObjectId(), true);
            addToFavoriteMenuItem.setVisible(false);
            removeFromFavoriteMenuItem.setVisible(true);
            return true;
        } else if (menuItemId == R.id.menu_epa_remove_from_favorite) {
            FavoritesManager favoritesManager = FavoritesManager.getInstance();
            favoritesManager.setItemFavorite(navigationActor.getSchemaId(), navigationActor.getObjectId(), false);
            addToFavoriteMenuItem.setVisible(true);
            removeFromFavoriteMenuItem.setVisible(false);
            return true;
        } else if (menuItemId == R.id.menu_epa_mandatory_favorite) {
            // A mandatory favorite cannot be toggled from here; the item only triggers
            // FavoritesManager's error message.
            FavoritesManager.getInstance().showMandatoryFavoriteError();
            return true;
        } else {
            // Any other item id is left to the base class.
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Applies the title and color, then forces the toolbar shadow visible. needHideShadow records
     * that the shadow was hidden before, so onActorInvisible can restore it.
     */
    @Override
    protected void setToolbar() {
        super.setToolbar();
        setToolbarTitle();
        setToolbarColor();
        ImageView toolbarShadow = getCurrentToolbarShadow(true);
        if (toolbarShadow != null) {
            if (toolbarShadow.getVisibility() == View.GONE) {
                toolbarShadow.setVisibility(View.VISIBLE);
                setNeedHideShadow(true);
            }
        }
    }

    @Nonnull
    @Override
    protected String getToolbarTitle() {
        // Returns the scroll-driven title, not the event name; it is empty while the event's own
        // title text is still on screen.
        return toolbarTitle;
    }

    @Override
    protected void getUiVariables(@Nonnull View rootView) {
        // The base class is called first so it resolves its own views before this class fills its
        // fields.
        super.getUiVariables(rootView);
        eventLogo = rootView.findViewById(R.id.simpledrawee_event_logo);
        eventTitleText = rootView.findViewById(R.id.text_event_title);
        eventReadMoreLayout = rootView.findViewById(R.id.relative_event_read_more);
        eventReadMoreText = rootView.findViewById(R.id.text_read_more);
        eventInfoLayout = rootView.findViewById(R.id.relative_event_info);
        eventTimeLayout = rootView.findViewById(R.id.linear_event_time);
        eventTimeText = rootView.findViewById(R.id.text_event_time);
        eventAreaLayout = rootView.findViewById(R.id.linear_event_area);
        eventAreaText = rootView.findViewById(R.id.text_event_area);
        eventContactTitle = rootView.findViewById(R.id.text_speakers_title);
        eventContactLayout = rootView.findViewById(R.id.relative_event_contacts);
        eventContactContainerLayout = rootView.findViewById(R.id.recycler_event_contacts_container);
        eventContactShowAllText = rootView.findViewById(R.id.text_show_all_contacts);
        eventChildLayout = rootView.findViewById(R.id.relative_event_child_events);
        eventChildContainerLayout = rootView.findViewById(R.id.recycler_event_child_events_container);
        eventChildShowAllText = rootView.findViewById(R.id.text_show_all_events);
        nestedScrollView = rootView.findViewById(R.id.nested_scroll_view);
        flexboxTagsContainer = rootView.findViewById(R.id.flexbox_tags_container);
        relativeActionContainer = rootView.findViewById(R.id.relative_action_container);
        textStatusButton = rootView.findViewById(R.id.text_status_button);
        commentsTitle = rootView.findViewById(R.id.text_comments_title);
        commentsContainer = rootView.findViewById(R.id.relative_comments_container);
        commentEditContainer = rootView.findViewById(R.id.partial_comments_edit);
        commentsView = rootView.findViewById(R.id.comments_layout);
        commentsQuestionsLabel = (TextView) rootView.findViewById(R.id.text_question_label);
        commentsQuestionsSwitch = (Switch) rootView.findViewById(R.id.switch_question);
        gridTilesView = rootView.findViewById(R.id.grid_event_tiles);

    }

    @Override
    protected void setUiValues() {
        super.setUiValues();
        // With nested scrolling off, the two lists do not run their own nested scroll but move
        // with the surrounding page.
        eventContactContainerLayout.setNestedScrollingEnabled(false);
        eventChildContainerLayout.setNestedScrollingEnabled(false);
        fixLoadingFrame(loadingProgressFrame);
        // The read-more label uses the accent color, so it reads as a link.
        eventReadMoreText.setTextColor(navigationActor.getAccentColor());
        eventReadMoreText.setText(navigationActor.getCoreLocalizedString(LOCALIZATION_READ_MORE_BUTTON_TEXT_KEY));
        eventContactShowAllText.setText(navigationActor.getActorLocalizedString(LOCALIZATION_SHOW_ALL_SPEAKERS_TEXT_KEY));
        eventContactShowAllText.setTextColor(getResources().getColor(R.color.epa_show_all_text_color));
        eventChildShowAllText.setText(navigationActor.getActorLocalizedString(LOCALIZATION_SHOW_ALL_EVENTS_TEXT_KEY));
        eventChildShowAllText.setTextColor(getResources().getColor(R.color.epa_show_all_text_color));
        eventContactTitle.setText(navigationActor.getActorLocalizedString(LOCALIZATION_SPEAKERS_KEY));
        commentsTitle.setText(navigationActor.getActorLocalizedString(LOCALIZATION_COMMENTS_KEY));
        // This label is read from the shared Comments section of LocalizationManager rather than
        // from the actor's strings.
        commentsQuestionsLabel.setText(LocalizationManager.getLocalizedString("Comments", "QuestionFilter"));
        // prepareSwitchColor takes the secondary accent color before setSwitchColor applies it to
        // the question filter switch.
        prepareSwitchColor(navigationActor.getAccentSecondaryColor());
        setSwitchColor(commentsQuestionsSwitch);
        // The comments list receives the actor before any reload, and the binding also gets the
        // list so the layout can refer to it.
        commentsView.setNavigationActor(navigationActor);
        binding.setCommentsView(commentsView);
    }

    private void setUiEventHandlers() {
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title's measured height is the threshold. Scrolling down past it with no
                // toolbar title copies the event title into the toolbar; scrolling back above it
                // clears the title. With a 120 px title, moving from 100 to 130 sets it, and
                // moving from 130 to 110 clears it. The emptiness checks stop setToolbarTitle from
                // running on every scroll step.
                int eventTitleHeight = eventTitleText.getMeasuredHeight();
                if (scrollY > oldScrollY && getToolbarTitle().isEmpty()) {
                    if (scrollY > eventTitleHeight) {
                        setToolbarTitle(eventTitleText.getText().toString());
                    }
                } else if (!getToolbarTitle().isEmpty() && scrollY < eventTitleHeight) {
                        setToolbarTitle("");
                    }
                    
            }
        });
        commentsQuestionsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // On API 21 and below, the switch colors are repainted by hand on each toggle.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    changeSwitchColor((Switch) buttonView, isChecked);
                }
                // The reload runs on a background thread. Checked selects the "question" comment
                // type; unchecked clears the filter with null. Then reloadComments(true) runs with
                // the new type; isChecked is final so the Runnable can capture it.
                ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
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
        navigationActor.setOnCollectionLoadedClosure(null);
        navigationActor.setOnStatusChangedClosure(null);
        navigationActor.setNavigateToBottomClosure(null);
    }

    @Override
    protected void setNavigationActorClosures() {
        // The base class sets its own closures first; these three are then added for this page.
        super.setNavigationActorClosures();
        navigationActor.setOnCollectionLoadedClosure(onCollectionLoadedClosure);
        navigationActor.setOnStatusChangedClosure(onStatusChangedClosure);
        navigationActor.setNavigateToBottomClosure(navigateToBottomClosure);
    }

    @Override
    protected void prepareWebView() {
        super.prepareWebView();
        // JavaScript is on for the description page. Zoom and scrollbars are off, and the WebView
        // is not a scroll container, so the page around it does the scrolling.
        webHtmlView.getSettings().setJavaScriptEnabled(true);
        webHtmlView.getSettings().setSupportZoom(false);
        webHtmlView.setVerticalScrollBarEnabled(false);
        webHtmlView.setHorizontalScrollBarEnabled(false);
        webHtmlView.setScrollContainer(false);
        // Returning true for ACTION_MOVE consumes drags before the WebView's own touch handling
        // sees them, while taps and other actions still reach it.
        webHtmlView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });
    }

    @Override
    protected void setWebViewClient() {
        webHtmlView.setWebViewClient(new ExtendedWebViewClient() {
            @Override
            protected void onPageLoadingFinished(WebView view, String url) {
                // On success, the progress frame is hidden only when the WebView has history, that
                // is, after a navigation inside the description. The actor's session JSON is then
                // pushed into the page through sessionFromNative.
                if (!pageLoadingError) {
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
                    // On failure, the URL and error description are logged; only the reset code
                    // installs a fresh client.
                    GarnetecLogger.logInfo(TAG, "onPageLoadingFinished with pageLoadingError url:" + url + " pageErrorDescription:" + pageErrorDescription);
                    if (pageErrorCode == NEED_RESET_CLIENT_ERROR_CODE) {
                        setWebViewClient();
                    }
                }

            }

            @Override
            protected void onPageLoadingStarted(WebView view, String url) {
                // The progress frame is shown only for navigations after the first page, matching
                // the canGoBack check when loading finishes.
                if (webHtmlView.canGoBack()) {
                    loadingProgressFrame.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected boolean onOverrideUrlLoading(WebView view, String url) {
                // URLs with a registered app protocol, intent URLs and market URLs are handed to
                // UrlResolver and return false; any other URL returns true to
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
                }
                return true;
            }
        });
    }

    @Override
    protected void loadCollectionData() {
        navigationActor.loadCollectionData();
    }

    /**
     * Fills every section from the actor's current item and does nothing while that item is null.
     * It can run again on each collection load, which is why every section sets its own visibility
     * both on and off.
     */
    private void setPageContent() {
        EventCatalogItem eventItem = navigationActor.getPageActorItem();
        if (eventItem != null) {
            binding.setItem(eventItem);
            setLogo(eventItem);

            // An empty title leaves whatever text the title view held before.
            if (!eventItem.getTitle().isEmpty()) {
                eventTitleText.setText(eventItem.getTitle());
            }

            // setTime and setArea must run before the info row check below, which reads the
            // visibility they set.
            setTime(eventItem);
            setArea();

            if ((eventTimeLayout.getVisibility() == View.VISIBLE)
                    || (eventAreaLayout.getVisibility() == View.VISIBLE)) {
                eventInfoLayout.setVisibility(View.VISIBLE);
            } else {
                eventInfoLayout.setVisibility(View.GONE);
            }
            // The action row reads the status button's visibility, so setStatusButton must come
            // first. The row is also shown when rating or comments are enabled, even without a
            // button.
            setStatusButton(eventItem);
            if ((textStatusButton.getVisibility() == View.VISIBLE)
                    || navigationActor.isRatingEnabled() || CommentsManager.getInstance().isEnabledForCollectionAndItem(eventItem.getCollectionName(), eventItem)) {
                relativeActionContainer.setVisibility(View.VISIBLE);
            } else {
                relativeActionContainer.setVisibility(View.GONE);
            }

            setEventTiles(eventItem);

            // Gate for closed events: a closedWithRegistrations event shows only its promo text
            // unless the user's membership is confirmed or mandatory. A pending or denied member,
            // or a user with no membership, sees no description, comments, tags, speakers or
            // sessions. The tiles and status button set above still show.
            if ((eventItem.getRegistrationType() == EventCatalogItem.RegistrationType.closedWithRegistrations)
                    && ((navigationActor.getUserMembership() == null) || (navigationActor.getUserMembership().getStatusType() != EventMemberships.StatusType.confirmed && navigationActor.getUserMembership().getStatusType() != EventMemberships.StatusType.mandatory))) {
                // The promo must be non-null and contain something besides whitespace; otherwise
                // the WebView is hidden. Promo text goes straight to setWebViewContent, so the
                // read-more collapse of setWebViewDescription does not apply to it.
                if ((eventItem.getPromoDescription() != null) && (!eventItem.getPromoDescription().isEmpty()) && !eventItem.getPromoDescription().trim().isEmpty()) {
                    setWebViewContent(eventItem.getPromoDescription(), navigationActor.getConfigurationCss());
                } else {
                    webHtmlView.setVisibility(View.GONE);
                }
                commentEditContainer.setVisibility(View.GONE);
                commentsContainer.setVisibility(View.GONE);
                flexboxTagsContainer.setVisibility(View.GONE);
                eventContactLayout.setVisibility(View.GONE);
                eventChildLayout.setVisibility(View.GONE);
            } else {
                // Everyone else gets the full content: the description with read-more handling,
                // tags, speakers and sessions, then the comments section.
                setWebViewDescription(eventItem);
                setTags(eventItem);
                setContacts();
                setChildEvents();
                commentsContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Lays out the event's tiles row by row in an explicit grid. WrongConstant is suppressed for
     * the LinearLayout.HORIZONTAL value passed to GridLayout.setOrientation.
     */
    @SuppressLint("WrongConstant")
    private void setEventTiles(@Nonnull final EventCatalogItem eventItem) {
        if(!eventItem.getEventTiles().isEmpty()) {
            int maxColumnCount = getResources().getInteger(R.integer.gcta_etm_maxColumn);
            // Old tiles go before the counts change, since GridLayout rejects a row count below
            // the rows its children still hold.
            gridTilesView.removeAllViews();
            gridTilesView.setColumnCount(maxColumnCount);
            // Rows are rounded up: 7 tiles in 3 columns give ceil(7 / 3.0) = 3 rows, and the last
            // row holds one tile.
            gridTilesView.setRowCount((int) Math.ceil(eventItem.getEventTiles().size() / (double) maxColumnCount));
            gridTilesView.setOrientation(LinearLayout.HORIZONTAL);
            // The wider eti_few_width is used when there are fewer tiles than columns, for example
            // 2 tiles with 3 columns.
            int tileWidthOption = eventItem.getEventTiles().size() < maxColumnCount ?
                    getResources().getDimensionPixelSize(R.dimen.eti_few_width) :
                    getResources().getDimensionPixelSize(R.dimen.eti_width);
            // An empty tile color falls back to the panel background color; otherwise the string
            // is parsed with ColorUtils.parseColor.
            int tintColor = eventItem.getEventTilesColor().isEmpty() ? navigationActor.getPanelBackgroundColor() : ColorUtils.parseColor(eventItem.getEventTilesColor());
            int columnNumber = 0;
            int rowNumber = 0;
            for (final EventCatalogItem.EventTile eventTile : eventItem.getEventTiles()) {
                View tileLayout = LayoutInflater.from(gridTilesView.getContext()).inflate(R.layout.partial_event_tile_item, gridTilesView, false);
                TextView titleText = tileLayout.findViewById(R.id.text_event_tile_title);
                RelativeLayout iconLayout = tileLayout.findViewById(R.id.relative_event_tile_icon);
                SimpleDraweeView iconDrawee = tileLayout.findViewById(R.id.simpledrawee_event_tile_icon);
                // The icon background must resolve to a GradientDrawable through getCurrent. It is
                // filled with the tint at 10% alpha, while the icon itself gets the full tint.
                GradientDrawable iconBackground = (GradientDrawable)iconLayout.getBackground().getCurrent();
                iconBackground.setColor(ColorUtils.setAlpha(tintColor, 0.1f));
                iconDrawee.setColorFilter(tintColor);
                iconDrawee.setImageURI(eventTile.getIconUrl());
                // Each tile opens its own deep link through UrlResolver; the loop variable is
                // final so the listener can capture it.
                tileLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlResolver.openUrl(eventTile.getDeeplink());
                    }
                });
                titleText.setText(eventTile.getTitle());
                // Each tile gets explicit column and row specs, the chosen width and the fixed
                // eti_height.
                GridLayout.LayoutParams gridLayoutParams = new GridLayout.LayoutParams();
                gridLayoutParams.width = tileWidthOption;
                gridLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.eti_height);
                gridLayoutParams.setGravity(Gravity.CENTER);
                gridLayoutParams.columnSpec = GridLayout.spec(columnNumber);
                gridLayoutParams.rowSpec = GridLayout.spec(rowNumber);
                tileLayout.setLayoutParams(gridLayoutParams);
                gridTilesView.addView(tileLayout);
                // The cursor moves left to right and wraps at maxColumnCount, so tile index i
                // lands in column i % max and row i / max. With 3 columns, the fifth tile (index
                // 4) goes to column 1, row 1.
                columnNumber++;
                if (columnNumber >= maxColumnCount) {
                    columnNumber = 0;
                    rowNumber++;
                }
            }
            // Any added tile moves the cursor away from (0, 0), so the grid is shown. Visibility
            // is changed only when it differs from the current value.
            if (columnNumber > 0 || rowNumber > 0) {
                if (gridTilesView.getVisibility() != View.VISIBLE) {
                    gridTilesView.setVisibility(View.VISIBLE);
                }
            } else {
                if (gridTilesView.getVisibility() != View.GONE) {
                    gridTilesView.setVisibility(View.GONE);
                }
            }
        } else {
            // With no tiles, the grid is hidden.
            if (gridTilesView.getVisibility() != View.GONE) {
                gridTilesView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the status button from the event and the user's membership. It runs on every render
     * and on status changes, so it first clears the background and click listener that an earlier
     * pass may have set.
     */
    private void setStatusButton(EventCatalogItem eventItem) {
        textStatusButton.setBackground(null);
        textStatusButton.setOnClickListener(null);
        // The button is right-aligned when comments or rating share the action row, and centered
        // when it is alone.
        if (CommentsManager.getInstance().isEnabledForCollectionAndItem(eventItem.getCollectionName(), eventItem)
                || navigationActor.isRatingEnabled()) {
            textStatusButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
            textStatusButton.setGravity(Gravity.CENTER);
        }
        // Events without registration never show the button.
        if (eventItem.getRegistrationType() == EventCatalogItem.RegistrationType.none) {
            textStatusButton.setVisibility(View.GONE);
            return;
        }
        // The checks run in a fixed order: canceled, then finished, then the membership cases.
        // Finished means the end time has passed or, when there is no end time,
        // DateUtils.isCurrentDayOrAfter returns false for the begin time converted to UTC.
        if (eventItem.getCanceled()) {
            textStatusButton.setText(navigationActor.getActorLocalizedString(LOCALIZATION_STATUS_KEY, LOCALIZATION_CANCELED_KEY));
            textStatusButton.setTextColor(getResources().getColor(R.color.epa_status_red_color));
        } else if ((eventItem.getEndAt() != null && eventItem.getEndAt().getTime() < new Date().getTime())
                || (eventItem.getEndAt() == null && eventItem.getBeginAt() != null && !DateUtils.isCurrentDayOrAfter(new DateTime(eventItem.getBeginAt()).toDateTime(DateTimeZone.UTC)))) {
            textStatusButton.setText(navigationActor.getActorLocalizedString(LOCALIZATION_STATUS_KEY, LOCALIZATION_FINISHED_KEY));
            textStatusButton.setTextColor(getResources().getColor(R.color.epa_status_gray_color));
        } else if (navigationActor.getUserMembership() != null
                && navigationActor.getUserMembership().getStatusType() == EventMemberships.StatusType.none) {
            // getCurrent must yield a GradientDrawable for the epa_action_button background to be
            // recolored.
            Drawable drawableButton = AppCompatResources.getDrawable(getContext(), R.drawable.epa_action_button);
            GradientDrawable drawableCurrent = (GradientDrawable) drawableButton.getCurrent();
            drawableCurrent.setColor(navigationActor.getPanelBackgroundColor());
            textStatusButton.setBackground(drawableCurrent);
            textStatusButton.setTextColor(navigationActor.getPanelForegroundColor());
            textStatusButton.setGravity(Gravity.CENTER);
            switch (eventItem.getRegistrationType()) {
                // Open events register on a single tap with no confirmation. The progress frame is
                // hidden again on the UI thread once registerToEvent returns.
                case open:
                    textStatusButton.setText(navigationActor.getActorLocalizedString(LOCALIZATION_ACTION_KEY, LOCALIZATION_PARTICIPATE_KEY));
                    textStatusButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingProgressFrame.setVisibility(View.VISIBLE);
                            ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                                @Override
                                public void run() {
                                    navigationActor.registerToEvent();
                                    getCurrentActivity().runOnUiThread(new Runnable() {
                                        @Override public void run() {
                                            loadingProgressFrame.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            });
                        }
                    });
                    break;
                // Events that need registration ask for confirmation first. The dialog is
                // dismissed right after the background task is queued, without waiting for it to
                // finish.
                case openWithRegistration:
                case closedWithRegistrations:
                    textStatusButton.setText(navigationActor.getActorLocalizedString(LOCALIZATION_ACTION_KEY, LOCALIZATION_REGISTER_KEY));
                    textStatusButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showConfirmDialog(navigationActor.getActorLocalizedString(LOCALIZATION_REGISTER_CONFIRM_TEXT), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingProgressFrame.setVisibility(View.VISIBLE);
                                    ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                                        @Override
                                        public void run() {
                                            navigationActor.registerToEvent();
                                            getCurrentActivity().runOnUiThread(new Runnable() {
                                                @Override public void run() {
                                                    loadingProgressFrame.setVisibility(View.GONE);
                                                }
                                            });
                                        }
                                    });
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                    break;
                // For these types there is nothing to join, so the button stays hidden and the
                // final visibility step is skipped.
                case hidden:
                case none:
                    textStatusButton.setVisibility(View.GONE);
                    return;
                default:
                    break;
            }
        } else if (navigationActor.getUserMembership() == null) {
            textStatusButton.setVisibility(View.GONE);
            return;
        } else {
            // The remaining membership statuses show a colored label; only confirmed gets a click
            // action.
            switch (navigationActor.getUserMembership().getStatusType()) {
                case pending:
                    textStatusButton.setText(navigationActor.getActorLocalizedString(LOCALIZATION_STATUS_KEY, LOCALIZATION_PENDING_KEY));
                    textStatusButton.setTextColor(getResources().getColor(R.color.epa_status_gray_color));
                    break;
                case mandatory:
                    textStatusButton.setText(navigationActor.getActorLocalizedString(LOCALIZATION_STATUS_KEY, LOCALIZATION_APPOINTED_KEY));
                    textStatusButton.setTextColor(getResources().getColor(R.color.epa_status_green_color));
                    break;
                case denied:
                    textStatusButton.setText(navigationActor.getActorLocalizedString(LOCALIZATION_STATUS_KEY, LOCALIZATION_DENIED_KEY));
                    textStatusButton.setTextColor(getResources().getColor(R.color.epa_status_red_color));
                    break;
                // Confirmed reads Participating for open events and Confirmed otherwise. Tapping
                // it asks whether to unsubscribe, then calls unregisterFromEvent on a background
                // thread.
                case confirmed:
                    if (eventItem.getRegistrationType() == EventCatalogItem.RegistrationType.open) {
                        textStatusButton.setText(navigationActor.getActorLocalizedString(LOCALIZATION_STATUS_KEY, LOCALIZATION_PARTICIPATING_KEY));
                        textStatusButton.setTextColor(getResources().getColor(R.color.epa_status_green_color));
                    } else {
                        textStatusButton.setText(navigationActor.getActorLocalizedString(LOCALIZATION_STATUS_KEY, LOCALIZATION_CONFIRMED_KEY));
                        textStatusButton.setTextColor(getResources().getColor(R.color.epa_status_green_color));
                    }
                    textStatusButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showConfirmDialog(navigationActor.getActorLocalizedString(LOCALIZATION_UNSUBSCRIBE_CONFIRM_TEXT), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingProgressFrame.setVisibility(View.VISIBLE);
                                    ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                                        @Override
                                        public void run() {
                                            navigationActor.unregisterFromEvent();
                                            getCurrentActivity().runOnUiThread(new Runnable() {
                                                @Override public void run() {
                                                    loadingProgressFrame.setVisibility(View.GONE);
                                                }
                                            });
                                        }
                                    });
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                    break;
            }
        }
        // Every branch that did not return early reaches this point, including the canceled and
        // finished labels.
        textStatusButton.setVisibility(View.VISIBLE);
    }

    /**
     * The speaker list shows only when there are participants, the item is loaded and speakers are
     * enabled for it; otherwise the section is hidden.
     */
    private void setContacts() {
        final List<UserProfileItem> contacts = navigationActor.getItemParticipants();
        if (contacts != null && !contacts.isEmpty() && navigationActor.getPageActorItem() != null && navigationActor.getPageActorItem().getSpeakersEnabled()) {
            // A new adapter is created on each call, so the show-all handler below always works on
            // the current one.
            contactsRecyclerAdapter = new BaseCatalogRecyclerAdapter(UserProfileItem.class, R.layout.partial_contact_catalog_item);
            contactsRecyclerAdapter.setItemsParentModel(navigationActor);
            eventContactContainerLayout.setLayoutManager(new LinearLayoutManager(getContext()));
            eventContactContainerLayout.setAdapter(contactsRecyclerAdapter);
            // The divider is added only once, because setContacts can run again on the same
            // RecyclerView and each call would otherwise stack another decoration.
            if (eventContactContainerLayout.getItemDecorationCount() == 0) {
                eventContactContainerLayout.addItemDecoration(new ContactsCatalogActorView.SimpleDividerContactsDecoration(getContext()));
            }
            eventContactLayout.setVisibility(View.VISIBLE);
            // The limit defaults to 5; a negative speakersLimit keeps the default, and 0 means no
            // limit. With 8 speakers and limit 5, the first 5 show with a show-all link that swaps
            // in all 8 and hides itself. With limit 0, all 8 show at once.
            int contactsLimit = 5;
            if (navigationActor.getPageActorItem().getSpeakersLimit() >= 0) {
                contactsLimit = navigationActor.getPageActorItem().getSpeakersLimit();
            }
            if (contacts.size() > contactsLimit && contactsLimit != 0) {
                contactsRecyclerAdapter.setChildItems(contacts.subList(0, contactsLimit));
                eventContactShowAllText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactsRecyclerAdapter.setChildItems(contacts);
                        eventContactShowAllText.setVisibility(View.GONE);
                    }
                });
                eventContactShowAllText.setVisibility(View.VISIBLE);
            } else {
                eventContactShowAllText.setVisibility(View.GONE);
                contactsRecyclerAdapter.setChildItems(contacts);
            }
        } else {
            eventContactLayout.setVisibility(View.GONE);
        }
    }

    private void setChildEvents() {
        // Same pattern as setContacts for child sessions, guarded by sessionsEnabled on the loaded
        // item.
        final List<AgendaItem> childEvents = navigationActor.getSessionItems();
        if (childEvents != null && !childEvents.isEmpty() && navigationActor.getPageActorItem() != null && navigationActor.getPageActorItem().getSessionsEnabled()) {
            sessionsRecyclerAdapter = new BaseCatalogRecyclerAdapter(AgendaCatalogItem.class, R.layout.partial_apa_agenda_catalog_item);
            // The adapter renders two row types: session rows and the group title rows that
            // groupChildItems produces.
            sessionsRecyclerAdapter.addItemType(AgendaCatalogTitleItem.class, R.layout.partial_agenda_catalog_title_item);
            sessionsRecyclerAdapter.setItemsParentModel(navigationActor);
            eventChildContainerLayout.setLayoutManager(new LinearLayoutManager(getContext()));
            eventChildContainerLayout.setAdapter(sessionsRecyclerAdapter);
            // The full list is grouped up front for the show-all handler; only the group stored
            // under key "0" is ever displayed.
            final LinkedHashMap<String, List<AgendaCatalogRecyclerViewItem>> groupedChildItems = AgendaCatalogActorView.groupChildItems(navigationActor, childEvents, true);
            // The limit follows the setContacts rules: default 5, a negative value keeps the
            // default, and 0 shows all. With 10 sessions and limit 3, the first 3 are grouped and
            // shown, and show-all swaps in the grouped full list.
            int sessionsLimit = 5;
            if (navigationActor.getPageActorItem().getSessionsLimit() >= 0) {
                sessionsLimit = navigationActor.getPageActorItem().getSessionsLimit();
            }
            if (childEvents.size() > sessionsLimit && sessionsLimit != 0) {
                List<AgendaItem> subChildEvents = childEvents.subList(0, sessionsLimit);
                final LinkedHashMap<String, List<AgendaCatalogRecyclerViewItem>> groupedSubChildItems = AgendaCatalogActorView.groupChildItems(navigationActor, subChildEvents, true);
                sessionsRecyclerAdapter.setChildItems(groupedSubChildItems.get("0"));
                eventChildShowAllText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sessionsRecyclerAdapter.setChildItems(groupedChildItems.get("0"));
                        eventChildShowAllText.setVisibility(View.GONE);
                    }
                });
                // The show-all link is visible only while the list is truncated.
                eventChildShowAllText.setVisibility(View.VISIBLE);
            } else {
                eventChildShowAllText.setVisibility(View.GONE);
                sessionsRecyclerAdapter.setChildItems(groupedChildItems.get("0"));
            }
            eventChildLayout.setVisibility(View.VISIBLE);
        } else {
            eventChildLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any tag chips from a previous render and skips tags with empty titles. The
     * container is shown whenever the tag list itself is non-empty.
     */
    private void setTags(EventCatalogItem eventItem) {
        if (eventItem.getTags() != null && !eventItem.getTags().isEmpty()) {
            flexboxTagsContainer.removeAllViews();
            for (TagItem eventTag : eventItem.getTags()) {
                if (!eventTag.getTitle().isEmpty()) {
                    flexboxTagsContainer.addView(createTagView(eventTag));
                }
            }
            flexboxTagsContainer.setVisibility(View.VISIBLE);
        } else {
            flexboxTagsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the HTML description and collapses it when it is tall. The pre-draw listener is
     * attached before the content loads so it sees the first measurement. Above
     * epa_web_view_max_height, the WebView is cut to epa_web_view_collapsed_height and the
     * read-more row appears. A nonzero height within the limit hides read-more, while a zero
     * height keeps the listener for the next frame.
     */
    private void setWebViewDescription(EventCatalogItem eventItem) {
        webViewTreeObserver = webHtmlView.getViewTreeObserver();
        webViewPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Fragment.getResources needs an attached context, so a detached fragment removes
                // the listener without measuring.
                if (!isAdded()) {
                    webHtmlView.getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
                int webViewMeasuredHeight = webHtmlView.getMeasuredHeight();
                // For example, with a 600 px limit, a description measured at 1500 px is
                // collapsed, while one at 400 px is left as is.
                if (webViewMeasuredHeight > getResources().getDimensionPixelSize(R.dimen.epa_web_view_max_height)) {
                    RelativeLayout.LayoutParams webHtmViewLayoutParams = (RelativeLayout.LayoutParams) webHtmlView.getLayoutParams();
                    webHtmViewLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.epa_web_view_collapsed_height);
                    webHtmlView.setLayoutParams(webHtmViewLayoutParams);
                    eventReadMoreLayout.setVisibility(View.VISIBLE);
                    eventReadMoreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping read-more restores WRAP_CONTENT height, then removes its own
                            // listener and hides the row, so the expansion happens once.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    RelativeLayout.LayoutParams webHtmViewLayoutParams = (RelativeLayout.LayoutParams) webHtmlView.getLayoutParams();
                                    webHtmViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                    webHtmlView.setLayoutParams(webHtmViewLayoutParams);
                                    eventReadMoreLayout.setOnClickListener(null);
                                    eventReadMoreLayout.setVisibility(View.GONE);
                                }
                            });
                        }
                    });
                    webHtmlView.getViewTreeObserver().removeOnPreDrawListener(this);
                } else if (webViewMeasuredHeight != 0) {
                    eventReadMoreLayout.setVisibility(View.GONE);
                    webHtmlView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                // Returning false cancels drawing for this frame, including the frame in which the
                // height was just changed.
                return false;
            }
        };
        // Empty or whitespace-only descriptions hide the WebView and never attach the listener.
        if ((eventItem.getDescription().isEmpty()) || eventItem.getDescription().trim().isEmpty()) {
            webHtmlView.setVisibility(View.GONE);
        } else {
            webViewTreeObserver.addOnPreDrawListener(webViewPreDrawListener);
            setWebViewContent(eventItem.getDescription(), navigationActor.getConfigurationCss());
        }
    }

    /**
     * Shows the event's area, if the actor has one, as a link to that area's page.
     */
    private void setArea() {
        final AreaCatalogItem itemArea = navigationActor.getItemArea();
        if (itemArea != null) {
            eventAreaLayout.setVisibility(View.VISIBLE);
            eventAreaText.setText(itemArea.getTitle());
            eventAreaLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The AreasPageActor configuration is built by hand. The params JSON carries
                    // the area's id as objectId and its collection name as schemaId. The
                    // double-brace ActorConfiguration is an anonymous subclass whose initializer
                    // sets the name and params.
                    final JsonObject configurationParamsJson = new JsonObject();
                    configurationParamsJson.addProperty("objectId", itemArea.getId());
                    configurationParamsJson.addProperty("schemaId", itemArea.getCollectionName());
                    BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {
                        {
                            setName(AreasPageActor.class.getSimpleName());
                            setParamsString(configurationParamsJson.toString());
                        }
                    });
                    // The local variable shadows the field, so the page's own actor is reached
                    // through EventsPageActorView.this to navigate to the new one.
                    EventsPageActorView.this.navigationActor.getNavigationController().navigateTo(navigationActor);
                }
            });
        } else {
            eventAreaLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the date line in DateUtils' default time zone and the selected app language, so month
     * names follow that language.
     */
    private void setTime(EventCatalogItem eventItem) {
        if (eventItem.getBeginAtAsDateTime() != null) {
            // The same zone drives the calendars and the formatters, so the year and day
            // comparisons match the printed values.
            TimeZone tz = DateUtils.getDefaultDateTimeZone().toTimeZone();
            Calendar currentCalendar = Calendar.getInstance(tz);
            currentCalendar.setTime(new Date());
            currentCalendar.setTimeZone(tz);

            String beginAtDateTimeFormatValue = "d MMMM yyyy, HH:mm";
            Calendar eventBeginCalendar = Calendar.getInstance(tz);
            eventBeginCalendar.setTime(eventItem.getBeginAtAsDateTime().toDate());
            eventBeginCalendar.setTimeZone(tz);
            // The year appears only when the event begins in a different year from now.
            if (currentCalendar.get(Calendar.YEAR) != eventBeginCalendar.get(Calendar.YEAR)) {
                beginAtDateTimeFormatValue = "d MMMM yyyy, HH:mm";
            } else {
                beginAtDateTimeFormatValue = "d MMMM, HH:mm";
            }
            StringBuilder dateTimeString = new StringBuilder();
            SimpleDateFormat format = new SimpleDateFormat(
                    beginAtDateTimeFormatValue,
                    new Locale(AppConfigurationManager.getInstance().getSelectedLanguage())
            );
            // SimpleDateFormat uses the device zone unless told otherwise, so each formatter gets
            // the zone of the calendars.
            format.setTimeZone(tz);
            dateTimeString.append(format.format(eventBeginCalendar.getTime()));

            // Same-day events join the times with an unspaced en dash, as in "10:00–12:00". Events
            // spanning days use a spaced em dash and include the end date, with the year only when
            // the end falls outside the current year.
            String delimiter = " — ";
            String endAtDateTimeFormatValue = "HH:mm";
            if (eventItem.getEndAtAsDateTime() != null) {
                Calendar eventEndCalendar = Calendar.getInstance(tz);
                eventEndCalendar.setTime(eventItem.getEndAtAsDateTime().toDate());
                eventEndCalendar.setTimeZone(tz);

                if (eventEndCalendar.get(Calendar.DAY_OF_MONTH) == eventBeginCalendar.get(Calendar.DAY_OF_MONTH)
                        && eventEndCalendar.get(Calendar.MONTH) == eventBeginCalendar.get(Calendar.MONTH)
                        && eventEndCalendar.get(Calendar.YEAR) == eventBeginCalendar.get(Calendar.YEAR)) {
                    delimiter = "–";
                    endAtDateTimeFormatValue = "HH:mm";
                } else {
                    if (eventEndCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)) {
                        endAtDateTimeFormatValue = "d MMMM, HH:mm";
                    } else {
                        endAtDateTimeFormatValue = "d MMMM yyyy, HH:mm";
                    }
                }

                format = new SimpleDateFormat(
                        endAtDateTimeFormatValue,
                        new Locale(AppConfigurationManager.getInstance().getSelectedLanguage())
                );
                format.setTimeZone(tz);
                dateTimeString.append(delimiter).append(format.format(eventEndCalendar.getTime()));
            }

            // Approximate times get the localized TimeEstimated text after a comma; the buffer
            // already holds the begin date at this point.
            if (eventItem.getApproximateTime()) {
                if (dateTimeString.length() > 0) dateTimeString.append(", ");
                dateTimeString.append(navigationActor.getActorLocalizedString(LOCALIZATION_TIME_ESTIMATED_KEY));
            }

            eventTimeText.setText(dateTimeString);
            eventTimeLayout.setVisibility(View.VISIBLE);
        } else {
            // Without a begin time, the whole time row is hidden, even if an end time exists.
            eventTimeLayout.setVisibility(View.GONE);
        }
    }

    private void setLogo(EventCatalogItem eventItem) {
        if (eventItem.getImageFileId() != null && !eventItem.getImageFileId().isEmpty()) {
            // The image is requested at the logo view's measured height, which is 0 if the view
            // has not been laid out yet. The logo is hidden when there is no file id or no URI can
            // be built.
            Uri imageUri = GarnetecServiceClient.getBackendImageUri(eventItem.getImageFileId(), null, eventLogo.getMeasuredHeight());
            if (imageUri != null) {
                eventLogo.setImageURI(imageUri);
                eventLogo.setVisibility(View.VISIBLE);
            } else {
                eventLogo.setVisibility(View.GONE);
            }
        } else {
            eventLogo.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the text returned by getToolbarTitle, then refreshes the toolbar through the
     * inherited no-argument setToolbarTitle. The scroll listener calls it with the event title or
     * an empty string.
     */
    public void setToolbarTitle(@Nonnull String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        setToolbarTitle();
    }

    @Nonnull
    private TextView createTagView(final TagItem tagItem) {
        // Builds one tag chip: wrap width, fixed npa height, epa padding on every side and a
        // margin only at top and left, so each chip is spaced from the previous chip and row in
        // the flexbox.
        TextView tagView = new TextView(getContext());

        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                getResources().getDimensionPixelSize(R.dimen.npa_tag_view_height));
        params.setMargins(getResources().getDimensionPixelSize(R.dimen.epa_tag_view_padding), getResources().getDimensionPixelSize(R.dimen.epa_tag_view_padding), 0, 0);
        tagView.setLayoutParams(params);
        tagView.setPadding(getResources().getDimensionPixelSize(R.dimen.epa_tag_view_padding), getResources().getDimensionPixelSize(R.dimen.epa_tag_view_padding), getResources().getDimensionPixelSize(R.dimen.epa_tag_view_padding), getResources().getDimensionPixelSize(R.dimen.epa_tag_view_padding));
        // The size is given in pixels because getDimensionPixelSize has already converted the
        // dimension.
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.npa_tag_view_textSize));
        tagView.setTextColor(getResources().getColor(R.color.npa_tag_view_text));
        tagView.setTextAppearance(getContext(), R.style.GarnetecBaseTheme_TextView_Roboto);
        tagView.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.npa_tag_view_background));
        tagView.setText(tagItem.getTitle());
        return tagView;
    }

    /**
     * Written by setToolbar and onActorInvisible to track who revealed the toolbar shadow.
     */
    public void setNeedHideShadow(boolean needHideShadow) {
        this.needHideShadow = needHideShadow;
    }

    public boolean isNeedHideShadow() {
        return this.needHideShadow;
    }

    /**
     * Shows a yes/no dialog built from the user-profile logout layout and stores it in the dialog
     * field. The yes row runs the caller's listener, which must dismiss the dialog itself, as the
     * listeners in setStatusButton do; the no row only dismisses.
     */
    public void showConfirmDialog(@Nonnull String confirmMessage, @Nonnull View.OnClickListener confirmClickListener) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because the dialog supplies its own container; the
        // suppression covers lint's warning about that.
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_user_profile_logout, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        TextView messageTextView = dialogView.findViewById(R.id.text_user_profile_logout_dialog_message);
        TextView negativeButton = dialogView.findViewById(R.id.text_user_profile_logout_dialog_negative_button);
        TextView positiveButton = dialogView.findViewById(R.id.text_user_profile_logout_dialog_positive_button);
        RelativeLayout negativeButtonLayout = dialogView.findViewById(R.id.relative_user_profile_logout_dialog_negative_button);
        RelativeLayout positiveButtonLayout = dialogView.findViewById(R.id.relative_user_profile_logout_dialog_positive_button);
        messageTextView.setText(confirmMessage);
        positiveButton.setText(navigationActor.getCoreLocalizedString(LOCALIZATION_YES_BUTTON_TITLE));
        positiveButton.setTextColor(navigationActor.getAccentColor());
        positiveButtonLayout.setOnClickListener(confirmClickListener);
        negativeButton.setText(navigationActor.getCoreLocalizedString(LOCALIZATION_NO_BUTTON_TITLE));
        negativeButton.setTextColor(navigationActor.getAccentColor());
        negativeButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        builder.setView(dialogView);
        builder.create();
        // show() returns the displayed dialog, which is kept so both button rows can dismiss it.
        dialog = builder.show();
    }
}
