/*
 * Stores per-collection settings: caching mode, collection kind, references, cache period, allowed
 * and forbidden groups, a load-error flag and two timestamps kept as strings. Stored strings
 * become richer values on demand: the caching mode becomes a DataCachingStrategy, the type a
 * CollectionType and the group strings lists, and non-null results are cached in fields excluded
 * from storage. Dates go through a per-instance SimpleDateFormat when written and through a
 * separate parser when read. The getters for the cache period and the load error repair a missing
 * value by writing a default back.
 */
package com.garnetec.core.configuration.dto;

import com.garnetec.core.dal.dto.utils.ObjectStringDeserializer;
import com.garnetec.core.utilities.GarnetecLogger;
import com.google.gson.Gson;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nonnull;

@SuppressWarnings("WeakerAccess")
public class DataSettings extends RealmObject implements Serializable,
        com_garnetec_core_configuration_dto_DataSettingsRealmProxyInterface {

    /**
     * Replacement that getCacheValidPeriod writes back when the stored period is null or negative.
     */
    private static final int DEFAULT_CACHE_VALID_PERIOD = 15;
    @Ignore
    private static final transient String TAG = "DataSettings";

    /**
     * Names of stored fields below; each must change together with the field it names.
     */
    public static String COLLECTION_NAME_FIELD = "collectionName";
    public static String CACHING_STRATEGY_FIELD = "cachingStrategy";
    public static String TYPE_FIELD = "type";
    public static String REFS_FIELD = "refs";

    {
        collectionName = "";
        // This lower-case default still resolves to DataCachingStrategy.onDemand, because
        // getFromString ignores case.
        cachingStrategy = "onDemand";
        type = "";

        // Null marks the derived values as not yet resolved.
        dataCachingStrategy = null;
        collectionType = null;
        // SimpleDateFormat's S counts milliseconds, so the six fraction digits are written as the
        // milliseconds followed by 000, and getUpdateTime reads only the first three of them.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000'ZZZZZ");
    }

    @PrimaryKey
    private String collectionName;

    /**
     * Boxed so that an unset flag is null; getLoadError turns null into false and stores it.
     */
    private Boolean loadError;

    private String cachingStrategy;

    /**
     * Gson reads this field and the two group fields through ObjectStringDeserializer into plain
     * String fields; the group strings are later parsed as JSON string arrays.
     */
    @JsonAdapter(ObjectStringDeserializer.class)
    @Index
    private String refs;

    @Index
    private String type;

    private Integer cacheValidPeriod;

    @JsonAdapter(ObjectStringDeserializer.class)
    private String allowedGroups;

    @JsonAdapter(ObjectStringDeserializer.class)
    private String forbiddenGroups;

    /**
     * Written by setUpdateTime in the dateFormat pattern and read back by getUpdateTime.
     */
    private String updateTime;

    private String updatedAt;


    /**
     * Filled by getDataCachingStrategy on first use. setCachingStrategy does not clear it, so a
     * later change to the stored string is not reflected on this instance.
     */
    @Ignore
    private DataCachingStrategy dataCachingStrategy;

    /**
     * Filled by getCollectionType and not cleared afterwards.
     */
    @Ignore
    private CollectionType collectionType;

    /**
     * Rebuilt per instance by the initializer, or by readObject after deserialization, and
     * excluded from storage and serialization.
     * SimpleDateFormat keeps mutable state, so one instance must not format or parse on several
     * threads at once.
     */
    @Ignore
    private transient SimpleDateFormat dateFormat;

    /**
     * Cached parse of allowedGroups; setAllowedGroups does not clear it.
     */
    @Ignore
    private List<String> allowedGroupsArray;

    /**
     * Cached parse of forbiddenGroups; setForbiddenGroups does not clear it.
     */
    @Ignore
    private List<String> forbiddenGroupsArray;

    public DataSettings() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Instance initializers do not run during Java deserialization. Without rebuilding the
     * formatter here it would stay null, and the date setters and getUpdateTime would throw
     * NullPointerException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000'ZZZZZ");
    }

    @Nonnull
    public String getCollectionName() {
        return realmGet$collectionName();
    }

    /**
     * A null or negative stored period is logged and replaced by 15, which is written back through
     * realmSet$cacheValidPeriod so the repair persists. For example, -3 becomes 15, while 0 is
     * kept.
     */
    public int getCacheValidPeriod() {
        if (realmGet$cacheValidPeriod() == null || realmGet$cacheValidPeriod() < 0) {
            GarnetecLogger.logError("Incorrect cache valid period", "Collection name:" + getCollectionName() + " CacheValidPeriod:" + realmGet$cacheValidPeriod());
            realmSet$cacheValidPeriod(DEFAULT_CACHE_VALID_PERIOD);
        }
        return realmGet$cacheValidPeriod();
    }

    public void setCacheValidPeriod(Integer cacheValidPeriod) {
        this.realmSet$cacheValidPeriod(cacheValidPeriod);
    }

    @Nonnull
    public DataCachingStrategy getDataCachingStrategy() {
        if (dataCachingStrategy == null) {
            dataCachingStrategy = DataCachingStrategy.getFromString(realmGet$cachingStrategy());
        }
        return dataCachingStrategy;
    }

    /**
     * Resolves the stored type by exact, case-sensitive constant name, such as "newsCatalogItem".
     * A non-empty name that matches no constant makes valueOf throw and yields DEFAULT. A null or
     * empty type returns null and caches nothing, so it is checked again on the next call.
     */
    public CollectionType getCollectionType() {
        if (collectionType == null && realmGet$type() != null && !realmGet$type().isEmpty()) {
            try {
                collectionType = CollectionType.valueOf(realmGet$type());
            } catch (Exception e) {
                collectionType = CollectionType.DEFAULT;
            }
        }
        return collectionType;
    }

    /**
     * Starts from the epoch, Date(0), which is returned for a null, empty or unparseable value;
     * parse errors are only logged. The regex keeps the first three fraction digits and drops the
     * rest, so ".123456" becomes ".123" and a fresh parser that expects three millisecond digits
     * can read the value.
     */
    @Nonnull
    public Date getUpdateTime() {
        dateFormat.setTimeZone(TimeZone.getDefault());
        Date result = new Date(0);

        if (realmGet$updateTime() != null && !realmGet$updateTime().isEmpty()) {
            try {
                result = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ").parse(realmGet$updateTime().replaceFirst("(\\.\\d{3})\\d*", "$1"));
            } catch (ParseException e) {
                GarnetecLogger.logError(TAG, e);
            }
        }

        return result;
    }

    /**
     * Formats in the default time zone, so the stored offset follows that zone, and the result
     * uses the pattern that getUpdateTime reads back.
     */
    public void setUpdateTime(@Nonnull Date updateTime) {
        dateFormat.setTimeZone(TimeZone.getDefault());
        this.realmSet$updateTime(dateFormat.format(updateTime));
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    /**
     * Stores the text as given, without the formatting or checking that the Date overload below
     * applies.
     */
    public void setUpdatedAt(String updatedAt) {
        this.realmSet$updatedAt(updatedAt);
    }

    public void setUpdatedAt(@Nonnull Date updatedAt) {
        dateFormat.setTimeZone(TimeZone.getDefault());
        this.realmSet$updatedAt(dateFormat.format(updatedAt));
    }

    public String getRefs() {
        return realmGet$refs();
    }

    public void setRefs(String refs) {
        this.realmSet$refs(refs);
    }

    public void setCachingStrategy(String cachingStrategy) {
        this.realmSet$cachingStrategy(cachingStrategy);
    }

    public String getAllowedGroups() {
        return realmGet$allowedGroups();
    }

    public void setAllowedGroups(String allowedGroups) {
        this.realmSet$allowedGroups(allowedGroups);
    }

    public String getForbiddenGroups() {
        return realmGet$forbiddenGroups();
    }

    public void setForbiddenGroups(String forbiddenGroups) {
        this.realmSet$forbiddenGroups(forbiddenGroups);
    }

    /**
     * Parses allowedGroups as a JSON array of strings and caches the result; for example,
     * ["a","b"] gives a two-element list. A null string makes Gson return null, and malformed JSON
     * is only logged, so the result can be null and parsing is retried on the next call.
     */
    public List<String> getAllowedGroupsArray() {
        if (allowedGroupsArray == null) {
            try {
                Gson gson = new Gson();
                allowedGroupsArray = gson.fromJson(getAllowedGroups(), new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }
        return allowedGroupsArray;
    }

    /**
     * Same parsing and null handling as getAllowedGroupsArray, applied to forbiddenGroups.
     */
    public List<String> getForbiddenGroupsArray() {
        if (forbiddenGroupsArray == null) {
            try {
                Gson gson = new Gson();
                forbiddenGroupsArray = gson.fromJson(getForbiddenGroups(), new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }
        return forbiddenGroupsArray;
    }

    public void setLoadError(boolean error) {
        realmSet$loadError(error);
    }

    /**
     * A null flag is stored as false first, so the unboxing below never sees null.
     */
    public boolean getLoadError() {
        if (realmGet$loadError() == null) {
            setLoadError(false);
        }
        return realmGet$loadError();
    }

    @Override
    public String realmGet$allowedGroups() {
        return allowedGroups;
    }

    @Override
    public Integer realmGet$cacheValidPeriod() {
        return cacheValidPeriod;
    }

    @Override
    public String realmGet$cachingStrategy() {
        return cachingStrategy;
    }

    @Override
    public String realmGet$collectionName() {
        return collectionName;
    }

    @Override
    public String realmGet$forbiddenGroups() {
        return forbiddenGroups;
    }

    @Override
    public Boolean realmGet$loadError() {
        return loadError;
    }

    @Override
    public String realmGet$refs() {
        return refs;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$allowedGroups(String allowedGroups) {
        this.allowedGroups = allowedGroups;
    }

    @Override
    public void realmSet$cacheValidPeriod(Integer cacheValidPeriod) {
        this.cacheValidPeriod = cacheValidPeriod;
    }

    @Override
    public void realmSet$cachingStrategy(String cachingStrategy) {
        this.cachingStrategy = cachingStrategy;
    }

    @Override
    public void realmSet$collectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    @Override
    public void realmSet$forbiddenGroups(String forbiddenGroups) {
        this.forbiddenGroups = forbiddenGroups;
    }

    @Override
    public void realmSet$loadError(Boolean loadError) {
        this.loadError = loadError;
    }

    @Override
    public void realmSet$refs(String refs) {
        this.refs = refs;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$updateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
