package com.garnetec.core.utilities.badges;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One badge: its id, its type (which manager fills it, e.g. "notifications"), the raw JSON text of
 * its params and its current count.
 */
public class Badges {

    private final String badgeId;
    private final String type;
    private String params;
    private int count;

    public Badges(@Nonnull String badgeId, @Nonnull String type) {
        this.badgeId = badgeId;
        this.type = type;
    }

    @Nonnull
    public String getBadgeId() {
        return badgeId;
    }

    @Nonnull
    public String getType() {
        return type;
    }

    @Nullable
    public String getParams() {
        return params;
    }

    public void setParams(@Nullable String params) {
        this.params = params;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
