/*
 * Shows a catalog actor's items as a vertical list of tile groups and event widgets. It can add an
 * image or parallax header, a background image and an in-place search mode. onCreateView wires
 * views, closures and adapters, then asks the navigation actor to load items. The actor hands each
 * result to onFirstLevelItemsLoadedClosure, which fills either a flat search list or first-level
 * rows whose nested grids, horizontal lists or pagers bind their own tiles and events. Search mode
 * locks the outer scroll view and gives the recycler a fixed height of its own, and leaving it
 * restores both. Shared state such as searchModeActive, backgroundImageMode and the cached tile
 * width and stories height is read by the inner item classes, so those caches must be reset
 * whenever the screen width changes.
 */
package com.garnetec.core.mvna.actorviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.controls.FixedParallaxLayerLayout;
import com.garnetec.core.controls.LockableNestedScrollView;
import com.garnetec.core.controls.LockableRecyclerView;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.EventCatalogItem;
import com.garnetec.core.dal.dto.GeneralCatalogItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.adapters.delegates.CommonCatalogAdapterDelegate;
import com.garnetec.core.mvna.actorviews.base.BaseCatalogActorView;
import com.garnetec.core.mvna.interfaces.CustomViewBinder;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewThrowableClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamReturnOnViewClosure;
import com.garnetec.core.mvna.interfaces.NewItemReturner;
import com.garnetec.core.mvna.interfaces.RecyclerViewBinder;
import com.garnetec.core.mvna.interfaces.SimpleDraweeViewBinder;
import com.garnetec.core.mvna.interfaces.ViewShowListener;
import com.garnetec.core.mvna.navigationactors.EventsCalendarActor;
import com.garnetec.core.mvna.navigationactors.EventsPageActor;
import com.garnetec.core.mvna.navigationactors.GeneralCatalogTilesActor;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.dto.BackendImageStretch;
import com.garnetec.core.utilities.ActorHasNewItemUtils;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ColorUtils;
import com.garnetec.core.utilities.DateUtils;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.ToolbarUtils;
import com.garnetec.core.utilities.deeplinks.UrlResolver;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.gson.JsonObject;
import com.schibsted.spain.parallaxlayerlayout.SensorTranslationUpdater;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * View for GeneralCatalogTilesActor. The base class supplies catalogRecyclerView,
 * swipeRefreshLayout, the loading, fallback and not-found frames and runOnUiThread, and this class
 * routes most view changes through runOnUiThread. The inner item classes are non-static, so they
 * read the fragment's resources, the actor and the shared caches directly.
 */
public class GeneralCatalogTilesActorView extends BaseCatalogActorView<GeneralCatalogItem, GeneralCatalogTilesActor> {

    /**
     * Used as the log tag and also as the name of the SharedPreferences file that stores the last
     * expanded event. Because it comes from the class's simple name, renaming the class also
     * renames that file and loses the saved expansion.
     */
    private static final String TAG = GeneralCatalogTilesActorView.class.getSimpleName();

    /**
     * Key under which setExpandedItem stores the expanded event's id. bindView reads it back to
     * expand that event again and to open the pager on its page.
     */
    private static final String CACHE_LAST_EXPANDED_EVENT_WIDGET_KEY = "GctaLastExpandedEventWidgetId";

    private LockableNestedScrollView nestedScrollView;
    private RelativeLayout relativeIncludedFramesContainer;
    private SimpleDraweeView backgroundImageContainer;
    private View relativeRootLayout;

    private RelativeLayout relativeHeaderPanel;
    private FixedParallaxLayerLayout headerBackground;
    private SimpleDraweeView headerImage;
    private SimpleDraweeView headerBackgroundImage;

    private RelativeLayout relativeSearchPanel;
    private RelativeLayout relativeSearchPanelContainer;
    private View searchPanelActivateView;
    private EditText searchEditText;
    private ImageView searchVoiceButtonIcon;
    private FrameLayout searchBackButton;
    private ImageView searchShadow;

    private CommonCatalogAdapterDelegate recyclerDelegate;
    private CommonCatalogAdapterDelegate recyclerSearchDelegate;

    /**
     * Installed by enableRecyclerScroll and removed by disableRecyclerScroll. Only the latest
     * instance is kept in this field, and each instance removes itself once it reacts to a height
     * change or once search mode has ended.
     */
    private ViewTreeObserver.OnGlobalLayoutListener fixReciclerHeightInSearchModeListener;
    /**
     * Created in onCreateView only when header mode and parallax are both on. enableParallax and
     * disableParallax do nothing while it is null, so a non-parallax screen never touches the
     * sensors.
     */
    private SensorTranslationUpdater sensorTranslationUpdater;

    /**
     * Snap scroll speed. calculateSpeedPerPixel divides it by densityDpi, so at 420 dpi one pixel
     * takes about 1.19 ms and a 300 px snap takes about 357 ms.
     */
    private static final float MILLISECONDS_PER_INCH = 500f;

    /**
     * Lazy caches filled by getSecondLevelItemWidth and getSecondLevelStoriesItemHeight. Both
     * depend on the screen width, so onConfigurationChanged sets them back to null before it
     * reloads the items.
     */
    private Integer secondLevelItemWidth;
    private Integer secondLevelStoriesItemHeight;
    /**
     * Sixteen fill colours for generated tile icons. getSecondLevelGeneratedIconColor indexes them
     * 0 to 15 with the last hex digit of an item id.
     */
    private String[] generatedIconColors = new String[]{"#FFD073", "#FFBC78", "#FFA96C", "#FF7676", "#FF7BFF", "#B77EFF", "#7B7BFF", "#66B3FF", "#4BA5FF", "#71D6D6", "#4FB192", "#35D09E", "#67C667", "#69A52D", "#BECE58", "#CEBF31"};

    /**
     * True from activateSearchMode until deactivateSearchMode. The load closure, the back handler,
     * the snap listener and the recycler height listener all branch on it.
     */
    private boolean searchModeActive;
    /**
     * Set only by the background image's Fresco listener: true once the final image is set, false
     * on failure. Adapter switches read it to decide whether to apply the background-image text
     * colour.
     */
    private boolean backgroundImageMode;

    /**
     * Filled from the actor only outside header mode. In header mode getToolbarTitle returns this
     * empty default.
     */
    private String toolbarTitle = "";

    /**
     * Field initialisers run before this body, so onFirstLevelItemsLoadedClosure already exists
     * here. The base class then delivers loaded items to it through onItemsLoadedClosure.
     */
    public GeneralCatalogTilesActorView() {
        onItemsLoadedClosure = onFirstLevelItemsLoadedClosure;
    }

    /**
     * The order of steps matters. Views are looked up before values and handlers use them. The
     * parallax updater is created before setUiValues hands it to the header. The adapter and
     * layout manager are set before loadItems, so the load closure finds an adapter to fill. The
     * loading frame stays visible until the closure hides it in its final block.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_general_catalog_tiles_actor, container, false);

        // A menu is requested here only when the actor doesn't already ask for one, and then only
        // while this actor is visible.
        if (!navigationActor.isHasOptionsMenu()) {
            setHasOptionsMenu(isActorVisible());
        }

        if (navigationActor.isHeaderMode() && navigationActor.isParallaxEnabled()) {
            sensorTranslationUpdater = new SensorTranslationUpdater(getContext());
        }

        getUiVariables(view);
        setUiValues();
        setUiEventHandlers();
        setNavigationActorClosures();

        setRecyclerAdapter();
        setRecyclerLayoutManager();

        setToolbar();

        loadingProgressFrame.setVisibility(View.VISIBLE);
        navigationActor.loadItems(true);

        return view;
    }

    /**
     * Header mode skips the base handling and does its own steps: analytics, view-show listeners
     * (which repeat the unread checks of the tiles), and then a data refresh from the actor. Only
     * the current actor takes over the toolbar, header colour, parallax sensors and menu; a
     * non-current header actor just refreshes.
     */
    @Override
    protected void onActorVisible(boolean currentActor) {
        if (navigationActor.isHeaderMode()) {
            analyticsSendOpenScreen();
            notifyViewShowListeners();
            if (currentActor) {
                setToolbar();
                setToolbarColor();
                enableParallax();
                setHasOptionsMenu(true);
            }
            // Kept as a separate check even though header mode already read navigationActor above.
            if (navigationActor != null) {
                navigationActor.actualizeActorData();
            }
        } else {
            super.onActorVisible(currentActor);

            if (currentActor) {
                setToolbar();
            }
        }
    }

    /**
     * Mirror of onActorVisible. A current header-mode actor gives the toolbar back, stops the
     * sensors and drops its menu. Every other case, including a header-mode actor that isn't
     * current, goes to the base class.
     */
    @Override
    protected void onActorInvisible(boolean currentActor) {
        if (navigationActor.isHeaderMode() && currentActor) {
            restoreToolbar();
            disableParallax();
            setHasOptionsMenu(false);
        } else {
            super.onActorInvisible(currentActor);
        }
    }

    /**
     * Reacts only to a change of orientation. Tile widths are derived from the screen width, so
     * the existing rows and their view-show listeners are cleared, both size caches are reset, and
     * the items are reloaded to rebuild the tiles at the new size.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation != getLastOrientation()) {
            if (navigationActor.isHeaderMode()) {
                if (headerBackgroundImage != null && headerBackgroundImage.getVisibility() == View.VISIBLE) {
                    // The new width is applied after the next layout pass, when
                    // getCurrentScreenWidth reports the new orientation. The listener removes
                    // itself, so it runs only once per change.
                    headerBackgroundImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            headerBackgroundImage.getLayoutParams().width = getCurrentScreenWidth();

                            headerBackgroundImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            headerBackgroundImage.refreshDrawableState();
                            headerBackgroundImage.requestLayout();
                        }
                    });
                }
            }
            if (catalogRecyclerAdapter != null && catalogRecyclerAdapter.getItemCount() > 0) {
                catalogRecyclerAdapter.clearChildItems();
                clearViewShowListeners();
            }
            secondLevelItemWidth = null;
            secondLevelStoriesItemHeight = null;
            navigationActor.loadItems(true, false);
        }
    }

    /**
     * In header mode the app's toolbar and this view's own toolbar are hidden and the header panel
     * takes their place; the toolbar shadow is hidden too, and restoreToolbar later flags it for
     * restoring. Nothing happens while the actor is hidden.
     */
    @Override
    protected void setToolbar() {
        if (isActorVisible()) {
            if (navigationActor.isHeaderMode()) {
                if (getCurrentInternalToolbar() != null) {
                    getCurrentInternalToolbar().setVisibility(View.GONE);
                }
                if (internalToolbar != null) {
                    internalToolbar.setVisibility(View.GONE);
                }

                hideCurrentToolbarShadow();

                if (relativeHeaderPanel != null && navigationActor.isHeaderMode()) {
                    relativeHeaderPanel.setVisibility(View.VISIBLE);
                }
            } else {
                super.setToolbar();
            }
        }
    }

