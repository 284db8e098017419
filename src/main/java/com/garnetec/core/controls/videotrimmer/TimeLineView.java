/*
 * Loads video frames on a background thread and hands them back to the UI thread with post. Both
 * setVideo and a size change start a load, and nothing loads until a URI and a positive size are
 * both present. A finished load is kept only if the video has not been changed since it began.
 * onDraw then lays the frames side by side from the left.
 */
package com.garnetec.core.controls.videotrimmer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Strip of video frames under the range bar. Once the video is set and the view has a size, as
 * many square frames as fit across are taken from the video, evenly spaced over its length, on a
 * background thread, and drawn side by side.
 */
public class TimeLineView extends View {
    private static final String TAG = TimeLineView.class.getSimpleName();

    private Uri videoUri;
    private List<Bitmap> frames = new ArrayList<>();

    public TimeLineView(Context context) {
        super(context);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideo(Uri videoUri) {
        this.videoUri = videoUri;
        // Before layout the width is 0, so nothing loads here; onSizeChanged starts the load once
        // the view has a size.
        loadFrames(getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reloads only when a dimension really changes.
        if (w != oldw || h != oldh) {
            loadFrames(w, h);
        }
    }

    private void loadFrames(final int width, final int height) {
        // Captured so that a later setVideo cannot change the source of this load, and so the
        // result can be checked against the current video.
        final Uri uri = videoUri;
        if (uri == null || width <= 0 || height <= 0) {
            return;
        }
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                final List<Bitmap> loadedFrames = new ArrayList<>();
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(getContext(), uri);
                    // The duration metadata is in milliseconds, and getFrameAtTime takes
                    // microseconds.
                    long durationUs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000L;
                    // Enough square frames to cover the width, e.g. 1000 by 120 gives 9, with the
                    // last one partly past the edge.
                    int count = (int) Math.ceil((double) width / height);
                    for (int i = 0; i < count; i++) {
                        // Evenly spaced times, e.g. 9000 ms and 9 frames give 0 s, 1 s, up to 8 s,
                        // each at the nearest sync frame.
                        Bitmap frame = retriever.getFrameAtTime(durationUs * i / count, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        // Frames that cannot be read are skipped, so the strip may be shorter than
                        // the view.
                        if (frame != null) {
                            loadedFrames.add(Bitmap.createScaledBitmap(frame, height, height, false));
                        }
                    }
                } catch (Exception e) {
                    // On failure, whatever frames were read before it are still posted.
                    GarnetecLogger.logError(TAG, e);
                } finally {
                    try {
                        // Runs on every path, so the retriever is released on success and on
                        // failure alike.
                        retriever.release();
                    } catch (Exception e) {
                        GarnetecLogger.logError(TAG, e);
                    }
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Drops the result if the video changed while loading.
                        if (uri.equals(videoUri)) {
                            frames = loadedFrames;
                            invalidate();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = 0;
        for (Bitmap frame : frames) {
            canvas.drawBitmap(frame, x, 0, null);
            // Each frame starts where the last one ended.
            x += frame.getWidth();
        }
    }
}
