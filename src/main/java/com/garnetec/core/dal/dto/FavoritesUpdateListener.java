/*
 * Callback reporting a change to favorites, together with a favorite-state flag.
 */
package com.garnetec.core.dal.dto;

public interface FavoritesUpdateListener {
    void onFavoritesUpdate(boolean isFavorite);
}
