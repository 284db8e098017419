/*
 * Exposes a nullable author name and id, and lets the name be replaced.
 */
package com.garnetec.core.mvna.interfaces;

import javax.annotation.Nullable;

public interface AuthorNameShowing {

    @Nullable
    public String getAuthorName();

    @Nullable
    public Integer getAuthorId();

    public void setAuthorName(String authorName);
}
