package com.garnetec.app;

import static com.garnetec.app.AppRun.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.configuration.dto.ServiceParams;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.navigationactors.BottomNavigationActor;
import com.garnetec.core.mvna.navigationactors.InitLoadingScreenNavigationActor;
import com.garnetec.core.mvna.navigationactors.MenuNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.utilities.exceptions.HandleGarnetecCrashUtils;
import com.garnetec.core.utilities.firebase.service.FirebaseMessageService;
import com.garnetec.stubs.backend.BackendServer;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.RemoteMessage;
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
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Start-up, crash report, language, live update, push and back-end selection, run from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {
    /** With welcome tour slides for the language, the loading screen shows them with Start; Start leads to the root. */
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
        AppRun.setConfiguration("servicesParams", withTour, StartupJobsTest::hasEnglishTour);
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
            AppRun.setConfiguration("servicesParams", services, c -> !hasEnglishTour(c));
        }
    }

    /** A failing step shows the error dialog; its "Try again" restarts the flow, which reaches the root. */
    @Test
    public void failedStepTryAgainRestartsFlow() throws Exception {
        startAtHome();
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
        AppRun.tap(error.getButton(DialogInterface.BUTTON_POSITIVE));
        AppRun.waitFor(() -> activity.getRealRootActor() instanceof BottomNavigationActor);
        AppRun.waitForText(activity, "News");
    }

    /** At first start, with no offered language matching the system one, the user picks the language. */
    @Test
    public void firstStartOffersLanguageChoice() throws Exception {
        AppRun.start();
        AppRun.awaitBackgroundWork();
        Locale system = Locale.getDefault();
        try {
            Locale.setDefault(Locale.GERMAN);
            configurationSettings().edit().remove("ConfigurationSelectedLanguage").commit();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                    && "Choose language".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(List.of("English", "Русский"), List.of(shadowOf(picker).getItems()));
            shadowOf(picker).clickOnItem(0);
            AppRun.waitFor(() -> activity.getRealRootActor() instanceof BottomNavigationActor);
            assertEquals("en", AppConfigurationManager.getInstance().getSelectedLanguage());
        } finally {
            Locale.setDefault(system);
            if (AppConfigurationManager.getInstance().getSelectedLanguage() == null) {
                AppConfigurationManager.getInstance().setSelectedLanguage("en");
            }
        }
    }

    /** A language chosen in the settings tab is sent with the installation, and the root is rebuilt with its texts. */
    @Test
    public void settingsTabLanguageChangeRebuildsRoot() throws Exception {
        MainActivity activity = AppRun.start();
        View screen = activity.getWindow().getDecorView();
        AppRun.logIn(activity, "boris");
        try {
            AppRun.openProfile(activity, "Boris Ivanov");
            AppRun.waitForText(activity, "English");
            AppRun.clickText(screen, "Language");
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(List.of("English", "Русский"), List.of(shadowOf(picker).getItems()));
            shadowOf(picker).clickOnItem(1);
            shadowOf(Looper.getMainLooper()).idle();
            AppRun.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
            AppRun.waitForText(activity, "Новости");
            assertTrue(AppRun.visibleTexts(screen).containsAll(List.of("Главная", "Программа", "Ещё")));
            assertEquals("ru", server().store().installation(AppConfigurationManager.getInstance().getInstallationId()).get("language").getAsString());
        } finally {
            AppConfigurationManager.getInstance().changeSelectedLanguage("en");
            AppRun.waitForText(activity, "News");
            SessionJobsTest.logOut(activity);
        }
    }

    /** A language change whose configuration update meets a server outage goes on after the error's Try again. */
    @Test
    public void languageChangeGoesOnWhenItsFailedUpdateIsTriedAgain() throws Exception {
        MainActivity activity = AppRun.start();
        View screen = activity.getWindow().getDecorView();
        AppRun.logIn(activity, "boris");
        String installation = "installations/" + AppConfigurationManager.getInstance().getInstallationId();
        java.util.concurrent.CountDownLatch sent = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch answer = new java.util.concurrent.CountDownLatch(1);
        try {
            AppRun.openProfile(activity, "Boris Ivanov");
            AppRun.waitForText(activity, "English");
            AppRun.clickText(screen, "Language");
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            shadowOf(Looper.getMainLooper()).idle();
            // the server goes down right after the new language is sent with the installation
            server().holdAnswers("PUT", installation, sent, answer);
            AppRun.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
            AppRun.waitFor(() -> sent.getCount() == 0);
            server().setOutage(503);
            answer.countDown();
            AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Unable to load configuration") != null);
            server().setOutage(0);
            AppRun.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Try again");
            AppRun.waitForText(activity, "Новости");
        } finally {
            answer.countDown();
            server().holdAnswers("PUT", installation, null, null);
            server().setOutage(0);
            AppConfigurationManager.getInstance().changeSelectedLanguage("en");
            AppRun.waitForText(activity, "News");
            SessionJobsTest.logOut(activity);
        }
    }

    /** On resume, a changed actor on the stand-in updates the shown root in place (tryUpdate). */
    @Test
    public void resumeUpdatesChangedActor() throws Exception {
        ActivityController<MainActivity> app = startWithController();
        MainActivity activity = app.get();
        BaseNavigationActor root = activity.getRealRootActor();
        JsonObject original = seedActor(1);
        JsonObject changed = original.deepCopy();
        changed.getAsJsonObject("params").getAsJsonArray("tabs").get(1).getAsJsonObject().getAsJsonObject("title").addProperty("@en", "Latest");
        try {
            server().store().putActor(changed);
            app.pause().resume();
            AppRun.waitForText(activity, "Latest");
            assertSame(root, activity.getRealRootActor());
        } finally {
            server().store().putActor(original);
            app.pause().resume();
            AppRun.waitForText(activity, "News");
        }
    }

    /** On resume, a root actor whose class changed on the stand-in is rebuilt as the new class. */
    @Test
    public void resumeRebuildsRootOfChangedClass() throws Exception {
        ActivityController<MainActivity> app = startWithController();
        MainActivity activity = app.get();
        JsonObject original = seedActor(1);
        JsonObject menu = seedActor(60);
        menu.addProperty("key", 1);
        try {
            server().store().putActor(menu);
            app.pause().resume();
            AppRun.waitFor(() -> activity.getRealRootActor() instanceof MenuNavigationActor);
        } finally {
            server().store().putActor(original);
            app.pause().resume();
            AppRun.waitFor(() -> activity.getRealRootActor() instanceof BottomNavigationActor);
        }
    }

    /** The fallback page's Reload fetches the configuration again and rebuilds the root. */
    @Test
    public void fallbackPageReloadsConfiguration() throws Exception {
        MainActivity activity = AppRun.start();
        BaseNavigationActor root = activity.getRealRootActor();
        AppRun.openUrl("actor:114");
        AppRun.waitForText(activity, "The app could not load its settings.");
        AppRun.clickText(activity.getWindow().getDecorView(), "Reload");
        AppRun.waitFor(() -> activity.getRealRootActor() instanceof BottomNavigationActor && activity.getRealRootActor() != root);
        AppRun.waitForText(activity, "News");
        assertTrue(AppRun.findText(activity.getWindow().getDecorView(), "Reload") == null);
    }

    /** A push with a link shows a notification; its tap brings the running app to the link's screen. */
    @Test
    public void pushNotificationTapOpensLink() throws Exception {
        ActivityController<MainActivity> app = startWithController();
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "New document");
        push.putString("gcm.n.body", "New travel policy");
        push.putString("link", "actor:79");
        Robolectric.buildService(FirebaseMessageService.class).create().get().onMessageReceived(new RemoteMessage(push));
        NotificationManager notifications = (NotificationManager) app.get().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getNotification("actor:79".hashCode());
        assertEquals("New document", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(FirebaseMessageService.NOTIFICATION_CHANNEL_ID, shown.getChannelId());
        // the system pauses the running singleTop activity, hands it the tap's intent and resumes it
        app.pause().newIntent(shadowOf(shown.contentIntent).getSavedIntent()).resume();
        AppRun.waitForText(app.get(), "Appendix 01"); // the first document by title
        assertTrue(AppRun.visibleTexts(app.get().getWindow().getDecorView()).contains("Documents"));
    }

    /** A data message with a badge sets the launcher's badge (a launcher's badge receiver stands for the device's). */
    @Test
    public void pushBadgeSetsLauncherBadge() throws Exception {
        MainActivity activity = AppRun.start();
        ComponentName launcher = new ComponentName("com.example.launcher", "com.example.launcher.BadgeReceiver");
        shadowOf(activity.getPackageManager()).addReceiverIfNotPresent(launcher);
        shadowOf(activity.getPackageManager()).addIntentFilterForReceiver(launcher, new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));
        Bundle push = new Bundle();
        push.putString("badge", "5");
        Robolectric.buildService(FirebaseMessageService.class).create().get().onMessageReceived(new RemoteMessage(push));
        Intent badge = null;
        for (Intent broadcast : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            if (broadcast.hasExtra("badge_count")) {
                badge = broadcast;
            }
        }
        assertEquals(5, badge.getIntExtra("badge_count", 0));
        assertEquals("com.garnetec.app", badge.getStringExtra("badge_count_package_name"));
    }

    /** A new push token, which the SDK hands to the service that the manifest names for its messaging events, is sent to the stand-in's installation. */
    @Test
    public void newPushTokenUpdatesInstallation() throws Exception {
        MainActivity activity = AppRun.start();
        String token = "push-token-st-" + System.nanoTime();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(activity.getPackageName());
        ServiceInfo service = activity.getPackageManager().resolveService(event, 0).serviceInfo;
        // the system binds the SDK to that service; the SDK sends it the token as on a token refresh (FirebaseMessaging.invokeOnTokenRefresh)
        IBinder binder = Robolectric.buildService(Class.forName(service.name).asSubclass(Service.class), event).create().get().onBind(event);
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(event, new ComponentName(activity, service.name), binder);
        new FcmBroadcastProcessor(activity).process(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token));
        String installation = AppConfigurationManager.getInstance().getInstallationId();
        AppRun.waitFor(() -> {
            JsonObject stored = server().store().installation(installation);
            return stored != null && stored.has("devicePushToken") && token.equals(stored.get("devicePushToken").getAsString());
        });
    }

    /** With an initPageUrl, the selector page hands back a backend, and the app starts against it. */
    @Test
    public void backendSelectorPageChoosesBackend() throws Exception {
        AppConfigurationManager selector = startWithBackendSelector((page, initPageUrl) ->
                AppRun.postFromPage(page, "{\"backendUrl\":\"" + server().baseUrl() + "\",\"projectName\":\"api\"}"));
        assertNotNull(server().store().installation(selector.getInstallationId()));
    }

    /** A selector page that hands the backend back in its callback address (hex-coded backendUrl) starts the app against it too. */
    @Test
    public void backendSelectorCallbackAddressChoosesBackend() throws Exception {
        startWithBackendSelector((page, initPageUrl) -> {
            // the page loads, then sends the browser to its callback address with the choice in the fragment
            WebViewClient client = shadowOf(page).getWebViewClient();
            client.onPageStarted(page, initPageUrl, null);
            client.onPageFinished(page, initPageUrl);
            StringBuilder hex = new StringBuilder();
            for (char c : server().baseUrl().toCharArray()) {
                hex.append(String.format("%02x", (int) c));
            }
            client.shouldOverrideUrlLoading(page, initPageUrl + "#backendUrl=" + hex + "&projectName=617069");
        });
    }

    /**
     * Starts the app anew with what setupConfiguration makes of a config.json with "initPageUrl" (nothing selected yet):
     * the selector page loads, {@code choose} hands its choice back, and the app must start against this machine's backend.
     */
    private static AppConfigurationManager startWithBackendSelector(java.util.function.BiConsumer<WebView, String> choose) throws Exception {
        MainActivity first = startAtHome();
        AppRun.finishActivity();
        Field instance = AppConfigurationManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object fromConfigFile = instance.get(null);
        String initPageUrl = server().baseUrl() + "select-backend.html";
        AppConfigurationManager selector = new AppConfigurationManager(first.getApplicationContext(), initPageUrl, "1.0", "android");
        instance.set(null, selector);
        GarnetecServiceClient.clearBaseUrl();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppRun.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("WebFormLoginActor") != null);
            WebView page = AppRun.find(activity.getSupportFragmentManager().findFragmentByTag("WebFormLoginActor").getView(), WebView.class).get(0);
            assertEquals(initPageUrl, shadowOf(page).getLastLoadedUrl());
            choose.accept(page, initPageUrl);
            AppRun.waitFor(() -> activity.getRealRootActor() instanceof BottomNavigationActor);
            AppRun.waitForText(activity, "News");
            assertEquals(server().baseUrl(), selector.getBackendUrl());
            return selector;
        } finally {
            instance.set(null, fromConfigFile);
            GarnetecServiceClient.clearBaseUrl();
        }
    }

    /** An uncaught exception on the main thread opens the crash report; its button closes it. */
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
            AppRun.tap(alert.getButton(DialogInterface.BUTTON_POSITIVE));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(report.isFinishing());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
            previous.set(null, previousBefore);
        }
    }

    /**
     * AppRun.start(), then waits for the home's events tile: its first load holds the main thread, so a test that took
     * the backend away meanwhile would leave it waiting for ever on an error dialog that thread has to show.
     */
    private static MainActivity startAtHome() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.waitForText(activity, "My events");
        return activity;
    }

    /** The launcher activity under a controller (for pause and resume), run to its root screen. */
    static ActivityController<MainActivity> startWithController() throws Exception {
        AppRun.start();
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        AppRun.waitFor(() -> app.get().getRealRootActor() instanceof BottomNavigationActor);
        return app;
    }

    /** An actor of the stand-in's seed (with its titles in every language). */
    private static JsonObject seedActor(int key) throws Exception {
        try (InputStream in = BackendServer.class.getResourceAsStream("data/configuration.json")) {
            for (JsonElement actor : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("actors")) {
                if (actor.getAsJsonObject().get("key").getAsInt() == key) {
                    return actor.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The configuration the stand-in serves now. */
    private static JsonObject configurationFromStandIn() throws Exception {
        try (InputStream in = new URL(server().baseUrl() + "app/appropriateConfiguration").openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static boolean hasEnglishTour(AppConfiguration configuration) {
        for (ServiceParams service : configuration.getServicesParams()) {
            if (service.getName().equals("welcomeTour")) {
                return service.getParamsString().contains("\"en\"");
            }
        }
        return false;
    }

    /** The configuration manager's settings (kept for the JVM, with the first test's context). */
    private static SharedPreferences configurationSettings() throws Exception {
        Field settings = AppConfigurationManager.class.getDeclaredField("sharedPrefs");
        settings.setAccessible(true);
        return (SharedPreferences) settings.get(AppConfigurationManager.getInstance());
    }

    static AlertDialog dialogWithMessage(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && shadowOf((AlertDialog) dialog).getMessage() != null
                    && message.contentEquals(shadowOf((AlertDialog) dialog).getMessage())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** When loading from the backend chosen on the selector page fails, the error's "Try again" shows the selector page again. */
    @Test
    public void failedStepAfterBackendChoiceTryAgainShowsSelectorAgain() throws Exception {
        try {
            startWithBackendSelector((page, initPageUrl) -> {
                server().setOutage(503);
                AppRun.postFromPage(page, "{\"backendUrl\":\"" + server().baseUrl() + "\",\"projectName\":\"api\"}");
                AppRun.waitFor(() -> dialogWithMessage("Unable to load configuration") != null);
                server().setOutage(0);
                AppRun.tap(dialogWithMessage("Unable to load configuration").getButton(DialogInterface.BUTTON_POSITIVE));
                MainActivity activity = (MainActivity) GarnetecIoC.resolve(ApplicationLifecycleManager.class);
                WebView[] again = new WebView[1];
                AppRun.waitFor(() -> {
                    Fragment selector = activity.getSupportFragmentManager().findFragmentByTag("WebFormLoginActor");
                    again[0] = selector == null || selector.getView() == null ? null : AppRun.find(selector.getView(), WebView.class).get(0);
                    return again[0] != null && again[0] != page;
                });
                assertEquals(initPageUrl, shadowOf(again[0]).getLastLoadedUrl());
                AppRun.postFromPage(again[0], "{\"backendUrl\":\"" + server().baseUrl() + "\",\"projectName\":\"api\"}");
            });
        } finally {
            server().setOutage(0);
        }
    }
}
