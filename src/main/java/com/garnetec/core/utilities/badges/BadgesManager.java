/*
 * Keeps a process-wide list of Badges, each with an id, a type, optional params and a count, built
 * from the "badges" service entry of the current app configuration. The first getInstance call
 * builds the list, and updateService can rebuild it later, which discards earlier counts. All
 * reads and structural changes of the list happen while holding one fair semaphore permit.
 * setBadgeValue stores a count and then notifies every registered UpdateBadgeListener. A static
 * helper searches nested ActorBadgesManager trees for a badge id.
 */
package com.garnetec.core.utilities.badges;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.configuration.dto.ServiceParams;
import com.garnetec.core.utilities.GarnetecLogger;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.ListUtils;
import org.apache.commons.collections4.Predicate;

public class BadgesManager {
    public static final String TAG = BadgesManager.class.getSimpleName();
    /**
     * Used twice: as the service name to look up and as the top-level key inside that service's
     * params JSON.
     */
    private static final String JSON_SERVICE_KEY = "badges";
    private static final String JSON_SERVICE_BADGE_TYPE_KEY = "type";
    private static final String JSON_SERVICE_BADGE_PARAMS_KEY = "params";

    /**
     * Guarded by lockChangeBadgesList; its contents change, but the shown code never reassigns it.
     */
    private List<Badges> badgesList = new LinkedList<>();
    /**
     * One permit with fair ordering, so waiting threads get the list in arrival order.
     */
    private static final Semaphore lockChangeBadgesList = new Semaphore(1, true);
    private static BadgesManager instance;

    /**
     * The list is filled before getInstance hands out the instance.
     */
    private BadgesManager() {
        updateService();
    }

    /**
     * synchronized makes concurrent first calls create a single instance.
     */
    public static synchronized BadgesManager getInstance() {
        if (instance == null) {
            instance = new BadgesManager();
        }

        return instance;
    }

    /**
     * Clears the list first, so a missing configuration or service leaves no badges and every
     * count set earlier is lost.
     */
    public void updateService() {

        try {
            // acquireUninterruptibly does not throw InterruptedException, so this catch only
            // covers runtime errors; the same pattern recurs in the methods below.
            lockChangeBadgesList.acquireUninterruptibly();
        } catch (Exception exp) {
            GarnetecLogger.logError(TAG, exp);
        }

        badgesList.clear();

        AppConfiguration currentConfig = AppConfigurationManager.getInstance().getCurrentConfiguration();

        if (currentConfig != null
                && currentConfig.getServicesParams() != null) {
            // Takes the first configured service whose name equals "badges".
            ServiceParams service = IterableUtils.find(currentConfig.getServicesParams(), new Predicate<ServiceParams>() {
                @Override
                public boolean evaluate(ServiceParams service) {
                    return service.getName().equals(JSON_SERVICE_KEY);
                }
            });
            String params = null;

            if (service != null) {
                params = service.getParamsString();
            }

            if (params != null
                    && !params.isEmpty()) {
                try {
                    JsonParser parser = new JsonParser();
                    // Expected shape: an object holding a "badges" object whose keys are badge
                    // ids; {"badges":{"inbox":{"type":"menu","params":{"x":1}}}} yields
                    // Badges("inbox","menu") with params stored as the text {"x":1}.
                    JsonObject serviceObject = parser.parse(params).getAsJsonObject();

                    if (serviceObject.has(JSON_SERVICE_KEY)
                            && serviceObject.get(JSON_SERVICE_KEY).isJsonObject()) {
                        JsonObject badgesObject = serviceObject.get(JSON_SERVICE_KEY).getAsJsonObject();

                        for (Map.Entry<String, JsonElement> entry : badgesObject.entrySet()) {
                            String key = entry.getKey();
                            JsonElement value = entry.getValue();
                            // An entry that is not an object or lacks "type" throws; the catch
                            // below logs it and stops the loop, keeping the badges already added.
                            String badgeType = value.getAsJsonObject()
                                    .get(JSON_SERVICE_BADGE_TYPE_KEY)
                                    .getAsString();
                            Badges badge = new Badges(key, badgeType);

                            if (value.getAsJsonObject().has(JSON_SERVICE_BADGE_PARAMS_KEY)) {
                                // params is kept as serialized JSON text via toString, not parsed
                                // further.
                                badge.setParams(value.getAsJsonObject()
                                        .get(JSON_SERVICE_BADGE_PARAMS_KEY)
                                        .toString());
                            }

                            badgesList.add(badge);
                        }
                    }
                } catch (Exception exp) {
                    GarnetecLogger.logError(TAG, exp);
                }
            }
        }

        // Returns the permit only if none is free, which keeps the count at one; every method
        // below ends with this check.
        if (lockChangeBadgesList.availablePermits() == 0) {
            lockChangeBadgesList.release();
        }
    }

    @Nullable
    public List<Badges> getBadges(@Nonnull final String badgesType) {

        try {
            lockChangeBadgesList.acquireUninterruptibly();
        } catch (Exception exp) {
            GarnetecLogger.logError(TAG, exp);
        }

        List<Badges> badgesList = ListUtils.select(this.badgesList, new Predicate<Badges>() {
            @Override
            public boolean evaluate(Badges badges) {
                return badges.getType().equals(badgesType);
            }
        });

        if (lockChangeBadgesList.availablePermits() == 0) {
            lockChangeBadgesList.release();
        }


        return badgesList;
    }

