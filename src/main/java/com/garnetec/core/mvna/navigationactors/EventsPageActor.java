/*
 * Drives the page for one event catalog item: it reads comment-related navigation parameters, then
 * loads the area, speaker profiles, the current user's membership, sessions and participants. The
 * event's state decides what loads. Membership loads for events that are neither canceled nor
 * over, and always for closed-with-registrations events. For closed events, sessions and
 * participants load only when the user is confirmed or mandatory. Participant loading reads
 * sessionItems, so sessions must load first. Registering or unregistering stores the new
 * membership and then notifies the view through closures it has set. The static navigate builds an
 * actor configuration on a background thread and passes the actor to a navigation controller.
 */
package com.garnetec.core.mvna.navigationactors;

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
import com.garnetec.core.eventmemberships.dto.EventMemberships;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.NavigationController;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BasePageActor;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.DateUtils;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

@SuppressWarnings("UnusedDeclaration")
public class EventsPageActor extends BasePageActor<EventCatalogItem> {

    private static final String TAG = "EventsPageActor";

    public EventsPageActor() {
        super(EventCatalogItem.class);
    }

    /**
     * Both keys are optional entries in jsonDictionary read by initParams, and navigate writes the
     * scroll key.
     */
    public static final String JSON_COMMENT_ID_KEY = "commentId";
    public static final String JSON_SCROLL_TO_COMMENT_ON_OPEN_KEY = "scrollToCommentOnOpen";
    private String sessionFromNativeJson;
    private String configurationCss;
    private AreaCatalogItem itemArea;
    private List<UserProfileItem> itemParticipants;

    private EventMemberships userMembership;
    /**
     * A boxed Boolean so that null can mean not yet computed; isRatingEnabled fills it once and
     * reuses it.
     */
    private Boolean ratingEnabled;
    private String commentId;
    private boolean scrollToCommentOnOpen;

    private ExecuteOnViewClosure onStatusChangedClosure;
    private ExecuteOnViewClosure onStateChangedClosure;
    private ExecuteOnViewClosure navigateToBottomClosure;

    private List<AgendaItem> sessionItems;

    @Override
    protected boolean initParams() {
        // The base result is returned unchanged, because neither optional key can make
        // initialisation fail.
        boolean result = super.initParams();

        if (jsonDictionary.containsKey(JSON_COMMENT_ID_KEY)) {
            setCommentId(jsonDictionary.get(JSON_COMMENT_ID_KEY));
        } else {
            // A missing key gives an empty string rather than null, so getCommentId never returns
            // null after initParams.
            setCommentId("");
        }
        if (jsonDictionary.containsKey(JSON_SCROLL_TO_COMMENT_ON_OPEN_KEY)) {
            // Boolean.parseBoolean is true only for "true", ignoring case; any other value, such
            // as "yes" or "1", gives false.
            setScrollToCommentOnOpen(Boolean.parseBoolean(jsonDictionary.get(JSON_SCROLL_TO_COMMENT_ON_OPEN_KEY)));
        } else {
            setScrollToCommentOnOpen(false);
        }

        return result;
    }

    @Override
    protected void loadRelatedData() {
        // With no item nothing is loaded, and the area, membership, sessions and participants keep
        // their earlier values, null at first.
        if (getPageActorItem() == null) {
            return;
        }

        setItemArea(getPageActorItem().getArea());
        // preload speakers' profiles
        getPageActorItem().getSpeakersProfiles();

        // user membership
        loadUserMembership();

        // closed events show sessions and participants to confirmed or mandatory members only
        if (getPageActorItem().getRegistrationType() == EventCatalogItem.RegistrationType.closedWithRegistrations
                && (getUserMembership() == null
                || !(getUserMembership().getStatusType() == EventMemberships.StatusType.confirmed
                || getUserMembership().getStatusType() == EventMemberships.StatusType.mandatory))) {
            // For example, a closedWithRegistrations event whose membership is null or has any
            // other status returns here, so sessionItems and itemParticipants stay null. Events of
            // every other registration type always continue.
            return;
        }

        // Order matters here: loadParticipants reads sessionItems to build its id list.
        loadSessionItems();
        loadParticipants();
    }

