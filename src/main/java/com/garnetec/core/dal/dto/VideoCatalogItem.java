/*
 * Realm-persisted record of a catalog video that also acts as a DataBaseItem and a CommentingItem.
 * Its primary key compoundKey is derived from id and collectionName through
 * DataBaseItemsUtils.getCompoundKeyValue, and setId and setCollectionName each recompute it, so
 * setting both in either order ends with a key built from both. Several getters clean stored text
 * on read: the literal "null" (and for groupIds also "" or "[]") is replaced by "" or null and
 * written back into the field. Every public accessor goes through the realmGet$/realmSet$ pair,
 * and externParamsMap lives only in memory beside the persisted externParams string.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.dal.dto.utils.ArrayStringDeserializer;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.DateUtils;
import com.garnetec.core.utilities.comments.dto.CommentingItem;
import com.google.gson.annotations.JsonAdapter;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.HashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class VideoCatalogItem extends RealmObject implements DataBaseItem<VideoCatalogItem>, CommentingItem,
        com_garnetec_core_dal_dto_VideoCatalogItemRealmProxyInterface {

    /**
     * Field-name constants for callers that refer to fields by name; each string equals the name
     * of the private field it refers to, so renaming a field means changing its constant too.
     */
    public static String TITLE_FIELD = "title";
    public static String SUBTITLE_FIELD = "subtitle";
    public static String PUBLISHED_AT_FIELD = "publishedAt";

    /**
     * Primary key holding what DataBaseItemsUtils.getCompoundKeyValue produces from id and
     * collectionName; it goes stale if either field is written through realmSet$ without
     * regenerating the key.
     */
    @PrimaryKey
    private String compoundKey;
    private String id;
    private String createdAt;
    private String updatedAt;
    private String title;
    private String subtitle;
    /**
     * Kept as one string: Gson reads this field through ArrayStringDeserializer, and Realm indexes
     * it for queries; getGroupIds treats "null", "" and "[]" as no groups.
     */
    @JsonAdapter(ArrayStringDeserializer.class)
    @Index
    private String groupIds;
    private String url;
    private Integer orderIndex;
    private String publishedAt;
    private String imageFileId;
    private String collectionName;
    private String externParams;
    private String titleNormalized;
    private String subtitleNormalized;
    /**
     * Deserialized through the same ArrayStringDeserializer as groupIds, but stored and returned
     * without any cleanup.
     */
    @JsonAdapter(ArrayStringDeserializer.class)
    private String tagsIds;
    /**
     * Boxed so an absent value stays null in storage; getIsCommentsUnavailable reads null as
     * false.
     */
    private Boolean isCommentsUnavailable;

    /**
     * Ignored fields
     */
    @Ignore
    private transient HashMap<String, String> externParamsMap;

    public VideoCatalogItem() {
        // A managed proxy subclass attaches its Realm context first; the map is then created for
        // every instance, proxy or not, so getExternParamsMap starts from a non-null map.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        externParamsMap = new HashMap<>();
    }

    @Override
    @Nonnull
    public String getExternParams() {
        return realmGet$externParams();
    }

    @Override
    public void setExternParamsMap(@Nonnull HashMap<String, String> externParamsMap) {
        this.externParamsMap = externParamsMap;
    }

    @Override
    public void generateCompoundKey() {
        // Recomputes the key from the current id and collectionName; needed after either field is
        // written without going through setId or setCollectionName.
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(this.realmGet$id(), this.realmGet$collectionName()));
    }

    @Override
    public void setExternParams(@Nonnull String externParams) {
        this.realmSet$externParams(externParams);
        // Hands the item to DataBaseItemsUtils.updateExternParamsMap right after the raw string
        // changes; getExternParamsMap makes that call only when the map is empty, so without this
        // a non-empty map from the old string would be kept.
        DataBaseItemsUtils.updateExternParamsMap(this);
    }

    @Override
    public void setCollectionName(@Nonnull String collectionName) {
        this.realmSet$collectionName(collectionName);
        // The key is computed from whatever id holds at this moment, so a later setId recomputes
        // it again from both values.
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(this.realmGet$id(), this.realmGet$collectionName()));
    }

    @Override
    @Nonnull
    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setCompoundKey(@Nonnull String compoundKey) {
        this.realmSet$compoundKey(compoundKey);
    }

    @Override
    @Nonnull
    public String getId() {
        return realmGet$id();
    }

    @Override
    public void setId(@Nonnull String id) {
        this.realmSet$id(id);
        this.realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(this.realmGet$id(), this.realmGet$collectionName()));
    }

    @Override
    @Nonnull
    public String getCollectionName() {
        return realmGet$collectionName();
    }

    @Override
    @Nonnull
    public String getCompoundKey() {
        return realmGet$compoundKey();
    }

    @Override
    @Nonnull
    public HashMap<String, String> getExternParamsMap() {
        // Lazy rebuild keyed on size zero: a map that is still empty after the update triggers
        // another updateExternParamsMap call on every read.
        if (this.externParamsMap.size() == 0) DataBaseItemsUtils.updateExternParamsMap(this);
        return externParamsMap;
    }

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
        // Normalizes on read: a stored null or the text "null" becomes "" and is written back, so
        // with title = "null" this returns "" and the field now holds "".
        if (this.realmGet$title() == null || this.realmGet$title().equals(STRING_NULL_VALUE)) {
            this.realmSet$title("");
        }
        return realmGet$title();
    }

    public void setTitle(@Nonnull String title) { this.realmSet$title(title); }

    @Nullable
    public Date getUpdatedAtDate() {
        // Parses updatedAt as stored, with no "null" or empty-string check unlike
        // getPublishedAtDate; the result for such input depends on DateUtils.parseDate.
        return DateUtils.parseDate(getUpdatedAt());
    }

    @Nonnull
    public String getSubtitle() {
        if (this.realmGet$subtitle() == null || this.realmGet$subtitle().equals(STRING_NULL_VALUE)) {
            this.realmSet$subtitle("");
        }
        return realmGet$subtitle();
    }

    public void setSubtitle(@Nonnull String subtitle) {
        this.realmSet$subtitle(subtitle);
    }

    @Nonnull
    public String getUrl() {
        if (this.realmGet$url() == null || this.realmGet$url().equals(STRING_NULL_VALUE)) this.realmSet$url("");
        return realmGet$url();
    }

    public void setUrl(@Nonnull String url) {
        this.realmSet$url(url);
    }

    @Nullable
    public String getImageFileId() {
        // Opposite direction from the text getters: the text "null" becomes a real null, matching
        // the @Nullable return; any other value, including "", is returned unchanged.
        if (this.realmGet$imageFileId() != null && this.realmGet$imageFileId().equals(STRING_NULL_VALUE)) this.realmSet$imageFileId(null);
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

    @Nullable
    public String getGroupIds() {
        // Collapses every empty form to null: "null", "" and "[]" each become null and are stored
        // so; any other string passes through unchanged.
        if (this.realmGet$groupIds() != null && (this.realmGet$groupIds().equals(STRING_NULL_VALUE) || this.realmGet$groupIds().isEmpty() || this.realmGet$groupIds().equals(STRING_EMPTY_ARRAY))) {
            this.realmSet$groupIds(null);
        }
        return realmGet$groupIds();
    }

    public void setGroupIds(@Nonnull String groupIds) { this.realmSet$groupIds(groupIds); }

    @Nonnull
    public String getPublishedAt() {
        // Same rule as getTitle: null or "null" is replaced by "" and written back.
        if (this.realmGet$publishedAt() == null || this.realmGet$publishedAt().equals(STRING_NULL_VALUE))
            this.realmSet$publishedAt("");
        return realmGet$publishedAt();
    }

    public void setPublishedAt(@Nonnull String publishedAt) {
        this.realmSet$publishedAt(publishedAt);
    }

    @Nullable
    public Date getPublishedAtDate() {
        // Relies on getPublishedAt having turned null and "null" into "", so those cases and an
        // empty value return null without calling the parser; only non-empty text reaches
        // DateUtils.parseDate.
        return !getPublishedAt().isEmpty() ? DateUtils.parseDate(getPublishedAt()) : null;
    }

    @Override
    @Nonnull
    public VideoCatalogItem getAsRealmObject() {
        return this;
    }

    @Ignore
    private static final String STRING_NULL_VALUE = "null";
    @Ignore
    private static final String STRING_EMPTY_ARRAY = "[]";

    public String getTitleNormalized() { return realmGet$titleNormalized(); }

    public void setTitleNormalized(String titleNormalized) {
        this.realmSet$titleNormalized(titleNormalized);
    }

    public String getSubtitleNormalized() { return realmGet$subtitleNormalized(); }

    public void setSubtitleNormalized(String subtitleNormalized) {
        this.realmSet$subtitleNormalized(subtitleNormalized);
    }

    public String getTagsIds() {
        return realmGet$tagsIds();
    }

    public void setTagsIds(String tagsIds) {
        this.realmSet$tagsIds(tagsIds);
    }

    @Override
    public boolean getIsCommentsUnavailable() {
        // Unboxing a null Boolean would throw NullPointerException, so a missing value is reported
        // as false.
        if (realmGet$isCommentsUnavailable() == null) {
            return false;
        }
        return realmGet$isCommentsUnavailable();
    }

    public void setIsCommentsUnavailable(Boolean commentsUnavailable) {
        realmSet$isCommentsUnavailable(commentsUnavailable);
    }

    /**
     * The realmGet$/realmSet$ methods below read and write the Java fields directly, which is what
     * an unmanaged instance uses; for a managed object the generated Realm proxy overrides them,
     * so the public accessors above call these instead of touching fields.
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
    public Boolean realmGet$isCommentsUnavailable() {
        return isCommentsUnavailable;
    }

    @Override
    public Integer realmGet$orderIndex() {
        return orderIndex;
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
    public String realmGet$url() {
        return url;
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
    public void realmSet$isCommentsUnavailable(Boolean isCommentsUnavailable) {
        this.isCommentsUnavailable = isCommentsUnavailable;
    }

    @Override
    public void realmSet$orderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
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

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
