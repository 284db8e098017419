/*
 * Drives a scrolling feed of social posts from one collection. It reads its options from the
 * actor's JSON parameters, builds the query from an owner filter, text search, hashtag and group
 * filters, and preloads views, ratings, comment counts and author profiles for each loaded page.
 * From the feed it opens child actors for a post page, a hashtag feed and the new or edit post
 * form; most of these are built on a background thread. Closures supplied by the view are passed
 * to those child actors so that post changes reach the feed. Deleting a post blocks the caller
 * until the server answers or the user resolves the error dialog.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.attachments.AttachmentsManager;
import com.garnetec.core.attachments.AttachmentsShowingUtils;
import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.RatingsManager;
import com.garnetec.core.dal.dto.SocialFeedPostItem;
import com.garnetec.core.dal.dto.UpdateInfo;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.HashtagOpenController;
import com.garnetec.core.mvna.interfaces.NewItemReturner;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.comments.CommentsManager;
import com.garnetec.core.utilities.viewtracking.ObjectViewsBadgesManager;
import com.garnetec.core.utilities.viewtracking.ObjectViewsManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.net.HttpURLConnection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A feed actor that also supplies the newest post id to the feed and handles hashtag taps coming
 * from post pages.
 */
public class SocialFeedActor extends BaseCatalogActor<SocialFeedPostItem> implements NewItemReturner, HashtagOpenController {

    private static final String TAG = SocialFeedActor.class.getSimpleName();

    public static final String LOCALIZATION_DATE_YESTERDAY_KEY = "Date.Yesterday";
    public static final String LOCALIZATION_DATE_TODAY_KEY = "Date.Today";
    public static final String LOCALIZATION_TIME_DELIMITER_KEY = "Date.TimeDelimiter";

    public static final String JSON_SEARCH_HASHTAG_KEY = "searchHashtag";
    private static final String JSON_NEW_POST_GROUPS = "newPostGroupIds";
    public static final String JSON_OWNER_ID_KEY = "ownerId";
    public static final String JSON_SUPPORT_VIDEO_ATTACHMENTS_KEY = "isVideoEnabled";
    public static final String JSON_ALLOW_CREATE_POST_KEY = "allowCreatePost";

    private static final String JSON_CREATE_POST_AVAILABLE_GROUPS = "newPostAvailableForGroups";

    /**
     * Sorts on the createdAt field with a false flag. getDefaultOrder returns it as the order used
     * when no other order is configured.
     */
    public static final String DEFAULT_ORDER = "[{\"createdAt\":false}]";

    /**
     * Kept as the raw JSON text from the parameters and passed to the new post form as it is,
     * never parsed here.
     */
    private String newPostGroupIds;
    private boolean supportVideoAttachments = true;
    private boolean allowCreatePost = true;
    /**
     * Null until isRatingEnabled first runs; after that it holds the cached answer.
     */
    private Boolean ratingEnabled;
    /**
     * When non-null, setFilterCondition filters by this owner in place of the base class filter.
     */
    private Integer ownerId;
    private ExecuteOnViewClosure reloadClosure;
    /**
     * Handed to the post page and the edit form so saved or changed posts can be added to or
     * updated in the feed.
     */
    private ExecuteWithParamOnViewClosure<SocialFeedPostItem> addOrUpdatePostClosure;
    /**
     * Null or empty means any user may create posts, as long as allowCreatePost is true.
     */
    private List<String> createPostAvailableGroups;
    private ExecuteWithParamOnViewClosure showContextMenuClosure;
    private String searchHashtag;

    public SocialFeedActor() {
        super(SocialFeedPostItem.class);
    }

