/*
 * Callback that receives the UpdateResult produced by an update request.
 */
package com.garnetec.core.configuration;

import com.garnetec.core.configuration.dto.UpdateResult;

public interface UpdateResultListener {
    void requestResult(UpdateResult result);
}
