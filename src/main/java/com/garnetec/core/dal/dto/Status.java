/*
 * Four states an operation can report: success, delete, loading, error.
 */
package com.garnetec.core.dal.dto;

public enum Status {
    SUCCESS,
    DELETE,
    LOADING,
    ERROR
}
