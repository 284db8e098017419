/*
 * Contract for code that opens URLs of one registered protocol.
 */
package com.garnetec.core.utilities.deeplinks;

import javax.annotation.Nonnull;

public interface UrlProtocolHandler {
	void handleUrl(@Nonnull String protocol, @Nonnull String parameters , boolean removeTopViewController, boolean isPosh) throws Exception;
}
