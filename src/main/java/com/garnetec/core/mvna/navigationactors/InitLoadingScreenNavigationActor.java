/*
 * Runs the application start-up sequence as a numbered chain of steps: backend selection, initial
 * configuration, language choice, installation registration, clearing stored localization,
 * configuration update, authentication, user profile, manager setup, collection loading and
 * installing the root actor. goNextStep runs the step held in nextStep, reports its number to the
 * view through completeStep, advances to the following number and calls itself again, so the chain
 * runs on the thread that called onNavigatedTo. Steps that depend on asynchronous managers block
 * that thread on the shared static stepMonitor until a callback clears awaitStepMonitor. A failure
 * stores an UpdateResult in stepError and diverts the chain to an error dialog whose retry
 * restarts from backend selection. The view supplies closures for the language picker, status bar
 * colour, property changes and exit, and releases the authentication step through
 * setAwaitStartAuthStep.
 */
package com.garnetec.core.mvna.navigationactors;

import android.net.Uri;

import androidx.databinding.ObservableInt;
import androidx.fragment.app.DialogFragment;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.AuthenticationResultClosure;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.backendselector.SelectBackendManager;
import com.garnetec.core.backendselector.SelectBackendResultClosure;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.UpdateConfigurationListener;
import com.garnetec.core.configuration.UpdateResultListener;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.configuration.dto.Language;
import com.garnetec.core.configuration.dto.LocalizationString;
import com.garnetec.core.configuration.dto.ServiceParams;
import com.garnetec.core.configuration.dto.UpdateResult;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.eventmemberships.EventMembershipsManager;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.WebFormLoginActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.BackPressedHandler;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.NavigationActorView;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.notifications.NotificationsManager;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.NetworkUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.badges.ShortcutBadgerManager;
import com.garnetec.core.utilities.viewtracking.ObjectViewsBadgesManager;
import com.garnetec.core.utilities.viewtracking.ObjectViewsManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Navigation actor for loading view and handling base initialization flow in garnetec toolkit.
 */
public class InitLoadingScreenNavigationActor extends BaseNavigationActor implements BackPressedHandler {

    private static final String TAG = InitLoadingScreenNavigationActor.class.getSimpleName();

    /**
     * Name of the service entry in the configuration's service parameters whose params string
     * holds the welcome tour JSON; prepareWelcomeTour matches it with equals.
     */
    private static final String JSON_SERVICE_KEY = "welcomeTour";
    /**
     * Key of the object inside that JSON that maps language codes to arrays of slides, for example
     * an en key holding a list of image pairs.
     */
    private static final String JSON_SERVICE_SLIDES_ARRAY_KEY = "slides";
    /**
     * Localization key for the exit button label, used by the error dialog in both the offline and
     * the SSL case.
     */
    public static final String LOCALIZATION_EXIT_BUTTON_KEY = "Alert.ExitButton";

    /**
     * Loading and initialization steps
     */
    public enum Steps {
        /**
         * Step numbers run consecutively from 1, which goNextStep relies on: it finds the
         * following step by adding 1 to the current number, so inserting a step means renumbering
         * those after it. ERROR is never reached by that increment, because the increment is
         * skipped once SHOW_ROOT_ACTOR is next.
         */
        SELECT_BACKEND(1),
        LOAD_INIT_CONFIGURATION(2),
        SET_LANGUAGE(3),
        REGISTER_INSTALLATION(4),
        CLEAR_LOCALIZATION(5),
        UPDATE_CONFIGURATION(6),
        USER_AUTHENTICATION(7),
        LOAD_USER_PROFILE(8),
        INIT_MANAGERS(9),
        LOAD_COLLECTIONS(10),
        SHOW_ROOT_ACTOR(11),
        ERROR(12);

        private final int stepNum;

        Steps(int step) {
            this.stepNum = step;
        }

        /**
         * Lookup from number to constant, filled once in the static block below from values().
         * valueOf(int) returns null for any number outside 1 to 12, and a null step reaching
         * goNextStep's switch throws NullPointerException.
         */
        private static Map<Integer, Steps> stepsByValue = new HashMap<>();

        static {
            for (Steps step : values()) {
                stepsByValue.put(step.stepNum, step);
            }
        }

        public int getStepNum() {
            return stepNum;
        }

        /**
         * Overloads the enum's implicit valueOf(String) with a lookup by step number; for example
         * valueOf(3) gives SET_LANGUAGE.
         */
        public static Steps valueOf(int step) {
            return stepsByValue.get(step);
        }
    }

