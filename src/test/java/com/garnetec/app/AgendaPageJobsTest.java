package com.garnetec.app;

import static com.garnetec.app.NavigationJobsTest.backend;
import static com.garnetec.app.NavigationJobsTest.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 10, job 7: the agenda session page's rating and webinar state, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AgendaPageJobsTest {

    @Test
    public void sessionPageShowsLiveWebinarAndSendsRating() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.openUrl("actor:101");
        show(activity, "Live: AI in mobile apps");
        // s2 is live (started, today) and the stand-in has its YouTube webinar: the player block shows
        View webinar = activity.findViewById(com.garnetec.core.R.id.relative_webinar_container);
        AppRun.waitFor(() -> webinar.getVisibility() == View.VISIBLE);
        AppRun.waitFor(() -> activity.findViewById(com.garnetec.core.R.id.youtube_player_view).isShown());
        TextView count = activity.findViewById(com.garnetec.core.R.id.text_like_count);
        String before = count.getText().toString();
        ((View) count.getParent()).performClick();
        AppRun.waitFor(() -> !before.contentEquals(count.getText()));
        assertEquals(String.valueOf(Integer.parseInt(before) + 1), count.getText().toString());
        // the user's rating is stored on the stand-in; a second tap takes it back
        assertTrue(backend("POST", "ratings/agenda/query", "[\"s2\"]").contains("\"rating\":1,\"count\":" + count.getText()));
        ((View) count.getParent()).performClick();
        AppRun.waitFor(() -> before.contentEquals(count.getText()));
    }
}
