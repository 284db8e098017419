package io.realm;

/**
 * Accessor pairs that Realm implements for a stored event membership that links a user to an event
 * object and schema. Its status and type are plain Strings, and its timestamps are Dates.
 */
public interface com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxyInterface {
    /**
     * cacheUpdatedAt is kept apart from createdAt and updatedAt, so when the local copy was
     * refreshed can differ from when the record itself changed.
     */
    public java.util.Date realmGet$cacheUpdatedAt();
    public String realmGet$compoundKey();
    public java.util.Date realmGet$createdAt();
    public String realmGet$eventObjectId();
    public String realmGet$eventSchemaId();
    public String realmGet$id();
    /**
     * Boxed Boolean: the deleted flag can be null, so a check must not assume false.
     */
    public Boolean realmGet$isDeleted();
    public String realmGet$status();
    public String realmGet$type();
    public java.util.Date realmGet$updatedAt();
    public Integer realmGet$updatedBy();
    public Integer realmGet$userId();
    public void realmSet$cacheUpdatedAt(java.util.Date value);
    public void realmSet$compoundKey(String value);
    public void realmSet$createdAt(java.util.Date value);
    public void realmSet$eventObjectId(String value);
    public void realmSet$eventSchemaId(String value);
    public void realmSet$id(String value);
    public void realmSet$isDeleted(Boolean value);
    public void realmSet$status(String value);
    public void realmSet$type(String value);
    public void realmSet$updatedAt(java.util.Date value);
    public void realmSet$updatedBy(Integer value);
    public void realmSet$userId(Integer value);
}
