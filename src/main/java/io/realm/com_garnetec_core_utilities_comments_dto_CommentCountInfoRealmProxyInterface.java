/*
 * Accessor pairs that Realm implements for a cached comment count of one object, identified by
 * objectId and schemaId. The count is a nullable Integer, and updateTime records when it was
 * stored.
 */
package io.realm;

public interface com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface {
    public String realmGet$compoundKey();
    public Integer realmGet$count();
    public String realmGet$objectId();
    public String realmGet$schemaId();
    public java.util.Date realmGet$updateTime();
    public void realmSet$compoundKey(String value);
    public void realmSet$count(Integer value);
    public void realmSet$objectId(String value);
    public void realmSet$schemaId(String value);
    public void realmSet$updateTime(java.util.Date value);
}
