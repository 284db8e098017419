/*
 * Runs a screen, shown as a dialog or embedded, where the user picks a start and end inside a
 * video and applies that range through the navigation actor. onCreateView builds an ExoPlayer
 * instance, wires the range bar, progress bar and play/pause buttons, then prepares the media; the
 * first time the player reports STATE_READY the range is set up, centred on the actor's maximum
 * duration when the video is longer. mStartPosition and mEndPosition, in milliseconds, are the
 * shared state: thumb drags rewrite them, playback pauses on reaching the end, and a one-second
 * timer posts position updates to the main thread while playing. Dismissal or destruction stops
 * the timer and releases the player, and playback errors raise one dialog per preparation.
 */
package com.garnetec.core.mvna.actorviews;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.garnetec.core.R;
import com.garnetec.core.controls.videotrimmer.OnRangeSeekBarListener;
import com.garnetec.core.controls.videotrimmer.ProgressBarView;
import com.garnetec.core.controls.videotrimmer.RangeSeekBarView;
import com.garnetec.core.controls.videotrimmer.Thumb;
import com.garnetec.core.controls.videotrimmer.TimeLineView;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.base.BaseDialogModeActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.navigationactors.VideoPlayerActor;
import com.garnetec.core.mvna.navigationactors.VideoTrimmingActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.VideoUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.Formatter;
import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nonnull;

