/*
 * Holds one feed post as a Realm object and turns its raw server strings (attachment JSON, group
 * ids, timestamps, extern params) into display values for list UI, caching them in transient,
 * ignored fields. The text getters write "" back into the stored field when they find null or the
 * literal "null". getGroupIds writes null back for the empty markers. Changing the id or the
 * collection name recomputes the primary key through DataBaseItemsUtils. Attachment previews are
 * built once per instance and the same list is returned afterwards. Every getter and setter goes
 * through the realmGet$/realmSet$ methods at the end, which read and write the plain fields.
 */
package com.garnetec.core.dal.dto;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;

import com.garnetec.core.R;
import com.garnetec.core.attachments.AttachmentsShowing;
import com.garnetec.core.attachments.AttachmentsShowingUtils;
import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.dal.dto.utils.ArrayStringDeserializer;
import com.garnetec.core.mvna.interfaces.AuthorNameShowing;
import com.garnetec.core.mvna.navigationactors.SocialFeedActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.DateUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.comments.dto.CommentingItem;
import com.google.gson.Gson;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;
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

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.collections4.Predicate;

public class GembaFeedPostItem extends RealmObject implements DataBaseItem<GembaFeedPostItem>, AttachmentsShowing, AuthorNameShowing, CommentingItem, com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxyInterface {
    @Ignore
    private static final String TAG = "GembaFeedPostItem";
    /**
     * String names of persisted fields, matching the declared field names, for code that refers to
     * fields by name.
     */
    public static String TITLE_FIELD = "title";
    public static String DATE_FIELD = "date";
    public static String AREA_FIELD = "area";
    public static String TASK_FIELD = "task";
    public static String REPORT_FIELD = "report";
    public static String ATTACHMENTS_FIELD = "attachments";
    public static String CONFIRENCES_IDS_FIELD = "conferencesIds";
    @Ignore
    private static final String DATE_STRING_FORMAT = "HH:mm";
    /**
     * Stored values that mean "no data": getGroupIds treats "[]" as empty, and getGroupIds and the
     * text getters both treat "null" as missing.
     */
    @Ignore
    private static final String STRING_EMPTY_ARRAY = "[]";
    @Ignore
    private static final String STRING_NULL_VALUE = "null";

    private static final String LOCALIZATION_READ_MORE_BUTTON_KEY = "ReadMoreButton";
    /**
     * Photo cap for previews: from this count upward, six slots are laid out in two rows of three,
     * and this value is passed on to the last row.
     */
    private static final int MAX_VISIBLE_ATTACHMENTS = 6;

    /**
     * Primary key built from id and collectionName; setId and setCollectionName both recompute it,
     * so it stays in step whichever is called last.
     */
    @PrimaryKey
    private String compoundKey;
    private String collectionName;
    private String id;
    /**
     * Indexed for queries; when Gson reads this field from JSON it goes through
     * ArrayStringDeserializer.
     */
    @Index
    @JsonAdapter(ArrayStringDeserializer.class)
    private String groupIds;

    private String createdAt;
    private String updatedAt;

    private String title;
    private String titleNormalized;

    private Date date;

    private String task;
    private String area;
    private String areaNormalized;
    private String report;

    /**
     * Raw JSON array of FileAttachment. getAttachmentsList parses it once into attachmentsList,
     * and setAttachments does not clear that cache.
     */
    private String attachments;
    @Ignore
    private transient List<FileAttachment> attachmentsList;

    private String externParams;

    /**
     * Preview views built by getAttachImageViews; while the list is non-empty it is returned as is
     * instead of being rebuilt.
     */
    @Ignore
    private transient List<View> attachImageViews;

    @Ignore
    private transient String authorName;
    @Ignore
    private transient UserProfileItem authorProfile;
    /**
     * Compared with the signed-in user's id by isOwner and used to look up the author profile.
     */
    private Integer ownerId;
    @Ignore
    private transient boolean isOwner;
    @Ignore
    private transient boolean showAttachments;

