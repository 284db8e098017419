package com.garnetec.app;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.mvna.actorviews.WebFormLoginActorView;
import com.garnetec.core.mvna.interfaces.NavigationActorView;
import com.garnetec.core.mvna.interfaces.UrlOpenController;
import com.garnetec.core.mvna.navigationactors.BottomNavigationActor;
import com.garnetec.core.mvna.navigationactors.InitLoadingScreenNavigationActor;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.deeplinks.UrlResolver;
import com.garnetec.stubs.backend.BackendServer;
import com.garnetec.stubs.backend.Store;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Starts the back-end stand-in and the launcher activity, and lets the start-up flow run to the configured root screen. */
final class AppRun {
    /** The port that assets/config.json names. */
    static final int BACKEND_PORT = 18080;
    /** An authForm as a server sends it: its script posts the credentials to the server and hands the session to login.postMessage. */
    static final String LOGIN_FORM = "<html><body><script>var app;function sessionFromNative(j){app=JSON.parse(j)}</script>"
            + "<form onsubmit=\"fetch(app.backendUrl+'login/form',{method:'POST',body:JSON.stringify({login:this.l.value,password:this.p.value})})"
            + ".then(r=>r.text()).then(s=>login.postMessage(s));return false\"><input name=l><input name=p type=password><button>Log in</button></form></body></html>";
    private static BackendServer server;
    private static org.robolectric.android.controller.ActivityController<MainActivity> controller;
    /** The login and user id that logIn last signed in. */
    private static String loggedIn;
    private static int loggedInUserId;

    static MainActivity start() {
        server();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitForRoot(activity);
        return activity;
    }

    /** Waits until the activity's root screen is built and takes links (until then an earlier root would take them). */
    private static void waitForRoot(MainActivity activity) {
        waitFor(() -> activity.getRealRootActor() != null
                && !(activity.getRealRootActor() instanceof InitLoadingScreenNavigationActor));
        if (activity.getRealRootActor() instanceof UrlOpenController) {
            waitFor(() -> UrlResolver.getCurrentOpenController() == activity.getRealRootActor());
        }
    }

    /**
     * A user's login through the app's own form, as in a browser: the stand-in offers the authForm, the user opens More,
     * "Log in", the form page posts the user's credentials to login/form and hands the session to login.postMessage; the
     * app does its own post-login work and rebuilds the root. Someone else signed in is logged out first; the same user
     * stays. Returns the session.
     */
    static String logIn(MainActivity activity, String login) throws Exception {
        return logIn(activity, login, () -> { });
    }

