/*
 * UpdateResult is an immutable success flag, with an error message and numeric code that default
 * to "" and 0.
 */
package com.garnetec.core.configuration.dto;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Outcome of an update, with an optional error message and code.
 */
public class UpdateResult
{
	private boolean success;
	private String error = "";
	private int errorCode = 0;

	public UpdateResult(boolean success)
	{
		this.success = success;
	}

	public UpdateResult(boolean success, @Nullable String error)
	{
		this.success = success;
		this.error = error;
	}

	public UpdateResult(boolean success, @Nullable String error, @Nonnull Integer errorCode)
	{
		this.success = success;
		this.error = error;
		// Unboxing the Integer throws NullPointerException if null is passed.
		this.errorCode = errorCode;
	}

	@Nullable
	public String getError()
	{
		return error;
	}

	@Nonnull
	public Integer getErrorCode()
	{
		return errorCode;
	}

	public boolean isSuccess()
	{
		return success;
	}
}
