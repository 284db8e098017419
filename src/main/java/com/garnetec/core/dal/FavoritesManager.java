/*
 * Keeps the user's favorite marks for items of named collections in the local database, sends each
 * change to the server and tells registered listeners about it. setItemFavorite writes or deletes
 * the local record on a background thread, then sends a create or delete request. Failed requests
 * go into a static queue that SendAwaitingRequest resends on a shared Timer with growing delays.
 * update pulls the changes since a timestamp kept in SharedPreferences, and updateService reads
 * from the app configuration which collections have favorites enabled. Listeners are kept per
 * collection, or per item and actor hash, and are called after each local change.
 */
package com.garnetec.core.dal;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.configuration.dto.ServiceParams;
import com.garnetec.core.dal.dto.DataBaseItem;
import com.garnetec.core.dal.dto.FavoriteItem;
import com.garnetec.core.dal.dto.FavoriteItemUpdateListener;
import com.garnetec.core.dal.dto.FavoritesUpdateListener;
import com.garnetec.core.dal.dto.OnboardingTaskItem;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.JsonUtilities;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.analytics.GoogleAnalyticsUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;

import javax.annotation.Nonnull;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;
import org.apache.commons.collections4.Transformer;

/**
 * Used as a lazily created singleton through getInstance, although the constructor is public as
 * well.
 */
public class FavoritesManager {

    /**
     * Serves both as the log tag and as the name of the private SharedPreferences file opened in
     * the constructor.
     */
    public static final String TAG = "FavoritesManager";

    /**
     * Created on first use by getInstance with no locking, so two threads racing on first access
     * could each build an instance.
     */
    private static FavoritesManager instance;

    /**
     * Name of the entry in the app configuration's service params whose params string
     * updateService parses.
     */
    public static final String JSON_SERVICE_KEY = "favorites";
    /**
     * Key of the JSON array of collection names inside that params string.
     */
    public static final String JSON_FAVORITES_ARRAY_KEY = "schemas";
    /**
     * Used twice: as a boolean key in the service params, and as the collection name under which
     * onboarding task favorites are stored.
     */
    public static final String JSON_FAVORITES_ONBOARDING_KEY = "onboarding";

    private static final String LOCALIZATION_MANDATORY_MESSAGE_KEY = "MandatoryFavoriteMessage";
    /**
     * Preference key for the server's updatedAt value, sent back on the next update so that only
     * newer changes are returned.
     */
    private static final String SETTING_LAST_UPDATED_AT_KEY = "LastUpdatedAt";
    /**
     * Prefix of a per-user flag; the user id is appended, for example user 42 gives the key ending
     * "_42".
     */
    private static final String ALREADY_ADDED_FAVORITE_KEY = "AlreadyAddedFavoriteForUser_";

    /**
     * Holds requests whose send failed, shared with SendAwaitingRequest; both sides touch it only
     * inside synchronized (awaitingRequests).
     */
    private static final List<RestServiceRequest> awaitingRequests = new LinkedList<>();
    /**
     * Static, so all retry tasks run in turn on this one timer thread.
     */
    private static Timer awaitingRequestTimer = new Timer();
    /**
     * Non-null while a retry task is scheduled or running; it is cleared only when a pass leaves
     * the queue empty, which stops a second task from being started alongside it.
     */
    private static SendAwaitingRequest sendAwaitingRequestTask = null;

    /**
     * Static and refilled from scratch by updateService; isEnabledForCollection only reads it.
     */
    private static List<String> enabledCollections = new LinkedList<>();

    /**
     * Nested as collection name, then item object id, then actor hash, then a queue of listeners;
     * the same listener added twice is called twice.
     */
    private Map<String, Map<String, Map<String, LinkedBlockingQueue<FavoriteItemUpdateListener>>>> favoriteItemsUpdateListeners = new HashMap<>();
    /**
     * Listeners that care about any change in a collection, keyed by collection name.
     */
    private Map<String, LinkedBlockingQueue<FavoritesUpdateListener>> favoritesUpdateListeners = new HashMap<>();

    /**
     * Stays null unless the IoC container resolves the lifecycle manager to an Activity; every
     * preference method checks for null and then does nothing or returns a default.
     */
    private SharedPreferences sharedPrefs = null;

    public static FavoritesManager getInstance() {
        if (instance == null) {
            instance = new FavoritesManager();
        }

        return instance;
    }

