/*
 * Opens a video catalog item as a page and, from that page, launches a modal player for it. The
 * static navigate methods run on a background thread. They put the item's id and collection name
 * into a JSON parameter string and pass the resulting actor to a navigation controller. initParams
 * later reads the comment keys back out of that parameter dictionary. navigateToPlayer picks a
 * YouTube or plain player actor by URL. It uses a class-wide semaphore and flag so that only one
 * player opening runs at a time across all page instances.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.RatingsManager;
import com.garnetec.core.dal.dto.VideoCatalogItem;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.NavigationController;
import com.garnetec.core.mvna.interfaces.ViewResumeListener;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BasePageActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.JsonObject;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;

public class VideoPageActor extends BasePageActor<VideoCatalogItem> {
	private final static String TAG = VideoPageActor.class.getSimpleName();
    public static final String JSON_COMMENT_ID_KEY = "commentId";
    public static final String JSON_SCROLL_TO_COMMENT_ON_OPEN_KEY = "scrollToCommentOnOpen";

    private String commentId;
    private boolean scrollToCommentOnOpen;

	/**
	 * Cached answer of isRatingEnabled; null means the ratings manager has not been asked yet.
	 */
	private Boolean ratingEnabled;
	
	public VideoPageActor() {
		super(VideoCatalogItem.class);
	}

	@Override
	protected boolean initParams() {
		// The base result is returned unchanged; the comment keys below only fill defaults and
		// never make initialisation fail.
		boolean result = super.initParams();
        if (jsonDictionary.containsKey(JSON_COMMENT_ID_KEY)) {
            setCommentId(jsonDictionary.get(JSON_COMMENT_ID_KEY)); } else {
            // An absent key gives an empty id rather than null, so getCommentId returns non-null
            // text after initialisation.
            setCommentId("");
        }
        if (jsonDictionary.containsKey(JSON_SCROLL_TO_COMMENT_ON_OPEN_KEY)) {
            // Boolean.parseBoolean is true only for the text true in any letter case; any other
            // value, such as yes or 1, gives false.
            setScrollToCommentOnOpen(Boolean.parseBoolean(jsonDictionary.get(JSON_SCROLL_TO_COMMENT_ON_OPEN_KEY)));
        }
        else {
            setScrollToCommentOnOpen(false);
        }
		return result;
	}

	public static void navigate(@Nonnull final NavigationController navigationController, @Nonnull final VideoCatalogItem item) {
		navigate(navigationController, item, false);
	}

    public static void navigate(@Nonnull final NavigationController navigationController, @Nonnull final VideoCatalogItem item, final boolean scrollToComment) {
        // Building and navigating run on a background thread, so this method returns before
        // navigation happens.
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                final JsonObject configurationParamsJson = new JsonObject();
                configurationParamsJson.addProperty("objectId", item.getId());
                configurationParamsJson.addProperty("schemaId", item.getCollectionName());
                // The scroll key is added only when requested; initParams treats its absence as
                // false.
                if(scrollToComment)
                    configurationParamsJson.addProperty(JSON_SCROLL_TO_COMMENT_ON_OPEN_KEY, true);
                ActorConfiguration configuration = new ActorConfiguration() {
                    {
                        setName(VideoPageActor.class.getSimpleName());
                        // The configuration is named after this class and carries the JSON built
                        // above as its parameter string.
                        setParamsString(configurationParamsJson.toString());
                    }
                };
                BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(configuration);
                navigationController.navigateTo(navigationActor);
            }
        });
    }

    /**
     * Fair single-permit semaphore shared by every instance; it guards the check and set of
     * navigateProcess below.
     */
    private static final Semaphore openVideoSemaphore = new Semaphore(1, true);
    /**
     * True from the moment a player opening starts until 300 ms after that player's view resumes;
     * shared by all instances.
     */
    private static volatile boolean navigateProcess = false;

    public void navigateToPlayer(VideoCatalogItem videoCatalogItem) {
        boolean resetSemaphor;
        try {
            openVideoSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }

        // A player is already being opened; leave without navigating again
        if (navigateProcess) {
            // The permit is given back only when none are free, so the count never rises above
            // one.
            resetSemaphor = openVideoSemaphore.availablePermits() == 0;
            if (resetSemaphor)
                openVideoSemaphore.release();
            return;
        }

        // The flag is set while the permit is still held, so a second caller reaching the check
        // afterwards sees true and returns.
        navigateProcess = true;
        resetSemaphor = openVideoSemaphore.availablePermits() == 0;

        if (resetSemaphor)
            openVideoSemaphore.release();


        final String videoUrl = videoCatalogItem.getUrl();
        final String videoTitle = videoCatalogItem.getTitle();
        final JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty(VideoPlayerActor.JSON_URL_KEY, videoUrl);
        // The player is always asked to start playing as soon as it opens.
        paramsJson.addProperty(VideoPlayerActor.JSON_AUTO_PLAY_KEY, true);
        paramsJson.addProperty(VideoPlayerActor.JSON_TITLE_KEY, videoTitle);
        // The URL alone decides between the YouTube player actor and the plain video player actor.
        final boolean isYoutubeVideo = YouTubeVideoPlayerActor.isYouTubeVideo(videoUrl);
        ActorConfiguration configuration = new ActorConfiguration() {
            {
                setName(isYoutubeVideo ? YouTubeVideoPlayerActor.class.getSimpleName() : VideoPlayerActor.class.getSimpleName());
                setParamsString(paramsJson.toString());
            }
        };
        BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(configuration);

        // The flag is cleared only through this listener, so a new player can open once this
        // player's view has resumed and a further 300 ms have passed.
        navigationActor.addViewResumeListener(new ViewResumeListener() {
            @Override
            public boolean onResume() {
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        navigateProcess = false;
                        // Cancelling the timer after its single run lets its background thread
                        // end.
                        timer.cancel();
                    }
                },300);

                return true;
            }
        });

        // The player is shown modally on the root actor resolved from the IoC container, not
        // through a navigation controller.
        GarnetecIoC.resolve(ApplicationLifecycleManager.class).getRootActor().presentModalActor(navigationActor);
    }

    public boolean isRatingEnabled() {
		if (ratingEnabled == null) {
            // Ratings count as enabled when the ratings manager has any settings for this page's
            // schema id; the answer is computed once and kept for the life of the actor.
            Object collection = RatingsManager.getInstance().getSettingsForCollection(getSchemaId());
            ratingEnabled = collection != null;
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

}
