/*
 * Receives an updated item; getItemType reports which item class the listener accepts.
 */
package com.garnetec.core.dal.dto;

import javax.annotation.Nonnull;

public interface CollectionItemUpdateListener<T> {
    void onItemUpdate(@Nonnull T item);
    @Nonnull
    Class<T> getItemType();
}