    /**
     * Reads the preferences through the resolved lifecycle manager, so GarnetecIoC must have an
     * ApplicationLifecycleManager registered before the first instance is created.
     */
    public FavoritesManager() {
        ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        if (applicationLifecycleManager instanceof Activity) {
            this.sharedPrefs = ((Activity)applicationLifecycleManager).getSharedPreferences(TAG,
                    Context.MODE_PRIVATE);
        }
    }

    /**
     * Returns null when the item is not a favorite, and the toggle methods rely on that to choose
     * between adding and removing.
     */
    public FavoriteItem getItemFavorite(@Nonnull final String collectionName, @Nonnull final String itemId) {
        return DataBaseManager.getInstance().getItem(FavoriteItem.class, itemId, collectionName);
    }

    /**
     * Returns at once; the database write, server request and listener calls all happen on a
     * background thread, in that order.
     */
    public void setItemFavorite(@Nonnull final String collectionName, @Nonnull final String itemId, final boolean isFavorite) {

        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // A fresh item is built with empty extern params and timestamps, so only the
                // object id and collection name identify it for the write or delete.
                FavoriteItem favoriteItem = new FavoriteItem();
                favoriteItem.setObjectId(itemId);
                favoriteItem.setCollectionName(collectionName);
                favoriteItem.setExternParams("");
                favoriteItem.setUpdatedAt("");
                favoriteItem.setCreatedAt("");

                // The event label joins id and collection, for example "17@news", and the value is
                // 1 for add and 0 for remove.
                GoogleAnalyticsUtils.getInstance().sendEvent("Favorites", "Set", itemId + "@" + collectionName, (long)(isFavorite ? 1 : 0));

                if (isFavorite) {
                    DataBaseManager.getInstance().addOrUpdate((DataBaseItem) favoriteItem);

                    final RestServiceRequest request = GarnetecServiceClient.createFavoriteRequest(collectionName, itemId);

                    sendRequest(request);
                } else {
                    DataBaseManager.getInstance().delete(favoriteItem);

                    final RestServiceRequest request = GarnetecServiceClient.deleteFavoriteRequest(collectionName, itemId);

                    sendRequest(request);
                }

                // Listeners run on the background thread right after the local write and the send.
                // They do not wait for the server response, so they see the change even if the
                // request later fails and is queued.
                notifyFavoriteItemUpdate(favoriteItem, isFavorite);

                notifyFavoritesUpdate(favoriteItem.getCollectionName(), isFavorite);
            }
        });
    }

    /**
     * Only a failed result is handled here; a successful one needs nothing more because the local
     * database already holds the change.
     */
    private synchronized void sendRequest(@Nonnull final RestServiceRequest request) {
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                if (!requestResult.getSuccess()) {
                    // Queue the failed request and start the retry task if it isn't running
                    synchronized (awaitingRequests) {

                        awaitingRequests.add(request);

                        // If a retry task is already pending, this request waits for its next
                        // pass.
                        if (sendAwaitingRequestTask == null) {
                            sendAwaitingRequestTask = new SendAwaitingRequest();

                            // The first retry pass starts after the first interval, 3000 ms, with
                            // the step count at 0.
                            awaitingRequestTimer.schedule(sendAwaitingRequestTask, sendAwaitingRequestTask.awaitingRequestTimerInterval[0]);
                        }
                    }
                }
            }
        });
    }

    /**
     * No favorite record means add; an existing record is removed unless it is marked mandatory,
     * which shows an error dialog and changes nothing.
     */
    public void toggleFavState(DataBaseItem dataBaseItem) {

        FavoriteItem favoriteItem = getInstance().getItemFavorite(dataBaseItem.getCollectionName(), dataBaseItem.getId());

        if (favoriteItem != null && favoriteItem.isMandatory()) {
            showMandatoryFavoriteError();
        } else {
            setItemFavorite(dataBaseItem.getCollectionName(), dataBaseItem.getId(), favoriteItem == null);
        }
    }

    /**
     * Applies the same rules as toggleFavState, but stores the task under the onboarding
     * collection name.
     */
    public void toggleOnboardingFavState(OnboardingTaskItem task) {
        FavoriteItem favoriteItem = getInstance().getItemFavorite(FavoritesManager.JSON_FAVORITES_ONBOARDING_KEY, task.getId());

        if (favoriteItem != null && favoriteItem.isMandatory()) {
            showMandatoryFavoriteError();
        } else {
            setItemFavorite(FavoritesManager.JSON_FAVORITES_ONBOARDING_KEY, task.getId(), favoriteItem == null);
        }
    }

    /**
     * Shows a dialog with only an OK button; both button callbacks are empty, so closing it has no
     * further effect.
     */
    public void showMandatoryFavoriteError() {
        ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);

        applicationLifecycleManager.showError(null,
                LocalizationManager.getCoreLocalizedString(LOCALIZATION_MANDATORY_MESSAGE_KEY),
                "OK",
                null,
                new ErrorDialogButtonClosure() {
                    @Override
                    public void onPositive() {

                    }

                    @Override
                    public void onNegative() {

                    }
                });
    }

    /**
     * Maps each stored favorite to its object id. The result is null when the database returns
     * null, and an empty array when the collection has no favorites.
     */
    public String[] getFavoriteItems(@Nonnull final String collectionName) {
        List<FavoriteItem> favoriteItems = DataBaseManager.getInstance().getItems(FavoriteItem.class, collectionName);

        String[] favoriteItemsIds;

        if (favoriteItems != null) {
            Collection<String> collection = CollectionUtils.collect(favoriteItems, new Transformer<FavoriteItem, String>() {
                @Override
                public String transform(FavoriteItem input) {
                    return input.getObjectId();
                }
            });

            favoriteItemsIds = collection.toArray(new String[collection.size()]);
        } else {
            favoriteItemsIds = null;
        }

        return favoriteItemsIds;
    }

    /**
     * Does an incremental sync. When no timestamp is stored, or no preferences exist, the
     * parameter is left out and the server is asked for the full list.
     */
    public void update() {
        final RestServiceRequest request = GarnetecServiceClient.getFavoritesRequest();

        String lastUpdatedAt = getLastUpdatedAt();

        if (lastUpdatedAt != null && !lastUpdatedAt.isEmpty()) {
            request.addParameter("lastUpdatedAt", lastUpdatedAt);
        }

        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {

                if (requestResult.getSuccess()) {
                    try {
                        // Parse errors and missing keys throw inside this try and are only logged,
                        // so a bad response leaves local favorites unchanged.
                        JsonElement resultElement = new JsonParser().parse(requestResult.getResponse());

                        // Each element of the "updated" array becomes a FavoriteItem whose
                        // collection name comes from its "schemaId" field, and then its compound
                        // key is generated from the filled fields.
                        Gson gson = new GsonBuilder().registerTypeAdapter(DataBaseItem.class, new JsonDeserializer<DataBaseItem>() {
                            @Override
                            public DataBaseItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                                String collectionName = json.getAsJsonObject().get("schemaId").getAsString();
                                DataBaseItem<FavoriteItem> entity = new FavoriteItem();
                                DataBaseItemsUtils.initializeDataBaseItem(entity, JsonUtilities.toMap(json.toString()));
                                entity.setCollectionName(collectionName);
                                entity.generateCompoundKey();
                                return entity;
                            }
                        }).create();

                        JsonObject jsonObject = resultElement.getAsJsonObject();

                        List<DataBaseItem> updatedFavorites = gson.fromJson(jsonObject.get("updated").getAsJsonArray(), new TypeToken<List<DataBaseItem>>() {
                        }.getType());

                        // The "deleted" array is read as plain id strings, so it is parsed with a
                        // default Gson rather than the custom deserializer.
                        List<String> deletedFavorites = new Gson().fromJson(jsonObject.get("deleted").getAsJsonArray(), new TypeToken<List<String>>() {
                        }.getType());

                        // The new timestamp is stored before any items are applied, so an
                        // exception during the database writes below is logged and the next update
                        // starts from this newer timestamp.
                        setLastUpdatedAt(jsonObject.get("updatedAt").getAsString());

                        if (updatedFavorites != null && !updatedFavorites.isEmpty()) {
                            // Writes the whole batch in one call; listeners are told item by item
                            // after that.
                            DataBaseManager.getInstance().addOrUpdate(updatedFavorites);

                            for (DataBaseItem favoriteItem : updatedFavorites) {
                                // The cast holds because the custom deserializer always builds
                                // FavoriteItem instances.
                                notifyFavoriteItemUpdate((FavoriteItem) favoriteItem, true);

                                notifyFavoritesUpdate(favoriteItem.getCollectionName(), true);
                            }
                        }

                        if (deletedFavorites != null && deletedFavorites.size() > 0) {

                            FavoriteItem favoriteItemToDelete;

                            for (String favoriteId : deletedFavorites) {

                                // Deleted entries are looked up by the "id" field rather than by
                                // object id and collection. Ids with no local match are skipped,
                                // so their listeners are not called.
                                favoriteItemToDelete = DataBaseManager.getInstance().getObject(FavoriteItem.class, "id", favoriteId);

                                if (favoriteItemToDelete != null) {
                                    DataBaseManager.getInstance().delete(favoriteItemToDelete);

                                    notifyFavoriteItemUpdate(favoriteItemToDelete, false);

                                    notifyFavoritesUpdate(favoriteItemToDelete.getCollectionName(), false);
                                }
                            }
                        }
                    } catch (Exception e) {
                        GarnetecLogger.logError(TAG, e);
                    }
                }
            }
        });
    }

    /**
     * Clears the list first, so a missing configuration, a missing favorites entry or an empty
     * params string leaves favorites disabled for every collection. For example, params
     * {"schemas":["news","events"],"onboarding":true} give the list news, events, onboarding.
     */
    public void updateService() {
        enabledCollections.clear();

        AppConfiguration appConfiguration = AppConfigurationManager.getInstance().getCurrentConfiguration();

        if (appConfiguration != null && appConfiguration.getServicesParams() != null) {
            ServiceParams favoritesServiceParams = IterableUtils.find(appConfiguration.getServicesParams(), new Predicate<ServiceParams>() {
                @Override
                public boolean evaluate(ServiceParams object) {
                    return object.getName().equals(JSON_SERVICE_KEY);
                }
            });

            if (favoritesServiceParams != null && favoritesServiceParams.getParamsString() != null && !favoritesServiceParams.getParamsString().isEmpty()) {
                try {

                    JsonElement jsonElement = new JsonParser().parse(favoritesServiceParams.getParamsString());

                    JsonObject jsonServiceParams = jsonElement.getAsJsonObject();

                    if (jsonServiceParams.has(JSON_FAVORITES_ARRAY_KEY)) {
                        jsonElement = jsonServiceParams.get(JSON_FAVORITES_ARRAY_KEY);

                        // An empty array or a non-array value adds no collections; each element
                        // must be readable as a string.
                        if (jsonElement.isJsonArray() && jsonElement.getAsJsonArray().size() > 0) {

                            for (JsonElement favoriteCollection : jsonElement.getAsJsonArray()) {
                                enabledCollections.add(favoriteCollection.getAsString());
                            }
                        }
                    }

                    // The onboarding collection is enabled only when this key is present and true.
                    if (jsonServiceParams.has(JSON_FAVORITES_ONBOARDING_KEY) && jsonServiceParams.get(JSON_FAVORITES_ONBOARDING_KEY).getAsBoolean()) {
                        enabledCollections.add(JSON_FAVORITES_ONBOARDING_KEY);
                    }

                } catch (Exception e) {
                    // An exception partway through keeps whatever collections were added before
                    // it.
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }
    }

    /**
     * Without the preferences from the constructor every add counts as the first. The flag is kept
     * per user id, and a null id gives a key ending in "null".
     */
    public boolean isFirstAddFavorite() {
        boolean alreadyAdded;

        Integer userId = AuthenticationManager.getInstance().getUserId();

        alreadyAdded = sharedPrefs != null && sharedPrefs.getBoolean(ALREADY_ADDED_FAVORITE_KEY  + userId, false);

        return !alreadyAdded;
    }

    /**
     * Does nothing without preferences, so isFirstAddFavorite then keeps returning true.
     */
    public void setFirstAddFavorite() {
        if (sharedPrefs == null) {
            return;
        }

        Integer userId = AuthenticationManager.getInstance().getUserId();

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(ALREADY_ADDED_FAVORITE_KEY  + userId, true);
        // commit writes synchronously, so an isFirstAddFavorite call right after this already sees
        // the flag.
        editor.commit();
    }

    /**
     * Resetting the timestamp to empty makes the next update fetch the full list. No listeners are
     * notified of the removed records, and the retry queue is left as it is.
     */
    public void clear() {
        setLastUpdatedAt("");

        DataBaseManager.getInstance().deleteAll(FavoriteItem.class);
    }

    /**
     * Returns false for every collection until updateService has run with a configuration that
     * names this collection.
     */
    public boolean isEnabledForCollection(@Nonnull String collectionName) {
        return enabledCollections.contains(collectionName);
    }

    /**
     * Creates whichever map levels are missing and then appends the listener, so each branch below
     * handles the first missing level from the top down.
     */
    public synchronized void addFavoriteItemUpdateListener(@Nonnull final String collectionId, @Nonnull final String itemId, @Nonnull final String actorHash, @Nonnull final FavoriteItemUpdateListener favoriteItemUpdateListener) {
        GarnetecLogger.logInfo(TAG, "Add FIUL, collectionId:" + collectionId + " itemId:" + itemId + " iul:" + favoriteItemUpdateListener);

        if (!favoriteItemsUpdateListeners.containsKey(collectionId)) {
            // The maps and queue are filled by anonymous subclasses with initializer blocks, which
            // each hold a reference to this manager.
            favoriteItemsUpdateListeners.put(collectionId, new HashMap<String, Map<String, LinkedBlockingQueue<FavoriteItemUpdateListener>>>() {{
                put(itemId, new HashMap<String, LinkedBlockingQueue<FavoriteItemUpdateListener>>() {{
                    put(actorHash, new LinkedBlockingQueue<FavoriteItemUpdateListener>() {{
                        add(favoriteItemUpdateListener);
                    }});
                }});
            }});
        } else if (!favoriteItemsUpdateListeners.get(collectionId).containsKey(itemId)) {
            favoriteItemsUpdateListeners.get(collectionId).put(itemId, new HashMap<String, LinkedBlockingQueue<FavoriteItemUpdateListener>>() {{
                put(actorHash, new LinkedBlockingQueue<FavoriteItemUpdateListener>() {{
                    add(favoriteItemUpdateListener);
                }});
            }});
        } else if (!favoriteItemsUpdateListeners.get(collectionId).get(itemId).containsKey(actorHash)) {
            favoriteItemsUpdateListeners.get(collectionId).get(itemId).put(actorHash, new LinkedBlockingQueue<FavoriteItemUpdateListener>() {{
                add(favoriteItemUpdateListener);
            }});
        } else {
            favoriteItemsUpdateListeners.get(collectionId).get(itemId).get(actorHash).add(favoriteItemUpdateListener);
        }
    }

    /**
     * Removes one listener and then prunes each level that has become empty, from the actor queue
     * up to the collection, so that empty keys do not remain in the map.
     */
    public synchronized void removeFavoriteItemUpdateListener(@Nonnull final String collectionId, @Nonnull final String itemId, @Nonnull final String actorHash, @Nonnull FavoriteItemUpdateListener updateListener) {
        GarnetecLogger.logInfo(TAG, "Start remove FIUL:\n" + "collectionId:" + collectionId + "\nitemId:" + itemId + "\niul:" + updateListener);

        if (favoriteItemsUpdateListeners.containsKey(collectionId) && favoriteItemsUpdateListeners.get(collectionId) != null &&
                favoriteItemsUpdateListeners.get(collectionId).containsKey(itemId) && favoriteItemsUpdateListeners.get(collectionId).get(itemId) != null &&
                favoriteItemsUpdateListeners.get(collectionId).get(itemId).containsKey(actorHash) && favoriteItemsUpdateListeners.get(collectionId).get(itemId).get(actorHash) != null) {

            // Removes a single occurrence; if the same listener was added twice, one copy stays
            // registered.
            favoriteItemsUpdateListeners.get(collectionId).get(itemId).get(actorHash).remove(updateListener);

            if (favoriteItemsUpdateListeners.get(collectionId).get(itemId).get(actorHash).size() == 0) {
                favoriteItemsUpdateListeners.get(collectionId).get(itemId).remove(actorHash);
            }

            if (favoriteItemsUpdateListeners.get(collectionId).get(itemId).size() == 0) {
                favoriteItemsUpdateListeners.get(collectionId).remove(itemId);
            }

            if (favoriteItemsUpdateListeners.get(collectionId).size() == 0) {
                favoriteItemsUpdateListeners.remove(collectionId);
            }
        }
    }

    /**
     * Empties the actor's queue but leaves the empty queue and its parent maps in place, unlike
     * the single-listener overload.
     */
    public synchronized void removeFavoriteItemUpdateListener(@Nonnull final String collectionId, @Nonnull final String itemId, @Nonnull final String actorHash) {
        if (favoriteItemsUpdateListeners.containsKey(collectionId) && favoriteItemsUpdateListeners.get(collectionId) != null &&
                favoriteItemsUpdateListeners.get(collectionId).containsKey(itemId) && favoriteItemsUpdateListeners.get(collectionId).get(itemId) != null &&
                favoriteItemsUpdateListeners.get(collectionId).get(itemId).containsKey(actorHash) && favoriteItemsUpdateListeners.get(collectionId).get(itemId).get(actorHash) != null) {

            favoriteItemsUpdateListeners.get(collectionId).get(itemId).get(actorHash).clear();
        }
    }

    /**
     * Copies the item's queues while holding the lock and calls the listeners after releasing it,
     * so a listener can add or remove listeners without blocking.
     */
    private void notifyFavoriteItemUpdate(@Nonnull FavoriteItem favoriteItem, boolean isFavorite) {
        String collectionName = favoriteItem.getCollectionName();
        String itemId = favoriteItem.getObjectId();
        List<LinkedBlockingQueue<FavoriteItemUpdateListener>> itemUpdateListenerLists = new LinkedList<>();

        synchronized (this) {
            if (favoriteItemsUpdateListeners.containsKey(collectionName) && favoriteItemsUpdateListeners.get(collectionName) != null &&
                    favoriteItemsUpdateListeners.get(collectionName).containsKey(itemId) && favoriteItemsUpdateListeners.get(collectionName).get(itemId) != null) {
                // Only the queue references are copied, so changes to a queue after this point can
                // still show up in the loop below; LinkedBlockingQueue iterators do not throw on
                // concurrent change.
                itemUpdateListenerLists.addAll(favoriteItemsUpdateListeners.get(collectionName).get(itemId).values());
            }
        }

        for (LinkedBlockingQueue<FavoriteItemUpdateListener> itemUpdateListenerList : itemUpdateListenerLists) {
            for (FavoriteItemUpdateListener favoriteItemUpdateListener : itemUpdateListenerList) {
                favoriteItemUpdateListener.onItemUpdate(isFavorite);
            }
        }
    }

    /**
     * Unlike the item-level methods this one is not synchronized; the queue is created with the
     * first listener for the collection.
     */
    public void addFavoritesUpdateListener(@Nonnull final String collectionId, @Nonnull final FavoritesUpdateListener updateListener) {
        GarnetecLogger.logInfo(TAG, "Add FUL, collectionId:" + collectionId + " ul:" + updateListener);

        if (!favoritesUpdateListeners.containsKey(collectionId)) {
            favoritesUpdateListeners.put(collectionId, new LinkedBlockingQueue<FavoritesUpdateListener>() {{
                add(updateListener);
            }});
        } else {
            favoritesUpdateListeners.get(collectionId).add(updateListener);
        }
    }

    /**
     * Drops the collection key once its last listener is gone, so notifyFavoritesUpdate then
     * returns early for that collection.
     */
    public void removeFavoritesUpdateListener(@Nonnull final String collectionId, @Nonnull FavoritesUpdateListener updateListener) {
        GarnetecLogger.logInfo(TAG, "Start remove FUL, collectionId:" + collectionId + " ul:" + updateListener);

        if (favoritesUpdateListeners.containsKey(collectionId) && favoritesUpdateListeners.get(collectionId) != null) {
            favoritesUpdateListeners.get(collectionId).remove(updateListener);

            if (favoritesUpdateListeners.get(collectionId).size() == 0) {
                favoritesUpdateListeners.remove(collectionId);
            }

            GarnetecLogger.logInfo(TAG, "FUL removed");
        }
    }

    /**
     * Every listener of the collection is called for any item change in it, with only the add or
     * remove flag and no item id.
     */
    private void notifyFavoritesUpdate(@Nonnull final String collectionName, boolean isFavorite) {
        if (!favoritesUpdateListeners.containsKey(collectionName)) {
            return;
        }

        for (FavoritesUpdateListener updateListener : favoritesUpdateListeners.get(collectionName)) {
            updateListener.onFavoritesUpdate(isFavorite);
        }
    }

    /**
     * Returns null when there are no preferences and an empty string when nothing is stored yet;
     * update treats both as "no timestamp".
     */
    private String getLastUpdatedAt() {
        String lastUpdatedAt;

        if (sharedPrefs == null) {
            lastUpdatedAt = null;
        } else {
            lastUpdatedAt = sharedPrefs.getString(SETTING_LAST_UPDATED_AT_KEY, "");
        }

        return lastUpdatedAt;
    }

    /**
     * An empty string is stored by clear, which update then treats the same as a missing value.
     */
    private void setLastUpdatedAt(String lastUpdatedAt) {
        if (sharedPrefs != null) {
            sharedPrefs.edit().putString(SETTING_LAST_UPDATED_AT_KEY, lastUpdatedAt).commit();
        }
    }

    /**
     * Resends failed favorite requests one at a time, rescheduling itself
     * with growing delays while any request still fails.
     */
    private static class SendAwaitingRequest extends TimerTask {
        /**
         * Retry delays in milliseconds, chosen by awaitingRequestTimerCount.
         */
        private int[] awaitingRequestTimerInterval = {3000, 10000, 30000, 60000, 120000};

        private int awaitingRequestTimerCount = 0;

        /**
         * Each task instance has its own monitor, and the response callbacks of that task's pass
         * wait on it.
         */
        private final Object sendMonitor = new Object();

        /**
         * Static, so it is shared by all task instances, but only one pass runs at a time on the
         * single timer thread.
         */
        private static boolean awaitSendMonitor;

        public SendAwaitingRequest() {
            awaitingRequestTimerCount = 0;
        }

        /**
         * Moves one step further into the delay table for the next task; for example, count 0
         * gives count 1 and a 10000 ms delay, and count 2 gives count 3 and a 60000 ms delay.
         */
        public SendAwaitingRequest(int count) {
            if (count < awaitingRequestTimerInterval.length - 1) {
                awaitingRequestTimerCount = count + 1;
            }
        }

        /**
         * Holds the queue lock for the whole pass, so a failure from sendRequest that arrives
         * meanwhile blocks until the pass ends and is then picked up by the next task.
         */
        @Override
        public void run() {
            synchronized (awaitingRequests) {

                Iterator<RestServiceRequest> awaitingRequestsIterator = awaitingRequests.iterator();

                while (awaitingRequestsIterator.hasNext()) {
                    // The flag is set before sending so that a response arriving before the wait
                    // below still ends the wait.
                    awaitSendMonitor = true;

                    final RestServiceRequest awaitingRequest = awaitingRequestsIterator.next();

                    awaitingRequest.clearListener();

                    AuthenticationManager.getInstance().sendRequestWithGarnetecSession(awaitingRequest, new RequestListener() {
                        @Override
                        public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                            synchronized (sendMonitor) {
                                if (requestResult.getSuccess()) {
                                    // The removal goes through this pass's iterator while the run
                                    // thread is blocked in the wait below, so the iterator is not
                                    // used from both threads at once.
                                    awaitingRequestsIterator.remove();
                                }

                                awaitSendMonitor = false;

                                sendMonitor.notifyAll();
                            }
                        }
                    });

                    // Wait for this request's response before sending the next one
                    synchronized (sendMonitor) {
                        // The loop re-checks the flag, which covers spurious wakeups and a
                        // callback that finishes before the wait starts.
                        while (awaitSendMonitor) {
                            try {
                                // An interrupt is only logged, and waiting goes on until the
                                // response arrives.
                                sendMonitor.wait();
                            } catch (InterruptedException e) {
                                GarnetecLogger.logError(TAG, e);
                            }
                        }
                    }
                }

                // If any request still failed, a new task is scheduled, because a TimerTask cannot
                // be scheduled again. Its delay comes from the advanced step, so a pass at step 0
                // leads to a 10000 ms wait.
                if (awaitingRequests.size() > 0) {
                    awaitingRequestTimer.schedule(new SendAwaitingRequest(awaitingRequestTimerCount), awaitingRequestTimerInterval[awaitingRequestTimerCount]);
                } else {
                    // The pending marker is cleared only here, so the next failure in sendRequest
                    // starts a new task at the 3000 ms delay.
                    sendAwaitingRequestTask = null;
                }
            }
        }
    }
}
