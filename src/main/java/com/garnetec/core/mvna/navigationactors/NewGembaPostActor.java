/*
 * Runs a create-or-edit form whose view binds the ObservableFields and hands in closures for every
 * reaction. initParams reads the required schemaId and an optional objectId. afterInit fills the
 * hints and ties each text field to the send-button check. onNavigatedTo builds a fresh
 * AttachmentsManager and, in edit mode, loads the stored report on a background thread.
 * savePostAvailable decides whether saving may start; savePost then builds a JSON body from the
 * trimmed fields, the UTC date and the attachments, sends a create or update request and caches
 * the server's copy. The loading flag and savePostActive keep loads and saves from starting twice.
 */
package com.garnetec.core.mvna.navigationactors;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.garnetec.core.attachments.AttachmentsManager;
import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.CollectionType;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.DataBaseItem;
import com.garnetec.core.dal.dto.GembaFeedPostItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.DateUtils;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.ListUtils;

/**
 * Actor behind the Gemba walk report form: title, area, task, report, the walk's date and photo
 * attachments. It creates a report in the schema, or edits an existing one when a non-empty
 * objectId is given. Every text field and the date are required.
 */
public class NewGembaPostActor extends BaseNavigationActor {

    private static final String TAG = "NewGembaPostActor";

    public static final String LOCALIZATION_TITLE_PLACEHOLDER_KEY = "Title.Placeholder";
    public static final String LOCALIZATION_AREA_PLACEHOLDER_KEY = "Area.Placeholder";
    public static final String LOCALIZATION_TASK_PLACEHOLDER_KEY = "Task.Placeholder";
    public static final String LOCALIZATION_REPORT_PLACEHOLDER_KEY = "Report.Placeholder";
    public static final String LOCALIZATION_DATE_PLACEHOLDER_KEY = "Date.Placeholder";

    public static final String JSON_SCHEMA_ID_KEY = "schemaId";
    public static final String JSON_OBJECT_ID_KEY = "objectId";

    /**
     * Upper bound on photos: addAttach refuses to open the picker at this count and passes it on
     * to selectAttachment, and the count badge colour flag flips when the count reaches it.
     */
    private static final int MAX_ATTACH_COUNT = 10;

    public final ObservableField<String> titleText = new ObservableField<>();
    public final ObservableField<String> titleHint = new ObservableField<>();
    public final ObservableField<String> areaText = new ObservableField<>();
    public final ObservableField<String> areaHint = new ObservableField<>();
    public final ObservableField<String> taskText = new ObservableField<>();
    public final ObservableField<String> taskHint = new ObservableField<>();
    public final ObservableField<String> reportText = new ObservableField<>();
    public final ObservableField<String> reportHint = new ObservableField<>();
    public final ObservableField<String> dateText = new ObservableField<>();
    public final ObservableField<String> dateHint = new ObservableField<>();

    public final ObservableField<String> addAttachButtonText = new ObservableField<>();

    /**
     * attachCount holds the number and attachCountText the same number as text; setAttachCount
     * refreshes both whenever the manager reports a change.
     */
    public final ObservableField<Integer> attachCount = new ObservableField<>();
    public final ObservableField<String> attachCountText = new ObservableField<>();

    private ExecuteOnViewClosure clearPreviewAttachClosure;
    private ExecuteWithParamOnViewClosure addPreviewAttachClosure;

    private AttachmentsManager attachmentsManager;

    private ExecuteOnViewClosure changeSendButtonEnabledClosure;

    private String schemaId;
    private String objectId;
    /**
     * The walk's date, null until picked or loaded; a null date makes savePostAvailable false,
     * which is what lets savePost format it without a check.
     */
    private Date date;
    /**
     * Set when savePost starts; see savePost for when it is cleared again.
     */
    private boolean savePostActive;

    private ExecuteOnViewClosure dismissClosure;
    private ExecuteWithParamOnViewClosure<Boolean> changeAttachCountDrawableColorClosure;

    private ExecuteWithParamOnViewClosure<Date> onPostSavedClosure;

    /**
     * The stored report, set only by a load whose author matches the signed-in user; it stays null
     * in create mode or after a failed load, and in edit mode a null value blocks saving.
     */
    private GembaFeedPostItem gembaFeedPostItem;
    @Nullable
    private ExecuteOnViewClosure onCollectionLoadedClosure;
    @Nullable
    private ExecuteOnViewClosure hideKeyboardClosure;

