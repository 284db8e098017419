/*
 * Plays one video with ExoPlayer, either inside a dialog or embedded in the activity. onCreateView
 * looks up the player view, builds the HTTP and general data-source factories and the player,
 * links controller visibility to the surrounding UI, attaches the player and then prepares media
 * from the actor's URL or backend file id. As the player's listener, the view keeps the screen on
 * only while playback runs and sends playback errors to one handler. That handler shows a single
 * dialog per failure: a close dialog for playback and format errors, or a retry dialog for other
 * errors. The player is released on dismiss and on destroy, and a second release is harmless.
 */
package com.garnetec.core.mvna.actorviews;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.garnetec.core.R;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.base.BaseDialogModeActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.navigationactors.VideoPlayerActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

public class VideoPlayerActorView extends BaseDialogModeActorView<VideoPlayerActor> implements Player.EventListener, MediaSourceEventListener {

    private static final String TAG = VideoPlayerActorView.class.getSimpleName();

    public static final int MS_IN_SECOND = 1000;
    /**
     * Used for both the connect and the read timeout of the HTTP source: 10 s becomes 10000 ms.
     */
    public static final int LOAD_TIMEOUT_SECOND = 10;
    /**
     * Both keys are passed together to getCoreLocalizedString when building the error dialogs.
     */
    public static final String LOCALIZATION_ALERT_KEY = "Alert";
    public static final String LOCALIZATION_CLOSE_BUTTON_KEY = "CloseButton";

    private DefaultDataSourceFactory dataSourceFactory;
    private DefaultHttpDataSourceFactory httpDataSourceFactory;
    private SimpleExoPlayer player;
    private MediaSource videoSource;
    private PlayerView simpleExoPlayerView;

