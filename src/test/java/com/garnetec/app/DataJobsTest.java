package com.garnetec.app;

import static com.garnetec.app.MessengerJobsTest.api;
import static com.garnetec.app.MessengerJobsTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.garnetec.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 11 jobs 8-13: attachments, media viewer, favorites and ratings, event memberships, view tracking, offline cache. */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {
    static { System.setProperty("backend.trace", "true"); } // TRACE-TMP

    @Test
    public void starAndLikeAreStoredAndShown() throws Exception {
        MainActivity activity = AppRun.start();
        View screen = activity.getWindow().getDecorView();
        AppRun.openUrl("actor:100");
        waitText(activity, "Conference opens tomorrow");
        TextView likes = screen.findViewById(R.id.text_like_count);
        AppRun.waitFor(() -> likes.getText().length() > 0);
        String liked = String.valueOf(Integer.parseInt(likes.getText().toString()) + 1);
        ((View) screen.findViewById(R.id.image_like_icon).getParent()).performClick();
        AppRun.waitFor(() -> liked.contentEquals(likes.getText())
                && api("POST", "ratings/news/query", "[\"n1\"]").contains("\"rating\":1,\"count\":" + liked));

        screen.findViewById(R.id.layout_add_to_favorites).performClick();
        AppRun.waitFor(() -> api("GET", "favorites/updates", null).contains("\"objectId\":\"n1\""));
        AppRun.openUrl("actor:450");
        waitText(activity, "My favorites");
        waitText(activity, "Conference opens tomorrow");
        api("POST", "ratings/news/n1", "null");
        api("DELETE", "favorites/news/n1", null);
    }
}
