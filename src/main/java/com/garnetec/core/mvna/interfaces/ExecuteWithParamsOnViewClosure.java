/*
 * Callback that takes two nullable values, such as the Intent and Boolean of an activity result.
 */
package com.garnetec.core.mvna.interfaces;

import javax.annotation.Nullable;

public interface ExecuteWithParamsOnViewClosure<T, T1> {

    public void execute(@Nullable final T param1, @Nullable final T1 param2);
}
