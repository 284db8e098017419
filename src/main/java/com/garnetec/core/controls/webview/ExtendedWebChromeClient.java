/*
 * Bridges WebView chrome events to the app: fullscreen custom views go to optional closures, and a
 * page's file-chooser request becomes a system chooser or a camera intent. Both chooser entry
 * points store the page's callback in a field and then move to a background thread. That thread
 * may block on the two chained permission requests before it starts the intent through the
 * lifecycle manager. The result comes back to chooserCallback, which answers the stored callback
 * and clears it. createdFilePatch carries the camera's output file from intent creation to that
 * result.
 */
package com.garnetec.core.controls.webview;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamsOnViewClosure;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.annotation.Nullable;

/**
 * Sends fullscreen custom views to the closures when they are set, and otherwise uses the default
 * handling. Also serves page file choosers by starting an intent through the lifecycle manager,
 * with a camera option only once the needed permissions are granted.
 */
public class ExtendedWebChromeClient extends WebChromeClient {

    private static final String TAG = ExtendedWebChromeClient.class.getSimpleName();

    /**
     * Each request code differs from the other two, so the chooser result and the storage and
     * camera permission answers each use their own code.
     */
    private static final int WEBVIEW_FILE_CHOOSER_REQUEST_CODE = 695;
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 696;
    private static final int PERMISSION_STORAGE_REQUEST_CODE = 694;

    private static final String LOCALIZATION_CAMERA_MESSAGE_KEY = "Attachments.Camera.Message";
    private static final String LOCALIZATION_WRITE_EXTERNAL_STORAGE_MESSAGE_KEY = "Attachments.WriteExternalStorage.Message";

    private final ApplicationLifecycleManager lifecycleManager;

    /**
     * Callback from the single-Uri openFileChooser path; it is set before the chooser starts and
     * cleared by chooserCallback once answered.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Callback from onShowFileChooser; at most one is pending, since a new request first answers
     * the old one with null.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private Context context;
    /**
     * Uri of the temp file handed to the camera app, used as the result when the returned intent
     * carries no data Uri.
     */
    private Uri createdFilePatch;

    private ExecuteWithParamOnViewClosure<View> onShowCustomViewClosure;
    private ExecuteOnViewClosure onHideCustomViewClosure;

