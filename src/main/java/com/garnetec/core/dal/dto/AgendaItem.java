/*
 * Holds one agenda entry that is stored through Realm and filled by Gson, keeping stored columns
 * next to @Ignore'd fields that cache derived values. Getters turn placeholder text ("null",
 * empty, "[]") into null or an empty string and write that value back, so later reads skip the
 * check. Tags, area and speaker profiles are looked up on first access through CollectionManager
 * and EventMembershipsManager and kept in ignored fields until their setters replace them. Stored
 * Dates become Joda DateTimes and then Calendars, which drive getTranslationState and the display
 * line built by generateEventTimeAndArea. The compound primary key is rebuilt from id and
 * collection name whenever either one is set through its public setter.
 */
package com.garnetec.core.dal.dto;

import android.widget.TextView;

import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.utils.ArrayStringDeserializer;
import com.garnetec.core.eventmemberships.EventMembershipsManager;
import com.garnetec.core.mvna.interfaces.AreaShowing;
import com.garnetec.core.mvna.interfaces.TagColorShowing;
import com.garnetec.core.queries.ConditionValue;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ColorUtils;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.DateUtils;
import com.garnetec.core.utilities.comments.dto.CommentingItem;
import com.google.gson.Gson;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.joda.time.DateTime;

/**
 * The public getters and setters reach stored columns only through the realmGet$/realmSet$ methods
 * at the end of the class, which proxy subclasses can override; on a plain instance those methods
 * just touch the fields.
 */
