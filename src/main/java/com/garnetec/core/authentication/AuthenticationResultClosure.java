/*
 * Callback contract for reporting the outcome of an authentication attempt. Its
 * AuthenticationResult carries a success flag, an optional error message and an optional
 * WebFormLoginActor, with each constructor filling a different subset of these.
 */
package com.garnetec.core.authentication;

import com.garnetec.core.mvna.navigationactors.WebFormLoginActor;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface AuthenticationResultClosure {
    void authenticationResult(@Nonnull AuthenticationResult authResult);

    class AuthenticationResult {
        private boolean authenticationSuccess;
        private String error;

        @Nullable
        public WebFormLoginActor getLoginActor() {
            return loginActor;
        }

        /**
         * Set only by the two-argument constructor that takes an actor; otherwise it stays null.
         */
        private WebFormLoginActor loginActor;

        public AuthenticationResult(@Nonnull boolean authenticationSuccess) {
            this.authenticationSuccess = authenticationSuccess;
            this.error = null;
        }

        public AuthenticationResult(@Nonnull boolean authenticationSuccess, @Nonnull WebFormLoginActor loginActor) {
            this.authenticationSuccess = authenticationSuccess;
            this.loginActor = loginActor;
            this.error = null;
        }

        /**
         * The error may be null here even when the success flag is false.
         */
        public AuthenticationResult(@Nonnull boolean authenticationSuccess, @Nullable String error) {
            this.authenticationSuccess = authenticationSuccess;
            this.error = error;
        }

        public boolean isAuthenticationSuccess() {
            return authenticationSuccess;
        }

        @Nullable
        public String getError() {
            return error;
        }
    }
}
