/*
 * Keeps a per-process map of which push notification channels the user may toggle and which are
 * currently on, and sends toggle requests to the server. updateService rebuilds the map. A channel
 * becomes changeable only if it is listed under the channels object of the pushChannels service
 * parameters, and it counts as enabled only if the current installation's channel list also names
 * it. changeChannelState sends a request through the authentication manager's session wrapper and
 * then waits on a local monitor until the callback, or the retry dialog it may open, releases it.
 * On success it updates the map and the stored installation. The map is first built when
 * getInstance creates the singleton.
 */
package com.garnetec.core.utilities;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.configuration.dto.Installation;
import com.garnetec.core.configuration.dto.ServiceParams;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

public class PushChannelsManager {
    public final static String TAG = PushChannelsManager.class.getSimpleName();

    public static final String LOCALIZATION_SETTINGS_KEY = "Settings";

    public static final String LOCALIZATION_PUSH_NOTIFICATION_KEY = "PushNotifications";

    public static final String LOCALIZATION_MESSENGER_KEY = "Messenger";
    public static final String LOCALIZATION_LIKES_KEY = "Likes";
    public static final String LOCALIZATION_COMMENTS_KEY = "Comments";
    public static final String LOCALIZATION_NEWS_KEY = "News";
    public static final String LOCALIZATION_QUIZZES_KEY = "Quizzes";
    public static final String LOCALIZATION_EVENT_NOTIFICATIONS_KEY = "EventNotifications";
    public static final String LOCALIZATION_POINTS_NOTIFICATIONS_KEY = "Points";

    /**
     * Name of the service entry in the configuration's service list whose params string holds the
     * channel JSON.
     */
    private static final String JSON_SERVICE_KEY = "pushChannels";
    /**
     * Key of the JSON object inside the params string whose member names are channel enum names;
     * the member values are not read.
     */
    private static final String JSON_CHANNELS_PARAMS_KEY = "channels";

    private static PushChannelsManager instance;

    /**
     * Maps a channel to its enabled flag. A key's presence means the config allows changing that
     * channel; an absent channel reports both unavailable and disabled.
     */
    private HashMap<Channels, Boolean> pushChannels;

    private PushChannelsManager(){
        pushChannels = new HashMap<>();
        // Filled here once; later config or installation changes need an explicit updateService
        // call.
        updateService();
    }
    public static PushChannelsManager getInstance(){
        if (instance == null){
            instance = new PushChannelsManager();
        }

        return instance;
    }

    /**
     * Update channels info from settings.
     * Known channel states are cleared when this method is called.
     */
    public void updateService() {
        // Cleared first so that every early return below leaves no channel changeable.
        pushChannels.clear();
        AppConfiguration appConfiguration = AppConfigurationManager.getInstance().getCurrentConfiguration();
        if (appConfiguration == null || appConfiguration.getServicesParams() == null){
            return;
        }

        // Picks the first service entry named pushChannels; getName must be non-null for every
        // entry checked, because this search runs outside the try.
        ServiceParams service = IterableUtils.find(appConfiguration.getServicesParams(), new Predicate<ServiceParams>() {
            @Override
            public boolean evaluate(ServiceParams object) {
                return object.getName().equals(JSON_SERVICE_KEY);
            }
        });

        if (service == null || service.getParamsString() == null || service.getParamsString().isEmpty()) {

            return;
        }

        try {
            JsonParser jsonParser = new JsonParser();
            // A params string that is not a JSON object throws, and the catch logs it, leaving the
            // map empty.
            JsonObject channelsParamsObject = jsonParser.parse(service.getParamsString()).getAsJsonObject();
            // If channels is absent or is not an object, nothing is added and no channel is
            // changeable.
            if (channelsParamsObject.has(JSON_CHANNELS_PARAMS_KEY) && channelsParamsObject.get(JSON_CHANNELS_PARAMS_KEY).isJsonObject()){

                for (Map.Entry<String, JsonElement> entry : channelsParamsObject.get(JSON_CHANNELS_PARAMS_KEY).getAsJsonObject().entrySet()){
                    // valueOf needs the exact enum name, case included; an unknown key throws and
                    // ends the loop there, keeping the channels already added.
                    Channels channel = Channels.valueOf(entry.getKey());

                    boolean isEnabled = false;
                    // If the configuration manager is not initialized, the channel is still listed
                    // but marked disabled.
                    if (AppConfigurationManager.isInitialized()) {

                        Installation currentInstallation = AppConfigurationManager.getInstance().getCurrentInstallation();

                        if (currentInstallation != null && currentInstallation.getChannelsArray() != null && !currentInstallation.getChannelsArray().isEmpty()) {
                            // Membership is checked by enum name, so the installation list must
                            // use the same spelling, for example eventNotifications.
                            if (currentInstallation.getChannelsArray().contains(channel.name())) {
                                isEnabled = true;
                            }
                        }
                    }

                    // For params {"channels":{"news":1,"likes":1}} and an installation listing
                    // only news, the map ends as news=true and likes=false, with every other
                    // channel absent.
                    pushChannels.put(channel, isEnabled);
                }
            }

        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }
    }