    @Override
    protected boolean initParams() {
        // Paging and pull to refresh are switched on before the options are read; the base class
        // result decides whether initialisation succeeded.
        super.setIsInfinityScrollEnabled(true);
        super.setPullToRefreshEnabled(true);

        // The literal "[]" is skipped so an empty list leaves the field null. If parsing fails,
        // the error is logged and the field keeps its earlier value.
        if (jsonDictionary.containsKey(JSON_CREATE_POST_AVAILABLE_GROUPS) && !jsonDictionary.get(JSON_CREATE_POST_AVAILABLE_GROUPS).equals("[]")) {
            try {
                this.setCreatePostAvailableGroups(new Gson().fromJson(jsonDictionary.get(JSON_CREATE_POST_AVAILABLE_GROUPS), new TypeToken<List<String>>() {

                }.getType()));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }

        if (jsonDictionary.containsKey(JSON_NEW_POST_GROUPS) && !jsonDictionary.get(JSON_NEW_POST_GROUPS).equals("[]")) {
            try {
                // Stored as text, not as a list; newSocialPost forwards it only when it is
                // non-empty.
                this.newPostGroupIds = jsonDictionary.get(JSON_NEW_POST_GROUPS);
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }

        if (jsonDictionary.containsKey(JSON_SUPPORT_VIDEO_ATTACHMENTS_KEY)) {
            // parseBoolean returns true only for "true" in any case, so a value such as "yes"
            // turns video off. A missing key keeps the default of true.
            supportVideoAttachments = Boolean.parseBoolean(jsonDictionary.get(JSON_SUPPORT_VIDEO_ATTACHMENTS_KEY));
        }

        if (jsonDictionary.containsKey(JSON_ALLOW_CREATE_POST_KEY)) {
            allowCreatePost = Boolean.parseBoolean(jsonDictionary.get(JSON_ALLOW_CREATE_POST_KEY));
        }
        if (jsonDictionary.containsKey(JSON_SEARCH_HASHTAG_KEY)) {
            setSearchHashtag(jsonDictionary.get(JSON_SEARCH_HASHTAG_KEY));
        }

        // A value that is not a number, for example "abc", gives null, and the base filter is then
        // used. Integer.parseInt also throws NumberFormatException on a null value.
        if (jsonDictionary.containsKey(JSON_OWNER_ID_KEY)) {
            try {
                setOwnerId(Integer.parseInt(jsonDictionary.get(JSON_OWNER_ID_KEY)));
            } catch (NumberFormatException e) {
                setOwnerId(null);
            }
        }

        return super.initParams();
    }

    @Override
    @Nonnull
    protected WhereQuery setFilterCondition(WhereQuery query) {
        if (getOwnerId() != null) {
            // A single-element array restricts the results to posts whose owner id list contains
            // this owner. Field filters go into the same query before it becomes the global
            // condition.
            WhereQuery filterQuery = new WhereQuery().contains(SocialFeedPostItem.OWNER_IDS_FIELD, new Integer[]{getOwnerId()});
            getFieldFilterCondition(filterQuery);
            query = query.setGlobalCondition(filterQuery);
        } else {
            query = super.setFilterCondition(query);
        }
        return query;
    }

    @Override
    @Nonnull
    protected WhereQuery setWhereCondition(WhereQuery query) {
        // Each search word is matched against the post text. A hashtag condition below can be
        // added to the same query.
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            query.search(new String[]{SocialFeedPostItem.TEXT_FIELD}, getSearchWorldsArray());
        }
        if ((getSearchHashtag() != null) && (!getSearchHashtag().isEmpty())) {
            query.hashtag(SocialFeedPostItem.TEXT_FIELD, getSearchHashtag());
        }
        // Group filtering is applied last, on top of any search and hashtag conditions.
        return getGroupsFilterCondition(query);
    }

    @Override
    @Nonnull
    protected OrderedQuery setOrderByCondition(WhereQuery query) {
        OrderedQuery orderedQuery = super.setOrderByCondition(query);
        // While searching, ordering by text similarity (weight 1, descending) is added after the
        // base order.
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            orderedQuery = orderedQuery.addSimilarityOperation("desc",new String[]{SocialFeedPostItem.TEXT_FIELD},new Integer[]{1},getSearchString());
        }
        return orderedQuery;
    }

    @Override
    protected String getDefaultOrder() {
        return DEFAULT_ORDER;
    }