    private void loadUserMembership() {
        // True only when the event is not canceled, has not ended (endAt is null or is now or
        // later), and, if endAt is null, has no beginAt or begins on the current day or later in
        // UTC. For example, endAt null with beginAt yesterday gives false, and endAt an hour ago
        // gives false.
        boolean canLoadMembership =
                !getPageActorItem().getCanceled() &&
                        (getPageActorItem().getEndAt() == null ||
                                getPageActorItem().getEndAt().getTime() >= new Date().getTime()) &&
                        (getPageActorItem().getEndAt() != null ||
                                getPageActorItem().getBeginAt() == null ||
                                DateUtils.isCurrentDayOrAfter(
                                        new DateTime(getPageActorItem().getBeginAt())
                                                .toDateTime(DateTimeZone.UTC)));

        if (!canLoadMembership) {
            // Closed-with-registrations events load membership even when canceled or past, because
            // the access check in loadRelatedData depends on it.
            canLoadMembership = getPageActorItem().getRegistrationType() == EventCatalogItem.RegistrationType.closedWithRegistrations;
        }

        if (canLoadMembership) {
            EventMemberships userMembership = EventMembershipsManager.getInstance().getUserEventMembership(
                    getSchemaId(), getObjectId(), true);
            // This may store null when the manager finds no membership, and loadRelatedData treats
            // that as no access to closed events.
            setUserMembership(userMembership);
        }
    }

    private void loadParticipants() {
        // With speakers disabled, itemParticipants is left untouched.
        if (!getPageActorItem().getSpeakersEnabled()) {
            return;
        }

        List<String> sessionsIdsList = new LinkedList<String>();
        if (getSessionItems() != null && getSessionItems().size() > 0) {
            for (AgendaItem sessionItem : getSessionItems()) {
                // Session ids are de-duplicated before the event's own id is added. For example,
                // sessions s1, s1, s2 give [s1, s2, eventId].
                if (!sessionsIdsList.contains(sessionItem.getId()))
                    sessionsIdsList.add(sessionItem.getId());
            }
        }
        sessionsIdsList.add(getObjectId());
        List<Integer> users = EventMembershipsManager.getInstance().getParticipantsIdsList(getSchemaId(), sessionsIdsList);
        // Activity is fetched only to preload it. The result is discarded, and nothing is fetched
        // when the list is empty or the indicator is off.
        if (!users.isEmpty() && UserProfileManager.getInstance().isActivityIndicatorEnabled()) //preloading participants' activity status
            UserProfileManager.getInstance().getUsersActivity(users);
        sessionsIdsList.clear();
        users.clear();

        // The participant list itself is fetched for the event id alone, not for its sessions.
        setItemParticipants(EventMembershipsManager.getInstance().getParticipantsList(getSchemaId(), getObjectId()));
    }

    @Nullable
    public String getConfigurationCss() {
        // An empty value counts as unset, so while the common CSS is empty it is fetched again on
        // each call.
        if (configurationCss == null || configurationCss.isEmpty()) {
            configurationCss = getCurrentCommonCSS();
        }
        return configurationCss;
    }

    @Nonnull
    public String getSessionFromNativeJson() {
        // Nothing is cached until AppConfigurationManager is initialized. Until then each call
        // retries and returns an empty string, never null.
        if (sessionFromNativeJson == null || sessionFromNativeJson.isEmpty()) {
            if (AppConfigurationManager.isInitialized()) {
                sessionFromNativeJson = AppConfigurationManager.getInstance().getSessionFromNativeJson(this);
            }
        }
        return sessionFromNativeJson == null ? "" : sessionFromNativeJson;
    }

    public boolean isFavoritesEnabled() {
        return FavoritesManager.getInstance().isEnabledForCollection(getSchemaId());
    }

    public void loadSessionItems() {
        // sessionItems changes only when sessions are enabled and an agenda schema id is present;
        // otherwise it keeps its earlier value.
        if (getPageActorItem().getSessionsEnabled() &&
                getPageActorItem().getAgendaSchemaId() != null &&
                !getPageActorItem().getAgendaSchemaId().isEmpty()) {
            // Selects agenda items that have a beginAt and belong to this event, ordered by begin
            // time, then orderIndex, then title.
            OrderedQuery query = new WhereQuery()
                    .exists("beginAt")
                    .equals(AgendaItem.EVENT_ID_FIELD, getObjectId())
                    .orderBy(AgendaItem.BEGIN_AT_FIELD)
                    .thenBy("orderIndex")
                    .thenBy(AgendaItem.TITLE_FIELD);
            sessionItems = CollectionManager.getItems(AgendaItem.class,
                    getPageActorItem().getAgendaSchemaId(), query).getItems();
        }
    }

    @Nullable
    public List<AgendaItem> getSessionItems() {
        return sessionItems;
    }

    public static void navigate(final NavigationController navigationController, final EventCatalogItem item) {
        navigate(navigationController, item, false);
    }

