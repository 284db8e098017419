/*
 * Records when a user views objects grouped by schema, keeps a local cache of per-object view
 * info, and reports view events to a remote service. startView, endView and markAsViewed build
 * begin, inProgress and end events that share one client key. Each event is written to the
 * database as it enters the send queue, and the whole queue is posted as one JSON batch that is
 * cleared only after a successful response. Per-schema config parsed by updateService decides
 * which schemas are tracked. View info fetched through getViewInfo or preloadViewInfo is cached
 * locally and announced to registered listeners, and single-permit semaphores guard the queue, the
 * open view, markAsViewed runs and the listener map across background, timer and request-callback
 * threads.
 */
package com.garnetec.core.utilities.viewtracking;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.configuration.dto.ServiceParams;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.NetworkUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent;
import com.garnetec.core.utilities.viewtracking.dto.ObjectViewInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

public class ObjectViewsManager {
    private static final String TAG = ObjectViewsManager.class.getSimpleName();

    public static final String JSON_SERVICE_KEY = "objectViews";
    public static final String JSON_OBJECT_VIEW_CONFIG_KEY = "schemas";

    /**
     * Cached view info is refetched once it is older than 15 * 60 * 1000 = 900000 ms, so info
     * updated at 10:00 is served from the database until 10:15.
     */
    private static final int READ_INFO_CACHE_TIMEOUT = 15 * 60 * 1000;
    /**
     * Both the delay before the first inProgress event and the period between later ones; a view
     * kept open for 25 seconds sends inProgress at about 10 s and 20 s.
     */
    private static final int PROGRESS_READ_INTERVAL_MS = 10 * 1000;
    private static final int SEND_INTERVAL_MS = 0;

    private static ObjectViewsManager instance;

    /**
     * The permit is held from the start of sendEvents until its background task gives up or the
     * request callback runs, so at most one batch is in flight and add or remove on the queue
     * waits for it.
     */
    private Semaphore sendQueueSemaphore = new Semaphore(1, true);
    /**
     * Serializes startView, endView and the timer tasks around startedViewEvent and the two
     * progress timers.
     */
    private Semaphore eventsSemaphore = new Semaphore(1, true);
    /**
     * Serializes whole markAsViewed runs, so two runs do not interleave their begin and end
     * events.
     */
    private Semaphore markAsViewedSemaphore = new Semaphore(1, true);
    /**
     * Guards objectViewUpdateListeners across add, remove and notify.
     */
    private Semaphore listenerSemaphore = new Semaphore(1, true);

    /**
     * Created once by startSendTimer; non-null means a periodic send is already scheduled.
     */
    private Timer sendTimer;
    /**
     * One-shot timer started by startView that starts the periodic inProgress timer after
     * PROGRESS_READ_INTERVAL_MS; endView cancels it and sets it to null.
     */
    private Timer startProgressReadTimer;
    /**
     * Periodic timer emitting inProgress events for the open view; non-null means it is already
     * running, which startInProgressViewTimer checks to avoid starting a second one.
     */
    private Timer inProgressReadTimer;

    /**
     * Begin event of the single view currently open, or null; startView ignores new views while it
     * is set, and endView and the timer tasks compare against it.
     */
    private ObjectViewEvent startedViewEvent;

    /**
     * Maps schemaId to objectId to the listeners for that object; a listener registered twice sits
     * twice in the queue and is notified twice.
     */
    private Map<String, Map<String, LinkedBlockingQueue<ObjectViewUpdateListener>>>
            objectViewUpdateListeners = new HashMap<>();

    /**
     * Replaced wholesale by updateService; a schema missing from it is treated as not tracked.
     */
    private Map<String, ObjectViewsConfig> objectViewsConfigMap = new HashMap<>();

