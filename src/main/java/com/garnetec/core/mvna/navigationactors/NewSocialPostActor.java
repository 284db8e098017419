/*
 * Drives a form that composes a new social-feed post or edits an existing one, then sends it to
 * the collection service. initParams reads the schema id, object id, group ids and video flag from
 * the actor's JSON parameters, and afterInit fills the localized hint and button text.
 * onNavigatingTo builds a fresh AttachmentsManager and wires its callbacks to the observable
 * counters and view closures; onNavigatedTo loads the stored post when an object id makes this
 * edit mode. savePost builds a JSON body on a background thread, sends a create or update request,
 * caches the returned item and then dismisses the view or resets the form. The view hands in
 * closures through setters, binds the ObservableFields, and calls savePostAvailable to decide
 * whether sending is allowed.
 */
package com.garnetec.core.mvna.navigationactors;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.garnetec.core.attachments.AttachmentsManager;
import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.dto.CollectionType;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.DataBaseItem;
import com.garnetec.core.dal.dto.SocialFeedPostItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.net.HttpURLConnection;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.ListUtils;

public class NewSocialPostActor extends BaseNavigationActor {

    private static final String TAG = "NewSocialPostActor";

    /**
     * Keys passed to getActorLocalizedString. When video is enabled, the attach button text is the
     * attach-photo string, a space, then the attach-or-video string.
     */
    public static final String LOCALIZATION_TITLE_KEY = "Title";
    public static final String LOCALIZATION_TEXT_PLACEHOLDER_KEY = "Text.Placeholder";
    public static final String LOCALIZATION_ATTACH_PHOTO_KEY = "AttachPhoto";
    public static final String LOCALIZATION_ATTACH_OR_VIDEO_KEY = "AttachOrVideo";
    public static final String LOCALIZATION_EDIT_KEY = "Edit";

    /**
     * Keys read from jsonDictionary in initParams. Every value arrives as a string, so the group
     * list is JSON array text and the video flag goes through Boolean.parseBoolean.
     */
    public static final String JSON_SCHEMA_ID_KEY = "schemaId";
    public static final String JSON_OBJECT_ID_KEY = "objectId";
    public static final String JSON_NEW_POST_GROUPS = "newPostGroupIds";
    public static final String JSON_SUPPORT_VIDEO_ATTACHMENTS_KEY = "isVideoEnabled";

    /**
     * Upper limits chosen by getMaxAttachCount: 5 whenever video attachments are enabled, 10
     * otherwise.
     */
    private static final int MAX_ATTACH_COUNT = 10;
    private static final int MAX_ATTACH_WITH_VIDEO_COUNT = 5;

    /**
     * Bound to the text input. In afterInit, each change re-runs the send-button closure so its
     * state follows savePostAvailable.
     */
    public final ObservableField<String> messageText = new ObservableField<>();
    public final ObservableField<String> messageHint = new ObservableField<>();

    public final ObservableField<String> addAttachButtonText = new ObservableField<>();

    /**
     * Mirror the manager's count as a number and as text; setAttachCount refreshes both.
     */
    public final ObservableField<Integer> attachCount = new ObservableField<>();
    public final ObservableField<String> attachCountText = new ObservableField<>();

    /**
     * Called without a null check after a successful save when no dismiss closure is set, so a
     * view without a dismiss closure must supply this one.
     */
    private ExecuteOnViewClosure clearPreviewAttachClosure;
    private ExecuteWithParamOnViewClosure addPreviewAttachClosure;

    /**
     * Null until onNavigatingTo, which replaces it with a new instance on every navigation.
     */
    private AttachmentsManager attachmentsManager;

    /**
     * Re-evaluates the send button, presumably by consulting savePostAvailable; every path that
     * can change that result calls it.
     */
    private ExecuteOnViewClosure changeSendButtonEnabledClosure;

