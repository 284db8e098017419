/*
 * Collects user feedback and posts it as a new object in a configured collection. initParams reads
 * the schema id, texts, contact editability and a required-field list from the navigation
 * parameters, and succeeds only when a schema id is given. loadFormFields fetches the current user
 * profile on a background thread and then signals onDataLoadedClosure. saveFeedback sends the
 * fields plus the user id through the authenticated session and reports true or false to
 * onDataSavedClosure, offering a retry on failures other than 401. Closures must be set before
 * these calls, or their outcome goes unreported.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.analytics.GoogleAnalyticsUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings("ConstantConditions")
public class FeedbackFormActor extends BaseNavigationActor {

    private static final String TAG = "FeedbackFormActor";

    public static final String JSON_SCHEMA_ID_KEY = "schemaId";
    public static final String JSON_TITLE_ID_KEY = "title";
    public static final String JSON_FORM_MESSAGE_ID_KEY = "formMessage";
    public static final String JSON_MESSAGE_FIELD_TITLE_ID_KEY = "messageFieldTitle";
    public static final String JSON_IS_CONTACT_EDITABLE_ID_KEY = "isContactsEditable";
    public static final String JSON_REQUIRED_FIELDS_ID_KEY = "requiredFields";

    /**
     * Defaults to true, so contacts stay editable when the parameter is absent.
     */
    private boolean isContactEditable = true;

    private List<String> requiredFields;
    private String schemaId;
    private String title;
    private String formText;
    private String messageFieldTitle;
    private UserProfileItem userProfileItem;
    private ExecuteOnViewClosure onDataLoadedClosure;
    private ExecuteWithParamOnViewClosure<Boolean> onDataSavedClosure;

    @Override
    protected boolean initParams() {
        // The base result is ignored; success depends only on whether a schema id was supplied.
        super.initParams();
        boolean result = false;

        if (jsonDictionary.containsKey(JSON_SCHEMA_ID_KEY)) {
            result = true;
            setSchemaId(jsonDictionary.get(JSON_SCHEMA_ID_KEY));
        }
        if (jsonDictionary.containsKey(JSON_TITLE_ID_KEY)) {
            setTitle(jsonDictionary.get(JSON_TITLE_ID_KEY));
        }
        if (jsonDictionary.containsKey(JSON_FORM_MESSAGE_ID_KEY)) {
            setFormText(jsonDictionary.get(JSON_FORM_MESSAGE_ID_KEY));
        }
        if (jsonDictionary.containsKey(JSON_MESSAGE_FIELD_TITLE_ID_KEY)) {
            setMessageFieldTitle(jsonDictionary.get(JSON_MESSAGE_FIELD_TITLE_ID_KEY));
        }
        if (jsonDictionary.containsKey(JSON_IS_CONTACT_EDITABLE_ID_KEY)) {
            setIsContactEditable(Boolean.parseBoolean(jsonDictionary.get(JSON_IS_CONTACT_EDITABLE_ID_KEY)));
        }
        if (jsonDictionary.containsKey(JSON_REQUIRED_FIELDS_ID_KEY)) {
            // The value is a JSON array string; for example ["email","phone"] becomes a two-item
            // list. Malformed JSON makes Gson throw a JsonSyntaxException.
            Gson gson = new Gson();
            Type listType = new TypeToken<List<String>>(){}.getType();
            String json = jsonDictionary.get(JSON_REQUIRED_FIELDS_ID_KEY);
            List<String> fields =  gson.fromJson(json, listType);
            setRequiredFields(fields);
        }
        return result;
    }

    public void loadFormFields() {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                // The profile is written on the background thread, so the view should read
                // getUserProfileItem only after the closure fires.
                userProfileItem = UserProfileManager.getInstance().getCurrentUserProfile();
                if (onDataLoadedClosure != null) {
                    onDataLoadedClosure.execute();
                }
            }
        });
    }

    public void saveFeedback(final Map<String, String> feedbackFields) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                JsonObject requestBodyJson = new JsonObject();
                // userId is added first, so a feedback field named userId replaces it, since
                // addProperty overwrites an existing member.
                requestBodyJson.addProperty("userId", AuthenticationManager.getInstance().getUserId());
                for (Map.Entry<String, String> entry : feedbackFields.entrySet()) {
                    // A null key or value in the map throws a NullPointerException here.
                    requestBodyJson.addProperty(entry.getKey().toString(), entry.getValue().toString());
                }
                final RestServiceRequest request = GarnetecServiceClient
                        .createCollectionObjectRequest(getSchemaId(), requestBodyJson.toString());

                AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
                    @Override
                    public void requestResult(@Nonnull String serviceUrl, @Nonnull RestServiceRequestResult result) {
                        // There are three outcomes: success reports true, a 401 reports false
                        // directly, and any other failure shows a retry dialog.
                        if (result.getSuccess()) {
                            GoogleAnalyticsUtils.getInstance().sendEvent("Feedback", "Sent");
                            if (onDataSavedClosure != null) {
                                onDataSavedClosure.execute(true);
                            }
                        } else if (result.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                            // Retry calls saveFeedback again with the same map, so the whole
                            // request is rebuilt and sent again. Cancel reports false.
                            NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(
                                new ErrorDialogButtonClosure() {
                                    @Override
                                    public void onPositive() {
                                        saveFeedback(feedbackFields);
                                    }
                                    @Override
                                    public void onNegative() {
                                        if (onDataSavedClosure != null) {
                                            onDataSavedClosure.execute(false);
                                        }
                                    }
                                }, request, result);
                        } else {
                            // Reached only on HTTP 401.
                            if (onDataSavedClosure != null) {
                                onDataSavedClosure.execute(false);
                            }
                        }
                    }
                });
            }
        });
    }

    public void setSchemaId(@Nonnull String schemaId) {
        this.schemaId = schemaId;
    }

    public void setTitle(@Nonnull String title) {
        this.title = title;
    }

    public void setFormText(@Nonnull String formText) {
        this.formText = formText;
    }

    public void setMessageFieldTitle(@Nonnull String messageFieldTitle) {
        this.messageFieldTitle = messageFieldTitle;
    }

    public void setIsContactEditable(boolean isContactEditable) {
        this.isContactEditable = isContactEditable;
    }

    /**
     * Null when initParams found no schema id, despite the annotation.
     */
    @Nonnull
    private String getSchemaId() {
        return schemaId;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getFormText() {
        return formText;
    }

    @Nullable
    public String getMessageFieldTitle() {
        return messageFieldTitle;
    }

    public boolean isContactEditable() {
        return isContactEditable;
    }

    public void setRequiredFields(@Nonnull List<String> requiredFields) {
        this.requiredFields = requiredFields;
    }

    public void setOnDataLoadedClosure(@Nullable ExecuteOnViewClosure onDataLoadedClosure) {
        this.onDataLoadedClosure = onDataLoadedClosure;
    }

    public void setOnDataSavedClosure(@Nullable ExecuteWithParamOnViewClosure<Boolean> onDataSavedClosure) {
        this.onDataSavedClosure = onDataSavedClosure;
    }

    @Nullable
    public UserProfileItem getUserProfileItem() {
        return userProfileItem;
    }

    @Nonnull
    public List<String> getRequiredFields() {
        // Creates an empty list the first time so the result is never null. The stored list itself
        // is returned, so changes a caller makes to it persist.
        if (requiredFields == null) {
            requiredFields = new LinkedList<>();
        }
        return requiredFields;
    }
}
