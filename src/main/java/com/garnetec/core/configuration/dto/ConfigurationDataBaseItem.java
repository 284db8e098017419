package com.garnetec.core.configuration.dto;

/**
 * Exposes a stored item's primary key value, its Java type and its field name.
 */
public interface ConfigurationDataBaseItem<T> {

    T getPrimaryKeyValue();

    Class<T> getKeyType();

    String getPrimaryKeyName();
}
