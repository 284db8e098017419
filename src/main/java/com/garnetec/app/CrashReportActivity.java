/*
 * Shows one localized error dialog over an otherwise plain screen and closes the activity when its
 * button is pressed. onCreate first makes sure configuration, Realm and localization are set up.
 * The dialog texts are read from LocalizationManager, so that setup must come before the texts are
 * looked up.
 */
package com.garnetec.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.utilities.LocalizationManager;

import io.realm.Realm;

public class CrashReportActivity extends AppCompatActivity {
    public static final String LOCALIZATION_ALERT_KEY = "Alert";
    public static final String LOCALIZATION_MESSAGE_KEY = "Message";
    public static final String LOCALIZATION_MISC_ERROR_KEY = "MiscError";
    public static final String LOCALIZATION_CLOSE_BUTTON_KEY = "CloseButton";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Configuration setup is skipped when AppConfigurationManager reports it is already
        // initialized.
        if(!AppConfigurationManager.isInitialized()) {
            AppConfigurationManager.setupConfiguration(getApplicationContext());
        }
        Realm.init(getApplicationContext());
        LocalizationManager.init(getApplicationContext());
        // The theme is set before super.onCreate and setContentView so that the layout and dialog
        // are built with it.
        setTheme(R.style.GarnetecBaseTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_report);
        final AlertDialog.Builder errorBuilder = new AlertDialog.Builder(this);
        // The message text comes from the MiscError/Message key pair, and the button label from
        // the Alert/CloseButton pair below.
        errorBuilder.setMessage(LocalizationManager.getCoreLocalizedString(LOCALIZATION_MISC_ERROR_KEY, LOCALIZATION_MESSAGE_KEY));
        errorBuilder.setPositiveButton(LocalizationManager.getCoreLocalizedString(LOCALIZATION_ALERT_KEY, LOCALIZATION_CLOSE_BUTTON_KEY), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CrashReportActivity.this.finish();
            }
        });
        // onCreate already runs on the UI thread, so runOnUiThread runs this Runnable at once
        // rather than posting it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                errorBuilder.create();
                errorBuilder.show();
            }
        });
    }
}
