/*
 * Reads video metadata, grabs a first-frame JPEG, compresses videos one at a time and trims them
 * to a time range, using mobile-ffmpeg and Android's MediaMetadataRetriever. The FFmpeg and
 * FFprobe paths first resolve the Uri to a file path; when that throws, the source is copied into
 * app storage and the operation reruns on the copy, and compression and trimming delete that copy
 * when they finish. Compression is serialized by the synchronized compressVideo, which shares a
 * Uri-keyed map and the current Uri with cancelOrIgnoreCompressVideoFile, where a null map value
 * marks a Uri whose later compression should be skipped. Results of compression reach each
 * request's closure on a background thread, while trimming returns its result directly. Metadata
 * comes from FFprobe, falling back to MediaMetadataRetriever when FFprobe parsing throws.
 */
package com.garnetec.core.utilities;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;

import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.FFprobe;
import com.arthenica.mobileffmpeg.MediaInformation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class VideoUtils {
    private static final String TAG = "VideoUtils";

    /**
     * Keys and values read from the JSON that FFprobe's getAllProperties returns.
     */
    private static final String FFP_STREAMS_JSON_PARAM_NAME = "streams";
    private static final String FFP_TAGS_JSON_PARAM_NAME = "tags";
    private static final String FFP_ROTATE_JSON_PARAM_NAME = "rotate";
    private static final String FFP_TYPE_JSON_PARAM_NAME = "codec_type";
    private static final String FFP_VIDEO_TYPE_JSON_PARAM_VALUE = "video";
    private static final String FFP_WIDTH_JSON_PARAM_NAME = "width";
    private static final String FFP_HEIGHT_JSON_PARAM_NAME = "height";

    /**
     * Captures the last extension including its dot, such as ".mp4", so getOutputFile can insert a
     * suffix before it.
     */
    private static final String FILE_EXTENSION_PATTERN_STRING = "(\\.\\w+)$";

    /**
     * Created lazily by getInstance; fileExtensionPattern is static but is set in the constructor,
     * so getOutputFile relies on getInstance having run.
     */
    private static VideoUtils instance;
    private static Pattern fileExtensionPattern;

    /**
     * Supplies the Activity used as Context for MediaMetadataRetriever and for the external Movies
     * directory.
     */
    private ApplicationLifecycleManager lifecycleManager;
    // Each video's upload thread compresses, and a cancel comes from the UI thread, so the map
    // and the current URI are shared across threads.
    private final Map<Uri, CompressRequest> compressRequests = Collections.synchronizedMap(new HashMap<Uri, CompressRequest>());
    /**
     * The Uri FFmpeg is compressing, or null when idle; cancel compares against it to decide
     * whether to stop FFmpeg.
     */
    private volatile Uri currentCompressingUri;

    /**
     * Any failure in resolving the manager or compiling the pattern is only logged, which leaves
     * the failed field null.
     */
    private VideoUtils() {
        try {
            lifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
            fileExtensionPattern = Pattern.compile(FILE_EXTENSION_PATTERN_STRING);
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }
    }

    /**
     * Builds the single instance on first call and reuses it afterward.
     */
    public static VideoUtils getInstance() {
        if (instance == null) {
            instance = new VideoUtils();
        }

        return instance;
    }

    /**
     * Tries FFprobe first; any exception from it, including a missing duration or bitrate that
     * fails to parse, switches to MediaMetadataRetriever, whose own failures propagate.
     */
    @Nonnull
    public VideoInfo getVideoInfo(@Nonnull Uri videoUri) {
        VideoInfo result;
        try {
            result = getVideoInfoFromFFP(videoUri);
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
            result = getVideoInfoFromMMR(videoUri);
        }

        return result;
    }

    /**
     * Returns the frame at time 0 as JPEG bytes at the given quality (0 to 100 for
     * Bitmap.compress), or null when no frame is decoded; the bitmap is recycled after encoding
     * and the retriever is released even on failure.
     */
    @SneakyThrows
    public byte[] getFirstImageFromVideo(Uri uri, int compressQuality) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(lifecycleManager.getActivity(), uri);
            Bitmap bitmap = retriever.getFrameAtTime(0);
            byte[] byteArray = null;
            if (bitmap != null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, byteArrayOutputStream);
                byteArray = byteArrayOutputStream.toByteArray();
                bitmap.recycle();
            }

            return byteArray;
        } finally {
            retriever.release();
        }
    }

    /**
     * One compression runs at a time; a call from another thread waits for the running one.
     */
    public synchronized void compressVideo(CompressRequest compressRequest) {
        // A null request returns without any callback.
        if (compressRequest == null) {
            return;
        }

        // A Uri already in the map either holds a null ignore marker, which is consumed here, or
        // another request for the same Uri; either way this request finishes at once with a null
        // result.
        if (compressRequests.containsKey(compressRequest.getUri())) {
            if (compressRequests.get(compressRequest.getUri()) == null) {
                compressRequests.remove(compressRequest.getUri());
            }

            ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    compressRequest.getOnFinishClosure().execute(null);
                }
            });

            return;
        }

        compressRequests.put(compressRequest.getUri(), compressRequest);

        // A one-element array so the anonymous Runnable below can read the result assigned later.
        final Uri[] outputFileUri = {null};
        currentCompressingUri = compressRequest.getUri();
        String inputVideoFilePath;
        try {
            inputVideoFilePath = FileUtils.getFilePath(compressRequest.getUri());
        } catch (Exception e) {
            // The path could not be resolved, so the content is copied to app storage and the
            // request reruns on the copy; synchronized is reentrant, so the recursive call does
            // not block. If the copy fails the request finishes with null.
            Uri copyUri = FileUtils.copyFileToInternalStorage(compressRequest.getUri(), getOutputFile(compressRequest.getUri(), null, "_copy"));
            if (copyUri != null) {
                if (compressRequests.containsKey(compressRequest.getUri())) {
                    compressRequests.remove(compressRequest.getUri());
                }

                compressRequest.setUri(copyUri);
                compressRequest.setInputFileCopy(true);
                compressVideo(compressRequest);
            } else {
                compressRequests.remove(compressRequest.getUri());
                ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        compressRequest.getOnFinishClosure().execute(null);
                    }
                });
            }

            return;
        }

        // For example input "/sdcard/DCIM/clip.mp4" gives "clip_compressed.mp4" in the app's
        // external Movies directory.
        String outputFilePath = getOutputFile(currentCompressingUri, inputVideoFilePath, "_compressed");

        StringBuilder command = new StringBuilder();
        command.append("-y"); //overwrite
        command.append(" ");
        command.append("-i"); //input video
        command.append(" ");
        command.append("\"");
        command.append(inputVideoFilePath);
        command.append("\" ");

        // Resolution is set only when both width and height are given, for example "-s 1280x720";
        // otherwise FFmpeg keeps the source size.
        if (compressRequest.getWidth() != null && compressRequest.getHeight() != null) {
            command.append("-s"); //resolution
            command.append(" ");
            command.append(compressRequest.getWidth() + "x" + compressRequest.getHeight());
            command.append(" ");
        }

        // The bitrate is passed as a plain number, which FFmpeg reads as bits per second, so
        // 800000 means about 800 kbit/s.
        if (compressRequest.getBitrate() != null) {
            command.append("-b:v"); //bitrate
            command.append(" ");
            command.append(compressRequest.getBitrate());
            command.append(" ");
        }

        command.append("-acodec"); //audio codec
        command.append(" ");
        command.append("aac");
        command.append(" ");

        command.append("-vcodec"); //video codec
        command.append(" ");
        command.append("libx264");
        command.append(" ");

        // A large muxing queue keeps FFmpeg from aborting when packets of one stream arrive well
        // ahead of the other.
        command.append("-max_muxing_queue_size 9999"); //muxing queue size
        command.append(" ");

        command.append("\"");
        command.append(outputFilePath);
        command.append("\"");

        try {
            // FFmpeg.execute blocks until the run ends; 0 is success and 255 is the code returned
            // after FFmpeg.cancel, so a cancelled run finishes with a null Uri.
            int result = FFmpeg.execute(command.toString());
            if (result == 0) {
                outputFileUri[0] = Uri.parse(outputFilePath);
            } else if (result == 255) {
                GarnetecLogger.logDebug(TAG, "Command execution cancelled by user.");
            } else if (result == 1 && Config.getLastCommandOutput().contains("Permission denied") && !compressRequest.isInputFileCopy()) {
                Uri copyUri = FileUtils.copyFileToInternalStorage(compressRequest.getUri(), getOutputFile(compressRequest.getUri(), inputVideoFilePath, "_copy"));
                if (copyUri != null) {
                    if (compressRequests.containsKey(compressRequest.getUri())) {
                        compressRequests.remove(compressRequest.getUri());
                    }
                    compressRequest.setUri(copyUri);
                    compressRequest.setInputFileCopy(true);
                    compressVideo(compressRequest);
                    return;
                }
            } else {
                GarnetecLogger.logError(TAG, Config.getLastCommandOutput());
            }
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }

        // Success gives the output path as a Uri; failure, cancellation or an exception gives
        // null.
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                compressRequest.getOnFinishClosure().execute(outputFileUri[0]);
            }
        });

        // The copy was only an intermediate input, so it is removed once FFmpeg is done with it.
        if (compressRequest.isInputFileCopy()) {
            FileUtils.deleteFile(compressRequest.getUri());
        }

        if (compressRequests.containsKey(compressRequest.getUri())) {
            compressRequests.remove(compressRequest.getUri());
        }

        currentCompressingUri = null;

        // Iteration over a synchronizedMap view must hold the map's lock to avoid concurrent
        // modification by cancel calls.
        synchronized (compressRequests) {
            Iterator<Map.Entry<Uri, CompressRequest>> iterator = compressRequests.entrySet().iterator();
            if (iterator.hasNext()) {
                // Takes the first remaining entry, removes it and hands its value to compressVideo
                // on a background thread, which waits for this lock; a null value makes that call
                // return immediately.
                final CompressRequest nextCompressRequest = iterator.next().getValue();
                iterator.remove();
                ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        compressVideo(nextCompressRequest);
                    }
                });
            }
        }
    }

    /**
     * Stops FFmpeg if this Uri is the one running, notifies and drops a request still held in the
     * map, or, when the Uri is unknown, stores a null marker so a later compressVideo call for it
     * finishes immediately with null.
     */
    public void cancelOrIgnoreCompressVideoFile(Uri uri) {
        if (currentCompressingUri != null && currentCompressingUri.equals(uri)) {
            // FFmpeg.cancel makes the blocked execute in compressVideo return 255, which then
            // delivers the null result.
            if (FFmpeg.listExecutions().size() > 0) {
                FFmpeg.cancel();
            }
        }

        if (compressRequests.containsKey(uri)) {
            CompressRequest request = compressRequests.get(uri);
            // a null value is only an "ignore" marker and has no closure to notify; the running
            // request is notified when its FFmpeg run returns
            if (request != null && !uri.equals(currentCompressingUri)) {
                request.getOnFinishClosure().execute(null);
            }
            compressRequests.remove(uri);
        } else {
            compressRequests.put(uri, null);
        }
    }

    /**
     * Trims with stream copy of the video track, falling back to re-encoding when the copied
     * output is unusable.
     */
    @Nullable
    public Uri trimVideo(@Nonnull Uri videoUri, int startTime, int endTime) {
        return trimVideo(videoUri, startTime, endTime, true, false);
    }

    @Nullable
    public Uri trimVideo(@Nonnull Uri videoUri, int startTime, int endTime, boolean copyVideoCodec) {
        return trimVideo(videoUri, startTime, endTime, copyVideoCodec, false);
    }

    /**
     * Times are milliseconds and are truncated to whole seconds; returns the trimmed file's Uri,
     * or null on failure.
     */
    @Nullable
    public Uri trimVideo(@Nonnull Uri videoUri, int startTime, int endTime, boolean copyVideoCodec, boolean isInputFileCopy) {
        final Uri[] outputFileUri = {null};
        String inputVideoFilePath;
        try {
            inputVideoFilePath = FileUtils.getFilePath(videoUri);
        } catch (Exception e) {
            // An unresolvable path leads to one retry on an internal copy, marked so the copy is
            // deleted when the retry ends.
            Uri copyUri = FileUtils.copyFileToInternalStorage(videoUri, getOutputFile(videoUri, null, "_copy"));
            if (copyUri != null) {
                return trimVideo(copyUri, startTime, endTime, copyVideoCodec, true);
            }

            return null;
        }

        String outputFilePath = getOutputFile(videoUri, inputVideoFilePath, "_trimmed");

        StringBuilder command = new StringBuilder();
        command.append("-y"); //overwrite
        command.append(" ");
        command.append("-i"); //input video
        command.append(" ");
        command.append("\"");
        command.append(inputVideoFilePath);
        command.append("\" ");

        // Integer division drops fractions: startTime 2500 and endTime 9800 give "-ss 2" and "-t
        // 7".
        command.append("-ss"); //start time
        command.append(" ");
        command.append(startTime / 1000);
        command.append(" ");

        command.append("-t"); //duration
        command.append(" ");
        command.append((endTime - startTime) / 1000);
        command.append(" ");

        command.append("-acodec"); //audio codec
        command.append(" ");
        command.append("aac");
        command.append(" ");

        // Without "copy" the video is re-encoded with FFmpeg's default encoder, which is slower
        // but does not depend on keyframe positions.
        if (copyVideoCodec) {
            command.append("-vcodec"); //video codec
            command.append(" ");
            command.append("copy");
            command.append(" ");
        }

        command.append("\"");
        command.append(outputFilePath);
        command.append("\"");

        try {
            int result = FFmpeg.execute(command.toString());
            if (result == 0) {
                outputFileUri[0] = Uri.parse(outputFilePath);
                // A stream-copied trim can succeed yet yield an empty file or one without a
                // readable video width; such output is deleted and the trim is redone with
                // copyVideoCodec false.
                if (copyVideoCodec) {
                    boolean resultIsValid;
                    if (FileUtils.getFilSize(outputFileUri[0]) <= 0) {
                        resultIsValid = false;
                    } else {
                        VideoInfo compressedVideoInfo = getVideoInfo(outputFileUri[0]);
                        resultIsValid = compressedVideoInfo.getWidth() != null;
                    }

                    if (!resultIsValid) {
                        FileUtils.deleteFile(outputFileUri[0]);
                        outputFileUri[0] = trimVideo(videoUri, startTime, endTime, false);
                    }
                }
            } else if (result == 1 && Config.getLastCommandOutput().contains("Permission denied") && !isInputFileCopy) {
                // Mirrors the compression retry: one rerun on an internal copy after a permission
                // error on the original.
                Uri copyUri = FileUtils.copyFileToInternalStorage(videoUri, getOutputFile(videoUri, inputVideoFilePath, "_copy"));

                if (copyUri != null) {
                    outputFileUri[0] = trimVideo(copyUri, startTime, endTime, copyVideoCodec, true);
                }
            } else if (result == 255) {
                GarnetecLogger.logDebug(TAG, "Command execution cancelled by user.");
            } else {
                GarnetecLogger.logError(TAG, Config.getLastCommandOutput());
            }
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }

        // Runs after any nested retry has returned, so the copy is still present while it is used.
        if (isInputFileCopy) {
            FileUtils.deleteFile(videoUri);
        }

        return outputFileUri[0];
    }

    /**
     * Takes the base name from the resolved path when it contains a slash, else from the Uri's
     * last segment, and adds the modifier before the extension or at the end when there is none,
     * for example "movie" with "_copy" becomes "movie_copy".
     */
    private String getOutputFile(@Nonnull Uri inputVideo, @Nullable String inputVideoFilePath, @Nonnull String filenameModifier) {
        File movieFileDirectory = lifecycleManager.getActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        final int lastSlashIndex = (inputVideoFilePath != null) ? inputVideoFilePath.lastIndexOf('/') : -1;
        final String rawName = lastSlashIndex != -1 ? inputVideoFilePath.substring(lastSlashIndex + 1) : inputVideo.getLastPathSegment();
        final String modifiedName = fileExtensionPattern.matcher(rawName).find() ? rawName.replaceAll(FILE_EXTENSION_PATTERN_STRING, filenameModifier + "$1") : rawName + filenameModifier;

        return movieFileDirectory + "/" + modifiedName;
    }

    /**
     * Throws when duration or bitrate is missing or unparseable so that getVideoInfo falls back to
     * MediaMetadataRetriever; a failed copy returns an empty VideoInfo instead.
     */
    @Nonnull
    private VideoInfo getVideoInfoFromFFP(@Nonnull Uri videoUri) throws Exception {
        Long width = null;
        Long height = null;
        Integer rotate = null;
        VideoInfo videoInfo = new VideoInfo();

        String videoFilePath;
        try {
            videoFilePath = FileUtils.getFilePath(videoUri);
        } catch (Exception e) {
            Uri copyUri = FileUtils.copyFileToInternalStorage(videoUri, getOutputFile(videoUri, null, "_copy"));
            if (copyUri != null) {
                return getVideoInfoFromFFP(copyUri);
            }

            return videoInfo;
        }
        MediaInformation mediaInformation = FFprobe.getMediaInformation(videoFilePath);
        JSONObject videoInfoJSON = mediaInformation.getAllProperties();

        // Scans video streams and stops at the first one with width, height and rotation all
        // known; otherwise the values of the last video stream seen remain.
        if (videoInfoJSON.has(FFP_STREAMS_JSON_PARAM_NAME)) {
            for (int i = 0; i < videoInfoJSON.getJSONArray(FFP_STREAMS_JSON_PARAM_NAME).length(); i++) {
                JSONObject stream = videoInfoJSON.getJSONArray(FFP_STREAMS_JSON_PARAM_NAME).getJSONObject(i);
                if (stream.has(FFP_TYPE_JSON_PARAM_NAME) && stream.getString(FFP_TYPE_JSON_PARAM_NAME).equals(FFP_VIDEO_TYPE_JSON_PARAM_VALUE)) {
                    // each video stream is read from scratch
                    rotate = null;
                    width = null;
                    height = null;

                    if (stream.has(FFP_TAGS_JSON_PARAM_NAME) && !stream.isNull(FFP_TAGS_JSON_PARAM_NAME) && stream.getJSONObject(FFP_TAGS_JSON_PARAM_NAME).has(FFP_ROTATE_JSON_PARAM_NAME)) {
                        String rotateStr = stream.getJSONObject(FFP_TAGS_JSON_PARAM_NAME).getString(FFP_ROTATE_JSON_PARAM_NAME);
                        if (rotateStr != null && !rotateStr.isEmpty()) {
                            try {
                                rotate = Integer.parseInt(rotateStr);
                            } catch (Exception e) {
                                GarnetecLogger.logError(TAG, e);
                            }
                        }
                    }

                    if (stream.has(FFP_WIDTH_JSON_PARAM_NAME)) {
                        try {
                            width = stream.getLong(FFP_WIDTH_JSON_PARAM_NAME);
                            // A zero dimension is treated as unknown, so getVideoInfo callers see
                            // null rather than 0.
                            if (width == 0) {
                                width = null;
                            }
                        } catch (Exception e) {
                            GarnetecLogger.logError(TAG, e);
                        }
                    }

                    if (stream.has(FFP_HEIGHT_JSON_PARAM_NAME)) {
                        try {
                            height = stream.getLong(FFP_HEIGHT_JSON_PARAM_NAME);
                            if (height == 0) {
                                height = null;
                            }
                        } catch (Exception e) {
                            GarnetecLogger.logError(TAG, e);
                        }
                    }

                    if (width != null && height != null && rotate != null) {
                        break;
                    }
                }
            }
        }

        // FFprobe reports duration in seconds as text, so "12.345" becomes 12345 ms.
        videoInfo.setDuration((long) (Float.valueOf(mediaInformation.getDuration()) * 1000));
        videoInfo.setBitrate(Long.parseLong(mediaInformation.getBitrate()));
        // A quarter-turn rotation means the displayed frame is the stored one turned on its side,
        // so width and height are swapped; setWidth takes a primitive long, hence the null checks
        // before calling it.
        if (rotate != null && (rotate == 90 || rotate == 270 || rotate == -90 || rotate == -270)) {
            if (height != null) {
                videoInfo.setWidth(height);
            }
            videoInfo.setHeight(width);
        } else {
            if (width != null) {
                videoInfo.setWidth(width);
            }
            videoInfo.setHeight(height);
        }

        return videoInfo;
    }

    @Nonnull
    @SneakyThrows
    private VideoInfo getVideoInfoFromMMR(@Nonnull Uri videoUri) {
        VideoInfo videoInfo = new VideoInfo();

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(lifecycleManager.getActivity(), videoUri);
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        String rotateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        // A missing rotation (parseInt of null) or non-numeric value falls back to 0, which means
        // no swap.
        Integer rotate = 0;
        try {
            rotate = Integer.parseInt(rotateStr);
        } catch (NumberFormatException e) {
            rotate = 0;
        }

        String width;
        String height;
        // The metadata keys are swapped for quarter-turn rotations so width and height describe
        // the displayed orientation.
        if (rotate == 90 || rotate == 270 || rotate == -90 || rotate == -270) {
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        } else {
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        }

        // The retriever reports duration in milliseconds already, so it needs no scaling; absent
        // values stay null.
        if (duration != null) {
            videoInfo.setDuration(Long.parseLong(duration));
        }
        if (bitrate != null) {
            videoInfo.setBitrate(Long.parseLong(bitrate));
        }
        if (width != null) {
            videoInfo.setWidth(Long.parseLong(width));
        }
        if (height != null) {
            videoInfo.setHeight(Long.parseLong(height));
        }

        retriever.release();

        return videoInfo;
    }

    /**
     * Carries a compression job through the queue; uri and inputFileCopy change when the job is
     * moved onto an internal copy, and the closure receives the output Uri or null.
     */
    public static class CompressRequest {
        private Uri uri;
        private Long width;
        private Long height;
        private Long bitrate;
        private ExecuteWithParamOnViewClosure<Uri> onFinishClosure;
        private boolean inputFileCopy;

        public CompressRequest(Uri uri, Long width, Long height, Long bitrate, ExecuteWithParamOnViewClosure<Uri> onFinishClosure) {
            this.uri = uri;
            this.width = width;
            this.height = height;
            this.bitrate = bitrate;
            this.onFinishClosure = onFinishClosure;
        }

        public Uri getUri() {
            return uri;
        }

        public void setUri(Uri uri) {
            this.uri = uri;
        }

        public Long getWidth() {
            return width;
        }

        public Long getHeight() {
            return height;
        }

        public Long getBitrate() {
            return bitrate;
        }

        public ExecuteWithParamOnViewClosure<Uri> getOnFinishClosure() {
            return onFinishClosure;
        }

        public void setInputFileCopy(boolean inputFileCopy) {
            this.inputFileCopy = inputFileCopy;
        }

        public boolean isInputFileCopy() {
            return inputFileCopy;
        }
    }

    /**
     * Inner class, so each instance is tied to a VideoUtils; every field stays null until a reader
     * sets it.
     */
    public class VideoInfo {
        private Long duration;
        private Long bitrate;
        private Long width;
        private Long height;

        public Long getDuration() {
            return duration;
        }

        public void setDuration(Long duration) {
            this.duration = duration;
        }

        public void setBitrate(Long bitrate) {
            this.bitrate = bitrate;
        }

        public Long getBitrate() {
            return bitrate;
        }

        /**
         * Takes a primitive long, so passing a null Long would throw on unboxing.
         */
        public void setWidth(long width) {
            this.width = width;
        }

        public Long getWidth() {
            return width;
        }

        public void setHeight(Long height) {
            this.height = height;
        }

        public Long getHeight() {
            return height;
        }
    }
}
