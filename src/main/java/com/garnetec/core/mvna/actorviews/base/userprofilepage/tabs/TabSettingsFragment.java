/*
 * Builds the settings tab of a user's profile from the app configuration and push-channel state,
 * and turns taps into language changes, channel toggles and logout. onCreateView inflates the
 * layout, then caches its views, fills them and wires their listeners, in that order, since the
 * later two steps read the cached fields. Both the language change and logout go through
 * showDialog, which keeps the shown AlertDialog in a field so the dialog's buttons can dismiss it
 * before running the confirm closure. Logout and channel changes run on a background thread, and
 * UI updates after a channel change are posted back through the actor view's current activity.
 */
package com.garnetec.core.mvna.actorviews.base.userprofilepage.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.garnetec.core.R;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.Language;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.UserProfileActorView;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.UserProfileActor;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.PushChannelsManager;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The settings tab of the own profile: the app language (when the configuration offers more than
 * one), the push channels the user may switch, and logout.
 */
public class TabSettingsFragment extends DialogFragment {
    /**
     * Key looked up in the core alert strings to title the confirm button of the language change
     * dialog.
     */
    private static final String LOCALIZATION_YES_BUTTON_KEY = "YesButton";

    /**
     * Null only when the no-arg constructor was used; every listener that reads it is attached
     * only after onCreateView has checked it.
     */
    @Nonnull
    private final UserProfileActor navigationActor;
    @Nonnull
    private final BaseNavigationActorView actorView;

    private RelativeLayout languageLayout;
    private TextView languageTitle;
    private TextView languageValue;
    private TextView pushNotificationsTitle;
    private LinearLayout pushChannelsContainer;
    private TextView logoutButton;

    /**
     * Set by showDialog; the dialog's button listeners read this field at click time to dismiss
     * it.
     */
    private AlertDialog dialog;

    /**
     * Leaves both collaborators null, so onCreateView returns the inflated layout without filling
     * or wiring it; Android re-creates fragments through this public no-arg constructor.
     */
    public TabSettingsFragment() {
        this.navigationActor = null;
        this.actorView = null;
    }