    /**
     * Pending events in send order, mirrored in the database so they survive a restart; add and
     * remove write or delete the stored row under sendQueueSemaphore.
     */
    private List<ObjectViewEvent> sendQueue = new LinkedList<ObjectViewEvent>() {
        @Override
        public boolean add(ObjectViewEvent objectViewEvent) {
            try {
                sendQueueSemaphore.acquire();
            } catch (InterruptedException e) {
                GarnetecLogger.logError(TAG, e);
            }
            boolean result = super.add(objectViewEvent);
            // The event is stored before the permit is returned, so memory and storage change
            // together.
            DataBaseManager.getInstance().addOrUpdate(objectViewEvent);
            // Releasing only when the count is zero keeps this single-permit semaphore from ever
            // holding two permits.
            if (sendQueueSemaphore.availablePermits() == 0) {
                sendQueueSemaphore.release();
            }
            // Every added event triggers a send attempt, which waits for any batch already in
            // flight.
            sendEvents();
            return result;
        }

        @Override
        public ObjectViewEvent remove(int i) {
            try {
                sendQueueSemaphore.acquire();
            } catch (InterruptedException e) {
                GarnetecLogger.logError(TAG, e);
            }
            ObjectViewEvent result = super.remove(i);
            // The stored row is matched on the event's compound key, which every event built in
            // this class sets through generateCompoundKey before it is queued.
            DataBaseManager.getInstance().delete(ObjectViewEvent.class,
                    "compoundKey", result.getCompoundKey());
            if (sendQueueSemaphore.availablePermits() == 0) {
                sendQueueSemaphore.release();
            }
            return result;
        }

        // Called from the send callback after a successful post, while that send still holds
        // sendQueueSemaphore, so it takes no permit itself; it drops every stored event row along
        // with the list.
        @Override
        public void clear() {
            super.clear();
            DataBaseManager.getInstance().deleteAll(ObjectViewEvent.class);
        }
    };

    /**
     * Restores events left unsent by a previous run, sorted oldest first by dateTime so they are
     * resent in the order they happened.
     */
    private ObjectViewsManager() {
        List<ObjectViewEvent> events = DataBaseManager.getInstance().getItems(ObjectViewEvent.class);
        if (events != null && events.size() > 0) {
            // Compares the millisecond values explicitly: times 1000 and 2000 give -1, putting the
            // earlier event first, and equal times keep their relative order because the sort is
            // stable.
            Collections.sort(events, new Comparator<ObjectViewEvent>() {
                @Override
                public int compare(ObjectViewEvent o1, ObjectViewEvent o2) {
                    if (o1.getDateTime().getTime() > o2.getDateTime().getTime()) {
                        return 1;
                    } else if (o1.getDateTime().getTime() < o2.getDateTime().getTime()) {
                        return -1;
                    }
                    return 0;
                }
            });
            sendQueue.addAll(events);
        }
    }

    /**
     * Lazy singleton; synchronized so concurrent first calls build only one instance and read the
     * stored queue once.
     */
    public static synchronized ObjectViewsManager getInstance() {
        if (instance == null) {
            instance = new ObjectViewsManager();
        }
        return instance;
    }

    /**
     * Loads the schema config first so tracking checks work, then flushes any events restored by
     * the constructor.
     */
    public void init() {
        updateService();
        sendEvents();
    }

    /**
     * Removes every cached ObjectViewInfo, so the next getViewInfo with updateFromApi finds
     * nothing and fetches from the service when the network is available.
     */
    public void clearCache() {
        DataBaseManager.getInstance().deleteAll(ObjectViewInfo.class);
    }

    /**
     * Tracking-gated form; does nothing for schemas whose config disables tracking.
     */
    public void markAsViewed(final String schemaId, final String objectId) {
        markAsViewed(schemaId, objectId, false);
    }

    /**
     * Records an instant view without an open session: a begin and an end event with the same
     * client key are queued back to back on a background thread. Passing ignoreDisabledTracking as
     * true posts them even when the schema is not tracked.
     */
    public void markAsViewed(final String schemaId, final String objectId,
                             final boolean ignoreDisabledTracking) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // Checked on the worker thread, against the config map as it is at that moment.
                if (!isTrackingEnabledForCollection(schemaId) && !ignoreDisabledTracking) {
                    return;
                }
                try {
                    markAsViewedSemaphore.acquire();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }

                List<ObjectViewEvent> events = new LinkedList<>();
                Date startReadDate = new Date();

                // The begin and end events share this key so the service can pair them; it is
                // derived from the begin time.
                String clientKey = generateClientKey(startReadDate);