public class AgendaItem extends RealmObject implements DataBaseItem<AgendaItem>, TagColorShowing,
        AreaShowing, CommentingItem, com_garnetec_core_dal_dto_AgendaItemRealmProxyInterface {

    /**
     * Column names as text for queries; each one matches the field of the same name below.
     */
    public static String TITLE_FIELD = "title";
    public static String DESCRIPTION_FIELD = "description";
    public static String BEGIN_AT_FIELD = "beginAt";
    public static String END_AT_FIELD = "endAt";
    public static String AREA_ID_FIELD = "areaId";
    public static String EVENT_ID_FIELD = "eventId";

    /**
     * Getters treat a stored value equal to this literal text like a missing value.
     */
    @Ignore
    public static final String STRING_NULL_VALUE = "null";
    /**
     * getTagsIds and getGroupIds treat this text, an empty JSON array, as having no ids.
     */
    @Ignore
    private static final String STRING_EMPTY_ARRAY = "[]";

    @Ignore
    private static final String TAG = AgendaItem.class.getSimpleName();

    /**
     * Computed by getTranslationState from the isClosed, isStarted and isManualControlled flags
     * and the end time.
     */
    public enum TranslationState {notStarted, started, finished}

    /**
     * getOnlineProviderType maps the stored onlineProvider text to a constant only on an exact
     * name match; any other value, including null, becomes unknown.
     */
    public enum OnlineProviderType {youTube, custom, pastSessionRecord, unknown}

    private String id;
    @Ignore
    @Nullable
    private String endAtString;
    private String collectionName;
    /**
     * Primary key derived from id and collectionName; setId and setCollectionName keep it in step.
     */
    @PrimaryKey
    private String compoundKey;
    /**
     * Raw text behind externParamsMap, which is refreshed whenever this is set through
     * setExternParams.
     */
    private String externParams;
    private Date beginAt;
    private String description;
    private Date endAt;
    private Integer orderIndex;
    private String title;
    /**
     * Kept as text; getUpdatedAtDate parses it on each call.
     */
    private String updatedAt;
    private String createdAt;
    @Index
    private String parentId;

    @Index
    private String eventId;
    @Index
    private String areaId;
    /**
     * Cache filled by getArea; it is not cleared when areaId changes.
     */
    @Ignore
    private AreaCatalogItem area;
    /**
     * Stored as a single string through the given Gson adapter; getGroupIds reports "null", empty
     * and "[]" as no groups.
     */
    @JsonAdapter(ArrayStringDeserializer.class)
    @Index
    private String groupIds;
    /**
     * getTags parses this text as a JSON array of tag ids.
     */
    @JsonAdapter(ArrayStringDeserializer.class)
    private String tagsIds;
    /**
     * Cache filled by getTags on first successful lookup.
     */
    @Ignore
    private List<TagItem> tags;
    /**
     * Cache filled by getTagColor from the first tag's color.
     */
    @Ignore
    private Integer tagColor;

    /**
     * Nullable column; getIsCommentsUnavailable reads null as false.
     */
    private Boolean isCommentsUnavailable;
    @Ignore
    private List<UserProfileItem> speakersProfiles;
    /**
     * Cache for generateEventTimeAndArea; an empty value counts as not computed.
     */
    @Ignore
    private String eventTimeAndArea;

    private String descriptionNormalized;
    private String titleNormalized;
    /**
     * Status text and color are only held here for callers and are not stored.
     */
    @Ignore
    private String itemStatusString;
    @Ignore
    private Integer itemStatusColor;
    @Ignore
    private transient TextView statusTextView;
    /**
     * These three flags are nullable columns; their getters read null as false.
     */
    private Boolean isStarted;
    private Boolean isClosed;
    private Boolean isManualControlled;
    private String onlineProvider;
    @Ignore
    private transient OnlineProviderType onlineProviderType;
    /**
     * Created in the constructor so it is never null on instances built through it; refreshed
     * through DataBaseItemsUtils.updateExternParamsMap.
     */
    @Ignore
    private transient HashMap<String, String> externParamsMap;

    /**
     * One formatter shared by all instances; it only turns a stored Date back into text that
     * DateUtils.parseDateTime reads again in the default date-time zone.
     */
    @Ignore
    private static final SimpleDateFormat serverDateFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZZZZ");

    /**
     * Caches of the converted begin and end times; setBeginAt and setEndAt do not clear them.
     */
    @Ignore
    private DateTime beginAtDate;
    @Ignore
    private DateTime endAtDate;

    /**
     * Prepares the instance for Realm when it is a proxy and gives the extern params map a
     * starting empty value.
     */
    public AgendaItem() {
        super();
        // Only proxy subclasses implement RealmObjectProxy, so an instance made with new skips the
        // context injection.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        externParamsMap = new HashMap<>();
    }

    @Nonnull
    public String getId() {
        return realmGet$id();
    }

    /**
     * Rebuilds the compound key at once; if collectionName is still null the key is built with it
     * and then fixed when setCollectionName runs, so either order ends with the right key once
     * both are set.
     */
    public void setId(@Nonnull String id) {
        realmSet$id(id);
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(),
                realmGet$collectionName()));
    }

    @Nonnull
    public String getCollectionName() {
        return realmGet$collectionName();
    }

    /**
     * For instances whose id and collectionName were set without the setters, such as by Gson
     * filling fields directly, this derives the compound key afterwards.
     */
    public void generateCompoundKey() {
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(),
                realmGet$collectionName()));
    }

    public void setCollectionName(@Nonnull String collectionName) {
        realmSet$collectionName(collectionName);
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(),
                realmGet$collectionName()));
    }

    @Nonnull
    public String getCompoundKey() {
        return realmGet$compoundKey();
    }

    /**
     * Stores the key as given, without checking it against id and collectionName.
     */
    public void setCompoundKey(@Nonnull String compoundKey) {
        realmSet$compoundKey(compoundKey);
    }

    @Nonnull
    public String getExternParams() {
        return realmGet$externParams();
    }

    /**
     * Sets the raw text first, then rebuilds the map from it.
     */
    public void setExternParams(@Nonnull String externParams) {
        realmSet$externParams(externParams);
        DataBaseItemsUtils.updateExternParamsMap(this);
    }

    @Nonnull
    public HashMap<String, String> getExternParamsMap() {
        // An empty map is treated as not yet parsed, so text that yields no entries is parsed
        // again on every call.
        if (externParamsMap.size() == 0) {
            DataBaseItemsUtils.updateExternParamsMap(this);
        }
        return externParamsMap;
    }

    public void setExternParamsMap(@Nonnull HashMap<String, String> externParamsMap) {
        this.externParamsMap = externParamsMap;
    }

    @Nonnull
    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(@Nonnull String createdAt) {
        realmSet$createdAt(createdAt);
    }

    @Nonnull
    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(@Nonnull String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    /**
     * Never returns null: a null or "null" title is replaced by "" and stored back before
     * returning.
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
     * Parses the stored updatedAt text on each call and is marked nullable.
     */
    @Nullable
    public Date getUpdatedAtDate() {
        return DateUtils.parseDate(getUpdatedAt());
    }

    @Nonnull
    public String getDescription() {
        // Same rule as getTitle: null or "null" becomes "" and is written back.
        if (realmGet$description() == null || realmGet$description().equals(STRING_NULL_VALUE)) {
            realmSet$description("");
        }
        return realmGet$description();
    }

    public void setDescription(@Nonnull String description) {
        realmSet$description(description);
    }

    @Nullable
    public Integer getOrderIndex() {
        return realmGet$orderIndex();
    }

    public void setOrderIndex(Integer orderIndex) {
        realmSet$orderIndex(orderIndex);
    }

    @Nullable
    public Date getBeginAt() {
        return realmGet$beginAt();
    }

    @Nullable
    public DateTime getBeginAtAsDateTime() {
        // Returns the cached value once one has been computed, even if beginAt has changed since.
        if (beginAtDate != null) {
            return beginAtDate;
        }
        if (getBeginAt() != null) {
            try {
                // Converts by formatting the Date to text with the shared formatter and parsing it
                // back in the default zone; on failure the exception is logged at info level and
                // the cache stays null, so the next call tries again.
                beginAtDate = DateUtils.parseDateTime(serverDateFormat.format(getBeginAt()),
                        null, DateUtils.getDefaultDateTimeZone(), null);
            } catch (Exception e) {
                GarnetecLogger.logInfo(TAG, e.getLocalizedMessage());
            }
        }
        return beginAtDate;
    }

    /**
     * Changing beginAt here leaves beginAtDate as it was.
     */
    public void setBeginAt(@Nonnull Date beginAt) {
        realmSet$beginAt(beginAt);
    }

    @Nullable
    public Date getEndAt() {
        return realmGet$endAt();
    }

    @Nullable
    public DateTime getEndAtAsDateTime() {
        // Works like getBeginAtAsDateTime, on endAt and its own cache.
        if (endAtDate != null) {
            return endAtDate;
        }
        if (getEndAt() != null) {
            try {
                endAtDate = DateUtils.parseDateTime(serverDateFormat.format(getEndAt()),
                        null, DateUtils.getDefaultDateTimeZone(), null);
            } catch (Exception e) {
                GarnetecLogger.logInfo(TAG, e.getLocalizedMessage());
            }
        }
        return endAtDate;
    }

    public void setEndAt(@Nonnull Date endAt) {
        realmSet$endAt(endAt);
    }

    @Nullable
    public String getAreaId() {
        // Both "null" text and an empty string are stored back as null, so callers only have to
        // test for null.
        if (realmGet$areaId() != null) {
            if (realmGet$areaId().equals(STRING_NULL_VALUE)
                    || realmGet$areaId().isEmpty()) {
                realmSet$areaId(null);
            }
        }
        return realmGet$areaId();
    }

    /**
     * The cached area is not reset, so getArea keeps returning the earlier lookup.
     */
    public void setAreaId(@Nonnull String areaId) {
        realmSet$areaId(areaId);
    }

    @Nullable
    public String getTagsIds() {
        if (realmGet$tagsIds() != null) {
            // Also treats "[]" as no tags, so getTags returns null without running a query.
            if (realmGet$tagsIds().equals(STRING_NULL_VALUE)
                    || realmGet$tagsIds().isEmpty()
                    || realmGet$tagsIds().equals(STRING_EMPTY_ARRAY)) {
                realmSet$tagsIds(null);
            }
        }
        return realmGet$tagsIds();
    }

    public void setTagsIds(@Nonnull String tagsIds) {
        realmSet$tagsIds(tagsIds);
    }

    @Nullable
    public String getGroupIds() {
        if (realmGet$groupIds() != null) {
            // Same normalization as getTagsIds, applied to groupIds.
            if (realmGet$groupIds().equals(STRING_NULL_VALUE)
                    || realmGet$groupIds().isEmpty()
                    || realmGet$groupIds().equals(STRING_EMPTY_ARRAY)) {
                realmSet$groupIds(null);
            }
        }
        return realmGet$groupIds();
    }

    public void setGroupIds(@Nonnull String groupIds) {
        realmSet$groupIds(groupIds);
    }

    @Nullable
    public String getParentId() {
        // "null" or empty parentId is stored back as null.
        if (realmGet$parentId() != null) {
            if (realmGet$parentId().equals(STRING_NULL_VALUE)
                    || realmGet$parentId().isEmpty()) {
                realmSet$parentId(null);
            }
        }
        return realmGet$parentId();
    }

    public void setParentId(@Nonnull String parentId) {
        realmSet$parentId(parentId);
    }

    @Nullable
    public String getEventId() {
        // "null" or empty eventId is stored back as null.
        if (realmGet$eventId() != null) {
            if (realmGet$eventId().equals(STRING_NULL_VALUE)
                    || realmGet$eventId().isEmpty()) {
                realmSet$eventId(null);
            }
        }
        return realmGet$eventId();
    }

    public void setEventId(@Nonnull String eventId) {
        realmSet$eventId(eventId);
    }

    /**
     * Looks up the tags named in tagsIds that the current user may see, and caches the list after
     * the first lookup that returns a result.
     */
    @Nullable
    public List<TagItem> getTags() {
        if (tags != null) {
            return tags;
        }
        if (getTagsIds() == null) {
            return null;
        }
        // Parses the id list; text that reads as an empty array, such as one with only spaces
        // inside the brackets, gives an empty list and the method returns null.
        List<String> tagsIds = new Gson()
                .fromJson(getTagsIds(), new TypeToken<ArrayList<String>>() {
                }.getType());

        if (tagsIds.isEmpty()) {
            return null;
        }
        // Matches tags whose id is one of the parsed ids.
        WhereQuery query = new WhereQuery().
                in("id", tagsIds.toArray(new String[0]));
        UserProfileItem userProfile = UserProfileManager.getInstance().getCurrentUserProfile();
        // A user with group ids sees tags whose groupIds are tested against those groups through
        // containsAnyOrNullOrEmpty.
        if (userProfile != null
                && userProfile.getGroupIdsList() != null
                && !userProfile.getGroupIdsList().isEmpty()) {
            query.containsAnyOrNullOrEmpty("groupIds", userProfile.getGroupIdsList().toArray());
        } else {
            // Without a profile or groups, only tags that have no groupIds or an empty groupIds
            // array are kept.
            query.and(new WhereQuery().notExists("groupIds")
                    .or()
                    .equals("groupIds", ConditionValue.EMPTY_ARRAY));
        }
        // Looks the tags up through this item's collection and its tagsIds field; a null result
        // leaves the cache null, so the next call queries again.
        CollectionItems<TagItem> tagItems =
                CollectionManager.getRefCollectionItems(TagItem.class, getCollectionName(),
                        "tagsIds", query);
        if (tagItems != null) {
            tags = tagItems.getItems();
        }
        return tags;
    }

    @Nullable
    @Override
    public AreaCatalogItem getArea() {
        // Queries only while no area is cached and an areaId exists; the first match is kept, and
        // a lookup that finds nothing is repeated on the next call.
        if (area == null && getAreaId() != null) {
            WhereQuery whereQuery = new WhereQuery().equals("id", getAreaId());
            CollectionItems<AreaCatalogItem> areaCollectionItems =
                    CollectionManager.getRefCollectionItems(AreaCatalogItem.class, getCollectionName(), "areaId", whereQuery);
            if ((areaCollectionItems != null) && (areaCollectionItems.getItems() != null) && (!areaCollectionItems.getItems().isEmpty())) {
                area = areaCollectionItems.getItems().get(0);
            }
        }
        return area;
    }

    /**
     * Replaces the cached area, so getArea returns this value and does not query.
     */
    public void setArea(AreaCatalogItem area) {
        this.area = area;
    }

    @Nullable
    public Integer getTagColor() {
        if (tagColor != null) {
            return tagColor;
        }
        // Uses only the first tag's color; a missing or empty color leaves the cache null, so the
        // color is looked for again next time.
        if (getTags() != null && (getTags().size() > 0)
                && (getTags().get(0).getColor() != null) && !getTags().get(0).getColor().isEmpty()) {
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

    public boolean getIsCommentsUnavailable() {
        return realmGet$isCommentsUnavailable() == null ? false : realmGet$isCommentsUnavailable();
    }

    public void setIsCommentsUnavailable(Boolean isCommentsUnavailable) {
        realmSet$isCommentsUnavailable(isCommentsUnavailable);
    }

    @Nullable
    public List<UserProfileItem> getSpeakersProfiles() {
        // Asks EventMembershipsManager for the participants of this collection and item id; a null
        // answer is asked for again on the next call.
        if (speakersProfiles == null) {
            speakersProfiles = EventMembershipsManager.getInstance().getParticipantsList(getCollectionName(), getId());
        }
        return speakersProfiles;
    }

    public void setSpeakersProfiles(List<UserProfileItem> speakersProfiles) {
        this.speakersProfiles = speakersProfiles;
    }

    @Nullable
    public String getEventTimeAndArea() {
        // When there is neither a begin date nor an area title the text is empty, so it is built
        // again on every call.
        if (eventTimeAndArea == null || eventTimeAndArea.isEmpty()) {
            eventTimeAndArea = generateEventTimeAndArea();
        }
        return eventTimeAndArea;
    }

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

    public void setStatusTextView(TextView statusTextView) {
        this.statusTextView = statusTextView;
    }

    public TextView getStatusTextView() {
        return statusTextView;
    }

    public boolean getIsStarted() {
        return realmGet$isStarted() != null ? realmGet$isStarted() : false;
    }

    public void setIsStarted(Boolean value) {
        realmSet$isStarted(value);
    }

    public boolean getIsClosed() {
        return realmGet$isClosed() != null ? realmGet$isClosed() : false;
    }

    public void setIsClosed(Boolean value) {
        realmSet$isClosed(value);
    }

    public boolean getIsManualControlled() {
        return realmGet$isManualControlled() != null ? realmGet$isManualControlled() : false;
    }

    public void setIsManualControlled(Boolean value) {
        realmSet$isManualControlled(value);
    }

    public String getOnlineProvider() {
        return realmGet$onlineProvider();
    }

    public void setOnlineProvider(String provider) {
        realmSet$onlineProvider(provider);
    }

    @Nonnull
    public OnlineProviderType getOnlineProviderType() {
        // valueOf throws for a null or unmatched name; that error is logged and unknown is cached,
        // so the lookup and the log happen only once per instance.
        if (onlineProviderType == null) {
            try {
                onlineProviderType = OnlineProviderType.valueOf(getOnlineProvider());
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
                onlineProviderType = OnlineProviderType.unknown;
            }
        }
        return onlineProviderType;
    }

    public void setOnlineProviderType(OnlineProviderType onlineProviderType) {
        this.onlineProviderType = onlineProviderType;
    }

    /**
     * The item is finished when it is closed, or when it is not manually controlled and the
     * current time is past the end calendar; otherwise isStarted picks started or notStarted. For
     * example a manually controlled item with isStarted true and isClosed false stays started even
     * after its end time.
     */
    @Nonnull
    public TranslationState getTranslationState() {
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(new Date());
        // Despite its name this variable holds the item's end time, shown in the device zone.
        Calendar nowDate = getEndAtCalendar(currentDate.getTimeZone());
        if (getIsClosed() || (!getIsManualControlled() && currentDate.after(nowDate))) {
            return TranslationState.finished;
        } else if (!getIsStarted() && !getIsClosed()) {
            return TranslationState.notStarted;
        } else if (getIsStarted() && !getIsClosed()) {
            return TranslationState.started;
        } else {
            return TranslationState.notStarted;
        }
    }

    /**
     * Returns the end time shown in the given zone; with no end time it uses the begin date with
     * its clock set to 23:59:59, so an item that begins at 10:00 counts as running until the end
     * of that day.
     */
    @Nonnull
    public Calendar getEndAtCalendar(TimeZone timeZone) {
        Calendar calendar = Calendar
                .getInstance(DateUtils.getDefaultDateTimeZone().toTimeZone());
        if (getEndAtAsDateTime() != null) {
            calendar.setTime(getEndAtAsDateTime().toDate());
            calendar.setTimeZone(timeZone);
            calendar.getTime();
            return calendar;
        }

        // Expects beginAt to be set when endAt is missing, since its DateTime is used directly.
        calendar.setTime(getBeginAtAsDateTime().toDate());
        calendar.setTimeZone(timeZone);
        calendar.getTime();
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        return calendar;
    }

    /**
     * Returns the begin time shown in the given zone and expects beginAt to be set, since its
     * DateTime is used directly.
     */
    @Nonnull
    public Calendar getBeginAtCalendar(TimeZone timeZone) {
        Calendar calendar = Calendar
                .getInstance(DateUtils.getDefaultDateTimeZone().toTimeZone());
        calendar.setTime(getBeginAtAsDateTime().toDate());
        calendar.setTimeZone(timeZone);
        calendar.getTime();
        return calendar;
    }

    /**
     * Builds the display line from the begin time, the end time if any, and the area title,
     * formatted in the default date-time zone and the selected app language. For example, an item
     * that begins at 10:00 and ends at 11:30 on the same day of the current year gives "d MMMM,
     * 10:00–11:30" followed by ", " and the area title.
     */
    public String generateEventTimeAndArea() {
        StringBuilder result = new StringBuilder();
        if (getBeginAtAsDateTime() != null) {
            String paternForCalendar =
                    "d MMMM yyyy";
            TimeZone defaultTimeZone =
                    DateUtils.getDefaultDateTimeZone().toTimeZone();
            Calendar nowDate = Calendar.getInstance(defaultTimeZone);
            nowDate.setTime(new Date());
            nowDate.setTimeZone(defaultTimeZone);

            Calendar itemCalendarDate = Calendar.getInstance(defaultTimeZone);
            itemCalendarDate.setTime(getBeginAtAsDateTime().toDate());
            itemCalendarDate.setTimeZone(defaultTimeZone);

            Calendar endCalendarDate = null;

            if (getEndAtAsDateTime() != null) {
                endCalendarDate = Calendar.getInstance(defaultTimeZone);
                endCalendarDate.setTime(getEndAtAsDateTime().toDate());
                endCalendarDate.setTimeZone(defaultTimeZone);
            }
            // Counts as several days when the end differs from the begin in day of month or month;
            // then the begin part shows only the date, and the year is added when the begin year
            // is not the current year.
            if ((endCalendarDate != null)
                    && ((endCalendarDate.get(Calendar.DAY_OF_MONTH) != (itemCalendarDate.get(Calendar.DAY_OF_MONTH)))
                    || (endCalendarDate.get(Calendar.MONTH) != (itemCalendarDate.get(Calendar.MONTH))))) { // Multi day event
                if (nowDate.get(Calendar.YEAR) != itemCalendarDate.get(Calendar.YEAR)) {
                    paternForCalendar = "d MMMM yyyy";
                } else {
                    paternForCalendar = "d MMMM";
                }
            } else { // Single date
                if (nowDate.get(Calendar.YEAR) != itemCalendarDate.get(Calendar.YEAR)) {
                    paternForCalendar = "d MMMM yyyy, HH:mm";
                } else {
                    paternForCalendar = "d MMMM, HH:mm";
                }
            }

            // The locale comes from the selected language code, so month names follow the app
            // language and not the device.
            SimpleDateFormat formattedDate = new SimpleDateFormat(paternForCalendar,
                    new Locale(AppConfigurationManager.getInstance().getSelectedLanguage()));
            formattedDate.setTimeZone(defaultTimeZone);
            result.append(formattedDate.format(itemCalendarDate.getTime()));

            // The end part follows the begin part: across days it adds " — " and the end date,
            // with a year when the end year is not the current year; on one day it adds "–" and
            // only the end time.
            if ((endCalendarDate != null)) {
                String separate = "";
                if ((endCalendarDate.get(Calendar.DAY_OF_MONTH) != (itemCalendarDate.get(Calendar.DAY_OF_MONTH)))
                        || (endCalendarDate.get(Calendar.MONTH) != (itemCalendarDate.get(Calendar.MONTH)))
                        || (endCalendarDate.get(Calendar.YEAR) != (itemCalendarDate.get(Calendar.YEAR)))) {
                    // Multi day event
                    if (endCalendarDate.get(Calendar.YEAR) != nowDate.get(Calendar.YEAR)) {
                        paternForCalendar = "d MMMM yyyy";
                        separate = " — ";
                    } else {
                        paternForCalendar = "d MMMM";
                        separate = " — ";
                    }
                } else { // Single date
                    paternForCalendar = "HH:mm";
                    separate = "–";
                }

                formattedDate = new SimpleDateFormat(paternForCalendar,
                        new Locale(AppConfigurationManager.getInstance().getSelectedLanguage()));
                formattedDate.setTimeZone(defaultTimeZone);
                result.append(separate);
                result.append(formattedDate.format(endCalendarDate.getTime()));
            }
        }
        // The area title is added last, with ", " only when a time part was written; calling
        // getArea here may run its lookup.
        if ((getArea() != null) && (getArea().getTitle() != null)) {
            if (result.length() > 0) {
                result.append(", ");
            }
            result.append(getArea().getTitle());
        }
        return result.toString();
    }

    @Nonnull
    @Override
    public AgendaItem getAsRealmObject() {
        return this;
    }

    /**
     * Field accessors required by the proxy interface; the public getters and setters above go
     * through them so proxy subclasses can replace them.
     */
    @Override
    public String realmGet$areaId() {
        return this.areaId;
    }

    @Override
    public Date realmGet$beginAt() {
        return this.beginAt;
    }

    @Override
    public String realmGet$collectionName() {
        return this.collectionName;
    }

    @Override
    public String realmGet$compoundKey() {
        return this.compoundKey;
    }

    @Override
    public String realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public String realmGet$descriptionNormalized() {
        return this.descriptionNormalized;
    }

    @Override
    public Date realmGet$endAt() {
        return this.endAt;
    }

    @Override
    public String realmGet$eventId() {
        return this.eventId;
    }

    @Override
    public String realmGet$externParams() {
        return this.externParams;
    }

    @Override
    public String realmGet$groupIds() {
        return this.groupIds;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public Boolean realmGet$isClosed() {
        return this.isClosed;
    }

    @Override
    public Boolean realmGet$isCommentsUnavailable() {
        return this.isCommentsUnavailable;
    }

    @Override
    public Boolean realmGet$isManualControlled() {
        return this.isManualControlled;
    }

    @Override
    public Boolean realmGet$isStarted() {
        return this.isStarted;
    }

    @Override
    public String realmGet$onlineProvider() {
        return this.onlineProvider;
    }

    @Override
    public Integer realmGet$orderIndex() {
        return this.orderIndex;
    }

    @Override
    public String realmGet$parentId() {
        return this.parentId;
    }

    @Override
    public String realmGet$tagsIds() {
        return this.tagsIds;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public String realmGet$titleNormalized() {
        return this.titleNormalized;
    }

    @Override
    public String realmGet$updatedAt() {
        return this.updatedAt;
    }

    /**
     * Field setters that match the accessors above; unlike the public setters, none of them
     * updates the compound key, the extern params map or any cache.
     */
    @Override
    public void realmSet$areaId(String value) {
        this.areaId = value;
    }

    @Override
    public void realmSet$beginAt(Date value) {
        this.beginAt = value;
    }

    @Override
    public void realmSet$collectionName(String value) {
        this.collectionName = value;
    }

    @Override
    public void realmSet$compoundKey(String value) {
        this.compoundKey = value;
    }

    @Override
    public void realmSet$createdAt(String value) {
        this.createdAt = value;
    }

    @Override
    public void realmSet$description(String value) {
        this.description = value;
    }

    @Override
    public void realmSet$descriptionNormalized(String value) {
        this.descriptionNormalized = value;
    }

    @Override
    public void realmSet$endAt(Date value) {
        this.endAt = value;
    }

    @Override
    public void realmSet$eventId(String value) {
        this.eventId = value;
    }

    @Override
    public void realmSet$externParams(String value) {
        this.externParams = value;
    }

    @Override
    public void realmSet$groupIds(String value) {
        this.groupIds = value;
    }

    /**
     * Sets only the id; setId is the path that also rebuilds the compound key.
     */
    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public void realmSet$isClosed(Boolean value) {
        this.isClosed = value;
    }

    @Override
    public void realmSet$isCommentsUnavailable(Boolean value) {
        this.isCommentsUnavailable = value;
    }

    @Override
    public void realmSet$isManualControlled(Boolean value) {
        this.isManualControlled = value;
    }

    @Override
    public void realmSet$isStarted(Boolean value) {
        this.isStarted = value;
    }

    @Override
    public void realmSet$onlineProvider(String value) {
        this.onlineProvider = value;
    }

    @Override
    public void realmSet$orderIndex(Integer value) {
        this.orderIndex = value;
    }

    @Override
    public void realmSet$parentId(String value) {
        this.parentId = value;
    }

    /**
     * Replacing tagsIds here leaves any cached tags list and tag color in place.
     */
    @Override
    public void realmSet$tagsIds(String value) {
        this.tagsIds = value;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    @Override
    public void realmSet$titleNormalized(String value) {
        this.titleNormalized = value;
    }

    @Override
    public void realmSet$updatedAt(String value) {
        this.updatedAt = value;
    }

}
