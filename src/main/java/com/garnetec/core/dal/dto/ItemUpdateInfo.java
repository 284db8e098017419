package com.garnetec.core.dal.dto;

/**
 * The id and updatedAt of one collection item, as the server lists them and as they are read
 * from the cache.
 */
public class ItemUpdateInfo implements UpdateInfo {

    private String id;
    private String updatedAt;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
