package com.garnetec.app;

import static com.garnetec.app.AppRun.api;
import static com.garnetec.app.NavigationJobsTest.idle;
import static com.garnetec.app.NavigationJobsTest.openSideMenu;
import static com.garnetec.app.NavigationJobsTest.show;
import static com.garnetec.app.NavigationJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.mvna.navigationactors.EmptyNavigationActor;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Catalog filters and refresh, side menu login item, new marks. */
@RunWith(RobolectricTestRunner.class)
public class CatalogFiltersJobsTest {

    @Test
    public void genericCatalogPullToRefreshShowsADocumentNewOnTheStandIn() throws Exception {
        MainActivity activity = AppRun.start();
        tap(activity, "More");
        tap(activity, "Documents");
        View shown = show(activity, "Appendix 01");
        // a document created on the stand-in after the list loaded; by title it comes first
        api("POST", "objects/documents", "{\"id\":\"d-r2b-b0\",\"title\":\"Appendix 00\"}");
        try {
            pullToRefresh(shown);
            show(activity, "Appendix 00");
        } finally {
            api("DELETE", "objects/documents/d-r2b-b0", null);
        }
    }

    @Test
    public void genericCatalogFavoritesOnlyListsTheUsersFavoriteDocuments() throws Exception {
        AppRun.start();
        api("POST", "favorites/documents/d3", null);
        try {
            MainActivity activity = AppRun.start();
            // actor 630: the documents catalog with isFavoritesOnly
            AppRun.openUrl("actor:630");
            show(activity, "Security rules");
            assertNull(NavigationJobsTest.onScreen(activity, "Code of conduct"));
        } finally {
            api("DELETE", "favorites/documents/d3", null);
        }
    }

    @Test
    public void genericCatalogTagFilterListsTheDocumentsOfTheChosenTag() throws Exception {
        AppRun.start();
        api("POST", "objects/documents", "{\"id\":\"d-r2b-b2\",\"title\":\"Onboarding guide\",\"tagsIds\":[\"t-ai\"]}");
        try {
            MainActivity activity = AppRun.start();
            tap(activity, "More");
            tap(activity, "Documents");
            show(activity, "Appendix 01");
            org.robolectric.Shadows.shadowOf(activity).clickMenuItem(com.garnetec.core.R.id.menu_base_catalog_filter);
            idle();
            tap(activity, "AI");
            AppRun.clickText(activity.getWindow().getDecorView(), "Apply");
            idle();
            show(activity, "Onboarding guide");
            assertNull(NavigationJobsTest.onScreen(activity, "Appendix 01"));
        } finally {
            api("DELETE", "objects/documents/d-r2b-b2", null);
        }
    }

    @Test
    public void sideMenuLoginItemLogsOutAndTheAppSignsInAgain() throws Exception {
        MainActivity activity = AppRun.start();
        openSideMenu(activity);
        // the profile header of an anonymous user: its icon is the login item
        View header = show(activity, "Log in");
        while (header.findViewById(com.garnetec.core.R.id.simpledrawee_menu_item_icon) == null) {
            header = (View) header.getParent();
        }
        Object oldRoot = activity.getRealRootActor();
        AppRun.tap(header.findViewById(com.garnetec.core.R.id.simpledrawee_menu_item_icon));
        AppRun.waitFor(() -> activity.getRealRootActor() != oldRoot && !(activity.getRealRootActor() instanceof EmptyNavigationActor));
        show(activity, "Services");
        assertTrue(AuthenticationManager.getInstance().isAnonymousUser());
    }

