/*
 * Handles a request to navigate to a given hashtag string.
 */
package com.garnetec.core.mvna.interfaces;

public interface HashtagOpenController {

    void navigateToHashtag(final String hashtag);
}
