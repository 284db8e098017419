/*
 * Realm entity for one catalog entry, also filled from JSON by Gson, keyed by a compound key
 * derived from id and collectionName through DataBaseItemsUtils. Several getters clean raw values
 * as they read them: the literal text "null" becomes null for optional ids and an empty string for
 * title, subtitle and publishedAt, and the cleaned value is written back into the field. The
 * @Ignore fields childCount and url live only on the in-memory object, and url is built on demand
 * from imageFileId through GarnetecServiceClient. externParams is the stored string, while
 * externParamsMap is a transient map refreshed through DataBaseItemsUtils.updateExternParamsMap.
 */
package com.garnetec.core.dal.dto;

import android.net.Uri;

import com.garnetec.core.dal.dto.utils.ArrayStringDeserializer;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.DateUtils;
import com.google.gson.annotations.JsonAdapter;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_PhotoCatalogItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.HashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class PhotoCatalogItem extends RealmObject implements DataBaseItem<PhotoCatalogItem>,
        com_garnetec_core_dal_dto_PhotoCatalogItemRealmProxyInterface {

    @Ignore
    private static final String TAG = PhotoCatalogItem.class.getSimpleName();
    /**
     * The getters treat raw values equal to these strings as absent.
     */
    @Ignore
    private final static String STRING_EMPTY_ARRAY = "[]";
    @Ignore
    private final static String STRING_NULL_VALUE = "null";
    /**
     * These equal the persisted field names below, so renaming a field means updating its
     * constant.
     */
    public static String TITLE_FIELD = "title";
    public static String SUBTITLE_FIELD = "subtitle";
    public static String IMAGE_FILE_ID_FIELD = "imageFileId";
    public static String PUBLISHED_AT_FIELD = "publishedAt";
    public static String PARENT_ID_FIELD = "parentId";

    /**
     * setId, setCollectionName and generateCompoundKey keep this in step with id and
     * collectionName, while setCompoundKey writes it directly.
     */
    @PrimaryKey
    private String compoundKey;
    private String id;
    private String collectionName;
    private String parentId;
    private String createdAt;
    private String updatedAt;
    private String imageFileId;
    private String subtitle;
    private String title;
    private Integer orderIndex;
    private String publishedAt;
    private String externParams;
    /**
     * Realm does not store this, so it reads as zero until setChildCount runs on that instance.
     */
    @Ignore
    private int childCount;
    /**
     * Holds the result of getUrl and is not stored, so a fresh instance rebuilds it on first
     * access.
     */
    @Ignore
    private String url;
    @JsonAdapter(ArrayStringDeserializer.class)
    @Index
    private String groupIds;
    private String titleNormalized;
    private String subtitleNormalized;
    @JsonAdapter(ArrayStringDeserializer.class)
    private String tagsIds;

    @Ignore
    private transient HashMap<String, String> externParamsMap;


    public PhotoCatalogItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Created here so getExternParamsMap can call size() without a null check.
        externParamsMap = new HashMap<>();
    }

    @Nonnull
    public String getCompoundKey() {
        return realmGet$compoundKey();
    }

    public void setCompoundKey(@Nonnull String compoundKey) {
        this.realmSet$compoundKey(compoundKey);
    }

    @Nonnull
    @Override
    public String getId() {
        return realmGet$id();
    }

    public void setId(@Nonnull String id) {
        this.realmSet$id(id);
        // Recomputes the key from the new id and the current collectionName, and setCollectionName
        // does the same, so the key is right whichever is called last. For example, setId("7")
        // then setCollectionName("photos") leaves the key derived from "7" and "photos".
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
    }

    @Nonnull
    @Override
    public String getCollectionName() {
        return realmGet$collectionName();
    }

    public void setCollectionName(@Nonnull String collectionName) {
        this.realmSet$collectionName(collectionName);
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
    }

    @Nonnull
    public String getExternParams() {
        return realmGet$externParams();
    }

    public void setExternParams(@Nonnull String externParams) {
        this.realmSet$externParams(externParams);
        // Refreshes the map at once so getExternParamsMap reflects the new string.
        DataBaseItemsUtils.updateExternParamsMap(this);
    }

    @Nonnull
    @Override
    public HashMap<String, String> getExternParamsMap() {
        // An empty map is treated as not yet built, so while externParams yields no entries,
        // updateExternParamsMap runs again on every call.
        if (externParamsMap.size() == 0) {
            DataBaseItemsUtils.updateExternParamsMap(this);
        }
        return externParamsMap;
    }

    /**
     * Replaces the map without touching externParams, so the two can differ until setExternParams
     * runs again.
     */
    @Override
    public void setExternParamsMap(@Nonnull HashMap<String, String> externParamsMap) {
        this.externParamsMap = externParamsMap;
    }

    @Override
    public void generateCompoundKey() {
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
    }

    @Nonnull
    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(@Nonnull String createdAt) {
        this.realmSet$createdAt(createdAt);
    }

    @Nullable
    public String getParentId() {
        // The text "null" is rewritten to a real null in the field itself, so a parentId of "null"
        // returns null and stays null afterward.
        if (this.realmGet$parentId() != null && this.realmGet$parentId().equals(STRING_NULL_VALUE))
            this.realmSet$parentId(null);
        return realmGet$parentId();
    }

    public void setParentId(@Nonnull String parentId) {
        this.realmSet$parentId(parentId);
    }

    @Nonnull
    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(@Nonnull String updatedAt) {
        this.realmSet$updatedAt(updatedAt);
    }

    @Nonnull
    public String getTitle() {
        // Unlike parentId, a missing title becomes "" so callers get a non-null string, and both
        // null and "null" end up stored as "".
        if (this.realmGet$title() == null || this.realmGet$title().equals(STRING_NULL_VALUE))
            this.realmSet$title("");
        return realmGet$title();
    }

    public void setTitle(@Nonnull String title) {
        this.realmSet$title(title);
    }

    @Nullable
    public Date getUpdatedAtDate() {
        return DateUtils.parseDate(getUpdatedAt());
    }

    @Nonnull
    public String getSubtitle() {
        // Same rule as getTitle: null or "null" becomes "" and is written back.
        if (this.realmGet$subtitle() == null || this.realmGet$subtitle().equals(STRING_NULL_VALUE))
            this.realmSet$subtitle("");
        return realmGet$subtitle();
    }

    public void setSubtitle(@Nonnull String subtitle) {
        this.realmSet$subtitle(subtitle);
    }

    @Nullable
    public String getImageFileId() {
        // Same rule as getParentId: "null" becomes null, while any other string, including "", is
        // returned as it is.
        if (this.realmGet$imageFileId() != null && this.realmGet$imageFileId().equals(STRING_NULL_VALUE))
            this.realmSet$imageFileId(null);
        return realmGet$imageFileId();
    }

    public void setImageFileId(@Nonnull String imageFileId) {
        this.realmSet$imageFileId(imageFileId);
    }

    @Nullable
    public Integer getOrderIndex() {
        return realmGet$orderIndex();
    }

    public void setOrderIndex(Integer orderIndex) {
        this.realmSet$orderIndex(orderIndex);
    }

    @Nonnull
    public String getPublishedAt() {
        // Same rule as getTitle, which lets getPublishedAtDate test isEmpty without a null check.
        if (this.realmGet$publishedAt() == null || this.realmGet$publishedAt().equals(STRING_NULL_VALUE))
            this.realmSet$publishedAt("");
        return realmGet$publishedAt();
    }

    public void setPublishedAt(@Nonnull String publishedAt) {
        this.realmSet$publishedAt(publishedAt);
    }

    @Nullable
    public Date getPublishedAtDate() {
        // An empty string stands for a null or "null" publishedAt, so it returns null without
        // calling DateUtils.parseDate.
        return !this.getPublishedAt().isEmpty() ? DateUtils.parseDate(getPublishedAt()) : null;
    }

    public int getChildCount() {
        return this.childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    @Nullable
    public String getUrl() {
        // Builds a URL only when none is cached (null, "null" or empty) and imageFileId, after
        // getImageFileId's clean-up, is non-empty; a URL given to setUrl is kept as it is.
        if ((this.url == null || this.url.equals(STRING_NULL_VALUE) || this.url.isEmpty()) &&
                getImageFileId() != null && !getImageFileId().isEmpty()) {
            Uri result = GarnetecServiceClient.getBackendImageUri(getImageFileId(), null, null);
            // A null Uri leaves url unset, so the next call tries again, while a non-null one is
            // cached and reused.
            if (result != null) {
                this.url = result.toString();
            }
        }

        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Nullable
    public String getGroupIds() {
        // The values null, "null", "" and "[]" all count as no groups, so the field is cleared to
        // null and null is returned; for example, "[]" becomes null.
        if (this.realmGet$groupIds() != null &&
                (this.realmGet$groupIds().equals(STRING_NULL_VALUE) || this.realmGet$groupIds().isEmpty() || this.realmGet$groupIds().equals(STRING_EMPTY_ARRAY)))
            this.realmSet$groupIds(null);
        return realmGet$groupIds();
    }

    public void setGroupIds(@Nonnull String groupIds) {
        this.realmSet$groupIds(groupIds);
    }

    public String getTitleNormalized() {
        return realmGet$titleNormalized();
    }

    public void setTitleNormalized(String titleNormalized) {
        this.realmSet$titleNormalized(titleNormalized);
    }

    public String getSubtitleNormalized() {
        return realmGet$subtitleNormalized();
    }

    public void setSubtitleNormalized(String subtitleNormalized) {
        this.realmSet$subtitleNormalized(subtitleNormalized);
    }

    /**
     * Stored as one String that Gson passes through ArrayStringDeserializer, like groupIds, but no
     * clean-up is done on read here.
     */
    public String getTagsIds() {
        return realmGet$tagsIds();
    }

    public void setTagsIds(String tagsIds) {
        this.realmSet$tagsIds(tagsIds);
    }

    /**
     * The item is itself the RealmObject, so DataBaseItem callers get this same instance back.
     */
    @Nonnull
    @Override
    public PhotoCatalogItem getAsRealmObject() {
        return this;
    }

    /**
     * These plain field accessors are what Realm's proxy subclass overrides to work on the stored
     * row, which is why the public getters and setters call them instead of the fields.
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
    public String realmGet$groupIds() {
        return groupIds;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imageFileId() {
        return imageFileId;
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
    public String realmGet$publishedAt() {
        return publishedAt;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public String realmGet$subtitleNormalized() {
        return subtitleNormalized;
    }

    @Override
    public String realmGet$tagsIds() {
        return tagsIds;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$titleNormalized() {
        return titleNormalized;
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
    public void realmSet$groupIds(String groupIds) {
        this.groupIds = groupIds;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$imageFileId(String imageFileId) {
        this.imageFileId = imageFileId;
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
    public void realmSet$publishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void realmSet$subtitleNormalized(String subtitleNormalized) {
        this.subtitleNormalized = subtitleNormalized;
    }

    @Override
    public void realmSet$tagsIds(String tagsIds) {
        this.tagsIds = tagsIds;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$titleNormalized(String titleNormalized) {
        this.titleNormalized = titleNormalized;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
