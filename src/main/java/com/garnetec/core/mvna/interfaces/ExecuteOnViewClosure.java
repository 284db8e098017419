/*
 * Callback with no argument and no result, used throughout these interfaces for deferred work.
 */
package com.garnetec.core.mvna.interfaces;

public interface ExecuteOnViewClosure {

    public void execute();
}
