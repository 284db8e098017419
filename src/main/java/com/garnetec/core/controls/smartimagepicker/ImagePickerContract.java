/*
 * Defines the picker's setup, launch and result-forwarding calls that a host screen drives.
 */
package com.garnetec.core.controls.smartimagepicker;

import android.content.Intent;

import java.io.File;

public interface ImagePickerContract {
    ImagePicker setWithImageCrop(int aspectRatioX, int aspectRatioY);
    void choosePicture(boolean withCamera);
    void openCamera();
    File getImageFile();
    void handlePermission(int requestCode, int[] grantResults);
    void handleActivityResult(int resultCode, int requestCode, Intent data);
}
