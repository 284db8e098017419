/*
 * Starts downloads through the system DownloadManager after a storage permission request and,
 * acting as a broadcast receiver, handles the completion broadcast of the most recent download.
 * All state is static and shared between the static download calls and receiver instances: the
 * manager, the last download id, the open-after-load flag, the mime type and the pending
 * listeners. Each new download overwrites the id, flag and mime type, so only the latest one is
 * matched. Listeners accumulate, and the next matching completion calls each of them and removes
 * it.
 */
package com.garnetec.core.utilities;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.utilities.deeplinks.UrlResolver;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class DownloadUtils extends BroadcastReceiver {

    private static final String TAG = DownloadUtils.class.getSimpleName();

    public static final String LOCALIZATION_DOWNLOAD_MESSAGE_KEY = "DownloadMessage";

    private static final String LOCALIZATION_WRITE_EXTERNAL_STORAGE_MESSAGE_KEY = "Attachments.WriteExternalStorage.Message";
    private static final int PERMISSION_REQUEST_CODE = 694;
    /**
     * Id returned by the last enqueue; each download overwrites it.
     */
    private static long downloadReference;
    private static DownloadManager downloadManager;
    private static boolean openAfterLoad;
    @Nullable
    private static String mimetype;
    /**
     * Listeners gathered across downloads and called with the final DownloadManager status.
     */
    private static List<ExecuteWithParamOnViewClosure<Integer>> downloadListeners = new LinkedList<>();

    /**
     * Ignores other actions and any download id other than the latest, then looks up the row
     * through the manager stored by download.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            long downloadReferenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            if (downloadReference == downloadReferenceId) {

                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadReferenceId);
                Cursor c = downloadManager.query(query);
                // When no row matches, no listener is called.
                if (c.moveToFirst()) {
                    int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int status = c.getInt(columnIndex);

                    // Listeners hear every final status, not only success, and they hear it before
                    // any open step.
                    notifyDownloadListeners(status);

                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        if (openAfterLoad && downloadReferenceId == c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID))) {
                            String filename = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                            // The opener receives the stored mime type, a colon and the local file
                            // URI.
                            UrlResolver.openUrl(mimetype + ":" + filename);
                        }
                    }
                }
                c.close();
            }
        }
    }

    public static void download(@Nonnull Activity activity, @Nonnull final String url, @Nonnull final String filename) {
        download(activity, url, filename, null, false, null);
    }

    public static void download(@Nonnull Activity activity, @Nonnull final String url, @Nonnull final String filename,
                                @Nullable final ExecuteWithParamOnViewClosure<Integer> listener) {

        download(activity, url, filename, listener, false, null);
    }

    /**
     * The flag and mime type are stored at once, so a later call replaces them even while this
     * download is still running.
     */
    public static void download(@Nonnull Activity activity, @Nonnull final String url, @Nonnull final String filename,
                                @Nullable final ExecuteWithParamOnViewClosure<Integer> listener,
                                boolean isOpenAfterLoad, @Nullable String mimetype) {
        DownloadUtils.openAfterLoad = isOpenAfterLoad;
        DownloadUtils.mimetype = mimetype;
        final ApplicationLifecycleManager lifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);

        lifecycleManager.requestPermission(LocalizationManager.getCoreLocalizedString(LOCALIZATION_WRITE_EXTERNAL_STORAGE_MESSAGE_KEY),
                Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_REQUEST_CODE, new ExecuteWithParamOnViewClosure<Boolean>() {
                    @Override
                    public void execute(@Nullable Boolean param) {
                        // From Android Q the download needs no storage permission, which may never be granted
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || param) {
                            // The listener is registered before enqueue so that it is in place
                            // before the completion broadcast, and it is removed again below if
                            // enqueue fails.
                            if (listener != null) downloadListeners.add(listener);
                            // The cleaned name serves as both the notification title and the file
                            // name in the public Downloads directory.
                            final String filteredFilename = FileUtils.removeReservedChars(filename);
                            // If the request is refused (a scheme other than http or https, an
                            // unusable destination) or enqueue throws, the error is logged, the
                            // listener is dropped again, the previous download id stays tracked
                            // and no toast shows.
                            try {
                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                                request.setDescription(LocalizationManager.getCoreLocalizedString(LOCALIZATION_DOWNLOAD_MESSAGE_KEY));
                                request.setTitle(filteredFilename);
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filteredFilename);
                                downloadReference = downloadManager.enqueue(request);
                            } catch (Exception e) {
                                GarnetecLogger.logError(TAG, e);
                                if (listener != null) downloadListeners.remove(listener);
                                return;
                            }

                            // The toast shows only after a successful enqueue.
                            lifecycleManager.showToastMessage(LocalizationManager.getCoreLocalizedString(LOCALIZATION_DOWNLOAD_MESSAGE_KEY));
                        }
                    }
                });
    }

    /**
     * Calls each listener once and removes it through the iterator, which lets the list shrink
     * during the walk without a ConcurrentModificationException and leaves it empty afterwards.
     */
    private void notifyDownloadListeners(int status) {
        Iterator<ExecuteWithParamOnViewClosure<Integer>> it = downloadListeners.iterator();
        while (it.hasNext()) {
            it.next().execute(status);
            it.remove();
        }
    }
}
