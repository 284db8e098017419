/*
 * Holds one comment as read from JSON and presents it to data-bound views, working out some
 * display values only when they are first read. The serialized fields keep the comment data, with
 * attachments held as raw JSON text. Transient fields cache values derived from that data. Reading
 * the author profile or the form attachment title starts a background job, run one at a time by a
 * one-permit semaphore, that loads the value and then tells the binding layer through change
 * notifications or the observable field. Finding a form title may need a blocking request, and
 * loadFormTitle is only called from such a background job.
 */
package com.garnetec.core.utilities.comments.dto;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.garnetec.core.BR;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.controls.comments.dto.CommentListItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.dal.dto.utils.ObjectStringDeserializer;
import com.garnetec.core.mvna.navigationactors.SocialFeedActor;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.StringFormatUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class Comment extends CommentListItem {

    //region fields
    private static final String TAG = Comment.class.getName();

    /**
     * Looked up in SocialFeedActor's localization table for the read-more label.
     */
    private static final String LOCALIZATION_READ_MORE_BUTTON_KEY = "ReadMoreButton";
    /**
     * Attachment strings equal to this or to the empty array text, compared ignoring case, are
     * treated as no attachment and are never parsed.
     */
    private static final String JSON_EMPTY_OBJECT_KEY = "{}";
    private static final String JSON_EMPTY_ARRAY_KEY = "[]";
    /**
     * Public value of the type field that marks a question; nothing in this class compares against
     * it.
     */
    public static final String COMMENT_TYPE_QUESTION = "question";

    private String id;
    private Date createdAt;
    private Date updatedAt;
    private Boolean isDeleted;
    private Integer userId;
    /**
     * Null or empty marks a top-level comment; see isFirstLevel.
     */
    private String threadId;
    private String parentId;
    private String text;
    private CommentsTuple thread;
    private Like likes;
    private String type;

    /**
     * Holds attachment JSON text that getAttachmentObject parses on first use; the adapter class
     * controls how it is read from the payload.
     */
    @JsonAdapter(ObjectStringDeserializer.class)
    private String attachments;

    /**
     * Cached display name; while null it is worked out again on each getAuthorName call.
     */
    private transient volatile String authorName;
    /**
     * Set once the cache lookup found no profile for userId; it stops further lookups and makes
     * getAuthorName fall back to the unknown-user title.
     */
    private transient volatile boolean userProfileNotExist = false;
    /**
     * Fair one-permit semaphore that makes the profile lookups submitted by getAuthorProfile run
     * one after another.
     */
    private transient Semaphore getUserProfileThreadSemaphore = new Semaphore(1, true);
    private transient volatile UserProfileItem authorProfile;
    private transient boolean expandOnBinding = false;
    /**
     * First parsed attachment; it stays null when there is none or parsing failed, so parsing is
     * tried again on later calls.
     */
    private transient CommentAttachment attachmentObject = null;
    /**
     * Makes the title loads started from formAttachmentTitle run one at a time.
     */
    private transient Semaphore getAttachmentTitleThreadSemaphore = new Semaphore(1, true);

    //endregion

    //region getters

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * A value missing from the JSON is stored as false on first read, so the result is never null.
     */
    @Nonnull
    public Boolean getDeleted() {
        if (isDeleted == null) {
            isDeleted = false;
        }
        return isDeleted;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Returns an empty string whenever a form attachment is present, whatever text is stored.
     */
    public String getText() {
        if (showFormAttachment()) {
            return "";
        }
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public CommentsTuple getThread() {
        return thread;
    }

    public void setThread(CommentsTuple thread) {
        this.thread = thread;
    }

    @Bindable
    public Like getLikes() {
        return likes;
    }

    /**
     * Raises change events for the likes object and for the count label built from it, so views
     * bound to either refresh.
     */
    public void setLikes(Like likes) {
        this.likes = likes;
        notifyPropertyChanged(BR.likeCountText);
        notifyPropertyChanged(BR.likes);
    }


    public boolean isFirstLevel() {
        return getThreadId() == null || getThreadId().isEmpty();
    }

    public String getReadMoreText() {
        return LocalizationManager.getClassLocalizedString(SocialFeedActor.class, LOCALIZATION_READ_MORE_BUTTON_KEY);
    }

    public String getResponseText() {
        return LocalizationManager.getLocalizedString("Comments", "Action.Reply");
    }


    /**
     * Empty when likes are missing or the count is 0, so a comment with no likes shows no label
     * rather than a zero.
     */
    @Bindable
    public String getLikeCountText() {
        return getLikes() != null && getLikes().getCount() != 0 ?
                StringFormatUtils.formatCount(getLikes().getCount()) : "";
    }

    /**
     * Resolves in order: the cached name, then the profile's name, then the unknown-user title
     * once the lookup found nothing. While the lookup is pending it returns null; the background
     * job then clears the cache and raises authorName so the view reads it again.
     */
    @Bindable
    public String getAuthorName() {
        if (authorName == null) {
            if (getAuthorProfile() != null) {
                authorName = getAuthorProfile().getNameText();
            } else if (userProfileNotExist) {
                authorName = UserProfileManager.getInstance().getUnknownUserTitle();
            }
        }
        return authorName;
    }

    /**
     * Returns the profile cached now, possibly null. While no profile is known and none has been
     * found missing, each call submits another background lookup in the cache; the semaphore runs
     * these one at a time.
     */
    @Bindable
    @Nullable
    public UserProfileItem getAuthorProfile() {
        if (!userProfileNotExist && authorProfile == null) {
            ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        getUserProfileThreadSemaphore.acquire();
                    } catch (Exception e) {
                        GarnetecLogger.logError(TAG, e);
                    }

                    // An earlier job already found no profile, so this one only gives back the
                    // permit and stops.
                    if (userProfileNotExist) {
                        if (getUserProfileThreadSemaphore.availablePermits() == 0) {
                            getUserProfileThreadSemaphore.release();
                        }
                        return;
                    }

                    // Only the cache is consulted; a null result marks the profile missing, and
                    // after that no more lookups are submitted.
                    authorProfile = UserProfileManager.getInstance().getUserProfileFromCache(getUserId());
                    if (authorProfile != null) {
                        userProfileNotExist = false;
                        // Clearing the cached name makes the next getAuthorName build it from the
                        // new profile.
                        authorName = null;
                    } else {
                        userProfileNotExist = true;
                    }

                    // Raised from the background thread; bound views then read both properties
                    // again.
                    notifyPropertyChanged(BR.authorProfile);
                    notifyPropertyChanged(BR.authorName);

                    // The permit is given back only when none is free, so the count never goes
                    // above one.
                    if (getUserProfileThreadSemaphore.availablePermits() == 0) {
                        getUserProfileThreadSemaphore.release();
                    }
                }
            });
        }
        return authorProfile;
    }

    public boolean isExpandOnBinding() {
        return expandOnBinding;
    }

    public void setExpandOnBinding(boolean expandOnBinding) {
        this.expandOnBinding = expandOnBinding;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAttachments() {
        return attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    /**
     * Parses the attachments text as a JSON list and keeps only its first entry. For example, a
     * list holding entries with ids a and b gives the attachment with id a. Null, empty, {} or []
     * give null without parsing, and a parse error is logged and also gives null.
     */
    @Nullable
    public CommentAttachment getAttachmentObject() {
        if (attachmentObject == null) {

            if (
                    getAttachments() != null && !getAttachments().isEmpty() &&
                            !getAttachments().equalsIgnoreCase(JSON_EMPTY_OBJECT_KEY) &&
                            !getAttachments().equalsIgnoreCase(JSON_EMPTY_ARRAY_KEY)
            ) {
                List<CommentAttachment> attachments = null;

                try {
                    Gson gson = new Gson();
                    attachments = gson.fromJson(getAttachments(), new TypeToken<List<CommentAttachment>>() {
                    }.getType());

                } catch (Exception e) {
                    GarnetecLogger.logError(TAG, e);
                }

                if (attachments != null && attachments.size() > 0) {
                    attachmentObject = attachments.get(0);
                }
            }
        }
        return attachmentObject;
    }

    /**
     * True for any parsed attachment; its type is not checked. getText returns empty while this
     * holds.
     */
    public boolean showFormAttachment() {
        return getAttachmentObject() != null;
    }

    public String getFormButtonTitle() {
        return LocalizationManager.getLocalizedString("Comments", "Vote");
    }

    /**
     * Observable form title for binding. A read while it is null or empty returns that value at
     * once and starts a background load, whose result is stored through set and so raises the
     * field's change notification.
     */
    public transient ObservableField<String> formAttachmentTitle = new ObservableField<String>() {
        @Nullable
        @Override
        public String get() {
            String result = super.get();
            // Each read in this state submits another load; the semaphore makes those loads run
            // one after another.
            if (result == null || result.isEmpty()) {
                if (getAttachmentObject() != null) {
                    // the form title is loaded in the background and set once available
                    ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                getAttachmentTitleThreadSemaphore.acquire();
                            } catch (Exception e) {
                                GarnetecLogger.logError(TAG, e);
                            }

                            // Runs on the background thread; set ignores a value equal to the
                            // current one.
                            formAttachmentTitle.set(loadFormTitle());

                            if (getAttachmentTitleThreadSemaphore.availablePermits() == 0) {
                                getAttachmentTitleThreadSemaphore.release();
                            }
                        }
                    });


                }
            }
            return result;
        }

        @Override
        public void set(String value) {
            // Only a changed value is stored. It is also copied onto the attachment, so later
            // calls to loadFormTitle return it without a request.
            if (!Objects.equals(value, super.get())) {
                super.set(value);
                if (getAttachmentObject() != null) {
                    getAttachmentObject().setTitle(value);
                }
            }
        }
    };

    /**
     * Returns the attachment's own title when it is set. Otherwise it asks the form query endpoint
     * and blocks until the listener replies. It returns empty when there is no attachment, the
     * request fails or the response cannot be read.
     */
    private String loadFormTitle() {
        if (getAttachmentObject() != null) {
            if (getAttachmentObject().getTitle() != null && !getAttachmentObject().getTitle().isEmpty()) {
                return getAttachmentObject().getTitle();
            } else {
                // One-element arrays let the anonymous listener write values that this method
                // reads after its wait.
                final String[] formTitle = {""};
                RestServiceRequest request = GarnetecServiceClient.getFormQueryRequest();

                // Asks for the form whose id matches the attachment id and includes its title
                // field.
                final WhereQuery query = new WhereQuery()
                        .equals("id", getAttachmentObject().getId())
                        .include("title");

                request.setBodyQuery(query);
                final boolean[] awaitMonitor = {true};

                // blocks the calling thread until the request listener has answered
                final Object monitor = new Object();
                AuthenticationManager.getInstance()
                        .sendRequestWithGarnetecSession(
                                request,
                                new RequestListener() {
                                    @Override
                                    public void requestResult
                                            (
                                                    @Nonnull String requestEndpoint,
                                                    @Nonnull RestServiceRequestResult requestResult
                                            ) {
                                        // The result and the flag are written under the monitor,
                                        // so the waiting thread sees both once it wakes.
                                        synchronized (monitor) {
                                            if (requestResult.getSuccess()) {
                                                try {
                                                    String responseData = requestResult.getResponse();
                                                    JsonElement jsonElement = JsonParser.parseString(responseData);
                                                    JsonArray responseResultEntity = jsonElement.getAsJsonArray();

                                                    // The response must be a JSON array; only its first
                                                    // form is used.
                                                    JsonObject responseJsonObject = responseResultEntity.get(0).getAsJsonObject();

                                                    Gson gson = new Gson();
                                                    Type hashMapType = new TypeToken<HashMap<String, String>>() {
                                                    }.getType();
                                                    // The title field is read as a map from language
                                                    // code to text.
                                                    final HashMap<String, String> formLocalizedTitles =
                                                            gson.fromJson(responseJsonObject.get("title"), hashMapType);

                                                    if (formLocalizedTitles != null && !formLocalizedTitles.isEmpty()) {
                                                        // Title choice: the selected language, then en, then
                                                        // any entry. E.g. with {de: X, fr: Y}, selected
                                                        // language fr gives Y; with es selected and no en
                                                        // key, it gives whichever entry the HashMap iterates
                                                        // first.
                                                        String selectedLanguage = AppConfigurationManager.getInstance().getSelectedLanguage();

                                                        if (selectedLanguage != null && formLocalizedTitles.containsKey(selectedLanguage)) {
                                                            formTitle[0] = formLocalizedTitles.get(selectedLanguage);
                                                        } else if (formLocalizedTitles.containsKey("en")) {
                                                            formTitle[0] = formLocalizedTitles.get("en");
                                                        } else {
                                                            Iterator<Map.Entry<String, String>> iterator = formLocalizedTitles.entrySet().iterator();
                                                            formTitle[0] = iterator.next().getValue();
                                                        }
                                                    }

                                                } catch (Exception e) {
                                                    GarnetecLogger.logError(TAG, e);
                                                }
                                            }
                                            // Cleared on every reply, success or failure, so the
                                            // wait below ends once the listener has run.
                                            awaitMonitor[0] = false;
                                            monitor.notifyAll();
                                        }

                                    }
                                });

                // Waits in a loop on the flag, so a wake-up before the reply does not end the
                // wait. If the reply came first, the flag is already false and no wait happens. An
                // interrupt is logged and the wait goes on.
                synchronized (monitor) {
                    while (awaitMonitor[0]) {
                        try {
                            monitor.wait();
                        } catch (InterruptedException e) {
                            GarnetecLogger.logError(TAG, e);

                        }
                    }
                }
                return formTitle[0];
            }
        }
        return "";
    }

    //endregion

    public static class CommentAttachment {
        private String id;
        /**
         * Gson maps the JSON type string onto the constant names below.
         */
        private CommentAttachmentType type;
        private String title;


        public CommentAttachmentType getType() {
            return type;
        }

        public void setType(CommentAttachmentType type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public enum CommentAttachmentType {
            form,
            unknown
        }
    }

}
