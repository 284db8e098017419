/*
 * Backs the page showing one news item. It reads from its parameters which comment to target and
 * whether to scroll to the comments, and it lazily supplies CSS and a session JSON string for the
 * page. It also builds navigation: navigate opens a NewsPageActor for a given item, and
 * navigateToTag opens a NewsCatalogActor on the same collection filtered to one tag. Both build a
 * JSON parameter string, wrap it in an ActorConfiguration and, from a background thread, hand the
 * resolved actor to a navigation controller.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.RatingsManager;
import com.garnetec.core.dal.dto.NewsCatalogItem;
import com.garnetec.core.dal.dto.TagItem;
import com.garnetec.core.mvna.interfaces.NavigationController;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BasePageActor;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.JsonObject;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class NewsPageActor extends BasePageActor<NewsCatalogItem> {

    private static final String TAG = NewsPageActor.class.getSimpleName();
    public static final String JSON_COMMENT_ID_KEY = "commentId";
    public static final String JSON_SCROLL_TO_COMMENT_ON_OPEN_KEY = "scrollToCommentOnOpen";
    private String sessionFromNativeJson;
    private String configurationCss;
    private Boolean ratingEnabled;
    private String commentId;
    private boolean scrollToCommentOnOpen;

    public NewsPageActor() {
        super(NewsCatalogItem.class);
    }

    @Override
    protected boolean initParams() {
        boolean hasParams = super.initParams();
        // Missing keys fall back to an empty comment id and no scrolling, so both getters return a
        // defined value after initParams. parseBoolean treats anything other than "true", in any
        // case, as false.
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
        return hasParams;
    }

    @Nullable
    public String getConfigurationCss() {
        // A null or empty cached value is fetched again on every call instead of being kept.
        if (configurationCss == null || configurationCss.isEmpty()) {
            configurationCss = getCurrentCommonCSS();
        }
        return configurationCss;
    }

    @Nonnull
    public String getSessionFromNativeJson() {
        if (sessionFromNativeJson == null || sessionFromNativeJson.isEmpty()) {
            // Until the configuration manager is initialised, nothing is cached and an empty
            // string is returned. A later call can therefore still pick up the session.
            if (AppConfigurationManager.isInitialized()) {
                sessionFromNativeJson = AppConfigurationManager.getInstance().getSessionFromNativeJson(this);
            }
        }
        return sessionFromNativeJson == null ? "" : sessionFromNativeJson;
    }

    public static void navigate(final NavigationController navigationController,
                                final NewsCatalogItem item){
        navigate(navigationController, item, false);
    }
    /**
     * The parameters carry objectId and schemaId from the item, and the scroll key is added only
     * when requested. The anonymous ActorConfiguration sets its name and parameters in an instance
     * initializer, before it is resolved into an actor.
     */
    public static void navigate(final NavigationController navigationController,
                                final NewsCatalogItem item, final boolean scrollToComment) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                final JsonObject configurationParamsJson = new JsonObject();
                configurationParamsJson.addProperty("objectId", item.getId());
                configurationParamsJson.addProperty("schemaId", item.getCollectionName());

                if (scrollToComment) {
                    configurationParamsJson.addProperty(JSON_SCROLL_TO_COMMENT_ON_OPEN_KEY, true);
                }

                ActorConfiguration configuration = new ActorConfiguration() {
                    {
                        setName(NewsPageActor.class.getSimpleName());
                        setParamsString(configurationParamsJson.toString());
                    }
                };
                BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(configuration);
                navigationController.navigateTo(navigationActor);
            }
        });
    }

    public void navigateToTag(@Nonnull final TagItem tagItem) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                final JsonObject configurationParamsJson = new JsonObject();
                configurationParamsJson.addProperty("schemaId", getSchemaId());
                configurationParamsJson.addProperty("isInfinityScrollEnabled", true);
                configurationParamsJson.addProperty("title", tagItem.getTitle());
                // The tag id is wrapped in brackets as plain text, so an id abc gives [abc]. The
                // new catalog keeps this page's collection, enables infinity scroll and takes the
                // tag title as its own title.
                configurationParamsJson.addProperty("filteredTags", "[" + tagItem.getId() + "]");
                ActorConfiguration configuration = new ActorConfiguration() {
                    {
                        setName(NewsCatalogActor.class.getSimpleName());
                        setParamsString(configurationParamsJson.toString());
                    }
                };
                BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(configuration);
                getNavigationController().navigateTo(navigationActor);
            }
        });
    }

    public boolean isRatingEnabled() {
        // True when the ratings manager has settings for this page's collection. The answer is
        // cached after the first lookup.
        if (ratingEnabled == null) {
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

}
