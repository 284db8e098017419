/*
 * Builds one text report of diagnostic data and shows it in a single text view. onCreateView looks
 * up the views, sets the toolbar and starts the load. The report is built on a background thread
 * from the configuration manager, the Realm database and the database manager. It is posted back
 * to the UI thread only while an activity is still attached. The actor needs no closures, so both
 * closure hooks are left empty.
 */
package com.garnetec.core.mvna.actorviews;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnetec.core.R;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.navigationactors.AppDiagnosticActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.io.File;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import io.realm.Realm;
import io.realm.RealmModel;

/**
 * Diagnostics, opened by five taps on the profile photo: the build info and the configuration
 * file of the assets, and the database file size with the number of stored objects per class.
 */
public class AppDiagnosticActorView extends BaseNavigationActorView<AppDiagnosticActor> {
    private static final String TAG = AppDiagnosticActorView.class.getSimpleName();

    private TextView diagnosticInfoText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The view lookup must run before loadDiagnosticInfo, because the background task writes
        // diagnosticInfoText.
        View rootView = inflater.inflate(R.layout.fragment_app_diagnostic_actor, container, false);
        getUiVariables(rootView);
        setToolbar();
        loadDiagnosticInfo();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title is set after the base onViewCreated, once the toolbar set in onCreateView
        // exists.
        setToolbarTitle();
    }

    @Override
    protected void onActorVisible(boolean changeToolbar) {
        super.onActorVisible(changeToolbar);
        // The open-screen event is sent on each showing of the actor, not once per view creation.
        analyticsSendOpenScreen();
    }

    @Override
    @Nullable
    protected String getToolbarTitle() {
        // The title is the actor's localized string for the key "Title" and may be null.
        return navigationActor.getActorLocalizedString("Title");
    }

    @Override
    protected void getUiVariables(@Nonnull View view) {
        super.getUiVariables(view);
        diagnosticInfoText = view.findViewById(R.id.text_app_diagnostic_info);
    }

    @Override
    protected void setNavigationActorClosures() {}

    @Override
    protected void removeNavigationActorClosures() {}

    /**
     * The database is read on a background thread; the text is set on the UI thread.
     */
    private void loadDiagnosticInfo() {
        // The loader frame comes from the base class and may be null, so every use of it is
        // guarded.
        if (loadingProgressFrame != null) {
            loadingProgressFrame.setVisibility(View.VISIBLE);
        }
        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
            @Override
            public void run() {
                final String info = getDiagnosticInfo();
                // The activity is read after the work is done, so a screen left during the load is
                // detected here.
                final Activity activity = getCurrentActivity();
                if (activity == null) {
                    // Without an activity the result is dropped and the loader stays as it was.
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        diagnosticInfoText.setText(info);
                        if (loadingProgressFrame != null) {
                            loadingProgressFrame.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    @Nonnull
    private String getDiagnosticInfo() {
        StringBuilder info = new StringBuilder();
        info.append("Build info:\n").append(AppConfigurationManager.getInstance().getBuildInfo()).append("\n\n");
        info.append("Configuration:\n").append(AppConfigurationManager.getInstance().getConfigInfo()).append("\n\n");

        // try-with-resources closes this Realm instance even when reading the sizes or counts
        // throws.
        try (Realm realm = DataBaseManager.getInstance().getRealm()) {
            File realmFile = new File(realm.getConfiguration().getPath());
            // Integer division floors the size: a 1536-byte file shows as 1KB, and a file under
            // 1024 bytes shows as 0KB.
            info.append("DB size: ").append(realmFile.length() / 1024).append("KB\n");

            // Lists every model class in the Realm configuration, so the report gets one count
            // line per class.
            Set<Class<? extends RealmModel>> classes = realm.getConfiguration().getRealmObjectClasses();
            for (Class<? extends RealmModel> clazz : classes) {
                info.append(clazz.getSimpleName()).append(" : ")
                        .append(DataBaseManager.getInstance().getObjectsCount(clazz)).append("\n");
            }
        } catch (Exception e) {
            // A database failure is logged, and the report keeps the build, configuration and
            // instance count sections.
            GarnetecLogger.logError(TAG, e);
        }

        // This runs after the Realm is closed, so the instance counts are read outside the try
        // block.
        Pair<Integer, Integer> instancesCount = DataBaseManager.getInstance().getInstancesCountInfo();
        info.append("GlobalInstanceCount : ").append(instancesCount.first).append("\n");
        info.append("LocalInstanceCount : ").append(instancesCount.second).append("\n");
        return info.toString();
    }
}
