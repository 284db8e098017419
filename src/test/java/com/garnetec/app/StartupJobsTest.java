package com.garnetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.ServiceParams;
import com.garnetec.core.mvna.navigationactors.BottomNavigationActor;
import com.garnetec.core.mvna.navigationactors.InitLoadingScreenNavigationActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.utilities.exceptions.HandleGarnetecCrashUtils;
import com.garnetec.stubs.backend.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Start-up, crash report, language, live update, push and back-end selection, run from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {
    /** Issue 9 job 1: with welcome tour slides for the language, the loading screen shows them with Start; Start leads to the root. */
    @Test
    public void startShowsWelcomeTourThenRoot() throws Exception {
        AppRun.start();
        JsonArray services = configurationFromStandIn().getAsJsonArray("servicesParams");
        JsonArray withTour = services.deepCopy();
        for (JsonElement service : withTour) {
            JsonObject params = service.getAsJsonObject().getAsJsonObject("params");
            if (service.getAsJsonObject().get("name").getAsString().equals("welcomeTour")) {
                params.getAsJsonObject("slides").add("en", params.getAsJsonObject("slides").get("ru"));
            }
        }
        setServicesParams(withTour, true);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View screen = activity.getWindow().getDecorView();
            AppRun.waitForText(activity, "Start");
            assertTrue(activity.getRealRootActor() instanceof InitLoadingScreenNavigationActor);
            assertEquals(2, AppRun.find(screen, ViewPager.class).get(0).getAdapter().getCount());
            AppRun.clickText(screen, "Start");
            AppRun.waitFor(() -> activity.getRealRootActor() instanceof BottomNavigationActor);
            AppRun.waitForText(activity, "News");
        } finally {
            setServicesParams(services, false);
        }
    }

    /** Issue 9 job 1: a failing step shows the error dialog; its "Try again" restarts the flow, which reaches the root. */
    @Test
    public void failedStepTryAgainRestartsFlow() throws Exception {
        AppRun.start();
        SharedPreferences settings = configurationSettings();
        String backendUrl = settings.getString("ConfigurationBackendUrl", null);
        MainActivity activity;
        try {
            settings.edit().putString("ConfigurationBackendUrl", "http://127.0.0.1:1/api/").commit();
            GarnetecServiceClient.clearBaseUrl();
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppRun.waitFor(() -> dialogWithMessage("Unable to load configuration") != null);
        } finally {
            settings.edit().putString("ConfigurationBackendUrl", backendUrl).commit();
            GarnetecServiceClient.clearBaseUrl();
        }
        AlertDialog error = dialogWithMessage("Unable to load configuration");
        assertTrue(activity.getRealRootActor() instanceof InitLoadingScreenNavigationActor);
        assertEquals("Try again", error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> activity.getRealRootActor() instanceof BottomNavigationActor);
        AppRun.waitForText(activity, "News");
    }

    /** Issue 9 job 7: an uncaught exception on the main thread opens the crash report; its button closes it. */
    @Test
    public void uncaughtExceptionOpensCrashReport() throws Exception {
        // The platform's last handler ends the process (Crashlytics calls System.exit without one): a recorder stands for it, and
        // the crash handler, installed once per JVM with an earlier test's context, is installed anew by this start.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Field previous = HandleGarnetecCrashUtils.class.getDeclaredField("firebaseExceptionHandler");
        previous.setAccessible(true);
        Object previousBefore = previous.get(null);
        List<Throwable> passedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        try {
            MainActivity activity = AppRun.start();
            IllegalStateException crash = new IllegalStateException("test crash");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), crash);
            assertEquals(List.of(crash), passedOn);
            Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals(CrashReportActivity.class.getName(), intent.getComponent().getClassName());
            CrashReportActivity report = Robolectric.buildActivity(CrashReportActivity.class, intent).setup().get();
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(shadowOf(alert).getMessage().toString().startsWith("Something went wrong"));
            assertEquals("Close", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(report.isFinishing());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
            previous.set(null, previousBefore);
        }
    }

    private static BackendServer server() throws Exception {
        Field server = AppRun.class.getDeclaredField("server");
        server.setAccessible(true);
        return (BackendServer) server.get(null);
    }

    /** The configuration the stand-in serves now. */
    private static JsonObject configurationFromStandIn() throws Exception {
        try (InputStream in = new URL(server().baseUrl() + "app/appropriateConfiguration").openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Serves the services' parameters and lets the app update until its configuration has (or no longer has) English tour slides. */
    private static void setServicesParams(JsonArray services, boolean englishTour) throws Exception {
        JsonObject patch = new JsonObject();
        patch.add("servicesParams", services);
        server().store().updateConfiguration(patch);
        AppRun.waitFor(() -> {
            AppConfigurationManager.getInstance().updateConfiguration();
            for (ServiceParams service : AppConfigurationManager.getInstance().getCurrentConfiguration().getServicesParams()) {
                if (service.getName().equals("welcomeTour")) {
                    return service.getParamsString().contains("\"en\"") == englishTour;
                }
            }
            return false;
        });
    }

    /** The configuration manager's settings (kept for the JVM, with the first test's context). */
    private static SharedPreferences configurationSettings() throws Exception {
        Field settings = AppConfigurationManager.class.getDeclaredField("sharedPrefs");
        settings.setAccessible(true);
        return (SharedPreferences) settings.get(AppConfigurationManager.getInstance());
    }

    private static AlertDialog dialogWithMessage(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && shadowOf((AlertDialog) dialog).getMessage() != null
                    && message.contentEquals(shadowOf((AlertDialog) dialog).getMessage())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }
}
