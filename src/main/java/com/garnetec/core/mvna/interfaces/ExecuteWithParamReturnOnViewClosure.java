package com.garnetec.core.mvna.interfaces;

import javax.annotation.Nonnull;

/**
 * Callback that maps a non-null ParamT to a ReturnT. The result type comes first in the generic
 * list.
 */
public interface ExecuteWithParamReturnOnViewClosure<ReturnT, ParamT> {

    public ReturnT execute(@Nonnull final ParamT param);
}