    /**
     * Nullable in storage; getIsCommentsUnavailable reads null as false.
     */
    private Boolean isCommentsUnavailable;

    /**
     * Parsed form of externParams, filled by DataBaseItemsUtils.updateExternParamsMap on
     * setExternParams or on first read.
     */
    @Ignore
    private transient HashMap<String, String> externParamsMap = new HashMap<>();

    /**
     * Cache for getCreatedAtDate; it stays null if parsing fails, so the next call tries again.
     */
    @Ignore
    private transient Date createdAtDate;

    /**
     * Cache for getDateString, cleared by setDate so a new date is formatted again.
     */
    @Ignore
    private transient String dateString;

    /**
     * Realm proxy instances get their object context injected before use. The preview list is
     * created here because getAttachImageViews appends to it without a null check on the add path.
     */
    public GembaFeedPostItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        attachImageViews = new LinkedList<>();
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
    public void setExternParams(@Nonnull String externParams) {
        realmSet$externParams(externParams);
        // Reparses right after storing the raw string so getExternParamsMap matches the new value.
        DataBaseItemsUtils.updateExternParamsMap(this);
    }

    @Override
    public void setExternParamsMap(@Nonnull HashMap<String, String> externParamsMap) {
        this.externParamsMap = externParamsMap;
    }

    @Nonnull
    @Override
    public HashMap<String, String> getExternParamsMap() {
        // An empty map counts as "not parsed yet", so a post whose params yield no entries is
        // reparsed on every call.
        if (externParamsMap.size() == 0) {
            DataBaseItemsUtils.updateExternParamsMap(this);
        }
        return externParamsMap;
    }

