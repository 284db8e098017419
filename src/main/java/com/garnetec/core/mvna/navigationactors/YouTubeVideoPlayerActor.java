package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.GarnetecLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

/**
 * Plays one YouTube video in the YouTube player. Params as VideoPlayerActor: url, autoPlay,
 * title.
 */
public class YouTubeVideoPlayerActor extends BaseNavigationActor {

    private static final String TAG = YouTubeVideoPlayerActor.class.getSimpleName();

    /**
     * youtube.com/watch?v=ID (v may follow other parameters), youtube.com/embed/ID, /v/ID,
     * /shorts/ID and youtu.be/ID, with or without "www." or "m."; group 1 is the 11-character
     * video id. The url may be embedded in other text (e.g. quoted JSON).
     */
    private static final Pattern YOUTUBE_URL_PATTERN = Pattern.compile(
            "(?:youtube\\.com/(?:watch\\?(?:[^\\s\"]*&)?v=|embed/|v/|shorts/)|youtu\\.be/)([A-Za-z0-9_-]{11})",
            Pattern.CASE_INSENSITIVE);

    private String url;
    private String videoId;
    private boolean autoPlay = false;
    private String title;

    public static boolean isYouTubeVideo(@Nullable String url) {
        return getYouTubeVideoId(url) != null;
    }

    @Nullable
    private static String getYouTubeVideoId(@Nullable String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = YOUTUBE_URL_PATTERN.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }

    @Override
    protected boolean initParams() {
        // The base result is ignored; success depends only on whether the url names a video.
        super.initParams();

        boolean result = false;
        try {
            if (jsonDictionary.containsKey(VideoPlayerActor.JSON_URL_KEY)) {
                url = jsonDictionary.get(VideoPlayerActor.JSON_URL_KEY);
                videoId = getYouTubeVideoId(url);
            }
            if (jsonDictionary.containsKey(VideoPlayerActor.JSON_AUTO_PLAY_KEY)) {
                autoPlay = Boolean.parseBoolean(jsonDictionary.get(VideoPlayerActor.JSON_AUTO_PLAY_KEY));
            }
            if (jsonDictionary.containsKey(VideoPlayerActor.JSON_TITLE_KEY)) {
                title = jsonDictionary.get(VideoPlayerActor.JSON_TITLE_KEY);
            }
            result = videoId != null;
        } catch (Exception e) {
            GarnetecLogger.logError(TAG, e);
        }
        return result;
    }

    public String getUrl() {
        return url;
    }

    @Nullable
    public String getVideoId() {
        return videoId;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    @Nullable
    public String getTitle() {
        return title;
    }
}
