/*
 * Stores one attachment's metadata (url, display name, size, type string, fileId as primary key,
 * videoFileId and imageRatio) as a Realm object, and keeps non-persisted working data alongside
 * it: image bytes, a decoded bitmap and several video URIs. The public getters and setters go
 * through the realmGet$/realmSet$ accessors, which here read and write the backing fields
 * directly. The type is stored as a plain string, and getAttachmentType parses it into
 * FileAttachmentType, checks the fields that kind of attachment needs, and caches the result.
 * resizeAttachImage turns the raw image bytes into a bitmap, records the aspect ratio, and
 * replaces oversized images with a smaller JPEG.
 */
package com.garnetec.core.attachments.dto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.garnetec.core.utilities.GarnetecLogger;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.ByteArrayOutputStream;

import javax.annotation.Nonnull;

public class FileAttachment extends RealmObject
        implements com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface {
    private static final String TAG = "FileAttachment";
    /**
     * JPEG quality passed to Bitmap.compress in resizeAttachImage, on its 0–100 scale.
     */
    @Ignore
    public static final transient int IMAGE_COMPRESSION_QUALITY = 85;
    public static String REALM_KEY_TITLE = "fileId";

    private String url;
    private String name;        // A name for displaying the file to a user.
    private Long size;          // Not mandatory
    private String type;        // a descriptor of an attached asset type: photo, video, document, meeting

    @PrimaryKey
    private String fileId;
    private String videoFileId;

    /**
     * Width divided by height; stays null until it is set or until getImageRatio first reads it.
     */
    private Float imageRatio;

    @Ignore
    private transient Bitmap imageBitmap;
    @Ignore
    private transient byte[] imageFileByteArray;
    @Ignore
    private transient FileAttachmentType attachmentType;
    @Ignore
    private transient Uri videoUri;
    @Ignore
    private transient Uri trimmedVideoUri;
    @Ignore
    private transient Uri compressedVideoUri;

    /**
     * Proxy instances get their context injected before the transient fields are cleared.
     */
    public FileAttachment() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        imageBitmap = null;
        videoUri = null;
        trimmedVideoUri = null;
        compressedVideoUri = null;
    }

    public String getFileId() {
        return realmGet$fileId();
    }

    public void setFileId(String fileId) {
        realmSet$fileId(fileId);
    }

    public String getVideoFileId() {
        return realmGet$videoFileId();
    }

    public void setVideoFileId(String videoFileId) {
        realmSet$videoFileId(videoFileId);
    }

    public FileAttachmentType getAttachmentType() {
        // Both null and unknown trigger a re-parse, so an attachment that failed validation is
        // checked again on each call, for example after its fileId is filled in.
        if (attachmentType == null || attachmentType == FileAttachmentType.unknown) {
            try {
                // valueOf throws on a null or unrecognised type string, and the catch maps that to
                // unknown. Example: type "photo" with fileId "a1" and ratio 1.5 gives photo, while
                // the same object with a null ratio gives unknown.
                attachmentType = validateAttachmentFields(FileAttachment.FileAttachmentType.valueOf(getType()));
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
                attachmentType = FileAttachmentType.unknown;
            }
        }

        return attachmentType;
    }

    /**
     * Writes the enum's name into type so the persisted string and the cache agree; the cached
     * value skips validation until it becomes unknown.
     */
    public void setAttachmentType(FileAttachmentType attachmentType) {
        this.attachmentType = attachmentType;
        setType(attachmentType.toString());
    }

    @Nonnull
    public Float getImageRatio() {
        // The default is written back through realmSet$, so this getter changes stored state. A
        // video gets 1.776; every other type, including a photo that failed validation, gets 0.
        if (realmGet$imageRatio() == null) {
            realmSet$imageRatio(getAttachmentType() == FileAttachmentType.video ? 1.776f : 0);
        }

        return realmGet$imageRatio();
    }
    public void setImageRatio(Float imageRatio) {
        realmSet$imageRatio(imageRatio);
    }

    public Long getSize() {
        return realmGet$size();
    }

    public void setSize(Long size) {
        realmSet$size(size);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public byte[] getImageFileByteArray() {
        return imageFileByteArray;
    }

    public void setImageFileByteArray(byte[] imageFileByteArray) {
        this.imageFileByteArray = imageFileByteArray;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public void setVideoUri(Uri videoUri) {
        this.videoUri = videoUri;
    }

    public Uri getTrimmedVideoUri() {
        return trimmedVideoUri;
    }

    public void setTrimmedVideoUri(Uri trimmedVideoUri) {
        this.trimmedVideoUri = trimmedVideoUri;
    }

    public Uri getCompressedVideoUri() {
        return compressedVideoUri;
    }

    public void setCompressedVideoUri(Uri compressedVideoUri) {
        this.compressedVideoUri = compressedVideoUri;
    }

    /**
     * Example: 4000x3000 bytes with maxImageSize 1000 give ratio 1.333, a 1000x750 bitmap and new
     * JPEG bytes at quality 85. An image within the limit keeps its original bytes and only the
     * bitmap is set.
     */
    public void resizeAttachImage(int maxImageSize) {
        Bitmap processedBitmap = null;

        if (getImageFileByteArray() != null && getImageFileByteArray().length > 0) {
            processedBitmap = BitmapFactory.decodeByteArray(getImageFileByteArray(), 0, getImageFileByteArray().length);
        }

        // Missing or undecodable bytes leave the ratio and bitmap unchanged.
        if (processedBitmap == null)
            return;

        setImageRatio((float)processedBitmap.getWidth() / processedBitmap.getHeight());

        // A square image takes the else branch, where newWidth works out to maxImageSize itself.
        if (processedBitmap.getWidth() > maxImageSize || processedBitmap.getHeight() > maxImageSize) {
            int newWidth = maxImageSize, newHeight = maxImageSize;

            // Scale the longer side down to maxImageSize, keeping the aspect ratio
            if (processedBitmap.getWidth() > processedBitmap.getHeight()) {
                // Integer arithmetic with the multiplication first; the result is truncated, so
                // 3000*1000/4000 gives 750.
                newHeight = processedBitmap.getHeight() * maxImageSize / processedBitmap.getWidth();
            } else {
                newWidth = processedBitmap.getWidth() * maxImageSize / processedBitmap.getHeight();
            }

            // The false filter argument picks unfiltered sampling when scaling.
            processedBitmap = Bitmap.createScaledBitmap(processedBitmap, newWidth, newHeight, false);

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            processedBitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_COMPRESSION_QUALITY, bytes);

            setImageFileByteArray(bytes.toByteArray());
        }

        imageBitmap = processedBitmap;
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    /**
     * A photo needs a non-empty fileId and a positive ratio, a video needs a non-empty fileId plus
     * a url or a videoFileId, and a meeting needs a url; document and unknown pass through. It
     * reads the raw ratio rather than calling getImageRatio, which would call back into
     * getAttachmentType.
     */
    @Nonnull
    private FileAttachment.FileAttachmentType validateAttachmentFields(FileAttachment.FileAttachmentType attachmentType) {
        switch (attachmentType) {
            case photo:
                if (getFileId() == null || getFileId().isEmpty() || realmGet$imageRatio() == null || realmGet$imageRatio() <= 0)
                    attachmentType = FileAttachment.FileAttachmentType.unknown;
                break;
            case video:
                // && binds tighter than ||, so this fails on a missing fileId, or when url and
                // videoFileId are both empty.
                if (getFileId() == null || getFileId().isEmpty() || (getUrl() == null || getUrl().isEmpty()) && (getVideoFileId() == null || getVideoFileId().isEmpty()))
                    attachmentType = FileAttachment.FileAttachmentType.unknown;
                break;
            case meeting:
                if (getUrl() == null || getUrl().isEmpty())
                    attachmentType = FileAttachment.FileAttachmentType.unknown;
                break;
            case document:
                break;
            default:
                break;
        }

        return attachmentType;
    }

    @Override
    public String realmGet$fileId() {
        return fileId;
    }

    @Override
    public Float realmGet$imageRatio() {
        return imageRatio;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Long realmGet$size() {
        return size;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public String realmGet$videoFileId() {
        return videoFileId;
    }

    @Override
    public void realmSet$fileId(String fileId) {
        this.fileId = fileId;
    }

    @Override
    public void realmSet$imageRatio(Float imageRatio) {
        this.imageRatio = imageRatio;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$size(Long size) {
        this.size = size;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public void realmSet$videoFileId(String videoFileId) {
        this.videoFileId = videoFileId;
    }

    /**
     * The constant names are the exact strings stored in type, and valueOf matches them
     * case-sensitively.
     */
    public enum FileAttachmentType {
        photo,
        document,
        video,
        meeting,
        unknown
    }
}