    /**
     * The context supplies the FileProvider authority, the URI grants and the pictures directory;
     * the lifecycle manager is resolved once from the IoC container.
     */
    public ExtendedWebChromeClient(Context context) {
        this.context = context;
        lifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // With a closure set, the default handling is skipped and the callback is neither kept nor
        // passed on.
        if (onShowCustomViewClosure != null) {
            onShowCustomViewClosure.execute(view);
        } else {
            super.onShowCustomView(view, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        if (onHideCustomViewClosure != null) {
            onHideCustomViewClosure.execute();
        } else {
            super.onHideCustomView();
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        mUploadMessage = uploadMsg;
        // A non-empty capture string asks for the camera path, which is taken only when the accept
        // type mentions an image.
        openUploadFile(acceptType, !capture.isEmpty());
    }

    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // Answering a still-pending callback with null before replacing it lets the earlier page
        // request end as cancelled.
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
        }
        mFilePathCallback = filePathCallback;

        openUploadFile(fileChooserParams.getAcceptTypes()[0], fileChooserParams.isCaptureEnabled());
        // Returning true tells the WebView the request is handled and the stored callback will be
        // answered later.
        return true;
    }

    private void openUploadFile(final String acceptType, final boolean capture) {
        // The work runs on a background thread because requestCameraPermissionAndCreateIntent
        // blocks until both permission answers arrive.
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                if (acceptType.contains("image") && capture) {
                    openCaptureUploadFile();
                } else {
                    openUploadFileChooser(acceptType);
                }
            }
        });
    }

    private void openCaptureUploadFile() {
        // A null intent means a permission was denied, no camera app resolves, or the photo file
        // could not be made.
        Intent intent = requestCameraPermissionAndCreateIntent();
        if (intent != null) {
            lifecycleManager.startIntentForResult(intent, WEBVIEW_FILE_CHOOSER_REQUEST_CODE, chooserCallback, null);
        } else {
            // The page's callback is answered on the UI thread, as after a started intent.
            lifecycleManager.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A false result makes chooserCallback answer whichever page callback is
                    // pending with null.
                    chooserCallback.execute(null, false);
                }
            });
        }
    }

    private void openUploadFileChooser(String acceptType) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // A null or empty accept type falls back to any MIME type.
        if (acceptType != null && !acceptType.isEmpty()) {
            i.setType(acceptType);
        } else {
            i.setType("*/*");
        }
        Intent takePictureIntent = requestCameraPermissionAndCreateIntent();
        // The camera intent, when present, is added to this chooser as an extra entry next to the
        // content picker.
        Intent chooserIntent = Intent.createChooser(i, "File Chooser");
        if (takePictureIntent != null) {
            // The camera is offered only when the needed permissions were granted and a camera app
            // resolves.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{takePictureIntent});
        }
        // Results from the picker and from the camera entry both return through chooserCallback.
        lifecycleManager.startIntentForResult(chooserIntent, WEBVIEW_FILE_CHOOSER_REQUEST_CODE, chooserCallback, null);
    }

    // Blocks the calling thread until both permission requests have been answered
    @Nullable
    private Intent requestCameraPermissionAndCreateIntent() {
        // One-element arrays let the anonymous callbacks write values that this method reads after
        // the wait.
        final Intent[] takePictureIntent = {null};

        // lockMonitor guards awaitLockMonitor, which each callback path clears once under the lock
        // to release the waiting thread.
        final Object lockMonitor = new Object();
        final boolean[] awaitLockMonitor = {true};

        // You need to get the rights for wrote the files
        lifecycleManager.requestPermission(
                LocalizationManager.getCoreLocalizedString(LOCALIZATION_WRITE_EXTERNAL_STORAGE_MESSAGE_KEY),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                PERMISSION_STORAGE_REQUEST_CODE,
                new ExecuteWithParamOnViewClosure<Boolean>() {
                    @Override
                    public void execute(@Nullable Boolean storageIsGranted) {
                        // From Android Q on, the storage answer is ignored and the camera is
                        // always asked for; below Q a denial ends the flow.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || storageIsGranted) {
                            // Then if permission have been granted then ask for camera permission.
                            lifecycleManager.requestPermission(
                                    LocalizationManager.getCoreLocalizedString(LOCALIZATION_CAMERA_MESSAGE_KEY),
                                    Manifest.permission.CAMERA,
                                    PERMISSION_CAMERA_REQUEST_CODE,
                                    new ExecuteWithParamOnViewClosure<Boolean>() {
                                        @Override
                                        public void execute(@Nullable Boolean cameraIsGranted) {
                                            synchronized (lockMonitor) {
                                                if (cameraIsGranted) {
                                                    // Then if permission have been granted then
                                                    // get the image capture intent
                                                    takePictureIntent[0] = createTakePictureIntent();
                                                }
                                                // Because the flag is cleared under the lock before
                                                // notifyAll, a waiter that has not yet reached
                                                // wait() sees false and skips waiting.
                                                awaitLockMonitor[0] = false;
                                                lockMonitor.notifyAll();
                                            }
                                        }
                                    });
                        } else {
                            // When storage is denied below Android Q, the camera is never asked for
                            // and the waiter is released with a null intent.
                            synchronized (lockMonitor) {
                                awaitLockMonitor[0] = false;
                                lockMonitor.notifyAll();
                            }
                        }
                    }
                }
        );

        synchronized (lockMonitor) {
            // The loop re-checks the flag, so spurious wakeups and logged interrupts lead back to
            // waiting until a release path runs.
            while (awaitLockMonitor[0]) {
                try {
                    lockMonitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        // Null unless the camera permission was granted and createTakePictureIntent produced an
        // intent.
        return takePictureIntent[0];
    }

    @Nullable
    private Intent createTakePictureIntent() {
        final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Resolving first means no file is created when no app can take the picture; the resolved
        // package is then granted access to the file.
        final ResolveInfo resolveInfo =  lifecycleManager.resolveActivity(takePictureIntent);
        if (resolveInfo == null) {
            return null;
        }

        // Create the File where the photo should go
        File photoFile;
        try {
            photoFile = createImageFile();
            if (photoFile != null) {
                createdFilePatch = Uri.fromFile(photoFile);
                // Continue only if the File was successfully created
                Uri photoURI = FileProvider.getUriForFile(context,
                        context.getPackageName(),
                        photoFile);

                // Granting read and write on the content Uri to the resolved package lets that
                // camera app write the photo.
                context.grantUriPermission(resolveInfo.activityInfo.packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                return takePictureIntent;
            }
        } catch (IOException e) {
            GarnetecLogger.logError(TAG, e);
        }
        return null;
    }

    @Nullable
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The prefix is JPEG_ plus the yyyyMMdd_HHmmss stamp plus an underscore, and
        // createTempFile inserts a unique part before .jpg, so two photos in the same second do
        // not clash.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Receives the started intent's result on both chooser paths and answers whichever page
     * callback is pending.
     */
    private ExecuteWithParamsOnViewClosure<Intent, Boolean> chooserCallback = new ExecuteWithParamsOnViewClosure<Intent, Boolean>() {
        @Override
        public void execute(@Nullable Intent data, @Nullable Boolean resultOk) {
            // The array callback is served first; the single-Uri callback is reached only when no
            // array callback is pending or below Lollipop.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mFilePathCallback != null) {
                Uri[] result = null;
                if (resultOk) {
                    // A missing data Uri means the camera wrote to EXTRA_OUTPUT, so the created
                    // file's Uri is returned; otherwise the picked content's data string is parsed
                    // back into a Uri.
                    if(data == null || (data != null && data.getData() == null)) {
                        if (createdFilePatch != null) {
                            result = new Uri[1];
                            result[0] = createdFilePatch;
                        }
                    } else {
                        String dataString = data.getDataString();
                        if (dataString != null) {
                            result = new Uri[1];
                            result[0] = Uri.parse(dataString);
                        }
                    }
                }
                // Null tells the page nothing was chosen; clearing the field afterwards keeps this
                // callback from being answered twice.
                mFilePathCallback.onReceiveValue(result);
                mFilePathCallback = null;
                return;
            }

            // A false result answers null, a missing intent falls back to the created file, and
            // otherwise the intent's data Uri is passed on.
            if (mUploadMessage != null) {
                if (!resultOk) {
                    mUploadMessage.onReceiveValue(null);
                } else if (data == null) {
                    if (createdFilePatch != null) {
                        mUploadMessage.onReceiveValue(createdFilePatch);
                    }
                } else {
                    mUploadMessage.onReceiveValue(data.getData());
                }
                mUploadMessage = null;
            }
        }
    };

    /*========== Getters and setters =============================================================*/

    public void setOnShowCustomViewClosure(ExecuteWithParamOnViewClosure<View> onShowCustomViewClosure) {
        this.onShowCustomViewClosure = onShowCustomViewClosure;
    }

    public void setOnHideCustomViewClosure(ExecuteOnViewClosure onHideCustomViewClosure) {
        this.onHideCustomViewClosure = onHideCustomViewClosure;
    }
}
