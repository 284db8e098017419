/*
 * Represents a news banner that is stored in Realm and read from JSON, keyed by a compound key
 * built from id and collection name through DataBaseItemsUtils.getCompoundKeyValue. setId,
 * setCollectionName and generateCompoundKey each rebuild that key from the current id and
 * collectionName, so the key follows whichever of the two was set last. The raw externParams text
 * is persisted while its parsed map lives only in memory, handed to
 * DataBaseItemsUtils.updateExternParamsMap when params are set and again when the map is found
 * empty. Text getters turn the literal "null" and some empty forms into "" or null, each getter
 * with its own rule.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.dal.dto.utils.ArrayStringDeserializer;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ViewShowListener;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.DateUtils;
import com.google.gson.annotations.JsonAdapter;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.HashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class NewsBannerItem extends RealmObject
        implements DataBaseItem<NewsBannerItem>, com_garnetec_core_dal_dto_NewsBannerItemRealmProxyInterface {
    @Ignore
    private static final String TAG = "NewsBannerItem";
    @Ignore
    private static final String STRING_NULL_VALUE = "null";
    @Ignore
    private static final String STRING_EMPTY_ARRAY = "[]";
    public static String TITLE_FIELD = "title";

    private String id;
    private String createdAt;
    private String updatedAt;
    private String title;
    private String deepLink;
    private String imageFileId;
    private String collectionName;
    /**
     * The primary key is compoundKey rather than id; the setters below keep it in step with id and
     * collectionName.
     */
    @PrimaryKey
    private String compoundKey;
    private String externParams;
    @Ignore
    private transient HashMap<String, String> externParamsMap;
    private Integer orderIndex;
    private String titleNormalized;
    @JsonAdapter(ArrayStringDeserializer.class)
    @Index private String groupIds;

    /**
     * Callback held in memory only; it is not stored in Realm or written by Gson.
     */
    @Ignore private transient ExecuteWithParamOnViewClosure<ViewShowListener> addViewShowListener;

    @Override
    @Nonnull
    public String getCompoundKey() {
        return realmGet$compoundKey();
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

    /**
     * Rebuilds the key from the current id and collectionName; needed after both were written
     * straight into the fields, as Gson does when it fills an object without calling setId or
     * setCollectionName.
     */
    @Override
    public void generateCompoundKey() {
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
    }

    @Override
    public void setExternParams(@Nonnull String externParams) {
        realmSet$externParams(externParams);
        // Runs only after the new text is stored, so any read of getExternParams inside
        // updateExternParamsMap sees the new value.
        DataBaseItemsUtils.updateExternParamsMap(this);
    }

    @Override
    public void setCollectionName(@Nonnull String collectionName) {
        realmSet$collectionName(collectionName);
        // Recomputes the key at once; if id is still unset the key is built with a null id and
        // replaced when setId runs, since setId recomputes it too.
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
    }

    @Override
    @Nonnull
    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    /**
     * Sets the key directly, bypassing the derivation from id and collectionName, so a later setId
     * or setCollectionName overwrites it.
     */
    public void setCompoundKey(@Nonnull String compoundKey) {
        realmSet$compoundKey(compoundKey);
    }

    @Override
    @Nonnull
    public String getId() {
        return realmGet$id();
    }

    @Override
    public void setId(@Nonnull String id) {
        realmSet$id(id);
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
    }

    @Nonnull
    @Override
    public String getCollectionName() {
        return realmGet$collectionName();
    }

    @Override
    @Nonnull
    public HashMap<String, String> getExternParamsMap() {
        // An empty map triggers updateExternParamsMap before the field is returned; params that
        // leave the map empty cause that call again on every read.
        if (externParamsMap.size() == 0)
            DataBaseItemsUtils.updateExternParamsMap(this);
        return externParamsMap;
    }

    public NewsBannerItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Created after context injection so every instance, managed or not, starts with a
        // non-null map that getExternParamsMap can size-check.
        externParamsMap = new HashMap<>();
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
        // null and "null" are returned as "". An empty title is returned as is.
        if (realmGet$title() == null || realmGet$title().equals(STRING_NULL_VALUE))
            return "";
        return realmGet$title();
    }

    public void setTitle(@Nonnull String title) {
        realmSet$title(title);
    }

    @Nonnull
    public String getDeepLink() {
        // null and "null" are returned as "".
        if (realmGet$deepLink() == null || realmGet$deepLink().equals(STRING_NULL_VALUE))
            return "";
        return realmGet$deepLink();
    }

    public void setDeepLink(@Nonnull String deepLink) {
        realmSet$deepLink(deepLink);
    }

    @Nullable
    public Date getUpdatedAtDate() {
        // Parses updatedAt on every call with no caching; the result may be null, so callers must
        // check it.
        return DateUtils.parseDate(getUpdatedAt());
    }

    @Nullable
    public String getImageFileId() {
        // Only the literal "null" maps to null; an empty id is returned unchanged, unlike the
        // empty case in getGroupIds.
        if (realmGet$imageFileId() != null && realmGet$imageFileId().equals(STRING_NULL_VALUE))
            return null;
        return realmGet$imageFileId();
    }

    public void setImageFileId(@Nonnull String imageFileId) {
        realmSet$imageFileId(imageFileId);
    }

    @Nullable
    public Integer getOrderIndex() {
        return realmGet$orderIndex();
    }

    public void setOrderIndex(Integer orderIndex) {
        realmSet$orderIndex(orderIndex);
    }

    public String getTitleNormalized() {
        return realmGet$titleNormalized();
    }

    public void setTitleNormalized(String title_normalized) {
        realmSet$titleNormalized(title_normalized);
    }

    @Nullable
    public String getGroupIds() {
        // "null", "" and "[]" all mean no groups and are returned as null.
        if (realmGet$groupIds() != null &&
                (realmGet$groupIds().equals(STRING_NULL_VALUE) ||
                        realmGet$groupIds().isEmpty() ||
                        realmGet$groupIds().equals(STRING_EMPTY_ARRAY)))
            return null;
        return realmGet$groupIds();
    }

    public void setGroupIds(@Nonnull String groupIds) {
        realmSet$groupIds(groupIds);
    }

    public void setAddViewShowListener(ExecuteWithParamOnViewClosure<ViewShowListener> addViewShowListener) {
        this.addViewShowListener = addViewShowListener;
    }

    public ExecuteWithParamOnViewClosure<ViewShowListener> getAddViewShowListener() {
        return addViewShowListener;
    }

    /**
     * The item already extends RealmObject, so it is its own Realm form for code working through
     * DataBaseItem.
     */
    @Override
    @Nonnull
    public NewsBannerItem getAsRealmObject() {
        return this;
    }

    /**
     * Plain field accessors for the Realm proxy interface; the public methods above reach each
     * persisted field through these, so a proxy subclass that overrides them sees every access.
     */
    @Override
    public String realmGet$collectionName() {
        return collectionName;
    }

    @Override
    public void realmSet$collectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    @Override
    public String realmGet$compoundKey() {
        return compoundKey;
    }

    @Override
    public void realmSet$compoundKey(String compoundKey) {
        this.compoundKey = compoundKey;
    }

    @Override
    public String realmGet$externParams() {
        return externParams;
    }

    @Override
    public void realmSet$externParams(String externParams) {
        this.externParams = externParams;
    }

    @Override
    public String realmGet$groupIds() {
        return groupIds;
    }

    @Override
    public void realmSet$groupIds(String groupIds) {
        this.groupIds = groupIds;
    }

    @Override
    public String realmGet$titleNormalized() {
        return titleNormalized;
    }

    @Override
    public void realmSet$titleNormalized(String titleNormalized) {
        this.titleNormalized = titleNormalized;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$deepLink() {
        return deepLink;
    }

    @Override
    public void realmSet$deepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    @Override
    public String realmGet$imageFileId() {
        return imageFileId;
    }

    @Override
    public void realmSet$imageFileId(String imageFileId) {
        this.imageFileId = imageFileId;
    }

    @Override
    public Integer realmGet$orderIndex() {
        return orderIndex;
    }

    @Override
    public void realmSet$orderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    /**
     * Writes id alone; unlike setId it leaves compoundKey unchanged.
     */
    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    /**
     * Raw write; getUpdatedAtDate parses whatever text is stored here.
     */
    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
