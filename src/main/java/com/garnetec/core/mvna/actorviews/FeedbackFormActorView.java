/*
 * Shows a feedback form and sends its values through the bound FeedbackFormActor. onCreateView
 * binds the views, applies texts, colors and editability, registers two closures with the actor
 * and then asks it to load the form fields. The load closure fills name and e-mail from the user
 * profile; the submit menu item runs prepareFeedbackSave and, if it returns data, passes it to
 * saveFeedback. The save closure either swaps the form for the sent frame or shows the submit item
 * again. The visibility of feedbackSendedFrame is the shared state that onCreateOptionsMenu and
 * the send-again button read and reset.
 */
package com.garnetec.core.mvna.actorviews;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.FeedbackFormActor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Bound to FeedbackFormActor, which supplies titles, colors, localized strings, required field
 * names, the user profile and the load and save operations.
 */
public class FeedbackFormActorView extends BaseNavigationActorView<FeedbackFormActor> {

    /**
     * Keys passed to getActorLocalizedString or getCoreLocalizedString; several are used in pairs
     * as section and entry, for example FieldTitle with LastName, or SendAnotherButton with Title.
     */
    public static final String LOCALIZATION_ALERT_KEY = "Alert";
    public static final String LOCALIZATION_CLOSE_BUTTON_KEY = "CloseButton";
    public static final String LOCALIZATION_EMAIL_FORMAT_ERROR_KEY = "EmailFormatError";
    public static final String LOCALIZATION_FIELD_ERROR_MESSAGE_KEY = "FieldErrorMessage";
    public static final String LOCALIZATION_REQUIRED_FIELD_ERROR_KEY = "RequiredFieldErrorMessage";
    public static final String LOCALIZATION_LAST_NAME_KEY = "LastName";
    public static final String LOCALIZATION_FIRST_NAME_KEY = "FirstName";
    public static final String LOCALIZATION_EMAIL_KEY = "Email";
    public static final String LOCALIZATION_FIELD_TITLE_KEY = "FieldTitle";
    public static final String LOCALIZATION_SEND_ANOTHER_BUTTON_KEY = "SendAnotherButton";
    public static final String LOCALIZATION_SEND_ANOTHER_BUTTON_TITLE_KEY = "Title";
    public static final String LOCALIZATION_SUCCESSFUL_SEND_MESSAGE_KEY = "SuccessfullySentMessage";
    /**
     * Used both as keys of the map that is sent and as names looked up in getRequiredFields; the
     * message field uses the literal "message" and is never looked up there.
     */
    private static String FIELD_EMAIL_NAME_KEY = "email";
    private static String FIELD_FIRST_NAME_KEY = "firstName";
    private static String FIELD_LAST_NAME_KEY = "lastName";
    private TextView feedbackFormHeaderTitle;
    private FrameLayout feedbackFormHeader;
    private LinearLayout feedbackFormFieldsLayout;
    private TextView lastNameTitle;
    private TextView firstNameTitle;
    private TextView emailTitle;
    private TextView messageTitle;
    private EditText lastNameEditText;
    private EditText firstNameEditText;
    private EditText emailEditText;
    private EditText messageEditText;
    private TextView lastNameError;
    private TextView firstNameError;
    private TextView emailError;
    private TextView messageError;
    private FrameLayout feedbackSendedFrame;
    private ImageView feedbackSendedImage;
    private TextView feedbackSendAgainButton;
    private TextView feedbackSendedText;
    /**
     * Called by the actor once form fields are loaded; it moves to the UI thread, fills profile
     * values, then reveals the fields and hides the progress frame. It touches bound views, so it
     * must only fire after getUiVariables.
     */
    private ExecuteOnViewClosure onDataLoadedClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setLoadedUiValues();
                    feedbackFormFieldsLayout.setVisibility(View.VISIBLE);
                    loadingProgressFrame.setVisibility(View.GONE);
                }
            });
        }
    };
    /**
     * On false the submit item is shown again so the user can retry with the entered values still
     * present; on true the header and fields are hidden and the sent frame shown. The progress
     * frame is hidden in both cases.
     */
    private ExecuteWithParamOnViewClosure<Boolean> onDataSavedClosure = new ExecuteWithParamOnViewClosure<Boolean>() {
        @Override
        public void execute(@Nonnull final Boolean feedbackSaved) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!feedbackSaved) {
                        menuSubmitItem.setVisible(true);
                    } else {
                        feedbackFormHeader.setVisibility(View.GONE);
                        feedbackFormFieldsLayout.setVisibility(View.GONE);
                        feedbackSendedFrame.setVisibility(View.VISIBLE);
                    }
                    loadingProgressFrame.setVisibility(View.GONE);
                }
            });
        }
    };
    /**
     * Resolved once in getUiVariables; accentColor comes from the actor, the others from
     * resources.
     */
    private int defaultTitleColor;
    private int defaultHighlightColor;
    private int accentColor;
    private int errorColor;
    /**
     * Set in onCreateOptionsMenu and toggled by the save closure and the send-again button.
     */
    private MenuItem menuSubmitItem;
    private Menu menu;
    /**
     * Holds the dialog returned by show() so the dialog's own button can dismiss it.
     */
    private Dialog errorDialog;

    @Nullable
    @Override
    protected String getToolbarTitle() {
        // May be null, unlike getScreenTitle, which substitutes "-".
        return navigationActor.getTitle();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback_actor, container, false);
        // Menu support is switched on here only when the actor does not already report an options
        // menu, and then only while the actor is visible.
        if (!navigationActor.isHasOptionsMenu()) {
            setHasOptionsMenu(isActorVisible());
        }
        // Views must be bound before values, closures and handlers touch them, and closures are
        // registered before loadFormFields so its result has a closure to reach.
        getUiVariables(view);
        setUiValues();
        setNavigationActorClosures();
        setUiEventHandlers();
        setToolbar();
        navigationActor.loadFormFields();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is set only after the base class has finished its own view setup.
        setToolbarTitle();
    }

    @Override
    protected void onActorVisible(boolean userAction) {
        super.onActorVisible(userAction);
        // Runs on each visibility change, so an open-screen event is sent every time the screen is
        // shown.
        analyticsSendOpenScreen();
    }

    @Nonnull
    @Override
    protected String getScreenTitle() {
        // Null or empty title gives "-"; for example a title of "" yields "-", "Help" yields
        // "Help".
        return (navigationActor.getTitle() != null && !navigationActor.getTitle().isEmpty()) ? navigationActor.getTitle() : "-";
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_feedback_form, menu);

        if (menu != null) {
            menuSubmitItem = menu.findItem(R.id.menu_submit_feedback);
            // mutate() gives this item its own drawable state, so the foreground tint does not
            // spread to other users of the same icon resource.
            Drawable icon = menuSubmitItem.getIcon();
            if (icon != null) {
                icon.mutate();
                icon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
            }
        }

        this.menu = menu;

        // When the menu is rebuilt after a successful send, the sent frame is visible and the
        // submit item stays hidden; otherwise it is shown.
        if (menuSubmitItem != null) {
            if (feedbackSendedFrame != null && feedbackSendedFrame.getVisibility() == View.VISIBLE) {
                menuSubmitItem.setVisible(false);
            } else {
                menuSubmitItem.setVisible(true);
            }
        } else {
            menuSubmitItem.setVisible(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_submit_feedback) {

            // Validation runs on the current text; a null result leaves the submit item visible
            // and no progress shown.
            hideKeyboard();

            Map<String, String> feedbackData = prepareFeedbackSave();

            if (feedbackData != null) {
                // Hidden until onDataSavedClosure reports, which blocks a second submit of the
                // same data.
                item.setVisible(false);
                loadingProgressFrame.setVisibility(View.VISIBLE);
                navigationActor.saveFeedback(feedbackData);
            }

            // The click is consumed whether or not validation passed.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        // The current toolbar shadow is hidden first and then this screen's shadow shown, so only
        // this one stays visible.
        hideCurrentToolbarShadow();
        getToolbarShadow().setVisibility(View.VISIBLE);
    }

    @Override
    protected void getUiVariables(@Nonnull View view) {
        super.getUiVariables(view);
        this.feedbackFormHeader = view.findViewById(R.id.frame_feedback_header);
        this.feedbackFormHeaderTitle = view.findViewById(R.id.text_feedback_header_title);

        this.feedbackFormFieldsLayout = view.findViewById(R.id.linear_feedback_form_fields);

        this.lastNameTitle = view.findViewById(R.id.text_feedback_form_last_name_title);
        this.firstNameTitle = view.findViewById(R.id.text_feedback_form_first_name_title);
        this.emailTitle = view.findViewById(R.id.text_feedback_form_email_title);
        this.messageTitle = view.findViewById(R.id.text_feedback_form_message_title);

        this.lastNameEditText = view.findViewById(R.id.text_feedback_form_last_name_value);
        this.firstNameEditText = view.findViewById(R.id.text_feedback_form_first_name_value);
        this.emailEditText = view.findViewById(R.id.text_feedback_form_email_value);
        this.messageEditText = view.findViewById(R.id.text_feedback_form_message_value);

        this.lastNameError = view.findViewById(R.id.text_feedback_form_last_name_error);
        this.firstNameError = view.findViewById(R.id.text_feedback_form_first_name_error);
        this.emailError = view.findViewById(R.id.text_feedback_form_email_error);
        this.messageError = view.findViewById(R.id.text_feedback_form_message_error);

        this.feedbackSendedFrame = view.findViewById(R.id.frame_feedback_sended);
        this.feedbackSendedImage = view.findViewById(R.id.image_feedback_sended);
        this.feedbackSendAgainButton = view.findViewById(R.id.text_feedback_send_again);
        this.feedbackSendedText = view.findViewById(R.id.text_feedback_sended);

        // Colors are read without a theme, so theme attributes do not affect them.
        this.defaultTitleColor =
                ResourcesCompat.getColor(
                        getResources(),
                        R.color.ffa_field_title_color,
                        null
                );
        this.defaultHighlightColor =
                ResourcesCompat.getColor(
                        getResources(),
                        R.color.ffa_field_highlight_color,
                        null
                );
        this.accentColor =
                navigationActor.getAccentColor();
        this.errorColor =
                ResourcesCompat.getColor(
                        getResources(),
                        R.color.ffa_field_error_color,
                        null
                );

        // The sent image and the send-again button are tinted once here with the actor's accent
        // color.
        feedbackSendedImage.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        feedbackSendAgainButton.setTextColor(accentColor);
    }

    /**
     * Returns the four raw field values keyed "firstName", "lastName", "email" and "message", or
     * null if any check fails. Each checked field is also restyled as either error or normal. The
     * name and e-mail checks run when the contact fields are editable or any of them is enabled, the
     * e-mail format only while its field is enabled; the message is always
     * required. An empty optional field keeps whatever styling it already had, because neither
     * branch runs for it. Values are not trimmed, so a field holding only spaces counts as filled.
     */
    @Nullable
    private Map<String, String> prepareFeedbackSave() {
        boolean valid = true;
        // only missing required values raise the error dialog; a bad e-mail format is shown inline only
        boolean showMessage = false;
        final String feedbackMessage =
                messageEditText.getText().toString();
        final String firstName =
                firstNameEditText.getText().toString();
        final String lastName =
                lastNameEditText.getText().toString();
        final String email =
                emailEditText.getText().toString();
        // Double-brace initialization, so the map is an anonymous HashMap subclass holding all
        // four values, empty strings included.
        HashMap<String, String> feedbackData = new HashMap<String, String>() {{
            put(FIELD_FIRST_NAME_KEY, firstName);
            put(FIELD_LAST_NAME_KEY, lastName);
            put(FIELD_EMAIL_NAME_KEY, email);
            put("message", feedbackMessage);
        }};

        // Enabled state counts too: with contact editing off, setLoadedUiValues can still enable a
        // required field whose profile value was missing, and that alone brings the checks into
        // play.
        if (navigationActor.isContactEditable() || lastNameEditText.isEnabled()
                || firstNameEditText.isEnabled() || emailEditText.isEnabled()) {
            // Required and empty gives the error style and sets both flags; a non-empty value
            // restores the normal style; an empty optional field falls through both branches.
            if (navigationActor.getRequiredFields().contains(FIELD_FIRST_NAME_KEY) && firstName.isEmpty()) {
                valid = false;
                showMessage = true;
                firstNameEditText.setBackground(
                        createEditTextHighlightBackground(
                                errorColor,
                                getResources().getDimensionPixelSize(R.dimen.ffa_field_title_highlight_height)
                        )
                );
                firstNameError.setVisibility(View.VISIBLE);
                firstNameError.setText(navigationActor.getActorLocalizedString(LOCALIZATION_REQUIRED_FIELD_ERROR_KEY));
                firstNameTitle.setTextColor(errorColor);
            } else if (!firstName.isEmpty()) {
                firstNameEditText.setBackground(
                        createEditTextHighlightBackground(
                                defaultHighlightColor,
                                getResources().getDimensionPixelSize(R.dimen.ffa_field_title_highlight_height)
                        )
                );
                firstNameError.setVisibility(View.GONE);
                firstNameTitle.setTextColor(defaultTitleColor);
            }

            // Same rule as the first name, with its own views and required-field key.
            if (navigationActor.getRequiredFields().contains(FIELD_LAST_NAME_KEY) && lastName.isEmpty()) {
                valid = false;
                showMessage = true;
                lastNameEditText.setBackground(
                        createEditTextHighlightBackground(
                                errorColor,
                                getResources().getDimensionPixelSize(R.dimen.ffa_field_title_highlight_height)
                        )
                );
                lastNameError.setVisibility(View.VISIBLE);
                lastNameError.setText(navigationActor.getActorLocalizedString(LOCALIZATION_REQUIRED_FIELD_ERROR_KEY));
                lastNameTitle.setTextColor(errorColor);
            } else if (!lastName.isEmpty()) {
                lastNameEditText.setBackground(
                        createEditTextHighlightBackground(
                                defaultHighlightColor,
                                getResources().getDimensionPixelSize(R.dimen.ffa_field_title_highlight_height)
                        )
                );
                lastNameError.setVisibility(View.GONE);
                lastNameTitle.setTextColor(defaultTitleColor);
            }

            // A required, empty e-mail is a missing-value error and raises the dialog flag.
            if (navigationActor.getRequiredFields().contains(FIELD_EMAIL_NAME_KEY) && email.isEmpty()) {
                valid = false;
                showMessage = true;
                emailEditText.setBackground(
                        createEditTextHighlightBackground(
                                errorColor,
                                getResources().getDimensionPixelSize(R.dimen.ffa_field_title_highlight_height)
                        )
                );
                emailError.setVisibility(View.VISIBLE);
                emailError.setText(navigationActor.getActorLocalizedString(LOCALIZATION_REQUIRED_FIELD_ERROR_KEY));
                emailTitle.setTextColor(errorColor);
            } else if (!email.isEmpty() && emailEditText.isEnabled()) {
                if (!email.matches("^[^@]+@[^@]+\\.[^@]+")) {
                    // A format error marks the form invalid but leaves showMessage unchanged, so
                    // it is shown inline without the dialog.
                    valid = false;
                    emailEditText.setBackground(
                            createEditTextHighlightBackground(
                                    errorColor,
                                    getResources().getDimensionPixelSize(R.dimen.ffa_field_title_highlight_height)
                            )
                    );
                    emailError.setVisibility(View.VISIBLE);
                    emailError.setText(navigationActor.getActorLocalizedString(LOCALIZATION_EMAIL_FORMAT_ERROR_KEY));
                    emailTitle.setTextColor(errorColor);
                } else {
                    emailError.setVisibility(View.GONE);
                    emailEditText.setBackground(
                            createEditTextHighlightBackground(
                                    defaultHighlightColor,
                                    getResources().getDimensionPixelSize(R.dimen.ffa_field_title_highlight_height)
                            )
                    );
                    emailTitle.setTextColor(defaultTitleColor);
                }
            }
        }

        // Checked outside the contact block, so an empty message fails even when all contact
        // fields are locked.
        if (feedbackMessage.isEmpty()) {
            valid = false;
            showMessage = true;
            messageEditText.setBackground(
                    createEditTextHighlightBackground(
                            errorColor,
                            getResources().getDimensionPixelSize(R.dimen.ffa_field_title_highlight_height)
                    )
            );
            messageError.setVisibility(View.VISIBLE);
            messageError.setText(navigationActor.getActorLocalizedString(LOCALIZATION_REQUIRED_FIELD_ERROR_KEY));
            messageTitle.setTextColor(errorColor);
        } else {
            messageEditText.setBackground(
                    createEditTextHighlightBackground(
                            defaultHighlightColor,
                            getResources().getDimensionPixelSize(R.dimen.ffa_field_title_highlight_height)
                    )
            );
            messageError.setVisibility(View.GONE);
            messageTitle.setTextColor(defaultTitleColor);
        }

        // The dialog appears only when at least one required value was missing; format-only
        // failures just return null.
        if (valid) {
            return feedbackData;
        } else {
            if (showMessage) {
                showError(navigationActor.getActorLocalizedString(LOCALIZATION_FIELD_ERROR_MESSAGE_KEY));
            }

            return null;
        }
    }

    /**
     * Builds the dialog from a custom layout; its single button carries the core localized close
     * text and the accent color.
     */
    private void showError(String message) {
        View dialog =
                getActivity().getLayoutInflater()
                        .inflate(R.layout.dialog_feedback_form_error, null);
        final AlertDialog.Builder errorDialogBuilder =
                new AlertDialog.Builder(getContext());
        TextView messageTextView =
                dialog.findViewById(R.id.text_feedback_error_dialog_message);
        final TextView buttonTextView =
                dialog.findViewById(R.id.text_feedback_error_dialog_button);

        buttonTextView.setTextColor(accentColor);
        buttonTextView.setText(navigationActor.getCoreLocalizedString(LOCALIZATION_ALERT_KEY, LOCALIZATION_CLOSE_BUTTON_KEY));
        messageTextView.setText(message);

        buttonTextView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // Reads the field at click time, which holds the dialog stored by show()
                        // below.
                        errorDialog.dismiss();
                    }
                }
        );

        errorDialogBuilder.setView(dialog);
        // View setup happens on the calling thread; only creating and showing the dialog is posted
        // to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog from create() is not kept; show() builds and shows its own, and that
                // one is stored in errorDialog.
                errorDialogBuilder.create();
                errorDialog = errorDialogBuilder.show();
            }
        });
    }

    /**
     * Sets the initial state before any data arrives: header, field titles and hints, normal
     * underlines, accent colors and whether the contact fields can be edited.
     */
    private void setUiValues() {
        feedbackSendAgainButton.setText(navigationActor.getActorLocalizedString(LOCALIZATION_SEND_ANOTHER_BUTTON_KEY, LOCALIZATION_SEND_ANOTHER_BUTTON_TITLE_KEY));
        feedbackSendedText.setText(navigationActor.getActorLocalizedString(LOCALIZATION_SUCCESSFUL_SEND_MESSAGE_KEY));

        feedbackFormHeader.setBackgroundColor(navigationActor.getPanelBackgroundColor());
        feedbackFormHeader.setVisibility(View.VISIBLE);

        // A null or empty form text hides the header title while the colored header frame stays
        // visible.
        if (navigationActor.getFormText() != null && !navigationActor.getFormText().isEmpty()) {
            feedbackFormHeaderTitle.setText(navigationActor.getFormText());
            feedbackFormHeaderTitle.setTextColor(navigationActor.getPanelForegroundColor());
            feedbackFormHeaderTitle.setVisibility(View.VISIBLE);
        } else {
            feedbackFormHeaderTitle.setVisibility(View.GONE);
        }

        // Title and hint use the same localized text, and the focus handlers switch between
        // showing one or the other.
        lastNameTitle.setText(navigationActor.getActorLocalizedString(LOCALIZATION_FIELD_TITLE_KEY, LOCALIZATION_LAST_NAME_KEY));
        lastNameEditText.setHint(navigationActor.getActorLocalizedString(LOCALIZATION_FIELD_TITLE_KEY, LOCALIZATION_LAST_NAME_KEY));
        lastNameEditText.setBackground(
                createEditTextHighlightBackground(
                        defaultHighlightColor,
                        getResources().getDimensionPixelSize(R.dimen.ffa_field_title_highlight_height)
                )
        );
        setEditTextColors(lastNameEditText, accentColor);

        firstNameTitle.setText(navigationActor.getActorLocalizedString(LOCALIZATION_FIELD_TITLE_KEY, LOCALIZATION_FIRST_NAME_KEY));
        firstNameEditText.setHint(navigationActor.getActorLocalizedString(LOCALIZATION_FIELD_TITLE_KEY, LOCALIZATION_FIRST_NAME_KEY));
        firstNameEditText.setBackground(
                createEditTextHighlightBackground(
                        defaultHighlightColor,
                        getResources().getDimensionPixelSize(R.dimen.ffa_field_title_highlight_height)
                )
        );
        setEditTextColors(firstNameEditText, accentColor);

        emailTitle.setText(navigationActor.getActorLocalizedString(LOCALIZATION_FIELD_TITLE_KEY, LOCALIZATION_EMAIL_KEY));
        emailEditText.setHint(navigationActor.getActorLocalizedString(LOCALIZATION_FIELD_TITLE_KEY, LOCALIZATION_EMAIL_KEY));
        emailEditText.setBackground(
                createEditTextHighlightBackground(
                        defaultHighlightColor,
                        getResources().getDimensionPixelSize(R.dimen.ffa_field_title_highlight_height)
                )
        );
        setEditTextColors(emailEditText, accentColor);

        // The message title and hint come from the actor directly rather than from the
        // localization keys.
        messageTitle.setText(navigationActor.getMessageFieldTitle());
        messageEditText.setHint(navigationActor.getMessageFieldTitle());
        messageEditText.setBackground(
                createEditTextHighlightBackground(
                        defaultHighlightColor,
                        getResources().getDimensionPixelSize(R.dimen.ffa_field_title_highlight_height)
                )
        );
        setEditTextColors(messageEditText, accentColor);

        // Applies to all three contact fields together; setLoadedUiValues may later re-enable
        // single fields that are required but missing from the profile.
        if (navigationActor.isContactEditable()) {
            lastNameEditText.setEnabled(true);
            lastNameEditText.setFocusable(true);
            lastNameEditText.setFocusableInTouchMode(true);
            firstNameEditText.setEnabled(true);
            firstNameEditText.setFocusable(true);
            firstNameEditText.setFocusableInTouchMode(true);
            emailEditText.setEnabled(true);
            emailEditText.setFocusable(true);
            emailEditText.setFocusableInTouchMode(true);
        } else {
            lastNameEditText.setEnabled(false);
            lastNameEditText.setFocusable(false);
            lastNameEditText.setFocusableInTouchMode(false);
            firstNameEditText.setEnabled(false);
            firstNameEditText.setFocusable(false);
            firstNameEditText.setFocusableInTouchMode(false);
            emailEditText.setEnabled(false);
            emailEditText.setFocusable(false);
            emailEditText.setFocusableInTouchMode(false);
        }
    }

    @Override
    protected void removeNavigationActorClosures() {
        // Clearing both closures stops later load or save results from reaching this view.
        navigationActor.setOnDataLoadedClosure(null);
        navigationActor.setOnDataSavedClosure(null);
    }

    @Override
    protected void setNavigationActorClosures() {
        navigationActor.setOnDataLoadedClosure(onDataLoadedClosure);
        navigationActor.setOnDataSavedClosure(onDataSavedClosure);
    }

    /**
     * Each field acts as a floating label: on focus the hint is cleared and the title shown in
     * accent color; on leaving an empty field the title is hidden and the hint restored.
     */
    private void setUiEventHandlers() {
        lastNameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocused) {
                if (isFocused) {
                    lastNameEditText.setHint(null);
                    lastNameEditText.setBackground(
                            createEditTextHighlightBackground(
                                    accentColor,
                                    getResources().getDimensionPixelSize(R.dimen.ffa_field_title_highlight_height)
                            )
                    );
                    lastNameTitle.setTextColor(accentColor);
                    lastNameTitle.setVisibility(View.VISIBLE);
                } else {
                    if (lastNameEditText.getText().toString().isEmpty()) {
                        lastNameTitle.setVisibility(View.GONE);
                        lastNameEditText.setHint(navigationActor.getActorLocalizedString(LOCALIZATION_FIELD_TITLE_KEY, LOCALIZATION_LAST_NAME_KEY));
                    }
                    // Leaving a field always resets title and underline to the normal colors,
                    // which also removes any error styling set by prepareFeedbackSave; the error
                    // text view keeps its visibility.
                    lastNameTitle.setTextColor(defaultTitleColor);
                    lastNameEditText.setBackground(
                            createEditTextHighlightBackground(
                                    defaultHighlightColor,
                                    getResources().getDimensionPixelSize(R.dimen.ffa_field_title_highlight_height)
                            )
                    );
                }
            }
        });
        firstNameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocused) {
                if (isFocused) {
                    firstNameEditText.setHint(null);
                    firstNameEditText.setBackground(
                            createEditTextHighlightBackground(
                                    accentColor,
                                    getResources().getDimensionPixelSize(R.dimen.ffa_field_title_highlight_height)
                            )
                    );
                    firstNameTitle.setTextColor(accentColor);
                    firstNameTitle.setVisibility(View.VISIBLE);
                } else {
                    if (firstNameEditText.getText().toString().isEmpty()) {
                        firstNameTitle.setVisibility(View.GONE);
                        firstNameEditText.setHint(navigationActor.getActorLocalizedString(LOCALIZATION_FIELD_TITLE_KEY, LOCALIZATION_FIRST_NAME_KEY));
                    }
                    firstNameTitle.setTextColor(defaultTitleColor);
                    firstNameEditText.setBackground(
                            createEditTextHighlightBackground(
                                    defaultHighlightColor,
                                    getResources().getDimensionPixelSize(R.dimen.ffa_field_title_highlight_height)
                            )
                    );
                }
            }
        });
        emailEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocused) {
                if (isFocused) {
                    emailEditText.setHint(null);
                    emailEditText.setBackground(
                            createEditTextHighlightBackground(
                                    accentColor,
                                    getResources().getDimensionPixelSize(R.dimen.ffa_field_title_highlight_height)
                            )
                    );
                    emailTitle.setTextColor(accentColor);
                    emailTitle.setVisibility(View.VISIBLE);
                } else {
                    if (emailEditText.getText().toString().isEmpty()) {
                        emailTitle.setVisibility(View.GONE);
                        emailEditText.setHint(navigationActor.getActorLocalizedString(LOCALIZATION_FIELD_TITLE_KEY, LOCALIZATION_EMAIL_KEY));
                    }
                    emailTitle.setTextColor(defaultTitleColor);
                    emailEditText.setBackground(
                            createEditTextHighlightBackground(
                                    defaultHighlightColor,
                                    getResources().getDimensionPixelSize(R.dimen.ffa_field_title_highlight_height)
                            )
                    );
                }
            }
        });
        messageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocused) {
                if (isFocused) {
                    messageEditText.setHint(null);
                    messageEditText.setBackground(
                            createEditTextHighlightBackground(
                                    accentColor,
                                    getResources().getDimensionPixelSize(R.dimen.ffa_field_title_highlight_height)
                            )
                    );
                    messageTitle.setTextColor(accentColor);
                    messageTitle.setVisibility(View.VISIBLE);
                } else {
                    if (messageEditText.getText().toString().isEmpty()) {
                        messageTitle.setVisibility(View.GONE);
                        messageEditText.setHint(navigationActor.getMessageFieldTitle());
                    }
                    messageTitle.setTextColor(defaultTitleColor);
                    messageEditText.setBackground(
                            createEditTextHighlightBackground(
                                    defaultHighlightColor,
                                    getResources().getDimensionPixelSize(R.dimen.ffa_field_title_highlight_height)
                            )
                    );
                }
            }
        });
        // Starts a new feedback on the same screen: the message is cleared, but the contact fields
        // keep their values.
        feedbackSendAgainButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The fields layout, hidden after a successful send, stays hidden
                                // until onDataLoadedClosure makes it visible again after
                                // loadFormFields.
                                loadingProgressFrame.setVisibility(View.VISIBLE);
                                feedbackSendedFrame.setVisibility(View.GONE);
                                feedbackFormHeader.setVisibility(View.VISIBLE);
                                menuSubmitItem.setVisible(true);
                                messageEditText.setText(null);
                                messageEditText.requestFocus();
                                navigationActor.loadFormFields();
                            }
                        });

                    }
                }
        );
    }

    /**
     * For each contact field, a usable profile value is filled in and its title shown; a missing
     * value makes the field editable only if that field is required.
     */
    private void setLoadedUiValues() {
        UserProfileItem user = navigationActor.getUserProfileItem();

        // A null profile, a null or empty value, or the literal text "null" all count as missing.
        if (user != null && user.getLastName() != null && !user.getLastName().isEmpty() && !user.getLastName().equals("null")) {
            lastNameEditText.setText(navigationActor.getUserProfileItem().getLastName());
            lastNameTitle.setVisibility(View.VISIBLE);
        } else {

            // For example, with contact editing off and a last name of "null" in the profile, a
            // required last name field becomes editable so it can be filled in.
            if (navigationActor.getRequiredFields().contains(FIELD_LAST_NAME_KEY)) {
                lastNameEditText.setEnabled(true);
                lastNameEditText.setFocusable(true);
                lastNameEditText.setFocusableInTouchMode(true);
            }
        }

        if (user != null && user.getFirstName() != null && !user.getFirstName().isEmpty() && !user.getFirstName().equals("null")) {
            firstNameEditText.setText(navigationActor.getUserProfileItem().getFirstName());
            firstNameTitle.setVisibility(View.VISIBLE);
        } else {
            if (navigationActor.getRequiredFields().contains(FIELD_FIRST_NAME_KEY)) {
                firstNameEditText.setEnabled(true);
                firstNameEditText.setFocusable(true);
                firstNameEditText.setFocusableInTouchMode(true);
            }
        }

        // An enabled e-mail field gets the format check in prepareFeedbackSave, while one left
        // disabled with a profile value does not.
        if (user != null && user.getEmail() != null && !user.getEmail().isEmpty() && !user.getEmail().equals("null")) {
            emailEditText.setText(navigationActor.getUserProfileItem().getEmail());
            emailTitle.setVisibility(View.VISIBLE);
        } else {
            if (navigationActor.getRequiredFields().contains(FIELD_EMAIL_NAME_KEY)) {
                emailEditText.setEnabled(true);
                emailEditText.setFocusable(true);
                emailEditText.setFocusableInTouchMode(true);
            }
        }
    }
}
