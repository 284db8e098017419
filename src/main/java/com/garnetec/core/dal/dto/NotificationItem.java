/*
 * Stores a notification as a Realm record and derives display values from its stored type string
 * and the JSON text held in data. The plain getters and setters go through the realmGet$/realmSet$
 * methods at the end of the class. The type enum, the userId and the points amount are each parsed
 * on first use and cached in @Ignore fields. getTitle, getUserProfile, getImageResource and
 * generatePreparedText are built on those cached values. Because the caches are filled on first
 * read, set type and data before reading any derived value. getPreparedText returns null until
 * generatePreparedText has run.
 */
package com.garnetec.core.dal.dto;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;

import com.garnetec.core.R;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.utils.ObjectStringDeserializer;
import com.garnetec.core.mvna.interfaces.GeneratedSpannableTextShowing;
import com.garnetec.core.mvna.navigationactors.NotificationsListActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.DateUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.JsonAdapter;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import javax.annotation.Nullable;

public class NotificationItem extends RealmObject implements GeneratedSpannableTextShowing, com_garnetec_core_dal_dto_NotificationItemRealmProxyInterface {

    private static final String TAG = NotificationItem.class.getSimpleName();

    public static String REALM_KEY_TITLE = "id";

    /**
     * valueOf matches these constant names exactly, including case, so a stored type of "Like"
     * maps to unknown.
     */
    public enum NotificationItemType {
        unknown, campaign, like, favorite, postLike, gembaLike, comment, points
    }

    @PrimaryKey
    private String id;
    private String createdAt;
    private String updatedAt;
    private Boolean isDeleted;
    private String type;
    /**
     * Holds the name of the isRead field, for field-name based queries.
     */
    public static String REALM_IS_READ_TITLE = "isRead";
    private Boolean isRead;
    private String title;
    private String body;
    private String deepLink;
    /**
     * Holds a JSON object as text; the "userId", "amount" and "text" keys are read from it by the
     * parsing getters below.
     */
    @JsonAdapter(ObjectStringDeserializer.class)
    private String data;
    @Ignore
    private transient Integer imageResource;
    @Ignore
    private transient UserProfileItem userProfile;
    @Ignore
    private transient Integer userProfileId;
    @Ignore
    private transient SpannableString preparedText;
    @Ignore
    private transient NotificationItemType notificationItemType;
    @Ignore
    private transient Integer pointsAmount;