    /**
     * Collects distinct item ids and distinct non-null owner ids, then fires the preloads. For
     * posts A, B and A by owners 5, 5 and null, the item ids are [A, B] and the owner ids are [5].
     * The list is returned unchanged.
     */
    @Override
    public List<SocialFeedPostItem> preprocessLoadedItems(List<SocialFeedPostItem> loadedItems) {
        List<Integer> ownerIds = new LinkedList<>();
        List<String> itemIds = new LinkedList<>();

        for (SocialFeedPostItem item : loadedItems) {
            if (item.getOwnerId() != null && !ownerIds.contains(item.getOwnerId())) {
                ownerIds.add(item.getOwnerId());
            }

            if (!itemIds.contains(item.getId())) {
                itemIds.add(item.getId());
            }
        }

        ObjectViewsManager.getInstance().preloadViewInfo(getSchemaId(),itemIds.toArray(new String[itemIds.size()]));
        // Clears the unseen badge count for this collection each time a page loads.
        ObjectViewsBadgesManager.getInstance().removeBadgesCount(getSchemaId());

        if (isRatingEnabled()) {
            RatingsManager.getInstance().loadRatings(getSchemaId(), itemIds.toArray(new String[itemIds.size()]));
        }

        // The null item id asks whether comments are enabled for the collection as a whole.
        if (CommentsManager.getInstance().isEnabledForCollectionAndItem(getSchemaId(), null)) {
            CommentsManager.getInstance().preloadCommentsCount(getSchemaId(), itemIds.toArray(new String[itemIds.size()]));
        }

        // The profile request is skipped when no loaded post has an owner.
        if (ownerIds.size() > 0) {
            UserProfileManager.getInstance().getUserProfiles(ownerIds.toArray(new Integer[ownerIds.size()]));
        }

        itemIds.clear();

        ownerIds.clear();

        return loadedItems;
    }

    public void navigateToAttachments(SocialFeedPostItem item) {
        // Returns without doing anything when the post has no attachments.
        if (item.getAttachmentsList().size() <= 0) {
            return;
        }
        AttachmentsShowingUtils.navigateToAttachments(item.getAttachmentsList(), null);
    }

    public void navigateTo(final SocialFeedPostItem socialFeedPostItem) {
        navigateTo(socialFeedPostItem, false);
    }

    /**
     * Does nothing for a null post. The scrollToCommentOnOpen parameter is added only when
     * scrollToComment is true.
     */
    public void navigateTo(final SocialFeedPostItem socialFeedPostItem, final boolean scrollToComment) {
        if (socialFeedPostItem == null) {
            return;
        }

        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                final JsonObject configurationParamsJson = new JsonObject();
                configurationParamsJson.addProperty("objectId", socialFeedPostItem.getId());
                configurationParamsJson.addProperty("schemaId", socialFeedPostItem.getCollectionName());
                configurationParamsJson.addProperty(JSON_SUPPORT_VIDEO_ATTACHMENTS_KEY, supportVideoAttachments);

                if (scrollToComment) {
                    configurationParamsJson.addProperty("scrollToCommentOnOpen", true);
                }

                final BaseNavigationActor postActor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {{
                    setName(SocialPostPageActor.class.getSimpleName());
                    setParamsString(configurationParamsJson.toString());
                }});

