/*
 * Draws a numeric PIN pad with a row of dot indicators and runs one of three entry steps: create
 * followed by confirm when the actor is in create mode, and check otherwise. Each grid key press
 * edits pinCode, then updatePinDots redraws the dots and checkPin decides whether the entry is
 * complete. A complete entry can move create to confirm, store the PIN hash, or compare a hash
 * with the one held by AuthenticationManager. Biometric prompts either encrypt the stored PIN hash
 * into the fingerprint code during setup or decrypt it and compare during unlock. Background
 * threads that start setup wait on fingerprintMonitor until a prompt callback or the retry dialog
 * clears awaitFingerprintMonitor and notifies.
 */
package com.garnetec.core.mvna.actorviews;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.garnetec.core.R;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.base.BaseDialogModeActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.navigationactors.PinCodeActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.CryptoUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.ToolbarUtils;

import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nonnull;
import javax.crypto.Cipher;

/**
 * Holds the entry state (pinStep, pinCode, firstPinCode, failedAttempts) for one lock session. The
 * navigation actor supplies the mode, the expected PIN length, hashing, colors, localized strings
 * and the closure run after a valid PIN. The view is built either as a fragment through
 * onCreateView or bound to a layout the caller already inflated through setView.
 */
public class PinCodeActorView extends BaseDialogModeActorView<PinCodeActor> {

    //region Constants

    private static final String TAG = "PinCodeActorView";

    /**
     * Sentinel grid value for the action key. It is negative so it cannot collide with digits 0 to
     * 9. The key deletes the last digit, or in the check step with nothing typed it starts the
     * fingerprint prompt when that is allowed.
     */
    private static final int ACTION_KEYBOARD_BUTTON_VALUE = -2;
    /**
     * Sentinel grid value for the forgotten-code key. It is only labelled and active in the check
     * step; in other steps its cell is hidden and pressing it does nothing.
     */
    private static final int ACTION_KEYBOARD_BUTTON_FORGET_CODE_VALUE = -3;
    /**
     * Delay before showWrongPinError clears the entry and enables the keyboard again.
     */
    private static final int INCORRECT_PIN_TIMEOUT_MS = 2000;
    /**
     * Grid cells in display order. The adapter and the click handler both index this array by
     * position, so moving an entry moves both its face and its action. Position 9 is the forget
     * key, 10 is digit 0 and 11 is the action key.
     */
    private static final Integer[] pinKeyboardsButtons = new Integer[]{
            1, 2, 3,
            4, 5, 6,
            7, 8, 9,
            ACTION_KEYBOARD_BUTTON_FORGET_CODE_VALUE, 0, ACTION_KEYBOARD_BUTTON_VALUE
    };
    /**
     * The first probe accepts strong biometrics or the device credential. When the manager reports
     * this pair as unsupported, checkFingerprintAllow probes again with strong biometrics alone.
     */
    private static final int DEFAULT_CHECK_AUTH_PARAMS = BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.DEVICE_CREDENTIAL;
    /**
     * In the create step a digit is refused when the PIN already ends with this many copies of it,
     * so at most three equal digits can stand in a row.
     */
    private static final int MAX_REPEAT_DIGITS = 3;
    //endregion

    //region Private members

    private GridView gridPinKeyboard;
    /**
     * Built in setUiValues. It must be redrawn through notifyDataSetChanged whenever pinStep or
     * the emptiness of pinCode changes, because key faces depend on both.
     */
    private PinKeyboardAdapter pinKeyboardAdapter;
    private LinearLayout linearDotContainer;
    private LinearLayout linearButtonsContainer;
    private TextView textNextButton;
    private TextView textBackButton;
    private TextView textHint;
    private TextView toolbarTitle;
    /**
     * Start margin placed before every dot except the first. It is computed in setUiValues and
     * capped by the margin dimension resource.
     */
    private int pinIndicatorMargin;
    /**
     * Current entry step. It stays null until setUiValues runs, and the handlers, the adapter and
     * checkPin all switch on it, so setup must come first.
     */
    private PinStep pinStep;
    /**
     * PIN typed in the create step, kept for comparison in confirm. Its length also fixes the
     * confirm dot count and the confirm maximum length.
     */
    private String firstPinCode = "";
    /**
     * Digits typed in the current step. It is emptied on a step change, on back, and after the
     * wrong-PIN delay.
     */
    private String pinCode = "";
    /**
     * Wrong check entries in this view instance. It is only ever incremented here.
     */
    private int failedAttempts;
    /**
     * Context handed to setView. When set, it overrides the fragment context in getContext.
     */
    private Context context;
    /**
     * Flag guarded by fingerprintMonitor. It stays true while a background thread should keep
     * waiting for a biometric flow to finish. It lives in a one-element final array that the
     * anonymous callbacks write.
     */
    final boolean[] awaitFingerprintMonitor = new boolean[1];
    /**
     * Lock and wait/notify target shared by the setup threads in checkPin, both prompt callbacks
     * and the retry dialog.
     */
    final Object fingerprintMonitor = new Object();

