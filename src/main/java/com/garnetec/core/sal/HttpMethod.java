/*
 * Lists four request methods as enum constants.
 */
package com.garnetec.core.sal;

public enum HttpMethod {
	Get,
	Post,
	Delete,
	Update;

}