                // The cast relies on the factory returning a SocialPostPageActor for that name.
                final SocialPostPageActor actor = (SocialPostPageActor) postActor;
                actor.setOnPostChangedClosure(addOrUpdatePostClosure);
                // Hashtag taps inside the post page route back here, so the hashtag feed uses this
                // feed's schema and filters.
                actor.setNavigateToHashtagClosure(new ExecuteWithParamOnViewClosure<String>() {
                    @Override
                    public void execute(@Nullable String hashtag) {
                        navigateToHashtag(hashtag);
                    }
                });
                getNavigationController().navigateTo(postActor);
            }
        });
    }

    @Override
    public void navigateToHashtag(final String hashtag) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                final JsonObject configurationParamsJson = new JsonObject();
                configurationParamsJson.addProperty("title", hashtag);
                configurationParamsJson.addProperty("schemaId", getSchemaId());
                configurationParamsJson.addProperty("isSearchEnabled", false);
                configurationParamsJson.addProperty(JSON_ALLOW_CREATE_POST_KEY, false);
                configurationParamsJson.addProperty(JSON_SEARCH_HASHTAG_KEY, hashtag);
                if (jsonDictionary.containsKey("filteredTags") && !jsonDictionary.get("filteredTags").equals("[]")) {
                    configurationParamsJson.addProperty("filteredTags", jsonDictionary.get("filteredTags"));
                }
                if (jsonDictionary.containsKey("filteredFields") && !jsonDictionary.get("filteredFields").equals("[]")) {
                    configurationParamsJson.addProperty("filteredFields", jsonDictionary.get("filteredFields"));
                }

                final BaseNavigationActor childActor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {{
                    setName(SocialFeedActor.class.getSimpleName());
                    setParamsString(configurationParamsJson.toString());
                }});

                getNavigationController().navigateTo(childActor);
            }
        });
    }

    /**
     * Runs on the calling thread, unlike editPost, and uses the closure passed in rather than the
     * stored field. The form is presented modally on the root actor.
     */
    public void newSocialPost(ExecuteWithParamOnViewClosure<SocialFeedPostItem> addOrUpdatePostClosure) {
        final JsonObject configurationParamsJson = new JsonObject();
        configurationParamsJson.addProperty("schemaId", getSchemaId());
        configurationParamsJson.addProperty(JSON_SUPPORT_VIDEO_ATTACHMENTS_KEY, supportVideoAttachments);
        if (newPostGroupIds != null && !newPostGroupIds.isEmpty()) {
            configurationParamsJson.addProperty(JSON_NEW_POST_GROUPS, newPostGroupIds);
        }
        final BaseNavigationActor newPostActor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {{
            setName(NewSocialPostActor.class.getSimpleName());
            setParamsString(configurationParamsJson.toString());
        }});

        final NewSocialPostActor actor = (NewSocialPostActor) newPostActor;
        actor.setOnPostSavedClosure(addOrUpdatePostClosure);

        GarnetecIoC.resolve(ApplicationLifecycleManager.class).getRootActor().presentModalActor(newPostActor);
    }

    /**
     * Computed once from the collection's rating settings; a settings change after the first call
     * is not seen.
     */
    public boolean isRatingEnabled() {
        if (ratingEnabled == null) {
            ratingEnabled = RatingsManager.getInstance().getSettingsForCollection(getSchemaId()) != null;
        }
        return ratingEnabled;
    }

    public void openContextMenu(SocialFeedPostItem socialFeedPostItem) {
        // Nothing happens until the view has set a context menu closure.
        if (showContextMenuClosure != null) {
            showContextMenuClosure.execute(socialFeedPostItem);
        }
    }

    public void setShowContextMenuClosure(ExecuteWithParamOnViewClosure showContextMenuClosure) {
        this.showContextMenuClosure = showContextMenuClosure;
    }

    /**
     * Blocks the calling thread until the latch is counted down. Success removes the post's
     * attachments and returns true. A 401 or 404 response returns false without a dialog. Any
     * other failure is logged and shows a retry dialog; retrying returns the result of a fresh
     * call, and cancelling returns false.
     */
    public boolean deletePost(final SocialFeedPostItem socialFeedPostItem) {
        // A one-element array lets the anonymous listener and dialog classes write the result
        // back.
        final Boolean successful[] = {null};

        final CountDownLatch latch = new CountDownLatch(1);

        final RestServiceRequest request = GarnetecServiceClient.deleteCollectionObjectRequest(socialFeedPostItem.getCollectionName(), socialFeedPostItem.getId());

        AuthenticationManager authManager = AuthenticationManager.getInstance();
        authManager.sendRequestWithGarnetecSession(request, new RequestListener() {

            @Override
            public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {

                if (requestResult.getSuccess()) {
                    // Attachments are removed one by one, and only after the server has confirmed
                    // the deletion.
                    if (!socialFeedPostItem.getAttachmentsList().isEmpty()) {
                        for (FileAttachment attachment : socialFeedPostItem.getAttachmentsList()) {
                            new AttachmentsManager().removeAttachment(attachment, null);
                        }
                    }

                    successful[0] = true;
                    latch.countDown();
                } else if (requestResult.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED && requestResult.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND) {
                    GarnetecLogger.logError(TAG, requestResult.getWebException());

                    NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(
                            new ErrorDialogButtonClosure() {
                                @Override
                                public void onPositive() {
                                    // The retry calls deletePost again and waits on that call's
                                    // own latch inside this callback before releasing the outer
                                    // latch.
                                    successful[0] = deletePost(socialFeedPostItem);
                                    latch.countDown();
                                }

                                @Override
                                public void onNegative() {
                                    successful[0] = false;
                                    latch.countDown();
                                }
                            },
                            request,
                            requestResult);

                } else {
                    successful[0] = false;
                    latch.countDown();
                }
            }
        });

        try {
            // On interrupt the interrupted flag is restored and the method reports failure.
            latch.await();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
            Thread.currentThread().interrupt();
            return false;
        }

        // Every branch sets the value before counting down, so the unboxing here receives a
        // non-null value.
        return successful[0];
    }

    /**
     * Opens the same form as newSocialPost, but with objectId set so an existing post is edited.
     * It is built on a background thread, uses the stored addOrUpdatePostClosure, and passes no
     * group ids.
     */
    public void editPost(final SocialFeedPostItem socialFeedPostItem) {
        if (socialFeedPostItem == null) {
            return;
        }

        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                final JsonObject configurationParamsJson = new JsonObject();
                configurationParamsJson.addProperty("objectId", socialFeedPostItem.getId());
                configurationParamsJson.addProperty("schemaId", socialFeedPostItem.getCollectionName());
                configurationParamsJson.addProperty(JSON_SUPPORT_VIDEO_ATTACHMENTS_KEY, supportVideoAttachments);

                final BaseNavigationActor newPostActor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {{
                    setName(NewSocialPostActor.class.getSimpleName());
                    setParamsString(configurationParamsJson.toString());
                }});

                final NewSocialPostActor actor = (NewSocialPostActor) newPostActor;
                actor.setOnPostSavedClosure(addOrUpdatePostClosure);

                GarnetecIoC.resolve(ApplicationLifecycleManager.class).getRootActor().presentModalActor(newPostActor);
            }
        });
    }

    public void setReloadClosure(ExecuteOnViewClosure reloadClosure) {
        this.reloadClosure = reloadClosure;
    }

    public void setAddOrUpdatePostClosure(ExecuteWithParamOnViewClosure<SocialFeedPostItem> addOrUpdatePostClosure) {
        this.addOrUpdatePostClosure = addOrUpdatePostClosure;
    }

    public void setCreatePostAvailableGroups(@Nullable List<String> createPostAvailableGroups) {
        this.createPostAvailableGroups = createPostAvailableGroups;
    }

    @Nullable
    public List<String> getCreatePostAvailableGroups() {
        return createPostAvailableGroups;
    }

    /**
     * The configuration flag is checked first, then the group list. With allowCreatePost set to
     * true and groups ["a"], the answer comes from the group access check in
     * AuthenticationManager.
     */
    public boolean isAllowCreatePost() {
        if (!allowCreatePost) {
            return false;
        }

        if (createPostAvailableGroups == null || createPostAvailableGroups.isEmpty()) {
            return true;
        }

        return AuthenticationManager.getInstance().checkAccessByGroup(createPostAvailableGroups, null);
    }

    @Nullable
    @Override
    public SocialFeedPostItem getNewItem() {
        OrderedQuery orderedQuery = getOrderedQuery();
        if (orderedQuery != null) {
            List<UpdateInfo> itemsUpdateInfo = CollectionManager.getItemsUpdateInfo(getSchemaId(), orderedQuery);

            if (itemsUpdateInfo != null && itemsUpdateInfo.size() > 0) {
                SocialFeedPostItem result = new SocialFeedPostItem();
                result.setCollectionName(getSchemaId());
                result.setId(itemsUpdateInfo.get(0).getId());

                return result;
            }
        }

        return null;
    }

    /**
     * The value is read by setWhereCondition; null or empty adds no hashtag condition.
     */
    public void setSearchHashtag(String searchHashtag) {
        this.searchHashtag = searchHashtag;
    }

    private String getSearchHashtag() {
        return searchHashtag;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    @Nullable
    private Integer getOwnerId() {
        return ownerId;
    }
}