    public static void navigate(final NavigationController navigationController, final EventCatalogItem item, final boolean scrollToComment) {
        // The configuration is built on a background thread, and navigateTo is also called from
        // that thread.
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                final JsonObject configurationParamsJson = new JsonObject();
                configurationParamsJson.addProperty("objectId", item.getId());
                configurationParamsJson.addProperty("schemaId", item.getCollectionName());
                // The key is added only when true, because initParams already treats a missing key
                // as false.
                if (scrollToComment)
                    configurationParamsJson.addProperty(JSON_SCROLL_TO_COMMENT_ON_OPEN_KEY, true);

                // The configuration name is this class's simple name, so getNavigationActor is
                // pointed at this actor type.
                ActorConfiguration configuration = new ActorConfiguration() {{
                    setName(EventsPageActor.class.getSimpleName());
                    setParamsString(configurationParamsJson.toString());
                }};

                BaseNavigationActor actor = NavigationActorUtils.getNavigationActor(configuration);
                navigationController.navigateTo(actor);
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
        // Only the first participant's collection is checked. If it has no data settings or is not
        // a userProfile collection, every participant is given the profile schema id. This rewrite
        // repeats on each call and changes the stored items.
        if (itemParticipants != null && !itemParticipants.isEmpty()) {
            String schemaId = itemParticipants.get(0).getCollectionName();
            DataSettings dataSettings = null;
            if (schemaId != null && !schemaId.isEmpty()) {
                dataSettings = DataSettingsManager.getDataSettings(schemaId);
            }
            // Participants not coming from a user profile collection are assigned to the profile collection
            if (dataSettings == null || dataSettings.getCollectionType() != CollectionType.userProfile) {
                schemaId = UserProfileManager.getInstance().getProfileSchemaId();
                for (UserProfileItem item : itemParticipants) {
                    item.setCollectionName(schemaId);
                }
            }
        }
        return itemParticipants;
    }

    public void setItemParticipants(List<UserProfileItem> itemParticipants) {
        this.itemParticipants = itemParticipants;
    }

    public void setUserMembership(@Nullable EventMemberships eventMembership) {
        this.userMembership = eventMembership;
    }

    @Nullable
    public EventMemberships getUserMembership() {
        return userMembership;
    }

    public boolean isRatingEnabled() {
        if (ratingEnabled == null) {
            // Rating counts as enabled exactly when the ratings manager returns settings for this
            // collection. The answer is cached for the actor's lifetime.
            ratingEnabled = RatingsManager.getInstance().getSettingsForCollection(getSchemaId()) != null;
        }
        return ratingEnabled;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setScrollToCommentOnOpen(boolean scrollToCommentOnOpen) {
        this.scrollToCommentOnOpen = scrollToCommentOnOpen;
    }

    public boolean getScrollToCommentOnOpen() {
        return scrollToCommentOnOpen;
    }

    public void registerToEvent() {
        EventMemberships eventMembership = EventMembershipsManager.getInstance().registerToEvent(getSchemaId(), getObjectId());
        // The new membership is stored only when it is non-null and a status closure is set, so
        // without that closure the result is dropped. The state closure runs only after the status
        // closure.
        if (eventMembership != null && getOnStatusChangedClosure() != null) {
            setUserMembership(eventMembership);
            getOnStatusChangedClosure().execute();
            if (getOnStateChangedClosure() != null) {
                getOnStateChangedClosure().execute();
            }
        }
    }

    public void unregisterFromEvent() {
        // The same as registerToEvent, including dropping the result when no status closure is
        // set.
        EventMemberships eventMembership = EventMembershipsManager.getInstance().unregisterFromEvent(getSchemaId(), getObjectId());
        if (eventMembership != null && getOnStatusChangedClosure() != null) {
            setUserMembership(eventMembership);
            getOnStatusChangedClosure().execute();
            if (getOnStateChangedClosure() != null) {
                getOnStateChangedClosure().execute();
            }
        }
    }

    public void navigateToBottom() {
        // Does nothing when the view has not set a closure.
        if (getNavigateToBottomClosure() != null) {
            getNavigateToBottomClosure().execute();
        }
    }

    public void setOnStatusChangedClosure(ExecuteOnViewClosure onStatusChangedClosure) {
        this.onStatusChangedClosure = onStatusChangedClosure;
    }

    public ExecuteOnViewClosure getOnStatusChangedClosure() {
        return onStatusChangedClosure;
    }

    public void setOnStateChangedClosure(ExecuteOnViewClosure onStateChangedClosure) {
        this.onStateChangedClosure = onStateChangedClosure;
    }

    public ExecuteOnViewClosure getOnStateChangedClosure() {
        return onStateChangedClosure;
    }

    public void setNavigateToBottomClosure(ExecuteOnViewClosure navigateToBottomClosure) {
        this.navigateToBottomClosure = navigateToBottomClosure;
    }

    public ExecuteOnViewClosure getNavigateToBottomClosure() {
        return navigateToBottomClosure;
    }
}
