/*
 * Common contract for the Realm-backed items here: an id, a collection name, extra parameters as
 * both a string and a map, an update time, and the compound key from CompoundKeyItem. The
 * constants hold field names for code that refers to fields by name. getAsRealmObject returns the
 * item as its concrete RealmObject type T.
 */
package com.garnetec.core.dal.dto;

import io.realm.RealmObject;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface DataBaseItem<T extends RealmObject> extends CompoundKeyItem {

    String COLLECTION_NAME_TITLE = "collectionName";
    String ID_TITLE = "id";
    String ORDER_INDEX_FIELD = "orderIndex";

    @Nonnull
    String getId();
    @Nonnull
    String getCollectionName();
    @Nullable
    String getExternParams();
    Map<String, String> getExternParamsMap();
    @Nonnull
    String getUpdatedAt();

    void setExternParamsMap(@Nonnull HashMap<String, String> mapData);
    void setCollectionName(@Nonnull String collectionNameData);
    void setExternParams(@Nonnull String externParamsData);
    void setId(@Nonnull String idData);

    @Nonnull
    T getAsRealmObject();
}
