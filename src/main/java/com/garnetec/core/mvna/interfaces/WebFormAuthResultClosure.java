/*
 * Delivers the outcome of a web-form sign-in through a single result callback. The nested value
 * class carries sign-in data (session, refresh token, user id), a backend selection (server,
 * project and backend URLs), both, or an error message. The constructor used decides which fields
 * are filled; all other fields stay null or false.
 */
package com.garnetec.core.mvna.interfaces;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface WebFormAuthResultClosure {

    void result(@Nonnull final WebFormAuthResult authResult);

    public static class WebFormAuthResult {

        /**
         * Only the four constructors write these fields, and there are no setters, so a result
         * does not change after construction.
         */
        private boolean authenticationSuccess;
        private boolean backendSelectSuccess;
        private String sessionId;
        private String refreshToken;
        private String error;
        private String userId;
        /**
         * Boxed so that it can be null, which the backend-only and error constructors set.
         */
        private Boolean isAnonymous;
        private String serverBaseUrl;
        private String projectName;
        private String backendUrl;

        /**
         * Builds a result carrying both sign-in data and a backend choice. The primitive
         * isAnonymous is boxed into the field.
         */
        public WebFormAuthResult(@Nonnull final boolean authenticationSuccess,
                                 @Nonnull final boolean backendSelectSuccess,
                                 @Nonnull final String sessionId,
                                 @Nonnull final String refreshToken,
                                 @Nonnull final String userId,
                                 @Nonnull final boolean isAnonymous,
                                 @Nullable final String serverBaseUrl,
                                 @Nullable final String projectName,
                                 @Nullable final String backendUrl) {
            this.authenticationSuccess = authenticationSuccess;
            this.backendSelectSuccess = backendSelectSuccess;
            this.sessionId = sessionId;
            this.refreshToken = refreshToken;
            this.userId = userId;
            this.isAnonymous = isAnonymous;
            this.backendUrl = backendUrl;
            this.error = error;
            this.serverBaseUrl = serverBaseUrl;
            this.projectName = projectName;
        }

        /**
         * Builds a backend-only result with null sign-in fields. For example, (true, base,
         * project, backend) gives isAuthenticationSuccess() false and a null session id.
         */
        public WebFormAuthResult(@Nonnull final boolean backendSelectSuccess,
                                 @Nullable final String serverBaseUrl,
                                 @Nullable final String projectName,
                                 @Nullable final String backendUrl) {
            this.backendSelectSuccess = backendSelectSuccess;
            this.backendUrl = backendUrl;
            this.authenticationSuccess = false;
            this.sessionId = null;
            this.refreshToken = null;
            this.userId = null;
            this.isAnonymous = null;
            this.error = null;
            this.serverBaseUrl = serverBaseUrl;
            this.projectName = projectName;
        }

        /**
         * Builds a sign-in-only result. backendSelectSuccess, serverBaseUrl, projectName and
         * backendUrl are not assigned here, so they keep false and null.
         */
        public WebFormAuthResult(@Nonnull final boolean authenticationSuccess,
                                 @Nonnull final String sessionId,
                                 @Nonnull final String refreshToken,
                                 @Nonnull final String userId,
                                 @Nonnull final Boolean isAnonymous) {
            this.authenticationSuccess = authenticationSuccess;
            this.sessionId = sessionId;
            this.refreshToken = refreshToken;
            this.userId = userId;
            this.isAnonymous = isAnonymous;
            this.error = error;
        }

        /**
         * Builds an error result. Both success flags are false and every other field is null, so
         * callers read getError for the message.
         */
        public WebFormAuthResult(@Nonnull final String error) {
            this.authenticationSuccess = false;
            this.backendSelectSuccess = false;
            this.sessionId = null;
            this.refreshToken = null;
            this.userId = null;
            this.isAnonymous = null;
            this.serverBaseUrl = null;
            this.projectName = null;
            this.backendUrl = null;
            this.error = error;
        }

        public boolean isAuthenticationSuccess() {

            return this.authenticationSuccess;
        }

        public boolean isBackendSelectSuccess() {

            return backendSelectSuccess;
        }

        /**
         * Returns null for results from the backend-only and error constructors.
         */
        @Nonnull
        public String getSessionId() {

            return sessionId;
        }

        @Nonnull
        public String getRefreshToken() {

            return refreshToken;
        }

        /**
         * Only the single-argument constructor sets a message; every other result returns null
         * here.
         */
        @Nonnull
        public String getError() {

            return error;
        }

        @Nonnull
        public String getUserId() {

            return userId;
        }

        /**
         * Null for backend-only and error results.
         */
        @Nullable
        public Boolean isAnonymous() {

            return isAnonymous;
        }

        @Nullable
        public String getServerBaseUrl() {
            return serverBaseUrl;
        }

        @Nullable
        public String getProjectName() {
            return projectName;
        }

        @Nullable
        public String getBackendUrl() {
            return backendUrl;
        }
    }
}
