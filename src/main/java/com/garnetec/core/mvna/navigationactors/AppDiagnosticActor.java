/*
 * A navigation actor with no parameters of its own: it runs the base parameter setup, ignores its
 * result and always returns true.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

public class AppDiagnosticActor extends BaseNavigationActor {

    @SuppressWarnings("unused")
    private static final String TAG = "AppDiagnosticActor";

    public AppDiagnosticActor() {
        super();
    }

    @Override
    protected boolean initParams() {
        super.initParams();
        return true;
    }
}
