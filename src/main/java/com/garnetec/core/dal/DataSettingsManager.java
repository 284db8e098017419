package com.garnetec.core.dal;

import com.garnetec.core.configuration.dto.DataCachingStrategy;
import com.garnetec.core.configuration.dto.DataSettings;
import com.garnetec.core.queries.BaseQuery;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Class that provide a API to handle {@link DataSettings}
 */
public class DataSettingsManager {

    /**
     * Return {@link DataSettings} for the collection that have specified collection id
     *
     * @param collectionId to get {@link DataSettings} collection id
     * @return {@link DataSettings} for the collection that have specified collection id or null
     */
    @Nullable
    public static DataSettings getDataSettings(@Nonnull final String collectionId) {
        // Wraps the id in a one-element list; if several settings share the collection name, the
        // first found is returned.
        List<DataSettings> dataSettingsList = getDataSettings(new ArrayList<String>() {{
            add(collectionId);
        }});
        if (dataSettingsList != null && !dataSettingsList.isEmpty()) {
            return dataSettingsList.get(0);
        }
        return null;
    }

    /**
     * Return list of {@link DataSettings} of collections that contains specified values
     *
     * @param collectionIds {@link List} with collections names to get {@link DataSettings}
     * @return {@link List} of {@link DataSettings} of collections that contains specified values or null
     */
    @Nullable
    public static List<DataSettings> getDataSettings(@Nullable final List<String> collectionIds) {
        Realm realm = null;
        try {
            realm = DataBaseManager.getInstance().getRealm();

            RealmQuery<DataSettings> query = realm.where(DataSettings.class);
            // A null or empty list adds no filter, so settings for every collection are returned,
            // not none.
            if (collectionIds != null && !collectionIds.isEmpty()) {
                query.in(DataSettings.COLLECTION_NAME_FIELD, collectionIds.toArray(new String[0]));
            }

            // Copies are taken before the Realm closes in the finally block, so callers get
            // detached objects.
            return DataBaseManager.getInstance().getObjectsClone(realm, query.findAll());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Return {@link List} of {@link DataSettings} of all collections that contains in local DB
     *
     * @return {@link List} of {@link DataSettings} of all collections that contains in local DB
     * or null
     * @see #getDataSettings(java.util.List)
     */
    @Nullable
    public static List<DataSettings> getDataSettings() {
        // The cast picks the List overload; a bare null would be ambiguous with the String and
        // query overloads.
        return getDataSettings((List<String>) null);
    }

    /**
     * Return {@link List} of {@link DataSettings} for collections filtered with value specified for caching strategy by {@link DataCachingStrategy}
     *
     * @param dataCachingStrategy {@link DataCachingStrategy} filter value
     * @return {@link List} of {@link DataSettings} for collections filtered with value specified for caching strategy
     */
    @Nullable
    public static List<DataSettings> getDataSettings(@Nonnull DataCachingStrategy dataCachingStrategy) {
        Realm realm = null;
        try {
            realm = DataBaseManager.getInstance().getRealm();

            // Matches the strategy's string form with like, not equalTo.
            RealmQuery<DataSettings> query = realm.where(DataSettings.class)
                    .like(DataSettings.CACHING_STRATEGY_FIELD, dataCachingStrategy.toString());

            return DataBaseManager.getInstance().getObjectsClone(realm, query.findAll());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * A null collection id leaves the results unrestricted by collection; only the query filters
     * them.
     */
    public static List<DataSettings> getDataSettings(@Nonnull BaseQuery query) {
        return DataBaseManager.getInstance().getItems(DataSettings.class, null, query);
    }

    /**
     * Remove {@link DataSettings} for all collections from local DB
     */
    public static void clearDataSettings() {
        DataBaseManager.getInstance().deleteAll(DataSettings.class);
    }
}
