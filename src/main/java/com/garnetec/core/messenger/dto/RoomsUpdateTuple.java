/*
 * Carries one room-list update: changed rooms, ids of deleted rooms, an updatedAt marker and an
 * available count. The list getters create and store an empty list when none is set, so callers
 * may iterate or add without null checks.
 */
package com.garnetec.core.messenger.dto;

import com.garnetec.core.dal.dto.MessengerRoomItem;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;

public class RoomsUpdateTuple {
    private List<MessengerRoomItem> updated;
    private List<String> deleted;
    private String updatedAt;
    private Integer availableCount;

    @Nonnull
    public List<MessengerRoomItem> getUpdated() {
        // The new list is stored, so items added to it persist, and a null passed to setUpdated is
        // replaced on the next read.
        if (updated == null) {
            updated = new LinkedList<>();
        }
        return updated;
    }

    public void setUpdated(List<MessengerRoomItem> updated) {
        this.updated = updated;
    }

    @Nonnull
    public List<String> getDeleted() {
        if (deleted == null) {
            deleted = new LinkedList<>();
        }
        return deleted;
    }

    public void setDeleted(List<String> deleted) {
        this.deleted = deleted;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Boxed, so a missing count stays null, distinct from 0.
     */
    public Integer getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(Integer availableCount) {
        this.availableCount = availableCount;
    }
}
