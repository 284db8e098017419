/*
 * Holds one tag as a Realm-persisted row with title, color, order index, optional parent id and a
 * group ids string. Identity comes from id and collectionName, combined into the primary
 * compoundKey whenever either setter runs or generateCompoundKey is called. Several getters
 * normalise stored placeholder strings on read, while the setters store values unchanged. Every
 * read and write goes through realmGet$/realmSet$ accessors, which a Realm-managed proxy overrides
 * to use the database.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.controls.TagFilter;
import com.garnetec.core.dal.dto.utils.ArrayStringDeserializer;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.google.gson.annotations.JsonAdapter;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_TagItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.HashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Implements TagFilter.RecyclerTagItem as well as DataBaseItem, with itself as its Realm object.
 */
public class TagItem extends RealmObject implements DataBaseItem<TagItem>, TagFilter.RecyclerTagItem,
        com_garnetec_core_dal_dto_TagItemRealmProxyInterface {

    /**
     * Primary key derived from id and collectionName; setCompoundKey replaces it without checking
     * that it matches.
     */
    @PrimaryKey
    private String compoundKey;

    private String externParams;

    /**
     * Not persisted; the constructor creates it empty, and
     * DataBaseItemsUtils.updateExternParamsMap fills it.
     */
    @Ignore
    private transient HashMap<String, String> externParamsMap;

    private String id;

    private String collectionName;

    private String createdAt;

    private String updatedAt;

    private String title;

    private String color;

    /**
     * Nullable; a tag may have no order index.
     */
    private Integer orderIndex;

    /**
     * Nullable; setParentId accepts null.
     */
    private String parentId;

    /**
     * Passed through ArrayStringDeserializer so it is stored as one string, and indexed for
     * queries.
     */
    @JsonAdapter(ArrayStringDeserializer.class)
    @Index
    private String groupIds;

    @Ignore
    private static final String STRING_NULL_VALUE = "null";
    @Ignore
    private static final String STRING_EMPTY_ARRAY = "[]";

    public TagItem() {
        // A Realm-managed proxy subclass attaches its object context first. The map is then
        // created for every instance, so getExternParamsMap can read its size safely.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        externParamsMap = new HashMap<>();
    }

    @Nonnull
    @Override
    public String getCompoundKey() {
        return realmGet$compoundKey();
    }

    @Nonnull
    @Override
    public String getExternParams() {
        return realmGet$externParams();
    }

    @Override
    public void setExternParamsMap(@Nonnull HashMap<String, String> map) {
        externParamsMap = map;
    }

    @Override
    public void generateCompoundKey() {
        // Only setId and setCollectionName refresh the key by themselves, so this is needed when
        // the two fields were assigned directly, as Gson does by reflection.
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
    }

    @Override
    public void setExternParams(@Nonnull String externParams) {
        realmSet$externParams(externParams);
        // Refreshes externParamsMap through DataBaseItemsUtils right after storing the new string.
        DataBaseItemsUtils.updateExternParamsMap(this);
    }

    @Override
    public void setCollectionName(@Nonnull String collectionName) {
        realmSet$collectionName(collectionName);
        // The key is rebuilt from both parts, so setting id and collectionName in either order
        // ends with the same key.
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
    }

    @Override
    @Nonnull
    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setCompoundKey(@Nonnull String compoundKey) {
        this.realmSet$compoundKey(compoundKey);
    }

    @Nonnull
    @Override
    public String getId() {
        return realmGet$id();
    }

    @Override
    public void setId(@Nonnull String id) {
        realmSet$id(id);
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
    }

    @Override
    @Nonnull
    public String getCollectionName() {
        return realmGet$collectionName();
    }

    @Override
    @Nonnull
    public HashMap<String, String> getExternParamsMap() {
        // An empty map triggers a rebuild on every call, so a tag with no extern params calls the
        // utility each time.
        if (externParamsMap.size() == 0) {
            DataBaseItemsUtils.updateExternParamsMap(this);
        }
        return externParamsMap;
    }

    @Nonnull
    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(@Nonnull String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public void setUpdatedAt(@Nonnull String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    @Nonnull
    public String getTitle() {
        // Null or "null" is returned as "", without changing stored state.
        if (realmGet$title() == null || realmGet$title().equals(STRING_NULL_VALUE)) {
            return "";
        }
        return realmGet$title();
    }

    public void setTitle(@Nonnull String title) {
        realmSet$title(title);
    }

    @Nullable
    public String getColor() {
        // Only the literal "null" is returned as null, without changing stored state. An empty
        // string is kept, unlike groupIds.
        if (realmGet$color() != null && realmGet$color().equals(STRING_NULL_VALUE)) {
            return null;
        }
        return realmGet$color();
    }

    public void setColor(@Nonnull String color) {
        // Stores any string, including "null", which getColor then reports as null.
        realmSet$color(color);
    }

    @Nullable
    public Integer getOrderIndex() {
        return realmGet$orderIndex();
    }

    public void setOrderIndex(Integer orderIndex) {
        realmSet$orderIndex(orderIndex);
    }

    @Nullable
    public String getParentId() {
        return realmGet$parentId();
    }

    public void setParentId(@Nullable String parentId) {
        realmSet$parentId(parentId);
    }

    @Nullable
    public String getGroupIds() {
        // "null", "" and "[]" are all returned as null, without changing stored state.
        if (realmGet$groupIds() != null && (realmGet$groupIds().equals(STRING_NULL_VALUE) || realmGet$groupIds().isEmpty() || realmGet$groupIds().equals(STRING_EMPTY_ARRAY))) {
            return null;
        }
        return realmGet$groupIds();
    }

    public void setGroupIds(@Nonnull String groupIds) {
        realmSet$groupIds(groupIds);
    }

    @Override
    @Nonnull
    public TagItem getAsRealmObject() {
        // The tag is its own Realm object, so no copy is made.
        return this;
    }

    /**
     * Plain field accessors. In a Realm-managed proxy they are overridden to read and write the
     * database, which is why the getters and setters above call them.
     */
    @Override
    public String realmGet$collectionName() {
        return collectionName;
    }

    @Override
    public String realmGet$color() {
        return color;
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
    public String realmGet$groupIds() {
        return groupIds;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Integer realmGet$orderIndex() {
        return orderIndex;
    }

    @Override
    public String realmGet$parentId() {
        return parentId;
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
    public void realmSet$color(String color) {
        this.color = color;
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
    public void realmSet$groupIds(String groupIds) {
        this.groupIds = groupIds;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$orderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    @Override
    public void realmSet$parentId(String parentId) {
        this.parentId = parentId;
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
