/*
 * Keeps analytics events in a queue mirrored to the database and uploads them in batches on a
 * timer. Events enter through send, which appends on a background thread. The overridden list
 * methods write each add and removal through to DataBaseManager, so the queue is reloaded, oldest
 * first, when the singleton is built. Every 30 seconds sendAnalyticsEvents takes the queue
 * semaphore and drains the queue on a worker thread. It posts up to 20 events per request and
 * waits for each response before building the next. The permit is held for the whole pass, so add
 * and remove(int) block until the pass ends.
 */
package com.garnetec.core.utilities.analytics;

import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.analytics.dto.AnalyticsEvent;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;

public class GoogleAnalyticsSender {
    private static final String TAG = GoogleAnalyticsSender.class.getSimpleName();

    /**
     * Timer period between send passes: 30 * 1000 = 30,000 ms.
     */
    private static final int SEND_INTERVAL_MS = 30 * 1000;
    /**
     * Events older than 4 * 60 * 60 * 1000 = 14,400,000 ms (four hours) are dropped unsent, and so
     * are events with a negative lifetime.
     */
    private static final int EVENT_MAX_LIFETIME_MS = 4 * 60 * 60 * 1000;

    private static GoogleAnalyticsSender instance;

    /**
     * Single fair permit guarding queue changes. A send pass keeps it from start to finish, and
     * every release is guarded by availablePermits() == 0, so the count never rises above one.
     */
    private Semaphore sendQueueSemaphore = new Semaphore(1, true);
    /**
     * The overrides keep the database in step with the list. Removal through an iterator bypasses
     * them, which is why the send loop deletes expired rows itself.
     */
    private List<AnalyticsEvent> sendQueue = new LinkedList<AnalyticsEvent>() {
        @Override
        public boolean add(AnalyticsEvent object) {
            try {
                sendQueueSemaphore.acquire();
            } catch (InterruptedException e) {
                GarnetecLogger.logError(TAG, e);
            }
            boolean result = super.add(object);

            // The compound key is generated before the row is stored, so each persisted event
            // carries it.
            object.generateCompoundKey();
            DataBaseManager.getInstance().addOrUpdate(object);

            // Releases only when no permit is free, keeping the semaphore at no more than one
            // permit.
            if (sendQueueSemaphore.availablePermits() == 0) {
                sendQueueSemaphore.release();
            }
            return result;
        }

        @Override
        public AnalyticsEvent remove(int index) {
            try {
                sendQueueSemaphore.acquire();
            } catch (InterruptedException e) {
                GarnetecLogger.logError(TAG, e);
            }
            AnalyticsEvent result = super.remove(index);
            DataBaseManager.getInstance().delete(AnalyticsEvent.class, "primaryKey", result.getPrimaryKey());

            if (sendQueueSemaphore.availablePermits() == 0) {
                sendQueueSemaphore.release();
            }
            return result;
        }

        // Removal by object skips the semaphore, so the response listener can remove sent events
        // while the send pass still holds the permit.
        @Override
        public boolean remove(Object object) {
            AnalyticsEvent result = (AnalyticsEvent) object;
            super.remove(result);
            DataBaseManager.getInstance().delete(AnalyticsEvent.class, "primaryKey", result.getPrimaryKey());
            return true;
        }

        @Override
        public void clear() {
            super.clear();
            DataBaseManager.getInstance().deleteAll(AnalyticsEvent.class);
        }
    };

    private Timer sendTimer;

    /**
     * Rebuilds the queue from stored events sorted by creation time ascending, so the oldest are
     * sent first, then starts the timer.
     */
    private GoogleAnalyticsSender() {
        //restore sendQueue from database
        List<? extends AnalyticsEvent> databaseAnalyticsEvents = DataBaseManager.getInstance().getItems(AnalyticsEvent.class);
        if (databaseAnalyticsEvents != null && databaseAnalyticsEvents.size() > 0) {
            Collections.sort(databaseAnalyticsEvents, new Comparator<AnalyticsEvent>() {
                @Override
                public int compare(AnalyticsEvent lhs, AnalyticsEvent rhs) {
                    if (lhs.getCreateTime() > rhs.getCreateTime()) {
                        return 1;
                    } else if (lhs.getCreateTime() < rhs.getCreateTime()) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
            sendQueue.addAll(databaseAnalyticsEvents);
        }

        startSendTimer();
    }

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls build only one
     * queue and one timer.
     */
    public static synchronized GoogleAnalyticsSender getInstance() {
        if (instance == null) {
            instance = new GoogleAnalyticsSender();
        }
        return instance;
    }

    /**
     * Starts at most one timer. The first pass runs after 1 ms and then every SEND_INTERVAL_MS on
     * the timer thread.
     */
    private void startSendTimer() {
        if (sendTimer != null) {
            return;
        }
        sendTimer = new Timer();
        sendTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                sendAnalyticsEvents();
            }
        }, 1, SEND_INTERVAL_MS);
    }

