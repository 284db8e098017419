/*
 * Specializes the page actor for a user profile: once the profile item is loaded, it derives the
 * header strings, gathers the agenda sessions the user speaks at, and checks whether the user owns
 * any visible social feed posts. These steps run from loadRelatedData on the loading thread, and
 * their results are read back through getters; the header getters never return null. Static
 * navigate methods build the schema and object id parameters for a contacts page actor and show
 * it, either through a given navigation controller or modally on the root actor.
 */
package com.garnetec.core.mvna.navigationactors.base;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.configuration.dto.CollectionType;
import com.garnetec.core.configuration.dto.DataSettings;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.DataSettingsManager;
import com.garnetec.core.dal.dto.AgendaItem;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.EventCatalogItem;
import com.garnetec.core.dal.dto.SocialFeedPostItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.eventmemberships.EventMembershipsManager;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.NavigationController;
import com.garnetec.core.mvna.navigationactors.ContactsPageActor;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class BaseUserProfilePageActor<T extends UserProfileItem> extends BasePageActor<T> {
    
    private static final String TAG = BaseUserProfilePageActor.class.getSimpleName();

    private String configurationCss;
    private String headerTitle;
    private String headerSubTitle;
    private String sessionFromNativeJson;
    private List<AgendaItem> childAgendaItems;
    private boolean existUserSocialPosts = false;

    public BaseUserProfilePageActor(Class<T> type) {
        super(type);
    }

    @Override
    protected void loadRelatedData() {
        // Nothing is derived when loading failed or access was denied, so earlier header values
        // and lists remain.
        if (getPageActorItem() == null) {
            return;
        }

        // The title joins first, middle and last names with single spaces, skipping null or empty
        // parts; e.g. first Ann, no middle, last Lee gives Ann Lee, and no parts at all gives an
        // empty string.
        StringBuilder builder = new StringBuilder();
        if (getPageActorItem().getFirstName() != null && !getPageActorItem().getFirstName().isEmpty()) {
            builder.append(getPageActorItem().getFirstName());
        }
        if (getPageActorItem().getMiddleName() != null && !getPageActorItem().getMiddleName().isEmpty()) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(getPageActorItem().getMiddleName());
        }
        if (getPageActorItem().getLastName() != null && !getPageActorItem().getLastName().isEmpty()) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(getPageActorItem().getLastName());
        }
        setHeaderTitle(builder.toString());

        // The subtitle joins company and position with a comma and space; a position CTO with no
        // company gives just CTO.
        builder = new StringBuilder();
        if (getPageActorItem().getCompany() != null && !getPageActorItem().getCompany().isEmpty()) {
            builder.append(getPageActorItem().getCompany());
        }
        if (getPageActorItem().getPosition() != null && !getPageActorItem().getPosition().isEmpty()) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(getPageActorItem().getPosition());
        }
        setHeaderSubTitle(builder.toString());

        loadChildEventItems();
        loadUserSocialPostsCount();
    }

    /**
     * Looks up the user's speaker memberships for each agenda schema, then loads each schema's
     * items by id, keeping only items that have a beginAt and pass the current user's group
     * filter.
     */
    public void loadChildEventItems() {
        List<String> schemaIds = CollectionManager.getCollectionIdsByType(CollectionType.agendaItem);
        if (schemaIds != null && schemaIds.size() != 0 && getPageActorItem() != null && getPageActorItem().getUserId() != null) {
            HashMap<String, List<String>> eventIdsBySchema = EventMembershipsManager.getInstance().
                    getSpeakerEventsIds(schemaIds, getPageActorItem().getUserId());

            // childAgendaItems is reassigned only when at least one schema has memberships;
            // otherwise the earlier value stays.
            if (eventIdsBySchema != null && !eventIdsBySchema.isEmpty()) {
                List<AgendaItem> childItemsList = null;

                for (String schema : schemaIds) {
                    if (eventIdsBySchema.containsKey(schema) && eventIdsBySchema.get(schema) != null && !eventIdsBySchema.get(schema).isEmpty()) {
                        CollectionItems<AgendaItem> childEventItems = CollectionManager.getItems(AgendaItem.class,
                                schema,
                                new WhereQuery().in("id", eventIdsBySchema.get(schema).toArray(new String[eventIdsBySchema.get(schema).size()])).
                                        exists("beginAt").
                                        and(BaseCatalogActor.getGroupsFilterCondition()).
                                        orderBy(EventCatalogItem.BEGIN_AT_FIELD).
                                        thenBy("orderIndex").
                                        thenBy(EventCatalogItem.TITLE_FIELD));

                        if (childEventItems.getItems() != null) {
                            if (childItemsList == null) {
                                childItemsList = new LinkedList<>();
                            }
                            childItemsList.addAll(childEventItems.getItems());
                        }
                    }
                }

                // Each query is ordered only within its own schema, so the combined list is sorted
                // again: beginAt ascending, then orderIndex with set values before unset and
                // smaller first, then title ignoring case. Reading beginAt here relies on the
                // query's exists filter.
                if (childItemsList != null && !childItemsList.isEmpty()) {
                    Collections.sort(childItemsList, new Comparator<AgendaItem>() {
                        @Override
                        public int compare(AgendaItem o1, AgendaItem o2) {
                            if (o1.getBeginAt().getTime() < o2.getBeginAt().getTime()) return -1;
                            if (o1.getBeginAt().getTime() > o2.getBeginAt().getTime()) return 1;

                            if ((o2.getOrderIndex() == null && o1.getOrderIndex() != null) ||
                                    (o1.getOrderIndex() != null && o2.getOrderIndex() != null && o1.getOrderIndex() < o2.getOrderIndex())) {
                                return -1;
                            }
                            if ((o1.getOrderIndex() == null && o2.getOrderIndex() != null) ||
                                    (o2.getOrderIndex() != null && o1.getOrderIndex() != null && o1.getOrderIndex() > o2.getOrderIndex())) {
                                return 1;
                            }

                            return o1.getTitle().compareToIgnoreCase(o2.getTitle());
                        }
                    });
                }
                // Becomes null rather than an empty list when the memberships matched no loaded
                // items.
                childAgendaItems = childItemsList;
            }
        }
    }

    /**
     * Records only whether a post exists, not how many: each social feed schema is counted for
     * posts whose owner ids contain this user and that pass the group filter, and the flag is set
     * to true if any count is positive. With no schemas or no user id, the flag keeps its earlier
     * value.
     */
    public void loadUserSocialPostsCount() {
        List<String> listSocialPosts = UserProfileManager.getInstance().getSocialFeedSchemaIds();
        if (listSocialPosts != null && listSocialPosts.size() != 0 && getPageActorItem() != null && getPageActorItem().getUserId() != null) {
            boolean postsFound = false;
            for (String schemaId : listSocialPosts) {
                WhereQuery where =
                        new WhereQuery().
                                contains(SocialFeedPostItem.OWNER_IDS_FIELD, new Integer[]{getPageActorItem().getUserId()}).
                                and(BaseCatalogActor.getGroupsFilterCondition());

                // The createdAt ordering does not affect whether the count is positive.
                OrderedQuery orderedWhere = BaseCatalogActor.setOrderByCondition(where, BaseCatalogActor.generateOrderArray("[{\"createdAt\":false}]"));

                if (CollectionManager.getItemsCount(SocialFeedPostItem.class, schemaId, orderedWhere) > 0){
                    postsFound = true;
                }
            }
            existUserSocialPosts = postsFound;
        }
    }

    /* Getters / Setters */
    @Nullable
    public String getConfigurationCss() {
        // Taken lazily from the shared common CSS, and fetched again on each call while the stored
        // value is null or empty.
        if (configurationCss == null || configurationCss.isEmpty()) {
            configurationCss = getCurrentCommonCSS();
        }
        return configurationCss;
    }

    @Nonnull
    public String getSessionFromNativeJson() {
        // The configuration manager is asked only once it is initialized; until it returns a
        // non-empty value, callers get an empty string and later calls try again.
        if ((sessionFromNativeJson == null || sessionFromNativeJson.isEmpty()) && AppConfigurationManager.isInitialized()) {
            sessionFromNativeJson = AppConfigurationManager.getInstance().getSessionFromNativeJson(this);
        }
        return sessionFromNativeJson == null ? "" : sessionFromNativeJson;
    }

    public void setHeaderTitle(@Nonnull String value) {
        headerTitle = value;
    }

    public @Nonnull
    String getHeaderTitle() {
        // Header strings stay empty until loadRelatedData sets them.
        if (headerTitle == null) {
            headerTitle = "";
        }
        return headerTitle;
    }

    public void setHeaderSubTitle(@Nonnull String value) {
        headerSubTitle = value;
    }

    public @Nonnull
    String getHeaderSubTitle() {
        if (headerSubTitle == null) {
            headerSubTitle = "";
        }
        return headerSubTitle;
    }

    @Nullable
    public List<AgendaItem> getChildAgendaItems() {
        return childAgendaItems;
    }

    public boolean isExistUserSocialPosts() {
        return existUserSocialPosts;
    }

    /**
     * With no controller, the page is shown modally on the root actor.
     */
    public static void navigate(@Nullable final UserProfileItem item) {
        navigate(null, item);
    }

    /**
     * The profile is looked up on a background thread; an unknown user gives a null profile, and
     * the delegate then does nothing. The delegate queues the navigation itself as a second
     * background task.
     */
    public static void navigate(@Nullable final NavigationController navigationController, @Nullable final Integer userId) {
        if (userId == null) {
            return;
        }

        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                UserProfileItem userProfile = UserProfileManager.getInstance().getUserProfile(userId);

                navigate(navigationController, userProfile);
            }
        });
    }

    public static void navigate(@Nullable final NavigationController navigationController, @Nullable final UserProfileItem userProfile) {
        if (userProfile == null) {
            return;
        }
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                final JsonObject configurationParamsJson = new JsonObject();
                // These two keys are the ones BasePageActor.initParams requires, so the created
                // actor can load this profile.
                configurationParamsJson.addProperty(JSON_OBJECT_ID_KEY, userProfile.getId());

                String userInfoSchemaId = userProfile.getCollectionName();
                DataSettings dataSettings = null;
                if (userInfoSchemaId != null && !userInfoSchemaId.isEmpty()) {
                    dataSettings = DataSettingsManager.getDataSettings(userInfoSchemaId);
                }

                // The profile's own collection is used only when its data settings mark it as a
                // user profile collection; a missing name, missing settings or another type falls
                // back to the default profile schema.
                if (dataSettings == null || dataSettings.getCollectionType() != CollectionType.userProfile) {
                    userInfoSchemaId = UserProfileManager.getInstance().getProfileSchemaId();
                }
                configurationParamsJson.addProperty(JSON_SCHEMA_ID_KEY, userInfoSchemaId);

                // The instance initializer sets the actor name and the JSON params, from which
                // NavigationActorUtils creates the contacts page actor.
                ActorConfiguration contactDetailsPageActorConfiguration = new ActorConfiguration() {
                    {
                        setName(ContactsPageActor.class.getSimpleName());
                        setParamsString(configurationParamsJson.toString());
                    }
                };

                BaseNavigationActor contactDetailsPageActor = NavigationActorUtils.getNavigationActor(contactDetailsPageActorConfiguration);

                if (navigationController != null) {
                    navigationController.navigateTo(contactDetailsPageActor);
                } else {
                    // Without a controller, the actor is shown modally on the root actor resolved
                    // from the IoC container.
                    ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
                    applicationLifecycleManager.getRootActor().presentModalActor(contactDetailsPageActor);
                }
            }
        });
    }

    /**
     * Contact visibility follows the configured group list: false if authentication is not
     * initialized or the list is empty, true if no list is configured, otherwise the result of
     * checkAccessByGroup for that list.
     */
    public boolean allowShowPhoneNumberAndEmail() {
        List<String> groupIds = UserProfileManager.getInstance().getContactsAvailableForGroups();
        if (!AuthenticationManager.isInitialized() || (groupIds != null && groupIds.isEmpty())) {
            return false;
        }
        return groupIds == null || AuthenticationManager.getInstance().checkAccessByGroup(groupIds, null);
    }
}
