/*
 * Callback for a view's show event, answered with a boolean result.
 */
package com.garnetec.core.mvna.interfaces;

public interface ViewShowListener {

    boolean onShow();
}
