/*
 * A news catalog entry that is stored in a Realm database and filled from JSON through Gson, with
 * several fields holding JSON text such as tag ids, group ids and attachments. Public getters read
 * the stored strings, turn the literal text "null" and empty arrays into empty or null values, and
 * write that cleaned value back into the field. Derived data (the tag list, the joined tag titles,
 * the parsed attachments and the attachment preview views) is built on first request and kept in
 * ignored fields for later calls. Setting the id or collection name rebuilds the compound primary
 * key, so both must be set before the item is saved.
 */
package com.garnetec.core.dal.dto;

import android.view.View;
import android.widget.LinearLayout;

import com.garnetec.core.R;
import com.garnetec.core.attachments.AttachmentsShowing;
import com.garnetec.core.attachments.AttachmentsShowingUtils;
import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.utils.ArrayStringDeserializer;
import com.garnetec.core.queries.ConditionValue;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.GarnetecLogger;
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
import io.realm.com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Each persisted field is reached through a realmGet$/realmSet$ pair at the bottom of the class,
 * and the public getters and setters call those pairs rather than the fields themselves.
 */
@SuppressWarnings("WeakerAccess")
public class NewsCatalogItem extends RealmObject
		implements DataBaseItem<NewsCatalogItem>, AttachmentsShowing, CommentingItem,
		com_garnetec_core_dal_dto_NewsCatalogItemRealmProxyInterface {

	@Ignore
	private transient HashMap<String, String> externParamsMap;

	/**
	 * Primary key derived from id and collectionName; setId and setCollectionName recompute it on
	 * each call.
	 */
	@PrimaryKey
	@Getter(onMethod = @__({@Nonnull}))
	@Setter
	private String compoundKey;

	@Getter(onMethod = @__({@Nonnull}))
	private String externParams;

	@Getter(onMethod = @__({@Nonnull}))
	private String collectionName;

	/**
	 * Holds a JSON array as text, converted by ArrayStringDeserializer during Gson parsing, and
	 * indexed so queries on group ids can use it.
	 */
	@Getter(onMethod = @__({@Nullable}))
	@JsonAdapter(ArrayStringDeserializer.class) @Index private String groupIds;

	@Getter(onMethod = @__({@Nonnull}))
	private String id;

	@Getter(onMethod = @__({@Nonnull}))
	@Setter
	private String updatedAt;

	@Getter(onMethod = @__({@Nonnull}))
	@Setter
	private String createdAt;

	@Getter(onMethod = @__({@Nonnull}))
	@Setter
	private String publishedAt;

	@Getter(onMethod = @__({@Nonnull}))
	@Setter
	private String title;

	@Getter(onMethod = @__({@Nonnull}))
	@Setter
	private String subtitle;

	@Getter(onMethod = @__({@Nonnull}))
	@Setter
	private String description;

	@Getter(onMethod = @__({@Nullable}))
	@Setter
	private String imageFileId;

	@Getter(onMethod = @__({@Nullable}))
	@Setter
	private Integer orderIndex;

	@Getter(onMethod = @__({@Nullable}))
	@Setter
	@JsonAdapter(ArrayStringDeserializer.class)
	private String tagsIds;

	@Getter(onMethod = @__({@Nullable}))
	@Setter
	private String titleNormalized;

	@Getter(onMethod = @__({@Nullable}))
	@Setter
	private String subtitleNormalized;

	@Getter(onMethod = @__({@Nullable}))
	@Setter
	private String descriptionNormalized;

	@Getter(onMethod = @__({@Nullable}))
	@Setter
	private String attachments;

	/**
	 * Boxed so an absent value can be told apart; getIsCommentsUnavailable reads null as false.
	 */
	@Getter
	@Setter
	private Boolean isCommentsUnavailable;

	/**
	 * Cache for getAttachmentsList; once set it is kept for the life of the object, even if the
	 * attachments string changes afterwards.
	 */
	@Ignore
	private transient List<FileAttachment> attachmentsList;

	/**
	 * Cache of preview views; a non-empty list is returned as is by getAttachImageViews on later
	 * calls.
	 */
	@Ignore
	private transient List<View> attachImageViews;


	@Ignore
	private static final String TAG = "NewsCatalogItem";
	/**
	 * These constants match the names of the persisted fields of the same names.
	 */
	public static String TITLE_FIELD = "title";
	public static String SUBTITLE_FIELD = "subtitle";
	public static String DESCRIPTION_FIELD = "description";
	public static String PUBLISHED_AT_FIELD = "publishedAt";

	/**
	 * Comma-joined tag titles, built once by getTagTitles and kept until the object is discarded.
	 */
	@Ignore
	private String tagTitles;

	/**
	 * Tags resolved from tagsIds by getTags; stays null when the lookup finds nothing, so the
	 * lookup is run again on the next call.
	 */
	@Ignore
	private List<TagItem> tags;

	/**
	 * Number of image previews the layout has room for; when there are this many or more, the
	 * sixth square also shows the attachment count.
	 */
	@Ignore
	private static final int MAX_VISIBLE_ATTACHMENTS = 6;

	/**
	 * Text that some records carry in place of a real null; the getters treat it as missing.
	 */
	@Ignore
	private static final String STRING_NULL_VALUE = "null";
	@Ignore
	private static final String STRING_EMPTY_ARRAY = "[]";

	/**
	 * The transient caches are created here because Gson and Realm can build instances without
	 * running field initializers, and getExternParamsMap and getAttachImageViews rely on both
	 * being non-null.
	 */
	public NewsCatalogItem() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		this.externParamsMap = new HashMap<>();
		this.attachImageViews = new LinkedList<>();
	}

	/**
	 * Replaces the whole map, so later reads see the caller's map object rather than a copy.
	 */
	@Override
	public void setExternParamsMap(@Nonnull HashMap<String, String> externParams) {
		this.externParamsMap = externParams;
	}

	@Override
	public void generateCompoundKey() {
		realmSet$compoundKey(DataBaseItemsUtils.getCompoundKeyValue(realmGet$id(), realmGet$collectionName()));
	}

	/**
	 * Stores the raw string first, because updateExternParamsMap reads it from this object to
	 * refresh the map.
	 */
	@Override
	public void setExternParams(@Nonnull String externParams) {
		this.realmSet$externParams(externParams);
		DataBaseItemsUtils.updateExternParamsMap(this);
	}

	/**
	 * The key is rebuilt from the current id and collection name, so it is only complete once both
	 * have been set.
	 */
	@Override
	public void setCollectionName(@Nonnull String collectionName) {
		this.realmSet$collectionName(collectionName);
		generateCompoundKey();
	}

	@Override
	public void setId(@Nonnull String id) {
		this.realmSet$id(id);
		generateCompoundKey();
	}

	/**
	 * An empty map is taken to mean not yet parsed, so a record with no extern params is parsed
	 * again on every call.
	 */
	@Override
	@Nonnull
	public HashMap<String, String> getExternParamsMap() {
		if (this.externParamsMap.size() == 0) {
			DataBaseItemsUtils.updateExternParamsMap(this);
		}
		return externParamsMap;
	}

	@Nonnull
	public String getCreatedAt() {
		return realmGet$createdAt();
	}

	public void setCreatedAt(@Nonnull String createdAt) {
		this.realmSet$createdAt(createdAt);
	}

	/**
	 * Null and "null" become "", which is written back to the field, so a later raw read sees ""
	 * too; subtitle, description and publishedAt follow the same rule.
	 */
	@Nonnull
	public String getTitle() {
		if (realmGet$title() == null || realmGet$title().equals(STRING_NULL_VALUE)) {
			realmSet$title("");
		}
		return realmGet$title();
	}

	public void setTitle(@Nonnull String title) {
		this.realmSet$title(title);
	}

	@Nonnull
	public String getSubtitle() {
		if (realmGet$subtitle() == null || realmGet$subtitle().equals(STRING_NULL_VALUE)) {
			realmSet$subtitle("");
		}
		return realmGet$subtitle();
	}

	public void setSubtitle(@Nonnull String subtitle) {
		this.realmSet$subtitle(subtitle);
	}

	@Nullable
	public Date getUpdatedAtDate() {
		return DateUtils.parseDate(realmGet$updatedAt());
	}

	@Nonnull
	public String getDescription() {
		if (realmGet$description() == null || realmGet$description().equals(STRING_NULL_VALUE)) {
			realmSet$description("");
		}
		return realmGet$description();
	}

	public void setDescription(@Nonnull String description) {
		this.realmSet$description(description);
	}

	/**
	 * Unlike title, a "null" image id becomes a real null, so callers can test for a missing image
	 * with a single null check.
	 */
	@Nullable
	public String getImageFileId() {
		if (realmGet$imageFileId() != null && realmGet$imageFileId().equals(STRING_NULL_VALUE)) {
			realmSet$imageFileId(null);
		}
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

	/**
	 * Null, "null", "" and "[]" all collapse to null, so a non-null result is a non-empty JSON
	 * array string.
	 */
	@Nullable
	public String getTagsIds() {
		if (realmGet$tagsIds() != null && (realmGet$tagsIds().equals(STRING_NULL_VALUE) || realmGet$tagsIds().isEmpty() || realmGet$tagsIds().equals(STRING_EMPTY_ARRAY))) {
			realmSet$tagsIds(null);
		}
		return realmGet$tagsIds();
	}

	/**
	 * Resolves the tag ids into TagItem records visible to the current user and sorts them into
	 * the order of tagsIds.
	 */
	@Nullable
	public List<TagItem> getTags() {
		if (tags != null) {
			return tags;
		} else {
			if (getTagsIds() == null) {
				return null;
			}
			// tagsIds is a JSON array of strings, for example ["t2","t1"], giving the list [t2,
			// t1].
			final ArrayList<String> tagsIdsList = new Gson()
					.fromJson(getTagsIds(), new TypeToken<ArrayList<String>>(){}.getType());
			if (tagsIdsList.isEmpty()) {
				return null;
			}

			// Matches tags whose id is in the parsed list.
			WhereQuery query = new WhereQuery().in("id", tagsIdsList.toArray(new String[0]));
			UserProfileItem userProfile = UserProfileManager.getInstance().getCurrentUserProfile();
			// A user with no profile or no groups only sees tags that have no groupIds or an empty
			// array there.
			if (userProfile == null || userProfile.getGroupIdsList() == null || userProfile.getGroupIdsList().isEmpty()) {
				query.and(new WhereQuery().notExists("groupIds").or().equals("groupIds", ConditionValue.EMPTY_ARRAY));
			} else {
				// Otherwise the groupIds field is matched against the user's group ids by the
				// containsAnyOrNullOrEmpty condition.
				query.containsAnyOrNullOrEmpty("groupIds", userProfile.getGroupIdsList().toArray());
			}

			// The lookup is made against this item's collection through its tagsIds reference
			// field, with the filter built above.
			CollectionItems<TagItem> tagItems = CollectionManager
					.getRefCollectionItems(TagItem.class, getCollectionName(),
							"tagsIds",
							query);

			// tags is only cached when the lookup returns items; a null result leaves it null.
			if (tagItems != null && tagItems.getItems() != null) {
				tags = tagItems.getItems();
				if (tagItems.getItems().size() > 1) {
					// Keep the order in which the ids are listed in tagsIds
					Collections.sort(tags, new Comparator<TagItem>() {
						@Override
						public int compare(TagItem lhs, TagItem rhs) {
							// Orders by position in tagsIdsList: with ids [t2, t1], t2 has index 0
							// and t1 has index 1, so t2 comes first; a pair with a null id is
							// placed as the left item coming after.
							if (lhs.getId() != null && rhs.getId() != null && tagsIdsList.indexOf(lhs.getId()) < tagsIdsList.indexOf(rhs.getId())) {
								return -1;
							} else {
								return 1;
							}
						}
					});
				}
			}

			return tags;
		}
	}

	/**
	 * Skips tags with an empty title, so tags titled "News", "" and "Sport" give "News, Sport"; if
	 * every title is empty the result stays null and is rebuilt on each call.
	 */
	@Nullable
	public String getTagTitles() {
		if (tagTitles == null) {
			if (getTags() == null) {
				return null;
			}
			for (TagItem tag : getTags()) {
				if (!tag.getTitle().isEmpty()) {
					if (tagTitles == null) {
						tagTitles = tag.getTitle();
					} else {
						tagTitles = tagTitles.concat(", ").concat(tag.getTitle());
					}
				}
			}
		}
		return tagTitles;
	}

	public void setTagsIds(@Nonnull String tagsIds) {
		this.realmSet$tagsIds(tagsIds);
	}

	/**
	 * Same cleanup as getTagsIds: null, "null", "" and "[]" all become null.
	 */
	@Nullable
	public String getGroupIds() {
		if (realmGet$groupIds() != null && (realmGet$groupIds().equals(STRING_NULL_VALUE) || realmGet$groupIds().isEmpty() || realmGet$groupIds().equals(STRING_EMPTY_ARRAY))) {
			realmSet$groupIds(null);
		}
		return realmGet$groupIds();
	}

	public void setGroupIds(@Nonnull String groupIds) {
		this.realmSet$groupIds(groupIds);
	}

	@Nonnull
	public String getPublishedAt() {
		if (realmGet$publishedAt() == null || realmGet$publishedAt().equals(STRING_NULL_VALUE)) {
			realmSet$publishedAt("");
		}
		return realmGet$publishedAt();
	}

	public void setPublishedAt(@Nonnull String publishedAt) {
		this.realmSet$publishedAt(publishedAt);
	}

	/**
	 * An empty publishedAt, which getPublishedAt produces from null or "null", gives null without
	 * calling the date parser.
	 */
	@Nullable
	public Date getPublishedAtDate() {
		return !getPublishedAt().isEmpty() ? DateUtils.parseDate(getPublishedAt()) : null;
	}

	public String getAttachments() {
		return realmGet$attachments();
	}

	public void setAttachments(String value) {
		realmSet$attachments(value);
	}

	/**
	 * Parses the attachments JSON once; a parse failure is logged and a null result (for example
	 * from a null string) becomes an empty list, so this never returns null.
	 */
	public @Nonnull
	List<FileAttachment> getAttachmentsList() {
		if (attachmentsList == null) {
			List<FileAttachment> tmpAttachmentsList = null;
			try {
				tmpAttachmentsList = new Gson()
						.fromJson(getAttachments(), new TypeToken<List<FileAttachment>>() {
						}.getType());
			} catch (Exception exception) {
				GarnetecLogger.logError(TAG, exception);
			}
			attachmentsList = tmpAttachmentsList == null ? new LinkedList<FileAttachment>() : tmpAttachmentsList;
		}
		return attachmentsList;
	}

	/**
	 * True when at least one attachment of any type parsed, not only images.
	 */
	public boolean getShowAttachments() {
		return !getAttachmentsList().isEmpty();
	}

	@Override
	public @Nullable
	List<View> getAttachImageViews(final LinearLayout parentLinearLayout, final Boolean isFirstWithRoundCorners) {
		return getAttachImageViews(parentLinearLayout, isFirstWithRoundCorners, false);
	}

	/**
	 * Builds the preview rows once and keeps them, so later calls return the same views whatever
	 * parent layout or flags they pass.
	 */
	@Override
	public @Nullable
	List<View> getAttachImageViews(final LinearLayout parentLinearLayout, final Boolean isFirstWithRoundCorners, final Boolean invokeHolderLongClick) {

		// Rows are only added to the list below, so a non-empty list means a previous call has
		// already built them.
		if (attachImageViews != null && attachImageViews.size() > 0) {
			return attachImageViews;
		}

		List<FileAttachment> attachmentsList = getAttachmentsList();

		if (attachmentsList == null || attachmentsList.isEmpty()) {
			return null;
		}

		// Keeps photos, plus videos that have a non-empty url; either kind must also have a
		// non-empty fileId, because && binds tighter than ||.
		List<FileAttachment> imageAttachments = ListUtils.select(attachmentsList, new Predicate<FileAttachment>() {
			@Override
			public boolean evaluate(FileAttachment object) {
				return (object.getAttachmentType() == FileAttachment.FileAttachmentType.photo
						|| object.getAttachmentType() == FileAttachment.FileAttachmentType.video && object.getUrl() != null && !object.getUrl().isEmpty())
						&& object.getFileId() != null && !object.getFileId().isEmpty();
			}
		});

		// The layout depends on the count: 1 gives one large view, 2 one row of two squares, 3 or
		// 4 a landscape view over a row of 2 or 3 squares, 5 a row of 2 over a row of 3, and 6 or
		// more two rows of 3.
		if (imageAttachments.size() == 0) {
			return null;
		} else if (imageAttachments.size() == 1) {
			int attachmentLandscapeWidth = parentLinearLayout.getResources()
					.getDimensionPixelSize(R.dimen.sfa_attachment_landscape_width);
			int attachmentMaxHeight = parentLinearLayout.getResources()
					.getDimensionPixelSize(R.dimen.sfa_attachment_max_height);
			// More height view
			int height = attachmentMaxHeight;
			// A ratio of 1 or more is wider than tall; with width 300 and ratio 1.5 the height is
			// 300 / 1.5 = 200, which is then capped at the maximum height, while taller images
			// keep the maximum height.
			if (imageAttachments.get(0).getImageRatio() >= 1) {
				// Landscape aspect ratio: width=landscapeWidth, height calculated from ratio (height<=maxHeight)
				height = (int) (attachmentLandscapeWidth / imageAttachments.get(0).getImageRatio());
				if (height > attachmentMaxHeight) {
					height = attachmentMaxHeight;
				}
			}
			// The same round-corner flag is passed twice; the getAttachImageView signature is not
			// part of this class.
			this.attachImageViews
					.add(AttachmentsShowingUtils.getAttachImageView(parentLinearLayout, imageAttachments, imageAttachments.get(0), height, attachmentLandscapeWidth,
							isFirstWithRoundCorners, isFirstWithRoundCorners));
		} else if (imageAttachments.size() == 2) {
			// Two square preview views
			int attachmentMediumSquareSize = parentLinearLayout.getResources()
					.getDimensionPixelSize(R.dimen.sfa_attachment_medium_square_size);
			// Indexes 0 and 1 pick the first two image attachments for the two squares.
			this.attachImageViews.add(AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout, imageAttachments, attachmentMediumSquareSize,
					isFirstWithRoundCorners, new int[]{0, 1}));
		} else if (imageAttachments.size() == 3 || imageAttachments.size() == 4) {
			// Landscape image view + one view with two images if 3 attachments, one view with three images if 4 attachments
			// Landscape view
			int attachmentLandscapeWidth = parentLinearLayout.getResources()
					.getDimensionPixelSize(R.dimen.sfa_attachment_landscape_width);
			int attachmentLandscapeHeight = parentLinearLayout.getResources()
					.getDimensionPixelSize(R.dimen.sfa_attachment_landscape_height);
			// The landscape view in the 3 and 4 cases uses a fixed height rather than the
			// ratio-based height of the single-image case.
			this.attachImageViews
					.add(AttachmentsShowingUtils.getAttachImageView(parentLinearLayout, imageAttachments, imageAttachments.get(0), attachmentLandscapeHeight,
							attachmentLandscapeWidth, isFirstWithRoundCorners, isFirstWithRoundCorners));

			if (imageAttachments.size() == 3) {
				// Square preview view with two images
				int attachmentMediumSquareSize = parentLinearLayout.getResources()
						.getDimensionPixelSize(R.dimen.sfa_attachment_medium_square_size);
				// Rows under the first one get false, so only the topmost row can be given round
				// corners.
				this.attachImageViews.add(AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout, imageAttachments,
						attachmentMediumSquareSize, false, new int[]{1, 2}));
			} else {
				// Square preview view with three images
				int attachmentSmallSquareSize = parentLinearLayout.getResources()
						.getDimensionPixelSize(R.dimen.sfa_attachment_small_square_size);
				// With 4 images, indexes 1 to 3 fill a row of three small squares below the
				// landscape view of image 0.
				this.attachImageViews.add(AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout, imageAttachments,
						attachmentSmallSquareSize, false, new int[]{1, 2, 3}));
			}

		} else if (imageAttachments.size() < MAX_VISIBLE_ATTACHMENTS) {
			// Row of two medium squares and row of three small squares
			// Square preview view with two images
			int attachmentMediumSquareSize = parentLinearLayout.getResources()
					.getDimensionPixelSize(R.dimen.sfa_attachment_medium_square_size);
			// This branch is reached only for exactly 5 images, since 1 to 4 are handled above and
			// 6 or more fall to the last branch.
			this.attachImageViews.add(AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout, imageAttachments, attachmentMediumSquareSize,
					isFirstWithRoundCorners, new int[]{0, 1}));

			// Square preview view with three images
			int attachmentSmallSquareSize = parentLinearLayout.getResources()
					.getDimensionPixelSize(R.dimen.sfa_attachment_small_square_size);
			this.attachImageViews.add(AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout, imageAttachments, attachmentSmallSquareSize,
					false, new int[]{2, 3, 4}));

		} else {
			// Two rows of three small squares; the second row also shows the attachments counter

			int attachmentSmallSquareSize = parentLinearLayout.getResources()
					.getDimensionPixelSize(R.dimen.sfa_attachment_small_square_size);

			// With 6 or more images only the first six are shown, in two rows of three.
			this.attachImageViews.add(AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout, imageAttachments, attachmentSmallSquareSize,
					false, new int[]{0, 1, 2}));

			// The extra arguments pass the visible limit and a text size, so the last square can
			// show the attachment count; with 9 images the count covers the 3 that are not shown.
			this.attachImageViews.add(AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout, imageAttachments, attachmentSmallSquareSize,
					false, new int[]{3, 4, 5}, MAX_VISIBLE_ATTACHMENTS, parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.sfa_attach_count_textSize)));
		}

		return this.attachImageViews;
	}

	/**
	 * A null stored value is reported as comments being available.
	 */
	@Override
	public boolean getIsCommentsUnavailable() {
		if (realmGet$isCommentsUnavailable() == null) {
			return false;
		}
		return realmGet$isCommentsUnavailable();
	}

	/**
	 * This instance is already the Realm object, so it is returned without conversion.
	 */
	@Override
	@Nonnull
	public NewsCatalogItem getAsRealmObject() {
		return this;
	}

	/**
	 * These accessors read and write the fields directly and hold no cleanup logic; the public
	 * getters above apply the "null" and empty-array rules on top of them.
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
}
