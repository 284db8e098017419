/*
 * Shows the app's network and session error dialogs and toasts through
 * ApplicationLifecycleManager, and on request opens an email client with a diagnostic report. A
 * single shared instance holds three pieces of state: the report address read from configuration,
 * a flag marking that a retry dialog is on screen, and a queue of retry callbacks. Each
 * showNetworkErrorWithRetry call adds its callback to the queue, but a call shows a dialog only
 * when none is already up. The user's button press later runs every queued callback and clears the
 * flag. Two fair one-permit semaphores serialize the dialog state and the toast timestamps, and
 * most work runs as background tasks from ThreadExecutorManager.
 */
package com.garnetec.core.utilities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.configuration.dto.ServiceParams;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ErrorDialogWithReportButtonClosure;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.classes.LinkedBlockingMap;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.util.Date;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

public class NetworkErrorHandlingUtils {

    private static final String TAG = "NetworkErrorHandlingUtils";

    /**
     * Name of the configured service whose JSON params are searched for the report address, and
     * the JSON key that holds the address.
     */
    public static final String JSON_SERVICE_KEY = "errorReport";
    public static final String JSON_SERVICE_EMAIL_KEY = "email";

    /**
     * Section and item keys, passed in pairs to LocalizationManager.getCoreLocalizedString; for
     * example (NetworkCriticalError, Title) gives the critical dialog's title.
     */
    public static final String LOCALIZATION_LOGIN_REQUIRED_ERROR_KEY = "LogInRequiredError";
    public static final String LOCALIZATION_NETWORK_CRITICAL_ERROR_KEY = "NetworkCriticalError";
    public static final String LOCALIZATION_NETWORK_IGNORABLE_ERROR_KEY = "NetworkIgnorableError";
    public static final String LOCALIZATION_NETWORK_FORBIDDEN_ERROR_KEY = "NetworkForbiddenError";
    public static final String LOCALIZATION_REPORT_MAIL_ALERT_KEY = "ErrorReport.Mail.AlertTitle";
    public static final String LOCALIZATION_REPORT_MAIL_SUBJECT_KEY = "ErrorReport.Mail.Subject";
    public static final String LOCALIZATION_NETWORK_OFFLINE_MODE_KEY = "OfflineMode";
    public static final String LOCALIZATION_SOCKET_MESSAGE_KEY = "SocketReconnecting";
    public static final String LOCALIZATION_TITLE_KEY = "Title";
    public static final String LOCALIZATION_MAIL_ALERT_TITLE_KEY = "ErrorTitle";
    public static final String LOCALIZATION_MESSAGE_KEY = "Message";
    public static final String LOCALIZATION_REPEAT_BUTTON_KEY = "RepeatButton";
    public static final String LOCALIZATION_REPORT_BUTTON_KEY = "ReportButton";
    public static final String LOCALIZATION_CLOSE_BUTTON_KEY = "CloseButton";
    public static final String LOCALIZATION_BUTTON_KEY = "Button";
    public static final String LOCALIZATION_REPORT_TEXT_KEY = "ReportText";
    public static final String LOCALIZATION_ALERT_KEY = "Alert";

    /**
     * Passed as single keys to getCoreLocalizedString in the SSL branch, unlike the section/item
     * pairs above.
     */
    public static final String LOCALIZATION_NETWORK_SSL_VALIDATION_ERROR_MESSAGE = "SSLValidationError";
    public static final String LOCALIZATION_NETWORK_SSL_VALIDATION_ERROR_TITLE = "Alert.ErrorTitle";

    /**
     * Throttle window in milliseconds, added to stored Date.getTime values before comparing them
     * with the current time.
     */
    private static final int NETWORK_SHOW_TOAST_ERROR_TIMEOUT = 5000;
    /**
     * True from the moment a retry dialog is shown until executeNetworkErrorButtonClosures runs;
     * while it is true, further retry requests only queue their callback.
     */
    private boolean showNetworkError;
    /**
     * Address for error report emails, set only by updateService. Whether it is present decides if
     * report text and the forbidden dialog's report button appear.
     */
    @Nullable
    private String reportEmail;

