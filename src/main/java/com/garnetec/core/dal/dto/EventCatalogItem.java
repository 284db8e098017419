/*
 * Models one catalog event that Gson fills from JSON and Realm stores, and exposes it to list,
 * tag-colour and commenting screens through cleaned-up getters and lazily computed display values.
 * Each persisted field is read and written through its realmGet$/realmSet$ accessor, and several
 * getters rewrite stored placeholders such as "null", "" or "[]" to null or "" as they read.
 * Derived values are built on first call and then cached in @Ignore fields: begin and end
 * DateTime, tags, area, speaker profiles, tag colour, the time-and-area label, and the tiles and
 * list settings parsed from viewParams. The plain setters do not clear those caches, so a value
 * read before a change is still returned after it. setId and setCollectionName both rebuild
 * compoundKey, so the primary key follows whichever of the pair was set last.
 */
package com.garnetec.core.dal.dto;

import android.widget.TextView;

import androidx.databinding.ObservableBoolean;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.binding.BindingAdapters;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.utils.ArrayStringDeserializer;
import com.garnetec.core.eventmemberships.EventMembershipsManager;
import com.garnetec.core.mvna.actorviews.adapters.dto.EventsCatalogRecyclerViewItem;
import com.garnetec.core.mvna.interfaces.TagColorShowing;
import com.garnetec.core.mvna.navigationactors.EventsPageActor;
import com.garnetec.core.queries.ConditionValue;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ColorUtils;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.DateUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.comments.dto.CommentingItem;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.joda.time.DateTime;

