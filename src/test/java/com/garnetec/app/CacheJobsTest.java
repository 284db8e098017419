package com.garnetec.app;

import com.garnetec.stubs.backend.Store;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Issue 11 job 13: within their valid period, preload and on-demand collections are served from the Realm cache. */
@RunWith(RobolectricTestRunner.class)
public class CacheJobsTest {
    @Test
    public void preloadAndOnDemandCollectionsAreServedFromTheCacheWithinTheirValidPeriod() throws Exception {
        // news (Preload) and documents (OnDemand, cached when first opened) are shown, then deleted on the back-end,
        // which the hub does not push: opened again within the 15 minutes, both still come from the Realm cache
        assertStillShownAfterDeletion("news", "n1", "Conference opens tomorrow", "actor:21");
        assertStillShownAfterDeletion("documents", "d01-nv", "Appendix 01", "actor:79");
    }

    private static void assertStillShownAfterDeletion(String collection, String id, String title, String url) throws Exception {
        MainActivity activity = AppRun.start();
        java.lang.reflect.Method stored = Store.class.getDeclaredMethod("item", String.class, String.class);
        stored.setAccessible(true);
        JsonObject item = (JsonObject) stored.invoke(AppRun.store(), collection, id);
        try {
            AppRun.openUrl(url);
            AppRun.waitForText(activity, title);
            AppRun.store().deleteItem(collection, id);
            activity.onBackPressed();
            AppRun.waitFor(() -> !AppRun.visibleTexts(activity.getWindow().getDecorView()).contains(title));
            AppRun.openUrl(url);
            long settled = System.currentTimeMillis() + 2000;
            AppRun.waitFor(() -> System.currentTimeMillis() > settled);
            List<String> shown = AppRun.visibleTexts(activity.getWindow().getDecorView());
            assertTrue(String.valueOf(shown), shown.contains(title));
        } finally {
            AppRun.store().createItem(collection, item, null);
        }
    }
}