    /**
     * Stores one welcome tour slide data
     */
    public class WelcomeTourSlide {

        /**
         * Filled by Gson in createSlides by field name, so each slide object in the JSON needs the
         * keys landscapeImage and portraitImage; no setters exist.
         */
        private String landscapeImage;

        private String portraitImage;

        /**
         * Parses the stored string on each call, without any check of its content.
         */
        public Uri getPortraitImageUri() {
            return Uri.parse(portraitImage);
        }

        public Uri getLandscapeImageUri() {
            return Uri.parse(landscapeImage);
        }

    }

    /**
     * Static, so one monitor is shared by every instance of this actor; the waits and
     * notifications of the loading steps, the language choice, the authentication start signal and
     * the error dialog all go through it.
     */
    private static final Object stepMonitor = new Object();
    /**
     * One fair permit that serialises prepareWelcomeTour between the SET_LANGUAGE step and
     * configuration update callbacks; static, so shared across instances.
     */
    private static final Semaphore prepareWelcomeTourSemaphore = new Semaphore(1, true);

    /**
     * Number of the last step reported to the view, read through getCompleteStep and announced via
     * propertyChangedClosure.
     */
    private ObservableInt completeStep = new ObservableInt();
    private ObservableInt stepsCount = new ObservableInt();
    /**
     * Handshake flag for the blocking steps: a step sets it true before starting its asynchronous
     * call and waits on stepMonitor while it stays true; the callback sets it false under the
     * monitor and calls notifyAll.
     */
    private boolean awaitStepMonitor = false;
    /**
     * Starts true, so the first run of the authentication step blocks until
     * setAwaitStartAuthStep(false); once cleared it stays false, so a retry after an error does
     * not wait for the view again.
     */
    private boolean awaitStartAuthStep = true;
    /**
     * Last failure, read by the ERROR step for logging and for picking the dialog text by error
     * code; a retry does not reset it.
     */
    private UpdateResult stepError = null;
    /**
     * Step that the next goNextStep call runs; onResume also reads it to tell whether the chain is
     * at authentication.
     */
    private Steps nextStep;
    /**
     * Set only by an interactive login; its dismiss closure is handed over when the root actor is
     * installed.
     */
    private WebFormLoginActor loginActor;
    /**
     * Filled by setLanguageStep only when no language is stored yet and exposed through
     * getAvailableLanguages; stays null otherwise.
     */
    private List<Language> availableLanguages;
    /**
     * Written by setUserSelectedLanguage and copied into the configuration by setLanguageStep
     * after its wait wakes.
     */
    private String userSelectedLanguage;
    private ExecuteOnViewClosure languagePickerClosure;
    private ExecuteWithParamOnViewClosure showErrorClosure;
    private ExecuteOnViewClosure propertyChangedClosure;
    private ExecuteOnViewClosure changeStatusBarColorClosure;
    private ExecuteOnViewClosure finishAppClosure;
    /**
     * True only after createSlides has parsed slides; prepareWelcomeTour resets it to false before
     * each rebuild.
     */
    private boolean welcomeTourMode;
    private List<WelcomeTourSlide> welcomeTourSlides;
    private UpdateConfigurationListener welcomeTourConfigurationListener;

    /**
     * Built-in texts keyed by language code, with lookups falling back to the en entry. The
     * double-brace initialisation makes each map an anonymous HashMap subclass.
     */
    private Map<String, String> localisedLoadingStrings = new HashMap<String, String>() {{
        put("ru", "Загрузка...");
        put("en", "Loading...");
        put("uk", "Завантаження...");
    }};

    private Map<String, String> localisedStartStrings = new HashMap<String, String>() {{
        put("ru", "Начать");
        put("en", "Start");
        put("uk", "Почати");
    }};

    /**
     * Starts the chain at backend selection. goNextStep returns only after SHOW_ROOT_ACTOR
     * succeeds, so this call blocks for the whole start-up, including any user input the steps
     * wait for.
     */
    @Override
    public void onNavigatedTo() {
        setNextStep(Steps.SELECT_BACKEND);
        goNextStep();
    }

