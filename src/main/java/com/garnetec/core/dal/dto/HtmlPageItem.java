/*
 * Stores an HTML page record (id, collection name, title, HTML body, timestamps and a raw
 * extern-params string) as a Realm object keyed by a compound key. The public getters and setters
 * go through the realmGet$/realmSet$ accessors. A managed Realm proxy overrides those accessors to
 * read and write the database, while an unmanaged instance uses the plain fields below. setId and
 * setCollectionName each rebuild the compound key from the current id and collection name, so the
 * key stays in step whichever is set last. The extern-params string is mirrored into an in-memory
 * map through DataBaseItemsUtils.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.utilities.DataBaseItemsUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.HashMap;

import javax.annotation.Nonnull;

public class HtmlPageItem extends RealmObject implements DataBaseItem<HtmlPageItem>,
        com_garnetec_core_dal_dto_HtmlPageItemRealmProxyInterface {
    @Ignore
    private transient HashMap<String, String> externParamsMap = new HashMap<>();

    public HtmlPageItem() {
        // Only a Realm-generated proxy subclass passes this check, and it must have its object
        // context injected before any accessor runs; a plain new HtmlPageItem skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Nonnull
    @Override
    public String getCompoundKey() {
        return realmGet$compoundKey();
    }

    /**
     * Writes the primary key as given without deriving it from id and collection name, so a later
     * setId or setCollectionName will overwrite it.
     */
    public void setCompoundKey(@Nonnull String compoundKey) {
        this.realmSet$compoundKey(compoundKey);
    }

    @Nonnull
    @Override
    public String getExternParams() {
        return realmGet$externParams();
    }

    @Override
    public void setExternParamsMap(@Nonnull HashMap<String, String> externParamsMap) {
        this.externParamsMap = externParamsMap;
    }

    @Override
    public void generateCompoundKey() {
        // Recomputes the key from the current id and collection name. Call it after both are set
        // when they were assigned through the realmSet$ accessors, which do not touch the key.
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
    }

    @Override
    public void setExternParams(@Nonnull String externParams) {
        // The raw string is stored first so that DataBaseItemsUtils.updateExternParamsMap, which
        // receives this item, sees the new value.
        this.realmSet$externParams(externParams);
        DataBaseItemsUtils.updateExternParamsMap(this);
    }

    @Override
    public void setCollectionName(@Nonnull String collectionName) {
        this.realmSet$collectionName(collectionName);
        // Example: setId("a") with no collection name yet builds the key from "a" and a null
        // collection name; a later setCollectionName("pages") rebuilds it from "a" and "pages".
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(this.realmGet$id(), this.realmGet$collectionName()));
    }

    @Nonnull
    @Override
    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    @Nonnull
    @Override
    public String getId() {
        return realmGet$id();
    }

    @Override
    public void setId(@Nonnull String id) {
        this.realmSet$id(id);
        // Does the same recomputation as setCollectionName, so the two setters can be called in
        // either order.
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(this.realmGet$id(), this.realmGet$collectionName()));
    }

    @Nonnull
    @Override
    public String getCollectionName() {
        return realmGet$collectionName();
    }

    @Nonnull
    @Override
    public HashMap<String, String> getExternParamsMap() {
        // The rebuild runs only while the map is empty, so a record whose params yield no entries
        // triggers it again on every call.
        if (externParamsMap.size() == 0) {
            DataBaseItemsUtils.updateExternParamsMap(this);
        }
        return externParamsMap;
    }

    /**
     * Unique Realm key, kept in step with id and collectionName by their setters.
     */
    @PrimaryKey
    private String compoundKey;

    private String collectionName;

    @Nonnull
    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(@Nonnull String createdAt) {
        this.realmSet$createdAt(createdAt);
    }

    public void setUpdatedAt(@Nonnull String updatedAt) {
        this.realmSet$updatedAt(updatedAt);
    }

    @Nonnull
    public String getTitle() {
        // A stored null is replaced by an empty string and written back, so callers never receive
        // null.
        if (realmGet$title() == null) {
            this.realmSet$title("");
        }
        return realmGet$title();
    }

    public void setTitle(@Nonnull String title) {
        this.realmSet$title(title);
    }

    @Nonnull
    public String getHtml() {
        return realmGet$html();
    }

    public void setHtml(@Nonnull String html) {
        this.realmSet$html(html);
    }

    private String updatedAt;
    private String createdAt;
    private String id;
    private String title;
    private String html;
    private String externParams;

    @Nonnull
    @Override
    public HtmlPageItem getAsRealmObject() {
        // The item is itself the Realm object, so no conversion is needed.
        return this;
    }

    /**
     * These plain-field accessors serve unmanaged instances; a managed proxy overrides them to use
     * the database.
     */
    @Override
    public String realmGet$collectionName() {
        return collectionName;
    }

    @Override
    public String realmGet$compoundKey() {
        return compoundKey;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$externParams() {
        return externParams;
    }

    @Override
    public String realmGet$html() {
        return html;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$collectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    @Override
    public void realmSet$compoundKey(String compoundKey) {
        this.compoundKey = compoundKey;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$externParams(String externParams) {
        this.externParams = externParams;
    }

    @Override
    public void realmSet$html(String html) {
        this.html = html;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
