/*
 * Keeps one SignalR hub connection to the "realtime" endpoint and routes per-object update
 * messages to registered listeners. Callers use subscribeObject and unsubscribeObject, which run
 * on background threads: each updates a nested listener map, then asks the server to subscribe or
 * unsubscribe the object's channel. The connection is opened on demand and closed when no channels
 * remain. Incoming "object.updated" messages are unpacked and handed to notifyObjectUpdate, which
 * deserializes the data separately for each listener's type. One fair semaphore serializes
 * listener-map changes, dispatch and subscription calls, and the close handler resubscribes every
 * confirmed channel after a close that reports an error.
 */
package com.garnetec.core.sal;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.AuthenticationResultClosure;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.CollectionType;
import com.garnetec.core.dal.dto.CollectionItemUpdateListener;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.classes.LinkedBlockingMap;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;
import com.microsoft.signalr.OnClosedCallback;
import com.microsoft.signalr.TypeReference;

import io.reactivex.functions.Action;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;

public class GarnetecSignalRClient {
    private static final String TAG = GarnetecSignalRClient.class.getSimpleName();

    private static final String HUB = "realtime";

    private static final String SUBSCRIBE_COMMAND = "Subscribe";
    private static final String UNSUBSCRIBE_COMMAND = "Unsubscribe";

    private static final String JSON_ERROR_CODE_KEY = "code";
    private static final String JSON_ERROR_KEY = "error";
    private static final String JSON_DATA_KEY = "data";
    private static final String JSON_EMPTY_OBJECT_KEY = "{}";
    private static final String JSON_SCHEMA_ID_KEY = "schemaId";
    private static final String JSON_OBJECT_ID_KEY = "objectId";

    private static final String OBJECT_CHANNEL_PREFIX = "object";
    private static final String ACTION_OBJECT_UPDATE = OBJECT_CHANNEL_PREFIX + ".updated";
    private static final String CHANNEL_DIVIDER = ".";

    private static final int TOKEN_ERROR_CODE = 401;
    private static final int ACCESS_ERROR_CODE = 403;

    private static GarnetecSignalRClient instance;
    /**
     * Fair single-permit semaphore shared by the subscribe, unsubscribe, dispatch and reconnect
     * tasks, so only one of them reads or edits channelSubscribes and objectUpdateListeners at a
     * time.
     */
    private static Semaphore changeSubscribesSemaphore = new Semaphore(1,true);
    /**
     * Channel names the server has confirmed with an empty-object reply; unsubscribe closes the
     * connection once this list empties, and reconnect replays it.
     */
    private List<String> channelSubscribes = new LinkedList<>();
    private HubConnection hubConnection;
    /**
     * Listeners keyed by schemaId, then by objectId; a listener is stored at most once per pair,
     * and empty inner lists and maps are pruned on unsubscribe.
     */
    private LinkedBlockingMap<String, LinkedBlockingMap<String, List<CollectionItemUpdateListener>>> objectUpdateListeners = new LinkedBlockingMap<>();

    /**
     * Creates the shared client lazily on the first call and returns the same object afterwards.
     */
    public static GarnetecSignalRClient getInstance(){
        if (instance == null){
            instance = new GarnetecSignalRClient();
        }
        return instance;
    }

