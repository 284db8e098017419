/*
 * Trims a chosen range of a source video on a background thread and records the resulting URI for
 * later reading. Callers set the origin URI, and may store a maximum duration, before calling
 * applyTrimming, which reports through one of two closures.
 */
package com.garnetec.core.mvna.navigationactors;

import android.net.Uri;

import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.VideoUtils;

import javax.annotation.Nonnull;

public class VideoTrimmingActor extends BaseNavigationActor {

	private Uri originVideoUri;
	private Uri trimmedVideoUri;
	/**
	 * Stored for callers; applyTrimming does not read it.
	 */
	private long maxDuration;

	public Uri getOriginVideoUri() {
		return originVideoUri;
	}

	public void setOriginVideoUri(Uri originVideoUri) {
		this.originVideoUri = originVideoUri;
	}

	public Uri getTrimmedVideoUri() {
		return trimmedVideoUri;
	}

	public void setTrimmedVideoUri(Uri trimmedVideoUri) {
		this.trimmedVideoUri = trimmedVideoUri;
	}

	public void setMaxDuration(long duration) {
		this.maxDuration = duration;
	}

	public long getMaxDuration() {
		return maxDuration;
	}

	public void applyTrimming(final int startPosition, final int endPosition,
			@Nonnull final ExecuteOnViewClosure completeClosure, @Nonnull final ExecuteOnViewClosure errorClosure) {
		ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
			@Override
			public void run() {
				// The origin URI must be set before this runs, since both the duration check and
				// the trim use it.
				VideoUtils.VideoInfo videoInfo = VideoUtils.getInstance().getVideoInfo(getOriginVideoUri());
				Uri videoUri;
				// The selection covers the whole video, so the original is used untrimmed
				if (videoInfo.getDuration() != null && startPosition <= 0 && endPosition >= videoInfo.getDuration()) {
					videoUri = getOriginVideoUri();
				} else {
					// With a duration of 5000, the range 0 to 5000 reuses the original above,
					// while 0 to 4000 or an unknown duration comes here to be trimmed.
					videoUri = VideoUtils.getInstance().trimVideo(getOriginVideoUri(), startPosition, endPosition);
				}
				// A null URI from trimVideo counts as failure. On success the URI is stored before
				// completeClosure runs, so the closure can read it. On failure the earlier trimmed
				// URI is kept. Both closures are called from the background thread.
				if (videoUri != null) {
					setTrimmedVideoUri(videoUri);
					completeClosure.execute();
				} else {
					errorClosure.execute();
				}
			}
		});

	}
}
