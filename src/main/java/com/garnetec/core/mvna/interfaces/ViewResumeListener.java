/*
 * Callback for a view's resume event, answered with a boolean result.
 */
package com.garnetec.core.mvna.interfaces;

public interface ViewResumeListener {

    boolean onResume();
}
