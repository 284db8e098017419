package com.garnetec.core.utilities;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ImageUtils {
    /**
     * JPEG quality of re-encoded images, the same as attachments use.
     */
    private static final int IMAGE_COMPRESSION_QUALITY = 85;

    /**
     * Encodes the bitmap as JPEG.
     */
    @Nonnull
    public static byte[] bitmapToByteArray(@Nonnull Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_COMPRESSION_QUALITY, stream);
        return stream.toByteArray();
    }

    /**
     * Decodes the image bytes, sampled down by a power of two while both sides stay at least the
     * requested size, e.g. 4000x3000 for 1000x700 is read at a quarter: 1000x750.
     */
    @Nullable
    public static Bitmap decodeBitmapFromFileBody(@Nonnull byte[] fileBody, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(fileBody, 0, fileBody.length, options);

        int inSampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            while (options.outWidth / (inSampleSize * 2) >= reqWidth
                    && options.outHeight / (inSampleSize * 2) >= reqHeight) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(fileBody, 0, fileBody.length, options);
    }

    /**
     * Reads the EXIF data of a content or file uri.
     */
    @Nonnull
    public static ExifInterface getExifInterface(@Nonnull Uri uri) throws IOException {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Context context = GarnetecIoC.resolve(ApplicationLifecycleManager.class).getActivity();
            try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
                return new ExifInterface(inputStream);
            }
        }
        return new ExifInterface(uri.getPath());
    }

    /**
     * Turns the image upright as its EXIF orientation says and re-encodes it. An upright image,
     * or one that cannot be decoded, is returned unchanged.
     */
    @Nonnull
    public static byte[] rotateImage(@Nonnull ExifInterface exif, @Nonnull byte[] fileBody) {
        int degrees;
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                return fileBody;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(fileBody, 0, fileBody.length);
        if (bitmap == null) {
            return fileBody;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmapToByteArray(rotated);
    }

    /**
     * Draws the drawable (a vector one too) into a bitmap of its intrinsic size.
     */
    @Nonnull
    public static Bitmap drawableToBitmap(@Nonnull Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
