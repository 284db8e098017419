/*
 * Defines a catalog entry that Realm stores, Gson fills from JSON, and a catalog list shows as a
 * row. Fields are read and written only through realmGet$/realmSet$ methods. The public getters
 * clean the stored text, turning the literal "null", blank values and empty arrays into null or
 * "", depending on the field. Some values are worked out on first use and cached in @Ignore
 * fields. Tags and tag color come from looking up TagItem records through CollectionManager, and
 * the widget schema id and web app URL come from parsing widgetParams as JSON. The primary key is
 * rebuilt from id and collectionName whenever either changes through its setter.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.R;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.utils.ArrayStringDeserializer;
import com.garnetec.core.mvna.actorviews.GeneralCatalogActorView;
import com.garnetec.core.mvna.interfaces.TagColorShowing;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ColorUtils;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.DateUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Serves both as the stored record and as the list row and tag color source, so the same instance
 * goes from the database straight to the catalog list.
 */
public class GeneralCatalogItem extends RealmObject implements
        DataBaseItem<GeneralCatalogItem>, GeneralCatalogActorView.GeneralCatalogRecyclerViewItem, TagColorShowing,
        com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxyInterface {

    @Ignore
    private static final String TAG = GeneralCatalogItem.class.getSimpleName();

    /**
     * Public names of stored fields for building queries from other code; each must keep matching
     * the Java field name declared below.
     */
    public static String TITLE_FIELD = "title";
    public static String SUBTITLE_FIELD = "subtitle";
    public static String DESCRIPTION_FIELD = "description";
    public static String PARENT_ID_FIELD = "parentId";
    /**
     * Stored text that the getters treat as no value; STRING_EMPTY_ARRAY plays the same role for
     * the three id-list fields.
     */
    @Ignore
    private static final String STRING_NULL_VALUE = "null";
    @Ignore
    private static final String STRING_EMPTY_ARRAY = "[]";
    /**
     * Keys looked up in the widgetParams JSON; "Events" and "Stories" are compared against the
     * widget's name value rather than used as keys.
     */
    @Ignore
    private static final String JSON_WIDGET_EVENT_NAME_KEY = "Events";
    @Ignore
    private static final String JSON_WIDGET_EVENT_PARAMS_SCHEMA_ID_KEY = "schemaId";
    @Ignore
    private static final String JSON_WIDGET_NAME_KEY = "name";
    @Ignore
    private static final String JSON_WIDGET_PARAMS_KEY = "params";
    @Ignore
    private static final String JSON_WIDGET_STORIES_WEB_APP_URL_KEY = "webAppUrl";
    @Ignore
    private static final String JSON_WIDGET_STORIES_NAME_KEY = "Stories";

    /**
     * Kept in step with id and collectionName by setId, setCollectionName and generateCompoundKey;
     * setting it directly with another value breaks that link.
     */
    @Nonnull
    @PrimaryKey
    private String compoundKey;
    @Nonnull
    private String id;
    @Nonnull
    private String parentId;
    @Nonnull
    private String title;
    @Nonnull
    private String subtitle;
    @Nonnull
    private String deeplink;
    @Nonnull
    private String description;
    @Nullable
    private String imageFileId;
    @Nullable
    private String iconFileId;
    @Nonnull
    private String createdAt;
    private String updatedAt;
    /**
     * The three id-list fields hold JSON array text such as ["a","b"], which getTags and
     * getUserProfiles parse back into lists; Gson reads them through ArrayStringDeserializer, and
     * groupIds and userProfileIds are indexed for queries.
     */
    @Nullable
    @JsonAdapter(ArrayStringDeserializer.class)
    @Index
    private String groupIds;
    @Nullable
    @JsonAdapter(ArrayStringDeserializer.class)
    @Index
    private String userProfileIds;
    @Nullable
    private String groupTitle;
    @Nullable
    @JsonAdapter(ArrayStringDeserializer.class)
    private String tagsIds;
    /**
     * Caches that Realm does not store, so they start null on each loaded instance and are filled
     * on first use; the two transient ones are also skipped by Gson.
     */
    @Ignore
    private Integer tagColor;
    @Ignore
    private transient String eventsWidgetSchemaId;
    @Ignore
    private transient String webAppUrl;
    @Ignore
    private List<TagItem> tags;
    @Nonnull
    private String collectionName;
    @Nonnull
    private Integer orderIndex;
    @Nonnull
    private String childrenViewType;
    /**
     * Raw widget JSON, parsed on demand; getEventsWidgetSchemaId describes the shape that is read.
     */
    @Nullable
    private String widgetParams;
    /**
     * Normalized copies of the text fields; nothing in this class updates them when title,
     * subtitle, description or groupTitle change, so callers set both.
     */
    @Nonnull
    private String titleNormalized;
    @Nonnull
    private String subtitleNormalized;
    @Nonnull
    private String descriptionNormalized;
    @Nonnull
    private String groupTitleNormalized;
    @Nonnull
    private String externParams;

    /**
     * Starts empty and is filled lazily by getExternParamsMap; Realm and Gson both skip it.
     */
    @Ignore
    private transient HashMap<String, String> externParamsMap = new HashMap<>();

    /**
     * For an instance that is a Realm proxy, binds the proxy to its Realm context before use; an
     * instance made with a plain new skips this.
     */
    public GeneralCatalogItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Nonnull
    public String getCompoundKey() {
        return realmGet$compoundKey();
    }

    public void setCompoundKey(@Nonnull String compoundKey) {
        this.realmSet$compoundKey(compoundKey);
    }

    /**
     * Recomputes the key from the current id and collectionName; needed after Gson has filled the
     * fields by reflection, because that path never runs setId or setCollectionName.
     */
    @Override
    public void generateCompoundKey() {
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(this.realmGet$id(), this.realmGet$collectionName()));
    }

    @Nonnull
    public String getId() {
        return realmGet$id();
    }

    /**
     * Also rebuilds the compound key from the new id and whatever collectionName holds now, so
     * after both setters have run, in either order, the later call leaves the key matching the
     * pair.
     */
    public void setId(@Nonnull String id) {
        this.realmSet$id(id);
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(this.realmGet$id(), this.realmGet$collectionName()));
    }

    @Nonnull
    public String getCollectionName() {
        return realmGet$collectionName();
    }

    public void setCollectionName(@Nonnull String collectionName) {
        this.realmSet$collectionName(collectionName);
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(this.realmGet$id(), this.realmGet$collectionName()));
    }

    @Nonnull
    public String getExternParams() {
        return realmGet$externParams();
    }

    /**
     * Rebuilds the cached map through DataBaseItemsUtils right after storing, so the map and the
     * raw string agree.
     */
    public void setExternParams(@Nonnull String externParams) {
        this.realmSet$externParams(externParams);
        DataBaseItemsUtils.updateExternParamsMap(this);
    }

    /**
     * Rebuilds only when the map is empty. An externParams value that yields no entries is
     * reparsed on every call. A filled map is kept even if the raw field later changes through
     * realmSet$externParams.
     */
    @Nonnull
    public HashMap<String, String> getExternParamsMap() {
        if(externParamsMap.size() == 0) {
            DataBaseItemsUtils.updateExternParamsMap(this);
        }
        return externParamsMap;
    }
    /**
     * Replaces the cached map wholesale; the raw externParams string is left unchanged.
     */
    @Override
    public void setExternParamsMap(@Nonnull HashMap<String, String> externParamsMap) {
        this.externParamsMap = externParamsMap;
    }
    @Nonnull
    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(@Nonnull String updatedAt) {
        this.realmSet$updatedAt(updatedAt);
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
        // The text "null" counts as absent.
        return realmGet$parentId() != null && realmGet$parentId().equals(STRING_NULL_VALUE) ? null : realmGet$parentId();
    }

    public void setParentId(@Nonnull String parentId) {
        this.realmSet$parentId(parentId);
    }

    /**
     * Never returns null: a stored null and the text "null" both become "", so the result can be
     * shown as is. getSubtitle and getDescription follow the same rule.
     */
    @Nonnull
    public String getTitle() {
        return realmGet$title() == null || realmGet$title().equals(STRING_NULL_VALUE) ? "" : realmGet$title();
    }

    public void setTitle(@Nonnull String title) {
        this.realmSet$title(title);
    }

    @Nonnull
    public String getSubtitle() {
        return realmGet$subtitle() == null || realmGet$subtitle().equals(STRING_NULL_VALUE) ? "" : realmGet$subtitle();
    }

    public void setSubtitle(@Nonnull String subtitle) {
        this.realmSet$subtitle(subtitle);
    }

    /**
     * Returns itself, because the item already is the RealmObject that the DataBaseItem contract
     * asks for.
     */
    @Override
    @Nonnull
    public GeneralCatalogItem getAsRealmObject() {
        return this;
    }

    /**
     * Parsing of the stored text is left to DateUtils.parseDate, which may return null.
     */
    @Nullable
    public Date getUpdatedAtDate() {
        return DateUtils.parseDate(getUpdatedAt());
    }

    /**
     * Unlike getTitle, absent values become null rather than "": a stored null, "null" or "" all
     * give null, while "Sales" comes back unchanged.
     */
    @Nullable
    public String getGroupTitle() {
        return realmGet$groupTitle() != null && (realmGet$groupTitle().equals(STRING_NULL_VALUE) || realmGet$groupTitle().isEmpty()) ? null : realmGet$groupTitle();
    }

    public void setGroupTitle(@Nullable String groupTitle) {
        this.realmSet$groupTitle(groupTitle);
    }

    public void setDeeplink(String deeplink) {
        this.realmSet$deeplink(deeplink);
    }

    @Nullable
    public String getImageFileId() {
        // Only "null" counts as absent here and in getIconFileId; an empty string is returned as
        // is.
        return realmGet$imageFileId() != null && realmGet$imageFileId().equals(STRING_NULL_VALUE) ? null : realmGet$imageFileId();
    }

    public void setImageFileId(@Nonnull String imageFileId) {
        this.realmSet$imageFileId(imageFileId);
    }

    @Nullable
    public String getIconFileId() {
        return realmGet$iconFileId() != null && realmGet$iconFileId().equals(STRING_NULL_VALUE) ? null : realmGet$iconFileId();
    }

    public void setIconFileId(@Nonnull String iconFileId) {
        this.realmSet$iconFileId(iconFileId);
    }

    @Nullable
    public Integer getOrderIndex() {
        return realmGet$orderIndex();
    }

    public void setOrderIndex(Integer orderIndex) {
        this.realmSet$orderIndex(orderIndex);
    }

    /**
     * Adds "[]" to the absent cases: "[]" gives null and ["g1"] comes back unchanged. Text such as
     * "[ ]" with a space still passes through; getTagsIds and getUserProfileIds apply the same
     * rule.
     */
    @Nullable
    public String getGroupIds() {
        return realmGet$groupIds() != null && (realmGet$groupIds().equals(STRING_NULL_VALUE)
                || realmGet$groupIds().isEmpty() || realmGet$groupIds().equals(STRING_EMPTY_ARRAY)) ? null : realmGet$groupIds();
    }

    public void setGroupIds(@Nonnull String groupIds) {
        this.realmSet$groupIds(groupIds);
    }

    @Nonnull
    public String getDescription() {
        return realmGet$description() == null || realmGet$description().equals(STRING_NULL_VALUE) ? "" : realmGet$description();
    }

    public void setDescription(@Nonnull String description) {
        this.realmSet$description(description);
    }

    @Nullable
    public String getTagsIds() {
        return realmGet$tagsIds() != null && (realmGet$tagsIds().equals(STRING_NULL_VALUE)
                || realmGet$tagsIds().isEmpty() || realmGet$tagsIds().equals(STRING_EMPTY_ARRAY)) ? null : realmGet$tagsIds();
    }

    public void setTagsIds(@Nonnull String tagsIds) {
        this.realmSet$tagsIds(tagsIds);
    }

    /**
     * Returns the cached list if there is one. Otherwise it parses tagsIds as a JSON array of
     * strings and asks CollectionManager for TagItem records of this collection whose id is in
     * that array, referenced through the tagsIds field. "[ ]" passes getTagsIds but parses to an
     * empty list, so it returns null. When the lookup returns null the cache stays empty and the
     * next call queries again. The Gson parse is not in a try block, so its exception reaches the
     * caller.
     */
    @Nullable
    public List<TagItem> getTags() {
        if (tags != null) return tags;
        if (getTagsIds() == null) return null;
        ArrayList<String> tagsIdsList = new Gson().fromJson(getTagsIds(), new TypeToken<ArrayList<String>>(){}.getType());
        if (tagsIdsList.isEmpty()) return null;
        String[] tagsIdsArray = tagsIdsList.toArray(new String[0]);

        @SuppressWarnings("unchecked")
        WhereQuery whereQuery = new WhereQuery()
                .in("id", tagsIdsArray);
        @SuppressWarnings("unchecked")
        CollectionItems<TagItem> items = CollectionManager.getRefCollectionItems(
                TagItem.class, getCollectionName(), "tagsIds", whereQuery);
        if (items != null) {
            tags = items.getItems();
        }
        return tags;
    }

    /**
     * Caches the color of the first tag only, parsed by ColorUtils. If there are no tags, or the
     * first tag's color is null or empty, the result stays null and each later call retries. For
     * tags A and B where A has no color and B has one, the result is still null.
     */
    @Override
    public Integer getTagColor() {
        if (tagColor != null) return tagColor;
        if (getTags() != null && getTags().size() > 0) {
            if (getTags().get(0).getColor() != null && !getTags().get(0).getColor().isEmpty())
                tagColor = ColorUtils.parseColor(getTags().get(0).getColor());
        }
        return tagColor;
    }

    @Nullable
    public String getUserProfileIds() {
        return realmGet$userProfileIds() != null && (realmGet$userProfileIds().equals(STRING_NULL_VALUE)
                || realmGet$userProfileIds().isEmpty() || realmGet$userProfileIds().equals(STRING_EMPTY_ARRAY)) ? null : realmGet$userProfileIds();
    }

    public void setUserProfileIds(@Nonnull String userProfileIds) {
        this.realmSet$userProfileIds(userProfileIds);
    }

    /**
     * Unlike getTags, nothing is cached: each call parses userProfileIds and queries again.
     * Matching UserProfileItem records come back sorted by orderIndex, then last name, then first
     * name. An empty parsed list or a null lookup result gives null.
     */
    @Nullable
    public List<UserProfileItem> getUserProfiles() {
        if (getUserProfileIds() == null)
            return null;
        ArrayList<String> userProfileIdsList = new Gson().
                fromJson(getUserProfileIds(), new TypeToken<ArrayList<String>>(){}.getType());
        if (userProfileIdsList.isEmpty()) return null;
        String[] userProfileIdsArray = userProfileIdsList.toArray(new String[0]);

        @SuppressWarnings("unchecked")
        OrderedQuery orderedQuery = new WhereQuery()
                .in("id", userProfileIdsArray).orderBy("orderIndex")
                .thenBy(UserProfileItem.LAST_NAME_FIELD).thenBy(UserProfileItem.FIRST_NAME_FIELD);
        @SuppressWarnings("unchecked")
        CollectionItems<UserProfileItem> items = CollectionManager.getRefCollectionItems(
                UserProfileItem.class, getCollectionName(), "userProfileIds", orderedQuery);

        return  items != null ? items.getItems() : null;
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

    public String getDescriptionNormalized() {
        return realmGet$descriptionNormalized();
    }

    public void setDescriptionNormalized(String descriptionNormalized) {
        this.realmSet$descriptionNormalized(descriptionNormalized);
    }

    /**
     * A stored value that matches no constant, or a null one, maps to noIcon through
     * getFromString.
     */
    public ChildrenViewTypes getChildrenViewType() {
        return ChildrenViewTypes.getFromString(realmGet$childrenViewType());
    }

    public void setChildrenViewType(String childrenViewType) {
        this.realmSet$childrenViewType(childrenViewType);
    }

    public String getDeeplink() {
        return realmGet$deeplink();
    }

    @Nullable
    public String getWidgetParams() {
        return realmGet$widgetParams();
    }

    public void setWidgetParams(String widgetParams) {
        this.realmSet$widgetParams(widgetParams);
    }

    /**
     * Reparses widgetParams on each call until a schema id is found, then returns the cached
     * value. It needs an object with a name key and a params object, a name equal to "Events", and
     * a schemaId inside params. For example, {"name":"Events","params":{"schemaId":"s1"}} gives
     * "s1". Any other shape returns null. Parse errors and getAsString failures, such as a name
     * that is itself an object, are logged and also give null.
     */
    @Nullable
    public String getEventsWidgetSchemaId() {
        if (eventsWidgetSchemaId == null) {
            if (getWidgetParams() != null && !getWidgetParams().isEmpty()) {
                try {
                    JsonElement jelement = new JsonParser().parse(getWidgetParams());
                    if (jelement != null && jelement.isJsonObject() &&
                            jelement.getAsJsonObject().has(JSON_WIDGET_NAME_KEY) &&
                            jelement.getAsJsonObject().has(JSON_WIDGET_PARAMS_KEY) &&
                            jelement.getAsJsonObject().get(JSON_WIDGET_PARAMS_KEY) != null &&
                            jelement.getAsJsonObject().get(JSON_WIDGET_PARAMS_KEY).isJsonObject()) {
                        String name = jelement.getAsJsonObject().get(JSON_WIDGET_NAME_KEY).getAsString();
                        JsonObject params = jelement.getAsJsonObject().get(JSON_WIDGET_PARAMS_KEY).getAsJsonObject();
                        if (name != null && name.equals(JSON_WIDGET_EVENT_NAME_KEY) &&
                                params.has(JSON_WIDGET_EVENT_PARAMS_SCHEMA_ID_KEY) &&
                                params.get(JSON_WIDGET_EVENT_PARAMS_SCHEMA_ID_KEY) != null) {
                            eventsWidgetSchemaId = params.get(JSON_WIDGET_EVENT_PARAMS_SCHEMA_ID_KEY).getAsString();
                        }
                    }
                } catch (Exception e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }
        return eventsWidgetSchemaId;
    }

    /**
     * Same parsing as getEventsWidgetSchemaId, but it matches the name "Stories" and reads
     * webAppUrl from params. The two methods cache separately, so the same text may be parsed
     * twice.
     */
    @Nullable
    public String getWebAppUrl() {
        if (webAppUrl == null) {
            if (getWidgetParams() != null && !getWidgetParams().isEmpty()) {
                try {
                    JsonElement jelement = new JsonParser().parse(getWidgetParams());
                    if (jelement != null && jelement.isJsonObject() &&
                            jelement.getAsJsonObject().has(JSON_WIDGET_NAME_KEY) &&
                            jelement.getAsJsonObject().has(JSON_WIDGET_PARAMS_KEY) &&
                            jelement.getAsJsonObject().get(JSON_WIDGET_PARAMS_KEY) != null &&
                            jelement.getAsJsonObject().get(JSON_WIDGET_PARAMS_KEY).isJsonObject()) {
                        String name = jelement.getAsJsonObject().get(JSON_WIDGET_NAME_KEY).getAsString();
                        JsonObject params = jelement.getAsJsonObject().get(JSON_WIDGET_PARAMS_KEY).getAsJsonObject();
                        if (name != null && name.equals(JSON_WIDGET_STORIES_NAME_KEY) &&
                                params.has(JSON_WIDGET_STORIES_WEB_APP_URL_KEY) &&
                                params.get(JSON_WIDGET_STORIES_WEB_APP_URL_KEY) != null) {
                            webAppUrl = params.get(JSON_WIDGET_STORIES_WEB_APP_URL_KEY).getAsString();
                        }
                    }
                } catch (Exception e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }
        return webAppUrl;
    }

    /**
     * Maps the stored childrenViewType text to a row layout. tabs reuses the noIcon layout.
     * stories, widget and hidden return 0, which Android never assigns as a resource id, so those
     * types have no row layout of their own.
     */
    public enum ChildrenViewTypes {
        noIcon ("noIcon") {
            @Override
            int getTypeLayoutId() { return R.layout.partial_general_catalog_noicon_item; }},
        smallIcon ("smallIcon") {
            @Override
            int getTypeLayoutId() {return R.layout.partial_general_catalog_smallicon_item; }},
        icon ("icon") {
            @Override
            int getTypeLayoutId() {return R.layout.partial_general_catalog_icon_item; }},
        image ("image") {
            @Override
            int getTypeLayoutId() {return R.layout.partial_general_catalog_image_item; }},
        logo ("logo") {
            @Override
            int getTypeLayoutId() {return R.layout.partial_general_catalog_logo_item; }},
        tabs ("tabs") {
            @Override
            int getTypeLayoutId() { return R.layout.partial_general_catalog_noicon_item; }},
        stories ("stories") {
            @Override
            int getTypeLayoutId() {return 0; }},
        widget ("widget") {
            @Override
            int getTypeLayoutId() { return 0; }},
        hidden ("hidden") {
            @Override
            int getTypeLayoutId() { return 0; }};

        private String stringRepresentation;

        /**
         * The string given here is what toString returns and what getFromString matches against;
         * for every constant it equals the constant's name.
         */
        ChildrenViewTypes(String type) { stringRepresentation = type; }

        /**
         * Public entry point to the package-private abstract method that each constant overrides
         * with its own layout.
         */
        public int getLayoutId() {
            return getTypeLayoutId();
        }

        abstract int getTypeLayoutId();

        /**
         * Linear search ignoring case. A null or unknown name falls back to noIcon instead of
         * throwing, so "SmallIcon" gives smallIcon and "grid" gives noIcon.
         */
        public @Nonnull static ChildrenViewTypes getFromString(@Nonnull String name) {
            for (ChildrenViewTypes v : values()) {
                if (v.toString().equalsIgnoreCase(name)) return v;
            }
            return noIcon;
        }

        @Override
        public String toString() { return  stringRepresentation; }
    }

    /**
     * The realmGet$ and realmSet$ methods below are the only direct field access in the class; on
     * a managed object, Realm's proxy subclass overrides them to read and write the database.
     */
    @Override
    public String realmGet$childrenViewType() {
        return childrenViewType;
    }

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
    public String realmGet$deeplink() {
        return deeplink;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$descriptionNormalized() {
        return descriptionNormalized;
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
    public String realmGet$groupTitle() {
        return groupTitle;
    }

    @Override
    public String realmGet$groupTitleNormalized() {
        return groupTitleNormalized;
    }

    @Override
    public String realmGet$iconFileId() {
        return iconFileId;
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
    public String realmGet$userProfileIds() {
        return userProfileIds;
    }

    @Override
    public String realmGet$widgetParams() {
        return widgetParams;
    }

    /**
     * These setters store the value as given. They skip the null and "null" handling that the
     * public getters apply, and they never touch the compound key or the extern params map.
     */
    @Override
    public void realmSet$childrenViewType(String childrenViewType) {
        this.childrenViewType = childrenViewType;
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
    public void realmSet$deeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$descriptionNormalized(String descriptionNormalized) {
        this.descriptionNormalized = descriptionNormalized;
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
    public void realmSet$groupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    @Override
    public void realmSet$groupTitleNormalized(String groupTitleNormalized) {
        this.groupTitleNormalized = groupTitleNormalized;
    }

    @Override
    public void realmSet$iconFileId(String iconFileId) {
        this.iconFileId = iconFileId;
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
    public void realmSet$userProfileIds(String userProfileIds) {
        this.userProfileIds = userProfileIds;
    }

    @Override
    public void realmSet$widgetParams(String widgetParams) {
        this.widgetParams = widgetParams;
    }

}