    /**
     * Set when an error dialog is shown and reset by preparePlayer, so repeated error callbacks
     * for one failure produce only one dialog.
     */
    private boolean playError;
    /**
     * Stored through setLastOrientation and compared in onConfigurationChanged, so the window is
     * resized only when the orientation really changes.
     */
    private int lastOrientation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_player, container, false);
        // A non-null dialog means the fragment is shown as a dialog, which decides whether home,
        // close and error buttons dismiss it.
        setIsDialogMode(getDialog() != null);

        // Order matters: the view lookup must come first, the player must exist before
        // setUiVariables attaches it, and media is prepared last.
        getUiVariables(view);
        createVideoPlayer();
        setUiEventHandlers();
        setUiVariables();
        setToolbar();
        preparePlayer();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbarTitle();
    }

    @Override
    protected void onActorVisible(boolean changeToolbars) {
        super.onActorVisible(changeToolbars);
        analyticsSendOpenScreen();
    }

    @Override
    protected void onActorInvisible(boolean changeToolbars) {
        super.onActorInvisible(changeToolbars);

        // Pauses when the screen is hidden; it does not release, so playback can resume on return.
        if (player != null && player.isPlaying())
            player.pause();
    }

    @Nonnull
    @Override
    protected String getScreenTitle() {
        // Falls back to "-" when the actor's title is null or empty.
        return navigationActor.getTitle() != null && !navigationActor.getTitle().isEmpty() ? navigationActor.getTitle() : "-";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // In dialog mode, home closes the dialog; the item is still passed to the superclass
        // either way.
        if (item.getItemId() == android.R.id.home && isDialogMode())
            dismiss();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setLastOrientation(int orientation) {
        lastOrientation = orientation;
    }

    @Override
    public int getLastOrientation() {
        return lastOrientation;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Window window = null;
        if (newConfig.orientation != getLastOrientation()) {
            // The window to resize is the dialog's in dialog mode and the activity's otherwise; if
            // there is no dialog window, nothing is resized.
            if (isDialogMode()) {
                if (getDialog() != null) {
                    window = getDialog().getWindow();
                }
            } else {
                window = getActivity().getWindow();
            }
            if (window != null) {
                resizeWindow(window.getDecorView());
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Releases the player before the dialog is torn down, so playback and keep-screen-on stop
        // with it.
        releasePlayer();
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    @Override
    protected String getToolbarTitle() {
        return navigationActor.getTitle();
    }

    @Override
    protected void getUiVariables(@Nonnull View content) {
        super.getUiVariables(content);

        simpleExoPlayerView = content.findViewById(R.id.player_view);
    }

    /**
     * The player takes its data straight from the actor's getters, so no actor closures are
     * needed.
     */
    @Override
    protected void setNavigationActorClosures() {}

    @Override
    protected void removeNavigationActorClosures() {}

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            // FLAG_KEEP_SCREEN_ON follows the playing state, so a paused or stalled video lets the
            // screen sleep again.
            getCurrentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getCurrentActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        onPlayError(error);
    }

    private void createVideoPlayer() {
        // The arguments are the user agent built from the package name, the connect and read
        // timeouts in ms, and true to allow cross-protocol redirects.
        httpDataSourceFactory = new DefaultHttpDataSourceFactory(
                Util.getUserAgent(getContext(), getActivity().getPackageName()),
                (int) TimeUnit.SECONDS.toMillis(LOAD_TIMEOUT_SECOND),
                (int) TimeUnit.SECONDS.toMillis(LOAD_TIMEOUT_SECOND),
                true);
        // Wrapping the HTTP factory lets non-HTTP URIs such as local files also be opened; null
        // means no transfer listener.
        dataSourceFactory = new DefaultDataSourceFactory(getContext(), null, httpDataSourceFactory);
        player = new SimpleExoPlayer.Builder(getContext()).build();
        // With auto-play off, the player is prepared but waits for the user to press play.
        player.setPlayWhenReady(navigationActor.isAutoPlay());
        player.addListener(this);
    }

    private void preparePlayer() {
        // Clears the error flag so that a failure after a retry can show its own dialog.
        playError = false;
        Uri videoUri;
        // A non-empty URL takes precedence over the file id; if both are empty, nothing is
        // prepared and the player stays idle.
        if (navigationActor.getUrl() != null && !navigationActor.getUrl().isEmpty()) {
            videoUri = Uri.parse(navigationActor.getUrl());
            MediaSource mediaSource = buildMediaSource(videoUri, dataSourceFactory, null);
            videoSource = mediaSource;
            // buildMediaSource returns null for unsupported types, and then the player is left
            // without a source.
            if (videoSource != null) {
                player.setMediaSource(videoSource);
                player.prepare();
            }
        } else if (navigationActor.getFileId() != null && !navigationActor.getFileId().isEmpty()) {
            videoUri = GarnetecServiceClient.getBackendFileUri(navigationActor.getFileId());

            // The session token header is added to the shared HTTP factory's default properties,
            // so every later request from that factory carries it. The wrapping factory is then
            // rebuilt around it.
            httpDataSourceFactory.getDefaultRequestProperties()
                    .set("X-Garnetec-Session-Token", AuthenticationManager.getInstance().getSessionId());
            dataSourceFactory = new DefaultDataSourceFactory(getContext(), null, httpDataSourceFactory);
            MediaSource mediaSource = buildMediaSource(videoUri, dataSourceFactory, null);
            videoSource = mediaSource;
            if (videoSource != null) {
                player.setMediaSource(videoSource);
                player.prepare();
            }
        }
    }

    private void setUiEventHandlers() {
        simpleExoPlayerView.requestFocus();
        simpleExoPlayerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
                // The app's own UI is shown and hidden together with the player controls.
                if (visibility == View.VISIBLE) {
                    showUi();
                } else {
                    hideUi();
                }
            }
        });
    }

    private void setUiVariables() {
        simpleExoPlayerView.setPlayer(player);
    }

    /**
     * Picks the source type from overrideExtension when one is given, otherwise from the URI. For
     * example, "m3u8" becomes ".m3u8", which maps to HLS; a ".mpd" URI maps to DASH and ".mp4" to
     * progressive. A Smooth Streaming ".ism" URI reaches the default branch, is logged, and gives
     * null.
     */
    public static MediaSource buildMediaSource(@Nonnull Uri uri,
                                               @Nonnull DefaultDataSourceFactory dataSourceFactory,
                                               String overrideExtension) {
        int type;
        if (overrideExtension != null && !overrideExtension.isEmpty()) {
            type = Util.inferContentType("." + overrideExtension);
        } else {
            type = Util.inferContentType(uri);
        }
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_OTHER:
                // progressive (non-adaptive) content
                return new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
            default:
                GarnetecLogger.logError(TAG, "Unsupported video type");
                return null;
        }
    }

    private void releasePlayer() {
        // The listener is detached first so the controller cannot call showUi/hideUi during
        // teardown.
        simpleExoPlayerView.setControllerVisibilityListener(null);
        // player is set to null afterwards, so the second call (dismiss followed by destroy) skips
        // this block.
        if (player != null) {
            if (getCurrentActivity() != null) {
                getCurrentActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            player.removeListener(this);
            player.release();
            player = null;
            dataSourceFactory = null;
            videoSource = null;
        }
    }

    /**
     * synchronized, so two error callbacks cannot both get past the playError check. The method
     * also returns when the player was released or no source was ever prepared.
     */
    private synchronized void onPlayError(Exception ex) {
        if (playError || videoSource == null || player == null) {
            return;
        }

        playError = true;

        final ApplicationLifecycleManager manager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        // Errors without a message are not logged.
        if (ex.getMessage() != null) {
            GarnetecLogger.logError(TAG, ex);
        }

        // Source errors are unwrapped to their cause so that a format failure can be recognized as
        // UnrecognizedInputFormatException in the next checks.
        if (ex instanceof ExoPlaybackException && ((ExoPlaybackException) ex).type == ExoPlaybackException.TYPE_SOURCE) {
            ex = ((ExoPlaybackException) ex).getSourceException();
        }

        // An ExoPlaybackException still left after unwrapping is a non-source error; it gets the
        // generic message, and the button closes the dialog only in dialog mode.
        if (ex instanceof ExoPlaybackException) {
            manager.showError(
                    null,
                    navigationActor.getActorLocalizedString("ErrorMessage"),
                    navigationActor.getCoreLocalizedString(LOCALIZATION_ALERT_KEY, LOCALIZATION_CLOSE_BUTTON_KEY),
                    null,
                    new ErrorDialogButtonClosure() {
                        @Override
                        public void onPositive() {
                            if (isDialogMode()) {
                                FragmentActivity activity = getActivity();
                                // The fragment may already be detached when the button is pressed,
                                // so the null activity case is skipped.
                                if (activity != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismiss();
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onNegative() {
                        }
                    });
        } else if (ex instanceof UnrecognizedInputFormatException) {
            // The stream was reached but no extractor could read it, so a retry would fail again;
            // only the close option is offered.
            manager.showError(
                    null,
                    navigationActor.getActorLocalizedString("UnsupportedFormat"),
                    navigationActor.getCoreLocalizedString(LOCALIZATION_ALERT_KEY, LOCALIZATION_CLOSE_BUTTON_KEY),
                    null,
                    new ErrorDialogButtonClosure() {
                        @Override
                        public void onPositive() {
                            if (isDialogMode()) {
                                getCurrentActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismiss();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onNegative() {
                        }
                    });
        } else {
            // Any other cause, such as an I/O error from the source, gets a retry dialog. Retry
            // re-prepares on the UI thread, which also resets playError. Cancel closes the dialog
            // only in dialog mode.
            NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(
                    new ErrorDialogButtonClosure() {
                        @Override
                        public void onPositive() {
                            getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    preparePlayer();
                                }
                            });
                        }
                        @Override
                        public void onNegative() {
                            if (isDialogMode()) {
                                getCurrentActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismiss();
                                    }
                                });
                            }
                        }
                    },
                    null,
                    null);
        }
    }
}
