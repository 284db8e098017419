/*
 * Callback that receives a request's raw result text together with its structured outcome; both
 * are non-null.
 */
package com.garnetec.core.sal;

import com.garnetec.core.sal.dto.RestServiceRequestResult;

import javax.annotation.Nonnull;

public interface RequestListener {
	void requestResult(@Nonnull String result, @Nonnull RestServiceRequestResult requestResult);
}