    /**
     * True when the config lists the channel, whatever its current state.
     */
    public boolean isChannelChangeAvailable(Channels channel) {
        return pushChannels.containsKey(channel);
    }

    public boolean isChannelEnabled(Channels channel) {
        // containsKey keeps the unboxing away from the null that get returns for unlisted
        // channels.
        return pushChannels.containsKey(channel) && pushChannels.get(channel);
    }

    /**
     * Change channel state, sends request to server and blocks until it completes.
     * Based on RestServiceRequest class and AuthenticationManager class.
     * Includes retry features.
     *
     * @param channel channel to change
     * @param state new channel state
     * @return result of request
     */
    public boolean changeChannelState(final Channels channel, final boolean state) {
        // One-element arrays let the anonymous listener write values that the waiting caller then
        // reads.
        final boolean result[] = {false};

        // Local monitor shared by the wait loop below and every callback path; each finishing path
        // clears the flag and calls notifyAll while holding this lock.
        final Object requestMonitor = new Object();
        final boolean awaitRequestMonitor[] = {false};

        Installation installation = AppConfigurationManager.getInstance().getCurrentInstallation();

        // Without an installation there is no id to send, so the method returns false without
        // contacting the server.
        if (installation == null) {
            return false;
        }

        final RestServiceRequest changeChannelRequest = GarnetecServiceClient.changeChannelRequest(installation.getId(), channel.name(), state);

        // Set before sending, so a callback that arrives before the wait loop starts still clears
        // the flag instead of being missed.
        awaitRequestMonitor[0] = true;
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(changeChannelRequest, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String operation, @Nonnull RestServiceRequestResult dataObject) {
                // Writing under the lock makes these updates visible to the caller once its wait
                // returns.
                synchronized (requestMonitor) {
                    if (dataObject.getSuccess()) {

                        // Only a successful response changes local state, and the map is not
                        // reloaded from config.
                        pushChannels.put(channel, state);

                        // The response body is parsed as the updated installation; when Gson
                        // yields null the stored installation is left alone.
                        Installation newInstallation = new Gson().fromJson(dataObject.getResponse(), Installation.class);
                        if (newInstallation != null) {
                            // All stored installations are deleted before the new one is saved, so
                            // at most one remains.
                            DataBaseManager.getInstance().deleteAll(Installation.class);
                            DataBaseManager.getInstance().addOrUpdate(newInstallation);
                        }

                        result[0] = true;

                        awaitRequestMonitor[0] = false;
                        requestMonitor.notifyAll();
                    } else {
                        // A 401 or 404 ends the wait with result false and shows no retry dialog.
                        if (dataObject.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED || dataObject.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                            awaitRequestMonitor[0] = false;
                            requestMonitor.notifyAll();
                        } else {
                            GarnetecLogger.logError(TAG, dataObject.getWebException());
                            // Other failures show an error dialog with retry, and the caller stays
                            // blocked until the user picks an option.
                            NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                                @Override
                                public void onPositive() {
                                    synchronized (requestMonitor) {
                                        // Retry calls this method again from the dialog callback;
                                        // that nested call blocks on its own monitor until done,
                                        // and its result becomes the outer result.
                                        result[0] = changeChannelState(channel, state);

                                        awaitRequestMonitor[0] = false;
                                        requestMonitor.notifyAll();
                                    }
                                }

                                @Override
                                public void onNegative() {
                                    synchronized (requestMonitor) {
                                        // Declining ends the wait with result false.
                                        awaitRequestMonitor[0] = false;
                                        requestMonitor.notifyAll();
                                    }
                                }
                            }, changeChannelRequest, dataObject);
                        }
                    }
                }
            }
        });

        synchronized (requestMonitor) {
            // The loop guards against spurious wakeups; an interrupt is only logged, and waiting
            // continues until a callback clears the flag.
            while (awaitRequestMonitor[0]) {
                try {
                    requestMonitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }
        return result[0];
    }



    /**
     * Constant names are the exact keys expected in the config JSON, in the installation channel
     * list and in the change request.
     */
    public enum Channels {
        messenger,
        likes,
        comments,
        news,
        quizzes,
        eventNotifications,
        points
    }
}