    /**
     * Acts only while the chain is at the authentication step. If the modal view over the root
     * actor is the web login view, still holding its actor, but its dialog is no longer added or
     * visible, the actor is presented again; if there is no modal view or it lost its actor, the
     * case is only logged.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (nextStep == Steps.USER_AUTHENTICATION) {
            ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
            NavigationActorView presentedModalActorView = applicationLifecycleManager.getRootActor().getPresentedModalActorView();
            if (presentedModalActorView instanceof WebFormLoginActorView && presentedModalActorView.getNavigationActor() != null) {
                DialogFragment dialogFragment = (DialogFragment) presentedModalActorView;
                if (!dialogFragment.isAdded() || !dialogFragment.isVisible()) {
                    GarnetecLogger.logInfo(TAG, "Represent WFLA");
                    applicationLifecycleManager.getRootActor().presentModalActor(presentedModalActorView.getNavigationActor());
                }
                return;
            }
            if (presentedModalActorView == null || presentedModalActorView.getNavigationActor() == null) {
                GarnetecLogger.logInfo(TAG, "Need restart auth step!");
            }
        }
    }

    /**
     * Sets completed step and notify changes to view model
     *
     * @param step completed step
     */
    private void setCompleteStep(int step) {
        completeStep.set(step);
        // The closure is optional: before the view registers it, the value changes without the
        // view being told.
        if (propertyChangedClosure != null) {
            propertyChangedClosure.execute();
        }
    }

    /**
     * Sets step error and go to error handling step
     *
     * @param result error details
     */
    private void setStepError(final UpdateResult result) {
        // Only records the failure; the calling step returns normally and goNextStep, seeing
        // nextStep set to ERROR, runs the error step next. setNextStep(ERROR) is called nowhere
        // else, so stepError is set whenever the ERROR step runs.
        stepError = result;
        setNextStep(Steps.ERROR);
    }

    private void setNextStep(Steps step) {
        nextStep = step;
    }

    /**
     * Runs loading steps one after another
     */
    private void goNextStep() {
        // The step actually run is kept because nextStep may change while it runs, through a
        // failure or the error dialog's retry.
        Steps currentStep = nextStep;
        switch (nextStep) {
            case SELECT_BACKEND:
                selectBackend();
                break;
            case LOAD_INIT_CONFIGURATION:
                loadInitConfigurationStep();
                break;
            case SET_LANGUAGE:
                setLanguageStep();
                // Slides are built after the language is settled, so the array for the selected
                // language can be chosen.
                prepareWelcomeTour();
                // The listener rebuilds the slides after every configuration update. It is
                // added only once per actor.
                if (welcomeTourConfigurationListener == null) {
                    welcomeTourConfigurationListener = new UpdateConfigurationListener() {
                        @Override
                        public void configurationUpdated(boolean isSuccess) {
                            prepareWelcomeTour();
                        }
                    };
                    AppConfigurationManager.getInstance().addUpdateConfigurationListener(welcomeTourConfigurationListener);
                }
                break;
            case REGISTER_INSTALLATION:
                registerInstallationStep();
                break;
            case CLEAR_LOCALIZATION:
                clearLocalization();
                break;
            case UPDATE_CONFIGURATION:
                updateConfigurationStep();
                break;
            case USER_AUTHENTICATION:
                awaitStartAuthStepFromView();
                userAuthenticationStep();
                break;
            case LOAD_USER_PROFILE:
                loadUserProfileStep();
                break;
            case INIT_MANAGERS:
                initManagers();
                break;
            case LOAD_COLLECTIONS:
                loadCollectionsStep();
                break;
            case SHOW_ROOT_ACTOR:
                showRootActorStep();
                // This returns without recursing, unless showRootActorStep recorded an error,
                // which leads to the error step.
                if (nextStep != Steps.ERROR) {
                    return;
                }
                break;
            case ERROR:
                GarnetecLogger.logError(TAG, stepError.getError());
                showErrorStep();
                break;
        }

        // Reports the number held in nextStep after the step: the step just run on success, 12
        // after a failure, 1 after a retry. For example, after SET_LANGUAGE succeeds the view sees
        // 3.
        setCompleteStep(nextStep.getStepNum());

        // A step that failed has already set nextStep to ERROR. Skipping the increment lets the
        // next call run the error step. After a retry from the error dialog, the increment is
        // skipped, so SELECT_BACKEND runs next.
        if (currentStep != Steps.ERROR && nextStep != Steps.SHOW_ROOT_ACTOR && nextStep != Steps.ERROR) {
            // Example: after LOAD_COLLECTIONS (10) the next step becomes SHOW_ROOT_ACTOR (11), and
            // 11 is never incremented.
            setNextStep(Steps.valueOf(nextStep.getStepNum() + 1));
        }
        // Each step adds one level of recursion and each retry adds another full pass, so the call
        // depth grows with the number of retries.
        goNextStep();
    }

