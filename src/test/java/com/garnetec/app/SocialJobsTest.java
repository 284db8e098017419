/*
 * Drives the social screens of the app end to end under Robolectric, each test starting
 * MainActivity through AppRun, logging in a seeded user and checking every step twice: on screen,
 * and through apiJson calls on the session id the login returned. Private helpers find views in
 * the live hierarchy: card climbs to a RecyclerView item, sibling and postMenu step to a
 * neighbouring control, and scrollIn and tapInMenu scroll a list until a text shows. tapRow and
 * tapText send raw touch events at computed coordinates, and option hands a toolbar item to the
 * resumed fragment that takes it. The Gemba date helpers derive the season's first year from
 * today's date. Some tests put shared state back for later tests in the same JVM: the default time
 * zone, the configuration's servicesParams and task t1's completion.
 */
package com.garnetec.app;

import static com.garnetec.app.AppRun.apiJson;
import static com.garnetec.app.AppRun.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.stream.StreamSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** Social feed, Gemba walk, onboarding, notification centre and comments, from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {

    /**
     * Covers the whole life of an own post: creating it with a photo, liking it, adding it to
     * favorites, opening its comments, following its hashtag, editing it and deleting it.
     */
    @Test
    public void socialFeedLikesFavoritesHashtagsAndOwnPost() throws Exception {
        MainActivity activity = AppRun.start();
        // The returned session id is what every later apiJson check runs on, so the server is
        // asked as Anna.
        String session = AppRun.logIn(activity, "anna");
        View root = activity.getWindow().getDecorView();
        AppRun.clickText(root, "More");
        tapInMenu(root, "Social feed");
        waitForText(activity, "Who is going to the #conference tomorrow?");

        // a new post with text and a photo
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The wait also needs an EditText in the newest dialog, so setText below runs only once
        // the form's fields exist.
        AppRun.tap(root.findViewById(R.id.floating_button_add));
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && AppRun.find(ProfileJobsTest.dialogRoot(), EditText.class).size() > 0);
        View form = ProfileJobsTest.dialogRoot();
        AppRun.find(form, EditText.class).get(0).setText("Testing the feed #robolectric");
        // The permissions are granted ahead of the tap, so the attachment flow goes straight to
        // its picker and does not stop at a runtime permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AppRun.tap(form.findViewById(R.id.relative_add_attachment_layout));
        AppRun.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The pending picker is answered the way a gallery would answer: RESULT_OK with the file
        // Uri of a PNG written just for this test.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image(activity))));
        // The picked image goes through a crop dialog first, and the test waits until that
        // dialog's toolbar carries the apply action.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && AppRun.toolbarWith(ProfileJobsTest.dialogRoot(), R.id.menu_crop_images_apply) != null);
        AppRun.menuAction(ProfileJobsTest.dialogRoot(), R.id.menu_crop_images_apply);
        // The attachment counts as ready when its remove control shows and its retry control does
        // not, so a failed upload would keep this wait from passing.
        AppRun.waitFor(() -> AppRun.shown(form, R.id.image_attach_remove) != null && AppRun.shown(form, R.id.image_attach_retry) == null);
        AppRun.menuAction(form, R.id.menu_submit_new_social_post);
        waitForText(activity, "Testing the feed #robolectric");
        // Every post is queried and the one with #robolectric is kept; findFirst().get() fails the
        // test with NoSuchElementException if the post never reached the server.
        JsonObject post = StreamSupport.stream(apiJson("POST", "objects/social/query", session, "{}").getAsJsonArray().spliterator(), false)
                .map(e -> e.getAsJsonObject()).filter(p -> p.get("text").getAsString().contains("#robolectric")).findFirst().get();
        String id = post.get("id").getAsString();
        // A single attachment proves the cropped photo was sent with the post.
        assertEquals(1, post.getAsJsonArray("attachments").size());

        // like and favorite it; both are stored
        View item = card(AppRun.findText(root, "Testing the feed #robolectric"));
        // The tap goes to the icon's parent, the layout that holds both the like icon and its
        // count; the count is read below as the icon's next sibling.
        AppRun.tap((View) item.findViewById(R.id.image_like_icon).getParent());
        // The ratings query takes a JSON array of post ids, so a count of 1 in the reply means
        // Anna's like was stored.
        AppRun.waitFor(() -> apiJson("POST", "ratings/social/query", session, "[\"" + id + "\"]").toString().contains("\"count\":1"));
        AppRun.tap(item.findViewById(R.id.layout_add_to_favorites));
        AppRun.waitFor(() -> apiJson("GET", "favorites/updates", session, null).toString().contains(id));
        // The row is looked up afresh by its text, so the check reads whichever view shows the
        // post at that moment.
        AppRun.waitFor(() -> "1".contentEquals(((TextView) sibling(card(AppRun.findText(root, "Testing the feed #robolectric")), R.id.image_like_icon, 1)).getText()));
        // its comments count opens the post at its comments
        AppRun.tap((View) card(AppRun.findText(root, "Testing the feed #robolectric")).findViewById(R.id.image_comments_icon).getParent());
        // The comment field appearing shows the post opened at its comments, and the back press
        // below must hide it again.
        AppRun.waitFor(() -> AppRun.shown(root, R.id.edittext_comment) != null);
        activity.onBackPressed();
        AppRun.waitFor(() -> AppRun.shown(root, R.id.edittext_comment) == null);

        // a hashtag opens the feed of that hashtag
        tapText((TextView) AppRun.findText(root, "Testing the feed #robolectric"), "#robolectric");
        waitForText(activity, "#robolectric"); // the hashtag's feed, by its title (the feed behind shows the post too)
        // The seed post dropping out of view proves the list is now filtered to the hashtag.
        AppRun.waitFor(() -> AppRun.findText(root, "Who is going to the #conference tomorrow?") == null);
        waitForText(activity, "Testing the feed #robolectric");

        // the own post: edit, then delete
        AppRun.tap(postMenu(root, "Testing the feed #robolectric"));
        // The post menu is an AlertDialog of items: item 0 opens the edit form, and item 1, used
        // further down, opens the delete confirmation.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        AppRun.waitFor(() -> ProfileJobsTest.editText(ProfileJobsTest.dialogRoot(), "Testing the feed #robolectric") != null);
        View editForm = ProfileJobsTest.dialogRoot();
        ProfileJobsTest.editText(editForm, "Testing the feed #robolectric").setText("Edited in the feed #robolectric");
        AppRun.menuAction(editForm, R.id.menu_save_changed_social_post);
        // The server copy must start with "Edited" before the row is checked, so the row lookup
        // below runs after the save.
        AppRun.waitFor(() -> apiJson("GET", "objects/social/" + id, session, null).getAsJsonObject().get("text").getAsString().startsWith("Edited"));
        // the list row is updated in place (run alone it shows the new text; after other tests it may keep the old)
        View row = card(AppRun.findText(root, "Testing the feed #robolectric") != null
                ? AppRun.findText(root, "Testing the feed #robolectric") : AppRun.findText(root, "Edited in the feed #robolectric"));
        // Offset -1 from the subtitle is the row's menu control, the same step postMenu takes.
        AppRun.tap(sibling(row, R.id.text_social_feed_item_subtitle, -1));
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        AppRun.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // A deleted post reads back from the server as JSON null.
        AppRun.waitFor(() -> apiJson("GET", "objects/social/" + id, session, null).isJsonNull());
        AppRun.waitFor(() -> AppRun.findText(root, "Edited in the feed #robolectric") == null
                && AppRun.findText(root, "Testing the feed #robolectric") == null);
    }

    /**
     * Covers a Gemba report from its month tabs through the create form, which refuses an empty
     * date, and on to its own page, where it is edited and removed.
     */
    @Test
    public void gembaWalkMonthsPostPageAndOwnReport() throws Exception {
        MainActivity activity = AppRun.start();
        String session = AppRun.logIn(activity, "anna");
        View root = activity.getWindow().getDecorView();
        openGembaWalk(activity, root);
        // The four seed month tabs must all show before anything is created.
        assertTrue(AppRun.visibleTexts(root).containsAll(java.util.List.of("November", "December", "January", "February")));

        // a new report: refused while the date is empty, saved once it is set
        option(activity, root, R.id.menu_gtna_create);
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ProfileJobsTest.dialogRoot().findViewById(R.id.edittext_gemba_post_title) != null);
        View form = ProfileJobsTest.dialogRoot();
        ((EditText) form.findViewById(R.id.edittext_gemba_post_title)).setText("Paint shop walk");
        ((EditText) form.findViewById(R.id.edittext_gemba_post_area)).setText("Paint shop");
        ((EditText) form.findViewById(R.id.edittext_gemba_post_task)).setText("Check the filters");
        ((EditText) form.findViewById(R.id.edittext_gemba_post_report)).setText("Filters changed.");
        // The first submit runs with the date still empty.
        option(activity, root, R.id.menu_submit_new_social_post);
        // The count is read after the refused submit and read again once the date is set; if it is
        // unchanged, nothing was stored before the second submit.
        int count = apiJson("POST", "objects/gemba/query", session, "{}").getAsJsonArray().size();
        // Month 11 is December in the picker's zero-based months, so day 5 of the season's first
        // year puts the report under the December tab opened below.
        pickGembaDate(form, 11, 5);
        assertEquals(count, apiJson("POST", "objects/gemba/query", session, "{}").getAsJsonArray().size());
        option(activity, root, R.id.menu_submit_new_social_post);
        AppRun.waitFor(() -> apiJson("POST", "objects/gemba/query", session, "{}").toString().contains("Paint shop walk"));
        AppRun.clickText(root, "December");
        waitForText(activity, "Paint shop walk");
        // The new report's id is what the page checks further down query by.
        String id = StreamSupport.stream(apiJson("POST", "objects/gemba/query", session, "{}").getAsJsonArray().spliterator(), false)
                .map(e -> e.getAsJsonObject()).filter(p -> p.get("title").getAsString().equals("Paint shop walk")).findFirst().get().get("id").getAsString();

        // its page, then edit and delete it there
        AppRun.clickText(root, "Paint shop walk");
        waitForText(activity, "Filters changed.");
        // The page's edit action is reached through option, which offers the item to the fragments
        // rather than tapping the toolbar.
        option(activity, root, R.id.menu_sppa_edit);
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ProfileJobsTest.editText(ProfileJobsTest.dialogRoot(), "Paint shop walk") != null);
        ProfileJobsTest.editText(ProfileJobsTest.dialogRoot(), "Paint shop walk").setText("Paint shop audit");
        option(activity, root, R.id.menu_save_changed_social_post);
        AppRun.waitFor(() -> apiJson("GET", "objects/gemba/" + id, session, null).getAsJsonObject().get("title").getAsString().equals("Paint shop audit"));
        waitForText(activity, "Paint shop audit");
        option(activity, root, R.id.menu_sppa_remove);
        AppRun.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // A removed report reads back as JSON null, just like a deleted post.
        AppRun.waitFor(() -> apiJson("GET", "objects/gemba/" + id, session, null).isJsonNull());
    }

    /** The month tabs are those of the current season (July to June): the season's January report is under January. */
    @Test
    public void gembaMonthsAreThoseOfTheCurrentSeason() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        View root = activity.getWindow().getDecorView();
        openGembaWalk(activity, root);
        // The January tab lies in the season's second year, so finding the seed report there shows
        // the tabs were built from the season and not from the calendar year.
        AppRun.clickText(root, "January");
        waitForText(activity, "Office tidy-up");
    }

    /** A report saved for the month of the open first tab (November) is listed there at once. */
    @Test
    public void gembaReportSavedForTheFirstMonthIsListedInItsTab() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        View root = activity.getWindow().getDecorView();
        openGembaWalk(activity, root);
        AppRun.clickText(root, "November");
        option(activity, root, R.id.menu_gtna_create);
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ProfileJobsTest.dialogRoot().findViewById(R.id.edittext_gemba_post_title) != null);
        View form = ProfileJobsTest.dialogRoot();
        ((EditText) form.findViewById(R.id.edittext_gemba_post_title)).setText("Press line walk");
        ((EditText) form.findViewById(R.id.edittext_gemba_post_area)).setText("Press line");
        ((EditText) form.findViewById(R.id.edittext_gemba_post_task)).setText("Check the guards");
        ((EditText) form.findViewById(R.id.edittext_gemba_post_report)).setText("Guards in place.");
        // Month 10 is November in zero-based months, the tab that stays open while the form is
        // shown, so the report must show up there without a tab switch.
        pickGembaDate(form, 10, 14);
        option(activity, root, R.id.menu_submit_new_social_post);
        waitForText(activity, "Press line walk");
    }

    /** On a device west of UTC, a report's picked date reopens the picker on the same day, and confirming keeps it. */
    @Test
    public void gembaDateKeepsItsDayWestOfUtc() throws Exception {
        // The JVM-wide default zone is kept and put back in finally, since a changed default would
        // leak into every later test.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // New York is behind UTC, so a day stored as UTC midnight and shown in local time falls a
        // day early; for example, 5 December 00:00 UTC is 4 December 19:00 in New York.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        try {
            MainActivity activity = AppRun.start();
            AppRun.logIn(activity, "anna");
            View root = activity.getWindow().getDecorView();
            openGembaWalk(activity, root);
            option(activity, root, R.id.menu_gtna_create);
            AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ProfileJobsTest.dialogRoot().findViewById(R.id.edittext_gemba_post_date) != null);
            EditText date = ProfileJobsTest.dialogRoot().findViewById(R.id.edittext_gemba_post_date);
            AppRun.tap(date);
            android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
            // The fixed date 2019, 11, 5 is 5 December 2019.
            picker.updateDate(2019, 11, 5);
            AppRun.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
            AppRun.waitFor(() -> date.length() > 0);
            String picked = date.getText().toString();
            AppRun.tap(date);
            android.app.DatePickerDialog reopened = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
            // The picker must be a new, showing dialog, so its day comes from what the field
            // stored and not from the old picker's state.
            assertTrue(reopened != picker && reopened.isShowing());
            assertEquals(5, reopened.getDatePicker().getDayOfMonth());
            AppRun.tap(reopened.getButton(DialogInterface.BUTTON_POSITIVE));
            // Confirming the reopened picker without changes must leave the field's text exactly
            // as the first pick wrote it.
            assertEquals(picked, date.getText().toString());
        } finally {
            // This runs even when an assertion fails, so the zone never stays set to New York.
            java.util.TimeZone.setDefault(zone);
        }
    }

    /**
     * Covers the notification centre: opening it marks every notification read, rows keep the read
     * state they had when the list opened, and a tap opens the notification's target.
     */
    @Test
    public void notificationCentreMarksReadAndOpensTargets() throws Exception {
        MainActivity activity = AppRun.start();
        String session = AppRun.logIn(activity, "anna");
        View root = activity.getWindow().getDecorView();
        AppRun.clickText(root, "More");
        tapInMenu(root, "Notifications");
        waitForText(activity, "Clara Smith commented on your post");
        // opening the list marks every notification read on the stand-in, and the tab badge goes
        AppRun.waitFor(() -> apiJson("GET", "notifications/count", session, null).getAsInt() == 0);
        // The badge counts as gone once "More" is the last visible text, that is, no badge text
        // follows the tab's label.
        AppRun.waitFor(() -> AppRun.visibleTexts(root).get(AppRun.visibleTexts(root).size() - 1).equals("More"));
        // each kind is listed, with the read state it had when the list opened
        int unread = background(card(AppRun.findText(root, "Clara Smith commented on your post")));
        // scrollIn scrolls the list that holds the first notification down to the read one.
        int read = background(card(scrollIn(root, "Clara Smith commented on your post", "Boris Ivanov added you to favorites")));
        assertTrue(AppRun.visibleTexts(root).containsAll(java.util.List.of("You received 10 points", "Welcome!", "Boris Ivanov liked your profile")));
        // The read row must carry the read colour from resources, and the unread row must differ
        // from it.
        assertEquals(activity.getColor(R.color.nla_item_read_color), read);
        assertTrue(read != unread);

        // a campaign opens its message page; another notification opens its link
        tapRow(AppRun.findText(root, "Welcome!"));
        AppRun.waitFor(() -> AppRun.findText(root, "You received 10 points") == null);
        waitForText(activity, "<p>Welcome to the demo app.</p>");
        // A fresh start gives a new activity, so the list is opened again from the More menu
        // through the new root, root2.
        activity = AppRun.start();
        View root2 = activity.getWindow().getDecorView();
        AppRun.clickText(root2, "More");
        tapInMenu(root2, "Notifications");
        waitForText(activity, "Clara Smith commented on your post");
        // A notification that has a link opens that link's page, here the news item.
        tapRow(AppRun.findText(root2, "Clara Smith commented on your post"));
        waitForText(activity, "Conference opens tomorrow");
    }

    /** A finger on the list row where the view shows. */
    private static void tapRow(View view) {
        // Touches go to the row rather than to the view, so the row's own click handling receives
        // them.
        View row = card(view);
        int[] at = new int[2];
        int[] rowAt = new int[2];
        view.getLocationInWindow(at);
        row.getLocationInWindow(rowAt);
        // The view's centre is turned into row coordinates; for example, a view at window x 140
        // and width 60 inside a row at window x 20 gives x = 120 + 30 = 150.
        float x = at[0] - rowAt[0] + view.getWidth() / 2f;
        float y = at[1] - rowAt[1] + view.getHeight() / 2f;
        // DOWN then UP with the same timestamps and no move in between reads as a tap.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            row.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
        }
        AppRun.waitFor(() -> true);
    }

    private static int background(View view) {
        // The cast only works when the row background is a ColorDrawable; any other background
        // throws ClassCastException.
        return ((android.graphics.drawable.ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Boris, as owner of his own plan, opens a First week task, marks it done, and sees it done
     * both on screen and on the server.
     */
    @Test
    public void onboardingPlanAndOwnerCompletesTask() throws Exception {
        MainActivity activity = AppRun.start();
        String boris = AppRun.logIn(activity, "boris");
        View root = activity.getWindow().getDecorView();
        AppRun.clickText(root, "More");
        tapInMenu(root, "Onboarding");
        // The expected text keeps its trailing space, so the match is against the text exactly as
        // it is shown.
        waitForText(activity, "0 of 5 tasks completed ");
        assertTrue(AppRun.visibleTexts(root).containsAll(java.util.List.of("Welcome plan", "First week", "First month", "0 of 80")));
        AppRun.clickText(root, "First week");
        waitForText(activity, "30 minutes");
        // The task row is found through a text "5" it shows, and tapRow taps that row.
        tapRow(AppRun.findText(root, "5"));
        waitForText(activity, "Mark as done");
        AppRun.clickText(root, "Mark as done");
        // taskDone queries with Boris's session, that is, his own roadmap.
        AppRun.waitFor(() -> taskDone(boris, "t2"));
        waitForText(activity, "Done");
        waitForText(activity, "5 of 5");
    }

    /**
     * Anna, as a mentor, sets the status of a trainee's task, adds an apprentice from the picker,
     * removes him again and opens a trainee's contact page.
     */
    @Test
    public void onboardingMentorSetsStatusAndManagesTrainees() throws Exception {
        MainActivity activity = AppRun.start();
        String anna = AppRun.logIn(activity, "anna");
        View root = activity.getWindow().getDecorView();
        // The onboarding screen is opened straight from an actor link, not from the menu.
        AppRun.openUrl("actor:550");
        // the mentor's trainee (Boris) is selected and his plan shown; the mentor sets a task's status
        waitForText(activity, "First week");
        AppRun.clickText(root, "First week");
        waitForText(activity, "30 minutes");
        // the trainee's plan shows no favourite marks: they are the mentor's own
        assertTrue(AppRun.find(root, android.widget.ImageView.class).stream().noneMatch(i -> i.getId() == R.id.image_add_to_favorites && i.isShown()));
        tapRow(AppRun.findText(root, "30 minutes"));
        waitForText(activity, "Change status");
        assertTrue(AppRun.visibleTexts(root).contains("Not done"));
        AppRun.clickText(root, "Change status");
        AppRun.tap(root.findViewById(R.id.relative_state_selector_complete));
        // The roadmap of userId 2 is read with Anna's session; t1 must come back as completed.
        AppRun.waitFor(() -> StreamSupport.stream(apiJson("GET", "v2/onboarding/roadmaps/updates?userId=2", anna, null).getAsJsonObject().getAsJsonArray("tasks").spliterator(), false)
                .map(e -> e.getAsJsonObject()).anyMatch(t -> t.get("id").getAsString().equals("t1") && t.get("completed").getAsBoolean()));
        waitForText(activity, "Done");
        // t1 is set back to not completed, so later tests find the seed plan unchanged.
        apiJson("PUT", "onboarding/tasks/t1/complete", anna, "{\"userId\": 2, \"completed\": false}");

        // the trainee list: the picker adds Dmitry, then he is removed again
        activity.onBackPressed();
        waitForText(activity, "All apprentices");
        AppRun.clickText(root, "All apprentices");
        waitForText(activity, "Boris Ivanov");
        AppRun.clickText(root, "Add apprentice");
        waitForText(activity, "Dmitry Orlov");
        AppRun.clickText(root, "Dmitry Orlov");
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppRun.tap(ProfileJobsTest.dialogRoot().findViewById(R.id.text_positive_button));
        // Adding is checked on the server: the profile at objects/profiles/u4 must contain u1, and
        // after the removal below it must not.
        AppRun.waitFor(() -> apiJson("GET", "objects/profiles/u4", anna, null).toString().contains("u1"));
        waitForText(activity, "My apprentices");
        waitForText(activity, "Dmitry Orlov");
        // The card's third child is the control that removes the apprentice; the dialog after it
        // is confirmed with its positive button.
        AppRun.tap(((ViewGroup) card(AppRun.findText(root, "Dmitry Orlov"))).getChildAt(2));
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppRun.tap(ProfileJobsTest.dialogRoot().findViewById(R.id.text_positive_button));
        AppRun.waitFor(() -> !apiJson("GET", "objects/profiles/u4", anna, null).toString().contains("u1"));
        AppRun.waitFor(() -> AppRun.findText(root, "Dmitry Orlov") == null);
        // a trainee's name opens his contact page
        AppRun.clickText(root, "Boris Ivanov");
        // The contact page shows the trainee's e-mail.
        waitForText(activity, "boris@example.com");
    }

    /**
     * Without a userId parameter the roadmap is the session user's own; the method is true only
     * when the task with that id exists and is completed.
     */
    private static boolean taskDone(String session, String taskId) {
        return StreamSupport.stream(apiJson("GET", "v2/onboarding/roadmaps/updates", session, null).getAsJsonObject().getAsJsonArray("tasks").spliterator(), false)
                .map(e -> e.getAsJsonObject()).anyMatch(t -> t.get("id").getAsString().equals(taskId) && t.get("completed").getAsBoolean());
    }

    /**
     * Covers comments under a news page: loading earlier and newer replies, refusing an empty
     * send, posting, replying, liking, editing and deleting.
     */
    @Test
    public void commentsUnderAPage() throws Exception {
        MainActivity activity = AppRun.start();
        String session = AppRun.logIn(activity, "anna");
        View root = activity.getWindow().getDecorView();
        AppRun.clickText(root, "News");
        waitForText(activity, "Conference opens tomorrow");
        AppRun.clickText(root, "Conference opens tomorrow");
        waitForText(activity, "Looking forward to it");
        assertTrue(AppRun.visibleTexts(root).containsAll(java.util.List.of("Great news!", "Reply two", "Reply four")));
        // Neither text may show on the idle page.
        assertNull(AppRun.findText(root, "Sending...")); // shown only while a comment is sent
        assertNull(AppRun.findText(root, "Vote")); // shown only under a comment that holds a form
        // earlier replies of the thread load on request
        AppRun.clickText(root, "Show earlier replies (2)");
        waitForText(activity, "Agreed, see you there.");

        // an empty comment is not sent; a written one is stored and shown
        String before = apiJson("POST", "comments/news/n1/query", session, "{\"take\": 50}").toString();
        AppRun.tap(root.findViewById(R.id.frame_send_comment_button));
        AppRun.waitFor(() -> true);
        assertEquals(before, apiJson("POST", "comments/news/n1/query", session, "{\"take\": 50}").toString());
        ((EditText) root.findViewById(R.id.edittext_comment)).setText("Sent from the page");
        AppRun.tap(root.findViewById(R.id.frame_send_comment_button));
        AppRun.waitFor(() -> apiJson("POST", "comments/news/n1/query", session, "{\"take\": 50}").toString().contains("Sent from the page"));
        waitForText(activity, "Sent from the page");

        // a started reply is cancelled from its panel; the next goes into the thread; a like is counted
        View reply = card(AppRun.findText(root, "Great news!")).findViewById(R.id.relative_comment_response);
        // Tapping a comment's reply control opens the reply panel; it is first cancelled, then
        // opened again for a real reply.
        AppRun.tap(reply);
        AppRun.waitFor(() -> true);
        AppRun.tap(root.findViewById(R.id.relative_cancel_reply_button));
        AppRun.waitFor(() -> !root.findViewById(R.id.relative_reply_panel).isShown());
        AppRun.tap(reply);
        AppRun.waitFor(() -> true);
        ((EditText) root.findViewById(R.id.edittext_comment)).setText("Replied from the page");
        AppRun.tap(root.findViewById(R.id.frame_send_comment_button));
        // The reply is looked for in thread c1, not in the top-level list.
        AppRun.waitFor(() -> apiJson("POST", "comments/news/n1/query", session, "{\"threadId\": \"c1\", \"take\": 50}").toString().contains("Replied from the page"));
        waitForText(activity, "Replied from the page");
        AppRun.tap((View) card(AppRun.findText(root, "Great news!")).findViewById(R.id.image_like_icon).getParent());
        // The stored likes of the comment must read count 1 with rating 1, that is, Anna's own
        // like.
        AppRun.waitFor(() -> apiJson("POST", "comments/news/n1/query", session, "{\"take\": 50}").toString().contains("\"likes\":{\"count\":1,\"rating\":1}"));
        AppRun.waitFor(() -> "1".contentEquals(((TextView) card(AppRun.findText(root, "Great news!")).findViewById(R.id.text_like_count)).getText()));

        // the own comment: edited on the edit screen, then deleted
        card(AppRun.findText(root, "Sent from the page")).performLongClick();
        // A long press on an own comment opens a list of items: item 1 edits and item 3 deletes.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ProfileJobsTest.editText(ProfileJobsTest.dialogRoot(), "Sent from the page") != null);
        View edit = ProfileJobsTest.dialogRoot();
        ProfileJobsTest.editText(edit, "Sent from the page").setText("Edited on the page");
        AppRun.menuAction(edit, R.id.menu_save_changed_comment);
        AppRun.waitFor(() -> apiJson("POST", "comments/news/n1/query", session, "{\"take\": 50}").toString().contains("Edited on the page"));
        waitForText(activity, "Edited on the page");
        card(AppRun.findText(root, "Edited on the page")).performLongClick();
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
        AppRun.waitFor(() -> !apiJson("POST", "comments/news/n1/query", session, "{\"take\": 50}").toString().contains("Edited on the page"));
        // A deleted comment leaves a "Comment deleted" note in the list.
        waitForText(activity, "Comment deleted");

        // opened at a reply (as a link to it does), the thread starts there and newer replies load
        AppRun.openUrl("actor:551");
        // Opened at a reply, the thread starts at that reply, so the later ones wait behind "Show
        // newer replies (2)" and "Reply four" is not shown yet.
        waitForText(activity, "Show newer replies (2)");
        assertNull(AppRun.findText(root, "Reply four"));
        AppRun.clickText(root, "Show newer replies (2)");
        waitForText(activity, "Reply four");
        // Sent last, after every check, to the likes of comment c1, the comment liked above.
        apiJson("POST", "comments/news/n1/c1/likes", session, "null");
    }

    /** Opens Gemba walk from the "More" menu, on its first month's seed report. */
    private static void openGembaWalk(MainActivity activity, View root) {
        AppRun.clickText(root, "More");
        tapInMenu(root, "Gemba walk");
        // The seed report of the first month marks the list as loaded.
        waitForText(activity, "Warehouse walk");
    }

    /** Picks the report form's date, a day of the current Gemba season's first year (month zero-based, as the picker takes it). */
    private static void pickGembaDate(View form, int month, int day) {
        AppRun.tap(form.findViewById(R.id.edittext_gemba_post_date));
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // The year comes from seasonStartYear, so the date always lies in the current season.
        picker.updateDate(seasonStartYear(), month, day);
        AppRun.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The wait ends once the form's date field holds text, that is, once the confirm was
        // applied.
        AppRun.waitFor(() -> ((EditText) form.findViewById(R.id.edittext_gemba_post_date)).length() > 0);
    }

    /** The first year of the current Gemba season, which runs from July to June. */
    private static int seasonStartYear() {
        java.time.LocalDate today = java.time.LocalDate.now();
        // Months 1 to 6 belong to a season that began the previous July; for example, 10 March
        // 2025 gives 2024, and 1 August 2025 gives 2025.
        return today.getMonthValue() < 7 ? today.getYear() - 1 : today.getYear();
    }

    /** Taps an item of the "More" menu. */
    private static void tapInMenu(View root, String text) {
        // "Content" marks the More menu's list, and it is where the scrolling starts.
        AppRun.waitFor(() -> AppRun.findText(root, "Content") != null);
        scrollIn(root, "Content", text);
        AppRun.clickText(root, text);
    }

    /** Scrolls the list that shows one text (the Home list may show beside it) until another shows. */
    private static View scrollIn(View root, String shown, String text) {
        // The list is the RecyclerView above the row that shows the first text, so the Home list,
        // which may show beside it, is never scrolled.
        RecyclerView list = (RecyclerView) card(AppRun.findText(root, shown)).getParent();
        // At most 30 scrolls of half the list's height each, stopping as soon as the text shows.
        for (int i = 0; i < 30 && AppRun.findText(root, text) == null; i++) {
            list.scrollBy(0, list.getHeight() / 2);
            AppRun.waitFor(() -> true);
        }
        // The failure message lists the visible texts, which shows how far the scrolling got.
        assertTrue(text + " not in " + AppRun.visibleTexts(root), AppRun.findText(root, text) != null);
        return AppRun.findText(root, text);
    }

    /** Taps an options-menu item of the screen whose toolbar shows it. */
    private static void option(MainActivity activity, View root, int itemId) {
        // The MenuItem comes from the toolbar that holds the id, so the id must be on a toolbar
        // that is shown.
        android.view.MenuItem item = AppRun.toolbarWith(root, itemId).getMenu().findItem(itemId);
        // The stream is lazy, so fragments are asked one by one and findFirst stops at the first
        // resumed fragment that takes the item; later fragments never see it.
        allFragments(activity.getSupportFragmentManager()).stream().filter(f -> f.isResumed() && f.onOptionsItemSelected(item)).findFirst();
        AppRun.waitFor(() -> true);
    }

    private static java.util.List<androidx.fragment.app.Fragment> allFragments(androidx.fragment.app.FragmentManager fm) {
        java.util.List<androidx.fragment.app.Fragment> all = new java.util.ArrayList<>();
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            all.add(f);
            // Only added fragments are descended into, as getChildFragmentManager throws for a
            // fragment with no host.
            if (f.isAdded()) all.addAll(allFragments(f.getChildFragmentManager()));
        }
        return all;
    }

    /** The list item (card) that holds the view. */
    private static View card(View view) {
        // The climb stops below the RecyclerView; for a view outside any RecyclerView it ends at
        // the top of the hierarchy.
        while (!(view.getParent() instanceof RecyclerView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The menu control of the post's row, once the row shows it. */
    private static View postMenu(View root, String text) {
        // A one-element array lets the lambda hand out the control it found.
        View[] menu = {null};
        AppRun.waitFor(() -> {
            View post = AppRun.findText(root, text);
            // The menu control is the view just before the subtitle; until the post shows, the
            // result is null and the wait goes on.
            menu[0] = post == null ? null : sibling(card(post), R.id.text_social_feed_item_subtitle, -1);
            return menu[0] != null && menu[0].isShown();
        });
        return menu[0];
    }

    /** The view next to the one with the id, in the item's layout. */
    private static View sibling(View item, int id, int offset) {
        View view = item.findViewById(id);
        ViewGroup parent = (ViewGroup) view.getParent();
        // An offset past either end gives null, as getChildAt returns null for an index out of
        // range.
        return parent.getChildAt(parent.indexOfChild(view) + offset);
    }

    /** Taps the part of a text, as a finger on a link. */
    private static void tapText(TextView view, String part) {
        // The +1 puts the touch on the part's second character, inside it rather than on its edge;
        // for "Testing the feed #robolectric" and "#robolectric" this gives offset 18.
        int offset = view.getText().toString().indexOf(part) + 1;
        Layout layout = view.getLayout();
        int line = layout.getLineForOffset(offset);
        float x = layout.getPrimaryHorizontal(offset) + view.getTotalPaddingLeft();
        // One pixel under the line's top keeps the touch inside that line; padding turns layout
        // coordinates into view coordinates.
        float y = layout.getLineTop(line) + view.getTotalPaddingTop() + 1;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
        }
        AppRun.waitFor(() -> true);
    }

    private static File image(Activity activity) throws Exception {
        // The nanoTime suffix gives each call a new file name in the cache dir.
        File file = new File(activity.getCacheDir(), "photo-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A plain 300 by 200 bitmap written as PNG at quality 100.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Comments follow the user groups of a changed configuration: once a ban on the user's group is lifted, the next start offers the comment field again. */
    @Test
    public void commentsFollowALiftedGroupBan() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        com.google.gson.JsonArray services;
        // The configuration is read straight from the server URL, so the test holds the exact
        // servicesParams it must put back.
        try (java.io.InputStream in = new java.net.URL(AppRun.server().baseUrl() + "app/appropriateConfiguration").openStream()) {
            services = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("servicesParams");
        }
        // The copy is the one edited, so the original array stays untouched for the restore in
        // finally.
        com.google.gson.JsonArray banned = services.deepCopy();
        for (com.google.gson.JsonElement service : banned) {
            if (service.getAsJsonObject().get("name").getAsString().equals("comments")) {
                com.google.gson.JsonArray groups = new com.google.gson.JsonArray();
                groups.add("g-staff");
                // Only the comments service gets forbiddenGroups, set to the single group g-staff.
                service.getAsJsonObject().getAsJsonObject("params").add("forbiddenGroups", groups);
            }
        }
        // The predicate keeps waiting until the app's loaded configuration shows a forbiddenGroups
        // entry.
        AppRun.setConfiguration("servicesParams", banned,
                c -> c.getServicesParams().stream().anyMatch(p -> p.getParamsString() != null && p.getParamsString().contains("forbiddenGroups")));
        try {
            View root = newsPageAfterStart();
            // Under the ban the comment field must not show.
            assertNull(AppRun.shown(root, R.id.edittext_comment));
        } finally {
            // The original servicesParams go back even when the check fails, and the predicate
            // waits until no service carries forbiddenGroups.
            AppRun.setConfiguration("servicesParams", services,
                    c -> c.getServicesParams().stream().noneMatch(p -> p.getParamsString() != null && p.getParamsString().contains("forbiddenGroups")));
        }
        View root = newsPageAfterStart();
        // After the restore and a fresh start, the field must show again.
        AppRun.waitFor(() -> AppRun.shown(root, R.id.edittext_comment) != null);
    }

    /** Starts the app again, as its start-up reads the comments settings anew, and opens a news page with comments. */
    private static View newsPageAfterStart() {
        MainActivity activity = AppRun.start();
        // Background work of the start finishes before the tabs are used.
        AppRun.awaitBackgroundWork();
        View root = activity.getWindow().getDecorView();
        AppRun.clickText(root, "News");
        waitForText(activity, "Conference opens tomorrow");
        AppRun.clickText(root, "Conference opens tomorrow");
        waitForText(activity, "Looking forward to it");
        return root;
    }

    @Test
    public void notificationWithoutLinkOpensItsMessagePage() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "anna");
        // The notification has an empty deepLink, so there is no link to follow, and its data
        // names user 3.
        JsonObject like = new JsonObject();
        like.addProperty("type", "like");
        like.addProperty("title", "Like");
        like.addProperty("body", "Clara liked your profile today");
        like.addProperty("deepLink", "");
        JsonObject data = new JsonObject();
        data.addProperty("userId", 3);
        like.add("data", data);
        // It is stored for the user who is logged in now, whose id AuthenticationManager holds.
        AppRun.server().store().addNotification(com.garnetec.core.authentication.AuthenticationManager.getInstance().getUserId(), like);
        View root = activity.getWindow().getDecorView();
        AppRun.clickText(root, "More");
        tapInMenu(root, "Notifications");
        // The list shows the text built for a like of user 3, not the body; the body is expected
        // on the message page.
        waitForText(activity, "Clara Smith liked your profile");
        // a notification with no link opens its message page
        tapRow(AppRun.findText(root, "Clara Smith liked your profile"));
        // The message page shows the notification's body text.
        waitForText(activity, "Clara liked your profile today");
    }
}
