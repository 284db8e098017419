/*
 * Stores a user's last-activity time and an update timestamp as a Realm object keyed by user id.
 * The id is held as a string but read and written as an Integer. The update time is kept as a
 * formatted string, written from a Date through one shared formatter and read back as a Date
 * through DateUtils. Public accessors go through the realmGet$/realmSet$ methods, so a proxy
 * subclass can supply stored values in place of the plain fields.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.utilities.DateUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings({"unused"})
public class UserActivityItem extends RealmObject implements com_garnetec_core_dal_dto_UserActivityItemRealmProxyInterface {
    @Ignore
    private static final String TAG = "UserActivityItem";

    @Ignore
    public static String USER_ID_KEY = "userId";

    @PrimaryKey
    private String userId;
    private Date lastActivity;
    private String updatedAt;

    /* non-database fields */
    @Ignore
    private static transient SimpleDateFormat updatedAtDateFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");

    public UserActivityItem() {
        // A proxy instance gets its Realm object context injected during construction; plain
        // instances skip this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Nonnull
    public String getUpdatedAt() {
        return this.realmGet$updatedAt();
    }

    @Nullable
    public Date getUpdatedAtDate() {
        return DateUtils.parseDate(getUpdatedAt());
    }

    public void setUpdatedAt(@Nonnull String updatedAt) {
        this.realmSet$updatedAt(updatedAt);
    }

    public void setUpdatedAtDate(Date updatedAt) {
        String formatted;
        // Resetting the time zone and formatting under one lock keeps concurrent callers from
        // interleaving on the shared formatter.
        synchronized (UserActivityItem.class) {
            updatedAtDateFormat.setTimeZone(TimeZone.getDefault());
            formatted = updatedAtDateFormat.format(updatedAt);
        }
        this.realmSet$updatedAt(formatted);
    }

    @Nonnull
    public Integer getUserId() {
        // Throws NumberFormatException if the stored id is null or not a decimal integer.
        return Integer.parseInt(realmGet$userId());
    }

    public void setUserId(@Nonnull Integer newId) {
        // Stored as its decimal string, so 42 becomes "42".
        this.realmSet$userId(newId.toString());
    }

    @Nullable
    public Date getLastActivity() {
        return this.realmGet$lastActivity();
    }

    public void setLastActivity(Date newLastActivity) {
        this.realmSet$lastActivity(newLastActivity);
    }

    @Override
    public Date realmGet$lastActivity() {
        return lastActivity;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$lastActivity(Date lastActivity) {
        this.lastActivity = lastActivity;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
