/*
 * Shows one news item as a page: a collapsing app-bar header with an optional photo, title and
 * publish time, then attachments, tags, an HTML body in a WebView and a comments list.
 * onCreateView binds the layout, looks up views, applies colors, registers a load closure on the
 * navigation actor and configures the WebView. When the actor reports its item loaded, the closure
 * fills the header and content on the UI thread. The WebView reports its content height through a
 * JavaScript bridge, and the app bar is switched from fixed to collapsible only once the scroll
 * view can really scroll. Visibility callbacks swap the activity's action bar between this page's
 * own toolbar and the shared one, and start or end view tracking for the item.
 */
package com.garnetec.core.mvna.actorviews;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.garnetec.core.R;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.controls.comments.CommentsNestedScrollView;
import com.garnetec.core.controls.comments.CommentsRecyclerView;
import com.garnetec.core.controls.webview.ExtendedWebViewClient;
import com.garnetec.core.dal.dto.NewsCatalogItem;
import com.garnetec.core.dal.dto.TagItem;
import com.garnetec.core.databinding.FragmentNewsPageActorBinding;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.base.BaseHtmlPageActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.navigationactors.NewsPageActor;
import com.garnetec.core.mvna.navigationactors.PhotoViewerActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.ToolbarUtils;
import com.garnetec.core.utilities.comments.CommentsManager;
import com.garnetec.core.utilities.deeplinks.UrlResolver;
import com.garnetec.core.utilities.viewtracking.ObjectViewsManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The generic parameter types navigationActor as a NewsPageActor, which supplies the item, panel
 * colors, CSS, session JSON and the load and tag navigation calls used below.
 */
public class NewsPageActorView extends BaseHtmlPageActorView<NewsPageActor> {

    private static final String TAG = NewsPageActorView.class.getSimpleName();

    /**
     * Created in onCreateView; gets the actor as item parent at once, the comments view in
     * setUiValues and the loaded item in setPageContent.
     */
    private FragmentNewsPageActorBinding binding;

    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private CommentsNestedScrollView nestedScrollView;
    private SimpleDraweeView headerBackgroundImage;
    private TextView headerTitle;
    private RelativeLayout relativePublishedAtLayout;
    private TextView headerPublishedAtTime;
    private View statusBarShadow;
    private View imageScrim;
    private FlexboxLayout flexboxTagsContainer;
    private LinearLayout attachmentsContainer;
    private CommentsRecyclerView commentsView;

    /**
     * Registered on the actor in setNavigationActorClosures and cleared on detach. Its work is
     * posted with runOnUiThread so views are touched on the main thread whichever thread invokes
     * it.
     */
    private ExecuteOnViewClosure onCollectionLoadedClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setHeader();
                    // A null item after loading leaves nothing to render, so only the loading
                    // frame is hidden.
                    if (navigationActor.getPageActorItem() != null) {
                        setPageContent();
                        ObjectViewsManager.getInstance().startView(navigationActor.getSchemaId(), navigationActor.getObjectId());

                        // If the page became visible before its data arrived, onActorVisible
                        // deferred the open-screen analytics event by flag; it is sent here once
                        // and the flag cleared so it is not sent twice.
                        if (isSendOpenScreenAfterLoad()) {
                            analyticsSendOpenScreen();
                            setSendOpenScreenAfterLoad(false);
                        }
                    } else {
                        loadingProgressFrame.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    /**
     * Title for the collapsed toolbar: empty while the large header title is on screen, set to the
     * header text by the scroll listener once the title scrolls past.
     */
    private String toolbarTitle = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The binding comes first because getUiVariables reads views from its root and setUiValues
        // hands the comments view back to it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_page_actor, container, false);
        binding.setItemParent(navigationActor);
        View view = binding.getRoot();

        // The calls below run in dependency order: views are looked up before setUiValues styles
        // them, and the scroll listener is attached only after the scroll view has been found.
        setCurrentActivity(getActivity());
        getUiVariables(view);
        setUiValues();
        setNavigationActorClosures();
        prepareWebView();
        setUiEventHandlers();

        return view;
    }