@SuppressWarnings("unused")
public class EventCatalogItem extends RealmObject
        implements DataBaseItem<EventCatalogItem>, EventsCatalogRecyclerViewItem, TagColorShowing, CommentingItem,
        com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface {

    /** Objects**/

    @Ignore
    private String eventTimeAndArea;
    /**
     * Records the needTime value that the cached eventTimeAndArea string was built for. It stays
     * null until getEventTimeAndArea first builds the string.
     */
    @Ignore
    private Boolean eventTimeAndAreaNeedTime;

    /**
     * Holds one tile from viewParams.tiles.items, filled by Gson in getEventTiles. That method
     * keeps a tile only if its title, deeplink and icon URL are all non-empty and its group list
     * passes the access check.
     */
    public class EventTile {
        private String title;
        private String iconUrl;
        private String deeplink;
        private List<String> groupIds;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Nullable
        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        @Nullable
        public String getDeeplink() {
            return deeplink;
        }

        public void setDeeplink(String deeplink) {
            this.deeplink = deeplink;
        }

        /**
         * Never returns null: a tile whose JSON has no groupIds key gets an empty list here.
         * getEventTiles can then call isEmpty directly, and an empty list means the tile is shown
         * to every user.
         */
        @Nonnull
        public List<String> getGroupIds() {
            if (groupIds == null) {
                groupIds = new LinkedList<>();
            }

            return groupIds;
        }

        public void setGroupIds(List<String> groupIds) {
            this.groupIds = groupIds;
        }
    }

    /**
     * Registration type of an event.
     */
    public enum RegistrationType {
        /**
         * getRegistrationType maps the stored text with valueOf, so these names must match it
         * exactly, case included. none is also the fallback for null, empty or unknown text.
         */
        open,
        openWithRegistration,
        closedWithRegistrations,
        hidden,
        none
    }

    /**
     * Primary key built by DataBaseItemsUtils from id and collectionName. It is rebuilt by setId,
     * setCollectionName and generateCompoundKey.
     */
    @PrimaryKey
    private String compoundKey;

    @Ignore
    public transient ObservableBoolean showStatusDivider = new ObservableBoolean();

    /**
     * Group ids are stored as one string, not a list, and the column is indexed for queries.
     * getGroupIds treats the text "null", an empty string or "[]" as absent.
     */
    @Index
    @JsonAdapter(ArrayStringDeserializer.class)
    private String groupIds;

    /**
     * Stored in the same string form as groupIds. getTags parses it with Gson as a JSON array of
     * strings.
     */
    @JsonAdapter(ArrayStringDeserializer.class)
    private String tagsIds;

    @Ignore
    private final static String TAG = "EventCatalogItem";

    /**
     * Shared formatter that turns beginAt and endAt back into text before DateUtils.parseDateTime
     * re-reads them. No time zone is set on it, so it formats in the JVM default zone and writes
     * that offset.
     */
    @Ignore
    private final static SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZZZZ");

    /**
     * Pattern for the end time, used when start and end fall on the same day and the caller asked
     * for times.
     */
    @Ignore
    private final static String DATE_STRING_FORMAT = "HH:mm";

    /**
     * The fields from here to isCommentsUnavailable are persisted columns that Gson matches by
     * name. createdAt and updatedAt stay as text, while beginAt and endAt are Dates.
     */
    private String id;
    private String createdAt;
    private String updatedAt;
    private String title;
    private String promoDescription;
    private String titleNormalized;
    private String descriptionNormalized;
    private String description;
    private String imageFileId;
    private Integer orderIndex;
    private Boolean isApproximateTime;
    private Date beginAt;
    private Date endAt;
    private Boolean isCanceled;
    /**
     * Kept as raw text; getRegistrationType converts it to the enum on each call.
     */
    private String registrationType;
    private String organizerEmail;
    private String agendaSchemaId;
    /**
     * Raw extra parameters. setExternParams and getExternParamsMap derive externParamsMap from
     * this text through DataBaseItemsUtils.
     */
    private String externParams;
    /**
     * JSON text that is parsed on demand by getEventTiles, getEventTilesColor and the speakers and
     * sessions getters, each of which caches its own result.
     */
    private String viewParams;
    /**
     * Together with id it forms compoundKey. It is also the collection name passed to every
     * reference lookup in this class.
     */
    private String collectionName;
    private Boolean isCommentsUnavailable;

    /**
     * Indexed area reference. getAreaId turns the text "null" or an empty string into null.
     */
    @Index
    private String  areaId;
    /**
     * Cached area, filled by getArea on a successful lookup or set directly by setArea.
     */
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    @Ignore
    private AreaCatalogItem area;
    /**
     * Cached result of getTags: the tags visible to the user at the time of the lookup. It stays
     * null until a lookup returns items.
     */
    @Ignore
    private List<TagItem> tags;
    /**
     * Parsed form of externParams, filled in place by DataBaseItemsUtils.updateExternParamsMap or
     * replaced by setExternParamsMap.
     */
    @Ignore
    private transient HashMap<String, String> externParamsMap = new HashMap<>();

    /**
     * Colour of the first tag, parsed once by getTagColor and then reused.
     */
    @Ignore
    private Integer tagColor;

    /**
     * Cached result of getSpeakersProfiles, or the list passed to setSpeakersProfiles.
     */
    @Ignore
    private List<UserProfileItem> speakersProfiles;
    /**
     * View currently showing this item's status. updateStatus redraws it, and transient keeps it
     * out of Gson output.
     */
    @Ignore
    private transient TextView statusTextView;
    /**
     * Status text and colour that the binding adapter works with. updateStatus sets both to null
     * before rebinding.
     */
    @Ignore
    private String itemStatusString;
    @Ignore
    private Integer itemStatusColor;

    /**
     * Nullable view params, contains events tiles params
     * ex.:
     * viewParams: {
     *  tiles: {
     *      items: [
     *          {
     *              title: 'studio',
     *              iconUrl: '...',
     *              deeplink: 'personalized_area',
     *              groupIds: []
     *          },
     *          {
     *              title: 'my event',
     *              iconUrl: '...',
     *              deeplink: 'personalized_area',
     *              groupIds: []
     *          },
     *          {
     *              title: 'participants',
     *              iconUrl: '...',
     *              deeplink: 'personalized_area',
     *              groupIds: ['vipGroupId']
     *          },
     *          {
     *              title: 'networking',
     *              iconUrl: '...',
     *              deeplink: 'personalized_area',
     *              groupIds: []
     *          }
     *      ]
     *      color: '#FF57B494'
     *  }
     * }
     */
    @Ignore
    private transient List<EventTile> eventTiles;
    /**
     * Cached tiles colour. It becomes "" on first read when no colour is found, so the JSON is
     * parsed only once.
     */
    @Ignore
    private transient String eventTilesColor;

    /**
     * Null means viewParams has not been read yet. The getters then fill in the default true, or 5
     * for the limits, before parsing.
     */
    @Ignore
    private transient Boolean speakersEnabled;
    @Ignore
    private transient Boolean sessionsEnabled;
    @Ignore
    private transient Integer speakersLimit;
    @Ignore
    private transient Integer sessionsLimit;

    /** JSON fields names **/
    @Ignore
    private final static String JSON_TILES_KEY = "tiles";
    @Ignore
    private final static String JSON_TILES_ITEMS_KEY = "items";
    @Ignore
    private final static String JSON_TILES_COLOR_KEY = "color";
    /**
     * The speakersList and sessionsList objects in viewParams each carry an isDisplay boolean and
     * a limit number.
     */
    @Ignore
    private final static String JSON_SPEAKERS_LIST_KEY = "speakersList";
    @Ignore
    private final static String JSON_SESSIONS_LIST_KEY = "sessionsList";
    @Ignore
    private final static String JSON_IS_DISPLAY_KEY = "isDisplay";
    @Ignore
    private final static String JSON_LIMIT_KEY = "limit";
    /**
     * getTagsIds and getGroupIds treat this text as "no ids".
     */
    @Ignore
    private final static String STRING_EMPTY_ARRAY = "[]";
    /**
     * Literal text "null" that stored strings may contain. The title, description, tag-id and
     * group-id getters treat it like a missing value.
     */
    @Ignore
    public final static String STRING_NULL_VALUE = "null";

    /** Fields names **/
    public static String BEGIN_AT_FIELD  = "beginAt";
    /**
     * Persisted field names used when building queries. getArea passes AREA_ID_FIELD to
     * CollectionManager.getRefCollectionItems.
     */
    public static String END_AT_FIELD    = "endAt";
    public static String TITLE_FIELD     = "title";
    public static String DESCRIPTION_FIELD = "description";
    public static String AREA_ID_FIELD   = "areaId";


    /**
     * When the instance is a Realm proxy, its object context is injected first. A fresh
     * externParamsMap is then allocated, so getExternParamsMap can call size() without a null
     * check.
     */
    public EventCatalogItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        externParamsMap = new HashMap<>();
    }

    /** Getters and Setters **/

    public String getAgendaSchemaId() {
        return realmGet$agendaSchemaId();
    }

    public void setAgendaSchemaId(String agendaSchemaId) {
        realmSet$agendaSchemaId(agendaSchemaId);
    }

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

    @Nullable
    public String getViewParams() {
        return realmGet$viewParams();
    }

    public void setViewParams(String viewParams) {
        realmSet$viewParams(viewParams);
    }

    /**
     * Replaces the whole map rather than merging into it. Later calls to getExternParamsMap return
     * this map as long as it is non-empty.
     */
    @Override
    public void setExternParamsMap(@Nonnull HashMap<String, String> map) {
        externParamsMap = map;
    }

    /**
     * Rebuilds the key from the current id and collectionName. This is needed after the fields are
     * filled without the setters, for example by Gson, which writes fields directly.
     */
    @Override
    public void generateCompoundKey() {
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
    }

    /**
     * Stores the text and then reparses it, so externParamsMap always reflects the latest
     * externParams.
     */
    @Override
    public void setExternParams(@Nonnull String externParams) {
        realmSet$externParams(externParams);
        DataBaseItemsUtils.updateExternParamsMap(this);
    }

    /**
     * Rebuilds compoundKey using the current id, which may still be null at this point. Whichever
     * of setId and setCollectionName runs last produces the final key.
     */
    @Override
    public void setCollectionName(@Nonnull String collectionName) {
        realmSet$collectionName(collectionName);
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
    }

    @Nonnull
    @Override
    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setCompoundKey(@Nonnull String compoundKey) {
        realmSet$compoundKey(compoundKey);
    }

    @Nonnull
    @Override
    public String getId() {
        return realmGet$id();
    }

    /**
     * Same key rebuild as setCollectionName, so the two setters can be called in either order.
     */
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

    /**
     * Fills the map lazily when it is empty. An externParams value that yields no entries is
     * therefore reparsed on every call.
     */
    @Nonnull
    @Override
    public HashMap<String, String> getExternParamsMap() {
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

    /**
     * Reading has a side effect: a null or "null" title is replaced by "" through realmSet$title,
     * so every later read sees "".
     */
    @Nonnull
    public String getTitle() {
        if (realmGet$title() == null || realmGet$title().equals(STRING_NULL_VALUE)) {
            realmSet$title("");
        }
        return realmGet$title();
    }

    public void setTitle(@Nonnull String title) {
        realmSet$title(title);
    }

    /**
     * Parses the updatedAt text with DateUtils; the annotation allows a null result.
     */
    @Nullable
    public Date getUpdatedAtDate() {
        return DateUtils.parseDate(getUpdatedAt());
    }

    /**
     * Same normalisation as getTitle: a null or "null" description is written back as "".
     */
    @Nonnull
    public String getDescription() {
        if (realmGet$description() == null || realmGet$description().equals(STRING_NULL_VALUE)) {
            realmSet$description("");
        }
        return realmGet$description();
    }

    public void setDescription(@Nonnull String description) {
        realmSet$description(description);
    }

    @SuppressWarnings("SameReturnValue")
    @Nullable
    public Integer getOrderIndex() {
        return realmGet$orderIndex();
    }

    public void setOrderIndex(Integer orderIndex) {
        realmSet$orderIndex(orderIndex);
    }

    @Ignore
    private DateTime beginAtDate;
    @Ignore
    private String beginAtString;

    @Nullable
    public Date getBeginAt() {
        return realmGet$beginAt();
    }

    /**
     * On the first call, beginAt is formatted with serverDateFormat and re-parsed into DateUtils'
     * default zone. A failure is logged at info level and returns null; since the cache stays
     * null, the next call tries again. setBeginAt does not clear this cache.
     */
    @Nullable
    public DateTime getBeginAtAsDateTime() {
        if (beginAtDate != null) {
            return beginAtDate;
        }
        if (getBeginAt() != null) {
            try {
                beginAtDate = DateUtils.parseDateTime(serverDateFormat.format(getBeginAt()), null, DateUtils.getDefaultDateTimeZone(), null);
            } catch (Exception e) {
                GarnetecLogger.logInfo(TAG, e.getLocalizedMessage());
            }
        }
        return beginAtDate;
    }

    public void setBeginAt(@Nonnull Date beginAt) {
        realmSet$beginAt(beginAt);
    }

    @Nullable
    public Date getEndAt() {
        return realmGet$endAt();
    }

    @Ignore
    private @Nullable
    DateTime endAtDate;
    @Ignore
    private @Nullable
    String endAtString;
    @Ignore
    private @Nullable
    String endAtTimeString;

    /**
     * Works like getBeginAtAsDateTime, but for endAt and its own cache.
     */
    @Nullable
    public DateTime getEndAtAsDateTime() {
        if (endAtDate != null) {
            return endAtDate;
        }
        if (getEndAt() != null) {
            try {
                endAtDate = DateUtils.parseDateTime(serverDateFormat.format(getEndAt()), null, DateUtils.getDefaultDateTimeZone(), null);
            } catch (Exception e) {
                GarnetecLogger.logInfo(TAG, e.getLocalizedMessage());
            }
        }
        return endAtDate;
    }

    public void setEndAt(@Nonnull Date endAt) {
        realmSet$endAt(endAt);
    }

    /**
     * Writes null back when the stored id is the text "null" or empty, so callers such as getArea
     * only need a null check.
     */
    @Nullable
    public String getAreaId() {
        if (realmGet$areaId() != null
                && (realmGet$areaId().equals("null") || realmGet$areaId().isEmpty())) {
            realmSet$areaId(null);
        }
        return realmGet$areaId();
    }

    public void setAreaId(@Nonnull String areaId) {
        realmSet$areaId(areaId);
    }

    /**
     * Also treats "[]" as absent, so getTags returns null without running a query for an empty
     * array.
     */
    @Nullable
    public String getTagsIds() {
        if (realmGet$tagsIds() != null
                && (realmGet$tagsIds().equals(STRING_NULL_VALUE) || realmGet$tagsIds().isEmpty()
                || realmGet$tagsIds().equals(STRING_EMPTY_ARRAY))) {
            realmSet$tagsIds(null);
        }
        return realmGet$tagsIds();
    }

    public void setTagsIds(@Nonnull String tagsIds) {
        realmSet$tagsIds(tagsIds);
    }

    /**
     * Same normalisation as getTagsIds, applied to groupIds.
     */
    @Nullable
    public String getGroupIds() {
        if (realmGet$groupIds() != null
                && (realmGet$groupIds().equals(STRING_NULL_VALUE) || realmGet$groupIds().isEmpty()
                || realmGet$groupIds().equals(STRING_EMPTY_ARRAY))) {
            realmSet$groupIds(null);
        }
        return realmGet$groupIds();
    }

    public void setGroupIds(@Nonnull String groupIds) {
        realmSet$groupIds(groupIds);
    }

    /**
     * Returns the cached list if there is one. Otherwise it parses tagsIds (for example ["a","b"])
     * and queries tags whose id is a or b. If the current user has groups,
     * containsAnyOrNullOrEmpty on groupIds is added with those group ids. If not, the query
     * requires groupIds to be missing or equal to the empty array. The result is then cached, so
     * later changes to the user's groups do not alter it. Text that is not a JSON string array
     * makes Gson throw out of this method.
     */
    @Nullable
    public List<TagItem> getTags() {
        if (tags != null) {
            return tags;
        } else if (getTagsIds() == null) {
            return null;
        } else {
            ArrayList<String> tagsIdsArray = new Gson().fromJson(getTagsIds(), new TypeToken<ArrayList<String>>() {
            }.getType());
            if (tagsIdsArray.isEmpty()) {
                return null;
            } else {
                WhereQuery query = new WhereQuery().in("id", tagsIdsArray.toArray(new String[0]));
                UserProfileItem userProfile = UserProfileManager.getInstance().getCurrentUserProfile();
                if (userProfile != null && userProfile.getGroupIdsList() != null && !userProfile.getGroupIdsList().isEmpty()) {
                    query.containsAnyOrNullOrEmpty("groupIds", userProfile.getGroupIdsList().toArray());
                } else {
                    query.and(new WhereQuery().notExists("groupIds").or().equals("groupIds", ConditionValue.EMPTY_ARRAY));
                }
                CollectionItems items = CollectionManager.getRefCollectionItems(TagItem.class, getCollectionName(), "tagsIds", query);
                // When the lookup returns nothing, tags stays null and the query runs again on the
                // next call.
                if (items != null) {
                    tags = items.getItems();
                }
                return tags;
            }
        }
    }

    /**
     * Looks up the area whose id equals areaId in this item's collection and caches the first
     * match. If nothing matches, area stays null and the lookup repeats on later calls.
     */
    @Nullable
    public AreaCatalogItem getArea() {
        if (area == null && getAreaId() != null) {
            WhereQuery query = new WhereQuery().equals("id", getAreaId());
            CollectionItems items = CollectionManager.getRefCollectionItems(AreaCatalogItem.class, getCollectionName(), EventCatalogItem.AREA_ID_FIELD, query);
            if (items != null && items.getItems() != null && !items.getItems().isEmpty()) {
                area = (AreaCatalogItem) items.getItems().get(0);
            }
        }

        return area;
    }

    public void setArea(AreaCatalogItem area) {
        this.area = area;
    }

    /**
     * Parses the first tag's non-empty colour with ColorUtils. The repeated getTags calls reuse
     * its cache, and once tagColor is non-null it is returned without looking at the tags again.
     */
    @SuppressWarnings("SameReturnValue")
    @Override
    public Integer getTagColor() {
        if (tagColor != null) {
            return tagColor;
        }
        if (getTags() != null && getTags().size() > 0 && getTags().get(0).getColor() != null
                && !getTags().get(0).getColor().isEmpty()) {
            tagColor = ColorUtils.parseColor(getTags().get(0).getColor());
        }
        return tagColor;
    }

    public String getTitleNormalized() {
        return realmGet$titleNormalized();
    }

    public void setTitleNormalized(String titleNormalized) {
        realmSet$titleNormalized(titleNormalized);
    }

    public String getDescriptionNormalized() {
        return realmGet$descriptionNormalized();
    }

    public void setDescriptionNormalized(String descriptionNormalized) {
        realmSet$descriptionNormalized(descriptionNormalized);
    }

    /**
     * A missing flag reads as false.
     */
    @Nonnull
    public Boolean getApproximateTime() {
        if (realmGet$isApproximateTime() == null) {
            return false;
        }

        return realmGet$isApproximateTime();
    }

    public void setIsApproximateTime(Boolean isApproximateTime) {
        realmSet$isApproximateTime(isApproximateTime);
    }

    @Nullable
    public String getPromoDescription() {
        return realmGet$promoDescription();
    }

    public void setPromoDescription(String promoDescription) {
        realmSet$promoDescription(promoDescription);
    }

    @Nullable
    public String getImageFileId() {
        return realmGet$imageFileId();
    }

    public void setImageFileId(String imageFileId) {
        realmSet$imageFileId(imageFileId);
    }

    public String getRegistrationTypeString() {
        return realmGet$registrationType();
    }

    /**
     * Examples: "open" gives open. "Open" makes valueOf throw; the error is logged and none is
     * returned. Null or "" returns none without logging anything.
     */
    public RegistrationType getRegistrationType() {
        if (getRegistrationTypeString() != null && !getRegistrationTypeString().isEmpty()) {
            try {
                return RegistrationType.valueOf(getRegistrationTypeString());
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
                return RegistrationType.none;
            }
        } else
            return RegistrationType.none;
    }

    public void setRegistrationType(String registrationType) {
        realmSet$registrationType(registrationType);
    }

    @Nullable
    public String getOrganizerEmail() {
        return realmGet$organizerEmail();
    }

    public void setOrganizerEmail(String organizerEmail) {
        realmSet$organizerEmail(organizerEmail);
    }

    /**
     * A missing flag reads as false.
     */
    @Nonnull
    public Boolean getCanceled() {
        if (realmGet$isCanceled() == null) {
            return false;
        }

        return realmGet$isCanceled();
    }

    public void setIsCanceled(Boolean isCanceled) {
        realmSet$isCanceled(isCanceled);
    }

    /**
     * A missing flag reads as false, so comments count as available.
     */
    @Override
    public boolean getIsCommentsUnavailable() {
        if (realmGet$isCommentsUnavailable() == null) {
            return false;
        }

        return realmGet$isCommentsUnavailable();
    }

    public void setIsCommentsUnavailable(Boolean isCommentsUnavailable) {
        realmSet$isCommentsUnavailable(isCommentsUnavailable);
    }

    /**
     * Asks EventMembershipsManager for this event's participants, by collection name and id, on
     * the first call. A null answer is not cached, so the request is repeated on each later call.
     */
    @Nullable
    public List<UserProfileItem> getSpeakersProfiles() {
        if (speakersProfiles == null) {
            speakersProfiles = EventMembershipsManager.getInstance().getParticipantsList(getCollectionName(), this.getId());
        }
        return speakersProfiles;
    }

    public void setSpeakersProfiles(List<UserProfileItem> speakersProfiles) {
        this.speakersProfiles = speakersProfiles;
    }

    /**
     * Generates the string once and reuses it while it is non-empty and was built for the same
     * needTime. An empty result is rebuilt on every call.
     */
    public String getEventTimeAndArea(boolean needTime) {
        // Example: a call with needTime true caches "5 March, 10:00–12:00, Hall". A later call
        // with false finds that the flag differs, rebuilds "5 March, Hall" and flips the flag.
        if (eventTimeAndArea == null || eventTimeAndArea.isEmpty()
                || (eventTimeAndAreaNeedTime != null && eventTimeAndAreaNeedTime != needTime)) {
            eventTimeAndArea = generateEventTimeAndArea(needTime);
            eventTimeAndAreaNeedTime = needTime;
        }
        return eventTimeAndArea;
    }

    /**
     * A string set here is kept while the flag is still null, so until a build happens it is
     * returned for either needTime value.
     */
    public void setEventTimeAndArea(String eventTimeAndArea) {
        this.eventTimeAndArea = eventTimeAndArea;
    }

    public String getItemStatusString() {
        return itemStatusString;
    }

    public void setItemStatusString(String itemStatusString) {
        this.itemStatusString = itemStatusString;
    }

    public Integer getItemStatusColor() {
        return itemStatusColor;
    }

    public void setItemStatusColor(Integer itemStatusColor) {
        this.itemStatusColor = itemStatusColor;
    }

    /**
     * Keeps a reference to the view on the data item itself, so updateStatus can redraw it later.
     */
    public void setStatusTextView(TextView statusTextView) {
        this.statusTextView = statusTextView;
    }

    public TextView getStatusTextView() {
        return statusTextView;
    }

    /**
     * Builds the label in three parts: the start date, then an optional end part, then the
     * approximate-time note and the area title. Each part after the first is joined to the text
     * before it by ", ". Without a begin time only the area title appears, and with neither the
     * result is "", which getEventTimeAndArea rebuilds on every call.
     */
    public String generateEventTimeAndArea(boolean needTime) {
        StringBuilder timeAndArea = new StringBuilder();
        String dateFormat;
        if (this.getBeginAtAsDateTime() != null) {
            // All three calendars use DateUtils' default zone, so day, month and year comparisons
            // agree with the zone used for formatting.
            TimeZone timeZone = DateUtils.getDefaultDateTimeZone().toTimeZone();

            Calendar todayCalendar = Calendar.getInstance(timeZone);
            todayCalendar.setTime(new Date());
            todayCalendar.setTimeZone(timeZone);

            Calendar startTimeCalendar = Calendar.getInstance(timeZone);
            startTimeCalendar.setTime(this.getBeginAtAsDateTime().toDate());
            startTimeCalendar.setTimeZone(timeZone);

            Calendar endTimeCalendar = null;
            if (this.getEndAtAsDateTime() != null) {
                endTimeCalendar = Calendar.getInstance(timeZone);
                endTimeCalendar.setTime(this.getEndAtAsDateTime().toDate());
                endTimeCalendar.setTimeZone(timeZone);
            }

            // This multi-day test compares only day of month and month. The end-part test below
            // also compares the year.
            if (endTimeCalendar != null && (endTimeCalendar.get(Calendar.DAY_OF_MONTH) != startTimeCalendar.get(Calendar.DAY_OF_MONTH)
                    || endTimeCalendar.get(Calendar.MONTH) != startTimeCalendar.get(Calendar.MONTH))) {
                // A multi-day start shows only the date, with the year added only when the start
                // is not in the current year.
                dateFormat = todayCalendar.get(Calendar.YEAR) == startTimeCalendar.get(Calendar.YEAR) ? "d MMMM" : "d MMMM yyyy";

            } else {
                // A single-day start adds HH:mm when needTime is set, and the year when it is not
                // the current year.
                if (todayCalendar.get(Calendar.YEAR) == startTimeCalendar.get(Calendar.YEAR)) {
                    dateFormat = needTime ? "d MMMM, HH:mm" : "d MMMM";
                } else {
                    dateFormat = needTime ? "d MMMM yyyy, HH:mm" : "d MMMM yyyy";
                }
            }


            // The locale comes from the selected language code, so month names follow the app
            // language rather than the device's.
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, new Locale(AppConfigurationManager.getInstance().getSelectedLanguage()));
            formatter.setTimeZone(timeZone);
            timeAndArea.append(formatter.format(startTimeCalendar.getTime()));

            String divider = "";
            if (endTimeCalendar != null) {
                if (endTimeCalendar.get(Calendar.DAY_OF_MONTH) != startTimeCalendar.get(Calendar.DAY_OF_MONTH)
                        || endTimeCalendar.get(Calendar.MONTH) != startTimeCalendar.get(Calendar.MONTH)
                        || endTimeCalendar.get(Calendar.YEAR) != startTimeCalendar.get(Calendar.YEAR)) {

                    // A different day, month or year for the end adds " — " and the end date. For
                    // example, start 30 March and end 2 April in the current year give "30 March —
                    // 2 April".
                    dateFormat = endTimeCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR) ? "d MMMM" : "d MMMM yyyy";
                    divider = " — ";
                } else if (needTime) {
                    dateFormat = DATE_STRING_FORMAT;
                    divider = "–";
                } else {
                    // A same-day end without needTime uses an empty pattern and an empty divider,
                    // so nothing is added.
                    dateFormat = "";
                }

                formatter = new SimpleDateFormat(dateFormat, new Locale(AppConfigurationManager.getInstance().getSelectedLanguage()));
                formatter.setTimeZone(timeZone);

                timeAndArea.append(divider);
                timeAndArea.append(formatter.format(endTimeCalendar.getTime()));
            }

            // The approximate-time note is the localized "TimeEstimated" string from
            // EventsPageActor's strings.
            if (this.getApproximateTime()) {
                if (timeAndArea.length() > 0) {
                    timeAndArea.append(", ");
                }
                String[] keys = {"TimeEstimated"};
                timeAndArea.append(LocalizationManager.getClassLocalizedString(EventsPageActor.class, keys));
            }
        }

        // getArea is called up to three times here; it may query the store, but it returns the
        // cached area after the first hit.
        if (this.getArea() != null) {
            if (this.getArea().getTitle() != null) {
                if (timeAndArea.length() > 0) {
                    timeAndArea.append(", ");
                }
                timeAndArea.append(this.getArea().getTitle());
            }
        }
        return timeAndArea.toString();
    }

    /**
     * Clears the status text and colour so the binding adapter works them out again from this
     * item. Without a bound view the call does nothing.
     */
    public void updateStatus() {
        if (this.getStatusTextView() != null) {
            this.setItemStatusColor(null);
            this.setItemStatusString(null);
            BindingAdapters.bindEventStatusAndColor(this.getStatusTextView(), this);
        }
    }

    /**
     * show must not be null, because it is unboxed to the primitive that ObservableBoolean.set
     * takes.
     */
    public void setShowStatusDivider(Boolean show) {
        showStatusDivider.set(show);
    }

    /**
     * Sets the cache to "" before parsing, so a missing key or a parse error caches "" and the
     * JSON is never read again. Any exception, such as a non-string colour, is logged as an error.
     */
    @Nonnull
    public String getEventTilesColor() {
        if (eventTilesColor == null) {
            eventTilesColor = "";
            if (realmGet$viewParams() != null && !realmGet$viewParams().isEmpty()) {
                try {
                    JsonElement jsonElement = new JsonParser().parse(realmGet$viewParams());
                    if (jsonElement != null && jsonElement.isJsonObject()) {
                        if (jsonElement.getAsJsonObject().has(JSON_TILES_KEY)
                                && jsonElement.getAsJsonObject().get(JSON_TILES_KEY).isJsonObject()) {
                            if (jsonElement.getAsJsonObject().get(JSON_TILES_KEY).getAsJsonObject().has(JSON_TILES_COLOR_KEY)) {
                                eventTilesColor = jsonElement.getAsJsonObject().get(JSON_TILES_KEY).getAsJsonObject().get(JSON_TILES_COLOR_KEY).getAsString();
                            }
                        }
                    }
                } catch (Exception e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        return eventTilesColor;
    }

    /**
     * The list is filtered once and cached. For the sample in the field comment, the participants
     * tile is kept only if checkAccessByGroup accepts vipGroupId, while tiles with empty groupIds
     * are always kept. An exception is logged, and tiles added before it stay in the cached list.
     */
    @Nonnull
    public List<EventTile> getEventTiles() {
        if (eventTiles == null) {
            eventTiles = new LinkedList<>();
            if (realmGet$viewParams() != null && !realmGet$viewParams().isEmpty()) {
                try {
                    JsonElement jsonElement = new JsonParser().parse(realmGet$viewParams());
                    if (jsonElement != null && jsonElement.isJsonObject()) {
                        if (jsonElement.getAsJsonObject().has(JSON_TILES_KEY)
                                && jsonElement.getAsJsonObject().get(JSON_TILES_KEY).isJsonObject()) {
                            if (jsonElement.getAsJsonObject().get(JSON_TILES_KEY).getAsJsonObject().has(JSON_TILES_ITEMS_KEY)) {
                                @SuppressWarnings("unchecked")
                                List<EventTile> tiles = (List<EventTile>) new Gson().fromJson(jsonElement.getAsJsonObject().get(JSON_TILES_KEY).getAsJsonObject().get(JSON_TILES_ITEMS_KEY), new TypeToken<List<EventTile>>() {
                                }.getType());
                                if (tiles != null && !tiles.isEmpty()) {
                                    for (EventTile tile : tiles) {
                                        if ((tile.getGroupIds().isEmpty() || AuthenticationManager.getInstance().checkAccessByGroup(tile.getGroupIds(), null))
                                                && (tile.getTitle() != null && !tile.getTitle().isEmpty())
                                                && (tile.getDeeplink() != null && !tile.getDeeplink().isEmpty())
                                                && (tile.getIconUrl() != null && !tile.getIconUrl().isEmpty())) {
                                            eventTiles.add(tile);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        return eventTiles;
    }

    /**
     * The default true is stored before parsing, so a missing key or a failed parse keeps true and
     * caches it. For example, {"speakersList":{"isDisplay":false}} gives false.
     */
    @Nonnull
    public boolean getSpeakersEnabled() {
        if (speakersEnabled == null) {
            speakersEnabled = true;
            if (realmGet$viewParams() != null && !realmGet$viewParams().isEmpty()) {
                try {
                    JsonElement jsonElement = new JsonParser().parse(realmGet$viewParams());
                    if (jsonElement != null && jsonElement.isJsonObject()) {
                        if (jsonElement.getAsJsonObject().has(JSON_SPEAKERS_LIST_KEY)
                                && jsonElement.getAsJsonObject().get(JSON_SPEAKERS_LIST_KEY).isJsonObject()) {
                            if (jsonElement.getAsJsonObject().get(JSON_SPEAKERS_LIST_KEY).getAsJsonObject().has(JSON_IS_DISPLAY_KEY)) {
                                speakersEnabled = jsonElement.getAsJsonObject().get(JSON_SPEAKERS_LIST_KEY).getAsJsonObject().get(JSON_IS_DISPLAY_KEY).getAsBoolean();
                            }
                        }
                    }
                } catch (Exception e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        return speakersEnabled != null ? speakersEnabled : true;
    }

    /**
     * The default is 5. For example, {"speakersList":{"limit":3}} gives 3, and a non-numeric limit
     * is logged while the result stays 5.
     */
    @Nonnull
    public int getSpeakersLimit() {
        if (speakersLimit == null) {
            speakersLimit = 5;
            if (realmGet$viewParams() != null && !realmGet$viewParams().isEmpty()) {
                try {
                    JsonElement jsonElement = new JsonParser().parse(realmGet$viewParams());
                    if (jsonElement != null && jsonElement.isJsonObject()) {
                        if (jsonElement.getAsJsonObject().has(JSON_SPEAKERS_LIST_KEY)
                                && jsonElement.getAsJsonObject().get(JSON_SPEAKERS_LIST_KEY).isJsonObject()) {
                            if (jsonElement.getAsJsonObject().get(JSON_SPEAKERS_LIST_KEY).getAsJsonObject().has(JSON_LIMIT_KEY)) {
                                speakersLimit = jsonElement.getAsJsonObject().get(JSON_SPEAKERS_LIST_KEY).getAsJsonObject().get(JSON_LIMIT_KEY).getAsInt();
                            }
                        }
                    }
                } catch (Exception e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        return speakersLimit != null ? speakersLimit : 5;
    }

    /**
     * Same rules as getSpeakersEnabled, applied to the sessionsList object.
     */
    @Nonnull
    public boolean getSessionsEnabled() {
        if (sessionsEnabled == null) {
            sessionsEnabled = true;
            if (realmGet$viewParams() != null && !realmGet$viewParams().isEmpty()) {
                try {
                    JsonElement jsonElement = new JsonParser().parse(realmGet$viewParams());
                    if (jsonElement != null && jsonElement.isJsonObject()) {
                        if (jsonElement.getAsJsonObject().has(JSON_SESSIONS_LIST_KEY)
                                && jsonElement.getAsJsonObject().get(JSON_SESSIONS_LIST_KEY).isJsonObject()) {
                            if (jsonElement.getAsJsonObject().get(JSON_SESSIONS_LIST_KEY).getAsJsonObject().has(JSON_IS_DISPLAY_KEY)) {
                                sessionsEnabled = jsonElement.getAsJsonObject().get(JSON_SESSIONS_LIST_KEY).getAsJsonObject().get(JSON_IS_DISPLAY_KEY).getAsBoolean();
                            }
                        }
                    }
                } catch (Exception e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        return sessionsEnabled != null ? sessionsEnabled : true;
    }

    /**
     * Same rules as getSpeakersLimit, applied to sessionsList.limit, with a default of 5.
     */
    @Nonnull
    public int getSessionsLimit() {
        if (sessionsLimit == null) {
            sessionsLimit = 5;
            if (realmGet$viewParams() != null && !realmGet$viewParams().isEmpty()) {
                try {
                    JsonElement jsonElement = new JsonParser().parse(realmGet$viewParams());
                    if (jsonElement != null && jsonElement.isJsonObject()) {
                        if (jsonElement.getAsJsonObject().has(JSON_SESSIONS_LIST_KEY)
                                && jsonElement.getAsJsonObject().get(JSON_SESSIONS_LIST_KEY).isJsonObject()) {
                            if (jsonElement.getAsJsonObject().get(JSON_SESSIONS_LIST_KEY).getAsJsonObject().has(JSON_LIMIT_KEY)) {
                                sessionsLimit = jsonElement.getAsJsonObject().get(JSON_SESSIONS_LIST_KEY).getAsJsonObject().get(JSON_LIMIT_KEY).getAsInt();
                            }
                        }
                    }
                } catch (Exception e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        return sessionsLimit != null ? sessionsLimit : 5;
    }

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public EventCatalogItem getAsRealmObject() {
        // The item is itself a RealmObject, so no conversion is needed.
        return this;
    }

    /**
     * Code generated by Realm
     **/

    @Override
    public String realmGet$agendaSchemaId() {
        return agendaSchemaId;
    }

    /**
     * Each accessor reads or writes its backing field directly. Every getter and setter above goes
     * through these accessors rather than the fields, so a proxy that overrides them takes over
     * all access.
     */
    @Override
    public String realmGet$areaId() {
        return areaId;
    }

    @Override
    public Date realmGet$beginAt() {
        return beginAt;
    }

    @Override
    public String realmGet$collectionName() {
        return collectionName;
    }

    /**
     * Returns the stored key without rebuilding it; a stale key is only corrected by the setters
     * or generateCompoundKey.
     */
    @Override
    public String realmGet$compoundKey() {
        return compoundKey;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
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
    public Date realmGet$endAt() {
        return endAt;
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
    public Boolean realmGet$isApproximateTime() {
        return isApproximateTime;
    }

    @Override
    public Boolean realmGet$isCanceled() {
        return isCanceled;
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
    public String realmGet$organizerEmail() {
        return organizerEmail;
    }

    @Override
    public String realmGet$promoDescription() {
        return promoDescription;
    }

    @Override
    public String realmGet$registrationType() {
        return registrationType;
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
    public String realmGet$viewParams() {
        return viewParams;
    }

    /**
     * The set accessors store the value without any of the key rebuilding or map updates that the
     * public setters perform.
     */
    @Override
    public void realmSet$agendaSchemaId(String agendaSchemaId) {
        this.agendaSchemaId = agendaSchemaId;
    }

    @Override
    public void realmSet$areaId(String areaId) {
        this.areaId = areaId;
    }

    @Override
    public void realmSet$beginAt(Date beginAt) {
        this.beginAt = beginAt;
    }

    @Override
    public void realmSet$collectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    /**
     * Writing the key here leaves id and collectionName as they are, so the key may no longer
     * match them.
     */
    @Override
    public void realmSet$compoundKey(String compoundKey) {
        this.compoundKey = compoundKey;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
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
    public void realmSet$endAt(Date endAt) {
        this.endAt = endAt;
    }

    /**
     * Unlike setExternParams, this leaves externParamsMap unchanged.
     */
    @Override
    public void realmSet$externParams(String externParams) {
        this.externParams = externParams;
    }

    /**
     * getGroupIds uses this accessor to clear placeholder values.
     */
    @Override
    public void realmSet$groupIds(String groupIds) {
        this.groupIds = groupIds;
    }

    /**
     * Unlike setId, this does not rebuild compoundKey.
     */
    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$imageFileId(String imageFileId) {
        this.imageFileId = imageFileId;
    }

    @Override
    public void realmSet$isApproximateTime(Boolean isApproximateTime) {
        this.isApproximateTime = isApproximateTime;
    }

    @Override
    public void realmSet$isCanceled(Boolean isCanceled) {
        this.isCanceled = isCanceled;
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
    public void realmSet$organizerEmail(String organizerEmail) {
        this.organizerEmail = organizerEmail;
    }

    @Override
    public void realmSet$promoDescription(String promoDescription) {
        this.promoDescription = promoDescription;
    }

    @Override
    public void realmSet$registrationType(String registrationType) {
        this.registrationType = registrationType;
    }

    /**
     * getTagsIds uses this accessor to clear placeholder values; the cached tags are not reset.
     */
    @Override
    public void realmSet$tagsIds(String tagsIds) {
        this.tagsIds = tagsIds;
    }

    /**
     * getTitle writes "" back through this accessor when the title is missing.
     */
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

    /**
     * A new value here does not reset the cached tiles, tiles colour or list settings parsed from
     * the old text.
     */
    @Override
    public void realmSet$viewParams(String viewParams) {
        this.viewParams = viewParams;
    }
}
