/*
 * Lists user profiles other than the signed-in user, with both names present, for starting a chat;
 * filtering, search and ordering match those in MessengerNewChannelActor, and this class also
 * supplies a default order as JSON. Choosing a user runs createOrOpenRoom, which removes this
 * screen and asks MessengerRoomManager to create or open a room with that user. Two further
 * actions build MessengerNewGroupChatActor or MessengerNewChannelActor by simple class name and
 * push it, along with localized titles for their buttons.
 */
package com.garnetec.core.mvna.navigationactors.messenger;

import androidx.databinding.ObservableBoolean;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.messenger.MessengerRoomManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.navigationactors.ContactsCatalogActor;
import com.garnetec.core.mvna.navigationactors.StackNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.ToolbarUtils;
import com.google.gson.JsonObject;

import java.util.List;

import javax.annotation.Nonnull;

public class MessengerNewChatActor extends BaseCatalogActor<UserProfileItem> {

    //BUTTONS
    public static final String LOCALIZATION_CREATE_ROOM_TITLE_KEY = "CreateGroupButton";
    public static final String LOCALIZATION_CREATE_CHANNEL_TITLE_KEY = "CreateChannelButton";
    //TAGS
    private static final String TAG = MessengerNewChatActor.class.getSimpleName();
    private static final String LOCALIZATION_TITLE = "Title";
    /**
     * JSON form of the same last-name-then-first-name order that setOrderByCondition builds,
     * returned by getDefaultOrder.
     */
    private static final String DEFAULT_ORDER = "[{\"lastName\":true}, {\"firstName\":true}]";
    //VARS
    private String title;
    //BINDING VARS
    public ObservableBoolean showLoading = new ObservableBoolean();

    public MessengerNewChatActor() {
        super(UserProfileItem.class);
    }

    /**
     * The base setup runs first and its result is ignored; true is returned only if the steps
     * below complete, and any exception is logged and yields false.
     */
    @Override
    protected boolean initParams() {
        super.initParams();
        try {
            setSchemaId(UserProfileManager.getInstance().getProfileSchemaId());
            setIsSearchEnabled(true);
            setIsInfinityScrollEnabled(true);
            title = getActorLocalizedString(LOCALIZATION_TITLE);
            return true;
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }
        return false;
    }

    @Nonnull
    @Override
    protected WhereQuery setFilterCondition(WhereQuery query) {
        // Needs a non-null user id for intValue(); the checks drop the signed-in user and profiles
        // missing either name.
        WhereQuery globalFilter = new WhereQuery()
                .exists(UserProfileItem.USER_ID_FIELD)
                .notEquals(UserProfileItem.USER_ID_FIELD, AuthenticationManager.getInstance().getUserId().intValue())
                .notEquals(UserProfileItem.FIRST_NAME_FIELD, "")
                .notEquals(UserProfileItem.LAST_NAME_FIELD, "")
                .exists(UserProfileItem.FIRST_NAME_FIELD)
                .exists(UserProfileItem.LAST_NAME_FIELD);
        // Only changes made to globalFilter itself count, because the return value is discarded.
        getFieldFilterCondition(globalFilter);
        return query.setGlobalCondition(globalFilter);
    }

    @Nonnull
    @Override
    protected WhereQuery setWhereCondition(WhereQuery query) {
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            query.search(new String[]{UserProfileItem.FIRST_NAME_FIELD, UserProfileItem.LAST_NAME_FIELD}, getSearchWorldsArray());
        }
        // Skipped for a null or empty ignore list; otherwise profiles in any ignored group are
        // dropped.
        if (UserProfileManager.getInstance().getIgnoredUserGroupsIds() != null && !UserProfileManager.getInstance().getIgnoredUserGroupsIds().isEmpty()) {
            query.notContainsAny("groupIds", UserProfileManager.getInstance().getIgnoredUserGroupsIds().toArray());
        }
        return getGroupsFilterCondition(query);
    }

    @Nonnull
    @Override
    protected OrderedQuery setOrderByCondition(WhereQuery query) {
        OrderedQuery orderedQuery = query
                .orderBy(UserProfileItem.LAST_NAME_FIELD)
                .thenBy(UserProfileItem.FIRST_NAME_FIELD);
        // Search adds similarity ranking in descending order with weights 2, 3, 1 and 1 for first
        // name, last name, position and company.
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            return orderedQuery.addSimilarityOperation(
                    "desc",
                    new String[]{
                            UserProfileItem.FIRST_NAME_FIELD,
                            UserProfileItem.LAST_NAME_FIELD,
                            UserProfileItem.POSITION_FIELD,
                            UserProfileItem.COMPANY_FIELD},
                    new Integer[]{
                            2,
                            3,
                            1,
                            1},
                    getSearchString());
        }
        return orderedQuery;
    }

    @Override
    public List<UserProfileItem> preprocessLoadedItems(List<UserProfileItem> loadedItems) {
        return ContactsCatalogActor.filterLoadedItems(loadedItems);
    }

    @Override
    public String getDefaultOrder() {
        return DEFAULT_ORDER;
    }

    //GETTERS/SETTERS


    public String getTitle() {
        return title;
    }

    public void createOrOpenRoom(final Integer userId) {
        // Set on the calling thread before the background work is submitted, so the flag is raised
        // at once.
        showLoading.set(true);
        // Throws a ClassCastException if the controller is not a StackNavigationActor.
        final StackNavigationActor navigationActor = (StackNavigationActor) getNavigationController();
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                navigationActor.showLoading(true);
                ToolbarUtils.setLockToolbarChange(true);
                //remove this new chat actor
                navigationActor.navigateBack();
                // Passes null as the third argument; the callback releases the toolbar lock and
                // hides the loading indicator taken above.
                MessengerRoomManager.getInstance().createOrOpenRoom(getNavigationController(), userId, null, new ExecuteOnViewClosure() {
                    @Override
                    public void execute() {
                        ToolbarUtils.setLockToolbarChange(false);
                        navigationActor.showLoading(false);
                    }
                });
            }
        });
    }

    /**
     * Does nothing when there is no navigation controller.
     */
    public void createNewGroupRoom() {
        if (getNavigationController() != null) {
            final JsonObject configurationParamsJson = new JsonObject();

            // The anonymous subclass with an instance initializer sets the configuration's fields.
            // The actor is looked up by the class's simple name, so renaming
            // MessengerNewGroupChatActor changes the lookup key; the params are an empty JSON
            // object, "{}".
            BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {{
                setName(MessengerNewGroupChatActor.class.getSimpleName());
                setParamsString(configurationParamsJson.toString());
            }});
            getNavigationController().navigateTo(navigationActor);
        }
    }

    public void createNewChannelRoom() {
        if (getNavigationController() != null) {
            final JsonObject configurationParamsJson = new JsonObject();

            // Pushes MessengerNewChannelActor above this screen, so its openRoom removes itself
            // and then this actor, which is then on top.
            BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {{
                setName(MessengerNewChannelActor.class.getSimpleName());
                setParamsString(configurationParamsJson.toString());
            }});
            getNavigationController().navigateTo(navigationActor);
        }
    }

    public String getCreateGroupRoomTitle() {
        // Looked up on each call, not cached like the title.
        return getActorLocalizedString(LOCALIZATION_CREATE_ROOM_TITLE_KEY);
    }

    public String getCreateChannelRoomTitle() {
        return getActorLocalizedString(LOCALIZATION_CREATE_CHANNEL_TITLE_KEY);
    }
}
