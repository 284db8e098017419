/*
 * Loads everything a single agenda session page shows. After the base setup reads the comment
 * parameters, loadRelatedData fetches webinar join info, the area, child sessions and
 * participants, and the view reads these through the getters. Fetching webinar info blocks the
 * calling thread until the network callback or the retry dialog signals completion. Static
 * navigate methods build the JSON parameters on a background thread and open a new instance
 * through the navigation controller.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.configuration.dto.CollectionType;
import com.garnetec.core.configuration.dto.DataSettings;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.DataSettingsManager;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.RatingsManager;
import com.garnetec.core.dal.dto.AgendaItem;
import com.garnetec.core.dal.dto.AreaCatalogItem;
import com.garnetec.core.dal.dto.EventCatalogItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.eventmemberships.EventMembershipsManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.NavigationController;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BasePageActor;
import com.garnetec.core.mvna.navigationactors.dto.AgendaWebinarInfo;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.DateUtils;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AgendaPageActor extends BasePageActor<AgendaItem> {

    private static final String TAG = AgendaPageActor.class.getSimpleName();

    public static final String JSON_COMMENT_ID_KEY = "commentId";
    public static final String JSON_SCROLL_TO_COMMENT_ON_OPEN_KEY = "scrollToCommentOnOpen";

    /**
     * 15 * 60 = 900. It is compared with a difference in seconds, so the window before the start
     * is 15 minutes.
     */
    public static final int ALLOW_WEBINAR_MINUTES_BEFORE_START = 15 * 60;
    public static final int ALLOW_WEBINAR_UPDATE_SECONDS_BEFORE_START = 15;

    /**
     * Child sessions whose parentId is this page's object id, filled by loadEventChildItems and
     * read by loadParticipants.
     */
    private List<AgendaItem> agendaChildItems;

    private String configurationCss;
    private String sessionFromNativeJson;
    private AreaCatalogItem itemArea;
    private List<UserProfileItem> itemParticipants;
    /**
     * Boxed so that null means "not computed yet"; isRatingEnabled fills it on first use.
     */
    private Boolean ratingEnabled;
    private String commentId;
    private boolean scrollToCommentOnOpen;
    private ExecuteOnViewClosure navigateToBottomClosure;
    /**
     * Null when the session is outside its join window or the fetch failed or was cancelled.
     */
    private AgendaWebinarInfo agendaWebinarInfo;

    public AgendaPageActor() {
        super(AgendaItem.class);
    }

    @Override
    protected boolean initParams() {
        boolean result = super.initParams();
        if (jsonDictionary.containsKey(JSON_COMMENT_ID_KEY)) {
            setCommentId(jsonDictionary.get(JSON_COMMENT_ID_KEY));
        } else {
            // Missing keys fall back to an empty comment id and no auto-scroll, so the getters
            // return these defaults instead of null.
            setCommentId("");
        }

        if (jsonDictionary.containsKey(JSON_SCROLL_TO_COMMENT_ON_OPEN_KEY)) {
            setScrollToCommentOnOpen(Boolean.parseBoolean(jsonDictionary.get(JSON_SCROLL_TO_COMMENT_ON_OPEN_KEY)));
        } else {
            setScrollToCommentOnOpen(false);
        }
        return result;
    }

    @Override
    protected void loadRelatedData() {
        // Order matters: loadEventChildItems must run before loadParticipants, because
        // loadParticipants reads agendaChildItems to gather child ids. prepareWebinarInfo runs
        // first and may block on a network request.
        if((getPageActorItem()!=null)) {
            prepareWebinarInfo();
            setItemArea(getPageActorItem().getArea());
            // Its return value is not kept; only the call's side effects matter here.
            getPageActorItem().getSpeakersProfiles();
            loadEventChildItems();
            loadParticipants();
        }
    }

    public void setUpdatedPageActorItem(AgendaItem pageActorItem) {
        // The item is persisted with a cache update before it becomes the page item, so later
        // cache reads see the same data.
        CollectionManager.saveItemWithUpdateCache(pageActorItem);
        setPageActorItem(pageActorItem);
    }

    public void prepareWebinarInfo() {
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        // Begin and end are read in the device's default time zone, so they can be compared with
        // the current time.
        TimeZone tz = today.getTimeZone();

        Calendar dateBegin = getPageActorItem().getBeginAtCalendar(tz);
        Calendar dateEnd = getPageActorItem().getEndAtCalendar(tz);

        // On-demand means a recorded past session whose end time has already passed.
        boolean isOnDemand = getPageActorItem().getOnlineProviderType() == AgendaItem.OnlineProviderType.pastSessionRecord && today.after(dateEnd);
        // True while the session has not ended and has either started or starts within 900
        // seconds. For example, with begin 10:00 and end 11:00, at 10:30 this is true, and at
        // 11:05 it is false, so info is fetched only if the session is on-demand or translation
        // has started.
        boolean isWithin15min = today.before(dateEnd)
                && (today.after(dateBegin)
                || DateUtils.getDateDiffInSeconds(today.getTime(), dateBegin.getTime()) <= ALLOW_WEBINAR_MINUTES_BEFORE_START);

        if (isOnDemand
                || isWithin15min
                || getPageActorItem().getTranslationState() == AgendaItem.TranslationState.started) {
            agendaWebinarInfo = loadWebinarInfo();
        } else {
            agendaWebinarInfo = null;
        }
    }

    @Nullable
    private AgendaWebinarInfo loadWebinarInfo() {
        // Single-element arrays let the anonymous listener and dialog callbacks write values that
        // the enclosing method reads after waiting.
        final AgendaWebinarInfo[] result = {null};

        final Object requestMonitor = new Object();
        final boolean[] awaitRequestMonitor = {false};

        final RestServiceRequest request = GarnetecServiceClient.getWebinarInfoRequest(getPageActorItem().getCollectionName(), getPageActorItem().getId());
        // The flag is set before the request is sent, so a callback that completes before the wait
        // loop starts is not missed: the loop simply finds the flag already false.
        awaitRequestMonitor[0] = true;
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {

                synchronized (requestMonitor) {
                    if (requestResult.getSuccess()) {

                        try {
                            JsonElement json = JsonParser.parseString(requestResult.getResponse());
                            Gson gson = new Gson();
                            Type type = new TypeToken<HashMap<String, AgendaWebinarInfo>>()
                            {
                            }.getType();

                            // The response is a JSON object keyed by item id, and only the entry
                            // for this page's item is taken. A missing key or a parse error leaves
                            // the result null.
                            HashMap<String, AgendaWebinarInfo> infoHolder = gson.fromJson(json.getAsJsonObject(), type);
                            if (infoHolder.containsKey(getPageActorItem().getId())) {
                                result[0] = infoHolder.get(getPageActorItem().getId());
                            }
                        }
                        catch (Exception ex) {
                            GarnetecLogger.logError(TAG, ex);
                        }

                        awaitRequestMonitor[0] = false;
                        requestMonitor.notifyAll();
                    } else if (requestResult.getResponseCode()!=HttpURLConnection.HTTP_UNAUTHORIZED) {
                        GarnetecLogger.logError(TAG, requestResult.getWebException());

                        NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                            @Override
                            public void onPositive() {
                                synchronized (requestMonitor) {
                                    // Retry calls this method again, which blocks on its own new
                                    // monitor. This outer wait ends only after the nested call
                                    // returns its result.
                                    result[0] = loadWebinarInfo();
                                    awaitRequestMonitor[0] = false;
                                    requestMonitor.notifyAll();
                                }
                            }

                            @Override
                            public void onNegative() {
                                synchronized (requestMonitor) {
                                    // Cancel ends the wait with a null result.
                                    awaitRequestMonitor[0] = false;
                                    requestMonitor.notifyAll();
                                }
                            }
                        }, true, true, request, requestResult, false);
                    }else {
                        awaitRequestMonitor[0] = false;
                        requestMonitor.notifyAll();
                    }
                }
            }
        });

        // Block until the request listener (or the retry dialog) signals completion.
        synchronized (requestMonitor) {
            // The loop guards against spurious wakeups. An interrupt is only logged, and waiting
            // goes on until the flag is cleared, so this thread cannot be interrupted out of the
            // wait.
            while (awaitRequestMonitor[0]) {
                try {
                    requestMonitor.wait();
                } catch (InterruptedException ex) {
                    GarnetecLogger.logError(TAG, ex);
                }
            }
        }
        return result[0];
    }

    private void loadParticipants() {
        List<String> itemsIds = new LinkedList<>();
        // Child ids are gathered without duplicates. The page's own id is then added without a
        // duplicate check, so activity is fetched for participants of the whole session tree.
        if ((getAgendaChildItems() != null) && (getAgendaChildItems().size() > 0)) {
            for (AgendaItem item : getAgendaChildItems()) {
                if (!itemsIds.contains(item.getId())) {
                    itemsIds.add(item.getId());
                }
            }
        }
        itemsIds.add(getObjectId());

        List<Integer> participantsIds = EventMembershipsManager.getInstance().getParticipantsIdsList(getSchemaId(), itemsIds);

        if (!participantsIds.isEmpty() && UserProfileManager.getInstance().isActivityIndicatorEnabled()) {
            UserProfileManager.getInstance().getUsersActivity(participantsIds);
        }

        itemsIds.clear();
        participantsIds.clear();
        // The activity prefetch covers the children too, but only this session's own participants
        // are stored for display.
        setItemParticipants(EventMembershipsManager.getInstance().getParticipantsList(getSchemaId(), getObjectId()));
    }

    @Nullable
    public String getConfigurationCss() {
        // An empty string counts as not loaded, so it is fetched again on the next call.
        if (configurationCss == null || configurationCss.isEmpty()) {
            configurationCss = getCurrentCommonCSS();
        }
        return configurationCss;
    }

    @Nonnull
    public String getSessionFromNativeJson() {
        // Computed lazily and only after app configuration is initialized. Until then this returns
        // "" and tries again on the next call.
        if (sessionFromNativeJson == null || sessionFromNativeJson.isEmpty()) {
            if (AppConfigurationManager.isInitialized())
                sessionFromNativeJson = AppConfigurationManager.getInstance().getSessionFromNativeJson(this);
        }

        return sessionFromNativeJson == null ? "" : sessionFromNativeJson;
    }

    public boolean isFavoritesEnabled() {
        return FavoritesManager.getInstance().isEnabledForCollection(getSchemaId());
    }

    public void loadEventChildItems() {
        // Fetches this session's dated children, sorted like the catalog by begin time, orderIndex
        // and title.
        OrderedQuery query = new WhereQuery().exists("beginAt").equals("parentId", getObjectId()).orderBy(EventCatalogItem.BEGIN_AT_FIELD).thenBy("orderIndex").thenBy(EventCatalogItem.TITLE_FIELD);
        agendaChildItems = CollectionManager.getItems(AgendaItem.class, getSchemaId(), query).getItems();
    }

    @Nullable
    public List<AgendaItem> getAgendaChildItems() {
        return agendaChildItems;
    }

    public static void navigate(final NavigationController navigationController, final AgendaItem item) {
        navigate(navigationController, item, false);
    }

    public static void navigate(final NavigationController navigationController, final AgendaItem item, final boolean scrollToComment) {
        // The parameters are built and the actor is created on a background thread, and then
        // navigateTo is called from that same thread.
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                final JsonObject configurationParamsJson = new JsonObject();

                configurationParamsJson.addProperty("objectId", item.getId());
                configurationParamsJson.addProperty("schemaId", item.getCollectionName());

                if (scrollToComment) {
                    // The key is added only when true; otherwise initParams on the new actor falls
                    // back to false.
                    configurationParamsJson.addProperty(AgendaPageActor.JSON_SCROLL_TO_COMMENT_ON_OPEN_KEY, true);
                }
                BaseNavigationActor agendaPageActor =
                        NavigationActorUtils.
                                getNavigationActor(new ActorConfiguration() {{
                                    setName(AgendaPageActor.class.getSimpleName());
                                    setParamsString(configurationParamsJson.toString());
                                }});
                navigationController.navigateTo(agendaPageActor);
            }
        });

    }

    public void setItemArea(AreaCatalogItem itemArea) {
        this.itemArea = itemArea;
    }

    public AreaCatalogItem getItemArea() {
        return itemArea;

    }

    public List<UserProfileItem> getItemParticipants() {
        // Only the first participant's collection is checked. If it is not a configured
        // userProfile collection, every participant's collection name is changed in place to the
        // profile schema id.
        if (itemParticipants != null && !itemParticipants.isEmpty()) {
            String schemaId = itemParticipants.get(0).getCollectionName();
            DataSettings dataSettings = null;
            if (schemaId != null && !schemaId.isEmpty()) {
                dataSettings = DataSettingsManager.getDataSettings(schemaId);
            }

            if (dataSettings == null || dataSettings.getCollectionType() != CollectionType.userProfile) {
                schemaId = UserProfileManager.getInstance().getProfileSchemaId();
                for (UserProfileItem participant : itemParticipants) {
                    participant.setCollectionName(schemaId);
                }
            }
        }
        return itemParticipants;
    }

    public void setItemParticipants(List<UserProfileItem> itemParticipants) {
        this.itemParticipants = itemParticipants;
    }

    public boolean isRatingEnabled() {
        if (ratingEnabled == null) {
            // Rating counts as enabled when the ratings manager has settings for this collection.
            // The result is cached for the life of the actor.
            ratingEnabled = (null != RatingsManager.getInstance().getSettingsForCollection(getSchemaId()));
        }

        return ratingEnabled;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setScrollToCommentOnOpen(boolean value) {
        scrollToCommentOnOpen = value;
    }

    public boolean getScrollToCommentOnOpen() {
        return scrollToCommentOnOpen;
    }

    public void navigateToBottom() {
        // Does nothing until the view has registered a closure.
        if (getNavigateToBottomClosure() != null) {
            getNavigateToBottomClosure().execute();
        }
    }

    public void setNavigateToBottomClosure(ExecuteOnViewClosure closure) {
        navigateToBottomClosure = closure;
    }

    public ExecuteOnViewClosure getNavigateToBottomClosure() {
        return navigateToBottomClosure;
    }

    @Nullable
    public AgendaWebinarInfo getAgendaWebinarInfo() {
        return agendaWebinarInfo;
    }
}
