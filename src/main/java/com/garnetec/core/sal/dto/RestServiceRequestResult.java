/*
 * Holds the outcome of one HTTP request: the response text, the status code, the OkHttp headers,
 * an error message and a success flag. Each value is set and read through its own accessor, and
 * none is derived from another, so the caller must set success separately from the code.
 */
package com.garnetec.core.sal.dto;

import javax.annotation.Nonnull;

import okhttp3.Headers;

public class RestServiceRequestResult {
    private Headers headers = null;
    private String response = "";
    private int responceCode;
    private String webException = "";
    private boolean success;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    @Nonnull
    public String getWebException() {
        // A null passed to the setter is replaced with an empty string here, which keeps the
        // @Nonnull promise.
        if (webException == null)
            webException = "";
        return webException;
    }

    public void setWebException(String webException) {
        this.webException = webException;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setResponceCode(int code) {
        this.responceCode = code;
    }

    public int getResponseCode() {
        return this.responceCode;
    }

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }
}
