/*
 * Holds analytics event and parameter name constants, and lazily creates one shared analytics
 * instance on first request.
 */
package com.garnetec.core.utilities.firebase;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.annotation.Nonnull;

public class FirebaseUtils {

    public static class Events {
        public static final String ACTOR_INIT = "actor_initialization";
        public static final String ACTORVIEW_APPEARED = "actorview_did_appear";
    }

    public static class Params {
        public static final String ACTOR_NAME = "actor_name";
        public static final String ACTORVIEW_NAME = "actorview_name";
        public static final String ACTOR_INIT_PARAMS = "actor_parameters";
        public static final String ACTOR_ID = "actor_id";
    }

    private static FirebaseAnalytics firebaseAnalytics;

    @Nonnull
    public static FirebaseAnalytics getFirebaseAnalyticsInstance() {
        // The instance is built from the default FirebaseApp's application context, so the default
        // app must already be initialized or FirebaseApp.getInstance throws.
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().getApplicationContext());
        }
        return firebaseAnalytics;
    }
}
