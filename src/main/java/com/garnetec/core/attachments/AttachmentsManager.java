/*
 * Collects image and video attachments, uploads them to the backend and tracks each one as an
 * AttachmentPreviewItem. A chooser that offers camera capture and a picker activity returns to
 * chooserCallback. That callback sends images through a modal crop actor and videos through a
 * modal trimming actor, then gives each item its own background upload task. An upload first
 * creates a backend file record and then sends the bytes, and most steps block a worker thread on
 * a monitor until a UI or network callback wakes it. The uploadRequests map holds each item's
 * in-flight request and also works as a cancellation marker.
 */
package com.garnetec.core.attachments;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.garnetec.core.R;
import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.controls.imagecropper.CropImage;
import com.garnetec.core.controls.imagecropper.CropImageView;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamsOnViewClosure;
import com.garnetec.core.mvna.interfaces.ViewDismissListener;
import com.garnetec.core.mvna.navigationactors.ImagesCropActor;
import com.garnetec.core.mvna.navigationactors.PhotoViewerActor;
import com.garnetec.core.mvna.navigationactors.UserProfileEditActor;
import com.garnetec.core.mvna.navigationactors.VideoPlayerActor;
import com.garnetec.core.mvna.navigationactors.VideoTrimmingActor;
import com.garnetec.core.mvna.navigationactors.YouTubeVideoPlayerActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.FileUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.MatissePickerActivity;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.VideoUtils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import okhttp3.MediaType;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

public class AttachmentsManager {
    private static final String TAG = AttachmentsManager.class.getSimpleName();
    /**
     * Debounce window for openAttachment. A click within 600 ms of the last accepted click is
     * ignored.
     */
    private static final int ATTACHMENT_CLICK_DELAY_IN_MILLISECONDS = 600;
    /**
     * Fallback that getMaxImageSize returns while maxImageSize is still 0.
     */
    private static final int DEFAULT_MAX_IMAGE_SIZE = 4000;
    /**
     * Timeout value passed to setTimeout on every create, upload and delete request built here.
     */
    private static final int UPLOAD_TIMEOUT = 120;
    private static final String LOCALIZATION_CAMERA_MESSAGE_KEY = "Attachments.Camera.Message";
    private static final String LOCALIZATION_WRITE_EXTERNAL_STORAGE_MESSAGE_KEY = "Attachments.WriteExternalStorage.Message";
    private static final int PERMISSION_STORAGE_REQUEST_CODE = 694;
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 696;
    /**
     * Bitrate ceiling used by compressVideo. A video with an unknown or higher bitrate is
     * re-encoded at this value.
     */
    private static final long MAX_VIDEO_BITRATE = 1000000L;
    /**
     * Passed to the trimming actor as the longest clip the user can keep.
     */
    private static final long MAX_VIDEO_DURATION_MS = 20000L;
    /**
     * Frame caps for a portrait video. For a landscape video, compressVideo swaps them, so the
     * width is held to 848 and the height to 478.
     */
    private static final long MAX_VIDEO_WIDTH = 478L;
    private static final long MAX_VIDEO_HEIGHT = 848L;