public class VideoTrimmingActorView
    extends BaseDialogModeActorView<VideoTrimmingActor>
    implements Player.EventListener {

  private static final String TAG = VideoTrimmingActorView.class.getSimpleName();
  public static final String LOCALIZATION_ALERT_KEY = "Alert";
  public static final String LOCALIZATION_CLOSE_BUTTON_KEY = "CloseButton";

  /**
   * Serves both as the progress timer period and as the millisecond-to-second divisor in
   * stringForTime.
   */
  public static final int MS_IN_SECOND = 1000;
  /**
   * Smallest selected range; when a drag makes the range narrower than this, onSeekThumbs moves
   * the other thumb along.
   */
  public static final int MINIMUM_VIDEO_DURATION_MS = 1000; //1 sec

  /**
   * Video length in ms, read from VideoUtils in setUiVariables; it starts at 1 so the divisions by
   * it have a nonzero divisor before then.
   */
  private long mDuration = 1;
  /**
   * Width of the selection in ms: the full length after setSeekBarPosition, then end minus start
   * after each thumb drag.
   */
  private int mTimeVideo = 0;
  /**
   * Selected range in ms, kept in step with the range bar's two thumbs by onSeekThumbs and sent to
   * the actor by the apply action.
   */
  private int mStartPosition = 0;
  private int mEndPosition = 0;

  /**
   * Set on the first STATE_READY so later ready states, after seeks or a retry, do not reset the
   * user's range.
   */
  private boolean trimmingPrepared = false;

  // UI section
  private PlayerView simpleExoPlayerView;
  private RelativeLayout mRelativeControlView;
  private View mPlayImageButton;
  private View mPauseImageButton;
  private SeekBar mProgressSeekBarView;
  private ProgressBarView mVideoProgressIndicator;
  private TimeLineView mTimeLineView;
  private RangeSeekBarView mRangeSeekBarView;
  private View mTimeInfoContainer;
  private TextView mSelectedRangeTimeText;
  private TextView mCurrentPositionTimeText;

  private DefaultDataSourceFactory dataSourceFactory;
  private SimpleExoPlayer player;
  private MediaSource videoSource;
  /**
   * Set by onPlayError so only one error dialog shows per preparation; preparePlayer clears it.
   */
  private boolean playError;
  private int lastOrientation;
  /**
   * Non-null only while the progress timer runs; startProgressUpdate uses it as a guard against a
   * second timer.
   */
  private Timer updateProgressTimer;

  /**
   * Order matters: views are found before handlers and margins use them, the player exists before
   * setUiVariables attaches it to the PlayerView, and preparing last means the STATE_READY
   * callback finds everything wired.
   */
  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_video_trimmer, container, false);
    // Dialog mode depends on whether the fragment is hosted in a dialog; menu, home and error
    // handling all branch on it.
    setIsDialogMode(getDialog() != null);
    getUiVariables(view);
    createVideoPlayer();
    setUiEventHandlers();
    setUiVariables();
    setToolbar();

    preparePlayer();

    return view;
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setToolbarTitle();
    hideKeyboard();
  }

  @Override
  protected String getToolbarTitle() {
    return "";
  }

  @Override
  protected void removeNavigationActorClosures() {
  }

  @Override
  protected void setNavigationActorClosures() {
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    if (isDialogMode()) {
      // Cleared first so creating the menu again does not inflate the apply item twice.
      if (internalToolbar.getMenu() != null) {
        internalToolbar.getMenu().clear();
      }
      internalToolbar.inflateMenu(R.menu.menu_video_trimming);
      internalToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
          return VideoTrimmingActorView.this.onOptionsItemSelected(item);
        }
      });

      // From here the toolbar's own menu replaces the one passed in, so the tint below reaches the
      // item actually shown.
      menu = internalToolbar.getMenu();
    }
    MenuItem item = menu.getItem(0);
    if (item != null && item.getIcon() != null) {
      // mutate() gives this icon its own drawable state, so the color filter does not tint other
      // users of the same resource.
      item.getIcon().mutate();
      item.getIcon().setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final int id = item.getItemId();
    // Apply: pause, show the loading frame and hand the millisecond range to the actor; each
    // closure posts its view work to the UI thread.
    if (id == R.id.menu_video_trimming_apply) {
      playVideo(false);

      loadingProgressFrame.setVisibility(ProgressBar.VISIBLE);

      ExecuteOnViewClosure applyTrimmingCompletedClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
          getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
              if (getDialog() != null) {
                getDialog().dismiss();
              }
            }
          });
        }
      };

      // On failure only the loading frame is hidden, leaving the screen open with the same range
      // so apply can be pressed again.
      ExecuteOnViewClosure applyTrimmingErrorClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
          getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
              loadingProgressFrame.setVisibility(ProgressBar.GONE);
            }
          });
        }
      };

      navigationActor.applyTrimming(
          mStartPosition, mEndPosition, applyTrimmingCompletedClosure, applyTrimmingErrorClosure);
      return true;
    } else if (id == android.R.id.home && isDialogMode()) {
      dismiss();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Resizing happens only when the orientation differs from the one stored through
    // setLastOrientation; the window is the dialog's in dialog mode and the activity's otherwise.
    if (newConfig.orientation != getLastOrientation()) {
      Window dialogWindow = null;
      if (isDialogMode()) {
        if (getDialog() != null) {
          dialogWindow = getDialog().getWindow();
        }
      } else {
        dialogWindow = getActivity().getWindow();
      }
      if (dialogWindow != null) {
        resizeWindow(dialogWindow.getDecorView());
      }
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Dismissal and destruction both stop playback and release; when both run, the second finds
    // player null and only clears the visibility listener again.
    playVideo(false);
    releasePlayer();
    super.onDismiss(dialog);
  }

  @Override
  public void onDestroy() {
    playVideo(false);
    releasePlayer();
    super.onDestroy();
  }

  @Override
  protected void getUiVariables(@Nonnull View view) {
    super.getUiVariables(view);
    simpleExoPlayerView = view.findViewById(R.id.player_view);
    mRelativeControlView = view.findViewById(R.id.relative_video_trimmer_controls);
    // The click targets are the parents of the play and pause images, so taps on their surrounding
    // containers count.
    mPlayImageButton = (View) view.findViewById(R.id.image_play_button).getParent();
    mPauseImageButton = (View) view.findViewById(R.id.image_pause_button).getParent();
    mProgressSeekBarView = view.findViewById(R.id.progress_seekBar);
    mVideoProgressIndicator = view.findViewById(R.id.video_progress_indicator);
    mRangeSeekBarView = view.findViewById(R.id.range_seekBar);
    mTimeLineView = view.findViewById(R.id.timeLineView);
    mTimeInfoContainer = view.findViewById(R.id.relative_time_info_container);
    mSelectedRangeTimeText = view.findViewById(R.id.text_selected_range_time);
    mCurrentPositionTimeText = view.findViewById(R.id.text_current_position_time);
  }

  private void setUiEventHandlers() {
    simpleExoPlayerView.requestFocus();
    // The trimming controls and time info follow the ExoPlayer controller's visibility, shown and
    // hidden together.
    simpleExoPlayerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
      @Override
      public void onVisibilityChange(int visibility) {
        if (visibility == View.VISIBLE) {
          mRelativeControlView.setVisibility(View.VISIBLE);
          mTimeInfoContainer.setVisibility(View.VISIBLE);
        } else {
          mRelativeControlView.setVisibility(View.GONE);
          mTimeInfoContainer.setVisibility(View.GONE);
        }
      }
    });

    mPlayImageButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        playVideo(true);
      }
    });
    mPauseImageButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        playVideo(false);
      }
    });

    // The progress indicator listens to the range bar directly; the listener after it turns thumb
    // moves into millisecond positions.
    mRangeSeekBarView.addOnRangeSeekBarListener(mVideoProgressIndicator);
    mRangeSeekBarView.addOnRangeSeekBarListener(new OnRangeSeekBarListener() {
      @Override
      public void onCreate(RangeSeekBarView rangeSeekBarView, int index, float value) {
        // Do nothing
      }

      @Override
      public void onSeek(RangeSeekBarView rangeSeekBarView, int index, float value) {
        onSeekThumbs(index, value);
      }

      @Override
      public void onSeekStart(RangeSeekBarView rangeSeekBarView, int index, float value) {
        // Do nothing
      }

      @Override
      public void onSeekStop(RangeSeekBarView rangeSeekBarView, int index, float value) {
        onStopSeekThumbs();
      }
    });
    // Dragging the progress bar pauses playback on start, only updates the time text while moving,
    // and seeks the player on release.
    mProgressSeekBarView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        onPlayerIndicatorSeekChanged(progress, fromUser);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
        onPlayerIndicatorSeekStart();
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        onPlayerIndicatorSeekStop(seekBar);
      }
    });
  }

  private void setUiVariables() {
    loadingProgressFrame.setVisibility(ProgressBar.GONE);
    simpleExoPlayerView.setPlayer(player);
    mTimeLineView.setVideo(navigationActor.getOriginVideoUri());
    // The duration is read here, before the player is prepared, so mDuration is already real when
    // STATE_READY triggers setSeekBarPosition.
    mDuration = VideoUtils.getInstance().getVideoInfo(navigationActor.getOriginVideoUri()).getDuration();
    setMargins();
  }

  /**
   * Insets the bars by the first thumb's bitmap width: the progress seek bar gets half that width
   * as both margin and padding, the timeline and range indicator the full width on each side; with
   * a 40 px thumb that is 20 px and 40 px.
   */
  private void setMargins() {
    int widthBitmap = mRangeSeekBarView.getThumbs().get(0).getWidthBitmap();
    int widthSeek = widthBitmap / 2;

    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mProgressSeekBarView.getLayoutParams();
    lp.setMargins(widthSeek, 0, widthSeek, 0);
    mProgressSeekBarView.setPadding(widthSeek, 0, widthSeek, 0);
    mProgressSeekBarView.setLayoutParams(lp);

    RelativeLayout.LayoutParams lpTimeline = (RelativeLayout.LayoutParams) mTimeLineView.getLayoutParams();
    lpTimeline.setMargins(widthBitmap, 0, widthBitmap, 0);
    mTimeLineView.setLayoutParams(lpTimeline);

    RelativeLayout.LayoutParams lpProgressBar = (RelativeLayout.LayoutParams) mVideoProgressIndicator.getLayoutParams();
    lpProgressBar.setMargins(widthBitmap, 0, widthBitmap, 0);
    mVideoProgressIndicator.setLayoutParams(lpProgressBar);
  }

  /**
   * Starting at or past the end seeks back to the start first, so play replays the range: with
   * range 22500–37500 and the player at 37600, playback restarts at 22500. The buttons and the
   * timer follow isPlay even after the player is released.
   */
  private void playVideo(boolean isPlay) {
    if (player != null) {
      if (isPlay && player.getCurrentPosition() >= mEndPosition) {
        player.seekTo(mStartPosition);
      }
      player.setPlayWhenReady(isPlay);
    }
    if (isPlay) {
      mPlayImageButton.setVisibility(View.GONE);
      mPauseImageButton.setVisibility(View.VISIBLE);
      startProgressUpdate();
    } else {
      mPlayImageButton.setVisibility(View.VISIBLE);
      mPauseImageButton.setVisibility(View.GONE);
      stopProgressUpdate();
    }
  }

  /**
   * A java.util.Timer ticks every second, starting at once, on its own thread; each tick posts the
   * read to the main looper, since ExoPlayer is accessed from the thread it was built on, and
   * rechecks player because releasePlayer may run between tick and post.
   */
  private void startProgressUpdate() {
    // Returning early stops repeated playVideo(true) calls from stacking a second timer.
    if (updateProgressTimer != null) {
      return;
    }
    updateProgressTimer = new Timer();
    updateProgressTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        if (player != null) {
          Handler mainHandler = new Handler(Looper.getMainLooper());
          mainHandler.post(new Runnable() {
            @Override
            public void run() {
              if (player != null) {
                VideoTrimmingActorView.this.updateVideoProgress((int) player.getCurrentPosition());
              }
            }
          });
        }
      }
    }, 0, MS_IN_SECOND);
  }

  private void stopProgressUpdate() {
    if (updateProgressTimer != null) {
      updateProgressTimer.cancel();
      // Cleared so the next start creates a fresh timer, since a cancelled java.util.Timer cannot
      // schedule again.
      updateProgressTimer = null;
    }
  }

  /**
   * Longer videos get a range of the actor's maximum duration centred in the video: 60000 ms with
   * a maximum of 15000 gives 22500–37500, and the thumbs get 37 and 62 because the percentage is
   * computed with whole-number division.
   */
  private void setSeekBarPosition() {
    if (mDuration >= navigationActor.getMaxDuration()) {
      mStartPosition = (int)(mDuration / 2 - navigationActor.getMaxDuration() / 2);
      mEndPosition = (int) (mDuration / 2 + navigationActor.getMaxDuration() / 2);

      mRangeSeekBarView.setThumbValue(0, (mStartPosition * 100) / mDuration);
      mRangeSeekBarView.setThumbValue(1, (mEndPosition * 100) / mDuration);
    } else {
      mStartPosition = 0;
      mEndPosition = (int) mDuration;
    }

    setProgressBarPosition(mStartPosition);
    // Puts the player at the range start so play begins there.
    player.seekTo(mStartPosition);

    mTimeVideo = (int) mDuration;
    mRangeSeekBarView.initMaxWidth();
  }

  private void setTimeFrames() {
    String leftRangeInfo = stringForTime(mStartPosition);
    String rightRangeInfo = stringForTime(mEndPosition);
    String secondsUnits = "с";
    mSelectedRangeTimeText.setText(String.format("%s %s - %s %s",
                                                 leftRangeInfo,
                                                 secondsUnits,
                                                 rightRangeInfo,
                                                 secondsUnits));
  }

  private void setTimeVideo(int position) {
    String currentProgressInfo = stringForTime(position);
    String secondsUnits = "с";
    mCurrentPositionTimeText.setText(String.format("%s %s",
                                                   currentProgressInfo,
                                                   secondsUnits));
  }

  /**
   * Converts a thumb move into new range bounds, keeps the range at least a second wide, then
   * stores the bounds and refreshes the bar and range text.
   */
  private void onSeekThumbs(int index, float value) {
    int leftThumbPosition = mStartPosition;
    int rightThumbPosition = mEndPosition;

    // index 0 is the left thumb, index 1 the right one
    switch (index) {
      case 0:
        // Thumb values are percentages of the length: 25 on a 60000 ms video gives 15000 ms. Only
        // the left thumb seeks, so the shown frame follows it.
        leftThumbPosition = (int) ((mDuration * value) / 100.0F);
        player.seekTo(leftThumbPosition);
        break;
      case 1:
        rightThumbPosition = (int) ((mDuration * value) / 100.0F);
        break;
    }
    mTimeVideo = rightThumbPosition - leftThumbPosition;
    // A range under a second is corrected by moving the other thumb the same distance the dragged
    // one moved, so the range keeps its previous width instead of shrinking.
    if (mTimeVideo < MINIMUM_VIDEO_DURATION_MS) {
      switch (index) {
        case 0: {
          // Start 10000, end 11000, left dragged to 10500: right moves to 11500. If that passes
          // the video's end, the overflow is taken off the left instead and the right is pinned at
          // mDuration.
          rightThumbPosition += leftThumbPosition - mStartPosition;
          if (rightThumbPosition > mDuration) {
            int dif = (int) (rightThumbPosition - mDuration);
            leftThumbPosition -= dif;
            rightThumbPosition = (int) mDuration;
            player.seekTo(leftThumbPosition);
            mRangeSeekBarView.setThumbValue(0, (leftThumbPosition * 100) / mDuration);
          }

          mRangeSeekBarView.setThumbValue(1, (rightThumbPosition * 100) / mDuration);
          break;
        }
        case 1: {
          // Mirror case: the left thumb moves back as far as the right moved in; below 0 the left
          // is pinned at 0 and the shortfall is added to the right.
          leftThumbPosition = leftThumbPosition - (mEndPosition - rightThumbPosition);
          if (leftThumbPosition < 0) {
            int dif = leftThumbPosition * (-1);

            rightThumbPosition += dif;
            mRangeSeekBarView.setThumbValue(1, (rightThumbPosition * 100) / mDuration);

            leftThumbPosition = 0;
          }

          player.seekTo(leftThumbPosition);
          mRangeSeekBarView.setThumbValue(0, (leftThumbPosition * 100) / mDuration);
          break;
        }
      }

      // After a thumb was moved from code, the indicator's background is redrawn with both edges
      // as whole percentages.
      mVideoProgressIndicator.updateBackgroundRect((leftThumbPosition * 100) / mDuration,
                                                   (rightThumbPosition * 100) / mDuration);
    }

    mStartPosition = leftThumbPosition;
    mEndPosition = rightThumbPosition;

    // Each drag moves the progress bar back to the range start and refreshes the range text.
    setProgressBarPosition(mStartPosition);
    setTimeFrames();
  }

  /**
   * Releasing a thumb leaves playback paused and the trimming controls showing.
   */
  private void onStopSeekThumbs() {
    playVideo(false);
    mRelativeControlView.setVisibility(View.VISIBLE);
  }

  /**
   * Called on each timer tick; reaching the range end pauses and shows the controls instead of
   * moving the bar, which keeps playback inside the selection.
   */
  private void updateVideoProgress(int currentPosition) {
    if (currentPosition >= mEndPosition) {
      playVideo(false);
      mRelativeControlView.setVisibility(View.VISIBLE);
      return;
    }
    if (mProgressSeekBarView != null) {
      setProgressBarPosition(currentPosition);
    }
    setTimeVideo(currentPosition);
  }

  /**
   * Maps a millisecond position to a per-mille value of the length: 15000 of 60000 gives 250. The
   * mDuration check avoids division by zero.
   */
  private void setProgressBarPosition(int position) {
    if (mDuration > 0) {
      long pos = 1000L * position / mDuration;
      mProgressSeekBarView.setProgress((int) pos);
    }
  }

  private void onPlayerIndicatorSeekChanged(int progress, boolean fromUser) {
    // Reverse of setProgressBarPosition: progress 250 on 60000 ms gives 15000 ms.
    int newPositionProgress = (int) ((mDuration * progress) / 1000L);
    if (fromUser) {
      int mediaPos = newPositionProgress;
      // User drags outside the selection snap back to the nearer edge, on the bar and in the time
      // text; the player is not sought until the touch ends.
      if (mediaPos < mStartPosition) {
        setProgressBarPosition(mStartPosition);
        mediaPos = mStartPosition;
      } else if (mediaPos > mEndPosition) {
        setProgressBarPosition(mEndPosition);
        mediaPos = mEndPosition;
      }
      setTimeVideo(mediaPos);
    }
  }

  private void onPlayerIndicatorSeekStart() {
    playVideo(false);
    mRelativeControlView.setVisibility(View.VISIBLE);
  }

  private void onPlayerIndicatorSeekStop(@NonNull SeekBar seekBar) {
    playVideo(false);
    mRelativeControlView.setVisibility(View.VISIBLE);

    // Reads the bar's current progress, which the snapping in onPlayerIndicatorSeekChanged may
    // have reset to a range edge.
    int seekPosition = (int) ((mDuration * seekBar.getProgress()) / 1000L);
    player.seekTo(seekPosition);
    setTimeVideo(seekPosition);
  }

  /**
   * Whole seconds only: 65400 ms gives "01:05" and 3725000 ms gives "1:02:05"; hours get no zero
   * padding.
   */
  private static String stringForTime(int timeMs) {
    int totalSeconds = timeMs / MS_IN_SECOND;

    int seconds = totalSeconds % 60;
    int minutes = (totalSeconds / 60) % 60;
    int hours = totalSeconds / 3600;
    Formatter formatter = new Formatter();
    if (hours > 0) {
      return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
    } else {
      return formatter.format("%02d:%02d", minutes, seconds).toString();
    }
  }

  @Override
  public void onPlaybackStateChanged(int state) {
    // Runs once, on the first ready state: the range, range text and a zero position text are set
    // up only when the player can seek.
    if (state == Player.STATE_READY && !trimmingPrepared) {
      setSeekBarPosition();
      setTimeFrames();
      setTimeVideo(0);
      trimmingPrepared = true;
    }
  }

  @Override
  public void onPlayerError(ExoPlaybackException error) {
    // Source errors are unwrapped to their cause so onPlayError can tell an unrecognized format
    // from other source failures; other playback errors pass through as ExoPlaybackException.
    onPlayError(error.type == ExoPlaybackException.TYPE_SOURCE ? error.getSourceException() : error);
  }

  private void createVideoPlayer() {
    String userAgent = Util.getUserAgent(getContext(), getActivity().getPackageName());
    // The factory carries a user agent built from the package name and serves every source type
    // built in buildMediaSource.
    dataSourceFactory = new DefaultDataSourceFactory(getContext(), userAgent);

    player = new SimpleExoPlayer.Builder(getContext()).build();
    player.addListener(this);
  }

  private void preparePlayer() {
    // Clearing playError lets a retry report a new failure. If no source can be built, the player
    // stays unprepared and does not reach the ready state that sets the range.
    playError = false;
    videoSource = buildMediaSource(navigationActor.getOriginVideoUri(), null);
    if (videoSource != null) {
      player.setMediaSource(videoSource);
      player.prepare();
    }
  }

  /**
   * A non-empty overrideExtension is used as if it were the file extension, otherwise the type is
   * inferred from the URI; DASH, HLS and progressive media are built, and any other type is logged
   * and yields null.
   */
  private MediaSource buildMediaSource(@Nonnull Uri videoUri, String overrideExtension) {
    int type;
    if (overrideExtension != null && !overrideExtension.isEmpty()) {
      type = Util.inferContentType("." + overrideExtension);
    } else {
      type = Util.inferContentType(videoUri);
    }
    switch (type) {
      case C.TYPE_DASH:
        return new DashMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(videoUri));
      case C.TYPE_HLS:
        return new HlsMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(videoUri));
      case C.TYPE_OTHER:
        return new ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(videoUri));
      default: {
        GarnetecLogger.logError(TAG, "Unsupported video type");
        return null;
      }
    }
  }

  /**
   * Removes this listener before releasing and nulls the player, which the null checks in
   * playVideo and the timer rely on; a second call leaves the player fields untouched.
   */
  private void releasePlayer() {
    simpleExoPlayerView.setControllerVisibilityListener(null);
    if (player != null) {
      player.removeListener(this);
      player.release();
      player = null;
      dataSourceFactory = null;
      videoSource = null;
    }
  }

  /**
   * Synchronized with playError so concurrent reports show one dialog; errors after release, with
   * player or source null, are ignored. ExoPlaybackException and unrecognized formats get a
   * close-only alert that dismisses in dialog mode; any other error gets the network dialog with
   * retry.
   */
  private synchronized void onPlayError(Exception error) {
    if (!playError && videoSource != null && player != null) {
      playError = true;

      final ApplicationLifecycleManager applicationLifecycleManager =
          GarnetecIoC.resolve(ApplicationLifecycleManager.class);
      // Only errors carrying a message are logged.
      if (error.getMessage() != null) {
        GarnetecLogger.logError(TAG, error);
      }
      if (error instanceof ExoPlaybackException) {
        applicationLifecycleManager.showError(
            null,
            navigationActor.getClassLocalizedString(VideoPlayerActor.class, new String[]{"ErrorMessage"}),
            navigationActor.getCoreLocalizedString("Alert", "CloseButton"),
            null,
            new ErrorDialogButtonClosure() {
              @Override
              public void onPositive() {
                if (isDialogMode()) {
                  FragmentActivity currentActivity = getActivity();
                  if (currentActivity != null) {
                    currentActivity.runOnUiThread(new Runnable() {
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
      } else if (error instanceof UnrecognizedInputFormatException) {
        applicationLifecycleManager.showError(
            null,
            navigationActor.getClassLocalizedString(VideoPlayerActor.class, new String[]{"UnsupportedFormat"}),
            navigationActor.getCoreLocalizedString("Alert", "CloseButton"),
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
        NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(
            new ErrorDialogButtonClosure() {
              @Override
              public void onPositive() {
                // Retry rebuilds and prepares the source on the UI thread; trimmingPrepared stays
                // set, so the user's range survives.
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
            }, null, null);
      }
    }
  }

  @Override
  public void setLastOrientation(int lastOrientation) {
    this.lastOrientation = lastOrientation;
  }

  @Override
  public int getLastOrientation() {
    return lastOrientation;
  }

}
