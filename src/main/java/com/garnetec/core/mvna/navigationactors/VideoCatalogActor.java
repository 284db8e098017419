/*
 * Lists video catalog items, limits the query to items whose url starts with http or https, and
 * adds title and subtitle search with similarity ordering when a search string is set. Loaded
 * items whose url fails URLUtil.isValidUrl are dropped. Selecting an item opens a YouTube or
 * generic player actor modally. A static semaphore and flag, shared by all instances, let one
 * navigation start at a time until the player view resumes and 300 ms pass.
 */
package com.garnetec.core.mvna.navigationactors;

import android.webkit.URLUtil;

import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.RatingsManager;
import com.garnetec.core.dal.dto.VideoCatalogItem;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ViewResumeListener;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.collections4.Predicate;

public class VideoCatalogActor extends BaseCatalogActor<VideoCatalogItem> {
    private static final String TAG = VideoCatalogActor.class.getSimpleName();
    /**
     * Three sort keys in priority order (orderIndex, then publishedAt, then title), each with a
     * boolean giving its direction.
     */
    private static final String DEFAULT_ORDER = "[{\"orderIndex\":true}, {\"publishedAt\":false}, {\"title\":true}]";

    /**
     * One fair permit, shared by all instances, makes the read and set of navigateProcess one step
     * across threads.
     */
    private static final Semaphore openVideoSemaphore = new Semaphore(1, true);
    private static volatile boolean navigateProcess = false;
    private Boolean ratingEnabled;

    public VideoCatalogActor() {
        super(VideoCatalogItem.class);
    }

    @Override
    protected
    @Nonnull
    WhereQuery setFilterCondition(WhereQuery conditions) {
        WhereQuery newConditions = new WhereQuery().exists("url").regex("url", "(?i)^(http|https).*");
        getFieldFilterCondition(newConditions);
        return conditions.setGlobalCondition(newConditions);
    }

    @Override
    protected
    @Nonnull
    WhereQuery setWhereCondition(WhereQuery conditions) {
        if (getSearchString() != null && !getSearchString().isEmpty()) {
            conditions.search(new String[]{VideoCatalogItem.TITLE_FIELD, VideoCatalogItem.SUBTITLE_FIELD}, getSearchWorldsArray());
        }
        return getGroupsFilterCondition(conditions);
    }

    @Override
    protected
    @Nonnull
    OrderedQuery setOrderByCondition(WhereQuery conditions) {
        OrderedQuery orderConditions = super.setOrderByCondition(conditions);

        if (getSearchString() != null && !getSearchString().isEmpty()) {
            // Search results are ranked by descending similarity, with title weighted 2 and
            // subtitle 1.
            orderConditions = orderConditions.addSimilarityOperation("desc",
                    new String[]{VideoCatalogItem.TITLE_FIELD, VideoCatalogItem.SUBTITLE_FIELD},
                    new Integer[]{2, 1},
                    getSearchString());
        }

        return orderConditions;
    }

    @Override
    public List<VideoCatalogItem> preprocessLoadedItems(List<VideoCatalogItem> loadedItems) {
        return filterLoadedItems(loadedItems);
    }

    private List<VideoCatalogItem> filterLoadedItems(List<VideoCatalogItem> loadedItems) {
        List<VideoCatalogItem> filteredItems = ListUtils.select(loadedItems, new Predicate<VideoCatalogItem>() {
            @Override
            public boolean evaluate(VideoCatalogItem object) {
                // A client-side check on top of the query's regex: the url must be non-empty and
                // accepted by URLUtil.isValidUrl.
                return ! object.getUrl().isEmpty() && URLUtil.isValidUrl(object.getUrl());
            }
        });

        return filteredItems;
    }

    public void navigateToPlayer(VideoCatalogItem item) {

        try {
            // Each exit path below releases only when no permit is left, so the count never rises
            // above one.
            openVideoSemaphore.acquire();
        }
        catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }

        // Prevent double start on double click
        if (VideoCatalogActor.navigateProcess) {
            if (openVideoSemaphore.availablePermits() == 0)
                openVideoSemaphore.release();

            return;
        }

        // Stays true until the player view resumes, so clicks in between return early above.
        VideoCatalogActor.navigateProcess = true;

        if (openVideoSemaphore.availablePermits() == 0)
            openVideoSemaphore.release();

        final JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("url", item.getUrl());
        paramsJson.addProperty("autoPlay", true);
        paramsJson.addProperty("title", item.getTitle());
        final String actorName;

        // YouTube urls open in YouTubeVideoPlayerActor and all others in VideoPlayerActor. The
        // actor is looked up by class name and given the url, autoPlay and title as JSON params.
        if (YouTubeVideoPlayerActor.isYouTubeVideo(item.getUrl()))
            actorName = YouTubeVideoPlayerActor.class.getSimpleName();
        else
            actorName = VideoPlayerActor.class.getSimpleName();

        BaseNavigationActor actor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {{
            setName(actorName);
            setParamsString(paramsJson.toString());
        }});

        actor.addViewResumeListener(new ViewResumeListener() {
            @Override
            public boolean onResume() {
                // A one-shot timer clears the flag 300 ms after the player resumes, then cancels
                // itself so its thread ends.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        VideoCatalogActor.navigateProcess = false;
                        timer.cancel();
                    }
                }, 300);

                return true;
            }
        });

        ApplicationLifecycleManager lifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        BaseNavigationActor rootActor = lifecycleManager.getRootActor();
        // The player is shown modally on the root actor from the IoC container.
        rootActor.presentModalActor(actor);
    }

    public boolean isRatingEnabled() {
        // Worked out once and cached: true when RatingsManager has settings for this schema; null
        // means not yet checked.
        if (ratingEnabled == null)
            ratingEnabled = RatingsManager.getInstance().getSettingsForCollection(getSchemaId()) != null;

        return ratingEnabled;
    }

    @Override
    protected String getDefaultOrder() {
        return DEFAULT_ORDER;
    }
}