    /**
     * The count is written after the permit is returned. Listeners get the id and value even when
     * no badge has that id.
     */
    public void setBadgeValue(@Nonnull final String badgeId, int value) {

        try {
            lockChangeBadgesList.acquireUninterruptibly();
        } catch (Exception exp) {
            GarnetecLogger.logError(TAG, exp);
        }

        Badges badge = IterableUtils.find(badgesList, new Predicate<Badges>() {
            @Override
            public boolean evaluate(Badges badges) {
                return badges.getBadgeId().equals(badgeId);
            }
        });

        if (lockChangeBadgesList.availablePermits() == 0) {
            lockChangeBadgesList.release();
        }

        if (badge != null) {
            badge.setCount(value);
        }

        notifyBadgesListeners(badgeId, value);
    }

    /**
     * Unknown ids read as 0, the same as a badge whose count is 0.
     */
    public int getBadgeValue(@Nonnull final String badgeId) {
        try {
            lockChangeBadgesList.acquireUninterruptibly();
        } catch (Exception exp) {
            GarnetecLogger.logError(TAG, exp);
        }

        Badges badge = IterableUtils.find(badgesList, new Predicate<Badges>() {
            @Override
            public boolean evaluate(Badges badges) {
                return badges.getBadgeId().equals(badgeId);
            }
        });

        if (lockChangeBadgesList.availablePermits() == 0) {
            lockChangeBadgesList.release();
        }

        return badge != null ? badge.getCount() : 0;
    }

    /**
     * Resets every count to 0 without notifying listeners.
     */
    public void clearBadgeValues() {
        lockChangeBadgesList.acquireUninterruptibly();

        for (Badges badge : badgesList) {
            badge.setCount(0);
        }

        if (lockChangeBadgesList.availablePermits() == 0) {
            lockChangeBadgesList.release();
        }
    }

    /**
     * An existing id is left untouched, type included; a new badge is built from id and type only,
     * with no setParams call.
     */
    public void addBadge(@Nonnull final String badgeId, @Nonnull String badgeType) {

        try {
            lockChangeBadgesList.acquireUninterruptibly();
        } catch (Exception exp) {
            GarnetecLogger.logError(TAG, exp);
        }

        Badges serviceBadge = IterableUtils.find(badgesList, new Predicate<Badges>() {
            @Override
            public boolean evaluate(Badges badges) {
                return badges.getBadgeId().equals(badgeId);
            }
        });

        if (serviceBadge == null) {
            Badges badge = new Badges(badgeId, badgeType);
            badgesList.add(badge);
        }

        if (lockChangeBadgesList.availablePermits() == 0) {
            lockChangeBadgesList.release();
        }
    }

    /**
     * Removes the first badge with that id; an unknown id changes nothing, and no listener is told
     * either way.
     */
    public void removeBadge(@Nonnull final String badgeId) {

        try {
            lockChangeBadgesList.acquireUninterruptibly();
        } catch (Exception exp) {
            GarnetecLogger.logError(TAG, exp);
        }

        int badgeIndexInList = IterableUtils.indexOf(badgesList, new Predicate<Badges>() {
            @Override
            public boolean evaluate(Badges badges) {
                return badges.getBadgeId().equals(badgeId);
            }
        });

        if (badgeIndexInList >= 0) {
            badgesList.remove(badgeIndexInList);
        }

        if (lockChangeBadgesList.availablePermits() == 0) {
            lockChangeBadgesList.release();
        }
    }

    /**
     * Static and outside the semaphore. The blocking queue accepts adds and removes from any
     * thread, and its iterator does not throw ConcurrentModificationException if the queue changes
     * during notification.
     */
    private static LinkedBlockingQueue<UpdateBadgeListener> updateBadgeListeners = new LinkedBlockingQueue<>();


    /**
     * Adding the same listener twice makes it receive each update twice.
     */
    public void addBadgesListener(@Nonnull UpdateBadgeListener listener) {
        updateBadgeListeners.add(listener);
    }

    /**
     * Removes one occurrence per call.
     */
    public void removeBadgesListener(@Nonnull UpdateBadgeListener listener) {
        if (updateBadgeListeners.contains(listener)) {
            updateBadgeListeners.remove(listener);
        }
    }

    /**
     * Runs the listeners on the caller's thread, in queue order, after the permit has been
     * returned.
     */
    private void notifyBadgesListeners(@Nonnull String badgeId, int value) {
        for (UpdateBadgeListener listener : updateBadgeListeners) {
            listener.badgeUpdated(badgeId, value);
        }
    }

    /**
     * Depth-first search that returns true as soon as any child, or any descendant reached through
     * getChildActorBadgesManagers, lists badgeId in getUpdateBadges. Suppose child A updates ["x"]
     * and has child B updating ["y"]: for "y", A fails the direct check and the recursive call on
     * [B] returns true. Null or empty arguments give false.
     */
    public static boolean badgeCalculatedInChildBadgeManager(@Nullable List<ActorBadgesManager> childBadgeManagers, @Nullable String badgeId) {
        boolean result = false;

        if (childBadgeManagers == null
                || childBadgeManagers.isEmpty()
                || badgeId == null
                || badgeId.isEmpty()) return result;

        for (ActorBadgesManager badgeManager : childBadgeManagers) {
            List<String> updateBadgeIDArray = badgeManager.getUpdateBadges();
            if (updateBadgeIDArray.contains(badgeId)) {
                result = true;
                break;
            } else {
                List<ActorBadgesManager> subChildBadgeManagers = badgeManager.getChildActorBadgesManagers();

                // A child that returns null or an empty list ends that branch.
                if (subChildBadgeManagers != null
                        && !subChildBadgeManagers.isEmpty()
                        && badgeCalculatedInChildBadgeManager(subChildBadgeManagers, badgeId)) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }
}
