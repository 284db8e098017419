/*
 * Holds the external-app settings: an allow flag, two URL bases and a list of trusted hosts. These
 * are read from the externalApps service entry of the current app configuration, with built-in
 * defaults for each. A singleton created on first use reads the configuration once, and
 * updateService reads it again on demand, changing only what the configuration supplies. The
 * getters hand out the current values, and the trusted-host list falls back to a default list
 * until one is set.
 */
package com.garnetec.core.utilities;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.configuration.dto.ServiceParams;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

public class ExternalAppsManager {

    public static final String TAG = ExternalAppsManager.class.getSimpleName();

    /**
     * Created by the first getInstance call, whose constructor reads the configuration once.
     */
    private static ExternalAppsManager instance;

    private static final String JSON_SERVICE_KEY = "externalApps";
    private static final String JSON_ALLOW_EXTERNAL_APPS_KEY = "isAllowExternalApps";
    private static final String JSON_FORMS_CLIENT_URL_KEY = "formsClientUrl";
    private static final String JSON_FORMS_RESPONSES_FOR_MENTOR_URL_KEY = "formResponsesForMentorUrl";
    private static final String JSON_FORMS_TRUSTED_HOSTS_KEY = "trustedHosts";

    private static final String[] DEFAULT_TRUSTED_HOSTS = new String[]{
            "static.vendor.example"
    };

    /**
     * Defaults that stay in use until the configuration supplies the matching key.
     */
    private boolean allowExternalApps = true;
    private String formsClientUrl = "https://static.vendor.example/forms/index.html?formId=";
    private String formResponsesForMentorUrl = "https://static.vendor.example/onboarding/task-response/";
    private List<String> trustedHosts;

    private ExternalAppsManager() {
        updateService();
    }

    public static ExternalAppsManager getInstance() {
        if (instance == null) {
            instance = new ExternalAppsManager();
        }

        return instance;
    }

    /**
     * Only the allow flag is reset to true before reading; the URLs and the host list keep their
     * earlier values when their keys are absent. Keys are applied in order, so if a later value
     * fails to convert, the earlier ones stay applied. For example, params holding only
     * isAllowExternalApps false turn the flag off and change nothing else.
     */
    public void updateService() {
        setAllowExternalApps(true);

        AppConfiguration appConfiguration = AppConfigurationManager.getInstance().getCurrentConfiguration();

        ServiceParams externalAppsService = null;
        if (appConfiguration != null && appConfiguration.getServicesParams() != null) {

            // The first service entry named externalApps is used.
            externalAppsService = IterableUtils.find(appConfiguration.getServicesParams(),
                    new Predicate<ServiceParams>() {
                        @Override
                        public boolean evaluate(ServiceParams serviceParams) {
                            return serviceParams.getName().equals(JSON_SERVICE_KEY);
                        }
                    });
        }

        if (externalAppsService != null) {
            if (externalAppsService.getParamsString() != null && !externalAppsService.getParamsString().isEmpty()) {
                try {
                    JsonObject jObject = new JsonParser().parse(externalAppsService.getParamsString()).getAsJsonObject();

                    if (jObject.has(JSON_ALLOW_EXTERNAL_APPS_KEY)) {
                        setAllowExternalApps(jObject.get(JSON_ALLOW_EXTERNAL_APPS_KEY).getAsBoolean());
                    }

                    if (jObject.has(JSON_FORMS_CLIENT_URL_KEY)) {
                        setFormsClientUrl(jObject.get(JSON_FORMS_CLIENT_URL_KEY).getAsString());
                    }

                    if (jObject.has(JSON_FORMS_RESPONSES_FOR_MENTOR_URL_KEY)) {
                        setFormResponsesForMentorUrl(jObject.get(JSON_FORMS_RESPONSES_FOR_MENTOR_URL_KEY).getAsString());
                    }

                    if (jObject.has(JSON_FORMS_TRUSTED_HOSTS_KEY)) {
                        // Gson turns the JSON array into a list of strings, which replaces the
                        // whole list.
                        setTrustedHosts(new Gson().<List<String>>fromJson(jObject.get(JSON_FORMS_TRUSTED_HOSTS_KEY).getAsJsonArray(),
                                new TypeToken<List<String>>() {
                                }.getType()));
                    }
                } catch (Exception e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }
    }


    private void setAllowExternalApps(boolean allowExternalApps) {
        this.allowExternalApps = allowExternalApps;
    }

    public boolean isAllowExternalApps() {
        return allowExternalApps;
    }

    public String getFormsClientUrl() {
        return formsClientUrl;
    }

    private void setFormsClientUrl(String formsClientUrl) {
        this.formsClientUrl = formsClientUrl;
    }

    public String getFormResponsesForMentorUrl() {
        return formResponsesForMentorUrl;
    }

    private void setFormResponsesForMentorUrl(String formResponsesForMentorUrl) {
        this.formResponsesForMentorUrl = formResponsesForMentorUrl;
    }

    /**
     * Builds the default list on first use and caches it; that list is fixed-size and backed by
     * the array.
     */
    public List<String> getTrustedHosts() {
        if (trustedHosts == null) {
            trustedHosts = Arrays.asList(DEFAULT_TRUSTED_HOSTS);
        }
        return trustedHosts;
    }

    /**
     * Passing null makes the next getTrustedHosts call fall back to the defaults.
     */
    public void setTrustedHosts(List<String> trustedHosts) {
        this.trustedHosts = trustedHosts;
    }
}
