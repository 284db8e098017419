package com.garnetec.app;

import static com.garnetec.app.AppRun.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Gravity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.stubs.backend.BackendServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.StreamSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The navigation containers, the menu list page and the tiles home, reached as a user does. */
@RunWith(RobolectricTestRunner.class)
public class NavigationJobsTest {

    @Test
    public void containersBottomTabsStackTopTabsAndSegments() throws Exception {
        MainActivity activity = AppRun.start();
        View home = show(activity, "Services");
        // the tab Chats is for the group g-staff only: the anonymous user is outside it
        assertNull(onScreen(activity, "Chats"));
        assertTrue(texts(activity).containsAll(List.of("Home", "News", "Agenda", "More")));
        // a tab without a count (Home) shows no badge
        View homeTab = (View) AppRun.find(activity.getWindow().getDecorView(), TextView.class).stream()
                .filter(t -> t.getId() == com.garnetec.core.R.id.text_tab_title && "Home".contentEquals(t.getText())).findFirst().get().getParent();
        assertFalse(homeTab.findViewById(com.garnetec.core.R.id.text_item_badge_value).isShown());

        tap(activity, "Agenda");
        show(activity, "Live: AI in mobile apps");
        // the agenda's top tabs allow swiping: a swipe to the left shows the next tab, Events (sessions by day tabs)
        ViewPager pager = (ViewPager) activity.findViewById(com.garnetec.core.R.id.pager_tab_navigation);
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
        show(activity, "19 December");
        tap(activity, "Calendar");
        show(activity, "Mobile Conference 2026");

        tap(activity, "More");
        tap(activity, "Segments");
        show(activity, "Tab page");
        tap(activity, "Test");
        assertNull(onScreen(activity, "Tab page"));
        activity.onBackPressed();
        idle();
        show(activity, "Segments");
        // each tab keeps its own stack: Home still shows the same page
        tap(activity, "Home");
        assertEquals(home, show(activity, "Services"));
    }

