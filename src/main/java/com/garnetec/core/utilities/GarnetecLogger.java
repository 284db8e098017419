/*
 * Sends log output to Logcat, Firebase Crashlytics and Firebase Analytics, and can dump storage
 * statistics. Every Logcat write, and logSizeStats as a whole, depend on getBuildConfigDebug,
 * which returns false. As written, logInfo and logSizeStats therefore do nothing and the other
 * methods reach only Firebase. Crashlytics also receives the user identifier set by
 * setUserIdentifier, which tags later reports.
 */
package com.garnetec.core.utilities;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.utilities.firebase.FirebaseUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

import java.io.File;
import java.util.Set;

import javax.annotation.Nonnull;

public class GarnetecLogger {

    public static void logSizeStats(String title) {
        if(!getBuildConfigDebug()) return;

        StringBuilder message = new StringBuilder();

        message.append(title).append("\n");

        // Sizes are whole megabytes from integer division, so anything under 1 MB shows as 0MB.
        String imageCacheSizet = (Fresco.getImagePipelineFactory().getMainFileCache().getSize() / 1024) / 1024 + "MB";

        message.append("Image cache size: ").append(imageCacheSizet).append("\n");

        // The database size is read from a fixed file path; File.length returns 0 if that file
        // does not exist.
        File realmFile = new File("/data/data/com.garnetec.app/files/garnetec.realm");

        String dbSize = (realmFile.length() / 1024) / 1024 + "MB";

        message.append("DB size: ").append(dbSize).append("\n");

        // try-with-resources closes this Realm once the counts are gathered; only classes holding
        // at least one object are listed.
        try (Realm realm = DataBaseManager.getInstance().getRealm()) {

            RealmConfiguration configuration = realm.getConfiguration();
            Set<Class<? extends RealmModel>> classes = configuration.getRealmObjectClasses();

            for (Class<? extends RealmModel> clazz : classes) {
                long count = DataBaseManager.getInstance().getObjectsCount(clazz);
                if (count > 0) {
                    message.append(clazz.getSimpleName()).append(" : ").append(count).append("\n");
                }
            }
        }

        Pair<?, ?> instancesCountStats = DataBaseManager.getInstance().getInstancesCountInfo();
        message.append("GlobalInstanceCount").append(" : ").append(instancesCountStats.first).append("\n");
        message.append("LocalInstanceCount").append(" : ").append(instancesCountStats.second).append("\n");

        Log.i("SIZE_DBG", message.toString());
    }

    public static void logDebug(@Nonnull String defaultTag, @Nonnull String message) {
        if (getBuildConfigDebug())
            Log.d(defaultTag, message);
        // The breadcrumb goes to Crashlytics whatever the debug flag, and is attached to the next
        // crash or non-fatal report.
        FirebaseCrashlytics.getInstance().log(defaultTag + ": " + message);
    }

    public static void logInfo(@Nonnull String defaultTag, @Nonnull String message) {
        if (getBuildConfigDebug())
            Log.i(defaultTag, message);
    }

    public static void logError(@Nonnull String defaultTag, @Nonnull String message) {
        if (getBuildConfigDebug())
            Log.d(defaultTag, message);
        // Wrapping the text in a new Exception makes Crashlytics record a non-fatal whose top
        // stack frame is this method.
        FirebaseCrashlytics.getInstance().recordException(new Exception(message));
    }

    public static void logError(@Nonnull String defaultTag, @Nonnull Exception e) {
        if (getBuildConfigDebug())
            Log.d(defaultTag, e.getMessage() != null ? e.getMessage() : e.toString());
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public static void logEvent(@Nonnull String eventName, Bundle params) {
        FirebaseUtils.getFirebaseAnalyticsInstance().logEvent(eventName, params);
    }

    /**
     * Передача userId в FirebaseCrashlytics
     *
     * @param userId - идентификатор пользователя, если null - пользователь неавторизован
     */

    public static void setUserIdentifier(Integer userId) {
        if (userId != null) {
            // The identifier joins the numeric id to the project name, e.g. 42 with project "demo"
            // becomes "42@demo".
            FirebaseCrashlytics.getInstance().setUserId(userId + "@" + AppConfigurationManager.getInstance().getProjectName());
        } else {
            clearUserIdentifier();
        }
    }

    /**
     * Сброс User Identifier
     */

    public static void clearUserIdentifier() {
        // Setting an empty string resets the identifier for later reports.
        FirebaseCrashlytics.getInstance().setUserId("");
    }

    public static boolean getBuildConfigDebug() {
        // This constant false turns off every debug-only branch in this class.
        return false;
    }
}
