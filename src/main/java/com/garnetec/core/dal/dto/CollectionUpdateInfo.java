/*
 * Carries the result of a collection update: lists of updated and deleted Realm objects, an
 * updatedAt string and a networkError flag. Both lists and updatedAt stay null until they are set,
 * and networkError starts false, so readers must check for null lists and for the flag.
 */
package com.garnetec.core.dal.dto;

import io.realm.RealmObject;

import java.util.List;

public class CollectionUpdateInfo<T extends RealmObject> {
    private List<T> updated;
    private List<T> deleted;
    private String updatedAt;
    private boolean networkError = false;

    public void setUpdated(List<T> updated) {
        this.updated = updated;
    }

    public void setDeleted(List<T> deleted) {
        this.deleted = deleted;
    }

    public List<T> getUpdated() {
        return updated;
    }

    public List<T> getDeleted() {
        return deleted;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isNetworkError() {
        return networkError;
    }

    public void setNetworkError(boolean networkError) {
        this.networkError = networkError;
    }
}
