/*
 * Caching modes for a collection, each with a display string that toString returns and
 * getFromString matches.
 */
package com.garnetec.core.configuration.dto;

import javax.annotation.Nonnull;

public enum DataCachingStrategy {
    onDemand("OnDemand"),
    preload("Preload");

    private String stringRepresentation;

    DataCachingStrategy(String value) {
        stringRepresentation = value;
    }

    /**
     * Compares the display strings ignoring case, so "onDemand" and "PRELOAD" both match; null or
     * any unknown text falls back to onDemand.
     */
    @Nonnull
    public static DataCachingStrategy getFromString(@Nonnull String value) {
        for (DataCachingStrategy current : DataCachingStrategy.values()) {
            if (current.toString().equalsIgnoreCase(value)) {
                return current;
            }
        }
        return onDemand;
    }

    @Override
    public String toString() {
        return stringRepresentation;
    }
}
