package com.garnetec.core.utilities.viewtracking;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.badges.Badges;
import com.garnetec.core.utilities.badges.BadgesManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Counts the objects of a collection that the user has not viewed yet. Badges of type
 * "objectViews" name their collection in params, e.g. {"schemaId":"news"}; the server lists the
 * unread object ids of a collection (GET views/badges/{schema}: a JSON array of ids) and forgets
 * them when the collection is opened (DELETE views/badges/{schema}).
 */
public class ObjectViewsBadgesManager {
    private static final String TAG = ObjectViewsBadgesManager.class.getSimpleName();

    private static final String BADGES_TYPE = ObjectViewsManager.JSON_SERVICE_KEY;
    private static final String JSON_BADGE_SCHEMA_ID_KEY = "schemaId";

    private static ObjectViewsBadgesManager instance;

    private final Map<String, Set<String>> unreadObjectIds = new ConcurrentHashMap<>();
    /** Per collection, a count of its loads and clears: the answer of a load that a later one overtook no longer counts. */
    private final Map<String, Integer> generations = new ConcurrentHashMap<>();

    public static ObjectViewsBadgesManager getInstance() {
        if (instance == null) {
            instance = new ObjectViewsBadgesManager();
        }
        return instance;
    }

    /**
     * Loads the unread ids of every collection that a badge names.
     */
    public void init() {
        unreadObjectIds.clear();
        for (Badges badge : BadgesManager.getInstance().getBadges(BADGES_TYPE)) {
            final String schemaId = getSchemaId(badge);
            if (schemaId == null || unreadObjectIds.containsKey(schemaId)) {
                continue;
            }
            final Set<String> schemaObjectIds = new CopyOnWriteArraySet<String>();
            unreadObjectIds.put(schemaId, schemaObjectIds);
            final int generation = generations.merge(schemaId, 1, Integer::sum);
            AuthenticationManager.getInstance().sendRequestWithGarnetecSession(GarnetecServiceClient.getUnreadObjectIdsRequest(schemaId), new RequestListener() {
                @Override
                public void requestResult(@Nonnull String endpoint, @Nonnull RestServiceRequestResult result) {
                    if (result.getSuccess() && generations.get(schemaId) == generation) {
                        try {
                            List<String> objectIds = new Gson().fromJson(result.getResponse(), new TypeToken<List<String>>() {
                            }.getType());
                            if (objectIds != null) {
                                schemaObjectIds.addAll(objectIds);
                            }
                            updateBadges(schemaId);
                        } catch (Exception ex) {
                            GarnetecLogger.logError(TAG, ex);
                        }
                    }
                }
            });
        }
    }

    /**
     * The object was viewed: it no longer counts.
     */
    public void removeBadgeCount(@Nonnull String schemaId, @Nonnull String objectId) {
        Set<String> objectIds = unreadObjectIds.get(schemaId);
        if (objectIds != null && objectIds.remove(objectId)) {
            updateBadges(schemaId);
        }
    }

    /**
     * The collection was opened: nothing in it counts any more, here and on the server.
     */
    public void removeBadgesCount(@Nonnull final String schemaId) {
        Set<String> objectIds = unreadObjectIds.get(schemaId);
        if (objectIds == null) {
            return;
        }
        generations.merge(schemaId, 1, Integer::sum); // a load still on its way would count them again
        objectIds.clear();
        updateBadges(schemaId);
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(GarnetecServiceClient.getRemoveUnreadBadgesForSchemaRequest(schemaId), new RequestListener() {
            @Override
            public void requestResult(@Nonnull String endpoint, @Nonnull RestServiceRequestResult result) {
                if (!result.getSuccess()) {
                    GarnetecLogger.logError(TAG, "Unread badges of " + schemaId + " not removed: " + result.getResponseCode());
                }
            }
        });
    }

    private void updateBadges(@Nonnull String schemaId) {
        Set<String> objectIds = unreadObjectIds.get(schemaId);
        int count = objectIds != null ? objectIds.size() : 0;
        for (Badges badge : BadgesManager.getInstance().getBadges(BADGES_TYPE)) {
            if (schemaId.equals(getSchemaId(badge))) {
                BadgesManager.getInstance().setBadgeValue(badge.getBadgeId(), count);
            }
        }
    }

    @Nullable
    private static String getSchemaId(@Nonnull Badges badge) {
        try {
            if (badge.getParams() != null) {
                JsonObject params = new JsonParser().parse(badge.getParams()).getAsJsonObject();
                if (params.has(JSON_BADGE_SCHEMA_ID_KEY)) {
                    return params.get(JSON_BADGE_SCHEMA_ID_KEY).getAsString();
                }
            }
        } catch (Exception ex) {
            GarnetecLogger.logError(TAG, ex);
        }
        return null;
    }
}
