/*
 * Shows one feed post, opened with objectId and schemaId parameters, and offers edit, delete and
 * photo-viewing actions for it. initParams adds an optional comment id and a scroll-to-comment
 * flag to the base page parameters, and it turns off the options menu. An edit opens the post
 * editor modally; when the editor saves, the page reloads its data and then runs
 * onPostChangedClosure, which GembaFeedActor sets so the feed refreshes as well. deletePost blocks
 * until the server answers or the user leaves the retry dialog.
 */
package com.garnetec.core.mvna.navigationactors;

import android.text.TextUtils;

import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.RatingsManager;
import com.garnetec.core.dal.dto.GembaFeedPostItem;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.NavigationController;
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
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.annotation.Nonnull;

public class GembaPostPageActor extends BasePageActor<GembaFeedPostItem> {
    /**
     * Keys read by initParams. GembaFeedActor.navigateTo sets the scroll key to true when asked
     * to.
     */
    public static final String JSON_COMMENT_ID_KEY = "commentId";
    public static final String JSON_SCROLL_TO_COMMENT_ON_OPEN_KEY = "scrollToCommentOnOpen";

    private static final String TAG = GembaPostPageActor.class.getSimpleName();

    /**
     * Empty when the parameter is absent; null when the key is present with a null value.
     */
    private String commentId;
    private boolean scrollToCommentOnOpen;
    /**
     * Null until isRatingEnabled first runs.
     */
    private Boolean ratingEnabled;

    private ExecuteOnViewClosure onPostChangedClosure;

    public GembaPostPageActor() {
        super(GembaFeedPostItem.class);
    }

    @Override
    protected boolean initParams() {
        // The result comes only from the base class, so missing or malformed comment keys never
        // cause a failure. parseBoolean gives true only for "true" in any letter case, so "yes" or
        // a null value means false.
        boolean isSuccessful = super.initParams();

        if (jsonDictionary.containsKey(JSON_COMMENT_ID_KEY)) {
            setCommentId(jsonDictionary.get(JSON_COMMENT_ID_KEY));
        } else {
            setCommentId("");
        }

        if (jsonDictionary.containsKey(JSON_SCROLL_TO_COMMENT_ON_OPEN_KEY)) {
            setScrollToCommentOnOpen(Boolean.parseBoolean(jsonDictionary.get(JSON_SCROLL_TO_COMMENT_ON_OPEN_KEY)));
        } else {
            setScrollToCommentOnOpen(false);
        }

        setHasOptionsMenu(false);

        return isSuccessful;
    }

    /**
     * Collects the file ids of photo attachments that have a non-empty id and opens the photo
     * viewer modally with them joined by commas; for example, photos a and b give "a,b". Other
     * attachment types and photos without an id are skipped. Nothing opens when the list is empty
     * or no photo qualifies.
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
     * Static entry point that opens a post page on the given controller from a background task.
     * Unlike GembaFeedActor.navigateTo, it sets no scroll flag and no post-changed callback, so a
     * saved edit reloads only the page itself. postItem must be non-null, since the task reads its
     * id.
     */
    public static void navigate(final NavigationController navigationController, final GembaFeedPostItem postItem) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                final JsonObject configurationParamsJson = new JsonObject();

                configurationParamsJson.addProperty("objectId", postItem.getId());
                configurationParamsJson.addProperty("schemaId", postItem.getCollectionName());

                ActorConfiguration actorConfiguration = new ActorConfiguration() {{
                    setName(GembaPostPageActor.class.getSimpleName());
                    setParamsString(configurationParamsJson.toString());
                }};
                BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(actorConfiguration);
                navigationController.navigateTo(navigationActor);
            }
        });
    }

    /**
     * Deletes the shown item on the server and blocks the caller on the latch. Success returns
     * true, and 401 or 404 return false. Other failures are logged and show a retry dialog: Retry
     * calls deletePost again within the callback, and Cancel returns false. Unlike
     * GembaFeedActor.deletePost, this method does not remove the item from DataBaseManager.
     */
    public boolean deletePost() {
        // Starts as false, so an interrupted wait returns false unless the listener has already
        // stored true.
        final boolean[] successful = new boolean[]{false};
        final CountDownLatch latch = new CountDownLatch(1);

        final RestServiceRequest request = GarnetecServiceClient.deleteCollectionObjectRequest(getPageActorItem().getCollectionName(), getPageActorItem().getId());
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                if (requestResult.getSuccess()) {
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

        try {
            latch.await();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
            Thread.currentThread().interrupt();
        }

        return successful[0];
    }

    /**
     * Opens the post editor modally for the current item from a background task submitted under
     * this actor. After a save, loadCollectionData(true) reloads the page before
     * onPostChangedClosure runs, if one is set.
     */
    public void editPost() {
        if (getPageActorItem() == null)
            return;

        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                final JsonObject configurationParamsJson = new JsonObject();

                // getPageActorItem is read again when the task runs; the value checked for null
                // above is not captured.
                configurationParamsJson.addProperty("objectId", getPageActorItem().getId());
                configurationParamsJson.addProperty("schemaId", getPageActorItem().getCollectionName());

                ActorConfiguration actorConfiguration = new ActorConfiguration() {{
                    setName(NewGembaPostActor.class.getSimpleName());
                    setParamsString(configurationParamsJson.toString());
                }};
                BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(actorConfiguration);
                ((NewGembaPostActor) navigationActor).setOnPostSavedClosure(new ExecuteWithParamOnViewClosure<Date>() {
                    @Override
                    public void execute(@Nonnull Date param) {
                        loadCollectionData(true);
                        if (getOnPostChangedClosure() != null) {
                            getOnPostChangedClosure().execute();
                        }
                    }
                });

                ApplicationLifecycleManager lifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
                lifecycleManager.getRootActor().presentModalActor(navigationActor);
            }
        });
    }

    // region For rating
    public boolean isRatingEnabled() {
        // Getting information if rating is enabled
        if (ratingEnabled == null) {
            // Computed once per actor and cached. A non-null rating settings object for the schema
            // means rating is on.
            ratingEnabled = RatingsManager.getInstance().getSettingsForCollection(getSchemaId()) != null;
        }

        return ratingEnabled;
    }

    // endregion

    // region For updating current post view information
    public void setOnPostChangedClosure(ExecuteOnViewClosure onPostChangedClosure) {
        // GembaFeedActor.navigateTo passes its reload-with-position closure here, and that closure
        // may be null.
        this.onPostChangedClosure = onPostChangedClosure;
    }

    public ExecuteOnViewClosure getOnPostChangedClosure() {
        return onPostChangedClosure;
    }
    // endregion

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
