/*
 * Exercises DataBaseManager from the instance getInstance returns. One test stores a Gson-parsed
 * configuration and a five-item catalog, then checks each WhereQuery form, that copies are
 * detached, upserts, deletes and an add that fails as a whole. The other test reads stored values
 * straight from a Realm to see how absent values come back. Both tests write through the same
 * manager, so the first clears the catalog collection before it seeds it.
 */
package com.garnetec.core.dal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.dal.dto.GeneralCatalogItem;
import com.garnetec.core.dal.dto.SocialFeedPostItem;
import com.garnetec.core.queries.WhereQuery;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

import org.junit.Test;

/**
 * The app's DataBaseManager over the in-memory Realm stand-in: the configuration with its lists,
 * a collection cache queried as the collection managers query it, updates, deletes and rollback.
 */
public class DataBaseManagerTest {
    private static final String COLLECTION = "catalog";

    private final DataBaseManager db = DataBaseManager.getInstance();

    /**
     * Builds an item of the catalog collection whose title and titleNormalized hold the same text,
     * so a query on either field sees that text.
     */
    private static GeneralCatalogItem item(String id, String parentId, String titleNormalized, int orderIndex) {
        GeneralCatalogItem item = new GeneralCatalogItem();
        item.setId(id);
        item.setCollectionName(COLLECTION);
        item.setParentId(parentId);
        item.setTitle(titleNormalized);
        item.setTitleNormalized(titleNormalized);
        item.setOrderIndex(orderIndex);
        return item;
    }

    /**
     * Sorting by orderIndex descending makes each id list deterministic: parentId a matches items
     * 1 and 2 and gives [2, 1].
     */
    private List<String> idsByOrderDescending(WhereQuery where) {
        List<String> ids = new ArrayList<>();
        for (GeneralCatalogItem item : db.getItems(GeneralCatalogItem.class, COLLECTION, where.orderByDescending("orderIndex"))) {
            ids.add(item.getId());
        }
        return ids;
    }

    @Test
    public void storesQueriesUpdatesDeletesAndRollsBack() {
        AppConfiguration configuration = new Gson().fromJson("{\"id\":\"cfg\",\"title\":\"Garnetec\",\"rootActorId\":7,"
                + "\"availableLanguages\":[{\"title\":\"English\",\"code\":\"en\"},{\"title\":\"Deutsch\",\"code\":\"de\"}],"
                + "\"dataSettings\":[{\"collectionName\":\"catalog\",\"cachingStrategy\":\"preload\",\"cacheValidPeriod\":15}],"
                + "\"servicesParams\":[{\"name\":\"welcomeTour\",\"paramsString\":\"{}\"}]}", AppConfiguration.class);
        db.addOrUpdate(configuration);
        AppConfiguration stored = db.getObject(AppConfiguration.class, "id", "cfg");
        assertEquals(7, stored.getRootActorId());
        assertEquals("de", stored.getAvailableLanguages().get(1).getCode());
        assertEquals(15, stored.getDataSettings().get(0).getCacheValidPeriod());
        assertEquals("welcomeTour", stored.getServicesParams().get(0).getName());

        // Empties the collection first, so the later counts of 5 and then 4 include only the items
        // seeded here.
        db.deleteItems(GeneralCatalogItem.class, COLLECTION);
        db.addOrUpdate(Arrays.asList(item("1", "a", "Green Apple", 1), item("2", "a", "Banana", 2),
                item("3", "b", "Red apple", 3), item("4", "c", "Cherry", 4), item("5", "b", "Pear", 5)));

        assertEquals(Arrays.asList("2", "1"), idsByOrderDescending(new WhereQuery().equals("parentId", "a")));
        // Id 9 has no item; it is left out of the result and does not fail the query.
        assertEquals(Arrays.asList("4", "2"), idsByOrderDescending(new WhereQuery().in("id", new String[]{"2", "4", "9"})));
        // The search finds Green Apple and Red apple from the upper-case term, so matching ignores
        // case.
        assertEquals(Arrays.asList("3", "1"), idsByOrderDescending(new WhereQuery().search(new String[]{"title"}, new String[]{"APPLE"})));
        // or() joins the two conditions: parentId c yields item 4 and id 3 yields item 3.
        assertEquals(Arrays.asList("4", "3"), idsByOrderDescending(new WhereQuery().equals("parentId", "c").or().equals("id", "3")));
        // Both bounds are inclusive: orderIndex 2 and 4 are kept, and 1 and 5 are dropped.
        assertEquals(Arrays.asList("4", "3", "2"), idsByOrderDescending(new WhereQuery().between("orderIndex", 2, 4)));

        // getItem returns a detached object, so editing it leaves the stored title Banana
        // unchanged.
        GeneralCatalogItem copy = db.getItem(GeneralCatalogItem.class, "2", COLLECTION);
        copy.setTitle("Changed only in the copy");
        assertEquals("Banana", db.getItem(GeneralCatalogItem.class, "2", COLLECTION).getTitle());

        // addOrUpdate replaces the item with id 2 in place, so the count stays at 5.
        db.addOrUpdate(Arrays.asList(item("2", "a", "Blueberry", 2)));
        assertEquals("Blueberry", db.getItem(GeneralCatalogItem.class, "2", COLLECTION).getTitle());
        assertEquals(5, db.getItems(GeneralCatalogItem.class, COLLECTION).size());

        db.deleteItem(GeneralCatalogItem.class, "5", COLLECTION);
        assertNull(db.getItem(GeneralCatalogItem.class, "5", COLLECTION));

        try {
            // Id 1 already exists, so the batch fails on its second item. The catch checks that
            // item 6 was rolled back too, which leaves 4 items after the delete of 5.
            db.add(Arrays.asList(item("6", "a", "Fig", 6), item("1", "a", "Duplicate key", 1)));
            fail("copyToRealm must refuse an existing primary key");
        } catch (RuntimeException expected) {
            assertNull(db.getItem(GeneralCatalogItem.class, "6", COLLECTION));
            assertEquals("Green Apple", db.getItem(GeneralCatalogItem.class, "1", COLLECTION).getTitle());
            assertEquals(4, db.getItems(GeneralCatalogItem.class, COLLECTION).size());
        }
    }

    @Test
    public void readsMissingValuesOfStoredItemsOutsideATransaction() {
        SocialFeedPostItem post = new SocialFeedPostItem();
        post.setId("p1");
        post.setCollectionName("feed");
        post.setGroupIds("[]");
        // The parentId is the text null and the title is a real null. The post leaves text unset
        // and sets groupIds to an empty JSON array.
        db.addOrUpdate(Arrays.asList(item("7", "null", null, 7), post));

        // Reads go through a Realm from getRealm, outside any write transaction. The finally
        // closes it even when an assertion fails.
        Realm realm = db.getRealm();
        try {
            GeneralCatalogItem item = realm.where(GeneralCatalogItem.class).equalTo("id", "7").findFirst();
            // The stored text null reads back as a null parent, and the null title reads back as
            // an empty string. In the same way, the unset post text reads as empty and the []
            // group list reads as null.
            assertNull(item.getParentId());
            assertEquals("", item.getTitle());
            SocialFeedPostItem storedPost = realm.where(SocialFeedPostItem.class).equalTo("id", "p1").findFirst();
            assertEquals("", storedPost.getText());
            assertNull(storedPost.getGroupIds());
        } finally {
            realm.close();
        }
    }
}
