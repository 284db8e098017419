/*
 * Holds one batch of changes: items to update, items to delete and an updatedAt string, each
 * exposed through plain getters and setters.
 */
package com.garnetec.core.dal.dto;

import java.util.List;

public class ItemsTuple {

    public void setUpdatedItems(List<DataBaseItem> updatedItems) {
        this.updatedItems = updatedItems;
    }

    public void setDeletedItems(List<DataBaseItem> deletedItems) {
        this.deletedItems = deletedItems;
    }

    public List<DataBaseItem> getUpdatedItems() {
        return updatedItems;
    }

    public List<DataBaseItem> getDeletedItems() {
        return deletedItems;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Each field stays null until its setter is called; nothing here checks or copies the lists.
     */
    private List<DataBaseItem> updatedItems;
    private List<DataBaseItem> deletedItems;
    private String updatedAt;
}
