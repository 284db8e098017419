package com.garnetec.app;

import static com.garnetec.app.NavigationJobsTest.backend;
import static com.garnetec.app.NavigationJobsTest.idle;
import static com.garnetec.app.NavigationJobsTest.show;
import static com.garnetec.app.NavigationJobsTest.tap;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 10, the parts of jobs 1, 3, 5, 6 and 7 left over: catalog filters and refresh, side menu login item, new marks. */
@RunWith(RobolectricTestRunner.class)
public class CatalogFiltersJobsTest {

    @Test
    public void genericCatalogPullToRefreshShowsADocumentNewOnTheStandIn() throws Exception {
        MainActivity activity = AppRun.start();
        tap(activity, "More");
        tap(activity, "Documents");
        View shown = show(activity, "Appendix 01");
        // a document created on the stand-in after the list loaded; by title it comes first
        backend("POST", "objects/documents", "{\"id\":\"d-r2b-b0\",\"title\":\"Appendix 00\"}");
        try {
            pullToRefresh(shown);
            show(activity, "Appendix 00");
        } finally {
            backend("DELETE", "objects/documents/d-r2b-b0", null);
        }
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