    /**
     * Callbacks from each showNetworkErrorWithRetry call since the last button press; all of them
     * receive the same positive or negative action and are then removed.
     */
    private LinkedBlockingDeque<ErrorDialogButtonClosure> networkErrorButtonClosures =
            new LinkedBlockingDeque<>();

    /**
     * Created lazily by getInstance without any locking.
     */
    private static NetworkErrorHandlingUtils instance;

    private ApplicationLifecycleManager lifecycleManager;

    /**
     * Fair one-permit semaphores: the first guards the dialog flag and callback queue, the second
     * guards the toast timestamps. Each is released only after checking that no permit is
     * currently free.
     */
    private final static Semaphore networkErrorSemaphore = new Semaphore(1, true);
    private final static Semaphore networkToastErrorSemaphore = new Semaphore(1, true);

    /**
     * Last call time in epoch milliseconds for each message text, used by
     * showNetworkError(String).
     */
    private final static LinkedBlockingMap<String, Long> networkToastErrors =
            new LinkedBlockingMap<>();

    /**
     * Epoch milliseconds of the last showNetworkError() call, whether or not its toast was shown;
     * 0 means there has been no call yet.
     */
    private static long networkToastErrorLastTime = 0;

    /**
     * Selects which callback method executeNetworkErrorButtonClosures invokes on each queued
     * closure.
     */
    private enum networkErrorButtonAction {positive, negative}

    /**
     * Reads the report address only when it creates the instance and does not re-run updateService
     * later. If configuration was not ready at that moment, the address stays unset until
     * updateService is called again.
     */
    public static NetworkErrorHandlingUtils getInstance() {
        if (instance == null) {
            instance = new NetworkErrorHandlingUtils();
            instance.updateService();
        }
        // The host may have been created again since (a new launch in the same process).
        instance.lifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        return instance;
    }

    private NetworkErrorHandlingUtils() {
        this.lifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
    }

    /**
     * Finds the service params entry named errorReport. If its params string is a JSON object with
     * an email key, that value becomes the report address; for example {"email":"x"} sets it to x.
     * It returns silently and keeps any earlier address when configuration is not initialized, has
     * no service params, or has no matching non-empty entry. Parse errors are logged, not thrown.
     */
    public void updateService() {
        if (!AppConfigurationManager.isInitialized()) {
            return;
        }
        AppConfiguration configuration = AppConfigurationManager.getInstance().getCurrentConfiguration();
        if (configuration == null || configuration.getServicesParams() == null) {
            return;
        }

        // IterableUtils.find returns the first entry whose name equals the key, or null when there
        // is none.
        ServiceParams service = IterableUtils.find(configuration.getServicesParams(), new Predicate<ServiceParams>() {

            @Override
            public boolean evaluate(ServiceParams serviceParams) {
                return serviceParams.getName().equals(JSON_SERVICE_KEY);
            }
        });

        if (service == null || service.getParamsString() == null || service.getParamsString().isEmpty()) {
            return;
        }

        try {
            JsonParser parser = new JsonParser();
            // getAsJsonObject throws when the text is valid JSON but not an object, and that
            // exception lands in the catch below.
            JsonObject jsonObject = parser.parse(service.getParamsString()).getAsJsonObject();

            if (jsonObject.has(JSON_SERVICE_EMAIL_KEY)) {
                setReportEmail(jsonObject.get(JSON_SERVICE_EMAIL_KEY).getAsString());
            }
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }
    }