    /**
     * Zero means unset. getMaxImageSize replaces it with the default when it is read.
     */
    private int maxImageSize;
    private int lastMaxAttachmentCount;
    /**
     * Static, so the click debounce is shared by every AttachmentsManager instance.
     */
    private static long lastAttachmentClickTime;
    /**
     * Static latch that is created per chooser batch with one count per picked video.
     * compressVideo waits on it, so no compression in a batch starts until every video in that
     * batch has gone through its trimming step.
     */
    private static CountDownLatch compressVideoLatch;
    /**
     * Plain file URI of the temp file given to the camera for a photo. It is checked by size to
     * tell whether the camera actually wrote to it.
     */
    private Uri cameraCapturedPhotoUri;
    /**
     * FileProvider content URI of the same photo file. A picked URI is compared against both
     * forms.
     */
    private Uri cameraCapturedPhotoContentUri;
    /**
     * File URI of the temp file for a camera video. It is deleted and cleared once the video has
     * been trimmed, compressed or uploaded from it, or cancelled.
     */
    private Uri cameraCapturedVideoUri;
    private Uri cameraCapturedVideoContentUri;
    /**
     * Copy-on-write, because background threads add and remove items while allAttachmentsUploaded
     * iterates the list.
     */
    private List<AttachmentPreviewItem> attachments = new CopyOnWriteArrayList<>();
    /**
     * Guarded by synchronizing on the map itself. A key with a request means a request for that
     * item is in flight. A key with a null value, put by cancelUploadAttachment, makes the item's
     * next create or upload step abort.
     */
    private final HashMap<AttachmentPreviewItem, RestServiceRequest> uploadRequests = new HashMap<>();
    /**
     * Added to generated file names and to the create-file request. Null leaves the room out of
     * the name.
     */
    private String currentRoomId = null;
    private boolean supportVideoAttachments = false;
    /**
     * False while a chooser batch is being processed, so allAttachmentsUploaded reports false even
     * before the batch's items exist.
     */
    private boolean allAttachmentAdded = true;
    private ExecuteOnViewClosure onAttachCountChangedClosure;
    private ExecuteOnViewClosure onAttachStateChangedClosure;
    private ExecuteWithParamOnViewClosure addPreviewAttachClosure;
    /**
     * Handles the chooser result. It picks the URIs, splits them by MIME type, crops images, trims
     * videos and queues the uploads, all on a background thread because those steps block while
     * the modal UI is shown.
     */
    private ExecuteWithParamsOnViewClosure<Intent, Boolean> chooserCallback = new ExecuteWithParamsOnViewClosure<Intent, Boolean>() {
        @Override
        public void execute(final Intent data, @Nullable Boolean activityResultOk) {
            // A cancelled or failed chooser result (null or false) adds nothing.
            if (activityResultOk != null && activityResultOk) {
                ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        List<Uri> loadedUris = new LinkedList<>();
                        List<Uri> imagesUriList = new LinkedList<>();
                        final List<byte[]> imagesFileBody = new LinkedList<>();
                        final List<Uri> videosUriList = new LinkedList<>();
                        // Source priority: the returned data URI if it has content, then the
                        // picker's result list, then the camera photo file, then the camera video
                        // file. A camera that writes to EXTRA_OUTPUT can return no intent, which
                        // is why the else branch checks the camera files.
                        if (data != null) {
                            Uri dataUri = data.getData();
                            List<Uri> matissePickerUris = Matisse.obtainResult(data);
                            // A size above zero separates a real file from an empty temp file made
                            // by createTempFile that the camera never wrote.
                            if (dataUri != null && FileUtils.getFilSize(dataUri) > 0) {
                                loadedUris.add(dataUri);
                            } else if (matissePickerUris != null) {
                                // Replaces the list outright, so picker results are not mixed with
                                // the data URI.
                                loadedUris = matissePickerUris;
                            } else if (cameraCapturedPhotoUri != null && FileUtils.getFilSize(cameraCapturedPhotoUri) > 0) {
                                loadedUris.add(cameraCapturedPhotoUri);
                            } else if (cameraCapturedVideoUri != null && FileUtils.getFilSize(cameraCapturedVideoUri) > 0) {
                                loadedUris.add(cameraCapturedVideoUri);
                            }
                        } else if (cameraCapturedPhotoUri != null && FileUtils.getFilSize(cameraCapturedPhotoUri) > 0) {
                            loadedUris.add(cameraCapturedPhotoUri);
                        } else if (cameraCapturedVideoUri != null && FileUtils.getFilSize(cameraCapturedVideoUri) > 0) {
                            loadedUris.add(cameraCapturedVideoUri);
                        }

                        if (!loadedUris.isEmpty()) {
                            // A URI whose MIME type is unknown, or is neither image nor video, is
                            // dropped silently.
                            for (Uri fileUri : loadedUris) {
                                String mimeType = getFileType(fileUri);
                                if (mimeType != null && mimeType.toLowerCase().contains("image")) {
                                    imagesUriList.add(fileUri);
                                } else if (mimeType != null && mimeType.toLowerCase().contains("video")) {
                                    videosUriList.add(fileUri);
                                }
                            }
                            if (!imagesUriList.isEmpty()) {
                                // One-element arrays let the dismiss listener write results that
                                // this thread reads after waking.
                                final boolean[] cancelAttachFiles = new boolean[]{false};
                                final boolean[] awaitMonitor = new boolean[]{true};
                                final Object monitor = new Object();
                                // All images in the batch go to one crop actor, which returns a
                                // list of encoded image bodies.
                                final ImagesCropActor imagesCropActor = new ImagesCropActor(imagesUriList);
                                imagesCropActor.addViewDismissListener(new ViewDismissListener() {
                                    @Override
                                    public boolean onDismiss() {
                                        synchronized (monitor) {
                                            // An empty result is taken as the user cancelling.
                                            // That cancels the whole batch, including its videos,
                                            // through the return below.
                                            if (imagesCropActor.getImagesFileBody().isEmpty()) {
                                                cancelAttachFiles[0] = true;
                                            } else {
                                                imagesFileBody.addAll(imagesCropActor.getImagesFileBody());
                                            }

                                            // The captured photo's temp file is deleted once the
                                            // crop actor is dismissed, whether the user cropped or
                                            // cancelled, because the cropped bytes are held in
                                            // memory.
                                            if (cameraCapturedPhotoUri != null && (imagesUriList.contains(cameraCapturedPhotoUri)
                                                    || (cameraCapturedPhotoContentUri != null && imagesUriList.contains(cameraCapturedPhotoContentUri)))) {
                                                FileUtils.deleteFile(cameraCapturedPhotoUri);
                                                cameraCapturedPhotoUri = null;
                                            }

                                            // The flag is cleared before notifyAll, so the waiting
                                            // loop exits even if the dismissal happens before this
                                            // thread reaches wait().
                                            awaitMonitor[0] = false;
                                            monitor.notifyAll();
                                        }
                                        return true;
                                    }
                                });
                                GarnetecIoC.resolve(ApplicationLifecycleManager.class).getRootActor().presentModalActor(imagesCropActor);

                                synchronized (monitor) {
                                    // The loop re-checks the flag after each wakeup. An interrupt
                                    // is only logged, and the thread keeps waiting.
                                    while (awaitMonitor[0]) {
                                        try {
                                            monitor.wait();
                                        } catch (InterruptedException e) {
                                            GarnetecLogger.logError(TAG, e);
                                        }
                                    }
                                }

                                if (cancelAttachFiles[0]) {
                                    return;
                                }
                            }

                            // Listeners are told the count changed before any item exists, so a UI
                            // can show the batch as in progress.
                            allAttachmentAdded = false;
                            if (onAttachCountChangedClosure != null) {
                                onAttachCountChangedClosure.execute();
                            }

                            if (!imagesFileBody.isEmpty()) {
                                for (byte[] fileBody : imagesFileBody) {
                                    // Each cropped body becomes its own photo item with its own
                                    // upload task.
                                    prepareAndUploadImageAttachmentFile(fileBody);
                                }
                            }

                            if (!videosUriList.isEmpty()) {
                                // The latch gets one count per video. Each count drops after that
                                // video's trimming step returns, including when trimming was
                                // cancelled, so the latch still reaches zero and waiting
                                // compressions are released.
                                compressVideoLatch = new CountDownLatch(videosUriList.size());
                                for (Uri videoUri : videosUriList) {
                                    prepareAndUploadVideoAttachmentFile(videoUri);
                                    compressVideoLatch.countDown();
                                }
                            }

                            // Set once every item is queued. The uploads themselves may still be
                            // running.
                            allAttachmentAdded = true;
                        }
                    }
                });
            }
        }
    };

    public AttachmentsManager() {
    }

    /**
     * A null roomId behaves like the no-argument constructor.
     */
    public AttachmentsManager(@Nullable String roomId) {
        currentRoomId = roomId;
    }

    /**
     * Blocks while the trimming actor is shown. If trimming is cancelled no item is created;
     * otherwise the video is queued for upload with its first frame as the preview.
     */
    private void prepareAndUploadVideoAttachmentFile(Uri videoUri) {
        FileAttachment fileAttachment = new FileAttachment();

        Uri trimmedVideo = trimVideo(videoUri);
        if (trimmedVideo != null) {
            // Only a separate trimmed file is recorded. A video applied untrimmed is the picked
            // file itself, which is never deleted as an intermediate.
            fileAttachment.setTrimmedVideoUri(trimmedVideo.equals(videoUri) ? null : trimmedVideo);
            // The camera's original file is deleted only when trimming produced a separate file.
            // An untrimmed camera video must survive, because it is still the file to upload.
            if (!trimmedVideo.equals(videoUri) && (videoUri.equals(cameraCapturedVideoUri) || videoUri.equals(cameraCapturedVideoContentUri))) {
                FileUtils.deleteFile(cameraCapturedVideoUri);
                cameraCapturedVideoUri = null;
                cameraCapturedVideoContentUri = null;
            }
        } else {
            return;
        }

        // The first frame becomes the preview image, scaled down by resizeAttachImage to the max
        // image size like photos are.
        byte[] bytes = VideoUtils.getInstance().getFirstImageFromVideo(trimmedVideo, FileAttachment.IMAGE_COMPRESSION_QUALITY);
        fileAttachment.setImageFileByteArray(bytes);
        fileAttachment.resizeAttachImage(getMaxImageSize());
        fileAttachment.setVideoUri(trimmedVideo);
        fileAttachment.setAttachmentType(FileAttachment.FileAttachmentType.video);

        AttachmentPreviewItem previewItem = createAttachmentPreviewItem(fileAttachment);
        startUploadAttachmentThread(previewItem);
    }

    private void prepareAndUploadImageAttachmentFile(byte[] fileBody) {
        // A null body is skipped, so no item is created for it.
        if (fileBody != null) {
            FileAttachment fileAttachment = new FileAttachment();
            fileAttachment.setImageFileByteArray(fileBody);
            fileAttachment.resizeAttachImage(getMaxImageSize());
            fileAttachment.setAttachmentType(FileAttachment.FileAttachmentType.photo);

            AttachmentPreviewItem previewItem = createAttachmentPreviewItem(fileAttachment);
            startUploadAttachmentThread(previewItem);
        }
    }

    @Nullable
    private Uri compressVideo(@Nonnull Uri videoUri) {
        VideoUtils.VideoInfo videoInfo = VideoUtils.getInstance().getVideoInfo(videoUri);
        return compressVideo(videoUri, videoInfo);
    }

    @Nullable
    private Uri compressVideo(@Nullable Uri videoUri, VideoUtils.VideoInfo videoInfo) {
        try {
            // Waits until every video in the current batch has been trimmed. An interrupt is
            // logged and compression goes ahead.
            compressVideoLatch.await();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }

        if (videoUri == null) {
            return null;
        }

        final Uri[] compressedVideoUri = {null};

        Long targetBitrate = null;
        Long targetHeight = null;
        Long targetWidth = null;

        // An unknown bitrate is treated as too high. For example, 2,500,000 or null both give a
        // target of 1,000,000, while 800,000 leaves the bitrate unchanged.
        if (videoInfo.getBitrate() == null || videoInfo.getBitrate() > MAX_VIDEO_BITRATE) {
            targetBitrate = MAX_VIDEO_BITRATE;
        }

        // Landscape frames are checked against swapped caps. For example, 1920x1080 gives target
        // width 848 and height 478.
        if (videoInfo.getWidth() != null && videoInfo.getHeight() != null && videoInfo.getWidth() > videoInfo.getHeight()) {
            if (videoInfo.getWidth() > MAX_VIDEO_HEIGHT) {
                targetWidth = MAX_VIDEO_HEIGHT;
            }
            if (videoInfo.getHeight() > MAX_VIDEO_WIDTH) {
                targetHeight = MAX_VIDEO_WIDTH;
            }
        } else {
            // Portrait, square or unknown frames: 1080x1920 gives 478x848, and an unknown
            // dimension is forced to its cap.
            if (videoInfo.getWidth() == null || videoInfo.getWidth() > MAX_VIDEO_WIDTH) {
                targetWidth = MAX_VIDEO_WIDTH;
            }
            if (videoInfo.getHeight() == null || videoInfo.getHeight() > MAX_VIDEO_HEIGHT) {
                targetHeight = MAX_VIDEO_HEIGHT;
            }
        }

        // Nothing exceeds a limit, so the original URI is returned unchanged. The caller then sees
        // no new file to clean up.
        if (targetBitrate == null && targetWidth == null && targetHeight == null) {
            compressedVideoUri[0] = videoUri;
        } else {
            final boolean[] awaitMonitor = new boolean[]{true};
            final Object monitor = new Object();

            // When only one side was capped, the other side is passed at its original value. For
            // example, 400x1000 gives a request of 400x848.
            VideoUtils.getInstance().compressVideo(new VideoUtils.CompressRequest(videoUri,
                    targetWidth == null && targetHeight != null ? videoInfo.getWidth() : targetWidth,
                    targetHeight == null && targetWidth != null ? videoInfo.getHeight() : targetHeight,
                    targetBitrate,
                    new ExecuteWithParamOnViewClosure<Uri>() {
                        @Override
                        public void execute(@Nullable Uri fileUri) {
                            synchronized (monitor) {
                                // The compressor may hand back null, which the caller treats as a
                                // failed upload.
                                compressedVideoUri[0] = fileUri;
                                awaitMonitor[0] = false;
                                monitor.notifyAll();
                            }
                        }
                    }));

            synchronized (monitor) {
                while (awaitMonitor[0]) {
                    try {
                        monitor.wait();
                    } catch (InterruptedException e) {
                        GarnetecLogger.logError(TAG, e);
                    }
                }
            }
        }

        return compressedVideoUri[0];
    }

    @Nullable
    private Uri trimVideo(Uri videoUri) {
        final Uri[] trimmedVideoUri = new Uri[1];
        final boolean[] awaitMonitor = new boolean[]{true};
        final Object monitor = new Object();
        final VideoTrimmingActor videoTrimmingActor = new VideoTrimmingActor();
        videoTrimmingActor.setOriginVideoUri(videoUri);
        videoTrimmingActor.setMaxDuration(MAX_VIDEO_DURATION_MS);
        videoTrimmingActor.addViewDismissListener(new ViewDismissListener() {
            @Override
            public boolean onDismiss() {
                synchronized (monitor) {
                    trimmedVideoUri[0] = videoTrimmingActor.getTrimmedVideoUri();
                    awaitMonitor[0] = false;
                    monitor.notifyAll();
                }
                return true;
            }
        });

        GarnetecIoC.resolve(ApplicationLifecycleManager.class).getRootActor().presentModalActor(videoTrimmingActor);

        synchronized (monitor) {
            while (awaitMonitor[0]) {
                try {
                    monitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }

            return trimmedVideoUri[0];
        }
    }

    private Uri cropImage(Uri fileUri) {
        final Uri[] cropImageUri = new Uri[1];
        final boolean[] awaitMonitor = new boolean[]{true};
        final Object monitor = new Object();
        ApplicationLifecycleManager lifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);

        CropImage.activity(fileUri)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setCropMenuCropButtonTitle(LocalizationManager.getClassLocalizedString(UserProfileEditActor.class, "CropButton"))
                .setAspectRatio(1, 1)
                .setFixAspectRatio(false)
                .setActivityMenuIconColor(Color.WHITE)
                .start((AppCompatActivity) lifecycleManager);

        lifecycleManager.awaitActivityResult(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, new ExecuteWithParamsOnViewClosure<Intent, Boolean>() {
            @Override
            public void execute(Intent data, Boolean activityResultOk) {
                synchronized (monitor) {
                    if (activityResultOk != null && activityResultOk) {
                        final CropImage.ActivityResult result = CropImage.getActivityResult(data);
                        if (result != null) {
                            cropImageUri[0] = result.getUri();
                        }
                    }
                    awaitMonitor[0] = false;
                    monitor.notifyAll();
                }
            }
        });

        synchronized (monitor) {
            while (awaitMonitor[0]) {
                try {
                    monitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }

            return cropImageUri[0];
        }
    }

    @Nullable
    private String getFileType(Uri fileUri) {
        String type = null;
        if (fileUri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cR = GarnetecIoC.resolve(ApplicationLifecycleManager.class).getActivity().getContentResolver();
            type = cR.getType(fileUri);
        } else {
            String extension = MimeTypeMap.getFileExtensionFromUrl(fileUri.getPath());
            if (extension != null) {
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                type = mime.getMimeTypeFromExtension(extension);
            }
        }

        return type;
    }

    /**
     * Runs the chooser flow off the calling thread, because it blocks while the camera permission
     * request is pending.
     */
    public void selectAttachment(final int maxAttachmentCount) {
        lastMaxAttachmentCount = maxAttachmentCount;

        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                ApplicationLifecycleManager lifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
                openFileChooser(lifecycleManager, maxAttachmentCount);
            }
        });
    }

    /**
     * One background task per item, dispatched by attachment type. Stored file IDs make a second
     * call for a failed item repeat only the steps that are still missing. The state listener runs
     * after the upload finishes, whether it succeeded or not.
     */
    public void startUploadAttachmentThread(final AttachmentPreviewItem attachmentPreviewItem) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                switch (attachmentPreviewItem.getFileAttachment().getAttachmentType()) {
                    case photo:
                        uploadPhotoAttachment(attachmentPreviewItem, currentRoomId);
                        break;
                    case video:
                        uploadVideoAttachment(attachmentPreviewItem, currentRoomId);
                        break;
                }

                if (onAttachStateChangedClosure != null) {
                    onAttachStateChangedClosure.execute();
                }
            }
        });
    }

    /**
     * Opens a viewer for an uploaded attachment. Photos need a backend file ID. Videos use their
     * URL first and then the video file ID, and an item with neither opens nothing.
     */
    public void openAttachment(@Nonnull final AttachmentPreviewItem attachmentPreviewItem) {
        final JsonObject configurationParamsJson = new JsonObject();

        // Only accepted clicks update the timestamp. Clicks at 1000 ms and 1400 ms elapsed ignore
        // the second one, since 400 is below 600.
        if (SystemClock.elapsedRealtime() - lastAttachmentClickTime < ATTACHMENT_CLICK_DELAY_IN_MILLISECONDS) {
            return;
        } else {
            lastAttachmentClickTime = SystemClock.elapsedRealtime();
        }

        BaseNavigationActor actor = null;

        if (attachmentPreviewItem.getFileAttachment().getAttachmentType() == FileAttachment.FileAttachmentType.photo) {
            if (attachmentPreviewItem.getFileAttachment().getFileId() != null && !attachmentPreviewItem.getFileAttachment().getFileId().isEmpty()) {
                configurationParamsJson.addProperty("fileIds", attachmentPreviewItem.getFileAttachment().getFileId());
                // The double-brace initializer builds an anonymous ActorConfiguration subclass and
                // sets the viewer's name and JSON params.
                actor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {{
                    setName(PhotoViewerActor.class.getSimpleName());
                    setParamsString(configurationParamsJson.toString());
                }});
            }
        } else if (attachmentPreviewItem.getFileAttachment().getAttachmentType() == FileAttachment.FileAttachmentType.video) {
            String actorName;
            if (attachmentPreviewItem.getFileAttachment().getUrl() != null && !attachmentPreviewItem.getFileAttachment().getUrl().isEmpty()) {
                configurationParamsJson.addProperty("url", attachmentPreviewItem.getFileAttachment().getUrl());
                // A URL that isYouTubeVideo accepts goes to the YouTube player. Any other URL goes
                // to the plain video player.
                actorName = YouTubeVideoPlayerActor.isYouTubeVideo(attachmentPreviewItem.getFileAttachment().getUrl()) ?
                        YouTubeVideoPlayerActor.class.getSimpleName() : VideoPlayerActor.class.getSimpleName();
            } else if (attachmentPreviewItem.getFileAttachment().getVideoFileId() != null && !attachmentPreviewItem.getFileAttachment().getVideoFileId().isEmpty()) {
                configurationParamsJson.addProperty("fileId", attachmentPreviewItem.getFileAttachment().getVideoFileId());
                actorName = VideoPlayerActor.class.getSimpleName();
            } else {
                return;
            }

            configurationParamsJson.addProperty("autoPlay", true);

            ActorConfiguration configuration = new ActorConfiguration() {{
                setParamsString(configurationParamsJson.toString());
            }};
            configuration.setName(actorName);
            actor = NavigationActorUtils.getNavigationActor(configuration);
        }

        if (actor != null) {
            GarnetecIoC.resolve(ApplicationLifecycleManager.class).getRootActor().presentModalActor(actor);
        }
    }

    /**
     * The item leaves the list only after the backend deletions report back, so it stays visible
     * (as REMOVED if cancelled) until then.
     */
    public void removeAttachment(final AttachmentPreviewItem attachmentPreviewItem) {
        removeAttachment(attachmentPreviewItem.getFileAttachment(), new ExecuteOnViewClosure() {
            @Override
            public void execute() {
                attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.REMOVED);
                attachments.remove(attachmentPreviewItem);
                if (onAttachCountChangedClosure != null) {
                    onAttachCountChangedClosure.execute();
                }
            }
        });
    }

    /**
     * Deletes the preview image file and the video file on the backend, each only if it has an ID.
     * The closure runs once both requests have reported, whether or not they succeeded.
     */
    public void removeAttachment(FileAttachment fileAttachment, ExecuteOnViewClosure onCompleteClosure) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // A missing ID counts as already removed. Each callback can then check the other
                // flag and only the second one to finish runs the closure.
                final boolean[] imageRemoved = new boolean[]{fileAttachment.getFileId() == null || fileAttachment.getFileId().isEmpty()};
                final boolean[] videoRemoved = new boolean[]{fileAttachment.getVideoFileId() == null || fileAttachment.getVideoFileId().isEmpty()};
                final boolean removedWithoutRequests = imageRemoved[0] && videoRemoved[0];

                if (!imageRemoved[0]) {
                    RestServiceRequest removeImageRequest = GarnetecServiceClient.deleteFileRequest(fileAttachment.getFileId()).setTimeout(UPLOAD_TIMEOUT);
                    AuthenticationManager.getInstance().sendRequestWithGarnetecSession(removeImageRequest, new RequestListener() {
                        @Override
                        public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                            imageRemoved[0] = true;

                            if (videoRemoved[0] && onCompleteClosure != null) {
                                onCompleteClosure.execute();
                            }
                        }
                    });
                }

                if (!videoRemoved[0]) {
                    RestServiceRequest removeVideoRequest = GarnetecServiceClient.deleteFileRequest(fileAttachment.getVideoFileId()).setTimeout(UPLOAD_TIMEOUT);
                    AuthenticationManager.getInstance().sendRequestWithGarnetecSession(removeVideoRequest, new RequestListener() {
                        @Override
                        public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                            videoRemoved[0] = true;

                            if (imageRemoved[0] && onCompleteClosure != null) {
                                onCompleteClosure.execute();
                            }
                        }
                    });
                }

                // Uses the value captured before any request was sent, so the closure is not run
                // again here after a callback has already run it.
                if (removedWithoutRequests && onCompleteClosure != null) {
                    onCompleteClosure.execute();
                }
            }
        });
    }

    /**
     * Cancels an item at any stage and removes it. The item is marked REMOVED first so a
     * compression failure caused by the cancel does not change the state to UPLOADING_ERROR.
     */
    public void cancelUploadAttachment(AttachmentPreviewItem attachmentPreviewItem) {
        attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.REMOVED);

        Uri videoUri = attachmentPreviewItem.getFileAttachment().getVideoUri();
        // A camera video that this item was using is deleted now, since nothing else will upload
        // it.
        if (videoUri != null && (videoUri.equals(cameraCapturedVideoUri) || videoUri.equals(cameraCapturedVideoContentUri))) {
            FileUtils.deleteFile(cameraCapturedVideoUri);
            cameraCapturedVideoUri = null;
            cameraCapturedVideoContentUri = null;
        }

        // Stops or discards any compression of this item's current video URI.
        VideoUtils.getInstance().cancelOrIgnoreCompressVideoFile(attachmentPreviewItem.getFileAttachment().getVideoUri());

        synchronized (uploadRequests) {
            if (uploadRequests.containsKey(attachmentPreviewItem)) {
                // With a request in flight, that request is cancelled. Otherwise a null entry is
                // left, so the item's next create or upload step finds the key, removes it and
                // aborts.
                uploadRequests.get(attachmentPreviewItem).cancelRequest();
            } else {
                uploadRequests.put(attachmentPreviewItem, null);
            }
        }

        // Also deletes any backend records already created for the item.
        removeAttachment(attachmentPreviewItem);
    }

    /**
     * Loads existing backend attachments as UPLOADED items, fetching a square preview of
     * previewSize on each side. It blocks the calling thread up to 30 seconds per file.
     */
    public void setAttachments(@Nonnull List<FileAttachment> attachments, final int previewSize) {
        ApplicationLifecycleManager lifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);

        for (FileAttachment fileAttachment : attachments) {
            Uri uri = GarnetecServiceClient.getBackendImageUri(fileAttachment.getFileId(), previewSize, previewSize);
            try {
                byte[] bytes = Glide.with(lifecycleManager.getActivity())
                        .as(byte[].class)
                        .load(uri)
                        .submit().get(30, TimeUnit.SECONDS);

                fileAttachment.setImageFileByteArray(bytes);
                fileAttachment.resizeAttachImage(getMaxImageSize());
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }

            createAttachmentPreviewItem(fileAttachment).setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADED);
        }
    }

    /**
     * The preview listener sees the item before it joins the list, and the count listener runs
     * after, so the new count includes it.
     */
    private AttachmentPreviewItem createAttachmentPreviewItem(FileAttachment fileAttachment) {
        AttachmentPreviewItem attachmentPreviewItem = new AttachmentPreviewItem(this, fileAttachment);
        if (addPreviewAttachClosure != null) {
            addPreviewAttachClosure.execute(attachmentPreviewItem);
        }
        attachments.add(attachmentPreviewItem);

        if (onAttachCountChangedClosure != null) {
            onAttachCountChangedClosure.execute();
        }

        return attachmentPreviewItem;
    }

    /**
     * Creates a backend file record and stores its ID on the attachment, then uploads the JPEG
     * bytes into it. A stored ID skips creation, and an item that is already UPLOADED returns true
     * without sending anything.
     */
    private boolean uploadPhotoAttachment(@Nonnull AttachmentPreviewItem attachmentPreviewItem, @Nullable String roomId) {
        boolean success = false;
        String fileName = generateAttachmentFileName(FileAttachment.FileAttachmentType.photo.toString(), roomId);
        String fileId;

        if (attachmentPreviewItem.getFileAttachment().getFileId() == null || attachmentPreviewItem.getFileAttachment().getFileId().isEmpty()) {
            attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADING);
            // Returns null on a failed request or on a cancel marker. Both lead to UPLOADING_ERROR
            // below.
            fileId = createFileInAPi(fileName, roomId, attachmentPreviewItem);
            attachmentPreviewItem.getFileAttachment().setFileId(fileId);
        } else {
            fileId = attachmentPreviewItem.getFileAttachment().getFileId();
        }

        if (attachmentPreviewItem.getUploadAttachmentState() != AttachmentPreviewItem.UploadAttachmentState.UPLOADED) {
            if (fileId != null && !fileId.isEmpty()) {
                attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADING);
                success = uploadFileToApi(fileId, fileName, attachmentPreviewItem, attachmentPreviewItem.getFileAttachment().getImageFileByteArray(), MediaType.parse("image/jpeg; charset=utf-8"));
                if (success) {
                    attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADED);
                } else {
                    attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADING_ERROR);
                }
            } else {
                attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADING_ERROR);
            }
        } else {
            success = true;
        }

        return success;
    }

    /**
     * A video needs two records, one for the preview image and one for the MP4. After they exist
     * the video is compressed once, both files are uploaded, and the intermediate files are
     * deleted.
     */
    private boolean uploadVideoAttachment(@Nonnull AttachmentPreviewItem attachmentPreviewItem, @Nullable String roomId) {
        boolean success = false;
        // The pair holds the preview name first and the video name second. Both share one
        // timestamp.
        Pair<String, String> fileNamesPair = generateVideoAttachmentFileNames(FileAttachment.FileAttachmentType.video.toString(), roomId);
        String previewFileName = fileNamesPair.first;
        String videoFileName = fileNamesPair.second;
        String previewFileId, videoFileId;

        // The video record is still created even if the preview record failed. Both IDs are
        // checked together before uploading.
        if (attachmentPreviewItem.getFileAttachment().getFileId() == null || attachmentPreviewItem.getFileAttachment().getFileId().isEmpty()) {
            attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADING);
            previewFileId = createFileInAPi(previewFileName, roomId, attachmentPreviewItem);
            attachmentPreviewItem.getFileAttachment().setFileId(previewFileId);
        } else {
            previewFileId = attachmentPreviewItem.getFileAttachment().getFileId();
        }

        if (attachmentPreviewItem.getFileAttachment().getVideoFileId() == null || attachmentPreviewItem.getFileAttachment().getVideoFileId().isEmpty()) {
            attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADING);
            // createFileInAPi calls for one item must not overlap. The first call's entry is
            // removed when its callback fires, so this second call can register its own.
            videoFileId = createFileInAPi(videoFileName, roomId, attachmentPreviewItem);
            attachmentPreviewItem.getFileAttachment().setVideoFileId(videoFileId);
        } else {
            videoFileId = attachmentPreviewItem.getFileAttachment().getVideoFileId();
        }

        // Compression runs once per item whose result is recorded below. On a later attempt the
        // stored compressed URI is reused, and the video URI already points at it.
        if (attachmentPreviewItem.getFileAttachment().getCompressedVideoUri() == null) {
            attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADING);
            Uri compressedVideoUri = compressVideo(attachmentPreviewItem.getFileAttachment().getVideoUri());
            if (compressedVideoUri != null) {
                // The trimmed intermediate file is deleted once compression produced a different
                // file. When compression returned the trimmed file itself, that file is kept for
                // the upload.
                if (attachmentPreviewItem.getFileAttachment().getTrimmedVideoUri() != null && !attachmentPreviewItem.getFileAttachment().getTrimmedVideoUri().equals(compressedVideoUri)) {
                    FileUtils.deleteFile(attachmentPreviewItem.getFileAttachment().getTrimmedVideoUri());
                }

                // A camera original is deleted here only when compression wrote a new file, since
                // otherwise it is still the file being uploaded.
                if (!compressedVideoUri.equals(attachmentPreviewItem.getFileAttachment().getVideoUri()) && (attachmentPreviewItem.getFileAttachment().getVideoUri().equals(cameraCapturedVideoUri) || attachmentPreviewItem.getFileAttachment().getVideoUri()
                        .equals(cameraCapturedVideoContentUri))) {
                    FileUtils.deleteFile(cameraCapturedVideoUri);
                    cameraCapturedVideoUri = null;
                    cameraCapturedVideoContentUri = null;
                }

                // Only a file the app made, a compressed copy or the trimmed file, is recorded and
                // so deleted after the upload. A picked video sent as it is stays unrecorded.
                if (attachmentPreviewItem.getFileAttachment().getTrimmedVideoUri() != null || !compressedVideoUri.equals(attachmentPreviewItem.getFileAttachment().getVideoUri())) {
                    attachmentPreviewItem.getFileAttachment().setCompressedVideoUri(compressedVideoUri);
                }
                // The upload below reads the bytes from the compressed URI.
                attachmentPreviewItem.getFileAttachment().setVideoUri(compressedVideoUri);
            } else {
                // A null result after cancelUploadAttachment keeps the REMOVED state instead of
                // reporting an error.
                if (attachmentPreviewItem.getUploadAttachmentState() != AttachmentPreviewItem.UploadAttachmentState.REMOVED) {
                    attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADING_ERROR);
                }
                return false;
            }
        }

        if (attachmentPreviewItem.getUploadAttachmentState() != AttachmentPreviewItem.UploadAttachmentState.UPLOADED) {
            if (previewFileId != null && !previewFileId.isEmpty() && videoFileId != null && !videoFileId.isEmpty()) {
                attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADING);
                // Both uploads are sent one after the other, even when the preview fails. Success
                // needs both to succeed.
                boolean successUploadPreview = uploadFileToApi(previewFileId, previewFileName, attachmentPreviewItem, attachmentPreviewItem.getFileAttachment().getImageFileByteArray(),
                        MediaType.parse("image/jpeg; charset=utf-8"));
                // Reads the whole video file into memory as a byte array.
                boolean successUploadVideo = uploadFileToApi(videoFileId, videoFileName, attachmentPreviewItem,
                        FileUtils.getFileBodyByteArray(attachmentPreviewItem.getFileAttachment().getVideoUri()), MediaType.parse("video/mp4; charset=utf-8"));
                if (successUploadPreview && successUploadVideo) {
                    success = true;
                    attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADED);
                    // Deletes the recorded app-made file, which is either the compressed copy or
                    // the trimmed file.
                    if (attachmentPreviewItem.getFileAttachment().getCompressedVideoUri() != null) {
                        FileUtils.deleteFile(attachmentPreviewItem.getFileAttachment().getCompressedVideoUri());
                    }

                    // Covers a camera video uploaded without trimming or compression, whose file
                    // is removed only after a successful upload.
                    if (attachmentPreviewItem.getFileAttachment().getVideoUri().equals(cameraCapturedVideoUri) || attachmentPreviewItem.getFileAttachment().getVideoUri().equals(cameraCapturedVideoContentUri)) {
                        FileUtils.deleteFile(cameraCapturedVideoUri);
                        cameraCapturedVideoUri = null;
                        cameraCapturedVideoContentUri = null;
                    }
                } else {
                    attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADING_ERROR);
                }
            } else {
                attachmentPreviewItem.setUploadAttachmentState(AttachmentPreviewItem.UploadAttachmentState.UPLOADING_ERROR);
            }
        }

        return success;
    }

    @Nullable
    private String createFileInAPi(@Nonnull final String fileName, @Nullable String roomId, @Nonnull final AttachmentPreviewItem attachmentPreviewItem) {
        final boolean[] awaitPreviewResultMonitor = new boolean[]{true};
        final Object monitor = new Object();
        final String[] createdFileId = new String[]{null};
        final RestServiceRequest postPreviewAttachmentFileRequest = GarnetecServiceClient.postAttachmentFileRequest(fileName, roomId).setTimeout(UPLOAD_TIMEOUT);
        synchronized (uploadRequests) {
            // An existing key, such as the cancel marker or another request for the same item,
            // aborts this step. The key is removed so it does not linger.
            if (!uploadRequests.containsKey(attachmentPreviewItem)) {
                uploadRequests.put(attachmentPreviewItem, postPreviewAttachmentFileRequest);
            } else {
                uploadRequests.remove(attachmentPreviewItem);
                return null;
            }
        }

        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(postPreviewAttachmentFileRequest, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                synchronized (monitor) {
                    if (requestResult.getSuccess()) {
                        // The response body is parsed as a JSON object, and its "id" member is
                        // read as a string.
                        JsonObject createFileJson = (JsonObject) (new JsonParser()).parse(requestResult.getResponse());
                        createdFileId[0] = createFileJson.get("id").getAsString();
                    }
                    synchronized (uploadRequests) {
                        // Removes the entry so the next step for this item can register, and so a
                        // later cancel adds a marker instead of cancelling a finished request.
                        uploadRequests.remove(attachmentPreviewItem);
                    }
                    awaitPreviewResultMonitor[0] = false;
                    monitor.notifyAll();
                }
            }
        });

        synchronized (monitor) {
            while (awaitPreviewResultMonitor[0]) {
                try {
                    monitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }

            return createdFileId[0];
        }
    }

    /**
     * Uploads one byte body into an existing backend record and blocks until the result arrives.
     * It returns false when the request fails or when a cancel marker is found.
     */
    private boolean uploadFileToApi(@Nonnull final String fileId,
                                    @Nonnull final String fileName,
                                    @Nonnull final AttachmentPreviewItem attachmentPreviewItem,
                                    @Nonnull final byte[] fileByteArray,
                                    MediaType mediaType) {
        final boolean[] awaitResultMonitor = new boolean[]{true};
        final Object monitor = new Object();
        final boolean[] successfulUpload = new boolean[]{false};
        final RestServiceRequest previewImageUploadRequentRequest = GarnetecServiceClient.uploadFileRequest(fileId, fileName, fileByteArray, mediaType).setTimeout(UPLOAD_TIMEOUT);
        synchronized (uploadRequests) {
            // Same cancel-marker check as in createFileInAPi. On abort the marker is removed and
            // the upload reports failure.
            if (!uploadRequests.containsKey(attachmentPreviewItem)) {
                uploadRequests.put(attachmentPreviewItem, previewImageUploadRequentRequest);
            } else {
                uploadRequests.remove(attachmentPreviewItem);
                return false;
            }
        }

        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(previewImageUploadRequentRequest, new RequestListener() {
            @Override
            public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                synchronized (monitor) {
                    if (requestResult.getSuccess()) {
                        successfulUpload[0] = true;
                    }
                    synchronized (uploadRequests) {
                        // The entry is removed under the map's lock before the waiting thread is
                        // woken.
                        uploadRequests.remove(attachmentPreviewItem);
                    }
                    awaitResultMonitor[0] = false;
                    monitor.notifyAll();
                }
            }
        });

        synchronized (monitor) {
            while (awaitResultMonitor[0]) {
                try {
                    monitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }

            return successfulUpload[0];
        }
    }

    /**
     * Builds "Attachment", then "_" and the room ID when set, then "_", a yyyyMMdd_HHmmss
     * timestamp, "_" and the type prefix.
     */
    private String generateAttachmentFileName(@Nonnull String imageTypePrefix, @Nullable String roomId) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        StringBuilder builder = new StringBuilder();

        builder.append("Attachment");
        if (roomId != null) {
            builder.append("_").append(roomId);
        }
        builder.append("_").append(timeStamp).append("_").append(imageTypePrefix);

        return builder.toString();
    }

    /**
     * Uses the same pattern as generateAttachmentFileName and returns the preview name first and
     * the video name second.
     */
    private Pair<String, String> generateVideoAttachmentFileNames(@Nonnull String imageTypePrefix, @Nullable String roomId) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        StringBuilder builder = new StringBuilder();

        builder.append("Attachment");
        if (roomId != null) {
            builder.append("_").append(roomId);
        }
        builder.append("_").append(timeStamp).append("_").append(imageTypePrefix);

        // The video name must be taken before the next append, because append changes the builder
        // and would otherwise add "_preview" to it too.
        String videoFileName = builder.toString().concat(".mp4");
        String previewFileName = builder.append("_preview").toString();

        return new Pair<>(previewFileName, videoFileName);
    }

    /**
     * Asks for storage permission, then camera permission, and starts whichever sources were
     * granted. With neither permission, no chooser is shown.
     */
    private void openFileChooser(final ApplicationLifecycleManager lifecycleManager, final int maxAttachCount) {
        lifecycleManager.requestPermission(LocalizationManager.getCoreLocalizedString(LOCALIZATION_WRITE_EXTERNAL_STORAGE_MESSAGE_KEY),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                PERMISSION_STORAGE_REQUEST_CODE,
                new ExecuteWithParamOnViewClosure<Boolean>() {
                    @Override
                    public void execute(@Nullable Boolean storageRequestSuccess) {
                        Intent chooser = null;
                        // Blocks the thread this permission callback runs on until the camera
                        // permission answer arrives.
                        boolean cameraRequestSuccess = requestCameraPermission(lifecycleManager);

                        boolean hasStorageRequestSuccess = storageRequestSuccess != null && storageRequestSuccess;
                        Intent pickerIntent = null;

                        if (hasStorageRequestSuccess) {
                            pickerIntent = new Intent(lifecycleManager.getActivity(), MatissePickerActivity.class);
                            // The picker is limited to the remaining slots. For example, a maximum
                            // of 5 with 2 already attached allows 3.
                            pickerIntent.putExtra("selectAttachCount", maxAttachCount - getAttachCount());
                            pickerIntent.putExtra("supportVideo", supportVideoAttachments);
                        }

                        if (cameraRequestSuccess) {
                            List<Intent> targetedIntents = getCameraIntent(lifecycleManager);
                            if (pickerIntent != null) {
                                targetedIntents.add(pickerIntent);
                            }

                            // With more than one intent, the first becomes the chooser's target
                            // and the rest are offered as EXTRA_INITIAL_INTENTS.
                            if (targetedIntents.size() > 1) {
                                Intent mainIntent = targetedIntents.get(0);
                                targetedIntents.remove(0);
                                chooser = Intent.createChooser(mainIntent, lifecycleManager.getActivity().getString(R.string.select_source));
                                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedIntents.toArray(new Parcelable[targetedIntents.size()]));
                            } else if (!targetedIntents.isEmpty() && targetedIntents.get(0) != null) {
                                chooser = targetedIntents.get(0);
                            }
                        } else if (pickerIntent != null) {
                            chooser = pickerIntent;
                        }

                        if (chooser != null) {
                            // The result is passed to chooserCallback with the same data and OK
                            // flag.
                            lifecycleManager.startIntentForResult(chooser, 697, new ExecuteWithParamsOnViewClosure<Intent, Boolean>() {
                                @Override
                                public void execute(@Nullable Intent data, @Nullable Boolean activityResultOk) {
                                    chooserCallback.execute(data, activityResultOk);
                                }
                            });
                        }
                    }
                });
    }

    @Nonnull
    private List<Intent> getCameraIntent(ApplicationLifecycleManager lifecycleManager) {
        List<Intent> targetedIntents = new ArrayList<>();

        Intent captureIntent = createCameraIntent(lifecycleManager, MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent != null) {
            targetedIntents.add(captureIntent);
        }

        if (supportVideoAttachments) {
            Intent videoCaptureIntent = createCameraIntent(lifecycleManager, MediaStore.ACTION_VIDEO_CAPTURE);
            if (videoCaptureIntent != null) {
                targetedIntents.add(videoCaptureIntent);
            }
        }
        return targetedIntents;
    }

    @Nullable
    private Intent createCameraIntent(ApplicationLifecycleManager lifecycleManager, String actionType) {
        final Context context = lifecycleManager.getActivity();
        final Intent captureIntent = new Intent(actionType);
        ResolveInfo res = context.getPackageManager().resolveActivity(captureIntent, 0);
        if (res != null) {
            try {
                String prefix = "outputImage";
                String imageExt = ".jpg";
                String imageDir = Environment.DIRECTORY_PICTURES;
                if (actionType == MediaStore.ACTION_VIDEO_CAPTURE) {
                    prefix = "outputVideo";
                    imageExt = ".mp4";
                    imageDir = Environment.DIRECTORY_MOVIES;
                }
                // The current time in milliseconds is added to the prefix, and createTempFile adds
                // its own unique part before the extension.
                File image = File.createTempFile(prefix + System.currentTimeMillis(), imageExt, context.getFilesDir());
                if (image != null) {
                    if (actionType == MediaStore.ACTION_VIDEO_CAPTURE) {
                        // The previous output file is deleted only if it is empty. A previous
                        // capture that holds data is left in place.
                        deleteUnusedCameraFile(cameraCapturedVideoUri);
                        cameraCapturedVideoUri = Uri.fromFile(image);
                    } else {
                        deleteUnusedCameraFile(cameraCapturedPhotoUri);
                        cameraCapturedPhotoUri = Uri.fromFile(image);
                    }
                    // The FileProvider authority is the app's package name. The camera app
                    // receives this content URI, not the file URI.
                    Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName(), image);
                    if (actionType == MediaStore.ACTION_VIDEO_CAPTURE) {
                        cameraCapturedVideoContentUri = contentUri;
                    } else {
                        cameraCapturedPhotoContentUri = contentUri;
                    }
                    context.grantUriPermission(res.activityInfo.packageName, contentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                    captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            } catch (IOException e) {
                GarnetecLogger.logError(TAG, e);
            }
        }
        return captureIntent;
    }

    /**
     * Deletes a file only if its size is zero or below, which marks a temp file the camera never
     * wrote.
     */
    private void deleteUnusedCameraFile(@Nullable Uri fileUri) {
        if (fileUri != null && FileUtils.getFilSize(fileUri) <= 0) {
            FileUtils.deleteFile(fileUri);
        }
    }

    @Nonnull
    private boolean requestCameraPermission(final ApplicationLifecycleManager lifecycleManager) {
        final Boolean[] cameraRequestSuccess = new Boolean[]{false};

        final Object lockMonitor = new Object();
        final boolean[] awaitLockMonitor = new boolean[]{true};

        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                lifecycleManager.requestPermission(LocalizationManager.getCoreLocalizedString(LOCALIZATION_CAMERA_MESSAGE_KEY),
                        Manifest.permission.CAMERA,
                        PERMISSION_CAMERA_REQUEST_CODE,
                        new ExecuteWithParamOnViewClosure<Boolean>() {
                            @Override
                            public void execute(@Nullable Boolean parameter) {
                                synchronized (lockMonitor) {
                                    if (parameter) {
                                        cameraRequestSuccess[0] = true;
                                    }
                                    awaitLockMonitor[0] = false;
                                    lockMonitor.notifyAll();
                                }
                            }
                        });
            }
        });

        synchronized (lockMonitor) {
            while (awaitLockMonitor[0]) {
                try {
                    lockMonitor.wait();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }

            return cameraRequestSuccess[0];
        }
    }

    public boolean isAllAttachmentAdded() {
        return allAttachmentAdded;
    }

    /**
     * False while a batch is still being added, true when nothing is attached, and otherwise true
     * only if every item is UPLOADED. An item marked REMOVED that is still waiting for backend
     * deletion keeps this false.
     */
    public boolean allAttachmentsUploaded() {
        if (!allAttachmentAdded) {
            return false;
        }
        if (attachments.size() == 0) {
            return true;
        }

        return IterableUtils.matchesAll(attachments, new Predicate<AttachmentPreviewItem>() {
            @Override
            public boolean evaluate(AttachmentPreviewItem object) {
                return object.getUploadAttachmentState() == AttachmentPreviewItem.UploadAttachmentState.UPLOADED;
            }
        });
    }

    public void setOnAttachCountChangedClosure(ExecuteOnViewClosure onAttachCountChangedClosure) {
        this.onAttachCountChangedClosure = onAttachCountChangedClosure;
    }

    public void setOnAttachStateChangedClosure(ExecuteOnViewClosure onAttachStateChangedClosure) {
        this.onAttachStateChangedClosure = onAttachStateChangedClosure;
    }

    /**
     * Clears only the local list. It neither cancels uploads nor deletes backend files.
     */
    public void clearAttachments() {
        attachments.clear();
        if (onAttachCountChangedClosure != null) {
            onAttachCountChangedClosure.execute();
        }
    }

    public int getAttachCount() {
        return attachments.size();
    }

    /**
     * Returns the live list, so callers see later additions and removals.
     */
    public List<AttachmentPreviewItem> getAttachments() {
        return attachments;
    }

    public void setAddPreviewAttachClosure(ExecuteWithParamOnViewClosure addPreviewAttachClosure) {
        this.addPreviewAttachClosure = addPreviewAttachClosure;
    }

    /**
     * A value of 0, including one set through setMaxImageSize, reads back as 4000.
     */
    public int getMaxImageSize() {
        if (maxImageSize == 0) {
            maxImageSize = DEFAULT_MAX_IMAGE_SIZE;
        }

        return maxImageSize;
    }

    public void setMaxImageSize(int maxImageSize) {
        this.maxImageSize = maxImageSize;
    }

    public void setSupportVideoAttachments(boolean supportVideoAttachments) {
        this.supportVideoAttachments = supportVideoAttachments;
    }
}
