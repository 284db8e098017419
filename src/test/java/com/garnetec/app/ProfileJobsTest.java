package com.garnetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.eventmemberships.EventMembershipsManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 11, jobs 1-2: the own profile and its editing, from the launcher activity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Test
    public void ownProfileShowsTabsAndAnonymousSeesLoginPlaceholder() throws Exception {
        MainActivity activity = AppRun.start();
        loginAnonymously();
        AppRun.openUrl("actor:84");
        see(activity, "You are not logged in");

        loginAs("clara");
        activity = AppRun.start();
        View root = activity.getWindow().getDecorView();
        AppRun.clickText(root, "More");
        AppRun.clickText(root, "Clara Smith");
        see(activity, "Partner Ltd, Speaker");
        assertEquals(4, AppRun.find(root, TabLayout.class).get(0).getTabCount());
        List<String> texts = AppRun.visibleTexts(root);
        // info, agenda (her sessions as a speaker), social (her post) and settings tabs
        assertTrue(texts.toString(), texts.containsAll(List.of("clara@example.com", "Live: AI in mobile apps",
                "My slides are online #talks", "Log out")));
    }

    /** Waits until the screen shows the text; on time-out, says what it showed. */
    static void see(MainActivity activity, String text) {
        try {
            AppRun.waitForText(activity, text);
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + AppRun.visibleTexts(activity.getWindow().getDecorView()));
        }
    }

    /** Logs in as the web form does: the stand-in's form login issues a session that the app's AuthenticationManager takes. */
    static void loginAs(String login) {
        JsonObject session = api("POST", "login/form", null, "{\"login\":\"" + login + "\",\"password\":\"" + login + "\"}");
        AuthenticationManager.getInstance().setSessionData(session.get("sessionId").getAsString(),
                session.get("refreshToken").getAsString(), session.get("userId").getAsInt(), false);
        boolean[] done = {false};
        new Thread(() -> {
            // what the app does after a form login
            AuthenticationManager.getInstance().updateManagers();
            EventMembershipsManager.getInstance().init();
            CollectionManager.preloadCollections();
            UserProfileManager.getInstance().getCurrentUserProfile(true);
            done[0] = true;
        }).start();
        AppRun.waitFor(() -> done[0]);
    }

    /** Logs in as a new launch without a session does. */
    static void loginAnonymously() {
        boolean[] done = {false};
        AuthenticationManager.getInstance().loginWithAnonymous(result -> done[0] = true);
        AppRun.waitFor(() -> done[0]);
    }

    /** A request to the stand-in's REST API. */
    static JsonObject api(String method, String path, String session, String body) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + AppRun.BACKEND_PORT + "/api/" + path).openConnection();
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
            try (InputStream in = http.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