    /**
     * An interrupted acquire is only logged and the method goes on without a permit; the release
     * at the end is guarded by availablePermits so the count never rises above one.
     */
    private void prepareWelcomeTour() {
        try {
            prepareWelcomeTourSemaphore.acquire();
        } catch (InterruptedException exception) {
            GarnetecLogger.logError(TAG, exception);
        }
        // Cleared first, so a configuration without a tour, or JSON that fails to parse, leaves
        // tour mode off.
        setWelcomeTourMode(false);
        AppConfiguration appConfig = AppConfigurationManager.getInstance().getCurrentConfiguration();
        if (appConfig != null && appConfig.getServicesParams() != null) {
            // Takes the first service entry named welcomeTour; IterableUtils.find returns null
            // when none matches.
            ServiceParams welcomeTourServiceParams =
                    IterableUtils.find(appConfig.getServicesParams(), new Predicate<ServiceParams>() {
                        @Override
                        public boolean evaluate(ServiceParams service) {
                            return service.getName().equals(JSON_SERVICE_KEY);
                        }
                    });
            if (welcomeTourServiceParams != null
                    && welcomeTourServiceParams.getParamsString() != null
                    && !welcomeTourServiceParams.getParamsString().isEmpty()) {
                try {
                    JsonObject welcomeTourParams = new JsonParser()
                            .parse(welcomeTourServiceParams.getParamsString()).getAsJsonObject();
                    // Expected shape: a slides object holding one array of slides per language
                    // code. The selected language is preferred; for example a selected uk with
                    // only an en array falls back to en, and with neither key the tour stays off.
                    if (welcomeTourParams.has(JSON_SERVICE_SLIDES_ARRAY_KEY)) {
                        JsonObject welcomeTourSlidesParams =
                                welcomeTourParams.get(JSON_SERVICE_SLIDES_ARRAY_KEY).getAsJsonObject();
                        String selectedLanguage = AppConfigurationManager.getInstance().getSelectedLanguage();
                        if (selectedLanguage != null && welcomeTourSlidesParams.has(selectedLanguage)) {
                            createSlides(welcomeTourSlidesParams, selectedLanguage);
                        } else if (welcomeTourSlidesParams.has("en")) {
                            createSlides(welcomeTourSlidesParams, "en");
                        }
                    }
                } catch (Exception exception) {
                    // Malformed JSON, or a slides value that is not an object or array as
                    // expected, ends here and is only logged; tour mode stays false.
                    GarnetecLogger.logError(TAG, exception);
                }
            }
        }
        if (prepareWelcomeTourSemaphore.availablePermits() == 0) {
            prepareWelcomeTourSemaphore.release();
        }
    }

