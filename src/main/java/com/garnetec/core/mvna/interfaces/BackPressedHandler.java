/*
 * Callback for a back press, answered with a boolean result.
 */
package com.garnetec.core.mvna.interfaces;

public interface BackPressedHandler {

    public boolean onBackPressed();
}