    public TabSettingsFragment(@Nonnull UserProfileActor navigationActor, @Nonnull BaseNavigationActorView actorView) {
        this.navigationActor = navigationActor;
        this.actorView = actorView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container argument is not used here.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.partial_fragment_user_profile_settings_tab, null);
        if (navigationActor == null) {
            return view;
        }
        // The three steps must run in this order: setUiVariables and setUiEventHandlers read the
        // view fields that getUiValues assigns.
        getUiValues(view);
        setUiVariables();
        setUiEventHandlers();
        return view;
    }

    private void getUiValues(View view) {
        languageLayout = view.findViewById(R.id.relative_settings_language);
        languageTitle = view.findViewById(R.id.text_settings_language_title);
        languageValue = view.findViewById(R.id.text_settings_language_value);
        pushNotificationsTitle = view.findViewById(R.id.text_settings_push_notifications_title);
        pushChannelsContainer = view.findViewById(R.id.linear_settings_push_channels);
        logoutButton = view.findViewById(R.id.text_settings_logout_button);
    }

    private void setUiVariables() {
        List<Language> languages = getLanguages();
        // The row shows only with two or more languages; a null configuration, a null list or a
        // list of one hides it. For example, [en] gives GONE and [en, de] gives VISIBLE.
        if (languages != null && languages.size() > 1) {
            languageTitle.setText(navigationActor.getActorLocalizedString(UserProfileActor.LOCALIZATION_LANGUAGE_KEY));
            String selectedLanguage = AppConfigurationManager.getInstance().getSelectedLanguage();
            // The value text takes the title of the language whose code equals the selected code;
            // if none matches, the text from the layout stays, and if several match, the last one
            // wins.
            for (Language language : languages) {
                if (language.getCode().equals(selectedLanguage)) {
                    languageValue.setText(language.getTitle());
                }
            }
            languageLayout.setVisibility(View.VISIBLE);
        } else {
            languageLayout.setVisibility(View.GONE);
        }

        // One switch for every channel the configuration lets the user change.
        pushChannelsContainer.removeAllViews();
        for (PushChannelsManager.Channels channel : PushChannelsManager.Channels.values()) {
            if (PushChannelsManager.getInstance().isChannelChangeAvailable(channel)) {
                pushChannelsContainer.addView(createChannelSwitch(channel));
            }
        }
        // Title and container are hidden together when no channel is changeable; if, say, only
        // likes and news are changeable, two switches are added and both views are shown.
        boolean showPushChannels = pushChannelsContainer.getChildCount() > 0;
        pushNotificationsTitle.setText(navigationActor.getActorLocalizedString(UserProfileActor.LOCALIZATION_PUSH_NOTIFICATION_LABEL_KEY));
        pushNotificationsTitle.setVisibility(showPushChannels ? View.VISIBLE : View.GONE);
        pushChannelsContainer.setVisibility(showPushChannels ? View.VISIBLE : View.GONE);

        logoutButton.setText(navigationActor.getActorLocalizedString(UserProfileActor.LOCALIZATION_LOGOUT_BUTTON_KEY));
        // The logout label uses the actor's accent color, as the dialog buttons do.
        logoutButton.setTextColor(navigationActor.getAccentColor());
    }

    private void setUiEventHandlers() {
        languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLanguage();
            }
        });

        // Logout needs a confirmation first; the dialog's positive button runs the closure below.
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(navigationActor.getActorLocalizedString(UserProfileActor.LOCALIZATION_LOGOUT_CONFIRM_MESSAGE_KEY),
                        navigationActor.getActorLocalizedString(UserProfileActor.LOCALIZATION_LOGOUT_CONFIRM_BUTTON_KEY),
                        new ExecuteOnViewClosure() {
                            @Override
                            public void execute() {
                                // Logout is submitted to the background executor, and nothing here
                                // updates the UI afterwards.
                                ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AuthenticationManager.getInstance().logout();
                                    }
                                });
                            }
                        });
            }
        });
    }

    @Nullable
    private List<Language> getLanguages() {
        // A missing configuration yields null, which setUiVariables treats like a single language
        // and which is also handed to the language picker unchanged.
        return AppConfigurationManager.getInstance().getCurrentConfiguration() != null
                ? AppConfigurationManager.getInstance().getCurrentConfiguration().getAvailableLanguages()
                : null;
    }

    /**
     * A language other than the current one is applied after confirmation: strings and the
     * configuration reload and the root screen is rebuilt in the new language.
     */
    private void selectLanguage() {
        // The lifecycle manager is resolved from the IoC container on each tap, not cached.
        ApplicationLifecycleManager lifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        lifecycleManager.showLanguagePicker(getLanguages(), new ExecuteWithParamOnViewClosure<String>() {
            @Override
            public void execute(@Nullable final String languageCode) {
                // A null code, or the code that is already selected, ends here without a dialog.
                if (languageCode == null || languageCode.equals(AppConfigurationManager.getInstance().getSelectedLanguage())) {
                    return;
                }
                // Posting to the UI thread makes showDialog run there whichever thread the picker
                // calls back on.
                actorView.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The message comes from the actor's strings, and the confirm button comes
                        // from the core alert strings under the YesButton key.
                        showDialog(navigationActor.getActorLocalizedString(UserProfileActor.LOCALIZATION_LANGUAGE_CONFIRM_MESSAGE_KEY),
                                navigationActor.getCoreLocalizedString(UserProfileActorView.LOCALIZATION_ALERT_KEY, LOCALIZATION_YES_BUTTON_KEY),
                                new ExecuteOnViewClosure() {
                                    @Override
                                    public void execute() {
                                        AppConfigurationManager.getInstance().changeSelectedLanguage(languageCode);
                                    }
                                });
                    }
                });
            }
        });
    }

    /**
     * The switch shows the channel's state and sends a change to the server. A change the server
     * does not take is switched back.
     */
    @Nonnull
    private Switch createChannelSwitch(@Nonnull final PushChannelsManager.Channels channel) {
        // Created in code with the fragment's context, one per changeable channel.
        final Switch channelSwitch = new Switch(getContext());
        channelSwitch.setText(LocalizationManager.getLocalizedString(PushChannelsManager.LOCALIZATION_SETTINGS_KEY,
                PushChannelsManager.LOCALIZATION_PUSH_NOTIFICATION_KEY, getChannelLocalizationKey(channel)));
        // The initial state is set before the listener is attached, so this call does not trigger
        // a change request.
        channelSwitch.setChecked(PushChannelsManager.getInstance().isChannelEnabled(channel));
        channelSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                // The switch's revert below fires this listener again; if the manager still
                // reports the old state, this check returns early instead of submitting another
                // change.
                if (isChecked == PushChannelsManager.getInstance().isChannelEnabled(channel)) {
                    return;
                }
                // The switch stays disabled while the request is pending, so the same channel
                // cannot be toggled again until the result is known.
                buttonView.setEnabled(false);
                ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs off the UI thread; the boolean result says whether the new state
                        // was accepted.
                        final boolean changed = PushChannelsManager.getInstance().changeChannelState(channel, isChecked);
                        // The result is posted through the actor view's current activity rather
                        // than this fragment's activity.
                        actorView.getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Example: the user turns news on (isChecked true) and the change
                                // is refused, so changed is false and the switch is set back to
                                // off before being enabled again.
                                if (!changed) {
                                    buttonView.setChecked(!isChecked);
                                }
                                buttonView.setEnabled(true);
                            }
                        });
                    }
                });
            }
        });
        return channelSwitch;
    }

    @Nonnull
    private static String getChannelLocalizationKey(@Nonnull PushChannelsManager.Channels channel) {
        // Maps each channel to the key of its switch label inside the settings push-notification
        // strings.
        switch (channel) {
            case messenger:
                return PushChannelsManager.LOCALIZATION_MESSENGER_KEY;
            case likes:
                return PushChannelsManager.LOCALIZATION_LIKES_KEY;
            case comments:
                return PushChannelsManager.LOCALIZATION_COMMENTS_KEY;
            case news:
                return PushChannelsManager.LOCALIZATION_NEWS_KEY;
            case quizzes:
                return PushChannelsManager.LOCALIZATION_QUIZZES_KEY;
            case eventNotifications:
                return PushChannelsManager.LOCALIZATION_EVENT_NOTIFICATIONS_KEY;
            // Any constant not named in a case above falls back to the points notifications key.
            default:
                return PushChannelsManager.LOCALIZATION_POINTS_NOTIFICATIONS_KEY;
        }
    }

    /**
     * A confirmation in the profile's dialog layout: the message, the positive button and a
     * cancel button.
     */
    private void showDialog(@Nonnull String message, @Nonnull String positiveButtonTitle, @Nonnull final ExecuteOnViewClosure onPositiveClosure) {
        // The logout dialog layout is used for both confirmations, the language change as well as
        // logout.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_user_profile_logout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        TextView messageText = view.findViewById(R.id.text_user_profile_logout_dialog_message);
        TextView negativeButtonText = view.findViewById(R.id.text_user_profile_logout_dialog_negative_button);
        TextView positiveButtonText = view.findViewById(R.id.text_user_profile_logout_dialog_positive_button);
        RelativeLayout negativeButton = view.findViewById(R.id.relative_user_profile_logout_dialog_negative_button);
        RelativeLayout positiveButton = view.findViewById(R.id.relative_user_profile_logout_dialog_positive_button);

        messageText.setText(message);
        positiveButtonText.setText(positiveButtonTitle);
        positiveButtonText.setTextColor(navigationActor.getAccentColor());
        // The dialog is dismissed before the closure runs, so the closure may open further UI
        // without this dialog on top.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onPositiveClosure.execute();
            }
        });
        // The cancel label comes from the core alert strings and uses the same accent color as the
        // positive button.
        negativeButtonText.setText(navigationActor.getCoreLocalizedString(UserProfileActorView.LOCALIZATION_ALERT_KEY,
                UserProfileActorView.LOCALIZATION_CANCEL_BUTTON_KEY));
        negativeButtonText.setTextColor(navigationActor.getAccentColor());
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        builder.setView(view);
        // show() builds and displays the dialog in one step; the result is stored so both button
        // listeners can dismiss it.
        dialog = builder.show();
    }
}
