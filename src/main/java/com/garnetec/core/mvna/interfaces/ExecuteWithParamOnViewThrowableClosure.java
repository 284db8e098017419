/*
 * Like the one-parameter callback, but execute may throw any checked Exception.
 */
package com.garnetec.core.mvna.interfaces;

import javax.annotation.Nullable;

public interface ExecuteWithParamOnViewThrowableClosure<T> {

    public void execute(@Nullable final T param) throws Exception;
}
