/*
 * Exposes a boxed tag colour, so implementations may return null.
 */
package com.garnetec.core.mvna.interfaces;

public interface TagColorShowing {

    public Integer getTagColor();
}
