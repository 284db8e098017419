/*
 * Contract for records that expose a string id and a string update time.
 */
package com.garnetec.core.dal.dto;

@SuppressWarnings("all")
public interface UpdateInfo
{
    String getId();

    String getUpdatedAt();
}
