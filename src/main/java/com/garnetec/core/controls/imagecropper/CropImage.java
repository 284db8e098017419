package com.garnetec.core.controls.imagecropper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry points of the image cropper: a builder that opens CropImageActivity for an image
 * (its result comes back with request code CROP_IMAGE_ACTIVITY_REQUEST_CODE), reading that
 * result, and the gallery intents that can pick an image to crop.
 */
public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    static final String CROP_IMAGE_EXTRA_SHAPE = "CROP_IMAGE_EXTRA_SHAPE";
    static final String CROP_IMAGE_EXTRA_CROP_BUTTON_TITLE = "CROP_IMAGE_EXTRA_CROP_BUTTON_TITLE";
    static final String CROP_IMAGE_EXTRA_ASPECT_RATIO_X = "CROP_IMAGE_EXTRA_ASPECT_RATIO_X";
    static final String CROP_IMAGE_EXTRA_ASPECT_RATIO_Y = "CROP_IMAGE_EXTRA_ASPECT_RATIO_Y";
    static final String CROP_IMAGE_EXTRA_FIX_ASPECT_RATIO = "CROP_IMAGE_EXTRA_FIX_ASPECT_RATIO";
    static final String CROP_IMAGE_EXTRA_MENU_ICON_COLOR = "CROP_IMAGE_EXTRA_MENU_ICON_COLOR";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /**
     * The crop result in the data of the crop activity's result, or null when there is none
     * (e.g. the crop was cancelled).
     */
    @Nullable
    public static ActivityResult getActivityResult(@Nullable Intent data) {
        Uri uri = data != null ? data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT) : null;
        return uri != null ? new ActivityResult(uri) : null;
    }

    /**
     * One explicit intent per app that answers the action for images (ACTION_GET_CONTENT or
     * ACTION_PICK). Without includeDocuments the system documents picker is left out.
     */
    public static List<Intent> getGalleryIntents(PackageManager packageManager, String action, boolean includeDocuments) {
        List<Intent> intents = new ArrayList<>();
        Intent galleryIntent = Intent.ACTION_GET_CONTENT.equals(action)
                ? new Intent(action)
                : new Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(galleryIntent, 0)) {
            if (!includeDocuments && "com.android.documentsui.DocumentsActivity".equals(resolveInfo.activityInfo.name)) {
                continue;
            }
            Intent intent = new Intent(galleryIntent);
            intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            intent.setPackage(resolveInfo.activityInfo.packageName);
            intents.add(intent);
        }
        return intents;
    }

    /**
     * Options of the crop screen for one image.
     */
    public static final class ActivityBuilder {
        private final Uri source;
        private CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
        private String cropMenuCropButtonTitle;
        private int aspectRatioX = 1;
        private int aspectRatioY = 1;
        private boolean fixAspectRatio;
        private int activityMenuIconColor;
        private boolean activityMenuIconColorSet;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            this.cropShape = cropShape;
            return this;
        }

        public ActivityBuilder setCropMenuCropButtonTitle(String cropMenuCropButtonTitle) {
            this.cropMenuCropButtonTitle = cropMenuCropButtonTitle;
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            this.fixAspectRatio = fixAspectRatio;
            return this;
        }

        public ActivityBuilder setActivityMenuIconColor(int activityMenuIconColor) {
            this.activityMenuIconColor = activityMenuIconColor;
            this.activityMenuIconColorSet = true;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
            intent.putExtra(CROP_IMAGE_EXTRA_SHAPE, cropShape.name());
            intent.putExtra(CROP_IMAGE_EXTRA_CROP_BUTTON_TITLE, cropMenuCropButtonTitle);
            intent.putExtra(CROP_IMAGE_EXTRA_ASPECT_RATIO_X, aspectRatioX);
            intent.putExtra(CROP_IMAGE_EXTRA_ASPECT_RATIO_Y, aspectRatioY);
            intent.putExtra(CROP_IMAGE_EXTRA_FIX_ASPECT_RATIO, fixAspectRatio);
            if (activityMenuIconColorSet) {
                intent.putExtra(CROP_IMAGE_EXTRA_MENU_ICON_COLOR, activityMenuIconColor);
            }
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /**
     * A crop result: the file the cropped image was saved to.
     */
    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }

        /**
         * The cropped image decoded from its file, or null when it cannot be read.
         */
        @Nullable
        public Bitmap getBitmap() {
            return BitmapFactory.decodeFile(uri.getPath());
        }
    }
}
