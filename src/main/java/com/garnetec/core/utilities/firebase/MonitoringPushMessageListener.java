/*
 * Callback given the matched text of a push message, or null.
 */
package com.garnetec.core.utilities.firebase;

import javax.annotation.Nullable;

public interface MonitoringPushMessageListener {
    void messageReceived(@Nullable String field);
}