    /**
     * Deserialises the language's array with a TypeToken so Gson builds WelcomeTourSlide elements,
     * replaces the previous list and only then turns tour mode on; a parse failure throws to the
     * caller's catch before the mode is set.
     */
    private void createSlides(JsonObject welcomeTourSlidesParams, String selectedLanguage) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<WelcomeTourSlide>>(){}.getType();
        welcomeTourSlides = gson.fromJson(welcomeTourSlidesParams.get(selectedLanguage).getAsJsonArray(),
                listType);
        setWelcomeTourMode(true);
    }

    /**
     * Select backend step
     */
    private void selectBackend() {
        // When no init page URL is configured the step does nothing and the chain moves on.
        if (AppConfigurationManager.getInstance().getInitPageUrl() != null) {
            // The flag is raised before the call, so a callback that fires synchronously inside
            // selectBackend still finds it set and clears it, and the wait loop below exits at
            // once.
            awaitStepMonitor = true;
            SelectBackendManager.getInstance().selectBackend(new SelectBackendResultClosure() {
                @Override
                public void selectBackendResult(@Nonnull SelectBackendResult result) {
                    synchronized (stepMonitor) {
                        if (!result.isSelectBackendSuccess()) {
                            setStepError(new UpdateResult(false, result.getError()));
                        }
                        awaitStepMonitor = false;
                        stepMonitor.notifyAll();
                    }
                }
            });
            // An interrupt records an error but the loop keeps waiting, because only the callback
            // clears the flag; the other blocking steps wait the same way.
            synchronized (stepMonitor) {
                while (awaitStepMonitor) {
                    try {
                        stepMonitor.wait();
                    } catch (InterruptedException exception) {
                        setStepError(new UpdateResult(false, exception.getLocalizedMessage()));
                    }
                }
            }
        }
    }

    /**
     * Load initial configuration step
     */
    private void loadInitConfigurationStep() {
        // Skipped when a configuration is already present, for example on a retry after a later
        // step failed.
        if (AppConfigurationManager.getInstance().getCurrentConfiguration() != null) {
            return;
        }

        awaitStepMonitor = true;

        AppConfigurationManager.getInstance()
                .addUpdateResultListener(new UpdateResultListener() {
                    @Override
                    public void requestResult(UpdateResult updateResult) {
                        synchronized (stepMonitor) {
                            if (updateResult.isSuccess()) {
                                // changeStatusBarColorClosure is called without a null check, so
                                // the view must set it before this step can succeed.
                                changeStatusBarColorClosure.execute();
                            } else {
                                setStepError(updateResult);
                            }
                            awaitStepMonitor = false;
                            stepMonitor.notifyAll();

                            // The listener removes itself after its first result, so repeated runs
                            // of this step do not pile up listeners.
                            AppConfigurationManager.getInstance()
                                    .removeUpdateResultListener(this);
                        }
                    }
                })
                .setupInitConfiguration(false);

        // The listener is registered before the chained call starts the request, so its result
        // cannot arrive unheard.
        synchronized (stepMonitor) {
            while (awaitStepMonitor) {
                try {
                    stepMonitor.wait();
                } catch (InterruptedException exception) {
                    setStepError(new UpdateResult(false, exception.getLocalizedMessage()));
                }
            }
        }
    }

    /**
     * Set language step
     */
    private void setLanguageStep() {
        // A stored non-empty language skips the whole step, so the picker appears only when no
        // language has been chosen yet.
        if (AppConfigurationManager.getInstance().getSelectedLanguage() != null
                && !AppConfigurationManager.getInstance().getSelectedLanguage().isEmpty()) {
            return;
        }

        // The device language code, such as en or ru, compared with the codes of the
        // configuration's languages.
        final String systemLanguage = Locale.getDefault().getLanguage();
        // Needs the configuration loaded by LOAD_INIT_CONFIGURATION.
        availableLanguages = AppConfigurationManager.getInstance().getCurrentConfiguration().getAvailableLanguages();

        boolean languageIsAvailable = IterableUtils.matchesAny(availableLanguages, new Predicate<Language>() {
            @Override
            public boolean evaluate(Language language) {
                return language.getCode().equals(systemLanguage);
            }
        });

        // Example: device language de with en and ru available opens the picker; with only en
        // available, en is chosen without asking; an empty list also ends in the picker.
        if (languageIsAvailable) {
            AppConfigurationManager.getInstance().setSelectedLanguage(systemLanguage);
        } else if (availableLanguages.size() == 1) {
            AppConfigurationManager.getInstance().setSelectedLanguage(availableLanguages.get(0).getCode());
        } else {
            // Unlike the other steps, the flag is raised and the picker opened outside the
            // monitor; setUserSelectedLanguage clears the flag under it.
            awaitStepMonitor = true;
            languagePickerClosure.execute();

            synchronized (stepMonitor) {
                while (awaitStepMonitor) {
                    try {
                        stepMonitor.wait();
                        // The language is stored from userSelectedLanguage after each wake-up
                        // inside the loop.
                        AppConfigurationManager.getInstance().setSelectedLanguage(userSelectedLanguage);
                    } catch (InterruptedException exception) {
                        setStepError(new UpdateResult(false, exception.getLocalizedMessage()));
                    }
                }
            }
        }
    }

    /**
     * Register installation step
     */
    private void registerInstallationStep() {
        // Runs only while no installation id is stored yet.
        if (AppConfigurationManager.getInstance().getInstallationId() != null) {
            return;
        }

        awaitStepMonitor = true;
        AppConfigurationManager.getInstance()
                .addUpdateResultListener(new UpdateResultListener() {
                    @Override
                    public void requestResult(UpdateResult updateResult) {
                        synchronized (stepMonitor) {
                            if (!updateResult.isSuccess()) {
                                setStepError(updateResult);
                            }

                            awaitStepMonitor = false;
                            stepMonitor.notifyAll();

                            AppConfigurationManager.getInstance()
                                    .removeUpdateResultListener(this);
                        }
                    }
                })
                .registerInstallation(false);

        synchronized (stepMonitor) {
            while (awaitStepMonitor) {
                try {
                    stepMonitor.wait();
                } catch (InterruptedException exception) {
                    setStepError(new UpdateResult(false, exception.getLocalizedMessage()));
                }
            }
        }
    }

    /**
     * Clear stored localization strings step
     */
    private void clearLocalization() {
        // Removes all stored LocalizationString rows before UPDATE_CONFIGURATION runs; it has no
        // wait and no error path of its own.
        DataBaseManager.getInstance().deleteAll(LocalizationString.class);
    }

    /**
     * Update configuration step
     */
    private void updateConfigurationStep() {
        // Unlike the earlier configuration steps this one has no skip check and runs on every
        // pass, including retries.
        awaitStepMonitor = true;
        AppConfigurationManager.getInstance()
                .addUpdateResultListener(new UpdateResultListener() {
                    @Override
                    public void requestResult(UpdateResult updateResult) {
                        synchronized (stepMonitor) {
                            if (!updateResult.isSuccess()) {
                                setStepError(updateResult);
                            }

                            awaitStepMonitor = false;
                            stepMonitor.notifyAll();

                            AppConfigurationManager.getInstance()
                                    .removeUpdateResultListener(this);
                        }
                    }
                })
                .updateConfiguration();

        synchronized (stepMonitor) {
            while (awaitStepMonitor) {
                try {
                    stepMonitor.wait();
                } catch (InterruptedException exception) {
                    setStepError(new UpdateResult(false, exception.getLocalizedMessage()));
                }
            }
        }
    }

    /**
     * Waiting for authentication start signal
     */
    private void awaitStartAuthStepFromView() {
        // Waits for setAwaitStartAuthStep(false). The flag is separate from awaitStepMonitor, so
        // other notifications on the shared monitor only make this loop re-check it.
        synchronized (stepMonitor) {
            while (awaitStartAuthStep) {
                try {
                    stepMonitor.wait();
                } catch (InterruptedException exception) {
                    setStepError(new UpdateResult(false, exception.getLocalizedMessage()));
                }
            }
        }
    }

    /**
     * User authentication step
     */
    private void userAuthenticationStep() {
        awaitStepMonitor = true;

        // An existing session only needs the installation linked to it; otherwise an interactive
        // login is started and its actor kept.
        if (AuthenticationManager.getInstance().userAuthenticated()) {
            AppConfigurationManager.getInstance()
                    .addUpdateResultListener(new UpdateResultListener() {
                        @Override
                        public void requestResult(UpdateResult updateResult) {
                            synchronized (stepMonitor) {
                                if (!updateResult.isSuccess()) {
                                    setStepError(updateResult);
                                }

                                awaitStepMonitor = false;
                                stepMonitor.notifyAll();

                                AppConfigurationManager.getInstance()
                                        .removeUpdateResultListener(this);
                            }
                        }
                    })
                    .linkInstallationWithSession();
        } else {
            AuthenticationManager.getInstance().login(
                    new AuthenticationResultClosure() {
                        @Override
                        public void authenticationResult(@Nonnull AuthenticationResult result) {
                            synchronized (stepMonitor) {
                                if (result.isAuthenticationSuccess()) {
                                    // Kept so showRootActorStep can pass the login actor's dismiss
                                    // closure along with the new root actor.
                                    loginActor = result.getLoginActor();
                                    GarnetecLogger.logSizeStats("After login");
                                } else {
                                    setStepError(new UpdateResult(false, result.getError()));
                                }

                                awaitStepMonitor = false;
                                stepMonitor.notifyAll();
                            }
                        }
                    }, false);
        }

        synchronized (stepMonitor) {
            while (awaitStepMonitor) {
                try {
                    stepMonitor.wait();
                } catch (InterruptedException exception) {
                    setStepError(new UpdateResult(false, exception.getLocalizedMessage()));
                }
            }
        }
    }

    /**
     * Load application user profile step
     */
    private void loadUserProfileStep() {
        try {
            // Any exception while fetching the profile becomes a step error; a set groups-changed
            // flag is cleared once the profile is loaded.
            UserProfileManager.getInstance().getCurrentUserProfile(true);
            if (UserProfileManager.getInstance().isCurrentUserProfileGroupsChanged()) {
                UserProfileManager.getInstance().setCurrentUserProfileGroupsChanged(false);
            }
        } catch (Exception ex) {
            setStepError(new UpdateResult(false, ex.getLocalizedMessage()));
        }
    }

    /**
     * Initializing internal application managers
     */
    private void initManagers() {
        // No wait and no error path here: an exception from updateManagers propagates out of
        // goNextStep.
        AuthenticationManager.getInstance().updateManagers();
    }

    /**
     * Load collections step
     */
    private void loadCollectionsStep() {
        // Only submits the work and returns, so goNextStep moves straight on to SHOW_ROOT_ACTOR
        // while badges, notifications, memberships and collections load on a background thread; a
        // failure there calls setStepError from that thread.
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                try {
                    ShortcutBadgerManager.getInstance().updateFromApi();
                    NotificationsManager.getInstance().updateUnreadNotificationsCount();
                    EventMembershipsManager.getInstance().init();
                    // The view-tracking managers are initialised in the callback given to
                    // preloadCollections.
                    CollectionManager.preloadCollections(new ExecuteOnViewClosure() {
                        @Override
                        public void execute() {
                            ObjectViewsManager.getInstance().init();
                            ObjectViewsBadgesManager.getInstance().init();
                            GarnetecLogger.logSizeStats("After init and load preload collections");
                        }
                    });
                } catch (Exception ex) {
                    setStepError(new UpdateResult(false, ex.getLocalizedMessage()));
                }
            }
        });
    }

    /**
     * Show application root layout
     */
    private void showRootActorStep() {
        // The root actor id comes from the configuration loaded by the earlier steps.
        int rootActorId = AppConfigurationManager.getInstance().getCurrentConfiguration().getRootActorId();
        ApplicationLifecycleManager applicationLifecycleManager =
                GarnetecIoC.resolve(ApplicationLifecycleManager.class);

        try {
            BaseNavigationActor rootActor = NavigationActorUtils.getNavigationActor(rootActorId);

            // Initialisation is marked complete before the root actor is installed and reset to
            // false if creating or installing it throws, so the flag stays true only when
            // setRootActor returned.
            AppConfigurationManager.getInstance().setIsInitializationComplete(true);
            if (loginActor != null) {
                applicationLifecycleManager.setRootActor(rootActor, loginActor.getDismissClosure());
            } else {
                applicationLifecycleManager.setRootActor(rootActor);
            }
        } catch (Exception ex) {
            AppConfigurationManager.getInstance().setIsInitializationComplete(false);
            setStepError(new UpdateResult(false, ex.getLocalizedMessage()));
        }
    }

    /**
     * Show step error message and choice for repeat or cancel initialization
     */
    private void showErrorStep() {
        // Raised before the dialog opens; only the positive button clears it, so after the
        // negative button this thread keeps waiting while finishAppClosure runs.
        awaitStepMonitor = true;
        ApplicationLifecycleManager applicationLifecycleManager =
                GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        // These English defaults are shown when the network is available and the error is not an
        // SSL verification failure.
        String title = "Error";
        String errorText = "Unable to load configuration";
        String positiveButtonText = "Try again";
        String negativeButtonText = "Exit";

        // Offline takes precedence: with no network the offline texts are shown whatever stepError
        // holds, and its error code is read only when the network is available.
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            title = LocalizationManager.getCoreLocalizedString("OfflineMode", "Title");
            errorText = LocalizationManager.getCoreLocalizedString("OfflineMode", "Message");
            positiveButtonText = LocalizationManager.getCoreLocalizedString("OfflineMode", "RepeatButton");
            negativeButtonText = LocalizationManager.getCoreLocalizedString(LOCALIZATION_EXIT_BUTTON_KEY);
        } else if (stepError.getErrorCode() == RestServiceRequest.SSL_PEER_UNVERIFIED_ERROR_CODE) {
            title = getCoreLocalizedString("Alert.ErrorTitle");
            errorText = getCoreLocalizedString("SSLValidationError");
            positiveButtonText = LocalizationManager.getCoreLocalizedString("NetworkCriticalError", "RepeatButton");
            negativeButtonText = LocalizationManager.getCoreLocalizedString(LOCALIZATION_EXIT_BUTTON_KEY);
        }

        applicationLifecycleManager.showError(title, errorText,
                positiveButtonText, negativeButtonText, true, true,
                new ErrorDialogButtonClosure() {
                    @Override
                    public void onPositive() {
                        synchronized (stepMonitor) {
                            // Restarting at SELECT_BACKEND re-runs every step, but the steps with
                            // skip checks pass straight through when their data is already
                            // present.
                            setNextStep(Steps.SELECT_BACKEND);
                            awaitStepMonitor = false;

                            stepMonitor.notifyAll();
                        }
                    }

                    @Override
                    public void onNegative() {
                        if (finishAppClosure != null) {
                            finishAppClosure.execute();
                        }
                    }
                });
        synchronized (stepMonitor) {
            while (awaitStepMonitor) {
                try {
                    stepMonitor.wait();
                } catch (InterruptedException ex) {
                    setStepError(new UpdateResult(false, ex.getLocalizedMessage()));
                }
            }
        }
    }

    /**
     * @return list of available languages on backend
     */
    public List<Language> getAvailableLanguages() {
        // Null unless setLanguageStep had to resolve a language on this run.
        return availableLanguages;
    }

    /**
     * Language choose pop-up dialog
     *
     * @param languagePickerClosure language picker closure
     */
    public void setLanguagePickerClosure(ExecuteOnViewClosure languagePickerClosure) {
        // setLanguageStep calls this closure without a null check when it needs the picker, so it
        // must be set first.
        this.languagePickerClosure = languagePickerClosure;
    }

    /**
     * Closure for error dialog
     *
     * @param showErrorClosure error closure
     */
    public void setShowErrorClosure(ExecuteWithParamOnViewClosure showErrorClosure) {
        this.showErrorClosure = showErrorClosure;
    }

    /**
     * Closure notifying view about property changes
     *
     * @param propertyChangedClosure property changed closure
     */
    public void setPropertyChangedClosure(ExecuteOnViewClosure propertyChangedClosure) {
        this.propertyChangedClosure = propertyChangedClosure;
    }

    /**
     * Change activity status bar color closure
     *
     * @param changeStatusBarColorClosure closure
     */
    public void setChangeStatusBarColorClosure(ExecuteOnViewClosure changeStatusBarColorClosure) {
        this.changeStatusBarColorClosure = changeStatusBarColorClosure;
    }

    /**
     * Set user selected language id
     *
     * @param languageId language id
     */
    public void setUserSelectedLanguage(@Nonnull String languageId) {
        // Clears the shared awaitStepMonitor, which every blocking step reads, so it ends
        // whichever step is waiting on that flag at the time.
        synchronized (stepMonitor) {
            userSelectedLanguage = languageId;
            awaitStepMonitor = false;
            stepMonitor.notifyAll();
        }
    }

    public int getCompleteStep() {
        return completeStep.get();
    }

    public int getStepsCount() {
        // Computed from the enum size, not from the stepsCount field: 12 constants minus 6 gives
        // 6.
        return Steps.values().length - 6;
    }

    /**
     * Gets loading string on installation selected language for using in default loading layout
     *
     * @return loading string
     */
    public String getLocalisedLoadingString() {
        // A null language is not a key, so it falls back to English; for example uk gives the
        // Ukrainian text and de the English one.
        String language = AppConfigurationManager.getInstance().getSelectedLanguage();

        if (localisedLoadingStrings.containsKey(language)) {
            return localisedLoadingStrings.get(language);
        }
        return localisedLoadingStrings.get("en");
    }

    /**
     * Gets start string on installation selected language for using in welcome tour layout
     *
     * @return start string
     */
    public String getLocalisedStartString() {
        // Same lookup and fallback as getLocalisedLoadingString, on the start-button map.
        String language = AppConfigurationManager.getInstance().getSelectedLanguage();

        if (localisedStartStrings.containsKey(language)) {
            return localisedStartStrings.get(language);
        }
        return localisedStartStrings.get("en");
    }

    /**
     * Sets trigger which controls whether the authentication step waits or starts.
     *
     * @param value 'true' keeps the authentication step waiting, 'false' lets it start.
     */
    public void setAwaitStartAuthStep(boolean value) {
        // Passing true again makes a later authentication step wait; notifyAll wakes
        // awaitStartAuthStepFromView to re-check the flag.
        synchronized (stepMonitor) {
            awaitStartAuthStep = value;
            stepMonitor.notifyAll();
        }
    }

    public void setWelcomeTourMode(boolean welcomeTourMode) {
        this.welcomeTourMode = welcomeTourMode;
    }

    public boolean isWelcomeTourMode() {
        return welcomeTourMode;
    }

    /**
     * @return list welcome tour slides config
     */
    public List<WelcomeTourSlide> getWelcomeTourSlides() {
        // Replaced as a whole on each rebuild; may be null, or left from an older configuration,
        // while tour mode is false.
        return welcomeTourSlides;
    }

    /**
     * Closure for execute after press cancel button
     *
     * @param finishAppClosure finish app closure
     */
    public void setFinishAppClosure(@Nullable ExecuteOnViewClosure finishAppClosure) {
        this.finishAppClosure = finishAppClosure;
    }

    /**
     * @return semaphore which monitor welcome tour parameter building
     */
    public Semaphore getPrepareWelcomeTourSemaphore() {
        // Returns the static semaphore shared by all instances, not one per actor.
        return prepareWelcomeTourSemaphore;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false unconditionally; the actor does nothing of its own on a back press.
        return false;
    }

}
