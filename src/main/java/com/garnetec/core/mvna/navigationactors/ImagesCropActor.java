/*
 * Gets a set of picked images ready for cropping. Each time the actor is navigated to, it reads
 * every uri's bytes, rotates them according to that image's EXIF data, and collects the results in
 * imagesFileBody for the view to read. A back press empties that list, so a caller reading it
 * afterwards finds no images. The panel has a resource background color and white foreground.
 */
package com.garnetec.core.mvna.navigationactors;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import com.garnetec.core.R;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.BackPressedHandler;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.FileUtils;
import com.garnetec.core.utilities.ImageUtils;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;

public class ImagesCropActor extends BaseNavigationActor implements BackPressedHandler {
    private static final String TAG = ImagesCropActor.class.getSimpleName();
    private List<Uri> imageUris;
    private List<byte[]> imagesFileBody = new LinkedList<>();

    /**
     * The given list is stored as is. A null list makes onNavigatingTo throw when it iterates.
     */
    public ImagesCropActor(List<Uri> imageUris) {
        super();
        this.imageUris = imageUris;
    }

    @Override
    public void onNavigatingTo() {
        super.onNavigatingTo();

        // Each uri is handled on its own. A failing one is logged and skipped, so imagesFileBody
        // can be shorter than imageUris and positions may not line up. Each call starts from an
        // empty list.
        imagesFileBody = new LinkedList<>();
        for (Uri uri : imageUris) {
            try {
                byte[] fileBody = FileUtils.getFileBodyByteArray(uri);

                ExifInterface exif = ImageUtils.getExifInterface(uri);
                // The EXIF data is read from the same uri as the bytes, so the rotation matches
                // that file's own orientation tag.
                fileBody = ImageUtils.rotateImage(exif, fileBody);

                imagesFileBody.add(fileBody);
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }
    }

    public List<Uri> getImageUris() {
        return imageUris;
    }

    @Nonnull
    public List<byte[]> getImagesFileBody() {
        return imagesFileBody;
    }

    public void setImagesFileBody(@Nonnull List<byte[]> imagesFileBody) {
        this.imagesFileBody = imagesFileBody;
    }

    @Override
    @Nonnull
    public int getPanelBackgroundColor() {
        // This needs a current activity from the lifecycle manager to reach the color resources.
        Activity activity = GarnetecIoC.resolve(ApplicationLifecycleManager.class).getActivity();
        return activity.getResources().getColor(R.color.ica_panel_background_color);
    }

    @Override
    @Nonnull
    public int getPanelForegroundColor() {
        return Color.WHITE;
    }

    @Override
    public boolean onBackPressed() {
        // Replacing the list rather than clearing it leaves alone any list a caller got earlier
        // from getImagesFileBody. The method then reports true to the back-press caller.
        setImagesFileBody(new LinkedList<byte[]>());
        return true;
    }
}
