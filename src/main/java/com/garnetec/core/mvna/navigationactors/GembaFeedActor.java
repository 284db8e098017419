/*
 * Lists feed posts for one calendar month, chosen by the month and year parameters, with infinite
 * scroll and pull-to-refresh, and opens related screens for a post. Without a search string the
 * base catalog query is narrowed to posts whose date falls in that month in UTC. With a search
 * string the month range is dropped, and title and area are searched and ranked by similarity.
 * Each loaded page passes through preprocessLoadedItems, which warms the view, badge, rating,
 * comment and user-profile caches before the items are shown. Screen actions (open, edit, delete,
 * show photos, context menu) hand work to other actors or to closures the view registers through
 * the setters, so editPost and navigateTo need those closures set first.
 */
package com.garnetec.core.mvna.navigationactors;

import android.text.TextUtils;

import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.dal.RatingsManager;
import com.garnetec.core.dal.dto.GembaFeedPostItem;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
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
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;

import javax.annotation.Nonnull;

public class GembaFeedActor extends BaseCatalogActor<GembaFeedPostItem> {
    private static final String TAG = GembaFeedActor.class.getSimpleName();

    /**
     * Public localization keys; no code in this class reads them itself.
     */
    public static final String LOCALIZATION_DATE_YESTERDAY_KEY = "Date.Yesterday";
    public static final String LOCALIZATION_DATE_TODAY_KEY = "Date.Today";
    public static final String LOCALIZATION_TIME_DELIMITER_KEY = "Date.TimeDelimiter";

    // Settings
    private static final String DEFAULT_ORDER = "[{\"date\":true}, {\"createdAt\":true}]";

    // parameters
    public static final String JSON_MONTH_KEY = "month";
    public static final String JSON_YEAR_KEY = "year";

    // rating
    private Boolean ratingEnabled;

    /**
     * Year keeps this default when the year parameter is absent or unparsable. Month has no
     * fallback because initParams fails without it. Month is 1-based (1 = January), since
     * setFilterCondition subtracts one for Calendar.
     */
    private int year = 2019;
    private int month;

    /**
     * Run by openContextMenu with the tapped post; while null, menu requests are ignored.
     */
    private ExecuteWithParamOnViewClosure showContextMenuClosure;

    /**
     * Receives the saved date from editPost only when the edited post has moved out of the month
     * on screen.
     */
    private ExecuteWithParamOnViewClosure onEditedPostSavedClosure;

    /**
     * Both closures are set by the view. reloadWithSavePositionClosure runs after an edit is saved
     * here, and it is handed to each opened GembaPostPageActor as that page's post-changed
     * callback.
     */
    private ExecuteOnViewClosure reloadClosure;
    private ExecuteOnViewClosure reloadWithSavePositionClosure;

    public GembaFeedActor() {
        super(GembaFeedPostItem.class);
    }

    /**
     * Returns false when the base parameters fail, or when month is missing, null or not an
     * integer; in those cases month is not parsed at all. Year is parsed only after month
     * succeeds, and a bad year is just logged, keeping the default year and a true result. For
     * example, {month: "3", year: "x"} gives month 3, year 2019 and success.
     */
    @Override
    protected boolean initParams() {
        setIsInfinityScrollEnabled(true);
        setPullToRefreshEnabled(true);
        setIsSearchEnabled(false);

        boolean isSuccessful = super.initParams();

        if (jsonDictionary.containsKey(GembaFeedActor.JSON_MONTH_KEY) && jsonDictionary.get(GembaFeedActor.JSON_MONTH_KEY) != null && isSuccessful) {
            try {
                setMonth(Integer.parseInt(jsonDictionary.get(GembaFeedActor.JSON_MONTH_KEY)));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
                isSuccessful = false;
            }
        } else {
            isSuccessful = false;
        }

        if (jsonDictionary.containsKey(GembaFeedActor.JSON_YEAR_KEY) && jsonDictionary.get(GembaFeedActor.JSON_YEAR_KEY) != null && isSuccessful) {
            try {
                setYear(Integer.parseInt(jsonDictionary.get(GembaFeedActor.JSON_YEAR_KEY)));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }

        return isSuccessful;
    }

    @Nonnull
    @Override
    protected WhereQuery setFilterCondition(WhereQuery condition) {
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            return super.setFilterCondition(condition);
        }

        // set first day of the month in UTC
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Hour to millisecond are zeroed first. The set(year, month, day) call below leaves them
        // alone, so the start is midnight UTC on day 1.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(year, getMonth() - 1, 1);

        // select posts in selected month
        // month start
        Date startTime = cal.getTime();
        // month end
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
        // getActualMaximum is evaluated before this set runs, while the calendar still points at
        // day 1 of the chosen month, so it yields that month's length. For month 2 of 2020 this
        // gives 29, and the range runs from day 1 at 00:00:00.000 to day 29 at 23:59:59.999 UTC,
        // with both ends inclusive.
        cal.set(year, getMonth() - 1,
                cal.getActualMaximum(Calendar.DATE));
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        Date endTime = cal.getTime();

        // The exists clause drops posts that have no date field, whatever the range.
        WhereQuery filterCondition = new WhereQuery()
                .exists(GembaFeedPostItem.DATE_FIELD)
                .greaterThanOrEqual(GembaFeedPostItem.DATE_FIELD, startTime)
                .lessThanOrEqual(GembaFeedPostItem.DATE_FIELD, endTime);

        // get field filter query
        getFieldFilterCondition(filterCondition);

        // add global condition to filters query
        WhereQuery query = condition.setGlobalCondition(filterCondition);

        return query;
    }

