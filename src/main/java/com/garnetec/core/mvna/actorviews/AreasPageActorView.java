/*
 * Shows one area page: title, address, HTML description, a list of sessions and a list of child
 * areas. onCreateView looks up the views, builds the web view client, registers the loaded closure
 * with the actor and prepares the web view. The actor loads the data; its loaded closure groups
 * the sessions off the UI thread, then fills the page on the UI thread and sends any delayed
 * open-screen event. The web client shows the loader while the description loads and passes the
 * actor's session JSON to the page when loading finishes.
 */
package com.garnetec.core.mvna.actorviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.controls.webview.ExtendedWebViewClient;
import com.garnetec.core.dal.dto.AgendaItem;
import com.garnetec.core.dal.dto.AreaCatalogItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogRecyclerViewItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogTitleItem;
import com.garnetec.core.mvna.actorviews.base.BaseHtmlPageActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.navigationactors.AreasPageActor;
import com.garnetec.core.utilities.deeplinks.UrlResolver;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * An area (a venue or a room): its title and address, its description as HTML, its upcoming and
 * recent sessions and its child areas (a tap opens the child's page).
 */
public class AreasPageActorView extends BaseHtmlPageActorView<AreasPageActor> {
    /**
     * Keys for the actor's localized strings used as the two section titles.
     */
    private static final String LOCALIZATION_SESSIONS_KEY = "Sessions";
    private static final String LOCALIZATION_CHILD_AREAS_KEY = "ChildAreas";

    private TextView areaTitleText;
    private TextView areaAddressText;
    private View areaSessionsLayout;
    private TextView areaSessionsTitle;
    private RecyclerView areaSessionsRecycler;
    private View areaChildrenLayout;
    private TextView areaChildrenTitle;
    private RecyclerView areaChildrenRecycler;

    /**
     * Built in setUiValues. onCreateView runs that before prepareWebView, so the field is set
     * before the web view is prepared.
     */
    private ExtendedWebViewClient webViewClient;

    private ExecuteOnViewClosure onCollectionLoadedClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            // The sessions are grouped here, on the loading thread, because the grouping waits
            // for its own background work.
            final List<AgendaItem> agendaItems = navigationActor.getAgendaItems();
            // Sessions are grouped only when there are agenda items. Only the group stored under
            // "0" is shown; a null or empty list hides the sessions section.
            final List<AgendaCatalogRecyclerViewItem> sessionItems = agendaItems != null && !agendaItems.isEmpty()
                    ? AgendaCatalogActorView.groupChildItems(navigationActor, agendaItems, true).get("0")
                    : null;
            // A detached fragment has no activity to post to, so the loaded data is not shown.
            if (getCurrentActivity() == null) {
                return;
            }
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setPageContent(sessionItems);
                    setToolbarTitle();
                    // Sends the event postponed by onActorVisible, then clears the flag so the
                    // event is not sent again.
                    if (isSendOpenScreenAfterLoad()) {
                        analyticsSendOpenScreen();
                        setSendOpenScreenAfterLoad(false);
                    }
                }
            });
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_areas_page_actor, container, false);

        // The activity is stored first, because the closures and the web client reach the UI
        // thread through getCurrentActivity.
        setCurrentActivity(getActivity());
        getUiVariables(rootView);
        setUiValues();
        // The closure is registered only after the views exist, because its UI step writes into
        // them.
        setNavigationActorClosures();
        prepareWebView();
        setToolbar();

        return rootView;
    }

    @Override
    protected void onActorVisible(boolean changeToolbar) {
        super.onActorVisible(changeToolbar);
        // Until the area is loaded, the open-screen event waits for onCollectionLoadedClosure.
        if (navigationActor.getPageActorItem() != null) {
            analyticsSendOpenScreen();
        } else {
            setSendOpenScreenAfterLoad(true);
        }
    }

    @Override
    @Nullable
    protected String getToolbarTitle() {
        // The title is null until the area is loaded; the closure sets the title again after
        // loading.
        return navigationActor.getPageActorItem() != null ? navigationActor.getPageActorItem().getTitle() : null;
    }

    @Override
    protected void getUiVariables(@Nonnull View view) {
        super.getUiVariables(view);
        areaTitleText = view.findViewById(R.id.text_area_title);
        areaAddressText = view.findViewById(R.id.text_area_address);
        areaSessionsLayout = view.findViewById(R.id.relative_area_sessions_layout);
        areaSessionsTitle = view.findViewById(R.id.text_area_sessions_title);
        areaSessionsRecycler = view.findViewById(R.id.recycler_area_sessions);
        areaChildrenLayout = view.findViewById(R.id.relative_area_children_layout);
        areaChildrenTitle = view.findViewById(R.id.text_area_children_title);
        areaChildrenRecycler = view.findViewById(R.id.recycler_area_children);
    }

    @Override
    protected void setUiValues() {
        super.setUiValues();

        areaSessionsTitle.setText(navigationActor.getActorLocalizedString(LOCALIZATION_SESSIONS_KEY));
        areaChildrenTitle.setText(navigationActor.getActorLocalizedString(LOCALIZATION_CHILD_AREAS_KEY));
        // Each list needs its own layout manager before an adapter is attached in setPageContent.
        areaSessionsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        areaChildrenRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        webViewClient = new ExtendedWebViewClient() {
            @Override
            protected void onPageLoadingFinished(WebView view, String url) {
                // The finish callback is posted to the UI thread before it touches views.
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingProgressFrame.setVisibility(View.GONE);
                        // The page gets the actor's session JSON only after its HTML has loaded.
                        sessionFromNative(navigationActor.getSessionFromNativeJson());
                    }
                });
            }

            @Override
            protected void onPageLoadingStarted(WebView view, String url) {
                // This callback changes the loader directly, without posting to the UI thread.
                loadingProgressFrame.setVisibility(View.VISIBLE);
            }

            @Override
            protected boolean onOverrideUrlLoading(WebView view, String url) {
                // Links of the description open through UrlResolver; other URLs stay unloaded.
                if (UrlResolver.getRegisteredProtocol(url) != null) {
                    UrlResolver.openUrl(url);
                } else if (UrlResolver.isIntentProtocol(url)) {
                    UrlResolver.openRequiredIntent(url);
                } else if (UrlResolver.isMarketProtocol(url)) {
                    UrlResolver.openRequiredMarket(url);
                } else {
                    return true;
                }
                return false;
            }
        };

        fixLoadingFrame(loadingProgressFrame);
    }

    @Override
    protected void prepareWebView() {
        // JavaScript is enabled after the base preparation of the web view.
        super.prepareWebView();
        webHtmlView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void setWebViewClient() {
        // Uses the client built in setUiValues instead of a plain one.
        webHtmlView.setWebViewClient(webViewClient);
    }

    @Override
    protected void loadCollectionData() {
        // Loading is left to the actor; the page fills in only when the closure registered in
        // setNavigationActorClosures runs.
        navigationActor.loadCollectionData();
    }

    @Override
    protected void removeNavigationActorClosures() {
        super.removeNavigationActorClosures();
        // The closure is cleared so a load that finishes later does not write into views that are
        // gone.
        navigationActor.setOnCollectionLoadedClosure(null);
    }

    @Override
    protected void setNavigationActorClosures() {
        super.setNavigationActorClosures();
        navigationActor.setOnCollectionLoadedClosure(onCollectionLoadedClosure);
    }

    private void setPageContent(@Nullable List<AgendaCatalogRecyclerViewItem> sessionItems) {
        AreaCatalogItem areaItem = navigationActor.getPageActorItem();
        // With no area, the loader is hidden and the views keep their earlier content.
        if (areaItem == null) {
            loadingProgressFrame.setVisibility(View.GONE);
            return;
        }

        areaTitleText.setText(areaItem.getTitle());
        areaAddressText.setText(areaItem.getAddress());
        // The address line is hidden for a null or empty address, so no blank row is shown.
        areaAddressText.setVisibility(areaItem.getAddress() != null && !areaItem.getAddress().isEmpty() ? View.VISIBLE : View.GONE);

        // Without a description the page has no HTML, and the loader is hidden at once.
        setWebViewContent(areaItem.getDescription(), navigationActor.getConfigurationCss(), true);

        if (sessionItems != null && !sessionItems.isEmpty()) {
            // One adapter holds two row types: session rows, plus title rows from the grouping.
            BaseCatalogRecyclerAdapter sessionsAdapter = new BaseCatalogRecyclerAdapter(AgendaCatalogItem.class, R.layout.partial_apa_agenda_catalog_item);
            sessionsAdapter.addItemType(AgendaCatalogTitleItem.class, R.layout.partial_agenda_catalog_title_item);
            // The actor is set as the rows' parent model, so taps in the lists reach it.
            sessionsAdapter.setItemsParentModel(navigationActor);
            areaSessionsRecycler.setAdapter(sessionsAdapter);
            // The adapter is attached before the items are set, so the list shows them as soon as
            // they arrive.
            sessionsAdapter.setChildItems(sessionItems);
            areaSessionsLayout.setVisibility(View.VISIBLE);
        } else {
            areaSessionsLayout.setVisibility(View.GONE);
        }

        // Child areas come straight from the actor with no grouping; a null or empty list hides
        // the section.
        List<AreaCatalogItem> childAreas = navigationActor.getAreaChildItems();
        if (childAreas != null && !childAreas.isEmpty()) {
            BaseCatalogRecyclerAdapter childrenAdapter = new BaseCatalogRecyclerAdapter(AreaCatalogItem.class, R.layout.partial_area_catalog_item);
            childrenAdapter.setItemsParentModel(navigationActor);
            areaChildrenRecycler.setAdapter(childrenAdapter);
            childrenAdapter.setChildItems(childAreas);
            areaChildrenLayout.setVisibility(View.VISIBLE);
        } else {
            areaChildrenLayout.setVisibility(View.GONE);
        }
    }
}