    /**
     * When the instance is a Realm proxy, this links it to its object context before any field is
     * read.
     */
    public NotificationItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    /**
     * Starts from the epoch, Date(0), and keeps it if DateUtils.parseDate throws; the error is
     * only logged.
     */
    public Date getCreatedAtDate() {
        Date result = new Date(0);
        try {
            result = DateUtils.parseDate(getCreatedAt());
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }
        return result;
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public Boolean getDeleted() {
        return realmGet$isDeleted();
    }

    public void setDeleted(Boolean deleted) {
        realmSet$isDeleted(deleted);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * The stored string is parsed once. valueOf throws on null or on an unmatched name, and both
     * cases are cached as unknown, so a bad type is not parsed again.
     */
    public NotificationItemType getNotificationItemType() {
        if (notificationItemType == null) {
            try {
                notificationItemType = NotificationItemType.valueOf(getType());
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
                notificationItemType = NotificationItemType.unknown;
            }
        }
        return notificationItemType;
    }

    /**
     * Sets the cache and the stored string together so they agree. type must be non-null, because
     * toString is called on it after the cache is set.
     */
    public void setNotificationItemType(NotificationItemType type) {
        this.notificationItemType = type;
        realmSet$type(type.toString());
    }

    public Boolean getRead() {
        return realmGet$isRead();
    }

    public void setRead(Boolean read) {
        realmSet$isRead(read);
    }

    public String getData() {
        return realmGet$data();
    }

    public void setData(String data) {
        realmSet$data(data);
    }

    /**
     * Hides the title of a points notification whose amount is zero or negative. For example,
     * amount -5 or 0 returns null, while amount 10 or a missing amount returns the stored title.
     */
    public String getTitle() {
        if (getNotificationItemType() == NotificationItemType.points
                && getPointsAmount() != null
                && getPointsAmount() <= 0) {
            return null;
        }
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getBody() {
        return realmGet$body();
    }

    public void setBody(String body) {
        realmSet$body(body);
    }

    public String getDeepLink() {
        return realmGet$deepLink();
    }

    public void setDeepLink(String deepLink) {
        realmSet$deepLink(deepLink);
    }

    /**
     * Looks the profile up in the UserProfileManager cache by the userId from data. A null result
     * is not remembered, so a later call retries once the profile is cached.
     */
    public UserProfileItem getUserProfile() {
        if (userProfile == null && getUserProfileId() != null) {
            userProfile = UserProfileManager.getInstance().getUserProfileFromCache(getUserProfileId());
        }

        return userProfile;
    }

    @Nullable
    public Integer getUserProfileId() {
        // Parsing is repeated on each call until "userId" is found, because the cache is only set
        // on success. Data that is not a JSON object fails the cast, and a userId that is not
        // numeric fails getAsInt. Both are caught and logged, leaving null.
        if (userProfileId == null && getData() != null && !getData().isEmpty()) {
            try {
                JsonParser parser = new JsonParser();
                JsonObject root = (JsonObject) parser.parse(getData());

                if (root.has("userId")) {
                    userProfileId = root.get("userId").getAsInt();
                }
            } catch (Exception exception) {
                GarnetecLogger.logError(TAG, exception);
            }
        }
        return userProfileId;
    }

    @Nullable
    @Override
    public SpannableString getPreparedText() {
        return preparedText;
    }

    @Override
    public SpannableString generatePreparedText(Context context) {
        UserProfileItem userProfile = getUserProfile();

        // Without a profile, only campaign and points notifications go on. Any other type returns
        // an empty string and leaves preparedText unchanged.
        if (userProfile == null
                && getNotificationItemType() != NotificationItemType.campaign
                && getNotificationItemType() != NotificationItemType.points) {
            return new SpannableString("");
        }

        // The name is empty only when there is no profile, which can only happen for campaign or
        // points notifications; neither of those builds a name-prefixed text.
        String userName = userProfile != null ? userProfile.getNameText() : "";
        String rightSideText = null;
        String simpleText = null;
        // Types with no case here (campaign, unknown) build no text, so preparedText ends up null
        // for them.
        switch (getNotificationItemType()) {
            case like:
                rightSideText = userName + " " + LocalizationManager.getClassLocalizedString(NotificationsListActor.class, "LikeNotificationText");
                break;
            case favorite:
                rightSideText = userName + " " + LocalizationManager.getClassLocalizedString(NotificationsListActor.class, "FavoritesNotificationText");
                break;
            case postLike:
                rightSideText = userName + " " + LocalizationManager.getClassLocalizedString(NotificationsListActor.class, "PostLikeNotificationText");
                break;
            case gembaLike:
                // gembaLike uses the same localized phrase key as postLike.
                rightSideText = userName + " " + LocalizationManager.getClassLocalizedString(NotificationsListActor.class, "PostLikeNotificationText");
                break;
            case comment:
                rightSideText = userName + " " + LocalizationManager.getClassLocalizedString(NotificationsListActor.class, "PostCommentNotificationText");
                break;
            case points:
                Integer points = getPointsAmount();
                // A points notification with no "amount" in data leaves both texts null, so
                // preparedText is set to null.
                if (points == null) {
                    break;
                }

                // Pick the grammatical form of "point" from the last two digits of the amount
                String pointsNumber;
                int number = points;
                if (number < 0) {
                    number = number * (-1);
                }
                number = Math.abs(number) % 100;
                int n1 = number % 10;
                // Worked cases: 12 and 111 (which becomes 11) are Plural; 21 is Nominative; 23 and
                // -3 (which becomes 3) are Genitive; 5 and 100 (which becomes 0) are Plural.
                if ((number >= 10 && number <= 20)) {
                    pointsNumber = "Plural";
                } else if (n1 > 1 && n1 < 5) {
                    pointsNumber = "Genitive";
                } else if (n1 == 1) {
                    pointsNumber = "Nominative";
                } else {
                    pointsNumber = "Plural";
                }

                // Zero counts as accrued. Only a negative amount selects the charged phrase.
                String pointsText = points >= 0 ? "AccruedPointsNotificationText" : "ChargedPointsNotificationText";

                // The same form key is passed for both the phrase and the noun, and the amount is
                // printed without its sign. For example, -3 gives the charged phrase, then 3, then
                // the Point word in its Genitive form.
                simpleText = String.format("%s %s %s",
                        LocalizationManager.getClassLocalizedString(NotificationsListActor.class, pointsText, pointsNumber),
                        points >= 0 ? points : points * -1,
                        LocalizationManager.getClassLocalizedString(NotificationsListActor.class, "Point", pointsNumber));

                break;
        }
        if(rightSideText != null) {
            preparedText = new SpannableString(rightSideText);
            // Styles the name as [0, userName.length()) and the phrase from userName.length() + 1
            // to the end, skipping the joining space. For example, "Ann likes…" has the name span
            // 0–3 and the phrase span from 4.
            preparedText.setSpan(new TextAppearanceSpan(context, R.style.GarnetecBaseTheme_TextView_Roboto_Medium), 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            preparedText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.nla_item_spannable_title_name_color)), 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            preparedText.setSpan(new TextAppearanceSpan(context, R.style.GarnetecBaseTheme_TextView_Roboto), userName.length() + 1, rightSideText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            preparedText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.nla_item_spannable_title_text_color)), userName.length() + 1, rightSideText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (simpleText != null){
            preparedText = new SpannableString(simpleText);
        } else {
            // Clears any text left from an earlier call, so a notification that now builds nothing
            // does not keep showing old text.
            preparedText = null;
        }

        return preparedText;
    }

    /**
     * Not cached; data is parsed again on each call. Returns "" when data is null or empty, lacks
     * "text", or fails to parse.
     */
    public String getCommentText() {
        String commentText = "";
        if (getData() != null && !getData().isEmpty()) {
            try {
                JsonParser parser = new JsonParser();
                JsonObject root = (JsonObject) parser.parse(getData());

                if (root.has("text")) {
                    commentText = root.get("text").getAsString();
                }
            } catch (Exception exception) {
                GarnetecLogger.logError(TAG, exception);
            }
        }
        return commentText;
    }

    @Nullable
    private Integer getPointsAmount() {
        if (pointsAmount == null && getData() != null && !getData().isEmpty()) {
            try {
                JsonParser parser = new JsonParser();
                JsonObject root = (JsonObject) parser.parse(getData());

                if (root.has("amount")) {
                    pointsAmount = root.get("amount").getAsInt();
                }
            } catch (Exception exception) {
                GarnetecLogger.logError(TAG, exception);
            }
        }
        return pointsAmount;
    }

    /**
     * Only points notifications with an amount get an icon: an amount of zero or more gets the
     * plus icon, a negative amount the minus icon. Every other case returns 0 (no resource) and is
     * computed again on the next call.
     */
    public int getImageResource() {
        if (imageResource == null) {
            switch (getNotificationItemType()) {
                case points:
                    if (getPointsAmount() != null) {
                        imageResource = getPointsAmount() >= 0 ? R.drawable.ic_notification_points_plus : R.drawable.ic_notification_points_minus;
                    }
                    break;
            }
        }
        return imageResource != null ? imageResource : 0;
    }

    //region Realm

    @Override
    public String realmGet$body() {
        // The public getters and setters above read and write the fields only through these
        // methods.
        return body;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$data() {
        return data;
    }

    @Override
    public String realmGet$deepLink() {
        return deepLink;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public Boolean realmGet$isRead() {
        return isRead;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$body(String body) {
        this.body = body;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$data(String data) {
        this.data = data;
    }

    @Override
    public void realmSet$deepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public void realmSet$isRead(Boolean isRead) {
        this.isRead = isRead;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    //endregion
}
