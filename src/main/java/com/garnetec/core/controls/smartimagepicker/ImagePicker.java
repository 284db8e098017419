/*
 * Lets the user pick an image from a camera app or from gallery apps through one system chooser,
 * asking first for the camera permission and, when crop is enabled, for the storage permission.
 * The host must pass its permission results to handlePermission and its activity results to
 * handleActivityResult, because choosePicture and openCamera only start requests and the outcome
 * reaches the OnImagePickedListener later. A camera capture writes into a temp file whose URI is
 * kept so the result handler can fall back to it. A crop result also becomes the file that
 * getImageFile returns.
 */
package com.garnetec.core.controls.smartimagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.garnetec.core.R;
import com.garnetec.core.controls.imagecropper.CropImage;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.FileUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nullable;

public class ImagePicker implements ImagePickerContract {
    private static final String TAG = "ImagePicker";
    private static String currentCameraFileName = "";
    /**
     * Separate codes let handlePermission resume the same flow, with or without the camera entry.
     */
    private static final int CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE_WITH_CAMERA = 100;
    private static final int CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE_WITHOUT_CAMERA = 101;
    private OnImagePickedListener listener;
    private Activity activity;
    private boolean withCrop;
    /**
     * Set only by handleCroppedImageResult, so it stays null until a crop result arrives.
     */
    private File imageFile;
    private int aspectRatioX;
    private int aspectRatioY;
    /**
     * The file URI of the latest camera temp file, replaced on every getCameraIntent call and read
     * as a fallback in handlePickedImageResult.
     */
    private Uri createdFilePatch;
    private Fragment fragment;

    /**
     * When a fragment is given, permission requests go through it, so their results arrive at the
     * fragment. The activity is still used for permission checks and for starting activities.
     */
    public ImagePicker(final Activity _activity, @Nullable Fragment fragment, final OnImagePickedListener _listener) {
        this.activity = _activity;
        this.fragment = fragment;
        this.listener = _listener;
    }

    @Override
    public ImagePicker setWithImageCrop(int aspectRatioX, int aspectRatioY) {
        withCrop = true;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;

        return this;
    }

    @Override
    public void choosePicture(boolean withCamera) {
        if (needToAskPermissions(withCamera)) {
            int code;

            code = withCamera ? CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE_WITH_CAMERA :
                    CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE_WITHOUT_CAMERA;
            if (fragment != null)
                fragment.requestPermissions(getNeededPermissions(withCamera), code);
            else
                activity.requestPermissions(getNeededPermissions(withCamera), code);
        } else {
            startImagePickerActivity(withCamera);
        }
    }

    @Override
    public void openCamera() {
        if (needToAskPermissions()) {
            if (fragment != null)
                fragment.requestPermissions(getNeededPermissions(), 2011);
            else
                activity.requestPermissions(getNeededPermissions(), 2011);
        } else {
            Intent intent = getCameraIntent();
            if (intent != null)
                activity.startActivityForResult(intent, 200);
        }
    }

    @Override
    public File getImageFile() {
        return imageFile;
    }