    /**
     * Blocks the calling thread, the timer thread on scheduled runs, until no other pass or queue
     * change holds the permit. The worker releases it once the queue is drained.
     */
    public void sendAnalyticsEvents() {
        try {
            sendQueueSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }

        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // Single-element arrays let the listener callback change these values from the
                // inner class. awaitMonitor marks a request in flight, and skipEvents counts
                // queue-front events that already failed in this pass.
                final boolean[] awaitMonitor = new boolean[]{false};
                final Object monitor = new Object();
                final int[] skipEvents = new int[]{0};
                // Loops while some queued event has not been skipped. For example, with 45 events
                // where the first batch fails, skipEvents becomes 20. The next scan passes over
                // those 20 and takes events 21 to 40, and the loop stops once the queue size is
                // not above the skip count.
                while (sendQueue.size() > skipEvents[0]) {
                    final List<AnalyticsEvent> sendingEvents = new LinkedList<>();
                    GarnetecLogger.logInfo("GA_DBG", "Get sendQueue iterator for send events");
                    Iterator<AnalyticsEvent> iterator = sendQueue.iterator();
                    int i = 0;
                    // Index i counts only skipped positions. Once it reaches skipEvents, the
                    // remaining events are collected, up to 20 per batch.
                    while (iterator.hasNext() && sendingEvents.size() < 20) {
                        GarnetecLogger.logInfo("GA_DBG", "Get AnalyticsEvent, sendingEvents.size()=" + sendingEvents.size());
                        AnalyticsEvent currEvent = iterator.next();
                        if (i >= skipEvents[0]) {
                            if (currEvent.generateLifeTime() < 0 || currEvent.generateLifeTime() > EVENT_MAX_LIFETIME_MS) {
                                GarnetecLogger.logInfo("GA_DBG", "Remove event by lifetime expired\nevent lifetime:" + currEvent.generateLifeTime() + "\nmax lifetime:" + EVENT_MAX_LIFETIME_MS + "\nevent:" + currEvent.build());
                                iterator.remove();
                                // remove from database when event expired
                                DataBaseManager.getInstance().delete(AnalyticsEvent.class, "primaryKey", currEvent.getPrimaryKey());
                                continue;
                            }
                            sendingEvents.add(currEvent);
                        } else {
                            i++;
                        }
                    }
                    if (sendingEvents.size() > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (AnalyticsEvent sendingEvent : sendingEvents) {
                            stringBuilder.append(sendingEvent.build());
                            stringBuilder.append("\n");
                        }
                        if (stringBuilder.length() > 0) {
                            GarnetecLogger.logInfo("GA_DBG", "Prepare request with body:" + stringBuilder.toString());
                            RestServiceRequest restServiceRequest = GarnetecServiceClient.getSendAnalyticsEventsRequest(stringBuilder.toString());
                            // No request could be built, so the batch counts as failed for this
                            // pass and the next one is tried without waiting.
                            if (restServiceRequest == null) {
                                skipEvents[0] += sendingEvents.size();
                                sendingEvents.clear();
                                continue;
                            }
                            // Set before send so the wait below blocks even if the response has
                            // not arrived yet.
                            awaitMonitor[0] = true;

                            restServiceRequest.addListener(new RequestListener() {
                                @Override
                                public void requestResult(@Nonnull String endpoint, @Nonnull RestServiceRequestResult result) {
                                    //remove all sendingEvents objects if success or increment skipEvents if any error
                                    synchronized (monitor) {
                                        GarnetecLogger.logInfo("GA_DBG", "Response received");
                                        // Success deletes each sent event from the list and the
                                        // database. Failure leaves them queued for a later timer
                                        // pass.
                                        if (result.getSuccess()) {
                                            for (AnalyticsEvent sendingEvent : sendingEvents) {
                                                sendQueue.remove(sendingEvent);
                                            }
                                        } else {
                                            GarnetecLogger.logInfo("GA_DBG", result.getWebException());
                                            GarnetecLogger.logInfo(TAG, result.getWebException());
                                            skipEvents[0] += sendingEvents.size();
                                        }
                                        sendingEvents.clear();
                                        awaitMonitor[0] = false;
                                        monitor.notifyAll();
                                    }
                                }
                            }).send();
                        }
                    }
                    // sending queue request must be processed synchronously
                    synchronized (monitor) {
                        while (awaitMonitor[0]) {
                            try {
                                monitor.wait();
                            } catch (InterruptedException e) {
                                GarnetecLogger.logError(TAG, e);
                            }
                        }
                    }
                }
                // Hands the permit back so the next timer pass and pending adds can proceed.
                if (sendQueueSemaphore.availablePermits() == 0) {
                    GarnetecLogger.logInfo("GA_DBG", "Release sendQueueSemaphore for send events");
                    sendQueueSemaphore.release();
                }
            }
        });
    }

    /**
     * Queues the event on a background thread so the caller never blocks on the semaphore or the
     * database write. The event goes out on a later timer pass.
     */
    public void send(final AnalyticsEvent analyticsEvent) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                sendQueue.add(analyticsEvent);
            }
        });
    }
}