    @Test
    public void tilesHomeMarksATileWhoseNewsCatalogHasAnItemNotYetViewed() throws Exception {
        show(AppRun.start(), "Latest news"); // the first start's loads are done before the app starts again
        AppRun.finishActivity();
        // an article just published, which no one has viewed (other tests view the seeded ones)
        String now = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).minusMinutes(1)
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSxxx"));
        api("POST", "objects/news", "{\"id\":\"n-r2b-b1\",\"title\":\"Just published\",\"publishedAt\":\"" + now + "\"}");
        try {
            MainActivity activity = AppRun.start();
            // the tile "Latest news" links to actor:21, the news catalog; "Photos" to a catalog without new items
            View news = show(activity, "Latest news");
            View photos = show(activity, "Photos");
            AppRun.waitFor(() -> newMark(news).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, newMark(photos).getVisibility());
        } finally {
            api("DELETE", "objects/news/n-r2b-b1", null);
        }
    }

    @Test
    public void newsCatalogMarksAnArticleNotYetViewed() throws Exception {
        MainActivity activity = AppRun.start();
        tap(activity, "News");
        View mark = newMark(show(activity, "AI in mobile apps"));
        AppRun.waitFor(() -> mark.getVisibility() == View.VISIBLE);
    }

    /**
     * Boris pulls the Home tab to refresh, which asks for his profile (the stand-in holds its answer)
     * and then loads the tiles, which read the profile again; meanwhile the app logs out. The anonymous login that
     * follows stores its session while the device is slow to write it (the test holds the preference file's write), and
     * the profile's answer comes then. The next screen must come up.
     */
    @Test
    public void logoutWhileHomeRefreshWaitsForTheProfileShowsTheNextScreen() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "boris");
        View tile = show(activity, "Latest news");
        CountDownLatch profileAsked = new CountDownLatch(1);
        CountDownLatch profileAnswer = new CountDownLatch(1);
        CountDownLatch loginAsked = new CountDownLatch(1);
        CountDownLatch loginAnswer = new CountDownLatch(1);
        AppRun.server().holdAnswers("GET", "users/me/profile", profileAsked, profileAnswer);
        AppRun.server().holdAnswers("POST", "login/anonymous", loginAsked, loginAnswer);
        Object preferencesWrite = ReflectionHelpers.getField(ReflectionHelpers.getField(AuthenticationManager.getInstance(), "sharedPrefs"), "mWritingToDiskLock");
        try {
            pullToRefresh(tile);
            AppRun.waitFor(() -> profileAsked.getCount() == 0);
            AuthenticationManager.getInstance().logout();
            AppRun.waitFor(() -> loginAsked.getCount() == 0);
            synchronized (preferencesWrite) {
                loginAnswer.countDown();
                AppRun.waitFor(() -> !AuthenticationManager.getInstance().getSessionId().isEmpty());
                profileAnswer.countDown(); // the logout has ended the session it was asked with
                // the tiles have read the profile: for no registered user, the anonymous one
                AppRun.waitFor(() -> ReflectionHelpers.getStaticField(UserProfileManager.class, "cachedUserProfileItem") != null);
            }
        } finally {
            profileAnswer.countDown();
            loginAnswer.countDown();
            AppRun.server().holdAnswers("GET", "users/me/profile", null, null);
            AppRun.server().holdAnswers("POST", "login/anonymous", null, null);
        }
        AppRun.waitFor(() -> AppRun.anonymous(activity));
        show(activity, "Latest news");
    }

    /** The unread marker of a tile or a news card: the plain image view beside its image and title. */
    private static View newMark(View title) {
        ViewGroup card = (ViewGroup) title.getParent();
        for (int i = 0; i < card.getChildCount(); i++) {
            if (card.getChildAt(i) instanceof android.widget.ImageView && !(card.getChildAt(i) instanceof com.facebook.drawee.view.SimpleDraweeView)) {
                return card.getChildAt(i);
            }
        }
        throw new AssertionError("no marker");
    }

    /** Ends a pull as the gesture does: the layout shows its spinner and tells its listener (the spinner's animation, which calls it, runs on no screen here). */
    private static void pullToRefresh(View inList) throws Exception {
        View layout = inList;
        while (!(layout instanceof SwipeRefreshLayout)) {
            layout = (View) layout.getParent();
        }
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout) layout).setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        idle();
    }
}
