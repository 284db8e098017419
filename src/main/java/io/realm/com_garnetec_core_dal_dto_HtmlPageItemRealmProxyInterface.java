/*
 * Holds Realm's accessors for a stored HTML page: its html and title plus the id, key, timestamp
 * and collection properties, each as a String get and set pair.
 */
package io.realm;

public interface com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$externParams();
    public void realmSet$externParams(String value);
    /**
     * The whole page markup is kept in this one String column.
     */
    public String realmGet$html();
    public void realmSet$html(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$compoundKey();
    public void realmSet$compoundKey(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$collectionName();
    public void realmSet$collectionName(String value);
}
