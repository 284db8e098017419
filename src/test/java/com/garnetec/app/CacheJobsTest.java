package com.garnetec.app;

import com.garnetec.stubs.backend.Store;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Within their valid period, preload and on-demand collections are served from the Realm cache. */
@RunWith(RobolectricTestRunner.class)
public class CacheJobsTest {
    @Test
    public void preloadAndOnDemandCollectionsAreServedFromTheCacheWithinTheirValidPeriod() throws Exception {
        // an item of news (Preload) and of documents (OnDemand, cached when first opened) is shown, then deleted on the
        // back-end, which the hub does not push: opened again within the 15 minutes, both still come from the Realm cache
        assertStillShownAfterDeletion("news", "{\"id\":\"n-cache\",\"title\":\"Cached note\",\"publishedAt\":\"2030-01-01T08:00:00.000000+00:00\",\"orderIndex\":0}", "actor:21");
        assertStillShownAfterDeletion("documents", "{\"id\":\"d-cache\",\"title\":\"Appendix 00\"}", "actor:79");
    }

    private static void assertStillShownAfterDeletion(String collection, String json, String url) throws Exception {
        Store store = AppRun.server().store();
        JsonObject item = store.createItem(collection, JsonParser.parseString(json).getAsJsonObject(), null);
        String title = item.get("title").getAsString();
        MainActivity activity = AppRun.start();
        AppRun.openUrl(url);
        AppRun.waitForText(activity, title);
        store.deleteItem(collection, item.get("id").getAsString());
        activity.onBackPressed();
        AppRun.waitFor(() -> !AppRun.visibleTexts(activity.getWindow().getDecorView()).contains(title));
        AppRun.openUrl(url);
        long settled = System.currentTimeMillis() + 2000;
        AppRun.waitFor(() -> System.currentTimeMillis() > settled);
        List<String> shown = AppRun.visibleTexts(activity.getWindow().getDecorView());
        assertTrue(String.valueOf(shown), shown.contains(title));
    }
}
