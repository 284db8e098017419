/*
 * Holds the values of one user session: the session and refresh tokens, the user id, an anonymity
 * flag and the base URL, project name and backend URL. Each String getter replaces a null field
 * with the empty string and writes that back, so after the first read the field is non-null until
 * a setter stores null again. The anonymity flag is a nullable Boolean that is returned exactly as
 * stored.
 */
package com.garnetec.core.mvna.navigationactors.dto;

import javax.annotation.Nonnull;

public class SessionObject {
    private String sessionId;
    private String refreshToken;
    private String userId;
    /**
     * Three states: null until setAnonymous is called, then TRUE or FALSE; callers must check for
     * null before unboxing to boolean, since unboxing null throws a NullPointerException.
     */
    private Boolean isAnonymous = null;
    private String baseUrl;
    private String projectName;
    private String backendUrl;

    @Nonnull
    public String getSessionId() {
        // The getter writes the empty string back into the field, so reading it changes the
        // object's state; later reads return the same empty String instance.
        if (sessionId == null) {
            sessionId = "";
        }
        return sessionId;
    }

    /**
     * Accepts null, which the next getSessionId turns into the empty string; the other String
     * setters behave the same way.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Nonnull
    public String getRefreshToken() {
        if (refreshToken == null) {
            refreshToken = "";
        }
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Nonnull
    public String getUserId() {
        if (userId == null) {
            userId = "";
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Boolean getAnonymous() {
        return isAnonymous;
    }

    public void setAnonymous(Boolean anonymous) {
        isAnonymous = anonymous;
    }

    @Nonnull
    public String getBaseUrl() {
        if (baseUrl == null) {
            baseUrl = "";
        }
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Nonnull
    public String getProjectName() {
        if (projectName == null) {
            projectName = "";
        }
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    @Nonnull
    public String getBackendUrl() {
        if (backendUrl == null) {
            backendUrl = "";
        }
        return backendUrl;
    }

    public void setBackendUrl(String backendUrl) {
        this.backendUrl = backendUrl;
    }
}
