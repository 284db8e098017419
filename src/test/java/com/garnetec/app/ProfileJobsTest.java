/*
 * Robolectric tests that drive the launcher activity through the user's own profile. An anonymous
 * visitor gets a login placeholder, and a logged-in user sees the profile's tabs. The edit form
 * saves the position, a cropped photo and the biography, and each save is checked by reading
 * users/me/profile back through apiJson. openProfileEdit opens the edit dialog and returns its
 * root view, and editText finds a field by its current value. installApp registers picker apps in
 * the shadow package manager, and scrollTo and tapInList scroll the tallest list. Each test that
 * changes the stored profile ends with a PUT that writes the old values back, but only when its
 * assertions passed.
 */
package com.garnetec.app;

import static com.garnetec.app.AppRun.apiJson;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnetec.core.R;
import com.garnetec.core.controls.imagecropper.CropImageActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The own profile and its editing, from the launcher activity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Test
    public void ownProfileShowsTabsAndAnonymousSeesLoginPlaceholder() throws Exception {
        // Runs anonymously first, so opening actor:84 (the own-profile route here) has no user and
        // must show the placeholder text.
        MainActivity activity = AppRun.start();
        AppRun.asAnonymous(activity);
        AppRun.openUrl("actor:84");
        AppRun.waitForText(activity, "You are not logged in");

        // Logging in on the same activity, then opening the profile by display name, shows the
        // header as company and position once it has loaded.
        AppRun.logIn(activity, "clara");
        View root = activity.getWindow().getDecorView();
        AppRun.openProfile(activity, "Clara Smith");
        AppRun.waitForText(activity, "Partner Ltd, Speaker");
        // Takes the first TabLayout under the decor view and requires exactly four tabs.
        assertEquals(4, AppRun.find(root, TabLayout.class).get(0).getTabCount());
        // info, agenda (her sessions as a speaker), social (her post, loaded after the profile) and settings tabs
        AppRun.waitFor(() -> AppRun.visibleTexts(root).containsAll(List.of("clara@example.com", "Live: AI in mobile apps",
                "My slides are online #talks", "Log out")));
        // The texts are read only after the waitFor above, so the social post, which loads after
        // the profile, is already in the list.
        List<String> texts = AppRun.visibleTexts(root);
        // her biography in the info tab: its web view takes the height of the page it loaded
        android.webkit.WebView biography = root.findViewById(R.id.webview_biography_value);
        // The biography is rendered by loadDataWithBaseURL, so the test waits until the web view
        // is shown with a non-zero height before reading what the shadow last loaded.
        AppRun.waitFor(() -> biography.isShown() && biography.getHeight() > 0);
        assertTrue(texts.toString(), texts.contains("About") && shadowOf(biography).getLastLoadDataWithBaseURL().data.contains("Talks about mobile apps."));
    }

    @Test
    public void profileEditSavesFieldsAndUploadsCroppedPhoto() throws Exception {
        MainActivity activity = AppRun.start();
        // The returned session id authenticates the direct API calls that check and reset the
        // stored profile.
        String session = AppRun.logIn(activity, "boris");
        View root = activity.getWindow().getDecorView();
        View edit = openProfileEdit(activity);
        // The position field is found by its stored value "Developer", which openProfileEdit also
        // waits for, and is replaced before saving.
        editText(edit, "Developer").setText("Team lead");

        // a photo picked from the gallery, then cropped in the crop screen
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        installApp(activity, "com.example.gallery", Intent.ACTION_GET_CONTENT, "image/*");
        installApp(activity, "com.example.camera", MediaStore.ACTION_IMAGE_CAPTURE, null);
        AppRun.tap(edit.findViewById(R.id.relative_user_profile_icon));
        // Starting the picker may happen after the tap returns, so the test polls the shadow's
        // queue of started-for-result intents.
        AppRun.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // getNextStartedActivityForResult removes the picker from the queue, so the peek at the
        // next wait can only match the crop screen started afterwards.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // A real 300x200 PNG in the cache directory, handed back as a file Uri, gives the cropper
        // an image it can decode.
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Passing picker.intent lets the shadow deliver the result under the request code the
        // activity used for that start.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        AppRun.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The crop screen is built from the exact intent the app sent and taken through create,
        // start and resume.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // Clicks menu item 1 of the crop screen; the result code and intent that this click sets
        // on the cropper are relayed unchanged on the next line.
        shadowOf(cropper).clickMenuItem(1);
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        AppRun.menuAction(edit, R.id.menu_user_profile_save);
        // Polls until the stored profile has a photoFileId, which exists only after the upload and
        // the save have both finished.
        AppRun.waitFor(() -> apiJson("GET", "users/me/profile", session, null).getAsJsonObject().has("photoFileId"));
        JsonObject stored = apiJson("GET", "users/me/profile", session, null).getAsJsonObject();
        assertEquals("Team lead", stored.get("position").getAsString());
        String photo = stored.get("photoFileId").getAsString();
        // The header joins company and position, so the new position shows only after the screen
        // reloads the saved profile.
        AppRun.waitForText(activity, "Garnetec, Team lead");
        SimpleDraweeView avatar = root.findViewById(R.id.image_user_profile);
        // The avatar controller's string form is expected to carry the stored file id, tying the
        // shown image to the uploaded photo.
        AppRun.waitFor(() -> avatar.getController() != null && String.valueOf(avatar.getController()).contains(photo));
        // Puts back the position and clears the photo, so openProfileEdit in later tests again
        // finds the "Developer" field.
        apiJson("PUT", "users/me/profile", session, "{\"position\": \"Developer\", \"photoFileId\": null}");
    }

    @Test
    public void profilePhotoPickerOffersTheGalleryWhenStorageAccessIsRefused() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.logIn(activity, "boris");
        View edit = openProfileEdit(activity);

        // the user refuses both prompts, storage and camera
        installApp(activity, "com.example.gallery", Intent.ACTION_GET_CONTENT, "image/*");
        // Permissions are not granted in this test, so tapping the photo triggers runtime prompts
        // instead of opening the picker directly.
        AppRun.tap(edit.findViewById(R.id.relative_user_profile_icon));
        // The prompts are answered in order, storage then camera; each wait matches only the first
        // permission of the latest request, so a different order would time out.
        for (String permission : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}) {
            AppRun.waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null
                    && shadowOf(activity).getLastRequestedPermission().requestedPermissions[0].equals(permission));
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            // The shadow never answers a request, so the test calls the activity's callback itself
            // with a denial and the request's own code.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        }
        AppRun.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // The started intent is a chooser, and the app it offers sits in its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;

        // the gallery app, which needs no storage access to hand back a picture, is offered
        Intent offered = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, offered.getAction());
    }

    /** A gallery or camera app on the device, as the picker's chooser offers them. */
    static void installApp(Activity activity, String pkg, String action, String type) throws Exception {
        // The activity class is the package name plus ".Main", so each package gets one activity.
        ComponentName app = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(action);
        if (type != null) {
            filter.addDataType(type);
        }
        // The activity is added before its filter, because the filter is attached to an already
        // registered component.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    /** Boris opens his own profile and its edit form; gives the form. */
    private static View openProfileEdit(MainActivity activity) {
        AppRun.openProfile(activity, "Boris Ivanov");
        AppRun.waitForText(activity, "Edit profile");
        AppRun.clickText(activity.getWindow().getDecorView(), "Edit profile");
        // The form counts as loaded only when the latest dialog has an EditText holding
        // "Developer", the stored position, so it depends on the earlier tests resetting that
        // value.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && editText(dialogRoot(), "Developer") != null);
        return dialogRoot();
    }

    static View dialogRoot() {
        // Throws a NullPointerException if no dialog has been shown yet.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static EditText editText(View root, String text) {
        // contentEquals compares the field's Editable by content; the result is null when no field
        // matches.
        return AppRun.find(root, EditText.class).stream().filter(e -> text.contentEquals(e.getText())).findFirst().orElse(null);
    }

    /** Scrolls the screen's (tallest) list down, as a user does, until the text shows; then taps it. */
    static void tapInList(View root, String text) {
        // Scrolls first, because clickText can only find a row that is already laid out.
        scrollTo(root, text);
        AppRun.clickText(root, text);
    }

    static View scrollTo(View root, String text) {
        // Waits until at least one RecyclerView has been measured and has child rows, since
        // scrolling an empty list would find nothing.
        AppRun.waitFor(() -> AppRun.find(root, RecyclerView.class).stream().anyMatch(r -> r.getHeight() > 0 && r.getChildCount() > 0));
        // The tallest list is taken as the screen's main one; the get cannot fail because the wait
        // above guarantees at least one list.
        RecyclerView list = AppRun.find(root, RecyclerView.class).stream().max(Comparator.comparing(View::getHeight)).get();
        // At most 30 half-height scrolls, which stop as soon as the text appears, so a missing
        // text ends in the assertion below instead of looping forever.
        for (int i = 0; i < 30 && AppRun.findText(root, text) == null; i++) {
            list.scrollBy(0, list.getHeight() / 2);
            AppRun.waitFor(() -> true);
        }
        View view = AppRun.findText(root, text);
        // The failure message lists everything visible, to show what the list held instead.
        assertTrue(text + " not in " + AppRun.visibleTexts(root), view != null);
        return view;
    }

    @Test
    public void profileEditSavesABiographyWithAPipeAsTyped() throws Exception {
        MainActivity activity = AppRun.start();
        String session = AppRun.logIn(activity, "boris");
        View edit = openProfileEdit(activity);
        ((EditText) edit.findViewWithTag("biography")).setText("Java | Kotlin");

        AppRun.menuAction(edit, R.id.menu_user_profile_save);
        // instanceof JsonPrimitive is false both for a missing key and for JSON null, so this
        // waits for an actual stored string.
        AppRun.waitFor(() -> apiJson("GET", "users/me/profile", session, null).getAsJsonObject().get("biography") instanceof JsonPrimitive);
        // the pipe is text, not a line break
        assertEquals("<p>Java | Kotlin</p>", apiJson("GET", "users/me/profile", session, null).getAsJsonObject().get("biography").getAsString());
        // Clears the biography again for later tests.
        apiJson("PUT", "users/me/profile", session, "{\"biography\": null}");
    }
}
