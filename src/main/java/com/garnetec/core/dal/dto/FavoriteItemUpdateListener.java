/*
 * Callback telling a listener whether an item is now a favorite.
 */
package com.garnetec.core.dal.dto;

public interface FavoriteItemUpdateListener {
    void onItemUpdate(boolean isFavorite);
}
