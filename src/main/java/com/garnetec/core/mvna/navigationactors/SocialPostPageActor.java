/*
 * Page actor for a single social feed post. It reads comment-targeting and video options from its
 * JSON parameters and offers actions on the post: opening attachments, opening a hashtag feed,
 * deleting the post and editing it. Hashtag and edit navigation each build a JSON parameter string
 * on a background thread and resolve a new actor by class simple name. Deletion sends a
 * session-authenticated REST request and blocks the calling thread on a latch until the result, or
 * the user's retry choice, settles it. Editing writes the saved post back into this actor and
 * forwards it to an optional post-changed closure.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.attachments.AttachmentsShowingUtils;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.RatingsManager;
import com.garnetec.core.dal.dto.SocialFeedPostItem;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.HashtagOpenController;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BasePageActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.util.concurrent.CountDownLatch;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class SocialPostPageActor extends BasePageActor<SocialFeedPostItem> implements HashtagOpenController {
    private static final String TAG = SocialPostPageActor.class.getSimpleName();

    public static final String JSON_OBJECT_ID_KEY = "objectId";
    public static final String JSON_SCHEMA_ID_KEY = "schemaId";
    public static final String JSON_COMMENT_ID_KEY = "commentId";
    public static final String JSON_SCROLL_TO_COMMENT_ON_OPEN_KEY = "scrollToCommentOnOpen";

    /**
     * Boxed so that null means not yet computed; isRatingEnabled fills it on its first call and
     * reuses it afterwards.
     */
    private Boolean ratingEnabled;
    private ExecuteWithParamOnViewClosure<SocialFeedPostItem> onPostChangedClosure;

    private ExecuteWithParamOnViewClosure<String> navigateToHashtagClosure;

    private String commentId;
    private boolean scrollToCommentOnOpen;
    /**
     * Defaults to true, so only an "isVideoEnabled" parameter that parses as false turns it off;
     * editPost passes the value on to the edit screen.
     */
    private boolean supportVideoAttachments = true;

    public SocialPostPageActor() {
        super(SocialFeedPostItem.class);
    }

    @Override
    protected boolean initParams() {
        // The base class result alone decides the return value; none of the keys read below can
        // make the configuration invalid.
        boolean isCorrectConfiguration = super.initParams();

        // A missing comment id becomes an empty string rather than null, so after this method
        // getCommentId returns a non-null value until the setter is called with null.
        if (jsonDictionary.containsKey(JSON_COMMENT_ID_KEY)){
            setCommentId(jsonDictionary.get(JSON_COMMENT_ID_KEY));
        } else {
            setCommentId("");
        }

        if (jsonDictionary.containsKey(JSON_SCROLL_TO_COMMENT_ON_OPEN_KEY)){
            // Boolean.parseBoolean gives true only for "true" in any letter case; any other text,
            // such as "yes" or "1", gives false.
            setScrollToCommentOnOpen(Boolean.parseBoolean(jsonDictionary.get(JSON_SCROLL_TO_COMMENT_ON_OPEN_KEY)));
        } else {
            setScrollToCommentOnOpen(false);
        }

        if (jsonDictionary.containsKey("isVideoEnabled")) {
            supportVideoAttachments = Boolean.parseBoolean(jsonDictionary.get("isVideoEnabled"));
        }

        setHasOptionsMenu(false);

        return isCorrectConfiguration;
    }

    public void navigateToAttachments(SocialFeedPostItem post) {
        // A post with no attachments returns without navigating.
        if (post.getAttachmentsList().size() <= 0) return;

        AttachmentsShowingUtils.navigateToAttachments(post.getAttachmentsList(), null);
    }

    public void navigateToHashtag(final String hashtag) {
        // A closure set through setNavigateToHashtagClosure replaces the default behaviour, which
        // opens a feed filtered by the hashtag.
        if (navigateToHashtagClosure != null) {
            navigateToHashtagClosure.execute(hashtag);
        } else {
            ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
                @Override
                public void run() {
                    // The hashtag serves both as the feed title and as the search filter. The
                    // schema id comes from this page, and search and post creation are switched
                    // off in the new feed.
                    JsonObject configurationParamsJson = new JsonObject();
                    configurationParamsJson.addProperty("title", hashtag);
                    configurationParamsJson.addProperty(JSON_SCHEMA_ID_KEY, getSchemaId());
                    configurationParamsJson.addProperty("isSearchEnabled", false);
                    configurationParamsJson.addProperty("allowCreatePost", false);
                    configurationParamsJson.addProperty("searchHashtag", hashtag);

                    // The actor is looked up by the simple name of SocialFeedActor; the
                    // double-brace initializer is an anonymous ActorConfiguration subclass that
                    // sets its fields on creation.
                    final BaseNavigationActor hashtagActor = NavigationActorUtils.getNavigationActor(
                            new ActorConfiguration() {{
                                setName(SocialFeedActor.class.getSimpleName());
                                setParamsString(configurationParamsJson.toString());
                            }});
                    getNavigationController().navigateTo(hashtagActor);
                }
            });
        }
    }

    /**
     * Returns true only when the server reports success or a confirmed retry succeeds; returns
     * false at once when there is no page item. The calling thread blocks until one listener
     * branch counts the latch down.
     */
    public boolean deletePost() {
        if (getPageActorItem() == null) return false;

        // A one-element array lets the anonymous listener store the result, because captured
        // locals must be effectively final.
        final boolean[] successful = {false};
        final CountDownLatch latch = new CountDownLatch(1);

        final RestServiceRequest request = GarnetecServiceClient.deleteCollectionObjectRequest(getPageActorItem().getCollectionName(),
                getPageActorItem().getId());
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(
                request,
                new RequestListener() {
                    @Override
                    public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                        if (requestResult.getSuccess()) {
                            successful[0] = true;
                            latch.countDown();
                        } else if (requestResult.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED || requestResult.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                            successful[0] = false;
                            latch.countDown();
                        } else {
                            // Any other failure is logged and shown with a retry dialog. Choosing
                            // retry calls deletePost again, which blocks on its own latch; its
                            // result is copied here before this latch is released.
                            GarnetecLogger.logError(TAG, requestResult.getWebException());
                            NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(
                                    new ErrorDialogButtonClosure() {
                                        @Override
                                        public void onPositive() {
                                            successful[0] = deletePost();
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
        // If the wait is interrupted, the interrupt flag is restored and the current value is
        // returned. That value is false unless the listener already recorded success.
        try {
            latch.await();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
            Thread.currentThread().interrupt();
        }

        return successful[0];
    }

    public void editPost() {
        if (getPageActorItem() == null) return;
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                final JsonObject configurationParamsJson = new JsonObject();
                // Passing the post's id and collection name lets the edit screen open this same
                // object.
                configurationParamsJson.addProperty(JSON_OBJECT_ID_KEY, getPageActorItem().getId());
                configurationParamsJson.addProperty(JSON_SCHEMA_ID_KEY, getPageActorItem().getCollectionName());
                configurationParamsJson.addProperty("isVideoEnabled", supportVideoAttachments);

                final BaseNavigationActor newSocialPostActor = NavigationActorUtils.getNavigationActor(
                        new ActorConfiguration() {
                            {
                                setName(NewSocialPostActor.class.getSimpleName());
                                setParamsString(configurationParamsJson.toString());
                            }
                        });
                ((NewSocialPostActor) newSocialPostActor).setOnPostSavedClosure(new ExecuteWithParamOnViewClosure<SocialFeedPostItem>() {
                    @Override
                    public void execute(@Nullable SocialFeedPostItem socialFeedPostItem) {
                        // A non-null saved post replaces the page item, marks the data as loaded,
                        // reloads related data and fires onCollectionLoadedClosure. The
                        // post-changed closure below runs even when the saved post is null.
                        if (socialFeedPostItem != null) {
                            setPageActorItem(socialFeedPostItem);
                            setActorCollectionDataNotLoaded(false);
                            loadRelatedData();

                            if (onCollectionLoadedClosure != null) {
                                onCollectionLoadedClosure.execute();
                            }
                        }

                        if (getOnPostChangedClosure() != null) {
                            getOnPostChangedClosure().execute(socialFeedPostItem);
                        }
                    }
                });
                // The edit screen is shown modally from the root actor, which is resolved through
                // the IoC container.
                GarnetecIoC.resolve(ApplicationLifecycleManager.class).getRootActor().presentModalActor(newSocialPostActor);
            }
        });
    }

    public boolean isRatingEnabled() {
        if (ratingEnabled == null) {
            // Rating is enabled when RatingsManager holds settings for this schema id. The answer
            // is cached, so settings that appear later are not picked up.
            ratingEnabled = RatingsManager.getInstance().getSettingsForCollection(getSchemaId()) != null;
        }

        return ratingEnabled;
    }

    public void setOnPostChangedClosure(ExecuteWithParamOnViewClosure<SocialFeedPostItem> onPostChangedClosure) {
        this.onPostChangedClosure = onPostChangedClosure;
    }

    public ExecuteWithParamOnViewClosure<SocialFeedPostItem> getOnPostChangedClosure() {
        return onPostChangedClosure;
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

    public void setNavigateToHashtagClosure(ExecuteWithParamOnViewClosure<String> navigateToHashtagClosure) {
        this.navigateToHashtagClosure = navigateToHashtagClosure;
    }
}
