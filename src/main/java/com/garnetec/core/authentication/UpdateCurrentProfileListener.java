/*
 * Callback for being told that the current profile has been updated.
 */
package com.garnetec.core.authentication;

public interface UpdateCurrentProfileListener {
    void currentProfileUpdated();
}