    @Override
    public void handlePermission(int requestCode, int[] grantResults) {
        Log.d(TAG, "handlePermission: " + requestCode);
        // Under code 100 the array holds storage then camera when crop is on, so index 0 below is
        // the storage result. Without crop, index 0 is the camera result and this fallback cannot
        // apply.
        if (requestCode == CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE_WITH_CAMERA) {
            if (allGranted(grantResults)) {
                startImagePickerActivity(true);
            } else if (withCrop && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // storage granted, camera denied: the gallery only
                startImagePickerActivity(false);
            } else {
                Toast.makeText(activity, R.string.canceling, Toast.LENGTH_SHORT).show();
            }
        }
        // Code 101 asks for storage alone, so index 0 is its only result.
        if (requestCode == CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE_WITHOUT_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startImagePickerActivity(false);
            } else {
                Toast.makeText(activity, R.string.canceling, Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 2011) {
            if (allGranted(grantResults)) {
                openCamera();
            } else {
                Toast.makeText(activity, R.string.canceling, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void handleActivityResult(int resultCode, int requestCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Log.d(TAG, "handleActivityResult: 1");
            if (requestCode == 200) {
                Log.d(TAG, "handleActivityResult: 2");
                handlePickedImageResult(data);
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                handleCroppedImageResult(data);
            }
        } else {
            Log.d(TAG, "handleActivityResult: " + resultCode);
            if (resultCode == 204)
                Log.d(TAG, "onActivityResult: Image picker Error");
        }
    }

    /**
     * An empty result array counts as denied.
     */
    private static boolean allGranted(int[] grantResults) {
        if (grantResults.length == 0)
            return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    private String[] getNeededPermissions() {
        return getNeededPermissions(true);
    }

    /**
     * The order matters where handlePermission reads only index 0. With neither crop nor camera
     * the array is empty.
     */
    private String[] getNeededPermissions(boolean withCamera) {
        List<String> list = new LinkedList<>();
        if (withCrop)
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (withCamera)
            list.add(Manifest.permission.CAMERA);

        return list.toArray(new String[list.size()]);
    }

    private boolean needToAskPermissions() {
        return needToAskPermissions(true);
    }

    /**
     * False when no flag needs a permission, for example no crop and withCamera false.
     */
    private boolean needToAskPermissions(boolean withCamera) {
        return (withCrop && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                || (withCamera && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Before updating imageFile and notifying the listener, it deletes every top-level cache-dir
     * file whose name differs from the result's last path segment, so only the latest crop stays
     * there.
     */
    private void handleCroppedImageResult(Intent data) {
        Log.d(TAG, "handleCroppedImageResult: ");
        Uri resultUri = CropImage.getActivityResult(data).getUri();
        deletePreviouslyCroppedFiles(resultUri);
        imageFile = new File(resultUri.getPath());

        listener.onImagePicked(resultUri);
    }

    /**
     * Tries, in order, the returned data URI if its size is above zero, then the first Matisse
     * selection, then the camera temp file if it has a size above zero. If none qualifies, the
     * listener receives null. Example: a camera app returning an Intent with no URI and no
     * selection yields the temp file.
     */
    private void handlePickedImageResult(Intent data) {
        Uri resultUri = null;
        if (data != null) {
            Uri imageUri = data.getData();
            List<Uri> mSelected = Matisse.obtainResult(data);
            if (imageUri != null && FileUtils.getFilSize(imageUri) > 0) {
                resultUri = imageUri;
            } else if (mSelected != null && mSelected.size() > 0) {
                resultUri = mSelected.get(0);
            } else if (createdFilePatch != null && FileUtils.getFilSize(createdFilePatch) > 0) {
                resultUri = createdFilePatch;
            }

        } else if (createdFilePatch != null && FileUtils.getFilSize(createdFilePatch) > 0) {
            resultUri = createdFilePatch;
        }

        listener.onImagePicked(resultUri);
    }

    private void deletePreviousCameraFiles() {
        File dcimDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dcimDir != null && dcimDir.exists() && dcimDir.isDirectory() && dcimDir.listFiles().length > 0) {
            for (File f : dcimDir.listFiles()) {
                if (!f.getName().equals(currentCameraFileName))
                    f.delete();
            }
        }
    }

    private void deletePreviouslyCroppedFiles(Uri currentCropImageUri) {
        Log.d(TAG, "deletePreviouslyCroppedFiles: " + currentCropImageUri);
        String currentCropFileName = currentCropImageUri.getLastPathSegment();
        File cacheDir = activity.getCacheDir();
        Log.d(TAG, "deletePreviouslyCroppedFiles: " + cacheDir.exists() + " " + cacheDir.isDirectory());
        if (cacheDir.exists() && cacheDir.isDirectory()) {
            Log.d(TAG, "deletePreviouslyCroppedFiles: " + cacheDir.toString());
            Log.d(TAG, "deletePreviouslyCroppedFiles: " + cacheDir.listFiles().length);
            if (cacheDir.listFiles().length > 0) {
                for (File f : cacheDir.listFiles()) {
                    Log.d(TAG, "deletePreviouslyCroppedFiles: " + f.getName());
                    if (!f.getName().equals(currentCropFileName))
                        f.delete();
                }

            }
        }
    }

    @Nullable
    private Intent getCameraIntent() {
        // Returns null when no app resolves image capture or when the temp file cannot be created.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo ri = activity.getPackageManager().resolveActivity(intent, 0);
        if (ri == null)
            return null;
        try {
            // The current time in the prefix keeps names distinct. The file goes in the app's
            // external pictures dir.
            File file = File.createTempFile(
                    "outputImage" + System.currentTimeMillis(),
                    ".jpg",
                    activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            );

            if (file != null) {
                createdFilePatch = Uri.fromFile(file);
                // The camera app writes into this file through the FileProvider URI
                Uri photoURI = FileProvider.getUriForFile(activity, activity.getPackageName(), file);
                // The explicit grant to the resolved package plus the intent flags give the camera
                // app read and write access. The FileProvider authority is the package name, so
                // the manifest's provider must declare that authority.
                activity.grantUriPermission(ri.activityInfo.packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                return intent;
            }
        } catch (IOException e) {
            GarnetecLogger.logError(TAG, e);
        }

        return null;
    }

    /**
     * Builds one chooser from an optional camera intent plus gallery intents. The gallery entries
     * are left out under crop unless storage is granted.
     */
    private void startImagePickerActivity(boolean withCamera) {
        List<Intent> actionsIntent = new ArrayList<>();
        if (withCamera) {
            Intent cameraIntent = getCameraIntent();
            if (cameraIntent != null)
                actionsIntent.add(cameraIntent);
        }
        if (!withCrop || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            PackageManager pm = activity.getPackageManager();
            // ACTION_GET_CONTENT handlers come first, and ACTION_PICK is tried only when there are
            // none.
            List<Intent> galleryIntents = CropImage.getGalleryIntents(pm, Intent.ACTION_GET_CONTENT, false);
            if (galleryIntents.size() == 0) {
                galleryIntents = CropImage.getGalleryIntents(pm, Intent.ACTION_PICK, false);
            }
            actionsIntent.addAll(galleryIntents);
        }
        Intent mainIntent;
        if (actionsIntent.isEmpty()) {
            // With no candidates, the chooser wraps a bare Intent.
            mainIntent = new Intent();
        } else {
            // The last candidate becomes the chooser's main intent and the rest become initial
            // intents. Example: [camera, g1, g2] gives main g2 and initial [camera, g1].
            mainIntent = actionsIntent.get(actionsIntent.size() - 1);
            actionsIntent.remove(actionsIntent.size() - 1);
        }
        Intent chooserIntent = Intent.createChooser(mainIntent, activity.getString(R.string.select_source));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, actionsIntent.toArray(new Parcelable[actionsIntent.size()]));
        activity.startActivityForResult(chooserIntent, 200);
    }
}
