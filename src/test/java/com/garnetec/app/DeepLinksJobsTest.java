/*
 * Checks that links open the right screen or outside activity through each way the app accepts
 * them: a VIEW intent resolved to MainActivity, a notification link extra, and links opened inside
 * the app. In-app targets are checked with AppRun.shows. Links handed to other apps are checked by
 * the action and data of the intent the activity starts. deliver imitates a new intent reaching
 * the already resumed activity.
 */
package com.garnetec.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.test.platform.app.InstrumentationRegistry;

import com.garnetec.core.mvna.navigationactors.HtmlPageActor;
import com.garnetec.core.mvna.navigationactors.NewsPageActor;
import com.garnetec.core.mvna.navigationactors.NotificationsListActor;
import com.garnetec.core.mvna.navigationactors.NotificationsPageActor;
import com.garnetec.core.mvna.navigationactors.PhotoViewerActor;
import com.garnetec.core.mvna.navigationactors.VideoPlayerActor;
import com.garnetec.core.mvna.navigationactors.WebBrowserActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor;
import com.garnetec.core.utilities.firebase.service.FirebaseMessageService;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Links of every registered protocol open their targets: from content, from a VIEW intent and from a push. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinksJobsTest {
    /**
     * Base URL of the local back-end, used to build the file and image links below.
     */
    private static final String BASE = "http://127.0.0.1:" + AppRun.BACKEND_PORT + "/api/";
    @Test
    public void everyProtocolOpensItsTargetFromIntentPushAndContent() throws Exception {
        MainActivity activity = AppRun.start();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("actor:100"));
        // The manifest must route a VIEW intent for an actor link to MainActivity.
        assertEquals(MainActivity.class.getName(), activity.getPackageManager()
                .resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        deliver(activity, view);
        AppRun.waitFor(() -> AppRun.shows(activity, NewsPageActor.class));

        // A push is simulated by an intent to MainActivity carrying the notification link extra.
        deliver(activity, new Intent(activity, MainActivity.class)
                .putExtra(FirebaseMessageService.NOTIFICATION_LINK_KEY, "actor:76"));
        AppRun.waitFor(() -> AppRun.shows(activity, NotificationsListActor.class));

        // Registers an outside activity that handles http VIEW intents, as on a device with a
        // browser installed.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);

        // LinkedHashMap keeps insertion order, so each wait checks the screen of the link just
        // opened.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("actor:100", NewsPageActor.class);
        // The params are URL-encoded JSON, so its braces and quotes survive inside the query.
        screens.put("actor:NotificationsPageActor?params=" + URLEncoder.encode("{\"title\":\"Hi\",\"message\":\"Hello\"}", "UTF-8"), NotificationsPageActor.class);
        screens.put(BASE + "files/00000000-0000-4000-8000-000000000001/download", WebBrowserActor.class);
        screens.put("html:?schemaId=pages&objectId=h1", HtmlPageActor.class);
        screens.put("messenger:?roomId=r2", MessengerChatActor.class);
        screens.put("photo:?urls=" + URLEncoder.encode(BASE + "images/00000000-0000-4000-8000-000000000011/download", "UTF-8"), PhotoViewerActor.class);
        screens.put("video:?url=" + BASE + "files/00000000-0000-4000-8000-000000000004/download&title=Teaser", VideoPlayerActor.class);
        for (Map.Entry<String, Class<?>> link : screens.entrySet()) {
            AppRun.openUrl(link.getKey());
            AppRun.waitFor(() -> AppRun.shows(activity, link.getValue()));
        }

        // A small file starting with a PDF header gives the application/pdf link a real file to
        // open.
        File document = new File(activity.getFilesDir(), "sv-doc.pdf");
        try (FileOutputStream out = new FileOutputStream(document)) {
            out.write("%PDF-1.4".getBytes());
        }
        Map<String, String[]> intents = new LinkedHashMap<>();
        intents.put("browser:?" + BASE + "files/00000000-0000-4000-8000-000000000001/download", new String[]{Intent.ACTION_VIEW, BASE + "files/00000000-0000-4000-8000-000000000001/download"});
        intents.put("mailto:support@example.com", new String[]{Intent.ACTION_SENDTO, "mailto:support@example.com"});
        intents.put("tel:+15550100", new String[]{Intent.ACTION_DIAL, "tel:+15550100"});
        // The geo link is expected to gain a q query that repeats its coordinates.
        intents.put("geo:55.75,37.61", new String[]{Intent.ACTION_VIEW, "geo:55.75,37.61?q=55.75,37.61"});
        // The file path is expected back as a content URI under the app's package, not as a file
        // URI.
        intents.put("application/pdf:" + document.getAbsolutePath(), new String[]{Intent.ACTION_VIEW, "content://com.garnetec.app/files/sv-doc.pdf"});
        for (Map.Entry<String, String[]> link : intents.entrySet()) {
            AppRun.openUrl(link.getKey());
            Intent intent = AppRun.started(activity);
            // The link is the assertion message, naming which entry failed.
            assertEquals(link.getKey(), link.getValue()[0], intent.getAction());
            assertEquals(link.getKey(), link.getValue()[1], intent.getDataString());
        }
    }

    /** Delivers an intent to the running activity as the system does for a singleTop activity on top. */
    private static void deliver(MainActivity activity, Intent intent) {
        // Pause, new intent, resume follows the order the system uses for a singleTop activity on
        // top.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnNewIntent(activity, intent);
        // performResume is not public API, so it is called through reflection with the arguments
        // false and newIntent.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "newIntent"));
    }
}