    /** The same login; beforeRoot runs once the page has handed the session back, before the root shows again. */
    static String logIn(MainActivity activity, String login, Runnable beforeRoot) throws Exception {
        if (login.equals(loggedIn) && !AuthenticationManager.getInstance().isAnonymousUser()
                && AuthenticationManager.getInstance().getUserId() == loggedInUserId) {
            return AuthenticationManager.getInstance().getSessionId();
        }
        asAnonymous(activity);
        View screen = activity.getWindow().getDecorView();
        setConfiguration("authForm", new JsonPrimitive(LOGIN_FORM), c -> LOGIN_FORM.equals(c.getAuthForm()));
        try {
            clickText(screen.findViewById(com.garnetec.core.R.id.linear_tabs_layout), "More"); // the tab, not a toolbar title that may read the same
            clickText(screen, "Log in");
            waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("WebFormLoginActor") != null);
            WebView form = find(activity.getSupportFragmentManager().findFragmentByTag("WebFormLoginActor").getView(), WebView.class).get(0);
            org.junit.Assert.assertEquals(LOGIN_FORM, shadowOf(form).getLastLoadDataWithBaseURL().data);
            JsonElement session = apiJson("POST", "login/form", null, "{\"login\":\"" + login + "\",\"password\":\"" + login + "\"}");
            int userId = session.getAsJsonObject().get("userId").getAsInt();
            postFromPage(form, session.toString());
            beforeRoot.run();
            waitFor(() -> activity.getRealRootActor() instanceof BottomNavigationActor && !AuthenticationManager.getInstance().isAnonymousUser()
                    && AuthenticationManager.getInstance().getUserId() == userId);
            loggedIn = login;
            loggedInUserId = userId;
        } finally {
            setConfiguration("authForm", new JsonPrimitive(""), c -> c.getAuthForm() == null || c.getAuthForm().isEmpty());
        }
        awaitBackgroundWork(); // the app's post-login work and the configuration updates that follow it
        waitForRoot(activity);
        clickText(activity.getWindow().getDecorView().findViewById(com.garnetec.core.R.id.linear_tabs_layout), "Home"); // as after a start (the toolbar still reads More)
        return AuthenticationManager.getInstance().getSessionId();
    }

    /** Waits until the app's background work is quiet for a second (its pool finishes or queues no task, its REST client has no request): the work that an earlier step set off has ended. */
    static void awaitBackgroundWork() {
        ThreadPoolExecutor pool = org.robolectric.util.ReflectionHelpers.getField(ThreadExecutorManager.getInstance(), "backgroundThreadExecutor");
        okhttp3.Dispatcher requests = ((okhttp3.OkHttpClient) org.robolectric.util.ReflectionHelpers.getStaticField(RestServiceRequest.class, "okHttpClient")).dispatcher();
        long[] last = {-1, System.currentTimeMillis()};
        waitFor(() -> {
            if (pool.getCompletedTaskCount() != last[0] || !pool.getQueue().isEmpty() || requests.runningCallsCount() + requests.queuedCallsCount() > 0) {
                last[0] = pool.getCompletedTaskCount();
                last[1] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - last[1] > 1000;
        });
    }

    /** The page's script calls login.postMessage(json); the WebView runs such calls on its own bridge thread. */
    static void postFromPage(WebView page, String json) {
        WebFormLoginActorView login = (WebFormLoginActorView) shadowOf(page).getJavascriptInterface("login");
        new Thread(() -> login.postMessage(json), "JavaBridge").start();
    }

    /** An earlier test may have left someone logged in; the app's own logout makes the session anonymous again and rebuilds the root. */
    static void asAnonymous(MainActivity activity) {
        if (!AuthenticationManager.getInstance().isAnonymousUser()) {
            AuthenticationManager.getInstance().logout();
            waitFor(() -> anonymous(activity));
            awaitBackgroundWork();
            waitForRoot(activity);
        }
    }

    /** The anonymous user's root: the logout marks the user anonymous at once, and the anonymous login then stores its session. */
    static boolean anonymous(MainActivity activity) {
        return AuthenticationManager.getInstance().isAnonymousUser() && !AuthenticationManager.getInstance().getSessionId().isEmpty()
                && activity.getRealRootActor() instanceof BottomNavigationActor;
    }

    /** Serves a changed top-level configuration value and lets the app update until its configuration shows it. */
    static void setConfiguration(String key, JsonElement value, Predicate<AppConfiguration> applied) throws Exception {
        JsonObject patch = new JsonObject();
        patch.add(key, value);
        server().store().updateConfiguration(patch);
        waitFor(() -> {
            AppConfigurationManager.getInstance().updateConfiguration();
            try {
                return applied.test(AppConfigurationManager.getInstance().getCurrentConfiguration());
            } catch (RuntimeException e) { // read while an update rewrites the stored configuration
                return false;
            }
        });
    }

    /** A request to the stand-in's REST API in the app's own session, as the app sends it; the response body. */
    static String api(String method, String path, String body) {
        try (InputStream in = request(method, path, AuthenticationManager.getInstance().getSessionId(), body).getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A request to the stand-in's REST API with the session (null: none); the response as JSON, JsonNull for an object the stand-in does not hold (404). */
    static JsonElement apiJson(String method, String path, String session, String body) {
        try {
            HttpURLConnection http = request(method, path, session, body);
            if (http.getResponseCode() == 404) {
                return JsonNull.INSTANCE;
            }
            try (InputStream in = http.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Sends a request to the stand-in's REST API with the session (null: none); its connection, to read the answer from. */
    static HttpURLConnection request(String method, String path, String session, String body) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + BACKEND_PORT + "/api/" + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Content-Type", "application/json");
        if (session != null) {
            http.setRequestProperty("X-Garnetec-Session-Token", session);
        }
        if (body != null) {
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return http;
    }

    /** The back-end stand-in, started on the configured port once per JVM. */
    static BackendServer server() {
        if (server == null) {
            java.security.Security.addProvider(new com.garnetec.stubs.device.AndroidKeyStoreStandIn()); // the device's keystore, installed at process start
            try {
                server = BackendServer.start(BACKEND_PORT);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        return server;
    }

    /** The stand-in's data. */
    static Store store() {
        return server().store();
    }

    /** Closes the last started launcher activity, as the system does with a screen that is gone. */
    static void finishActivity() {
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user leaves the app for a moment and comes back: the system pauses and resumes the last started launcher activity. */
    static void leaveAndReturn() {
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while the app's background threads work, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; the screen shows "
                        + (controller == null ? "nothing" : visibleTexts(controller.get().getWindow().getDecorView())));
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a link the way content and pushes do, and lets the app follow it. */
    static void openUrl(String url) {
        com.garnetec.core.utilities.deeplinks.UrlResolver.openUrl(url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen (the activity, or a dialog shown over it) shows the text; on time-out, says what they and the last toast showed. */
    static void waitForText(MainActivity activity, String text) {
        try {
            waitFor(() -> screenTexts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + screenTexts(activity) + " toast " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    /** The texts of the activity and of the dialog shown over it. */
    private static List<String> screenTexts(MainActivity activity) {
        List<String> texts = visibleTexts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.addAll(visibleTexts(dialog.getWindow().getDecorView()));
        }
        return texts;
    }

    /** Whether a shown screen of the activity belongs to an actor of the class. */
    static boolean shows(MainActivity activity, Class<?> actorClass) {
        return shows(activity.getSupportFragmentManager(), actorClass);
    }

    private static boolean shows(FragmentManager manager, Class<?> actorClass) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.isVisible() && fragment instanceof NavigationActorView
                    && actorClass.isInstance(((NavigationActorView) fragment).getNavigationActor())
                    || fragment.isAdded() && shows(fragment.getChildFragmentManager(), actorClass)) {
                return true;
            }
        }
        return false;
    }

    /** The next activity the app started, once it has, unwrapped from its chooser. */
    static Intent started(MainActivity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    /** The first shown view with the id, or null. */
    static View shown(View root, int id) {
        return find(root, View.class).stream().filter(v -> v.getId() == id).findFirst().orElse(null);
    }

    /** Waits for the shown view whose text is the given one and taps it (or its nearest clickable parent). */
    static void clickText(View root, String text) {
        try {
            waitFor(() -> findText(root, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no view shows " + text + " in " + visibleTexts(root));
        }
        View view = findText(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view as a finger does: once it shows and takes room on the screen (a dialog just shown is laid out next). */
    static void tap(View view) {
        try {
            waitFor(() -> view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        } catch (AssertionError e) {
            throw new AssertionError(view + (view.isShown() ? " measures " + view.getWidth() + "x" + view.getHeight() : " is not shown"));
        }
        view.performClick();
    }

    /** Opens the user's profile as a user does: the More tab, then its header with the user's name. */
    static void openProfile(MainActivity activity, String name) {
        clickText(activity.getWindow().getDecorView(), "More");
        waitForText(activity, name);
        clickText(activity.getWindow().getDecorView(), name);
    }

    /** Waits for a shown toolbar whose options menu has the item (menus are built after the screen), and selects the item. */
    static void menuAction(View root, int itemId) {
        waitFor(() -> toolbarWith(root, itemId) != null);
        toolbarWith(root, itemId).getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown toolbar whose options menu has the item, or null. */
    static Toolbar toolbarWith(View root, int itemId) {
        return find(root, Toolbar.class).stream().filter(t -> t.getMenu().findItem(itemId) != null).findFirst().orElse(null);
    }

    static View findText(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown views of a class, in layout order. */
    static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (view.isShown() && type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
