/*
 * Shows the user's profile for editing, either as a full-screen dialog or as an embedded fragment,
 * with a header holding the user's photo and a list of field rows built from the navigation
 * actor's profile fields. onCreateView wires the views, the click handlers and the actor's two
 * closures, then asks the actor to load data. The load closure builds the rows and header on the
 * UI thread. Save collects the rows whose text differs from the stored value and hands them to the
 * actor, whose save closure hides the progress view and closes the screen on success. Picking a
 * photo chains permission requests, the image picker and an oval crop, then gives the scaled
 * bitmap to the actor for saving.
 */
package com.garnetec.core.mvna.actorviews;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.garnetec.core.R;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.controls.imagecropper.CropImage;
import com.garnetec.core.controls.imagecropper.CropImageView;
import com.garnetec.core.controls.smartimagepicker.ImagePicker;
import com.garnetec.core.controls.smartimagepicker.OnImagePickedListener;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.base.BaseDialogModeActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamsOnViewClosure;
import com.garnetec.core.mvna.navigationactors.UserProfileEditActor;
import com.garnetec.core.mvna.navigationactors.dto.UserProfileActorObjects;
import com.garnetec.core.utilities.ColorUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.facebook.common.internal.Preconditions;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

public class UserProfileEditActorView extends BaseDialogModeActorView<UserProfileEditActor> {

    /**
     * Field id that decides whether the photo can be changed; it gates the header click handlers,
     * the edit icon and the overlay.
     */
    private static final String FIELD_PHOTO_FILE_ID = "photoFileId";
    /**
     * Key the actor localizes for the confirm button of the crop screen.
     */
    public static final String LOCALIZATION_CROP_BUTTON_TEXT_KEY = "CropButton";

    private static final String LOCALIZATION_WRITE_EXTERNAL_STORAGE_MESSAGE_KEY
            = "Attachments.WriteExternalStorage.Message";
    private static final String LOCALIZATION_CAMERA_MESSAGE_KEY = "Attachments.Camera.Message";
    /**
     * Request codes sent with the permission requests; they differ so each answer reaches its own
     * callback.
     */
    private static final int PERMISSION_STORAGE_REQUEST_CODE = 694;
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 696;
    /**
     * Width limit in pixels for a cropped photo; a wider bitmap is scaled to this size on both
     * sides, e.g. 800x800 becomes 500x500.
     */
    private static final int MAX_USER_PHOTO_SIZE = 500;
    private View progressView;

    private SimpleDraweeView userProfileImage;
    private ImageView userProfileOverlayImage;
    private ImageView userProfileEditImage;
    private RelativeLayout userProfileImageLayout;
    private RelativeLayout userProfileHeaderLayout;
    private TextView userProfileTitle;
    private LinearLayout userProfileFieldsLayout;