    /**
     * Makes the activity's toolbar visible again and asks ToolbarUtils to bring back the shadow
     * that setToolbar hid. It is called only when a header-mode actor becomes invisible.
     */
    private void restoreToolbar() {
        Toolbar toolbar = getCurrentInternalToolbar();
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
            ToolbarUtils.setNeedRestoreCurrentShadow(true);
        }
    }

    @Nullable
    @Override
    protected String getToolbarTitle() {
        return toolbarTitle;
    }

    /**
     * Falls back to a fixed title when the actor's toolbar title is empty, so analytics and the
     * base class always get text.
     */
    @Override
    @Nonnull
    protected String getScreenTitle() {
        return navigationActor.getToolbarTitle().isEmpty() ? "Плиточный каталог" : navigationActor.getToolbarTitle();
    }

    /**
     * Must run before setUiValues, setUiEventHandlers and the adapter setup, because they use
     * these fields without null checks.
     */
    @Override
    protected void getUiVariables(@Nonnull View view) {
        super.getUiVariables(view);

        relativeHeaderPanel = view.findViewById(R.id.relative_header_panel);
        headerImage = view.findViewById(R.id.image_header_icon);
        headerBackgroundImage = view.findViewById(R.id.image_header_background);
        headerBackground = view.findViewById(R.id.relative_header_background);
        relativeSearchPanel = view.findViewById(R.id.relative_search_panel);
        relativeSearchPanelContainer = view.findViewById(R.id.relative_search_panel_container);
        searchPanelActivateView = view.findViewById(R.id.view_activate_search_panel);
        searchEditText = view.findViewById(R.id.edit_text_catalog_search);
        searchVoiceButtonIcon = view.findViewById(R.id.image_bca_search_voice_button_icon);
        searchBackButton = view.findViewById(R.id.frame_bca_search_back_button);
        searchShadow = view.findViewById(R.id.image_search_shadow);
        nestedScrollView = view.findViewById(R.id.nested_scroll_view);
        relativeIncludedFramesContainer = view.findViewById(R.id.relative_included_frames_container);
        backgroundImageContainer = view.findViewById(R.id.simple_background_image);
        relativeRootLayout = view.findViewById(R.id.relative_root_layout);
    }

    /**
     * Builds a fresh tiles adapter on each call. The primary delegate is created once and reused.
     * It runs at start-up and whenever the load closure leaves search results, so it also resets
     * the padding and backgrounds that setSearchAdapter changed.
     */
    @Override
    protected void setRecyclerAdapter() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (recyclerDelegate == null) {
                    recyclerDelegate = new CommonCatalogAdapterDelegate(GeneralCatalogTilesFirstLevelItem.class, R.layout.partial_general_catalog_tiles_first_level_item);
                }
                BaseCatalogRecyclerAdapter catalogRecyclerAdapter = new BaseCatalogRecyclerAdapter(recyclerDelegate);

                // Event widget rows get their own delegate, so a single adapter can hold
                // FirstLevelEventsWidgetItem and GeneralCatalogTilesFirstLevelItem rows side by
                // side.
                catalogRecyclerAdapter.addDelegate(new CommonCatalogAdapterDelegate(FirstLevelEventsWidgetItem.class, R.layout.partial_general_catalog_tiles_first_level_events_widget_item));

                catalogRecyclerAdapter.setItemsParentModel(navigationActor);

                // Publishes the new adapter through the shared field that the load closure later
                // fills and clears.
                GeneralCatalogTilesActorView.this.catalogRecyclerAdapter = catalogRecyclerAdapter;

                catalogRecyclerView.setAdapter(catalogRecyclerAdapter);
                catalogRecyclerView.setHasFixedSize(true);
                catalogRecyclerView.setNestedScrollingEnabled(false);
                // Top padding only; the search adapter adds bottom padding as well.
                catalogRecyclerView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.gcta_recycler_paddingTop), 0, 0);
                catalogRecyclerView.setBackgroundColor(Color.TRANSPARENT);
                ((ViewGroup)catalogRecyclerView.getParent().getParent()).setBackgroundColor(Color.TRANSPARENT);

                // backgroundImageMode stays false until the background image's listener fires, so
                // an early call skips this block and that listener sets the text colour itself.
                if (isBackgroundImageMode()) {

                    navigationActor.setTextColor(ColorUtils.parseColor(navigationActor.getTextColorForBackgroundImage()));

                    backgroundImageContainer.setVisibility(View.VISIBLE);
                    // While searching, the panel stays opaque over the list. Otherwise it is
                    // transparent so the background image shows through.
                    if (isSearchModeActive()) {
                        relativeSearchPanelContainer.setBackgroundColor(navigationActor.getPanelBackgroundColor());
                    } else {
                        relativeSearchPanelContainer.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            }
        });
    }

    /**
     * Swaps in a flat list of GeneralCatalogItem rows with dividers and opaque backgrounds. It
     * also hides the background image and clears the actor's text colour while search results are
     * shown.
     */
    private void setSearchAdapter() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (recyclerSearchDelegate == null) {
                    recyclerSearchDelegate = new CommonCatalogAdapterDelegate(GeneralCatalogItem.class, R.layout.partial_general_catalog_noicon_item);
                }
                BaseCatalogRecyclerAdapter catalogRecyclerAdapter = new BaseCatalogRecyclerAdapter(recyclerSearchDelegate);

                catalogRecyclerAdapter.setItemsParentModel(navigationActor);

                GeneralCatalogTilesActorView.this.catalogRecyclerAdapter = catalogRecyclerAdapter;

                catalogRecyclerView.setAdapter(catalogRecyclerAdapter);
                catalogRecyclerView.setHasFixedSize(true);
                catalogRecyclerView.setNestedScrollingEnabled(false);
                catalogRecyclerView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.gcta_recycler_paddingTop), 0, getResources().getDimensionPixelSize(R.dimen.gcta_recycler_paddingBottom));

                // All decorations are removed first; otherwise each switch into search would add
                // one more divider decoration to the same recycler.
                while (catalogRecyclerView.getItemDecorationCount() > 0) {
                    catalogRecyclerView.removeItemDecorationAt(0);
                }
                // Reuses the divider decoration from GeneralCatalogActorView rather than defining
                // one here.
                catalogRecyclerView.addItemDecoration(new GeneralCatalogActorView.SimpleDividerItemDecoration(getContext()));

                catalogRecyclerView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.cca_background_color, null));
                ((ViewGroup)catalogRecyclerView.getParent().getParent()).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.cca_background_color, null));
                relativeSearchPanelContainer.setBackgroundColor(navigationActor.getPanelBackgroundColor());

                if (isBackgroundImageMode()) {
                    navigationActor.setTextColor(null);
                    backgroundImageContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * In header mode the header height comes from the actor in dp and is converted once. The
     * background, the icon and the background image share that height, and the background image
     * spans the current screen width.
     */
    @Override
    protected void setUiValues() {
        super.setUiValues();

        if (navigationActor.isHeaderMode()) {
            final int headerHeight = convertDipToPixels(navigationActor.getHeader().getHeight());

            headerBackground.getLayoutParams().height = headerHeight;
            headerBackground.setBackgroundColor(ColorUtils.parseColor(navigationActor.getHeader().getBackgroundColor()));

            headerImage.getLayoutParams().height = headerHeight;

            headerBackgroundImage.getLayoutParams().height = headerHeight;
            headerBackgroundImage.getLayoutParams().width = getCurrentScreenWidth();
            headerBackground.setVisibility(View.VISIBLE);

            // The updater exists only when onCreateView saw the same two flags, so the header and
            // the updater stay in step.
            if (navigationActor.isParallaxEnabled()) {
                headerBackground.setTranslationUpdater(sensorTranslationUpdater);
            }

            // The icon URL is sized to the view, so the request waits for the first pre-draw, when
            // the icon's measured width is known. The listener removes itself, so the request is
            // made once. Without a backend URI the icon keeps its layout visibility.
            headerImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    Uri uri = GarnetecServiceClient.getBackendImageUri(navigationActor.getHeader().getImageFileId(), headerImage.getMeasuredWidth(), headerHeight, BackendImageStretch.uniform);
                    if (uri != null) {
                        headerImage.setVisibility(View.VISIBLE);
                        headerImage.getHierarchy().setPlaceholderImage(new ColorDrawable(navigationActor.getPanelBackgroundColor()));
                        headerImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                        headerImage.setImageURI(uri);
                    }
                    headerImage.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });

            // The background image request uses the layout params set just above, not measured
            // sizes, and asks for uniformToFill so the picture crops to fill the header. A missing
            // or empty file id hides the view instead.
            if (navigationActor.getHeader().getBackgroundImageFileId() != null && !navigationActor.getHeader().getBackgroundImageFileId().isEmpty()) {
                headerBackgroundImage.setVisibility(View.VISIBLE);
                headerBackgroundImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        Uri uri = GarnetecServiceClient.getBackendImageUri(navigationActor.getHeader().getBackgroundImageFileId(), headerBackgroundImage.getLayoutParams().width, headerBackgroundImage.getLayoutParams().height, BackendImageStretch.uniformToFill);
                        if (uri != null) {
                            headerBackgroundImage.setVisibility(View.VISIBLE);
                            headerBackgroundImage.getHierarchy().setPlaceholderImage(new ColorDrawable(navigationActor.getPanelBackgroundColor()));
                            headerBackgroundImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                            headerBackgroundImage.setImageURI(uri);
                        }
                        headerBackgroundImage.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
            } else {
                headerBackgroundImage.setVisibility(View.GONE);
            }

            // The search panel starts in its inactive look. The text field is disabled and
            // unfocusable, and searchPanelActivateView sits over it to catch the tap that calls
            // activateSearchMode. deactivateSearchMode returns the panel to this same state.
            if (navigationActor.isSearchEnabled()) {
                relativeSearchPanel.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.gcta_search_panel_background));
                int foregroundColor = getResources().getColor(R.color.gcta_search_panel_foreground_color);
                int iconColor = getResources().getColor(R.color.gcta_search_panel_deactivate_icon_color);
                int searchPanelHintColor = getResources().getColor(R.color.gcta_search_panel_deactivate_icon_color);

                bindSearchPanel("", relativeSearchPanel, foregroundColor, false);
                searchBackButton.setVisibility(View.GONE);
                searchVoiceButtonIcon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_search_white_24dp));
                searchVoiceButtonIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
                EditText editText = relativeSearchPanel.findViewById(R.id.edit_text_catalog_search);
                editText.setHintTextColor(searchPanelHintColor);
                editText.clearFocus();
                editText.setEnabled(false);
                editText.setClickable(false);
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                searchPanelActivateView.setVisibility(View.VISIBLE);
                searchPanelActivateView.requestFocus();
                searchNotFoundFrame.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.gcta_background_color, null));

                relativeSearchPanelContainer.setVisibility(View.VISIBLE);

            } else {
                relativeSearchPanelContainer.setVisibility(View.GONE);
            }
        } else {
            // Outside header mode the header is hidden and the actor's title goes to the regular
            // toolbar instead.
            headerBackground.setVisibility(View.GONE);
            toolbarTitle = navigationActor.getToolbarTitle();
            setToolbarTitle();
        }

        // With a background image, the loading frame is made transparent so the image shows
        // through while items load.
        if (navigationActor.getBackgroundImageFileId() != null && !navigationActor.getBackgroundImageFileId().isEmpty()) {

            loadingProgressFrame.setBackgroundColor(Color.TRANSPARENT);

            backgroundImageContainer.setVisibility(View.VISIBLE);
            // The request is sized from the container's measured size at the first pre-draw, and
            // the listener then removes itself.
            backgroundImageContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    Uri uri = GarnetecServiceClient.getBackendImageUri(navigationActor.getBackgroundImageFileId(), backgroundImageContainer.getMeasuredWidth(), backgroundImageContainer.getMeasuredHeight(), BackendImageStretch.uniformToFill);
                    if (uri != null) {
                        backgroundImageContainer.setVisibility(View.VISIBLE);
                        backgroundImageContainer.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);

                        // backgroundImageMode becomes true only here, after Fresco reports the
                        // final image, so adapters never switch to background-image colours for an
                        // image that failed. An empty or null text colour leaves the actor's
                        // current colour as it is.
                        ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
                            @Override
                            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                                GeneralCatalogTilesActorView.this.setBackgroundImageMode(true);
                                if (navigationActor.getTextColorForBackgroundImage() != null && !navigationActor.getTextColorForBackgroundImage().isEmpty()) {
                                    int color = ColorUtils.parseColor(navigationActor.getTextColorForBackgroundImage());
                                    navigationActor.setTextColor(color);
                                }
                            }

                            @Override
                            public void onFailure(String id, Throwable throwable) {
                                // A failed load hides the container and keeps backgroundImageMode
                                // false, so later adapter switches use normal colours.
                                backgroundImageContainer.setVisibility(View.GONE);
                                GeneralCatalogTilesActorView.this.setBackgroundImageMode(false);
                            }
                        };

                        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setUri(uri)
                                .setControllerListener(controllerListener)
                                .build();
                        backgroundImageContainer.setController(controller);

                    }
                    backgroundImageContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
        } else {
            backgroundImageContainer.setVisibility(View.GONE);
        }

        // The actor's background colour is used when set; otherwise the resource default applies.
        if (navigationActor.getBackgroundColor() != null && !navigationActor.getBackgroundColor().isEmpty()) {
            relativeRootLayout.setBackgroundColor(ColorUtils.parseColor(navigationActor.getBackgroundColor()));
        } else {
            relativeRootLayout.setBackgroundColor(getResources().getColor(R.color.gcta_background_color));
        }
    }

    /**
     * Handlers are attached only when search is enabled, which matches the panel that setUiValues
     * shows only in that case.
     */
    @Override
    protected void setUiEventHandlers() {
        super.setUiEventHandlers();

        if (navigationActor.isSearchEnabled()) {
            searchPanelActivateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activateSearchMode();
                }
            });
            searchBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            deactivateSearchMode();
                        }
                    });
                }
            });
        }
    }

    /**
     * Paired with setNavigationActorClosures, so the actor doesn't keep this view's back handler
     * after the view drops its closures.
     */
    @Override
    protected void removeNavigationActorClosures() {
        super.removeNavigationActorClosures();
        navigationActor.setOnSearchModeBackPressedClosure(null);
    }

    /**
     * While set, the actor routes back presses in search mode to onBackPressedClosure, which
     * leaves search mode.
     */
    @Override
    protected void setNavigationActorClosures() {
        super.setNavigationActorClosures();
        navigationActor.setOnSearchModeBackPressedClosure(onBackPressedClosure);
    }

    /**
     * synchronized together with the early return turns repeated taps into no-ops. This method
     * changes only the panel and scrolling; the list switches to search results later, when the
     * load closure sees a search string. Scrolling moves from the nested scroll view to the
     * recycler, and pull-to-refresh is turned off while searching.
     */
    private synchronized void activateSearchMode() {
        if (isSearchModeActive()) {
            return;
        }

        setSearchModeActive(true);

        searchEditText.setEnabled(true);
        searchEditText.setClickable(true);
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);

        int foregroundColor = getResources().getColor(R.color.gcta_search_panel_foreground_color);
        int iconColor = getResources().getColor(R.color.gcta_search_panel_icons_color);

        searchBackButton.setVisibility(View.VISIBLE);
        searchVoiceButtonIcon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_keyboard_voice_black_24dp));
        searchVoiceButtonIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);

        // The views are looked up again through relativeSearchPanel. The local
        // searchVoiceButtonIcon shadows the field of the same name; both refer to the view whose
        // id matches.
        EditText editText = relativeSearchPanel
                .findViewById(R.id.edit_text_catalog_search);
        ImageView backButtonIcon = relativeSearchPanel
                .findViewById(R.id.image_bca_search_back_button_icon);
        ImageView searchVoiceButtonIcon = relativeSearchPanel
                .findViewById(R.id.image_bca_search_voice_button_icon);
        ImageView searchClearButtonIcon = relativeSearchPanel
                .findViewById(R.id.image_bca_search_clear_button_icon);

        editText.setTextColor(foregroundColor);
        // The hint uses the current text colours at alpha 96 of 255, which is about 38% opacity.
        editText.setHintTextColor(editText.getTextColors().withAlpha(96));
        backButtonIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        searchVoiceButtonIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        searchClearButtonIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);

        searchPanelActivateView.setVisibility(View.GONE);
        searchShadow.setVisibility(View.VISIBLE);

        relativeSearchPanelContainer.setBackgroundColor(navigationActor.getPanelBackgroundColor());

        editText.requestFocus();

        ((InputMethodManager) getCurrentActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);

        // The header stays hidden until deactivateSearchMode shows it again.
        headerBackground.setVisibility(View.GONE);

        GarnetecLogger.logInfo(TAG, "Lock vertical scroll");
        // The outer scroll view is locked first, then enableRecyclerScroll gives the recycler a
        // fixed height and lets it scroll itself. A wrap_content recycler inside a scroll view
        // lays out every row and has nothing left to scroll.
        nestedScrollView.setScrollingEnabled(false);

        enableRecyclerScroll();

        if (swipeRefreshLayout != null) {
            navigationActor.setPullToRefreshEnabled(false);
            swipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * Undoes activateSearchMode step by step. It doesn't check searchModeActive, so calling it
     * when search is not active still resets the panel, scrolling and colours. It is called from
     * the back button and from onBackPressedClosure.
     */
    protected void deactivateSearchMode() {
        InputMethodManager inputMethodManager = (InputMethodManager) getCurrentActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE
        );
        // The keyboard is hidden through the focused view's window token if there is one,
        // otherwise through the fragment root's token. If neither exists, nothing is hidden.
        View currentFocus = getCurrentActivity().getCurrentFocus();
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        } else if (getView() != null) {
            inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }

        searchEditText.clearFocus();
        searchEditText.setEnabled(false);
        searchEditText.setClickable(false);
        searchEditText.setFocusable(false);
        searchEditText.setFocusableInTouchMode(false);
        searchBackButton.setVisibility(View.GONE);

        int iconColor = getResources().getColor(R.color.gcta_search_panel_deactivate_icon_color);
        int searchPanelHintColor = getResources().getColor(R.color.gcta_search_panel_deactivate_icon_color);

        searchVoiceButtonIcon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_search_white_24dp));
        searchVoiceButtonIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);

        EditText editText = relativeSearchPanel.findViewById(R.id.edit_text_catalog_search);
        editText.setHintTextColor(searchPanelHintColor);

        searchPanelActivateView.setVisibility(View.VISIBLE);
        searchPanelActivateView.requestFocus();
        searchShadow.setVisibility(View.GONE);

        searchNotFoundFrame.setVisibility(View.GONE);
        setSearchModeActive(false);

        headerBackground.setVisibility(View.VISIBLE);

        GarnetecLogger.logInfo(TAG, "Unlock vertical scroll");
        // Outer scrolling comes back, and disableRecyclerScroll returns the recycler to
        // wrap_content with its own scrolling locked. It also removes the recycler height
        // listener.
        nestedScrollView.setScrollingEnabled(true);
        disableRecyclerScroll();

        if (swipeRefreshLayout != null) {
            navigationActor.setPullToRefreshEnabled(true);
            swipeRefreshLayout.setEnabled(true);
        }

        // setText is called only when the field holds text, so an already empty field gets no
        // extra text change.
        if (editText.getText().length() > 0) {
            editText.setText("");
        }

        relativeSearchPanelContainer.setBackgroundColor(Color.TRANSPARENT);

        catalogRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        ((ViewGroup)catalogRecyclerView.getParent().getParent()).setBackgroundColor(Color.TRANSPARENT);

        // The background-image colours return only if that image loaded earlier; otherwise the
        // transparent backgrounds just show the root colour.
        if (isBackgroundImageMode()) {
            navigationActor.setTextColor(ColorUtils.parseColor(navigationActor.getTextColorForBackgroundImage()));
            backgroundImageContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives every load result from the actor. Non-empty items fill either the flat search list
     * or the tile rows. A load error with nothing shown brings up the retry placeholder. An empty
     * result for a search shows the not-found message. Anything else just stops the adapter's
     * loading row. After every branch, the final block hides the progress frame and ends a
     * pull-to-refresh.
     */
    protected ExecuteWithParamOnViewThrowableClosure<CollectionItems<GeneralCatalogItem>> onFirstLevelItemsLoadedClosure = new ExecuteWithParamOnViewThrowableClosure<CollectionItems<GeneralCatalogItem>>() {
        @Override
        public void execute(@Nullable final CollectionItems<GeneralCatalogItem> collectionChildItems) {
            if (collectionChildItems != null && collectionChildItems.getItems() != null && collectionChildItems.getItems().size() > 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A pull-to-refresh result replaces what is shown, so the old rows and
                        // their view-show listeners are dropped first.
                        if (swipeRefreshLayout.isRefreshing() && catalogRecyclerAdapter != null && catalogRecyclerAdapter.getItemCount() > 0) {
                            catalogRecyclerAdapter.clearChildItems();
                            clearViewShowListeners();
                        }
                    }
                });
                // Search results need both a non-empty search string and search being enabled. A
                // search string on its own still leads to the tiles branch.
                if ((navigationActor.getSearchString() != null && !navigationActor.getSearchString().isEmpty())
                        && navigationActor.isSearchEnabled()) {

                    // Switches to the search adapter unless the current adapter already uses the
                    // search delegate and holds rows. A result that arrives while search rows are
                    // showing is appended to them instead of replacing the adapter.
                    if (!(catalogRecyclerAdapter.getItemCount() != 0
                            && catalogRecyclerAdapter.hasDelegate(recyclerSearchDelegate))) {
                        setSearchAdapter();

                        // After the switch in search mode, recycler scrolling is enabled again and
                        // pull-to-refresh stays off.
                        if (isSearchModeActive()) {
                            enableRecyclerScroll();
                            if (swipeRefreshLayout != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        navigationActor.setPullToRefreshEnabled(false);
                                        swipeRefreshLayout.setEnabled(false);
                                    }
                                });
                            }
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            catalogRecyclerAdapter.addChildItems(collectionChildItems.getItems());
                        }
                    });
                } else {
                    // A new tiles adapter is built when there is none, when any search string is
                    // set (even an empty one), or when the current adapter lacks the tiles
                    // delegate, as after search results.
                    if (catalogRecyclerAdapter == null || (navigationActor.getSearchString() != null || !catalogRecyclerAdapter.hasDelegate(recyclerDelegate))) {
                        setRecyclerAdapter();

                        // The scroll setup follows the search flag. While searching, the recycler
                        // keeps its own scrolling; otherwise the nested scroll view scrolls and
                        // pull-to-refresh comes back on.
                        if (isSearchModeActive()) {
                            enableRecyclerScroll();
                            if (swipeRefreshLayout != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        navigationActor.setPullToRefreshEnabled(false);
                                        swipeRefreshLayout.setEnabled(false);
                                    }
                                });
                            }
                        } else {
                            disableRecyclerScroll();
                            if (swipeRefreshLayout != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        navigationActor.setPullToRefreshEnabled(true);
                                        swipeRefreshLayout.setEnabled(true);
                                    }
                                });
                            }
                        }
                    }

                    // Holds both tile groups and event widgets
                    final List generalCatalogTilesFirstLevelItems = new LinkedList<>();

                    // Children of all the items are fetched in one call and keyed by parent id. A
                    // top-level item with no entry in this map gets no row.
                    HashMap<String, List<GeneralCatalogItem>> secondLevelItemsHashMap = navigationActor.loadSecondLevelItems(collectionChildItems.getItems());

                    for (int index = 0; index < collectionChildItems.getItems().size(); index++) {
                        GeneralCatalogItem generalCatalogItem = collectionChildItems.getItems().get(index);
                        // A widget-type item with an events schema id becomes an event widget row,
                        // and a top-level item with children becomes a tile group. For example, A
                        // (widget, schema S), B (no parent, five children) and C (no parent, no
                        // children) give two rows, A then B, in input order.
                        if (generalCatalogItem.getChildrenViewType() == GeneralCatalogItem.ChildrenViewTypes.widget
                                && generalCatalogItem.getEventsWidgetSchemaId() != null
                                && !generalCatalogItem.getEventsWidgetSchemaId().isEmpty()) {
                            generalCatalogTilesFirstLevelItems.add(new FirstLevelEventsWidgetItem(generalCatalogItem));
                        } else {
                            if (generalCatalogItem.getParentId() == null || generalCatalogItem.getParentId().isEmpty()) {
                                if (secondLevelItemsHashMap.containsKey(generalCatalogItem.getId())) {
                                    generalCatalogTilesFirstLevelItems.add(new GeneralCatalogTilesFirstLevelItem(generalCatalogItem, secondLevelItemsHashMap.get(generalCatalogItem.getId())));
                                }
                            } else {
                                return;
                            }
                        }
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Old rows are cleared only when new rows exist. If nothing qualified,
                            // the current rows stay and an empty list is added.
                            if (generalCatalogTilesFirstLevelItems.size() > 0) {
                                catalogRecyclerAdapter.clearChildItems();
                                clearViewShowListeners();
                            }

                            catalogRecyclerAdapter.addChildItems(generalCatalogTilesFirstLevelItems);
                        }
                    });
                }

                // Any non-empty result hides the not-found and fallback frames and the adapter's
                // loading row.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        searchNotFoundFrame.setVisibility(View.GONE);
                        fallbackView.setVisibility(View.GONE);
                        catalogRecyclerAdapter.showLoading(false);
                    }
                });

            } else if (collectionChildItems != null && collectionChildItems.isLoadError() && catalogRecyclerAdapter.getItemCount() == 0) {
                // The placeholder appears only for an error while nothing is shown; an error while
                // rows exist leaves them in place. The retry reloads and shows the progress frame
                // again, and the next result hides it.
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
                // No rows and an empty result for a non-empty search show the localized not-found
                // text with the query filled in. The other frames are hidden, so only this one is
                // visible.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notFoundTagsFrame.setVisibility(View.GONE);
                        fallbackView.setVisibility(View.GONE);
                        searchNotFoundFrame.setVisibility(View.VISIBLE);
                        searchNotFoundMessage.setText(
                                navigationActor.getClassLocalizedString(
                                        BaseCatalogActor.class,
                                        "NoResultsForRequest",
                                        new String[]{navigationActor.getSearchString()}
                                )
                        );
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        catalogRecyclerAdapter.showLoading(false);
                    }
                });
            }
            // Runs after every branch. It hides the progress frame shown by onCreateView or by a
            // retry, and a finished pull-to-refresh also returns the list to its top.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingProgressFrame.setVisibility(View.GONE);
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                        catalogRecyclerView.scrollToPosition(0);
                    }
                }
            });
        }
    };

    /**
     * Draws a square placeholder the size of a tile icon. The fill colour comes from the item id
     * and the text is the 1-based position, so the tile at index 2 shows 3. RGB_565 has no alpha
     * channel, so the square is fully opaque.
     */
    private BitmapDrawable getSecondLevelGeneratedIcon(@Nonnull SimpleDraweeView simpleDraweeView, int pos, @Nonnull String id) {
        String itemStrPos = String.valueOf(pos + 1);
        int width = getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_icon_size);
        int height = width;

        int bgColor = getSecondLevelGeneratedIconColor(id);
        int textSize = getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_icon_text_size);
        int textColor = getResources().getColor(R.color.gcta_second_level_item_icon_text_color);

        Paint mPaint = new Paint();

        Bitmap bitmap;
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(bgColor);

        int centerX = (width / 2);
        int centerY = (height / 2);

        mPaint.setTextSize(textSize);
        mPaint.setTypeface(Typeface.SANS_SERIF);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setAntiAlias(true);
        mPaint.setColor(textColor);
        // Baseline that centres the text vertically. Ascent is negative, so with ascent -30 and
        // descent 8 the baseline sits at centerY + 11, which puts the middle of the glyphs on
        // centerY.
        int y = (int) ((centerY) - ((mPaint.descent() + mPaint.ascent()) / 2)) ;
        canvas.drawText(itemStrPos, centerX, y, mPaint);

        return new BitmapDrawable(simpleDraweeView.getResources(), bitmap);
    }

    // Picks a color by the last hex digit of the item id
    private int getSecondLevelGeneratedIconColor(@Nonnull String id) {
        // An id of one character is used whole. The character is parsed in base 16, giving 0 to 15
        // for the 16 palette entries; an id ending in b gives index 11. A last character that
        // isn't a hex digit makes parseInt throw NumberFormatException.
        String lastHexDigit;
        if (id.length() > 1) {
            lastHexDigit = id.substring(id.length() - 1);
        } else {
            lastHexDigit = id;
        }
        int colorIndex = Integer.parseInt(lastHexDigit, 16);
        return ColorUtils.parseColor(generatedIconColors[colorIndex]);
    }

    /**
     * Bindable model for one tile in a group's grid or horizontal list. An index of 20 or more
     * marks the extra show-all tile added by bindRecyclerView, which wraps the group's own item
     * and changes title, icon and flags. Image URIs and the placeholder bitmap are computed lazily
     * and cached per instance.
     */
    public class GeneralCatalogTilesSecondLevelItem extends BaseObservable implements SimpleDraweeViewBinder {
        protected GeneralCatalogItem generalCatalogItem;
        protected int itemIndex;
        protected boolean ignoreDeeplinkOnOpen = false;
        protected Uri iconUri;
        protected Uri imageUri;
        private BitmapDrawable placeholder;
        /**
         * Null until first read. It then holds false while a background check runs, and afterwards
         * the check's answer.
         */
        protected Boolean deeplinkContainsNewUnreadItem = null;

        public GeneralCatalogTilesSecondLevelItem(GeneralCatalogItem generalCatalogItem, int itemIndex) {
            this.generalCatalogItem = generalCatalogItem;
            this.itemIndex = itemIndex;
        }

        /**
         * The show-all tile, index 21 in practice, shows the localized ShowAll text instead of the
         * wrapped group's title.
         */
        @Bindable
        public String getTitle() {
            if (itemIndex >= 20) {
                return navigationActor.getActorLocalizedString("ShowAll");
            }
            return generalCatalogItem.getTitle();
        }

        @Bindable
        public boolean getIgnoreDeeplinkOnOpen() {
            return ignoreDeeplinkOnOpen;
        }

        public GeneralCatalogItem getGeneralCatalogItem() {
            return generalCatalogItem;
        }

        public void setGeneralCatalogItem(GeneralCatalogItem generalCatalogItem) {
            this.generalCatalogItem = generalCatalogItem;
            notifyChange();
        }

        /**
         * Called by the binding with the tile's image view. It returns at once when the fragment
         * is no longer attached, because the method reads fragment resources.
         */
        @Override
        public void bindSimpleDraweeView(final SimpleDraweeView simpleDraweeView) {
            if (!isAdded() || isDetached()) {
                return;
            }

            // Show-all tile: the title and ignoreDeeplinkOnOpen are announced again so the layout
            // picks up the ShowAll text and the flag. The image becomes a fixed icon at icon size
            // with square corners.
            if (itemIndex >= 20) {
                notifyPropertyChanged(BR.title);
                ignoreDeeplinkOnOpen = true;
                notifyPropertyChanged(BR.ignoreDeeplinkOnOpen);

                RoundingParams roundingParams = new RoundingParams();
                roundingParams.setRoundAsCircle(false);
                final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) simpleDraweeView.getLayoutParams();
                lp.width = getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_icon_size);
                lp.height = getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_icon_size);
                lp.setMargins(0, getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_icon_marginTop), 0, getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_icon_marginBottom));

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        simpleDraweeView.setLayoutParams(lp);
                        simpleDraweeView.getHierarchy().setRoundingParams(roundingParams);
                        simpleDraweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER);
                        simpleDraweeView.getHierarchy().setPlaceholderImage(R.drawable.ic_gcta_secod_level_item_all, ScalingUtils.ScaleType.FIT_CENTER);
                        simpleDraweeView.getHierarchy().setFailureImage(R.drawable.ic_gcta_secod_level_item_all, ScalingUtils.ScaleType.FIT_CENTER);
                        simpleDraweeView.setImageURI("");
                    }
                });
            } else {
                // The placeholder bitmap is drawn once per tile object and reused on later binds.
                if (placeholder == null) {
                    placeholder = getSecondLevelGeneratedIcon(simpleDraweeView, itemIndex, getGeneralCatalogItem().getId());
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded() || isDetached()) {
                            return;
                        }

                        simpleDraweeView.getHierarchy().setPlaceholderImage(placeholder, ScalingUtils.ScaleType.FIT_CENTER);
                        simpleDraweeView.getHierarchy().setFailureImage(placeholder, ScalingUtils.ScaleType.FIT_CENTER);

                        Uri uri = Uri.EMPTY;
                        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) simpleDraweeView.getLayoutParams();
                        final RoundingParams roundingParams = new RoundingParams();
                        // The icon is preferred over the image. When there is neither, the
                        // controller gets Uri.EMPTY and the generated bitmap, set as both
                        // placeholder and failure image, is what shows.
                        if (getIconUri() != null && !getIconUri().equals(Uri.EMPTY)) {
                            uri = getIconUri();
                        } else if (getImageUri() != null && !getImageUri().equals(Uri.EMPTY)) {
                            uri = getImageUri();
                        }

                        ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
                            // Once an image arrives, the layout depends on its source. An icon
                            // keeps the small square with margins and is scaled inside it. A full
                            // image takes the tile width and image height with no margins,
                            // transparent fallbacks, only the top two corners rounded, and a crop.
                            // The isAdded check guards callbacks that arrive after the fragment
                            // has left.
                            @Override
                            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                                if (isAdded() && !isDetached()) {
                                    simpleDraweeView.getHierarchy().setPlaceholderImage(new ColorDrawable(Color.WHITE), ScalingUtils.ScaleType.FIT_CENTER);
                                    if (getIconUri() != null && !getIconUri().equals(Uri.EMPTY)) {
                                        lp.width = getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_icon_size);
                                        lp.height = getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_icon_size);
                                        lp.setMargins(0, getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_icon_marginTop), 0, getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_icon_marginBottom));
                                        roundingParams.setRoundAsCircle(false);
                                        simpleDraweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                                    } else if (getImageUri() != null && !getImageUri().equals(Uri.EMPTY)) {
                                        simpleDraweeView.getHierarchy().setPlaceholderImage(new ColorDrawable(Color.TRANSPARENT), ScalingUtils.ScaleType.FIT_CENTER);
                                        simpleDraweeView.getHierarchy().setFailureImage(new ColorDrawable(Color.TRANSPARENT), ScalingUtils.ScaleType.FIT_CENTER);
                                        lp.width = getSecondLevelItemWidth();
                                        lp.height = getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_image_height);
                                        lp.setMargins(0, 0, 0, 0);
                                        roundingParams.setCornersRadii(getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_corner_radius), getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_corner_radius), 0f, 0f);
                                        roundingParams.setRoundAsCircle(false);
                                        simpleDraweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                                    }
                                    simpleDraweeView.setLayoutParams(lp);
                                    simpleDraweeView.getHierarchy().setRoundingParams(roundingParams);
                                }
                            }

                            // On failure the tile returns to the icon-size square, clipped to a
                            // circle, showing the generated failure image.
                            @Override
                            public void onFailure(String id, Throwable throwable) {
                                if (isAdded() && !isDetached()) {
                                    lp.width = getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_icon_size);
                                    lp.height = getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_icon_size);
                                    lp.setMargins(0, getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_icon_marginTop), 0, getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_icon_marginBottom));
                                    simpleDraweeView.setLayoutParams(lp);
                                    RoundingParams failureRoundingParams = new RoundingParams();
                                    failureRoundingParams.setRoundAsCircle(true);
                                    simpleDraweeView.getHierarchy().setRoundingParams(failureRoundingParams);
                                    simpleDraweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                                }
                            }
                        };

                        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setUri(uri)
                                .setControllerListener(controllerListener)
                                .build();
                        // The reference comparison works because uri starts as the Uri.EMPTY
                        // constant and is replaced only by a non-empty value.
                        if (uri != Uri.EMPTY) {
                            GarnetecLogger.logInfo("GCTA_ICON_DBG", "Load tile icon: " + uri);
                        }

                        simpleDraweeView.setController(controller);
                    }
                });
            }
        }

        /**
         * Cached after the first successful lookup, and Uri.EMPTY records that there is no image
         * file so the lookup isn't repeated. Null is returned without caching while the fragment
         * is detached, so a later call retries; callers therefore check both null and Uri.EMPTY.
         */
        protected Uri getImageUri() {
            if (imageUri == null) {
                if (!isAdded() || isDetached()) {
                    return null;
                }
                if (getGeneralCatalogItem().getImageFileId() != null && !getGeneralCatalogItem().getImageFileId().isEmpty()) {
                    imageUri = GarnetecServiceClient.getBackendImageUri(
                            getGeneralCatalogItem().getImageFileId(),
                            getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_width),
                            getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_image_height));
                } else {
                    imageUri = Uri.EMPTY;
                }
            }
            return imageUri;
        }

        /**
         * Same caching rules as getImageUri, but the request is a square at the tile icon size.
         */
        protected Uri getIconUri() {
            if (iconUri == null) {
                if (!isAdded() || isDetached()) {
                    return null;
                }
                if (getGeneralCatalogItem().getIconFileId() != null && !getGeneralCatalogItem().getIconFileId().isEmpty()) {
                    iconUri = GarnetecServiceClient.getBackendImageUri(
                            getGeneralCatalogItem().getIconFileId(),
                            getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_icon_size),
                            getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_icon_size));
                } else {
                    iconUri = Uri.EMPTY;
                }
            }
            return iconUri;
        }

        /**
         * The first read reports false and starts a background check. The check later stores the
         * real answer and notifies BR.deeplinkContainsNewUnreadItem so the bound view updates.
         */
        @Bindable
        @Nonnull
        public Boolean getDeeplinkContainsNewUnreadItem() {
            if (deeplinkContainsNewUnreadItem == null) {
                deeplinkContainsNewUnreadItem = false;
                updateDeeplinkContainsNewUnreadItem();
            }
            return deeplinkContainsNewUnreadItem;
        }

        /**
         * Looks up the actor the tile's deep link points to. When there is no such actor, nothing
         * changes and no listener is added. Otherwise it stores whether that actor has new items
         * and adds a view-show listener whose onShow runs this check again.
         */
        private void updateDeeplinkContainsNewUnreadItem() {
            ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                @Override
                public void run() {
                    if (generalCatalogItem != null) {
                        NewItemReturner targetActor = ActorHasNewItemUtils.getInstance().getTargetActor(generalCatalogItem.getDeeplink());
                        if (targetActor != null) {
                            deeplinkContainsNewUnreadItem = ActorHasNewItemUtils.getInstance().actorHasNewItem(targetActor);
                            notifyPropertyChanged(BR.deeplinkContainsNewUnreadItem);
                            addViewShowListener(new ViewShowListener() {
                                @Override
                                public boolean onShow() {
                                    updateDeeplinkContainsNewUnreadItem();
                                    return true;
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Tile variant for stories groups. It uses only the icon file, sized to the tile width and the
     * stories height, rounds all four corners, and sets no generated placeholder and no resizing
     * listener. Stories groups never get a show-all tile.
     */
    public class GeneralCatalogTilesStoriesSecondLevelItem extends GeneralCatalogTilesSecondLevelItem implements SimpleDraweeViewBinder {
        public GeneralCatalogTilesStoriesSecondLevelItem(GeneralCatalogItem generalCatalogItem, int itemIndex) {
            super(generalCatalogItem, itemIndex);
        }

        @Override
        public void bindSimpleDraweeView(final SimpleDraweeView simpleDraweeView) {
            if (!isAdded() || isDetached()) {
                return;
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded() || isDetached()) {
                        return;
                    }

                    Uri uri = Uri.EMPTY;
                    if (getIconUri() != null && !getIconUri().equals(Uri.EMPTY)) {
                        uri = getIconUri();
                    }

                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(uri)
                            .build();

                    RoundingParams roundingParams = new RoundingParams();
                    roundingParams.setCornersRadii(getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_corner_radius), getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_corner_radius), getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_corner_radius), getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_corner_radius));
                    roundingParams.setRoundAsCircle(false);
                    simpleDraweeView.getHierarchy().setRoundingParams(roundingParams);

                    if (uri != Uri.EMPTY) {
                        GarnetecLogger.logInfo("GCTA_ICON_DBG", "Load tile icon: " + uri);
                    }

                    simpleDraweeView.setController(controller);
                }
            });
        }

        /**
         * Requests the icon at tile width by stories height instead of the square icon size. For a
         * 333 px tile with a base height-to-width ratio of 4:3, the request is 333 by 444.
         */
        @Override
        protected Uri getIconUri() {
            if (iconUri == null) {
                if (!isAdded() || isDetached()) {
                    return null;
                }
                if (getGeneralCatalogItem().getIconFileId() != null && !getGeneralCatalogItem().getIconFileId().isEmpty()) {
                    iconUri = GarnetecServiceClient.getBackendImageUri(
                            getGeneralCatalogItem().getIconFileId(),
                            getSecondLevelItemWidth(),
                            getSecondLevelStoriesItemHeight());
                } else {
                    iconUri = Uri.EMPTY;
                }
            }
            return iconUri;
        }
    }

    /**
     * Large-text variant. It chooses icon then image like the base tile, but sets no placeholder,
     * no listener and no layout changes, so size and shape come from its layout alone.
     */
    public class GeneralCatalogTilesLargeTextSecondLevelItem extends GeneralCatalogTilesSecondLevelItem implements SimpleDraweeViewBinder {
        public GeneralCatalogTilesLargeTextSecondLevelItem(GeneralCatalogItem generalCatalogItem, int itemIndex) {
            super(generalCatalogItem, itemIndex);
        }

        @Override
        public void bindSimpleDraweeView(final SimpleDraweeView simpleDraweeView) {
            if (!isAdded() || isDetached()) {
                return;
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded() || isDetached()) {
                        return;
                    }

                    Uri uri = Uri.EMPTY;
                    final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) simpleDraweeView.getLayoutParams();
                    RoundingParams roundingParams = new RoundingParams();
                    if (getIconUri() != null && !getIconUri().equals(Uri.EMPTY)) {
                        uri = getIconUri();
                    } else if (getImageUri() != null && !getImageUri().equals(Uri.EMPTY)) {
                        uri = getImageUri();
                    }

                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(uri)
                            .build();
                    if (uri != Uri.EMPTY) {
                        GarnetecLogger.logInfo("GCTA_ICON_DBG", "Load tile icon: " + uri);
                    }

                    simpleDraweeView.setController(controller);
                }
            });
        }
    }

    /**
     * Marker shared by both first-level row types so their objects can sit in one list of rows.
     */
    private interface FirstLevelItem {

    }

    /**
     * One group row: the group item plus its children. bindRecyclerView sets up the nested list
     * once per instance and refills it on every bind with at most 20 tiles plus a show-all tile,
     * 21 in all, which matches the view cache size. The group is the parent model of its tiles and
     * performs their navigation.
     */
    public class GeneralCatalogTilesFirstLevelItem extends BaseObservable implements RecyclerViewBinder, FirstLevelItem {
        private BaseCatalogRecyclerAdapter secondLevelRecyclerAdapter;

        private GeneralCatalogItem generalCatalogItem;
        private List<GeneralCatalogItem> generalCatalogChildItems = new LinkedList<>();
        private Boolean childItemsLoaded = false;
        private Boolean showAllButton = false;

        public GeneralCatalogTilesFirstLevelItem(GeneralCatalogItem generalCatalogItem) {
            this.generalCatalogItem = generalCatalogItem;
        }

        /**
         * The children are copied into this row's own list, so later changes to the list passed in
         * don't affect the row.
         */
        public GeneralCatalogTilesFirstLevelItem(GeneralCatalogItem generalCatalogItem, List<GeneralCatalogItem> generalCatalogItems) {
            this.generalCatalogItem = generalCatalogItem;
            this.generalCatalogChildItems.addAll(generalCatalogItems);
        }

        @Override
        public void bindRecyclerView(@Nonnull final RecyclerView recyclerView) {
            if (!isAdded() || isDetached()) {
                return;
            }

            // Setup runs only on the first bind of this row object. Later binds skip it and only
            // refill the tiles below.
            if (secondLevelRecyclerAdapter == null) {

                recyclerView.setItemViewCacheSize(21);
                recyclerView.setDrawingCacheEnabled(true);
                recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                recyclerView.setHasFixedSize(true);

                // A grid is used when the actor has no slider and the group isn't stories, and
                // grids never show the show-all button. Otherwise the row is a horizontal list,
                // where the button appears only for non-stories groups with more than three
                // children: four show it, three don't.
                if (!navigationActor.IsSliderEnabled() && generalCatalogItem.getChildrenViewType() != GeneralCatalogItem.ChildrenViewTypes.stories) {
                    setShowAllButton(false);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getResources().getInteger(R.integer.gcta_glm_columns)));
                        }
                    });
                } else {
                    if (generalCatalogChildItems.size() > 3 && generalCatalogItem.getChildrenViewType() != GeneralCatalogItem.ChildrenViewTypes.stories) {
                        setShowAllButton(true);
                    } else {
                        setShowAllButton(false);
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                        }
                    });

                    // Snaps the horizontal list to the nearest item and locks vertical scroll while dragging
                    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                        // hasStarted is true from a drag until the following idle state.
                        // iLockVerticalScroll records whether this listener locked the outer
                        // scroll, so it only unlocks what it locked itself.
                        private boolean hasStarted = false;
                        private boolean iLockVerticalScroll = false;

                        @Override
                        public void onScrollStateChanged(@Nonnull RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);

                            switch (newState) {
                                // While dragging sideways, the outer vertical scroll is locked so
                                // the gesture stays horizontal. In search mode the outer scroll is
                                // already off, so the main recycler is locked instead.
                                case RecyclerView.SCROLL_STATE_DRAGGING:
                                    if (nestedScrollView.getScrollingEnabled()) {
                                        GarnetecLogger.logInfo(TAG, "Lock vertical scroll");
                                        nestedScrollView.setScrollingEnabled(false);
                                        iLockVerticalScroll = true;
                                    } else if (isSearchModeActive()) {
                                        ((LockableRecyclerView)catalogRecyclerView).setScrollingEnabled(false);
                                    }
                                    hasStarted = true;

                                    break;
                                case RecyclerView.SCROLL_STATE_IDLE:
                                    // Snapping happens only after a drag this listener saw. The
                                    // snap's own smooth scroll never enters the dragging state, so
                                    // it doesn't start another snap.
                                    if (hasStarted && recyclerView.getLayoutManager() != null) {

                                        int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                        int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                                        int lastItemPosition = recyclerView.getAdapter().getItemCount() - 1;
                                        int firstVisibleItemPositionCompletelyVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();

                                        // Nothing to snap when the first visible item is already
                                        // fully visible.
                                        if (firstVisibleItemPositionCompletelyVisible != firstVisibleItemPosition) {
                                            View view = recyclerView.getLayoutManager().findViewByPosition(firstVisibleItemPosition);
                                            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {

                                                @Override
                                                public PointF computeScrollVectorForPosition(int targetPosition) {
                                                    return super.computeScrollVectorForPosition(targetPosition);
                                                }
                                                // Speed comes from MILLISECONDS_PER_INCH divided by
                                                // the screen density.
                                                @Override
                                                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                                                }

                                                @Override
                                                protected int getHorizontalSnapPreference() {
                                                    // Aligns the target item's left edge with the list's
                                                    // left edge.
                                                    return LinearSmoothScroller.SNAP_TO_START;
                                                }

                                            };
                                            if (view != null) {
                                                // halfVisibleWidth is minus half the item width:
                                                // -150 for a 300 px item. If the item's left edge
                                                // lies further left than that, more than half is
                                                // hidden and the snap moves forward to the first
                                                // fully visible item; otherwise it moves back to
                                                // show this item in full.
                                                int left = view.getLeft();
                                                int halfVisibleWidth = view.getMeasuredWidth() / 2 * -1;
                                                if (left < halfVisibleWidth) {
                                                    firstVisibleItemPosition = firstVisibleItemPositionCompletelyVisible;
                                                } else {
                                                    // With the list's last item on screen, the check
                                                    // below can end the gesture without a snap and
                                                    // release the lock at once.
                                                    if (lastVisibleItemPosition == lastItemPosition) {
                                                        View viewLastVisible = recyclerView.getLayoutManager().findViewByPosition(lastVisibleItemPosition);
                                                        int halfParentWidth = recyclerView.getMeasuredWidth();
                                                        if ((left - (viewLastVisible.getRight() - halfParentWidth)) >= halfVisibleWidth) {
                                                            hasStarted = false;
                                                            if (iLockVerticalScroll) {
                                                                GarnetecLogger.logInfo(TAG, "Unlock vertical scroll");
                                                                nestedScrollView.setScrollingEnabled(true);
                                                                iLockVerticalScroll = false;
                                                            } else if (isSearchModeActive()) {
                                                                ((LockableRecyclerView) catalogRecyclerView).setScrollingEnabled(true);
                                                            }
                                                            return;
                                                        }
                                                    }
                                                }
                                            }

                                            smoothScroller.setTargetPosition(firstVisibleItemPosition);
                                            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                                        }
                                    }
                                    // Runs on every idle state, with or without a snap, so the
                                    // lock never outlives the gesture.
                                    hasStarted = false;
                                    if (iLockVerticalScroll) {
                                        GarnetecLogger.logInfo(TAG, "Unlock vertical scroll");
                                        nestedScrollView.setScrollingEnabled(true);
                                        iLockVerticalScroll = false;
                                    } else if (isSearchModeActive()) {
                                        ((LockableRecyclerView)catalogRecyclerView).setScrollingEnabled(true);
                                    }
                                    break;
                            }
                        }
                    });
                }

                // The adapter type follows the group: stories tiles, large-text tiles or plain
                // tiles. The large-text adapter also registers the plain tile type, because the
                // show-all tile added below is always the plain class.
                if (generalCatalogItem.getChildrenViewType() == GeneralCatalogItem.ChildrenViewTypes.stories) {
                    secondLevelRecyclerAdapter = new BaseCatalogRecyclerAdapter(GeneralCatalogTilesStoriesSecondLevelItem.class, R.layout.partial_general_catalog_tiles_stories_second_level_item);
                } else if (navigationActor.isLargeText()) {
                    secondLevelRecyclerAdapter = new BaseCatalogRecyclerAdapter(GeneralCatalogTilesLargeTextSecondLevelItem.class, R.layout.partial_general_catalog_tiles_large_text_second_level_item);
                    secondLevelRecyclerAdapter.addItemType(GeneralCatalogTilesSecondLevelItem.class, R.layout.partial_general_catalog_tiles_second_level_item);
                } else {
                    secondLevelRecyclerAdapter = new BaseCatalogRecyclerAdapter(GeneralCatalogTilesSecondLevelItem.class, R.layout.partial_general_catalog_tiles_second_level_item);
                }

                // Tiles get this row as their parent model.
                secondLevelRecyclerAdapter.setItemsParentModel(this);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setAdapter(secondLevelRecyclerAdapter);
                    }
                });
            }

            // Builds the tile objects and prefetches each tile's image into Fresco's disk cache
            // using the URI built for its type. The list is posted to the adapter only after the
            // loop has finished.
            final List<GeneralCatalogTilesSecondLevelItem> generalCatalogTilesSecondLevelItems = new LinkedList<>();

            for (int i = 0; i < generalCatalogChildItems.size(); i++) {
                // Stops at index 20 unless the group is stories, where every child becomes a tile.
                if (!(i < 20 || generalCatalogItem.getChildrenViewType() == GeneralCatalogItem.ChildrenViewTypes.stories))
                    break;

                Uri uri = null;
                if (generalCatalogItem.getChildrenViewType() == GeneralCatalogItem.ChildrenViewTypes.stories) {
                    generalCatalogTilesSecondLevelItems.add(new GeneralCatalogTilesStoriesSecondLevelItem(generalCatalogChildItems.get(i), i));
                    if (generalCatalogChildItems.get(i).getIconFileId() != null && !generalCatalogChildItems.get(i).getIconFileId().isEmpty()) {
                        uri = GarnetecServiceClient.getBackendImageUri(
                                generalCatalogChildItems.get(i).getIconFileId(),
                                getSecondLevelItemWidth(),
                                getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_height));
                    }
                } else if (navigationActor.isLargeText()) {
                    generalCatalogTilesSecondLevelItems.add(new GeneralCatalogTilesLargeTextSecondLevelItem(generalCatalogChildItems.get(i), i));
                    if (generalCatalogChildItems.get(i).getIconFileId() != null && !generalCatalogChildItems.get(i).getIconFileId().isEmpty()) {
                        uri = GarnetecServiceClient.getBackendImageUri(
                                generalCatalogChildItems.get(i).getIconFileId(),
                                getResources().getDimensionPixelSize(R.dimen.gcta_large_text_second_level_item_icon_size),
                                getResources().getDimensionPixelSize(R.dimen.gcta_large_text_second_level_item_icon_size));
                    } else if (generalCatalogChildItems.get(i).getImageFileId() != null && !generalCatalogChildItems.get(i).getImageFileId().isEmpty()) {
                        uri = GarnetecServiceClient.getBackendImageUri(
                                generalCatalogChildItems.get(i).getImageFileId(),
                                getResources().getDimensionPixelSize(R.dimen.gcta_large_text_second_level_item_icon_size),
                                getResources().getDimensionPixelSize(R.dimen.gcta_large_text_second_level_item_icon_size));
                    }
                } else {
                    generalCatalogTilesSecondLevelItems.add(new GeneralCatalogTilesSecondLevelItem(generalCatalogChildItems.get(i), i));
                    if (generalCatalogChildItems.get(i).getIconFileId() != null && !generalCatalogChildItems.get(i).getIconFileId().isEmpty()) {
                        uri = GarnetecServiceClient.getBackendImageUri(
                                generalCatalogChildItems.get(i).getIconFileId(),
                                getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_icon_size),
                                getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_icon_size));
                    } else if (generalCatalogChildItems.get(i).getImageFileId() != null && !generalCatalogChildItems.get(i).getImageFileId().isEmpty()) {
                        uri = GarnetecServiceClient.getBackendImageUri(
                                generalCatalogChildItems.get(i).getImageFileId(),
                                getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_width),
                                getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_image_height));
                    }
                }
                if (uri != null) {
                    GarnetecLogger.logInfo("GCTA_ICON_DBG", "Prefetch tile icon: " + uri);
                    Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(uri), null);
                }
            }
            // More than 20 children in a non-stories group add a show-all tile at index 21 that
            // wraps the group item. For 25 children, tiles 0 to 19 plus this one are shown.
            if (generalCatalogChildItems.size() > 20 && generalCatalogItem.getChildrenViewType() != GeneralCatalogItem.ChildrenViewTypes.stories) {
                generalCatalogTilesSecondLevelItems.add(new GeneralCatalogTilesSecondLevelItem(getGeneralCatalogItem(), 21));
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Items are replaced rather than appended, so repeated binds don't duplicate
                    // tiles.
                    secondLevelRecyclerAdapter.clearChildItems();
                    secondLevelRecyclerAdapter.addChildItems(generalCatalogTilesSecondLevelItems);
                }
            });

            // Marks the row as loaded for its layout through BR.childItemsLoaded.
            setChildItemsLoaded(true);
        }

        public String getTitle() {
            return generalCatalogItem.getTitle();
        }

        public String getShowAllTitle() {
            return navigationActor.getActorLocalizedString("All");
        }

        public GeneralCatalogItem getGeneralCatalogItem() {
            return generalCatalogItem;
        }

        public void setGeneralCatalogItem(GeneralCatalogItem generalCatalogItem) {
            this.generalCatalogItem = generalCatalogItem;
            notifyChange();
        }

        @Bindable
        public Boolean getChildItemsLoaded() {
            return childItemsLoaded;
        }

        public void setChildItemsLoaded(Boolean childItemsLoaded) {
            this.childItemsLoaded = childItemsLoaded;
            notifyPropertyChanged(BR.childItemsLoaded);
        }

        @Bindable
        public boolean getShowAllButton() {
            return showAllButton;
        }

        public void setShowAllButton(boolean showAllButton) {
            this.showAllButton = showAllButton;
            notifyPropertyChanged(BR.showAllButton);
        }

        public List<GeneralCatalogItem> getGeneralCatalogChildItems() {
            return generalCatalogChildItems;
        }

        /**
         * Unlike the view's isBackgroundImageMode, this only checks that a background file id is
         * set, not that the image actually loaded.
         */
        public Boolean isBackgroundImageMode() {
            return (navigationActor.getBackgroundImageFileId() != null && !navigationActor.getBackgroundImageFileId().isEmpty());
        }

        /**
         * Exposes the view's cached tile width and stories height to the layout bindings.
         */
        public int getTilesWidth() {
            return getSecondLevelItemWidth();
        }

        public int getStoriesTilesHeight() {
            return getSecondLevelStoriesItemHeight();
        }

        /**
         * A stories group with a web app URL opens stories with that URL plus schemaId, objectId
         * and parentId query parameters taken from the tapped tile. Everything else goes through
         * the actor's normal navigation with ignoreDeeplink passed along.
         */
        public void navigate(GeneralCatalogItem item, boolean ignoreDeeplink) {
            if (generalCatalogItem.getChildrenViewType() == GeneralCatalogItem.ChildrenViewTypes.stories && generalCatalogItem.getWebAppUrl() != null) {

                String url = Uri.parse(generalCatalogItem.getWebAppUrl()).buildUpon()
                        .appendQueryParameter("schemaId", item.getCollectionName())
                        .appendQueryParameter("objectId", item.getId())
                        .appendQueryParameter("parentId", item.getParentId())
                        .build()
                        .toString();

                navigationActor.navigateToStories(navigationActor.getNavigationController(), url);

            } else {
                navigationActor.navigate(navigationActor.getNavigationController(), item, ignoreDeeplink);
            }
        }

        public int getAccentColor() {
            return navigationActor.getAccentColor();
        }
    }

    /**
     * Row for an events widget. It loads the events of its schema, shows them as pages in a
     * ViewPager opened on the most relevant one, and keeps at most one page expanded, remembering
     * which one in SharedPreferences. The actor can run updateWidgetItemsClosure to refresh
     * events, which changes pages in place or rebinds the pager when the count differs.
     */
    public class FirstLevelEventsWidgetItem extends BaseObservable implements CustomViewBinder, FirstLevelItem {

        private GeneralCatalogItem generalCatalogItem;
        private List<EventCatalogItem> eventCatalogChildItems = new LinkedList<>();
        private EventsWidgetSecondLevelAdapter secondLevelPagerAdapter;
        private ViewPager viewPager;
        private Boolean childItemsLoaded = false;
        private Boolean childItemsLoading = false;
        private Boolean showAllButton = false;
        /**
         * True until the first bindView loads the events synchronously. The update closure clears
         * it before rebinding so the list it just loaded isn't loaded again.
         */
        private boolean loadItemsBeforeBind = false;
        private EventsWidgetItem expandedItem;
        private ViewPager.OnPageChangeListener onPageChangeListener;
        private SharedPreferences sharedPrefs;

        /**
         * Opens the preferences file named by TAG, so building a row needs the current activity.
         * It also registers this row's update closure with the actor.
         */
        public FirstLevelEventsWidgetItem(@Nonnull GeneralCatalogItem generalCatalogItem) {
            this.generalCatalogItem = generalCatalogItem;
            loadItemsBeforeBind = true;
            sharedPrefs = getCurrentActivity().getSharedPreferences(TAG, Context.MODE_PRIVATE);
            navigationActor.setUpdateWidgetItemsClosure(updateWidgetItemsClosure);
        }

        /**
         * Skips while a load is in progress or before the first bind has created the pager and
         * adapter. Lists of equal size are compared position by position, and a page whose id or
         * updatedAt differs is replaced in place with its views kept: if only the second of three
         * events changed, only page 1 is replaced. A different count rebinds the whole pager with
         * the new list.
         */
        private ExecuteOnViewClosure updateWidgetItemsClosure = new ExecuteOnViewClosure() {
            @Override
            public void execute() {
                if (!isAdded() || isDetached()) {
                    return;
                }
                if (childItemsLoading)
                    return;
                if (viewPager == null || secondLevelPagerAdapter == null) {
                    return;
                }
                childItemsLoading = true;
                List<EventCatalogItem> newChildItems = navigationActor.loadEventWidgetSecondLevelItems(generalCatalogItem.getEventsWidgetSchemaId());
                if (newChildItems.size() == eventCatalogChildItems.size()) {
                    for (int i = 0; i < newChildItems.size(); i++) {
                        EventCatalogItem listItem = eventCatalogChildItems.get(i);
                        EventCatalogItem loadedItem = newChildItems.get(i);
                        if (!listItem.getId().equals(loadedItem.getId()) || !listItem.getUpdatedAt().equals(loadedItem.getUpdatedAt())) {
                            eventCatalogChildItems.set(i, loadedItem);
                            secondLevelPagerAdapter.setItem(i,
                                    new EventsWidgetItem(secondLevelPagerAdapter.getFirstLevelEventsWidgetItem(), loadedItem));
                        }
                    }
                } else {
                    setChildItemsLoaded(false);
                    loadItemsBeforeBind = false;
                    eventCatalogChildItems = newChildItems;
                    bindView(viewPager);
                }
                childItemsLoading = false;
            }
        };

        /**
         * On the first bind the events are loaded before anything else, and childItemsLoading
         * blocks the update closure during that load. The previous page listener is removed so
         * rebinding doesn't stack listeners on the pager.
         */
        @Override
        public void bindView(ViewGroup view) {
            if (!isAdded() || isDetached()) {
                return;
            }
            if (loadItemsBeforeBind) {
                childItemsLoading = true;
                eventCatalogChildItems = navigationActor.loadEventWidgetSecondLevelItems(generalCatalogItem.getEventsWidgetSchemaId());
                loadItemsBeforeBind = false;
                childItemsLoading = false;
            }
            if (viewPager != null && onPageChangeListener != null) {
                viewPager.removeOnPageChangeListener(onPageChangeListener);
            }
            viewPager = (ViewPager) view;

            List<EventsWidgetItem> newEventsWidgetItems = new LinkedList<>();
            int startItemIndex = 0;
            // Each event becomes a page. Until a remembered expanded id is found, events are
            // sorted into ended (end time passed, or no end and the begin day is before today),
            // upcoming (begins later) or ongoing. The last ended, the first upcoming and the last
            // ongoing index are kept.
            if (eventCatalogChildItems != null && eventCatalogChildItems.size() > 0) {
                setShowAllButton(true);
                Integer currentItemIndex = null;
                Integer lastExpandedItemIndex = null;
                Integer lastEndedItemIndex = null;
                Integer nextUpcomingItemIndex = null;
                for (int i = 0; i < eventCatalogChildItems.size(); i++) {
                    EventCatalogItem eventCatalogItem = eventCatalogChildItems.get(i);
                    EventsWidgetItem eventsWidgetItem = new EventsWidgetItem(this, eventCatalogItem);
                    // The remembered event is marked to expand once its grid is built. After it is
                    // found, later events aren't sorted, because that event decides the start
                    // page.
                    if (lastExpandedItemIndex == null && getLastExpandedItemId() != null && eventCatalogItem.getId().equals(getLastExpandedItemId())) {
                        lastExpandedItemIndex = i;
                        eventsWidgetItem.setExpandOnCreate(true);
                    } else if (lastExpandedItemIndex == null) {
                        if ((eventCatalogItem.getEndAt() != null && eventCatalogItem.getEndAt().getTime() < new Date().getTime())
                                || (eventCatalogItem.getEndAt() == null && !DateUtils.isCurrentDayOrAfter(new DateTime(eventCatalogItem.getBeginAt()).toDateTime(DateTimeZone.UTC)))) {
                            lastEndedItemIndex = i;
                        } else if (eventCatalogItem.getBeginAt().getTime() > new Date().getTime()) {
                            if (nextUpcomingItemIndex == null || nextUpcomingItemIndex > i) {
                                nextUpcomingItemIndex = i;
                            }
                        } else {
                            if (currentItemIndex == null || currentItemIndex < i) {
                                currentItemIndex = i;
                            }
                        }
                    }
                    newEventsWidgetItems.add(eventsWidgetItem);
                }

                // Start page: last expanded, then ongoing, then whichever of last ended / next upcoming is closer in time
                if (lastExpandedItemIndex != null) {
                    startItemIndex = lastExpandedItemIndex;
                } else if (currentItemIndex != null) {
                    startItemIndex = currentItemIndex;
                } else if (lastEndedItemIndex != null && nextUpcomingItemIndex != null) {
                    // Compares begin times. If the last ended event began 2 hours ago and the next
                    // upcoming one begins in 5 hours, 2 is less than 5 and the ended event is
                    // chosen; a tie picks the upcoming one.
                    long oldTime = eventCatalogChildItems.get(lastEndedItemIndex).getBeginAt().getTime();
                    long newTime = eventCatalogChildItems.get(nextUpcomingItemIndex).getBeginAt().getTime();
                    long nowTime = new Date().getTime();
                    if ((nowTime - oldTime) < (newTime - nowTime)) {
                        startItemIndex = lastEndedItemIndex;
                    } else {
                        startItemIndex = nextUpcomingItemIndex;
                    }
                } else if (lastEndedItemIndex != null) {
                    startItemIndex = lastEndedItemIndex;
                } else if (nextUpcomingItemIndex != null) {
                    startItemIndex = nextUpcomingItemIndex;
                }
            } else {
                // With no events there is no show-all button, and the adapter shows a single
                // placeholder page.
                setShowAllButton(false);
            }

            // A new adapter is built on every bind, which drops the bindings kept by the old one.
            secondLevelPagerAdapter = new EventsWidgetSecondLevelAdapter(newEventsWidgetItems, this);
            final int finalStartItemIndex = startItemIndex;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    viewPager.setClipToPadding(false);
                    viewPager.setPadding(
                            getResources().getDimensionPixelSize(R.dimen.gcta_second_level_events_widget_horizontalPadding),
                            0,
                            getResources().getDimensionPixelSize(R.dimen.gcta_second_level_events_widget_horizontalPadding),
                            0
                    );
                    viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.gcta_second_level_events_widget_pageMargin));
                    // The placeholder page has its own height. With events, the collapsed widget
                    // height is used and expansion animates from it.
                    viewPager.getLayoutParams().height = newEventsWidgetItems.isEmpty()
                            ? getResources().getDimensionPixelSize(R.dimen.gcta_second_level_events_widget_placeholder_height)
                            : getResources().getDimensionPixelSize(R.dimen.gcta_second_level_events_widget_height);
                    // The offscreen limit equals the page count, so every page stays created;
                    // setItem and the expand animation rely on each page's binding and views
                    // existing.
                    viewPager.setOffscreenPageLimit(newEventsWidgetItems.size());
                    viewPager.setAdapter(secondLevelPagerAdapter);
                    viewPager.setCurrentItem(finalStartItemIndex);
                    setChildItemsLoaded(true);
                }
            });
            // Changing page collapses the expanded event and cancels any running animation, which
            // also clears the remembered id.
            onPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (expandedItem != null) {
                        expandedItem.toggleExpanded(true);
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            viewPager.addOnPageChangeListener(onPageChangeListener);
        }

        public String getTitle() {
            return generalCatalogItem.getTitle();
        }

        public String getShowAllTitle() {
            return navigationActor.getActorLocalizedString("All");
        }

        public GeneralCatalogItem getGeneralCatalogItem() {
            return generalCatalogItem;
        }

        public void setGeneralCatalogItem(GeneralCatalogItem generalCatalogItem) {
            this.generalCatalogItem = generalCatalogItem;
            notifyChange();
        }

        public ViewPager getViewPager() {
            return viewPager;
        }

        @Bindable
        public Boolean getChildItemsLoaded() {
            return childItemsLoaded;
        }

        public void setChildItemsLoaded(Boolean childItemsLoaded) {
            this.childItemsLoaded = childItemsLoaded;
            notifyPropertyChanged(BR.childItemsLoaded);
        }

        @Bindable
        public boolean getShowAllButton() {
            return showAllButton;
        }

        public void setShowAllButton(boolean showAllButton) {
            this.showAllButton = showAllButton;
            notifyPropertyChanged(BR.showAllButton);
        }

        public List<EventCatalogItem> getEventCatalogChildItems() {
            return eventCatalogChildItems;
        }

        /**
         * Saves the id synchronously with commit, or removes it for null, and then keeps the item
         * so a page change can collapse it.
         */
        public void setExpandedItem(@Nullable EventsWidgetItem expandedItem) {
            SharedPreferences.Editor editor = sharedPrefs.edit();
            if (expandedItem == null) {
                editor.remove(CACHE_LAST_EXPANDED_EVENT_WIDGET_KEY);
            } else {
                editor.putString(CACHE_LAST_EXPANDED_EVENT_WIDGET_KEY, expandedItem.getEventCatalogItem().getId());
            }
            editor.commit();
            this.expandedItem = expandedItem;
        }

        private EventsWidgetItem getExpandedItem() {
            return expandedItem;
        }

        @Nullable
        private String getLastExpandedItemId() {
            return sharedPrefs.getString(CACHE_LAST_EXPANDED_EVENT_WIDGET_KEY, null);
        }

        public Boolean isBackgroundImageMode() {
            return (navigationActor.getBackgroundImageFileId() != null && !navigationActor.getBackgroundImageFileId().isEmpty());
        }

        /**
         * Both entry points open the events calendar; only the title differs.
         */
        public void navigateFromPlaceholder() {
            navigateToCalendar(navigationActor.getActorLocalizedString("EventWidget.SelectButton"));
        }

        public void navigateToAll() {
            navigateToCalendar(navigationActor.getActorLocalizedString("All"));
        }

        public void navigateToEvent(EventsWidgetItem eventsWidgetItem) {
            EventsPageActor.navigate(navigationActor.getNavigationController(), eventsWidgetItem.eventCatalogItem);
        }

        /**
         * Builds the calendar actor's parameters as JSON: the widget's schema, grouping by month,
         * a years value holding the current year Y and Y + 1 as a JSON array string, and the
         * title. The year is read in GMT with the selected language's locale. The actor comes from
         * a configuration named after EventsCalendarActor and is pushed on the navigation
         * controller.
         */
        public void navigateToCalendar(String title) {
            final JsonObject configurationParamsJson = new JsonObject();
            SimpleDateFormat df = new SimpleDateFormat("yyyy", new Locale(AppConfigurationManager.getInstance().getSelectedLanguage()));
            df.setTimeZone(TimeZone.getTimeZone("GMT"));
            int currentYear = Integer.parseInt(df.format(new Date()));
            configurationParamsJson.addProperty("schemaId", generalCatalogItem.getEventsWidgetSchemaId());
            configurationParamsJson.addProperty("isGroupByMonthsEnabled", true);
            configurationParamsJson.addProperty("years", "[\"" + currentYear + "\",\"" + (currentYear + 1) + "\"]");
            configurationParamsJson.addProperty("title", title);

            // Double-brace initialiser: an anonymous ActorConfiguration subclass whose instance
            // block sets the name and the parameters.
            BaseNavigationActor actor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {{
                setName(EventsCalendarActor.class.getSimpleName());
                setParamsString(configurationParamsJson.toString());
            }});
            navigationActor.getNavigationController().navigateTo(actor);
        }

        public int getAccentColor() {
            return navigationActor.getAccentColor();
        }

        public int getPanelBackground() {
            return navigationActor.getPanelBackgroundColor();
        }

        @Bindable
        public BaseNavigationActor getNavigationActor() {
            return navigationActor;
        }

        /**
         * Pager adapter over event pages. An empty list still reports one page, which shows the
         * placeholder. Bindings are kept per position so setItem can rebind a page without
         * recreating its view.
         */
        private class EventsWidgetSecondLevelAdapter extends PagerAdapter {

            List<EventsWidgetItem> eventsWidgetItems;
            ViewDataBinding[] itemBindings;
            private FirstLevelEventsWidgetItem firstLevelEventsWidgetItem;

            public EventsWidgetSecondLevelAdapter(List<EventsWidgetItem> eventsWidgetItems, FirstLevelEventsWidgetItem firstLevelEventsWidgetItem) {
                this.eventsWidgetItems = eventsWidgetItems;
                this.firstLevelEventsWidgetItem = firstLevelEventsWidgetItem;
                // Sized from getCount, so an empty list gets one slot that the placeholder page
                // never fills.
                itemBindings = new ViewDataBinding[getCount()];
            }

            @Override
            public int getCount() {
                return eventsWidgetItems.size() == 0 ? 1 : eventsWidgetItems.size();
            }

            /**
             * Pages are identified by their root view, which instantiateItem returns as the page
             * object.
             */
            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view;
                if (eventsWidgetItems.size() == 0) {
                    view = createPlaceholderView(container);
                } else {
                    view = createItemView(position, container);
                }
                container.addView(view);
                return view;
            }

            private View createItemView(int position, ViewGroup container) {
                final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.partial_general_catalog_tiles_second_level_events_widget_item, container, false);
                EventsWidgetItem eventsWidgetItem = eventsWidgetItems.get(position);
                eventsWidgetItem.setRelativeWidgetView((RelativeLayout)binding.getRoot().findViewById(R.id.relative_widget_view));
                binding.setVariable(BR.item, eventsWidgetItem);
                binding.setVariable(BR.itemParent, firstLevelEventsWidgetItem);
                binding.executePendingBindings();
                itemBindings[position] = binding;
                return binding.getRoot();
            }

            private View createPlaceholderView(ViewGroup container) {
                final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.partial_general_catalog_tiles_second_level_events_widget_placeholder, container, false);
                binding.setVariable(BR.item, new EventsWidgetPlaceholder());
                binding.setVariable(BR.itemParent, firstLevelEventsWidgetItem);
                binding.executePendingBindings();
                return binding.getRoot();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }

            /**
             * Moves the old page's widget and grid views to the new item, so expansion keeps
             * working on the same views. It then swaps the item into the list and rebinds the
             * stored binding on the UI thread. The page at the index must already exist, because
             * itemBindings is filled only in createItemView.
             */
            public void setItem(int index, final EventsWidgetItem eventsWidgetItem) {
                EventsWidgetItem previousItem = eventsWidgetItems.get(index);
                eventsWidgetItem.setRelativeWidgetView(previousItem.relativeWidgetView);
                eventsWidgetItem.gridTilesView = previousItem.gridTilesView;
                eventsWidgetItems.set(index, eventsWidgetItem);
                final ViewDataBinding binding = itemBindings[index];
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.setVariable(BR.item, eventsWidgetItem);
                        binding.executePendingBindings();
                    }
                });
            }

            public FirstLevelEventsWidgetItem getFirstLevelEventsWidgetItem() {
                return firstLevelEventsWidgetItem;
            }
        }

        /**
         * Model for the empty widget's page, holding its localized hint and button text.
         */
        public class EventsWidgetPlaceholder extends BaseObservable {
            private String hint;
            private String button;

            public EventsWidgetPlaceholder() {
                hint = navigationActor.getActorLocalizedString("EventWidget.Hint");
                button = navigationActor.getActorLocalizedString("EventWidget.SelectButton");
            }

            @Bindable
            public String getHint() {
                return hint;
            }

            @Bindable
            public String getButton() {
                return button;
            }
        }

        /**
         * Model for one event page with an expandable grid of tiles. Collapsed, the grid shows one
         * row. Expanded, it shows every row, and the page grows by the height of the extra rows.
         */
        public class EventsWidgetItem extends BaseObservable implements CustomViewBinder {
            private EventCatalogItem eventCatalogItem;

            private boolean isExpanded = false;
            private boolean expandOnCreate = false;

            private int maxTilesMenuColumnCount;
            private int maxTilesMenuRowCount;
            private int minHeight;
            private int maxHeight;
            private int minTilesMenuHeight;
            private int maxTilesMenuHeight;

            private RelativeLayout relativeWidgetView;
            private GridLayout gridTilesView;

            private AnimatorSet expandAnimator;
            private FirstLevelEventsWidgetItem firstLevelEventsWidgetItem;

            public EventsWidgetItem(FirstLevelEventsWidgetItem firstLevelEventsWidgetItem, EventCatalogItem eventCatalogItem) {
                this.firstLevelEventsWidgetItem = firstLevelEventsWidgetItem;
                this.eventCatalogItem = eventCatalogItem;

                // For 7 tiles and 4 columns, rows = ceil(7 / 4) = 2. maxHeight is then minHeight
                // plus one row height, and the grid animates between one and two row heights.
                maxTilesMenuColumnCount = getResources().getInteger(R.integer.gcta_etm_maxColumn);
                maxTilesMenuRowCount = (int) Math.ceil((double)eventCatalogItem.getEventTiles().size() / (double)maxTilesMenuColumnCount);
                minHeight = getResources().getDimensionPixelSize(R.dimen.gcta_second_level_events_widget_height);
                maxHeight = minHeight + (maxTilesMenuRowCount - 1) * getResources().getDimensionPixelSize(R.dimen.gcta_eti_height);

                minTilesMenuHeight = getResources().getDimensionPixelSize(R.dimen.gcta_eti_height);
                maxTilesMenuHeight = minTilesMenuHeight * maxTilesMenuRowCount;
            }

            public void setEventCatalogItem(EventCatalogItem eventCatalogItem) {
                this.eventCatalogItem = eventCatalogItem;
                notifyChange();
            }

            @Bindable
            public EventCatalogItem getEventCatalogItem() {
                return eventCatalogItem;
            }

            @Bindable
            public boolean getHasLogo() {
                return eventCatalogItem.getImageFileId() != null && !eventCatalogItem.getImageFileId().isEmpty();
            }

            @Bindable
            public boolean getHasMenu() {
                return !eventCatalogItem.getEventTiles().isEmpty();
            }

            /**
             * Expandable only when the tiles need more than one row.
             */
            @Bindable
            public boolean getIsExpandable() {
                return eventCatalogItem.getEventTiles().size() > maxTilesMenuColumnCount;
            }

            @Bindable
            public Drawable getExpandButtonIcon() {
                return isExpanded
                        ? AppCompatResources.getDrawable(getContext(), R.drawable.ic_gcta_ew_collapse)
                        : AppCompatResources.getDrawable(getContext(), R.drawable.ic_gcta_ew_expand);
            }

            /**
             * Fills the grid only once: a grid that already has children is left alone, and an
             * event without tiles adds nothing. The grid starts at one row's height, the collapsed
             * state.
             */
            @Override
            public void bindView(ViewGroup view) {

                if (!eventCatalogItem.getEventTiles().isEmpty() && view.getChildCount() == 0) {
                    gridTilesView = (GridLayout) view;
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            gridTilesView.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.gcta_eti_height);
                            gridTilesView.setColumnCount(maxTilesMenuColumnCount);
                            gridTilesView.setRowCount(maxTilesMenuRowCount);
                            gridTilesView.setOrientation(GridLayout.HORIZONTAL);
                        }
                    });

                    int width = getResources().getDimensionPixelSize(R.dimen.eti_few_width);

                    int color;
                    // Tile colour comes from the event, or from the panel colour when the event's
                    // is empty. Icon backgrounds use it at 10% alpha, and icons are tinted with
                    // it.
                    if (!eventCatalogItem.getEventTilesColor().isEmpty()) {
                        color = ColorUtils.parseColor(eventCatalogItem.getEventTilesColor());
                    } else {
                        color = navigationActor.getPanelBackgroundColor();
                    }

                    LayoutInflater inflater = LayoutInflater.from(gridTilesView.getContext());
                    int currentRow = 0;
                    int currentColumn = 0;

                    for (final EventCatalogItem.EventTile eventTile : eventCatalogItem.getEventTiles()) {
                        final View tileView = inflater.inflate(R.layout.partial_event_tile_item, gridTilesView, false);

                        TextView title = tileView.findViewById(R.id.text_event_tile_title);
                        RelativeLayout icon = tileView.findViewById(R.id.relative_event_tile_icon);
                        SimpleDraweeView iconImage = tileView.findViewById(R.id.simpledrawee_event_tile_icon);
                        ((GradientDrawable) icon.getBackground().getCurrent()).setColor(ColorUtils.setAlpha(color, 0.1f));
                        iconImage.setColorFilter(color);
                        iconImage.setImageURI(eventTile.getIconUrl());
                        tileView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UrlResolver.openUrl(eventTile.getDeeplink());
                            }
                        });
                        title.setText(eventTile.getTitle());

                        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                        params.height = getResources().getDimensionPixelSize(R.dimen.gcta_eti_height);
                        params.setGravity(Gravity.CENTER);
                        // With fewer tiles than columns, each tile keeps a fixed width. Otherwise
                        // width 0 with weight 1 makes the columns share the row equally.
                        if (eventCatalogItem.getEventTiles().size() < maxTilesMenuColumnCount) {
                            params.width = width;
                            params.columnSpec = GridLayout.spec(currentColumn);
                        } else {
                            params.width = 0;
                            params.columnSpec = GridLayout.spec(currentColumn, GridLayout.FILL, 1f);
                        }
                        params.rowSpec = GridLayout.spec(currentRow);

                        tileView.setLayoutParams(params);

                        getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                gridTilesView.addView(tileView);
                            }
                        });

                        // Fills row by row: with 4 columns the fifth tile lands at row 1, column
                        // 0.
                        currentColumn++;

                        if (currentColumn >= maxTilesMenuColumnCount) {
                            currentRow++;
                            currentColumn = 0;
                        }
                    }

                    // The remembered expansion is posted to the main looper, so it runs after the
                    // grid setup and tile additions queued above.
                    if (expandOnCreate) {
                        expandOnCreate = false;
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                toggleExpanded(true);
                            }
                        });
                    }
                }
            }

            public void toggleExpanded() {
                toggleExpanded(false);
            }

            /**
             * Without cancelCurrentAnimation, a tap during a running animation is ignored. The
             * state flips at once, and the row records this item as expanded or clears the record.
             * The animation's end sets the same state again.
             */
            public void toggleExpanded(boolean cancelCurrentAnimation) {
                if (!cancelCurrentAnimation && expandAnimator != null && expandAnimator.isRunning()) {
                    return;
                }
                if (isExpanded) {
                    startExpandAnimation(false, cancelCurrentAnimation);
                    firstLevelEventsWidgetItem.setExpandedItem(null);
                    isExpanded = false;
                } else {
                    startExpandAnimation(true, cancelCurrentAnimation);
                    firstLevelEventsWidgetItem.setExpandedItem(this);
                    isExpanded = true;
                }
            }

            /**
             * The page and pager height and the grid height animate together for 300 ms at a
             * linear rate. Hardware layers are used while it runs and switched off in the end
             * callbacks.
             */
            private void startExpandAnimation(final boolean needExpand, boolean cancelCurrentAnimation) {
                if (expandAnimator != null && expandAnimator.isRunning()) {
                    if (cancelCurrentAnimation) {
                        expandAnimator.cancel();
                    } else {
                        return;
                    }
                }
                expandAnimator = new AnimatorSet();
                expandAnimator.addListener(new AnimatorListenerAdapter() {
                    // Both end overloads carry the same body, so the state and layers are settled
                    // whichever one the platform calls.
                    @Override
                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                        if (needExpand) {
                            isExpanded = true;
                        } else {
                            isExpanded = false;
                        }
                        notifyPropertyChanged(BR.expandButtonIcon);

                        relativeWidgetView.setLayerType(View.LAYER_TYPE_NONE, null);
                        firstLevelEventsWidgetItem.getViewPager().setLayerType(View.LAYER_TYPE_NONE, null);
                        gridTilesView.setLayerType(View.LAYER_TYPE_NONE, null);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (needExpand) {
                            isExpanded = true;
                        } else {
                            isExpanded = false;
                        }
                        notifyPropertyChanged(BR.expandButtonIcon);

                        relativeWidgetView.setLayerType(View.LAYER_TYPE_NONE, null);
                        firstLevelEventsWidgetItem.getViewPager().setLayerType(View.LAYER_TYPE_NONE, null);
                        gridTilesView.setLayerType(View.LAYER_TYPE_NONE, null);
                    }
                });
                expandAnimator.setInterpolator(new LinearInterpolator());
                expandAnimator.playTogether(getExpandHeightAnimator(needExpand), getExpandMenuAnimator(needExpand));
                expandAnimator.setDuration(300);

                relativeWidgetView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                firstLevelEventsWidgetItem.getViewPager().setLayerType(View.LAYER_TYPE_HARDWARE, null);
                gridTilesView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

                expandAnimator.start();
            }

            /**
             * Starts from the current measured height, so a cancelled animation continues from
             * wherever it stopped. The pager and the widget view change height together.
             */
            private ValueAnimator getExpandHeightAnimator(boolean needExpand) {
                ValueAnimator animator = ValueAnimator.ofInt(relativeWidgetView.getMeasuredHeight(), needExpand ? maxHeight : minHeight);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    int count = 0;
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        int value = (int) valueAnimator.getAnimatedValue();
                        GarnetecLogger.logInfo("GCTAV_WE_ANIMATION", "step count:" + count + " value:" + value);
                        count++;
                        firstLevelEventsWidgetItem.getViewPager().getLayoutParams().height = value;
                        relativeWidgetView.getLayoutParams().height = value;
                        firstLevelEventsWidgetItem.getViewPager().requestLayout();
                    }
                });
                return animator;
            }

            /**
             * The grid moves between one row's height and the height of all rows.
             */
            private ValueAnimator getExpandMenuAnimator(boolean needExpand) {
                int from = needExpand ? minTilesMenuHeight : maxTilesMenuHeight;
                int to = needExpand ? maxTilesMenuHeight : minTilesMenuHeight;
                ValueAnimator animator = ValueAnimator.ofInt(from, to);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        int value = (int) (valueAnimator.getAnimatedValue());
                        gridTilesView.getLayoutParams().height = value;
                        gridTilesView.requestLayout();
                    }
                });
                return animator;
            }

            public void setRelativeWidgetView(RelativeLayout relativeWidgetView) {
                this.relativeWidgetView = relativeWidgetView;
            }

            public void setExpandOnCreate(boolean expandOnCreate) {
                this.expandOnCreate = expandOnCreate;
            }
        }

    }

    /**
     * Restores the normal layout: the recycler wraps its content inside the nested scroll view and
     * cannot scroll itself, and the frames container fills its parent. The recycler height
     * listener is removed first so it can't resize the recycler again.
     */
    private void disableRecyclerScroll() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(fixReciclerHeightInSearchModeListener);
                ViewGroup.LayoutParams params = catalogRecyclerView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                catalogRecyclerView.setLayoutParams(params);
                catalogRecyclerView.setNestedScrollingEnabled(false);
                ((LockableRecyclerView)catalogRecyclerView).setScrollingEnabled(false);
                params = relativeIncludedFramesContainer.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                relativeIncludedFramesContainer.setLayoutParams(params);
            }
        });
    }

    /**
     * Gives the recycler a fixed height equal to the space under the search panel, so it scrolls
     * by itself while the outer view is locked. With an 1800 px scroll view, a 150 px panel and 24
     * px top padding, the height is 1626 px; the frames container gets the same height.
     */
    private void enableRecyclerScroll() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final int recyclerHeight = nestedScrollView.getMeasuredHeight() - relativeSearchPanel.getMeasuredHeight() - getResources().getDimensionPixelSize(R.dimen.gcta_recycler_paddingTop);
                ViewGroup.LayoutParams params = catalogRecyclerView.getLayoutParams();
                params.height = recyclerHeight;
                catalogRecyclerView.setLayoutParams(params);
                catalogRecyclerView.setNestedScrollingEnabled(true);
                ((LockableRecyclerView)catalogRecyclerView).setScrollingEnabled(true);
                params = relativeIncludedFramesContainer.getLayoutParams();
                params.height = recyclerHeight;
                relativeIncludedFramesContainer.setLayoutParams(params);

                // Recomputes the recycler height when the available space changes (e.g. keyboard shown)
                fixReciclerHeightInSearchModeListener = new ViewTreeObserver.OnGlobalLayoutListener() {

                    // Starts from the height just applied, so the listener acts only on a real
                    // change.
                    private int previousRecyclerHeight = recyclerHeight;

                    @Override
                    public void onGlobalLayout() {
                        // Removes itself once the fragment is gone or search mode has ended, so it
                        // never resizes the list outside search.
                        if (!isAdded() || isDetached()
                                || !isSearchModeActive()) {
                            nestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            return;
                        }
                        int currentRecyclerHeight = nestedScrollView.getMeasuredHeight() - relativeSearchPanel.getMeasuredHeight() - getResources().getDimensionPixelSize(R.dimen.gcta_recycler_paddingTop);
                        // On a change it schedules a new enableRecyclerScroll, which sets the new
                        // height and installs a fresh listener, and then removes itself.
                        if (currentRecyclerHeight != previousRecyclerHeight) {
                            previousRecyclerHeight = currentRecyclerHeight;

                            ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                                @Override
                                public void run() {
                                    enableRecyclerScroll();
                                }
                            });
                            nestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                };
                nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(fixReciclerHeightInSearchModeListener);
            }
        });
    }

    /**
     * Stops the sensors and the header's queue handler. It is the counterpart of enableParallax,
     * and both run from the visibility callbacks.
     */
    private void disableParallax() {
        if (headerBackground != null && sensorTranslationUpdater != null && navigationActor.isParallaxEnabled()) {
            sensorTranslationUpdater.unregisterSensorManager();
            sensorTranslationUpdater.unSubscribe();
            headerBackground.stopQueueHandler();
        }
    }

    private void enableParallax() {
        if (headerBackground != null && sensorTranslationUpdater != null && navigationActor.isParallaxEnabled()) {
            sensorTranslationUpdater.registerSensorManager();
            sensorTranslationUpdater.subscribe(headerBackground);
            headerBackground.startQueueHandler();
        }
    }

    /**
     * Width in pixels for the current orientation, read from the default display's metrics.
     */
    private int getCurrentScreenWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        getCurrentActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    private void setSearchModeActive(boolean searchModeActive) {
        this.searchModeActive = searchModeActive;
    }

    private boolean isSearchModeActive() {
        return searchModeActive;
    }

    public void setBackgroundImageMode(boolean backgroundImageMode) {
        this.backgroundImageMode = backgroundImageMode;
    }

    public boolean isBackgroundImageMode() {
        return backgroundImageMode;
    }

    /**
     * Cached tile width. For grids, the screen width minus list padding and per-tile margins is
     * split among the columns and clamped to the min and max. For example, 1080 px, 3 columns, 8 +
     * 8 margins and 16 + 16 padding give (1080 - 80) / 3 = 333 px. Slider rows use the fixed
     * width.
     */
    public int getSecondLevelItemWidth() {
        if (secondLevelItemWidth == null) {

            if (!navigationActor.IsSliderEnabled()) {
                int itemMinWidth = getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_minWidth);
                int itemMaxWidth = getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_maxWidth);
                int screenWidth = getCurrentScreenWidth();
                int columnCount = getResources().getInteger(R.integer.gcta_glm_columns);
                int recyclerPaddingStart = getResources().getDimensionPixelSize(R.dimen.gcta_first_level_recycler_paddingStart);
                int recyclerPaddingEnd = getResources().getDimensionPixelSize(R.dimen.gcta_first_level_recycler_paddingEnd);
                int itemMarginStart = getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_marginStart);
                int itemMarginEnd = getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_marginEnd);

                int width = (screenWidth - (((itemMarginStart + itemMarginEnd) * columnCount) + recyclerPaddingStart + recyclerPaddingEnd)) / columnCount;
                if (width < itemMinWidth) {
                    width = itemMinWidth;
                } else if (width > itemMaxWidth) {
                    width = itemMaxWidth;
                }

                secondLevelItemWidth = width;
            } else {
                secondLevelItemWidth = getResources().getDimensionPixelSize(R.dimen.gcta_second_level_item_width);
            }
        }
        return secondLevelItemWidth;
    }

    /**
     * Keeps the base stories ratio of height to width. With a base height of 160, a base width of
     * 120 and a 333 px tile, the result is round(333 × 1.333) = 444.
     */
    public int getSecondLevelStoriesItemHeight() {
        if (secondLevelStoriesItemHeight == null) {
            float aspectRatio = getResources().getDimensionPixelSize(R.dimen.gcta_second_level_stories_item_base_height) / (float) getResources().getDimensionPixelSize(R.dimen.gcta_second_level_stories_item_base_width);
            secondLevelStoriesItemHeight = Math.round(getSecondLevelItemWidth() * aspectRatio);
        }
        return secondLevelStoriesItemHeight;
    }

    /**
     * Leaves search mode and returns false when a search string exists or search mode is on;
     * otherwise returns true. setNavigationActorClosures registers it on the actor.
     */
    private ExecuteWithParamReturnOnViewClosure onBackPressedClosure = new ExecuteWithParamReturnOnViewClosure<Boolean, Object>() {
        @Override
        public Boolean execute(@Nonnull Object parameter) {
            if (navigationActor.getSearchString() != null || isSearchModeActive()) {
                deactivateSearchMode();
                return false;
            }

            return true;
        }
    };
}