    @Nonnull
    @Override
    protected WhereQuery setWhereCondition(WhereQuery condition) {
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            condition.search(new String[]
                    {
                            GembaFeedPostItem.TITLE_FIELD,
                            GembaFeedPostItem.AREA_FIELD
                    },
                    getSearchWorldsArray());
        }
        return getGroupsFilterCondition(condition);
    }

    @Nonnull
    @Override
    protected OrderedQuery setOrderByCondition(WhereQuery conditions) {
        OrderedQuery orderedQuery;
        orderedQuery = super.setOrderByCondition(conditions);

        if (getSearchString() != null && !getSearchString().isEmpty()) {
            return orderedQuery.addSimilarityOperation("desc",
                    new String[]
                            {
                                    GembaFeedPostItem.TITLE_FIELD,
                                    GembaFeedPostItem.AREA_FIELD
                            },
                    new Integer[]{2, 1},
                    getSearchString());
        }

        return orderedQuery;
    }

    @Override
    public List<GembaFeedPostItem> preprocessLoadedItems(List<GembaFeedPostItem> items) {
        List<String> itemsIds = new LinkedList<>();
        List<Integer> userIds = new LinkedList<>();
        List<String> lastViewedItemsIds = new LinkedList<>();
        for (GembaFeedPostItem item : items) {
            if (item.getOwnerId() != null && !userIds.contains(item.getOwnerId())) {
                userIds.add(item.getOwnerId());
            }

            if (!itemsIds.contains(item.getId())) {
                itemsIds.add(item.getId());
            }

            if (!lastViewedItemsIds.contains(item.getId())) {
                lastViewedItemsIds.add(item.getId());
            }
        }

        // cache items views
        ObjectViewsManager.getInstance().preloadViewInfo(getSchemaId(), lastViewedItemsIds.toArray(new String[lastViewedItemsIds.size()]));
        // Badge counts for this schema are cleared on every processed page, including later
        // infinite-scroll pages.
        ObjectViewsBadgesManager.getInstance().removeBadgesCount(getSchemaId());
        lastViewedItemsIds.clear();

        // cache rating information if it enabled
        if (isRatingEnabled()) {
            RatingsManager.getInstance().loadRatings(getSchemaId(), itemsIds.toArray(new String[itemsIds.size()]));
        }

        // Cache comments information if enabled
        if (CommentsManager.getInstance().isEnabledForCollectionAndItem(getSchemaId(), null)) {
            CommentsManager.getInstance().preloadCommentsCount(getSchemaId(), itemsIds.toArray(new String[itemsIds.size()]));
        }

        // Preload GembaFeedPostItem users information.
        if (userIds.size() > 0) {
            UserProfileManager.getInstance().getUserProfiles(userIds.toArray(new Integer[userIds.size()]));
        }

        itemsIds.clear();
        userIds.clear();

        return items;
    }

    /**
     * Opens the photo viewer modally with the ids of photo attachments that have a file id; other
     * attachment types are dropped. It returns without navigating when the post has no
     * attachments or none of them is a usable photo.
     */
    public void navigateToAttachments(GembaFeedPostItem feedItem) {
        if (feedItem.getAttachmentsList().size() <= 0) {
            return;
        }

        final JsonObject configurationParamsJson = new JsonObject();

        List<String> imagesIds = new LinkedList<>();
        for (FileAttachment attachment : feedItem.getAttachmentsList()) {
            if (attachment.getAttachmentType() != FileAttachment.FileAttachmentType.photo ||
                    attachment.getFileId() == null ||
                    attachment.getFileId().isEmpty()) {
                continue;
            }

            imagesIds.add(attachment.getFileId());
        }

        if (imagesIds.isEmpty()) {
            return;
        }

        // Ids travel as one comma-joined string; for example, photos with ids a and b become
        // "a,b".
        configurationParamsJson.addProperty("fileIds", TextUtils.join(",", imagesIds));

        ActorConfiguration photoActorConfiguration = new ActorConfiguration() {{
            setName(PhotoViewerActor.class.getSimpleName());
            setParamsString(configurationParamsJson.toString());
        }};
        BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(photoActorConfiguration);
        ApplicationLifecycleManager lifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        lifecycleManager.getRootActor().presentModalActor(navigationActor);
    }

    /**
     * Opens the post page without scrolling to the comments.
     */
    public void navigateTo(final GembaFeedPostItem postItem) {
        navigateTo(postItem, false);
    }

    /**
     * Builds the page parameters in a background task submitted under this actor, then pushes the
     * page on the navigation controller. The page gets reloadWithSavePositionClosure as its
     * post-changed callback, so an edit saved there runs the feed's reload; if that closure was
     * never set, the page receives null.
     */
    public void navigateTo(final GembaFeedPostItem postItem, final boolean scrollToComment) {
        if (postItem == null)
            return;

        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                final JsonObject configurationParamsJson = new JsonObject();
                configurationParamsJson.addProperty("objectId", postItem.getId());
                configurationParamsJson.addProperty("schemaId", postItem.getCollectionName());

                if (scrollToComment) {
                    // Added only when true; the page's initParams treats a missing key as false.
                    configurationParamsJson.addProperty(GembaPostPageActor.JSON_SCROLL_TO_COMMENT_ON_OPEN_KEY, true);
                }

                ActorConfiguration actorConfiguration = new ActorConfiguration() {{
                    setName(GembaPostPageActor.class.getSimpleName());
                    setParamsString(configurationParamsJson.toString());
                }};
                // The configuration name selects GembaPostPageActor, and the cast below depends on
                // getNavigationActor returning that type.
                BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(actorConfiguration);
                ((GembaPostPageActor) navigationActor).setOnPostChangedClosure(reloadWithSavePositionClosure);

                getNavigationController().navigateTo(navigationActor);
            }
        });
    }

    // region For rating
    public boolean isRatingEnabled() {
        // Getting information if rating is enabled
        if (ratingEnabled == null) {
            // Looked up once per actor and cached, so later changes to the rating settings are not
            // seen by this instance. A non-null settings object for the schema means rating is on.
            ratingEnabled = RatingsManager.getInstance().getSettingsForCollection(getSchemaId()) != null;
        }

        return ratingEnabled;
    }

    /**
     * Does nothing when no context-menu closure has been registered.
     */
    public void openContextMenu(GembaFeedPostItem item) {
        if (showContextMenuClosure != null) {
            showContextMenuClosure.execute(item);
        }
    }

    public void setShowContextMenuClosure(ExecuteWithParamOnViewClosure closure) {
        showContextMenuClosure = closure;
    }

    /**
     * Sends the delete request and blocks the calling thread on the latch until the listener
     * settles the outcome. On success the local database copy is also removed and true is
     * returned; 401 and 404 return false without a dialog. Any other failure is logged and a retry
     * dialog is shown. Retry calls deletePost again from inside the callback, so the latch is
     * released only after that nested attempt finishes, while Cancel returns false.
     */
    public boolean deletePost(final GembaFeedPostItem gembaFeedPostItem) {
        // A one-element holder lets the anonymous listener write the result. It starts as null,
        // and each listener branch assigns it before counting down.
        final Boolean[] successful = new Boolean[]{null};
        final CountDownLatch latch = new CountDownLatch(1);
        final RestServiceRequest request = GarnetecServiceClient.deleteCollectionObjectRequest(gembaFeedPostItem.getCollectionName(), gembaFeedPostItem.getId());
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                if (requestResult.getSuccess()) {
                    DataBaseManager.getInstance().deleteItem(
                            GembaFeedPostItem.class,
                            gembaFeedPostItem.getId(),
                            gembaFeedPostItem.getCollectionName());
                    successful[0] = true;
                    latch.countDown();
                } else if (requestResult.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED || requestResult.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                    successful[0] = false;
                    latch.countDown();
                } else {
                    GarnetecLogger.logError(TAG, requestResult.getWebException());
                    NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                        @Override
                        public void onPositive() {
                            successful[0] = deletePost(gembaFeedPostItem);
                            latch.countDown();
                        }

                        @Override
                        public void onNegative() {
                            successful[0] = false;
                            latch.countDown();
                        }
                    }, request, requestResult);
                }
            }
        });

        try {
            latch.await();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
            // The interrupt flag is restored and the delete is reported as failed.
            Thread.currentThread().interrupt();
            return false;
        }

        return successful[0];
    }

    /**
     * Opens the post editor modally from a background task. On save, reloadWithSavePositionClosure
     * runs first without a null check, so it must already be set. onEditedPostSavedClosure then
     * receives the saved date only if that date lies outside the shown month. For example, with
     * month 3 of 2020 on screen, a date in April 2020 UTC gives month index 3, plus one is 4,
     * which is not 3, so the closure fires.
     */
    public void editPost(final GembaFeedPostItem gembaFeedPostItem) {
        if (gembaFeedPostItem == null)
            return;

        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                final JsonObject configurationParamsJson = new JsonObject();
                configurationParamsJson.addProperty("objectId", gembaFeedPostItem.getId());
                configurationParamsJson.addProperty("schemaId", gembaFeedPostItem.getCollectionName());

                ActorConfiguration actorConfiguration = new ActorConfiguration() {{
                    setName(NewGembaPostActor.class.getSimpleName());
                    setParamsString(configurationParamsJson.toString());
                }};
                BaseNavigationActor rootActor = NavigationActorUtils.getNavigationActor(actorConfiguration);
                ((NewGembaPostActor) rootActor).setOnPostSavedClosure(new ExecuteWithParamOnViewClosure<Date>() {
                    @Override
                    public void execute(@Nonnull Date param) {
                        reloadWithSavePositionClosure.execute();
                        Calendar date = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                        date.setTime(param);
                        // Calendar months are zero-based, hence the +1. The date is read in UTC,
                        // as the month filter is, and compared by month and year.
                        if (getOnEditedPostSavedClosure() != null && (date.get(Calendar.MONTH) + 1 != getMonth() || date.get(Calendar.YEAR) != year)) {
                            getOnEditedPostSavedClosure().execute(param);
                        }
                    }
                });

                ApplicationLifecycleManager lifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
                lifecycleManager.getRootActor().presentModalActor(rootActor);
            }
        });
    }

    public void setReloadClosure(ExecuteOnViewClosure closure) {
        this.reloadClosure = closure;
    }

    /**
     * Must be set before navigateTo, which passes it to the post page, and before an edit started
     * by editPost is saved.
     */
    public void setReloadWithSavePositionClosure(ExecuteOnViewClosure closure) {
        this.reloadWithSavePositionClosure = closure;
    }

    // endregion

    public void setMonth(int month) {
        // Month is 1-based and not range-checked. Because Calendar is lenient by default, a value
        // of 13 would roll into January of the following year in setFilterCondition.
        this.month = month;
    }

    public int getMonth() {
        return month;
    }

    public void setOnEditedPostSavedClosure(ExecuteWithParamOnViewClosure onEditedPostSavedClosure) {
        this.onEditedPostSavedClosure = onEditedPostSavedClosure;
    }

    public ExecuteWithParamOnViewClosure getOnEditedPostSavedClosure() {
        return onEditedPostSavedClosure;
    }

    public void setYear(int year) {
        // Affects only queries built after this call.
        this.year = year;
    }

    @Override
    protected String getDefaultOrder() {
        return DEFAULT_ORDER;
    }
}
