/*
 * Carries the parameters of a PIN code screen and computes a salted PIN hash string. The
 * constructor sets defaults for the fingerprint and close options, and initParams overrides them,
 * along with the mode and user id, only when the base parameters are valid. getPinHash salts a
 * SHA-512 digest with a user id and prefixes the PIN length, and getPinLength reads a length back
 * from the first character of the code held by AuthenticationManager.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class PinCodeActor extends BaseNavigationActor {

    @SuppressWarnings("unused")
    private static final String TAG = PinCodeActor.class.getSimpleName();

    public static final String JSON_ACTOR_MODE_KEY = "actorMode";
    public static final String JSON_ALLOW_CLOSE_KEY = "allowClose";
    public static final String JSON_USER_ID_KEY = "userId";
    public static final String JSON_ACTOR_USE_FINGERPRINT_KEY = "useFingerprint";
    public static final String LOCALIZATION_SETUP_TITLE_MESSAGE_KEY = "SetupTitle";
    public static final String LOCALIZATION_ENTER_CODE_MESSAGE_KEY = "EnterCode";
    public static final String LOCALIZATION_DIGITS_MESSAGE_KEY = "Digits";
    public static final String LOCALIZATION_MIN_MESSAGE_KEY = "Min";
    public static final String LOCALIZATION_MAX_MESSAGE_KEY = "Max";
    public static final String LOCALIZATION_EXACT_MESSAGE_KEY = "Exact";
    public static final String LOCALIZATION_REPEAT_MESSAGE_KEY = "RepeatCode";
    public static final String LOCALIZATION_NOT_MATCH_MESSAGE_KEY = "NotMatch";
    public static final String LOCALIZATION_WRONG_CODE_MESSAGE_KEY = "WrongCode";
    public static final String LOCALIZATION_FORGET_CODE_CONFIRM_MESSAGE_KEY = "ForgetCodeConfirmMessage";
    public static final String LOCALIZATION_REPEATED_DIGITS_WARNING_KEY = "RepeatedDigitsWarning";
    public static final String LOCALIZATION_MISC_ERROR_MESSAGE_KEY = "MiscError.Message";
    public static final String LOCALIZATION_BACK_BUTTON_KEY = "BackButton";
    public static final String LOCALIZATION_NEXT_BUTTON_KEY = "NextButton";
    public static final String LOCALIZATION_YES_BUTTON_KEY = "Alert.YesButton";
    public static final String LOCALIZATION_NO_BUTTON_KEY = "Alert.NoButton";
    public static final String LOCALIZATION_CLOSE_BUTTON_KEY = "Alert.CloseButton";
    public static final String LOCALIZATION_FORGET_CODE_BUTTON_KEY = "ForgetCodeButton";
    public static final String LOCALIZATION_REPEAT_BUTTON_KEY = "OfflineMode.RepeatButton";
    public static final String LOCALIZATION_CANCEL_BUTTON_KEY = "Alert.CancelButton";
    public static final String LOCALIZATION_INIT_FINGERPRINT_MESSAGE_KEY = "InitFingerprintPrompt";
    public static final String LOCALIZATION_USE_FINGERPRINT_MESSAGE_KEY = "UseFingerprintPrompt";

    /**
     * Names must match the actorMode value exactly, since initParams maps it with valueOf.
     */
    public enum ActorModes {
        create,
        request,
        createFingerprint,
    }

    /**
     * Stays null when the dictionary has no actorMode key.
     */
    private ActorModes actorMode;
    private Integer pinLength;
    /**
     * Optional salt source; when null or empty the current authenticated user id is used instead.
     */
    private String userId;
    private boolean useFingerprint;
    private boolean allowClose;
    /**
     * Callback kept for the screen; this class only stores and returns it.
     */
    private ExecuteOnViewClosure onPinValidClosure;

    public PinCodeActor() {
        super();
        // Fingerprint is offered and closing is disallowed unless the parameters say otherwise.
        this.useFingerprint = true;
        this.allowClose = false;
    }

    @Override
    protected boolean initParams() {
        boolean isValid = super.initParams();
        if (isValid) {
            if (jsonDictionary.containsKey(JSON_ACTOR_MODE_KEY)) {
                // ActorModes.valueOf throws IllegalArgumentException for an unknown or differently
                // cased name.
                actorMode = ActorModes.valueOf(jsonDictionary.get(JSON_ACTOR_MODE_KEY));
            }
            if (jsonDictionary.containsKey(JSON_USER_ID_KEY)) {
                this.userId = jsonDictionary.get(JSON_USER_ID_KEY);
            }
            if (jsonDictionary.containsKey(JSON_ACTOR_USE_FINGERPRINT_KEY)) {
                // Boolean.parseBoolean gives true only for "true" in any letter case, so any other
                // value turns the option off.
                this.useFingerprint = Boolean.parseBoolean(jsonDictionary.get(JSON_ACTOR_USE_FINGERPRINT_KEY));
            }
            if (jsonDictionary.containsKey(JSON_ALLOW_CLOSE_KEY)) {
                this.allowClose = Boolean.parseBoolean(jsonDictionary.get(JSON_ALLOW_CLOSE_KEY));
            }
        }
        return isValid;
    }

    public ActorModes getActorMode() {
        return actorMode;
    }

    /**
     * Throws when SHA-512 is not available; the same PIN and user id always give the same string.
     */
    public String getPinHash(String pinCode) throws Exception {
        String userIdString;
        if (this.userId != null && !this.userId.isEmpty())
            userIdString = userId;
        else {
            String currentUserId = AuthenticationManager.getInstance().getUserId().toString();
            userIdString = currentUserId;
        }
        // get an instance of SHA-512 engine
        MessageDigest digest = MessageDigest.getInstance("SHA-512");
        // add userId bytes in UTF-8 as a salt
        digest.update(userIdString.getBytes(StandardCharsets.UTF_8));
        // digest the PIN code bytes
        byte[] bytesToBePrinted = digest.digest(pinCode.getBytes(StandardCharsets.UTF_8));
        // the result is the PIN code length followed by the digest in hex format
        StringBuilder stringBufferToken = new StringBuilder();
        // For a four-digit PIN the string starts with 4, followed by 128 hex characters for the
        // 64-byte digest.
        stringBufferToken.append((pinCode.length()));
        // bytesToBePrinted.length in our case is a 64
        for (int i = 0; i < bytesToBePrinted.length; i++) {
            // Adding 0x100 forces three hex digits so dropping the first keeps a leading zero, for
            // example byte 0x0A gives 10a and then 0a.
            stringBufferToken.append(Integer.toString((bytesToBePrinted[i] & 0xff) + 0x100, 16).substring(1));
        }

        return stringBufferToken.toString();
    }

    public int getPinLength() {
        // Computed once and cached, so later changes to the stored code are not seen by this
        // instance.
        if (pinLength == null) {
            if (AuthenticationManager.getInstance().getPinCode() != null && !AuthenticationManager.getInstance().getPinCode().isEmpty()) {
                String pinLengthCode = AuthenticationManager.getInstance().getPinCode();
                // Only the first character is read, as a single decimal digit, the same position
                // where getPinHash writes the length; a non-digit there throws
                // NumberFormatException.
                pinLength = Integer.parseInt(String.valueOf(pinLengthCode.charAt(0)));
            } else
                pinLength = 0;
        }

        return pinLength;
    }

    public void setOnPinValidClosure(ExecuteOnViewClosure onLogin) {
        this.onPinValidClosure = onLogin;
    }

    public ExecuteOnViewClosure getOnPinValidClosure() {
        return onPinValidClosure;
    }

    public boolean useFingerprint() {
        return this.useFingerprint;
    }

    public boolean isAllowClose() {
        return this.allowClose;
    }

}
