/*
 * Callback with no arguments, fired when a collection has been updated.
 */
package com.garnetec.core.dal.dto;

public interface CollectionUpdateListener {
    void onCollectionUpdate();
}