                ObjectViewEvent startReadEvent = new ObjectViewEvent(schemaId, objectId,
                        ObjectViewEvent.ViewType.begin, startReadDate, clientKey);
                startReadEvent.generateCompoundKey();
                // Local lookup only, with no network call, and never null: a blank info is
                // returned when nothing is cached.
                ObjectViewInfo viewInfo = getViewInfo(schemaId, objectId, false);
                // Only the first view counts: info with viewed false or count 0 gets viewed true
                // and count + 1, so 0 becomes 1, while an already viewed object with count 3 stays
                // at 3.
                if (viewInfo != null && (!viewInfo.isViewed() || viewInfo.getViewsCount() == 0)) {
                    int viewsCount = viewInfo.getViewsCount();
                    viewInfo.setViewed(true);
                    viewInfo.setViewsCount(viewsCount + 1);
                    viewInfo.setUpdateTime(new Date());
                    DataBaseManager.getInstance().addOrUpdate(viewInfo);
                    // Listeners hear about the local change at once, before anything is sent.
                    notifyObjectViewUpdate(schemaId, objectId);
                }
                ObjectViewsBadgesManager.getInstance().removeBadgeCount(schemaId, objectId);
                events.add(startReadEvent);

                ObjectViewEvent endReadEvent = new ObjectViewEvent(schemaId, objectId,
                        ObjectViewEvent.ViewType.end, new Date(), clientKey);
                endReadEvent.generateCompoundKey();
                events.add(endReadEvent);
                // Each add stores the event and triggers a send; the extra sendEvents after the
                // loop queues one more attempt.
                for (ObjectViewEvent event : events) {
                    sendQueue.add(event);
                }
                sendEvents();
                if (markAsViewedSemaphore.availablePermits() == 0) {
                    markAsViewedSemaphore.release();
                }
            }
        });
    }

    /**
     * Opens a view session on a background thread: queues a begin event, marks the object viewed
     * locally and, after PROGRESS_READ_INTERVAL_MS, starts periodic inProgress events until
     * endView. Only one session can be open, so a call made while another is open, for any object,
     * is ignored.
     */
    public void startView(final String schemaId, final String objectId) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                if (!isTrackingEnabledForCollection(schemaId)) {
                    return;
                }
                try {
                    eventsSemaphore.acquire();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
                // A second startView while a view is open returns here, releasing the permit taken
                // above.
                if (getStartedViewEvent() != null) {
                    if (eventsSemaphore.availablePermits() == 0) {
                        eventsSemaphore.release();
                    }
                    return;
                }

                Date startReadDate = new Date();
                final ObjectViewEvent startReadEvent = new ObjectViewEvent(schemaId,
                        objectId, ObjectViewEvent.ViewType.begin, startReadDate,
                        generateClientKey(startReadDate));
                startReadEvent.generateCompoundKey();
                ObjectViewInfo viewInfo = getViewInfo(schemaId, objectId, false);
                if (viewInfo != null && (!viewInfo.isViewed() || viewInfo.getViewsCount() == 0)) {
                    int viewsCount = viewInfo.getViewsCount();
                    viewInfo.setViewed(true);
                    viewInfo.setViewsCount(viewsCount + 1);
                    viewInfo.setUpdateTime(new Date());
                    DataBaseManager.getInstance().addOrUpdate(viewInfo);
                    notifyObjectViewUpdate(schemaId, objectId);
                }
                ObjectViewsBadgesManager.getInstance().removeBadgeCount(schemaId, objectId);
                // Set before queueing so that endView and the timers, which wait on
                // eventsSemaphore, see the open view.
                setStartedViewEvent(startReadEvent);
                GarnetecLogger.logInfo("OVM_DBG", "Send begin");
                sendQueue.add(startReadEvent);
                startProgressReadTimer = new Timer();
                // Fires once; the identity check makes it do nothing if this view was ended, or
                // replaced by a later startView, before the delay passed.
                startProgressReadTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            eventsSemaphore.acquire();
                        } catch (InterruptedException e) {
                            GarnetecLogger.logError(TAG, e);
                        }
                        if (getStartedViewEvent() == startReadEvent) {
                            startInProgressViewTimer(schemaId, objectId);
                            startProgressReadTimer = null;
                        }
                        if (eventsSemaphore.availablePermits() == 0) {
                            eventsSemaphore.release();
                        }
                    }
                }, PROGRESS_READ_INTERVAL_MS);
                if (eventsSemaphore.availablePermits() == 0) {
                    eventsSemaphore.release();
                }
            }
        });
    }

    /**
     * Closes the open session only when it matches both schemaId and objectId; otherwise nothing
     * is queued and the open view stays.
     */
    public void endView(final String schemaId, final String objectId) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                if (!isTrackingEnabledForCollection(schemaId)) {
                    return;
                }
                try {
                    eventsSemaphore.acquire();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
                if (getStartedViewEvent() != null
                        && getStartedViewEvent().getObjectId().equals(objectId)
                        && getStartedViewEvent().getSchemaId().equals(schemaId)) {
                    ObjectViewEvent endReadEvent = new ObjectViewEvent(schemaId,
                            objectId, ObjectViewEvent.ViewType.end, new Date(),
                            getStartedViewEvent().getClientKey());
                    endReadEvent.generateCompoundKey();
                    sendQueue.add(endReadEvent);
                    // Cleared before the timers are cancelled; a timer task already running waits
                    // on eventsSemaphore and then finds no matching open view.
                    setStartedViewEvent(null);
                    if (startProgressReadTimer != null) {
                        startProgressReadTimer.cancel();
                        startProgressReadTimer = null;
                    }
                    if (inProgressReadTimer != null) {
                        inProgressReadTimer.cancel();
                        inProgressReadTimer = null;
                    }
                }
                if (eventsSemaphore.availablePermits() == 0) {
                    eventsSemaphore.release();
                }
            }
        });
    }

    /**
     * Same as the three-argument form with updateFromApi true, so it may block on a network call.
     */
    @Nonnull
    public ObjectViewInfo getViewInfo(final String schemaId, final String objectId) {
        return getViewInfo(schemaId, objectId, true);
    }

    /**
     * Returns the cached info, first refreshing it from the service when updateFromApi is true,
     * the network is up and the cache entry is missing, undated or older than
     * READ_INFO_CACHE_TIMEOUT. The calling thread blocks until the request callback runs. The
     * result is never null: with no cached or fetched info, a new unsaved object carrying the two
     * ids is returned.
     */
    @Nonnull
    public ObjectViewInfo getViewInfo(final String schemaId, final String objectId,
                                      boolean updateFromApi) {
        // One-element arrays let the anonymous listener change the flag and the result, since
        // captured locals must be final.
        final boolean[] isInProgress = {false};
        final Object monitor = new Object();

        final ObjectViewInfo[] objectViewInfo = {DataBaseManager.getInstance().getObject(ObjectViewInfo.class, "compoundKey",
                DataBaseItemsUtils.getCompoundKeyValue(schemaId, objectId))};
        if (NetworkUtils.getInstance().isNetworkAvailable() && updateFromApi &&
                (objectViewInfo[0] == null ||
                        objectViewInfo[0].getUpdateTime() == null ||
                        new Date().getTime() > objectViewInfo[0].getUpdateTime().getTime()
                                + READ_INFO_CACHE_TIMEOUT)) {
            RestServiceRequest restServiceRequest = GarnetecServiceClient.getObjectReadInfoRequest(schemaId, new String[]{objectId});
            // Raised before sending so the wait below blocks until the callback runs; if the
            // callback has already run, the flag is already false and the loop is skipped.
            isInProgress[0] = true;
            AuthenticationManager.getInstance().sendRequestWithGarnetecSession(restServiceRequest,
                    new RequestListener() {
                        @Override
                        public void requestResult(@Nonnull String endpoint, @Nonnull RestServiceRequestResult result) {
                            synchronized (monitor) {
                                if (result.getSuccess()) {
                                    try {
                                        String responseContentString = result.getResponse();
                                        JsonParser jsonParser = new JsonParser();
                                        JsonElement responseElement = jsonParser.parse(responseContentString);
                                        Gson gson = new Gson();
                                        // The response body is parsed as a JSON array and only its
                                        // first element is used, since one id was requested.
                                        List<ObjectViewInfo> objectViewInfoList = gson.fromJson(responseElement.getAsJsonArray(),
                                                new TypeToken<List<ObjectViewInfo>>() {
                                                }.getType());
                                        if (objectViewInfoList != null && objectViewInfoList.size() > 0
                                                && objectViewInfoList.get(0) != null) {
                                            ObjectViewInfo info = objectViewInfoList.get(0);
                                            info.setUpdateTime(new Date());
                                            // schemaId is set from the argument before the info is
                                            // stored.
                                            info.setSchemaId(schemaId);
                                            DataBaseManager.getInstance().addOrUpdate(info);
                                            objectViewInfo[0] = info;
                                            notifyObjectViewUpdate(schemaId, objectId);
                                        }
                                    } catch (Exception ex) {
                                        GarnetecLogger.logError(TAG, ex);
                                    }
                                }
                                // Cleared on success and failure alike, so the waiting caller
                                // always wakes; a failed or empty response leaves the cached
                                // value, possibly null, in place.
                                isInProgress[0] = false;
                                monitor.notifyAll();
                            }
                        }
                    });
        } else {
            synchronized (monitor) {
                isInProgress[0] = false;
                monitor.notifyAll();
            }
        }
        synchronized (monitor) {
            // The loop guards against spurious wakeups; an interrupt is logged and waiting
            // resumes.
            while (isInProgress[0]) {
                try {
                    monitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }
        if (objectViewInfo[0] == null) {
            // The blank info is not stored, so a later call still finds no cache entry.
            objectViewInfo[0] = new ObjectViewInfo();
            objectViewInfo[0].setSchemaId(schemaId);
            objectViewInfo[0].setObjectId(objectId);
        }
        return objectViewInfo[0];
    }

    /**
     * Fetches view info for many objects in one request and stores every returned entry, blocking
     * until the response is handled. It returns at once when the schema is not tracked or
     * objectIds is empty; unlike getViewInfo it skips the cache-age and network checks and
     * notifies no listeners.
     */
    public void preloadViewInfo(final String schemaId, @Nonnull final String[] objectIds) {
        // Starts true because the request is always sent once past the early return below.
        final boolean[] isInProgress = {true};
        final Object monitor = new Object();
        if (!isTrackingEnabledForCollection(schemaId) || objectIds.length == 0) {
            return;
        }

        RestServiceRequest request = GarnetecServiceClient.getObjectReadInfoRequest(schemaId, objectIds);
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request,
                new RequestListener() {
                    @Override
                    public void requestResult(@Nonnull String endpoint, @Nonnull RestServiceRequestResult result) {
                        synchronized (monitor) {
                            if (result.getSuccess()) {
                                try {
                                    String responseContentString = result.getResponse();
                                    JsonParser jsonParser = new JsonParser();
                                    JsonElement responseElement = jsonParser.parse(responseContentString);
                                    Gson gson = new Gson();
                                    List<ObjectViewInfo> objectViewInfoList = gson.fromJson(responseElement.getAsJsonArray(),
                                            new TypeToken<List<ObjectViewInfo>>() {
                                            }.getType());
                                    if (objectViewInfoList != null && objectViewInfoList.size() > 0) {
                                        for (ObjectViewInfo objectViewInfo : objectViewInfoList) {
                                            objectViewInfo.setUpdateTime(new Date());
                                            // Each entry is stamped with the current time, so
                                            // getViewInfo treats it as fresh for the next 15
                                            // minutes.
                                            objectViewInfo.setSchemaId(schemaId);
                                        }
                                        DataBaseManager.getInstance().
                                                addOrUpdateRealmItems(objectViewInfoList);
                                    }
                                } catch (Exception ex) {
                                    GarnetecLogger.logError(TAG, ex);
                                }
                            }
                            isInProgress[0] = false;
                            monitor.notifyAll();
                        }
                    }
                });
        synchronized (monitor) {
            while (isInProgress[0]) {
                try {
                    monitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }
    }

    /**
     * Starts at most one periodic timer; each tick, on a background thread, queues an inProgress
     * event if the open view still matches schemaId and objectId. endView cancels it.
     */
    private void startInProgressViewTimer(final String schemaId, final String objectId) {
        if (inProgressReadTimer != null) {
            return;
        }
        inProgressReadTimer = new Timer();
        TimerTask inProgressReadTask = new TimerTask() {
            @Override
            public void run() {
                // The timer thread hands the work off, so waiting on eventsSemaphore does not
                // stall the timer.
                ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            eventsSemaphore.acquire();
                        } catch (InterruptedException e) {
                            GarnetecLogger.logError(TAG, e);
                        }
                        ObjectViewEvent openViewEvent = getStartedViewEvent();
                        if (openViewEvent != null
                                && openViewEvent.getObjectId().equals(objectId)
                                && openViewEvent.getSchemaId().equals(schemaId)) {
                            ObjectViewEvent inProgressReadEvent = new ObjectViewEvent(schemaId,
                                    objectId, ObjectViewEvent.ViewType.inProgress,
                                    new Date(), openViewEvent.getClientKey());
                            inProgressReadEvent.generateCompoundKey();
                            GarnetecLogger.logInfo("OVM_DBG", "Send inProgress");
                            sendQueue.add(inProgressReadEvent);
                        }
                        if (eventsSemaphore.availablePermits() == 0) {
                            eventsSemaphore.release();
                        }
                    }
                });
            }
        };
        // First run after 1 ms, since startView's one-shot timer has already waited
        // PROGRESS_READ_INTERVAL_MS; later runs follow every 10 s.
        inProgressReadTimer.schedule(inProgressReadTask, 1, PROGRESS_READ_INTERVAL_MS);
    }

    /**
     * Creates the send timer at most once; a non-null sendTimer means it already exists.
     */
    private void startSendTimer() {
        if (sendTimer != null) {
            return;
        }
        sendTimer = new Timer();
        TimerTask sendEventsTask = new TimerTask() {
            @Override
            public void run() {
                sendEvents();
            }
        };
        sendTimer.schedule(sendEventsTask, 1, SEND_INTERVAL_MS);
    }

    /**
     * Posts the whole queue as one JSON array. The permit is taken on the caller's thread and
     * released by the background task when the queue is empty or serialization fails, otherwise by
     * the request callback, which also clears the queue on success. On a failed post the events
     * stay queued and stored, to go out with the next batch.
     */
    private void sendEvents() {
        try {
            sendQueueSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                if (sendQueue.size() > 0) {
                    String jsonString;
                    try {
                        // Only @Expose fields are serialized. The pattern writes milliseconds
                        // followed by a literal 000, giving six fraction digits, so 12:30:05.123
                        // becomes 12:30:05.123000, followed by the zone offset.
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000'ZZZZZ").create();
                        jsonString = gson.toJson(sendQueue, new TypeToken<List<ObjectViewEvent>>() {
                        }.getType());
                    } catch (Exception ex) {
                        GarnetecLogger.logError(TAG, ex);
                        if (sendQueueSemaphore.availablePermits() == 0) {
                            sendQueueSemaphore.release();
                        }
                        return;
                    }
                    RestServiceRequest restServiceRequest = GarnetecServiceClient.getSendObjectReadEventsRequest(jsonString);
                    AuthenticationManager.getInstance().sendRequestWithGarnetecSession(restServiceRequest,
                            new RequestListener() {
                                @Override
                                public void requestResult(@Nonnull String endpoint, @Nonnull RestServiceRequestResult result) {
                                    if (result.getSuccess()) {
                                        sendQueue.clear();
                                    }
                                    if (sendQueueSemaphore.availablePermits() == 0) {
                                        sendQueueSemaphore.release();
                                    }
                                }
                            });
                } else {
                    if (sendQueueSemaphore.availablePermits() == 0) {
                        sendQueueSemaphore.release();
                    }
                }
            }
        });
    }

    /**
     * Reads the service entry named objectViews from the current app configuration and replaces
     * the config map with its schemas object. It returns without change when the configuration
     * manager is not initialized, the entry or its params are missing or empty, or schemas is
     * absent; parse errors are logged and also leave the map unchanged.
     */
    public void updateService() {
        if (!AppConfigurationManager.isInitialized()){
            return;
        }
        AppConfiguration appConfiguration = AppConfigurationManager.getInstance().getCurrentConfiguration();
        if (appConfiguration != null && appConfiguration.getServicesParams() != null) {
            ServiceParams serviceParams = IterableUtils.find(appConfiguration.getServicesParams(), new Predicate<ServiceParams>() {
                @Override
                public boolean evaluate(ServiceParams serviceParams) {
                    return serviceParams.getName().equals(JSON_SERVICE_KEY);
                }
            });
            if (serviceParams != null && serviceParams.getParamsString() != null
                    && !serviceParams.getParamsString().isEmpty()) {
                try {
                    JsonParser jsonParser = new JsonParser();
                    JsonObject rootJsonObject = jsonParser.parse(serviceParams.getParamsString()).getAsJsonObject();
                    if (rootJsonObject.has(JSON_OBJECT_VIEW_CONFIG_KEY)) {
                        JsonElement paramsElement = rootJsonObject.get(JSON_OBJECT_VIEW_CONFIG_KEY);
                        if (paramsElement != null) {
                            Gson gson = new Gson();
                            // Keys are schema ids:
                            // {"schemas":{"articles":{"isTrackingEnabled":false}}} leaves articles
                            // untracked, while {"articles":{}} tracks and shows it because null
                            // flags default to true.
                            setObjectViewsConfigMap(gson.fromJson(paramsElement.toString(),
                                    new TypeToken<HashMap<String, ObjectViewsConfig>>() {
                                    }.getType()));
                        }
                    }
                } catch (Exception ex) {
                    GarnetecLogger.logError(TAG, ex);
                }
            }
        }
    }

    /**
     * Showing also requires tracking; the containsKey and null checks repeat those in
     * isTrackingEnabledForCollection.
     */
    public boolean isShowEnabledForCollection(String schemaId) {
        return isTrackingEnabledForCollection(schemaId)
                && getObjectViewsConfigMap().containsKey(schemaId)
                && getObjectViewsConfigMap().get(schemaId) != null
                && getObjectViewsConfigMap().get(schemaId).isShowEnabled();
    }

    /**
     * A schema absent from the map, or mapped to null, is not tracked.
     */
    public boolean isTrackingEnabledForCollection(String schemaId) {
        return getObjectViewsConfigMap().containsKey(schemaId)
                && getObjectViewsConfigMap().get(schemaId) != null
                && getObjectViewsConfigMap().get(schemaId).isTrackingEnabled();
    }

    /**
     * Hashes the installation id plus the start time in milliseconds with MD5 into 32 lowercase
     * hex characters. Without an initialized configuration only the millisecond string is hashed,
     * and if MD5 is unavailable that plain string is returned.
     */
    @Nonnull
    private String generateClientKey(Date startReadDate) {
        String readEventKey = "" + startReadDate.getTime();
        if (AppConfigurationManager.isInitialized()){
            readEventKey = AppConfigurationManager.getInstance().getInstallationId() + readEventKey;
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(readEventKey.getBytes());
            byte[] digest = md5.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xFF makes the byte unsigned, so -1 gives "ff" rather than
                // "ffffffff"; a byte of 0x0A gives "a", which is padded below to "0a".
                String hex = Integer.toHexString(0xFF & digest[i]);
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
            readEventKey = hexString.toString();
        } catch (NoSuchAlgorithmException ex) {
            GarnetecLogger.logError(TAG, ex);
        }
        return readEventKey;
    }

    /**
     * Plain assignment with no locking; this class calls it while holding eventsSemaphore.
     */
    public void setStartedViewEvent(ObjectViewEvent startedReadEvent) {
        this.startedViewEvent = startedReadEvent;
    }

    public ObjectViewEvent getStartedViewEvent() {
        return startedViewEvent;
    }

    /**
     * Per-schema settings that Gson fills from the schemas config; the fields match the JSON keys
     * isTrackingEnabled and isShowEnabled.
     */
    public class ObjectViewsConfig {

        private Boolean isTrackingEnabled;

        private Boolean isShowEnabled;

        public boolean isTrackingEnabled() {
            // A flag missing from the JSON means enabled; the null is replaced by true on first
            // read.
            if (isTrackingEnabled == null) {
                isTrackingEnabled = true;
            }
            return isTrackingEnabled;
        }

        public void setTrackingEnabled(Boolean trackingEnabled) {
            isTrackingEnabled = trackingEnabled;
        }

        public boolean isShowEnabled() {
            if (isShowEnabled == null) {
                isShowEnabled = true;
            }
            return isShowEnabled;
        }

        public void setShowEnabled(Boolean showEnabled) {
            isShowEnabled = showEnabled;
        }

    }

    /**
     * Callback run when an object's view info changes locally or is refreshed from the service.
     */
    public interface ObjectViewUpdateListener {

        void onItemUpdate();

    }

    /**
     * Registers updateListener under schemaId and objectId, creating the inner map and queue as
     * needed; the double-brace blocks are anonymous subclasses that add their first entry when
     * created.
     */
    public void addObjectViewUpdateListener(@Nonnull final String schemaId, @Nonnull final String objectId,
                                            @Nonnull final ObjectViewUpdateListener updateListener) {
        try {
            listenerSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
        if (!objectViewUpdateListeners.containsKey(schemaId)) {
            objectViewUpdateListeners.put(schemaId, new HashMap<String, LinkedBlockingQueue<ObjectViewUpdateListener>>() {
                {
                    put(objectId, new LinkedBlockingQueue<ObjectViewUpdateListener>() {
                        {
                            add(updateListener);
                        }
                    });
                }
            });
        } else if (!objectViewUpdateListeners.get(schemaId).containsKey(objectId)) {
            objectViewUpdateListeners.get(schemaId).put(objectId, new LinkedBlockingQueue<ObjectViewUpdateListener>() {
                {
                    add(updateListener);
                }
            });
        } else {
            objectViewUpdateListeners.get(schemaId).get(objectId).add(updateListener);
        }
        if (listenerSemaphore.availablePermits() == 0) {
            listenerSemaphore.release();
        }
    }

    /**
     * Removes one occurrence of the listener, then prunes the object entry and the schema entry
     * once they are empty, so containsKey checks elsewhere mean that listeners exist. Unknown keys
     * are ignored.
     */
    public void removeObjectViewUpdateListener(@Nonnull final String schemaId, @Nonnull final String objectId,
                                               @Nonnull ObjectViewUpdateListener updateListener) {
        try {
            listenerSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
        if (objectViewUpdateListeners.containsKey(schemaId)
                && objectViewUpdateListeners.get(schemaId).containsKey(objectId)) {
            objectViewUpdateListeners.get(schemaId).get(objectId).remove(updateListener);
            if (objectViewUpdateListeners.get(schemaId).get(objectId).size() == 0) {
                objectViewUpdateListeners.get(schemaId).remove(objectId);
            }
            if (objectViewUpdateListeners.get(schemaId).size() == 0) {
                objectViewUpdateListeners.remove(schemaId);
            }
        }
        if (listenerSemaphore.availablePermits() == 0) {
            listenerSemaphore.release();
        }
    }

    /**
     * Runs the listeners one by one on the calling thread, which here is a background worker or a
     * request callback, while holding listenerSemaphore.
     */
    private void notifyObjectViewUpdate(@Nonnull final String schemaId, @Nonnull final String objectId) {
        try {
            listenerSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
        if (objectViewUpdateListeners.containsKey(schemaId)
                && objectViewUpdateListeners.get(schemaId).containsKey(objectId)) {
            for (ObjectViewUpdateListener updateListener : objectViewUpdateListeners.get(schemaId).get(objectId)) {
                updateListener.onItemUpdate();
            }
        }
        if (listenerSemaphore.availablePermits() == 0) {
            listenerSemaphore.release();
        }
    }

    /**
     * Returns the live map rather than a copy, so changes made by callers affect the tracking
     * checks directly.
     */
    public Map<String, ObjectViewsConfig> getObjectViewsConfigMap() {
        return objectViewsConfigMap;
    }

    /**
     * updateService uses this to swap in the parsed config.
     */
    public void setObjectViewsConfigMap(Map<String, ObjectViewsConfig> objectViewsConfigMap) {
        this.objectViewsConfigMap = objectViewsConfigMap;
    }
}
