package com.garnetec.app;

import static com.garnetec.app.AppRun.api;
import static com.garnetec.app.AppRun.apiJson;
import static com.garnetec.app.NavigationJobsTest.onScreen;
import static com.garnetec.app.NavigationJobsTest.show;
import static com.garnetec.app.NavigationJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The agenda session page (webinar, rating, child sessions, comments) and the day tabs, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AgendaPageJobsTest {

    @Test
    public void sessionPageShowsLiveWebinarAndSendsRating() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "boris");
        tap(activity, "Agenda");
        tap(activity, "Live: AI in mobile apps");
        // s2 is live (started, today) and the stand-in has its YouTube webinar: the player block shows
        View webinar = activity.findViewById(com.garnetec.core.R.id.relative_webinar_container);
        AppRun.waitFor(() -> webinar.getVisibility() == View.VISIBLE);
        AppRun.waitFor(() -> activity.findViewById(com.garnetec.core.R.id.youtube_player_view).isShown());
        TextView count = activity.findViewById(com.garnetec.core.R.id.text_like_count);
        String before = count.getText().toString();
        AppRun.tap((View) count.getParent());
        AppRun.waitFor(() -> !before.contentEquals(count.getText()));
        assertEquals(String.valueOf(Integer.parseInt(before) + 1), count.getText().toString());
        // the user's rating is stored on the stand-in; a second tap takes it back
        assertTrue(api("POST", "ratings/agenda/query", "[\"s2\"]").contains("\"rating\":1,\"count\":" + count.getText()));
        AppRun.tap((View) count.getParent());
        AppRun.waitFor(() -> before.contentEquals(count.getText()));
        // back from a moment away, the page follows the session through the hub again: a title changed on the stand-in
        // shows, and no background task fails (the hub connection stopped on leaving still read as connected, so the subscribe
        // on returning went to it and was canceled: a crash)
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            AppRun.leaveAndReturn();
            AppRun.awaitBackgroundWork();
            assertEquals(List.of(), crashes);
            api("PUT", "objects/agenda/s2", "{\"title\":\"Live: AI in apps, moved\"}");
            show(activity, "Live: AI in apps, moved");
            // its tag changed on the stand-in: the page shows the new tag in place of the old one, each once
            api("PUT", "objects/agenda/s2", "{\"tagsIds\":[\"t-people\"]}");
            show(activity, "People");
            AppRun.awaitBackgroundWork();
            NavigationJobsTest.idle();
            assertEquals(List.of("People"), AppRun.visibleTexts(activity.findViewById(com.garnetec.core.R.id.flexbox_tags_container)));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
            api("PUT", "objects/agenda/s2", "{\"title\":\"Live: AI in mobile apps\",\"tagsIds\":[\"t-ai\"]}");
        }
    }

    @Test
    public void sessionPageListsChildSessionsOpeningTheirPagesAndTakesComments() throws Exception {
        MainActivity activity = AppRun.start();
        String session = AppRun.logIn(activity, "anna");
        tap(activity, "Agenda");
        tap(activity, "Opening keynote");
        // s4, a child of s1, is listed on the page with its time and opens its own page
        show(activity, "09:40");
        tap(activity, "Q&A after the keynote");
        AppRun.waitFor(() -> onScreen(activity, "Opening keynote") == null);
        show(activity, day(1) + ", 09:40–10:00");
        activity.onBackPressed();
        NavigationJobsTest.idle();
        // the stand-in's comment on s1 shows under the page; a written one is stored there and shown
        show(activity, "Will the keynote be recorded?");
        ((EditText) activity.findViewById(com.garnetec.core.R.id.edittext_comment)).setText("Sent from the session page");
        AppRun.tap(activity.findViewById(com.garnetec.core.R.id.frame_send_comment_button));
        AppRun.waitFor(() -> apiJson("POST", "comments/agenda/s1/query", session, "{\"take\": 50}").toString().contains("Sent from the session page"));
        show(activity, "Sent from the session page");
    }

    @Test
    public void agendaGroupedByMonthShowsATabPerDayWithItsSessions() throws Exception {
        MainActivity activity = AppRun.start();
        tap(activity, "Agenda");
        // actor 33 (isGroupByMonthsEnabled): a "d MMMM" tab per day of the sessions, today's tab open
        tap(activity, "Events");
        show(activity, day(2));
        show(activity, "Live: AI in mobile apps");
        tap(activity, day(1));
        show(activity, "Workshop: Kotlin");
        show(activity, "Opening keynote");
        // only top-level sessions: the keynote's child is not listed
        assertNull(onScreen(activity, "Q&A after the keynote"));
        assertNull(onScreen(activity, "Live: AI in mobile apps"));
    }

    /** The "d MMMM" label of the day N days from today (the stand-in's {d+N} dates). */
    private static String day(int n) {
        return java.time.format.DateTimeFormatter.ofPattern("d MMMM", java.util.Locale.ENGLISH).format(java.time.LocalDate.now().plusDays(n));
    }
}
