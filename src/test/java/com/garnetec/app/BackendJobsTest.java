package com.garnetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.NewsCatalogItem;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.stubs.backend.BackendServer;
import com.garnetec.stubs.backend.Store;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own managers fetch the configuration and collections from the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {
    @Test
    public void managersFetchConfigurationAndCollectionFromStandIn() throws Exception {
        AppRun.start();
        Store store = server().store();
        AppConfigurationManager configurationManager = AppConfigurationManager.getInstance();
        assertEquals("cfg-1", configurationManager.getCurrentConfiguration().getId());

        store.putActor(JsonParser.parseString("{\"key\":500,\"name\":\"HtmlPageActor\",\"params\":{}}").getAsJsonObject());
        store.createItem("news", JsonParser.parseString("{\"id\":\"n-core\",\"title\":\"Fetched by the app\"}").getAsJsonObject(), null);
        try {
            inBackground(() -> {
                configurationManager.updateConfiguration(false, true, false, false);
                return null;
            });
            AppRun.waitFor(() -> "HtmlPageActor".equals(NavigationActorUtils.getActorConfiguration(500).getName()));

            List<String> titles = newsTitles();
            assertTrue(titles.toString(), titles.contains("Fetched by the app") && titles.contains("New office in Kazan"));
        } finally {
            store.deleteActor(500);
            store.deleteItem("news", "n-core");
            newsTitles();
        }
    }

    private static List<String> newsTitles() {
        return inBackground(() -> CollectionManager.getItems(NewsCatalogItem.class, "news", null, true).getItems())
                .stream().map(NewsCatalogItem::getTitle).collect(Collectors.toList());
    }

    /** The managers block their thread until the response, as they do on the app's background threads. */
    private static <T> T inBackground(Supplier<T> work) {
        CompletableFuture<T> result = CompletableFuture.supplyAsync(work);
        AppRun.waitFor(result::isDone);
        return result.join();
    }

    private static BackendServer server() throws java.io.IOException {
        return AppRun.server();
    }
}
