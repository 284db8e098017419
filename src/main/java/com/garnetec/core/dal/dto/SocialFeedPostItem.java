/*
 * Holds one social-feed post as a Realm-persisted row whose JSON-sourced fields are kept as
 * strings, and derives display data from them when asked. Identity comes from id and
 * collectionName, which are combined into the primary compoundKey whenever either setter runs or
 * generateCompoundKey is called. Getters turn stored placeholder strings such as "null" and "[]"
 * into "" or null. Owner id, creation date, attachment list and preview views are parsed once and
 * cached in @Ignore fields that Realm does not store. Preview views are built from the cached
 * attachment list, keeping only photos and videos and laying them out by how many there are.
 */
package com.garnetec.core.dal.dto;

import android.view.View;
import android.widget.LinearLayout;

import com.garnetec.core.R;
import com.garnetec.core.attachments.AttachmentsShowing;
import com.garnetec.core.attachments.AttachmentsShowingUtils;
import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.authentication.AuthenticationManager;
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
import io.realm.com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Implements DataBaseItem with itself as the Realm object. Every getter and setter goes through
 * the realmGet$/realmSet$ accessors of the proxy interface.
 */
public class SocialFeedPostItem extends RealmObject implements DataBaseItem<SocialFeedPostItem>, AttachmentsShowing, AuthorNameShowing, CommentingItem,
        com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxyInterface {

    @Ignore
    private static final String TAG = "SocialFeedPostItem";

    /**
     * Primary key derived from id and collectionName by setId, setCollectionName and
     * generateCompoundKey; setCompoundKey overwrites it directly without checking that it matches.
     */
    @PrimaryKey
    private String compoundKey;

    /**
     * Raw extern parameters string; its parsed form lives in externParamsMap, which
     * DataBaseItemsUtils.updateExternParamsMap fills.
     */
    private String externParams;

    /**
     * Not persisted; the constructor creates it empty, and getExternParamsMap refills it while it
     * stays empty.
     */
    @Ignore
    private transient HashMap<String, String> externParamsMap;

    private String id;

    private String collectionName;

    private String createdAt;

    private String updatedAt;

    private String text;

    /**
     * Passed through ArrayStringDeserializer so it is stored as one string, and indexed for
     * queries.
     */
    @JsonAdapter(ArrayStringDeserializer.class)
    @Index
    private String groupIds;

    private String textNormalized;

    /**
     * JSON text of the attachment array, which getAttachmentsList parses into FileAttachment
     * objects.
     */
    private String attachments;

    /**
     * Holds JSON array text; getOwnerId parses its first entry as the owner's integer id.
     */
    @JsonAdapter(ArrayStringDeserializer.class)
    private String ownerIds;

    @Ignore
    private transient boolean showAttachments;

    /**
     * Parsed once from attachments; a later setAttachments call does not reset this cache.
     */
    @Ignore
    private transient List<FileAttachment> attachmentsList;

    /**
     * Cache for getCreatedAtDate; it stays null while createdAt is empty or fails to parse, so
     * those calls parse again each time.
     */
    @Ignore
    private transient Date createdAtDate;

    @Ignore
    private transient String authorName;

    /**
     * Cache for getOwnerId; it is set on the first successful parse and setOwnerIds does not clear
     * it.
     */
    @Ignore
    private transient Integer ownerId;

    @Ignore
    private transient String readMoreText;

    @Ignore
    private transient UserProfileItem authorProfile;

    @Ignore
    private transient boolean isOwner;

    /**
     * Preview views built by getAttachImageViews; the first non-empty result is reused by every
     * later call.
     */
    @Ignore
    private transient List<View> attachImageViews;

    /**
     * Nullable in storage; getIsCommentsUnavailable reads null as false, so comments count as
     * available by default.
     */
    private Boolean isCommentsUnavailable;

    //region Static
    public static String TEXT_FIELD = "text";
    /**
     * These constants spell the persisted Java field names, so they change together with the
     * fields they name.
     */
    public static String GROUP_IDS_FIELD = "groupIds";
    public static String ATTACHMENTS_FIELD = "attachments";
    public static String OWNER_IDS_FIELD = "ownerIds";

    /**
     * Number of media files the two full preview rows cover; with six or more files, the files are
     * shown as two rows of three.
     */
    private static final int MAX_VISIBLE_ATTACHMENTS = 6;

    @Ignore
    private static final String STRING_NULL_VALUE = "null";
    @Ignore
    private static final String STRING_EMPTY_ARRAY = "[]";
    
    private static final String LOCALIZATION_READ_MORE_BUTTON_KEY = "ReadMoreButton";

    //endregion

    public SocialFeedPostItem() {
        // A Realm-managed proxy subclass attaches its object context first. The transient
        // collections are then created for both managed and unmanaged instances, so later getters
        // can assume they are non-null.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        externParamsMap = new HashMap<>();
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
    public void setExternParamsMap(@Nonnull HashMap<String, String> map) {
        externParamsMap = map;
    }

    @Override
    public void generateCompoundKey() {
        // Only setId and setCollectionName refresh the key by themselves, so this is needed when
        // id and collectionName were assigned to the fields directly, as Gson does by reflection.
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
        realmSet$compoundKey(compoundKey);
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
        // An empty map triggers a rebuild on every call, so an item with no extern params calls
        // the utility each time.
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
    public String getText() {
        // Null or "null" reads as "".
        return realmGet$text() == null || realmGet$text().equals(STRING_NULL_VALUE) ? "" : realmGet$text();
    }

    public void setText(@Nonnull String text) {
        realmSet$text(text);
    }

    @Nullable
    public Date getUpdatedAtDate() {
        // Parsed on every call, with no cache and no exception handling, unlike getCreatedAtDate.
        return DateUtils.parseDate(getUpdatedAt());
    }

    @Nullable
    public Date getCreatedAtDate() {
        if (createdAtDate != null) {
            return createdAtDate;
        }
        // An empty string skips parsing and returns null. A parse exception is logged at info
        // level and also yields null, which leaves the cache empty so the next call tries again.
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
        // "null", "" and "[]" read as null. Callers therefore see either null or a non-empty
        // value.
        return realmGet$groupIds() != null && (realmGet$groupIds().equals(STRING_NULL_VALUE) || realmGet$groupIds().isEmpty() || realmGet$groupIds().equals(STRING_EMPTY_ARRAY)) ? null : realmGet$groupIds();
    }

    public void setGroupIds(@Nonnull String groupIds) {
        realmSet$groupIds(groupIds);
    }

    public String getTextNormalized() {
        return realmGet$textNormalized();
    }

    public void setTextNormalized(String textNormalized) {
        realmSet$textNormalized(textNormalized);
    }

    public String getAttachments() {
        return realmGet$attachments();
    }

    public void setAttachments(String attachments) {
        realmSet$attachments(attachments);
    }

    @Nullable
    public Integer getOwnerId() {
        // Parses only while uncached and when ownerIds is non-null and not "", "null" or "[]".
        // Example: ownerIds ["42","7"] gives ownerId 42, and later changes to ownerIds leave the
        // cached 42 in place.
        if (ownerId == null && realmGet$ownerIds() != null && !realmGet$ownerIds().isEmpty() && !realmGet$ownerIds().equals(STRING_NULL_VALUE) && !realmGet$ownerIds().equals(STRING_EMPTY_ARRAY)) {
            Gson gson = new Gson();
            String ownIds = (String) ((List) gson.fromJson(realmGet$ownerIds(), new TypeToken<ArrayList<String>>() {
            }.getType())).get(0);
            ownerId = Integer.parseInt(ownIds);
        }
        return ownerId;
    }

    @Nullable
    public String getOwnerIds() {
        return realmGet$ownerIds();
    }

    public void setOwnerIds(String ownerIds) {
        realmSet$ownerIds(ownerIds);
    }

    @Nonnull
    public List<FileAttachment> getAttachmentsList() {
        // Parsing runs once per instance. A null attachments string (Gson returns null for it),
        // JSON null or a Gson error each end in an empty LinkedList, so callers never receive
        // null.
        if (attachmentsList == null) {
            Gson gson = new Gson();
            List<FileAttachment> list = null;
            try {
                list = (List<FileAttachment>) gson.fromJson(getAttachments(), new TypeToken<List<FileAttachment>>() {
                }.getType());
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
            attachmentsList = list == null ? new LinkedList<FileAttachment>() : list;
        }

        return attachmentsList;
    }

    public boolean getShowAttachments() {
        // True when there is at least one attachment of any type, even if none are photos or
        // videos and getAttachImageViews returns null.
        return !getAttachmentsList().isEmpty();
    }

    @Override
    @Nullable
    public List<View> getAttachImageViews(final LinearLayout parentLinearLayout, final Boolean firstWithRoundCorners) {
        // Defaults longClickable to false.
        return getAttachImageViews(parentLinearLayout, firstWithRoundCorners, false);
    }

    @Override
    @Nullable
    public List<View> getAttachImageViews(final LinearLayout parentLinearLayout, final Boolean firstWithRoundCorners, final Boolean longClickable) {
        // Returns views built by an earlier call whatever parent is passed now. A null result is
        // not cached, so posts without media recompute on each call.
        if (attachImageViews != null && attachImageViews.size() > 0) {
            return attachImageViews;
        }
        List<FileAttachment> attachments = getAttachmentsList();

        if (attachments == null || attachments.isEmpty()) {
            return null;
        }

        // Only photo and video attachments are laid out. mediaFiles keeps their original order and
        // is passed whole to the helpers, together with the indices each view shows.
        List<FileAttachment> mediaFiles = ListUtils.select(attachments, new Predicate<FileAttachment>() {
            @Override
            public boolean evaluate(FileAttachment object) {
                return object.getAttachmentType() == FileAttachment.FileAttachmentType.photo || object.getAttachmentType() == FileAttachment.FileAttachmentType.video;
            }
        });

        if (mediaFiles.size() == 0)
            return null;

        // One file: the width is the landscape width. A ratio of at least 1 scales the height down
        // and caps it at the max height; a portrait ratio uses the max height. Example: ratio 2.0
        // and a landscape width of 600 px give height 300, unless the max height is smaller.
        if (mediaFiles.size() == 1) {

            int maxWidth = parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_landscape_width);
            int maxHeight = parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_max_height);
            int width = maxWidth;
            int height;

            if (mediaFiles.get(0).getImageRatio() >= 1.0f) { // landscape mode

                height = (int) (maxWidth / mediaFiles.get(0).getImageRatio());
                if (height > maxHeight) {
                    height = maxHeight;
                }
            } else {
                height = maxHeight;
            }

            attachImageViews.add(AttachmentsShowingUtils.getAttachImageView(parentLinearLayout, mediaFiles, mediaFiles.get(0), height, width, firstWithRoundCorners, firstWithRoundCorners));
        } else if (mediaFiles.size() == 2) {

            // Two files share one row of medium squares with indices 0 and 1.
            attachImageViews.add(AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout,
                    mediaFiles,
                    parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_medium_square_size),
                    firstWithRoundCorners,
                    new int[]{0, 1}));

        } else if (mediaFiles.size() == 3 || mediaFiles.size() == 4) {
            // Three or four files: the first fills a landscape-sized view and the rest follow in
            // one row, medium squares for three and small squares for four. Rows after the first
            // never get rounded corners.
            int width = parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_landscape_width);
            int height = parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_landscape_height);

            attachImageViews.add(AttachmentsShowingUtils.getAttachImageView(parentLinearLayout, mediaFiles, mediaFiles.get(0), height, width, firstWithRoundCorners, firstWithRoundCorners));

            if (mediaFiles.size() == 3) {
                attachImageViews.add(AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout,
                        mediaFiles,
                        parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_medium_square_size),
                        false,
                        new int[]{1, 2}));
            } else {
                attachImageViews.add(AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout,
                        mediaFiles,
                        parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_small_square_size),
                        false,
                        new int[]{1, 2, 3}));
            }


        } else if (mediaFiles.size() < MAX_VISIBLE_ATTACHMENTS) {

            // Reached only for exactly five files, since one to four are handled above and six or
            // more go to the else branch: a medium row for indices 0 to 1, then a small row for 2
            // to 4.
            attachImageViews.add(AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout,
                    mediaFiles,
                    parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_medium_square_size),
                    firstWithRoundCorners,
                    new int[]{0, 1}));

            attachImageViews.add(AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout,
                    mediaFiles,
                    parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_small_square_size),
                    false,
                    new int[]{2, 3, 4}));

        } else {

            // Six or more files: two small rows for indices 0 to 2 and 3 to 5, and files past the
            // sixth get no index of their own. The second row also receives
            // MAX_VISIBLE_ATTACHMENTS and the count text size dimension.
            attachImageViews.add(AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout,
                    mediaFiles,
                    parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_small_square_size),
                    false,
                    new int[]{0, 1, 2}));

            attachImageViews.add(AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout,
                    mediaFiles,
                    parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attachment_small_square_size),
                    false,
                    new int[]{3, 4, 5},
                    MAX_VISIBLE_ATTACHMENTS,
                    parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attach_count_textSize)));
        }

        return attachImageViews;
    }

    @Nullable
    @Override
    public String getAuthorName() {
        return authorName;
    }

    @Override
    public void setAuthorName(String value) {
        authorName = value;
    }

    @Nullable
    @Override
    public Integer getAuthorId() {
        // The author id is the parsed owner id, so it shares getOwnerId's cache and parsing rules.
        return getOwnerId();
    }

    public boolean isOwner() {
        // False when authentication is not initialised or the post has no owner id. Otherwise the
        // owner id is compared with the signed-in user's id through equals.
        return AuthenticationManager.isInitialized() && getOwnerId() != null && getOwnerId().equals(AuthenticationManager.getInstance().getUserId());
    }

    public String getReadMoreText() {
        // Looked up on every call from localization under SocialFeedActor's class and the
        // ReadMoreButton key.
        return LocalizationManager.getClassLocalizedString(SocialFeedActor.class,LOCALIZATION_READ_MORE_BUTTON_KEY);
    }

    @Override
    @Nonnull
    public SocialFeedPostItem getAsRealmObject() {
        // The item is its own Realm object, so no copy is made.
        return this;
    }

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
     * Plain field accessors. In a Realm-managed proxy they are overridden to read and write the
     * database, which is why the getters and setters above call them rather than the fields.
     */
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
    public String realmGet$ownerIds() {
        return ownerIds;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public String realmGet$textNormalized() {
        return textNormalized;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$attachments(String value) {
        attachments = value;
    }

    @Override
    public void realmSet$collectionName(String value) {
        collectionName = value;
    }

    @Override
    public void realmSet$compoundKey(String value) {
        compoundKey = value;
    }

    @Override
    public void realmSet$createdAt(String value) {
        createdAt = value;
    }

    @Override
    public void realmSet$externParams(String value) {
        externParams = value;
    }

    @Override
    public void realmSet$groupIds(String value) {
        groupIds = value;
    }

    @Override
    public void realmSet$id(String value) {
        id = value;
    }

    @Override
    public void realmSet$isCommentsUnavailable(Boolean value) {
        isCommentsUnavailable = value;
    }

    @Override
    public void realmSet$ownerIds(String value) {
        ownerIds = value;
    }

    @Override
    public void realmSet$text(String value) {
        text = value;
    }

    @Override
    public void realmSet$textNormalized(String value) {
        textNormalized = value;
    }

    @Override
    public void realmSet$updatedAt(String value) {
        updatedAt = value;
    }
}
