/*
 * Callback that takes one nullable value of type T and returns nothing.
 */
package com.garnetec.core.mvna.interfaces;

import javax.annotation.Nullable;

public interface ExecuteWithParamOnViewClosure<T> {

    public void execute(@Nullable final T param);
}
