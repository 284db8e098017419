/*
 * Loads one database item, identified by a schema id and an object id taken from the actor's JSON
 * parameters, and reports progress to the view through closures. initParams must succeed first,
 * because every load reads both ids. Loading runs on a background thread in a fixed order: fetch
 * the item, check its group ids against the current user, store it, call loadRelatedData, then run
 * the loaded closure. A shared loading flag blocks overlapping loads and makes
 * isActorCollectionDataChanged report no change while a load runs.
 */
package com.garnetec.core.mvna.navigationactors.base;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.DataBaseItem;
import com.garnetec.core.dal.dto.ItemUpdateInfo;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class BasePageActor<T extends RealmObject & DataBaseItem> extends BaseNavigationActor {

    private static final String TAG = BasePageActor.class.getSimpleName();

    public static final String JSON_SCHEMA_ID_KEY = "schemaId";
    public static final String JSON_OBJECT_ID_KEY = "objectId";

    private String schemaId;
    private String objectId;

    private T pageActorItem;

    protected ExecuteOnViewClosure onCollectionLoadedClosure;
    protected ExecuteOnViewClosure onCollectionLoadClosure;
    private ExecuteOnViewClosure onShowForbiddenPlaceholderClosure;

    private Class<T> itemType;

    public BasePageActor(Class<T> type) {
        super();
        itemType = type;
    }

    @Override
    protected boolean initParams() {
        super.initParams();

        // Both keys are required; if either is missing, neither id is set and false is returned.
        if (jsonDictionary.containsKey(JSON_SCHEMA_ID_KEY) &&
                jsonDictionary.containsKey(JSON_OBJECT_ID_KEY)) {
            setSchemaId(jsonDictionary.get(JSON_SCHEMA_ID_KEY));
            setObjectId(jsonDictionary.get(JSON_OBJECT_ID_KEY));
            return true;
        } else {
            GarnetecLogger.logError(TAG, "No required parameters");
            return false;
        }
    }

    @Override
    public void reloadCollectionData() {
        loadCollectionData(true);
    }

    @Override
    protected boolean isActorCollectionDataChanged() {
        if (isLoadingData()) {
            return false;
        }

        ItemUpdateInfo itemUpdateInfo = CollectionManager.getItemUpdateInfo(getSchemaId(), getObjectId());
        // A change is reported only when an item is held, the store has update info for the same
        // ids, and that updatedAt differs from the held item's; a missing item or missing info
        // counts as unchanged.
        return getPageActorItem() != null && itemUpdateInfo != null &&
                !itemUpdateInfo.getUpdatedAt().equals(getPageActorItem().getUpdatedAt());
    }

    public synchronized void loadCollectionData() {
        loadCollectionData(false);
    }

    /**
     * synchronized makes the flag check and the flag set one step for callers of these methods, so
     * a second concurrent call returns without starting another load.
     */
    public synchronized void loadCollectionData(final boolean force) {
        if (isLoadingData()) {
            return;
        }

        // The load-started closure runs on the calling thread, before the background task is
        // queued.
        if (onCollectionLoadClosure != null) {
            onCollectionLoadClosure.execute();
        }

        setIsLoadingData(true);

        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                try {
                T itemObj = CollectionManager.getItem(itemType, getSchemaId(), getObjectId(), force);
                if (itemObj != null) {
                    try {
                        // getGroupIds is found by reflection because T only guarantees RealmObject
                        // and DataBaseItem; if the method is absent or the call fails, the outer
                        // catch logs it and the item is kept without a group check.
                        Method getGroupIdsMethod = itemType.getMethod("getGroupIds");
                        String groupIdsString = getGroupIdsMethod.invoke(itemObj) != null ? getGroupIdsMethod.invoke(itemObj).toString() : null;
                        boolean forbidden;
                        try {
                            forbidden = itemForbiddenByGroups(groupIdsString);
                        } catch (RuntimeException groupsEx) {
                            GarnetecLogger.logError(TAG, groupsEx);
                            forbidden = true;
                        }
                        // The forbidden path clears the item and returns before loadRelatedData
                        // and the loaded closure; the finally block still resets the loading flag.
                        if (forbidden) {
                            if (onShowForbiddenPlaceholderClosure != null) {
                                onShowForbiddenPlaceholderClosure.execute();
                            }
                            setPageActorItem(null);
                            setIsLoadingData(false);
                            setActorCollectionDataNotLoaded(false);
                            return;
                        }
                    } catch (Exception ex) {
                        GarnetecLogger.logError(TAG, ex);
                    }

                    setPageActorItem(itemObj);
                    setActorCollectionDataNotLoaded(false);
                } else {
                    String message = "Collection item not loaded." +
                            " schemaId:" + getSchemaId() +
                            " objectId:" + getObjectId();
                    GarnetecLogger.logError(TAG, message);
                    setActorCollectionDataNotLoaded(true);
                }

                loadRelatedData();

                if (onCollectionLoadedClosure != null) {
                    onCollectionLoadedClosure.execute();
                }
                } finally {
                    setIsLoadingData(false);
                }
            }
        });
    }

    /**
     * Returns true when access is denied. Null or empty input means no restriction, so false.
     * Otherwise Gson parses a JSON array of strings, e.g. ["g1","g2"] gives the list g1, g2, which
     * goes to checkAccessByGroup, and the answer is inverted.
     */
    public static boolean itemForbiddenByGroups(@Nullable String groupIdsString) {
        boolean groupsCheckResult = true;
        if (groupIdsString != null && !groupIdsString.isEmpty()) {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            groupsCheckResult = AuthenticationManager.getInstance().checkAccessByGroup(gson.<List<String>>fromJson(groupIdsString, listType), null);
        }
        return !groupsCheckResult;
    }

    /**
     * Subclass hook, called on the loading thread after the item is stored and before the loaded
     * closure; empty here.
     */
    protected void loadRelatedData() {
    }

    /* Getters / Setters */
    public void setSchemaId(@Nonnull String schemaId) {
        this.schemaId = schemaId;
    }

    public void setObjectId(@Nonnull String objectId) {
        this.objectId = objectId;
    }

    @Nonnull
    public String getSchemaId() {
        return schemaId;
    }

    @Nonnull
    public String getObjectId() {
        return objectId;
    }

    @Nullable
    public T getPageActorItem() {
        return pageActorItem;
    }

    public void setPageActorItem(T pageActorItem) {
        this.pageActorItem = pageActorItem;
    }

    public void setOnCollectionLoadedClosure(@Nullable ExecuteOnViewClosure onCollectionLoadedClosure) {
        this.onCollectionLoadedClosure = onCollectionLoadedClosure;
    }

    public void setOnCollectionLoadClosure(ExecuteOnViewClosure onCollectionLoadClosure) {
        this.onCollectionLoadClosure = onCollectionLoadClosure;
    }

    public void setOnShowForbiddenPlaceholderClosure(ExecuteOnViewClosure onShowForbiddenPlaceholderClosure) {
        this.onShowForbiddenPlaceholderClosure = onShowForbiddenPlaceholderClosure;
    }
}