    /**
     * Run by the actor once profile data is loaded; setUiValues touches views, so it is posted to
     * the UI thread.
     */
    private ExecuteOnViewClosure onDataLoadedClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setUiValues();
                }
            });
        }
    };

    /**
     * Run by the actor after a save attempt with its outcome. The progress view is hidden in both
     * cases, and the screen closes only on success, so a failed save keeps the user's edits on
     * screen for another try.
     */
    private ExecuteWithParamOnViewClosure<Boolean> onDataSavedClosure
            = new ExecuteWithParamOnViewClosure<Boolean>() {
        @Override
        public void execute(@Nonnull Boolean param) {
            final Boolean profileSaved = param;
            // The activity check skips the UI work when the fragment is no longer attached.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressView.setVisibility(View.GONE);
                        if (profileSaved) {
                            // Allowing state loss lets the dialog close even if the callback
                            // arrives after the activity has saved its state.
                            dismissAllowingStateLoss();
                        }
                    }
                });
            }
        }
    };
    /**
     * Reused buffer of changed fields: prepareFieldsChanges clears and refills it before each
     * save, and this same list is handed to the actor.
     */
    private List<UserProfileActorObjects.ProfileField> changedProfileFields = new LinkedList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press and outside touches do not close the screen; it closes through the home
        // action or a successful save.
        setCancelable(false);
        setStyle(STYLE_NO_FRAME, R.style.GarnetecBaseTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile_edit_actor, container, false);
        // Dialog mode is true when the fragment was shown as a dialog; it decides below whether
        // the menu lives in the internal toolbar.
        setIsDialogMode(getDialog() != null);
        getUiVariables(view);
        setUiEventHandlers();
        // The closures are set before loadData so that a load which finishes quickly still reaches
        // onDataLoadedClosure.
        setNavigationActorClosures();
        setToolbar();
        navigationActor.loadData();
        return view;
    }

    @Override
    protected void onActorVisible(boolean setToolbar) {
        super.onActorVisible(setToolbar);
        // Sends the screen-open analytics event each time the actor becomes visible.
        analyticsSendOpenScreen();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // In dialog mode the host's action bar is not this screen's, so the menu is inflated into
        // the internal toolbar and its clicks are routed to onOptionsItemSelected. Clearing first
        // keeps repeated calls from duplicating items.
        if(isDialogMode()) {
            if(internalToolbar.getMenu() != null) {
                internalToolbar.getMenu().clear();
            }
            internalToolbar.inflateMenu(R.menu.menu_user_profile_edit);
            internalToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    return onOptionsItemSelected(item);
                }
            });
            // Points menu at the toolbar's menu so the tint below applies to the visible save
            // icon.
            menu = internalToolbar.getMenu();
        } else {
            menuInflater.inflate(R.menu.menu_user_profile_edit, menu);
        }
        // The first item is taken as the save action. mutate gives this drawable its own state, so
        // the tint with the panel foreground color does not spread to other uses of the same icon
        // resource.
        Drawable saveActionIcon = menu.getItem(0).getIcon();
        if (saveActionIcon != null) {
            saveActionIcon.mutate();
            saveActionIcon
                    .setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // A tap while a save is running is not handled here and falls through to the superclass,
        // so two saves never overlap; the progress view stays until onDataSavedClosure hides it.
        if (id == R.id.menu_user_profile_save && !navigationActor.isProfileSavingProcess()) {
            progressView.setVisibility(View.VISIBLE);
            prepareFieldsChanges();
            navigationActor.saveFieldChanges(changedProfileFields);
            return true;
        }
        // The home action closes the screen only in dialog mode; otherwise it is left to the
        // superclass.
        if (id == android.R.id.home) {
            if (isDialogMode()) {
                dismiss();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Closing the screen during a save cancels that save in the actor.
        if (navigationActor.isProfileSavingProcess()) {
            navigationActor.cancelProfileSaveProcess();
        }
        super.onDismiss(dialog);
    }

    /**
     * Walks the rows in layout order and matches each to the actor's field by the id kept in the
     * EditText tag, set in createFieldLayout. Rows with no value EditText or no matching field are
     * skipped, and only fields whose text changed are added.
     */
    private void prepareFieldsChanges() {
        EditText fieldValueEditText;
        UserProfileActorObjects.ProfileField profileField;
        String fieldValue;
        changedProfileFields.clear();
        for (int i = 0; i < userProfileFieldsLayout.getChildCount(); i++) {
            View fieldLayout = userProfileFieldsLayout.getChildAt(i);
            fieldValueEditText = fieldLayout
                    .findViewById(R.id.text_user_profile_edit_field_value);
            if (fieldValueEditText != null) {
                final String fieldId = (String) fieldValueEditText.getTag();
                profileField = IterableUtils
                        .find(navigationActor.getProfileFields(),
                                new Predicate<UserProfileActorObjects.ProfileField>() {
                                    @Override
                                    public boolean evaluate(
                                            UserProfileActorObjects.ProfileField profileField) {
                                        return profileField.getFieldId().equals(fieldId);
                                    }
                                });
                if (profileField != null) {

                    // With a formatter the trimmed text goes through it; without one, backslashes
                    // and double quotes are escaped, e.g. a"b becomes a\"b.
                    if (profileField.getFieldValueFormatter() != null) {
                        fieldValue = profileField.getFieldValueFormatter()
                                .formatFieldValue(fieldValueEditText.getText().toString().trim());
                    } else {
                        // Backslashes are escaped before quotes; in the other order the backslash
                        // added for a quote would itself be doubled, giving a\\"b.
                        fieldValue = fieldValueEditText.getText().toString().trim()
                                .replace("\\", "\\\\").replace("\"", "\\\"");
                    }

                    // The comparison uses the formatted value when there is a formatter, but the
                    // raw trimmed text otherwise, so escaping alone never marks a field changed:
                    // stored a"b against typed a"b counts as unchanged although fieldValue is
                    // a\"b.
                    if (!profileField.getValue().equals(profileField.getFieldValueFormatter() != null
                            ? fieldValue : fieldValueEditText.getText().toString().trim())) {
                        final String fieldValueText = fieldValue;
                        // The new field carries only the id, the formatted or escaped value and
                        // the save formatter of the source field.
                        UserProfileActorObjects.ProfileField profileFieldObject = new UserProfileActorObjects.ProfileField(
                                fieldId) {{
                            this.setValue(fieldValueText);
                        }};
                        profileFieldObject
                                .setFieldSaveValueFormatter(profileField.getFieldSaveValueFormatter());
                        changedProfileFields.add(profileFieldObject);
                    }
                }
            }
        }
    }

    @Override
    protected void getUiVariables(@Nonnull View view) {
        super.getUiVariables(view);
        userProfileImage = view.findViewById(R.id.image_user_profile_icon);
        userProfileOverlayImage = view.findViewById(R.id.image_user_profile_overlay_image);
        userProfileEditImage = view.findViewById(R.id.image_user_profile_edit_icon);
        userProfileImageLayout = view.findViewById(R.id.relative_user_profile_icon);
        userProfileHeaderLayout = view.findViewById(R.id.relative_user_profile_header);
        userProfileTitle = view.findViewById(R.id.text_title_user_profile);
        userProfileFieldsLayout = view.findViewById(R.id.linear_user_profile_fields);
        progressView = view.findViewById(R.id.progress_user_profile_edit);
    }

    private void setUiEventHandlers() {
        // Only an editable photo gets click handlers; both the image area and the overlay's
        // container open the picker.
        if (navigationActor.fieldIsEditable(FIELD_PHOTO_FILE_ID)) {
            userProfileImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectUserIcon();
                }
            });
            ((View) userProfileOverlayImage.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectUserIcon();
                }
            });
        }
    }

    @Override
    protected void removeNavigationActorClosures() {
        navigationActor.setOnDataLoadedClosure(null);
        navigationActor.setOnDataSavedClosure(null);
    }

    @Override
    protected void setNavigationActorClosures() {
        navigationActor.setOnDataLoadedClosure(onDataLoadedClosure);
        navigationActor.setOnDataSavedClosure(onDataSavedClosure);
    }

    /**
     * Picks one of three header states. With a photo URI it is shown center-cropped. With no
     * photo, a read-only photo and a user with a non-empty id, a generated icon serves as
     * placeholder and failure image. Otherwise the image is hidden and the overlay shown, with the
     * edit icon only when the photo is editable. Then a row is added for each visible field, in
     * the actor's order.
     */
    private void setUiValues() {
        UserProfileItem userProfileItem = UserProfileManager.getInstance().getCurrentUserProfile();
        userProfileHeaderLayout.setBackgroundColor(navigationActor.getPanelBackgroundColor());

        // The photo URI is asked for at the header icon width in pixels.
        Uri userProfilePhotoUri = UserProfileManager.getInstance()
                .getCurrentUserProfilePhotoUri(getView().getResources()
                        .getDimensionPixelSize(R.dimen.up_header_icon_width));
        if (userProfilePhotoUri != null) {
            userProfileImage.setImageURI(userProfilePhotoUri);
            userProfileImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            setUserIconParams();
        } else if (!navigationActor.fieldIsEditable(FIELD_PHOTO_FILE_ID)
                && userProfileItem != null && !userProfileItem.getId().isEmpty()) {
            BitmapDrawable generatedIcon = UserProfileManager.getInstance()
                    .getUserProfileGeneratedIcon(getView(), userProfileItem, getView()
                                    .getResources()
                                    .getDimensionPixelSize(R.dimen.cpa_header_user_profile_image_size),
                            getView().getResources()
                                    .getDimensionPixelSize(R.dimen.cpa_header_user_profile_image_textSize));
            userProfileImage.getHierarchy()
                    .setPlaceholderImage(generatedIcon, ScalingUtils.ScaleType.FIT_CENTER);
            userProfileImage.getHierarchy().setFailureImage(generatedIcon, ScalingUtils.ScaleType.FIT_CENTER);
            setUserIconParams();
        } else {
            userProfileImage.setVisibility(View.GONE);
            ((View) userProfileOverlayImage.getParent()).setVisibility(View.VISIBLE);
            if (navigationActor.fieldIsEditable(FIELD_PHOTO_FILE_ID)) {
                userProfileEditImage.setVisibility(View.VISIBLE);
            } else {
                userProfileEditImage.setVisibility(View.GONE);
            }

            // Bright tints are the default; on a bright panel background both switch to the dark
            // tints to keep contrast.
            int overlayImageColor = getResources().getColor(R.color.upea_bright_overlay_image_color);
            int editIconImageColor = getResources().getColor(R.color.upea_bright_edit_image_color);

            if (ColorUtils.isBrightColor(navigationActor.getPanelBackgroundColor())) {
                overlayImageColor = getResources().getColor(R.color.upea_dark_overlay_image_color);
                editIconImageColor = getResources().getColor(R.color.upea_dark_edit_image_color);
            }
            userProfileOverlayImage.setColorFilter(overlayImageColor, PorterDuff.Mode.SRC_IN);
            userProfileEditImage.setColorFilter(editIconImageColor, PorterDuff.Mode.SRC_IN);
        }
        for (int i = 0; i < navigationActor.getProfileFields().size(); i++) {
            UserProfileActorObjects.ProfileField profileField = navigationActor
                    .getProfileFields().get(i);
            // Hidden fields get no row, so prepareFieldsChanges never reports them as changed.
            if (navigationActor.fieldIsVisible(profileField.getFieldId())) {
                userProfileFieldsLayout.addView(createFieldLayout(profileField));
            }
        }
        setToolbarTitle();
        // The progress view stays visible until the data has been applied.
        progressView.setVisibility(View.GONE);
    }

    /**
     * Adds a 3px white border to the round photo; checkNotNull throws if the hierarchy has no
     * rounding params. An editable photo gets a tinted overlay and a white edit icon on top;
     * otherwise both are hidden.
     */
    private void setUserIconParams() {
        RoundingParams roundingParams = Preconditions.checkNotNull(userProfileImage.getHierarchy().getRoundingParams());
        roundingParams.setBorder(Color.WHITE, 3.0f);
        userProfileImage.getHierarchy().setRoundingParams(roundingParams);

        userProfileImage.setVisibility(View.VISIBLE);
        if (navigationActor.fieldIsEditable(FIELD_PHOTO_FILE_ID)) {
            userProfileOverlayImage.setColorFilter(getResources()
                    .getColor(R.color.upea_overlay_image_color), PorterDuff.Mode.SRC_IN);
            userProfileEditImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            userProfileEditImage.setVisibility(View.VISIBLE);
            ((View) userProfileOverlayImage.getParent()).setVisibility(View.VISIBLE);
        } else {
            userProfileEditImage.setVisibility(View.GONE);
            ((View) userProfileOverlayImage.getParent()).setVisibility(View.GONE);
        }
    }

    /**
     * Registers result handlers for the picker and the crop requests, then requests the storage
     * permission. When that request answers, the camera permission is requested whatever the
     * storage result was, and the picker opens with the camera offered only when it is granted;
     * null counts as denied. A picked image opens an oval 1:1 crop, and its result becomes the new
     * photo.
     */
    private void selectUserIcon() {
        final ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC
                .resolve(ApplicationLifecycleManager.class);
        // The picker is created per tap and captured by the result handler, so the result goes
        // back to the instance that launched it.
        final ImagePicker imagePicker = new ImagePicker(getActivity(), null, new OnImagePickedListener() {
            @Override
            public void onImagePicked(Uri imageUri) {
                CropImage.activity(imageUri)
                        .setCropShape(CropImageView.CropShape.OVAL)
                        .setCropMenuCropButtonTitle(navigationActor
                                .getActorLocalizedString(LOCALIZATION_CROP_BUTTON_TEXT_KEY))
                        .setAspectRatio(1, 1)
                        .setFixAspectRatio(true)
                        .setActivityMenuIconColor(Color.WHITE)
                        .start(getActivity());
            }
        });

        // 200: image picker result
        applicationLifecycleManager
                .awaitActivityResult(200,
                        new ExecuteWithParamsOnViewClosure<Intent, Boolean>() {
                            @Override
                            public void execute(Intent data, Boolean success) {
                                // Only successful results are forwarded, reported as RESULT_OK
                                // with the same request code.
                                if (success) {
                                    imagePicker.handleActivityResult(Activity.RESULT_OK,
                                            200, data);
                                }
                            }
                        });

        // 203: crop activity result
        applicationLifecycleManager
                .awaitActivityResult(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE,
                        new ExecuteWithParamsOnViewClosure<Intent, Boolean>() {
                            @Override
                            public void execute(Intent data, Boolean success) {
                                if (success) {
                                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                                    // A missing crop result leaves the current photo unchanged.
                                    if (result != null) {
                                        showCroppedUserIcon(result);
                                        // FIT_CENTER instead of CENTER_CROP, since the crop is
                                        // already square.
                                        userProfileImage.getHierarchy()
                                                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                                        setUserIconParams();
                                    }
                                }
                            }
                        });

        applicationLifecycleManager
                .requestPermission(LocalizationManager
                                .getCoreLocalizedString(LOCALIZATION_WRITE_EXTERNAL_STORAGE_MESSAGE_KEY),
                        Manifest.permission.READ_EXTERNAL_STORAGE, PERMISSION_STORAGE_REQUEST_CODE,
                        new ExecuteWithParamOnViewClosure<Boolean>() {
                            @Override
                            public void execute(final Boolean param) {
                                applicationLifecycleManager
                                        .requestPermission(LocalizationManager
                                                        .getCoreLocalizedString(LOCALIZATION_CAMERA_MESSAGE_KEY),
                                                Manifest.permission.CAMERA, PERMISSION_CAMERA_REQUEST_CODE,
                                                new ExecuteWithParamOnViewClosure<Boolean>() {
                                                    @Override
                                                    public void execute(Boolean cameraIsGranted) {
                                                        imagePicker.choosePicture(cameraIsGranted != null ? cameraIsGranted : false);
                                                    }
                                                });
                            }
                        });
    }

    /**
     * Uses the bitmap in the result when present, else decodes the file at the result URI's path.
     */
    private void showCroppedUserIcon(CropImage.ActivityResult result) {
        Bitmap croppedBitmap;
        if (result.getBitmap() != null) {
            croppedBitmap = result.getBitmap();
        } else {
            croppedBitmap = BitmapFactory.decodeFile(result.getUri().getEncodedPath());
        }
        // Only width is checked; the crop is fixed at 1:1, so height follows, and scaling is done
        // without filtering.
        if (croppedBitmap.getWidth() > MAX_USER_PHOTO_SIZE) {
            croppedBitmap = Bitmap
                    .createScaledBitmap(croppedBitmap, MAX_USER_PHOTO_SIZE, MAX_USER_PHOTO_SIZE, false);
        }
        // The same bitmap is set as placeholder, background and actual image, the last at full
        // progress and at once. Setting an empty URI replaces any photo request made earlier.
        userProfileImage.getHierarchy()
                .setPlaceholderImage(new BitmapDrawable(getResources(), croppedBitmap),
                        ScalingUtils.ScaleType.FIT_CENTER);
        userProfileImage.getHierarchy().setBackgroundImage(new BitmapDrawable(getResources(), croppedBitmap));
        userProfileImage.setImageURI("");
        userProfileImage.getHierarchy()
                .setImage(new BitmapDrawable(getResources(), croppedBitmap), 1, true);
        // The actor keeps the bitmap to save along with the next save.
        navigationActor.setSavingUserIconBitmap(croppedBitmap);
    }

    /**
     * Builds one row: a title label and an EditText holding the value, with the title as hint and
     * the field id as tag for prepareFieldsChanges. An empty value hides the title so the hint
     * shows in its place; focus moves the hint into the title.
     */
    @Nonnull
    private View createFieldLayout(@Nonnull final UserProfileActorObjects.ProfileField profileField) {
        final int accentColor = navigationActor.getAccentColor();

        View fieldLayout = LayoutInflater.from(userProfileFieldsLayout.getContext())
                .inflate(R.layout.partial_user_profile_edit_field, userProfileFieldsLayout, false);

        final TextView dateKeyTextView = fieldLayout
                .findViewById(R.id.text_user_profile_edit_field_title);
        final EditText dateValueEditText = fieldLayout
                .findViewById(R.id.text_user_profile_edit_field_value);
        dateKeyTextView.setText(profileField.getTitle());
        if (profileField.getValue().isEmpty()) {
            dateKeyTextView.setVisibility(View.INVISIBLE);
        }
        // The watcher is added before setText, so it also sees the initial value being set.
        if (profileField.getTextChangedListener() != null) {
            dateValueEditText.addTextChangedListener(profileField.getTextChangedListener());
        }
        dateValueEditText.setText(profileField.getValue());
        dateValueEditText.setHint(profileField.getTitle());
        dateValueEditText.setTag(profileField.getFieldId());

        if (profileField.getInputType() != null) {
            dateValueEditText.setInputType(profileField.getInputType());
            // Any input type that carries the multi-line flag gets the growing layout.
            if ((profileField.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0) {
                // For multi-line input the row and the EditText switch to wrap content so the row
                // grows with the text. At least two lines are shown, and the enter key gets no
                // editor action.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fieldLayout.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                fieldLayout.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams textLayoutParams = (RelativeLayout.LayoutParams) dateValueEditText
                        .getLayoutParams();
                textLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dateValueEditText.setLayoutParams(textLayoutParams);

                dateValueEditText.setSingleLine(false);
                dateValueEditText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                dateValueEditText.setMinLines(2);
            }
        }

        // Read-only fields cannot take focus and are disabled; editable ones get the focus
        // listener below.
        if (!navigationActor.fieldIsEditable(profileField.getFieldId())) {
            dateValueEditText.setFocusableInTouchMode(false);
            dateValueEditText.setFocusable(false);
            dateValueEditText.setEnabled(false);
        } else {
            // Finds the title, value and highlight through the view's parent. On focus the hint is
            // dropped, the title is shown in the accent color and the highlight bar grows to its
            // active height in the accent color. On blur an empty value hides the title and
            // restores the hint, and the title and bar return to their default colors and height.
            dateValueEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    ViewGroup viewParent = (ViewGroup) v.getParent();
                    TextView fieldTitle = viewParent.findViewById(R.id.text_user_profile_edit_field_title);
                    EditText fieldValue = viewParent.findViewById(R.id.text_user_profile_edit_field_value);
                    View fieldHighlight = viewParent
                            .findViewById(R.id.text_user_profile_edit_field_highlight);
                    setEditTextColors(fieldValue, accentColor);
                    if (hasFocus) {
                        fieldValue.setHint(null);
                        fieldTitle.setVisibility(View.VISIBLE);
                        fieldTitle.setTextColor(accentColor);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fieldHighlight
                                .getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = getResources()
                                .getDimensionPixelSize(R.dimen.upea_field_highlight_active_height);
                        fieldHighlight.setLayoutParams(layoutParams);
                        fieldHighlight.setBackgroundColor(accentColor);
                    } else {
                        if (fieldValue.getText().toString().isEmpty()) {
                            fieldTitle.setVisibility(View.INVISIBLE);
                            fieldValue.setHint(fieldTitle.getText());
                        }
                        fieldTitle.setTextColor(ContextCompat
                                .getColor(getContext(), R.color.up_field_title_color));
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fieldHighlight
                                .getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = getResources()
                                .getDimensionPixelSize(R.dimen.upea_field_highlight_height);
                        fieldHighlight.setLayoutParams(layoutParams);
                        fieldHighlight.setBackgroundColor(ContextCompat
                                .getColor(getContext(), R.color.up_field_highlight_color));
                    }
                }
            });
        }

        return fieldLayout;
    }

    @Override
    @Nonnull
    protected String getScreenTitle() {
        // Fixed screen name; the toolbar title below is left empty.
        return "Редактирование профиля пользователя";
    }

    @Override
    protected String getToolbarTitle() {
        return "";
    }
}