    //endregion

    //region Initializer

    {
        // Starts true, so the first waiter blocks until some callback clears it.
        awaitFingerprintMonitor[0] = true;
    }
    //endregion

    //region Base Overrides

    @Override
    protected void removeNavigationActorClosures() {
    }

    @Override
    protected void setNavigationActorClosures() {
    }

    /**
     * Only create mode has a title. Every other mode returns the empty string.
     */
    @Override
    protected String getToolbarTitle() {
        String toolbarTitle = "";

        switch (navigationActor.getActorMode()) {
            case create:
                toolbarTitle = navigationActor.getActorLocalizedString("SetupTitle");
                break;
            default:
                break;
        }

        return toolbarTitle;
    }

    /**
     * In dialog mode the toolbar uses the actor's panel colors and gets a close icon only when the
     * actor allows closing. Outside dialog mode the toolbar is hidden. toolbarTitle must already
     * have been found by getUiVariables.
     */
    @Override
    protected void setToolbar() {
        if (isDialogMode()) {
            if (navigationActor.isAllowClose()) {
                internalToolbar.setNavigationIcon(R.drawable.ic_close_white);
                internalToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The close icon dismisses without running the PIN-valid closure.
                        hideKeyboard();
                        dismiss();
                    }
                });
            }

            internalToolbar.setVisibility(View.VISIBLE);
            toolbarTitle.setTextColor(navigationActor.getPanelForegroundColor());
            internalToolbar.setBackgroundColor(navigationActor.getPanelBackgroundColor());

            ToolbarUtils.setToolbarForegroundColor(internalToolbar, navigationActor.getPanelForegroundColor(), getCurrentActivity());
        } else {
            internalToolbar.setVisibility(View.GONE);
        }
    }

    /**
     * The title is only set in dialog mode, matching setToolbar, which hides the bar otherwise.
     */
    @Override
    public void setToolbarTitle() {
        if (isDialogMode()) {
            toolbarTitle.setText(getToolbarTitle());
        }
    }

    /**
     * Prefers the context given to setView, so a view bound outside the fragment lifecycle can
     * still build its adapter and dot views.
     */
    @Override
    public Context getContext() {
        if (this.context != null) {
            return this.context;
        }
        return super.getContext();
    }
    //endregion

    //region Fragment Overrides

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.fragment_pin_code_actor, container, false);

        // Dialog mode is decided by whether the fragment has a Dialog. setToolbar, setToolbarTitle
        // and every dismissal branch read this.
        setIsDialogMode(getDialog() != null);

        // Neither an outside touch nor back closes the lock. The exits are a valid PIN, the
        // forgotten-code path, the close icon when allowed, and logout after too many wrong
        // entries.
        setCancelable(false);
        setCloseDialogOnBackPressed(false);

        // Order matters here. The views must be found before setUiValues uses them, and
        // setUiValues sets pinStep before the handlers and the toolbar read it.
        getUiVariables(baseView);
        setUiValues();
        setUiEventHandlers();
        setToolbar();
        setToolbarTitle();

        return baseView;
    }
    //endregion

    //region Public

    public void setView(@Nonnull final View baseView, @Nonnull Context context) {
        this.context = context;
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PinCodeActorView.this.getUiVariables(baseView);
                PinCodeActorView.this.setUiValues();
                PinCodeActorView.this.setUiEventHandlers();
                if(AuthenticationManager.getInstance().getFingerprintCode() != null &&
                        !AuthenticationManager.getInstance().getFingerprintCode().isEmpty() &&
                        PinCodeActorView.checkFingerprintAllow() &&
                        navigationActor.useFingerprint()){
                    // The timer thread calls initCheckFingerprint, which posts the prompt back to
                    // the UI thread itself.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            PinCodeActorView.this.initCheckFingerprint();
                        }
                    }, 100);
                }
            }
        });
    }
    //endregion

    //region Setup Methods

    @Override
    protected void getUiVariables(@Nonnull View baseView) {
        super.getUiVariables(baseView);
        this.textHint = (TextView) baseView.findViewById(R.id.textview_pin_hint);
        this.linearDotContainer = (LinearLayout) baseView.findViewById(R.id.linear_pin_dot_container);
        this.gridPinKeyboard = (GridView) baseView.findViewById(R.id.grid_pin_keyboard);
        this.linearButtonsContainer = (LinearLayout) baseView.findViewById(R.id.linear_buttons_container);
        this.textNextButton = (TextView) baseView.findViewById(R.id.text_next_button);
        this.textBackButton = (TextView) baseView.findViewById(R.id.text_back_button);
        this.toolbarTitle = (TextView) baseView.findViewById(R.id.toolbar_title);
    }

    /**
     * Create mode starts at the create step with the back/next row shown and next hidden until the
     * length is valid. Every other mode starts at check with the row hidden.
     */
    private void setUiValues() {
        if (navigationActor.getActorMode() == PinCodeActor.ActorModes.create) {
            pinStep = PinStep.create;
            this.linearButtonsContainer.setVisibility(View.VISIBLE);
            this.textNextButton.setVisibility(View.GONE);
        } else {
            pinStep = PinStep.check;
            this.linearButtonsContainer.setVisibility(View.GONE);
        }

        // Adapter creation needs the pinStep set above, since getView reads it.
        pinKeyboardAdapter = new PinKeyboardAdapter(getContext(), R.layout.partial_pin_code_button);
        this.gridPinKeyboard.setAdapter(pinKeyboardAdapter);

        setPinHint();

        this.textNextButton.setText(navigationActor.getActorLocalizedString("NextButton"));
        this.textNextButton.setTextColor(navigationActor.getAccentColor());
        this.textBackButton.setText(navigationActor.getActorLocalizedString("BackButton"));
        this.textBackButton.setTextColor(navigationActor.getAccentColor());

        int indicatorSize = getResources().getDimensionPixelSize(R.dimen.pin_keyboard_indicatorSize);
        int indicatorMaxMargin = getResources().getDimensionPixelSize(R.dimen.pin_keyboard_indicatorMargin);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getCurrentActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Splits the width left after the dots evenly, using the maximum PIN length. For example,
        // 1080 px wide with 40 px dots and 6 digits gives (1080 - 240) / 6 = 140, which the next
        // lines cap at the margin resource.
        int availableSpaceForMargins = (displayMetrics.widthPixels - indicatorSize * AuthenticationManager.getInstance().getPinMaxLength()) / AuthenticationManager.getInstance().getPinMaxLength();

        this.pinIndicatorMargin = availableSpaceForMargins;
        if (pinIndicatorMargin > indicatorMaxMargin) {
            pinIndicatorMargin = indicatorMaxMargin;
        }

        // Clears dots left from an earlier binding. In the create step generatePinDots adds none,
        // since dots grow with typing.
        this.linearDotContainer.removeAllViews();
        this.generatePinDots();
    }

    private void setUiEventHandlers() {
        this.gridPinKeyboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position maps straight into pinKeyboardsButtons. A null entry would be
                // a blank cell that does nothing.
                Integer pinButtonPressed = pinKeyboardsButtons[position];

                if (pinButtonPressed == null) {
                    return;
                }

                // Stays 0 for the action and forget keys, where no digit is appended.
                int maxPinLength = 0;
                // Action key. In the check step with nothing typed and fingerprints allowed, it
                // opens the unlock prompt instead of deleting. In the other steps it only deletes.
                if (pinButtonPressed == ACTION_KEYBOARD_BUTTON_VALUE) {
                    switch (pinStep) {
                        case check:
                            if (pinCode.length() > 0) {
                                pinCode = pinCode.substring(0, pinCode.length() - 1);
                            } else if(AuthenticationManager.getInstance().getFingerprintCode() != null &&
                                    !AuthenticationManager.getInstance().getFingerprintCode().isEmpty() &&
                                    checkFingerprintAllow() &&
                                    navigationActor.useFingerprint()){
                                initCheckFingerprint();
                            }
                            break;
                        default:
                            if (pinCode.length() > 0) {
                                pinCode = pinCode.substring(0, pinCode.length() - 1);
                            }
                            break;
                    }
                } else if (pinButtonPressed == ACTION_KEYBOARD_BUTTON_FORGET_CODE_VALUE) {
                    switch (pinStep) {
                        case check:
                            //relogin
                            GarnetecIoC.resolve(ApplicationLifecycleManager.class).showError(null, navigationActor.getActorLocalizedString("ForgetCodeConfirmMessage"), navigationActor.getCoreLocalizedString("Alert.YesButton"), navigationActor.getCoreLocalizedString("Alert.NoButton"), new ErrorDialogButtonClosure() {
                                @Override
                                public void onPositive() {
                                    // Logout runs off the UI thread while the dialog closes at
                                    // once without waiting for it.
                                    ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AuthenticationManager.getInstance().logout();
                                        }
                                    });

                                    if (isDialogMode()) {
                                        dismissAllowingStateLoss();
                                    }
                                }

                                @Override
                                public void onNegative() {

                                }
                            });
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (pinStep) {
                        case check:
                            // The expected length comes from the actor. Zero means there is no PIN
                            // to compare with, so the error path runs and no digit is taken.
                            maxPinLength = navigationActor.getPinLength();
                            if (maxPinLength == 0) {
                                showWrongPinError();
                                return;
                            }
                            break;
                        case create:
                            maxPinLength = AuthenticationManager.getInstance().getPinMaxLength();
                            // For example, after 1777 pressing 7 builds "777" from three NUL
                            // characters replaced by the digit. endsWith then matches, a warning
                            // toast shows, and the digit is dropped. Pressing 8 passes.
                            int repeatDigitsCount = MAX_REPEAT_DIGITS;
                            if (pinCode.length() >= repeatDigitsCount) {
                                boolean lastDigits = pinCode.endsWith(new String(new char[repeatDigitsCount]).replace("\0", pinButtonPressed.toString()));
                                if (lastDigits) {
                                    GarnetecIoC.resolve(ApplicationLifecycleManager.class).showToastMessage(navigationActor.getActorLocalizedString("RepeatedDigitsWarning"), Gravity.CENTER);
                                    return;
                                }
                            }
                            break;
                        case confirm:
                            // While confirming, the limit is the length chosen in the create step.
                            maxPinLength = firstPinCode.length();
                            break;
                    }

                    // Digits past the limit are ignored, so pinCode never grows beyond
                    // maxPinLength.
                    if (pinCode.length() < maxPinLength) {
                        pinCode += pinButtonPressed;
                    }
                }

                // The action key face depends on whether pinCode is empty. The grid is redrawn
                // only at length 0 or 1, where that face can switch between fingerprint and
                // delete.
                if(pinCode.length() < 2){
                    pinKeyboardAdapter.notifyDataSetChanged();
                }
                // Runs after every key, including delete and forget, so checkPin can refresh the
                // hint or move to the next step.
                updatePinDots();

                checkPin();
            }
        });

        this.textNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to confirm only if still in create, since goConfirmStep checks the step
                // itself.
                goConfirmStep();
            }
        });

        // Acts only in confirm. It discards both entries and returns to create. With pinCode
        // empty, updatePinDots leaves no dots, because the create step grows them with input.
        this.textBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pinStep == PinStep.confirm) {
                    pinStep = PinStep.create;
                    pinCode = "";
                    firstPinCode = "";

                    textNextButton.setVisibility(View.GONE);
                    textBackButton.setVisibility(View.GONE);

                    linearDotContainer.removeAllViews();
                    updatePinDots();
                    setPinHint();
                }
            }
        });
    }
    //endregion

    //region Private Methods

    private void goConfirmStep() {
        if (pinStep == PinStep.create) {
            pinStep = PinStep.confirm;

            firstPinCode = pinCode;
            pinCode = "";

            textNextButton.setVisibility(View.GONE);
            textBackButton.setVisibility(View.VISIBLE);

            linearDotContainer.removeAllViews();
            generatePinDots();
            updatePinDots();
            setPinHint();
        }
    }

    /**
     * When the minimum equals the maximum, one localized string carries the exact count. Otherwise
     * four localized strings are joined with spaces, with the minimum and the maximum filled in.
     */
    private void setPinHint() {
        String hint = "";

        switch (pinStep) {
            case check:
                hint = navigationActor.getActorLocalizedString("EnterCode");
                break;
            case create:
                int pinMinLength = AuthenticationManager.getInstance().getPinMinLength();
                int pinMaxLength = AuthenticationManager.getInstance().getPinMaxLength();

                hint = pinMinLength == pinMaxLength ?
                        navigationActor.getActorLocalizedString(new String[]{"EnterCode", "Exact"}, new String[]{String.valueOf(pinMaxLength)}) :
                        navigationActor.getActorLocalizedString("EnterCode")
                                + " " + navigationActor.getActorLocalizedString(new String[]{"EnterCode", "Min"}, new String[]{String.valueOf(pinMinLength)})
                                + " " + navigationActor.getActorLocalizedString(new String[]{"EnterCode", "Max"}, new String[]{String.valueOf(pinMaxLength)})
                                + " " + navigationActor.getActorLocalizedString("EnterCode", "Digits");
                break;
            case confirm:
                hint = navigationActor.getActorLocalizedString("RepeatCode");
                break;
        }

        textHint.setText(hint);
    }

    /**
     * Only check and confirm have a fixed dot count. The create step adds nothing here, because
     * updatePinDots adds one dot per digit.
     */
    private void generatePinDots() {
        switch (pinStep) {
            case check:
                this.setPinDots(navigationActor.getPinLength());
                break;
            case confirm:
                this.setPinDots(firstPinCode.length());
                break;
        }
    }

    /**
     * A count of zero goes to the wrong-PIN error, which locks the keyboard for the delay. The
     * first dot gets no start margin, so n dots use n - 1 margins.
     */
    private void setPinDots(int dotsCount) {
        if (dotsCount == 0) {
            this.showWrongPinError();
            return;
        }

        // Read in pixels, the same unit used for the margin computed in setUiValues.
        int indicatorSize = getResources().getDimensionPixelSize(R.dimen.pin_keyboard_indicatorSize);

        for (int i = 0; i < dotsCount; i++) {
            //TODO: Inflate partial
            final ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
            if (i > 0) {
                layoutParams.setMarginStart(pinIndicatorMargin);
            }
            imageView.setLayoutParams(layoutParams);
            imageView.setBackgroundResource(R.drawable.pin_dot_indicator);
            ((GradientDrawable) imageView.getBackground().getCurrent()).setColor(getResources().getColor(R.color.pin_dot_background_color));

            this.linearDotContainer.addView(imageView);
        }
    }

    /**
     * In the create step, dots are added in the accent color or removed from the end, one per loop
     * turn, until their count equals the pinCode length. In other steps the fixed dots are
     * recolored: with 4 dots and 2 digits typed, two get the accent color and two stay grey.
     */
    private void updatePinDots() {
        switch (pinStep) {
            case create:
                while (this.linearDotContainer.getChildCount() != pinCode.length()) {
                    {
                        int indicatorsCount = this.linearDotContainer.getChildCount();
                        if (indicatorsCount > pinCode.length()) {
                            this.linearDotContainer.removeViewAt(indicatorsCount - 1);
                        } else {
                            //TODO: Inflate partial
                            int indicatorSize = getResources().getDimensionPixelSize(R.dimen.pin_keyboard_indicatorSize);

                            final ImageView imageView = new ImageView(getContext());
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
                            // No margin before the first dot, as in setPinDots.
                            if (indicatorsCount > 0) {
                                layoutParams.setMarginStart(pinIndicatorMargin);
                            }
                            imageView.setLayoutParams(layoutParams);
                            imageView.setBackgroundResource(R.drawable.pin_dot_indicator);
                            ((GradientDrawable) imageView.getBackground().getCurrent()).setColor(navigationActor.getAccentColor());

                            this.linearDotContainer.addView(imageView);
                        }
                    }
                }
                break;
            default:
                for (int i = 0; i < this.linearDotContainer.getChildCount(); i++) {
                    ImageView imageView = (ImageView) this.linearDotContainer.getChildAt(i);
                    // getCurrent returns the active child of a container drawable, or the drawable
                    // itself. The cast requires that to be a GradientDrawable.
                    GradientDrawable background = (GradientDrawable) imageView.getBackground().getCurrent();

                    if (i < pinCode.length()) {
                        background.setColor(navigationActor.getAccentColor());
                    } else {
                        background.setColor(getResources().getColor(R.color.pin_dot_background_color));
                    }
                }
                break;
        }
    }

    /**
     * Called after every key press. An empty entry returns at once, so deleting the last digit
     * leaves the hint unchanged.
     */
    private void checkPin() {
        if (this.pinCode == null || this.pinCode.isEmpty()) {
            return;
        }

        switch (pinStep) {
            case check:
                // Compares only once the entry reaches the actor's expected length. The actor's
                // hash of the typed PIN is compared with the value AuthenticationManager holds.
                if (this.pinCode.length() == navigationActor.getPinLength()) {
                    try {
                        if (navigationActor.getPinHash(pinCode).equals(AuthenticationManager.getInstance().getPinCode())) {
                            // In createFingerprint mode, a valid PIN starts biometric setup on a
                            // background thread. That thread sets the flag, starts the prompt, and
                            // blocks on the monitor until a callback or the retry dialog's close
                            // clears it, then dismisses.
                            if (navigationActor.getActorMode() == PinCodeActor.ActorModes.createFingerprint) {
                                ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                                    @Override
                                    public void run() {
                                        synchronized (fingerprintMonitor) {
                                            awaitFingerprintMonitor[0] = true;
                                        }
                                        initCreateFingerprint();
                                        synchronized (fingerprintMonitor) {
                                            while (awaitFingerprintMonitor[0]) {
                                                try {
                                                    fingerprintMonitor.wait();
                                                } catch (InterruptedException e) {
                                                    GarnetecLogger.logError(TAG, e);
                                                }
                                            }
                                        }
                                        dismissAllowingStateLoss();
                                    }
                                });
                            } else {

                                // Otherwise the valid-PIN closure runs in the background and a
                                // dialog closes. With no closure set, nothing happens and the lock
                                // stays open.
                                if (navigationActor.getOnPinValidClosure() != null) {
                                    ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            navigationActor.getOnPinValidClosure().execute();
                                        }
                                    });

                                    if (isDialogMode()) {
                                        dismissAllowingStateLoss();
                                    }
                                }
                            }
                        } else {
                            // The limit is checked before the increment. With a limit of 3, wrong
                            // entries raise the counter 0→1→2→3, and the fourth wrong entry logs
                            // out. Outside dialog mode the count still rises and the error is
                            // shown after logout.
                            if (failedAttempts >= AuthenticationManager.getInstance().getPinMaxFailedAttempts()) {
                                //logout
                                AuthenticationManager.getInstance().logout();
                                // As after "forgot code": the lock closes, and no error is shown on it.
                                if (isDialogMode()) {
                                    dismissAllowingStateLoss();
                                    return;
                                }
                            }

                            failedAttempts += 1;

                            this.showWrongPinError();
                        }
                    } catch (Exception ex) {
                        // Hash or comparison failures are only logged, leaving the entry full and
                        // the keyboard enabled.
                        GarnetecLogger.logError(TAG, ex);
                    }
                } else {
                    setPinHint();
                }
                break;
            case create:
                // Next is shown only while the length lies within the minimum and maximum. For
                // example, with minimum 4 and maximum 6 it appears at 4 and 5 digits, and at 6 the
                // confirm step starts by itself.
                if (this.pinCode.length() >= AuthenticationManager.getInstance().getPinMinLength() &&
                        this.pinCode.length() <= AuthenticationManager.getInstance().getPinMaxLength()) {
                    this.textNextButton.setVisibility(View.VISIBLE);
                } else {
                    this.textNextButton.setVisibility(View.GONE);
                }

                if (this.pinCode.length() == AuthenticationManager.getInstance().getPinMaxLength()) {
                    goConfirmStep();
                }
                break;
            case confirm:
                // Waits until the confirm entry is as long as the first one.
                if (this.pinCode.length() == firstPinCode.length()) {
                    if (firstPinCode.equals(pinCode)) {
                        // On a match, the hash is stored on a background thread. Biometric setup
                        // runs if allowed and the thread waits on the monitor; then
                        // isAuthByPinCompleted is set and the dialog closes. An exception is
                        // logged and stops the flow before the close.
                        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    AuthenticationManager.getInstance().setPinCode(navigationActor.getPinHash(pinCode));
                                    GarnetecLogger.logInfo(TAG, "PIN confirmed, start bio");
                                    if (checkFingerprintAllow()) {
                                        initCreateFingerprint();
                                        synchronized (fingerprintMonitor) {
                                            while (awaitFingerprintMonitor[0]) {
                                                try {
                                                    fingerprintMonitor.wait();
                                                } catch (InterruptedException e) {
                                                    GarnetecLogger.logError(TAG, e);
                                                }
                                            }
                                        }
                                    }else{
                                        GarnetecLogger.logInfo(TAG, "Biometric not available");
                                    }

                                    isAuthByPinCompleted = true;
                                    dismissAllowingStateLoss();
                                } catch (Exception exception) {
                                    GarnetecLogger.logError(TAG, exception);
                                }

                            }
                        });

                    } else {
                        // A mismatch keeps firstPinCode, so after the delay the user retypes only
                        // the confirmation.
                        this.showWrongPinError();
                    }
                } else {
                    // Refreshes the hint while the entry is still short.
                    setPinHint();
                }
                break;
        }
    }

    /**
     * Shows the wrong-code hint, or the not-match hint in confirm, and disables the grid for the
     * delay. Afterwards, on the UI thread, it empties pinCode and redraws keys, hint and dots.
     * Until then the dots keep showing the full entry.
     */
    private void showWrongPinError() {
        String hint = navigationActor.getActorLocalizedString("WrongCode");
        if (pinStep == PinStep.confirm) {
            hint = navigationActor.getActorLocalizedString("NotMatch");
        }

        textHint.setText(hint);

        this.gridPinKeyboard.setEnabled(false);
        this.gridPinKeyboard.setClickable(false);
        // re-enable the keyboard after a delay
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancels the one-shot timer so its thread ends after this run.
                timer.cancel();
                PinCodeActorView.this.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PinCodeActorView.this.pinCode = "";
                        pinKeyboardAdapter.notifyDataSetChanged();
                        PinCodeActorView.this.gridPinKeyboard.setEnabled(true);
                        PinCodeActorView.this.gridPinKeyboard.setClickable(true);
                        setPinHint();
                        updatePinDots();
                    }
                });
            }
        }, INCORRECT_PIN_TIMEOUT_MS);

    }

    /**
     * Static, so callers can check biometric availability before building the view. The activity
     * is resolved through GarnetecIoC.
     */
    public static boolean checkFingerprintAllow() {
        return PinCodeActorView.checkFingerprintAllow(DEFAULT_CHECK_AUTH_PARAMS);
    }

    /**
     * Any result other than success clears the fingerprint keystore values through CryptoUtils
     * when a fingerprint code is stored, so this check also has that side effect.
     */
    private static boolean checkFingerprintAllow(int possibleResultCode) {
        boolean success = false;

        BiometricManager biometricManager = BiometricManager.from(GarnetecIoC.resolve(ApplicationLifecycleManager.class).getActivity());
        GarnetecLogger.logInfo(TAG, "Bio, start check can auth");
        switch (biometricManager.canAuthenticate(possibleResultCode)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                GarnetecLogger.logInfo(TAG, "Biometric success.");
                success = true;
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                GarnetecLogger.logError(TAG, "No biometric features available on this device.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                GarnetecLogger.logError(TAG, "Biometric features are currently unavailable.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                GarnetecLogger.logError(TAG, "Biometric no enrolled.");
                break;
            case BiometricManager.BIOMETRIC_STATUS_UNKNOWN:
                GarnetecLogger.logError(TAG, "Biometric status unknown.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
                GarnetecLogger.logError(TAG, "Biometric security update required.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED:
                GarnetecLogger.logError(TAG, "Biometric unsupported.");
                // Only the combined first probe falls back. The fallback passes BIOMETRIC_STRONG,
                // so it cannot fall back again.
                if(possibleResultCode == DEFAULT_CHECK_AUTH_PARAMS) {
                    GarnetecLogger.logError(TAG, "Try init with other params");
                    success = checkFingerprintAllow(BiometricManager.Authenticators.BIOMETRIC_STRONG);
                }
                break;
        }

        if(!success){
            //clear biometric values from device and pref, if present
            if(AuthenticationManager.getInstance().getFingerprintCode() != null &&
                    !AuthenticationManager.getInstance().getFingerprintCode().isEmpty()){
                CryptoUtils.clearFingerprintKeystoreValues();
            }
        }

        return success;
    }

    /**
     * Retry starts a new setup prompt. Close releases the waiting thread, so that round of setup
     * ends without saving a fingerprint code.
     */
    private void showErrorFingerprintAndRetry(){
        GarnetecIoC.resolve(ApplicationLifecycleManager.class).showError(null,
                this.navigationActor.getCoreLocalizedString("MiscError.Message"),
                this.navigationActor.getCoreLocalizedString("OfflineMode.RepeatButton"),
                this.navigationActor.getCoreLocalizedString("Alert.CloseButton"),
                new ErrorDialogButtonClosure() {
                    @Override
                    public void onPositive() {
                        initCreateFingerprint();
                    }

                    @Override
                    public void onNegative() {
                        synchronized (fingerprintMonitor) {
                            awaitFingerprintMonitor[0] = false;
                            fingerprintMonitor.notifyAll();
                        }
                    }
                });
    }

    /**
     * Binds an encrypt-mode cipher to the prompt. On success the stored PIN hash is encrypted with
     * the authenticated cipher and saved as the fingerprint code. Callback paths release the
     * waiting thread, except an encryption failure, which leaves that to the retry dialog. Setup
     * failures only show the retry dialog.
     */
    private void initCreateFingerprint(){
        try {
            // The cipher is set up for encryption. The success callback reads the authenticated
            // cipher back from the result.
            final Cipher fingerprintCipher = CryptoUtils.getInstance().initCipher(Cipher.ENCRYPT_MODE);

            final BiometricPrompt biometricPrompt = new BiometricPrompt(this.getActivity(),
                    ContextCompat.getMainExecutor(getContext()),
                    new BiometricPrompt.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationError(int errorCode, @Nonnull CharSequence errString) {
                            // Any prompt error, including the negative button, releases the waiter
                            // with no fingerprint code saved.
                            super.onAuthenticationError(errorCode, errString);

                            GarnetecLogger.logInfo(TAG, errString.toString());

                            synchronized (fingerprintMonitor) {
                                awaitFingerprintMonitor[0] = false;
                                fingerprintMonitor.notifyAll();
                            }
                        }

                        @Override
                        public void onAuthenticationSucceeded(
                                @Nonnull BiometricPrompt.AuthenticationResult result) {
                            super.onAuthenticationSucceeded(result);
                            try {
                                byte[] ivParams = result.getCryptoObject().getCipher().getIV();
                                // Encrypts the stored PIN hash, so initCheckFingerprint can
                                // compare its decryption directly with getPinCode.
                                String encryptedValue =
                                        CryptoUtils.getInstance().encrypt(result.getCryptoObject().getCipher(), AuthenticationManager.getInstance().getPinCode());
                                AuthenticationManager.getInstance().setFingerprintCode(encryptedValue);
                            } catch (Exception ex){
                                GarnetecLogger.logError(TAG, ex);
                                showErrorFingerprintAndRetry();
                                return;
                            }
                            synchronized (fingerprintMonitor) {
                                awaitFingerprintMonitor[0] = false;
                                fingerprintMonitor.notifyAll();
                            }

                        }
                    });

            final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(navigationActor.getActorLocalizedString("InitFingerprintPrompt"))
                    .setSubtitle("")
                    .setNegativeButtonText(navigationActor.getCoreLocalizedString("Alert.CancelButton"))
                    .build();

            // Posted to the UI thread because checkPin calls this method from background threads.
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(fingerprintCipher));
                }
            });
        } catch (Exception ex){
            GarnetecLogger.logError(TAG, ex);
            showErrorFingerprintAndRetry();
        }
    }

    /**
     * Unlock by biometrics. It decrypts the fingerprint code with the authenticated cipher and
     * treats a match with the stored PIN hash like a valid typed PIN. The prompt host is the
     * lifecycle manager cast to AppCompatActivity. Setup failures are only logged, with no retry
     * dialog.
     */
    public void initCheckFingerprint(){
        try {
            final ApplicationLifecycleManager lifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
            final Cipher fingerprintCipher = CryptoUtils.getInstance().initCipher(Cipher.DECRYPT_MODE);
            final BiometricPrompt biometricPrompt = new BiometricPrompt((AppCompatActivity) lifecycleManager,
                    ContextCompat.getMainExecutor(lifecycleManager.getActivity()),
                    new BiometricPrompt.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationError(int errorCode, @Nonnull CharSequence errString) {
                            super.onAuthenticationError(errorCode, errString);
                            GarnetecLogger.logInfo(TAG, errString.toString());

                            synchronized (fingerprintMonitor) {
                                awaitFingerprintMonitor[0] = false;
                                fingerprintMonitor.notifyAll();
                            }
                        }

                        @Override
                        public void onAuthenticationSucceeded(
                                @Nonnull BiometricPrompt.AuthenticationResult result) {
                            super.onAuthenticationSucceeded(result);
                            try {
                                String decryptedValue =
                                        CryptoUtils.getInstance().decrypt(result.getCryptoObject().getCipher(), AuthenticationManager.getInstance().getFingerprintCode());

                                // A match runs the valid-PIN closure in the background and closes
                                // a dialog. With no closure set, nothing happens.
                                if(decryptedValue.equals(AuthenticationManager.getInstance().getPinCode())){
                                    if(navigationActor.getOnPinValidClosure() != null) {
                                        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                navigationActor.getOnPinValidClosure().execute();
                                            }
                                        });
                                        if (isDialogMode()) {
                                            dismissAllowingStateLoss();
                                        }
                                    }
                                }
                                else{
                                    // A mismatch reuses the wrong-PIN feedback but does not count
                                    // toward failedAttempts.
                                    showWrongPinError();
                                }
                            }catch (Exception ex){
                                GarnetecLogger.logError(TAG, ex);
                            }

                            // Releases any waiter even after a mismatch or a decryption failure.
                            synchronized (fingerprintMonitor) {
                                awaitFingerprintMonitor[0] = false;
                                fingerprintMonitor.notifyAll();
                            }
                        }
                    });

            final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(navigationActor.getActorLocalizedString("UseFingerprintPrompt"))
                    .setSubtitle("")
                    .setNegativeButtonText(navigationActor.getCoreLocalizedString("Alert.CancelButton"))
                    .build();

            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(fingerprintCipher));
                }
            });

        } catch(Exception ex){
            GarnetecLogger.logError(TAG, ex);
        }
    }
    //endregion

    //region Private Class

    private enum PinStep {
        create,
        confirm,
        check
    }

    /**
     * Adapter over pinKeyboardsButtons. getView reads pinStep and pinCode when it draws, so
     * notifyDataSetChanged is how key faces follow the state.
     */
    private class PinKeyboardAdapter extends ArrayAdapter<Integer> {
        Context mContext;

        public PinKeyboardAdapter(Context context, int textResourceId) {
            super(context, textResourceId, pinKeyboardsButtons);
            mContext = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;

            // Recycled rows are reused. Every branch below sets the visibility of both the text
            // and the image.
            if (row == null) {
                row = View.inflate(mContext, R.layout.partial_pin_code_button, null);
            }

            TextView textKeyboardButton = (TextView) row.findViewById(R.id.text_pin_button);
            ImageView imageKeyboardButton = (ImageView) row.findViewById(R.id.image_pin_button);

            if (pinKeyboardsButtons[position] == null) {
                textKeyboardButton.setVisibility(View.GONE);
                imageKeyboardButton.setVisibility(View.GONE);
            } else if (pinKeyboardsButtons[position] == ACTION_KEYBOARD_BUTTON_VALUE) {
                textKeyboardButton.setVisibility(View.INVISIBLE);
                switch (pinStep) {
                    case check:
                        //fingerprint icon if a fingerprint value is stored, allowed and no digit entered, otherwise delete
                        if(AuthenticationManager.getInstance().getFingerprintCode() != null &&
                                !AuthenticationManager.getInstance().getFingerprintCode().isEmpty() &&
                                checkFingerprintAllow() && navigationActor.useFingerprint() &&
                                pinCode.length() == 0) {
                            imageKeyboardButton.setImageResource(R.drawable.ic_pin_fingerprint);
                        }else{
                            imageKeyboardButton.setImageResource(R.drawable.ic_pin_delete);
                        }
                        imageKeyboardButton.setVisibility(View.VISIBLE);
                        break;
                    default:
                        imageKeyboardButton.setImageResource(R.drawable.ic_pin_delete);
                        imageKeyboardButton.setVisibility(View.VISIBLE);
                        break;
                }
            } else if (pinKeyboardsButtons[position] == ACTION_KEYBOARD_BUTTON_FORGET_CODE_VALUE){
                // In the check step the forget key is text only. In other steps the whole cell is
                // gone.
                textKeyboardButton.setVisibility(View.INVISIBLE);

                switch (pinStep){
                    case check:
                        textKeyboardButton.setText(navigationActor.getActorLocalizedString("ForgetCodeButton"));
                        // getDimensionPixelSize already returns pixels, so the size is applied in
                        // pixel units.
                        textKeyboardButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.pin_forget_text_size));
                        textKeyboardButton.setVisibility(View.VISIBLE);
                        imageKeyboardButton.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        textKeyboardButton.setVisibility(View.GONE);
                        imageKeyboardButton.setVisibility(View.GONE);
                        break;
                }

            } else {
                // Digit keys show their value as text with the image hidden.
                textKeyboardButton.setText(pinKeyboardsButtons[position].toString());
                textKeyboardButton.setVisibility(View.VISIBLE);
                imageKeyboardButton.setVisibility(View.INVISIBLE);
            }

            return row;
        }
    }
    //endregion
}
