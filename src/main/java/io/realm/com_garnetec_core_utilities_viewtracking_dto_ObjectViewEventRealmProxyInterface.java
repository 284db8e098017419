/*
 * Accessor pairs that Realm implements for one stored view of an object: which object and schema,
 * when it happened, a view type and a client key. Each event is its own record, apart from the
 * summary kept in ObjectViewInfo.
 */
package io.realm;

public interface com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxyInterface {
    public String realmGet$clientKey();
    public String realmGet$compoundKey();
    public java.util.Date realmGet$dateTime();
    public String realmGet$objectId();
    public String realmGet$schemaId();
    public String realmGet$viewType();
    public void realmSet$clientKey(String value);
    public void realmSet$compoundKey(String value);
    public void realmSet$dateTime(java.util.Date value);
    public void realmSet$objectId(String value);
    public void realmSet$schemaId(String value);
    public void realmSet$viewType(String value);
}
