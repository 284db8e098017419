/*
 * Asks the implementing view to scroll its content back to the top.
 */
package com.garnetec.core.mvna.interfaces;

public interface ScrollToTopHandler {

    public void scrollToTop();
}