    @Test
    public void containersSideMenuDrawerAndGembaMonthTabs() throws Exception {
        MainActivity activity = AppRun.start();
        openSideMenu(activity);
        // profile header (anonymous: log in), the first section with the news badge, the tiles section
        show(activity, "Log in");
        show(activity, "Shortcuts");
        tap(activity, "Test page");
        assertNull(onScreen(activity, "Shortcuts"));
        // the test page shows the depth of its stack; its second button, Next, opens another test page
        show(activity, "1");
        AppRun.tap(AppRun.find(activity.getWindow().getDecorView(), Button.class).stream()
                .filter(button -> button.getId() == com.garnetec.core.R.id.button_next && visible(button)).findFirst().get());
        // the page's own text, as the More tab's badge shows a 2 too
        AppRun.waitFor(() -> AppRun.find(activity.getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(text -> text.getId() == com.garnetec.core.R.id.actor_hash && visible(text) && "2".contentEquals(text.getText())));
        activity.onBackPressed();
        idle();
        show(activity, "1");
        activity.onBackPressed();
        idle();

        tap(activity, "Gemba walk");
        assertTrue(texts(activity).containsAll(List.of("November", "December", "January", "February")));
        show(activity, "Assembly line check");
    }

    @Test
    public void menuListShowsSectionsBadgesAndHeaderAndOpensItems() throws Exception {
        MainActivity activity = AppRun.start();
        tap(activity, "More");
        show(activity, "Log in");
        show(activity, "Content");
        // Contacts is for the group g-staff only
        assertNull(onScreen(activity, "Contacts"));
        View notifications = show(activity, "Notifications");
        TextView badge = ((View) notifications.getParent()).findViewById(com.garnetec.core.R.id.text_menu_item_badge_value);
        assertEquals(api("GET", "notifications/count", null).trim(), badge.getText().toString());
        tap(activity, "Documents");
        show(activity, "Code of conduct");
    }

    @Test
    public void tilesHomeShowsTilesSliderAndEventsWidgetAndFollowsLinks() throws Exception {
        MainActivity activity = AppRun.start();
        show(activity, "Services");
        show(activity, "Stories");
        show(activity, "My events");
        show(activity, "Choose events to see them here");
        // the tile "Photos" of the group "Services" links to actor:70, the photo catalog
        tap(activity, "Photos");
        AppRun.waitFor(() -> onScreen(activity, "Services") == null);
        show(activity, "Photos");
        // signed in, the widget shows the user's events: a card opens its event's page
        AppRun.logIn(activity, "anna");
        tap(activity, "Design week");
        AppRun.waitFor(() -> onScreen(activity, "My events") == null);
        show(activity, "Design week");
        AppRun.asAnonymous(activity);
    }

    // ---------------------------------------------------------------- helpers (also used by CatalogJobsTest)

    private static MainActivity current;

    /** Opens the "Side menu" screen from "More" and slides its drawer open. */
    static void openSideMenu(MainActivity activity) {
        tap(activity, "More");
        tap(activity, "Side menu");
        show(activity, "Tab page");
        for (DrawerLayout drawer : AppRun.find(activity.getWindow().getDecorView(), DrawerLayout.class)) {
            drawer.openDrawer(Gravity.START, false);
        }
        idle();
    }

    /**
     * Runs the main looper through a second of frames and draws each one (drawing is what moves
     * scrolls and slides on, and this JVM draws nothing by itself), so pager and drawer slides end.
     */
    static void idle() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 64; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (current != null) {
                current.getWindow().getDecorView().draw(canvas);
            }
        }
    }

    /** The on-screen texts (what a user sees: pages of pagers outside the screen are left out). */
    static List<String> texts(MainActivity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && visible(view) && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static boolean visible(View view) {
        Rect rect = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0;
    }

    /** The shown text view with exactly this text that lies on the screen, or null. */
    static View onScreen(MainActivity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && visible(view)) {
            return view;
        }
        if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the text is on the screen, scrolling the shown lists down as a user would. */
    static View show(MainActivity activity, String text) {
        current = activity;
        View[] found = new View[1];
        try {
            AppRun.waitFor(() -> {
                found[0] = onScreen(activity, text);
                if (found[0] == null) {
                    scrollDown(activity.getWindow().getDecorView());
                }
                return found[0] != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " on the screen: " + texts(activity));
        }
        return found[0];
    }

    /** Scrolls the first shown list down by half its height, or back to its top once it is at its end. */
    private static void scrollDown(View view) {
        if (view instanceof ViewGroup && visible(view)) {
            if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
                view.scrollBy(0, view.canScrollVertically(1) ? Math.max(1, view.getHeight() / 2) : -1_000_000);
                return;
            }
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollDown(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Drags a finger from the right edge to the left edge of the view. */
    private static void swipeLeft(View view) {
        long time = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, view.getWidth() - 10, y, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, view.getWidth() - 10 - i * (view.getWidth() - 20) / 20f, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 420, MotionEvent.ACTION_UP, 10, y, 0));
        idle();
    }

    /** Taps the on-screen text (its nearest clickable parent). */
    static void tap(MainActivity activity, String text) {
        View view = show(activity, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        AppRun.tap(view);
        idle();
    }

    /** A side menu section whose logo header has no logo set opens with its items. */
    @Test
    public void sideMenuWithLogoHeaderWithoutLogoShowsItsSection() throws Exception {
        JsonObject original;
        try (InputStream in = BackendServer.class.getResourceAsStream("data/configuration.json")) {
            original = StreamSupport.stream(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("actors").spliterator(), false).map(JsonElement::getAsJsonObject)
                    .filter(actor -> actor.get("key").getAsInt() == 60).findFirst().get();
        }
        // the side menu's second section ("Shortcuts") gets a logo header without a logo
        JsonObject changed = original.deepCopy();
        changed.getAsJsonObject("params").getAsJsonArray("sections").get(1).getAsJsonObject().getAsJsonObject("header").addProperty("template", "logoHeader");
        AppRun.server().store().putActor(changed);
        try {
            MainActivity activity = AppRun.start();
            AppRun.waitFor(() -> {
                AppConfigurationManager.getInstance().updateConfiguration();
                return NavigationActorUtils.getActorConfiguration(60).getParamsString().contains("logoHeader");
            });
            openSideMenu(activity);
            show(activity, "Empty page");
        } finally {
            AppRun.server().store().putActor(original);
            AppRun.waitFor(() -> {
                AppConfigurationManager.getInstance().updateConfiguration();
                return !NavigationActorUtils.getActorConfiguration(60).getParamsString().contains("logoHeader");
            });
        }
    }
}
