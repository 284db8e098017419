/*
 * Shows a YouTube video through the android-youtube-player library, either embedded in a page or
 * as a dialog, depending on whether the fragment has a dialog. onCreateView builds the player and
 * starts its manual initialization. Once the player reports ready, it loads or cues the actor's
 * video, and each state change turns the keep-screen-on flag of the activity window on or off.
 * Going out of view pauses the player, and both onDismiss and onDestroy release it; whichever runs
 * second finds the fields already null and does nothing.
 */
package com.garnetec.core.mvna.actorviews;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.base.BaseDialogModeActorView;
import com.garnetec.core.mvna.navigationactors.YouTubeVideoPlayerActor;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import javax.annotation.Nonnull;

/**
 * Plays a YouTube video in the YouTube player, with the player's own controls.
 */
public class YouTubeVideoPlayerActorView extends BaseDialogModeActorView<YouTubeVideoPlayerActor> {

    private YouTubePlayerView youTubePlayerView;
    /**
     * Null until the player's onReady callback runs, and null again after release, so every use
     * checks it first.
     */
    private YouTubePlayer youTubePlayer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_youtube_video_player, container, false);
        // A non-null dialog means this fragment is shown as a dialog rather than embedded.
        setIsDialogMode(getDialog() != null);

        // The views are looked up first because setToolbar and preparePlayer read the fields this
        // call fills.
        getUiVariables(view);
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

        // Leaving the screen pauses playback; the player is released on dismiss or destroy.
        if (youTubePlayer != null) {
            youTubePlayer.pause();
        }
    }

    @Nonnull
    @Override
    protected String getScreenTitle() {
        // A null or empty title becomes "-", so the screen title is never blank, while
        // getToolbarTitle returns the raw value and the base class skips a null toolbar title.
        return navigationActor.getTitle() != null && !navigationActor.getTitle().isEmpty() ? navigationActor.getTitle() : "-";
    }

    @Override
    protected String getToolbarTitle() {
        return navigationActor.getTitle();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // In dialog mode the home button closes the dialog; the event is still passed on to the
        // superclass either way.
        if (item.getItemId() == android.R.id.home && isDialogMode())
            dismiss();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        releasePlayer();
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    @Override
    protected void getUiVariables(@Nonnull View content) {
        super.getUiVariables(content);

        youTubePlayerView = content.findViewById(R.id.youtube_player_view);
    }

    @Override
    protected void setNavigationActorClosures() {}

    @Override
    protected void removeNavigationActorClosures() {}

    /**
     * The video is loaded (and plays) with autoPlay, otherwise it is only cued.
     */
    private void preparePlayer() {
        // Manual initialize requires automatic initialization to be switched off first; the true
        // argument below asks the library to handle network events itself.
        youTubePlayerView.setEnableAutomaticInitialization(false);
        youTubePlayerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@Nonnull YouTubePlayer initializedYouTubePlayer) {
                youTubePlayer = initializedYouTubePlayer;
                if (navigationActor.isAutoPlay()) {
                    // The 0 is the start time in seconds, so playback begins at the start of the
                    // video; cueVideo below shows the video without starting it.
                    youTubePlayer.loadVideo(navigationActor.getVideoId(), 0);
                } else {
                    youTubePlayer.cueVideo(navigationActor.getVideoId(), 0);
                }
            }

            @Override
            public void onStateChange(@Nonnull YouTubePlayer player, @Nonnull PlayerConstants.PlayerState state) {
                // The screen stays on only while the video plays.
                if (getCurrentActivity() == null) {
                    // State callbacks can arrive after the fragment has left its activity, and
                    // then there is no window whose flag could be changed.
                    return;
                }
                if (state == PlayerConstants.PlayerState.PLAYING) {
                    getCurrentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    getCurrentActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        }, true);
    }

    private void releasePlayer() {
        if (youTubePlayerView != null) {
            // release frees the player's resources; nulling the view makes the later call from
            // onDestroy skip this block.
            youTubePlayerView.release();
            youTubePlayerView = null;
        }
        youTubePlayer = null;
    }
}