    private String schemaId;
    /**
     * A non-empty object id puts the actor in edit mode; null or empty means a new post.
     */
    private String objectId;
    /**
     * Stays null unless initParams parses a non-empty JSON array; only a non-empty list is sent.
     */
    private List<String> newPostGroupIds;
    /**
     * Set while a save is in flight; savePost and savePostAvailable both refuse to proceed while
     * it is true.
     */
    private boolean savePostActive;
    private boolean supportVideoAttachments;

    /**
     * When set, a successful save closes the screen; when null, the form is reset in place
     * instead.
     */
    private ExecuteOnViewClosure dismissClosure;
    /**
     * Receives true while the count is still below the current limit, for example 4 of 5 with
     * video gives true and 5 of 5 gives false.
     */
    private ExecuteWithParamOnViewClosure<Boolean> changeAttachCountDrawableColorClosure;

    /**
     * Receives the saved item as parsed from the response, or null if parsing the response failed.
     */
    private ExecuteWithParamOnViewClosure<SocialFeedPostItem> onPostSavedClosure;

    /**
     * The post loaded for editing; it is only set when the current user is its author.
     */
    private SocialFeedPostItem socialFeedPostItem;
    /**
     * Called inside the load task after every load attempt, whether or not the post was accepted.
     */
    @Nullable
    private ExecuteOnViewClosure onCollectionLoadedClosure;
    /**
     * Run before the attachment picker opens.
     */
    @Nullable
    private ExecuteOnViewClosure hideKeyboardClosure;

