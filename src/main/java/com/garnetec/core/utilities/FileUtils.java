/*
 * Reads, sizes, copies, deletes and locates files given as Android URIs. Content URIs go through
 * the current activity's ContentResolver, resolved via GarnetecIoC on each call, and any other URI
 * is treated as the plain file path from getPath. Also strips reserved characters from file names,
 * which DownloadUtils uses for download titles and destinations. Most methods log errors and
 * return null or zero, while getFilePath lets exceptions reach its caller.
 */
package com.garnetec.core.utilities;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class FileUtils {

    private static final String TAG = FileUtils.class.getSimpleName();

    /**
     * Regex character class of the characters to remove: dot, ?, *, +, |, square brackets, colon,
     * double quote, angle brackets and slash.
     */
    private static final String FILENAME_RESERVED_CHARS = "[.?*+|\\[\\]:\"<>/]";

    /**
     * Reads the whole content into memory and returns null on any error. A content URI's stream
     * is read to its end, since available() may tell only part of it; a file's buffer is sized by
     * the file length and filled by a single read().
     */
    @Nullable
    public static byte[] getFileBodyByteArray(Uri localUri) {
        byte[] bytes = null;

        String uriScheme = localUri.getScheme();
        // Only content URIs go through the resolver; a null scheme or any other scheme is treated
        // as a plain file path.
        if (uriScheme != null && localUri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            Context context = GarnetecIoC.resolve(ApplicationLifecycleManager.class).getActivity();
            ContentResolver cr = context.getContentResolver();

            try (InputStream inputStream = cr.openInputStream(localUri)) {
                if (inputStream.markSupported()) {
                    inputStream.mark(16777216);
                }
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int byteCount;
                while ((byteCount = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, byteCount);
                }
                bytes = outputStream.toByteArray();
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        } else {
            try {
                File file = new File(localUri.getPath());

                // A missing file gives length 0 here and then fails to open, so the method returns
                // null.
                byte[] buffer = new byte[(int) file.length()];

                try (FileInputStream inputStream = new FileInputStream(file)) {
                    inputStream.read(buffer);
                }
                bytes = buffer;
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }
        return bytes;
    }

    /**
     * Returns 0 when no size can be found. For content URIs it reads the SIZE column of the first
     * row, and if that throws it falls back to the stream's available() count, which may be less
     * than the full content. Other URIs use File.length, which is 0 for a missing file.
     */
    @Nullable
    public static long getFilSize(Uri localUri) {
        long size = 0L;

        String uriScheme = localUri.getScheme();
        if (uriScheme != null && localUri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            Activity activity = GarnetecIoC.resolve(ApplicationLifecycleManager.class).getActivity();

            ContentResolver cr = activity.getContentResolver();
            try (Cursor returnCursor =
                        cr.query(localUri, null, null, null, null)) {
                if (returnCursor != null) {
                    returnCursor.moveToFirst();
                    size = returnCursor.getLong(returnCursor.getColumnIndex(OpenableColumns.SIZE));
                }
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
                size = getFileSizeFromStream(cr, localUri);
            }
        } else {
            try {
                File file = new File(localUri.getPath());

                size = file.length();
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }
        return size;
    }

    /**
     * Treats the URI path as a file path; a missing file is skipped without a message, and only a
     * failed delete is logged.
     */
    public static void deleteFile(Uri localUri) {
        File file = new File(localUri.getPath());
        if (file.exists()) {
            if (!file.delete()) {
                GarnetecLogger.logError(TAG, "File delete error:" + localUri.getPath());
            }
        }
    }

    /**
     * newDirName is the full path of the target file, and an existing file there is returned as it
     * is, without copying. The result is a URI parsed from the plain path, with no scheme. On any
     * failure the partly written file is deleted and null is returned.
     */
    @Nullable
    public static Uri copyFileToInternalStorage(Uri uri, String newDirName) {
        Uri returnUri = null;

        Activity activity = GarnetecIoC.resolve(ApplicationLifecycleManager.class).getActivity();
        ContentResolver resolver = activity.getContentResolver();

        File file = new File(newDirName);
        if (file.exists()) {
            return Uri.parse(file.getPath());
        }

        try (InputStream inputStream = resolver.openInputStream(uri);
             FileOutputStream fileOutputStream = new FileOutputStream(file))

        {

            byte[] byteArray = new byte[1024];
            int byteCount = 0;
            while ((byteCount = inputStream.read(byteArray)) != -1) {
                fileOutputStream.write(byteArray, 0, byteCount);
            }

            inputStream.close();
            fileOutputStream.close();

            returnUri = Uri.parse(file.getPath());
        } catch (
                Exception e
                )

        {
            GarnetecLogger.logError(TAG, e);
            file.delete();
        }


        return returnUri;
    }

    /**
     * Only the part before the last dot is cleaned, and the extension is kept whole: "a:b.c.pdf"
     * splits into "a:b.c" and ".pdf" and becomes "abc.pdf". Without a dot the whole name is
     * cleaned, so "a?b" becomes "ab".
     */
    public static String removeReservedChars(@Nonnull String filename) {
        int dotIndex = filename.lastIndexOf(".");
        if (dotIndex < 0) {
            return filename.replaceAll(FILENAME_RESERVED_CHARS, "");
        }
        String extension = filename.substring(dotIndex);
        String name = filename.substring(0, dotIndex).replaceAll(FILENAME_RESERVED_CHARS, "");
        return name + extension;
    }

    /**
     * Used as a fallback size; available() reports what can be read without blocking, which is not
     * necessarily the whole length.
     */
    private static long getFileSizeFromStream(ContentResolver cr, Uri localUri) {
        long size = 0;

        try (InputStream inputStream = cr.openInputStream(localUri)) {
            if (inputStream.markSupported()) {
                inputStream.mark(16777216);
            }
            size = inputStream.available();
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }

        return size;
    }

    /**
     * For content URIs it reads the MediaStore DATA column of the first row, and any failure
     * reaches the caller, such as a missing column from getColumnIndexOrThrow. Other URIs return
     * their path unchanged. The cursor is closed in finally on both paths.
     */
    public static String getFilePath(@Nonnull Uri fileUri) throws Exception {
        String fileFullPath = fileUri.getPath();
        if (fileUri.getScheme() != null && fileUri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            Cursor cursor = null;
            final String column = MediaStore.Images.Media.DATA;
            final String[] projection = {column};
            try {
                Context context = GarnetecIoC.resolve(ApplicationLifecycleManager.class).getActivity();
                cursor = context.getContentResolver().query(fileUri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(column);
                cursor.moveToFirst();
                fileFullPath = cursor.getString(column_index);
            } finally {
                if (cursor != null) cursor.close();
            }
        }
        return fileFullPath;
    }
}
