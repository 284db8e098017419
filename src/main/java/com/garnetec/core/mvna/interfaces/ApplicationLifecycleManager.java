/*
 * Declares what an activity host offers to the navigation layer: the Activity and its lifecycle
 * state, management of the root navigation actor, launching intents, permission requests, and
 * user-facing toasts, error dialogs and a language picker. Outcomes arrive later through this
 * package's closure interfaces rather than as return values. For activity results and permissions,
 * the caller passes a callback together with a request code.
 */
package com.garnetec.core.mvna.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.garnetec.core.configuration.dto.Language;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ApplicationLifecycleManager {

    /**
     * Transitional states (starting, pausing, resuming) sit between settled ones. The declared
     * order fixes each constant's ordinal, so reordering changes any comparison based on ordinals.
     */
    enum LifecycleState {
        created,
        starting,
        started,
        pausing,
        paused,
        resuming,
        resumed
    }

    Activity getActivity();

    @Nullable
    BaseNavigationActor getRootActor();

    @Nullable
    BaseNavigationActor getRealRootActor();

    void setRootActor(@Nonnull BaseNavigationActor rootActor);

    void setRootActor(@Nonnull final BaseNavigationActor rootActor, @Nullable final ExecuteOnViewClosure executeOnViewClosure);

    void showConfigurationRootActor();

    void showConfigurationRootActor(@Nullable final ExecuteOnViewClosure executeOnViewClosure);

    LifecycleState getLifecycleState();

    void startIntent(@Nonnull final Intent intent, @Nullable String chooser);

    /**
     * The callback receives two nullable values, an Intent and a Boolean, tied to this request by
     * requestCode. The next overload adds the same optional chooser string that startIntent takes.
     */
    void startIntentForResult(@Nonnull final Intent intent, int requestCode, @Nonnull final ExecuteWithParamsOnViewClosure<Intent, Boolean> callback);

    void startIntentForResult(@Nonnull final Intent intent, int requestCode, @Nonnull final ExecuteWithParamsOnViewClosure<Intent, Boolean> callback, @Nullable String chooser);

    void requestPermission(@Nullable String explain, @Nonnull String permission, int requestCode, @Nonnull ExecuteWithParamOnViewClosure<Boolean> permissionCallback);

    void awaitActivityResult(int requestCode, @Nonnull ExecuteWithParamsOnViewClosure<Intent, Boolean> resultCallback);

    void clearRequestedLink();

    void showToastMessage(@Nonnull String message);

    void showToastMessage(@Nonnull String message, Integer duration);

    void showError(@Nullable final String title, @Nullable final String message, @Nullable final String buttonPositiveText,
                   @Nullable final String buttonNegativeText, @Nullable final ErrorDialogButtonClosure buttonsClosure);

    /**
     * This overload adds the cancelable and finishActivity flags; the shorter form leaves both to
     * the implementation.
     */
    void showError(@Nullable final String title, @Nullable final String message, @Nullable final String buttonPositiveText,
                   @Nullable final String buttonNegativeText, final boolean cancelable, final boolean finishActivity,
                   @Nullable final ErrorDialogButtonClosure buttonsClosure);

    void showNetworkError(@Nullable final String title, @Nullable final String message, @Nullable final String buttonPositiveText,
                   @Nullable final String buttonNegativeText, @Nullable final String buttonReportText, @Nullable final ErrorDialogWithReportButtonClosure buttonsClosure);

    void setShortcutBadgesCount(int count);

    ResolveInfo resolveActivity(Intent intent);

    String getGoogleApiKey();

    void showLanguagePicker(List<Language> applicationLanguages, ExecuteWithParamOnViewClosure<String> languageCallback);

    /**
     * This form adds the offerOtherChoice flag. The selection reaches the callback as a nullable
     * String.
     */
    void showLanguagePicker(List<Language> applicationLanguages, boolean offerOtherChoice, ExecuteWithParamOnViewClosure<String> languageCallback);
}
