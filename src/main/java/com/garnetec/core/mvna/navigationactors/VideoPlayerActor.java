/*
 * Holds the settings for playing one video, read from the actor's JSON parameters: a source given
 * as a URL or a file id, an autoplay flag and a title. initParams fills the fields and the getters
 * expose them to the player view. VideoPageActor builds these parameters with the same key
 * constants.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.GarnetecLogger;

import javax.annotation.Nullable;

public class VideoPlayerActor extends BaseNavigationActor {

	private static final String TAG = VideoPlayerActor.class.getSimpleName();
	public static final String JSON_URL_KEY = "url";
    public static final String JSON_FILE_ID_KEY = "fileId";
    public static final String JSON_AUTO_PLAY_KEY = "autoPlay";
	public static final String JSON_TITLE_KEY = "title";
	public static final String LOCALIZATION_UNSUPPORTED_MESSAGE_KEY = "UnsupportedFormat";
	public static final String LOCALIZATION_ERROR_MESSAGE_KEY = "ErrorMessage";

	private String url;
    private String fileId;
    private boolean autoPlay = false;
	private String title;

	@Override
	protected boolean initParams() {
		// The base class result is ignored; success depends only on finding a source below.
		super.initParams();

		boolean result = false;
		try {
			boolean hasSource = true;
			// A url key takes precedence: when both url and fileId are present, only url is read
			// and fileId stays null.
			if(jsonDictionary.containsKey(JSON_URL_KEY)){
                url = jsonDictionary.get(JSON_URL_KEY);
            }
            else if(jsonDictionary.containsKey(JSON_FILE_ID_KEY)) {
                fileId = jsonDictionary.get(JSON_FILE_ID_KEY);
            }
            else {
                hasSource = false;
            }

            if(jsonDictionary.containsKey(JSON_AUTO_PLAY_KEY)) {
                // Stays false when the key is absent; only the text true, in any case, enables it.
                autoPlay = Boolean.parseBoolean(jsonDictionary.get(JSON_AUTO_PLAY_KEY));
            }

            if(jsonDictionary.containsKey(JSON_TITLE_KEY)) title = jsonDictionary.get(JSON_TITLE_KEY);

            // Initialisation succeeds only when a url or fileId key was found.
            result = hasSource;
		} catch (Exception e) {
			// Any exception while reading is logged, and initialisation then reports false.
			GarnetecLogger.logError(TAG, e);
		}

		return result;
	}

	public String getUrl() {
		return url;
	}

    public String getFileId() { return fileId; }

    public boolean isAutoPlay() { return autoPlay; }

	@Nullable
	public String getTitle() { return title; }

}