    /**
     * objectId is read before schemaId is checked, so a given objectId is kept even when
     * initialization fails, e.g. params holding only objectId "a1" store "a1" but return false.
     */
    @Override
    protected boolean initParams() {
        super.initParams();

        if (jsonDictionary.containsKey(JSON_OBJECT_ID_KEY)) {
            setObjectId(jsonDictionary.get(JSON_OBJECT_ID_KEY));
        }

        // Initialization succeeds only with a schemaId, the collection the report is saved to.
        boolean result = false;
        if (jsonDictionary.containsKey(JSON_SCHEMA_ID_KEY)) {
            setSchemaId(jsonDictionary.get(JSON_SCHEMA_ID_KEY));
            result = true;
        } else {
            GarnetecLogger.logError(TAG, "No required parameters");
        }
        return result;
    }

    @Override
    protected void afterInit() {
        titleHint.set(getActorLocalizedString(LOCALIZATION_TITLE_PLACEHOLDER_KEY));
        areaHint.set(getActorLocalizedString(LOCALIZATION_AREA_PLACEHOLDER_KEY));
        taskHint.set(getActorLocalizedString(LOCALIZATION_TASK_PLACEHOLDER_KEY));
        reportHint.set(getActorLocalizedString(LOCALIZATION_REPORT_PLACEHOLDER_KEY));
        dateHint.set(getActorLocalizedString(LOCALIZATION_DATE_PLACEHOLDER_KEY));
        // The attach button borrows NewSocialPostActor's localized photo-attach text rather than
        // using a key of this actor.
        addAttachButtonText.set(getClassLocalizedString(NewSocialPostActor.class, NewSocialPostActor.LOCALIZATION_ATTACH_PHOTO_KEY));

        // Every text change re-evaluates whether the send button is enabled.
        Observable.OnPropertyChangedCallback textChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (changeSendButtonEnabledClosure != null) {
                    changeSendButtonEnabledClosure.execute();
                }
            }
        };
        titleText.addOnPropertyChangedCallback(textChangedCallback);
        areaText.addOnPropertyChangedCallback(textChangedCallback);
        taskText.addOnPropertyChangedCallback(textChangedCallback);
        reportText.addOnPropertyChangedCallback(textChangedCallback);
    }

    @Override
    public void onNavigatedTo() {
        super.onNavigatedTo();

        // A new AttachmentsManager is created on every navigation to this actor, replacing any
        // earlier manager together with the closures set on it.
        attachmentsManager = new AttachmentsManager();
        // The preview closure may have been set before the manager existed, so it is applied here;
        // setAddPreviewAttachClosure covers a closure that arrives later.
        if (addPreviewAttachClosure != null) {
            attachmentsManager.setAddPreviewAttachClosure(addPreviewAttachClosure);
        }
        // Count and send button are brought in line with the new manager before any attachment
        // event arrives.
        setAttachCount();
        if (changeSendButtonEnabledClosure != null) {
            changeSendButtonEnabledClosure.execute();
        }
        // On each count change the badge is refreshed, the send button re-checked and the colour
        // flag passed: true below the limit, e.g. 9 attachments give true and 10 give false.
        attachmentsManager.setOnAttachCountChangedClosure(new ExecuteOnViewClosure() {
            @Override
            public void execute() {
                setAttachCount();
                if (changeSendButtonEnabledClosure != null) {
                    changeSendButtonEnabledClosure.execute();
                }
                if (changeAttachCountDrawableColorClosure != null) {
                    changeAttachCountDrawableColorClosure.execute(attachmentsManager.getAttachCount() < MAX_ATTACH_COUNT);
                }
            }
        });
        // A change of upload state alone can flip savePostAvailable, since saving needs every
        // attachment uploaded.
        attachmentsManager.setOnAttachStateChangedClosure(new ExecuteOnViewClosure() {
            @Override
            public void execute() {
                if (changeSendButtonEnabledClosure != null) {
                    changeSendButtonEnabledClosure.execute();
                }
            }
        });

        // ignoreCache is false here, so the first load does not force a cache bypass.
        if (isEditMode()) {
            loadCollectionData(false);
        }
    }

    /**
     * Overlapping calls return at once while the loading flag is set; a null objectId also
     * returns, but an empty one is not filtered here and only the isEditMode check in
     * onNavigatedTo keeps it out. The flag is set before the work is queued and cleared at the end
     * of the background task, after the loaded closure has run.
     */
    public synchronized void loadCollectionData(final boolean ignoreCache) {
        if (isLoadingData() || getObjectId() == null) {
            return;
        }

        setIsLoadingData(true);

        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                // Runs on a background thread, so the field sets below fire the text callback, and
                // with it the send-button closure, on that thread.
                GembaFeedPostItem postItem = CollectionManager.getItem(GembaFeedPostItem.class, getSchemaId(),
                        getObjectId(), ignoreCache);

                // Only the author of the report may edit it.
                if (postItem != null
                        && postItem.getAuthorId() != null
                        && postItem.getAuthorId().equals(AuthenticationManager.getInstance().getUserId())) {
                    // Stored before the fields are filled, so a savePostAvailable check triggered
                    // by the sets below already has the item to compare with.
                    gembaFeedPostItem = postItem;
                    titleText.set(postItem.getTitle());
                    areaText.set(postItem.getArea());
                    taskText.set(postItem.getTask());
                    reportText.set(postItem.getReport());
                    // setDate also refreshes dateText with the displayed form of the date.
                    setDate(postItem.getDate());
                    setActorCollectionDataNotLoaded(false);
                } else {
                    GarnetecLogger.logError(TAG, "Collection item not loaded. schemaId:" + getSchemaId()
                            + " objectId:" + getObjectId());
                    // A missing item and an item by another author both land here and mark the
                    // actor's data as not loaded.
                    setActorCollectionDataNotLoaded(true);
                }

                if (onCollectionLoadedClosure != null) {
                    onCollectionLoadedClosure.execute();
                }

                setIsLoadingData(false);
            }
        });
    }

    /**
     * Does nothing before onNavigatedTo or at the limit; otherwise the keyboard is hidden before
     * the picker opens, and the limit is passed on to selectAttachment.
     */
    public void addAttach() {
        if (attachmentsManager != null && attachmentsManager.getAttachCount() < MAX_ATTACH_COUNT) {
            if (hideKeyboardClosure != null) {
                hideKeyboardClosure.execute();
            }
            attachmentsManager.selectAttachment(MAX_ATTACH_COUNT);
        }
    }

    /**
     * synchronized together with the flag check, so two taps cannot both pass the guard. The flag
     * stays set after a success, so savePostAvailable stays false for this actor from then on.
     */
    public synchronized void savePost() {
        // The flag keeps a second tap from sending the report twice. It is cleared on a 401 or
        // from the retry dialog.
        if (!savePostAvailable() || isSavePostActive()) {
            return;
        }

        setSavePostActive(true);

        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                final JsonObject dataToSend = new JsonObject();
                dataToSend.addProperty(GembaFeedPostItem.TITLE_FIELD, trim(titleText.get()));
                dataToSend.addProperty(GembaFeedPostItem.AREA_FIELD, trim(areaText.get()));
                dataToSend.addProperty(GembaFeedPostItem.TASK_FIELD, trim(taskText.get()));
                dataToSend.addProperty(GembaFeedPostItem.REPORT_FIELD, trim(reportText.get()));

                // The date is sent in the server format, in UTC and with the US locale so digits
                // and month names do not follow the device language; it is non-null because
                // savePostAvailable checked it before the task was queued.
                SimpleDateFormat serverDateFormat = new SimpleDateFormat(DateUtils.DEFAULT_SERVER_TIME_FORMAT, Locale.US);
                serverDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                dataToSend.addProperty(GembaFeedPostItem.DATE_FIELD, serverDateFormat.format(getDate()));

                // Preview items are unwrapped to their FileAttachment objects and serialized as
                // one list; the TypeToken gives Gson the element type.
                List<FileAttachment> savedAttachments = new LinkedList<>();
                for (AttachmentPreviewItem attachment : attachmentsManager.getAttachments()) {
                    savedAttachments.add(attachment.getFileAttachment());
                }
                dataToSend.add(GembaFeedPostItem.ATTACHMENTS_FIELD, new Gson().toJsonTree(savedAttachments,
                        new TypeToken<List<FileAttachment>>() {
                        }.getType()));

                // Edit mode updates the object at objectId; otherwise a new object is created in
                // the schema.
                final RestServiceRequest postUpdateRequest;
                if (isEditMode()) {
                    postUpdateRequest = GarnetecServiceClient.updateCollectionObjectRequest(getSchemaId(), getObjectId(), dataToSend.toString());
                } else {
                    postUpdateRequest = GarnetecServiceClient.createCollectionObjectRequest(getSchemaId(), dataToSend.toString());
                }

                AuthenticationManager.getInstance().sendRequestWithGarnetecSession(postUpdateRequest, new RequestListener() {
                    @Override
                    public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                        if (requestResult.getSuccess()) {
                            try {
                                // The response is read as a gembaFeedPost item of this schema and
                                // written to the cache, so later cache reads return the server's
                                // copy. A parse or cache failure is only logged and the save still
                                // counts as done.
                                final Gson gson = new GsonBuilder()
                                        .registerTypeAdapter(DataBaseItem.class, DataBaseItemsUtils.getDeserializer(CollectionType.gembaFeedPost, getSchemaId()))
                                        .create();
                                DataBaseItem resultItem = gson.fromJson(new JsonParser().parse(requestResult.getResponse()), DataBaseItem.class);
                                CollectionManager.saveItemWithUpdateCache(resultItem);
                            } catch (Exception ex) {
                                GarnetecLogger.logError(TAG, ex);
                            }

                            // Reached only after a successful save; onPostSavedClosure receives
                            // the date that was sent.
                            attachmentsManager.clearAttachments();
                            if (onPostSavedClosure != null) {
                                onPostSavedClosure.execute(getDate());
                            }
                            // Without a dismiss closure the form stays open and only its previews are
                            // cleared.
                            if (dismissClosure != null) {
                                dismissClosure.execute();
                            } else if (clearPreviewAttachClosure != null) {
                                clearPreviewAttachClosure.execute();
                            }
                        } else if (requestResult.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            setSavePostActive(false);
                            if (changeSendButtonEnabledClosure != null) {
                                changeSendButtonEnabledClosure.execute();
                            }
                        } else {
                            // Any other failure opens a retry dialog. Retry clears the flag and
                            // calls savePost again, which re-runs the availability check and
                            // rebuilds the body from the current fields; cancel clears the flag
                            // and re-checks the button.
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
                            }, postUpdateRequest, requestResult);
                        }
                    }
                });
            }
        });
    }

    /**
     * Saving is allowed when no save is running, every attachment is uploaded, every text field
     * holds text, a date is set and, in edit mode, the loaded report exists and something
     * differs from it.
     */
    public boolean savePostAvailable() {
        // A field of spaces counts as empty, e.g. a title of "   " trims to "" and blocks saving.
        boolean filled = !trim(titleText.get()).isEmpty()
                && !trim(areaText.get()).isEmpty()
                && !trim(taskText.get()).isEmpty()
                && !trim(reportText.get()).isEmpty()
                && getDate() != null;

        // Before onNavigatedTo there is no manager, so attachments do not block. The order of the
        // && terms matters: isChanged runs only once gembaFeedPostItem is non-null and, through
        // filled, the date is non-null.
        return !isSavePostActive()
                && (attachmentsManager == null || attachmentsManager.allAttachmentsUploaded())
                && filled
                && (!isEditMode() || (gembaFeedPostItem != null && isChanged()));
    }

    private boolean isChanged() {
        List<FileAttachment> currentAttaches = new LinkedList<>();
        if (attachmentsManager != null) {
            for (AttachmentPreviewItem attachment : attachmentsManager.getAttachments()) {
                if (attachment != null) {
                    currentAttaches.add(attachment.getFileAttachment());
                }
            }
        }
        return !gembaFeedPostItem.getTitle().equals(titleText.get())
                || !gembaFeedPostItem.getArea().equals(areaText.get())
                || !gembaFeedPostItem.getTask().equals(taskText.get())
                || !gembaFeedPostItem.getReport().equals(reportText.get())
                || !getDate().equals(gembaFeedPostItem.getDate())
                || !ListUtils.isEqualList(currentAttaches, gembaFeedPostItem.getAttachmentsList());
    }

    /**
     * Maps null to "", so callers can test isEmpty and send the value without null checks.
     */
    @Nonnull
    private static String trim(@Nullable String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * Removes the attachments one by one through the manager on a background thread, walking a
     * copy so the removals do not alter the list being iterated; with no manager or no attachments
     * nothing happens.
     */
    public void clearAttachments() {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                if (attachmentsManager != null && attachmentsManager.getAttachCount() > 0) {
                    List<AttachmentPreviewItem> attachmentsList = new LinkedList<>(attachmentsManager.getAttachments());
                    for (AttachmentPreviewItem item : attachmentsList) {
                        attachmentsManager.removeAttachment(item);
                    }
                }
            }
        });
    }

    /**
     * Needs a non-null attachmentsManager; it is called only from onNavigatedTo and from the
     * manager's own closure, both after the manager is created.
     */
    private void setAttachCount() {
        attachCount.set(attachmentsManager.getAttachCount());
        attachCountText.set(String.valueOf(attachmentsManager.getAttachCount()));
    }

    @Nullable
    public Date getDate() {
        return date;
    }

    /**
     * Keeps dateText in step; a null date sets it to null.
     */
    public void setDate(@Nullable Date date) {
        this.date = date;
        dateText.set(getDateString());
    }

    /**
     * The date as the reports show it: in UTC with the app's language, e.g. "5 March 2021".
     */
    @Nullable
    public String getDateString() {
        if (getDate() == null) {
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMMM yyyy",
                new Locale(AppConfigurationManager.getInstance().getSelectedLanguage()));
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(getDate());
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

    /**
     * An empty objectId counts as create mode, e.g. "" creates a new report while "a1" edits one.
     */
    public boolean isEditMode() {
        return getObjectId() != null && !getObjectId().isEmpty();
    }

    @Nullable
    public GembaFeedPostItem getGembaFeedPostItem() {
        return gembaFeedPostItem;
    }

    @Nullable
    public AttachmentsManager getAttachmentsManager() {
        return attachmentsManager;
    }

    public void setSavePostActive(boolean active) {
        savePostActive = active;
    }

    public boolean isSavePostActive() {
        return savePostActive;
    }

    public void setClearPreviewAttachClosure(ExecuteOnViewClosure clearPreviewAttachClosure) {
        this.clearPreviewAttachClosure = clearPreviewAttachClosure;
    }

    /**
     * The closure is always stored and applied in onNavigatedTo; when the manager already exists it
     * also goes straight to the manager.
     */
    public void setAddPreviewAttachClosure(ExecuteWithParamOnViewClosure addPreviewAttachClosure) {
        this.addPreviewAttachClosure = addPreviewAttachClosure;
        if (attachmentsManager != null) {
            attachmentsManager.setAddPreviewAttachClosure(addPreviewAttachClosure);
        }
    }

    /**
     * The view's closure that re-checks the send button; this actor calls it on text changes,
     * attachment count or state changes, and after a failed save.
     */
    public void setChangeSendButtonEnabledClosure(ExecuteOnViewClosure changeSendButtonEnabledClosure) {
        this.changeSendButtonEnabledClosure = changeSendButtonEnabledClosure;
    }

    public void setDismissClosure(ExecuteOnViewClosure dismissClosure) {
        this.dismissClosure = dismissClosure;
    }

    public void setChangeAttachCountDrawableColorClosure(ExecuteWithParamOnViewClosure<Boolean> changeAttachCountDrawableColorClosure) {
        this.changeAttachCountDrawableColorClosure = changeAttachCountDrawableColorClosure;
    }

    public void setOnPostSavedClosure(ExecuteWithParamOnViewClosure<Date> onPostSavedClosure) {
        this.onPostSavedClosure = onPostSavedClosure;
    }

    public void setOnCollectionLoadedClosure(@Nullable ExecuteOnViewClosure onCollectionLoadedClosure) {
        this.onCollectionLoadedClosure = onCollectionLoadedClosure;
    }

    public void setHideKeyboardClosure(@Nullable ExecuteOnViewClosure hideKeyboardClosure) {
        this.hideKeyboardClosure = hideKeyboardClosure;
    }
}