    /**
     * Builds a new connection on each call, so handlers are registered on the fresh object before
     * start; start blocks the calling thread, and a start failure is only logged, not rethrown.
     */
    private void openConnection(){
     hubConnection = HubConnectionBuilder
                .create(GarnetecServiceClient.makeUrl(HUB).toString())
                .build();

        // The payload is handled only when it is a JSON array; each element may be an object or a
        // string holding serialized JSON, and only entries with schemaId, objectId and an
        // object-valued data field are dispatched, while others are skipped silently.
        hubConnection.on(ACTION_OBJECT_UPDATE, (JsonElement jsonElement) -> {
                    if (jsonElement.isJsonArray()){
                        for(JsonElement element: jsonElement.getAsJsonArray()){
                            if(!element.isJsonNull()) {
                                JsonObject responseObject;
                                if (element.isJsonPrimitive()) {
                                    responseObject = (JsonObject) JsonParser.parseString(element.getAsString());
                                } else {
                                    responseObject = element.getAsJsonObject();
                                }
                                if (responseObject.has(JSON_SCHEMA_ID_KEY) && responseObject.has(JSON_OBJECT_ID_KEY) && responseObject.has(JSON_DATA_KEY) && responseObject.get(JSON_DATA_KEY).isJsonObject()) {
                                    String schemaId = responseObject.get(JSON_SCHEMA_ID_KEY).getAsString();
                                    String objectId = responseObject.get(JSON_OBJECT_ID_KEY).getAsString();
                                    JsonObject item = responseObject.get(JSON_DATA_KEY).getAsJsonObject();
                                    notifyObjectUpdate(schemaId, objectId, item);
                                }
                            }
                        }
                    }
                }, new TypeReference<JsonElement>(){
        }.getType());

        // Only a close that reports an exception triggers recovery: a background task takes the
        // semaphore and resends every confirmed channel in refresh mode, so the list is neither
        // filtered nor duplicated, and subscribe reopens the connection because it is no longer
        // connected.
        hubConnection.onClosed(new OnClosedCallback() {
            @Override
            public void invoke(Exception e) {
                if (e != null){
                    GarnetecLogger.logError(TAG, e);
                    ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                changeSubscribesSemaphore.acquire();
                            } catch (InterruptedException ie) {
                                GarnetecLogger.logError(TAG, ie);
                            }
                            try {
                                if (!channelSubscribes.isEmpty()){
                                    subscribe(channelSubscribes, true);
                                }
                            } finally {
                                // Releases only while no permit is free, so the count never rises
                                // above one, even when acquire was interrupted and no permit was
                                // taken.
                                if (changeSubscribesSemaphore.availablePermits() == 0){
                                    changeSubscribesSemaphore.release();
                                }
                            }
                        }
                    });
                }
            }
        });
        try {
            hubConnection.start().blockingAwait();
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }
    }

    private void closeConnection(){
        // Only a connected hub is stopped; any other state is left as it is.
        if (hubConnection != null && hubConnection.getConnectionState() == HubConnectionState.CONNECTED){
            try {
                hubConnection.stop().blockingAwait();
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }
    }

    private void subscribe(List<String> channels){
        subscribe(channels, false);
    }

    /**
     * In normal mode, already-confirmed names are removed from the caller's list in place, so a
     * repeated subscribe of "object.s1.42.en" sends nothing. In refresh mode the full list is sent
     * and channelSubscribes is not extended, which keeps it free of duplicates.
     */
    private void subscribe(List<String> channels, boolean collectionRefreshing){
        if (!collectionRefreshing) {
            channels.removeAll(channelSubscribes);
        }
        if (!channels.isEmpty()) {
            if (hubConnection == null || hubConnection.getConnectionState() != HubConnectionState.CONNECTED) {
                openConnection();
            }
            // Blocks until the server replies; the current session id is sent together with the
            // channel names as an array.
            String response = hubConnection.invoke(String.class, SUBSCRIBE_COMMAND, AuthenticationManager.getInstance().getSessionId(), channels.toArray(new String[channels.size()])).blockingGet();

            // The literal "{}" counts as success; any other reply goes to handleError with a retry
            // that repeats the same call in the same mode.
            if (response.equals(JSON_EMPTY_OBJECT_KEY)) {
                if (!collectionRefreshing){
                    channelSubscribes.addAll(channels);
                }
            } else {
                handleError(response, () -> subscribe(channels, collectionRefreshing));
            }
        }
    }

    private void unsubscribe(List<String> channels){
        // When not connected, the server is not called and the names are only dropped from the
        // local list.
        if (hubConnection != null && hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
            String response = hubConnection.invoke(String.class, UNSUBSCRIBE_COMMAND, AuthenticationManager.getInstance().getSessionId(), channels.toArray(new String[channels.size()])).blockingGet();
            if (response.equals(JSON_EMPTY_OBJECT_KEY)){
                channelSubscribes.removeAll(channels);
                // After the last channel is gone the connection is stopped, so the next subscribe
                // reopens it through openConnection.
                if (channelSubscribes.isEmpty()) {
                    closeConnection();
                }
            } else {
                handleError(response, () -> unsubscribe(channels));
            }
        } else {
            channelSubscribes.removeAll(channels);
        }
    }

    /**
     * Acts only on replies shaped like {"error":{"code":N}}; anything else, including unparsable
     * text, is dropped after at most a log entry. Example: code 401 refreshes the session and
     * reruns resend on success, or shows the token error otherwise; 403 shows the retry dialog
     * with 403; 500 shows it with -1.
     */
    private void handleError(String response, Action resend){
        try {
            JsonElement element = JsonParser.parseString(response);
            if (!element.isJsonNull() && element.isJsonObject() && element.getAsJsonObject().has(JSON_ERROR_KEY) && !element.getAsJsonObject().get(JSON_ERROR_KEY).isJsonNull() && element.getAsJsonObject().get(JSON_ERROR_KEY).isJsonObject()
                    && element.getAsJsonObject().get(JSON_ERROR_KEY).getAsJsonObject().has(JSON_ERROR_CODE_KEY)) {
                int errorCode = element.getAsJsonObject().get(JSON_ERROR_KEY).getAsJsonObject().get(JSON_ERROR_CODE_KEY).getAsInt();
                if (errorCode == TOKEN_ERROR_CODE) {
                    AuthenticationManager.getInstance().refreshSession(new AuthenticationResultClosure() {
                        @Override
                        public void authenticationResult(@Nonnull AuthenticationResult result) {
                            if (result.isAuthenticationSuccess()) {
                                try {
                                    resend.run();
                                } catch (Exception e) {
                                    GarnetecLogger.logError(TAG, e);
                                }
                            } else {
                                NetworkErrorHandlingUtils.getInstance().showTokenError();
                            }
                        }
                    });
                } else {
                    RestServiceRequestResult requestResult = new RestServiceRequestResult();
                    requestResult.setResponceCode(errorCode == ACCESS_ERROR_CODE ? ACCESS_ERROR_CODE : -1);
                    requestResult.setWebException(response);
                    requestResult.setSuccess(false);
                    NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                        @Override
                        public void onPositive() {
                            try {
                                resend.run();
                            } catch (Exception e) {
                                GarnetecLogger.logError(TAG, e);
                            }
                        }

                        // Declining the dialog drops the request, so nothing is retried.
                        @Override
                        public void onNegative() {
                        }
                    }, null, requestResult);
                }
            }
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }
    }

    /**
     * Dispatch runs on a background thread under the semaphore, so it never overlaps a
     * listener-map change. For each listener, a Gson is built with the deserializer for that
     * listener's item type and the schemaId, so listeners of one object may receive different
     * types; a failure for one listener is logged and the rest still run.
     */
    private void notifyObjectUpdate(String schemaId, String objectId, JsonObject item){
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    changeSubscribesSemaphore.acquire();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
                // Updates for a schema and object pair with no registered listener are dropped.
                if (objectUpdateListeners.containsKey(schemaId) && objectUpdateListeners.get(schemaId).containsKey(objectId)) {
                    for (CollectionItemUpdateListener listener: objectUpdateListeners.get(schemaId).get(objectId)) {
                        try {
                            listener.onItemUpdate(new GsonBuilder().registerTypeAdapter(listener.getItemType(), DataBaseItemsUtils.getDeserializer(CollectionType.getCollectionType(listener.getItemType()), schemaId)).create().fromJson(item, listener.getItemType()));
                        } catch (Exception e) {
                            GarnetecLogger.logError(TAG, e);
                        }
                    }
                }
                if (changeSubscribesSemaphore.availablePermits() == 0){
                    changeSubscribesSemaphore.release();
                }
            }
        });
    }

    /**
     * Runs asynchronously; the listener is registered before the server call, so it stays
     * registered even if subscribing fails.
     */
    public void subscribeObject(String schemaId, String objectId, CollectionItemUpdateListener listener){
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    changeSubscribesSemaphore.acquire();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
                if (!objectUpdateListeners.containsKey(schemaId)){
                    objectUpdateListeners.put(schemaId, new LinkedBlockingMap<String, List<CollectionItemUpdateListener>>());
                }
                if (!objectUpdateListeners.get(schemaId).containsKey(objectId)){
                    objectUpdateListeners.get(schemaId).put(objectId, new LinkedList<CollectionItemUpdateListener>());
                }
                if (!objectUpdateListeners.get(schemaId).get(objectId).contains(listener)) {
                    objectUpdateListeners.get(schemaId).get(objectId).add(listener);
                }
                try {
                    subscribe(new LinkedList<String>(){
                        {
                            // The channel name is object.schemaId.objectId.language; for example,
                            // schema "s1", object "42" and language "en" give "object.s1.42.en".
                            add(OBJECT_CHANNEL_PREFIX + CHANNEL_DIVIDER +  schemaId + CHANNEL_DIVIDER + objectId + CHANNEL_DIVIDER + AppConfigurationManager.getInstance().getSelectedLanguage());
                        }
                    });
                } finally {
                    if (changeSubscribesSemaphore.availablePermits() == 0){
                        changeSubscribesSemaphore.release();
                    }
                }
            }
        });
    }

    /**
     * Runs asynchronously; the server is asked to drop the object's channels only once the last
     * listener for the pair has been removed.
     */
    public void unsubscribeObject(String schemaId, String objectId, CollectionItemUpdateListener listener){
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    changeSubscribesSemaphore.acquire();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
                if (objectUpdateListeners.containsKey(schemaId) && objectUpdateListeners.get(schemaId).containsKey(objectId) && objectUpdateListeners.get(schemaId).get(objectId) != null) {
                    objectUpdateListeners.get(schemaId).get(objectId).remove(listener);
                }
                try {
                    if (objectUpdateListeners.containsKey(schemaId) && objectUpdateListeners.get(schemaId).containsKey(objectId) && (objectUpdateListeners.get(schemaId).get(objectId) == null || objectUpdateListeners.get(schemaId).get(objectId).isEmpty())){
                        objectUpdateListeners.get(schemaId).removeKey(objectId);
                        // The confirmed names for the object are used, whatever language they were
                        // subscribed with, since they must match for the server to remove them.
                        String channelPrefix = OBJECT_CHANNEL_PREFIX + CHANNEL_DIVIDER + schemaId + CHANNEL_DIVIDER + objectId + CHANNEL_DIVIDER;
                        List<String> objectChannels = new LinkedList<>();
                        for (String channel : channelSubscribes) {
                            // Because the prefix ends with the divider, "object.s1.420.en" does
                            // not match objectId "42", and the no-divider check skips longer names
                            // such as "object.s1.42.en.x".
                            if (channel.startsWith(channelPrefix) && !channel.substring(channelPrefix.length()).contains(CHANNEL_DIVIDER)) {
                                objectChannels.add(channel);
                            }
                        }
                        // With no confirmed name, this falls back to the current-language name,
                        // which unsubscribe either removes locally or sends to the server.
                        if (objectChannels.isEmpty()) {
                            objectChannels.add(channelPrefix + AppConfigurationManager.getInstance().getSelectedLanguage());
                        }
                        unsubscribe(objectChannels);
                        // Drops the schema entry once its last object has been removed.
                        if (objectUpdateListeners.get(schemaId).isEmpty()){
                            objectUpdateListeners.removeKey(schemaId);
                        }
                    }
                } finally {
                    if (changeSubscribesSemaphore.availablePermits() == 0){
                        changeSubscribesSemaphore.release();
                    }
                }
            }
        });
    }
}
