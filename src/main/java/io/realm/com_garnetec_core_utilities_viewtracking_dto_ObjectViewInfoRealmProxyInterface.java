/*
 * Accessor pairs that Realm implements for per-object view state: whether it was viewed, a view
 * count and when this was last updated.
 */
package io.realm;

public interface com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxyInterface {
    public String realmGet$compoundKey();
    /**
     * isViewed and viewsCount are both boxed, so either may be null, and nothing here keeps them
     * consistent with each other.
     */
    public Boolean realmGet$isViewed();
    public String realmGet$objectId();
    public String realmGet$schemaId();
    public java.util.Date realmGet$updateTime();
    public Integer realmGet$viewsCount();
    public void realmSet$compoundKey(String value);
    public void realmSet$isViewed(Boolean value);
    public void realmSet$objectId(String value);
    public void realmSet$schemaId(String value);
    public void realmSet$updateTime(java.util.Date value);
    public void realmSet$viewsCount(Integer value);
}
