/*
 * Callback that receives one success flag for a configuration update.
 */
package com.garnetec.core.configuration;

public interface UpdateConfigurationListener {
    void configurationUpdated(boolean success);
}
