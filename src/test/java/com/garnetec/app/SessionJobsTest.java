package com.garnetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.biometric.BiometricViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garnetec.core.R;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.mvna.navigationactors.BottomNavigationActor;
import com.garnetec.core.mvna.navigationactors.PinCodeActor;
import com.garnetec.core.utilities.CryptoUtils;

import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Login, session refresh, logout and the PIN code, run from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {
    /** Anonymous login; with an authForm the web login's login.postMessage hands a session back; logout logs in again. */
    @Test
    public void formLoginAndLogout() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.asAnonymous(activity);
        assertEquals(200, sessionStatus(AuthenticationManager.getInstance().getSessionId()));
        AppRun.logIn(activity, "boris");
        assertEquals(Integer.valueOf(2), AuthenticationManager.getInstance().getUserId());
        String formSession = AuthenticationManager.getInstance().getSessionId();
        assertEquals(200, sessionStatus(formSession));
        logOut(activity);
        assertEquals(401, sessionStatus(formSession));
        assertEquals(200, sessionStatus(AuthenticationManager.getInstance().getSessionId()));
    }

    /** On a new start with an expired session, the 401 of the session link makes the client refresh through login/byToken and resend. */
    @Test
    public void expiredSessionIsRefreshedAndRequestResent() throws Exception {
        AppRun.start();
        String expired = AuthenticationManager.getInstance().getSessionId();
        AppRun.store().expireSession(expired);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitFor(() -> activity.getRealRootActor() instanceof BottomNavigationActor);
        String renewed = AuthenticationManager.getInstance().getSessionId();
        assertNotEquals(expired, renewed);
        assertEquals(401, sessionStatus(expired));
        assertEquals(AppConfigurationManager.getInstance().getInstallationId(), AppRun.apiJson("GET", "sessions/own", renewed, null).getAsJsonObject().get("installId").getAsString());
    }

    /** With authByPin, a form login creates and confirms a PIN; back after its lifetime the app asks for it; wrong codes are counted up to the limit, which logs out. */
    @Test
    public void pinCreatedAtLoginAndRequestedOnReturn() throws Exception {
        ActivityController<MainActivity> app = StartupJobsTest.startWithController();
        MainActivity activity = app.get();
        AppRun.asAnonymous(activity);
        // a device without a fingerprint sensor (fingerprintEnrolledWithPinUnlocksOnReturn has one)
        ((ShadowBiometricManager) Shadow.extract(activity.getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        setAuthByPin("{\"enabled\":true,\"min\":4,\"max\":4,\"lifetime\":0,\"maxFailedAttempts\":1}");
        try {
            AppRun.logIn(activity, "boris", () -> createPin(activity, "1357"));
            assertEquals(new PinCodeActor().getPinHash("1357"), AuthenticationManager.getInstance().getPinCode());
            app.pause().resume();
            View request = pinScreen(activity);
            AppRun.waitFor(() -> AppRun.visibleTexts(request).contains("Enter a code"));
            enterPin(request, "2468");
            AppRun.waitFor(() -> AppRun.visibleTexts(request).contains("Wrong code"));
            AppRun.waitFor(() -> AppRun.find(request, GridView.class).get(0).isEnabled());
            enterPin(request, "2468");
            AppRun.waitFor(() -> AppRun.anonymous(activity)
                    && activity.getSupportFragmentManager().findFragmentByTag("PinCodeActor") == null);
        } finally {
            setAuthByPin("{\"enabled\":false}");
            AuthenticationManager.getInstance().setPinCode(null);
        }
    }

    /** On a device with a fingerprint sensor the new PIN's hash is enrolled under the keystore key; back after the PIN lifetime, the fingerprint key decrypts that hash and the lock closes. */
    @Test
    public void fingerprintEnrolledWithPinUnlocksOnReturn() throws Exception {
        ActivityController<MainActivity> app = StartupJobsTest.startWithController();
        MainActivity activity = app.get();
        AppRun.asAnonymous(activity);
        ((ShadowBiometricManager) Shadow.extract(activity.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        setAuthByPin("{\"enabled\":true,\"min\":4,\"max\":4,\"lifetime\":0}");
        try {
            AppRun.logIn(activity, "boris", () -> {
                createPin(activity, "1357");
                touchSensor(activity);
            });
            String pinHash = new PinCodeActor().getPinHash("1357");
            assertEquals(pinHash, AuthenticationManager.getInstance().getPinCode());
            String fingerprintCode = AuthenticationManager.getInstance().getFingerprintCode();
            assertTrue(fingerprintCode != null && !fingerprintCode.equals(pinHash));
            app.pause().resume();
            GridView keyboard = AppRun.find(pinScreen(activity), GridView.class).get(0);
            AppRun.waitFor(() -> keyboard.getChildCount() == 12);
            ImageView actionKey = keyboard.getChildAt(11).findViewById(R.id.image_pin_button);
            assertEquals(R.drawable.ic_pin_fingerprint, shadowOf(actionKey.getDrawable()).getCreatedFromResId());
            keyboard.performItemClick(null, 11, 11);
            touchSensor(activity);
            AppRun.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("PinCodeActor") == null);
        } finally {
            setAuthByPin("{\"enabled\":false}");
            CryptoUtils.clearStoredValues();
        }
    }

    /** "Forgot code?" on the PIN request, confirmed, logs out and closes the lock. */
    @Test
    public void forgottenPinLogsOut() throws Exception {
        ActivityController<MainActivity> app = StartupJobsTest.startWithController();
        MainActivity activity = app.get();
        AppRun.logIn(activity, "boris");
        setAuthByPin("{\"enabled\":true,\"lifetime\":0}");
        AuthenticationManager.getInstance().setPinCode(new PinCodeActor().getPinHash("1357"));
        try {
            app.pause().resume();
            View request = pinScreen(activity);
            AppRun.waitFor(() -> AppRun.visibleTexts(request).contains("Forgot code?"));
            AppRun.find(request, GridView.class).get(0).performItemClick(null, 9, 9);
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog confirm = StartupJobsTest.dialogWithMessage("To set a new code you must log in again. Continue?");
            AppRun.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
            AppRun.waitFor(() -> AppRun.anonymous(activity)
                    && activity.getSupportFragmentManager().findFragmentByTag("PinCodeActor") == null);
            assertEquals(null, AuthenticationManager.getInstance().getPinCode());
        } finally {
            setAuthByPin("{\"enabled\":false}");
            AuthenticationManager.getInstance().setPinCode(null);
        }
    }

    /**
     * Anna signs in through the form; the Home tab's events widget waits on the UI thread for the events
     * preload, whose answer the stand-in holds back; a logout then clears the preload, and only after that the answer
     * comes. The widget goes on, and the app shows the anonymous Home, instead of freezing.
     */
    @Test
    public void logoutWhileHomeWaitsForEventsPreload() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.asAnonymous(activity);
        View screen = activity.getWindow().getDecorView();
        AppRun.setConfiguration("authForm", new JsonPrimitive(AppRun.LOGIN_FORM), c -> AppRun.LOGIN_FORM.equals(c.getAuthForm()));
        // the preload's first collection, held until the Home's tiles wait for theirs (which then goes first), and events
        CountDownLatch[] tags = {new CountDownLatch(1), new CountDownLatch(1)};
        CountDownLatch[] events = {new CountDownLatch(1), new CountDownLatch(1)};
        AppRun.server().holdAnswers("GET", "objects/tags/updates", tags[0], tags[1]);
        AppRun.server().holdAnswers("GET", "objects/events/updates", events[0], events[1]);
        Thread ui = Thread.currentThread();
        Thread logout = new Thread(() -> {
            // once the UI thread waits for the events preload, the app's logout clears it; the stand-in answers after the
            // logout has logged in anonymously again
            awaitCondition(() -> waitsForPreload(ui));
            AuthenticationManager.getInstance().logout();
            awaitCondition(() -> AuthenticationManager.getInstance().isAnonymousUser() && !AuthenticationManager.getInstance().getSessionId().isEmpty());
            events[1].countDown();
        }, "logout");
        logout.setDaemon(true);
        try {
            AppRun.clickText(screen.findViewById(R.id.linear_tabs_layout), "More");
            AppRun.clickText(screen, "Log in");
            AppRun.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("WebFormLoginActor") != null);
            WebView form = AppRun.find(activity.getSupportFragmentManager().findFragmentByTag("WebFormLoginActor").getView(), WebView.class).get(0);
            // the form is shown; without it in the configuration, the logout below logs in anonymously
            AppRun.setConfiguration("authForm", new JsonPrimitive(""), c -> c.getAuthForm() == null || c.getAuthForm().isEmpty());
            AppRun.postFromPage(form, AppRun.apiJson("POST", "login/form", null, "{\"login\":\"anna\",\"password\":\"anna\"}").toString());
            assertTrue(tags[0].await(60, TimeUnit.SECONDS)); // the post-login preload has queued its collections
            // the Home's tiles wait for their collection, which goes to the front of the queue, ahead of events
            AppRun.waitFor(() -> Thread.getAllStackTraces().keySet().stream().anyMatch(SessionJobsTest::waitsForPreload));
            logout.start();
            tags[1].countDown();
            AppRun.waitFor(() -> !logout.isAlive() && AppRun.anonymous(activity));
        } finally {
            tags[1].countDown();
            events[1].countDown();
            AppRun.setConfiguration("authForm", new JsonPrimitive(""), c -> c.getAuthForm() == null || c.getAuthForm().isEmpty());
        }
        AppRun.awaitBackgroundWork();
        AppRun.waitForText(activity, "Choose events to see them here");
    }

    /** Whether the thread is parked in the app's wait for a preload collection, as a thread dump shows it. */
    private static boolean waitsForPreload(Thread thread) {
        return thread.getState() == Thread.State.WAITING
                && Arrays.toString(thread.getStackTrace()).contains("PreloadCollectionManager.waitForPreloadCollection");
    }

    /** Polls off the UI thread until the condition holds. */
    private static void awaitCondition(BooleanSupplier condition) {
        while (!condition.getAsBoolean()) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** As a user: More, the profile header, the settings tab's "Log out", confirmed; the app logs in anonymously again. */
    static void logOut(MainActivity activity) {
        View screen = activity.getWindow().getDecorView();
        AppRun.openProfile(activity, "Boris Ivanov");
        AppRun.waitForText(activity, "Log out");
        AppRun.clickText(screen, "Log out");
        AppRun.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Log out");
        AppRun.waitFor(() -> AppRun.anonymous(activity));
    }

    /** authByPin as config.json would give it. */
    private static void setAuthByPin(String params) throws Exception {
        Field authByPin = AppConfigurationManager.class.getDeclaredField("configAuthByPinParams");
        authByPin.setAccessible(true);
        authByPin.set(null, params);
        AuthenticationManager.getInstance().initAuthByPinParams();
    }

    /** The shown PIN screen. */
    private static View pinScreen(MainActivity activity) {
        AppRun.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("PinCodeActor") != null
                && activity.getSupportFragmentManager().findFragmentByTag("PinCodeActor").getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag("PinCodeActor").getView();
    }

    /** Enters a new 4-digit PIN on the create screen and repeats it. */
    private static void createPin(MainActivity activity, String digits) {
        View create = pinScreen(activity);
        AppRun.waitFor(() -> AppRun.visibleTexts(create).contains("Enter a 4-digit code"));
        enterPin(create, digits);
        AppRun.waitFor(() -> AppRun.visibleTexts(create).contains("Repeat the code"));
        enterPin(create, digits);
    }

    /** Plays the sensor: a finger on the shown prompt. Robolectric's own success carries no CryptoObject, so the framework callback gets the one the app gave androidx's prompt. */
    private static void touchSensor(MainActivity activity) {
        AppRun.waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        Object session = ReflectionHelpers.callStaticMethod(ShadowBiometricPrompt.class, "requireAndClearCurrentSession");
        androidx.biometric.BiometricPrompt.CryptoObject crypto =
                ReflectionHelpers.callInstanceMethod(new ViewModelProvider(activity).get(BiometricViewModel.class), "getCryptoObject");
        BiometricPrompt.AuthenticationCallback callback = ReflectionHelpers.getField(session, "callback");
        callback.onAuthenticationSucceeded(new BiometricPrompt.AuthenticationResult(
                new BiometricPrompt.CryptoObject(crypto.getCipher()), BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the digits on the PIN keyboard (keys 1-9, then forgot, 0, action). */
    private static void enterPin(View pinScreen, String digits) {
        GridView keyboard = AppRun.find(pinScreen, GridView.class).get(0);
        for (char digit : digits.toCharArray()) {
            int position = digit == '0' ? 10 : digit - '1';
            keyboard.performItemClick(null, position, position);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The status of GET sessions/own for a session id at the stand-in. */
    private static int sessionStatus(String sessionId) throws Exception {
        return AppRun.request("GET", "sessions/own", sessionId, null).getResponseCode();
    }
}
