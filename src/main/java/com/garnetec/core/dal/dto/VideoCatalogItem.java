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

import java.util.Date;
import java.util.HashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Realm row for one video, keyed by a compound key built from id and collectionName. Several
 * getters swap stored placeholder text for "" or null and write that back into the field.
 */
public class VideoCatalogItem extends RealmObject implements DataBaseItem<VideoCatalogItem>, CommentingItem {

    /**
     * These hold field names and must be kept in step if title, subtitle or publishedAt is
     * renamed.
     */
    public static String TITLE_FIELD = "title";
    public static String SUBTITLE_FIELD = "subtitle";
    public static String PUBLISHED_AT_FIELD = "publishedAt";

    /**
     * Rebuilt by setId and setCollectionName, so it always follows the latest pair of values.
     */
    @PrimaryKey
    private String compoundKey;
    private String id;
    private String createdAt;
    private String updatedAt;
    private String title;
    private String subtitle;
    /**
     * Arrives from JSON as an array and is stored as one string.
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
    @JsonAdapter(ArrayStringDeserializer.class)
    private String tagsIds;
    private Boolean isCommentsUnavailable;

    /**
     * Ignored fields
     */
    @Ignore
    private transient HashMap<String, String> externParamsMap;

    public VideoCatalogItem() {
        // Created here because getExternParamsMap calls size() on it, and it is never persisted.
        externParamsMap = new HashMap<>();
    }

    @Override
    @Nonnull
    public String getExternParams() {
        return externParams;
    }

    @Override
    public void setExternParamsMap(@Nonnull HashMap<String, String> externParamsMap) {
        this.externParamsMap = externParamsMap;
    }

    @Override
    public void generateCompoundKey() {
        this.compoundKey = DataBaseItemsUtils.getCompoundKeyValue(this.id, this.collectionName);
    }

    @Override
    public void setExternParams(@Nonnull String externParams) {
        this.externParams = externParams;
        // Refreshes the parsed map so it keeps matching the raw string.
        DataBaseItemsUtils.updateExternParamsMap(this);
    }

    @Override
    public void setCollectionName(@Nonnull String collectionName) {
        this.collectionName = collectionName;
        this.compoundKey = DataBaseItemsUtils.getCompoundKeyValue(this.id, this.collectionName);
    }

    @Override
    @Nonnull
    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCompoundKey(@Nonnull String compoundKey) {
        this.compoundKey = compoundKey;
    }

    @Override
    @Nonnull
    public String getId() {
        return id;
    }

    @Override
    public void setId(@Nonnull String id) {
        this.id = id;
        this.compoundKey = DataBaseItemsUtils.getCompoundKeyValue(this.id, this.collectionName);
    }

    @Override
    @Nonnull
    public String getCollectionName() {
        return collectionName;
    }

    @Override
    @Nonnull
    public String getCompoundKey() {
        return compoundKey;
    }

    @Override
    @Nonnull
    public HashMap<String, String> getExternParamsMap() {
        // An empty map counts as not yet parsed, so params that yield no entries are parsed again
        // on every call.
        if (this.externParamsMap.size() == 0) DataBaseItemsUtils.updateExternParamsMap(this);
        return externParamsMap;
    }

    @Nonnull
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(@Nonnull String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(@Nonnull String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Nonnull
    public String getTitle() {
        // The literal text "null" is treated like a missing title and replaced with "".
        if (this.title == null || this.title.equals(STRING_NULL_VALUE)) {
            this.title = "";
        }
        return title;
    }

    public void setTitle(@Nonnull String title) { this.title = title; }

    @Nullable
    public Date getUpdatedAtDate() {
        return DateUtils.parseDate(getUpdatedAt());
    }

    @Nonnull
    public String getSubtitle() {
        if (this.subtitle == null || this.subtitle.equals(STRING_NULL_VALUE)) {
            this.subtitle = "";
        }
        return subtitle;
    }

    public void setSubtitle(@Nonnull String subtitle) {
        this.subtitle = subtitle;
    }

    @Nonnull
    public String getUrl() {
        if (this.url == null || this.url.equals(STRING_NULL_VALUE)) this.url = "";
        return url;
    }

    public void setUrl(@Nonnull String url) {
        this.url = url;
    }

    @Nullable
    public String getImageFileId() {
        // Unlike the text getters, a "null" placeholder becomes a real null here, not "".
        if (this.imageFileId != null && this.imageFileId.equals(STRING_NULL_VALUE)) this.imageFileId = null;
        return imageFileId;
    }

    public void setImageFileId(@Nonnull String imageFileId) {
        this.imageFileId = imageFileId;
    }

    @Nullable
    public Integer getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    @Nullable
    public String getGroupIds() {
        // "null", an empty string and an empty array "[]" all mean no groups and become null.
        if (this.groupIds != null && (this.groupIds.equals(STRING_NULL_VALUE) || this.groupIds.isEmpty() || this.groupIds.equals(STRING_EMPTY_ARRAY))) {
            this.groupIds = null;
        }
        return groupIds;
    }

    public void setGroupIds(@Nonnull String groupIds) { this.groupIds = groupIds; }

    @Nonnull
    public String getPublishedAt() {
        if (this.publishedAt == null || this.publishedAt.equals(STRING_NULL_VALUE))
            this.publishedAt = "";
        return publishedAt;
    }

    public void setPublishedAt(@Nonnull String publishedAt) {
        this.publishedAt = publishedAt;
    }

    @Nullable
    public Date getPublishedAtDate() {
        // An empty date returns null without calling the parser.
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

    public String getTitleNormalized() { return titleNormalized; }

    public void setTitleNormalized(String titleNormalized) {
        this.titleNormalized = titleNormalized;
    }

    public String getSubtitleNormalized() { return subtitleNormalized; }

    public void setSubtitleNormalized(String subtitleNormalized) {
        this.subtitleNormalized = subtitleNormalized;
    }

    public String getTagsIds() {
        return tagsIds;
    }

    public void setTagsIds(String tagsIds) {
        this.tagsIds = tagsIds;
    }

    @Override
    public boolean getIsCommentsUnavailable() {
        // A stored null means comments are available.
        if (isCommentsUnavailable == null) {
            return false;
        }
        return isCommentsUnavailable;
    }

    public void setIsCommentsUnavailable(Boolean commentsUnavailable) {
        isCommentsUnavailable = commentsUnavailable;
    }
}