    /**
     * Shows the login-required dialog from a background task. Its one button logs the user out,
     * and the negative callback does nothing.
     */
    public void showTokenError() {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                lifecycleManager.showError(LocalizationManager.getCoreLocalizedString(LOCALIZATION_LOGIN_REQUIRED_ERROR_KEY, LOCALIZATION_TITLE_KEY),
                        LocalizationManager.getCoreLocalizedString(LOCALIZATION_LOGIN_REQUIRED_ERROR_KEY, LOCALIZATION_MESSAGE_KEY),
                        LocalizationManager.getCoreLocalizedString(LOCALIZATION_LOGIN_REQUIRED_ERROR_KEY, LOCALIZATION_BUTTON_KEY),
                        null,
                        new ErrorDialogButtonClosure() {
                            @Override
                            public void onPositive() {
                                AuthenticationManager.getInstance().logout();
                            }

                            @Override
                            public void onNegative() {
                            }
                        });
            }
        });
    }

    /**
     * Shows a close-only critical dialog with the caller's text. It runs directly on the calling
     * thread rather than a background task, and neither button does anything.
     */
    public void showModalNetworkError(@Nonnull final String message) {
        lifecycleManager.showError(LocalizationManager.getCoreLocalizedString(LOCALIZATION_NETWORK_CRITICAL_ERROR_KEY, LOCALIZATION_TITLE_KEY),
                message,
                null,
                LocalizationManager.getCoreLocalizedString(LOCALIZATION_ALERT_KEY, LOCALIZATION_CLOSE_BUTTON_KEY),
                true,
                true,
                new ErrorDialogButtonClosure() {
                    @Override
                    public void onPositive() {
                    }

                    @Override
                    public void onNegative() {
                    }
                });
    }

    /**
     * Default overload: shows both the repeat and close buttons and enables the forbidden dialog.
     */
    public void showNetworkErrorWithRetry(ErrorDialogButtonClosure onRepeat,
                                          RestServiceRequest request,
                                          @Nullable RestServiceRequestResult requestResult) {
        showNetworkErrorWithRetry(onRepeat, true, true, request, requestResult, true);
    }

    /**
     * Chooses a dialog in this order: offline when NetworkUtils sees no connected mobile or Wi-Fi
     * network; forbidden when reportOnForbidden is set and the code is 403; SSL when the code is
     * -4; otherwise the generic critical error. Example: three requests fail online with code 500.
     * The first shows the critical dialog, the other two only queue, and pressing Repeat runs all
     * three onRepeat callbacks.
     */
    public void showNetworkErrorWithRetry(final ErrorDialogButtonClosure onRepeat,
                                          final boolean showRepeatButton,
                                          final boolean showCloseButton,
                                          final RestServiceRequest request,
                                          @Nullable final RestServiceRequestResult requestResult,
                                          final boolean reportOnForbidden) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    GarnetecLogger.logInfo(TAG, "acquire networkErrorSemaphore");
                    // If the wait is interrupted it is abandoned, and the method continues without
                    // holding the permit.
                    networkErrorSemaphore.acquire();
                    GarnetecLogger.logInfo(TAG, "Start showNetworkErrorWithRetry");
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }

                String errorMessage = null;
                // Only the first caller since the last button press shows a dialog; later callers
                // skip to queueing their callback.
                if (!isShowNetworkError()) {
                    GarnetecLogger.logInfo(TAG, "Show error");
                    setShowNetworkError(true);
                    // Report text is passed to the dialogs only when an address is configured;
                    // otherwise errorMessage stays null.
                    if (getReportEmail() != null && !getReportEmail().isEmpty()) {
                        errorMessage = LocalizationManager.getCoreLocalizedString(LOCALIZATION_NETWORK_CRITICAL_ERROR_KEY, LOCALIZATION_REPORT_TEXT_KEY);
                    }

                    // Never assigned, so a hidden close button is passed as a null label.
                    String neutralText = null;
                    // The offline dialog gets no report text, and its report callback does
                    // nothing.
                    if (!NetworkUtils.getInstance().isNetworkAvailable()) {
                        lifecycleManager.showNetworkError(LocalizationManager.getCoreLocalizedString(LOCALIZATION_NETWORK_OFFLINE_MODE_KEY, LOCALIZATION_TITLE_KEY),
                                LocalizationManager.getCoreLocalizedString(LOCALIZATION_NETWORK_OFFLINE_MODE_KEY, LOCALIZATION_MESSAGE_KEY),
                                null,
                                showRepeatButton ? LocalizationManager.getCoreLocalizedString(LOCALIZATION_NETWORK_OFFLINE_MODE_KEY, LOCALIZATION_REPEAT_BUTTON_KEY) : null,
                                showCloseButton ? LocalizationManager.getCoreLocalizedString(LOCALIZATION_ALERT_KEY, LOCALIZATION_CLOSE_BUTTON_KEY) : neutralText,
                                new ErrorDialogWithReportButtonClosure() {
                                    @Override
                                    public void onPositive() {
                                        executeNetworkErrorButtonClosures(networkErrorButtonAction.positive);
                                    }

                                    @Override
                                    public void onNegative() {
                                        executeNetworkErrorButtonClosures(networkErrorButtonAction.negative);
                                    }

                                    @Override
                                    public void onReport() {
                                    }
                                });
                    } else {
                        // The 403 dialog's positive button is labelled Report and appears only
                        // when showRepeatButton is set and an address exists. Pressing it sends
                        // the report instead of running the queued callbacks.
                        if (reportOnForbidden && requestResult != null && requestResult.getResponseCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                            lifecycleManager.showError(LocalizationManager.getCoreLocalizedString(LOCALIZATION_NETWORK_FORBIDDEN_ERROR_KEY, LOCALIZATION_TITLE_KEY),
                                    LocalizationManager.getCoreLocalizedString(LOCALIZATION_NETWORK_FORBIDDEN_ERROR_KEY, LOCALIZATION_MESSAGE_KEY),
                                    showRepeatButton && getReportEmail() != null && !getReportEmail().isEmpty() ?
                                            LocalizationManager.getCoreLocalizedString(LOCALIZATION_ALERT_KEY, LOCALIZATION_REPORT_BUTTON_KEY) : null,
                                    showCloseButton ? LocalizationManager.getCoreLocalizedString(LOCALIZATION_ALERT_KEY, LOCALIZATION_CLOSE_BUTTON_KEY) : neutralText,
                                    false,
                                    true,
                                    new ErrorDialogButtonClosure() {
                                        @Override
                                        public void onPositive() {
                                            sendErrorEmailReport(request, requestResult);
                                        }

                                        @Override
                                        public void onNegative() {
                                            executeNetworkErrorButtonClosures(networkErrorButtonAction.negative);
                                        }
                                    });
                        } else if (requestResult != null && requestResult.getResponseCode() == -4) {
                            // -4: SSL certificate validation failed
                            lifecycleManager.showNetworkError(LocalizationManager.getCoreLocalizedString(LOCALIZATION_NETWORK_SSL_VALIDATION_ERROR_TITLE),
                                    LocalizationManager.getCoreLocalizedString(LOCALIZATION_NETWORK_SSL_VALIDATION_ERROR_MESSAGE),
                                    errorMessage,
                                    LocalizationManager.getCoreLocalizedString(LOCALIZATION_NETWORK_CRITICAL_ERROR_KEY, LOCALIZATION_REPEAT_BUTTON_KEY),
                                    null,
                                    new ErrorDialogWithReportButtonClosure() {
                                        // Whatever showRepeatButton and showCloseButton say, the
                                        // SSL dialog always offers Repeat and never Close. Its
                                        // buttons map the same way as in the generic dialog below.
                                        @Override
                                        public void onPositive() {
                                            executeNetworkErrorButtonClosures(networkErrorButtonAction.positive);
                                        }

                                        @Override
                                        public void onNegative() {
                                            executeNetworkErrorButtonClosures(networkErrorButtonAction.negative);
                                        }

                                        @Override
                                        public void onReport() {
                                            sendErrorEmailReport(request, requestResult);
                                        }
                                    });
                        } else {
                            // Generic critical error, used for any other response code or when
                            // requestResult is null.
                            lifecycleManager.showNetworkError(LocalizationManager.getCoreLocalizedString(LOCALIZATION_NETWORK_CRITICAL_ERROR_KEY, LOCALIZATION_TITLE_KEY),
                                    LocalizationManager.getCoreLocalizedString(LOCALIZATION_NETWORK_CRITICAL_ERROR_KEY, LOCALIZATION_MESSAGE_KEY),
                                    errorMessage,
                                    showRepeatButton ? LocalizationManager.getCoreLocalizedString(LOCALIZATION_NETWORK_CRITICAL_ERROR_KEY, LOCALIZATION_REPEAT_BUTTON_KEY) : null,
                                    showCloseButton ? LocalizationManager.getCoreLocalizedString(LOCALIZATION_ALERT_KEY, LOCALIZATION_CLOSE_BUTTON_KEY) : neutralText,
                                    new ErrorDialogWithReportButtonClosure() {
                                        @Override
                                        public void onPositive() {
                                            executeNetworkErrorButtonClosures(networkErrorButtonAction.positive);
                                        }

                                        @Override
                                        public void onNegative() {
                                            executeNetworkErrorButtonClosures(networkErrorButtonAction.negative);
                                        }

                                        @Override
                                        public void onReport() {
                                            sendErrorEmailReport(request, requestResult);
                                        }
                                    });
                        }
                    }
                }

                // Every call queues its callback, including the call that just showed the dialog.
                // This happens before the permit is released, so a button press, which must take
                // the same permit, cannot run between showing and queueing.
                networkErrorButtonClosures.add(onRepeat);
                // Releases only when no permit is free, so a thread whose wait was interrupted
                // does not add a permit when nobody holds it.
                if (networkErrorSemaphore.availablePermits() == 0) {
                    networkErrorSemaphore.release();
                    GarnetecLogger.logInfo(TAG, "release networkErrorSemaphore");
                }
            }
        });
    }

    /**
     * Builds a plain-text diagnostic body and opens a mailto: chooser addressed to the report
     * address, or shows an alert when no app can handle it. Fields come out blank when their
     * manager is not initialized. Request and response lines appear only when those objects are
     * non-null.
     */
    private void sendErrorEmailReport(RestServiceRequest request, RestServiceRequestResult requestResult) {
        String versionName = "";

        ApplicationLifecycleManager activityManager =
                GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        try {
            // versionName stays empty if the package lookup fails.
            versionName = activityManager.getActivity().getPackageManager().getPackageInfo(activityManager.getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            GarnetecLogger.logError(TAG, e);
        }

        StringBuilder emailBody = new StringBuilder();
        emailBody.append("\n");
        emailBody.append("---------------").append("\n");
        emailBody.append("App Id: ").append(activityManager.getActivity().getPackageName()).append("\n");
        emailBody.append("Platform: ").append(AppConfigurationManager.isInitialized() ? AppConfigurationManager.getInstance().getPlatform() : "").append("\n");
        emailBody.append("OS Version: ").append(Build.VERSION.SDK_INT).append(" (").append(Build.VERSION.RELEASE).append(")").append("\n");
        emailBody.append("Version: ").append(AppConfigurationManager.isInitialized() ? AppConfigurationManager.getInstance().getAppVersion() : "").append("\n");
        emailBody.append("App version: ").append(versionName).append("\n");
        emailBody.append("User Id: ").append(AuthenticationManager.isInitialized() ? AuthenticationManager.getInstance().getUserId() : "").append("\n");
        if (request != null) {
            emailBody.append("Request Url: ").append(request.getRequestFullUrl()).append("\n");
            emailBody.append("Request Body: ").append(request.getRequestBody()).append("\n");
        }

        if (requestResult != null) {
            emailBody.append("Response Code: ").append(requestResult.getResponseCode()).append("\n");
            emailBody.append("Response Body: ").append(requestResult.getResponse()).append("\n");

            // Negative codes are not HTTP statuses (for example -4 above), so the web exception
            // text is added to explain them.
            if (requestResult.getResponseCode() < 0) {
                emailBody.append("Response Message: ").append(requestResult.getWebException()).append("\n");
            }
        }

        // Each part is percent-encoded with Uri.encode so spaces, newlines and & in the body
        // cannot break the query; for example "Response Code: 500\n" becomes
        // Response%20Code%3A%20500%0A.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + Uri.encode(getReportEmail())
                        + "?subject=" + Uri.encode(LocalizationManager.getLocalizedString(LOCALIZATION_REPORT_MAIL_SUBJECT_KEY))
                        + "&body=" + Uri.encode(emailBody.toString())));

        // A null result means no installed app accepts the mailto intent.
        if (activityManager.resolveActivity(emailIntent) == null) {
            activityManager.showError(
                    LocalizationManager.getCoreLocalizedString(LOCALIZATION_ALERT_KEY, LOCALIZATION_MAIL_ALERT_TITLE_KEY),
                    LocalizationManager.getLocalizedString(LOCALIZATION_REPORT_MAIL_ALERT_KEY),
                    null,
                    LocalizationManager.getCoreLocalizedString(LOCALIZATION_ALERT_KEY, LOCALIZATION_CLOSE_BUTTON_KEY),
                    null);
        } else {
            activityManager.startIntent(emailIntent, "Select E-mail client");
        }
    }

    /**
     * Shows the socket-reconnecting toast from a background task, with no throttling.
     */
    public void showSocketError() {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                lifecycleManager.showToastMessage(
                        LocalizationManager.getCoreLocalizedString(LOCALIZATION_NETWORK_CRITICAL_ERROR_KEY,
                                LOCALIZATION_SOCKET_MESSAGE_KEY));
            }
        });
    }

    /**
     * Shows the ignorable-error toast only if the previous call came more than 5000 ms earlier,
     * and every call resets the timestamp, even when its toast is suppressed. Example: calls at t,
     * t+3000 and t+7000 show only the first, because t+3000+5000 = t+8000 is not below t+7000. A
     * call at t+8001 shows again.
     */
    public void showNetworkError() {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                Date now = new Date();
                // Epoch milliseconds from Date.getTime, taken before waiting for the semaphore.
                long currentSeconds = now.getTime();

                try {
                    // An interrupted wait is logged, and the time check proceeds without the
                    // permit.
                    networkToastErrorSemaphore.acquire();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }

                if (networkToastErrorLastTime == 0 ||
                        new Date(networkToastErrorLastTime + NETWORK_SHOW_TOAST_ERROR_TIMEOUT)
                                .getTime() < currentSeconds) {
                    final String errorText = LocalizationManager.getCoreLocalizedString(LOCALIZATION_NETWORK_IGNORABLE_ERROR_KEY,
                            LOCALIZATION_TITLE_KEY);
                    lifecycleManager.showToastMessage(errorText);
                }
                networkToastErrorLastTime = currentSeconds;

                if (networkToastErrorSemaphore.availablePermits() == 0) {
                    networkToastErrorSemaphore.release();
                }
            }
        });
    }

    /**
     * Uses the same 5000 ms throttle as showNetworkError(), but tracked per message text, so
     * different messages never suppress each other. Entries are only added or overwritten, never
     * removed.
     */
    public void showNetworkError(@Nonnull final String message) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                Date now = new Date();
                long currentSeconds = now.getTime();

                try {
                    networkToastErrorSemaphore.acquire();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }

                // Calling containsKey first avoids unboxing a null Long from get for a message not
                // seen before.
                if (!networkToastErrors.containsKey(message) ||
                        networkToastErrors.get(message) +
                                NETWORK_SHOW_TOAST_ERROR_TIMEOUT < currentSeconds) {
                    lifecycleManager.showToastMessage(message);
                }
                networkToastErrors.put(message, currentSeconds);

                if (networkToastErrorSemaphore.availablePermits() == 0) {
                    networkToastErrorSemaphore.release();
                }
            }
        });
    }

    private void setShowNetworkError(boolean showNetworkError) {
        this.showNetworkError = showNetworkError;
    }

    private boolean isShowNetworkError() {
        return this.showNetworkError;
    }

    /**
     * Applies the user's choice to every queued callback, each in its own background task so one
     * callback cannot hold up the rest. It then clears the shown flag so the next failure can open
     * a new dialog. It waits without interruption while showNetworkErrorWithRetry holds the
     * permit.
     */
    private void executeNetworkErrorButtonClosures(@Nonnull final networkErrorButtonAction action) {
        networkErrorSemaphore.acquireUninterruptibly();
        for (final ErrorDialogButtonClosure buttonClosure : networkErrorButtonClosures) {
            switch (action) {
                case positive:
                    ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                        @Override
                        public void run() {
                            buttonClosure.onPositive();
                        }
                    });
                    break;
                case negative:
                    ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                        @Override
                        public void run() {
                            buttonClosure.onNegative();
                        }
                    });
                    break;
            }
            // LinkedBlockingDeque iterators are weakly consistent, so removing during the loop
            // does not throw. The semaphore is held, so no callbacks are added meanwhile.
            networkErrorButtonClosures.remove(buttonClosure);
        }

        // Cleared only after the queue is drained, so a dialog shown afterwards starts with just
        // its own callback queued.
        setShowNetworkError(false);
        if (networkErrorSemaphore.availablePermits() == 0) {
            networkErrorSemaphore.release();
        }
    }

    @Nullable
    private String getReportEmail() {
        return reportEmail;
    }

    private void setReportEmail(String reportEmail) {
        this.reportEmail = reportEmail;
    }
}
