/*
 * Callback contract for the outcome of backend selection. SelectBackendResult holds a success flag
 * and an optional error message.
 */
package com.garnetec.core.backendselector;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface SelectBackendResultClosure {
    void selectBackendResult(@Nonnull SelectBackendResult selectBackendResult);

    class SelectBackendResult {
        private boolean selectBackendSuccess;
        private String error;

        /**
         * Leaves the error null; SelectBackendManager uses this for success.
         */
        public SelectBackendResult(@Nonnull boolean selectBackendSuccess) {
            this.selectBackendSuccess = selectBackendSuccess;
            this.error = null;
        }

        /**
         * Used for failures, passing the form's error, which may itself be null.
         */
        public SelectBackendResult(@Nonnull boolean selectBackendSuccess, @Nullable String error) {
            this.selectBackendSuccess = selectBackendSuccess;
            this.error = error;
        }

        public boolean isSelectBackendSuccess() {
            return selectBackendSuccess;
        }

        @Nullable
        public String getError() {
            return error;
        }
    }
}