    /**
     * The returned flag is true only when a schema id was supplied; a missing object id just
     * leaves the actor in create mode.
     */
    @Override
    protected boolean initParams() {
        super.initParams();

        if (jsonDictionary.containsKey(JSON_OBJECT_ID_KEY)) {
            String jsonValue;

            jsonValue = jsonDictionary.get(JSON_OBJECT_ID_KEY);
            setObjectId(jsonValue);
        }

        boolean needLoadCollectionData = false;

        if (jsonDictionary.containsKey(JSON_SCHEMA_ID_KEY)) {
            String jsonValue = jsonDictionary.get(JSON_SCHEMA_ID_KEY);
            setSchemaId(jsonValue);
            needLoadCollectionData = true;
        } else {
            GarnetecLogger.logError(TAG, "No required parameters");
        }

        // The literal "[]" is skipped, so the list stays null rather than empty. Parse errors are
        // logged and also leave it null; "[\"a\",\"b\"]" gives a list of two ids.
        if (jsonDictionary.containsKey(JSON_NEW_POST_GROUPS)
                && !jsonDictionary.get(JSON_NEW_POST_GROUPS).equals("[]")) {

            try {
                Gson gson = new Gson();
                newPostGroupIds = gson.fromJson(
                        jsonDictionary.get(JSON_NEW_POST_GROUPS),
                        new TypeToken<List<String>>() {
                        }.getType());
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }

        if (jsonDictionary.containsKey(JSON_SUPPORT_VIDEO_ATTACHMENTS_KEY)) {
            String jsonValue = jsonDictionary.get(JSON_SUPPORT_VIDEO_ATTACHMENTS_KEY);
            // Any value other than a case-insensitive "true" yields false.
            boolean value = Boolean.parseBoolean(jsonValue);
            setSupportVideoAttachments(value);
        }

        return needLoadCollectionData;
    }

    @Override
    protected void afterInit() {
        messageHint.set(getActorLocalizedString(LOCALIZATION_TEXT_PLACEHOLDER_KEY));
        String buttonText = getActorLocalizedString(LOCALIZATION_ATTACH_PHOTO_KEY);
        // With video enabled, the button reads "<attach-photo> <attach-or-video>"; otherwise it
        // shows only the first string.
        if (getSupportVideoAttachments()) {
            StringBuilder sb = new StringBuilder(buttonText);
            sb.append(" ");
            sb.append(getActorLocalizedString(LOCALIZATION_ATTACH_OR_VIDEO_KEY));
            buttonText = sb.toString();
        }
        addAttachButtonText.set(buttonText);
        messageText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (changeSendButtonEnabledClosure != null) {
                    changeSendButtonEnabledClosure.execute();
                }
            }
        });
    }

    @Override
    public void onNavigatingTo() {
        super.onNavigatingTo();

        // A fresh manager is created on every navigation, before the form is shown, so its menu and
        // its add-attachment control never meet a missing manager. A preview closure registered
        // before this point was held in a field and is attached here.
        attachmentsManager = new AttachmentsManager();
        // The video flag must reach the new manager before any selection, because the limits and
        // picker depend on it.
        attachmentsManager.setSupportVideoAttachments(getSupportVideoAttachments());
        if (addPreviewAttachClosure != null) {
            attachmentsManager.setAddPreviewAttachClosure(addPreviewAttachClosure);
        }
        // Counters are reset from the new manager straight away, so a count from an earlier
        // navigation is not shown.
        setAttachCount();
        if (changeSendButtonEnabledClosure != null) {
            changeSendButtonEnabledClosure.execute();
        }
        // Count changes refresh the counters, the send button and the counter colour together,
        // with the colour computed against the same limit addAttach uses.
        attachmentsManager.setOnAttachCountChangedClosure(new ExecuteOnViewClosure() {
            @Override
            public void execute() {
                setAttachCount();
                if (changeSendButtonEnabledClosure != null) {
                    changeSendButtonEnabledClosure.execute();
                }
                if (changeAttachCountDrawableColorClosure != null) {
                    changeAttachCountDrawableColorClosure.execute(attachmentsManager.getAttachCount() < getMaxAttachCount());
                }
            }
        });
        // A state change can flip allAttachmentsUploaded, so only the send button needs
        // re-evaluating here.
        attachmentsManager.setOnAttachStateChangedClosure(new ExecuteOnViewClosure() {
            @Override
            public void execute() {
                if (changeSendButtonEnabledClosure != null) {
                    changeSendButtonEnabledClosure.execute();
                }
            }
        });
    }

    @Override
    public void onNavigatedTo() {
        super.onNavigatedTo();

        // Edit mode loads with the cache allowed; a caller can force a fresh fetch by calling
        // loadCollectionData(true).
        if (isEditMode()) {
            loadCollectionData(false);
        }
    }

    /**
     * The synchronized method plus the isLoadingData flag stop overlapping loads. Without an
     * object id it returns immediately and onCollectionLoadedClosure is never called.
     */
    public synchronized void loadCollectionData(final boolean ignoreCache) {
        if (isLoadingData() || getObjectId() == null) {
            return;
        }

        // Set before the task is submitted, so a second call made while the task runs returns at
        // the guard.
        setIsLoadingData(true);

        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                SocialFeedPostItem socialFeedPostItem = CollectionManager.getItem(SocialFeedPostItem.class, getSchemaId(),
                        getObjectId(), ignoreCache);

                // Only the author of the post may edit it
                if (socialFeedPostItem != null
                        && socialFeedPostItem.getAuthorId() != null
                        && socialFeedPostItem.getAuthorId().equals(AuthenticationManager.getInstance().getUserId())) {
                    setSocialFeedPostItem(socialFeedPostItem);
                    setActorCollectionDataNotLoaded(false);
                } else {
                    String message = "Collection item not loaded. schemaId:" + getSchemaId()
                            + " objectId:" + getObjectId();
                    GarnetecLogger.logError(TAG, message);
                    setActorCollectionDataNotLoaded(true);
                }

                if (onCollectionLoadedClosure != null) {
                    onCollectionLoadedClosure.execute();
                }

                // Cleared only after the closure runs, so isLoadingData is still true inside
                // onCollectionLoadedClosure.
                setIsLoadingData(false);
            }
        });
    }

    public void addAttach() {
        // Does nothing before onNavigatingTo has created the manager, or once the count has reached
        // the limit.
        if (attachmentsManager != null && attachmentsManager.getAttachCount() != getMaxAttachCount()) {
            if (hideKeyboardClosure != null) {
                hideKeyboardClosure.execute();
            }
            // The limit is handed on so the manager can cap how many items a single selection may
            // add.
            attachmentsManager.selectAttachment(getMaxAttachCount());
        }
    }

    private int getMaxAttachCount() {
        // For example, with video enabled the limit is 5, and without it the limit is 10.
        return getSupportVideoAttachments() ? MAX_ATTACH_WITH_VIDEO_COUNT : MAX_ATTACH_COUNT;
    }

    public synchronized void savePost() {
        // The synchronized check plus the savePostActive flag keep a second tap from sending the
        // post twice. The flag is cleared on a 401, from the retry dialog, or when the form is
        // reset in place after a successful save; when the screen is dismissed it stays set.
        if (!savePostAvailable() || isSavePostActive()) {
            return;
        }

        // Set on the calling thread before the task starts, so the synchronized guard sees it on
        // the next call.
        setSavePostActive(true);

        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                final JsonObject dataToSend = new JsonObject();

                // Each preview item is reduced to its FileAttachment and serialized as a JSON
                // array under the attachments field.
                if (attachmentsManager.getAttachCount() > 0) {
                    List<FileAttachment> savedAttachments = new LinkedList<>();

                    final List<AttachmentPreviewItem> attachments = attachmentsManager.getAttachments();
                    for (AttachmentPreviewItem attachment : attachments) {
                        savedAttachments.add(attachment.getFileAttachment());
                    }

                    final Gson gson = new Gson();
                    final JsonElement attachmentsJsonArray = gson.toJsonTree(
                            savedAttachments, new TypeToken<List<FileAttachment>>() {
                            }.getType());
                    dataToSend.add(SocialFeedPostItem.ATTACHMENTS_FIELD, attachmentsJsonArray);
                } else if (isEditMode()) {
                    // Gson stores a JSON null here, so an edit that removes every attachment sends
                    // the field as null instead of omitting it.
                    dataToSend.add(SocialFeedPostItem.ATTACHMENTS_FIELD, null);
                }

                String text = messageText.get();
                // A null message is treated as empty text.
                if (text == null) {
                    text = "";
                }
                // Text is sent for a new post only when non-empty, and for an edit only when it
                // differs from the stored text; an edit that only changes attachments omits the
                // field.
                if (socialFeedPostItem == null && !text.isEmpty()
                        || socialFeedPostItem != null && !socialFeedPostItem.getText().equals(text)) {
                    text = text.trim().replaceAll("^\n", "").replaceAll("$\n", "");
                    dataToSend.addProperty(SocialFeedPostItem.TEXT_FIELD, text);
                }

                // Group ids are sent only when initParams parsed a non-empty list.
                if (newPostGroupIds != null && !newPostGroupIds.isEmpty()) {
                    final JsonArray jsonArray = new Gson().toJsonTree(newPostGroupIds).getAsJsonArray();
                    dataToSend.add(SocialFeedPostItem.GROUP_IDS_FIELD, jsonArray);
                }

                RestServiceRequest socialPostUpdateRequest;
                // An update needs both edit mode and an object id; otherwise a new object is
                // created under the schema.
                if (isEditMode() && getObjectId() != null) {
                    socialPostUpdateRequest = GarnetecServiceClient.updateCollectionObjectRequest(getSchemaId(), getObjectId(), dataToSend.toString());
                } else {
                    socialPostUpdateRequest = GarnetecServiceClient.createCollectionObjectRequest(getSchemaId(), dataToSend.toString());
                }

                AuthenticationManager.getInstance().sendRequestWithGarnetecSession(socialPostUpdateRequest, new RequestListener() {
                    @Override
                    public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                        // On success the response is deserialized with the social-feed-post
                        // deserializer and cached. A parse failure is logged and the flow
                        // continues with resultItem null.
                        if (requestResult.getSuccess()) {
                            DataBaseItem resultItem = null;
                            try {
                                final JsonParser parser = new JsonParser();
                                final JsonElement jsonObject = parser.parse(requestResult.getResponse());

                                final Gson gson = new GsonBuilder()
                                        .registerTypeAdapter(DataBaseItem.class, DataBaseItemsUtils.getDeserializer(CollectionType.socialFeedPost, getSchemaId()))
                                        .create();

                                resultItem = gson.fromJson(jsonObject, DataBaseItem.class);
                                CollectionManager.saveItemWithUpdateCache(resultItem);
                            } catch (Exception ex) {
                                GarnetecLogger.logError(TAG, ex);
                            }

                            // Attachments are cleared before the callbacks run, so the reset form
                            // never shows the sent files.
                            attachmentsManager.clearAttachments();
                            if (onPostSavedClosure != null) {
                                onPostSavedClosure.execute((SocialFeedPostItem) resultItem);
                            }
                            if (dismissClosure != null) {
                                dismissClosure.execute();
                            } else {
                                clearPreviewAttachClosure.execute();
                                setSavePostActive(false);
                                if (changeSendButtonEnabledClosure != null) {
                                    changeSendButtonEnabledClosure.execute();
                                }
                            }
                        } else if (requestResult.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            setSavePostActive(false);
                            if (changeSendButtonEnabledClosure != null) {
                                changeSendButtonEnabledClosure.execute();
                            }
                        } else {
                            // Any other failure offers a retry. Positive clears the flag and calls
                            // savePost again, which rebuilds the body from the current form and
                            // re-checks savePostAvailable.
                            NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure() {
                                @Override
                                public void onPositive() {
                                    setSavePostActive(false);
                                    savePost();
                                }

                                @Override
                                public void onNegative() {
                                    setSavePostActive(false);
                                    if (changeSendButtonEnabledClosure != null) {
                                        changeSendButtonEnabledClosure.execute();
                                    }
                                }
                            }, socialPostUpdateRequest, requestResult);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sending needs no save in flight, every attachment uploaded, and text or at least one
     * attachment. In edit mode it also needs a loaded post whose text or attachments differ. For
     * example, a new post with no text and one uploaded attachment is allowed, while an edit with
     * unchanged text and the same attachments is not.
     */
    public boolean savePostAvailable() {
        List<FileAttachment> currentAttaches = null;

        // The current attachments are collected only in edit mode, with null preview items
        // skipped, for the in-order comparison by ListUtils.isEqualList.
        if (isEditMode()) {
            currentAttaches = new LinkedList<>();
            for (AttachmentPreviewItem attachment : attachmentsManager.getAttachments()) {
                if (attachment != null) {
                    currentAttaches.add(attachment.getFileAttachment());
                }
            }
        }

        return !isSavePostActive()
                && (attachmentsManager == null
                || attachmentsManager.allAttachmentsUploaded())
                && ((messageText.get() != null
                && !messageText.get().isEmpty())
                || (attachmentsManager == null
                || (attachmentsManager.getAttachCount() > 0)))
                && (!isEditMode()
                || (getSocialFeedPostItem() != null
                && (!getSocialFeedPostItem().getText().equals(messageText.get())
                || !ListUtils.isEqualList(currentAttaches, getSocialFeedPostItem().getAttachmentsList()))));
    }

    public void clearAttachments() {
        // The removal runs on the executor, so the attachments are not yet gone when this method
        // returns.
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                if (attachmentsManager != null && attachmentsManager.getAttachCount() > 0) {
                    // The loop runs over a copy, so removals cannot disturb the iteration even if
                    // getAttachments returns the live list.
                    List<AttachmentPreviewItem> attachmentsList = new LinkedList<>(attachmentsManager.getAttachments());
                    for (AttachmentPreviewItem item : attachmentsList) {
                        attachmentsManager.removeAttachment(item);
                    }
                }
            }
        });
    }

    /**
     * Requires the manager created in onNavigatingTo.
     */
    private void setAttachCount() {
        attachCount.set(attachmentsManager.getAttachCount());
        attachCountText.set(String.valueOf(attachmentsManager.getAttachCount()));
    }

    public String getSchemaId() {
        return schemaId;
    }

    public void setSchemaId(String schemaId) {
        this.schemaId = schemaId;
    }

    public void setObjectId(@Nonnull String objectId) {
        this.objectId = objectId;
    }

    @Nullable
    public String getObjectId() {
        return objectId;
    }

    public void setClearPreviewAttachClosure(ExecuteOnViewClosure clearPreviewAttachClosure) {
        this.clearPreviewAttachClosure = clearPreviewAttachClosure;
    }

    /**
     * The closure is always stored and applied in onNavigatingTo; when the manager already exists it
     * also goes straight to the manager.
     */
    public void setAddPreviewAttachClosure(ExecuteWithParamOnViewClosure addPreviewAttachClosure) {
        this.addPreviewAttachClosure = addPreviewAttachClosure;
        if (attachmentsManager != null) {
            attachmentsManager.setAddPreviewAttachClosure(addPreviewAttachClosure);
        }
    }

    /**
     * Null before onNavigatingTo has run.
     */
    @Nullable
    public AttachmentsManager getAttachmentsManager() {
        return this.attachmentsManager;
    }

    public void setChangeSendButtonEnabledClosure(ExecuteOnViewClosure changeSendButton) {
        this.changeSendButtonEnabledClosure = changeSendButton;
    }

    /**
     * Public so the save flow and its dialog callbacks can clear the in-flight guard.
     */
    public void setSavePostActive(boolean active) {
        savePostActive = active;
    }

    public boolean isSavePostActive() {
        return savePostActive;
    }

    public void setDismissClosure(ExecuteOnViewClosure dismissClosure) {
        this.dismissClosure = dismissClosure;
    }

    public void setChangeAttachCountDrawableColorClosure(ExecuteWithParamOnViewClosure<Boolean> changeColorClosure) {
        this.changeAttachCountDrawableColorClosure = changeColorClosure;
    }

    public void setOnPostSavedClosure(ExecuteWithParamOnViewClosure<SocialFeedPostItem> onPostSavedClosure) {
        this.onPostSavedClosure = onPostSavedClosure;
    }

    private void setSocialFeedPostItem(SocialFeedPostItem socialFeedPostItem) {
        this.socialFeedPostItem = socialFeedPostItem;
    }

    @Nullable
    public SocialFeedPostItem getSocialFeedPostItem() {
        return socialFeedPostItem;
    }

    public void setOnCollectionLoadedClosure(@Nullable ExecuteOnViewClosure onCollectionLoadedClosure) {
        this.onCollectionLoadedClosure = onCollectionLoadedClosure;
    }

    /**
     * For example, an object id of "abc" means edit, while null or "" means a new post.
     */
    public boolean isEditMode() {
        return getObjectId() != null && !getObjectId().isEmpty();
    }

    public void setHideKeyboardClosure(@Nullable ExecuteOnViewClosure hideKeyboardClosure) {
        this.hideKeyboardClosure = hideKeyboardClosure;
    }

    public ExecuteOnViewClosure getHideKeyboardClosure() {
        return hideKeyboardClosure;
    }

    public boolean getSupportVideoAttachments() {
        return supportVideoAttachments;
    }

    public void setSupportVideoAttachments(boolean supportVideoAttachments) {
        this.supportVideoAttachments = supportVideoAttachments;
    }
}
