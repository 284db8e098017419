package com.garnetec.core.dal.dto;

import com.garnetec.core.utilities.DateUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings({"unused"})
public class UserActivityItem extends RealmObject {
    @Ignore
    private static final String TAG = "UserActivityItem";

    @Ignore
    public static String USER_ID_KEY = "userId";

    // The primary key is this string, and setUserId writes the integer's decimal form.
    @PrimaryKey
    private String userId;
    private Date lastActivity;
    private String updatedAt;

    /* non-database fields */
    @Ignore
    private static transient SimpleDateFormat updatedAtDateFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");

    @Nonnull
    public String getUpdatedAt() {
        return this.updatedAt;
    }

    @Nullable
    public Date getUpdatedAtDate() {
        return DateUtils.parseDate(getUpdatedAt());
    }

    public void setUpdatedAt(@Nonnull String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedAtDate(Date updatedAt) {
        // The zone is reset on every call, so the written offset follows whatever the default time
        // zone is at that moment.
        updatedAtDateFormat.setTimeZone(TimeZone.getDefault());
        this.updatedAt = updatedAtDateFormat.format(updatedAt);
    }

    @Nonnull
    public Integer getUserId() {
        // The id is stored as a string key, so an unset or non-numeric value throws
        // NumberFormatException.
        return Integer.parseInt(userId);
    }

    public void setUserId(@Nonnull Integer newId) {
        this.userId = newId.toString();
    }

    @Nullable
    public Date getLastActivity() {
        return this.lastActivity;
    }

    public void setLastActivity(Date newLastActivity) {
        this.lastActivity = newLastActivity;
    }
}