    @Override
    protected void onActorVisible(boolean changeToolbar) {
        // With the item already loaded, tracking, header and analytics start now; otherwise they
        // wait for onCollectionLoadedClosure and the analytics event is deferred by flag.
        if (navigationActor.getPageActorItem() != null) {
            ObjectViewsManager.getInstance().startView(navigationActor.getSchemaId(), navigationActor.getObjectId());
            setHeader();
            analyticsSendOpenScreen();
        } else {
            setSendOpenScreenAfterLoad(true);
        }

        setHasOptionsMenu(true);
    }

    @Override
    protected void onActorInvisible(boolean changeToolbar) {
        // Only when this page is allowed to change the toolbar does it give the shared toolbar
        // back and drop its options menu.
        if (changeToolbar) {
            restoreCurrentToolbar();
            setHasOptionsMenu(false);
        }

        // endView pairs with startView, which only runs when an item exists, so the same check
        // guards it here.
        if (navigationActor.getPageActorItem() != null) {
            ObjectViewsManager.getInstance().endView(navigationActor.getSchemaId(), navigationActor.getObjectId());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clearing both closures stops the actor and the comments view from calling back into a
        // fragment that is leaving its activity.
        navigationActor.setOnCollectionLoadedClosure(null);
        commentsView.setOnCommentsLoadedClosure(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // onDestroy runs before onDetach in the fragment lifecycle, so the comments closure is
        // already dropped here.
        commentsView.setOnCommentsLoadedClosure(null);
    }

    @Nonnull
    @Override
    protected String getScreenTitle() {
        // Precondition: the actor's item must be loaded whenever the screen title is requested.
        return navigationActor.getPageActorItem().getTitle();
    }

    private void restoreCurrentToolbar() {
        // Undoes setToolbar: the shared activity toolbar becomes the action bar again, its color
        // and the status bar color are reapplied, and ToolbarUtils flags record that the drawer
        // toggle and toolbar shadow must be reset.
        Toolbar currentToolbar = getCurrentInternalToolbar();
        if (currentToolbar != null) {
            setActivityActionBar(currentToolbar);
            currentToolbar.setVisibility(View.VISIBLE);

            setToolbarColor();
            ToolbarUtils.setIsStatusBarColorChanged(true);
            setStatusBarColor();

            if (ToolbarUtils.getDrawerToggle() != null) {
                ToolbarUtils.getDrawerToggle().setDrawerIndicatorEnabled(false);
                ToolbarUtils.getDrawerToggle().syncState();
            }
            ToolbarUtils.setNeedResetDrawerToggle(true);
            ToolbarUtils.setNeedRestoreCurrentShadow(true);
        }
    }

    @Override
    protected void setToolbar() {
        // The shared toolbar is hidden, and this layout's own toolbar inside the collapsing app
        // bar becomes the action bar.
        if (getCurrentInternalToolbar() != null) {
            this.getCurrentInternalToolbar().setVisibility(View.GONE);
        }

        if (internalToolbar != null && appBarLayout != null) {
            internalToolbar.setVisibility(View.VISIBLE);
            appBarLayout.setVisibility(View.VISIBLE);

            // A long press copies a deep link to this page; returning false leaves the event
            // unconsumed.
            internalToolbar.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    copyDeeplink(navigationActor);
                    return false;
                }
            });

            setActivityActionBar(internalToolbar);
            // The drawer indicator is turned off while this page owns the action bar, and the
            // reset flag records that it has to be turned back on later.
            if (ToolbarUtils.getDrawerToggle() != null) {
                ToolbarUtils.getDrawerToggle().setDrawerIndicatorEnabled(false);
                ToolbarUtils.getDrawerToggle().syncState();
            }
            ToolbarUtils.setNeedResetDrawerToggle(true);

            setNavigationButton();
            setToolbarTitle();
            hideCurrentToolbarShadow();
        }
    }

    @Nullable
    @Override
    protected String getToolbarTitle() {
        // Returned to the base class whenever the title is applied; kept in a field so the scroll
        // listener can switch it between empty and the header text.
        return this.toolbarTitle;
    }

    @Override
    protected void getUiVariables(@Nonnull View view) {
        super.getUiVariables(view);

        // Each id maps to one of the header, tag, attachment, scroll or comment views kept in the
        // fields above; the base class has already resolved its own views by this point.
        appBarLayout = view.findViewById(R.id.app_bar_layout);
        headerBackgroundImage = view.findViewById(R.id.image_header_background);
        headerTitle = view.findViewById(R.id.text_news_page_title);
        relativePublishedAtLayout = view.findViewById(R.id.relative_news_page_published_at);
        headerPublishedAtTime = view.findViewById(R.id.text_news_page_published_at_time);
        statusBarShadow = view.findViewById(R.id.view_status_bar_shadow);
        imageScrim = view.findViewById(R.id.view_image_scrim);
        flexboxTagsContainer = view.findViewById(R.id.flexbox_tags_container);
        attachmentsContainer = view.findViewById(R.id.linear_attachment_layout);
        collapsingToolbarLayout = view.findViewById(R.id.collapsing_toolbar_layout);
        nestedScrollView = view.findViewById(R.id.nested_scroll_view);
        commentsView = view.findViewById(R.id.comments_layout);
    }

    @Override
    protected void setUiValues() {
        super.setUiValues();

        fixLoadingFrame(loadingProgressFrame);

        // The panel background color fills both the collapsed scrim and the expanded area, so the
        // bar looks the same in every state when there is no header image.
        collapsingToolbarLayout.setContentScrimColor(navigationActor.getPanelBackgroundColor());
        collapsingToolbarLayout.setBackgroundColor(navigationActor.getPanelBackgroundColor());
        // The collapsing layout's built-in title is turned off; the title is drawn by the header
        // TextView and, after scrolling, by the toolbar.
        collapsingToolbarLayout.setTitle("");
        collapsingToolbarLayout.setTitleEnabled(false);

        // The app bar starts fixed; resizeWebView and the comments closure in setPageContent make
        // it collapsible once the content actually overflows the screen.
        disableAppBarScroll();

        commentsView.setNavigationActor(navigationActor);
        binding.setCommentsView(commentsView);

        // Hands the app bar to the custom scroll view; enableAppBarScroll and disableAppBarScroll
        // later toggle its setCheckCanScrollByAppBar behaviour.
        nestedScrollView.setAppBarLayout(appBarLayout);
    }

    private void setUiEventHandlers() {
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The trigger is the header title's measured height. With a 120 px title,
                // scrolling to 130 moves the title into the toolbar and collapses the bar, and
                // scrolling back to 100 clears the toolbar title again.
                int triggerPoint = headerTitle.getMeasuredHeight();
                // The title checks make each branch fire once per crossing of the trigger instead
                // of on every scroll event.
                if (scrollY >= triggerPoint && (getActivityActionBar().getTitle() == null || getActivityActionBar().getTitle() == "")) {
                    toolbarTitle = headerTitle.getText().toString();
                    setToolbarTitle();

                    // Without a header image the toolbar sits on the panel color, so its icons and
                    // text take the panel foreground color; with an image that color is set by
                    // MyHeaderImageControllerListener instead.
                    if (navigationActor.getPageActorItem() != null
                            && navigationActor.getPageActorItem().getImageFileId() == null) {
                        ToolbarUtils.setToolbarForegroundColor(internalToolbar, navigationActor.getPanelForegroundColor(), getCurrentActivity());
                    }

                    // Forces the app bar fully collapsed as soon as the title has moved into the
                    // toolbar.
                    appBarLayout.setExpanded(false);
                }

                else if (scrollY < triggerPoint && (getActivityActionBar().getTitle() != null && getActivityActionBar().getTitle() != "")) {
                    toolbarTitle = "";
                    setToolbarTitle();
                }
            }
        });
    }

    @Override
    protected void removeNavigationActorClosures() {
        // Paired with setNavigationActorClosures; clearing the load closure stops actor results
        // from reaching this view.
        super.removeNavigationActorClosures();

        navigationActor.setOnCollectionLoadedClosure(null);
    }

    @Override
    protected void setNavigationActorClosures() {
        super.setNavigationActorClosures();

        navigationActor.setOnCollectionLoadedClosure(onCollectionLoadedClosure);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Context menus on this page come from the comments list, so the selected item is handed
        // straight to it.
        return commentsView.onContextItemSelected(item);
    }

    //region WebView
    @Override
    protected void prepareWebView() {
        // JavaScript has to be on because the loaded page reports its height by calling
        // resizeWebView on the bridge object.
        super.prepareWebView();

        webHtmlView.getSettings().setJavaScriptEnabled(true);
        webHtmlView.getSettings().setSupportZoom(false);
        webHtmlView.setHorizontalScrollBarEnabled(false);
        // Exposes this fragment's @JavascriptInterface methods, such as resizeWebView, to the page
        // under the name TAG, the class's simple name.
        webHtmlView.addJavascriptInterface(this, TAG);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only a real orientation change does work: the WebView is shrunk to the R.dimen.one
        // height and its content reloaded, so the next resizeWebView measures the text as wrapped
        // at the new width instead of keeping the old height.
        if (newConfig.orientation != getLastOrientation()) {
            webHtmlView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.one)));

            if (navigationActor.getPageActorItem() != null)
                setWebViewContent(navigationActor.getPageActorItem().getDescription(), navigationActor.getConfigurationCss());

            setLastOrientation(newConfig.orientation);
        }
    }

    @JavascriptInterface
    public void resizeWebView (final float newHeight){
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The page can finish loading after the fragment's view is gone; resizing is
                // skipped in that case.
                if (getView() != null && getView().isAttachedToWindow()) {
                    int newHeightInPx = (int) (newHeight * getResources().getDisplayMetrics().density);
                    webHtmlView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, newHeightInPx));

                    // If the scroll view cannot yet scroll either way, the new height is not laid
                    // out yet, so a one-shot layout listener checks again after layout; otherwise
                    // the content already overflows and the app bar becomes collapsible at once.
                    if (!nestedScrollView.canScrollVertically(-1) && !nestedScrollView.canScrollVertically(1)) {
                        nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (nestedScrollView.canScrollVertically(-1) || nestedScrollView.canScrollVertically(1)) {
                                    getCurrentActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            enableAppBarScroll();
                                        }
                                    });
                                }
                                // The listener removes itself after its first layout pass whether
                                // or not scrolling was enabled, so a page that stays too short
                                // keeps a fixed app bar.
                                nestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    } else {
                        enableAppBarScroll();
                    }
                }
            }
        });
    }

    @Override
    protected void setWebViewClient(){
        webHtmlView.setWebViewClient(new ExtendedWebViewClient() {
            @Override
            protected void onPageLoadingFinished(WebView view, String url) {
                // On success the loading frame is hidden, the native session JSON is handed to the
                // page, and a script measures the document height as the largest of six body and
                // root sizes and reports it to resizeWebView.
                if (!pageLoadingError) {
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingProgressFrame.setVisibility(View.GONE);

                            sessionFromNative(navigationActor.getSessionFromNativeJson());

                            // A javascript: URL runs in the already loaded page; taking the
                            // maximum of the size properties covers pages where only some of them
                            // reflect the full content height.
                            webHtmlView.loadUrl("javascript:" + TAG + ".resizeWebView(Math.max(\n" +
                                    "  document.body.scrollHeight, document.documentElement.scrollHeight,\n" +
                                    "  document.body.offsetHeight, document.documentElement.offsetHeight,\n" +
                                    "  document.body.clientHeight, document.documentElement.clientHeight\n" +
                                    "))");
                        }
                    });
                } else {
                    GarnetecLogger.logInfo(TAG, "onPageLoadingFinished with pageLoadingError url:" + url + " pageErrorDescription:" + pageErrorDescription);

                    // For this one error code the client is replaced with a fresh one and nothing
                    // else happens; any other error still hides the loading frame and sizes the
                    // view exactly like the success path.
                    if (pageErrorCode == NEED_RESET_CLIENT_ERROR_CODE) {
                        setWebViewClient();
                    }
                    else {
                        loadingProgressFrame.setVisibility(View.GONE);

                        sessionFromNative(navigationActor.getSessionFromNativeJson());

                        webHtmlView.loadUrl("javascript:" + TAG + ".resizeWebView(Math.max(\n" +
                                "  document.body.scrollHeight, document.documentElement.scrollHeight,\n" +
                                "  document.body.offsetHeight, document.documentElement.offsetHeight,\n" +
                                "  document.body.clientHeight, document.documentElement.clientHeight\n" +
                                "))");
                    }
                }
            }

            @Override
            protected void onPageLoadingStarted(WebView view, String url) {
                // The loading frame shows for every load, including the reload that follows a
                // rotation.
                loadingProgressFrame.setVisibility(View.VISIBLE);
            }

            @Override
            protected boolean onOverrideUrlLoading(WebView view, String url) {
                // Registered app protocols, intent URLs and market URLs, checked in that order,
                // are handed to UrlResolver and return false; any other URL returns true.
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

    @Override
    protected void loadCollectionData() {
        // Delegates to the actor; the result comes back through onCollectionLoadedClosure.
        navigationActor.loadCollectionData();
    }

    private void setHeader() {
        // Nothing runs when this page may not change the toolbar. setToolbar runs before the view
        // and item checks, so the toolbar swap happens even while the item is still loading.
        if (!isAllowChangeToolbar()) {
            return;
        }

        setToolbar();

        // Header views are touched only while the fragment is added and has a view, since both the
        // load closure and visibility callbacks call this method.
        if (getView() == null || !isAdded() || isDetached()) {
            return;
        }

        final NewsCatalogItem newsItem = navigationActor.getPageActorItem();
        if (newsItem == null) {
            return;
        }

        navigationActor.getPanelForegroundColor();

        // The presence of an image file id chooses between the photo header and a plain colored
        // header.
        boolean showHeaderImage = newsItem.getImageFileId() != null;
        if (showHeaderImage) {
            headerBackgroundImage.setVisibility(View.VISIBLE);
            headerBackgroundImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            // The panel color as placeholder fills the header area while the image downloads.
            headerBackgroundImage.getHierarchy().setPlaceholderImage(new ColorDrawable(navigationActor.getPanelBackgroundColor()));

            // The image URL depends on the view's width, known only once it is measured, so the
            // request is built just before drawing. Returning false cancels that frame and keeps
            // the listener, so it retries each pass until getBackendImageUri gives a URI, then
            // removes itself.
            headerBackgroundImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int imageWidth = headerBackgroundImage.getMeasuredWidth();
                    Uri imageUri = GarnetecServiceClient.getBackendImageUri(newsItem.getImageFileId(), imageWidth, null);

                    if (imageUri != null) {
                        ImageRequest imageRequest = ImageRequest.fromUri(imageUri);
                        AbstractDraweeController dweeController = Fresco.newDraweeControllerBuilder().
                                setImageRequest(imageRequest)
                                .setControllerListener(new MyHeaderImageControllerListener())
                                .build();
                        headerBackgroundImage.setController(dweeController);

                        headerBackgroundImage.getViewTreeObserver().removeOnPreDrawListener(this);

                        return true;
                    }

                    return false;
                }
            });

            headerBackgroundImage.setOnClickListener(new HeaderImageClickListener());

            // A transparent app bar and toolbar let the photo show behind the toolbar.
            appBarLayout.setBackgroundColor(Color.TRANSPARENT);
            internalToolbar.setBackgroundColor(Color.TRANSPARENT);

            boolean isCommentsEnabled = CommentsManager.getInstance().isEnabledForCollectionAndItem(navigationActor.getSchemaId(), newsItem);
            // Without comments the status bar is made translucent so the photo can extend under
            // it.
            if (!isCommentsEnabled) {
                setStatusBarTranslucent();

                // When translucency took effect, the status bar height is added to the app bar and
                // toolbar heights and as toolbar top padding: a 56 px toolbar with a 24 px status
                // bar becomes 80 px tall with its content 24 px lower, and a shadow view of that
                // height covers the status bar area.
                if (ToolbarUtils.isIsStatusBarTranslucent()) {
                    statusBarShadow.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams statusBarShadowLayoutParams = statusBarShadow.getLayoutParams();
                    statusBarShadowLayoutParams.height = getStatusBarHeight();

                    ViewGroup.LayoutParams appBarLayoutLayoutParams = appBarLayout.getLayoutParams();
                    appBarLayoutLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.npa_header_height) + getStatusBarHeight();

                    ViewGroup.LayoutParams toolbarLayoutParams = internalToolbar.getLayoutParams();
                    toolbarLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.toolbar_height) + getStatusBarHeight();

                    int leftPadding = 0;
                    int topPadding = getStatusBarHeight();
                    int rightPadding = 0;
                    int bottomPadding = 0;
                    internalToolbar.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
                }
            } else {
                // With comments enabled the app bar still grows by the status bar height, but the
                // status bar keeps a solid color instead of turning translucent.
                ViewGroup.LayoutParams appBarLayoutLayoutParams = appBarLayout.getLayoutParams();
                appBarLayoutLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.npa_header_height) + getStatusBarHeight();
                setStatusBarColor();
            }
        } else {
            // No image: the bar starts collapsed, the image view is hidden, and toolbar, bar and
            // status bar take the panel colors.
            appBarLayout.setExpanded(false);

            headerBackgroundImage.setVisibility(View.GONE);

            setToolbarColor(internalToolbar);
            appBarLayout.setBackgroundColor(navigationActor.getPanelBackgroundColor());
            setStatusBarColor();
        }
    }

    private void setPageContent() {
        // Called from the load closure; bails out when the item is missing or the fragment is no
        // longer attached, so nothing is bound into a detached view.
        final NewsCatalogItem newsItem = navigationActor.getPageActorItem();
        if (newsItem == null || !isAdded() || isDetached()) {
            return;
        }

        boolean isCommentsEnabled = CommentsManager.getInstance().isEnabledForCollectionAndItem(navigationActor.getSchemaId(), newsItem);
        if (isCommentsEnabled) {
            // Loaded comments can make a short article scrollable, so once they arrive the app-bar
            // scroll mode is checked again.
            commentsView.setOnCommentsLoadedClosure(new ExecuteOnViewClosure() {
                @Override
                public void execute() {
                    if (!nestedScrollView.canScrollVertically(-1) && !nestedScrollView.canScrollVertically(1)) {
                        nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            // Removal is skipped on the first layout pass unless scrolling already
                            // works: a scrollable first pass enables scroll and removes the
                            // listener, a non-scrollable one waits for a second pass, which
                            // enables scroll if possible and removes it either way. Removal also
                            // clears the comments closure.
                            boolean skipRemoveObserver = true;

                            @Override
                            public void onGlobalLayout() {
                                if (nestedScrollView.canScrollVertically(-1) || nestedScrollView.canScrollVertically(1)) {
                                    skipRemoveObserver = false;

                                    getCurrentActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            enableAppBarScroll();
                                            GarnetecLogger.logInfo("NPA_scroll", "Enable scroll");
                                        }
                                    });
                                } else {
                                    GarnetecLogger.logInfo("NPA_scroll", "Skip enable scroll");
                                }

                                if (skipRemoveObserver) {
                                    skipRemoveObserver = false;
                                    GarnetecLogger.logInfo("NPA_scroll", "Skip remove  enable scroll observer");
                                } else {
                                    commentsView.setOnCommentsLoadedClosure(null);
                                    nestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    GarnetecLogger.logInfo("NPA_scroll", "Remove  enable scroll observer");
                                }
                            }
                        });
                    } else {
                        // Already scrollable: enable the app-bar scroll now and drop the closure,
                        // so later comment loads do not redo this.
                        getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                enableAppBarScroll();
                                GarnetecLogger.logInfo("CRV_scroll", "NPA Enable scroll");
                            }
                        });
                        commentsView.setOnCommentsLoadedClosure(null);
                    }
                }
            });
        }

        // notifyChange makes the binding re-read every bound property of the newly set item.
        binding.setItem(newsItem);
        binding.notifyChange();

        // An empty title leaves whatever text the header already has.
        if (!newsItem.getTitle().isEmpty()) {
            headerTitle.setText(newsItem.getTitle());
        }

        if (newsItem.getPublishedAtDate() != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(newsItem.getPublishedAtDate());

            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minutes = calendar.get(Calendar.MINUTE);

            String newsItemPublishedAtDate;

            // Exact midnight is treated as a date-only value and formatted as d MMMM yyyy; any
            // other time adds ", HH:mm", so a 09:05 publish time is shown with 09:05 after the
            // date. Month names follow the default locale.
            if (hours == 0 && minutes == 0) {
                newsItemPublishedAtDate = new SimpleDateFormat("d MMMM yyyy").format(calendar.getTime());
            } else {
                newsItemPublishedAtDate = new SimpleDateFormat("d MMMM yyyy, HH:mm").format(calendar.getTime());
            }

            if (newsItemPublishedAtDate != null) {
                headerPublishedAtTime.setText(newsItemPublishedAtDate);
            }

            // The publish row is shown only when a date exists, so items without one keep it in
            // its layout state.
            relativePublishedAtLayout.setVisibility(View.VISIBLE);
        }

        setAttachments(newsItem);
        setTags();

        // The description HTML is loaded with the configuration CSS; its onPageLoadingFinished
        // then triggers the height measurement.
        setWebViewContent(navigationActor.getPageActorItem().getDescription(), navigationActor.getConfigurationCss());
    }

    private void setAttachments(NewsCatalogItem newsItem) {
        // The container is hidden and emptied first so a reload does not keep old attachments; it
        // is shown again only when the item supplies at least one view.
        List<View> attachViews = newsItem.getAttachImageViews(attachmentsContainer, false);
        attachmentsContainer.setVisibility(View.GONE);
        attachmentsContainer.removeAllViews();


        if (attachViews != null && attachViews.size() > 0) {
            for (View attachView : attachViews) {
                // Adding a view that still has a parent throws IllegalStateException, so each
                // attachment view is detached from any previous parent before it is added here.
                if (attachView.getParent() != null) {
                    ((ViewGroup)attachView.getParent()).removeView(attachView);
                }

                attachmentsContainer.addView(attachView);
            }

            attachmentsContainer.setVisibility(View.VISIBLE);
        }
    }

    private void setTags() {
        // Tags are walked on a background thread tied to the actor, while each tag view is created
        // and added through runOnUiThread; posted tasks run in order, so tags keep their list
        // order and the visibility change lands after them. Tags with empty titles are skipped.
        final NewsCatalogItem newsItem = navigationActor.getPageActorItem();
        // Old tags are cleared synchronously, before the background walk posts the new ones.
        flexboxTagsContainer.removeAllViews();

        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
            @Override
            public void run() {
                if (newsItem != null && newsItem.getTags() != null && !newsItem.getTags().isEmpty()) {

                    for (final TagItem tagItem : newsItem.getTags()) {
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

    @Nonnull
    private TextView createTagView(final TagItem tagItem) {

        final TextView tagTextView = new TextView(flexboxTagsContainer.getContext());

        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.npa_tag_view_height));
        int marginLeft = getResources().getDimensionPixelSize(R.dimen.npa_tag_view_margin);
        int marginTop = getResources().getDimensionPixelSize(R.dimen.npa_tag_view_margin);
        int marginRight = 0;
        int marginBottom = 0;
        layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        tagTextView.setLayoutParams(layoutParams);

        int paddingLeft = getResources().getDimensionPixelSize(R.dimen.npa_tag_view_padding);
        int paddingTop = getResources().getDimensionPixelSize(R.dimen.npa_tag_view_padding);
        int paddingRight = getResources().getDimensionPixelSize(R.dimen.npa_tag_view_padding);
        int paddingBottom = getResources().getDimensionPixelSize(R.dimen.npa_tag_view_padding);
        tagTextView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        // COMPLEX_UNIT_PX because getDimensionPixelSize has already converted the dimension to
        // pixels; another unit would scale it a second time.
        tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.npa_tag_view_textSize));
        tagTextView.setTextColor(getResources().getColor(R.color.npa_tag_view_text));
        // Applied after setTextSize and setTextColor, so any size or color defined in this style
        // replaces the values set just above.
        tagTextView.setTextAppearance(flexboxTagsContainer.getContext(), R.style.GarnetecBaseTheme_TextView_Roboto);
        tagTextView.setBackground(AppCompatResources.getDrawable(flexboxTagsContainer.getContext(), R.drawable.npa_tag_view_background));

        tagTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                navigationActor.navigateToTag(tagItem);
            }
        });
        tagTextView.setText(tagItem.getTitle());

        return tagTextView;
    }

    /**
     * The toolbar foreground follows the image outcome: white with the scrim shown once the photo
     * is set, or the panel foreground color with no scrim when loading fails.
     */
    private class MyHeaderImageControllerListener extends BaseControllerListener<ImageInfo> {
        @Override
        public void onFinalImageSet(String id, final @Nullable ImageInfo imageInfo, Animatable anim) {
            imageScrim.setVisibility(View.VISIBLE);
            ToolbarUtils.setToolbarForegroundColor(internalToolbar, Color.WHITE, getCurrentActivity());
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            imageScrim.setVisibility(View.GONE);
            int panelForegroundColor = navigationActor.getPanelForegroundColor();
            ToolbarUtils.setToolbarForegroundColor(internalToolbar, panelForegroundColor, getCurrentActivity());
        }
    }

    /**
     * Debounces taps: clicks within 600 ms of the last accepted one are ignored. Taps at 1000,
     * 1400 and 1700 ms of elapsed time open the viewer at 1000 and 1700 only, since 1400 is 400 ms
     * after the accepted tap and 1700 is 700 ms after it.
     */
    private class HeaderImageClickListener implements View.OnClickListener {
        private long headerImageClickTime = 0;
        private static final int HEADER_IMAGE_CLICK_DELAY_IN_MILLISECONDS = 600;

        @Override
        public void onClick(View v) {
            final NewsCatalogItem newsItem = navigationActor.getPageActorItem();

            if ((SystemClock.elapsedRealtime() - headerImageClickTime) < HEADER_IMAGE_CLICK_DELAY_IN_MILLISECONDS
                    || newsItem == null) {
                return;
            }

            headerImageClickTime = SystemClock.elapsedRealtime();

            // Viewer setup runs on a background thread: a params JSON holding the image file id
            // under fileIds names PhotoViewerActor, an actor is built from that configuration, and
            // the root actor presents it modally.
            ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                @Override
                public void run() {
                    final JsonObject configurationParamsJson = new JsonObject();
                    configurationParamsJson.addProperty("fileIds", newsItem.getImageFileId());

                    // The double-brace initializer makes an anonymous ActorConfiguration subclass
                    // and sets name and params in its instance block.
                    ActorConfiguration configuration = new ActorConfiguration() {{
                        setName(PhotoViewerActor.class.getSimpleName());
                        setParamsString(configurationParamsJson.toString());
                    }};

                    // This local shadows the fragment's navigationActor field, which the call
                    // above used to submit the thread.
                    BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(configuration);

                    ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
                    applicationLifecycleManager.getRootActor().presentModalActor(navigationActor);
                }
            });
        }
    }

    private void enableAppBarScroll() {
        // Scroll plus exit-until-collapsed lets the header collapse down to the toolbar but no
        // further; the scroll view is switched to check the app bar when scrolling.
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        collapsingToolbarLayout.setLayoutParams(layoutParams);

        nestedScrollView.setCheckCanScrollByAppBar(true);
    }

    private void disableAppBarScroll() {
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        // NO_SCROLL keeps the header fixed; this is the starting mode set in setUiValues until the
        // content is known to overflow.
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
        collapsingToolbarLayout.setLayoutParams(layoutParams);

        nestedScrollView.setCheckCanScrollByAppBar(false);
    }
}
