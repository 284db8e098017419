/*
 * Callback that receives the picked image URI, which may be null.
 */
package com.garnetec.core.controls.smartimagepicker;

import android.net.Uri;

public interface OnImagePickedListener {
    void onImagePicked(Uri imageUri);
}
