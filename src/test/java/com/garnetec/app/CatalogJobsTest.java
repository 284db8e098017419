package com.garnetec.app;

import static com.garnetec.app.AppRun.api;
import static com.garnetec.app.NavigationJobsTest.idle;
import static com.garnetec.app.NavigationJobsTest.onScreen;
import static com.garnetec.app.NavigationJobsTest.show;
import static com.garnetec.app.NavigationJobsTest.tap;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The content catalogs and their pages, reached as a user does, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CatalogJobsTest {

    @Test
    public void generalCatalogListGroupedListAndItemPage() throws Exception {
        MainActivity activity = AppRun.start();
        tap(activity, "More");
        tap(activity, "Catalog");
        show(activity, "Useful links");
        // "HR documents" is for the group g-staff only
        assertNull(onScreen(activity, "HR documents"));
        // a row's star adds the item to the user's favorites on the stand-in, a second tap removes it
        View star = ((View) show(activity, "Stories").getParent()).findViewById(com.garnetec.core.R.id.layout_add_to_favorites);
        AppRun.tap(star);
        AppRun.waitFor(() -> favorites().contains("\"general:g2\""));
        AppRun.tap(star);
        AppRun.waitFor(() -> !favorites().contains("\"general:g2\""));
        // the item page: its children under their group title (its HTML body is in a web view)
        tap(activity, "Services");
        show(activity, "Links");
        show(activity, "Website");
        // the page's menu puts the item among the user's favorites on the stand-in, and takes it out
        shadowOf(activity).clickMenuItem(com.garnetec.core.R.id.menu_gcpa_add_to_favorite);
        AppRun.waitFor(() -> favorites().contains("\"general:g1\""));
        shadowOf(activity).clickMenuItem(com.garnetec.core.R.id.menu_gcpa_remove_from_favorite);
        AppRun.waitFor(() -> !favorites().contains("\"general:g1\""));
        activity.onBackPressed();
        idle();
        activity.onBackPressed();
        idle();
        tap(activity, "Grouped catalog");
        show(activity, "Day one");
    }

    @Test
    public void genericCatalogLoadsNextPageSearchesTypedTextAndShowsNoResultPlaceholder() throws Exception {
        MainActivity activity = AppRun.start();
        tap(activity, "More");
        tap(activity, "Documents");
        show(activity, "Appendix 01");
        // 23 documents by title: scrolling to the end of the first 20 loads the next page from the stand-in
        show(activity, "Travel policy");
        search(activity, "travel");
        show(activity, "Travel policy");
        assertNull(onScreen(activity, "Code of conduct"));
        search(activity, "zzz");
        show(activity, "Nothing found for \"zzz\"");
    }

    @Test
    public void newsCatalogAndArticleTakesLikesAndTagOpensFilteredCatalog() throws Exception {
        MainActivity activity = AppRun.start();
        tap(activity, "News");
        show(activity, "Register for the conference");
        // the list row's like is stored too, and a second tap takes it back
        View rowLikes = (View) ((View) show(activity, "Conference opens tomorrow").getParent()).findViewById(com.garnetec.core.R.id.image_like_icon).getParent();
        TextView rowCount = AppRun.find(rowLikes, TextView.class).get(0);
        AppRun.tap(rowLikes);
        AppRun.waitFor(() -> rating("n1").contains("\"rating\":1,\"count\":" + rowCount.getText())); // the row shows it liked
        AppRun.tap(rowLikes);
        AppRun.waitFor(() -> rating("n1").contains("\"rating\":null"));
        tap(activity, "Conference opens tomorrow");
        // a like is stored with the user's rating on the stand-in; a second tap takes it back (the article's own like, beside its tags)
        View likes = show(activity, "Events");
        while (likes.findViewById(com.garnetec.core.R.id.text_like_count) == null) {
            likes = (View) likes.getParent();
        }
        TextView count = likes.findViewById(com.garnetec.core.R.id.text_like_count);
        likes = (View) count.getParent();
        AppRun.tap(likes);
        AppRun.waitFor(() -> rating("n1").contains("\"rating\":1,\"count\":" + count.getText()));
        AppRun.tap(likes);
        AppRun.waitFor(() -> rating("n1").contains("\"rating\":null"));
        tap(activity, "Events");
        show(activity, "Conference opens tomorrow");
        assertNull(onScreen(activity, "New office in Kazan"));
    }

    @Test
    public void agendaFavoriteAndSessionPageFollowingChangesPushedThroughTheHub() throws Exception {
        MainActivity activity = AppRun.start();
        tap(activity, "Agenda");
        // the session's star adds it to the user's favorites on the stand-in, a second tap removes it
        View star = ((View) show(activity, "Live: AI in mobile apps").getParent()).findViewById(com.garnetec.core.R.id.layout_add_to_favorites);
        AppRun.tap(star);
        AppRun.waitFor(() -> favorites().contains("\"agenda:s2\""));
        AppRun.tap(star);
        AppRun.waitFor(() -> !favorites().contains("\"agenda:s2\""));
        tap(activity, "Live: AI in mobile apps");
        show(activity, "Clara Smith");
        try {
            api("PUT", "objects/agenda/s2", "{\"title\":\"Live: AI in apps, moved\"}");
            show(activity, "Live: AI in apps, moved");
        } finally {
            api("PUT", "objects/agenda/s2", "{\"title\":\"Live: AI in mobile apps\"}");
        }
    }

    @Test
    public void agendaLiveOnlyListsTheSessionsGoingOnNow() throws Exception {
        MainActivity activity = AppRun.start();
        show(activity, "Services");
        // actor 300: the agenda of event e1 with isLiveOnly, opened by a content link
        AppRun.openUrl("actor:300");
        show(activity, "Live now");
        show(activity, "Live: AI in mobile apps");
        // the other sessions of e1 (from tomorrow on) are not live
        assertNull(onScreen(activity, java.time.LocalDate.now().plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("d MMMM", java.util.Locale.ENGLISH))));
    }

    @Test
    public void eventsCalendarMyEventsAndEventPageRegistersAndUnregisters() throws Exception {
        MainActivity activity = AppRun.start();
        tap(activity, "Agenda");
        tap(activity, "Calendar");
        show(activity, "December");
        // an event's comments count opens its page
        AppRun.tap(((View) show(activity, "Design week").getParent()).findViewById(com.garnetec.core.R.id.relative_comments_icon));
        AppRun.waitFor(() -> onScreen(activity, "December") == null && AppRun.findText(activity.getWindow().getDecorView(), "Participate") != null);
        activity.onBackPressed();
        idle();
        tap(activity, "Mobile Conference 2026".replace("2026", String.valueOf(java.time.Year.now().getValue())));
        tap(activity, "Participate");
        AppRun.waitFor(() -> registered("e1"));
        show(activity, "Participating");
        // actor 301: the calendar with "my events" only, opened by a content link, lists just this event now
        AppRun.openUrl("actor:301");
        show(activity, "My events");
        show(activity, "Mobile Conference 2026".replace("2026", String.valueOf(java.time.Year.now().getValue())));
        assertNull(onScreen(activity, "Design week"));
        activity.onBackPressed();
        idle();
        // unregistering asks first
        tap(activity, "Participating");
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(com.garnetec.core.R.id.relative_user_profile_logout_dialog_positive_button));
        AppRun.waitFor(() -> !registered("e1"));
        show(activity, "Participate");
    }

    @Test
    public void areasPageShowsAreaSessionsAndChildAreas() throws Exception {
        MainActivity activity = AppRun.start();
        tap(activity, "More");
        tap(activity, "Venue");
        show(activity, "1 Main Street");
        show(activity, "Closing party");
        // a child area's row opens its page, with its own session
        tap(activity, "Room A");
        show(activity, "Workshop: Kotlin");
    }

    /** Opens the toolbar search of the shown catalog and submits the text as the keyboard's search key does. */
    private static void search(MainActivity activity, String text) {
        shadowOf(activity).clickMenuItem(com.garnetec.core.R.id.menu_base_catalog_search);
        idle();
        EditText edit = AppRun.find(activity.getWindow().getDecorView(), EditText.class).stream()
                .filter(e -> e.getId() == com.garnetec.core.R.id.edit_text_catalog_search).findFirst().orElseThrow();
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private static String rating(String newsId) {
        return api("POST", "ratings/news/query", "[\"" + newsId + "\"]");
    }

    /** The ids of the user's favorites that the stand-in holds now. */
    private static String favorites() {
        String updates = api("GET", "favorites/updates", null);
        return updates.substring(0, updates.indexOf("\"deleted\""));
    }

    private static boolean registered(String eventId) {
        return api("POST", "eventMemberships/events/query", "{\"objectIds\":[\"" + eventId + "\"],\"onlyOwn\":true}").contains("participant");
    }
}