    @Override
    public void generateCompoundKey() {
        // Same key rule as setId and setCollectionName; call this after filling id and
        // collectionName by other means, for example by deserialization.
        String compoundKey = DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName());
        realmSet$compoundKey(compoundKey);
    }

    public void setCompoundKey(@Nonnull String value) {
        realmSet$compoundKey(value);
    }

    @Override
    @Nonnull
    public String getCollectionName() {
        return realmGet$collectionName();
    }

    @Override
    public void setCollectionName(@Nonnull String collectionName) {
        realmSet$collectionName(collectionName);
        realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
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
    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(@Nonnull String createdAt) {
        realmSet$createdAt(createdAt);
    }

    @Override
    @Nonnull
    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(@Nonnull String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    @Nullable
    public Date getUpdatedAtDate() {
        // Parsed again on every call, unlike createdAt, which is cached.
        return DateUtils.parseDate(getUpdatedAt());
    }

    @Nullable
    public Date getCreatedAtDate() {
        if (createdAtDate != null){
            return createdAtDate;
        }
        // An empty string is not parsed, so the result is null. A parse exception is logged at
        // info level rather than thrown.
        if (!getCreatedAt().isEmpty()) {
            try {
                createdAtDate = DateUtils.parseDate(getCreatedAt());
            } catch (Exception e) {
                GarnetecLogger.logInfo(TAG, e.getLocalizedMessage());
            }
        }
        return createdAtDate;
    }

    @Nullable
    public String getGroupIds() {
        // Maps the empty markers ("null", "" and "[]") to null and writes that back, so calling
        // this getter changes the stored field.
        if (realmGet$groupIds() != null && (realmGet$groupIds().equals(STRING_NULL_VALUE) || realmGet$groupIds().isEmpty() || realmGet$groupIds().equals(STRING_EMPTY_ARRAY))) {
            realmSet$groupIds(null);
        }
        return realmGet$groupIds();
    }

    public void setGroupIds(@Nonnull String groupIds) {
        realmSet$groupIds(groupIds);
    }

    public String getAttachments() {
        return realmGet$attachments();
    }

    public void setAttachments(String attachments) {
        realmSet$attachments(attachments);
    }

    @Nullable
    public Integer getOwnerId() {
        return realmGet$ownerId();
    }

    public void setOwnerId(Integer ownerId) {
        realmSet$ownerId(ownerId);
    }

    public UserProfileItem getAuthorProfile() {
        // Looked up through UserProfileManager on each call with the current ownerId.
        return UserProfileManager.getInstance().getUserProfile(getOwnerId());
    }

    @Nonnull
    public List<FileAttachment> getAttachmentsList() {
        // On first call, parses the JSON with Gson. Null JSON or a parse error (logged) yields an
        // empty LinkedList, so the result is never null. It is cached for the life of the
        // instance.
        if (attachmentsList == null) {
            List<FileAttachment> fileAttachments = null;
            try {
                Type listType = new TypeToken<List<FileAttachment>>() {
                }.getType();
                fileAttachments = new Gson().fromJson(getAttachments(), listType);
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
            if (fileAttachments == null) {
                fileAttachments = new LinkedList<>();
            }
            attachmentsList = fileAttachments;
        }
        return attachmentsList;
    }

    public boolean getShowAttachments() {
        // True for any attachment type, while the previews show photos only.
        return !getAttachmentsList().isEmpty();
    }

    @Override
    @Nullable
    public List<View> getAttachImageViews(final LinearLayout parentLinearLayout, final Boolean firstWithRoundCorners) {
        // Delegates with long-click turned off.
        return getAttachImageViews(parentLinearLayout, firstWithRoundCorners, false);
    }

    @Nullable
    @Override
    public List<View> getAttachImageViews(final LinearLayout parentLinearLayout, final Boolean firstWithRoundCorners, final Boolean longClickable) {
        // An empty cache falls through and is rebuilt; a filled one is returned even if the parent
        // layout differs.
        if (attachImageViews != null && attachImageViews.size() > 0) {
            return attachImageViews;
        }
        List<FileAttachment> attachments = getAttachmentsList();
        if (attachments == null || attachments.isEmpty()) {
            return null;
        }
        // Only photos with a file id are shown as previews
        List<FileAttachment> modifiedAttachments = new ArrayList<>(ListUtils.select(attachments, new Predicate<FileAttachment>() {
            @Override
            public boolean evaluate(FileAttachment fileAttachment) {
                // A photo with a null or empty file id is dropped. For example, attachments [photo
                // "a", document, photo ""] leave one preview.
                return fileAttachment.getAttachmentType() == FileAttachment.FileAttachmentType.photo && fileAttachment.getFileId() != null && !fileAttachment.getFileId().isEmpty();
            }
        }));
        if (modifiedAttachments.size() == 0) {
            // Nothing is added to the cache here, so the next call filters again.
            return null;
        }
        // A single photo uses the landscape width. Its height starts at the maximum and, for ratio
        // >= 1, becomes width / ratio capped at that maximum. For example, width 300 px with ratio
        // 1.5 gives 200 px, while a portrait photo with ratio 0.75 keeps the maximum height.
        if (modifiedAttachments.size() == 1) {
            int attachW = parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_landscape_width);
            int attachH = parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_max_height);
            if (modifiedAttachments.get(0).getImageRatio() >= 1.0f) {
                attachH = (int) (attachW / modifiedAttachments.get(0).getImageRatio());
                if (attachH > parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_max_height)) {
                    attachH = parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_max_height);
                }
            }
            // Both corner flags get firstWithRoundCorners because this one view is the whole
            // preview.
            attachImageViews.add(AttachmentsShowingUtils.getAttachImageView(parentLinearLayout, modifiedAttachments, modifiedAttachments.get(0), attachH, attachW, firstWithRoundCorners, firstWithRoundCorners));
        } else {
            if (modifiedAttachments.size() == 2) {
                /*
                 * 1 2
                 */
                attachImageViews.add(AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout, modifiedAttachments, parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_medium_square_size), firstWithRoundCorners, new int[]{0, 1}));
            } else if (modifiedAttachments.size() == 3 || modifiedAttachments.size() == 4) {
                // First photo in landscape size, the rest as squares
                int attachW = parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_landscape_width);
                int attachH = parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_landscape_height);
                // The first photo takes the top row at fixed landscape size with the caller's
                // corner flag; the rows below are passed false.
                attachImageViews.add(AttachmentsShowingUtils.getAttachImageView(parentLinearLayout, modifiedAttachments, modifiedAttachments.get(0), attachH, attachW, firstWithRoundCorners, firstWithRoundCorners));
                if (modifiedAttachments.size() == 3) {
                    // Three photos: the remaining two go in one row of medium squares (indices 1,
                    // 2). Four photos: the remaining three go in one row of small squares (indices
                    // 1, 2, 3).
                    attachImageViews.add(AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout, modifiedAttachments, parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_medium_square_size), false, new int[]{1, 2}));
                } else {
                    attachImageViews.add(AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout, modifiedAttachments, parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_small_square_size), false, new int[]{1, 2, 3}));
                }
            } else {
                // Five photos: a row of two medium squares (0, 1), then a row of three small
                // squares (2, 3, 4).
                if (modifiedAttachments.size() < MAX_VISIBLE_ATTACHMENTS) {
                    attachImageViews.add(AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout, modifiedAttachments, parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_medium_square_size), firstWithRoundCorners, new int[]{0, 1}));
                    attachImageViews.add(AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout, modifiedAttachments, parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_small_square_size), false, new int[]{2, 3, 4}));
                } else {
                    // Six or more: two rows of three small squares cover indices 0 to 5. The last
                    // row also gets the cap and a text size. For example, with 9 photos only
                    // indices 0 to 5 are laid out here.
                    attachImageViews.add(AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout, modifiedAttachments, parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_small_square_size), false, new int[]{0, 1, 2}));
                    attachImageViews.add(AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout, modifiedAttachments, parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_small_square_size), false, new int[]{3, 4, 5}, MAX_VISIBLE_ATTACHMENTS, parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attach_count_textSize)));
                }
            }
        }
        // Returns the cached list itself, so callers share one instance.
        return attachImageViews;
    }

    @Override
    @Nullable
    public String getAuthorName() {
        return authorName;
    }

    @Override
    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    @Override
    @Nullable
    public Integer getAuthorId() {
        return getOwnerId();
    }

    public boolean isOwner() {
        // False when authentication is not initialized or ownerId is null. Integer.equals compares
        // values, not boxed identity.
        return AuthenticationManager.isInitialized() && getOwnerId() != null && getOwnerId().equals(AuthenticationManager.getInstance().getUserId());
    }

    public String getReadMoreText() {
        String[] localizationPath = {LOCALIZATION_READ_MORE_BUTTON_KEY};
        // The label text is looked up under SocialFeedActor's localization keys, not this class's.
        return LocalizationManager.getClassLocalizedString(SocialFeedActor.class, localizationPath);
    }

    @Override
    public boolean getIsCommentsUnavailable() {
        // Unboxes safely: a null stored flag means comments are available.
        if (realmGet$isCommentsUnavailable() == null) {
            return false;
        } else {
            return realmGet$isCommentsUnavailable();
        }
    }

    public void setIsCommentsUnavailable(Boolean sCommentsUnavailable) {
        realmSet$isCommentsUnavailable(sCommentsUnavailable);
    }

    public String getTitle() {
        // Writes "" back into the field, so later reads and any persisted copy hold the empty
        // string.
        if (realmGet$title() == null || realmGet$title().equals(STRING_NULL_VALUE)) {
            realmSet$title("");
        }
        return realmGet$title();
    }

    public void setTitle(final String title) {
        realmSet$title(title);
    }

    public String getArea() {
        // Same null and "null" rewrite as getTitle.
        if (realmGet$area() == null || realmGet$area().equals(STRING_NULL_VALUE)) {
            realmSet$area("");
        }
        return realmGet$area();
    }

    public void setArea(final String area) {
        realmSet$area(area);
    }

    public Date getDate() {
        return realmGet$date();
    }

    @Nullable
    public String getDateString() {
        // The cached string is kept even if the selected language changes afterwards; only setDate
        // clears it.
        if (dateString !=  null){
            return dateString;
        }
        if (getDate() == null){
            return null;
        }
        // Formats in UTC as day, full month name and four-digit year, with the month name in the
        // app's selected language, so the printed day does not shift with the device's time zone.
        String selectedLanguage = AppConfigurationManager.getInstance().getSelectedLanguage();
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        Calendar cal = Calendar.getInstance();
        cal.setTime(getDate());
        cal.setTimeZone(timeZone);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMMM yyyy", new Locale(selectedLanguage));
        simpleDateFormat.setTimeZone(timeZone);
        dateString = simpleDateFormat.format(cal.getTime());
        return dateString;
    }

    public void setDate(final Date date) {
        realmSet$date(date);
        dateString = null;
    }

    public String getTask() {
        // Same null and "null" rewrite as getTitle.
        if (realmGet$task() == null || realmGet$task().equals(STRING_NULL_VALUE)) {
            realmSet$task("");
        }
        return realmGet$task();
    }

    public void setTask(final String task) {
        realmSet$task(task);
    }

    public String getReport() {
        // Same null and "null" rewrite as getTitle.
        if (realmGet$report() == null || realmGet$report().equals(STRING_NULL_VALUE)) {
            realmSet$report("");
        }
        return realmGet$report();
    }

    public void setReport(final String report) {
        realmSet$report(report);
    }

    public void changeShowAll(final boolean showAll) {
       // Setting the observable notifies views bound to showAll.
       this.showAll.set(showAll);
    }

    public String getTitleNormalized() {
        return realmGet$titleNormalized();
    }

    public void setTitleNormalized(final String titleNormalized) {
        realmSet$titleNormalized(titleNormalized);
    }

    public String getAreaNormalized() {
        return realmGet$areaNormalized();
    }

    public void setAreaNormalized(final String areaNormalized) {
        realmSet$areaNormalized(areaNormalized);
    }

    @Ignore
    public final ObservableField<Boolean> showAll = new ObservableField<Boolean>() {
        @Override
        @Nullable
        public Boolean get() {
            Boolean res = super.get();
            return res == null ? false : res;
        }
    };

    @Nonnull
    @Override
    public GembaFeedPostItem getAsRealmObject() {
        // Already a RealmObject, so the item is its own storage form.
        return this;
    }

    /**
     * The realmGet$ and realmSet$ methods from here to the end read and write the fields directly.
     * Every public getter and setter above goes through them.
     */
    @Override
    public String realmGet$area() {
        return area;
    }

    @Override
    public String realmGet$areaNormalized() {
        return areaNormalized;
    }

    @Override
    public String realmGet$attachments() {
        return attachments;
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
    public Date realmGet$date() {
        return date;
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
    public Boolean realmGet$isCommentsUnavailable() {
        return isCommentsUnavailable;
    }

    @Override
    public Integer realmGet$ownerId() {
        return ownerId;
    }

    @Override
    public String realmGet$report() {
        return report;
    }

    @Override
    public String realmGet$task() {
        return task;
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
    public void realmSet$area(String area) {
        this.area = area;
    }

    @Override
    public void realmSet$areaNormalized(String areaNormalized) {
        this.areaNormalized = areaNormalized;
    }

    @Override
    public void realmSet$attachments(String attachments) {
        this.attachments = attachments;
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
    public void realmSet$date(Date date) {
        this.date = date;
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
    public void realmSet$isCommentsUnavailable(Boolean isCommentsUnavailable) {
        this.isCommentsUnavailable = isCommentsUnavailable;
    }

    @Override
    public void realmSet$ownerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public void realmSet$report(String report) {
        this.report = report;
    }

    @Override
    public void realmSet$task(String task) {
        this.task = task;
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
